/*
 * Lets the user pick which of their authors a book filter keeps. The choices are shown in a
 * multiple-choice list whose first row means no author is specified. The author list arrives as
 * the serializable Intent extra "myAuthorList", and each entry's deleted flag holds its selection:
 * false means chosen. Row clicks keep the ListView's checked positions and those flags in step,
 * while book counts per author load on an IO thread and are shown once they arrive. The decision
 * button returns a copy of the list under the same extra with RESULT_OK.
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

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterMyAuthorActivity extends BookFilterBaseActivity {

    @Inject
    AuthorRepository authorRepository;
    /**
     * Read by the adapter's getView to decide which rows show the check image.
     */
    protected ListView listView;
    /**
     * Element i is shown at list row i + 1; an author with deleted false counts as selected.
     */
    private List<MyAuthor> authorList;
    private ActivityBookFilterAuthorBinding binding;
    /**
     * Book counts by author index, empty until the repository answers; getView shows the bare name
     * for any index not yet filled.
     */
    private List<Integer> authorCounts;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_author);

        // Must run before the authorRepository call further down, which would otherwise see a null
        // field.
        getComponent().inject(BookFilterMyAuthorActivity.this);

        binding.toolbar.toolbarTitle.setText(R.string.author);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        // The extra must be present, since getCount and isSelectedAuthor iterate the list; the
        // cast to ArrayList is unchecked, hence the suppression.
        authorList = (ArrayList<MyAuthor>) intent.getSerializableExtra("myAuthorList");

        listView = binding.listView;
        // Multiple-choice mode makes the ListView track checked rows itself; the click handler and
        // getView both read those positions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        AuthorListAdapter listAdapter = new AuthorListAdapter(this);
        listView.setAdapter(listAdapter);

        // The ListView toggles the clicked row before this listener runs, so checked already
        // reflects the click.
        listView.setOnItemClickListener((adapterView, view, position, l) -> {

            SparseBooleanArray checked = listView.getCheckedItemPositions();

            switch (listAdapter.getItemType(position)) {
                // Choosing unspecified keeps row 0 on, even if this click toggled it off, unchecks
                // every author row and marks all authors deleted.
                case AuthorListAdapter.ROW_TYPE_UNSPECIFIED:
                    listView.setItemChecked(0, true);
                    int max = listAdapter.getCount();
                    for (int i = 1; i < max; i++) {
                        listView.setItemChecked(i, false);
                    }
                    checkClear();
                    break;
                case AuthorListAdapter.ROW_TYPE_AUTHOR:
                    // The row's new check state becomes the author's flag: checked means deleted
                    // false.
                    boolean isChecked = checked.get(position, false);
                    MyAuthor item = listAdapter.getItem(position);
                    if (isChecked) {
                        item.deleted = false;
                    } else {
                        item.deleted = true;
                    }
                    // Row 0 is derived from the flags. For example, with two authors selected,
                    // unchecking one leaves one selected, so row 0 stays unchecked; unchecking the
                    // other checks row 0 again.
                    listView.setItemChecked(0, !isSelectedAuthor());
                    break;
                default:
                    break;

            }
            // Redraws so each row's check image matches the updated positions.
            listAdapter.notifyDataSetChanged();

        });

        // The initial checks mirror the flags. With none selected only row 0 is checked; otherwise
        // an author at index i is checked at row i + 1, hence the increment before use.
        if (!isSelectedAuthor()) {
            listView.setItemChecked(0, true);
        } else {
            listView.setItemChecked(0, false);
            int index = 0;
            for (MyAuthor author : authorList) {
                index++;
                if (!author.deleted) {
                    listView.setItemChecked(index, true);
                } else {
                    listView.setItemChecked(index, false);
                }
            }
        }

        authorCounts = new ArrayList<>();
        // Counts load on the IO scheduler and are delivered on the main thread, then appended and
        // the list redrawn; an error leaves the rows with names only.
        subscriptions.add(authorRepository.getMyAuthorBookCounts(authorList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counts -> {
                    authorCounts.addAll(counts);
                    listAdapter.notifyDataSetChanged();
                }, error -> {
                }));
    }

    /**
     * Marks every author unselected, used when the unspecified row is chosen.
     */
    private void checkClear() {
        for (MyAuthor author : authorList) {
            author.deleted = true;
        }
    }

    /**
     * True as soon as one author has deleted false; an empty list gives false.
     */
    private boolean isSelectedAuthor() {
        for (MyAuthor author : authorList) {
            if (!author.deleted) {
                return true;
            }
        }
        return false;
    }

    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        // Returns a new ArrayList holding the same author objects, under the same key the list was
        // read from.
        intent.putExtra("myAuthorList", new ArrayList<MyAuthor>(authorList));
        setResult(RESULT_OK, intent);
        finish();
        addEndAnimation();
    }

    /**
     * Presents one more row than there are authors: row 0 is unspecified, and row n is the author
     * at index n - 1.
     */
    private class AuthorListAdapter extends BaseAdapter {

        private static final int ROW_TYPE_UNSPECIFIED = 1;
        private static final int ROW_TYPE_AUTHOR = 2;
        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        /**
         * Format string filled with an author's name and book count.
         */
        private String formatNameWithCount;

        public AuthorListAdapter(Context context) {
            Resources res = context.getResources();
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = res.getString(R.string.message_unspecified);
            formatNameWithCount = res.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // The extra row is for unspecified, so an empty author list still yields one row.
            return authorList.size() + 1;
        }

        @Override
        public MyAuthor getItem(int position) {
            switch (getItemType(position)) {
                case ROW_TYPE_AUTHOR:
                    return authorList.get(position - 1);
                case ROW_TYPE_UNSPECIFIED:
                default:
                    // Row 0 has no author, so callers check the row type before using the result.
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Row 0 is the "unspecified" entry; the authors follow it.
        public int getItemType(int position) {
            if (position == 0) {
                return ROW_TYPE_UNSPECIFIED;
            } else {
                return ROW_TYPE_AUTHOR;
            }
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            ViewHolder holder;

            // Inflates only when no recycled view is passed in, caching the child views in the
            // tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row, viewGroup, false);
                holder = new ViewHolder();
                holder.text = view.findViewById(R.id.text);
                holder.check = view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            switch (getItemType(position)) {
                case ROW_TYPE_UNSPECIFIED:
                    holder.text.setText(unspecifiedString);
                    break;
                case ROW_TYPE_AUTHOR:
                    MyAuthor item = getItem(position);
                    int countPosition = position - 1;
                    // Counts may still be loading. For example, with two authors and one count
                    // received, row 1 has countPosition 0 and shows name and count, while row 2
                    // has countPosition 1 and shows only the name.
                    if (authorCounts != null && countPosition < authorCounts.size()) {
                        int count = authorCounts.get(countPosition);
                        holder.text.setText(String.format(formatNameWithCount, item.name, count));
                    } else {
                        holder.text.setText(item.name);
                    }
                    break;
                default:
                    break;
            }

            // Visibility follows the ListView's checked positions, not the deleted flags, so the
            // click handler must keep both in step.
            if (listView.getCheckedItemPositions().get(position)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Caches the row's text and check views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }

}
