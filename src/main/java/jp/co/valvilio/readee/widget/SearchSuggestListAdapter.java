/*
 * Shows search suggestions as a list of strings and bolds the first case-insensitive occurrence of
 * the current keyword. setKeyWord stores the keyword with regex metacharacters escaped and angle
 * brackets turned into HTML entities. onBindViewHolder matches that keyword against the suggestion
 * after the same entity escaping and renders the result through Html.fromHtml. Clicks go to the
 * empty onItemClicked hook.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ItemSearchSuggestListBinding;

/**
 * サジェスション Adapter
 * Suggestions Adapter
 */
public class SearchSuggestListAdapter extends RecyclerView.Adapter<BindingHolder<ItemSearchSuggestListBinding>> {
    private Context context;
    private final List<String> items;
    private String keyWord;

    /**
     * Called when an item is clicked.
     *
     * @param v        the clicked view
     * @param position the clicked position
     */
    public void onItemClicked(View v, int position) {

    }

    /**
     * 构造函数
     * Constructor
     */
    public SearchSuggestListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Escapes the keyword first so it can be used as a literal regex, then replaces < and > with
     * entities so it matches suggestions escaped the same way.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = translation(escapeExprSpecialWord(keyWord));
    }

    @NonNull
    @Override
    public BindingHolder<ItemSearchSuggestListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(context, parent, R.layout.item_search_suggest_list);
    }

    /**
     * Puts a backslash before each regex metacharacter so the keyword matches literally, e.g.
     * "a.b" becomes "a\.b".
     */
    public String escapeExprSpecialWord(String keyword) {
        // The backslash comes first so the backslashes added for later characters are not escaped
        // a second time.
        String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        for (String key : fbsArr) {
            if (keyword.contains(key)) {
                keyword = keyword.replace(key, "\\" + key);
            }
        }
        return keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<ItemSearchSuggestListBinding> holder, int position) {
        ItemSearchSuggestListBinding binding = holder.binding;

        try {
            // Match keyword and highlight it in bold
            String data = items.get(holder.getAdapterPosition());
            String word = keyWord;
            // Case-insensitive search; after the loop, word holds the last matched text with its
            // original casing, escaped so that $ and \ are literal inside the replacement.
            Pattern p = Pattern.compile("(?i)" + keyWord);
            Matcher m = p.matcher(data);
            while (m.find()) {
                word = escapeExprSpecialWord(m.group());
            }
            // The suggestion is entity-escaped before wrapping, so any markup in it is shown as
            // text and only the added bold tag is rendered.
            data = "<font>" + translation(data).replaceFirst("(?i)" + keyWord, "<b>" + word + "</b>");
            data = data + "</font>";
            binding.keywordText.setText(Html.fromHtml(data));
        } catch (Exception e) {
            // If building the highlighted text throws for any reason, the suggestion is shown as
            // plain text.
            binding.keywordText.setText(items.get(holder.getAdapterPosition()));
        }

        // The position is read at click time, so the hook gets the row's current layout position.
        binding.getRoot().setOnClickListener(v -> onItemClicked(v, holder.getLayoutPosition()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private String translation(String text) {
        text = text.replace("<", "&lt;");
        text = text.replace(">", "&gt;");
        return text;
    }
}
