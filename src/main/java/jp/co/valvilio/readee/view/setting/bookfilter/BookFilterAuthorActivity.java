/*
 * Shows a multiple-choice list of authors, each with its book count, and returns the authors the
 * user picks, plus whether the no-author-name entry is picked, as a RESULT_OK intent. The list has
 * a leading "unspecified" row at position 0, one row per author loaded from AuthorRepository, and
 * a trailing row for books with no author name, which getCount includes only when that count is
 * above zero. The starting selection comes from the launching intent. The click listener keeps
 * selectedAuthorList and withNoNameAuthor in step with the ListView's checked positions, and the
 * adapter draws check marks from those same positions.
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
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterAuthorActivity extends BookFilterBaseActivity {
    private ActivityBookFilterAuthorBinding binding;
    protected ListView listView;
    /**
     * Filled once by the query in onCreate. The adapter maps author row p (1 ≤ p ≤ size) to
     * listItems.get(p - 1).
     */
    private List<AuthorAndCount> listItems = new ArrayList<>();
    private BookShelf bookShelf;
    /**
     * Starts at zero, so the trailing no-name row stays out of getCount until the count query
     * returns a positive value.
     */
    private long noNameAuthorCount;
    /**
     * Together with selectedAuthorList, this decides whether row 0 carries the check.
     */
    private boolean withNoNameAuthor;
    /**
     * Matched to list rows by author id, not by object identity.
     */
    private ArrayList<Author> selectedAuthorList;

    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    AuthorRepository authorRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_author);
        // Must run before the subscriptions and authorRepository fields are used further down in
        // this method.
        getComponent().inject(this);

        // toolbar
        binding.toolbar.toolbarTitle.setText(R.string.author);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        // An absent extra means nothing was chosen; an empty list is used instead so the size
        // checks and loops below never meet null.
        selectedAuthorList = (ArrayList<Author>) intent.getSerializableExtra("authorList");
        if (selectedAuthorList == null) {
            selectedAuthorList = new ArrayList<>();
        }

        Serializable bookSelect = intent.getSerializableExtra("bookSelect");
        if (bookSelect != null) {
            bookShelf = (BookShelf) bookSelect;
        }

        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor", false);

        listView = binding.listView;
        // Multiple choice makes the ListView keep a checked flag per position. The click handler
        // reads and sets these flags, and getView reads them to show or hide the check icon.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final AuthorListAdapter adapter = new AuthorListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, pos, id) -> {

            // By the time this listener runs, the ListView has already toggled the clicked
            // position, so checkedItems holds the new state.
            SparseBooleanArray checkedItems = listView.getCheckedItemPositions();

            switch (adapter.getItemType(pos)) {
                // Picking "unspecified" forces row 0 on, unchecks every other row and clears both
                // selection values.
                case AuthorListAdapter.ROW_TYPE_UNSPECIFIED:
                    listView.setItemChecked(0, true);
                    int size = adapter.getCount();
                    for (int i = 1; i < size; i++) {
                        listView.setItemChecked(i, false);
                    }
                    selectedAuthorList.clear();
                    withNoNameAuthor = false;
                    break;
                case AuthorListAdapter.ROW_TYPE_AUTHOR:
                    // Checked after the toggle means the author was just picked; unchecked means
                    // it was just dropped.
                    boolean currentChecked = checkedItems.get(pos, false);
                    AuthorAndCount item = adapter.getItem(pos);
                    if (currentChecked) {
                        addSelectedItem(item);
                    } else {
                        removeSelectedItem(item);
                    }

                    // Row 0 is checked exactly when no author and no no-name row is picked. For
                    // example, dropping the last of two picked authors while the no-name row is
                    // off moves the check back to row 0.
                    if (!CollectionUtil.isNullOrEmpty(selectedAuthorList) || withNoNameAuthor) {
                        listView.setItemChecked(0, false);
                    } else {
                        listView.setItemChecked(0, true); //その他にチェックを入れる
                    }
                    break;
                case AuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR:
                    // The no-name row works the same way: turning it on takes the check off row 0.
                    // Turning it off puts the check back on row 0 without looking at
                    // selectedAuthorList.
                    if (checkedItems.get(pos, false)) {
                        withNoNameAuthor = true;
                        listView.setItemChecked(0, false);
                    } else {
                        withNoNameAuthor = false;
                        listView.setItemChecked(0, true);
                    }
                    break;
                default:
                    break;
            }

            // Redraws so getView picks up the changed checked positions.
            adapter.notifyDataSetChanged();
        });
        listItems.clear();
        // Collects every author with its count into one list on an io thread, then applies the
        // incoming selection on the main thread when the list arrives.
        subscriptions.add(authorRepository.getAuthorsAndCount()
                .toList()
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalListData -> {
                    listItems.addAll(finalListData);

                    // 作者チェック
                    if (CollectionUtil.isNullOrEmpty(selectedAuthorList) && !withNoNameAuthor) { //pos0にCheckを入れる
                        listView.setItemChecked(0, true);
                    } else {
                        listView.setItemChecked(0, false);
                        int pos = 0;
                        for (AuthorAndCount item : listItems) {
                            pos++;
                            if (isSelectedItem(item)) {
                                listView.setItemChecked(pos, true);
                            } else {
                                listView.setItemChecked(pos, false);
                            }
                        }

                        pos++;
                        // 作者不明チェック
                        if (withNoNameAuthor) { //posの作者不明にCheckを入れる
                            listView.setItemChecked(pos, true);
                        } else {
                            listView.setItemChecked(pos, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, this::showError));

        // The no-name count arrives on its own stream. Each result triggers a redraw so getCount
        // can add or drop the trailing row.
        noNameAuthorCount = 0;
        subscriptions.add(authorRepository.getNoNameAuthorCount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(count -> {
                            noNameAuthorCount = count;
                            adapter.notifyDataSetChanged();
                        }, this::showError));
    }

    /**
     * Depth-first walk: for each shelf in listData it appends that shelf's children from the
     * repository to listBookShelf, then recurses into those children, so the result gathers every
     * descendant level. It returns the same list it was given.
     */
    private List<BookShelf> initShelfData(List<BookShelf> listData, List<BookShelf> listBookShelf) {
        for (BookShelf bookFilter : listData) {
            List<BookShelf> list = bookShelfsRepository.findSonBookshelfList(bookFilter);
            if (list == null || list.size() == 0) { //該当する子棚はない
                continue;
            }

            listBookShelf.addAll(list);
            initShelfData(list, listBookShelf);
        }
        return listBookShelf;
    }

    /**
     * Linear search by id, so with n selected authors each call makes up to n comparisons.
     */
    private boolean isSelectedItem(AuthorAndCount item) {
        for (Author author : selectedAuthorList) {
            if (author.id == item.author.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores only the author; later lookups and removal match it by id.
     */
    private void addSelectedItem(AuthorAndCount item) {
        selectedAuthorList.add(item.author);
    }

    /**
     * Removes only the first entry whose id matches, then stops.
     */
    private void removeSelectedItem(AuthorAndCount item) {
        for (int i = 0; i < selectedAuthorList.size(); i++) {
            if (selectedAuthorList.get(i).id == item.author.id) {
                selectedAuthorList.remove(i);
                break;
            }
        }
    }

    /**
     * 選択を決定する
     */
    protected void buttonDecisionAction() {

        // More than 200 picked authors is refused with a toast and the screen stays open; exactly
        // 200 passes.
        if (selectedAuthorList != null && selectedAuthorList.size() > 200) {
            Toast.makeText(this, getString(R.string.setting_author_size_max),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // An empty selection leaves out the authorList extra entirely, while withNoNameAuthor is
        // always sent.
        if (CollectionUtil.isNotEmpty(selectedAuthorList)) {
            intent.putExtra("authorList", selectedAuthorList);
        }
        intent.putExtra("withNoNameAuthor", withNoNameAuthor);

        finishResultOK(intent);
    }

    /**
     * Maps list positions onto the three row kinds and draws them from the activity's listItems
     * and noNameAuthorCount and from the ListView's check state.
     */
    private class AuthorListAdapter extends BaseAdapter {

        /**
         * These values also serve as counts and offsets: 1 stands for the single leading row, and
         * 2 for the leading row plus the no-name row, in getCount and getItem.
         */
        final static int ROW_TYPE_UNSPECIFIED = 1;
        final static int ROW_TYPE_AUTHOR = 2;
        final static int ROW_TYPE_NO_NAME_AUTHOR = 3;

        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String formatNameWithCount;
        private String titleNoNameAuthor;

        public AuthorListAdapter(Context context) {
            Resources resources = context.getResources();
            this.layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.unspecifiedString = resources.getString(R.string.message_unspecified);
            this.formatNameWithCount = resources.getString(R.string.format_name_with_count);
            this.titleNoNameAuthor = resources.getString(R.string.title_no_author_name);
        }

        /**
         * Example: 3 authors and 5 no-name books give 3 + 2 = 5 rows. 3 authors and no no-name
         * books give 4. Before any data loads the result is 1.
         */
        @Override
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(listItems)) {
                if (0 < noNameAuthorCount) {
                    return ROW_TYPE_AUTHOR;
                } else {
                    return ROW_TYPE_UNSPECIFIED;
                }
            } else {
                if (0 < noNameAuthorCount) {
                    return listItems.size() + ROW_TYPE_AUTHOR;
                } else {
                    return listItems.size() + ROW_TYPE_UNSPECIFIED;
                }
            }
        }

        @Override
        public AuthorAndCount getItem(int position) {
            // Only author rows return an entry, at index position - 1; the unspecified and no-name
            // rows return null.
            switch (getItemType(position)) {
                case ROW_TYPE_AUTHOR:
                    return listItems.get(position - ROW_TYPE_UNSPECIFIED);
                case ROW_TYPE_NO_NAME_AUTHOR:
                default:
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getItemType(int position) {
            // Decided only by position and the size of listItems, not by noNameAuthorCount. With 3
            // authors, 0 is unspecified, 1 to 3 are authors, and 4 or above is the no-name kind.
            if (position == 0) { //その他
                return ROW_TYPE_UNSPECIFIED;
            } else if (position < listItems.size() + ROW_TYPE_UNSPECIFIED) {
                return ROW_TYPE_AUTHOR;
            } else {
                return ROW_TYPE_NO_NAME_AUTHOR;
            }
        }

        @Override
        public View getView(int position, View target, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row carries its ViewHolder as a tag; a new row is inflated and tagged so
            // later calls can reuse it.
            if (target == null) {
                holder = new ViewHolder();
                target = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);

                holder.text = (TextView) target.findViewById(R.id.text);
                holder.check = (ImageView) target.findViewById(R.id.check);
                target.setTag(holder);
            } else {
                holder = (ViewHolder) target.getTag();
            }

            switch (getItemType(position)) {
                case ROW_TYPE_UNSPECIFIED:
                    holder.text.setText(unspecifiedString);
                    break;

                case ROW_TYPE_AUTHOR:
                    final AuthorAndCount item = getItem(position);
                    // formatNameWithCount receives the name first and the count second.
                    holder.text.setText(String.format(formatNameWithCount, item.author.name, item.count));
                    break;
                case ROW_TYPE_NO_NAME_AUTHOR:
                    holder.text.setText(String.format(formatNameWithCount,
                            titleNoNameAuthor, noNameAuthorCount));
                    break;
            }

            // Visibility follows the ListView's checked flag for this position, not the selection
            // lists.
            boolean isChecked = listView.getCheckedItemPositions().get(position);
            if (isChecked) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            return target;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
