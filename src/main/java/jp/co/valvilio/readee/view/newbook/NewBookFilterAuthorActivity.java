/*
 * Lets the user choose which authors to filter new books by, then returns that choice to the
 * caller as the activity result. onCreate first reads the previous selection from the launching
 * intent. It then wires a multi-choice ListView to the inner adapter and loads two things on an io
 * thread: the authors with their book counts, and the count of books that have no author. Both
 * results are applied on the main thread. Row 0 is an "unspecified" row, then one row per author,
 * then a no-name-author row that exists only while that count is above zero. When the
 * needFormatAuthorName preference is false, authors are grouped and matched by normalized name,
 * falling back to name, and those keys are kept in selectedAuthorSet beside selectedAuthorList.
 * Otherwise authors are matched by id.
 */
package jp.co.valvilio.readee.view.newbook;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository.NewBookAuthorAndCount;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBookFilterAuthorActivity extends BookFilterBaseActivity {

    private ActivityBookFilterAuthorBinding binding;

    @Inject
    NewBookAuthorRepository newBookAuthorRepository;

    @Inject
    SpHelper spHelper;

    protected ListView listView;
    /**
     * Author rows in display order; list position p shows listItems.get(p - 1), because row 0 is
     * the unspecified row.
     */
    private List<NewBookAuthorAndCount> listItems = new ArrayList<>();

    /**
     * Name keys of the selected authors, used only when needFormatAuthorName is false;
     * addSelectedItem and removeSelectedItem keep it in step with selectedAuthorList.
     */
    private HashSet<String> selectedAuthorSet = new HashSet<>();
    /**
     * Selected authors, returned under "authorList"; never null after onCreate, so later code adds
     * and clears without null checks.
     */
    private ArrayList<NewBookAuthor> selectedAuthorList;
    /**
     * Whether the no-name-author row is selected; tracked apart from selectedAuthorList and always
     * sent back with the result.
     */
    private boolean withNoNameAuthor;

    /**
     * Stays 0 until the repository reports a count; while it is 0, getCount leaves out the
     * no-name-author row.
     */
    private long noNameAuthorCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_author);

        // Must run before spHelper or newBookAuthorRepository is read below; both fields are null
        // until injected.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.author);

        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());

        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        // The extra is absent on a first open, so null is replaced by an empty list.
        selectedAuthorList = (ArrayList<NewBookAuthor>) intent.getSerializableExtra("authorList");
        if (selectedAuthorList == null) {
            selectedAuthorList = new ArrayList<>();
        }

        // needFormatAuthorName が false の場合
        if (!spHelper.getBoolean("needFormatAuthorName")) {
            // Each key is normalizeName when present, else name; an author with neither stays in
            // the list but adds no key to the set.
            for (NewBookAuthor item : selectedAuthorList) {
                if (item.normalizeName != null) {
                    selectedAuthorSet.add(item.normalizeName);

                } else if (item.name != null) {
                    selectedAuthorSet.add(item.name);
                }
            }

        }

        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor", false);

        listView = binding.listView;
        // The ListView itself records the checked positions, which getView reads to draw check
        // marks; the click handler below adjusts row 0 by hand.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        AuthorListAdapter adapter = new AuthorListAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The ListView has already toggled the clicked position when this runs, so checked
            // holds the new state.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            switch (adapter.getItemType(position)) {

                // Clicking "unspecified" leaves it checked even if the click toggled it off, then
                // unchecks every other row and clears the selection, meaning no filter.
                case AuthorListAdapter.ROW_TYPE_UNSPECIFIED:
                    // 未指定行をチェックする
                    listView.setItemChecked(0, true);

                    // その上でほかのすべての行の選択を解除する
                    int count = adapter.getCount();
                    for (int i = 1; i < count; i++) {
                        listView.setItemChecked(i, false);
                    }

                    selectedAuthorList.clear();
                    withNoNameAuthor = false;

                    break;

                case AuthorListAdapter.ROW_TYPE_AUTHOR:
                    // チェック項目を追加もしくは削除する
                    boolean isChecked = checked.get(position, false);
                    NewBookAuthorAndCount item = adapter.getItem(position);
                    if (isChecked) {
                        addSelectedItem(item);
                    } else {
                        removeSelectedItem(item);
                    }

                    // 選択してる項目がない場合は未指定行をチェックする
                    if (CollectionUtil.isNullOrEmpty(selectedAuthorList) && !withNoNameAuthor) {
                        listView.setItemChecked(0, true);
                    } else {
                        listView.setItemChecked(0, false);
                    }

                    break;

                case AuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR:
                    // Selecting the no-name row unchecks row 0; deselecting it checks row 0 again.
                    if (checked.get(position, false)) {
                        withNoNameAuthor = true;
                        listView.setItemChecked(0, false);
                    } else {
                        withNoNameAuthor = false;
                        listView.setItemChecked(0, true);
                    }
                    break;
            }

            // Redraws so the check marks follow the updated checked positions.
            adapter.notifyDataSetChanged();
        });

        // Get list of authors (and count)
        listItems.clear();
        // toList().toSingle() gathers every emitted row into one list, so the grouping below runs
        // once over all of them.
        subscriptions.add(
                newBookAuthorRepository.getAuthorsAndCount()
                        .toList()
                        .toSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // needFormatAuthorName が false の場合は著者名ごとに件数をまとめる
                                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                                        // Maps each name key to a one-entry map holding the first
                                        // author seen for that key and the running count. Example:
                                        // (A, key "X", 2), (B, key "X", 3), (C, key "Y", 1) give
                                        // "X" -> {A: 5} and "Y" -> {C: 1}, so two rows, with A
                                        // shown as 5.
                                        Map<String, HashMap<NewBookAuthor, Long>> map = new HashMap<>();
                                        for (NewBookAuthorAndCount item : result) {
                                            NewBookAuthor newBookAuthor = item.author;
                                            // 正規化された著者名がある場合 (空の場合はスキップ)
                                            if (newBookAuthor != null && newBookAuthor.normalizeName != null) {
                                                String normalizeName = newBookAuthor.normalizeName;
                                                // Authors whose key is empty are skipped, so their
                                                // counts appear in no row.
                                                if (normalizeName.equals("") || normalizeName.length() == 0) {
                                                    continue;
                                                }
                                                if (map.get(normalizeName) != null) {
                                                    HashMap<NewBookAuthor, Long> hashMap = map.get(normalizeName);
                                                    // For a repeated key, the count is added to the
                                                    // first-seen author; the later author object is not
                                                    // kept.
                                                    NewBookAuthor newBookAuthor2 = hashMap.keySet().iterator().next();
                                                    hashMap.put(newBookAuthor2, hashMap.get(newBookAuthor2) + item.count);
                                                } else {
                                                    HashMap<NewBookAuthor, Long> hashMap = new HashMap<>();
                                                    hashMap.put(newBookAuthor, item.count);
                                                    map.put(normalizeName, hashMap);
                                                }

                                                // 正規化された著者名が未設定の場合, 原文を参照する
                                            } else if (newBookAuthor != null && newBookAuthor.name != null) {
                                                String name = newBookAuthor.name;
                                                if (name.equals("") || name.length() == 0) {
                                                    continue;
                                                }
                                                if (map.get(name) != null) {
                                                    HashMap<NewBookAuthor, Long> hashMap = map.get(name);
                                                    NewBookAuthor newBookAuthor2 = hashMap.keySet().iterator().next();
                                                    hashMap.put(newBookAuthor2, hashMap.get(newBookAuthor2) + item.count);
                                                } else {
                                                    HashMap<NewBookAuthor, Long> hashMap = new HashMap<>();
                                                    hashMap.put(newBookAuthor, item.count);
                                                    map.put(name, hashMap);
                                                }
                                            }
                                        }

                                        ArrayList<NewBookAuthorAndCount> items = new ArrayList<>();
                                        // Row order follows HashMap iteration, which is
                                        // unspecified, not the order the repository returned.
                                        for (HashMap.Entry<String, HashMap<NewBookAuthor, Long>> entry : map.entrySet()) {
                                            HashMap<NewBookAuthor, Long> hashMap = map.get(entry.getKey());
                                            NewBookAuthor newBookAuthor = hashMap.keySet().iterator().next();
                                            long newCount = hashMap.values().iterator().next();
                                            NewBookAuthorAndCount newBookAuthorAndCount = new NewBookAuthorAndCount();
                                            newBookAuthorAndCount.author = newBookAuthor;
                                            newBookAuthorAndCount.count = newCount;
                                            items.add(newBookAuthorAndCount);

                                        }
                                        listItems.addAll(items);

                                    } else {
                                        // With the preference true, rows are shown exactly as
                                        // returned, one per author, with no merging.
                                        listItems.addAll(result);
                                    }

                                    // Restores check marks for the preselection once the rows
                                    // exist.
                                    if (CollectionUtil.isNullOrEmpty(selectedAuthorList) && !withNoNameAuthor) {
                                        listView.setItemChecked(0, true);

                                    } else {
                                        listView.setItemChecked(0, false);

                                        // pos is incremented before use, so the first author lands
                                        // on position 1, after the unspecified row.
                                        int pos = 0;
                                        for (NewBookAuthorAndCount newBookAuthorAndCount : listItems) {
                                            pos++;

                                            if (isSelectedItem(newBookAuthorAndCount)) {
                                                listView.setItemChecked(pos, true);
                                            } else {
                                                listView.setItemChecked(pos, false);
                                            }
                                        }

                                        // After the loop, pos equals listItems.size() + 1, which
                                        // is the no-name row's position.
                                        pos++;
                                        if (withNoNameAuthor) {
                                            listView.setItemChecked(pos, true);
                                        } else {
                                            listView.setItemChecked(pos, false);
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                },
                                this::showError));

        // This load and the author load may finish in either order; each one calls
        // notifyDataSetChanged so the row count and texts catch up.
        noNameAuthorCount = 0;

        subscriptions.add(newBookAuthorRepository.getNoNameAuthorCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        authorCount -> {
                            noNameAuthorCount = authorCount;

                            adapter.notifyDataSetChanged();
                        },
                        this::showError));
    }

    /**
     * In name mode, compares the row's normalizeName, or its name when normalizeName is null, with
     * the keys in selectedAuthorSet; in id mode, scans selectedAuthorList for an equal id. Returns
     * false when nothing matches, including when the selection is empty.
     */
    private boolean isSelectedItem(NewBookAuthorAndCount item) {
        // needFormatAuthorName が false の場合は著者名で比較する
        if (!spHelper.getBoolean("needFormatAuthorName")) {

            if (item.author.normalizeName != null) {

                for (String normalizeName : selectedAuthorSet) {
                    if (normalizeName.equals(item.author.normalizeName)) {
                        return true;
                    }
                }
            } else {
                for (String name : selectedAuthorSet) {
                    if (name.equals(item.author.name)) {
                        return true;
                    }
                }
            }
        } else {
            for (NewBookAuthor author : selectedAuthorList) {
                if (author.id == item.author.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same key rule as onCreate, so the set and the list describe the same authors.
     */
    private void addSelectedItem(NewBookAuthorAndCount item) {
        // needFormatAuthorName が false の場合は著者名も保持する
        if (!spHelper.getBoolean("needFormatAuthorName")) {

            selectedAuthorList.add(item.author);
            if (item.author.normalizeName != null) {
                selectedAuthorSet.add(item.author.normalizeName);

            } else if (item.author.name != null) {
                selectedAuthorSet.add(item.author.name);
            }
        } else {
            selectedAuthorList.add(item.author);
        }
    }

    private void removeSelectedItem(NewBookAuthorAndCount item) {
        // needFormatAuthorName が false の場合は著者名で比較する
        if (!spHelper.getBoolean("needFormatAuthorName")) {

            // Removes only the first entry in selectedAuthorList whose own key matches the row's
            // key, and drops the key from the set only if such an entry was found. Example: list
            // [A("X"), B("Y")] and row key "Y" give [A] and a set without "Y".
            boolean isFind = false;
            if (item.author.normalizeName != null) {
                for (int i = 0; i < selectedAuthorList.size(); i++) {
                    // The selected entry's key: normalizeName when present, else name, matching
                    // the rule used to build selectedAuthorSet.
                    String normalizeName = selectedAuthorList.get(i).normalizeName != null ? selectedAuthorList.get(i).normalizeName : selectedAuthorList.get(i).name;
                    if (normalizeName != null && normalizeName.equals(item.author.normalizeName)) {
                        selectedAuthorList.remove(i);
                        isFind = true;

                        break;
                    }
                }

                if (isFind) {
                    selectedAuthorSet.remove(item.author.normalizeName);
                }

            } else if (item.author.name != null) {
                // Rows without a normalizeName are matched by name; a row with neither name
                // removes nothing.
                for (int i = 0; i < selectedAuthorList.size(); i++) {
                    String normalizeName = selectedAuthorList.get(i).normalizeName != null ? selectedAuthorList.get(i).normalizeName : selectedAuthorList.get(i).name;
                    if (normalizeName != null && normalizeName.equals(item.author.name)) {
                        selectedAuthorList.remove(i);
                        isFind = true;

                        break;
                    }
                }

                if (isFind) {
                    selectedAuthorSet.remove(item.author.name);
                }
            }

        } else {
            // In id mode, removes the first entry with the row's id.
            for (int i = 0; i < selectedAuthorList.size(); i++) {
                if (selectedAuthorList.get(i).id == item.author.id) {
                    selectedAuthorList.remove(i);
                    break;
                }
            }
        }
    }


    /**
     * "authorList" is put only when something is selected, so an empty selection reaches the
     * caller as a missing extra; withNoNameAuthor is sent either way.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();

        if (CollectionUtil.isNotEmpty(selectedAuthorList)) {
            intent.putExtra("authorList", selectedAuthorList);
        }

        intent.putExtra("withNoNameAuthor", withNoNameAuthor);

        finishResultOK(intent);
    }

    /**
     * Reads the outer listItems, noNameAuthorCount, spHelper and listView directly instead of
     * holding its own copy of the data.
     */
    private class AuthorListAdapter extends BaseAdapter {

        /**
         * Row kinds returned by getItemType and switched on by both getView and the click handler.
         */
        private static final int ROW_TYPE_UNSPECIFIED = 1;
        private static final int ROW_TYPE_AUTHOR = 2;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 3;


        private LayoutInflater layoutInflater;

        private String unspecifiedString;
        private String formatNameWithCount;
        private String titleNoNameAuthor;

        /**
         * Cached child views stored as the row's tag, so recycled rows skip findViewById.
         */
        private class ViewHolder {

            TextView text;

            ImageView check;
        }


        public AuthorListAdapter(Context context) {
            Resources resources = context.getResources();
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = resources.getString(R.string.message_unspecified);
            formatNameWithCount = resources.getString(R.string.format_name_with_count);
            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);

        }

        @Override
        public int getCount() {
            // Both branches give the same totals as the formula below with a size of 0: 1 row, or
            // 2 when the no-name row shows.
            if (CollectionUtil.isNullOrEmpty(listItems)) {
                // The no-name author row is shown only when such books exist.
                if (0 < noNameAuthorCount) {
                    return 2;
                } else {
                    return 1;
                }
            }

            // The no-name author row is shown only when such books exist.
            if (0 < noNameAuthorCount) {
                // Example: 3 authors and a no-name count of 4 give 5 rows: unspecified, three
                // authors, no-name.
                return listItems.size() + 2;
            } else {
                return listItems.size() + 1;
            }
        }

        @Override
        public NewBookAuthorAndCount getItem(int position) {
            // Returns null for row 0 and the no-name row; callers only use the result for author
            // rows.
            if (getItemType(position) != ROW_TYPE_AUTHOR) {
                return null;
            }
            return listItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Example with 3 authors: position 0 is unspecified, 1 to 3 are authors, and 4 or more is
         * no-name. That last row is only reached when getCount includes it.
         */
        public int getItemType(int position) {

            if (position == 0) {
                return ROW_TYPE_UNSPECIFIED;

            } else if (position < listItems.size() + 1) {
                return ROW_TYPE_AUTHOR;

            } else {
                return ROW_TYPE_NO_NAME_AUTHOR;
            }
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {

            View view = convertview;
            ViewHolder viewHolder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) view.findViewById(R.id.text);
                viewHolder.check = (ImageView) view.findViewById(R.id.check);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) view.getTag();
            }


            NewBookAuthorAndCount item = null;

            switch (getItemType(position)) {

                case ROW_TYPE_UNSPECIFIED:
                    viewHolder.text.setText(unspecifiedString);
                    break;

                case ROW_TYPE_AUTHOR:
                    item = getItem(position);
                    // needFormatAuthorName が false の場合は正規化された著者名を優先して表示する
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if (item.author.normalizeName != null) {
                            viewHolder.text.setText(String.format(formatNameWithCount, item.author.normalizeName, item.count));
                        } else {
                            viewHolder.text.setText(String.format(formatNameWithCount, item.author.name, item.count));
                        }

                    } else {
                        viewHolder.text.setText(String.format(formatNameWithCount, item.author.name, item.count));
                    }
                    break;

                case ROW_TYPE_NO_NAME_AUTHOR:
                    // Shows the separately loaded noNameAuthorCount, not a sum over listItems.
                    viewHolder.text.setText(String.format(formatNameWithCount, titleNoNameAuthor, noNameAuthorCount));
                    break;
            }

            // The check mark mirrors the ListView's checked state; a position missing from the
            // array reads as false.
            if (listView.getCheckedItemPositions().get(position)) {
                viewHolder.check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.check.setVisibility(View.GONE);
            }

            return view;
        }
    }
}
