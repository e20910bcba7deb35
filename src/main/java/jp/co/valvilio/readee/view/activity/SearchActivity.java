/*
 * Runs a book search screen. Typing in the search toolbar loads suggestions, or saved history when
 * the field is empty. Submitting a keyword, history entry, suggestion or author name runs a paged
 * remote search whose books are merged into resultList; picking a series switches to a series
 * query shown under a banner row. isSeriesSearch chooses which of two adapters over that shared
 * list is built and notified, and sort, filter and scroll paging all restart or extend the same
 * request through search() or seriesSearch(). Books are added one at a time through a dialog or in
 * bulk from checked rows, and both paths then run the shelf auto-register checks.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.dao.SeriesSearchBanner;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.entity.utils.Sort;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.SearchHistory;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySearchBinding;
import jp.co.valvilio.readee.databinding.ItemSearchResultListBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.model.sortspinner.SearchSortSpinnerItem;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.util.FilterProblemLogUtil;
import jp.co.valvilio.readee.util.IntentPermissionSettingUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.viewmodel.ActivitySearchViewModel;
import jp.co.valvilio.readee.widget.BindingHolder;
import jp.co.valvilio.readee.widget.NoDoubleClickListener;
import jp.co.valvilio.readee.widget.SearchHistoryListAdapter;
import jp.co.valvilio.readee.widget.SearchResultListAdapter;
import jp.co.valvilio.readee.widget.SearchSeriesResultListAdapter;
import jp.co.valvilio.readee.widget.SearchSuggestListAdapter;
import jp.co.valvilio.readee.widget.SearchToolbar;
import jp.co.valvilio.readee.widget.SortSpinnerAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Acts as the toolbar's text watcher and editor-action listener, as the add-dialog callback
 * target, and as the click and popup-dismiss listener of the bulk-add bar. Every RxJava
 * subscription it starts is added to the injected subscriptions and cancelled together in
 * onDestroy.
 */
