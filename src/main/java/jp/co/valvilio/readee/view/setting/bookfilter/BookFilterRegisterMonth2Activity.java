/*
 * For one chosen year, the user marks the whole year and each registration month as included,
 * excluded or not set in a book filter, and the edited selections go back to the caller. start
 * passes the year, the shared RegisterYearAndMonthBean and a shelf. onCreate reads these, wires
 * the toolbar, and loads per-month book counts across that shelf and all its descendant shelves.
 * MonthListAdapter shows one annual row and then the month rows, each with a condition spinner
 * restored from the bean. Spinner choices go through the SpinnerListener built in onCreate, which
 * adds or re-adds bean entries keyed by month + year * 300000000, and the decision button returns
 * the bean.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MonthAndPosition;
import jp.co.valvilio.readee.data.entity.YearAndMonth;
import jp.co.valvilio.readee.data.entity.YearAndPosition;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadMonth2Binding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on BookFilterBaseActivity for getComponent, subscriptions, showError, finishResultOK,
 * buttonBackAction and addStartAnimation, all used here without being defined in this class.
 */
public class BookFilterRegisterMonth2Activity extends BookFilterBaseActivity {
    protected ListView listView;
    private ActivityBookFilterFinishReadMonth2Binding binding;
    private MonthListAdapter adapter;
    /**
     * Months of selectedYear that already have a bean entry with a month part when the screen
     * opens, gathered in onCreate.
     */
    private ArrayList<Integer> selectedMonth;
    @Inject
    BookCountRepository bookCountRepository;
    @Inject
    BookFilterRepository bookFilterRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    private BookShelf bookShelf;
    /**
     * Month numbers behind rows 1 onward, so row n shows registerMonthList.get(n - 1). It stays
     * empty until the count query emits, and the list has no rows until then.
     */
    private ArrayList<Integer> registerMonthList;
    /**
     * Book counts kept parallel to registerMonthList by index. getView falls back to 0 for any
     * index not yet filled.
     */
    private ArrayList<Integer> registerMonthCounts;
    private int selectedYear;
    /**
     * Selections shared with the caller. The spinner listener changes it in place and
     * buttonDecisionAction sends it back.
     */
    private RegisterYearAndMonthBean registerYearAndMonthBean;

