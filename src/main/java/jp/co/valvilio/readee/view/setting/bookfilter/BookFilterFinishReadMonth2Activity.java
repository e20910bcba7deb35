/*
 * Lets the user set an include, exclude or unset condition on each month of one finish-read year,
 * plus a whole-year row, and returns the edited condition map to the caller. The caller opens it
 * with start, passing the condition bean, the year, a bookshelf and an optional series cover book
 * as intent extras, which onCreate reads back. onCreate builds a 13-row list and counts finished
 * books per month off the main thread, either for the shelf tree or for the series. Each row's
 * spinner reports changes through a SpinnerListener, which adds or replaces entries in the bean's
 * map keyed by year times 300000000 plus month. On decision, a whole-year entry is expanded into
 * twelve month entries before the bean and year are returned as the result.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MonthAndPosition;
import jp.co.valvilio.readee.data.entity.YearAndMonth;
import jp.co.valvilio.readee.data.entity.YearAndPosition;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemDataAndFinishReadYearAndMonthItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadMonth2Binding;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The month list, the count list and the condition bean are shared by the load in onCreate, the
 * row listener and MonthListAdapter; the load result is observed on the main thread, so all three
 * are touched there.
 */
public class BookFilterFinishReadMonth2Activity extends BookFilterBaseActivity {
    private ActivityBookFilterFinishReadMonth2Binding binding;
    @Inject
    BookFilterRepository bookFilterRepository;
    /**
     * Month numbers 1 to 12 once loading finishes; while empty, the adapter reports no rows.
     */
    private ArrayList<Integer> finishReadMonthList;
    /**
     * Finished-book counts parallel to finishReadMonthList, so index i holds the count for month
     * i+1.
     */
    private ArrayList<Integer> finishReadMonthCounts;
    /**
     * Year whose months are shown, taken from the intent, or 0 if the extra is absent.
     */
    private int selectedYear;
    /**
     * Months of selectedYear that already have an entry in the bean when the screen opens; it is
     * only filled and logged here.
     */
    private ArrayList<Integer> selectedMonth;
    private MonthListAdapter adapter;
    protected ListView listView;
    /**
     * Condition map edited in place and returned by buttonDecisionAction; the listener,
     * addYearRoundData and getView all reach it through getSelectedFinishReadYearAndMonthList,
     * keyed by a long item id.
     */
    private FinishReadYearAndMonthBean finishReadYearAndMonthBean;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    private BookShelf bookShelf;
    @Inject
    BookCountRepository bookCountRepository;
    /**
     * When non-null, counts are series counts for the single given shelf instead of counts across
     * the shelf and its descendants.
     */
    private Book seriesCoverBook;
    private boolean isCreate = true;

    /**
     * Opens this screen for a result with request code 9; the extra keys must match those read in
     * onCreate, and the year and bean keys are also the ones buttonDecisionAction returns.
     */
    public static void start(BookFilterBaseActivity activity, FinishReadYearAndMonthBean bean, int year, BookShelf bookShelf, Book seriesCoverBook) {
        Intent intent = new Intent(activity, BookFilterFinishReadMonth2Activity.class);
        intent.putExtra("finishReadYearAndMonthYEAR", year);
        intent.putExtra("finishReadYearAndMonth", bean);
        intent.putExtra("bookSelectShelf", bookShelf);
        intent.putExtra("seriesDisplayCoverBook", seriesCoverBook);

        Log.e("finishReadYear", "selectedYear333 : " + year);

        activity.startActivityForResult(intent, 9);
        activity.addStartAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_finish_read_month2);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        isCreate = true;

        binding.toolbar.toolbarTitle.setText(R.string.finish_read_year_month);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        finishReadYearAndMonthBean = (FinishReadYearAndMonthBean)intent.getSerializableExtra("finishReadYearAndMonth");
        selectedYear = intent.getIntExtra("finishReadYearAndMonthYEAR", 0);

        bookShelf = (BookShelf)intent.getSerializableExtra("bookSelectShelf");
        seriesCoverBook = (Book)intent.getSerializableExtra("seriesDisplayCoverBook");

