/*
 * Lets the user pick which author groups a book filter uses and returns that choice to the calling
 * screen. On create it restores an earlier selection from the intent and runs two background
 * queries: one for author counts and one for the number of books with no author name. Authors that
 * share a key are grouped into one row each. The list has an "unspecified" row first, then one row
 * per group, then a no-name row when that count is above zero. Clicks keep
 * selectedMergeAuthorList, withNoNameAuthor and the ListView's checked positions in step, and the
 * decision button sends the selection back under the same extra keys it was read from.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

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
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.entity.MergeAuthor;
import jp.co.valvilio.readee.data.entity.MergeAuthorAndCount;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterMergeAuthorActivity extends BookFilterBaseActivity {

    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    SpHelper spHelper;

    /**
     * Set only when the intent carries a "bookSelect" extra; null otherwise.
     */
    private BookShelf bookShelf;

    private ArrayList<MergeAuthorAndCount> mergeListItems = new ArrayList<>();
    /**
     * Groups chosen so far, each holding a group's first author and its author list. Rows are
     * matched to entries by group key. It starts as the list passed in under "mergeAuthorList", or
     * empty.
     */
    private ArrayList<MergeAuthor> selectedMergeAuthorList;

    /**
     * Count of books with no author name. It is 0 until the second query returns, and the trailing
     * row exists only while it is above zero.
     */
    private long noNameAuthorCount;
    /**
     * Whether the no-name row is chosen; read from and written back to the "withNoNameAuthor"
     * extra.
     */
    private boolean withNoNameAuthor;
    protected ListView listView;

    private ActivityBookFilterAuthorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_author);
        // Injection has to run before the repository queries below, which read the injected
        // fields.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.author);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        // A missing extra gives an empty list, so the later isNullOrEmpty checks and add and
        // remove calls never see null.
        if ((selectedMergeAuthorList = (ArrayList<MergeAuthor>) intent.getSerializableExtra("mergeAuthorList")) == null) {
            selectedMergeAuthorList = new ArrayList<>();
        }
        Serializable book = intent.getSerializableExtra("bookSelect");
        if (book != null) {
            bookShelf = (BookShelf)book;
        }
        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor",false);

        listView = binding.listView;
        // Multiple choice makes the ListView toggle a row's checked state before the click
        // listener runs, so listCheck below already holds the new state.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        final MergeAuthorListAdapter adapter = new MergeAuthorListAdapter(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SparseBooleanArray listCheck = listView.getCheckedItemPositions();
            switch (adapter.getItemType(position)) {
                case MergeAuthorListAdapter.ROW_TYPE_UNSPECIFIED:
                    // Choosing "unspecified" leaves only row 0 checked and drops every selection,
                    // even if row 0 was already checked.
                    listView.setItemChecked(0, true);
                    // 他の選択をクリア
                    for (int i = 1, count = listView.getCount(); i < count; i++) {
                        listView.setItemChecked(i, false);
                    }
                    selectedMergeAuthorList.clear();
                    withNoNameAuthor = false;
                    break;
                // Row 0 takes the opposite of the no-name row's new state.
                case MergeAuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR:
                    if (listCheck.get(position, false)) {
                        withNoNameAuthor = true;
                        listView.setItemChecked(0, false);
                    } else {
                        withNoNameAuthor = false;
                        listView.setItemChecked(0, true);
                    }
                    break;
                case MergeAuthorListAdapter.ROW_TYPE_AUTHOR:
                    boolean isChecked = listCheck.get(position, false);
                    // getItem subtracts the header row, so position 1 maps to mergeListItems index
                    // 0.
                    MergeAuthorAndCount item = adapter.getItem(position);
                    if (isChecked) {
                        addSelectedItem(item);
                    } else {
                        removeSelectedItem(item);
                    }
                    // Row 0 ends up checked only while no group and no no-name row is chosen.
                    if (!CollectionUtil.isNullOrEmpty(selectedMergeAuthorList) || withNoNameAuthor) {
                        listView.setItemChecked(0, false);
                    } else {
                        listView.setItemChecked(0, true);
                    }

                    break;
                default:
                    break;
            }
            // Redraws the rows so the check icons, which getView reads from the ListView's checked
            // positions, follow the changes.
            adapter.notifyDataSetChanged();

        });

        // Cleared before loading so the list holds only this query's groups.
        mergeListItems.clear();
        subscriptions.add(
                authorRepository.getAuthorsAndCount()
                        .toList().toSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                authorList -> {
                                    try {
                                        // Groups authors by normalizeName, falling back to name;
                                        // both kinds of key share one map, and LinkedHashMap keeps
                                        // rows in first-seen order. Example: author A with key "x"
                                        // and 2 books, then author B with key "x" and 3 books,
                                        // give one row shown as A with count 5, and B is appended
                                        // to that row's notMergeAuthor.
                                        List<MergeAuthorAndCount> list = new ArrayList<>();
                                        Map<String, MergeAuthorAndCount> map = new LinkedHashMap<>();
                                        for (AuthorAndCount authorAndCount : authorList) {
                                            if(authorAndCount.author.normalizeName != null) {
                                                if (map.get(authorAndCount.author.normalizeName) != null) {
                                                    map.get(authorAndCount.author.normalizeName).count += authorAndCount.count;
                                                    map.get(authorAndCount.author.normalizeName).notMergeAuthor.add(authorAndCount.author);
                                                } else {
                                                    ArrayList<Author> temp = new ArrayList<>();
                                                    temp.add(authorAndCount.author);
                                                    map.put(authorAndCount.author.normalizeName, new MergeAuthorAndCount(authorAndCount.author, temp, authorAndCount.count));
                                                }
                                            }else if(authorAndCount.author.name != null){
                                                if (map.get(authorAndCount.author.name) != null) {
                                                    map.get(authorAndCount.author.name).count += authorAndCount.count;
                                                    map.get(authorAndCount.author.name).notMergeAuthor.add(authorAndCount.author);
                                                } else {
                                                    ArrayList<Author> temp = new ArrayList<>();
                                                    temp.add(authorAndCount.author);
                                                    map.put(authorAndCount.author.name, new MergeAuthorAndCount(authorAndCount.author, temp, authorAndCount.count));
                                                }
                                            }
                                        }
                                        for (Map.Entry<String, MergeAuthorAndCount> entry : map.entrySet()) {
                                            list.add(entry.getValue());
                                        }
                                        // Rows are added only after the whole loop, so if grouping
                                        // throws, the catch adds nothing and the check restore
                                        // below still runs.
                                        mergeListItems.addAll(list);
                                    } catch (Exception ignored) {
                                    }
                                    // Restores checks from the selection passed in: row 0 is
                                    // cleared, and each group row is checked when its key matches
                                    // a selected group.
                                    if (!CollectionUtil.isNullOrEmpty(selectedMergeAuthorList) || withNoNameAuthor) {
                                        listView.setItemChecked(0, false);
                                        // index is raised before each use, so group i lands on row
                                        // i + 1 behind the "unspecified" row.
                                        int index = 0;
                                        for (MergeAuthorAndCount author : mergeListItems) {
                                            index++; // for header
                                            if(isSelectedMergeItem(author)) {
                                                listView.setItemChecked(index, true);
                                            }else{
                                                listView.setItemChecked(index, false);
                                            }
                                        }
                                        // After the loop, index equals mergeListItems.size() + 1,
                                        // the no-name row's position; with 3 groups that is row 4.
                                        index++;
                                        if(withNoNameAuthor){
                                            listView.setItemChecked(index, true);
                                        }else{
                                            listView.setItemChecked(index, false);
                                        }


                                    } else {
                                        listView.setItemChecked(0, true);
                                    }
                                    adapter.notifyDataSetChanged();
                                },
                                this::showError
                        )
        );

        // Reset before the query, so the no-name row stays hidden until a count above zero
        // arrives. The two queries may finish in either order, and each ends with
        // notifyDataSetChanged.
        noNameAuthorCount = 0;
        subscriptions.add(
                authorRepository.getNoNameAuthorCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                count -> {
                                    noNameAuthorCount = count;
                                    adapter.notifyDataSetChanged();
                                },
                                this::showError
                        )
        );
    }

    /**
     * Appends every descendant shelf of the given parents to shelfList by recursing through
     * findSonBookshelfList. A parent's children are added together and then their descendants,
     * before the next parent is visited. The same shelfList is returned.
     */
    private List<BookShelf> initShelfData(List<BookShelf> parentShelfList, List<BookShelf> shelfList) {

        for (BookShelf parentShelf : parentShelfList) {
            List<BookShelf> sonShelfList = bookShelfsRepository.findSonBookshelfList(parentShelf);
            // A null or empty child list ends the recursion on that branch.
            if (sonShelfList != null && sonShelfList.size() != 0) {
                shelfList.addAll(sonShelfList);
                initShelfData(sonShelfList, shelfList);
            }
        }
        return shelfList;
    }

    /**
     * Returns the key a group is merged by: normalizeName, or name when normalizeName is null.
     */
    private static String groupKey(Author author) {
        return author.normalizeName != null ? author.normalizeName : author.name;
    }

    /**
     * A row counts as selected only when its group key equals a selected group's group key.
     * A null key on either side never matches.
     */
    private boolean isSelectedMergeItem(MergeAuthorAndCount mergeAuthorAndCount) {
        String key = groupKey(mergeAuthorAndCount.mergeAuthor);
        for (MergeAuthor mergeAuthor : selectedMergeAuthorList) {
            if(key != null && key.equals(groupKey(mergeAuthor.mergeAuthor))){
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without looking for an existing entry; the click listener reaches this only when the
     * row has just become checked.
     */
    private void addSelectedItem(MergeAuthorAndCount mergeAuthorAndCount) {
        selectedMergeAuthorList.add(new MergeAuthor(mergeAuthorAndCount.mergeAuthor, mergeAuthorAndCount.notMergeAuthor));
    }

    /**
     * Removes only the first group with a matching group key.
     */
    private void removeSelectedItem(MergeAuthorAndCount mergeAuthorAndCount) {
        String key = groupKey(mergeAuthorAndCount.mergeAuthor);
        for (int i = 0; i < selectedMergeAuthorList.size(); i++) {
            if(key != null && key.equals(groupKey(selectedMergeAuthorList.get(i).mergeAuthor))){
                selectedMergeAuthorList.remove(i);
                break;
            }
        }
    }

    @SuppressWarnings("unused")
    protected void buttonDecisionAction() {
        // More than 200 chosen groups shows a message and keeps the screen open; exactly 200 is
        // allowed.
        if (selectedMergeAuthorList != null && selectedMergeAuthorList.size() > 200) {
            Toast.makeText(BookFilterMergeAuthorActivity.this, getString(R.string.setting_author_size_max), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // mergeAuthorList is left out when nothing is chosen, while withNoNameAuthor is always
        // sent.
        if(CollectionUtil.isNotEmpty(selectedMergeAuthorList)){
            intent.putExtra("mergeAuthorList", selectedMergeAuthorList);
        }
        intent.putExtra("withNoNameAuthor", withNoNameAuthor);

        finishResultOK(intent);
    }

    /**
     * Reads mergeListItems and noNameAuthorCount from the activity directly, so each change to
     * them needs notifyDataSetChanged before it shows.
     */
    private class MergeAuthorListAdapter extends BaseAdapter {

        /**
         * Row kinds returned by getItemType, which decides them only from the position and the
         * number of groups.
         */
        private static final int ROW_TYPE_UNSPECIFIED = 1;
        private static final int ROW_TYPE_AUTHOR = 2;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 3;

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String formatNameWithCount;
        private String titleNoNameAuthor;

        /**
         * Resolves the three display strings once, so getView only has to format them.
         */
        public MergeAuthorListAdapter(Context context) {
            Resources resources = context.getResources();
            layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = resources.getString(R.string.message_unspecified);
            formatNameWithCount = resources.getString(R.string.format_name_with_count);
            titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
        }

        @Override
        public int getCount() {
            // Example: 3 groups and noNameAuthorCount 4 give 5 rows (0 unspecified, 1 to 3 groups,
            // 4 no-name). With no groups and a zero count there is only row 0.
            if (CollectionUtil.isNullOrEmpty(mergeListItems)) {
                if (0 < noNameAuthorCount) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                if (0 < noNameAuthorCount) {
                    return mergeListItems.size() + 2;
                } else {
                    return mergeListItems.size() + 1;
                }
            }
        }

        @Override
        public MergeAuthorAndCount getItem(int position) {
            // 2 is ROW_TYPE_AUTHOR; the other row kinds have no item and give null.
            if (2 == getItemType(position)) {
                return mergeListItems.get(position - 1);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getItemType(int position) {
            if (position == 0) {
                return ROW_TYPE_UNSPECIFIED;
            } else if (position < mergeListItems.size() + 1) {
                return ROW_TYPE_AUTHOR;
            } else {
                return ROW_TYPE_NO_NAME_AUTHOR;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            int viewType = getItemType(position);
            // Reused views carry their ViewHolder in the tag, so findViewById runs only when a row
            // is inflated.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            switch (viewType) {
                case ROW_TYPE_UNSPECIFIED:
                    viewHolder.text.setText(unspecifiedString);
                    break;
                case ROW_TYPE_AUTHOR:
                    // Shows the first author's group key, normalizeName or else name, with the
                    // group's summed count through format_name_with_count.
                    viewHolder.text.setText(String.format(formatNameWithCount, groupKey(getItem(position).mergeAuthor), getItem(position).count));
                    break;
                case ROW_TYPE_NO_NAME_AUTHOR:
                    viewHolder.text.setText(String.format(
                            formatNameWithCount,
                            titleNoNameAuthor,
                            noNameAuthorCount));
                    break;
            }

            // The check icon mirrors the ListView's checked positions; a position never set reads
            // as false.
            if (listView.getCheckedItemPositions().get(position)) {
                viewHolder.check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.check.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }

}
