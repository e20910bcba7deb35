/*
 * Shows saved search keywords in a RecyclerView, one row per SearchHistory entry, and lets the
 * owner drop entries with remove. Taps on a row and on its delete button both go to onItemClicked,
 * where the passed view tells them apart. The method is empty here so that a subclass can override
 * it.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.SearchHistory;
import jp.co.valvilio.readee.databinding.ItemSearchHistoryListBinding;

public class SearchHistoryListAdapter extends RecyclerView.Adapter<BindingHolder<ItemSearchHistoryListBinding>> {

    private final List<SearchHistory> items;
    private Context context;

    public SearchHistoryListAdapter(Context context,List<SearchHistory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BindingHolder<ItemSearchHistoryListBinding> onCreateViewHolder(ViewGroup parent,
                                                                          int viewType) {
        return new BindingHolder<>(context, parent, R.layout.item_search_history_list);
    }

    @Override
    public void onBindViewHolder(final BindingHolder<ItemSearchHistoryListBinding> holder,
                                 int position) {
        final ItemSearchHistoryListBinding binding = holder.binding;

        // Positions are read again inside the listeners, so a tap after earlier removals reports
        // the row's current index rather than the one it was bound at.
        SearchHistory searchHistory = items.get(holder.getAdapterPosition());
        binding.keywordText.setText(searchHistory.keyword);

        binding.getRoot().setOnClickListener(v ->
                onItemClicked(v, holder.getAdapterPosition()));

        binding.deleteButton.setOnClickListener(v ->
                onItemClicked(v, holder.getAdapterPosition()));
    }

    public void onItemClicked(View v, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Removes the entries whose id matches the given search history.
     * @param searchHistory the search history to remove
     */
    public void remove(SearchHistory searchHistory) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == searchHistory.id) {
                items.remove(i);
                // Each removal is reported with its own index, so RecyclerView can animate that
                // row out without rebinding the rest.
                notifyItemRemoved(i);
            }
        }
    }
}
