/*
 * Shows one bookshelf page as a grid or list of books, child shelves and collapsed series, loaded
 * from the local repository in pages of 1000 under the filter condition stored for this shelf
 * level. Visibility drives setup: setUserVisibleHint schedules initView, which injects
 * dependencies, reads the pager item from the arguments, builds the RecyclerView and starts
 * findBooks. findBooks queries on an io thread and turns books into BookAndBookShelf entries
 * through updateBookList, findBookShelfs and seriesDisplayOn. On the main thread it merges them
 * into bookList, hands it to the adapter, and starts cover-image loading and the book and author
 * count query. bookList, imageResourceList and bookCountAndAuthorCount are handed to the adapters,
 * and integer preferences in SpHelper carry scroll positions between this page, detail screens and
 * reloads. EventBus events from other screens trigger reloads, layout switches, checkbox mode and
 * a fading sync toast.
 */
package jp.co.valvilio.readee.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelfRateAndNormalize;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.SeriesDisplayInfo;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.FragmentMyBookShelfPageBinding;
import jp.co.valvilio.readee.event.BookShelfChangeLayoutEvent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.ShowDialogEvent;
import jp.co.valvilio.readee.events.AdapterRefreshEvent;
import jp.co.valvilio.readee.events.AllShowToastEvent;
import jp.co.valvilio.readee.events.BookShelfSortChangeEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.BookshelfDoneEvent;
import jp.co.valvilio.readee.events.CbIsVisibleEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.NeedFormatEvent;
import jp.co.valvilio.readee.events.NeedFormatSeriesEvent;
import jp.co.valvilio.readee.events.RefreshBookshefEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.ShowRefreshEvent;
import jp.co.valvilio.readee.events.StopRefreshEvent;
import jp.co.valvilio.readee.events.UpdateBookShelfEvent;
import jp.co.valvilio.readee.model.BookShelfPagerItem;
import jp.co.valvilio.readee.model.BookShelfShowMode;
import jp.co.valvilio.readee.model.ImageResourceForAdapter;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.AuthorNameNullLogUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SqlTimeOutLogUtil;
import jp.co.valvilio.readee.util.WrapContentLinearLayoutManager;
import jp.co.valvilio.readee.util.glide.GlideApp;
import jp.co.valvilio.readee.util.glide.model.BookAndBookShelf;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.activity.SeriesDisplayActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel;
import jp.co.valvilio.readee.widget.BookGridAdapter;
import jp.co.valvilio.readee.widget.BookListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.GridSpacingItemDecoration;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyBookShelfPageFragment extends BaseFragment implements BookShelfListener {

    /**
     * Argument keys are instance fields, so newInstance reads them through the new fragment before
     * filling the bundle, and initView reads the values back under the same names.
     */
    private final String PAGER_ITEM = "pager_item";
    /**
     * Index of this page inside the pager; doRefreshFromEvent compares it with
     * UpdateBookShelfEvent.pagerPosition to tell whether an event targets this page.
     */
    private int pagerPosition = 0;
    private final String PAGER_POSITION = "pager_position";
    /**
     * Column count for the normal GRID mode; GRID4ROW uses 4 columns instead.
     */
    private final int GRID_COLUMN_NUM = 3;
    /**
     * Page size for every book query. onLoadMore asks for offset currentPage * 1000 and stops once
     * a page came back with fewer than 1000 books.
     */
    private final int ONCE_LOAD_BOOK_NUM = 1000;
    /**
     * Set just before a reload caused by refresh, a sort change or a shelf change;
     * findBooks(boolean) clears it again when the list already held books.
     */
    private boolean isRefresh = false;
    private BookShelfShowMode showMode = BookShelfShowMode.GRID;
    /**
     * Items currently shown. Grid positions match its indices, while list mode shows them one row
     * lower because of the header. Replaced or appended in the result handler of findBooks.
     */
    protected List<BookAndBookShelf> bookList = new ArrayList<>();
    /**
     * Image data per bookList index. MySubscriber fills it one entry at a time, and every
     * updateAdapterImage pass clears it at the start.
     */
    protected ConcurrentHashMap<Integer, ImageResourceForAdapter> imageResourceList = new ConcurrentHashMap<>();
    /**
     * Number of extra pages requested by EndlessScrollListener; clearBookList resets it to 0.
     */
    private int currentPage;
    private boolean scrolling = false;
    /**
     * Size of bookList after the last load; notifyBookListChenged uses it to choose between a full
     * reset and an insert notification.
     */
    private int lastBookListSize;
    private List<Integer> bookAndAuthorCount = new ArrayList<>();
    /**
     * True while checkbox selection mode is on. It is pushed into the adapters on every load, so
     * newly loaded items follow the current mode.
     */
    private boolean cbIsVisible = false;
    // 收到书籍数和作者数后刷新列表的头部
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only what == 1 is handled. obj must be a list with the book count at index 0 and the
            // author count at index 1, as built by findBookCountFromLoaclDb and
            // updateBookListForBookCountAndAuthorCount.
            if (1 == message.what) {
                ArrayList<Integer> counts = (ArrayList<Integer>) message.obj;
                // The list is emptied and refilled so it holds exactly these two numbers. The list
                // adapter received this list object when it was constructed.
                bookCountAndAuthorCount.clear();
                int bookCount = counts.get(0);
                int authorCount = counts.get(1);
                bookCountAndAuthorCount.add(bookCount);
                bookCountAndAuthorCount.add(authorCount);
                try {
                    // The change is posted to the RecyclerView so it runs outside any layout pass.
                    // Position 0 is the list header, and passing a payload makes RecyclerView do a
                    // partial rebind of that row.
                    binding.recycler.post(new Runnable() {
                        @Override
                        public void run() {
                            listAdapter.notifyItemChanged(0, "111");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private FragmentMyBookShelfPageBinding binding;
    private FixLinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private BookGridAdapter gridAdapter;
    private BookListAdapter listAdapter;
    private ObjectAnimator fabAnimator;
    /**
     * Attached only to pages that are not in the onlyDefaultShelf state; clearBookList resets it.
     */
    private EndlessScrollListener endlessScrollListener;
    /**
     * Injected fields stay null until initView calls getComponent().inject. This is why onResume,
     * updateButton and onDestroyView check spHelper, viewModel or begainInit before using them.
     */
    @Inject
    BookRepository repository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    SpHelper spHelper;
    @Inject
    ActivityNavigator navigater;
    private MyBookShelfPageViewModel viewModel;
    /**
     * Created lazily in setUserVisibleHint. begainInitView posts the delayed initView runnable
     * through it, so setUserVisibleHint must run before begainInitView.
     */
    private Handler handler1;
    private String serverId;// bookShelf下的serverId
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set once initView has run. Before that, injection, arguments and subscriptions are not
     * ready.
     */
    private boolean begainInit;
    private Timer timer;

    /**
     * Nesting depth of this shelf. Its string form selects the stored filter condition, and level
     * + 1 is passed when a child shelf or a book opens. It comes from the arguments, or from
     * bookShelf.shelfLevel when it is still 0 at load time.
     */
    private int level;
    /**
     * Toast event held back while the page was not showing; onResume or an AllShowToastEvent shows
     * it later.
     */
    private UpdateBookShelfEvent saveEvent = null;
    /**
     * Set in onStart and cleared in onPause. Together with isFragmentVisable it decides whether a
     * toast appears now or is deferred.
     */
    private boolean isScreenVisible = true;
    private final String SERIES_DISPLAY_PAGE = "series_display_page";
    private final String SERIES_COVER_BOOK = "series_cover_book";
    /**
     * True when the page lists the books of one series. Combined with a SeriesDisplayActivity
     * host, it switches to the series condition holder and suppresses shelf entries.
     */
    private boolean isSeriesDisplayPage = false;
    /**
     * Derived from seriesCoverBook in initView and passed to every book query; it stays null on
     * normal pages.
     */
    private String seriesType = null;

    private Book seriesCoverBook;
    /**
     * Size of the last raw page passed to seriesDisplayOn. With series display on, onLoadMore
     * judges page fullness by this value instead of bookList, because grouping shrinks bookList.
     */
    private int seriesBookCount;
    /**
     * Series already shown, keyed by the page offset at which they were collected. seriesDisplayOn
     * seeds each page from the entry 1000 below it, so a series spanning pages stays a single
     * tile.
     */
    private HashMap<Integer, List<SeriesDisplayBean>> allPageSeries = new HashMap<>();
    /**
     * Remembers that the page was empty or in the onlyDefaultShelf state, so onRefresh can reload
     * once a real shelf with books arrives.
     */
    private volatile boolean lastonlyDefaultShelf = true;

    /**
     * Rebuilt by the filtered branch of the map step in findBooks, holding the same book entries
     * as that step's result.
     */
    List<BookAndBookShelf> shelfList = new ArrayList<>();

    /**
     * Returns 9999 when no shelf has been assigned yet, which is the case until initView or
     * onRefresh sets bookShelf.
     */
    public long getBookShelfId() {
        return bookShelf == null ? 9999 : bookShelf.id;
    }

    public BookShelf getBookShelf() {
        return bookShelf;
    }

    private BookShelf bookShelf;
    /**
     * Pairs with saveEvent; both are cleared together when the deferred toast is shown.
     */
    private boolean isNeedShowToast = false;


    /**
     * Limit and offset of the most recent findBooks call. The helper queries for shelf icons and
     * filtered shelves reuse them, so they work on the same page window as the list.
     */
    private int lastLimit;
    private int lastOffset;
    /**
     * Set when findBooks is called while the page is hidden. begainInitView replays the load at
     * lastOffset once the page is visible again.
     */
    private boolean needFindBooks;
    /**
     * When true, the page shows the default-shelf view instead of the list: the recycler is
     * hidden, the FAQ title is clickable and no endless scrolling is attached.
     */
    private boolean onlyDefaultShelf;


    /**
     * Packs every input into the arguments bundle, with the level under the literal key
     * "shelfLevel". Nothing is read back until initView, so the fields keep their defaults until
     * then.
     */
    public static MyBookShelfPageFragment newInstance(BookShelfPagerItem bookShelfPagerItem, int level, int pagerPosition, boolean isSeriesDisplayPage, Book seriesCoverBook) {
        MyBookShelfPageFragment bookShelfPageFragment = new MyBookShelfPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(bookShelfPageFragment.PAGER_ITEM, bookShelfPagerItem);
        bundle.putInt("shelfLevel", level);
        bundle.putInt(bookShelfPageFragment.PAGER_POSITION, pagerPosition);
        bundle.putBoolean(bookShelfPageFragment.SERIES_DISPLAY_PAGE, isSeriesDisplayPage);
        bundle.putSerializable(bookShelfPageFragment.SERIES_COVER_BOOK, seriesCoverBook);
        bookShelfPageFragment.setArguments(bundle);
        return bookShelfPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and unregistration in onDestroyView, so each view lifetime
        // registers once. Subscribers can fire before initView, which is why some of them check
        // bookShelf or the injected fields first.
        binding = FragmentMyBookShelfPageBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The FAB is hidden whenever the host is SeriesDisplayActivity. initFloatingActionButton
        // later applies the same rule and also hides it when no shelf is set.
        if (getActivity() instanceof SeriesDisplayActivity) {
            binding.fab.hide();
        } else {
            binding.fab.show();
        }
    }

    /**
     * Loads directly only when initView has already run and the parent MyBookShelfFragment lists
     * this shelf id in getBookshelfsAdd. Even then it loads only if an earlier hidden findBooks
     * left needFindBooks set, and it resumes at lastOffset. In every other case it schedules the
     * runnable built in setUserVisibleHint 500 ms later.
     */
    public void begainInitView() {
        if (getParentFragment() != null && getParentFragment() instanceof MyBookShelfFragment
                && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd() != null
                && bookShelf != null
                && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd().contains(bookShelf.id)
                && begainInit) {
            if (needFindBooks) {
                needFindBooks = false;
                findBooks(ONCE_LOAD_BOOK_NUM, lastOffset, false);
            }
        } else {
            handler1.postDelayed(runnable, 500);
        }
    }

    private Runnable runnable;
    private boolean isFragmentVisable;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first because findBooks reads it and defers itself while it is false.
        isFragmentVisable = isVisibleToUser;


        if (handler1 == null) {
            handler1 = new Handler();
        }
        // The runnable is built once and reused. It repeats the begainInitView test and returns
        // when the page is initialized and known to the parent; otherwise it runs initView, but
        // only inside a BaseActivity host.
        if (runnable == null) {
            if (getParentFragment() != null) {
                runnable = () -> {
                    if (getParentFragment() != null && getParentFragment() instanceof MyBookShelfFragment
                            && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd() != null
                            && bookShelf != null
                            && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd().contains(bookShelf.id)
                            && begainInit) {
                        return;
                    }
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        initView();
                    }
                };
            } else {
                runnable = () -> {
                    if (getParentFragment() != null && getParentFragment() instanceof MyBookShelfFragment
                            && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd() != null
                            && bookShelf != null
                            && ((MyBookShelfFragment) getParentFragment()).getBookshelfsAdd().contains(bookShelf.id)
                            && begainInit) {
                        return;
                    }
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        initView();
                    }
                };
            }
        }

        // Becoming hidden cancels a pending initView, so a page that is only passed over within
        // 500 ms is never initialized.
        if (!isVisibleToUser) {
            handler1.removeCallbacks(runnable);
            return;
        }

        begainInitView();
    }

    /**
     * Can run more than once, because the runnable calls it each time the page becomes visible
     * while the parent does not list this shelf. Injection must come first, since every later step
     * uses spHelper, repository or subscriptions.
     */
    private void initView() {
        Log.d("mybookshelfpagefragment", "initView------" + System.currentTimeMillis());
        begainInit = true;
        getComponent().inject(this);

        // 这里取得传递的参数
        if (getArguments() != null) {
            // The pager item must be present; bookShelf, identifier and onlyDefaultShelf all come
            // from it.
            BookShelfPagerItem bookShelfPagerItem = (BookShelfPagerItem) getArguments().getSerializable(PAGER_ITEM);
            bookShelf = bookShelfPagerItem.bookShelf;
            identifier = bookShelfPagerItem.position;
            onlyDefaultShelf = bookShelfPagerItem.onlyDefaultShelf;
            level = getArguments().getInt("shelfLevel");
            pagerPosition = getArguments().getInt(PAGER_POSITION);
            isSeriesDisplayPage = getArguments().getBoolean(SERIES_DISPLAY_PAGE);
            seriesCoverBook = (Book) getArguments().getSerializable(SERIES_COVER_BOOK);
            // The series type is derived only when a cover book was passed, so normal pages keep
            // seriesType null.
            if(seriesCoverBook != null)
                seriesType = BookUtil.getBookTypeForSeriesDisplay(seriesCoverBook);
        }

        viewModel = new MyBookShelfPageViewModel();
        binding.setViewModel(viewModel);

        // Pull to refresh first clears Glide loads bound to visible rows. It then saves row 1 with
        // offset 80 for this shelf, which the restore code turns into
        // scrollToPositionWithOffset(1, 80). A reload starts only when none is running, and
        // isUserCall true skips the detail-return scroll restore.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getAdapter() != null) {
                    // findViewByPosition returns null for rows that are not laid out, so only
                    // attached views are cleared. A failure on one row is printed and the loop
                    // goes on.
                    for (int i = 0; i < getAdapter().getItemCount(); i++) {
                        try {
                            if (getLayoutManager() != null) {
                                if (getLayoutManager().findViewByPosition(i) != null) {
                                    GlideApp.with(getContext()).clear(getLayoutManager().findViewByPosition(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                spHelper.putInt("lastListPositionChange" + bookShelf.id, 1);
                spHelper.putInt("lastListOffsetChange" + bookShelf.id, 80);
                if (!findingBooks) {
                    isRefresh = true;
                    findBooks(true);
                }
            }
        });
        // Pages in the onlyDefaultShelf state hide the list. Other pages show it, and a load that
        // returns no items can hide it again.
        if (onlyDefaultShelf) {
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
        }

        if (onlyDefaultShelf) {
            // On the default-shelf view, the FAQ title opens the FAQ in WebViewActivity at a fixed
            // section. Real shelves attach the endless scroll listener instead.
            binding.faqTitleTextView.setOnClickListener(v -> {
                String faqUrl;
                if ("dev".equals("togoogle")){
                    faqUrl = "https://cdn.bookshelf-app.example/faq/index.html#title-3";
                } else {
                    faqUrl = "https://www.bookshelf-app.example/faq/index.html#title-3";
                }
                WebViewActivity.start(getActivity(), faqUrl, R.string.faq, 1);
            });
        } else {
            endlessScrollListener = new EndlessScrollListener();
            binding.recycler.addOnScrollListener(endlessScrollListener);
        }

        // Pull to refresh is available only once a shelf is set.
        binding.refresh.setVisibility(bookShelf != null ? View.VISIBLE : View.GONE);
        // The FAB opens search only while pull to refresh is enabled. It therefore does nothing in
        // checkbox mode, after a StopRefreshEvent, or while the empty-state text is scrolled down.
        binding.fab.setOnClickListener(view -> {
            if (binding.refresh.isEnabled()) {
                navigater.showSearch(getActivity(), false);
            }
        });

        // The create event carries 2 when hosted by SecondActivity or SecondFragment, and 1 for
        // MainActivity or MyBookShelfFragment. In any other host nothing is posted.
        binding.shelfCreateButton.setOnClickListener(view -> {
            if ((getActivity() != null && getActivity() instanceof SecondActivity)
                    || (getParentFragment() != null && getParentFragment() instanceof SecondFragment)) {
                EventBus.getDefault().post(new CreateShelfEvent(2));
            } else if ((getActivity() != null && getActivity() instanceof MainActivity)
                    || (getParentFragment() != null && getParentFragment() instanceof MyBookShelfFragment)) {
                EventBus.getDefault().post(new CreateShelfEvent(1));
            }
        });

        // initCreateButton and updateView below both need viewModel, which is created just above.
        initCreateButton();

        initFloatingActionButton();

        fabAnimation();

        // showMode must be read from preferences before initRecycler, because getLayoutManager and
        // getAdapter choose their implementation from it.
        initShowMode();

        initRecycler();

        // The load is asynchronous, so updateView below still sees the old bookList. The result
        // handler calls updateView again when items arrive.
        if (!findingBooks) {
            findBooks(false);
        }

        updateView();

        // Shelves with shelfId 1 get their own empty-state title, body and link text.
        if (bookShelf != null && bookShelf.shelfId != null && bookShelf.shelfId == 1) {
            binding.emptyStatementTitle.setText(R.string.search_register_title);
            binding.emptyStatementContent.setText(R.string.search_register_content);
            binding.clickableText.setText(R.string.faq_link_text);
        }
    }

    // Fragment 跳转回来刷新bookshelf
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 128 with RESULT_OK, in which case data must carry a BookShelf
        // extra.
        if (requestCode == 128 && resultCode == Activity.RESULT_OK) {
            BookShelf bookShelfCreated = (BookShelf) data.getSerializableExtra("BookShelf");
            this.bookShelf = bookShelfCreated;
            // The updated item is written back into the arguments, so a later initView reads the
            // new shelf with onlyDefaultShelf false.
            BookShelfPagerItem pagerItem = (BookShelfPagerItem) getArguments().getSerializable(PAGER_ITEM);
            pagerItem.bookShelf = bookShelfCreated;
            pagerItem.onlyDefaultShelf = false;
            getArguments().putSerializable(PAGER_ITEM, pagerItem);
            // Passing findingBooks as the filter flag clears bookList outright while a load is
            // running. Otherwise the adapters keep a snapshot until the reload below delivers new
            // data.
            clearBookList(findingBooks);
            if (!findingBooks) {
                isRefresh = true;
                findBooks(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Show mode is re-read from preferences on every resume once a shelf is set. Before the
        // first initView, bookShelf is null and this step is skipped.
        if (bookShelf != null) {
            initShowMode();
        }

        // initCreateButton needs the injected spHelper and the view model, both absent before
        // initView; any error here is swallowed.
        try {
            if (spHelper != null && viewModel != null) {
                initCreateButton();
            }
        } catch (Exception e) {
        }

        // A toast deferred while the page was hidden is shown now. Posting AllShowToastEvent first
        // lets other pages holding a deferred toast show theirs too.
        if (isNeedShowToast && saveEvent != null) {
            UpdateBookShelfEvent event = saveEvent;
            saveEvent = null;
            isNeedShowToast = false;
            EventBus.getDefault().post(new AllShowToastEvent());
            showToast(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isScreenVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isScreenVisible = false;
    }

    @Override
    public void onDestroyView() {
        // Pauses the requests of the Glide request manager bound to the application context.
        Glide.with(getActivity().getApplicationContext()).pauseRequests();
        // Registered in every onCreateView. The subscriptions exist only after begainInit is set.
        EventBus.getDefault().unregister(this);
        if (begainInit) {
            if (subscriptions != null) {
                subscriptions.unsubscribe();
            }
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowModeChanged(BookShelfChangeLayoutEvent event) {
        // Ignored on pages without a shelf. Rebuilding the recycler swaps the layout manager,
        // adapter and decoration for the new mode.
        if (bookShelf == null) return;
        showMode = event.showMode;
        initRecycler();

        // 切换时的时候适配器显示为空，需要及时补上
        if (getAdapter() != null) {
            if (showMode.isLIST()) {
                ((BookListAdapter) getAdapter()).setDatas(bookList);
            } else {
                ((BookGridAdapter) getAdapter()).setDatas(bookList);
            }
            getAdapter().notifyDataSetChanged();
        }

        // Saved rows 1, 2 and 3 are treated as the top and replaced by row 1 with offset 80. Any
        // other saved row is restored as stored; for example, row 57 with offset -120 becomes
        // scrollToPositionWithOffset(57, -120).
        if (showMode.isLIST()) {
            if (spHelper.getInt("lastListPositionChange" + bookShelf.id) == 3 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 2 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 1) {
                ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(1, 80);
            } else {
                ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionChange" + bookShelf.id), spHelper.getInt("lastListOffsetChange" + bookShelf.id));
            }
        } else {
            if (bookShelf != null) {
                if (spHelper.getInt("lastListPositionChange" + bookShelf.id) == 3 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 2 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 1) {
                    ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(1, 80);
                } else {
                    ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionChange" + bookShelf.id), spHelper.getInt("lastListOffsetChange" + bookShelf.id));
                }
            }
        }

        // Images are requested again because imageResourceList is keyed by position and the
        // adapters were just rebound.
        if (bookList != null) {
            updateAdapterImage(bookList);
        }
    }

    /**
     * Applies a new pager item only while this page is resumed and initView has run; before that,
     * initView reads the item from the arguments.
     */
    @Override
    public void onRefresh(BookShelfPagerItem bookShelfPagerItem) {

        if (!isResumed() || !begainInit) {
            return;
        }

        // needReLoad is decided from the old state before the fields are overwritten. The page
        // must have held no books, its old shelf must not have serverId "111111", it must have
        // been marked as empty or onlyDefaultShelf, and the new item must not be onlyDefaultShelf.
        boolean needReLoad = false;
        if(onlyDefaultShelf){
            lastonlyDefaultShelf = true;
        } else if (bookList == null || bookList.size() == 0) {
            lastonlyDefaultShelf = true;
        }
        if (this.bookShelf != null && bookShelfPagerItem.bookShelf != null && bookList != null && bookList.size() == 0 && !"111111".equals(this.bookShelf.serverId)
                && lastonlyDefaultShelf && !bookShelfPagerItem.onlyDefaultShelf) {
            lastonlyDefaultShelf = false;
            needReLoad = true;
        }

        // From here the new item replaces the shelf, pager identifier and onlyDefaultShelf flag,
        // and the view model and FAB follow it.
        this.bookShelf = bookShelfPagerItem.bookShelf;
        identifier = bookShelfPagerItem.position;
        onlyDefaultShelf = bookShelfPagerItem.onlyDefaultShelf;
        viewModel.setShouldShowBookShelfEmptyView(onlyDefaultShelf);
        binding.refresh.setVisibility(bookShelf != null ? View.VISIBLE : View.GONE);
        // 更新FabButton的Hide、Show的ui
        initFloatingActionButton();
        fabAnimation();

        updateView();


        // this.bookShelf now is the item's shelf, so the serverId comparison holds whenever that
        // id is non-null. The reload then depends only on needReLoad and on no load running.
        if (needReLoad && bookShelfPagerItem.bookShelf != null && bookShelfPagerItem.bookShelf.serverId != null) {
            if (this.bookShelf != null && this.bookShelf.serverId != null && this.bookShelf.serverId.equals(bookShelfPagerItem.bookShelf.serverId) && !findingBooks) {
                isRefresh = true;
                findBooks(false);
            }
        }
    }

    /**
     * Keeps the FAB blinking while the shelf has no items and stops it once items exist. end()
     * fires onAnimationEnd, which restores full opacity. Pages without a shelf are left alone.
     */
    public void fabAnimation() {
        if (bookShelf != null) {

            if (!CollectionUtil.isNotEmpty(bookList)) {
                if (!getFabAnimator().isRunning()) {

                    getFabAnimator().start();
                }
            } else {
                if (getFabAnimator().isRunning()) {
                    getFabAnimator().end();
                }
            }
        }
    }

    /**
     * The series page uses the series condition holder, and every other page uses the holder
     * stored for its level. The create-shelf button is shown only when that condition has an
     * active filter, and never inside SeriesDisplayActivity.
     */
    private void initCreateButton() {
        BookFilterLogic2.ConditionHolder2 bean;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            bean = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            bean = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        if (bean != null && getContext() != null)
            bean.hasCondition(getContext());

        if ((getActivity() instanceof SeriesDisplayActivity)) {
            viewModel.setShouldShowShelfCreateButton(false);
        } else {
            viewModel.setShouldShowShelfCreateButton(bean.hasCondition(getActivity()));
        }
    }

    private void initShowMode() {
        // The mode is stored by enum name under "bookShelfShoeMode". An empty value keeps the
        // current mode, which starts as GRID, and a name matching no constant makes valueOf throw.
        String mode = spHelper.getString("bookShelfShoeMode");
        if (!TextUtils.isEmpty(mode)) {
            showMode = BookShelfShowMode.valueOf(mode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBackPressed(BookShelfSortChangeEvent event) {
        // A sort change reloads the way pull to refresh does: visible Glide loads are cleared, the
        // saved position goes back to row 1 offset 80, and a load starts if none is running.
        // isUserCall is false here, so a pending detail-return position is still restored.
        if (getAdapter() != null) {
            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                try {
                    if (getLayoutManager() != null) {
                        if (getLayoutManager().findViewByPosition(i) != null) {
                            GlideApp.with(getContext()).clear(getLayoutManager().findViewByPosition(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        spHelper.putInt("lastListPositionChange" + bookShelf.id, 1);
        spHelper.putInt("lastListOffsetChange" + bookShelf.id, 80);
        if (!findingBooks) {
            isRefresh = true;
            findBooks(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateButton(RefreshBookshefEvent event) {
        // Refreshes the create-shelf button. Before initView the injected fields are null and
        // nothing happens.
        try {
            if (spHelper != null && viewModel != null) {
                initCreateButton();
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBookShelfEventChange(UpdateBookShelfEvent event) {
        // Events without a toast refresh at once. Events with a toast show it only when the page
        // is both the visible pager page and started; otherwise the event is stored. The refresh
        // itself waits until the toast button re-posts the event without a toast.
        if (!event.needShowToast) {
            binding.toastView.setVisibility(View.GONE);
            doRefreshFromEvent(event);
        } else {
            if (isFragmentVisable && isScreenVisible) {
                EventBus.getDefault().post(new AllShowToastEvent());
                showToast(event);
            } else {
                this.saveEvent = event;
                isNeedShowToast = true;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allShowToast(AllShowToastEvent event) {
        // Shows this page's deferred toast when any page broadcasts AllShowToastEvent. The stored
        // event is taken and cleared first, so it is shown only once.
        if (isNeedShowToast && saveEvent != null) {
            UpdateBookShelfEvent saveEventNew = saveEvent;
            saveEvent = null;
            isNeedShowToast = false;
            showToast(saveEventNew);
        }
    }

    /**
     * With an active filter the page always reloads from offset 0, clearing the list when the
     * event says isFilter. Without a filter, an event for another page or shelf reloads only when
     * idle. A matching event with isRefresh resets and reloads even while a load runs, and any
     * other matching event reloads when idle.
     */
    private void doRefreshFromEvent(UpdateBookShelfEvent event) {
        BookFilterLogic2.ConditionHolder2 bean;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            bean = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            bean = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        // isAdded is tested before getActivity().isFinishing(), so that call never sees a detached
        // fragment's null activity.
        if(bean != null && getContext() != null && isAdded() && !getActivity().isFinishing() && bean.hasCondition(getContext())){
            lastOffset = 0;
            clearBookList(event.isFilter);
            findBooks(false);
            return;
        }
        // event.bookShelf is read only when this page has a shelf, because the null check comes
        // first in the condition.
        if (pagerPosition != event.pagerPosition || bookShelf == null || bookShelf.id != event.bookShelf.id) {
            if (!findingBooks) {
                if (event.isFilter) {
                    clearBookList(event.isFilter);
                }
                findBooks(false);
            }
        } else if (event.isRefresh) {
            lastOffset = 0;
            clearBookList(event.isFilter);
            isRefresh = true;
            findBooks(false);
        } else {
            if (!findingBooks) {
                findBooks(false);
            }
        }
    }

    /**
     * This is the first of three chained animators: a 1 s fade-in, then a 3 s hold in keepToast,
     * then a 1 s fade-out in hideToast. The click listener is removed during the fade-in, so the
     * button acts only while the toast is fully shown.
     */
    private void showToast(UpdateBookShelfEvent event) {
        binding.toastView.setVisibility(View.VISIBLE);
        binding.toastButton.setOnClickListener(null);
        ValueAnimator showToastAnimator = ValueAnimator.ofFloat(0f, 1f);
        showToastAnimator.setDuration(1000);
        showToastAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.toastView.setAlpha(value);
            }
        });
        showToastAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                keepToast(event);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showToastAnimator.start();
    }

    private void keepToast(UpdateBookShelfEvent event) {

        // The button hides the toast, posts BookShelfSyncedEvent and re-posts the same event with
        // needShowToast false. That sends every subscribed page through doRefreshFromEvent.
        binding.toastButton.setOnClickListener(v -> {
            binding.toastView.setVisibility(View.GONE);
            EventBus.getDefault().post(new BookSyncEventListener.BookShelfSyncedEvent());
            event.needShowToast = false;
            EventBus.getDefault().post(event);
        });

        // Animating from 1 to 1 keeps the toast opaque for 3 s while still providing an end
        // callback that chains hideToast.
        ValueAnimator keepToastAnimator = ValueAnimator.ofFloat(1f, 1f);
        keepToastAnimator.setDuration(3000);
        keepToastAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (binding.toastView.getVisibility() == View.VISIBLE) {
                    float value = (float) animation.getAnimatedValue();
                    binding.toastView.setAlpha(value);
                } else {
                    // Once the button has hidden the toast, the hold is cancelled. Android still
                    // calls onAnimationEnd after a cancel, so hideToast runs on the hidden view
                    // and leaves it GONE.
                    keepToastAnimator.cancel();
                }
            }
        });
        keepToastAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideToast(event);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        keepToastAnimator.start();
    }


    private void hideToast(UpdateBookShelfEvent event) {
        // The click listener is removed first, so a tap during the fade-out cannot re-post the
        // event. The view becomes GONE only when the fade ends.
        binding.toastButton.setOnClickListener(null);
        ValueAnimator hideToastAnimator = ValueAnimator.ofFloat(1f, 0f);
        hideToastAnimator.setDuration(1000);
        hideToastAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.toastView.setAlpha(value);
            }
        });
        hideToastAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.toastView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideToastAnimator.start();
    }

    /**
     * Pager position taken from the pager item by initView and onRefresh and exposed through
     * getIdentifier; it is null before either runs.
     */
    private Integer identifier;



    public Integer getIdentifier() {
        return identifier;
    }

    private void updateView() {
        // The empty message depends on the page: an active filter takes precedence, then the
        // series page, then the default text. This method also sets the visibility of the empty
        // layout and the list and the create button, and it rebinds the click and scroll listeners
        // on every run.
        BookFilterLogic2.ConditionHolder2 bean;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            bean = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            bean = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        if (bean.hasCondition(getContext())) {
            binding.emptyText.setText(R.string.my_book_shelf_empty_filter);
        } else if((isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity)){
            binding.emptyText.setText(R.string.series_no_book);
        }else {
            binding.emptyText.setText(R.string.my_book_shelf_empty_no_filter);
        }
        // The FAQ link opens at one section for shelves with shelfId 1 and at another for every
        // other shelf.
        binding.clickableText.setOnClickListener(v -> {
            String faqUrl;
            if ("dev".equals("togoogle")){
                faqUrl = "https://cdn.bookshelf-app.example/faq/index.html";
            } else {
                faqUrl = "https://www.bookshelf-app.example/faq/index.html";
            }

            if (bookShelf != null && bookShelf.shelfId != null && bookShelf.shelfId == 1) {
                WebViewActivity.start(getActivity(), faqUrl + "#title-1", R.string.faq, 1);
            } else {
                WebViewActivity.start(getActivity(), faqUrl + "#title-3", R.string.faq, 1);
            }
        });
        // The empty layout appears only for a real shelf with no items; pages in the
        // onlyDefaultShelf state and pages without a shelf keep it hidden.
        if (bookShelf != null && bookList.size() == 0 && !onlyDefaultShelf){
            binding.bookEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            binding.bookEmptyLayout.setVisibility(View.GONE);
        }
        // Pull to refresh is enabled only while the empty-state scroll view is at its top, so
        // dragging inside scrolled text moves the text instead of starting a refresh.
        binding.bookEmptyScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    binding.refresh.setEnabled(true);
                } else {
                    binding.refresh.setEnabled(false);
                }
            }
        });
        viewModel.setShouldShowBookShelfEmptyView(onlyDefaultShelf);
        // When the empty layout is hidden, the list is made visible here. The load handler and
        // notifyBookListChenged set it back to GONE for an empty shelf.
        if(View.GONE == binding.bookEmptyLayout.getVisibility()){
            binding.recycler.setVisibility(View.VISIBLE);
        }
        if(bean != null){
            if ((getActivity() instanceof SeriesDisplayActivity)) {
                viewModel.setShouldShowShelfCreateButton(false);
            } else {
                viewModel.setShouldShowShelfCreateButton(bean.hasCondition(getActivity()));
            }
        }
    }
    /**
     * Runs inside the io-thread map step of findBooks and queries the repository synchronously.
     * With an active filter it delegates to findBookShelfs. Without one, the shelf with serverId
     * "111111" gets book entries only. Any other shelf gets one entry per child shelf returned by
     * the repository, with rating and author summary, placed before the book entries.
     */
    private List<BookAndBookShelf> updateBookList(List<Book> list, BookShelf currentShelf, int lastOffset) {
        List<BookAndBookShelf> bookAndBookShelfList = new ArrayList<>();
        List<BookAndBookShelf> resultList;
        BookFilterLogic2.ConditionHolder2 condition;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        if (condition.hasCondition(getContext())) {
            resultList = findBookShelfs(list, bookAndBookShelfList, currentShelf, true, condition, lastOffset);
        } else {
            bookAndBookShelfList = new ArrayList<>();
            // Returning here skips the child-shelf pass entirely for this shelf.
            if(currentShelf != null && "111111".equals(currentShelf.serverId)){
                if (spHelper.getBoolean("seriesDisplay")) {
                    seriesDisplayOn(list, bookAndBookShelfList, lastOffset);
                }else{
                    seriesDisplayOff(list, bookAndBookShelfList);
                }
                return bookAndBookShelfList;
            }else{
                List<BookShelf> bookShelfList = repository.findSonBookShelfsNotIncludParentBookShelf(currentShelf.serverId, null);
                List<BookAndBookShelf> shualBookShelfs = new ArrayList<>();
                for (int i = 0; i < bookShelfList.size(); i++) {
                    BookShelf bookShelf = bookShelfList.get(i);
                    BookShelfRate bookShelfRate = repository.searchBookshelfRate(bookShelf.serverId);
                    Double rateBigDecimal = bookShelfRate.rating;
                    // The rating is rounded half up to one decimal, so 4.26 becomes "4.3" and 4.0
                    // stays "4.0".
                    String rate = String.valueOf(new BigDecimal(rateBigDecimal).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
                    Log.e("BookShelfRate", "rate : " + rate);
                    StringBuffer stringBuffer = new StringBuffer();
                    HashSet<String> hashAuthor = new HashSet<>();
                    // With needFormatAuthorName off, normalized names are preferred over raw ones
                    // and each name appears once. With it on, the first nine raw author rows are
                    // joined in order, repeats included. In both cases every name is followed by a
                    // slash, so authors A and B give "A/B/".
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        List<BookShelfRateAndNormalize> bookShelfRateAndNormalizeList = repository.searchBookshelfAuthorAndNormalize(bookShelf.serverId);
                        for (int k = 0; k < bookShelfRateAndNormalizeList.size(); k++) {
                            BookShelfRateAndNormalize bookShelfRateAndNormalize = bookShelfRateAndNormalizeList.get(k);
                            if (bookShelfRateAndNormalize.normalizeAuthorName != null) {
                                if (!hashAuthor.contains(bookShelfRateAndNormalize.normalizeAuthorName)) {
                                    hashAuthor.add(bookShelfRateAndNormalize.normalizeAuthorName);
                                    stringBuffer.append(bookShelfRateAndNormalize.normalizeAuthorName).append("/");
                                }
                            } else {
                                if (!hashAuthor.contains(bookShelfRateAndNormalize.authorName) && bookShelfRateAndNormalize.authorName != null) {
                                    hashAuthor.add(bookShelfRateAndNormalize.authorName);
                                    stringBuffer.append(bookShelfRateAndNormalize.authorName).append("/");
                                }
                            }
                        }
                    } else {
                        List<BookShelfRate> bookShelfRateList = repository.searchBookshelfAuthor(bookShelf.serverId);
                        int size = bookShelfRateList.size() > 9 ? 9 : bookShelfRateList.size();
                        for (int k = 0; k < size; k++) {
                            BookShelfRate bookShelfRate2 = bookShelfRateList.get(k);
                            String author = bookShelfRate2.authorName;
                            if (author != null) {
                                stringBuffer.append(author).append("/");
                            }
                        }
                    }
                    Log.e("BookShelfRate", "stringBuffer : " + stringBuffer.toString());
                    // The series page never receives shelf entries, although the rating and author
                    // queries above still run for each child.
                    if (!isSeriesDisplayPage) {
                        BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                        bookAndBookShelf.setBookShelf(bookShelf);
                        bookAndBookShelf.authors = stringBuffer.toString();
                        bookAndBookShelf.rating = rate;
                        bookAndBookShelf.setBook(false);
                        shualBookShelfs.add(bookAndBookShelf);
                    }
                }
                // Books are appended after all shelf entries and grouped into series tiles when
                // the seriesDisplay preference is on.
                if (spHelper.getBoolean("seriesDisplay")) {
                    seriesDisplayOn(list, shualBookShelfs, lastOffset);
                }else{
                    seriesDisplayOff(list, shualBookShelfs);
                }
                resultList = shualBookShelfs;
            }
        }
        return resultList;
    }

    /**
     * Wraps each book as its own entry. The boolean setBook overload marks the entry as a book,
     * which onItemClicked and updateAdapterImage test through isBook.
     */
    private void seriesDisplayOff(List<Book> list, List<BookAndBookShelf> shualBookShelfs) {
        for (Book book : list) {
            BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
            bookAndBookShelf.setBook(book);
            bookAndBookShelf.setBook(true);
            shualBookShelfs.add(bookAndBookShelf);
        }
    }

    /**
     * Offsets must step by 1000, because the previous page's series are looked up at lastOffset -
     * 1000. Offset 0 clears allPageSeries and starts afresh.
     */
    private void seriesDisplayOn(List<Book> list, List<BookAndBookShelf> shualBookShelfs, int lastOffset) {
        if (list == null) return;
        // Stored before filtering, so onLoadMore can judge page fullness by the raw page size.
        seriesBookCount = list.size();
        // On the series page, every non-null book is listed individually without grouping.
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            for (Book book : list) {
                if(book != null){
                    BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                    bookAndBookShelf.setBook(book);
                    bookAndBookShelf.setBook(true);
                    shualBookShelfs.add(bookAndBookShelf);
                }
            }
        }else{
            List<SeriesDisplayBean> allSeriesBeansInHashMap = new ArrayList<>();
            boolean enterForDoneMiss = false;
            // A later page starts from the series seen on the page before it. A series whose first
            // book was on page 0 therefore gets no second tile on page 1000.
            if (lastOffset > 0) {
                List<SeriesDisplayBean> previous = allPageSeries.get(lastOffset - ONCE_LOAD_BOOK_NUM);
                if (previous != null)
                    allSeriesBeansInHashMap.addAll(previous);
                enterForDoneMiss = true;
            }
            else if(lastOffset == 0)
                allPageSeries.clear();
            BookFilterLogic2.ConditionHolder2 condition;
            if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
                condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
            }else
                condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
            List<String> genreIds = getGenreList(condition);
            String yearAndMonth = getYearAndMonth(condition);
            // 根据shelfServerId 与 condition 根据代码查数量
            HashMap<SeriesDisplayBean, SeriesDisplayInfo> countMapT1 = getSeriesCount(condition, genreIds, yearAndMonth, "1");
            // Counts are fetched once per page for series types "1" and "4". Each map gives, per
            // series, the number of matching books and the book list.
            HashMap<SeriesDisplayBean, SeriesDisplayInfo> countMapT4 = getSeriesCount(condition, genreIds, yearAndMonth, "4");
            boolean over = false;
            for (Book book : list) {
                SeriesDisplayBean displayBean = SeriesDisplayUtil.getSeriesDisplayBean(book);
                BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                bookAndBookShelf.setBook(book);
                bookAndBookShelf.setBook(true);
                if (displayBean != null) {
                    // Only the first book of each series becomes an entry, and later books of that
                    // series are dropped from the page. For example, A1, A2, B, where A1 and A2
                    // share a series, give the entries A1 and B.
                    if(!allSeriesBeansInHashMap.contains(displayBean)){
                        allSeriesBeansInHashMap.add(displayBean);
                        // The growing list is stored under this page's offset as soon as a new
                        // series appears.
                        allPageSeries.put(lastOffset, allSeriesBeansInHashMap);
                        over = true;
                        List<Book> bookList = new ArrayList<>();
                        int count = 0;
                        SeriesDisplayInfo info = new SeriesDisplayInfo();
                        if (displayBean.type.equals("1"))
                            info = countMapT1.get(displayBean);
                        else if (displayBean.type.equals("4"))
                            info = countMapT4.get(displayBean);
                        if (info != null) {
                            count = info.count == null ? 0 : info.count;
                            bookList = info.bookList;
                        }
                        // A series with more than one matching book becomes a tile carrying the
                        // count and book list. A count of 0 or 1 leaves a plain book entry.
                        if (count > 1) {
                            bookAndBookShelf.setSeriesDisplay(true);
                            bookAndBookShelf.setSeriesCount(count);
                            bookAndBookShelf.setBookList(bookList);
                        } else {
                            bookAndBookShelf.setSeriesDisplay(false);
                        }
                        shualBookShelfs.add(bookAndBookShelf);
                    }
                } else {
                    // Books without series data are listed one by one, and null books are skipped.
                    if(book != null){
                        bookAndBookShelf.setSeriesDisplay(false);
                        shualBookShelfs.add(bookAndBookShelf);
                    }
                }
            }
            // When a later page found a new series, its list was already stored above. Otherwise
            // it is stored here, so the next page finds an entry even when this page added
            // nothing.
            if(enterForDoneMiss && over){
            }else {
                allPageSeries.put(lastOffset, allSeriesBeansInHashMap);
            }
        }
    }

    /**
     * Counts distinct books and authors across this shelf and its descendants for the list header,
     * returned as a message for handler. It runs on an io thread and queries each shelf with a
     * page size of 100000 from offset 0. For example, books 1 and 2 on the shelf plus books 2 and
     * 3 on a child give a book count of 3 after deduplication.
     */
    private Message updateBookListForBookCountAndAuthorCount(BookShelf currentShelf) {
        BookFilterLogic2.ConditionHolder2 condition;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        List<BookShelf> listShelf = new ArrayList<>();
        List<BookShelf> bookShelfListTotal = new ArrayList<>();
        List<Long> shelfIds = new ArrayList<>();
        // Descendants are walked only outside the series page; on the series page only the current
        // shelf is counted.
        if ((!isSeriesDisplayPage && !(getActivity() instanceof SeriesDisplayActivity)) && currentShelf != null && currentShelf.serverId != null) {
            listShelf = findBookShlefLooper(currentShelf.serverId, null, null, true);
        }
        if (listShelf != null && listShelf.size() != 0) {
            for (int i = 0; i < listShelf.size(); i++) {
                BookShelf shelfItem = listShelf.get(i);
                // Descendant shelves are deduplicated by id; the current shelf is appended
                // afterwards without that check.
                if (!shelfIds.contains(shelfItem.id)) {//没有包含
                    shelfIds.add(shelfItem.id);
                    bookShelfListTotal.add(shelfItem);
                }
            }
        }
        bookShelfListTotal.add(currentShelf);
        List<Book> totalList = new ArrayList<>();

        List<String> genreConditionIdStrings = new ArrayList<>();
        if (condition.getGenreConditionId() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId());
        }
        if (condition.getGenreConditionId2() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId2());
        }
        if (condition.getGenreConditionId3() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId3());
        }


        List<Book> bookShelfList;
        int pageSize = 100000;
        int offset = 0;
        int finishReadYearCondition = 0;
        try {
            finishReadYearCondition = condition.getFinishReadYearCondition();
        } catch (Exception e) {
            finishReadYearCondition = 0;
        }


        int finishReadMonthCondition = 0;
        try {
            finishReadMonthCondition = condition.getFinishReadMonthCondition();
        } catch (Exception e) {
            finishReadMonthCondition = 0;
        }

        String finishReadAll = "";
        // The finish-read filter becomes a string. Year Y with month 0 gives "Y", year Y with
        // month 7 gives "Y-07", and year value 1 gives "1"; any other value leaves it empty.
        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
            finishReadAll = String.format("%d", finishReadYearCondition);
        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
        } else if (finishReadYearCondition == 1){
            finishReadAll = "1";
        }

        // A fresh selection bean replaces the condition's shelf selection, because the shelves to
        // count are chosen here.
        BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
        for (BookShelf bookShelf : bookShelfListTotal) {
            bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
            totalList.addAll(bookShelfList);
        }

        List<Book> bookShelfListB = new ArrayList<>();
        List<Long> bookIdLong = new ArrayList<>();
        // Books found on several shelves are kept once, by id, in the order first met.
        for (Book bk : totalList) {
            if (!bookIdLong.contains(bk.id)) {
                bookShelfListB.add(bk);
                bookIdLong.add(bk.id);
            }
        }
        totalList.clear();
        totalList.addAll(bookShelfListB);

        Integer bookAuthorCount = 0;
        List<Integer> integers = new ArrayList<>();
        // An empty result yields two zeros without asking the repository for an author count.
        if (totalList.size() == 0) {
            integers.add(0);
            integers.add(0);
        } else {
            bookAuthorCount = repository.findAuthorCount(totalList);
            int bookCount = totalList.size();
            integers.add(bookCount);
            integers.add(bookAuthorCount);
        }


        // what = 1 is the only code that handler reacts to.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = integers;
        return message;
    }


    /**
     * Collects the shelves below currentServerId depth first, with each child followed by its own
     * descendants before the next sibling. A null or empty server id yields one synthetic shelf
     * with id 1 and serverId "111111". With isIncludeSelectIds true, a child is skipped only when
     * both lists are given and it is in nonSelectIds but not in selectIds. With it false, only
     * children in selectIds and not in nonSelectIds are kept, and a rejected child's subtree is
     * not visited.
     */
    private List<BookShelf> findBookShlefLooper(String currentServerId, ArrayList<String> selectIds, ArrayList<String> nonSelectIds, boolean isIncludeSelectIds) {
        List<BookShelf> bookShelfList = new ArrayList<>();

        if (currentServerId == null || currentServerId.length() == 0) {
            BookShelf bookShelfRoot = new BookShelf();
            bookShelfRoot.id = 1L;
            bookShelfRoot.serverId = "111111";
            bookShelfRoot.sortOrder = 1;

            bookShelfList.add(bookShelfRoot);
            return bookShelfList;
        }
        List<BookShelf> bookShelfChildList = repository.findSonBookShelfsNotIncludParentBookShelf(currentServerId, null);
        List<BookShelf> bookShelfLIst2 = new ArrayList<>();
        for (BookShelf bookShelf : bookShelfChildList) {
            if (isIncludeSelectIds) {
                if (selectIds != null && nonSelectIds != null) {
                    if (!selectIds.contains(bookShelf.serverId) && nonSelectIds.contains(bookShelf.serverId)) {
                        continue;
                    }
                }
                bookShelfLIst2.add(bookShelf);
                List<BookShelf> sonBookShelf = findBookShlefLooper(bookShelf.serverId, selectIds, nonSelectIds, isIncludeSelectIds);
                bookShelfLIst2.addAll(sonBookShelf);
            } else {
                if (selectIds.contains(bookShelf.serverId) && !nonSelectIds.contains(bookShelf.serverId)) {
                    bookShelfLIst2.add(bookShelf);
                    List<BookShelf> sonBookShelf = findBookShlefLooper(bookShelf.serverId, selectIds, nonSelectIds, isIncludeSelectIds);
                    bookShelfLIst2.addAll(sonBookShelf);
                }

            }
        }


        return bookShelfLIst2;
    }

    /**
     * Returns currentShelf when a book matching the condition is found for it within the
     * lastLimit/lastOffset window, and null otherwise. A shelf with no children is tested on its
     * own books. A shelf with children is tested through its children only, stopping at the first
     * child with a match. With null id lists, a leaf with matching books returns itself and a
     * parent whose direct children have none returns null.
     */
    private BookShelf findBookShlefLooperReturnBoolean(BookShelf currentShelf, ArrayList<String> selectIds, ArrayList<String> nonSelectIds, boolean isIncludeSelectIds) {
        if (currentShelf == null) {
            return null;
        }
        BookFilterLogic2.ConditionHolder2 condition;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        List<String> genreConditionIdStrings = new ArrayList<>();
        if (condition.getGenreConditionId() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId());
        }
        if (condition.getGenreConditionId2() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId2());
        }
        if (condition.getGenreConditionId3() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId3());
        }
        List<Book> bookShelfList;
        int pageSize = lastLimit;
        int offset = lastOffset;

        int finishReadYearCondition = 0;
        try {
            finishReadYearCondition = condition.getFinishReadYearCondition();
        } catch (Exception e) {
            finishReadYearCondition = 0;
        }


        int finishReadMonthCondition = 0;
        try {
            finishReadMonthCondition = condition.getFinishReadMonthCondition();
        } catch (Exception e) {
            finishReadMonthCondition = 0;
        }

        String finishReadAll = "";
        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
            finishReadAll = String.format("%d", finishReadYearCondition);
        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
        } else if (finishReadYearCondition == 1){
            finishReadAll = "1";
        }

        List<BookShelf> bookShelfListTotal1 = repository.findSonBookShelfsNotIncludParentBookShelf(currentShelf.serverId, null);

        BookShelf bookShelf = null;
        // Leaf shelf: with both lists given, it is queried when it is selected or not excluded;
        // with either list null, it is queried unconditionally.
        if (bookShelfListTotal1 == null || bookShelfListTotal1.size() == 0) {
            if (isIncludeSelectIds) {
                if (selectIds != null && nonSelectIds != null) {
                    if (selectIds.contains(currentShelf.serverId) || !nonSelectIds.contains(currentShelf.serverId)) {
                        BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                        bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, currentShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                        if (bookShelfList != null && bookShelfList.size() != 0) {
                            bookShelf = currentShelf;
                        }
                    }
                }else{
                    BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                    bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, currentShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    if (bookShelfList != null && bookShelfList.size() != 0) {
                        bookShelf = currentShelf;
                    }
                }
            } else {
                if (selectIds.contains(currentShelf.serverId) && !nonSelectIds.contains(currentShelf.serverId)) {
                    BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                    bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, currentShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    if (bookShelfList != null && bookShelfList.size() != 0) {
                        bookShelf = currentShelf;
                    }
                }
            }
        } else {
            // Parent shelf: null children and children without a server id are skipped.
            for (BookShelf bookShelfItem : bookShelfListTotal1) {
                if (bookShelfItem == null) continue;
                if (bookShelfItem.serverId == null) continue;
                BookShelf bookShelf1 = null;
                if (isIncludeSelectIds) {
                    // A child excluded by the lists is first searched recursively. A non-null
                    // result is the child itself, which is then queried for its own books.
                    if (selectIds != null && nonSelectIds != null && !selectIds.contains(bookShelfItem.serverId) && nonSelectIds.contains(bookShelfItem.serverId)) {
                        bookShelf1 = findBookShlefLooperReturnBoolean(bookShelfItem, selectIds, nonSelectIds, isIncludeSelectIds);

                        if (bookShelf1 != null && bookShelf1.serverId != null && !"".equals(bookShelf1.serverId)) {
                            BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                            bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf1, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);

                            if (bookShelfList != null && bookShelfList.size() != 0) {
                                bookShelf = currentShelf;
                                break;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }

                    } else {
                        // Every other child in inclusive mode is queried directly for its own
                        // books.
                        BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                        bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelfItem, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);

                        if (bookShelfList != null && bookShelfList.size() != 0) {
                            bookShelf = currentShelf;
                            break;
                        } else {
                            continue;
                        }
                    }

                } else {
                    // In exclusive mode, a selected and not excluded child is queried directly;
                    // any other child is first searched recursively.
                    if (selectIds.contains(bookShelfItem.serverId) && !nonSelectIds.contains(bookShelfItem.serverId)) {
                        BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                        bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelfItem, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                        if (bookShelfList != null && bookShelfList.size() != 0) {
                            bookShelf = currentShelf;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        bookShelf1 = findBookShlefLooperReturnBoolean(bookShelfItem, selectIds, nonSelectIds, isIncludeSelectIds);
                        if (bookShelf1 != null && bookShelf1.serverId != null && !"".equals(bookShelf1.serverId)) {
                            BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean2 = new BookShelfSelect2FilterConditionalBean();
                            bookShelfList = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean2, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf1, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, offset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);

                            if (bookShelfList != null && bookShelfList.size() != 0) {
                                bookShelf = currentShelf;
                                break;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }

        }

        if (bookShelf != null) {
            return bookShelf;

        }


        return null;
    }

    /**
     * Builds the entries shown while a filter is active. A shelf without children lists only its
     * books. When the filter selects shelves, books are gathered from this shelf and its whole
     * subtree, and no shelf entries are produced. Otherwise each direct child that still holds
     * matching books becomes a shelf entry, followed by every non-null book of the page without
     * series grouping.
     */
    private List<BookAndBookShelf> findBookShelfs(List<Book> list, List<BookAndBookShelf> shualBookShelfs, BookShelf currentShelf, boolean isLoadMore, BookFilterLogic2.ConditionHolder2 condition, int lastOffset) {

        if (currentShelf == null) {
            return shualBookShelfs;
        }

        //查询出子书架
        List<BookShelf> bookShelfList = repository.findSonBookShelfsNotIncludParentBookShelf(currentShelf.serverId, null);
        if (bookShelfList == null || bookShelfList.size() == 0) {
            if (spHelper.getBoolean("seriesDisplay")) {
                seriesDisplayOn(list, shualBookShelfs, lastOffset);
            }else{
                seriesDisplayOff(list, shualBookShelfs);
            }
            return shualBookShelfs;
        }

        ArrayList<String> selectIds;
        ArrayList<String> nonSelectIds;
        // INCLUDE and NOT_INCLUDE entries of the selection fill selectIds and nonSelectIds;
        // entries with any other condition are ignored.
        if (condition.bookShelfSelect2FilterConditionalBean != null && condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
            selectIds = new ArrayList<>();
            nonSelectIds = new ArrayList<>();
            for (Integer integer : condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                if (condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(integer).getBookShelfItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    selectIds.add(condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(integer).getBookShelfId());

                } else if (condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(integer).getBookShelfItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    nonSelectIds.add(condition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(integer).getBookShelfId());

                }
            }
            List<BookShelf> listShelf = new ArrayList<>();
            // isAndOr true keeps a shelf that is selected or not excluded; false keeps only
            // shelves that are selected and not excluded. Example: with S1 selected, S2 excluded
            // and shelves S0, S1, S2, S3, true keeps S0, S1 and S3, while false keeps only S1.
            if (condition.bookShelfSelect2FilterConditionalBean.isAndOr()) {
                List<BookShelf> bookShelfListTotal = new ArrayList<>();
                List<BookShelf> listShelfSon = findBookShlefLooper(currentShelf.serverId + "", null, null, true);
                listShelf.addAll(listShelfSon);
                List<BookShelf> bookShelfListTotal2 = new ArrayList<>();

                bookShelfListTotal2.add(currentShelf);
                bookShelfListTotal2.addAll(listShelf);

                for (BookShelf bookShelfItem : bookShelfListTotal2) {
                    if (selectIds.contains(bookShelfItem.serverId) || !nonSelectIds.contains(bookShelfItem.serverId)) {
                        bookShelfListTotal.add(bookShelfItem);
                    }
                }
                List<Book> bookShelfList2;
                List<Book> bookAllList = new ArrayList<>();

                List<String> genreConditionIdStrings = new ArrayList<>();
                if (condition.getGenreConditionId() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId());
                }
                if (condition.getGenreConditionId2() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId2());
                }
                if (condition.getGenreConditionId3() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId3());
                }


                int pageSize = lastLimit;

                int finishReadYearCondition = 0;
                try {
                    finishReadYearCondition = condition.getFinishReadYearCondition();
                } catch (Exception e) {
                    finishReadYearCondition = 0;
                }


                int finishReadMonthCondition = 0;
                try {
                    finishReadMonthCondition = condition.getFinishReadMonthCondition();
                } catch (Exception e) {
                    finishReadMonthCondition = 0;
                }

                String finishReadAll = "";
                if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                    finishReadAll = String.format("%d", finishReadYearCondition);
                } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                    finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
                } else if (finishReadYearCondition == 1){
                    finishReadAll = "1";
                }

                // Each kept shelf is queried with the current page window. The fresh selection
                // bean stands in for the condition's, since the shelf choice was made above.
                BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean1 = new BookShelfSelect2FilterConditionalBean();
                for (BookShelf bookShelf : bookShelfListTotal) {

                    bookShelfList2 = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean1, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, lastOffset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    bookAllList.addAll(bookShelfList2);
                }


                List<Book> bookAllListMemery = new ArrayList<>();
                List<Long> longId = new ArrayList<>();

                // A book on several kept shelves is listed once, in the order first met.
                for (Book book : bookAllList) {
                    if (!longId.contains(book.id)) {
                        longId.add(book.id);
                        bookAllListMemery.add(book);
                    }
                }
                if (spHelper.getBoolean("seriesDisplay")) {
                    seriesDisplayOn(bookAllListMemery, shualBookShelfs, lastOffset);
                }else{
                    seriesDisplayOff(bookAllListMemery, shualBookShelfs);
                }
                return shualBookShelfs;

            } else {
                List<BookShelf> bookShelfListTotal = new ArrayList<>();
                List<BookShelf> listShelfSon = findBookShlefLooper(currentShelf.serverId + "", null, null, true);
                listShelf.addAll(listShelfSon);
                List<BookShelf> bookShelfListTotal2 = new ArrayList<>();

                bookShelfListTotal2.add(currentShelf);
                bookShelfListTotal2.addAll(listShelf);

                for (BookShelf bookShelfItem : bookShelfListTotal2) {
                    // Exclusive mode: only shelves that are selected and not excluded contribute
                    // books.
                    if (selectIds.contains(bookShelfItem.serverId) && !nonSelectIds.contains(bookShelfItem.serverId)) {
                        bookShelfListTotal.add(bookShelfItem);
                    }
                }

                List<Book> bookShelfList2;
                List<Book> bookAllList = new ArrayList<>();

                List<String> genreConditionIdStrings = new ArrayList<>();
                if (condition.getGenreConditionId() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId());
                }
                if (condition.getGenreConditionId2() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId2());
                }
                if (condition.getGenreConditionId3() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId3());
                }


                int pageSize = lastLimit;

                int finishReadYearCondition = 0;
                try {
                    finishReadYearCondition = condition.getFinishReadYearCondition();
                } catch (Exception e) {
                    finishReadYearCondition = 0;
                }


                int finishReadMonthCondition = 0;
                try {
                    finishReadMonthCondition = condition.getFinishReadMonthCondition();
                } catch (Exception e) {
                    finishReadMonthCondition = 0;
                }

                String finishReadAll = "";
                if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                    finishReadAll = String.format("%d", finishReadYearCondition);
                } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                    finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
                } else if (finishReadYearCondition == 1){
                    finishReadAll = "1";
                }
                BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean1 = new BookShelfSelect2FilterConditionalBean();
                for (BookShelf bookShelf : bookShelfListTotal) {

                    bookShelfList2 = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, bookShelfSelect2FilterConditionalBean1, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), pageSize, lastOffset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    bookAllList.addAll(bookShelfList2);
                }


                List<Book> bookAllListMemery = new ArrayList<>();
                List<Long> longId = new ArrayList<>();

                for (Book book : bookAllList) {
                    if (!longId.contains(book.id)) {
                        longId.add(book.id);
                        bookAllListMemery.add(book);
                    }
                }
                if (spHelper.getBoolean("seriesDisplay")) {
                    seriesDisplayOn(bookAllListMemery, shualBookShelfs, lastOffset);
                }else{
                    seriesDisplayOff(bookAllListMemery, shualBookShelfs);
                }
                return shualBookShelfs;
            }
        }

        List<BookAndBookShelf> bookAndBookShelves = new ArrayList<>();
        List<BookShelf> bookShelves = new ArrayList<>();


        BookShelf bookShelf1;
        // Each direct child is tested with null id lists. It is kept when it, or one of its direct
        // children, has a matching book in the current window.
        for (BookShelf bookShelfItem : bookShelfList) {
            bookShelf1 = findBookShlefLooperReturnBoolean(bookShelfItem, null, null, true);
            if (bookShelf1 != null) bookShelves.add(bookShelf1);
        }
        // Shelf entries come first, and the series page gets none.
        if (!isSeriesDisplayPage) {
            for (BookShelf bookShelf : bookShelves) {
                //書架のデータ
                if (bookShelf == null) continue;
                BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                bookAndBookShelf.setBookShelf(bookShelf);
                bookAndBookShelf.setBook(false);
                bookAndBookShelves.add(bookAndBookShelf);

            }
        }

        // The page's books follow the shelf entries one by one, with null books skipped.
        for (Book book : list) {
            if(book == null) continue;
            //書籍データ
            BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
            bookAndBookShelf.setBook(book);
            bookAndBookShelf.setBook(true);
            bookAndBookShelves.add(bookAndBookShelf);

        }

        bookShelfList.addAll(findBookShlefLooper(currentShelf.serverId, null, null, true));

        return bookAndBookShelves;
    }

    /**
     * Updates visibility, scroll position and adapter after bookList changes. When returning from
     * a detail screen (isBookDetail 2), it restores the position saved for this shelf. For a
     * non-empty list after an earlier non-empty load it only reports an insertion at
     * lastBookListSize, plus one in list mode because of the header row; otherwise it resets the
     * adapter data.
     */
    private void notifyBookListChenged() {

        if (bookShelf != null && bookList.size() == 0) {
            binding.recycler.setVisibility(View.GONE);
            viewModel.setShouldShowBookEmptyView(true);
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
            viewModel.setShouldShowBookEmptyView(false);
        }

        if (bookShelf != null && spHelper.getInt("isBookDetail") == 2) {
            if (showMode.isLIST()) {
                if (spHelper.getInt("lastListPositionChange" + bookShelf.id) == 1) {
                    ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(1, 80);
                } else {
                    ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionChange" + bookShelf.id), spHelper.getInt("lastListOffsetChange" + bookShelf.id));
                }
            } else {
                if (spHelper.getInt("lastListPositionChange" + bookShelf.id) == 3 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 2 || spHelper.getInt("lastListPositionChange" + bookShelf.id) == 1) {
                    ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(1, 80);
                } else {
                    ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionChange" + bookShelf.id), spHelper.getInt("lastListOffsetChange" + bookShelf.id));
                }
            }
        }

        if (getAdapter() != null) {

            if (bookShelf == null || bookList.size() <= 0) {
                if (showMode.isLIST()) {
                    ((BookListAdapter) getAdapter()).setDatas(bookList);
                } else {
                    ((BookGridAdapter) getAdapter()).setDatas(bookList);
                }
                getAdapter().notifyDataSetChanged();
            } else {
                if (lastBookListSize == 0) {
                    //最初に書籍が見つかった時の対応⇒setDatas

                    if (showMode.isLIST()) {
                        ((BookListAdapter) getAdapter()).setDatas(bookList);
                    } else {
                        ((BookGridAdapter) getAdapter()).setDatas(bookList);
                    }
                    getAdapter().notifyDataSetChanged();
                } else {
                    switch (showMode) {
                        case LIST:
                            getAdapter().notifyItemInserted(lastBookListSize + 1);
                            break;
                        case GRID:
                            getAdapter().notifyItemInserted(lastBookListSize);
                            break;
                    }
                }
            }
        }
        // ShowDialogEvent(false) is posted after every update, whichever branch ran.
        EventBus.getDefault().post(new ShowDialogEvent(false));
    }


    /**
     * Binds the layout manager and adapter for the current showMode and swaps the item decoration,
     * removing the previous one so spacing is not applied twice. List mode uses small item offsets
     * and 8 dp top padding. Grid modes use zero-spacing grid decoration with 4 or 3 columns and no
     * padding.
     */
    private void initRecycler() {
        binding.recycler.setHasFixedSize(true);

        binding.recycler.setLayoutManager(getLayoutManager());

        // getAdapter returns null until an activity and context exist; in that case the recycler
        // keeps its previous adapter.
        if (getAdapter() != null) {
            binding.recycler.setAdapter(getAdapter());
        }

        if (showMode.isLIST()) {
            if (itemDecoration != null) {
                binding.recycler.removeItemDecoration(itemDecoration);
            }

            itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.spacing_small);
            binding.recycler.setPadding(0, AppUtil.dpToPx(8, getContext()), 0, 0);

            binding.recycler.addItemDecoration(itemDecoration);
        } else {
            if (itemDecoration != null) {
                binding.recycler.removeItemDecoration(itemDecoration);
            }

            if (showMode.isGRID4ROW()) {
                itemDecoration = new GridSpacingItemDecoration(4, AppUtil.dpToPx(0, getContext()), true);
            } else {
                itemDecoration = new GridSpacingItemDecoration(GRID_COLUMN_NUM, AppUtil.dpToPx(0, getContext()), true);
            }

            binding.recycler.setPadding(0, AppUtil.dpToPx(0, getContext()), 0, 0);

            binding.recycler.addItemDecoration(itemDecoration);
        }

        // A new scroll listener is added on each call. It shrinks the FAB on downward scrolls
        // while the list is dragged or settling, and extends it whenever the list is back at the
        // top.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean state = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (state) {

                    if (dy > 0) {
                        binding.fab.shrink();
                    }
                }

                if (!recyclerView.canScrollVertically(-1)) {
                    binding.fab.extend();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than 0, the idle state, counts as scrolling.
                if (newState != 0) {

                    state = true;
                } else {
                    state = false;
                }
            }
        });
    }

    private void initFloatingActionButton() {
        // Shows the FAB only for a real shelf outside SeriesDisplayActivity, and creates the
        // blinking animator so fabAnimation can start it.
        if (bookShelf != null) {
            if (getActivity() instanceof SeriesDisplayActivity) {
                binding.fab.hide();
            } else {
                binding.fab.show();
            }
            getFabAnimator();
        } else {
            binding.fab.hide();
        }
    }

    private ObjectAnimator getFabAnimator() {
        // Built once. It fades the FAB from opaque to transparent over 600 ms and back, repeating
        // Integer.MAX_VALUE times, which keeps it blinking until end() is called. The end listener
        // resets alpha to 1, so the button is not left half faded.
        if (fabAnimator == null) {

            fabAnimator = ObjectAnimator.ofFloat(binding.fab, "alpha", 1f, 0f);
            fabAnimator.setDuration(600);
            fabAnimator.setRepeatMode(ValueAnimator.REVERSE);
            fabAnimator.setRepeatCount(Integer.MAX_VALUE);
            fabAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.fab.setAlpha(1f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        return fabAnimator;
    }

    /**
     * Clickable span that opens SettingActivity and draws its text without an underline.
     */
    class SetClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            SettingActivity.start(getActivity());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * 本棚のLayoutを決定する
     */
    public RecyclerView.LayoutManager getLayoutManager() {

        // Each mode has one cached manager, so switching back and forth reuses the same instances.
        return showMode.isLIST() ? getLinearLayoutManager() : getGridLayoutManager();
    }

    private GridLayoutManager getGridLayoutManager() {
        // Created once with 3 columns for GRID or 4 for GRID4ROW; later calls only update the span
        // count on the same instance.
        if (gridLayoutManager == null) {
            int spanCount = showMode.isGrid() ? GRID_COLUMN_NUM : (showMode.isGRID4ROW() ? 4 : 3);

            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

            // View type 1 fills one cell and view type 2 spans the whole row, as the grid adapter
            // reports per position.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (gridAdapter.getItemViewType(position)) {
                        case 1:
                            return 1;
                        case 2:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return -1;
                    }
                }
            });
        } else {
            int spanCount = showMode.isGrid() ? GRID_COLUMN_NUM : (showMode.isGRID4ROW() ? 4 : 0);
            gridLayoutManager.setSpanCount(spanCount);
        }

        return gridLayoutManager;
    }

    private FixLinearLayoutManager getLinearLayoutManager() {
        // Cached vertical WrapContentLinearLayoutManager. It is held as a FixLinearLayoutManager,
        // the type that the scroll-restore casts expect.
        if (linearLayoutManager == null) {
            linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        return linearLayoutManager;
    }

    private RecyclerView.Adapter getAdapter() {
        // The getters create adapters lazily, so this call also builds the adapter for the current
        // mode once an activity and context exist.
        return showMode.isLIST() ? getListAdapter() : getGridAdapter();
    }

    private String showTag;

    private BookGridAdapter getGridAdapter() {
        showTag = "gridAdapter";
        // Built once with parentId 0 when no shelf is set, the page's condition holder, and the
        // shared bookList and imageResourceList. showTag records which adapter getter ran last.
        if (gridAdapter == null && getActivity() != null && getContext() != null) {
            BookFilterLogic2.ConditionHolder2 condition;

            long parentId = 0l;
            if(bookShelf != null){
                parentId = bookShelf.id;
            }

            if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
                condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
            }else
                condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper,level+"");

            gridAdapter = new BookGridAdapter(getComponent(),
                    getActivity(),
                    getContext(),
                    bookList,
                    cbIsVisible,
                    parentId,
                    getGridLayoutManager(),
                    condition,
                    imageResourceList) {
                @Override
                public void onItemClicked(ImageView imageView, int position) {
                    // Before delegating, the click saves the first visible row and its top under
                    // the series or normal keys and sets isBookDetail to 2. The next load with
                    // isUserCall false then scrolls back there.
                    spHelper.putInt("myshelfLayoutType", 1);
                    View view = getLayoutManager().getChildAt(0);
                    int firstVisibleItemTop = view.getTop();
                    int firstVisibleItemPosition = getLayoutManager().getPosition(view);
                    if (!isSeriesDisplayPage) {
                        spHelper.putInt("lastListOffset", firstVisibleItemTop);
                        spHelper.putInt("lastListPosition", firstVisibleItemPosition);
                    } else {
                        spHelper.putInt("lastListOffsetSeries", firstVisibleItemTop);
                        spHelper.putInt("lastListPositionSeries", firstVisibleItemPosition);
                    }
                    spHelper.putInt("isBookDetail", 2);
                    super.onItemClicked(imageView, position);
                    MyBookShelfPageFragment.this.onItemClicked(imageView, position);
                }

                @Override
                public boolean onItemLongClicked(ImageView imageView, int position) {
                    MyBookShelfPageFragment.this.onItemLongClicked(imageView, position);
                    return super.onItemLongClicked(imageView, position);
                }
            };
        }

        return gridAdapter;
    }

    /**
     * Dispatches a click by entry kind. A plain book opens its detail screen once its cover record
     * is found, a series tile opens SeriesDisplayActivity, and a shelf entry opens SecondActivity
     * one level deeper. Any exception inside, for example from a missing first child, ends the
     * click silently.
     */
    public void onItemClicked(ImageView imageView, int position) {
        try {
            View linearLayoutManager = getLayoutManager().getChildAt(0);
            int firstVisibleItemTop = linearLayoutManager.getTop();

            int firstVisibleItemPosition = getLayoutManager().getPosition(linearLayoutManager);


            // The first visible row is remembered only when it is not row 0.
            if (firstVisibleItemPosition != 0) {
                recycleCurrentPosition = firstVisibleItemPosition;
                recycleCurrentOffset = firstVisibleItemTop;
            }
            if (bookList.get(position).isBook() && !bookList.get(position).getSeriesDisplay()) {
                //书
                Book book = bookList.get(position).getBook();

                // The cover is looked up asynchronously. A null image means the book record is
                // gone and is shown as a toast; otherwise the detail screen opens at level + 1
                // with the image fields and the clicked view.
                subscriptions.add(bookImageRepository.findCoverImage(book)
                        .asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(image -> {
                            if (image == null) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), getString(R.string.book_has_deleted), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                if ((getActivity() instanceof MainActivity)) {
                                    navigater.showBookDetail(level + 1, getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId), image.imageUrl, imageView, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                                } else {
                                    navigater.showBookDetail(level + 1, getActivity(), book.bookId, BookUtil.isForeignBook(book.genreId), image.imageUrl, imageView, image.imageUrl, image.awss3key, image.colorStart, image.isUserImage);
                                }
                            }
                        }, ApiErrorHandler::handle));
            } else if (bookList.get(position).isBook() && bookList.get(position).getSeriesDisplay()) {
                // 系列
                Book book = bookList.get(position).getBook();
                if(book == null) return;
                SeriesDisplayBean bean = SeriesDisplayUtil.getSeriesDisplayBean(book);
                // The series count uses this level's normal condition rather than the series one,
                // and only a positive count opens the series screen.
                BookFilterLogic2.ConditionHolder2 condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
                List<String> genreIds = getGenreList(condition);
                String yearAndMonth = getYearAndMonth(condition);
                int seriesCountTmp = getSeriesCount(condition, genreIds, yearAndMonth, bean);
                if (seriesCountTmp > 0) {
                    spHelper.putInt("isSeriesDetail", 2);
                    // The series screen receives this shelf's parent server id, the level, the
                    // cover book and the pager position. The condition is stored under a series
                    // key before the screen starts.
                    String parentServerId = bookShelf.shelfParent;

                    Intent intent = new Intent(getActivity(), SeriesDisplayActivity.class);
                    intent.putExtra("clickLevel", level);
                    intent.putExtra("currentServerId", parentServerId);
                    intent.putExtra("seriesCoverBook", bookList.get(position).getBook());
                    intent.putExtra("pagerPosition", pagerPosition);
                    spHelper.putObject("KEY_BookFilterLogic2_SeriesDisplay", condition);
                    this.startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.book_has_deleted), Toast.LENGTH_LONG).show();
                }
            } else {
                //本棚

                if (bookList != null && bookList.get(position) != null && bookList.get(position).getBookShelf() != null) {
                    // A shelf entry whose id no longer exists in the repository shows a toast and
                    // stops the click.
                    if (bookShelvesRepository.selectBookShelfExist(bookList.get(position).getBookShelf().id) == 0) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.bookShelf_has_deleted), Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                }
                String currentServerId = bookShelf.serverId;
                String clickServerId = bookList.get(position).getBookShelf().serverId;
                String shelfName = bookShelf.name;

                Intent intent = new Intent(getActivity(), SecondActivity.class);
                intent.putExtra("currentServerId", currentServerId);
                intent.putExtra("clickServerId", clickServerId);
                intent.putExtra("shelfName", shelfName);
                intent.putExtra("clickLevel", level + 1);
                // This level's condition is copied under the key for level + 1 before the child
                // screen starts.
                BookFilterLogic2.ConditionHolder2 bundle2 = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
                spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + (level + 1), bundle2);
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    public void onItemLongClicked(ImageView imageView, int position) {
    }

    /**
     * Last non-zero first visible row and its top at the time of a click, set by onItemClicked.
     */
    int recycleCurrentPosition = 0;
    int recycleCurrentOffset = 0;

    private BookListAdapter getListAdapter() {
        bookCountAndAuthorCount.add(999999999);
        bookCountAndAuthorCount.add(999999999);
        showTag = "listAdapter";
        // Built once with the shared lists, this shelf's id and server id, and the page's
        // condition holder; lower is true below API 33. Every call also re-applies setShowHeader,
        // which hides the header in GRID mode.
        if (listAdapter == null && getActivity() != null && getContext() != null) {
            long parentId = 0l;

            if (bookShelf != null) {
                parentId = bookShelf.id;
                serverId = bookShelf.serverId;
            }
            BookFilterLogic2.ConditionHolder2 condition;
            if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
                condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
            }else
                condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
            boolean lower = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
            listAdapter = new BookListAdapter(getComponent(), getActivity(), getContext(), bookList, bookAndAuthorCount, cbIsVisible, parentId, serverId, condition, bookCountAndAuthorCount, imageResourceList, lower) {
                @Override
                public void onItemClicked(ImageView imageView, int position) {
                    try {
                        spHelper.putInt("myshelfLayoutType", 2);
                        View view = getLayoutManager().getChildAt(0);
                        int firstVisibleItemTop = view.getTop();

                        int firstVisibleItemPosition = getLayoutManager().getPosition(view);
                        if (!isSeriesDisplayPage) {
                            spHelper.putInt("lastListOffset", firstVisibleItemTop);
                            spHelper.putInt("lastListPosition", firstVisibleItemPosition);
                        } else {
                            spHelper.putInt("lastListOffsetSeries", firstVisibleItemTop);
                            spHelper.putInt("lastListPositionSeries", firstVisibleItemPosition);
                        }

                        spHelper.putInt("isBookDetail", 2);
                    } catch (Exception e) {
                        spHelper.putInt("myshelfLayoutType", 2);
                        if (!isSeriesDisplayPage) {
                            spHelper.putInt("lastListOffset", 0);
                            spHelper.putInt("lastListPosition", 0);
                        } else {
                            spHelper.putInt("lastListOffsetSeries", 0);
                            spHelper.putInt("lastListPositionSeries", 0);
                        }

                        spHelper.putInt("isBookDetail", 2);
                    }
                    super.onItemClicked(imageView, position);
                    MyBookShelfPageFragment.this.onItemClicked(imageView, position);
                }

                @Override
                public boolean onItemLongClicked(ImageView imageView, int position) {
                    MyBookShelfPageFragment.this.onItemLongClicked(imageView, position);
                    return super.onItemLongClicked(imageView, position);
                }
            };
        }

        if (listAdapter != null) {
            listAdapter.setShowHeader(!showMode.isGrid());
        }

        return listAdapter;
    }


    /**
     * Every branch restarts at offset 0 with a page of 1000, after clearing the list and leaving a
     * snapshot in the adapters. The first branch also consumes isRefresh.
     */
    private void findBooks(boolean isUserCall) {
        if (bookList != null && bookList.size() != 0 && isRefresh) {
            isRefresh = false;
            clearBookList(false);
            lastOffset = 0;
            findBooks(ONCE_LOAD_BOOK_NUM, 0, isUserCall);
        } else if (bookList != null && bookList.size() != 0 && !isRefresh) {
            clearBookList(false);
            lastOffset = 0;
            findBooks(ONCE_LOAD_BOOK_NUM, 0, isUserCall);
        } else {
            clearBookList(false);
            lastOffset = 0;
            findBooks(ONCE_LOAD_BOOK_NUM, 0, isUserCall);
        }
    }

    /**
     * True from the start of findBooks until its result is handled or it exits early. Reload
     * triggers check it before starting another load.
     */
    private boolean findingBooks = false;

    /**
     * Loads one page. The query and entry building run on an io thread, and the merge into
     * bookList runs on the main thread. A hidden page only sets needFindBooks and returns. Offset
     * 0 or an active filter replaces bookList; a later page without a filter is appended, so 1000
     * shown plus 400 new gives 1400.
     */
    private void findBooks(int limit, int offset, boolean isUserCall) {
        findingBooks = true;
        if (isFragmentVisable) {
            needFindBooks = false;
            // A level of 0 is replaced by the shelf's own level; with no shelf there is nothing to
            // load.
            if (level == 0 && bookShelf != null && bookShelf.shelfLevel != null) {
                level = bookShelf.shelfLevel;
            } else if (level == 0 && bookShelf == null) {
                findingBooks = false;
                return;
            }
            BookFilterLogic2.ConditionHolder2 condition;
            if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
                condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
                // Marks the condition as a series condition, so the map step lists series books
                // individually.
                condition.isSeriesCondition = isSeriesDisplayPage;
            }else
                condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");

            lastLimit = limit;
            lastOffset = offset;

            // The query is posted to the main looper and starts after the current message. This
            // local handler shadows the count handler field.
            Handler handler = new Handler();

            handler.post(() -> {
                // bookShelf is read again when the posted task runs, since it is a mutable field.
                if (bookShelf == null) {
                    findingBooks = false;
                    return;
                }
                List<String> genreConditionIdStrings = new ArrayList<>();
                if (condition.getGenreConditionId() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId());
                }
                if (condition.getGenreConditionId2() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId2());
                }
                if (condition.getGenreConditionId3() != null) {
                    genreConditionIdStrings.add(condition.getGenreConditionId3());
                }


                int finishReadYearCondition = 0;
                try {
                    finishReadYearCondition = condition.getFinishReadYearCondition();
                } catch (Exception e) {
                    finishReadYearCondition = 0;
                }


                int finishReadMonthCondition = 0;
                try {
                    finishReadMonthCondition = condition.getFinishReadMonthCondition();
                } catch (Exception e) {
                    finishReadMonthCondition = 0;
                }

                String finishReadAll = "";
                if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                    finishReadAll = String.format("%d", finishReadYearCondition);
                } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                    finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
                } else if (finishReadYearCondition == 1){
                    finishReadAll = "1";
                }
                // Both adapters receive the page window, and either is created here if it does not
                // yet exist.
                if (getListAdapter() != null) {
                    getListAdapter().setLastLimit(lastLimit);
                    getListAdapter().setLastOffset(lastOffset);
                }
                if (getGridAdapter() != null) {
                    getGridAdapter().setLastLimit(lastLimit);
                    getGridAdapter().setLastOffset(lastOffset);
                }
                subscriptions.add(repository
                        .findByBookShelf(
                                condition.hasCondition(getContext()),
                                condition.finishReadYearAndMonthBean,
                                condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean,
                                condition.selectedBookshelfList,
                                condition.readStatusFilterConditionalBean,
                                bookShelf,
                                condition.readStatus.getDbValue(),
                                genreConditionIdStrings,
                                condition.getTagCondition(),
                                condition.withNoNameAuthor,
                                condition.getAuthorCondition(),
                                condition.getKeywordCondition(),
                                condition.getRegisterYearAndMonthCondition(),
                                condition.getReleaseYearCondition(),
                                finishReadAll,
                                condition.rating,
                                condition.conditionMemo, condition.conditionReview, condition.conditionImage,
                                condition.sortOrder,
                                condition.getSortColumn(), lastLimit, lastOffset,
                                condition.publisherList,
                                condition.sellerList,
                                condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook)
                        .toList()
                        .toSingle()
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<List<Book>, List<BookAndBookShelf>>() {
                            @Override
                            public List<BookAndBookShelf> call(List<Book> nameGenres) {
                                // 作者名の重複を除く
                                for (Book item : nameGenres) {
                                    if (item.authorsName != null && item.authorsName.contains("/")) {
                                        String[] nameStyle = item.authorsName.split("/");
                                        Set<String> authorsName = new LinkedHashSet<>();
                                        for (String a : nameStyle) {
                                            if (a != null) {
                                                authorsName.add(a);
                                            }
                                        }
                                        item.authorsName = Arrays.toString(authorsName.toArray()).replace("[", "").replace("]", "").replace(", ", "/");
                                    }
                                    // normalizeName is deduplicated the same way, but only while
                                    // needFormatAuthorName is off.
                                    if (!spHelper.getBoolean("needFormatAuthorName") && item.normalizeName != null && item.normalizeName.contains("/")) {
                                        String[] nameStyle = item.normalizeName.split("/");
                                        Set<String> normalizeName = new LinkedHashSet<>();
                                        for (String a : nameStyle) {
                                            if (a != null) {
                                                normalizeName.add(a);
                                            }
                                        }
                                        item.normalizeName = Arrays.toString(normalizeName.toArray()).replace("[", "").replace("]", "").replace(", ", "/");
                                    }
                                }

                                List<BookAndBookShelf> shualBookShelfs = new ArrayList<>();
                                // With an active filter, the raw page becomes book entries here
                                // and shelfList is rebuilt alongside. Without a filter,
                                // updateBookList decides between shelf entries, books and series
                                // tiles.
                                if(condition.hasCondition(getContext())) {
                                    boolean enterAuthorConditionAndOrStringNotTest = false;
                                    // When the author condition string contains the given marker
                                    // text together with AND, or equals that text, book ids are
                                    // passed to AuthorNameNullLogUtil.uploadLog below; any failure
                                    // there is ignored.
                                    if (condition.getAuthorConditionAndOrString(getContext(),spHelper) != null && condition.getAuthorConditionAndOrString(getContext(),spHelper).contains("\u8457\u8005\u540d\u306a\u3057(\u542b\u3080)") && (condition.getAuthorConditionAndOrString(getContext(),spHelper).contains("AND") || "\u8457\u8005\u540d\u306a\u3057(\u542b\u3080)".equals(condition.getAuthorConditionAndOrString(getContext(),spHelper)))) {
                                        enterAuthorConditionAndOrStringNotTest = true;
                                    }
                                    shelfList.clear();
                                    shualBookShelfs.clear();
                                    if (condition.isSeriesCondition && isSeriesDisplayPage) {
                                        for (Book book : nameGenres) {
                                            if (enterAuthorConditionAndOrStringNotTest){
                                                try{
                                                    if(book.authorsName != null || book.authorsName.isEmpty()){
                                                        AuthorNameNullLogUtil.uploadLog(book.bookId,condition.getAuthorConditionAndOrString(getContext(),spHelper));
                                                    }
                                                }catch (Exception e){

                                                }
                                            }

                                            BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                                            bookAndBookShelf.setBook(book);
                                            bookAndBookShelf.setBook(true);
                                            shelfList.add(bookAndBookShelf);
                                            shualBookShelfs.add(bookAndBookShelf);
                                        }
                                    } else {
                                        // With series display on, the filtered page goes through
                                        // seriesDisplayOn, so shelfList is not filled in this
                                        // branch.
                                        if (spHelper.getBoolean("seriesDisplay")) {
                                            for (Book book : nameGenres) {
                                                if (enterAuthorConditionAndOrStringNotTest){
                                                    try{
                                                        if(book.authorsName == null && !book.authorsName.isEmpty()){
                                                            continue;
                                                        }
                                                        AuthorNameNullLogUtil.uploadLog(book.bookId,condition.getAuthorConditionAndOrString(getContext(),spHelper));
                                                    }catch (Exception e){

                                                    }
                                                }
                                            }
                                            seriesDisplayOn(nameGenres, shualBookShelfs, lastOffset);
                                        } else {
                                            for (Book book : nameGenres) {
                                                if (enterAuthorConditionAndOrStringNotTest){
                                                    try{
                                                        if(book.authorsName != null || book.authorsName.isEmpty()){
                                                            AuthorNameNullLogUtil.uploadLog(book.bookId,condition.getAuthorConditionAndOrString(getContext(),spHelper));
                                                        }
                                                    }catch (Exception e){

                                                    }
                                                }
                                                BookAndBookShelf bookAndBookShelf = new BookAndBookShelf();
                                                bookAndBookShelf.setBook(book);
                                                bookAndBookShelf.setBook(true);
                                                shelfList.add(bookAndBookShelf);
                                                shualBookShelfs.add(bookAndBookShelf);
                                            }
                                        }
                                    }
                                }else {

                                    shualBookShelfs = updateBookList(nameGenres, bookShelf, lastOffset);
                                }
                                return shualBookShelfs;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(books -> {
                            // Runs on the main thread. BookshelfDoneEvent carries this shelf's id,
                            // and the refresh spinner stops.
                            EventBus.getDefault().post(new BookshelfDoneEvent(bookShelf.id));
                            binding.refresh.setRefreshing(false);

                            List<BookAndBookShelf> newBookList = new ArrayList<>();
                            // For offset 0 or an active filter, the adapter briefly gets old plus
                            // new items, then bookList is emptied so the addAll below leaves only
                            // the new page. A later page without a filter skips this block and is
                            // appended.
                            if (condition.hasCondition(getContext()) || offset == 0) {
                                newBookList.addAll(bookList);
                                newBookList.addAll(books);
                                if (getAdapter() != null) {
                                    if (showMode.isLIST()) {
                                        ((BookListAdapter) getAdapter()).setCbIsVisible(cbIsVisible);
                                        ((BookListAdapter) getAdapter()).setDatas(newBookList);
                                    } else {
                                        ((BookGridAdapter) getAdapter()).setCbIsVisible(cbIsVisible);
                                        ((BookGridAdapter) getAdapter()).setDatas(newBookList);
                                    }
                                    getAdapter().notifyDataSetChanged();
                                }
                                bookList.clear();
                            }

                            bookList.addAll(books);
                            if (getAdapter() != null) {
                                if (showMode.isLIST()) {
                                    ((BookListAdapter) getAdapter()).setCbIsVisible(cbIsVisible);
                                    ((BookListAdapter) getAdapter()).setDatas(bookList);
                                    getListAdapter().notifyDataSetChanged();
                                } else {
                                    ((BookGridAdapter) getAdapter()).setCbIsVisible(cbIsVisible);
                                    ((BookGridAdapter) getAdapter()).setDatas(bookList);
                                    getGridAdapter().notifyDataSetChanged();
                                }
                            }

                            // Records the merged size for notifyBookListChenged.
                            lastBookListSize = bookList.size();
                            updateView();
                            Log.d("mybookshelfpagefragment", "initView   end ------" + System.currentTimeMillis());
                            if (bookShelf != null && bookList.size() == 0) {
                                binding.recycler.setVisibility(View.GONE);
                                viewModel.setShouldShowBookEmptyView(true);
                            } else {
                                binding.recycler.setVisibility(View.VISIBLE);
                                viewModel.setShouldShowBookEmptyView(false);
                            }

                            // The footer is shown only under an active filter outside
                            // SeriesDisplayActivity, and is not touched while the RecyclerView is
                            // computing layout.
                            if (bookList.size() > 0) {
                                //adapter中的最后一个footer的显示和隐藏
                                boolean isFilterSetting = false;
                                if(condition != null && getContext() != null && !(getActivity() instanceof SeriesDisplayActivity))
                                    isFilterSetting = condition.hasCondition(getContext());
                                if (showMode != null && binding != null && binding.recycler != null && showMode.isLIST() && !binding.recycler.isComputingLayout() && getListAdapter() != null) {
                                    getListAdapter().setShowFooter(isFilterSetting);
                                } else if (binding != null && binding.recycler != null && !binding.recycler.isComputingLayout() && getGridAdapter() != null) {
                                    getGridAdapter().setShowFooter(isFilterSetting);
                                }
                                updateAdapterImage(bookList);
                            }
                            // findingBooks is cleared before the count query, so another reload
                            // may start from here on.
                            findingBooks = false;

                            findBookCountFromLoaclDb();
                            try {
                                // A non-user load after returning from a detail screen
                                // (isBookDetail 2) restores the saved row, with grid offsets 30 px
                                // less than saved. On the series page, returning from a nested
                                // series screen (isSeriesDetail 2) scrolls to the top instead and
                                // clears that flag. isBookDetail is reset here only on normal
                                // pages.
                                if (!isUserCall && spHelper.getInt("isBookDetail") == 2) {
                                    if (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity) {
                                        if (spHelper.getInt("isSeriesDetail") == 2) {
                                            spHelper.putInt("isSeriesDetail", 0);
                                            binding.recycler.scrollToPosition(0);
                                        } else {
                                            if (showMode.isLIST()) {
                                                ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionSeries"), spHelper.getInt("lastListOffsetSeries"));
                                            } else {
                                                ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPositionSeries"), spHelper.getInt("lastListOffsetSeries")-30);
                                            }
                                        }
                                    } else {
                                        if (showMode.isLIST()) {
                                            ((FixLinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPosition"), spHelper.getInt("lastListOffset"));
                                        } else {
                                            ((GridLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(spHelper.getInt("lastListPosition"), spHelper.getInt("lastListOffset")-30);
                                        }
                                        spHelper.putInt("isBookDetail", 0);
                                    }
                                }

                                fabAnimation();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // After each load, whether it succeeded or failed, at most one
                            // formatting pass is requested. Author formatting takes precedence
                            // over series formatting, and needStopFormat holds back both.
                            if (spHelper.getBoolean("needFormatAuthorName") && !spHelper.getBoolean("needStopFormat")) {
                                EventBus.getDefault().post(new NeedFormatEvent());
                            } else if (spHelper.getBoolean("needFormatSeries") && !spHelper.getBoolean("needStopFormat")) {
                                EventBus.getDefault().post(new NeedFormatSeriesEvent());
                            }
                        }, e -> {
                            ApiErrorHandler.handle(e);
                            if (spHelper.getBoolean("needFormatAuthorName") && !spHelper.getBoolean("needStopFormat")) {
                                EventBus.getDefault().post(new NeedFormatEvent());
                            } else if (spHelper.getBoolean("needFormatSeries") && !spHelper.getBoolean("needStopFormat")) {
                                EventBus.getDefault().post(new NeedFormatSeriesEvent());
                            }

                        }));
            });
        } else {
            needFindBooks = true;
            findingBooks = false;
        }
    }

    /**
     * Two header numbers, book count then author count. handler writes them, and the list adapter
     * receives this list at construction.
     */
    private ArrayList<Integer> bookCountAndAuthorCount = new ArrayList<>();

    /**
     * Sends 999999999 for both numbers at once, then computes the real counts. Without a filter,
     * on any shelf other than serverId "111111", counts cover the shelf and all its descendants
     * via updateBookListForBookCountAndAuthorCount. Otherwise the repository counts with a page of
     * 100000 from offset 0. Either result reaches handler as a what = 1 message.
     */
    private synchronized void findBookCountFromLoaclDb() {
        BookFilterLogic2.ConditionHolder2 condition;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        List<Integer> integers = new ArrayList<>();
        integers.add(999999999);
        integers.add(999999999);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = integers;
        handler.sendMessage(message);
        List<String> genreConditionIdStrings = new ArrayList<>();
        if (condition.getGenreConditionId() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId());
        }
        if (condition.getGenreConditionId2() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId2());
        }
        if (condition.getGenreConditionId3() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId3());
        }

        int finishReadYearCondition = 0;
        try {
            finishReadYearCondition = condition.getFinishReadYearCondition();
        } catch (Exception e) {
            finishReadYearCondition = 0;
        }


        int finishReadMonthCondition = 0;
        try {
            finishReadMonthCondition = condition.getFinishReadMonthCondition();
        } catch (Exception e) {
            finishReadMonthCondition = 0;
        }

        String finishReadAll = "";
        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
            finishReadAll = String.format("%d", finishReadYearCondition);
        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
        } else if (finishReadYearCondition == 1){
            finishReadAll = "1";
        }
        if (!condition.hasCondition(getContext()) && !(bookShelf != null && bookShelf.serverId != null && "111111".equals(bookShelf.serverId))) {
            if (bookShelf != null && condition != null) {
                // The descendant walk runs on an io thread, and its message is sent to handler
                // from the main thread; errors are dropped.
                subscriptions.add(Observable.create(new Observable.OnSubscribe<Message>() {
                    @Override
                    public void call(Subscriber<? super Message> subscriber) {
                        subscriber.onNext(updateBookListForBookCountAndAuthorCount(bookShelf));
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        handler.sendMessage(message);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                }));
            }
        } else {
            subscriptions.add(repository.findBookCountAndAuthorCount(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), 100000, 0, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integers1 -> {
                List<Integer> integers2 = new ArrayList<>();
                // A null or empty result becomes two zeros.
                if (integers1 == null || integers1.size() == 0) {
                    integers2.add(0);
                    integers2.add(0);
                } else {
                    int bookCount2 = integers1.get(0);
                    int bookAuthorCount2 = integers1.get(1);
                    integers2.add(bookCount2);
                    integers2.add(bookAuthorCount2);
                }
                Message message1 = Message.obtain();
                message1.what = 1;
                message1.obj = integers2;
                handler.sendMessage(message1);
            }, ApiErrorHandler::handle));
        }
    }

    private Subscription imageSubscription;

    @SuppressWarnings("unchecked")
    private synchronized void updateAdapterImage(List<BookAndBookShelf> list) {
        // Each pass works on its own copy of the list and its own index. Observable.from emits
        // each item through map, then flatMap, on one io thread, so the index always points at
        // the item being processed. A previous pass still running is stopped first.
        if (imageSubscription != null) {
            imageSubscription.unsubscribe();
        }
        final List<BookAndBookShelf> items = new ArrayList<>(list);
        final int[] passIndex = {-1};
        // Cleared before the new pass, so entries from the previous list do not remain at
        // positions that now hold other items.
        imageResourceList.clear();
        imageSubscription = Observable.from(items).map(new Func1<BookAndBookShelf, BookAndBookShelf>() {
            @Override
            public BookAndBookShelf call(BookAndBookShelf bookAndBookShelf) {
                passIndex[0]++;
                return bookAndBookShelf;
            }
        }).flatMap(new Func1<BookAndBookShelf, Observable<ImageResourceForAdapter>>() {
            @Override
            public Observable<ImageResourceForAdapter> call(BookAndBookShelf bookAndBookShelf) {
                int index = passIndex[0];
                // Book entries get their cover string from the repository; shelf entries get icons
                // and images from loadImageSource.
                if (items.get(index).isBook()) {
                    String bookImage = repository.findBooksImage(items.get(index).getBook().id);
                    ImageResourceForAdapter imageResources = new ImageResourceForAdapter(index, bookImage, null, null, true);
                    return Observable.just(imageResources);
                } else {

                    ImageResourceForAdapter imageResource = new ImageResourceForAdapter(index, null, new ArrayList<>(), new ArrayList<>(), false);
                    ImageResourceForAdapter imageResource2 = loadImageSource(items.get(index), imageResource);

                    return Observable.just(imageResource2);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber());
    }

    /**
     * Builds thumbnail data for a shelf entry on the io thread. For each of the first nine child
     * shelves it adds the shelf icon when the child has subshelves or matching books in the
     * current window, and the empty icon otherwise. With fewer than nine children it also adds
     * images of the shelf's own matching books. Four children, two of them with content, give two
     * shelf icons and two empty icons in list order, plus the book images.
     */
    private ImageResourceForAdapter loadImageSource(BookAndBookShelf bookAndBookShelf, ImageResourceForAdapter imageResource) {

        ArrayList<String> bookImages = new ArrayList<>();
        ArrayList<Integer> imageResource2 = new ArrayList<>();

        Long bookShelfId = bookAndBookShelf.getBookShelf().id;
        List<BookShelf> bookShelfList = null;
        BookFilterLogic2.ConditionHolder2 condition;
        if(isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity){
            condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        }else
            condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, level+"");
        // Under an active filter, the child list follows the filter's shelf selection.
        if (condition.hasCondition(getContext())) {
            bookShelfList = repository.findBooksShelfs(bookAndBookShelf.getBookShelf().serverId, bookShelfId, false, condition.bookShelfSelect2FilterConditionalBean);
        } else {
            bookShelfList = repository.findBooksShelfs(bookAndBookShelf.getBookShelf().serverId, bookShelfId, false, null);
        }

        if (bookShelfList != null && bookShelfList.size() != 0) {
            if (9 <= bookShelfList.size()) {
                /**
                 * 子书架有内容 => 书架图标, 无 => 空图像
                 */
                for (int i = 0; i < 9; i++) {
                    List<BookShelf> bookList1 = null;
                    if (bookShelfList != null && bookShelfList.get(i) != null) {
                        if (condition.hasCondition(getContext())) {
                            bookList1 = repository.findBooksShelfs(bookShelfList.get(i).serverId, bookShelfList.get(i).id, false, condition.bookShelfSelect2FilterConditionalBean);
                        } else {
                            bookList1 = repository.findBooksShelfs(bookShelfList.get(i).serverId, bookShelfList.get(i).id, false, null);
                        }
                    }
                    List<Book> bookList2 = null;
                    if (bookShelfList != null && bookShelfList.get(i) != null) {
                        List<String> genreConditionIdStrings = new ArrayList<>();
                        if (condition.getGenreConditionId() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId());
                        }
                        if (condition.getGenreConditionId2() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId2());
                        }
                        if (condition.getGenreConditionId3() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId3());
                        }

                        int finishReadYearCondition = 0;
                        try {
                            finishReadYearCondition = condition.getFinishReadYearCondition();
                        } catch (Exception e) {
                            finishReadYearCondition = 0;
                        }


                        int finishReadMonthCondition = 0;
                        try {
                            finishReadMonthCondition = condition.getFinishReadMonthCondition();
                        } catch (Exception e) {
                            finishReadMonthCondition = 0;
                        }

                        String finishReadAll = "";
                        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                            finishReadAll = String.format("%d", finishReadYearCondition);
                        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
                        } else if (finishReadYearCondition == 1){
                            finishReadAll = "1";
                        }
                        bookList2 = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelfList.get(i), condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), lastLimit, lastOffset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    } else {
                        bookList2 = null;
                    }
                    if (bookList1 != null && bookList2 != null) {
                        if (bookList1.size() + bookList2.size() != 0) {
                            imageResource2.add(R.drawable.ic_shelficon);
                        } else {
                            imageResource2.add(R.drawable.my_bookshelf_empty_sub);
                        }
                    } else {
                        imageResource2.add(R.drawable.my_bookshelf_empty_sub);
                    }
                    if (bookList1 != null && bookList2 != null) {
                        bookList1.clear();
                        bookList2.clear();
                    }
                }
            } else {
                /**
                 * 子书架有内容 => 书架图标, 无 => 空图像
                 */
                for (int i = 0; i < bookShelfList.size(); i++) {
                    List<BookShelf> bookList1 = null;
                    // A child with id 0 is not looked up for subshelves, so without matching books
                    // it ends up with the empty icon.
                    if (bookShelfList != null && bookShelfList.get(i) != null && 0l != bookShelfList.get(i).id) {
                        if (condition.hasCondition(getContext())) {
                            bookList1 = repository.findBooksShelfs(bookShelfList.get(i).serverId, bookShelfList.get(i).id, false, condition.bookShelfSelect2FilterConditionalBean);
                        } else {
                            bookList1 = repository.findBooksShelfs(bookShelfList.get(i).serverId, bookShelfList.get(i).id, false, null);
                        }
                    }
                    List<Book> bookList2 = null;
                    if (bookShelfList != null && bookShelfList.get(i) != null) {
                        List<String> genreConditionIdStrings = new ArrayList<>();
                        if (condition.getGenreConditionId() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId());
                        }
                        if (condition.getGenreConditionId2() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId2());
                        }
                        if (condition.getGenreConditionId3() != null) {
                            genreConditionIdStrings.add(condition.getGenreConditionId3());
                        }

                        int finishReadYearCondition = 0;
                        try {
                            finishReadYearCondition = condition.getFinishReadYearCondition();
                        } catch (Exception e) {
                            finishReadYearCondition = 0;
                        }


                        int finishReadMonthCondition = 0;
                        try {
                            finishReadMonthCondition = condition.getFinishReadMonthCondition();
                        } catch (Exception e) {
                            finishReadMonthCondition = 0;
                        }

                        String finishReadAll = "";
                        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                            finishReadAll = String.format("%d", finishReadYearCondition);
                        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
                        } else if (finishReadYearCondition == 1){
                            finishReadAll = "1";
                        }
                        bookList2 = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelfList.get(i), condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), lastLimit, lastOffset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
                    } else {
                        bookList2 = null;
                    }
                    if (bookList1 != null && bookList2 != null) {
                        if (bookList1.size() + bookList2.size() != 0) {
                            imageResource2.add(R.drawable.ic_shelficon);
                        } else {
                            imageResource2.add(R.drawable.my_bookshelf_empty_sub);
                        }
                    } else {
                        imageResource2.add(R.drawable.my_bookshelf_empty_sub);
                    }
                    if (bookList1 != null && bookList2 != null) {
                        bookList1.clear();
                        bookList2.clear();
                    }
                }
            }
        }
        // 子书架不足9个时，再取当前书架内书籍的图像
        if (bookShelfList == null || bookShelfList.size() < 9) {
            List<String> genreConditionIdStrings = new ArrayList<>();
            if (condition.getGenreConditionId() != null) {
                genreConditionIdStrings.add(condition.getGenreConditionId());
            }
            if (condition.getGenreConditionId2() != null) {
                genreConditionIdStrings.add(condition.getGenreConditionId2());
            }
            if (condition.getGenreConditionId3() != null) {
                genreConditionIdStrings.add(condition.getGenreConditionId3());
            }

            int finishReadYearCondition = 0;
            try {
                finishReadYearCondition = condition.getFinishReadYearCondition();
            } catch (Exception e) {
                finishReadYearCondition = 0;
            }


            int finishReadMonthCondition = 0;
            try {
                finishReadMonthCondition = condition.getFinishReadMonthCondition();
            } catch (Exception e) {
                finishReadMonthCondition = 0;
            }

            String finishReadAll = "";
            if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
                finishReadAll = String.format("%d", finishReadYearCondition);
            } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
                finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
            } else if (finishReadYearCondition == 1){
                finishReadAll = "1";
            }
            List<Book> bookList1;
            bookList1 = repository.findBooksByFilterCondition(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookAndBookShelf.getBookShelf(), condition.readStatus.getDbValue(), genreConditionIdStrings, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), finishReadAll, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), lastLimit, lastOffset, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, (isSeriesDisplayPage && getActivity() instanceof SeriesDisplayActivity), seriesType, seriesCoverBook);
            // One image string is added per matching book, in query order, within the
            // lastLimit/lastOffset window.
            for (Book book : bookList1) {
                bookImages.add(repository.findBooksImage(book.id));
            }
        }

        imageResource.imageResource = imageResource2;
        imageResource.bookImageList = bookImages;

        return imageResource;
    }


    /**
     * Resets paging state and empties bookList. With isFilter, the list is cleared and the
     * adapters are told to redraw. Otherwise each adapter first gets a copy of the current items
     * and keeps showing them until its next setDatas, and only then is bookList cleared. Nothing
     * happens while the RecyclerView is computing layout; without a binding the same resets run
     * but the scroll listener is left alone.
     */
    private void clearBookList(boolean isFilter) {
        if (binding != null && binding.recycler != null) {
            if (!binding.recycler.isComputingLayout()) {
                this.currentPage = 0;
                this.lastBookListSize = 0;
                lastLimit = 0;
                lastOffset = 0;
                if (bookList != null) {
                    if (isFilter) {
                        bookList.clear();

                        if (getGridAdapter() != null) {
                            getGridAdapter().notifyDataSetChanged();
                        }
                        if (getListAdapter() != null) {
                            getListAdapter().notifyDataSetChanged();
                        }
                    } else {
                        if (bookList.size() > 0) {
                            List<BookAndBookShelf> oldBookList = new ArrayList<>(bookList);
                            if (getGridAdapter() != null) {
                                getGridAdapter().setDatas(oldBookList);
                                getGridAdapter().notifyDataSetChanged();
                            }
                            if (getListAdapter() != null) {
                                getListAdapter().setDatas(oldBookList);
                                getListAdapter().notifyDataSetChanged();
                            }

                            bookList.clear();
                        }
                    }
                }
                // The endless listener restarts with no previous total and not loading.
                if (endlessScrollListener != null) {
                    endlessScrollListener.reset();
                }
            }
        } else {
            this.currentPage = 0;
            this.lastBookListSize = 0;
            lastLimit = 0;
            lastOffset = 0;

            if (bookList != null) {
                if (isFilter) {
                    bookList.clear();

                    if (getGridAdapter() != null) {
                        getGridAdapter().notifyDataSetChanged();
                    }
                    if (getListAdapter() != null) {
                        getListAdapter().notifyDataSetChanged();
                    }
                } else {
                    if (bookList.size() > 0) {
                        List<BookAndBookShelf> oldBookList = new ArrayList<>(bookList);
                        if (getGridAdapter() != null) {
                            getGridAdapter().setDatas(oldBookList);
                            getGridAdapter().notifyDataSetChanged();
                        }
                        if (getListAdapter() != null) {
                            getListAdapter().setDatas(oldBookList);
                            getListAdapter().notifyDataSetChanged();
                        }

                        bookList.clear();
                    }
                }
            }
        }
    }

    /**
     * Collects up to three genre ids in the order 1, 2, 3, skipping null ones.
     */
    private List<String> getGenreList(BookFilterLogic2.ConditionHolder2 condition) {
        List<String> genreConditionIdStrings = new ArrayList<>();
        if (condition.getGenreConditionId() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId());
        }
        if (condition.getGenreConditionId2() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId2());
        }
        if (condition.getGenreConditionId3() != null) {
            genreConditionIdStrings.add(condition.getGenreConditionId3());
        }
        return genreConditionIdStrings;
    }

    /**
     * Year Y with month 0 gives "Y", year Y with month 7 gives "Y-07", and year value 1 gives "1";
     * anything else gives an empty string. A getter that throws counts as 0.
     */
    private String getYearAndMonth(BookFilterLogic2.ConditionHolder2 condition) {
        int finishReadMonthCondition = 0;
        int finishReadYearCondition = 0;
        try {
            finishReadYearCondition = condition.getFinishReadYearCondition();
        } catch (Exception e) {
        }
        try {
            finishReadMonthCondition = condition.getFinishReadMonthCondition();
        } catch (Exception e) {
        }
        String finishReadAll = "";
        if (finishReadYearCondition > 1 && finishReadMonthCondition == 0) {
            finishReadAll = String.format("%d", finishReadYearCondition);
        } else if (finishReadYearCondition > 1 && finishReadMonthCondition > 1) {
            finishReadAll = String.format("%d-%02d", finishReadYearCondition, finishReadMonthCondition);
        } else if (finishReadYearCondition == 1){
            finishReadAll = "1";
        }
        return finishReadAll;
    }

    /**
     * Per-type series counts over this shelf, keyed by series, used by seriesDisplayOn to build
     * tiles.
     */
    private HashMap<SeriesDisplayBean, SeriesDisplayInfo> getSeriesCount(BookFilterLogic2.ConditionHolder2 condition, List<String> genreIds, String yearAndMonth, String seriesType) {
        return repository.getCountForSeries(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreIds, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), yearAndMonth, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), condition.publisherList, condition.sellerList, condition.seriesNameNewList, seriesType);
    }

    /**
     * Number of books in one series that match the condition; onItemClicked uses it to decide
     * whether a tile still opens.
     */
    private int getSeriesCount(BookFilterLogic2.ConditionHolder2 condition, List<String> genreIds, String yearAndMonth, SeriesDisplayBean bean) {
        return repository.getCountForSeries(condition.hasCondition(getContext()), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, bookShelf, condition.readStatus.getDbValue(), genreIds, condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), yearAndMonth, condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.publisherList, condition.sellerList, condition.seriesNameNewList, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxVisible(CbIsVisibleEvent event) {
        // Enters selection mode: pull to refresh is disabled and both adapters toggle their
        // checkboxes, so both adapters must already exist.
        binding.refresh.setEnabled(false);
        cbIsVisible = true;
        listAdapter.toggleCbVisible();
        gridAdapter.toggleCbVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSqlTimeOutLog(SqlTimeOutEvent event) {
        SqlTimeOutLogUtil.uploadSqlTimeOutLog(event.getSql(), event.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(MyBookRefreshAdapterEvent event) {
        // Leaves selection mode: both adapters hide their checkboxes, every book entry is
        // unchecked, and pull to refresh is enabled again.
        cbIsVisible = false;
        listAdapter.setCbIsVisible(false);
        gridAdapter.setCbIsVisible(false);
        for (BookAndBookShelf bookAndBookShelf : bookList) {
            if (bookAndBookShelf.getBook() != null) {
                bookAndBookShelf.getBook().setChecked(false);
            }
        }
        binding.refresh.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRefresh(ShowRefreshEvent event) {
        // The spinner is switched on through post, so it applies after the current layout. The
        // page then reloads the way pull to refresh does, with isUserCall true.
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
            }
        });
        if (getAdapter() != null) {
            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                try {
                    if (getLayoutManager() != null) {
                        if (getLayoutManager().findViewByPosition(i) != null) {
                            GlideApp.with(getContext()).clear(getLayoutManager().findViewByPosition(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        spHelper.putInt("lastListPositionChange" + bookShelf.id, 1);
        spHelper.putInt("lastListOffsetChange" + bookShelf.id, 80);
        if (!findingBooks) {
            isRefresh = true;
            findBooks(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopPullToRefresh(StopRefreshEvent event) {
        // StopRefreshEvent disables pull to refresh and RefreshEvent enables it; the two overloads
        // share a name and are told apart by event type.
        binding.refresh.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopPullToRefresh(RefreshEvent event) {
        binding.refresh.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adapterRefresh(AdapterRefreshEvent event) {
        // The reload is asynchronous, so the immediate notifyDataSetChanged redraws the adapter
        // with the data it holds now.
        findBooks(false);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Pulls image results one at a time: onStart requests one item and every onNext requests the
     * next. An index already present is ignored, so each position is bound at most once per pass.
     */
    class MySubscriber extends Subscriber<ImageResourceForAdapter> {


        @Override
        public void onStart() {
            request(1);
        }

        @Override
        public void onCompleted() {

        }


        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(ImageResourceForAdapter bookAndBookShelf) {
            if (!imageResourceList.containsKey(bookAndBookShelf.position)) {
                imageResourceList.put(bookAndBookShelf.position, bookAndBookShelf);
                if (showMode.isLIST()) {
                    if (getListAdapter() != null) {
                        getListAdapter().setImageResourceList(imageResourceList);
                        // List rows sit one below bookList indices because of the header row; grid
                        // rows do not.
                        getListAdapter().notifyItemChanged(bookAndBookShelf.position + 1, "111");
                    }
                } else {
                    if (getGridAdapter() != null) {
                        getGridAdapter().setImageResourceList(imageResourceList);
                        getGridAdapter().notifyItemChanged(bookAndBookShelf.position, "111");
                    }
                }
            }
            request(1);
        }
    }

    /**
     * Requests the next page when the last visible row reaches the end of the adapter; loading
     * blocks further requests until the item count grows past previousTotal. It also saves the
     * first visible row and its top for this shelf while the page is not returning from a detail
     * screen.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        int firstVisibleItem, visibleItemCount, totalItemCount;

        /**
         * With loading false, the next scroll to the end can request a page at once.
         */
        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            visibleItemCount = recyclerView.getChildCount();

            if (layoutManager instanceof GridLayoutManager) {
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                spHelper.putInt("myshelfLayoutType", 3);
            } else if (layoutManager instanceof FixLinearLayoutManager) {
                // The header row is not counted in list mode, and a page where only the header is
                // visible counts as showing nothing.
                totalItemCount = layoutManager.getItemCount() - 1;
                firstVisibleItem = ((FixLinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0 && visibleItemCount == 1) {
                    firstVisibleItem = -1;
                    visibleItemCount = 0;
                }
                spHelper.putInt("myshelfLayoutType", 4);
            }

            if (layoutManager instanceof GridLayoutManager || layoutManager instanceof FixLinearLayoutManager) {
                View view = getLayoutManager().getChildAt(0);
                //現在表示されている先頭の子ビューの上端を取得
                if (view != null && spHelper.getInt("isBookDetail") != 2) {
                    int firstVisibleItemTop = view.getTop();

                    int firstVisibleItemPosition = getLayoutManager().getPosition(view);
                    // Row 0 is never saved, so the last position away from the top is kept.
                    if (firstVisibleItemPosition != 0) {
                        spHelper.putInt("lastListOffsetChange" + bookShelf.id, firstVisibleItemTop);
                        spHelper.putInt("lastListPositionChange" + bookShelf.id, firstVisibleItemPosition);
                    }
                }
            }


            // Example in grid mode: with 1000 items, first visible row 990 and 12 attached
            // children, 990 + 12 ≥ 1000 calls onLoadMore.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            } else if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                onLoadMore();
            }
        }

        private void onLoadMore() {
            // Stops when the last page was short: seriesBookCount under 1000 with series display
            // on, or bookList under 1000 otherwise. Page n asks for offset n * 1000, so the first
            // extra page reads offset 1000. isUserCall true skips the detail-return scroll
            // restore.
            if (spHelper.getBoolean("seriesDisplay")) {
                if (seriesBookCount < ONCE_LOAD_BOOK_NUM) return;
            } else {
                if (bookList.size() < ONCE_LOAD_BOOK_NUM) return;
            }
            if (!findingBooks) {
                currentPage++;
                loading = true;
                findBooks(ONCE_LOAD_BOOK_NUM, currentPage * ONCE_LOAD_BOOK_NUM, true);
            }
        }
    }


}
