/*
 * Shows reading statistics for one book shelf: an author count, a percentage of two book counts,
 * and two pagers with monthly and yearly column charts. The first pager charts running totals and
 * the second charts per-period counts. Each resume loads counts and books from the repositories on
 * an IO thread. Then, on the main thread, createGraphData rebuilds the count lists and updateViews
 * builds fresh pager adapters over them. Monthly lists hold twelve slots per year from startYear
 * through endYear, yearly lists hold one slot per year, and every chart builder and arrow handler
 * indexes them relative to startYear.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.databinding.ActivityGraphBinding;
import jp.co.valvilio.readee.databinding.LayoutGraphPageBinding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Holds two kinds of state: values loaded in onResume (books, readedCount, the size and author
 * counts), and the chart lists and year range that createGraphData derives from them. The adapters
 * built by updateViews read both, so they must be built after createGraphData has run for the
 * current load.
 */
public class GraphActivity extends BaseActivity {

    /**
     * Intent extra keys. start writes both shelves as Serializable extras and onCreate reads them
     * back with getSerializableExtra, so both sides must use these same keys.
     */
    private static final String KEY_BOOK_SHELF = "BOOK_SHELF";
    private static final String KEY_DEFAULT_SHELF = "DEFAULT_BOOK_SHELF";
    /**
     * Page positions shared by both pager adapters for titles and content. getCount returns 2, so
     * only these two positions are ever instantiated.
     */
    private static final int MONTHLY = 0;
    private static final int ANNUAL = 1;

    /**
     * Shelf whose books are charted; it is passed to every shelf-scoped repository query in
     * onResume and used for the toolbar title.
     */
    private BookShelf shelf;
    /**
     * Read from the intent next to shelf and kept for the life of the activity.
     */
    private BookShelf defaultShelf;
    /**
     * Last year that has slots in the chart lists. createGraphData makes it at least the current
     * year and at least startYear, so the current year always has a slot.
     */
    private int endYear;
    /**
     * Replaced on each resume from the IO thread, then read on the main thread by createGraphData
     * and by the viewport height in the page adapters.
     */
    private List<Book> books;
    private long data1;
    /**
     * Reads per month, in slot (year - startYear) * 12 + month, with month 0 for January; a read
     * in March of startYear + 1 lands in slot 14.
     */
    private List<Integer> monthlyReadData;
    /**
     * Reads per year, in slot year - startYear.
     */
    private List<Integer> yearlyReadData;
    /**
     * Running yearly total: slot i holds the sum of yearlyReadData slots 0 through i, so per-year
     * counts [2, 0, 1] give [2, 2, 3].
     */
    private List<Integer> yearlyCumulationReadData;
    /**
     * Count shown in bookCountText and saved to preferences. A zero makes every page keep both
     * arrows disabled and skip drawing a chart. It is the sum of two repository counts and is not
     * derived from books.
     */
    private int readedCount;
    /**
     * Year of slot 0 in every chart list. createGraphData replaces this initial value before
     * updateViews computes any index from it, and keeps it at least eleven years before the
     * current year.
     */
    private int startYear = 2017;
    /**
     * Running monthly total, built like yearlyCumulationReadData but over the monthly slots, so
     * its last slot equals the total number of counted reads.
     */
    private List<Integer> monthlyCumulationReadData;
    /**
     * Shown through the author_count string resource.
     */
    private int authorCount;
    /**
     * Numerator and denominator of the percentage in bookShelfRatioText; a zero denominator shows
     * 0.0%.
     */
    private int thisShelfBooksSize;
    private int allBooksSize;
    /**
     * Year-slot windows for the yearly charts; start and end both 0 means not yet set. They are
     * reset each time createGraphData rebuilds the lists.
     */
    private int yearlyStart;
    private int yearlyEnd;
    /**
     * yearlyTotalStart and yearlyTotalEnd frame the running-total yearly chart of the first pager,
     * while yearlyStart and yearlyEnd frame the per-year chart of the second pager, so the two
     * windows slide independently.
     */
    private int yearlyTotalStart;
    private int yearlyTotalEnd;
    /**
     * Binding of the activity layout; inside each instantiateItem a local page binding of the same
     * name shadows it.
     */
    private ActivityGraphBinding binding;
    /**
     * The repositories and subscriptions are filled by getComponent().inject in onCreate, which
     * runs before onResume uses them.
     */
    @Inject
    BookShelvesRepository repository;
    @Inject
    BookReadNotesRepository bookReadNotesRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Scratch lists of finish-note timestamps, cleared and refilled per book inside
     * createGraphData; they carry nothing from one call to the next.
     */
    private List<Timestamp> resultList;
    private List<Timestamp> bookReadNoteList;

    /**
     * Created in the constructor, which the framework calls on the main thread, so posted
     * runnables run on the main looper. Pages use it to set chart data after instantiateItem
     * returns.
     */
    private Handler handler;

    /**
     * Opens this screen for bookShelf, with defaultBookShelf carried under its own key. Both go
     * through the Serializable extra path, matching getSerializableExtra in onCreate.
     */
    public static void start(Activity activity, BookShelf bookShelf, BookShelf defaultBookShelf) {
        Intent profileIntent = new Intent(activity, GraphActivity.class);
        profileIntent.putExtra(KEY_BOOK_SHELF, bookShelf);
        profileIntent.putExtra(KEY_DEFAULT_SHELF, defaultBookShelf);
        activity.startActivity(profileIntent);
    }