        // Collects the months of the chosen year that already have an entry; entries without a
        // month part are skipped.
        if(finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0) {
            selectedMonth = new ArrayList<>();

            for (long yearAndMonthAndPosition: finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {

                if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getYearAndPosition().getYear() == selectedYear &&
                    finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition) != null &&
                    finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition() != null){
                    selectedMonth.add(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition().getMonth());
                }
            }
        } else {
            // With no bean or an empty map the list simply stays empty.
            selectedMonth = new ArrayList<>();
        }

        Log.e("finishReadYear", "selectedYear1 : " + selectedYear);
        Log.e("finishReadYear", "selectedMonth1 : " + selectedMonth);

        listView = binding.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Called by a row's spinner with the chosen condition and the row position; it turns the
        // row into a month number and updates the bean's entry for this year and month.
        this.adapter = new MonthListAdapter(this, new SpinnerListener() {
            @Override
            public void onclick(ItemCondition itemCondition, int position) {
                int selectedMonth = 0;

                // Row 0 is the whole year, stored as month 99
                if (position == 0) {
                    // addYearRoundData later expands an entry with this month value into all
                    // twelve months.
                    selectedMonth = (99);
                } else {
                    // Rows 1 to 12 are offset by one because row 0 is the year row, so row 5 reads
                    // index 4, which is month 5.
                    selectedMonth = finishReadMonthList.get(position - 1);
                }

                Log.e("finishReadYear", "selectedMonthselectedMonth11111  : " + selectedMonth);
                Log.e("finishReadYear", "selectedMonthselectedMonth position  : " + position);



                // One YearAndMonth object is reused for every match, so after the loop it holds
                // the values of the last match only.
                YearAndMonth selectedYearAndMonth = new YearAndMonth();
                ArrayList<Long> itemIdList = new ArrayList<>();
                ArrayList<YearAndMonth> seachIdList = new ArrayList<>();
                // Gathers the key of every entry for this year and month, whatever key it was
                // stored under, and rebuilds a YearAndMonth from it with year position 0 and the
                // stored month position.
                for (long yearAndMonthAndPosition: finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {

                    if (selectedYear == finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getYearAndPosition().getYear() &&
                        finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition() != null &&
                        selectedMonth == finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition().getMonth()){
                        int savedYear = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getYearAndPosition().getYear();
                        int savedMonth = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition().getMonth();
                        itemIdList.add(yearAndMonthAndPosition);
                        YearAndPosition yearAndPosition = new YearAndPosition();
                        yearAndPosition.setYear(savedYear);
                        yearAndPosition.setPosition(0);
                        MonthAndPosition monthAndPosition = new MonthAndPosition();
                        monthAndPosition.setMonth(savedMonth);
                        monthAndPosition.setPosition(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(yearAndMonthAndPosition).getYearAndMonth().getMonthAndPosition().getPosition());
                        selectedYearAndMonth.setYearAndPosition(yearAndPosition);
                        selectedYearAndMonth.setMonthAndPosition(monthAndPosition);
                        seachIdList.add(selectedYearAndMonth);
                    }
                }

                // Key scheme: year * 300000000 + month, so 2023 and month 5 give 606900000005, and
                // the year row gives 606900000099. With no matching entry, a new one is stored
                // with month position 0.
                if (itemIdList.size() == 0) {
                    createMonthData(((long)selectedYear) * 300000000L + selectedMonth, selectedMonth, 0, itemCondition);
                } else if (1 == itemIdList.size()) {
                    for (long itemId : itemIdList) {

                        // With one match, an entry under the expected key is removed and stored
                        // again with the new condition, keeping its month position; a match under
                        // another key stays in the map and a new entry is added under the expected
                        // key.
                        if (itemId == ((long)selectedYear) * 300000000L + selectedMonth) {
                            finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(itemId);
                            setupFinishReadStatus(itemCondition, ((long)selectedYear) * 300000000L + selectedMonth, selectedYearAndMonth);
                        } else {
                            createMonthData(((long)selectedYear) * 300000000L + selectedMonth, selectedMonth, 0, itemCondition);
                        }
                    }
                } else {
                    // With several matches, only the one under the expected key is removed and
                    // recreated with month position 0; the others remain.
                    for (long itemId : itemIdList) {

                        if (itemId == ((long)selectedYear) * 300000000L + selectedMonth) {
                            finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(itemId);
                            createMonthData(((long)selectedYear) * 300000000L + selectedMonth, selectedMonth, 0, itemCondition);
                        }
                    }
                }
            }
        });
        listView.setAdapter(this.adapter);

        // Created after the adapter is attached; getCount treats the empty list as zero rows until
        // the load below fills it.
        finishReadMonthList = new ArrayList<>();
        finishReadMonthCounts = new ArrayList<>();

        ArrayList<Integer> monthList = new ArrayList<>();
        ArrayList<Integer> monthCountList = new ArrayList<>();

        // The load runs on an io thread and its result is observed on the main thread, where the
        // fields and adapter are updated. The returned month map is not read: the twelve months
        // are always listed.
        subscriptions.add(bookFilterRepository.getFinishReadMonthList(this.selectedYear).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(finishReadMonthMapList -> {
            for (int i = 1; i <= 12; i++) {
                monthList.add(i);
            }
            finishReadMonthList.addAll(monthList);

            List<BookShelf> bookShelfList = new ArrayList<>();
            // The list starts with the chosen shelf as looked up by the repository.
            bookShelfList.add(bookShelfsRepository.findBookshelfById(bookShelf));
            List<BookShelf> allBookShelfList = new ArrayList<>();
            if (seriesCoverBook == null) {
                // Without a series, counts cover that shelf and every descendant found by
                // initShelfData, which gets a copy of the list to append to.
                allBookShelfList.addAll(initShelfData(bookShelfList, new ArrayList<>(bookShelfList)));
            } else {
                // With a series only the one shelf is used.
                allBookShelfList.addAll(bookShelfList);
            }

            for (int month : finishReadMonthList) {
                int count = 0;
                if (seriesCoverBook == null) {
                    // One count query per month, so twelve calls in total, all inside this
                    // subscriber.
                    count = bookCountRepository.getCountForFinishReadMonth(this.selectedYear, month, allBookShelfList);
                } else {
                    for (BookShelf shelf : allBookShelfList) {
                        // The list holds one shelf here, so count ends up as that shelf's series
                        // count for the month.
                        count = SeriesDisplayUtil.getBookCount(bookCountRepository.getCountForFinishReadMonthForSeries(this.selectedYear, month, shelf), seriesCoverBook);
                    }
                }
                monthCountList.add(count);
            }
            finishReadMonthCounts.addAll(monthCountList);
            // Redraws the rows so the month counts and the year total appear.
            this.adapter.notifyDataSetChanged();
        }, this::showError));
    }

    /**
     * Depth-first walk: for each shelf, its child shelves are appended to allBookShelfList and
     * then walked in turn, and the same list is returned. Example: A with children B and C, and B
     * with child D, called as ([A], [A]), yields [A, B, C, D].
     */
    private List<BookShelf> initShelfData(List<BookShelf> bookShelfList, List<BookShelf> allBookShelfList) {
        for (BookShelf shelfData : bookShelfList) {
            List<BookShelf> sonBookShelfList = bookShelfsRepository.findSonBookshelfList(shelfData);
            if (sonBookShelfList != null && sonBookShelfList.size() != 0) {
                allBookShelfList.addAll(sonBookShelfList);
                initShelfData(sonBookShelfList, allBookShelfList);

            }
        }
        return allBookShelfList;

    }

    /**
     * Expands a whole-year entry first, then returns the bean and year under the same extra keys
     * that start uses.
     */
    protected void buttonDecisionAction() {
        Log.e("finishReadYear", "selectedYear3 : " + selectedYear);
        Log.e("finishReadYear", "selectedMonth 3: " + selectedMonth);
        this.addYearRoundData();

        Intent intent = new Intent();
        intent.putExtra("finishReadYearAndMonth", finishReadYearAndMonthBean);
        intent.putExtra("finishReadYearAndMonthYEAR", selectedYear);
        finishResultOK(intent);
    }

    /**
     * If the bean holds a whole-year entry for selectedYear (key year*300000000+99, month 99), its
     * condition is copied to twelve month entries under keys year*1000+month; 2023 gives keys
     * 2023001 to 2023012. Entries already under those keys are removed first, and the whole-year
     * entry itself stays.
     */
    protected void addYearRoundData() {
        // The long literal makes the product long, so it does not overflow int.
        long itemId = selectedYear * 300000000L + 99L;
        if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId) != null &&
            selectedYear == finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getYearAndPosition().getYear() &&
            99 == finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getMonthAndPosition().getMonth()) {
            ItemCondition itemCondition = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getFinishReadYearAndMonthItemCondition();

            for (int i = 1; i < 13; i++) {
                finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(selectedYear * 1000L + i);
                // Month position 99 marks these as derived from the year row; getView restores
                // spinners only from entries with position 0, so these do not change any row's
                // display.
                createMonthData(selectedYear * 1000L + i, i, 99, itemCondition);
            }
        }
    }

    /**
     * Builds a YearAndMonth for selectedYear, with year position always 0 and the given month and
     * month position, and stores it under itemId.
     */
    protected void createMonthData(long itemId, Integer selectedMonth, Integer yearOrMonthPosition, ItemCondition itemCondition) {
        YearAndMonth selectedYearAndMonth = new YearAndMonth();

        YearAndPosition yearAndPosition = new YearAndPosition();
        yearAndPosition.setYear(this.selectedYear);
        yearAndPosition.setPosition(0);

        MonthAndPosition monthAndPosition = new MonthAndPosition();
        monthAndPosition.setMonth(selectedMonth);
        monthAndPosition.setPosition(yearOrMonthPosition);

        selectedYearAndMonth.setYearAndPosition(yearAndPosition);
        selectedYearAndMonth.setMonthAndPosition(monthAndPosition);

        setupFinishReadStatus(itemCondition, itemId, selectedYearAndMonth);
    }

    /**
     * Maps the condition to one of three constants by its name; any other name, null included,
     * falls through to NOT_SETTING.
     */
    protected void setupFinishReadStatus(ItemCondition itemCondition, long itemId, YearAndMonth selectedYearAndMonth) {
        if ("INCLUDE".equals(itemCondition.getName())) {
            finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(itemId, selectedYearAndMonth, ItemCondition.INCLUDE);
        } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
            finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(itemId, selectedYearAndMonth, ItemCondition.NOT_INCLUDE);
        } else {
            finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(itemId, selectedYearAndMonth, ItemCondition.NOT_SETTING);
        }
    }

    /**
     * Sum of all loaded month counts, shown in the year row; it is 0 before the load finishes.
     */
    protected Integer sumOfTheTotalNumberOfBooks() {
        int sum = 0;
        for (int finishReadMonthCount : finishReadMonthCounts) {
            sum += finishReadMonthCount;
        }

        return sum;
    }

    /**
     * Adapter over 13 rows: row 0 for the whole year and rows 1 to 12 for the months, each with a
     * text label and a condition spinner.
     */
    private class MonthListAdapter extends BaseAdapter {
        private String formatMonthWithCount;
        private LayoutInflater layoutInflater;
        private SpinnerListener spinnerListener;

        public MonthListAdapter(Context context, SpinnerListener spinnerListener) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.formatMonthWithCount = context.getResources().getString(R.string.format_month_with_count);
            this.spinnerListener = spinnerListener;
        }

        @Override
        public int getCount() {
            Log.e("finishReadYear", "getCount : " + CollectionUtil.isNullOrEmpty(finishReadMonthList));
            // Reports no rows until the month list is filled, so nothing shows before the load
            // finishes.
            if (CollectionUtil.isNullOrEmpty(finishReadMonthList)) return 0;

            Log.e("finishReadYear", "getCount : " + finishReadMonthList.size());
            // One more for the year row, so 12 months give 13 rows.
            return finishReadMonthList.size() + 1;
        }

        @Override
        public Integer getItem(int position) {
            // Returns 99 for the year row, otherwise the month at position - 1.
            if (CollectionUtil.isNullOrEmpty(finishReadMonthList)) return 0;
            if (position == 0) return 99;

            return finishReadMonthList.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // Recycled rows reuse the views already held in their tag.
            if (convertView == null) {
                convertView = this.layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                viewHolder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final int month = this.getItem(position);
            long count = 0;
            if (position != 0) {
                // The bound check shows 0 for a row whose count is not in the list, instead of
                // throwing.
                if (position - 1 < finishReadMonthCounts.size()) {
                    count = finishReadMonthCounts.get(position - 1);
                }
            }
            Log.e("finishReadYear", "getView month: " + month);
            Log.e("finishReadYear", "getView count: " + count);

            if (position == 0) {
                // The year row shows selectedYear and the total of all month counts through
                // annual_message.
                viewHolder.text.setText(String.format(getString(R.string.annual_message), selectedYear, sumOfTheTotalNumberOfBooks()));
            } else {
                viewHolder.text.setText(String.format(formatMonthWithCount, month, count));
            }

            // A new choice adapter is set on every bind, and the spinner is reset to index 0
            // before the bean's condition is applied.
            String[] filterConditions = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(BookFilterFinishReadMonth2Activity.this, android.R.layout.simple_spinner_item, filterConditions);
            adapter.setDropDownViewResource(R.layout.spinner_layout);

            viewHolder.spinner.setAdapter(adapter);
            viewHolder.spinner.setSelection(0, true);
            // After layout, the text of the spinner's shown item is set to size 14.
            viewHolder.spinner.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            TextView selectedText = (TextView)viewHolder.spinner.getSelectedView();
                            selectedText.setTextSize(14);
                        }
                    });

            // Restores the spinner from the bean: only an entry for this year and this row's month
            // with month position 0 selects index 1 for INCLUDE or 2 for NOT_INCLUDE; any other
            // condition selects 0.
            if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0) {

                for (long itemId : finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {
                    // This local shadows the field, so the field is read below through the outer
                    // class reference.
                    int selectedYear = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getYearAndPosition().getYear();

                    if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getMonthAndPosition() != null) {
                        int savedMonth = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getMonthAndPosition().getMonth();
                        int position1 = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getYearAndMonth().getMonthAndPosition().getPosition();

                        ItemCondition itemCondition = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(itemId).getFinishReadYearAndMonthItemCondition();

                        if ((BookFilterFinishReadMonth2Activity.this).selectedYear == selectedYear && savedMonth == month && position1 == 0) {
                            switch (itemCondition) {
                                case INCLUDE:
                                    Log.e("TagFilterConditionlBean", "INCLUDE");
                                    viewHolder.spinner.setSelection(1);
                                    break;
                                case NOT_INCLUDE:
                                    Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                    viewHolder.spinner.setSelection(2);
                                    break;
                                case NOT_SETTING:
                                    Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                    viewHolder.spinner.setSelection(0);
                                    break;
                                default:
                                    Log.e("TagFilterConditionlBean", "default");
                                    viewHolder.spinner.setSelection(0);
                                    break;
                            }
                        }
                    }
                }
            }

            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The third argument is the index chosen in the spinner; the text at that index is
                // compared with entries 1 and 2 of filterCondition to decide INCLUDE or
                // NOT_INCLUDE, and anything else means NOT_SETTING.
                @Override
                public void onItemSelected(AdapterView<?> parent, View container, int selectedMonth, long id) {
                    TextView monthText = (TextView) container;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] filterCondition = getResources().getStringArray(R.array.filterCondition);
                    if (filterCondition[1].equals(filterCondition[selectedMonth])) {

                        // Include and exclude choices are shown in red; the unset choice leaves
                        // the text color unchanged.
                        monthText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        // Passes the position captured for this bind, which the listener maps to a
                        // month.
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filterCondition[2].equals(filterCondition[selectedMonth])) {

                        monthText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {

                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            return convertView;
        }

        /**
         * Holds a row's text and spinner in the row's tag, so recycled rows skip findViewById.
         */
        private class ViewHolder {
            Spinner spinner;
            TextView text;
        }
    }
}
