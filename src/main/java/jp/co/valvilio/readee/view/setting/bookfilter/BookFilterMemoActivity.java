/*
 * Lets the user pick a memo filter (unspecified, has memo, or has no memo) from a three-row list
 * and hands the choice back to the calling screen. onCreate reads the current Condition and a
 * shelf from the intent, attaches MemoListAdapter to the ListView, and starts a count query. That
 * query's result fills the shared hasMemoCount and notHasMemoCount fields and then redraws the
 * list. The adapter reads those counts and selectedCondition on every getView call, so any change
 * to them has to be followed by notifyDataSetChanged. A row tap stores the new condition, redraws
 * the check mark, then returns the condition under the memoCondition key.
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
import jp.co.valvilio.readee.databinding.ActivityBookFilterMemoBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterMemoActivity extends BookFilterBaseActivity {

    private ActivityBookFilterMemoBinding binding;
    protected ListView listView;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookCountRepository bookCountRepository;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    /**
     * Both counts stay 0 until the count subscription in onCreate delivers, so rows 1 and 2 first
     * show a count of 0.
     */
    private long hasMemoCount;
    private long notHasMemoCount;

    /**
     * Starts as the memoCondition extra and is dereferenced by getView for every row, so the
     * caller has to supply a non-null Condition.
     */
    private Condition selectedCondition;

    private BookShelf bookShelf;

    /**
     * Appends every descendant of the given shelves to bookShelfList1, depth-first, and returns
     * that same list; each level's children are added before their own children are searched. For
     * a shelf A with children B and C, where B has child D, the result is [B, C, D]; the starting
     * shelves themselves are not added.
     */
    private List<BookShelf> initShelfData(List<BookShelf> bookShelfList, List<BookShelf> bookShelfList1) {
        for (BookShelf bookShelf : bookShelfList) {
            List<BookShelf> son = bookShelfsRepository.findSonBookshelfList(bookShelf);
            if (son != null && son.size() != 0) {
                bookShelfList1.addAll(son);
                initShelfData(son, bookShelfList1);
            }
        }
        return bookShelfList1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_memo);
        // Injection has to run before the count query below reads bookCountRepository.
        getComponent().inject(this);

        binding.toolbar.toolbarTitle.setText(R.string.memo);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        selectedCondition = (Condition) intent.getSerializableExtra("memoCondition");

        final MemoListAdapter adapter = new MemoListAdapter(this);

        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        listView = binding.listView;
        listView.setAdapter(adapter);
        // The tap updates the check mark at once and waits 100 ms on the main looper before
        // finishing, so the new check is drawn before the screen closes; the delayed task reads
        // selectedCondition when it runs.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedCondition = adapter.getItem(position);
            adapter.notifyDataSetChanged();

            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(() -> {
                Intent intent1 = new Intent();
                intent1.putExtra("memoCondition", selectedCondition);
                finishResultOK(intent1);
            }, 100);
        });

        // The has-memo count is fetched on the io scheduler and delivered on the main thread; the
        // total is then read synchronously in the callback and the difference gives the no-memo
        // count, e.g. a total of 10 with 3 having memos gives 7. Errors go to showError, and the
        // subscription is kept in subscriptions with the activity's other subscriptions.
        subscriptions.add(bookCountRepository.getCountForHasMemo()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    long total = bookCountRepository.getCountForAll().sync().intValue();
                    hasMemoCount = count.intValue();
                    notHasMemoCount = total - hasMemoCount;
                    adapter.notifyDataSetChanged();
                }, this::showError));
    }

    /**
     * Fixed three-row adapter whose positions 0, 1 and 2 map to UNSPECIFIED, HAS and NOT_HAS;
     * getItem and getView have to keep that same mapping.
     */
    private class MemoListAdapter extends BaseAdapter {

        private String unspecifiedString;
        private String hasMemoString;
        private String notHasMemoString;
        private String formatString;

        private LayoutInflater layoutInflater;

        /**
         * Resolves the row labels and the count format once, so getView does no resource lookups.
         */
        public MemoListAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = context.getResources();
            unspecifiedString = resources.getString(R.string.message_unspecified);
            hasMemoString = resources.getString(R.string.message_has_memo);
            notHasMemoString = resources.getString(R.string.message_not_has_memo);
            formatString = resources.getString(R.string.format_name_with_count);
        }

        @Override
        public int getCount() {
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
            }
            // Only reached for positions outside 0 to 2, which the list does not request since
            // getCount is 3.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
            // only when convertView is null, otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every branch sets both the text and the check visibility, because a recycled row may
            // still show another row's check.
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
                    // formatString is filled with the label and the current count, so this text is
                    // only as fresh as the last notifyDataSetChanged.
                    holder.text.setText(String.format(formatString, hasMemoString, hasMemoCount));
                    if (selectedCondition.equals(Condition.HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    holder.text.setText(String.format(formatString, notHasMemoString, notHasMemoCount));
                    if (selectedCondition.equals(Condition.NOT_HAS)) {
                        holder.check.setVisibility(View.VISIBLE);
                    } else {
                        holder.check.setVisibility(View.GONE);
                    }
                    break;
            }

            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