    /**
     * Creates empty lists that createGraphData clears and refills on every resume. The capacity 12
     * is only an initial size, because the monthly lists grow to twelve slots per year in range.
     */
    public GraphActivity() {
        monthlyReadData = new ArrayList<>(12);
        monthlyCumulationReadData = new ArrayList<>(12);
        yearlyReadData = new ArrayList<>();
        yearlyCumulationReadData = new ArrayList<>();
        readedCount = 0;
        resultList = new ArrayList<>();
        bookReadNoteList = new ArrayList<>();
        handler = new Handler();
    }

    /**
     * Injection runs before the layout is bound and before onResume can touch any repository. The
     * shelves are read before initToolbar because the title uses shelf.name.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_graph);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        final Intent xyzList = getIntent();
        shelf = (BookShelf) xyzList.getSerializableExtra(KEY_BOOK_SHELF);
        defaultShelf = (BookShelf) xyzList.getSerializableExtra(KEY_DEFAULT_SHELF);
        initToolbar();
    }

    /**
     * Reloads on every resume, so returning to the screen recomputes the counts, the lists and
     * both pagers from the repositories.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The create block runs on an IO thread, writes the loaded fields and emits one
        // placeholder value, and observeOn hands that value to the main thread where the fields
        // are read. The progress indicator is shown on subscribe and dismissed when the
        // subscription ends, after either completion or an error.
        Observable
                .create(subscriber -> {
                    books = bookRepository.findByBookShelfForGraph(shelf);
                    readedCount = bookRepository.findAllReadBooksForGraph(shelf) + bookReadNotesRepository.getReadNotesFinishCount(shelf);
                    thisShelfBooksSize = bookRepository.findReadBookSize(shelf);
                    allBooksSize = bookRepository.findAllBookSize();
                    // authorCount is computed from a second findByBookShelfForGraph call rather
                    // than from books.
                    authorCount = bookRepository.findAuthorCount(bookRepository.findByBookShelfForGraph(shelf));
                    subscriber.onNext(new Object());
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    // Order matters: createGraphData sets startYear, endYear and the lists that
                    // updateViews and its adapters index. If loading fails, neither method runs
                    // and the views keep what an earlier resume showed.
                    @Override
                    public void call(Object object) {
                        createGraphData();
                        GraphActivity.this.updateViews();
                    }
                }, throwable -> Log.e("", ""));
    }

    /**
     * The up arrow acts like the back button; onBackPressed does the work before false is
     * returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Back and up both end in finish here, so the fade animation replaces the default exit
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    /**
     * Binds the layout toolbar as the action bar with an up arrow. The title is set only when
     * shelf and its name are both non-null; otherwise the default title stays.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (shelf != null && shelf.name != null) {
                getSupportActionBar().setTitle("データ集計 : " + shelf.name);
            }
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    /**
     * データからUIに表示する内容を作成します。
     */
    private void updateViews() {
        int count = authorCount;
        String authorCountText = getString(R.string.author_count, count);

        binding.authorCountText.setText(authorCountText);
        // Percentage with one decimal: thisShelfBooksSize 3 and allBooksSize 8 give 37.5, shown as
        // 37.5%, and a zero allBooksSize gives 0. String.format uses the default locale, so the
        // decimal separator follows that locale.
        float ratio = allBooksSize != 0 ? (float) thisShelfBooksSize * 100f / (float) allBooksSize : 0;
        String format = String.format("%.1f", ratio);
        binding.bookShelfRatioText.setText(format + "%");
        // First pager, showing monthly and yearly running totals. A new adapter is set on every
        // resume, so its pages are rebuilt from the lists that createGraphData just filled.
        binding.readPager.setAdapter(new PagerAdapter() {
            // Selection state shared by both pages of this adapter. Each instantiateItem call
            // resets all three fields to the present month, and the arrow listeners of both pages
            // then move them.
            private int currentMonth;
            private int currentYear;
            private int currentIndex;

            // instantiateItem returns the page root view itself as the key, so equality with the
            // view identifies the page.
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view.equals(o);
            }

            // Titles for the tab layout; any position other than ANNUAL falls back to the monthly
            // title.
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case MONTHLY:
                        return "月次";
                    case ANNUAL:
                        return "年次";
                    default:
                        return "月次";
                }
            }

