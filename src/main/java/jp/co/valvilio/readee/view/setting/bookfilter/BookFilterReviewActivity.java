/*
 * Shows a screen for choosing one of three review filters (unspecified, has review, has no
 * review), with counts for the last two, and hands the choice back to the caller. onCreate reads
 * the current condition and an optional shelf from the launching Intent, then attaches a fixed
 * three-row adapter. It subscribes to the review count, doing the work on an IO thread and storing
 * both counts on the main thread before redrawing. Tapping a row stores the choice in
 * selectedCondition, which the adapter reads to place the check mark, and shortly afterwards
 * finishes with that choice in the "reviewCondition" extra.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterReviewBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookFilterReviewActivity extends BookFilterBaseActivity {
    @Inject
    BookRepository bookRepository;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    /**
     * Set from the "bookSelect" extra in onCreate, or null when the launching Intent has no such
     * extra.
     */
    private BookShelf bookShelf;

    protected ListView listView;
    private ActivityBookFilterReviewBinding binding;
    /**
     * The condition whose row shows the check mark. getView calls equals on it for every row, so
     * the launching Intent is expected to carry a non-null "reviewCondition".
     */
    private Condition selectedCondition;

    /**
     * Both counts stay 0 until the count subscription delivers, so rows 1 and 2 first show a count
     * of 0.
     */
    private long hasReviewCount;
    private long notHasReviewCount;

    /**
     * Appends every descendant of the given shelves to list and returns that same list. For each
     * shelf it adds the direct children, then recurses into them. For example, if A has children B
     * and C and B has child D, calling it with [A] yields [B, C, D]. A null or empty child list
     * ends that branch.
     */
    private List<BookShelf> initShelfData(List<BookShelf> shelflist, List<BookShelf> list) {
        for (jp.co.valvilio.readee.data.model.BookShelf bookShelf : shelflist) {
            List<BookShelf> shelf2 = bookShelfsRepository.findSonBookshelfList(bookShelf);
            if (shelf2 != null && shelf2.size() != 0) {
                list.addAll(shelf2);
                initShelfData(shelf2, list);
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_review);

        // Injection fills the repository fields, so it must run before the count subscription
        // below uses bookCountRepository.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.write_review);
        binding.toolbar.buttonBack.setOnClickListener(v -> this.buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        selectedCondition = (Condition) intent.getSerializableExtra("reviewCondition");
        ReviewListAdapter adapter = new ReviewListAdapter(this);
        Object data = intent.getSerializableExtra("bookSelect");
        if (data == null) {
            bookShelf = null;
        } else {
            bookShelf = (BookShelf) data;
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        listView = binding.listView;
        listView.setAdapter(adapter);
        // A tap records the chosen condition and redraws the list so the check mark moves before
        // the result is sent.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedCondition = adapter.getItem(position);
            adapter.notifyDataSetChanged();

            // The 100 ms delay leaves time for the moved check mark to be drawn before
            // finishResultOK closes the screen.
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(() -> {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("reviewCondition", selectedCondition);
                finishResultOK(resultIntent);
            }, 100);
        });

        // The has-review count is queried on the IO scheduler and delivered on the main thread,
        // where the fields read by getView are written. The subscription is added to
        // subscriptions, and failures go to showError.
        subscriptions.add(bookCountRepository.getCountForHasReview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reviews -> {
                    Timber.e("reviews" + reviews);
                    // The total is fetched synchronously in the callback. "Not has" is derived by
                    // subtraction: with 10 books in total and 4 reviewed, rows show 4 and 6.
                    long all = bookCountRepository.getCountForAll().sync();
                    hasReviewCount = reviews;
                    notHasReviewCount = all - hasReviewCount;
                    adapter.notifyDataSetChanged();
                }, this::showError));
    }

    /**
     * Adapter for the fixed three-row list. Row positions map to conditions as 0 UNSPECIFIED, 1
     * HAS and 2 NOT_HAS, and getView keeps the same order.
     */
    private class ReviewListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String hasReviewString;
        private String notHasReviewString;
        private String formatString;

        public ReviewListAdapter(Context context) {
            // All labels and the format string are read once here, so each getView call only
            // formats text.
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();
            unspecifiedString = resources.getString(R.string.message_unspecified);
            hasReviewString = resources.getString(R.string.message_has_review);
            notHasReviewString = resources.getString(R.string.message_not_has_review);
            formatString = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
            // Always three rows, matching the three positions handled in getItem and getView.
            return 3;
        }

        @Override
        public Condition getItem(int position) {
            switch (position) {
                case 0:
                    return Condition.UNSPECIFIED;
                case 1:
                    return Condition.HAS;
                case 2:
                    return Condition.NOT_HAS;
                default:
                    // Positions outside 0 to 2 give null. The list never asks for them because
                    // getCount is 3.
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a new
            // row is inflated.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.check = convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            switch (position) {
                case 0:
                    holder.text.setText(unspecifiedString);
                    if (selectedCondition.equals(Condition.UNSPECIFIED)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // formatString receives the label and the stored count, which is 0 until the
                    // count subscription has set it.
                    holder.text.setText(String.format(formatString, hasReviewString, hasReviewCount));
                    if (selectedCondition.equals(Condition.HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    holder.text.setText(String.format(formatString, notHasReviewString, notHasReviewCount));
                    if (selectedCondition.equals(Condition.NOT_HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
            }

            // Every row sets both the text and the check visibility, so a recycled view never
            // keeps state from its previous position.
            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