public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener
        , BookAddDialogFragment.BookAddDialogListener, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Used both when the add dialog is shown and when dismissAddDialog looks it up again, so the
     * two uses must keep the same value.
     */
    private static final String TAG_BOOK_ADD_DIALOG = "BookAddDialog";
    private static final String KEY_SEARCH_INSTANTLY = "SearchInstantly";
    /**
     * These extra keys are read in onCreate and are also written by onRegisterAllBook for the
     * series register screen, so both sides share one spelling.
     */
    private static final String SERIES_SEARCH = "seriesSearch";
    private static final String MAKERS = "makers";
    private static final String SERIES_ID = "seriesId";
    private static final String GENRE_ID = "genreId";
    @Inject
    ActivityNavigator navigator;
    @Inject
    VibrationHelper vibrationHelper;
    @Inject
    SearchSuggestsRepository searchSuggestsRepository;
    @Inject
    SearchHistoryRepository searchHistoryRepository;
    /**
     * Each request started here is added to this composite, so a single unsubscribe in onDestroy
     * cancels everything still running.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    BookRepository bookRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    /**
     * Same type as bookShelvesRepository below; conditionsCheck(Book) uses this field while the
     * other shelf lookups in this class use the other one.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    PublisherRepository publisherRepository;
    private ActivitySearchBinding binding;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Adapter for plain keyword results; the series adapter is used instead while isSeriesSearch
     * is true, and both read the same resultList.
     */
    private SearchResultListAdapter resultListAdapter;
    /**
     * Shared backing list for both result adapters: result callbacks clear it on page 1 and append
     * new books on later pages, and bulk insert reads each row's checked flag.
     */
    private List<Book> resultList = new ArrayList<>();
    /**
     * Header data for the series adapter; seriesSearch requests banner details only while its
     * seriesNameNew is still null, and onSearchSeries replaces the whole object to force a new
     * banner.
     */
    private SeriesSearchBanner seriesBanner = new SeriesSearchBanner();
    private SearchSuggestListAdapter suggestListAdapter;
    private List<SearchHistory> historyList = new ArrayList<>();
    private List<String> suggestList = new ArrayList<>();
    private SearchHistoryListAdapter historyListAdapter;
    private ActivitySearchViewModel viewModel;
    /**
     * Last keyword given to search(String); searchMore only writes it to the log.
     */
    private String query;

    /**
     * 1-based page of the current query; search(String) and searchFromFirstPage reset it to 1, the
     * scroll listener increments it, and a value of 1 makes the result callbacks clear resultList
     * before merging.
     */
    private int page = 1;
    private long startTime = 0;
    /**
     * Guards onReadStatusClicked so a second tap while an add is running only closes the dialog;
     * it is cleared in onInsertSuccess, in the insert error handler and when the book already
     * exists.
     */
    private boolean isInserting = false;

    private boolean isFirstTime = true;

    /**
     * search() sends this as the keyword, except while isFromNewBookshelf is true, when it sends
     * searchKey instead; search(String) clears isFromNewBookshelf, so later searches always use
     * the keyword.
     */
    private String searchKeyword;
    private String searchKey;
    private boolean isSeriesSearch;
    /**
     * Series query parameters, taken from intent extras in onCreate or from the tapped book in
     * onSearchSeries; in both places genreId gets '/' replaced by ','.
     */
    private String makers;
    private String genreId;
    private String seriesNameNew;
    private String seriesId;

    /**
     * Holds "eBooks", "books" or an empty string; it picks the default series sort and which
     * series query arguments are filled. onCreate turns a missing extra into "" and onSearchSeries
     * only assigns the two literals, so the equals() calls on it never see null.
     */
    private String seriesSearchType = "";

    private boolean isSuggestSearch;
    private boolean isSearchBook;
    /**
     * Cleared when a series search comes back empty so that a late suggestion response does not
     * replace the no-result view; loadSearchSuggests sets it again.
     */
    private boolean showSuggest = true;
    /**
     * True while a search, banner or history delete is in flight; onTextChanged and
     * onHistoryItemClicked return early while it is set.
     */
    private boolean isLoading;
    /**
     * Paging gate for EndlessScrollListener: search() and seriesSearch() set it false from
     * subscribe until unsubscribe. It starts true so the first scroll to the bottom is allowed to
     * page.
     */
    private boolean loadFinish = true;
    /**
     * Holds the chosen genre filter; updateGenre compares and replaces its genre, and
     * genreClearAction and resetCondition clear it.
     */
    private BookFilterLogic.ConditionHolder conditionHolder;

    /**
     * Local ids of the books added by the current bulk insert; insertBookToLocalDb refills it on
     * each run and hands it to conditionsCheck(List).
     */
    private List<Long> selectBookIds = new ArrayList<Long>();
    /**
     * True when started with a searchKey from a new bookshelf; only searches made before
     * search(String) clears it send searchKey.
     */
    private boolean isFromNewBookshelf;

    private boolean isDisplaySeries = true;

    private IntentPermissionSettingUtil cameraPermissionSettingUtil;
    /**
     * Initial checkbox state handed to a new result adapter; refreshToolbarForBulk sets it and
     * initToolbar clears it.
     */
    private boolean cbIsVisible = false;
    private PopupWindow popupWindow;
    /**
     * Spinner position of the last applied sort; onItemSelected compares against it, so selecting
     * the same entry again, or the programmatic reset to 0, does not trigger a search.
     */
    private int lastSelectedSortIndex;
    private SortSpinnerAdapter spinnerAdapter;
    /**
     * Genre filter sent with both kinds of request; updateGenre keeps it equal to
     * conditionHolder.genre.
     */
    private Genre selectGenre;
    /**
     * Bulk-panel views assigned in openPopupWindow; onActivityResult cases 101 and 102 write into
     * them, so those results rely on the panel having been opened first.
     */
    ImageView iconReadStatus;
    TextView textReadStatus;
    TextView tvBookShlef;
    /**
     * Read status applied by bulk insert; reset to UNSPECIFIED whenever the panel opens and
     * replaced by the result of request 102.
     */
    protected ReadStatus status;
    /**
     * Shelves chosen through request 101 for bulk insert; cleared each time bulk mode starts.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<BookShelf>();
    private SearchSeriesResultListAdapter seriesResultListAdapter;
    RelativeLayout layoutSelectBookshelf;
    RelativeLayout layoutSelectReadStatus;
    /**
     * Item count from the first series response for the current type, passed on as the page
     * argument of seriesBannerSearch.
     */
    private int totalPages;
    /**
     * Number of "Error" entries MySubscriber counted for the current bulk insert; reset after the
     * summary toast and when the bulk bar is closed with the back icon.
     */
    private int errorCount = 0;
    private int successCount;
    private String errorTag = "";
    /**
     * Blocks repeated taps on the bulk decide button until the insert completes, fails, or a row
     * reports an error.
     */
    private boolean hasClick = false;
    /**
     * Self reference nulled in onDestroy; the dialog helpers check it together with isFinishing
     * before touching fragments.
     */
    private SearchActivity mSearchActivity;
    protected TextView textGenre;
    protected View separatorShort;
    protected View separatorLong;
    protected RelativeLayout layoutSort;
    protected RelativeLayout layoutCondition;
    /**
     * Current visibility of the sort and condition rows; the two refresh methods update them and
     * use them to pick which separator to show.
     */
    private boolean showSort;
    private boolean showCondition;
    private String selectAvailability;
    /**
     * Sort for the next request; null makes seriesSearch fall back to the series type's default
     * and is passed unchanged to the keyword search.
     */
    private Sort searchSort;
    private int navigationHeight;
    /**
     * Date string set when READ is picked through request 102, copied onto books inserted in bulk
     * with READ.
     */
    private String finishReadSetDate = null;

    /**
     * 画面遷移処理
     */
    static void start(final Activity activity) {
        // Opens the screen without the instant-search extra and replaces the caller's transition
        // with a fade-out exit.
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, R.anim.activity_fade_exit);
    }

    /**
     * Same as the one-argument start but also passes the flag under KEY_SEARCH_INSTANTLY.
     */
    static void start(final Activity activity, boolean SearchInstantly) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(KEY_SEARCH_INSTANTLY, SearchInstantly);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, R.anim.activity_fade_exit);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout is bound and fields are injected before anything reads them; the series and
        // new-bookshelf extras are copied into fields before makeViews, because initResultList
        // chooses the adapter from isSeriesSearch.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        mSearchActivity = this;

        layoutSort = binding.layoutSort;
        separatorShort = binding.separatorShort;
        separatorLong = binding.separatorLong;
        layoutCondition = binding.layoutCondition;
        textGenre = binding.textGenre;
        showSort = false;
        showCondition = false;
        conditionHolder = new BookFilterLogic.ConditionHolder();

        Intent intent = getIntent();
        isFromNewBookshelf = intent.getBooleanExtra("isFromNewBookshelf", false);
        isSeriesSearch = getIntent().getBooleanExtra(SERIES_SEARCH, false);
        seriesSearchType = getIntent().getStringExtra("seriesSearchType");
        if (seriesSearchType == null) {
            seriesSearchType = "";
        }
        makers = getIntent().getStringExtra(MAKERS);
        seriesId = getIntent().getStringExtra(SERIES_ID);
        genreId = getIntent().getStringExtra(GENRE_ID);
        seriesNameNew = getIntent().getStringExtra("seriesNameNew");

        if (genreId != null) {
            // Slashes become commas, matching the separator the series requests use when a
            // selected genre id is appended after genreId.
            genreId = genreId.replace('/', ',');
        }

        // A new-bookshelf launch sets isLoading, so onTextChanged ignores typing until a request's
        // unsubscribe hook clears it; any other launch starts from resetFlag's defaults.
        if (isFromNewBookshelf) {
            searchKey = intent.getStringExtra("searchKey");
            isSuggestSearch = false;
            isSearchBook = true;
            isLoading = true;
            makeViews();
        } else {
            resetFlag();
            makeViews();
        }

        if (!getIntent().getBooleanExtra(KEY_SEARCH_INSTANTLY, false) && !isFirstTime) {
            subscriptions.add(loadSearchHistories());
        }

        binding.conditionIcon.setOnClickListener(v -> onFilterMenu());
        binding.textGenre.setOnClickListener(v -> onFilterMenu());

        // The barcode reader is only started from this granted callback, after
        // onClickBarcodeRegister has asked for the camera permission.
        cameraPermissionSettingUtil = new IntentPermissionSettingUtil() {
            @Override
            public void grantedListener(String permission) {
                BarcodeReaderActivity.start(SearchActivity.this);
            }
        };
        cameraPermissionSettingUtil.registerPermission(this);
    }

    private void onFilterMenu() {
        // Gathers the current genre and availability for the filter screen, which is opened
        // through BookFilterGenreTopActivity.start with the same two values; onActivityResult case
        // 2 reads both extras back.
        Intent intent = new Intent(this, BookFilterGenreTopActivity.class);

        Genre nextSelectGenre = conditionHolder.genre;
        if (nextSelectGenre != null) {
            intent.putExtra("nextSelectGenre", nextSelectGenre);
        }
        if (selectAvailability != null) {
            intent.putExtra("currentSelectedAvailability", selectAvailability);
        }

        intent.putExtra("showAvailability", true);
        BookFilterGenreTopActivity.start(this, nextSelectGenre, selectAvailability);
    }

    private void resetFlag() {
        // Default typing state: suggestions allowed, not showing results, not loading.
        isSuggestSearch = true;
        isSearchBook = false;
        isLoading = false;
    }

    private void setSuggestFlag() {
        isSearchBook = false;
        isSuggestSearch = true;
    }

    public void setSearchFlag() {
        isSearchBook = true;
        isSuggestSearch = false;
    }

    private void makeViews() {
        // Wires the register shortcuts and the two clear buttons, creates the view model with the
        // register entries shown and no panel mode, then builds the toolbar, lists and sort
        // spinner in that order.
        binding.barcodeRegisterLayout.setOnClickListener(v -> onClickBarcodeRegister());
        binding.manualRegisterLayout.setOnClickListener(v -> BookManualRegisterActivity.start(SearchActivity.this));
        binding.toCsvLayout.setOnClickListener(v -> onClicktoCSV());
        binding.openFaqLayout.setOnClickListener(v -> WebViewActivity.start(SearchActivity.this,
                "dev".equals("togoogle") ? "https://cdn.example/faq/index.html#title-1"
                        : "https://faq.example/faq/index.html#title-1", R.string.faq, 1));

        // Clearing the filter drops genre and availability and reruns the current query from page
        // 1; when the bulk popup is showing it is dismissed and the normal toolbar restored.
        binding.buttonConditionClear.setOnClickListener(v -> {
                    genreClearAction();

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();

                        binding.seaToolbar.setVisibility(View.VISIBLE);
                        binding.rlRefreshToolbar.setVisibility(View.GONE);
                        resultListAdapter.setCbIsVisible(false);
                    }
                }
        );

        viewModel = new ActivitySearchViewModel();
        binding.setViewModel(viewModel);

        viewModel.showBarcodeRegister.set(true);
        viewModel.showManualRegister.set(true);
        viewModel.setShowMode(ShowMode.NONE);

        initToolbar();
        initRecyclerViews();

        layoutCondition.setVisibility(View.GONE);
        layoutSort.setVisibility(View.GONE);

        binding.buttonSortClear.setOnClickListener(v -> {
                    // A new search runs only when a non-default entry was active, using the same
                    // default initSortSpinner puts at index 0 for the mode; for example a "books"
                    // series search returns to SORT_RELEASE_DATE_DESC.
                    if (lastSelectedSortIndex != 0) {
                        lastSelectedSortIndex = 0;
                        if (isSeriesSearch) {
                            if (seriesSearchType.equals("eBooks")) {
                                searchSort(Sort.SORT_SERIES_NO);
                            } else {
                                searchSort(Sort.SORT_RELEASE_DATE_DESC);
                            }
                        } else {
                            searchSort(Sort.SORT_STANDARD);
                        }
                    }

                    // With switchVisibility true this flips showSort, so pressing clear hides a
                    // visible sort row.
                    refreshSortDisplay(true, false);

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();

                        binding.seaToolbar.setVisibility(View.VISIBLE);
                        binding.rlRefreshToolbar.setVisibility(View.GONE);
                        resultListAdapter.setCbIsVisible(false);
                    }
                }
        );
        initSortSpinner();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case R.id.bulk_add:
                // In series mode the banner row is hidden before checkboxes appear; the navigation
                // bar height comes from the platform's own dimension resource.
                if (isSeriesSearch) {
                    seriesResultListAdapter.setDisplaySeries(false);
                }

                int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                navigationHeight = getResources().getDimensionPixelSize(resourceId);
                refreshToolbarForBulk();

                if (!isFinishing()) {
                    openPopupWindow();
                }
                break;

            case R.id.overflow_sort:
                // Toggles the sort row and puts the spinner back on the default entry; because
                // lastSelectedSortIndex is set to 0 before setSelection(0), the resulting
                // selection callback does not search.
                refreshSortDisplay(true, false);

                lastSelectedSortIndex = 0;
                binding.spinnerSort.setSelection(lastSelectedSortIndex);
                break;

            case R.id.overflow_filter:
                // Hides the no-result message before opening the filter screen with the current
                // genre and availability.
                binding.layoutNoBook.setVisibility(View.GONE);
                BookFilterGenreTopActivity.start(SearchActivity.this, selectGenre, selectAvailability);

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshToolbarForBulk() {
        // Enters bulk mode: each result's isExist is recomputed from the local DB and every row is
        // unchecked so the count starts at zero, the active adapter toggles its checkboxes, and
        // the search toolbar is replaced by the selection bar with its decide button dimmed and
        // disabled.
        cbIsVisible = true;
        selectedBookshelfList.clear();
        for (Book book : resultList) {
            book.isExist = bookRepository.selectBookIsExist(book.serverBookId);
            book.setChecked(false);
        }

        if (isSeriesSearch) {
            seriesResultListAdapter.toggleCbVisible();
        } else {
            resultListAdapter.toggleCbVisible();
        }

        binding.seaToolbar.setVisibility(View.GONE);
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);

        binding.tvTitle.setText(getString(R.string.no_select));
        binding.tvDecided.setAlpha((float) 0.26);
        binding.tvDecided.setEnabled(false);
        binding.ivBack.setOnClickListener(this);
        binding.tvDecided.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // hasClick keeps a second insert from starting while one is running; it is cleared
                // on completion, on error, or when a row fails.
                if (hasClick) {
                    return;
                }
                hasClick = true;
                // Collapses the bottom panel by returning its wrapper weight to 0 before the
                // insert starts.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.historyRecycleWrapLl.getLayoutParams();
                params.weight = 0;
                binding.historyRecycleWrapLl.setLayoutParams(params);
                binding.searchBottomViewWrapLl.setVisibility(View.GONE);

                // Single.just(1) only supplies a value to map over; the work happens inside map,
                // which runs on the io thread chosen by subscribeOn, and MySubscriber receives the
                // result list on the main thread to count failures and show the summary.
                Single.just(1).map(new Func1<Integer, Object>() {
                    @Override
                    public Object call(Integer i) {
                        return SearchActivity.this.insertBookToLocalDb();
                    }
                }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.show(SearchActivity.this);

                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.dismiss(SearchActivity.this);

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber());
            }
        });
    }

    private void openPopupWindow() {
        // Shows the panel that is part of the layout by giving its wrapper weight 1, then binds
        // the shelf and read-status selectors and resets them to UNSPECIFIED and the "すべて" label.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.historyRecycleWrapLl.getLayoutParams();
        params.weight = 1;
        binding.historyRecycleWrapLl.setLayoutParams(params);
        binding.searchBottomViewWrapLl.setVisibility(View.VISIBLE);
        binding.historyRecycleBottomWrapLl.requestLayout();
        layoutSelectBookshelf = (RelativeLayout) findViewById(R.id.layoutSelectBookshelf);
        layoutSelectReadStatus = (RelativeLayout) findViewById(R.id.layoutSelectReadStatus);
        textReadStatus = (TextView) findViewById(R.id.textReadStatus);
        tvBookShlef = (TextView) findViewById(R.id.tv_bookshelf);
        iconReadStatus = (ImageView) findViewById(R.id.iconReadStatus);
        status = ReadStatus.UNSPECIFIED;
        iconReadStatus.setImageResource(status.getIconResid());
        textReadStatus.setText(status.getTitleResId());
        tvBookShlef.setText("すべて");
        layoutSelectBookshelf.setOnClickListener(this);
        layoutSelectReadStatus.setOnClickListener(this);
    }

    /**
     * 設置點擊事件.
     *
     * @param view 界面
     */
    private void setOnPopupViewClick(View view) {
        // Same binding as openPopupWindow, but the views are looked up under the given view
        // instead of the activity layout.
        layoutSelectBookshelf = (RelativeLayout) view.findViewById(R.id.layoutSelectBookshelf);
        layoutSelectReadStatus = (RelativeLayout) view.findViewById(R.id.layoutSelectReadStatus);
        textReadStatus = (TextView) view.findViewById(R.id.textReadStatus);
        tvBookShlef = (TextView) view.findViewById(R.id.tv_bookshelf);
        iconReadStatus = (ImageView) view.findViewById(R.id.iconReadStatus);
        status = ReadStatus.UNSPECIFIED;
        iconReadStatus.setImageResource(status.getIconResid());
        textReadStatus.setText(status.getTitleResId());
        tvBookShlef.setText("すべて");
        layoutSelectBookshelf.setOnClickListener(this);
        layoutSelectReadStatus.setOnClickListener(this);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window; onDismiss restores it to fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Leaves bulk mode: collapses the panel, restores the search toolbar, hides
                // checkboxes (series mode shows the banner again) and clears the error count.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.historyRecycleWrapLl.getLayoutParams();
                params.weight = 0;
                binding.historyRecycleWrapLl.setLayoutParams(params);
                binding.searchBottomViewWrapLl.setVisibility(View.GONE);
                binding.seaToolbar.setVisibility(View.VISIBLE);
                binding.rlRefreshToolbar.setVisibility(View.GONE);
                if (isSeriesSearch) {
                    seriesResultListAdapter.setCbIsVisible(false);
                    seriesResultListAdapter.setDisplaySeries(true);

                } else {
                    resultListAdapter.setCbIsVisible(false);
                }

                errorCount = 0;

                break;
            case R.id.layoutSelectBookshelf:// 選択本棚
                // onActivityResult case 101 later reads the chosen shelves from the application
                // object.
                TreeShelfSelectActivity.start(this, selectedBookshelfList);
                break;
            case R.id.layoutSelectReadStatus:// 読書状態

                BookSearchSelectStatusActivity.start(this, status);
                break;
            default:
                break;
        }
    }

    public List<Object> insertBookToLocalDb() {
        // Runs synchronously on the calling thread because of toBlocking, and returns one
        // "Success" or "Error" string for each row of resultList, checked or not, in list order,
        // for MySubscriber to count.
        List results = new ArrayList();
        ArrayList<BookShelf> bookShelfList = new ArrayList();
        // Only shelves with no stored conditions, or whose conditionsCheck is 0, receive the books
        // directly; shelves with active conditions are filled afterwards by conditionsCheck(List).
        for (BookShelf bookShelf : selectedBookshelfList) {

            int bookshelfConditionCount = bookshelfConditionRepository.getBookshelfConditionCount(bookShelf.id);
            int conditionsCheck = bookShelf.conditionsCheck;

            if (bookshelfConditionCount == 0 || conditionsCheck == 0) {
                bookShelfList.add(bookShelf);
            }

        }
        // Cleared here so the auto-register step sees only the ids added by this run.
        selectBookIds.clear();
        // Each checked row is inserted into the default shelf plus the direct shelves; unchecked
        // rows pass through unchanged and still count as "Success".
        Observable.from(resultList).map(new Func1<Book, Book>() {
            @Override
            public Book call(Book book) {
                Log.e("insertBookToLocalDb", "1map threadName : " + Thread.currentThread().getName());
                if (book.isChecked()) {
                    book.add_book_from = 2;
                    try {
                        boolean bookCount = bookRepository.getBookCount(book.serverBookId);
                        // A book already in the DB yields an empty Book, which skips insertion
                        // and, being non-null, is counted as a success.
                        if (bookCount) {
                            return new Book();
                        }

                        BookUtil.isForeignBook(book.genreId);
                        //新規ブック登録時の読書状態
                        ReadStatus status = SearchActivity.this.status;
                        // Each checked row's images are fetched before its insert.
                        bookRepository.fetchBookImages(book);

                        List<BookShelf> bookShelves = new ArrayList<>();
                        BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                        if (defaultBookShelf != null) {
                            bookShelves.add(defaultBookShelf);
                        }

                        if (selectedBookshelfList != null) {
                            bookShelves.addAll(bookShelfList);
                        }
                        book.add_book_from = 2;
                        //共有非共有
                        String all_no_public = spHelper.getString("all_no_public");
                        if ("3".equals(all_no_public)) {
                            book.share_flag = 1;
                        } else {
                            book.share_flag = 0;
                        }
                        // The finish date is copied only for READ, using the value stored when
                        // READ was chosen through request 102.
                        if (ReadStatus.READ == status) {
                            book.finishReadSetDate = finishReadSetDate;
                        }
                        jp.co.valvilio.readee.data.model.Book addedBook = bookRepository.insertBook(book, bookShelves, status.getReadState()).sync();
                        // Collects the new local id for the auto-register check that runs once all
                        // rows are done.
                        selectBookIds.add(addedBook.id);
                    } catch (Exception e) {
                        // Any exception for a row yields null, which the next map turns into
                        // "Error".
                        return null;
                    }

                }
                return book;
            }
        }).map(new Func1<Book, String>() {
            @Override
            public String call(Book book) {
                Log.e("insertBookToLocalDb", "2map threadName : " + Thread.currentThread().getName());

                // Inserted rows are unchecked so a later bulk run starts clean; a null from the
                // first map also clears hasClick so the decide button works again.
                if (book != null) {
                    if (book.isChecked()) {
                        book.setChecked(false);
                    }
                    return "Success";
                } else {
                    hasClick = false;
                    return "Error";
                }
            }
        }).toList().map(new Func1<List<String>, List<String>>() {
            @Override
            public List<String> call(List<String> strings) {
                conditionsCheck(selectBookIds);
                results.addAll(strings);
                return strings;
            }
        }).subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe();
        return results;
    }

    /**
     * For each non-default shelf with stored conditions, rebuilds its filter, asks the book
     * repository which of selectBookIds match it, and keeps the intersection; all matches go in
     * one batch insert at the end. Every query blocks, and the method is called from inside
     * insertBookToLocalDb's io chain.
     */
    private void conditionsCheck(List<Long> selectBookIds) {
        if (selectBookIds != null) {
            List<AutoRegisterBooksAndShelf> booksAndShelfs = new ArrayList<>();
            BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().asSingle().toBlocking().value();
            List<BookShelf> bookShelfs = bookShelvesRepository.findAllBookShelfs().asSingle().toBlocking().value();
            for (int i = 0; i < bookShelfs.size(); i++) {
                BookShelf bookShelf = bookShelfs.get(i);
                // The default shelf is skipped because bulk insert already places each book there
                // when it exists.
                if (bookShelf.isDefault != null && bookShelf.isDefault) {
                    continue;
                }
                BookFilterLogic2.ConditionHolder2 mConditionHolder2 = new BookFilterLogic2.ConditionHolder2();
                List<BookShelfCondition> listBookShelfConditions = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                if (listBookShelfConditions.size() > 0) {
                    mConditionHolder2.prepareConditionHolder(listBookShelfConditions, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper)
                            .sync();
                    // Up to three genre conditions are collected, with null slots left out.
                    List<String> genreIds = new ArrayList<>();
                    if (mConditionHolder2.getGenreConditionId() != null) {
                        genreIds.add(mConditionHolder2.getGenreConditionId());
                    }
                    if (mConditionHolder2.getGenreConditionId2() != null) {
                        genreIds.add(mConditionHolder2.getGenreConditionId2());
                    }
                    if (mConditionHolder2.getGenreConditionId3() != null) {
                        genreIds.add(mConditionHolder2.getGenreConditionId3());
                    }
                    // A failure while reading year or month leaves it at 0, which means no
                    // finish-date condition.
                    int finishReadYear = 0;
                    try {
                        finishReadYear = mConditionHolder2.getFinishReadYearCondition();
                    } catch (Exception e) {

                    }
                    int finishReadMonth = 0;
                    try {
                        finishReadMonth = mConditionHolder2.getFinishReadMonthCondition();
                    } catch (Exception e) {

                    }
                    // Builds the finish-date filter: year 2020 with month 0 gives "2020", year
                    // 2020 with month 3 gives "2020-03", year 1 gives "1", and year 0 leaves "".
                    String date = "";
                    if (finishReadYear > 1 && finishReadMonth == 0) {
                        date = String.format("%d", finishReadYear);
                    } else if (finishReadYear > 1 && finishReadMonth >= 1) {
                        date = String.format("%d-%02d", finishReadYear, finishReadMonth);
                    } else if (finishReadYear == 1) {
                        date = "1";
                    }
                    List<Long> listBookIds = bookRepository.findAutoRegisterByBookShelfPlusIn(
                            mConditionHolder2.hasCondition(SearchActivity.this),
                            mConditionHolder2.finishReadYearAndMonthBean,
                            mConditionHolder2.keywordMemo,
                            mConditionHolder2.bookShelfSelect2FilterConditionalBean,
                            mConditionHolder2.selectedBookshelfList,
                            mConditionHolder2.readStatusFilterConditionalBean,
                            defaultBookShelf,
                            mConditionHolder2.readStatus.getDbValue(),
                            genreIds,
                            mConditionHolder2.getTagCondition(),
                            mConditionHolder2.withNoNameAuthor,
                            mConditionHolder2.getAuthorCondition(),
                            mConditionHolder2.getKeywordCondition(),
                            mConditionHolder2.getRegisterYearAndMonthCondition(),
                            mConditionHolder2.getReleaseYearCondition(),
                            date,
                            mConditionHolder2.rating,
                            mConditionHolder2.conditionMemo,
                            mConditionHolder2.conditionReview,
                            mConditionHolder2.conditionImage,
                            mConditionHolder2.sortOrder,
                            mConditionHolder2.getSortColumn(), 0, 0,
                            mConditionHolder2.publisherList,
                            mConditionHolder2.sellerList,
                            mConditionHolder2.seriesNameNewList,
                            selectBookIds).toList().toSingle().toBlocking().value();
                    // Intersects on a copy so selectBookIds stays whole for the next shelf; for
                    // example selected [5,6,7] against matches [6,9] gives [6].
                    List<Long> longListSelectBook = new ArrayList<>(selectBookIds);
                    longListSelectBook.retainAll(listBookIds);
                    if (longListSelectBook.size() > 0) {
                        booksAndShelfs.add(new AutoRegisterBooksAndShelf(longListSelectBook, bookShelf));

                    }
                }
            }
            // One batch insert covers every shelf with matches; the list is emptied afterwards.
            bookShelvesRepository.insertBooksToBookShelfAutoRegister(booksAndShelfs);
            booksAndShelfs.clear();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Filter result: both updates store the new values either way, but a new page-1 search
            // runs only when availability or genre actually changed.
            case 2:
                if (resultCode == RESULT_OK) {
                    final String availability = data.getStringExtra("currentSelectedAvailability");
                    Log.e("onActivityResult", "KEY_CURRENT_SELECTED_AVAILABILITY : " + data.getStringExtra("currentSelectedAvailability"));
                    boolean hasChangedAvailability = updateAvailability(availability);

                    final Genre nextSelectGenre = (Genre) data.getSerializableExtra("nextSelectGenre");
                    Log.e("onActivityResult", "KEY_NEXT_SELECT_GENRE : " + data.getStringExtra("nextSelectGenre"));

                    boolean hasChangedGenre = updateGenre(nextSelectGenre);

                    if (hasChangedAvailability || hasChangedGenre) {
                        searchGenre();
                    }
                }
                break;
            // When the barcode reader returns RESULT_BACK_TO_BOOKSHELF, this screen finishes as
            // well.
            case 0x7b:
                if (resultCode == BarcodeReaderActivity.RESULT_BACK_TO_BOOKSHELF) {
                    finish();

                }
                break;
            case 101:
                //本棚节点选择
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        if (requestCode == 101) {
                            selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
                            ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
                            if (selectedBookshelfList.size() == 0) {
                                tvBookShlef.setText("すべて");
                            } else {
                                tvBookShlef.setText(getBookShelNames());
                            }
                        }
                    }
                }

                break;
            case 102:
                //読書状態
                if (data != null) {
                    if (requestCode == 102) {
                        status = (ReadStatus) data.getSerializableExtra("readStatusCode");
                        iconReadStatus.setImageResource(status.getIconResid());
                        textReadStatus.setText(status.getTitleResId());
                        if (status == ReadStatus.READ) {
                            finishReadSetDate = DateUtil.dateToApiDateSync().toString();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    private String getBookShelNames() {
        // Joins shelf names with a comma between entries and none at the end; shelves "A" and "B"
        // give "A,B".
        StringBuilder sb = new StringBuilder();
        for (BookShelf shelf : selectedBookshelfList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(shelf.name);
        }
        return sb.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration here and unregistration in onPause limit onClearSearchText to while the
        // screen is in the foreground; the adapter for the current mode is then redrawn.
        EventBus.getDefault().register(this);
        if (isSeriesSearch) {
            seriesResultListAdapter.notifyDataSetChanged();
        } else {
            resultListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing these extras keeps onStart from repeating the author or series search when the
        // activity comes back.
        getIntent().removeExtra("authortitle");
        getIntent().removeExtra("seriesNameNew");

        EventBus.getDefault().unregister(this);

        ProgressUtil.dismiss(this);
    }

    @Override
    protected void onDestroy() {
        hasClick = false;
        // Cancels every request still running; nulling mSearchActivity makes the dialog helpers
        // return early.
        subscriptions.unsubscribe();
        mSearchActivity = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Applies the fade-out exit every time this screen closes, including through back and up.
        overridePendingTransition(0, R.anim.activity_fade_exit);

        super.finish();

    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen instead of stepping back through search states.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up uses the back path, so it also finishes the screen.
        onBackPressed();
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The menu is inflated only while resultList has items, and refreshActionBarMenu runs
        // after each search; in series mode the filter entry is disabled and shown with a grey
        // icon and title.
        if (resultList.size() > 0) {
            getMenuInflater().inflate(R.menu.search_menu, menu);

            if (isSeriesSearch) {
                MenuItem filterItem = menu.findItem(R.id.overflow_filter);

                filterItem
                        .setEnabled(false)
                        .setIcon(R.drawable.ic_filter_list_gray_24dp)
                        .setTitle(getSpannableStringBuilder(getString(R.string.book_shelf_overflow_menu_filter)));
            }
        }
        return true;
    }

    private SpannableStringBuilder getSpannableStringBuilder(CharSequence title) {
        // A foreground-colour span over the full title length turns the whole text grey.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(title);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.gray)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Any edit hides the no-result message first.
        binding.layoutNoBook.setVisibility(View.GONE);


        final String keyword = s.toString().trim();

        // Typing is ignored while a request runs; an empty or trimmed-blank keyword reloads
        // history only once isFirstTime is false, and anything else fetches suggestions.
        if (isLoading) {
            return;
        }

        if (keyword.length() < 1) {
            if (!isFirstTime) {
                subscriptions.add(loadSearchHistories());
            }
        } else {
            subscriptions.add(loadSearchSuggests(keyword));
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    public String trimSpace(String str) {
        // Strips leading and trailing whitespace including the full-width space listed in the
        // pattern, which String.trim() leaves in place.
        if (str != null) {
            return str.replaceAll("^[\\s　]*|[\\s　]*$", "");
        }
        return str;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Handles the keyboard's search action: hides the keyboard, clears old results, rejects a
        // blank keyword with a toast, and otherwise returns to keyword mode, rebuilds toolbar,
        // adapter and sort, searches and records history. Returning false lets the editor go on
        // with its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            String mText = trimSpace(v.getText().toString().trim());

            resultList.clear();

            if (String.valueOf(' ').equals(mText) || String.valueOf('　').equals(mText)) {
                Toast.makeText(this, getString(R.string.search_keyword_too_short), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                final String keyword = mText;
                if (keyword.length() < 1) {
                    Toast.makeText(this, getString(R.string.search_keyword_too_short), Toast.LENGTH_SHORT).show();
                    return false;
                }

                Log.d("changeKeyword------", keyword);

                // While offline only an alert is shown, and mode and adapter stay unchanged.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    isSeriesSearch = false;
                    initToolbar();
                    initResultList(false);
                    initSortSpinner();
                    subscriptions.add(search(keyword));
                    subscriptions.add(insertSearchHistory(keyword));
                } else {
                    // ネットワークにつながっていない場合、アラートダイアログを出す
                    new AlertDialog.Builder(this)
                            .setTitle("ネットワーク未接続")     // タイトル
                            .setMessage(R.string.network_error_message)     // 内容
                            .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        }
        return false;
    }

    /**
     * 読書状態を変更した場合、呼び出し
     *
     * @param book         操作対象のBook
     * @param newReadState 変更する読書状態
     */
    @Override
    public void onReadStatusClicked(final Book book, final ReadStatus newReadState) {

        // A second add while one is running just closes the dialog.
        if (isInserting) {
            dismissAddDialog();
            return;
        }
        isInserting = true;

        // A book already in the local DB is not inserted again; the dialog closes and isInserting
        // is released.
        boolean hasBook = bookRepository.getBookCount(book.serverBookId);
        if (hasBook) {
            try {
                dismissAddDialog();
            } catch (Exception e) {

            }
            isInserting = false;
            return;
        }

        final String genreId = book.genreId;
        // The foreign flag derived from the genre id is passed to the detail fetch inside
        // insertBook.
        final boolean isForeign = BookUtil.isForeignBook(genreId);
        subscriptions.add(insertBook(book, isForeign, newReadState));
    }

    @Override
    public void onRakutenClicked(final Book book) {
        // Opens the book's store link in the in-app web view with a fixed query string appended,
        // or shows a toast when the link is empty; the add dialog closes in both cases.
        if (StringUtil.isNotEmpty(book.rakutenUrl)) {
            final String title = "楽天ブックス:" + book.title;
            final String urlDomain = AppUtil.getUrlDomain(book.rakutenUrl);
            WebViewActivity.start(SearchActivity.this, book.rakutenUrl + "?scid=wi_rea_search_bkslink_01", urlDomain, title, 1);
        } else {
            Toast.makeText(this, R.string.book_rakutenurl_empty, Toast.LENGTH_SHORT).show();
        }
        dismissAddDialog();

    }

    @Override
    public void onRakutenBooksClicked(final Book book) {
        // Opens the built URL in the store app when it is installed, otherwise the app's market
        // page; nothing opens when no URL can be built, but the dialog still closes.
        final Uri rakutenBooksUrl = AppUtil.getRakutenBooksUrl(book.serverBookId, book.isbn);
        if (null != rakutenBooksUrl) {
            if (AppUtil.isInstalledRakutenBooks()) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(rakutenBooksUrl);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=jp.co.valvilio.books"));
                startActivity(intent);
            }
        }
        dismissAddDialog();
    }

    @Override
    public void onCalilClicked(final Book book) {
        // Opens the URL that AppUtil builds from title and ISBN in the web view, titled with a
        // fixed prefix plus the book title.
        final String url = AppUtil.getCalilUrl(book.title, book.isbn);
        final String title = "カーリル:" + book.title;
        final String urlDomain = AppUtil.getUrlDomain(url);
        WebViewActivity.start(SearchActivity.this, url, urlDomain, title, 1);
        dismissAddDialog();
    }

    @Override
    public void onSearchSeries(final Book book) {
        // Switches to series mode for the tapped book: a new banner object makes seriesSearch
        // fetch banner data again, the series type follows whether the book is an e-book only when
        // a link should be shown (otherwise the previous type stays), and the book's series
        // parameters are stored before the adapter is rebuilt and page 1 is requested.
        if (NetworkUtil.isNetworkAvailable(this)) {

            seriesBanner = new SeriesSearchBanner();
            viewModel.showResult.set(false);

            if (BookUtil.shouldShowLink(book)) {
                if (AppUtil.isEbook(book)) {
                    seriesSearchType = "eBooks";
                } else {
                    seriesSearchType = "books";
                }
            }
            makers = book.publisherName;
            seriesNameNew = book.seriesNameNew;
            genreId = book.genreId;
            if (genreId != null) {
                genreId = genreId.replace('/', ',');
            }
            seriesId = book.seriesId;
            isSeriesSearch = true;
            initToolbar();
            initResultList(false);
            initSortSpinner();

            if (endlessScrollListener != null) {
                endlessScrollListener.reset();
            }
            seriesResultListAdapter.setDisplaySeries(true);
            subscriptions.add(search(book.seriesNameNew));
            binding.seaToolbar.setText(book.seriesNameNew);
        } else {
            // ネットワークにつながっていない場合、アラートダイアログを出す
            new AlertDialog.Builder(this)
                    .setTitle("ネットワーク未接続")     // タイトル
                    .setMessage(R.string.network_error_message)     // 内容
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        // Runs in the offline case too, so the add dialog closes either way.
        dismissAddDialog();
    }

    private void initToolbar() {
        // Makes the search toolbar the action bar and reattaches this activity's listeners;
        // because it clears cbIsVisible and hides the selection bar, each new search also leaves
        // bulk mode.
        cbIsVisible = false;
        binding.seaToolbar.setVisibility(View.VISIBLE);
        binding.rlRefreshToolbar.setVisibility(View.GONE);
        setSupportActionBar(binding.seaToolbar.getToolbar());
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            actionBar.setHomeButtonEnabled(true);
        }
        binding.seaToolbar.addTextChangedListener(this);
        binding.seaToolbar.setOnEditorActionListener(this);
        binding.seaToolbar.setCloseButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The close button hides the no-result message and empties the text field.
                binding.layoutNoBook.setVisibility(View.GONE);
                binding.seaToolbar.clearText();
            }
        });
    }

    private void initSortSpinner() {
        // Index 0 is the mode's default: series number for e-book series, newest release for book
        // series, and the standard sort otherwise; the other five entries are the same in every
        // mode.
        SearchSortSpinnerItem[] spinnerItems = {
                isSeriesSearch ? (seriesSearchType.equals("eBooks") ?
                                // 標準=SORT_SERIES_NO：eBooks
                                new SearchSortSpinnerItem(getString(R.string.standard), "", Sort.SORT_SERIES_NO) :
                                // 標準=SORT_RELEASE_DATE_DESC：books
                                new SearchSortSpinnerItem(getString(R.string.standard), "", Sort.SORT_RELEASE_DATE_DESC))
                        :
                        // 標準=SORT_STANDARD
                        new SearchSortSpinnerItem(getString(R.string.standard), "", Sort.SORT_STANDARD),
                new SearchSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_new), Sort.SORT_RELEASE_DATE_DESC),
                new SearchSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_old), Sort.SORT_RELEASE_DATE_ASC),
                new SearchSortSpinnerItem(getString(R.string.sort_sales), "", Sort.SORT_SALES),
                new SearchSortSpinnerItem(getString(R.string.review), "", Sort.SORT_REVIEW_COUNT),
                new SearchSortSpinnerItem(getString(R.string.sort_evaluation), "", Sort.SORT_REVIEW_AVERAGE)};

        spinnerAdapter = new SortSpinnerAdapter(this, spinnerItems);
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                Spinner spinner = (Spinner) parent;
                SearchSortSpinnerItem selectedSpinnerItem = (SearchSortSpinnerItem) spinner.getSelectedItem();

                spinnerAdapter.selectedItemIndex = position;

                // Only a change of position runs a search; for example moving from 0 to 3 calls
                // searchSort(SORT_SALES).
                if (lastSelectedSortIndex != position) {
                    lastSelectedSortIndex = position;
                    searchSort(selectedSpinnerItem.sortColumn);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
        binding.spinnerSort.setAdapter(spinnerAdapter);
        binding.spinnerSort.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.grey500), PorterDuff.Mode.SRC_ATOP);

        // Setting the index to 0 before setSelection(0) keeps the initial selection callback from
        // starting a search.
        lastSelectedSortIndex = 0;
        binding.spinnerSort.setSelection(lastSelectedSortIndex);
    }

    private void initRecyclerViews() {
        // History is requested right away, so the history list is what shows before any search.
        initSuggestList();
        initHistoryList();
        initResultList(true);
        subscriptions.add(loadSearchHistories());
    }

    private void initSearchResultListAdapter() {
        // Builds the plain-result adapter over the shared resultList; adapter positions map
        // directly to list indices.
        resultListAdapter = new SearchResultListAdapter(this, resultList, bookRepository, cbIsVisible, spHelper) {
            @Override
            public void onItemClicked(final View view, final int position) {
                SearchActivity.this.onResultItemClicked(view, position);

            }

            @Override
            public void onItemClickDetail(View view, int position) {
                // In bulk mode a tap toggles the row's check unless the book already exists,
                // recolours the card, and recounts every checked row for the title and the decide
                // button; two checked rows give "2" plus the select string and an enabled button.
                if (resultListAdapter.isCbIsVisible()) {
                    BindingHolder<ItemSearchResultListBinding> holder = (BindingHolder<ItemSearchResultListBinding>) binding.resultRecycler.getChildViewHolder(view);
                    Book book = resultList.get(position);
                    if (book.isExist()) {
                        return;
                    }
                    book.setChecked(!book.isChecked());
                    holder.binding.cb.setVisibility(View.VISIBLE);
                    holder.binding.cb.setChecked(book.isChecked());
                    if (book.isChecked()) {
                        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.grey300));
                    } else {
                        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.white));
                    }
                    int count = 0;
                    for (Book book2 : resultList) {
                        if (book2.isChecked()) {
                            count++;
                        }
                    }
                    binding.tvTitle.setText(count + getString(R.string.select));
                    if (count > 0) {
                        binding.tvDecided.setEnabled(true);
                        binding.tvDecided.setAlpha((float) 1);
                    } else {
                        binding.tvDecided.setEnabled(false);
                        binding.tvDecided.setAlpha((float) 0.26);
                    }
                    return;
                } else {
                    // Outside bulk mode the local DB is read synchronously: a stored book opens
                    // the detail screen with its cover image when one exists, otherwise the image
                    // arguments are empty.
                    if (position < 0) {
                        return;
                    }

                    final jp.co.valvilio.readee.data.model.Book DtBook =
                            bookRepository.findByBookId(resultList.get(position).serverBookId).asSingle().toBlocking().value();

                    if (DtBook != null) {
                        final BookImage bookImage = bookImageRepository.findCoverImage(DtBook).asSingle().toBlocking().value();
                        if (bookImage != null) {
                            BookDetailActivity.start(SearchActivity.this, resultList.get(position).serverBookId, resultList.get(position).imageUrl, false, BookUtil.isForeignBook(resultList.get(position).genreId), 2, bookImage.imageUrl, bookImage.imageUrl, bookImage.colorStart, bookImage.isUserImage);
                        } else {
                            BookDetailActivity.start(SearchActivity.this, resultList.get(position).serverBookId, resultList.get(position).imageUrl, false, BookUtil.isForeignBook(resultList.get(position).genreId), 2, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start(SearchActivity.this, resultList.get(position).serverBookId, resultList.get(position).imageUrl, false, BookUtil.isForeignBook(resultList.get(position).genreId), 2, "", "", 0, false);
                    }
                }
            }
        };
        binding.resultRecycler.setAdapter(resultListAdapter);
    }

    private void initSearchSeriesResultListAdapter() {
        // Row 0 of the series adapter is the banner, so positions are shifted down by one before
        // resultList is indexed; tapping adapter row 3 selects resultList.get(2).
        seriesResultListAdapter = new SearchSeriesResultListAdapter(this, seriesBanner, resultList, bookRepository, cbIsVisible, isDisplaySeries, spHelper) {
            @Override
            public void onItemClicked(final View view, final int position) {
                SearchActivity.this.onResultItemClicked(view, position - 1);

            }

            @Override
            public void onRegisterAllBook() {
                // Hands the current series parameters to the register-all screen under the keys
                // onCreate reads, with the series name sent as "allSeriesNameNew".
                super.onRegisterAllBook();
                Intent intent = new Intent(SearchActivity.this, SearchSeriesRegisterActivity.class);
                intent.putExtra(SERIES_SEARCH, true);
                intent.putExtra(MAKERS, SearchActivity.this.makers);
                intent.putExtra(SERIES_ID, SearchActivity.this.seriesId);
                intent.putExtra(GENRE_ID, SearchActivity.this.genreId);
                intent.putExtra("allSeriesNameNew", SearchActivity.this.seriesNameNew);
                intent.putExtra("seriesSearchType", SearchActivity.this.seriesSearchType);
                SearchActivity.this.startActivity(intent);

            }

            @Override
            public void onItemClickDetail(View view, int id) {

                // Same bulk toggle and detail opening as the plain adapter, with the banner offset
                // applied to the index.
                if (seriesResultListAdapter.isCbIsVisible()) {
                    BindingHolder<ItemSearchResultListBinding> holder = (BindingHolder<ItemSearchResultListBinding>) binding.resultRecycler.getChildViewHolder(view);
                    Book book = resultList.get(id - 1);
                    if (book.isExist()) {
                        return;
                    }
                    book.setChecked(!book.isChecked());
                    holder.binding.cb.setVisibility(View.VISIBLE);
                    holder.binding.cb.setChecked(book.isChecked());
                    if (book.isChecked()) {
                        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.grey300));
                    } else {
                        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchActivity.this, R.color.white));
                    }
                    int count = 0;
                    for (Book book2 : resultList) {
                        if (book2.isChecked()) {
                            count++;
                        }
                    }
                    binding.tvTitle.setText(count + getString(R.string.select));
                    if (count > 0) {
                        binding.tvDecided.setEnabled(true);
                        binding.tvDecided.setAlpha((float) 1);
                    } else {
                        binding.tvDecided.setEnabled(false);
                        binding.tvDecided.setAlpha((float) 0.26);
                    }
                    return;
                } else {
                    if (id < 0) {
                        return;
                    }
                    Book book = resultList.get(id - 1);
                    jp.co.valvilio.readee.data.model.Book DtBook =
                            bookRepository.findByBookId(book.serverBookId).asSingle().toBlocking().value();
                    if (DtBook != null) {
                        final BookImage bookImage = bookImageRepository.findCoverImage(DtBook).asSingle().toBlocking().value();
                        if (bookImage != null) {
                            BookDetailActivity.start(SearchActivity.this, book.serverBookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 2, bookImage.imageUrl, bookImage.imageUrl, bookImage.colorStart, bookImage.isUserImage);

                        } else {
                            BookDetailActivity.start(SearchActivity.this, book.serverBookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 2, "", "", 0, false);
                        }
                    } else {
                        BookDetailActivity.start(SearchActivity.this, book.serverBookId, book.imageUrl, false, BookUtil.isForeignBook(book.genreId), 2, "", "", 0, false);
                    }
                }
            }
        };
        // The banner stays hidden until seriesBannerSearch fills it.
        seriesResultListAdapter.setDisplaySeries(false);
        binding.resultRecycler.setAdapter(seriesResultListAdapter);
    }

    private void initResultList(final boolean setLayoutManager) {
        // Builds the adapter for the current mode; the layout manager, scroll listener and spacing
        // are set up only when setLayoutManager is true (the call from initRecyclerViews), so
        // later calls just swap adapters and the single scroll listener carries on across mode
        // changes.
        if (isSeriesSearch) {
            initSearchSeriesResultListAdapter();
        } else {
            initSearchResultListAdapter();
        }
        if (setLayoutManager) {
            final FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(this);
            binding.resultRecycler.setLayoutManager(layoutManager);
            if (null == endlessScrollListener) {
                endlessScrollListener = new EndlessScrollListener(layoutManager);
                binding.resultRecycler.addOnScrollListener(endlessScrollListener);
            }
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.spacing_small);
            // Adds 8dp of top padding alongside the small-spacing item decoration.
            binding.resultRecycler.setPadding(0, AppUtil.dpToPx(8, this), 0, 0);
            binding.resultRecycler.addItemDecoration(itemDecoration);
        }
    }

    private void onResultItemClicked(final View view, final int position) {
        // A tap on the author text starts a keyword search for that author; any other tap looks
        // the book up locally to decide between the add dialog and the already-added dialog.
        final Book book = resultList.get(position);

        if (view.getId() == R.id.author_text) {
            // リストビューに表示されている著者名

            if (NetworkUtil.isNetworkAvailable(this)) {
                String authorBackup;
                // With the needFormatAuthorName preference off: normalizeName is used first, then
                // the raw name with its spacing normalised, else ""; with it on, the raw
                // authorName is used.
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (book.normalizeName != null) {
                        authorBackup = book.normalizeName;
                    } else if (book.authorName != null) {
                        authorBackup = Strings.trimSpaceWithNormalization(book.authorName);
                    } else {
                        authorBackup = "";
                    }
                } else {
                    authorBackup = book.authorName;
                }
                isSeriesSearch = false;
                initToolbar();
                initResultList(false);
                initSortSpinner();
                subscriptions.add(search(authorBackup));
                subscriptions.add(insertSearchHistory(authorBackup));
                binding.seaToolbar.setText(authorBackup);
            } else {
                // ネットワークにつながっていない場合、アラートダイアログを出す
                new AlertDialog.Builder(this)
                        .setTitle("ネットワーク未接続")     // タイトル
                        .setMessage(R.string.network_error_message)     // 内容
                        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            subscriptions.add(findBook(book));
        }
    }

    /**
     * Requests the next page when the end of the list comes into view while scrolling down. After
     * a request, loading stays true until the item count grows past previousTotal, and loadFinish
     * blocks it while the previous page is still in flight; if a page adds no rows, loading stays
     * true and paging stops until reset.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        private RecyclerView.LayoutManager mLinearLayoutManager;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        public EndlessScrollListener(final RecyclerView.LayoutManager layoutManager) {
            mLinearLayoutManager = layoutManager;
        }

        /**
         * Prepares for a new query: with previousTotal 0 and loading false, the next scroll that
         * reaches the end asks for the following page at once.
         */
        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Upward scrolls never page.
            if (dy < 0) {
                return;
            }

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();

            if (!loadFinish)
                return;

            // Example: after a reset, reaching the end of 20 rows asks for page 2 and sets
            // loading; once rows grow to 40, loading clears and previousTotal becomes 40.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // The end counts as reached when first visible position plus visible child count is at
            // least the total; page is incremented before the request reads it.
            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                // End has been reached
                page++;
                loading = true;
                loadFinish = false;
                onLoadMore(page);
            }
        }

        /**
         * searchMore reads the page field that onScrolled has already incremented.
         */
        public void onLoadMore(int page) {
            subscriptions.add(searchMore(page));
        }
    }

    /**
     * Stores the keyword on the io thread when it is not saved yet; no result or error is handled
     * here.
     */
    private Subscription insertSearchHistory(final String keyword) {
        return searchHistoryRepository.insertIfNotExists(keyword)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void initHistoryList() {
        historyListAdapter = new SearchHistoryListAdapter(this, historyList) {
            @Override
            public void onItemClicked(final View view, final int position) {
                SearchActivity.this.onHistoryItemClicked(view, position);

            }
        };
        // Predictive animations let DefaultItemAnimator animate the removal done through
        // historyListAdapter.remove.
        binding.historyRecycler.setLayoutManager(new FixLinearLayoutManager(this) {

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        });
        binding.historyRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.historyRecycler.setAdapter(historyListAdapter);
    }

    private void onHistoryItemClicked(final View view, final int position) {
        // Ignored while loading, which also covers a history delete still running, since
        // deleteSearchHistory sets isLoading.
        if (isLoading) {
            return;
        }
        if (position < 0 || position > historyList.size()) {
            return;
        }

        final String keyword = historyList.get(position).keyword;
        // The delete button removes the entry; a tap anywhere else runs the same keyword search
        // path as the search key and records the keyword again.
        if (view.getId() == R.id.delete_button) {
            subscriptions.add(deleteSearchHistory(keyword, position));
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                isSeriesSearch = false;
                initToolbar();
                initResultList(false);
                initSortSpinner();
                subscriptions.add(search(keyword));
                subscriptions.add(insertSearchHistory(keyword));
                binding.seaToolbar.setText(keyword);
            } else {
                // ネットワークにつながっていない場合、アラートダイアログを出す
                new AlertDialog.Builder(this)
                        .setTitle("ネットワーク未接続")     // タイトル
                        .setMessage(R.string.network_error_message)     // 内容
                        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    private void initSuggestList() {
        suggestListAdapter = new SearchSuggestListAdapter(this, suggestList) {
            @Override
            public void onItemClicked(final View view, final int position) {
                onSuggestItemClicked(position);

            }
        };
        binding.suggestRecycler.setLayoutManager(new FixLinearLayoutManager(this));
        binding.suggestRecycler.setAdapter(suggestListAdapter);
    }

    private void onSuggestItemClicked(final int position) {
        // Runs the same keyword search as a history tap, using the tapped suggestion text.
        if (NetworkUtil.isNetworkAvailable(this)) {
            String keyword = suggestList.get(position);

            isSeriesSearch = false;
            initToolbar();
            initResultList(false);
            initSortSpinner();
            subscriptions.add(search(keyword));
            subscriptions.add(insertSearchHistory(keyword));
            binding.seaToolbar.setText(keyword);
        } else {
            // ネットワークにつながっていない場合、アラートダイアログを出す
            new AlertDialog.Builder(this)
                    .setTitle("ネットワーク未接続")     // タイトル
                    .setMessage(R.string.network_error_message)     // 内容
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private Subscription search(final String keyword) {
        // Starts a new query: paging is reset, the new-bookshelf key dropped, any shown filter and
        // sort cleared through resetCondition, and the keyword stored before the request for the
        // current mode is sent.
        Timber.e("searchMore: keyword = " + keyword);

        page = 1;
        if (null != endlessScrollListener) {
            endlessScrollListener.reset();
        }
        isFromNewBookshelf = false;
        isSuggestSearch = false;
        resetCondition();
        searchKeyword = keyword;
        query = keyword;

        if (isSeriesSearch) {
            // startTime is stamped only for series queries.
            startTime = System.currentTimeMillis();
            return seriesSearch();
        } else {
            return search();
        }
    }

    private Subscription searchMore(int page) {
        // Next page uses the same request methods, which take page, keyword and filters from
        // fields.
        Timber.e("searchMore: keyword = " + query);

        if (isSeriesSearch) {
            return seriesSearch();
        } else {
            return search();
        }
    }

    private Subscription search() {
        // Keyword request with the current page, sort, genre and availability. The first pair of
        // hooks sets and clears isLoading and loadFinish around the request; the second pair shows
        // and hides the progress indicator.
        Log.e("bookSearchResult", "searchMore: keyword = " + searchKeyword);

        final Observable<BookSearchResult> result =
                bookRepository.
                        search(page
                                , (isFromNewBookshelf) ?
                                        null : searchKeyword
                                , (isFromNewBookshelf) ?
                                        searchKey : null
                                , searchSort
                                , selectGenre
                                , selectAvailability
                        ).asObservable()


                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                isLoading = true;
                                loadFinish = false;
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                isLoading = false;
                                loadFinish = true;

                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                ProgressUtil.show(SearchActivity.this);
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                ProgressUtil.dismiss(SearchActivity.this);

                            }
                        });


        return result.subscribe(new Action1<BookSearchResult>() {
            @Override
            public void call(final BookSearchResult result) {
                // A FAILED status is logged and alerted, yet processing continues below, so any
                // books in the result are still merged and shown.
                switch (result.resultStatus) {
                    case FAILED:
                        FilterProblemLogUtil.uploadLog(result.resultStatus);
                        new AlertDialog.Builder(SearchActivity.this)
                                .setTitle("ネットワーク未接続")     // タイトル
                                .setMessage(R.string.network_error_message)     // 内容
                                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {      // Negativeボタン
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }

                viewModel.setShowMode(ShowMode.SEARCH);

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    resultList.clear();
                }

                // The size before merging decides below between a full refresh and an insert
                // notification.
                int size = resultList.size();

                viewModel.showTutorial.set(false);

                // Merges by serverBookId: a book with a null id or an id already in resultList is
                // skipped; list ids [a,b] with response [b,c] append only c.
                if (result != null && result.books != null) {
                    String sameBooks = null;
                    for (int i = 0; i < result.books.size(); i++) {
                        if (result.books.get(i).serverBookId != null) {
                            boolean isNewBook = true;
                            String serverBookId = result.books.get(i).serverBookId;
                            for (int j = 0; j < resultList.size(); j++) {
                                sameBooks = resultList.get(j).serverBookId;
                                if (serverBookId.equals(resultList.get(j).serverBookId)) {
                                    isNewBook = false;
                                }
                            }
                            if (isNewBook) {
                                resultList.add(result.books.get(i));
                            } else {
                                System.out.println("sameBooks-------------" + serverBookId + "--------" + sameBooks);
                            }
                        }
                    }
                }
                // isExist is recomputed for every row against the local DB. With the preference
                // flag set, a missing row that has an item number and a store URL under the fixed
                // prefix is matched by the URL remainder with slashes removed, taking the last
                // matching local server id and counting as existing; URLs outside the prefix are
                // only logged.
                for (Book book : resultList) {
                    book.isExist = bookRepository.selectBookIsExist(book.serverBookId);

                    if (spHelper.getBoolean("koboSearch")) {
                        if (!book.isExist) {
                            if (!StringUtil.isEmpty(book.itemNumber) && !StringUtil.isEmpty(book.rakutenUrl)) {
                                List<String> serverBookIds = null;
                                if (book.rakutenUrl.contains("https://books.valvilio.co.jp/rk/")) {
                                    String rakutenUrl = book.rakutenUrl.replace("https://books.valvilio.co.jp/rk/", "");
                                    rakutenUrl = rakutenUrl.replace("/", "");
                                    serverBookIds = bookRepository.findByBookItemUrl(rakutenUrl);
                                } else {
                                    DoubleRegistrationProblemLogUtil.uploadLog(book.serverBookId, book.rakutenUrl);
                                }

                                if (serverBookIds != null && serverBookIds.size() > 0) {
                                    book.serverBookId = serverBookIds.get(serverBookIds.size() - 1);
                                    book.isExist = true;
                                }
                            }
                        }
                    }
                }

                // Empty before merging gets a full refresh; otherwise a single insertion at the
                // old size is notified.
                if (size == 0) {
                    resultListAdapter.notifyDataSetChanged();
                } else {
                    resultListAdapter.notifyItemInserted(size);
                }

                // Rebuilds the options menu so bulk add, sort and filter appear once there are
                // results.
                refreshActionBarMenu(SearchActivity.this);

                // resetOnly false keeps the current sort-row state while the condition row and its
                // label are refreshed.
                refreshConditionDisplay(false);

                // An empty merged list shows the no-book message and hides the results.
                if (CollectionUtil.isNullOrEmpty(resultList)) {
                    binding.layoutNoBook.setVisibility(View.VISIBLE);
                    viewModel.showResult.set(false);
                } else {
                    binding.layoutNoBook.setVisibility(View.GONE);
                    viewModel.showResult.set(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable e) {
                ApiErrorHandler.handle(e);

            }
        });
    }

    private Subscription seriesBannerSearch(int page) {
        // Fetches one series page only to fill the banner row; the page argument is the count
        // seriesSearch read from its first response. Each genre slot gets genreId, with the
        // selected genre appended after a comma only in the slot of the current type, so genreId
        // "10" with genre "20" gives "10,20".
        Sort sort;
        if (seriesSearchType.equals("eBooks")) {
            sort = Sort.SORT_SERIES_NO;
        } else {
            sort = Sort.SORT_RELEASE_DATE_DESC;
        }
        // "eBooks" fills the e-book series-name slot, "books" fills the series id and book
        // series-name slots, and the other slots are null.
        return bookRepository.getSeriesSearchResults(page, seriesSearchType, makers, seriesSearchType.equals("eBooks") ? seriesNameNew : null, seriesSearchType.equals("eBooks") && selectGenre != null ? genreId + "," + selectGenre.genreId : genreId, seriesSearchType.equals("books") && selectGenre != null ? genreId + "," + selectGenre.genreId : genreId, seriesSearchType.equals("books") ? seriesId : null, seriesSearchType.equals("books") ? seriesNameNew : null, sort, selectAvailability, true, false)
                .asObservable().doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = true;
                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = false;

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BookSearchResult>() {
                    @Override
                    public void call(final BookSearchResult result) {
                        switch (result.resultStatus) {
                            case FAILED:
                                FilterProblemLogUtil.uploadLog(result.resultStatus);

                                break;
                            default:
                                break;
                        }


                        if (result.books != null) {

                            // The banner is filled only when no genre filter is active, from the
                            // first returned book; e-book series names get a fixed prefix, and
                            // booksCount takes the response's pageCount.
                            if (selectGenre == null) {

                                Book book = result.books.get(0);
                                if (seriesSearchType.equals("eBooks")) {
                                    seriesBanner.seriesNameNew = "[電子]" + book.seriesNameNew;
                                } else {
                                    seriesBanner.seriesNameNew = book.seriesNameNew;
                                }
                                seriesBanner.booksCount = result.pageCount;
                                seriesBanner.imageUrl = book.imageUrl;
                                seriesBanner.publisherName = book.publisherName;
                                // Author name follows the same preference rule as the author-tap
                                // search.
                                if (!spHelper.getBoolean("needFormatAuthorName")) {
                                    if (TextUtils.isEmpty(book.normalizeName)) {
                                        seriesBanner.authorName = Strings.trimSpaceWithNormalization(book.authorName);
                                    } else {
                                        seriesBanner.authorName = book.normalizeName;
                                    }
                                } else {
                                    seriesBanner.authorName = book.authorName;
                                }
                                seriesBanner.serverBookId = book.serverBookId;
                                seriesBanner.genreId = book.genreId;

                                seriesResultListAdapter.setDisplaySeries(true);
                                seriesResultListAdapter.notifyDataSetChanged();
                                viewModel.setShowMode(ShowMode.SEARCH);
                                viewModel.showResult.set(true);

                            }
                        } else {
                            // No books: the banner row is hidden but the results panel stays
                            // visible.
                            seriesResultListAdapter.setDisplaySeries(false);
                            seriesResultListAdapter.notifyDataSetChanged();
                            viewModel.setShowMode(ShowMode.SEARCH);
                            viewModel.showResult.set(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        ApiErrorHandler.handle(e);

                    }
                });

    }

    private Subscription seriesSearch() {
        // Series request for the current page, using searchSort or, when none is set, the series
        // type's default.
        Sort sort;
        if (searchSort == null) {
            if (seriesSearchType.equals("eBooks")) {
                sort = Sort.SORT_SERIES_NO;
            } else {
                sort = Sort.SORT_RELEASE_DATE_DESC;
            }
        } else {
            sort = searchSort;
        }
        return bookRepository.getSeriesSearchResults(page, seriesSearchType, makers, seriesSearchType.equals("eBooks") ? seriesNameNew : null, seriesSearchType.equals("eBooks") && selectGenre != null ? genreId + "," + selectGenre.genreId : genreId, seriesSearchType.equals("books") && selectGenre != null ? genreId + "," + selectGenre.genreId : genreId, seriesSearchType.equals("books") ? seriesId : null, seriesSearchType.equals("books") ? seriesNameNew : null, sort, selectAvailability, false, false)
                .asObservable().doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = true;
                        loadFinish = false;
                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = false;
                        loadFinish = true;

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.show(SearchActivity.this);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.dismiss(SearchActivity.this);

                    }
                })
                .subscribe(new Action1<BookSearchResult>() {
                    @Override
                    public void call(final BookSearchResult result) {
                        switch (result.resultStatus) {
                            case FAILED:
                                FilterProblemLogUtil.uploadLog(result.resultStatus);

                                break;
                            default:
                                break;
                        }

                        // Banner data is requested once per series, only while seriesBanner has no
                        // name and the response has books; the books or eBooks count, matching the
                        // type, becomes the banner request's page.
                        if (seriesBanner.seriesNameNew == null && result.result != null) {
                            if (result.books != null && result.books.size() > 0) {
                                if (seriesSearchType.equals("books")) {
                                    totalPages = result.result.books.count;
                                } else {
                                    totalPages = result.result.eBooks.count;
                                }
                                subscriptions.add(seriesBannerSearch(totalPages));
                            } else {
                                viewModel.setShowMode(ShowMode.SEARCH);
                            }
                        } else {
                            viewModel.setShowMode(ShowMode.SEARCH);
                            viewModel.showResult.set(true);
                        }

                        // Same page-1 clearing, id-based merge and local-existence check as the
                        // keyword search.
                        if (page == 1) {
                            resultList.clear();
                        }

                        int size = resultList.size();

                        viewModel.showTutorial.set(false);

                        if (result != null && result.books != null) {
                            String sameBooks = null;
                            for (int i = 0; i < result.books.size(); i++) {
                                if (result.books.get(i).serverBookId != null) {
                                    boolean isNewBook = true;
                                    String serverBookId = result.books.get(i).serverBookId;
                                    for (int j = 0; j < resultList.size(); j++) {
                                        sameBooks = resultList.get(j).serverBookId;
                                        if (serverBookId.equals(resultList.get(j).serverBookId)) {
                                            isNewBook = false;
                                        }
                                    }
                                    if (isNewBook) {
                                        resultList.add(result.books.get(i));
                                    } else {
                                        System.out.println("sameBooks-------------" + serverBookId + "--------" + sameBooks);
                                    }
                                }
                            }
                        }
                        for (Book book : resultList) {
                            book.isExist = bookRepository.selectBookIsExist(book.serverBookId);
                            if (spHelper.getBoolean("koboSearch")) {
                                if (!book.isExist) {
                                    if (!StringUtil.isEmpty(book.itemNumber) && !StringUtil.isEmpty(book.rakutenUrl)) {
                                        List<String> serverBookIds = null;
                                        if (book.rakutenUrl.contains("https://books.valvilio.co.jp/rk/")) {
                                            String rakutenUrl = book.rakutenUrl.replace("https://books.valvilio.co.jp/rk/", "");
                                            rakutenUrl = rakutenUrl.replace("/", "");
                                            serverBookIds = bookRepository.findByBookItemUrl(rakutenUrl);
                                        } else {
                                            DoubleRegistrationProblemLogUtil.uploadLog(book.serverBookId, book.rakutenUrl);
                                        }

                                        if (serverBookIds != null && serverBookIds.size() > 0) {
                                            book.serverBookId = serverBookIds.get(serverBookIds.size() - 1);
                                            book.isExist = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (size == 0) {
                            seriesResultListAdapter.notifyDataSetChanged();
                        } else {
                            // The insertion index is shifted by one for the banner row.
                            seriesResultListAdapter.notifyItemInserted(size + 1);
                        }
                        refreshActionBarMenu(SearchActivity.this);

                        refreshConditionDisplay(false);

                        if (CollectionUtil.isNullOrEmpty(resultList)) {
                            // Clearing showSuggest keeps a suggestion response that arrives later
                            // from replacing the empty-result view.
                            showSuggest = false;
                            binding.layoutNoBook.setVisibility(View.VISIBLE);
                            viewModel.showResult.set(false);
                        } else {
                            binding.layoutNoBook.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        ApiErrorHandler.handle(e);

                    }
                });

    }

    private void searchGenre() {
        // Reruns the current query with the current sort after a filter change.
        searchSort(searchSort);
    }

    private void searchSort(final Sort searchSort) {
        // Leaves typing mode, hides the keyboard, stores the sort, then restarts from page 1.
        setSearchFlag();
        AndroidUtil.hideKeyboard(SearchActivity.this);

        this.searchSort = searchSort;

        searchFromFirstPage();
    }

    /**
     * Re-runs the current mode's search from page 1, with paging state reset.
     */
    private void searchFromFirstPage() {
        // Unlike search(String), this keeps the keyword, filter and sort fields and only restarts
        // paging.
        page = 1;
        if (null != endlessScrollListener) {
            endlessScrollListener.reset();
        }

        if (isSeriesSearch) {
            subscriptions.add(seriesSearch());
        } else {
            subscriptions.add(search());
        }
    }

    private Subscription loadSearchHistories() {
        // Loads at most the resource-defined number of entries and switches the panel to history.
        int searchHistoryLimit = getResources().getInteger(R.integer.search_history_limit);
        return searchHistoryRepository.findSearchHistories(searchHistoryLimit)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SearchHistory>>() {
                    @Override
                    public void call(final List<SearchHistory> searchHistories) {
                        viewModel.setShowMode(ShowMode.HISTORY);

                        historyList.clear();
                        historyList.addAll(searchHistories);
                        historyListAdapter.notifyDataSetChanged();

                        // The tutorial shows only for an empty history and the header only for a
                        // non-empty one.
                        viewModel.showTutorial.set(0 == historyList.size());
                        viewModel.showHistoryHeader.set(0 != historyList.size());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        ApiErrorHandler.handle(e);

                    }
                });
    }

    private Subscription loadSearchSuggests(final String keyword) {
        // showSuggest is set before the request; the callback fills the list only if nothing has
        // cleared the flag in the meantime, and hands the keyword to the adapter with it.
        showSuggest = true;
        return searchSuggestsRepository.get(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(final List<String> strings) {
                        if (showSuggest) {
                            viewModel.setShowMode(ShowMode.SUGGEST);

                            suggestListAdapter.setKeyWord(keyword);
                            suggestList.clear();
                            suggestList.addAll(strings);
                            suggestListAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        ApiErrorHandler.handle(e);
                    }
                });
    }

    @Subscribe
    public void onClearSearchText(final SearchToolbar.ClearSearchText event) {
        resetCondition();
        selectGenre = null;

        viewModel.showBarcodeRegister.set(true);
        viewModel.showManualRegister.set(true);
        viewModel.setShowMode(ShowMode.NONE);

        initToolbar();
        subscriptions.add(loadSearchHistories());

        layoutCondition.setVisibility(View.GONE);
        layoutSort.setVisibility(View.GONE);

        resultList.clear();

        refreshActionBarMenu(SearchActivity.this);

        binding.suggestRecycler.scrollToPosition(0);
        binding.historyRecycler.scrollToPosition(0);
        binding.resultRecycler.scrollToPosition(0);

        // Relies on endlessScrollListener, which initResultList(true) creates during makeViews.
        endlessScrollListener.reset();

        if (isSeriesSearch) {
            if (seriesResultListAdapter != null) {
                seriesResultListAdapter.notifyDataSetChanged();
            }
        } else {
            if (resultListAdapter != null) {
                resultListAdapter.notifyDataSetChanged();
            }
        }
    }

    static void refreshActionBarMenu(final Activity activity) {
        // Invalidating makes the framework call onPrepareOptionsMenu again.
        activity.invalidateOptionsMenu();
    }

    private void onDeleteHistorySuccess(final SearchHistory history) {
        // Removes the entry, then updates the tutorial and header from the new size; an emptied
        // history also hides the no-book message.
        historyListAdapter.remove(history);

        viewModel.showTutorial.set(0 == historyList.size());
        viewModel.showHistoryHeader.set(0 != historyList.size());
        if (0 == historyList.size()) {
            binding.layoutNoBook.setVisibility(View.GONE);
        }
    }

    private void onDeleteHistoryError(final Throwable e) {
        // A failed delete leaves the entry in the list and only logs it and shows a toast.
        Timber.e(e);
        Toast.makeText(SearchActivity.this, R.string.delete_search_history_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Which panel the view model shows: register shortcuts, results, suggestions or history.
     */
    public enum ShowMode {
        NONE, SEARCH, SUGGEST, HISTORY;

        public boolean isSearch() {
            return this == SEARCH;
        }

        public boolean isSuggest() {
            return this == SUGGEST;
        }

        public boolean isHistory() {
            return this == HISTORY;
        }

        public boolean isNone() {
            return this == NONE;
        }
    }

    private Subscription deleteSearchHistory(final String keyword, final int position) {
        // The entry is captured before the asynchronous delete so the success handler removes that
        // object; isLoading blocks further history taps until the delete ends.
        final SearchHistory history = historyList.get(position);
        return searchHistoryRepository.delete(keyword)
                .asSingle()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = true;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        isLoading = false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(final Integer result) {
                        onDeleteHistorySuccess(history);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        onDeleteHistoryError(e);
                    }
                });
    }

    private void dismissAddDialog() {
        // Does nothing when the dialog is not showing, or when the activity is finishing or
        // already destroyed (mSearchActivity null).
        final BookAddDialogFragment existsFragment = (BookAddDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_BOOK_ADD_DIALOG);
        if (existsFragment != null) {
            if (this.mSearchActivity == null || this.mSearchActivity.isFinishing()) {
                return;
            }
            existsFragment.dismiss();
        }
    }

    private void showBookAddDialog(final Book book) {
        // Tagged with TAG_BOOK_ADD_DIALOG so dismissAddDialog can find it; the dialog's choices
        // come back through the BookAddDialogListener methods above.
        final BookAddDialogFragment fragment = BookAddDialogFragment.newInstance(book, 2, spHelper.getBoolean("needFormatAuthorName"));
        if (fragment != null) {
            if (this.mSearchActivity == null || this.mSearchActivity.isFinishing()) {
                return;
            }
            fragment.show(getSupportFragmentManager(), TAG_BOOK_ADD_DIALOG);
        }
    }

    private Subscription findBook(final Book book) {
        // Looks the book up locally by server id on io; onFindBookSuccess picks the dialog on the
        // main thread.
        return bookRepository.findByBookId(book.serverBookId)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<jp.co.valvilio.readee.data.model.Book>() {
                    @Override
                    public void call(final jp.co.valvilio.readee.data.model.Book existingBook) {
                        onFindBookSuccess(book, existingBook);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        ApiErrorHandler.handle(e);

                    }
                });
    }

    private void showBookAlreadyAddedDialog(final jp.co.valvilio.readee.data.model.Book book) {
        // Shows the already-added dialog unless the activity is finishing or destroyed.
        final BookAlreadyAddedDialogFragment fragment = BookAlreadyAddedDialogFragment.newInstance(book);
        if (fragment != null) {
            if (this.mSearchActivity == null || this.mSearchActivity.isFinishing()) {
                return;
            }
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    private void onFindBookSuccess(final Book book, final jp.co.valvilio.readee.data.model.Book existingBook) {
        // A stored row means the book was added before; otherwise the add dialog offers the
        // read-status choices.
        if (existingBook != null) {
            showBookAlreadyAddedDialog(existingBook);
        } else {
            showBookAddDialog(book);
        }
    }

    private Subscription insertBook(final Book entityBook, boolean isForeign, final ReadStatus readStatus) {
        // Chain: fetch images, fetch details, then inside Result.create insert into the default
        // shelf and merge the fetched details into the new row. A missing detail or missing entity
        // yields a placeholder Book with id 999999999, which the subscriber ignores, so
        // onInsertSuccess does not run.
        Observable<jp.co.valvilio.readee.data.model.Book> observable = bookRepository.fetchBookImages(entityBook)
                .flatMap(new Func1<Book, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(Book book) {
                        return bookRepository.getDetail(entityBook, isForeign);
                    }
                })
                .flatMap(new Func1<Book, Observable<jp.co.valvilio.readee.data.model.Book>>() {
                    @Override
                    public Observable<jp.co.valvilio.readee.data.model.Book> call(final Book book) {
                        if (book != null) {
                            return Result.create(() -> {
                                if (entityBook != null) {
                                    final List<BookShelf> bookShelves = new ArrayList<>();
                                    BookShelf defaultBookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                                    if (defaultBookShelf != null) {
                                        bookShelves.add(defaultBookShelf);
                                    }
                                    entityBook.add_book_from = 2;
                                    //共有非共有
                                    String all_no_public = spHelper.getString("all_no_public");
                                    // Same sharing rule as bulk insert: preference "3" gives
                                    // share_flag 1, anything else 0.
                                    if ("3".equals(all_no_public)) {
                                        entityBook.share_flag = 1;
                                    } else {
                                        entityBook.share_flag = 0;
                                    }

                                    jp.co.valvilio.readee.data.model.Book addedBook = bookRepository.insertBook(entityBook, bookShelves, readStatus.getReadState()).sync();
                                    bookRepository.updateFromSearchBookData(addedBook, book).sync();

                                    //本棚自動登録の条件チェック
                                    if (!TextUtils.isEmpty(entityBook.imageUrl)) {
                                        conditionsCheck(addedBook);
                                    }

                                    return addedBook;
                                } else {
                                    jp.co.valvilio.readee.data.model.Book result = new jp.co.valvilio.readee.data.model.Book();
                                    result.id = 999999999;
                                    return result;
                                }
                            }).asSingle().toObservable();
                        } else {
                            return Result.create(() -> {
                                jp.co.valvilio.readee.data.model.Book result = new jp.co.valvilio.readee.data.model.Book();
                                result.id = 999999999;
                                return result;
                            }).asSingle().toObservable();
                        }
                    }
                });

        // The progress indicator is shown from subscribe until unsubscribe of the whole chain.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.show(SearchActivity.this);

                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressUtil.dismiss(SearchActivity.this);

                    }
                })
                .subscribe(new Action1<jp.co.valvilio.readee.data.model.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.model.Book insertedBook) {
                        // Only a real insert, not the placeholder id, reaches onInsertSuccess.
                        if (insertedBook != null && 999999999 != insertedBook.id) {
                            onInsertSuccess(entityBook, readStatus);
                            return;
                        }
                    }
                }, e -> {
                    // Errors release isInserting; an ApiException carrying one of the two network
                    // messages also shows an alert, posted to the main looper when raised
                    // elsewhere, before the shared handler runs.
                    isInserting = false;
                    if (e instanceof ApiException) {
                        if (e.getMessage() != null && (e.getMessage().equals("ネットワークに接続できません") || e.getMessage().equals("504GatWay"))) {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                new AlertDialog.Builder(SearchActivity.this)
                                        .setTitle("ネットワーク未接続")
                                        .setMessage(R.string.network_error_message)
                                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                                        .setCancelable(false).create().show();
                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    new AlertDialog.Builder(SearchActivity.this)
                                            .setTitle("ネットワーク未接続")
                                            .setMessage(R.string.network_error_message)
                                            .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                                            .setCancelable(false).create().show();
                                });

                            }
                        }
                    }
                    ApiErrorHandler.handle(e);
                });
    }

    public void onInsertSuccess(final Book book, ReadStatus readStatus) {
        // A sync event is posted only for a chosen read status, while the shelf-update event is
        // posted on every call; matching rows get the new status code and the active adapter is
        // redrawn.
        if (ReadStatus.UNSPECIFIED != readStatus) {
            EventBus.getDefault().post(new BookSyncEvent(false, this));
        }
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

        for (final Book book1 : resultList) {
            if (book1.serverBookId.equals(book.serverBookId)) {
                book1.readStatus = readStatus.getCode();
            }
        }
        if (isSeriesSearch) {
            seriesResultListAdapter.notifyDataSetChanged();
        } else {
            resultListAdapter.notifyDataSetChanged();
        }
        // UNSPECIFIED opens the detail screen, using the stored cover image when one is found; any
        // other status confirms with a toast and vibration instead.
        if (ReadStatus.UNSPECIFIED == readStatus) {

            final jp.co.valvilio.readee.data.model.Book DtBook =
                    bookRepository.findByBookId(book.serverBookId).asSingle().toBlocking().value();
            if (DtBook != null) {
                final BookImage bookImage = bookImageRepository.findCoverImage(DtBook).asSingle().toBlocking().value();
                if (bookImage != null) {
                    BookDetailActivity.start(SearchActivity.this, book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl, bookImage.imageUrl, bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                } else {
                    BookDetailActivity.start(SearchActivity.this, book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl, "", "", 0, false);
                }
            } else {
                BookDetailActivity.start(SearchActivity.this, book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl, "", "", 0, false);
            }
        } else {
            Toast.makeText(this, R.string.success_to_add, Toast.LENGTH_SHORT).show();
            vibrationHelper.vibrate();
        }
        // Releases the insert guard and closes the add dialog after every successful insert.
        isInserting = false;
        dismissAddDialog();

    }


    private void onClickBarcodeRegister() {
        // Asks for camera access with an explanatory message; the grantedListener set in onCreate
        // then opens the barcode reader.
        cameraPermissionSettingUtil.openPermissionSetting(
                Manifest.permission.CAMERA,
                "この機能を利用するにはReadeeにカメラへのアクセスを許可してください。");
    }

    private void onClicktoCSV() {
        DropboxImportActivity.start(this);
    }

    private boolean updateAvailability(final String availability) {
        // Changed when exactly one side is null or both differ: null to null and "x" to "x" are
        // unchanged, null to "x" is a change. The new value is stored either way.
        final boolean hasChangedAvailability = (selectAvailability != null || availability != null)
                && (selectAvailability == null || availability == null || !selectAvailability.equals(availability));

        selectAvailability = availability;
        return hasChangedAvailability;
    }

    private boolean updateGenre(final Genre nextSelectGenre) {
        // Same rule as updateAvailability, comparing genre ids; conditionHolder.genre and
        // selectGenre are both set so they stay equal.
        final boolean hasChangedGenre = (conditionHolder.genre != null || nextSelectGenre != null)
                && (conditionHolder.genre == null || nextSelectGenre == null || !conditionHolder.genre.getGenreId().equals(nextSelectGenre.getGenreId()));

        conditionHolder.genre = nextSelectGenre;
        selectGenre = nextSelectGenre;

        return hasChangedGenre;
    }

    protected void genreClearAction() {
        // Clears genre and availability and reruns the current query from page 1, keeping keyword
        // and sort.
        conditionHolder.clear();
        selectGenre = null;
        selectAvailability = null;

        searchFromFirstPage();
    }

    private void resetCondition() {
        // Clears filter and sort only when either row is shown; with both rows hidden, the
        // previous sort and filter carry into the next search.
        if (showCondition || showSort) {
            conditionHolder.clear();
            selectGenre = null;
            selectAvailability = null;
            searchSort = null;

            refreshConditionDisplay(true);
        }
    }

    private void refreshConditionDisplay(boolean resetOnly) {
        // Any availability, or a genre in conditionHolder, counts as an active condition. Showing
        // the row picks the short separator when the sort row is also shown and the long one
        // otherwise.
        boolean hasCondition = conditionHolder.hasCondition();
        if (selectAvailability != null) {
            hasCondition = true;
        }

        if (!showCondition && hasCondition) {
            // 非表示→表示
            showCondition = true;

            layoutCondition.setVisibility(View.VISIBLE);
            if (showSort) {
                separatorShort.setVisibility(View.VISIBLE);
                separatorLong.setVisibility(View.GONE);
            } else {
                separatorShort.setVisibility(View.GONE);
                separatorLong.setVisibility(View.VISIBLE);
            }
        } else if (showCondition && !hasCondition) {
            // 表示→非表示
            showCondition = false;

            layoutCondition.setVisibility(View.GONE);
        }

        // Label is the availability text, followed by ", " and the genre text when a genre is also
        // set; without availability only the genre text is shown.
        if (selectAvailability != null) {
            String availabilityText = BookFilterLogic.getDisplayAvailability(selectAvailability);
            String text;
            if (conditionHolder.hasCondition()) {
                text = availabilityText + ", " + conditionHolder.getGenreConditionString(this);
            } else {
                text = availabilityText;
            }

            textGenre.setText(text);
        } else {
            textGenre.setText(conditionHolder.getGenreConditionString(this));
        }

        // resetOnly true also forces the sort row off.
        refreshSortDisplay(false, resetOnly);
    }

    private void refreshSortDisplay(boolean switchVisibility, boolean resetOnly) {
        // resetOnly forces the sort row off; otherwise switchVisibility flips it. The row is made
        // visible only on a flip, while the hidden state is applied every time, and separators
        // change only when the condition row is shown.
        if (resetOnly) {
            showSort = false;
        } else {
            if (switchVisibility) {
                showSort = !showSort;
            }
        }

        if (showSort) {
            if (showCondition) {
                separatorShort.setVisibility(View.VISIBLE);
                separatorLong.setVisibility(View.GONE);
            }
            if (switchVisibility) {
                layoutSort.setVisibility(View.VISIBLE);
            }
        } else {
            if (showCondition) {
                separatorShort.setVisibility(View.GONE);
                separatorLong.setVisibility(View.VISIBLE);
            }
            layoutSort.setVisibility(View.GONE);
        }
    }

    private boolean isNumeric(String str) {
        // The pattern accepts only digits, so the empty string also counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static final String removeFullWidthSpace(String text) {
        // 0xA1 0xA1 のバイト列を半角スペースに置き換え、後ろを詰める
        try {
            // Bytes come from the platform default charset and are decoded back with it. Length
            // never changes, so the removed byte shows up as padding at the end.
            byte[] bytes = text.getBytes();//将字符串转化为数组
            for (int i = 0; i < bytes.length; i++) {
                if (i + 1 >= bytes.length) {
                    break;
                }
                // For a pair [X, A1, A1, Y] the first A1 becomes 0x20 and the rest shifts left
                // with 0x20 filling the end, giving [X, 20, Y, 20]; when the pair is the last two
                // bytes, the second becomes 0x00 instead.
                if (bytes[i] == (byte) 0xFFFFFFA1 && bytes[i + 1] == (byte) 0xFFFFFFA1) {
                    bytes[i] = 0x20;
                    if (i + 1 != bytes.length - 1) {
                        for (int j = i + 1; j + 1 < bytes.length; j++) {
                            bytes[j] = bytes[j + 1];
                            if (j + 1 == bytes.length - 1) {
                                bytes[j + 1] = 0x20;
                            }
                        }
                    } else {
                        bytes[i + 1] = 0x00;
                    }
                }
            }
            return new String(bytes);//将字节数组转化为String
        } catch (Exception ee) {
            // Any exception returns a new String built from the input.
            return new String(text);
        }
    }

    public static String ToDBC(String input) {
        // Maps chars by code: 12288 becomes 32, and codes 65281 to 65374 move down by 65248, so
        // 65281 becomes 33; all other chars stay as they are. A null input throws.
        char[] c = input.toCharArray();//将字符串转化为字符串数组
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                //如果是全角空格,就直接将其变为半角
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                //如果字符是全角字符,让全角-65248=对应的半角（全角与半角的对码表中，对应编码相差65248）
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);//将字符串数组转化为String,然后返回
    }

    private void conditionsCheck(jp.co.valvilio.readee.data.model.Book entityBook) {
        // For each shelf the new book is already on whose conditions flag is 1, runs that shelf's
        // factoryBookShelfConditionMatcherElseDelete matcher on the book and blocks until it
        // finishes, ignoring errors.
        List<String> longListSelectBook = bookRepository.selectBookToBookShelfId(String.valueOf(entityBook.id));
        for (int i = 0; i < longListSelectBook.size(); i++) {
            String bookShelfIdTwo = longListSelectBook.get(i);
            int selectRes = bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookShelfIdTwo));
            if (selectRes == 1) {
                BookShelf bookShelfTwo = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookShelfIdTwo));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelfTwo)
                        .exec(entityBook)
                        .toBlocking()
                        .subscribe(new Subscriber<jp.co.valvilio.readee.data.model.Book>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(jp.co.valvilio.readee.data.model.Book book) {

                            }
                        });
            }
        }
        // The general matcher then runs asynchronously with empty callbacks, so its outcome and
        // errors are not observed here.
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                .exec(entityBook)
                .subscribe(shelf -> {
                }, throwable -> {
                }, () -> {
                });
    }


    /**
     * Receives the single result list of a bulk insert; request(1) in onStart and after each
     * onNext asks for one item at a time.
     */
    class MySubscriber extends Subscriber {
        @Override
        public void onStart() {
            request(1);
        }

        @Override
        public void onCompleted() {
            Log.e("insertBookToLocalDb", "onCompleted onNext threadName : " + Thread.currentThread().getName());


            if (errorCount != 0) {


                // Recovers the selected count by stripping the fixed suffix from the title and
                // parsing the rest; a title of 5 plus that suffix with 2 errors reports 3
                // successes.
                String selectCount = binding.tvTitle.getText().toString().replace("件選択済", "");
                successCount = Integer.parseInt(selectCount) - errorCount;
                Toast.makeText(SearchActivity.this, successCount + "冊本の登録が成功しました。" + errorCount + "冊本の登録が失敗しました。", Toast.LENGTH_SHORT).show();

            } else {
                String selectCount = binding.tvTitle.getText().toString().replace("件選択済", "");
                Toast.makeText(SearchActivity.this, selectCount + getString(R.string.success_to_add_for_decided), Toast.LENGTH_SHORT).show();
            }
            // Leaves bulk mode, posts the sync and shelf-update events, vibrates and resets the
            // error count.
            hasClick = false;
            EventBus.getDefault().post(new BookSyncEvent(false, SearchActivity.this));
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            binding.seaToolbar.setVisibility(View.VISIBLE);
            binding.rlRefreshToolbar.setVisibility(View.GONE);

            if (isSeriesSearch) {
                seriesResultListAdapter.setCbIsVisible(false);
                seriesResultListAdapter.setDisplaySeries(true);

            } else {
                resultListAdapter.setCbIsVisible(false);
            }
            vibrationHelper.vibrate();
            errorCount = 0;

        }

        /**
         * Only re-enables the decide button; toolbar and checkbox state stay as they were.
         */
        @Override
        public void onError(Throwable e) {
            hasClick = false;
        }

        @Override
        public void onNext(Object o) {
            Log.e("insertBookToLocalDb", "onNext threadName : " + Thread.currentThread().getName());
            // Counts "Error" entries from the list produced by insertBookToLocalDb.
            if (o instanceof List) {
                for (Object o1 : (List) o) {
                    if (o1 instanceof String) {
                        String res = (String) o1;
                        if ("Error".equals(res)) {
                            errorCount++;
                        }
                    }

                }
            }

            request(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Author or series-name extras start a keyword search each time the activity starts;
        // onPause removes them, so each one runs once. An empty value only shows a toast and
        // returns before the series-name check.
        Intent intent = getIntent();
        if (intent.getStringExtra("authortitle") != null) {
            binding.seaToolbar.setText(intent.getStringExtra("authortitle"));

            resultList.clear();

            if (intent.getStringExtra("authortitle").length() < 1) {
                Toast.makeText(this, getString(R.string.search_keyword_too_short), Toast.LENGTH_SHORT).show();
                return;
            }

            subscriptions.add(search(intent.getStringExtra("authortitle")));
        }
        if (intent.getStringExtra("seriesNameNew") != null) {
            binding.seaToolbar.setText(intent.getStringExtra("seriesNameNew"));

            resultList.clear();

            if (intent.getStringExtra("seriesNameNew").length() < 1) {
                Toast.makeText(this, getString(R.string.search_keyword_too_short), Toast.LENGTH_SHORT).show();
                return;
            }

            subscriptions.add(search(intent.getStringExtra("seriesNameNew")));
        }
    }
}