            // Builds one page: a fresh page binding added to container, a chart with zoom and
            // touch turned off, arrow states and listeners for the selected month or year, a
            // posted chart update, and a fixed viewport. The returned root is the key checked by
            // isViewFromObject.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final LayoutGraphPageBinding binding = LayoutGraphPageBinding.inflate(LayoutInflater.from(GraphActivity.this), container, false);
                container.addView(binding.getRoot());
                binding.chartView.setZoomEnabled(false);
                binding.chartView.setInteractive(false);
                // The selection starts at the present month. With startYear eleven years back and
                // the present month April, currentMonth is 3 and currentIndex is 11 * 12 + 3 =
                // 135.
                LocalDateTime localDateTime = LocalDateTime.now();
                currentYear = localDateTime.getYear();
                currentMonth = localDateTime.getMonthValue() - 1;  // 0始まりになる
                currentIndex = (currentYear - startYear) * 12 + currentMonth;
                switch (position) {
                    case MONTHLY: {
                        // With no reads, both arrows are grey and disabled, no listener or chart
                        // data is set, and the layoutGraph and layoutGraphEmpty visibilities stay
                        // as inflated.
                        if (readedCount == 0) {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                            binding.nextImage.setEnabled(false);
                            binding.previousImage.setEnabled(false);
                        } else {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                            binding.nextImage.setEnabled(true);
                            binding.previousImage.setEnabled(true);
                            // dateToMonthIndex(localDateTime) gives the same slot as currentIndex,
                            // so the count matches the month in the title. endYear is at least the
                            // current year, so this slot exists.
                            int num = monthlyCumulationReadData.get(dateToMonthIndex(localDateTime));

                            // indexToMonth is zero-based, so one is added for display.
                            String mon = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                            binding.titleText.setText(mon);
                            binding.countText.setText(getString(R.string.book_count, num));
                            binding.nextImage.setVisibility(View.VISIBLE);
                            binding.layoutGraph.setVisibility(View.VISIBLE);
                            binding.layoutGraphEmpty.setVisibility(View.GONE);
                            // Steps back one month. From slot 0, a click moves to -1, is clamped
                            // back to 0, redraws that same month and greys the arrow. From slot 1,
                            // the move to 0 leaves the arrow active until the next click.
                            binding.previousImage.setOnClickListener(v -> {
                                currentIndex--;
                                if (currentIndex < 0) {
                                    currentIndex = 0;
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                    binding.previousImage.setEnabled(false);
                                } else {
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                    binding.previousImage.setEnabled(true);
                                }
                                String month = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                                binding.titleText.setText(month);
                                // Redraws title, count and chart for the new slot; the chart spans
                                // the twelve months of that slot's year with the selected month
                                // highlighted.
                                binding.countText.setText(getString(R.string.book_count, monthlyCumulationReadData.get(currentIndex)));
                                binding.chartView.setColumnChartData(createMonthlyData(monthlyCumulationReadData, indexToYear(currentIndex), indexToMonth(currentIndex)));

                                //始终显示为右
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                binding.nextImage.setEnabled(true);

                            });
                            // Steps forward only while a later slot exists. With 144 slots, a
                            // click at slot 143 greys and disables the arrow and leaves the
                            // selection where it is.
                            binding.nextImage.setOnClickListener(v -> {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                if (currentIndex + 1 < monthlyCumulationReadData.size()) {
                                    currentIndex++;
                                    if (currentIndex > monthlyCumulationReadData.size() - 1) {
                                        currentIndex = monthlyCumulationReadData.size() - 1;
                                    }
                                    String monText = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                                    binding.titleText.setText(monText);
                                    binding.countText.setText(getString(R.string.book_count, monthlyCumulationReadData.get(currentIndex)));
                                    binding.chartView.setColumnChartData(createMonthlyData(monthlyCumulationReadData, indexToYear(currentIndex), indexToMonth(currentIndex)));

                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                    binding.nextImage.setEnabled(true);
                                } else {
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                    binding.nextImage.setEnabled(false);
                                }
                                //始终显示为左
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                // Whether or not the selection moved, a step back is possible
                                // afterwards, so the previous arrow is re-enabled.
                                binding.previousImage.setEnabled(true);

                            });
                            //稍后在主线程设置图表数据
                            handler.post(() -> {
                                // Because it is posted, this runs after instantiateItem has
                                // returned and the viewport below has been set. It reads
                                // currentIndex as it is when it runs, which the other page's
                                // instantiateItem may have reset.
                                ColumnChartData columnChartData;
                                columnChartData = createMonthlyData(monthlyCumulationReadData, indexToYear(currentIndex), indexToMonth(currentIndex));
                                binding.chartView.setColumnChartData(columnChartData);
                            });
                        }
                        break;
                    }
                    case ANNUAL: {
                        // Same empty handling as the monthly page.
                        if (readedCount == 0) {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                            binding.nextImage.setEnabled(false);
                            binding.previousImage.setEnabled(false);
                        } else {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                            binding.nextImage.setEnabled(true);
                            binding.previousImage.setEnabled(true);
                            // Reads slot currentYear - startYear. startYear is at most eleven
                            // years back and endYear is at least the present year, so the present
                            // year always has a slot; it is slot 11 when startYear is exactly
                            // eleven years back.
                            int num = yearlyCumulationReadData.get(currentYear - startYear);
                            binding.titleText.setText(currentYear + "年");
                            binding.countText.setText(getString(R.string.book_count, num));

                            // At the present year, next is enabled only when endYear lies beyond
                            // it, which happens when a counted date falls in a later year.
                            // Previous starts enabled because startYear is at least eleven years
                            // before the present year.
                            if (currentYear + 1 > endYear) {
                                //如果下一年超过最后一年，禁止点击下一个图标
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                binding.nextImage.setEnabled(false);
                            } else {
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                binding.nextImage.setEnabled(true);
                            }

                            if (currentYear - 1 < startYear) {
                                //如果当前年小于最早一年，禁止点击上一个图标
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                binding.previousImage.setEnabled(false);
                            } else {
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                binding.previousImage.setEnabled(true);
                            }

                            // Shows the chart area over the empty placeholder once there is data.
                            binding.nextImage.setVisibility(View.VISIBLE);
                            binding.layoutGraph.setVisibility(View.VISIBLE);
                            binding.layoutGraphEmpty.setVisibility(View.GONE);
                            // Advances one year unless currentYear is already endYear, then
                            // redraws the title, count and running-total chart.
                            // createYearlyLeftRightData slides the twelve-year window when the new
                            // year falls outside it. The arrow is greyed when the year after the
                            // new one would pass endYear.
                            binding.nextImage.setOnClickListener(v -> {
                                if (currentYear + 1 > endYear) {
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                    binding.nextImage.setEnabled(false);
                                } else {
                                    currentYear = currentYear + 1;
                                    binding.titleText.setText(currentYear + "年");
                                    binding.countText.setText(getString(R.string.book_count, yearlyCumulationReadData.get(currentYear - startYear)));
                                    binding.chartView.setColumnChartData(createYearlyLeftRightData(yearlyCumulationReadData, currentYear, true));
                                    if (currentYear + 1 > endYear) {
                                        //如果下一年超过最后一年，禁止点击下一个图标
                                        binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                        binding.nextImage.setEnabled(false);
                                    } else {
                                        binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                        binding.nextImage.setEnabled(true);
                                    }
                                }
                                if (currentYear > startYear) {
                                    //始终显示为左
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                }
                                // The previous arrow is enabled after any next click, whether or
                                // not the year moved.
                                binding.previousImage.setEnabled(true);
                            });
                            // Mirror of the next listener: it moves one year back unless that
                            // would pass startYear, redraws, and greys the arrow on reaching
                            // startYear. From startYear + 1, one click reaches startYear and
                            // disables further steps.
                            binding.previousImage.setOnClickListener(v -> {
                                if (currentYear - 1 < startYear) {
                                    //如果当前年小于最早一年，禁止点击上一个图标
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                    binding.previousImage.setEnabled(false);
                                } else {
                                    currentYear = currentYear - 1;
                                    binding.titleText.setText(currentYear + "年");
                                    binding.countText.setText(getString(R.string.book_count, yearlyCumulationReadData.get(currentYear - startYear)));
                                    binding.chartView.setColumnChartData(createYearlyLeftRightData(yearlyCumulationReadData, currentYear, true));
                                    if (currentYear - 1 < startYear) {
                                        //如果当前年小于最早一年，禁止点击上一个图标
                                        binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                        binding.previousImage.setEnabled(false);
                                    } else {
                                        //始终显示为左
                                        binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                        binding.previousImage.setEnabled(true);
                                    }
                                }

                                if (currentYear < endYear) {
                                    //始终显示为右
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                }
                                // The next arrow is enabled after any previous click; its icon is
                                // set black only while a later year up to endYear exists.
                                binding.nextImage.setEnabled(true);
                            });
                            //稍后在主线程设置图表数据
                            handler.post(() -> {
                                // As on the monthly page, the chart data is set later from the
                                // handler and uses currentYear as it stands when the runnable
                                // runs.
                                ColumnChartData columnChartData;
                                columnChartData = createYearlyLeftRightData(yearlyCumulationReadData, currentYear, true);
                                binding.chartView.setColumnChartData(columnChartData);
                            });
                        }
                    }
                    break;
                    default:
                        break;
                }
                //parameter of viewport
                binding.chartView.setMaximumViewport(new Viewport(-1, (Math.round(books.size() * 1.5f)), 12, 0));
                binding.chartView.setCurrentViewport(new Viewport(-1, (Math.round(books.size() * 1.5f)), 12, 0)
                );
                // Logs the resulting viewports at error level through Timber.
                Timber.e("getCurrentViewport = " + binding.chartView.getCurrentViewport());
                Timber.e("getMaxViewport = " + binding.chartView.getMaximumViewport());
                return binding.getRoot();
            }

            // Always two pages, MONTHLY and ANNUAL.
            @Override
            public int getCount() {
                return 2;
            }
        });
        // Connects the tabs after the adapter is set, so the tab titles come from getPageTitle.
        binding.readTabLayout.setupWithViewPager(binding.readPager);

        // Second pager, showing per-month and per-year counts rather than running totals. Here the
        // tab layout is connected before the adapter is set.
        binding.registeredTabLayout.setupWithViewPager(binding.registeredPager);
        binding.registeredPager.setAdapter(new PagerAdapter() {
            // Same kind of shared selection state as in the first adapter, but kept separately, so
            // moving one pager does not move the other.
            private int currentMonth;
            private int currentYear;
            private int currentIndex;

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view.equals(o);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case MONTHLY:
                        return "月次";
                    case ANNUAL:
                        return "年次";
                    default:
                        return "月次";
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final LayoutGraphPageBinding binding = LayoutGraphPageBinding.inflate(LayoutInflater.from(GraphActivity.this), container, false);
                container.addView(binding.getRoot());
                binding.chartView.setZoomEnabled(false);
                binding.chartView.setInteractive(false);
                // Same starting selection as the first pager, taken from LocalDate instead of
                // LocalDateTime.
                LocalDate localDate = LocalDate.now();
                currentYear = localDate.getYear();
                currentMonth = localDate.getMonthValue() - 1;  // 0始まりになる
                currentIndex = (currentYear - startYear) * 12 + currentMonth;
                switch (position) {
                    case MONTHLY: {
                        if (readedCount == 0) {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                            binding.nextImage.setEnabled(false);
                            binding.previousImage.setEnabled(false);
                        } else {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                            binding.nextImage.setEnabled(true);
                            binding.previousImage.setEnabled(true);
                            // Count for the present month alone, read directly at currentIndex.
                            int num = monthlyReadData.get(currentIndex);
                            String mon = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                            binding.titleText.setText(mon);
                            binding.countText.setText(getString(R.string.book_count, num));
                            binding.layoutGraph.setVisibility(View.VISIBLE);
                            binding.layoutGraphEmpty.setVisibility(View.GONE);
                            // Same back-step and clamping as in the first pager, applied to
                            // monthlyReadData.
                            binding.previousImage.setOnClickListener(v -> {
                                Timber.e("previousImage: " + currentIndex);
                                currentIndex--;
                                if (currentIndex < 0) {
                                    currentIndex = 0;
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                    binding.previousImage.setEnabled(false);
                                } else {
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                    binding.previousImage.setEnabled(true);
                                }
                                String month = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                                binding.titleText.setText(month);
                                binding.countText.setText(getString(R.string.book_count, monthlyReadData.get(currentIndex)));
                                binding.chartView.setColumnChartData(createMonthlyData(monthlyReadData, indexToYear(currentIndex), indexToMonth(currentIndex)));
                                //始终显示为右
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                binding.nextImage.setEnabled(true);

                            });
                            binding.nextImage.setOnClickListener(v -> {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                // The bounds check uses the cumulative list's size. Both monthly
                                // lists get twelve slots per year in the same loop, so their sizes
                                // are equal.
                                if (currentIndex + 1 < monthlyCumulationReadData.size()) {
                                    Timber.e("nextImage: " + currentIndex);
                                    currentIndex++;
                                    if (currentIndex > monthlyReadData.size() - 1) {
                                        currentIndex = monthlyReadData.size() - 1;
                                    }
                                    String monText = String.format("%d年%d月", indexToYear(currentIndex), indexToMonth(currentIndex) + 1);
                                    binding.titleText.setText(monText);
                                    binding.countText.setText(getString(R.string.book_count, monthlyReadData.get(currentIndex)));
                                    binding.chartView.setColumnChartData(createMonthlyData(monthlyReadData, indexToYear(currentIndex), indexToMonth(currentIndex)));
                                    //始终显示为右
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                    binding.nextImage.setEnabled(true);
                                } else {
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                    binding.nextImage.setEnabled(false);
                                }
                                //始终显示为左
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                binding.previousImage.setEnabled(true);

                            });
                            //稍后在主线程设置图表数据
                            handler.post(() -> {
                                // Posted chart update with per-month counts for the year of
                                // currentIndex, as it stands when the runnable runs.
                                ColumnChartData columnChartData;
                                columnChartData = createMonthlyData(monthlyReadData, indexToYear(currentIndex), indexToMonth(currentIndex));
                                binding.chartView.setColumnChartData(columnChartData);
                            });
                        }
                        break;
                    }
                    // Per-year version of the annual page, with the same arrow rules as in the
                    // first pager.
                    case ANNUAL: {
                        if (readedCount == 0) {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                            binding.nextImage.setEnabled(false);
                            binding.previousImage.setEnabled(false);

                        } else {
                            binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                            binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                            binding.nextImage.setEnabled(true);
                            binding.previousImage.setEnabled(true);
                            // Re-reads the present year, which gives the same value
                            // instantiateItem set above unless the year changes in between.
                            currentYear = LocalDate.now().getYear();
                            if (currentYear + 1 > endYear) {
                                //如果下一年超过最后一年，禁止点击下一个图标
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                binding.nextImage.setEnabled(false);
                            } else {
                                binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                binding.nextImage.setEnabled(true);
                            }

                            if (currentYear - 1 < startYear) {
                                //如果当前年小于最早一年，禁止点击上一个图标
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                binding.previousImage.setEnabled(false);
                            } else {
                                binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                binding.previousImage.setEnabled(true);
                            }

                            // Per-year count of the present year, not a running total.
                            int num = yearlyReadData.get(currentYear - startYear);
                            binding.titleText.setText(currentYear + "年");
                            binding.countText.setText(getString(R.string.book_count, num));
                            binding.layoutGraph.setVisibility(View.VISIBLE);
                            binding.layoutGraphEmpty.setVisibility(View.GONE);
                            binding.nextImage.setOnClickListener(v -> {
                                if (currentYear + 1 > endYear) {
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                    binding.nextImage.setEnabled(false);
                                } else {
                                    currentYear = currentYear + 1;
                                    binding.titleText.setText(currentYear + "年");
                                    binding.countText.setText(getString(R.string.book_count, yearlyReadData.get(currentYear - startYear)));
                                    // isTotal false selects the yearlyStart/yearlyEnd window,
                                    // which is kept apart from the running-total chart's window.
                                    binding.chartView.setColumnChartData(createYearlyLeftRightData(yearlyReadData, currentYear, false));
                                    if (currentYear + 1 > endYear) {
                                        //如果下一年超过最后一年，禁止点击下一个图标
                                        binding.nextImage.setImageResource(R.drawable.ic_chevron_right_gray_24dp);
                                        binding.nextImage.setEnabled(false);
                                    } else {
                                        binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                        binding.nextImage.setEnabled(true);
                                    }
                                }
                                if (currentYear > startYear) {
                                    //始终显示为左
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                }
                                binding.previousImage.setEnabled(true);
                            });
                            binding.previousImage.setOnClickListener(v -> {
                                if (currentYear - 1 < startYear) {
                                    //如果当前年小于最早一年，禁止点击上一个图标
                                    binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                    binding.previousImage.setEnabled(false);
                                } else {
                                    currentYear = currentYear - 1;
                                    binding.titleText.setText(currentYear + "年");
                                    binding.countText.setText(getString(R.string.book_count, yearlyReadData.get(currentYear - startYear)));
                                    binding.chartView.setColumnChartData(createYearlyLeftRightData(yearlyReadData, currentYear, false));
                                    if (currentYear - 1 < startYear) {
                                        //如果当前年小于最早一年，禁止点击上一个图标
                                        binding.previousImage.setImageResource(R.drawable.ic_chevron_left_gray_24dp);
                                        binding.previousImage.setEnabled(false);
                                    } else {
                                        //始终显示为左
                                        binding.previousImage.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                                        binding.previousImage.setEnabled(true);
                                    }
                                }

                                if (currentYear < endYear) {
                                    //始终显示为右
                                    binding.nextImage.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                                }
                                binding.nextImage.setEnabled(true);
                            });
                            //稍后在主线程设置图表数据
                            handler.post(() -> {
                                ColumnChartData columnChartData;
                                columnChartData = createYearlyLeftRightData(yearlyReadData, currentYear, false);
                                binding.chartView.setColumnChartData(columnChartData);
                            });
                        }
                    }
                    break;
                    default:
                        break;
                }
                // Same viewport as in the first pager.
                binding.chartView.setMaximumViewport(new Viewport(-1, (Math.round(books.size() * 1.5f)), 12, 0));
                binding.chartView.setCurrentViewport(new Viewport(-1, (Math.round(books.size() * 1.5f)), 12, 0)
                );
                Timber.e("getCurrentViewport = " + binding.chartView.getCurrentViewport());
                Timber.e("getMaxViewport = " + binding.chartView.getMaximumViewport());
                return binding.getRoot();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * Year of a monthly slot: slot 135 with startYear S gives S + 11. Slot indices here are never
     * negative, because the previous listeners clamp at 0.
     */
    private int indexToYear(final int index) {
        return Math.abs(index/12) + startYear;
    }

    /**
     * Zero-based month of a monthly slot: 135 % 12 = 3, shown as month 4.
     */
    private int indexToMonth(final int index) {
        return Math.abs(index % 12);
    }

    /**
     * Inverse of indexToYear and indexToMonth: a date in month 4 of startYear + 11 gives 11 * 12 +
     * 3 = 135. A date before startYear would give a negative slot.
     */
    private int dateToMonthIndex(LocalDateTime localDateTime) {
        int year = localDateTime.getYear();
        int month = localDateTime.getMonthValue() - 1;  // 0始まりになる
        return (year - startYear) * 12 + month;
    }

    /**
     * Yearly slot of a date; a date in startYear + 2 gives 2.
     */
    private int dateToYearIndex(LocalDateTime localDateTime) {
        return localDateTime.getYear() - startYear;
    }

    /**
     * Makes two passes over books. The first finds the earliest and latest years among counted
     * dates to fix startYear and endYear, and the lists are then zero-filled to that range. The
     * second pass adds each counted date to the per-period and running-total lists. Both passes
     * skip the same books and read the same finish notes, so every counted date falls inside the
     * range.
     */
    private void createGraphData() {
        monthlyCumulationReadData.clear();
        monthlyReadData.clear();
        yearlyCumulationReadData.clear();
        yearlyReadData.clear();
        // Clearing the windows to 0 makes createYearlyLeftRightData set them again from the new
        // startYear on its next call.
        yearlyStart = 0;
        yearlyEnd = 0;
        yearlyTotalStart = 0;
        yearlyTotalEnd = 0;
        LocalDateTime now = LocalDateTime.now();
        // 0 means no year has been seen yet; startYearTemp keeps the smallest year and endYearTemp
        // the largest.
        int startYearTemp = 0;
        int endYearTemp = 0;

        // Only books whose readState equals the READ code are counted; a null readState is skipped
        // before that comparison.
        for (Book book : books) {
            if (book.readState == null) {
                continue;
            }
            if (book.readState != ReadState.READ.getCode()) {
                continue;
            }
            // The finish date falls back from finishReadDate to finishReadSetDate to updateDate.
            // The second pass uses the same chain, so the years agree.
            int year = DateTimeUtils.toLocalDateTime((book.finishReadDate != null) ? book.finishReadDate : (book.finishReadSetDate != null) ? book.finishReadSetDate : book.updateDate).getYear();
            if (year > endYearTemp) {
                endYearTemp = year;
            }
            // Finish notes can raise endYear and lower startYear as well.
            bookReadNoteList.clear();
            // Note years are folded into the local year, so startYearTemp below sees the earliest
            // of the book's own date and its note dates.
            bookReadNoteList.addAll(bookReadNotesRepository.findBookReadFinish(book.id));
            if(bookReadNoteList != null && bookReadNoteList.size() != 0) {
                for (int i = 0; i < bookReadNoteList.size(); i++) {
                    int noteYear = DateTimeUtils.toLocalDateTime(bookReadNoteList.get(i)).getYear();
                    if (noteYear > endYearTemp) {
                        endYearTemp = noteYear;
                    }
                    if (noteYear < year) {
                        year = noteYear;
                    }
                }
            }
            // Keeps the smallest year seen; the 0 check lets the first counted book set it.
            if (startYearTemp == 0) {
                startYearTemp = year;
            } else if (year < startYearTemp) {
                startYearTemp = year;
            }

        }
        // Displays readedCount from the repository, which can differ from the number of dates
        // counted in the lists.
        binding.bookCountText.setText(getString(R.string.book_count, readedCount));
        // Both branches store readedCount's value under readed_count.
        if (readedCount != 0) {
            spHelper.putInt("readed_count", readedCount);
        } else {
            spHelper.putInt("readed_count", 0);
        }
        // A start year after the present year is pulled back to the present year.
        if (startYearTemp > now.getYear()) {
            startYear = now.getYear();
        } else {
            startYear = startYearTemp;
        }
        endYear = endYearTemp;
        // endYear covers the present year even when every counted date is older, so the selection
        // that starts at the present month always has a slot.
        if (endYear < now.getYear()) {
            endYear = now.getYear();
        }

        // Keeps at least one year in the range.
        if (endYear < startYear) {
            endYear = startYear;
        }

        // Extends the range back so that at least twelve years end at the present year. A start
        // three years ago moves to eleven years ago, giving twelve year slots, so the
        // twelve-column yearly window never starts below slot 0.
        if (startYear > (now.getYear() - 11)) {
            startYear = now.getYear() - 11;
        }
        // Zero-fills twelve monthly slots and one yearly slot per year; twelve years give 144
        // monthly and 12 yearly slots. The second pass only increments slots that exist here.
        for (int i = startYear; i <= endYear; i++) {
            for (int x = 0; x < 12; x++) {
                monthlyCumulationReadData.add(0);
                monthlyReadData.add(0);
            }
            yearlyCumulationReadData.add(0);
            yearlyReadData.add(0);
        }

        // Second pass over the same books with the same filters.
        for (Book book : books) {
            if (book.readState == null) {
                continue;
            }
            if (book.readState != ReadState.READ.getCode()) {
                continue;
            }
            LocalDateTime time = DateTimeUtils.toLocalDateTime((book.finishReadDate != null) ? book.finishReadDate : (book.finishReadSetDate != null) ? book.finishReadSetDate : book.updateDate);
            // Adds one to the per-year count, then one to every running-total slot from this year
            // through the last; a read in slot 1 of four turns [0,0,0,0] into [0,1,1,1].
            int index = dateToYearIndex(time);
            yearlyReadData.set(index, yearlyReadData.get(index) + 1);
            for (int i = index; i <= (endYear - startYear); i++) {
                yearlyCumulationReadData.set(i, yearlyCumulationReadData.get(i) + 1);
            }
            // Does the same for the monthly lists, using the month slot.
            index = dateToMonthIndex(time);
            monthlyReadData.set(index, monthlyReadData.get(index) + 1);
            for (int i = index; i < monthlyCumulationReadData.size(); i++) {
                monthlyCumulationReadData.set(i, monthlyCumulationReadData.get(i) + 1);
            }
            // Each finish note timestamp adds one read at its own date, to both the per-period and
            // running-total lists, in the same way as the book date.
            resultList.clear();
            resultList.addAll(bookReadNotesRepository.findBookReadFinish(book.id));
            if(resultList.size() != 0 && resultList != null){
                for(int i = 0; i < resultList.size(); i++){
                    // Logs each note timestamp at error level under the tag superTime.
                    Log.e("superTime", String.valueOf(resultList.get(i)));
                    LocalDateTime noteTime = DateTimeUtils.toLocalDateTime(resultList.get(i));
                    int noteIndex = dateToYearIndex(noteTime);
                    yearlyReadData.set(noteIndex, yearlyReadData.get(noteIndex) + 1 );
                    for (int m = noteIndex; m <= (endYear - startYear); m++) {
                        yearlyCumulationReadData.set(m, yearlyCumulationReadData.get(m) + 1);
                    }
                    noteIndex = dateToMonthIndex(noteTime);
                    monthlyReadData.set(noteIndex, monthlyReadData.get(noteIndex) + 1);
                    for (int u = noteIndex; u < monthlyCumulationReadData.size(); u++) {
                        monthlyCumulationReadData.set(u, monthlyCumulationReadData.get(u) + 1);
                    }
                }
            }

        }

    }

    /**
     * Finish date of a book, falling back to updateDate when finishReadDate is null; unlike the
     * inline chain in createGraphData, it skips finishReadSetDate.
     */
    private Timestamp finishDate(Book book) {
        if (book.finishReadDate != null) {
            return book.finishReadDate;
        } else {
            return book.updateDate;
        }
    }

    /**
     * Builds twelve columns for the months of year from readCountData and highlights month
     * currentMonth (zero-based). The x labels run from 1月 to 12月 at positions 0 to 11, and the y
     * labels from 0 up to the largest value.
     */
    private ColumnChartData createMonthlyData(List<Integer> readCountData, int year, int currentMonth) {
        int length = readCountData.size();
        final List<AxisValue> xAxis = new ArrayList<>();
        final List<Column> yAxis = new ArrayList<>();

        int max = 0;
        // First slot of year, (year - startYear) * 12; that is 24 for startYear + 2.
        int index = (year - startYear) * 12;
        for (int i = 0; i < 12; i++) {
            List<SubcolumnValue> mesVal = new ArrayList<>();
            // The selected month gets the highlight colour and all other months get the gray
            // resource.
            int color = currentMonth == i ? Color.parseColor("#C31010") : getResources().getColor(R.color.gray);
            int slotIndex = index + i;
            // Slots past the end of the list read as 0 instead of throwing.
            long value = slotIndex < length ? readCountData.get(index + i) : 0;
            SubcolumnValue svchart = new SubcolumnValue((int)value, color);
            mesVal.add(svchart);
            if (max < value) {
                max = (int) value;
            }

            Column cd = new Column(mesVal);
            cd.setHasLabels(false);
            cd.setHasLabelsOnlyForSelected(false);
            yAxis.add(cd);

            // Column i sits at x position i, which matches the viewport's span from -1 to 12.
            AxisValue axis = new AxisValue(i);
            axis.setLabel((i+1) + "月");
            xAxis.add(axis);

        }

        ColumnChartData cData = new ColumnChartData(yAxis);

        Axis axisX = new Axis();
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setValues(xAxis);
        Axis axisY = new Axis().setHasLines(false);
        axisY.setTextColor(Color.parseColor("#999999"));
        List<AxisValue> yAxisvalue = new ArrayList<>();
        // Y labels run from 0 in steps of max / 5, with a step of at least 1. Max 12 gives step 2
        // and labels 0, 2, ..., 12; max 7 gives step 1 and labels 0 through 7; max 0 gives a
        // single 0 label; max 13 gives step 2 and ends at 12.
        int step = (max / 5);
        if (step < 1) step = 1;

        for (int i = 0; i <= max; i += step) {
            AxisValue value = new AxisValue(i);
            value.setLabel(String.valueOf(i));
            yAxisvalue.add(value);

        }

        axisY.setValues(yAxisvalue);
        cData.setAxisXBottom(axisX);
        cData.setAxisYLeft(axisY);
        return cData;
    }

    /**
     * Picks a twelve-slot window that contains currentYear's slot and passes it to
     * createYearlyData; isTotal chooses which window field pair is used and kept. The window
     * persists between calls, so it moves only when the selection leaves it.
     */
    private ColumnChartData createYearlyLeftRightData(List<Integer> readCountData, int currentYear, boolean isTotal) {
        // On first use, the window's end goes at the present year's slot: with startYear eleven
        // years back, end is 11 and start is 0. Because createGraphData keeps startYear at least
        // eleven years back, start is never negative here.
        int year = LocalDateTime.now().getYear();
        if (isTotal) {
            //期間が未設定(0)の場合
            if (yearlyTotalEnd == 0 && yearlyTotalStart == 0) {
                //期間の終了値を設定（今年）
                yearlyTotalEnd = year - this.startYear;
                //期間の開始値を設定（11年前にしておく）
                yearlyTotalStart = yearlyTotalEnd - 11;
            }
            // If the selection is before the window, the window starts at it and spans eleven more
            // slots; slot 1 gives 1 to 12.
            if (currentYear - this.startYear < yearlyTotalStart) {
                //期間の開始値を設定
                yearlyTotalStart = currentYear - this.startYear;
                //期間の終了値を設定(開始+全体の期間)
                yearlyTotalEnd = yearlyTotalStart + 11;
            }

            // If the selection is after the window, the window ends at it; slot 12 with window 0
            // to 11 moves the window to 1 to 12. The selection never passes endYear - startYear,
            // the last list index.
            if (currentYear - this.startYear > yearlyTotalEnd) {
                //期間の終了値を設定
                yearlyTotalEnd = currentYear - this.startYear;
                //期間の開始値を設定(終了-全体の期間)
                yearlyTotalStart = yearlyTotalEnd - 11;
            }
            return createYearlyData(readCountData, currentYear, yearlyTotalStart, yearlyTotalEnd);

        } else {
            //期間が未設定(0)の場合
            if (yearlyEnd == 0 && yearlyStart == 0) {
                //期間の終了値を設定（今年）
                yearlyEnd = year - this.startYear;
                //期間の開始値を設定（11年前にしておく）
                yearlyStart = yearlyEnd - 11;
            }
            // Same window rules for the per-year chart, using yearlyStart and yearlyEnd.
            if (currentYear - this.startYear < yearlyStart) {
                //期間の開始値を設定
                yearlyStart = currentYear - this.startYear;
                //期間の終了値を設定(開始+全体の期間)
                yearlyEnd = yearlyStart + 11;
            }

            if (currentYear - this.startYear > yearlyEnd) {
                //期間の終了値を設定
                yearlyEnd = currentYear - this.startYear;
                //期間の開始値を設定(終了-全体の期間)
                yearlyStart = yearlyEnd - 11;
            }

            return createYearlyData(readCountData, currentYear, yearlyStart, yearlyEnd);
        }
    }

    /**
     * Builds one column per slot from start to end, placed at x positions 0 to end - start and
     * labelled with the slot's year, and gives the selected year the highlight colour. Callers
     * must keep start and end within the list, because readCountData.get(i) is read directly.
     */
    private ColumnChartData createYearlyData(List<Integer> readCountData, int currentYear, int start, int end) {
        //最新の大きい値を格納する変数を用意
        int max = 0;

        final List<AxisValue> xAxis = new ArrayList<>();
        final List<Column> yAxis = new ArrayList<>();

        for (int i = start; i <= end; i++) {
            List<SubcolumnValue> mesVal = new ArrayList<>();
            // Slot i stands for year startYear + i.
            int color = currentYear == (this.startYear + i) ? Color.parseColor("#C31010") : getResources().getColor(R.color.gray);
            int value = readCountData.get(i);
            SubcolumnValue svchart = new SubcolumnValue(value, color);
            mesVal.add(svchart);
            if (max < readCountData.get(i)) {
                max = readCountData.get(i);
            }
            Column cd = new Column(mesVal);
            cd.setHasLabels(false);
            cd.setHasLabelsOnlyForSelected(false);
            yAxis.add(cd);

            //startを0番目とする
            AxisValue axis = new AxisValue(i - start);

            // 今年より後の年はラベルを表示しない
            if ((this.startYear + i) <= LocalDate.now().getYear()) {
                // Years after the present year get an empty label, so a window that extends past
                // the present year shows unlabelled columns there.
                axis.setLabel((this.startYear + i) + "年");
            } else {
                axis.setLabel("");
            }

            xAxis.add(axis);
        }

        ColumnChartData cData = new ColumnChartData(yAxis);
        Axis axisX = new Axis();
        axisX.setValues(xAxis);
        axisX.setTextColor(Color.parseColor("#999999"));
        Axis axisY = new Axis().setHasLines(false);
        axisY.setTextColor(Color.parseColor("#999999"));
        List<AxisValue> yAxisValue = new ArrayList<>();
        // Same y-label stepping as in createMonthlyData; max 25 gives step 5 and labels 0, 5, ...,
        // 25.
        int step = (max / 5);
        if (step < 1) step = 1;
        for (int i = 0; i <= max; i += step) {
            AxisValue value = new AxisValue(i);
            value.setLabel(String.valueOf(i));
            yAxisValue.add(value);
        }
        axisY.setValues(yAxisValue);
        cData.setAxisXBottom(axisX);
        cData.setAxisYLeft(axisY);
        return cData;
    }
}
