/*
 * Shows the authors found for a new-book setting, each with its book count, and lets the user tick
 * authors plus an optional "no author" row, then hands the choice back as an activity result. A
 * start method packs the setting and the current selection into the intent, and onCreate reads
 * them back. onCreate then builds a header of three sort buttons and loads the author counts and
 * the no-author book count on an IO thread, applying them on the main thread. Row taps toggle the
 * selection, and the decision button writes it back into the intent. The selection lives in
 * selectedAuthorList. While the needFormatAuthorName preference is false, selectedAuthorSet is
 * kept in step with it and matching is by name; while it is true, matching is by id alone.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityAuthorSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity;
import jp.co.valvilio.readee.widget.SortButton;
import jp.co.valvilio.readee.widget.SortButtonGroup;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBookAuthorSelectActivity extends BookFilterBaseActivity {

    /**
     * Launches the picker from an activity, passing the setting and the caller's current author
     * selection and no-author flag. The caller's result handler receives the answer under request
     * code 105.
     */
    public static void start(Activity activity, BookFilterLogic.ConditionHolder condition, NewBookSetting setting) {
        Intent intent = new Intent(activity, NewBookAuthorSelectActivity.class);
        intent.putExtra("newBookSetting", setting);
        intent.putExtra("authorList", condition.newBookAuthorList);
        intent.putExtra("withNoNameAuthor", condition.withNoNameAuthor);
        activity.startActivityForResult(intent, 105);
        AndroidUtil.addPopInAnimation(activity);
    }

    /**
     * Fragment variant of the launcher above: the result comes back to the fragment's
     * onActivityResult, while the pop-in animation runs on its host activity.
     */
    public static void start(Fragment fragment, BookFilterLogic.ConditionHolder condition, NewBookSetting setting) {
        Intent intent = new Intent(fragment.getContext(), NewBookAuthorSelectActivity.class);
        intent.putExtra("newBookSetting", setting);
        intent.putExtra("authorList", condition.newBookAuthorList);
        intent.putExtra("withNoNameAuthor", condition.withNoNameAuthor);
        fragment.startActivityForResult(intent, 105);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Inject
    NewBookAuthorRepository newBookAuthorRepository;
    @Inject
    NewBookShelfRepository newBookShelfRepository;
    @Inject
    SpHelper spHelper;

    private ActivityAuthorSelectBinding binding;

    protected ListView listView;
    private AuthorListAdapter adapter;

    private boolean withNoNameAuthor;

    /**
     * Current selection, returned to the caller on decision; in id mode it is the only selection
     * state.
     */
    private ArrayList<NewBookAuthor> selectedAuthorList;
    //著者名で選択済みかチェックするための変数
    private HashSet<String> selectedAuthorSet = new HashSet<>();

    /**
     * Loaded rows, each pairing an author with its book count; the adapter reads it by position,
     * so every reorder must be followed by notifyDataSetChanged.
     */
    private List<Map.Entry<NewBookAuthor, Long>> authorList = new ArrayList<>();

    /**
     * Books without an author; the adapter adds the no-author row only while this is above zero.
     */
    private long noNameAuthorCount;

    private SortButtonGroup sortButtonGroup = new SortButtonGroup();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_select);
        // Injection must come before the spHelper reads below and before the repositories are
        // subscribed to, or those fields would still be null.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        listView = binding.listView;

        binding.buttonClose.setOnClickListener(view -> buttonCloseAction());
        binding.buttonDecision.setOnClickListener(view -> buttonDecisionAction());

        Intent intent = getIntent();
        // Unchecked cast of the serialized list; an absent extra yields null, replaced below by an
        // empty list.
        selectedAuthorList = (ArrayList<NewBookAuthor>) intent.getSerializableExtra("authorList");
        if (selectedAuthorList == null) {
            selectedAuthorList = new ArrayList<>();
        }

        // フラグが立っていない場合は選択済みの著者名をセットに入れる
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            // In name mode each preselected author contributes normalizeName, or name when that is
            // null. An author with both null stays in the list but adds nothing to the set.
            for (NewBookAuthor author : selectedAuthorList) {
                if (author.normalizeName != null) {
                    selectedAuthorSet.add(author.normalizeName);
                } else if (author.name != null) {
                    selectedAuthorSet.add(author.name);
                }
            }
        }

        // Defaults to false when the caller sent no flag.
        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor", false);

        NewBookSetting newBookSetting = (NewBookSetting) intent.getSerializableExtra("newBookSetting");

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the list as parent only for layout params and not attached here; it is
        // attached later by addHeaderView.
        View header = inflater.inflate(R.layout.layout_author_select_header, listView, false);

        SortButton buttonName = header.findViewById(R.id.sortAuthorName);
        buttonName.setSortColumn(SortColumn.NameKana);
        buttonName.addOnSortListener((button, column, order) -> {
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                return;
            }

            // A null order means the sort was cleared. The list then goes back to the reverse of
            // RegisterDateComparator order, the same order used right after loading.
            if (order == null) {
                // ソートしない場合は日付でソート
                Collections.sort(authorList, new NewBookAuthorRepository.RegisterDateComparator());
                Collections.reverse(authorList);
            } else if (order.equals(SortOrder.ASC)) {
                Collections.sort(authorList, new NewBookAuthorRepository.NameKanaComparator());
            } else if (order.equals(SortOrder.DESC)) {
                Collections.sort(authorList, new NewBookAuthorRepository.NameKanaComparator());
                Collections.reverse(authorList);
            }

            // Refresh after any reorder, since rows are read straight from authorList by position.
            adapter.notifyDataSetChanged();
        });

        SortButton buttonUpdate = header.findViewById(R.id.sortUpdate);
        buttonUpdate.setSortColumn(SortColumn.UpdateDate);
        buttonUpdate.addOnSortListener(new SortButton.OnSortListener() {
            @Override
            public void onSort(SortButton button, SortColumn column, SortOrder order) {
                // Nothing to sort before the load finishes or when no authors were found.
                if (CollectionUtil.isNullOrEmpty(authorList)) {
                    return;
                }

                if (order == null) {
                    // ソートしない場合は日付でソート
                    Collections.sort(authorList, new NewBookAuthorRepository.RegisterDateComparator());
                } else if (order.equals(SortOrder.ASC)) {
                    // Ascending by UpdateDateComparator; DESC below sorts the same way and then
                    // reverses.
                    Collections.sort(authorList, new NewBookAuthorRepository.UpdateDateComparator());
                } else if (order.equals(SortOrder.DESC)) {
                    Collections.sort(authorList, new NewBookAuthorRepository.UpdateDateComparator());
                    Collections.reverse(authorList);
                }

                adapter.notifyDataSetChanged();
            }
        });

        SortButton buttonCount = header.findViewById(R.id.sortCount);
        // The count button has no SortColumn; its listener sorts by BookCountComparator itself.
        buttonCount.setSortColumn(null);
        buttonCount.addOnSortListener((button, column, order) -> {
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                return;
            }

            if (order == null) {
                // ソートしない場合は日付でソート
                Collections.sort(authorList, new NewBookAuthorRepository.RegisterDateComparator());
            } else if (order.equals(SortOrder.ASC)) {
                Collections.sort(authorList, new NewBookAuthorRepository.BookCountComparator());
            } else if (order.equals(SortOrder.DESC)) {
                Collections.sort(authorList, new NewBookAuthorRepository.BookCountComparator());
                Collections.reverse(authorList);
            }

            adapter.notifyDataSetChanged();
        });

        // All three header buttons are registered with one group.
        sortButtonGroup.addSortButton(buttonName);
        sortButtonGroup.addSortButton(buttonUpdate);
        sortButtonGroup.addSortButton(buttonCount);

        adapter = new AuthorListAdapter(this);
        listView.setAdapter(adapter);
        // Passing false makes the header unselectable. It still occupies list position 0, so every
        // adapter position is one less than the list position.
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // header分ずらす
            if (position == 0) {
                return;
            }
            // Converts the list position to an adapter position, e.g. a tap on the first author
            // (list position 1) becomes 0.
            position -= 1;

            // Adapter positions below authorList.size() are authors; the position after them is
            // the no-author row.
            int type = adapter.getItemType(position);
            switch (type) {
                case AuthorListAdapter.ROW_TYPE_AUTHOR:
                    NewBookAuthor author = adapter.getItem(position).getKey();
                    if (isSelectedItem(author)) {
                        removeSelectedItem(author);
                    } else {
                        addSelectedItem(author);
                    }
                    break;

                case AuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR:
                    // The no-author row has no entry in selectedAuthorList; its state is this flag
                    // alone.
                    withNoNameAuthor = !withNoNameAuthor;
                    break;

                default:
                    break;
            }

            // Redraws so the tick marks follow the new selection.
            adapter.notifyDataSetChanged();
        });

        // 本棚内の著者情報を取得
        authorList.clear();
        // The repository stream is collected into one list, so the rows are filled in a single
        // step. Work runs on the IO scheduler and results are applied on the main thread, and the
        // subscription is added to subscriptions.
        subscriptions.add(
                newBookAuthorRepository.getAuthorsAndCount(newBookSetting).toList().toSingle()
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(
                                               list -> {
                                                   // Wraps each result as an author-to-count entry,
                                                   // widening the count to Long.
                                                   for (NewBookAuthorRepository.NewBookAuthorAndCount authorAndCount : list) {
                                                       Map.Entry<NewBookAuthor, Long> entry =
                                                               new AbstractMap.SimpleEntry<>(authorAndCount.author, Long.valueOf(authorAndCount.count));
                                                       authorList.add(entry);
                                                   }

                                                   TextView textView = header.findViewById(R.id.count);
                                                   // The header shows how many authors were found, not
                                                   // how many books.
                                                   textView.setText(String.valueOf(authorList.size()));
                                                   // Initial order: RegisterDateComparator, then
                                                   // reversed.
                                                   Collections.sort(authorList, new NewBookAuthorRepository.RegisterDateComparator());
                                                   Collections.reverse(authorList);

                                                   if (CollectionUtil.isNullOrEmpty(authorList)) {
                                                       // With no authors, the divider is made transparent
                                                       // so the empty-state row shows without separator
                                                       // lines.
                                                       ColorDrawable transparentDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.clear));
                                                       listView.setDivider(transparentDrawable);
                                                   }

                                                   adapter.notifyDataSetChanged();
                                               }, this::showError));

        // 本棚内の著者情報なし書籍数を取得
        subscriptions.add(
                newBookAuthorRepository.getNoNameAuthorCount(newBookSetting)
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(count -> {
                                           // Stored, then the adapter is refreshed so getCount can
                                           // add or drop the no-author row.
                                           noNameAuthorCount = count.intValue();
                                           adapter.notifyDataSetChanged();
                                       }, ApiErrorHandler::handle));
    }

    /**
     * In name mode the author's normalizeName, or name when that is null, is matched against
     * selectedAuthorSet. In id mode the author's id is matched against selectedAuthorList. An
     * author with both names null is never selected in name mode.
     */
    private boolean isSelectedItem(NewBookAuthor author) {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (author.normalizeName != null) {
                for (String authorTitle : selectedAuthorSet) {
                    if (authorTitle.equals(author.normalizeName)) {
                        return true;
                    }
                }
            } else if (author.name != null) {
                for (String authorTitle : selectedAuthorSet) {
                    if (authorTitle.equals(author.name)) {
                        return true;
                    }
                }
            }
        } else {
            for (NewBookAuthor selected : selectedAuthorList) {
                if (selected.id == author.id) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The author is appended to the list in both modes; only name mode also records normalizeName
     * or name in the set.
     */
    private void addSelectedItem(NewBookAuthor author) {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            selectedAuthorList.add(author);
            if (author.normalizeName != null) {
                selectedAuthorSet.add(author.normalizeName);
            } else if (author.name != null) {
                selectedAuthorSet.add(author.name);
            }
        } else {
            selectedAuthorList.add(author);
        }
    }

    /**
     * Name mode removes the first list entry whose effective name (normalizeName, else name)
     * equals the target's effective name, and drops that name from the set. For example, a target
     * with normalizeName "A" also matches a stored entry whose normalizeName is null and whose
     * name is "A". Id mode removes the first entry with the same id.
     */
    private void removeSelectedItem(NewBookAuthor target) {
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            if (target.normalizeName != null) {
                for (int i = 0; i < selectedAuthorList.size(); i++) {
                    String titleOrKana = selectedAuthorList.get(i).normalizeName != null
                            ? selectedAuthorList.get(i).normalizeName : selectedAuthorList.get(i).name;
                    if (titleOrKana != null && titleOrKana.equals(target.normalizeName)) {
                        selectedAuthorList.remove(i);
                        selectedAuthorSet.remove(target.normalizeName);
                        break;
                    }
                }
            } else if (target.name != null) {
                for (int i = 0; i < selectedAuthorList.size(); i++) {
                    String titleOrKana = selectedAuthorList.get(i).normalizeName != null
                            ? selectedAuthorList.get(i).normalizeName : selectedAuthorList.get(i).name;
                    if (titleOrKana != null && titleOrKana.equals(target.name)) {
                        selectedAuthorList.remove(i);
                        selectedAuthorSet.remove(target.name);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < selectedAuthorList.size(); i++) {
                if (selectedAuthorList.get(i).id == target.id) {
                    selectedAuthorList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Adapter over authorList followed by an optional no-author row; it reads the activity's
     * fields directly.
     */
    private class AuthorListAdapter extends BaseAdapter {

        // ListViewに表示する行の種類
        private static final int ROW_TYPE_AUTHOR = 1;
        /**
         * Row type of the trailing no-author row.
         */
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 2;

        private LayoutInflater inflater;
        private String titleNoNameAuthor;
        /**
         * Format string filled with a display name and a count.
         */
        private String nameFormat;

        public AuthorListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();
            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
            nameFormat = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                if ((long) 0 < noNameAuthorCount) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                if ((long) 0 < noNameAuthorCount) {
                    return authorList.size() + 1;
                } else {
                    return authorList.size();
                }
            }
        }

        @Override
        public Map.Entry<NewBookAuthor, Long> getItem(int position) {
            int type = getItemType(position);
            switch (type) {
                case ROW_TYPE_AUTHOR:
                    return authorList.get(position);
                case ROW_TYPE_NO_NAME_AUTHOR:
                default:
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * With 3 authors, positions 0 to 2 are authors and position 3 is the no-author row.
         */
        public int getItemType(int position) {
            if (position < authorList.size()) {
                return ROW_TYPE_AUTHOR;
            }

            return ROW_TYPE_NO_NAME_AUTHOR;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // While no authors are loaded, every row is inflated as the empty-state layout, which
            // carries no ViewHolder tag.
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                convertView = inflater.inflate(R.layout.layout_no_author, parent, false);
                return convertView;
            }

            int type = getItemType(position);
            ViewHolder holder;

            // Recycled row views keep their ViewHolder in the tag, so findViewById runs only when
            // a new row is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_author_row, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.authorName);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // A recycled view without a tag comes from the empty-state layout; for an author
                // row it is replaced with a fresh author row.
                if (holder == null && ROW_TYPE_AUTHOR == type) {
                    convertView = inflater.inflate(R.layout.layout_author_row, parent, false);
                    holder = new ViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.authorName);
                    holder.check = (ImageView) convertView.findViewById(R.id.check);
                    convertView.setTag(holder);
                }
            }

            switch (type) {
                case ROW_TYPE_AUTHOR:
                    Map.Entry<NewBookAuthor, Long> entry = getItem(position);
                    NewBookAuthor author = entry.getKey();
                    Long count = entry.getValue();
                    // フラグが立っている場合は著者名をそのまま表示
                    if (spHelper.getBoolean("needFormatAuthorName")) {
                        // With the flag set, the raw name is shown even when normalizeName exists.
                        holder.nameView.setText(String.format(nameFormat, author.name, count));
                    } else {
                        if (author.normalizeName != null) {
                            holder.nameView.setText(String.format(nameFormat, author.normalizeName, count));
                        } else {
                            holder.nameView.setText(String.format(nameFormat, author.name, count));
                        }
                    }

                    // フラグが立っている場合は選択済み著者リストで判定
                    if (spHelper.getBoolean("needFormatAuthorName")) {
                        // Uses List.contains, so this relies on NewBookAuthor equality rather than
                        // on the id comparison used by isSelectedItem.
                        if (selectedAuthorList.contains(author)) {
                            holder.check.setVisibility(View.VISIBLE);
                        } else {
                            holder.check.setVisibility(View.GONE);
                        }
                    } else {
                        if (author.normalizeName != null) {
                            // Same name rule as isSelectedItem: normalizeName when present,
                            // otherwise name.
                            if (selectedAuthorSet.contains(author.normalizeName)) {
                                holder.check.setVisibility(View.VISIBLE);
                            } else {
                                holder.check.setVisibility(View.GONE);
                            }
                        } else {
                            if (selectedAuthorSet.contains(author.name)) {
                                holder.check.setVisibility(View.VISIBLE);
                            } else {
                                holder.check.setVisibility(View.GONE);
                            }
                        }
                    }

                    break;

                case ROW_TYPE_NO_NAME_AUTHOR:
                    // The no-author row reuses the author row format with a fixed title and the
                    // unnamed book count.
                    holder.nameView.setText(String.format(
                            nameFormat,
                            titleNoNameAuthor,
                            NewBookAuthorSelectActivity.this.noNameAuthorCount
                    ));

                    // The tick mark follows the activity's no-author flag, not the selection list.
                    if (withNoNameAuthor) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }

                    break;

                default:
                    break;
            }

            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
            ImageView check;
        }
    }

    /**
     * Closes without setting a result, so the caller gets the default cancelled result and keeps
     * its old selection.
     */
    protected void buttonCloseAction() {
        this.finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    protected void buttonDecisionAction() {
        // Reuses the launching intent, so the extras it already carried, such as newBookSetting,
        // go back to the caller alongside the new selection.
        Intent intent = this.getIntent();
        intent.putExtra("authorList", selectedAuthorList);
        intent.putExtra("withNoNameAuthor", withNoNameAuthor);

        // RESULT_OK tells the caller to read the authorList and withNoNameAuthor extras.
        this.setResult(RESULT_OK, intent);
        this.finish();
        AndroidUtil.addPopOutAnimation(this);
    }
}
