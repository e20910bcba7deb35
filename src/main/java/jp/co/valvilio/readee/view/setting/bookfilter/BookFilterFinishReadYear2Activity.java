/*
 * Lets the user build a finish-read year filter and hands it back as an activity result. It keeps
 * three controls in step with one shared FinishReadYearAndMonthBean: a spinner for the entry
 * stored under key 999999999, OR/AND radio buttons, and a reset row. An Rx query on the io thread
 * uses the passed shelf or series to fill a list of years with per-year book counts, plus the
 * count shown on the spinner label. Tapping a year opens BookFilterFinishReadMonth2Activity with
 * the bean. A result with request code 9 replaces the bean and rebuilds the checked years.
 * onComplete drops NOT_SETTING entries and returns what remains.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MonthAndPosition;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.YearAndMonth;
import jp.co.valvilio.readee.data.entity.YearAndPosition;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemDataAndFinishReadYearAndMonthItemCondition;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityBookFilterFinishReadYear2Binding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookFilterFinishReadYear2Activity extends BookFilterBaseActivity {

    /**
     * Repositories are filled by getComponent().inject(this) in onCreate and are null before that
     * call, so nothing may use them earlier.
     */
    @Inject
    BookRepository bookRepository;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    BookFilterRepository bookFilterRepository;

    @Inject
    BookCountRepository bookCountRepository;
    /**
     * Bound from the data binding in onCreate; the adapter below supplies its rows.
     */
    protected ListView listView;

    private ActivityBookFilterFinishReadYear2Binding binding;
    private YearListAdapter adapter;
    private LinearLayout default_item;
    private TextView text;
    private ImageView default_item_check;
    private Spinner notSetting_spinner;

    private RadioButton check_or;
    private RadioButton check_and;
    private String unsettingString = "";

    /**
     * Years with at least one entry in the bean whose condition is not NOT_SETTING. The adapter
     * shows a row's check mark when that row's year is in here. It is rebuilt in onCreate, emptied
     * by the reset row and rebuilt from the month screen's result.
     */
    private ArrayList<Integer> selectedYear;
    private int selectedMonth;
    /**
     * Shared filter state, read or written by the spinner listener, the radio buttons, the reset
     * row, the list click and onComplete. Several paths replace the object instead of mutating it,
     * so the listeners read this field each time rather than holding an earlier reference.
     */
    private FinishReadYearAndMonthBean finishReadYearAndMonthBean;

    /**
     * Parallel lists: index i of the counts holds the book count for the year at index i. Both
     * start empty, so the adapter shows its single placeholder row until the query's completion
     * callback installs filled lists.
     */
    private ArrayList<Integer> finishReadYearList;
    private ArrayList<Integer> finishReadYearCounts;

    private BookShelf bookShelf;
    /**
     * When non-null, year ranges and counts are limited to the books that SeriesDisplayUtil
     * matches against this cover book, instead of covering the whole shelf tree.
     */
    private Book seriesCoverBook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_finish_read_year2);

        // Inject
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // handle back button
        unsettingString = getResources().getString(R.string.message_unsetting);
        binding.toolbar.toolbarTitle.setText(R.string.finish_read_year_month);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        notSetting_spinner = findViewById(R.id.notSetting_spinner);
        RelativeLayout notSetting = findViewById(R.id.notSetting);
        text = findViewById(R.id.text);
        // The toolbar's edit button is relabelled with this literal and turned into the confirm
        // action, which runs onComplete.
        binding.toolbar.buttonEdit.setText("\u6c7a\u5b9a");
        binding.toolbar.buttonEdit.setOnClickListener(view -> onComplete());
        default_item = findViewById(R.id.default_item);
        default_item_check = findViewById(R.id.default_item_check);

        // Entry 0 labels the OR button and entry 1 labels the AND button, so the array needs at
        // least two entries.
        String[] andor = getResources().getStringArray(R.array.andor);
        check_or = findViewById(R.id.check_or);
        check_or.setText(andor[0]);
        check_and = findViewById(R.id.check_and);
        check_and.setText(andor[1]);

        // Spinner positions map to conditions in the listener below: 1 is INCLUDE, 2 is
        // NOT_INCLUDE, and 0 or any other position is NOT_SETTING.
        String[] notSettingItem = getResources().getStringArray(R.array.filterCondition);
        ArrayAdapter<String> notSettingAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, notSettingItem);

        notSettingAdapter.setDropDownViewResource(R.layout.spinner_layout);
        notSetting_spinner.setAdapter(notSettingAdapter);
        // Position 0 is the default. A stored INCLUDE or NOT_INCLUDE condition moves it further
        // down.
        notSetting_spinner.setSelection(0, true);



        // Runs on every layout pass and is never removed, so the selected item's 14sp text size is
        // applied again after each selection change. It casts the selected view to TextView and
        // expects it to be present.
        ViewTreeObserver viewTreeObserverNot = notSetting_spinner.getViewTreeObserver();
        viewTreeObserverNot.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView selectedNotSettingView = (TextView) notSetting_spinner.getSelectedView();
                selectedNotSettingView.setTextSize(14);
            }
        });

        Intent intent = getIntent();

        // 完了年読み込み
        finishReadYearAndMonthBean = (FinishReadYearAndMonthBean) intent.getSerializableExtra("finishReadYearAndMonth");

        // シリーズ書名詳細の選択されたカバーの書籍
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");

        // 完了年データがわからない場合
        if(finishReadYearAndMonthBean == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() == 0){
            finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
            finishReadYearAndMonthBean.setAndOr(true);
            selectedYear = new ArrayList<>();
            selectedMonth = 0;
            // 完了年読み込み完了
            check_or.setChecked(true);
            default_item_check.setVisibility(View.VISIBLE);
        } else {
            selectedYear = new ArrayList<>();
            // Collects each distinct year from entries that are non-null and not NOT_SETTING.
            // Example: two month entries of year Y, both INCLUDE, plus one NOT_SETTING entry of
            // year Z give selectedYear [Y]. The spinner's own entry (year 999999999) counts too
            // when it is INCLUDE or NOT_INCLUDE.
            for(long key : finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {
                if(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition().getName()) && !selectedYear.contains(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList()
                        .get(key).getYearAndMonth().getYearAndPosition().getYear())) {
                    selectedYear.add(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear());
                }
            }
            // The reset row's check is shown only when no year is selected.
            if(selectedYear.size() == 0) {
				default_item_check.setVisibility(View.GONE);
            } else {
                default_item_check.setVisibility(View.VISIBLE);
            }
            // The bean's andOr flag means OR when true, so the two buttons are set to opposite
            // states.
            check_or.setChecked(finishReadYearAndMonthBean.isAndOr());
            check_and.setChecked(!finishReadYearAndMonthBean.isAndOr());
        }

        // Restores the spinner from the first non-NOT_SETTING entry whose year is 999999999:
        // INCLUDE moves it to position 1 and NOT_INCLUDE to position 2. The break stops after that
        // first match.
        if(finishReadYearAndMonthBean != null && finishReadYearAndMonthBean
                .getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                .getSelectedFinishReadYearAndMonthList().size() != 0) {
            for(long key : finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {
                if(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition().getName()) && 999999999
                        == finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear()) {
                    ItemCondition itemCondition = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition();
                    switch(itemCondition) {
                    case INCLUDE:
                        notSetting_spinner.setSelection(1);
                        break;

                    case NOT_INCLUDE:
                        notSetting_spinner.setSelection(2);
                        break;

                    default:
                        break;
                    }
                    break;
                }
            }
        }

            // Called on selection changes, including those made through setSelection here and in
            // the reset row, so each change writes its condition into the bean.
            notSetting_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                    // The selected view is the spinner's item TextView. The local text shadows the
                    // field that holds the count label.
                    TextView text = (TextView) view;
                    // Builds the spinner entry's YearAndMonth: year and month are both 999999999
                    // and both positions are 0. That year value is what the restore loop in
                    // onCreate looks for.
                    YearAndMonth yearAndMonth = new YearAndMonth();
                    YearAndPosition yearAndPosition = new YearAndPosition();
                    Integer not_setting = 999999999;
                    yearAndPosition.setYear(999999999);
                    yearAndPosition.setPosition(0);
                    MonthAndPosition monthAndPosition = new MonthAndPosition();
                    monthAndPosition.setMonth(999999999);
                    monthAndPosition.setPosition(0);
                    yearAndMonth.setYearAndPosition(yearAndPosition);
                    yearAndMonth.setMonthAndPosition(monthAndPosition);



                    // In each INCLUDE branch the last call adds an INCLUDE entry under key
                    // 999999999L. The nested checks only decide whether an existing entry is
                    // removed first.
                    if (1 == index) {
                        default_item_check.setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));

                        if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                                .getSelectedFinishReadYearAndMonthList().containsKey(not_setting)) {
                            if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName()
                                    .equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting)
                                            .getFinishReadYearAndMonthItemCondition().getName())) {
                                finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(not_setting);
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.INCLUDE);
                                // 完了年月未選択が含まれる
                            } else {
                                // 完了年月未選択が含まれない
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.INCLUDE);
                            }
                        } else {
                            // 完了年月未選択が含まれない
                            finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                    yearAndMonth, ItemCondition.INCLUDE);
                        }
                    } else if (2 == index) {
                        default_item_check.setVisibility(View.GONE);
                        text.setTextColor(getResources().getColor(R.color.user__rakuten_red));

                        if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                                .getSelectedFinishReadYearAndMonthList().containsKey(not_setting)) {
                            if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName()
                                    .equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting).getFinishReadYearAndMonthItemCondition().getName())) {
                                finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(not_setting);
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.NOT_INCLUDE);
                                // 完了年月未選択が含まれる
                            } else {
                                // 完了年月未選択が含まれない
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.NOT_INCLUDE);
                            }
                            // 完了年月未選択が含まれない
                        } else {
                            finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                    yearAndMonth, ItemCondition.NOT_INCLUDE);
                        }
                    } else {
                        // Position 0 with no years selected puts the reset check back. The
                        // NOT_SETTING entry it records is later dropped by onComplete.
                        if (index == 0 && selectedYear.size() == 0) {
                            default_item_check.setVisibility(View.VISIBLE);

                            if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                                    .getSelectedFinishReadYearAndMonthList().containsKey(not_setting)) {

                                if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_SETTING.getName()
                                        .equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting)
                                                .getFinishReadYearAndMonthItemCondition().getName())) {
                                    finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(not_setting);
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                            yearAndMonth, ItemCondition.NOT_SETTING);
                                    // 完了年月未選択が含まれる
                                } else {
                                    // 完了年月未選択が含まれない
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                            yearAndMonth, ItemCondition.NOT_SETTING);
                                }
                            } else {
                                // 未設定が含まれない
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.NOT_SETTING);
                            }
                        } else {
                            // Position 0 while years are still selected keeps the reset check
                            // hidden, but it still records the spinner entry as NOT_SETTING.
                            default_item_check.setVisibility(View.GONE);
                            if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                                    .getSelectedFinishReadYearAndMonthList().containsKey(not_setting)) {
                                if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_SETTING.getName()
                                        .equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(not_setting)
                                                .getFinishReadYearAndMonthItemCondition().getName())) {
                                    finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().remove(not_setting);
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                            yearAndMonth, ItemCondition.NOT_SETTING);
                                    // 完了年月未選択が含まれる
                                } else {
                                    // 完了年月未選択が含まれない
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                            yearAndMonth, ItemCondition.NOT_SETTING);
                                }
                                // 完了年月未選択が含まれない
                            } else {
                                finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999L,
                                        yearAndMonth, ItemCondition.NOT_SETTING);
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        // Each button clears the other one and writes the flag, so the bean's andOr always matches
        // the button clicked last.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                finishReadYearAndMonthBean.setAndOr(true);
            }
        });
        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                finishReadYearAndMonthBean.setAndOr(false);
            }
        });

        // Acts as a reset only while its check is hidden; clicking it when already checked does
        // nothing. The reset moves the spinner back to 0, empties selectedYear, and swaps in an
        // empty bean that keeps the previous andOr. It then refreshes the list to clear the check
        // marks.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(default_item_check.getVisibility() == View.GONE) {
                    notSetting_spinner.setSelection(0, true);

                    selectedYear =new ArrayList<>();
                    default_item_check.setVisibility(View.VISIBLE);
                    if(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null) {
                        finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().clear();
                    }

                    // Saved before the bean is replaced, so a reset keeps the user's OR/AND
                    // choice.
                    Boolean andor = finishReadYearAndMonthBean.isAndOr();
                    finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                    finishReadYearAndMonthBean.setAndOr(andor);
                    finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().clear();

                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The count query below runs only when a shelf was passed. Without one, the list keeps its
        // single placeholder row.
        bookShelf = (BookShelf) intent.getSerializableExtra("bookSelect");
        if (bookShelf == null) {
            bookShelf = null;
        } else {
            Log.e("BookFilterSeries", "null" + bookShelf.id);
        }

        finishReadYearList = new ArrayList<>();
        finishReadYearCounts = new ArrayList<>();


        listView = binding.listView;

        // listViewにリスト追加
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new YearListAdapter(this, unsettingString);
        listView.setAdapter(adapter);
        // Opens the month screen for the tapped year. When the year list is empty, the only row is
        // the placeholder, and the current calendar year is passed instead. The screen receives
        // the live bean, the shelf and the series cover book.
        listView.setOnItemClickListener((parent, v, position, id) -> {
                // Guards the hand-off so the month screen always receives a bean.
                if(finishReadYearAndMonthBean == null) {
                    finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                }
                if(finishReadYearList.size() == 0) {
                    BookFilterFinishReadMonth2Activity.start(this, finishReadYearAndMonthBean, Calendar.getInstance().get(Calendar.YEAR), bookShelf, seriesCoverBook);
                } else {
                    BookFilterFinishReadMonth2Activity.start(this, finishReadYearAndMonthBean, finishReadYearList.get(position), bookShelf,  seriesCoverBook);
                }
                Log.e("finishReadYear", "selectedYear : " + selectedYear);

                adapter.notifyDataSetChanged();

        });

        if (bookShelf != null) {
            // The query runs on the io scheduler and results arrive on the main thread. Progress
            // shows on subscribe and is dismissed on unsubscribe, and completion hands the two
            // lists below to the adapter together and refreshes it.
            ArrayList<Integer> finishReadYearList = new ArrayList<>();
            ArrayList<Integer> finishReadYearCounts = new ArrayList<>();
            subscriptions.add(
                    Observable.create(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> subscriber) {

                            List<BookShelf> setDataBookShelfList = new ArrayList<>();

                            // When the shelf no longer exists, the stream completes without
                            // onNext. The label keeps its text and the completion callback still
                            // installs the empty lists.
                            BookShelf bookShelft = bookShelfsRepository.findBookshelfById(bookShelf);
                            if (bookShelft == null) {
                                subscriber.onCompleted();
                                return;
                            }
                            // Child shelves come first and the shelf itself last. The shelf is
                            // always added, so the id list below is never empty.
                            setDataBookShelfList.addAll(bookShelfsRepository.findSonBookshelfList(bookShelf));
                            setDataBookShelfList.add(bookShelft);

                            // Builds an SQL-style id list. For ids 3, 7 and 12 the loop yields
                            // "(3,7,12," and the substring swaps the trailing comma for ")",
                            // giving "(3,7,12)".
                            String listString = "(";
                            for (BookShelf bookShelf: setDataBookShelfList) {
                                listString += Long.toString(bookShelf.id) + ",";
                            }
                            listString = listString.substring(0, listString.length() - 1) + ")";


                            int unsetBook = 0;
                            int allBook = 0;

                            // Without a series cover book, counts cover the shelf and its
                            // children. With one, only the shelf itself is used and the counts are
                            // filtered through SeriesDisplayUtil.getBookCount.
                            if(seriesCoverBook == null) {
                                allBook = bookShelfsRepository.finddistinctBooksCount(listString);

                                unsetBook = bookRepository.findNullFinishReadYearBooksCount(setDataBookShelfList);

                            } else {
                                String seriesShelfId = "(" + bookShelft.id + ")";

                                allBook = SeriesDisplayUtil.getBookCount(bookShelfsRepository.findDistinctBooksCountForSeries(seriesShelfId), seriesCoverBook);
                                unsetBook = SeriesDisplayUtil.getBookCount(bookRepository.findNullFinishReadYearBooksCountForSeries(bookShelft), seriesCoverBook);

                            }

                            // Years are computed only when the scope has books. Otherwise the year
                            // list stays empty, the count loop does nothing and the adapter shows
                            // its placeholder row.
                            if (allBook != 0) {
                                int min = 0;
                                int max = 0;
                                if(seriesCoverBook == null) {
                                    min = bookRepository.findMinRegistDateAndFinishReadDate(bookShelft);
                                    max = bookRepository.findMaxRegistDateAndFinishReadDate(bookShelft);
                                } else {
                                    List<Book> seriesBooklist = bookRepository.findRegisterDateAndFinishReadDateForSeries(bookShelft);

                                    // For a series, the range starts as [Y, Y+1], where Y is the
                                    // current year, and each matching book widens it. If a
                                    // matching book's finish-read year is Y-5, the range becomes
                                    // [Y-5, Y+1].
                                    min = Calendar.getInstance().get(Calendar.YEAR);
                                    max = Calendar.getInstance().get(Calendar.YEAR) + 1;
                                    SeriesDisplayBean seriesDisplayBean = SeriesDisplayUtil.getSeriesDisplayBean(seriesCoverBook);
                                    if(seriesDisplayBean != null) {
                                        for(Book seriesBook : seriesBooklist) {
                                            int yearInt = 0;
                                            if(seriesBook != null && SeriesDisplayUtil.isEqualForSeries(seriesBook, seriesDisplayBean)) {
                                                if (seriesBook.releaseDate != null) {
                                                    // The year is the first four characters of the
                                                    // formatted date. Dates that format to four
                                                    // characters or fewer are skipped.
                                                    String year = format(seriesBook.registerDate);

                                                    if (year.length() > 4) {
                                                        yearInt = Integer.parseInt(year.substring(0, 4));
                                                        min = Math.min(min, yearInt);
                                                        max = Math.max(max, yearInt);
                                                    }
                                                }

                                                if (seriesBook.finishReadDate != null) {
                                                    String year = format(seriesBook.finishReadDate);
                                                    if (year.length() > 4) {
                                                        yearInt = Integer.parseInt(year.substring(0, 4));
                                                        min = Math.min(min, yearInt);
                                                        max = Math.max(max, yearInt);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Expands the inclusive range into one entry per year. For min Y-2
                                // and max Y the list becomes Y-2, Y-1, Y. If max is below min, the
                                // list holds only max.
                                if (max >= min) {
                                    do {
                                        finishReadYearList.add(min++);
                                    } while (min <= max);
                                } else {
                                    finishReadYearList.add(max);
                                }

                            // Adds exactly one count per year, keeping the two lists parallel. A
                            // year that does not appear among the scope's finish-read years gets 0
                            // without a count query.
                            for (int year : finishReadYearList) {
                                int count = 0;
                                    if(seriesCoverBook == null) {

                                        // The repository's year list is loaded again for every
                                        // year in the range. A count query runs only on a match,
                                        // and the break skips the rest of the list.
                                        List<Integer> ItemUserBookshelfList = bookFilterRepository.getFinishReadYearList(bookShelf);
                                        for (int date : ItemUserBookshelfList) {
                                            if (year == date) {// 一致すれば、本数をaddIndex
                                                count = bookCountRepository.getCountForFinishReadYear(year, bookShelf);
                                                break;//これ以上loopを回す必要がない
                                            }
                                        }

                                    } else {
                                        // For a series, finish-read years are collected only from
                                        // books that match the cover book. A year string that
                                        // fails to parse is printed and skipped, so one bad date
                                        // leaves the rest intact.
                                        List<Integer> ItemUserBookshelfList = new ArrayList<>();
                                        List<Book> seriesBooklist = bookFilterRepository.getFinishReadYearListForSeries(bookShelf);
                                        SeriesDisplayBean seriesDisplayBean = SeriesDisplayUtil.getSeriesDisplayBean(seriesCoverBook);
                                        if(seriesBooklist != null) {
                                            if(seriesDisplayBean != null) {
                                                for (Book book : seriesBooklist) {
                                                    if(book != null && SeriesDisplayUtil.isEqualForSeries(book, seriesDisplayBean)) {
                                                        if (book.finishReadDate != null) {
                                                            String dateStr = format(book.finishReadDate);
                                                            if (dateStr.length() > 4) {
                                                                String registerDate = dateStr.substring(0, 4);
                                                                try {
                                                                    ItemUserBookshelfList.add(Integer.parseInt(registerDate));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        for (int date : ItemUserBookshelfList) {
                                            if (year == date) {// 一致すれば、本数をaddIndex
                                                // The raw count for the year goes through
                                                // SeriesDisplayUtil.getBookCount with the cover
                                                // book, as the totals above do.
                                                count = SeriesDisplayUtil.getBookCount(bookCountRepository.getCountForFinishReadYearForSeries(year, bookShelf), seriesCoverBook);
                                                break;//これ以上loopを回す必要がない
                                            }
                                        }

                                    }
                                finishReadYearCounts.add(count);

                            }

                            // Both lists reach the adapter together in the completion callback,
                            // on the main thread, with notifyDataSetChanged.
                        }
                            // Emits the count of books without a finish-read year. The main-thread
                            // callback shows it as the label plus "(n)", for example the unset
                            // string followed by "(4)".
                            subscriber.onNext(unsetBook);
                            subscriber.onCompleted();
                    }
                })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(() -> ProgressUtil.show(BookFilterFinishReadYear2Activity.this))
                            .doOnUnsubscribe(() -> ProgressUtil.dismiss(BookFilterFinishReadYear2Activity.this))
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer unsetBook) {
                                    text.setText(unsettingString + "(" + unsetBook.toString() + ")");
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On error the completion callback does not run, so the fields
                                    // keep their empty lists and the list shows only the
                                    // placeholder row.
                                    showError(throwable);
                                }
                            }, () -> {
                                // Installs both filled lists together on the main thread, then
                                // refreshes the list so rows and counts appear in one pass.
                                this.finishReadYearList = finishReadYearList;
                                this.finishReadYearCounts = finishReadYearCounts;
                                adapter.notifyDataSetChanged();
                            }
                            ));

        }
    }

   /**
    * Collects descendant shelves depth-first into the accumulator and returns that same list. If
    * shelf A has child B and B has child C, calling this with [A] appends B and then C. Shelves
    * with no children add nothing.
    */
   private List<BookShelf> initShelfData (List<BookShelf> bookShelfList, List<BookShelf> setDataBookShelfList) {
       for (BookShelf bookShelf : bookShelfList) {
           List<BookShelf> sonShelf = bookShelfsRepository.findSonBookshelfList(bookShelf);
           if (sonShelf == null || sonShelf.size() == 0) {
               continue;
           }
           setDataBookShelfList.addAll(sonShelf);
           initShelfData(sonShelf, setDataBookShelfList);
       }
       return setDataBookShelfList;
   }

    /**
     * Returns a new bean holding only the non-null entries whose condition is not NOT_SETTING,
     * with the andOr flag kept. For example, an INCLUDE month entry plus a NOT_SETTING spinner
     * entry returns only the month entry. An empty bean returns RESULT_OK with no data.
     */
    protected void onComplete() {

        if(finishReadYearAndMonthBean != null && finishReadYearAndMonthBean
                .getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean
                .getSelectedFinishReadYearAndMonthList().size() != 0) {

            HashMap<Long, ItemDataAndFinishReadYearAndMonthItemCondition> itemCondition = new HashMap<>();

            for(long key : finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {
                if(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition() != null && !ItemCondition.NOT_SETTING.getName().equals(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key)
                        .getFinishReadYearAndMonthItemCondition().getName())) {
                    itemCondition.put(key, finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key));
                }
            }

            boolean isAndOr = finishReadYearAndMonthBean.isAndOr();

            finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
            finishReadYearAndMonthBean.setAndOr(isAndOr);
            finishReadYearAndMonthBean.setSelectedFinishReadYearAndMonthList(itemCondition);

            Intent intent = new Intent();
            intent.putExtra("finishReadYearAndMonth", finishReadYearAndMonthBean);
            finishResultOK(intent);
        } else {
            setResult(RESULT_OK);
            finish();
        }
        // Runs after either branch, so the closing animation applies whether or not a filter was
        // returned.
        addEndAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is the only result handled. The returned bean replaces the current one,
        // and selectedYear is rebuilt from it before the list is refreshed. A RESULT_OK here needs
        // data carrying a bean with a non-null map.
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                selectedYear.clear();
                finishReadYearAndMonthBean = (FinishReadYearAndMonthBean) data.getSerializableExtra("finishReadYearAndMonth");
                data.getIntExtra("finishReadYearAndMonthYEAR", 0);
                // Uses the same rule as onCreate: a year is checked when any entry of that year
                // has a condition other than NOT_SETTING.
                for (long key : finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet()) {

                    int year = finishReadYearAndMonthBean
                            .getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    if(finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null &&
                            !finishReadYearAndMonthBean
                            .getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName().equals(ItemCondition.NOT_SETTING.getName())) {
                        if(!selectedYear.contains(year)) {
                            selectedYear.add(year);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Formats with the date_format_uuuu_mm_dd_slash pattern. Callers take the first four
     * characters as the year, which relies on the year leading that pattern.
     */
    private String format(Timestamp date) {
        return AppUtil.formatApiDate(date, getString(R.string.date_format_uuuu_mm_dd_slash));
    }

    /**
     * Reads the activity's fields directly (finishReadYearList, finishReadYearCounts,
     * selectedYear, the spinner and the reset check), so a refresh after any change to them
     * redraws from current state.
     */
    private class YearListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private String unspecifiedString;
        private String formatYearWithCount;
        private String noFinishReadYear;

        /**
         * Display strings are resolved once here rather than on each getView call.
         */
        public YearListAdapter(Context context, String unsettingString) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            unspecifiedString = context.getResources().getString(R.string.message_unspecified);
            formatYearWithCount = context.getResources().getString(R.string.format_year_with_count);
            noFinishReadYear = context.getResources().getString(R.string.no_finish_reade_year);

        }

        /**
         * Never returns 0: an empty year list still yields one placeholder row, and the list click
         * handler depends on that.
         */
        @Override
        public int getCount() {
            if(finishReadYearList.size() == 0) {
                return 1;
            } else {
                return finishReadYearList.size();
            }
        }

        /**
         * Returns the position itself, not the year shown in that row.
         */
        @Override
        public Integer getItem(int position) {
            return position == 0 ? 0 : position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through a ViewHolder stored in the view's tag, so findViewById runs
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder holder;

            if (v == null) {
                v = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = v.findViewById(R.id.text);
                holder.check = v.findViewById(R.id.check);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            // The placeholder row is checked when the current year is selected, which matches the
            // list click opening the month screen for the current year.
            if(finishReadYearList.size() == 0) {

                holder.text.setText(noFinishReadYear);
                if(selectedYear.contains(Calendar.getInstance().get(Calendar.YEAR))) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            } else {
                int year = finishReadYearList.get(position);
                long counts;
                // Falls back to 0 when the counts list is shorter than the year list, so a row
                // never reads past its end.
                if (position < finishReadYearCounts.size()) {
                    counts = finishReadYearCounts.get(position);
                } else {
                    counts = 0;
                }
                // format_year_with_count receives the year and the count in that order.
                holder.text.setText(String.format(formatYearWithCount, year, counts));



                if(selectedYear.contains(finishReadYearList.get(position))) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }

            }


                    // Every row bind also resyncs the reset check: it shows only when no year is
                    // selected and the spinner is at position 0.
                    if (selectedYear.size() == 0 && 0 == notSetting_spinner.getSelectedItemPosition()) {
                        default_item_check.setVisibility(View.VISIBLE);
                    } else {
                        default_item_check.setVisibility(View.GONE);
                    }

            return v;
        }

        /**
         * Caches the row's label and check mark views for reuse.
         */
        private class ViewHolder {
            TextView text;
            ImageView check;

        }
    }
}
