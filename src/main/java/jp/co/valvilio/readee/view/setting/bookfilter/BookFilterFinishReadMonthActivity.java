/*
 * Lets the user pick one month of a given year for the finish-date book filter and hands that
 * choice back to the calling filter screen. start launches this screen for a result, putting the
 * year and any current month in the intent. onCreate loads the year's month list from
 * bookFilterRepository off the main thread, then fetches a count for each month, filling two
 * parallel lists that MonthListAdapter reads to draw its rows. Tapping a row, or pressing the
 * decision button, returns an intent carrying the year and the chosen month.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadMonthBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFilterFinishReadMonthActivity extends BookFilterBaseActivity {

    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookCountRepository bookCountRepository;
    /**
     * finishReadMonthList and finishReadMonthCounts are parallel lists. Index i of the counts
     * holds the count for the month at index i of the list, because counts are appended in list
     * order.
     */
    private ArrayList<Integer> finishReadMonthList;
    private ArrayList<Integer> finishReadMonthCounts;

    /**
     * 0 in either field means no value came in the intent. A month of 0 leaves no row preselected.
     */
    private int selectedYear;
    private int selectedMonth;

    protected ListView listView;
    private ActivityBookFilterFinishReadMonthBinding binding;


    public static void start(final BookFilterBaseActivity activity, int year, int month) {
        Intent intent = new Intent(activity, BookFilterFinishReadMonthActivity.class);
        intent.putExtra("finishReadYear", year);
        intent.putExtra("finishReadMonth", month);
        // The result comes back to the caller's onActivityResult under request code 9, with the
        // year and month under the same extra keys used here.
        activity.startActivityForResult(intent, 9);
        activity.addStartAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
            .setContentView(this, R.layout.activity_book_filter_finish_read_month);
        // Injection must happen before the repositories and subscriptions are used below. The
        // content view is set first, so the binding already exists at this point.
        getComponent().inject(this);
        binding.toolbar.toolbarTitle.setText(R.string.finish_read_year_month);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);
        Intent intent = getIntent();
        selectedYear = intent.getIntExtra("finishReadYear", 0);
        selectedMonth = intent.getIntExtra("finishReadMonth", 0);
        Log.e("finishReadYear", "selectedYear1 : " + selectedYear);
        Log.e("finishReadYear", "selectedMonth1 : " + selectedMonth);

        listView = binding.listView;
        // Single choice mode lets the ListView track one checked position, which getView reads to
        // show or hide the check mark.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final MonthListAdapter adapter = new MonthListAdapter(this);
        listView.setAdapter(adapter);
        // A tap records the month and closes the screen at once, returning the same extras as
        // buttonDecisionAction.
        listView.setOnItemClickListener(((parent, view, position, id) -> {
            listView.setItemChecked(position, true);
            selectedMonth = adapter.getItem(position);
            adapter.notifyDataSetChanged();
            Intent intentR = new Intent();
            intentR.putExtra("finishReadYear", selectedYear);
            intentR.putExtra("finishReadMonth", selectedMonth);
            finishResultOK(intentR);

        }));
        // The lists are created after the adapter is attached, which is why the adapter's getCount
        // and getItem treat a null list as empty.
        finishReadMonthList = new ArrayList<Integer>();
        finishReadMonthCounts = new ArrayList<Integer>();

        // The month list is fetched on the io scheduler and delivered on the main thread, so the
        // callback can touch the ListView directly. Adding the Subscription to subscriptions ties
        // its lifetime to that collection.
        subscriptions.add(
            bookFilterRepository.getFinishReadMonthList(selectedYear)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    list -> {
                        finishReadMonthList.addAll(list);
                        // Counts are fetched one month at a time with sync(), in list order, which
                        // keeps finishReadMonthCounts aligned with finishReadMonthList.
                        for (int month : finishReadMonthList) {
                            int count = bookCountRepository
                                .getCountForFinishReadYearMonth(selectedYear, month).sync();
                            finishReadMonthCounts.add(count);
                        }
                        // Finds the row of the month that was passed in and checks it. For months
                        // [3, 7, 11] and selectedMonth 7, the loop stops with cnt 1. A month that
                        // is not in the list leaves nothing checked.
                        if (selectedMonth > 0) {
                            int cnt = 0;
                            for (Integer month : finishReadMonthList) {
                                // selectedMonth is an int, so month is unboxed and compared by
                                // value.
                                if (month == selectedMonth) {
                                    listView.setItemChecked(cnt, true);
                                    break;
                                }
                                cnt++;
                            }
                        }
                        // Redraws once both lists are full, so every row shows its count and the
                        // check mark.
                        adapter.notifyDataSetChanged();
                    },
                    error -> {
                        showError(error);
                    }
                ));
    }

    /**
     * Returns whatever month is current: the one passed in, the last one tapped, or 0 if neither
     * exists.
     */
    protected void buttonDecisionAction() {
        Log.e("finishReadYear", "selectedYear3 : " + selectedYear);
        Log.e("finishReadYear", "selectedMonth 3: " + selectedMonth);

        Intent intentR = new Intent();
        intentR.putExtra("finishReadYear", selectedYear);
        intentR.putExtra("finishReadMonth", selectedMonth);
        finishResultOK(intentR);
    }

    /**
     * Reads the activity's lists and listView directly instead of holding its own copy of the
     * data.
     */
    private class MonthListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String formatMonthWithCount;
        public MonthListAdapter(Context context) {
          layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          // The format string is read once here and reused for every row.
          formatMonthWithCount = context.getResources().getString(R.string.format_month_with_count);
        }

        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(finishReadMonthList))
                return 0;
            else
                return finishReadMonthList.size();
        }

        /**
         * Returns 0 for a null or empty list. Otherwise the caller must pass a position within the
         * list's size.
         */
        public Integer getItem(int position) {
            if (CollectionUtil.isNullOrEmpty(finishReadMonthList))
                return 0;
            else
                return finishReadMonthList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated, and its views cached in a ViewHolder, only
            // when no view is available to reuse.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Integer item = getItem(position);
            long count = 0;
            // Guards against a counts list shorter than the months list; in that case the row
            // shows a count of 0.
            if (position < finishReadMonthCounts.size()) {
                count = finishReadMonthCounts.get(position);
            }
            // update the item view
            holder.text.setText(String.format(formatMonthWithCount, item, count));
            // Only the checked position shows the check mark. Rows are redrawn on
            // notifyDataSetChanged, so the mark follows the latest selection.
            if(listView.getCheckedItemPosition() == position) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }
    }
}