    /**
     * A method to start this Activity.
     *
     * @param activity BookFilterBaseActivity
     * @param date     RegisterYearAndMonthBean
     * @param selectedYear    int
     * @param bookShelf    BookShelf
     */
    public static void start(BookFilterBaseActivity activity, RegisterYearAndMonthBean date, int selectedYear,
        BookShelf bookShelf) {
        // The extra keys must match those read in onCreate and written in buttonDecisionAction.
        // Request code 23 lets the caller's onActivityResult recognise this screen's result.
        Intent intent = new Intent(activity, BookFilterRegisterMonth2Activity.class);
        intent.putExtra("registerYearAndMonthYear", selectedYear);
        intent.putExtra("registerYearAndMonth", date);
        intent.putExtra("bookSelectShelf", bookShelf);
        activity.startActivityForResult(intent, 23);
        activity.addStartAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_finish_read_month2);
        // Injection has to run before the repository fields are used in the subscription below.
        this.getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // Toolbar
        binding.toolbar.toolbarTitle.setText(R.string.register_year_month);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        Intent intent = getIntent();
        registerYearAndMonthBean = (RegisterYearAndMonthBean) intent.getSerializableExtra("registerYearAndMonth");
        selectedYear = intent.getIntExtra("registerYearAndMonthYear", 0);
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelectShelf");
        // A missing bean or an empty selection map leaves selectedMonth empty. Otherwise only
        // entries whose year equals selectedYear and which carry a month part add their month.
        if (registerYearAndMonthBean == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() == null
            || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() == 0) {
            selectedMonth = new ArrayList<>();
        } else {
            selectedMonth = new ArrayList<>();
            Set<Long> keys = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet();
            for (long key : keys) {
                if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear() == selectedYear) {
                    if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        selectedMonth.add(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth());
                    }
                }
            }
        }

        listView = binding.listView;
        // Single choice mode: each row's state lives in its own spinner, not in the list's checked
        // item.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Turns a spinner change on one row into a bean update. Row 0 stands for the whole year
        // and maps to month 99. Row n maps to registerMonthList.get(n - 1), and month stays 0 if
        // the row index lies past the loaded list.
        adapter = new MonthListAdapter(this, new SpinnerListener(){
            public void onclick(ItemCondition condition, int position) {
                int month = 0;
                if (position == 0) {
                    month = 99;
                } else {
                    if ((position - 1) < registerMonthList.size()) {
                        month = registerMonthList.get(position - 1);
                    }
                }
                YearAndPosition yearAndPosition;
                MonthAndPosition monthAndPosition;
                YearAndMonth yearAndMonth = new YearAndMonth();
                ArrayList<Long> registerList = new ArrayList<Long>();
                ArrayList<YearAndMonth> registerMonthAndYear = new ArrayList<YearAndMonth>();
                // Collects every existing entry for this year and month. yearAndMonth is a single
                // shared object, so when several entries match it holds the values of the last
                // one, including that entry's month position.
                for (long key : registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet()) {
                    if (selectedYear == registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear() &&
                        month == registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth()) {

                        int selectYear = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int selectMonth = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                        registerList.add(key);
                        yearAndPosition = new YearAndPosition();
                        yearAndPosition.setYear(selectYear);
                        yearAndPosition.setPosition(0);
                        monthAndPosition = new MonthAndPosition();
                        monthAndPosition.setMonth(selectMonth);
                        monthAndPosition.setPosition(registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getPosition());
                        yearAndMonth.setYearAndPosition(yearAndPosition);
                        yearAndMonth.setMonthAndPosition(monthAndPosition);
                        registerMonthAndYear.add(yearAndMonth);
                    }
                }
                // With no existing entry, a new one is created with id month + selectedYear *
                // 300000000L; the L suffix keeps the product in long. For example, year 2024 and
                // month 3 give 2024 * 300000000 + 3 = 607200000003, and the annual row (month 99)
                // gives 607200000099.
                if (registerList.size() == 0) {
                    createMonthData(month + (selectedYear * 300000000L), month, 0, condition);
                } else if (1 == registerList.size()) {
                    for (long key : registerList) {
                        if (key != month + (selectedYear * 300000000L)) {
                            createMonthData(month + (selectedYear * 300000000L), month, 0, condition);
                        } else {
                            registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().remove(key);
                            setupRegisterReadStatus(condition, month + (selectedYear * 300000000L), yearAndMonth);
                        }
                    }
                }
            }
        });
        listView.setAdapter(adapter);

        // These lists are created before the query runs because the adapter reads the fields
        // directly and they are only filled inside the subscription.
        registerMonthList = new ArrayList<>();
        registerMonthCounts = new ArrayList<>();
        ArrayList<Integer> monthList = new ArrayList<>();
        ArrayList<Integer> monthCount = new ArrayList<>();
        // Runs the register-month query on the io scheduler and handles its single result on the
        // main thread, where all row data is built before notifyDataSetChanged.
        Subscription subscription = bookFilterRepository
            .getRegisterMonthList(selectedYear)
            .asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                // The rows are the fixed months 1 to 12.
                for (int i = 1; i<=12; i++) {
                    monthList.add(i);
                }
                registerMonthList.addAll(monthList);
                List<BookShelf> parentShelfList = new ArrayList<>();
                // Starts from the stored record for the passed shelf. initShelfData then appends
                // that shelf's descendants, so counting covers the whole shelf tree.
                parentShelfList.add(bookShelvesRepository.findBookshelfById(bookShelf));
                List<BookShelf> initShelfData = new ArrayList<>();
                initShelfData.addAll(initShelfData(parentShelfList, parentShelfList));
                for (int month : registerMonthList) {
                    // 本棚の書籍とマージすると、書籍の重複も考慮にいれること
                    Set<Long> shelfSet = new HashSet<>();
                    List<Book> books = new ArrayList<>();
                    for (BookShelf shelf : initShelfData) {
                        // A book lying on several shelves in the tree counts once per month, keyed
                        // by book.id. For example, a book on the shelf and on one of its
                        // sub-shelves adds 1, not 2.
                        for (Book book : bookCountRepository.getCountForRegisterMonth(selectedYear, month, shelf)) {
                        if (!shelfSet.contains(book.id)) {
                                shelfSet.add(book.id);
                                books.add(book);
                        }
                    }
                }
                // Counts are appended in month order, so monthCount index i matches
                // registerMonthList index i.
                monthCount.add(books.size());
            }
                // Both lists are filled before the single notifyDataSetChanged, so getView sees
                // months and counts together. On error, showError handles it and no rows appear.
                registerMonthCounts.addAll(monthCount);
                adapter.notifyDataSetChanged();
            }, this::showError);
        subscriptions.add(subscription);
    }

    /**
     * For each shelf in parentShelfList, appends its child shelves to shelfList and then recurses
     * into those children, returning shelfList. onCreate passes the same list as both arguments,
     * so the loop walks a copy; appending to the list while iterating it directly would throw
     * ConcurrentModificationException. A null or empty child list ends that branch.
     */
    private List<BookShelf> initShelfData(List<BookShelf> parentShelfList, List<BookShelf> shelfList) {
        for (BookShelf parentShelf : new ArrayList<>(parentShelfList)) {
            List<BookShelf> sonShelfList = bookShelvesRepository.findSonBookshelfList(parentShelf);
            if (sonShelfList == null || sonShelfList.size() == 0) {
                continue;
            }
            shelfList.addAll(sonShelfList);
            initShelfData(sonShelfList, shelfList);
        }
        return shelfList;
    }

    /**
     * Sends back the edited bean and the year under the same keys start used, so the caller reads
     * them the same way.
     */
    protected void buttonDecisionAction(){
        Intent intent = new Intent();
        intent.putExtra("registerYearAndMonth", registerYearAndMonthBean);
        intent.putExtra("registerYearAndMonthYear", selectedYear);
        finishResultOK(intent);
    }

    /**
     * Wraps the year (position 0) and the month with the given position into a YearAndMonth and
     * hands it to setupRegisterReadStatus. The listener always passes position 0 here.
     */
    protected void createMonthData(long monthId, Integer month, Integer position, ItemCondition condition) {
        YearAndMonth yearAndMonth = new YearAndMonth();
        YearAndPosition yearAndPosition = new YearAndPosition();
        yearAndPosition.setYear(selectedYear);
        yearAndPosition.setPosition(0);
        MonthAndPosition monthAndPosition = new MonthAndPosition();
        monthAndPosition.setMonth(month);
        monthAndPosition.setPosition(position);
        yearAndMonth.setYearAndPosition(yearAndPosition);
        yearAndMonth.setMonthAndPosition(monthAndPosition);
        setupRegisterReadStatus(condition, monthId, yearAndMonth);
    }

    /**
     * Common processing：　 Set up register status
     */
    protected void setupRegisterReadStatus(ItemCondition condition, long id, YearAndMonth yearAndMonth){
        // Picks the condition by its name: INCLUDE and NOT_INCLUDE pass through, and any other
        // name is passed to the bean as NOT_SETTING.
        if ("INCLUDE".equals(condition.getName())) {
            registerYearAndMonthBean.addSelectedRegisterYearAndMonth(id, yearAndMonth, ItemCondition.INCLUDE);
        } else if ("NOT_INCLUDE".equals(condition.getName())) {
            registerYearAndMonthBean.addSelectedRegisterYearAndMonth(id, yearAndMonth, ItemCondition.NOT_INCLUDE);
        } else {
            registerYearAndMonthBean.addSelectedRegisterYearAndMonth(id, yearAndMonth, ItemCondition.NOT_SETTING);
        }
    }

    /**
     * Total shown on the annual row: the sum of the monthly counts, which is 0 before the counts
     * load.
     */
    protected Integer sumOfTheTotalNumberOfBooks() {
        Integer sumOfTheTotalNumberOfBooks = 0;
        for (int registerMonthCount : registerMonthCounts ) {
            sumOfTheTotalNumberOfBooks = sumOfTheTotalNumberOfBooks + registerMonthCount;
        }
        return sumOfTheTotalNumberOfBooks;
    }

    /**
     * Row 0 is the annual row for selectedYear, and later rows are months. It reads the activity's
     * registerMonthList, registerMonthCounts and bean directly rather than keeping copies.
     */
    private class MonthListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String formatMonthWithCount;
        private SpinnerListener spinnerListener;

        public MonthListAdapter(Context context, SpinnerListener spinnerListener) {
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.formatMonthWithCount = context.getResources().getString(R.string.format_month_with_count);
            this.spinnerListener = spinnerListener;
        }

        /**
         * One extra row for the annual entry, and no rows at all while the month list is empty.
         */
        @Override
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(registerMonthList)) {
                return 0;
            }
            return registerMonthList.size() + 1;
        }

        /**
         * Returns 99 as the month value of the annual row, the same code the listener uses, or 0
         * if the month list is not loaded.
         */
        @Override
        public Integer getItem(int position) {
            if (CollectionUtil.isNullOrEmpty(registerMonthList)) {
                return 0;
            }
            if (position == 0) {
                return 99;
            }
            return registerMonthList.get(position-1);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        /**
         * Binds the row text and rebuilds the condition spinner, restoring any stored condition
         * for this year and month. It then attaches the listener that reports changes for this
         * row.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_book_filter_row2, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = view.findViewById(R.id.text);
                viewHolder.spinner = view.findViewById(R.id.spinner);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)view.getTag();
            }
            // For row 0 this is 99, which the bean-matching loop below compares against stored
            // months.
            int month = getItem(position);
            if (position == 0) {
                // The annual row shows the year and the sum of all monthly counts.
                viewHolder.text.setText(String.format(BookFilterRegisterMonth2Activity.this.getString(R.string.annual_message), selectedYear, sumOfTheTotalNumberOfBooks()));
            } else {
                long registerCount = 0;
                // Guards against binding before the counts arrive, showing 0 instead of reading
                // past the list.
                if ((position - 1) < registerMonthCounts.size()) {
                    registerCount = registerMonthCounts.get(position-1);
                }
                viewHolder.text.setText(String.format(formatMonthWithCount, month, registerCount));
            }

            // The spinner adapter is rebuilt on every bind. Both the restore switch and the
            // selection listener depend on the array order: index 0 not set, 1 include, 2 exclude.
            String[] filterCondition = getResources().getStringArray(R.array.filterCondition);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                BookFilterRegisterMonth2Activity.this,
                android.R.layout.simple_spinner_item,
                filterCondition
            );
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_layout);
            viewHolder.spinner.setAdapter(spinnerAdapter);
            // A recycled row starts back at the not-set entry before any stored condition is
            // applied below.
            viewHolder.spinner.setSelection(0, true);

            // The selected view exists only after the spinner is laid out, so its text size is set
            // to 14 on each layout pass.
            viewHolder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextView selectedView = (TextView)viewHolder.spinner.getSelectedView();
                    selectedView.setTextSize(14);
                }
            });

            // Looks for a bean entry with this year, this row's month and month position 0, and
            // shows its condition. Rows with no such entry keep index 0, and the annual row
            // matches entries with month 99.
            if (registerYearAndMonthBean == null || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() == null||
                registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() == 0) {
                // Nothing to do
            } else {
                Set<Long> keys = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet();
                for (long key : keys) {
                    int year = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        int selectedMonth = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        int position1 = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getPosition();
                        ItemCondition condition = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition();
                        if (selectedYear == year &&
                            selectedMonth == month &&
                            position1 == 0) {
                            switch (condition) {
                                case INCLUDE:
                                    viewHolder.spinner.setSelection(1);
                                    break;
                                case NOT_INCLUDE:
                                    viewHolder.spinner.setSelection(2);
                                    break;
                                case NOT_SETTING:
                                    viewHolder.spinner.setSelection(0);
                                    break;
                                default:
                                    viewHolder.spinner.setSelection(0);
                                    break;
                            }
                        }
                    }
                }
            }
            // Set after the selection is restored. A Spinner can also report a programmatic
            // selection once laid out, so binding a row may call the listener with the condition
            // just shown. position is the row captured from this getView call.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, View view, int spinnerPosition, long id) {
                    TextView textView = (TextView) view;
                    String[] filterCondition = getResources().getStringArray(R.array.filterCondition);
                    // Compares labels, not indexes. The labels at 1 and 2 turn the text red and
                    // send INCLUDE or NOT_INCLUDE. Any other choice sends NOT_SETTING without
                    // resetting the color.
                    if (filterCondition[1].equals(filterCondition[spinnerPosition])) {
                        textView.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        MonthListAdapter.this.spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filterCondition[2].equals(filterCondition[spinnerPosition])) {
                        textView.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        MonthListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        MonthListAdapter.this.spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Nothing to do
                }
            });

            return view;
        }

        /**
         * Caches the row's views in the view tag so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView text;
            Spinner spinner;
        }
    }
}
