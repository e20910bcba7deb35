/*
 * Lets the user pick which merged authors a book filter keeps. The choices are shown in a
 * multiple-choice list whose first row means no author is specified. The author list is read from
 * the DataHolder singleton under "mergeMyAuthorList", and each entry's deleted flag holds its
 * selection: false means chosen. Row clicks keep the ListView's checked positions and those flags
 * in step, while book counts per author load on an IO thread and appear once they arrive. The
 * decision button stores a copy of the list back under the same key and finishes with RESULT_OK.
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
import jp.co.valvilio.readee.data.entity.MergeMyAuthor;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterAuthorBinding;
import jp.co.valvilio.readee.util.DataHolder;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterMergeMyAuthorActivity extends BookFilterBaseActivity {

    @Inject
    AuthorRepository authorRepository;
    /**
     * Read by the adapter's getView to decide which rows show the check image.
     */
    protected ListView listView;
    /**
     * Element i is shown at list row i + 1; an author with deleted false counts as selected.
     */
    private List<MergeMyAuthor> mergeAuthorList;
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

        // Injection must happen before the authorRepository call further down, which would
        // otherwise see a null field.
        getComponent().inject(BookFilterMergeMyAuthorActivity.this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText(R.string.author);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        getIntent();
        // The cast is unchecked, hence the suppression above; a list must already be stored under
        // this key, since getCount and isSelectedAuthor iterate it.
        mergeAuthorList = (List<MergeMyAuthor>) DataHolder.getInstance().getData("mergeMyAuthorList");

        listView = binding.listView;
        // Multiple-choice mode makes the ListView track checked rows itself; both the click
        // handler and getView read those positions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        AuthorListAdapter listAdapter = new AuthorListAdapter(this);
        listView.setAdapter(listAdapter);

        // In multiple-choice mode the ListView toggles the clicked row before calling this
        // listener, so checked already holds the new state.
        listView.setOnItemClickListener((adapterView, view, position, l) -> {

            SparseBooleanArray checked = listView.getCheckedItemPositions();

            switch (listAdapter.getItemType(position)) {
                // Choosing unspecified forces row 0 on, even if this click just toggled it off,
                // unchecks every author row and marks all authors deleted.
                case AuthorListAdapter.ROW_TYPE_UNSPECIFIED:
                    listView.setItemChecked(0, true);
                    int max = listAdapter.getCount();
                    for (int i = 1; i < max; i++) {
                        listView.setItemChecked(i, false);
                    }
                    checkClear();
                    break;
                case AuthorListAdapter.ROW_TYPE_AUTHOR:
                    // The new toggle state is copied into the flag: checked means selected, so
                    // deleted becomes false.
                    boolean isChecked = checked.get(position, false);
                    MergeMyAuthor item = listAdapter.getItem(position);
                    if (isChecked) {
                        item.deleted = false;
                    } else {
                        item.deleted = true;
                    }
                    // Row 0 is derived from the flags. For example, unchecking the last chosen
                    // author leaves none selected, so unspecified is checked again; checking any
                    // author clears it.
                    listView.setItemChecked(0, !isSelectedAuthor());
                    break;
                default:
                    break;

            }
            // Redraws the rows so each check image matches the updated positions.
            listAdapter.notifyDataSetChanged();

        });

        // The initial checks mirror the flags. With none selected only row 0 is checked; otherwise
        // an author's row is its index plus one, hence the increment before use.
        if (!isSelectedAuthor()) {
            listView.setItemChecked(0, true);
        } else {
            listView.setItemChecked(0, false);
            int index = 0;
            for (MergeMyAuthor author : mergeAuthorList) {
                index++;
                if (!author.deleted) {
                    listView.setItemChecked(index, true);
                } else {
                    listView.setItemChecked(index, false);
                }
            }
        }

        authorCounts = new ArrayList<>();

        // Counts are fetched on the IO scheduler and delivered on the main thread, where they are
        // appended and the list redrawn; on error the rows keep showing names only.
        subscriptions.add(authorRepository.getMergeMyAuthorBookCounts(mergeAuthorList)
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
        for (MergeMyAuthor author : mergeAuthorList) {
            author.deleted = true;
        }
    }

    /**
     * True as soon as one author has deleted false; an empty list gives false.
     */
    private boolean isSelectedAuthor() {
        for (MergeMyAuthor author : mergeAuthorList) {
            if (!author.deleted) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result Intent carries no extras: the list goes back only through DataHolder, as a new
     * ArrayList holding the same author objects.
     */
    protected void buttonDecisionAction() {
        Intent intent = new Intent();
        DataHolder.getInstance().setData("mergeMyAuthorList", new ArrayList<>(mergeAuthorList));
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
            return mergeAuthorList.size() + 1;
        }

        @Override
        public MergeMyAuthor getItem(int position) {
            switch (getItemType(position)) {
                case ROW_TYPE_AUTHOR:
                    return mergeAuthorList.get(position - 1);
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

            // Rows are recycled: a new view is inflated only when none is passed in, and its child
            // views are cached in the tag.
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
                    MergeMyAuthor item = getItem(position);
                    int countPosition = position - 1;
                    // Counts may not have arrived yet. For example, with three authors and an
                    // empty counts list, row 2 gives countPosition 1, which is not below size 0,
                    // so only the name shows.
                    if (authorCounts != null && countPosition < authorCounts.size()) {
                        int count = authorCounts.get(countPosition);
                        holder.text.setText(String.format(formatNameWithCount, item.mergeName, count));
                    } else {
                        holder.text.setText(item.mergeName);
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
