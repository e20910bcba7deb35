/*
 * Shows one page of the new-book shelf for a single shelf setting, as a grid or a list, with a
 * normal tab and a pre-order tab. Lazy setup starts in setUserVisibleHint: once the page is
 * visible, a delayed initView wires pull-to-refresh and the recycler, then calls oldDataCheck.
 * oldDataCheck may first obtain a server key, and then calls refresh. refresh either downloads
 * (getNewBooksCheck → prepareData → insertIntoLocalDB) or goes straight to reading the local
 * database (fetchNewBooksLocal). Both paths end by filling bookList and preOrderBookList,
 * recounting books and authors, and posting NewBookshelfDoneEvent. EventBus events from other
 * screens trigger reloads, layout switches and checkbox changes, all against the same shared lists
 * and adapters.
 */
package jp.co.valvilio.readee.view.newbook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.request.NewBookShelfServerKeyCreate;
import jp.co.valvilio.readee.data.entity.response.NewBookResponse;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentNewBookShelfPageBinding;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.NewBookShelfChangeLayoutEvent;
import jp.co.valvilio.readee.events.CbIsVisibleEvent;
import jp.co.valvilio.readee.events.FilterNewBookshelfConditionChangeEvent;
import jp.co.valvilio.readee.events.NewBookShelfChangeModeEvent;
import jp.co.valvilio.readee.events.NewBookshelfDoneEvent;
import jp.co.valvilio.readee.events.NewbookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RepeatBookEvent;
import jp.co.valvilio.readee.events.SortChangeEvent;
import jp.co.valvilio.readee.events.StopRefreshEvent;
import jp.co.valvilio.readee.events.SwitchNewBookEvent;
import jp.co.valvilio.readee.events.UpdateCurrentPage;
import jp.co.valvilio.readee.model.BookShelfShowMode;
import jp.co.valvilio.readee.model.NewBookSettingPagerItem;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.forfixbug.FullyGridLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.GridSpacingItemDecoration;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import static jp.co.valvilio.readee.view.setting.BookFilterLogic.getNewBookShelfConditionHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class NewBookShelfPageFragment extends BaseFragment implements NewBookSettingListener {

    /**
     * Column count for GRID mode; GRID4ROW uses 4 columns instead.
     */
    private static final int GRID_COLUMN_NUM = 3;

    /**
     * Argument key for the serialized pager item that carries the shelf setting and its position.
     */
    private static final String PAGER_ITEM = "pager_item";

    /**
     * Argument key that selects the pre-order tab at creation.
     */
    private static final String IS_PRE_ORDER = "is_pre_order";

    private FragmentNewBookShelfPageBinding binding;

    /**
     * Holds the name of the adapter most recently requested through getGridAdapter or
     * getListAdapter.
     */
    private String showTag;

    /**
     * Set true after a load that failed or returned no books, and false once a load returns books.
     */
    private boolean needToLoadData = true;

    /**
     * Mirrors the last setUserVisibleHint value. It gates error toasts and decides whether
     * oldDataCheck runs now or is deferred.
     */
    private boolean thisFragmentIsVisiable = false;

    private NewBookShelfFragment newBookShelfFragment;

    /**
     * Current layout, GRID until initShowMode reads the saved mode or a
     * NewBookShelfChangeLayoutEvent arrives.
     */
    private BookShelfShowMode showMode = BookShelfShowMode.GRID;

    private NewBookSetting newBookSetting;

    /**
     * Created on the first setUserVisibleHint call and used to post the delayed initView runnable.
     */
    private Handler handler1;

    /**
     * Deferred initView task; it is removed from handler1 when the page becomes hidden, so a quick
     * swipe past the page does not initialize it.
     */
    private Runnable runnable;

    /**
     * Paging index for endless scrolling. At 0, a local load clears bookList before adding
     * results.
     */
    private int currentPage;

    private NewBookListAdapter listAdapter;

    private NewBookGridAdapter gridAdapter;

    private FullyGridLayoutManager gridLayoutManager;

    private FixLinearLayoutManager linearLayoutManager;

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Normal (not pre-order) books. This is the list handed to the adapters when isPreOrder is
     * false.
     */
    private List<NewBook> bookList = new ArrayList<>();

    /**
     * Holds two entries, the normal book count and then the distinct author count. It is rebuilt
     * on each local load and emptied by makeRefreshView.
     */
    private List<Integer> bookAndAuthorCount = new ArrayList<>();

    /**
     * Same two entries as bookAndAuthorCount, counted over pre-order books only.
     */
    private List<Integer> preOrderBookAndAuthorCount = new ArrayList<>();

    private EndlessScrollListener endlessScrollListener;

    /**
     * Size of bookList before the latest updateBookList. notifyBookListChenged uses it to choose
     * between a full refresh (0) and an insert notification.
     */
    private int lastBookListSize;

    /**
     * Row limit for each local query, and also the paging threshold in onLoadMore.
     */
    private static final int ONCE_LOAD_BOOK_NUM = 10000;

    private static final boolean FORCE_DOWNLOAD = false;

    /**
     * Checkbox visibility passed to the adapters only when they are constructed; later changes go
     * through toggleCbVisible or setCbIsVisible.
     */
    private boolean cbIsVisible = false;

    /**
     * Pager position taken from the pager item, returned by getIdentifier.
     */
    private Integer identifier;

    private List<NewBook> preOrderBookList = new ArrayList<>();

    /**
     * Chooses which list (pre-order or normal) the adapters are given and which list decides the
     * empty state.
     */
    private boolean isPreOrder = false;

    /**
     * Becomes true when initView has run. Together with the parent's getBookshelfsAdd list, it
     * stops a second initView.
     */
    private boolean begainInit;

    /**
     * Set when oldDataCheck was skipped because the page was hidden; begainInitView runs the check
     * later and clears it.
     */
    private boolean needFindBooks;

    /**
     * Stops pull-to-refresh from starting a second load. Each load path sets it false when it
     * finishes or fails.
     */
    private boolean isRefreshing = false;

    /**
     * Packs the pager item and the tab flag into arguments; onCreate reads them back.
     */
    public static NewBookShelfPageFragment newInstance(NewBookSettingPagerItem item, boolean isPreOrder) {
        NewBookShelfPageFragment fragment = new NewBookShelfPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(PAGER_ITEM, item);
        args.putBoolean(IS_PRE_ORDER, isPreOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    NewBookShelfRepository newBookShelfRepository;

    @Inject
    NewBookSettingRepository newBookSettingRepository;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    @Inject
    SpHelper spHelper;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookRepository bookRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that the repositories and subscriptions exist before onCreate
        // calls clearBookList.
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent is kept only when it is a NewBookShelfFragment, because its getBookshelfsAdd
        // list is consulted during lazy init.
        if (getParentFragment() != null &&
                getParentFragment() instanceof NewBookShelfFragment) {
            newBookShelfFragment = (NewBookShelfFragment) getParentFragment();
        }

        if (getArguments() != null) {
            // Assumes that a serialized pager item is present whenever arguments exist.
            NewBookSettingPagerItem pagerItem = (NewBookSettingPagerItem) getArguments().getSerializable(PAGER_ITEM);
            newBookSetting = pagerItem.newBookSetting;
            identifier = pagerItem.position;
            isPreOrder = getArguments().getBoolean(IS_PRE_ORDER);
        }

        Timber.i("onCreate : %s",
                newBookSetting != null ? newBookSetting.name : "empty layout");

        // Beyond resetting state, this calls getGridAdapter and getListAdapter, so both adapters
        // are created here with empty lists. Later handlers such as checkBoxVisible rely on both
        // adapters existing.
        clearBookList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewBookShelfPageBinding.inflate(inflater, container, false);
        // Registration is paired with the unregister in onDestroyView, so events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);

        binding.clickableText.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The two literals being compared differ, so the condition is false and the second
                // host is used.
                String readeeHost = "dev".equals("togoogle") ? "https://cdn.bookapp.example/faq/index.html" : "https://help.bookapp.example/faq/index.html";
                if (getActivity() != null) {
                    // The "#title-6" fragment is appended so the page opens at that section.
                    WebViewActivity.start(getActivity(), readeeHost.concat("#title-6"), R.string.faq, 1);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing subscriptions cancels every load that was added to it, so no callback touches
        // binding after the view is gone.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowModeChanged(NewBookShelfChangeLayoutEvent event) {
        // initRecycler swaps in the layout manager, adapter and decoration for the new mode before
        // the full redraw.
        this.showMode = event.showMode;
        initRecycler();
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies a changed pager item. The view and the data are rebuilt only when the page already
     * has a view and the setting moves between null and non-null; otherwise the new values are
     * only stored.
     */
    @Override
    public void onRefresh(NewBookSettingPagerItem pagerItem) {
        // A setting has arrived for a page that was empty. updateView hides the empty-shelf layout
        // and refresh loads books.
        if (newBookSetting == null && pagerItem.newBookSetting != null
                && binding != null && binding.refresh != null) {
            newBookSetting = pagerItem.newBookSetting;
            identifier = pagerItem.position;
            updateView();
            refresh();
        } else if (newBookSetting != null && pagerItem.newBookSetting == null) {
            if (binding != null && binding.refresh != null) {
                newBookSetting = pagerItem.newBookSetting;
                identifier = pagerItem.position;
                updateView();
                refresh();
            } else {
                newBookSetting = pagerItem.newBookSetting;
                identifier = pagerItem.position;
            }
        } else {
            newBookSetting = pagerItem.newBookSetting;
            identifier = pagerItem.position;
        }

        // Re-evaluates the create buttons and the footer, because filter conditions may have
        // changed with the new setting.
        if (binding != null && binding.shelfCreateButton1 != null) {
            initCreateButton();
        }
    }

    /**
     * Shows both create buttons, and an adapter footer, only when the new-book filter holds a
     * condition. Both buttons post the same CreateShelfEvent.
     */
    private void initCreateButton() {
        BookFilterLogic.ConditionHolder conditionHolder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
        binding.shelfCreateButton1.setVisibility(conditionHolder.hasCondition() ? View.VISIBLE : View.GONE);
        binding.shelfCreateButton2.setVisibility(conditionHolder.hasCondition() ? View.VISIBLE : View.GONE);
        binding.shelfCreateButton1.setOnClickListener(view -> {
            EventBus.getDefault().post(new CreateShelfEvent());
        });
        binding.shelfCreateButton2.setOnClickListener(view -> {
            EventBus.getDefault().post(new CreateShelfEvent());
        });
        // True only when neither empty layout is showing; the single & evaluates both sides, with
        // the same result as &&.
        boolean isBookShelfEmpty = binding.bookShelfEmptyLayout.getVisibility() == View.GONE & binding.defaultShelfEmptyLayout.getVisibility() == View.GONE;
        RecyclerView.Adapter adapter = null;
        if (!isPreOrder) {
            // 获取可用的adapter.
            adapter = getAdapter();
        } else {
            // 获取可用的adapter为预约列表.
            if (listAdapter == null) {
                // In pre-order mode the list adapter is used whatever the show mode is, and it is
                // built from or switched to the pre-order lists.
                listAdapter = new NewBookListAdapter(getComponent(), preOrderBookList, preOrderBookAndAuthorCount, bookRepository, cbIsVisible, spHelper, newBookShelfRepository);
            } else {
                listAdapter.setBookList(preOrderBookList, preOrderBookAndAuthorCount);
            }
            adapter = listAdapter;
        }
        // While an empty layout is on screen the footer is hidden. Otherwise the footer follows
        // whether a filter condition is set.
        if (!isBookShelfEmpty) { //本棚空白层表示
            if (adapter instanceof NewBookListAdapter) {
                ((NewBookListAdapter) adapter).setShowFooter(false);
            } else if (adapter instanceof NewBookGridAdapter) {
                ((NewBookGridAdapter) adapter).setShowFooter(false);
            }
        } else {
            if (adapter instanceof NewBookListAdapter) { //通过判断adapter的类型来决定添加footer
                ((NewBookListAdapter) adapter).setShowFooter(conditionHolder.hasCondition());
            } else if (adapter instanceof NewBookGridAdapter) {
                ((NewBookGridAdapter) adapter).setShowFooter(conditionHolder.hasCondition());
            }
        }
    }

    /**
     * 表示モードの取得初期化
     * (リストモード/グリッドモード)
     */
    private void initShowMode() {
        // The saved value is an enum constant name. valueOf throws IllegalArgumentException for
        // any other non-empty string.
        String showMode = spHelper.getString("newbookShelfShoeMode");
        if (!TextUtils.isEmpty(showMode)) {
            this.showMode = BookShelfShowMode.valueOf(showMode);
        }
    }

    ///////////////////////////////////////////
    //
    // data related
    //
    //////////////////////////////////////////

    @Subscribe
    public void onFilterConditionChange(FilterNewBookshelfConditionChangeEvent event) {
        // Any change to the filter reloads, which may be a download or a local read, depending on
        // needsDownload.
        refresh();
    }

    @Subscribe
    public void onsortChangeEvent(SortChangeEvent event) {
        // Sorting is only reapplied when normal books are already loaded; an empty list is left
        // alone.
        if (bookList != null && bookList.size() != 0) {
            refresh();
        }
    }

    @Subscribe
    public void onSwitchTabStatus(SwitchNewBookEvent event) {
        // Order matters here. updateAdapter picks the empty layout or the recycler from the
        // selected list, and initRecycler then rebinds the adapter, which getAdapter points at
        // that list.
        isPreOrder = event.getIsPreOrder();
        updateAdapter(); //switch tab refresh
        updateView();
        initRecycler();
    }

    @Override
    public void onReloadBookList() {
        // Pending loads are cancelled first, so their results cannot land after the new ones.
        subscriptions.clear();
        refresh();
    }

    public Integer getIdentifier() {
        return this.identifier;
    }

    /**
     * Switches between the empty-shelf state (no setting) and the normal state. It also posts
     * NewBookShelfChangeModeEvent so that listeners learn whether a shelf exists.
     */
    private void updateView() {
        if (newBookSetting == null) {
            binding.bookShelfEmptyLayout.setVisibility(View.VISIBLE);
            binding.defaultShelfEmptyLayout.setVisibility(View.GONE);
            binding.normalEmptyLayout.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            // Pull-to-refresh is disabled because refresh returns immediately when there is no
            // setting.
            binding.refresh.setEnabled(false);
            EventBus.getDefault().post(new NewBookShelfChangeModeEvent(false));
        } else {
            binding.bookShelfEmptyLayout.setVisibility(View.GONE);
            binding.refresh.setEnabled(true);
            EventBus.getDefault().post(new NewBookShelfChangeModeEvent(true));
        }
        if (newBookSetting == null) {
            Spanned spanned = Html.fromHtml("「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>新刊棚の追加・編集が可能です。");
            binding.textMessage.setText(spanned);
            // Any touch that ends on the message text opens SettingActivity, not just a touch on
            // the link span, because every ACTION_UP is consumed.
            binding.textMessage.setMovementMethod(new LinkMovementMethod() {
                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        SettingActivity.start(getActivity());
                        return true;
                    }
                    return super.onTouchEvent(widget, buffer, event);
                }
            });
            binding.shelfNewCreateButton.setOnClickListener(view -> {
                SettingNewBookActivity.start(getActivity());
            });
        }
    }

    /**
     * Chooses between an empty layout and the recycler, judged by the list of the current tab. A
     * default shelf gets its own empty layout; other shelves get the normal one.
     */
    private void updateAdapter() {
        if ((bookList.isEmpty() && !isPreOrder) || (preOrderBookList.isEmpty() && isPreOrder)) {
            if (newBookSetting != null && newBookSetting.isDefault) {
                binding.defaultShelfEmptyLayout.setVisibility(View.VISIBLE);
                binding.normalEmptyLayout.setVisibility(View.GONE);
            } else if (newBookSetting == null && binding != null && binding.refresh != null) {
                binding.defaultShelfEmptyLayout.setVisibility(View.GONE);
                binding.normalEmptyLayout.setVisibility(View.VISIBLE);
            } else if (newBookSetting != null && !newBookSetting.isDefault) {
                binding.defaultShelfEmptyLayout.setVisibility(View.GONE);
                binding.normalEmptyLayout.setVisibility(View.VISIBLE);
            }
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.defaultShelfEmptyLayout.setVisibility(View.GONE);
            binding.normalEmptyLayout.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds books not yet in the lists, splitting them into normal and pre-order books.
     *
     * @param crbInDatas
     */
    private void updateBookList(List<NewBook> crbInDatas) {
        // Recorded before anything is added, so notifyBookListChenged knows where new rows start.
        lastBookListSize = bookList.size();

        // Each incoming book is checked against both lists by bookId, compared as strings. A book
        // goes to preOrderBookList only when isPreOrder is TRUE, and to bookList when the flag is
        // null or false. A book already in the matching list is skipped.
        for (NewBook book : crbInDatas) {
            boolean hasContainsBook = false;
            boolean hasContainsPreOrder = false;
            for (NewBook book2 : bookList) {
                if (book2.bookId != null && book2.bookId.equals("" + book.bookId)) {
                    hasContainsBook = true;
                    break;
                }
            }
            for (NewBook book3 : preOrderBookList) {
                if (book3.bookId != null && book3.bookId.equals("" + book.bookId)) {
                    hasContainsPreOrder = true;
                    break;
                }
            }
            if (!hasContainsBook && (book.isPreOrder == null || !book.isPreOrder)) {
                bookList.add(book);
            }
            if (!hasContainsPreOrder && (book.isPreOrder != null && book.isPreOrder)) {
                preOrderBookList.add(book);
            }
        }
    }

    /**
     * Tells the recycler about new data. Normal books get a full refresh on the first load and an
     * insert notification on later loads. The pre-order tab only rebinds the recycler, and only
     * when it has books.
     */
    private void notifyBookListChenged() {
        if (isPreOrder) {
            if (preOrderBookList.size() > 0) {
                initRecycler();
            }
        } else {
            initRecycler();
            if (bookList.size() > 0) {
                // lastBookListSize 0 means the list was empty before this load, so every row is
                // new and a full redraw is used.
                if (lastBookListSize == 0) {
                    getAdapter().notifyDataSetChanged();
                } else {
                    switch (showMode) {
                        case LIST:
                            // In list mode the insert position is one past the old size, while
                            // grid mode uses the old size. For example, with 10 books held before,
                            // list notifies position 11 and grid notifies position 10.
                            getAdapter().notifyItemInserted(lastBookListSize + 1);
                            break;
                        case GRID:
                            getAdapter().notifyItemInserted(lastBookListSize);
                            break;

                    }
                }
            } else {

                // Nothing to show: a full refresh clears any rows still on screen.
                getAdapter().notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebinds the layout manager and the adapter for the current mode, and replaces the item
     * decoration. The previous decoration is removed first, so repeated calls do not stack
     * spacing.
     */
    private void initRecycler() {
        binding.recycler.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(getAdapter());
        if (showMode.isLIST()) {

            if (itemDecoration != null) {
                binding.recycler.removeItemDecoration(itemDecoration);
            }
            itemDecoration = new ItemOffsetDecoration(getContext(),
                    R.dimen.spacing_small);
            binding.recycler.setPadding(0, AppUtil.dpToPx(0, getContext()), 0, 0);
            binding.recycler.addItemDecoration(itemDecoration);

        } else {
            if (itemDecoration != null) {
                binding.recycler.removeItemDecoration(itemDecoration);
            }

            // The decoration column count must match the span count chosen in
            // getGridLayoutManager: 4 for GRID4ROW, 3 otherwise.
            if (showMode.isGRID4ROW()) {
                itemDecoration = new GridSpacingItemDecoration(4, AppUtil.dpToPx(0, getContext()), true);
            } else {
                itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dpToPx(0, getContext()), true);
            }
            binding.recycler.setPadding(0, AppUtil.dpToPx(0, getContext()), 0, 0);
            binding.recycler.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Both grid modes share one grid manager; LIST uses the linear manager.
     */
    private RecyclerView.LayoutManager getLayoutManager() {

        if (showMode.isGrid() || showMode.isGRID4ROW()) {
            return getGridLayoutManager();
        } else {
            return getLinearLayoutManager();
        }
    }

    /**
     * Builds the grid manager once, then only adjusts its span count on later calls. onScrolled
     * calls this too, so scrolling reapplies the span count for the current mode.
     */
    private FullyGridLayoutManager getGridLayoutManager() {
        if (gridLayoutManager == null) {

            gridLayoutManager = new FullyGridLayoutManager(getContext(), showMode.isGrid() ? GRID_COLUMN_NUM : showMode.isGRID4ROW() ? 4 : GRID_COLUMN_NUM);
            // Span sizes are read from gridAdapter's view types, so the footer row stretches
            // across all columns.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A content row takes one cell. The footer takes the whole row.
                    switch (gridAdapter.getItemViewType(position)) {
                        case NewBookGridAdapter.VIEW_TYPE_CONTENT:
                            return 1;
                        case NewBookGridAdapter.VIEW_TYPE_FOOTER:
                            return gridLayoutManager.getSpanCount();
                    }
                    return -1;
                }
            });
        } else {
            if (showMode.isGrid()) {
                gridLayoutManager.setSpanCount(GRID_COLUMN_NUM);
            } else if (showMode.isGRID4ROW()) {
                gridLayoutManager.setSpanCount(4);
            } else {
                gridLayoutManager.setSpanCount(0);
            }
        }
        return gridLayoutManager;
    }

    /**
     * Created once and reused across mode switches, so its scroll state is kept while it stays
     * attached.
     */
    private FixLinearLayoutManager getLinearLayoutManager() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new FixLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        return linearLayoutManager;
    }

    /**
     * Grid modes use the grid adapter and LIST uses the list adapter. The adapter's book list is
     * reassigned on every call.
     */
    private RecyclerView.Adapter getAdapter() {
        if (showMode.isGrid() || showMode.isGRID4ROW()) {
            return getGridAdapter();
        } else {
            return getListAdapter();
        }
    }

    /**
     * Creates the grid adapter on first use, or else points it at the list for the current tab, so
     * each call reflects the latest isPreOrder.
     */
    private NewBookGridAdapter getGridAdapter() {
        showTag = "gridAdapter";
        if (gridAdapter == null) {
            if (isPreOrder) {
                gridAdapter = new NewBookGridAdapter(getComponent(), preOrderBookList, cbIsVisible);
            } else {
                gridAdapter = new NewBookGridAdapter(getComponent(), bookList, cbIsVisible);
            }
        } else {
            if (isPreOrder) {
                //book count
                gridAdapter.setBookList(preOrderBookList);
            } else {
                //book count
                gridAdapter.setBookList(bookList);
            }
        }
        return gridAdapter;
    }

    /**
     * Works like getGridAdapter, but also passes the matching book and author count list, which
     * the list adapter receives and the grid adapter does not.
     */
    private NewBookListAdapter getListAdapter() {
        showTag = "listAdapter";
        if (listAdapter == null) {
            if (isPreOrder) {
                listAdapter = new NewBookListAdapter(getComponent(), preOrderBookList, preOrderBookAndAuthorCount, bookRepository, cbIsVisible, spHelper, newBookShelfRepository);
            } else {
                listAdapter = new NewBookListAdapter(getComponent(), bookList, bookAndAuthorCount, bookRepository, cbIsVisible, spHelper, newBookShelfRepository);
            }
        } else {
            if (isPreOrder) {
                listAdapter.setBookList(preOrderBookList, preOrderBookAndAuthorCount);
            } else {
                listAdapter.setBookList(bookList, bookAndAuthorCount);
            }
        }
        return listAdapter;
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * The flag forces a download. Without it, needsDownload decides from the time of the last
     * fetch.
     */
    public void refresh(boolean refresh) {
        if (newBookSetting == null) {
            return;
        }

        getNewBookShelfConditionHolder(spHelper);
        if (needsDownload(refresh)) {
            // The view is cleared before the request; the empty layout or the list is shown again
            // when a load path ends in updateAdapter.
            makeRefreshView();
            getNewBooksCheck();
        } else {
            if (newBookSetting != null) {
                // fetchNewBooksLocal posts its query to a main-thread Handler, so makeRefreshView,
                // which runs after it here, still runs before the query and its result.
                fetchNewBooksLocal();
                makeRefreshView();
            }
        }
    }

    /**
     * 初期化のViewの設定
     */
    public void begainInitView() {
        // When the parent lists this setting in getBookshelfsAdd and initView has already run,
        // only a deferred oldDataCheck is replayed. Every other case schedules initView after 500
        // ms.
        if (newBookShelfFragment != null && newBookShelfFragment.getBookshelfsAdd() != null && newBookSetting != null) {
            if (newBookShelfFragment.getBookshelfsAdd().contains(newBookSetting.id)) {
                if (begainInit) {
                    if (needFindBooks) {
                        needFindBooks = false;
                        oldDataCheck();
                    }
                    return;
                }
            }
        }
        handler1.postDelayed(runnable, 500);
    }

    /**
     * Lazy initialization: becoming visible schedules setup through begainInitView, and becoming
     * hidden cancels any setup still pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        thisFragmentIsVisiable = isVisibleToUser;
        if (handler1 == null) {
            handler1 = new Handler();
        }
        if (runnable == null) {
            if (newBookShelfFragment != null) {
                // The runnable checks the same condition again when it runs, so initView is not
                // repeated for a listed shelf that is already initialized. It also requires a
                // BaseActivity host, since the activity may be gone after the delay.
                runnable = () -> {
                    if (newBookShelfFragment != null && newBookShelfFragment.getBookshelfsAdd() != null && newBookSetting != null) {
                        if (newBookShelfFragment.getBookshelfsAdd().contains(newBookSetting.id)) {
                            if (begainInit) return;
                        }
                    }
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        initView();
                    }
                };
            } else {
                runnable = () -> {
                    if (newBookShelfFragment != null && newBookShelfFragment.getBookshelfsAdd() != null && newBookSetting != null) {
                        if (newBookShelfFragment.getBookshelfsAdd().contains(newBookSetting.id)) {
                            if (begainInit) return;
                        }
                    }
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        initView();
                    }
                };
            }
        }

        if (!isVisibleToUser) {
            handler1.removeCallbacks(runnable);
        } else {
            // Perform lazy init
            begainInitView();
        }
    }

    /**
     * Wires the page once. Marking begainInit first lets a delayed runnable posted later see that
     * setup is done. The steps run in this order: create buttons, saved show mode, recycler for
     * that mode, empty-state views, then the first data check.
     */
    private void initView() {
        begainInit = true;
        endlessScrollListener = new EndlessScrollListener();
        binding.recycler.addOnScrollListener(endlessScrollListener);

        binding.refresh.setOnRefreshListener(() -> {
            // With a filter condition active, a pull only rereads local data. Without one,
            // refresh(true) forces a server download.
            if (!isRefreshing) {
                binding.refresh.setRefreshing(true);
                isRefreshing = true;
                BookFilterLogic.ConditionHolder conditionHolder = getNewBookShelfConditionHolder(spHelper);
                if (conditionHolder.hasCondition()) {
                    fetchNewBooksLocal();
                    makeRefreshView();
                } else {
                    refresh(true);
                }
            }
        });

        initCreateButton();
        initShowMode();
        initRecycler();
        updateView();
        oldDataCheck();
    }

    /**
     * Hides all empty layouts and the list, and clears the book and author counts.
     */
    public void makeRefreshView() {
        binding.bookShelfEmptyLayout.setVisibility(View.GONE);
        binding.defaultShelfEmptyLayout.setVisibility(View.GONE);
        binding.normalEmptyLayout.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.GONE);
        bookAndAuthorCount.clear();
        preOrderBookAndAuthorCount.clear();
    }

    public boolean needsDownload() {
        return needsDownload(false);
    }

    /**
     * A download is needed when forced, when books were never fetched, or when the last fetch is
     * more than 3 hours old. For non-default shelves a server key is also required. For example, a
     * last fetch at 09:00 with now at 13:00 gives a cut-off of 10:00; 09:00 is before that, so the
     * result is true.
     */
    public boolean needsDownload(boolean forceDownload) {
        if (forceDownload) {
            return true;
        }
        if (newBookSetting == null) {
            return false;
        }
        if (newBookSetting.lastGetBookDate == null) {
            return true;
        }
        final int DOWNLOAD_INTERVAL_HOUR = 3;
        // Now comes from DateUtil.dateToApiDateSync rather than from the device clock.
        Timestamp now = DateUtil.dateToApiDateSync();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.HOUR, -DOWNLOAD_INTERVAL_HOUR);
        Date expiredDate = calendar.getTime();
        return newBookSetting.isDefault != null && newBookSetting.isDefault ?
                newBookSetting.lastGetBookDate.before(expiredDate) :
                StringUtil.isNotEmpty(newBookSetting.serverKey)
                        && newBookSetting.lastGetBookDate.before(expiredDate);
    }

    /**
     * Default shelves use the my-author request. All other shelves query with their server key.
     */
    private void getNewBooksCheck() {
        if (newBookSetting != null && newBookSetting.isDefault != null && newBookSetting.isDefault) {
            getNewBooksCheckIsMyAuthor();
        } else {
            getNewBooksCheckNotMyAuthor();
        }
    }

    /**
     * Downloads new books for the default shelf. A non-empty result or result5 goes on to
     * prepareData. An empty or null response shows the empty layout and ends the refresh.
     */
    private void getNewBooksCheckIsMyAuthor() {
        subscriptions.add(
                newBookShelfRepository.getNewBooksCheckIsMyAuthor()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<NewBookResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Builds the log from the message plus every second stack frame.
                                // For example, 5 frames contribute frames 0, 2 and 4.
                                String strLog = "";
                                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                                    strLog = strLog + e.getLocalizedMessage();
                                }
                                for (int i = 0; i < e.getStackTrace().length; i = i + 2) {
                                    strLog = strLog + e.getStackTrace()[i];
                                }
                                postLog(strLog);
                                needToLoadData = true;
                                if (thisFragmentIsVisiable)
                                    Toast.makeText(getActivity(), "システムエラーが発生しました", Toast.LENGTH_SHORT).show();
                                isRefreshing = false;
                                // binding is used directly here, so this relies on the
                                // subscription being cleared in onDestroyView before the view goes
                                // away.
                                binding.refresh.setRefreshing(false);
                                updateAdapter();
                                if (newBookSetting != null) {
                                    EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                }
                            }

                            @Override
                            public void onNext(NewBookResponse response) {
                                if (response != null) {
                                    if ((response.result != null && response.result.size() != 0) || (response.result5 != null && response.result5.size() != 0)) {
                                        needToLoadData = false;
                                        prepareData(response);
                                    } else {
                                        isRefreshing = false;
                                        binding.refresh.setRefreshing(false);
                                        if (newBookSetting != null) {
                                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                        }
                                        needToLoadData = true;
                                        if (response.error != null && response.error.size() != 0) {
                                            if (thisFragmentIsVisiable)
                                                Toast.makeText(getActivity(), response.error.get(0).errorMsg, Toast.LENGTH_SHORT).show();
                                            binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                        }
                                        // Before the lists are cleared, each held book is passed
                                        // through cheakSettingAll with the current setting.
                                        for (int i = 0; i < bookList.size(); i++) {
                                            newBookShelfRepository.cheakSettingAll(bookList.get(i), newBookSetting);
                                        }
                                        for (int i = 0; i < preOrderBookList.size(); i++) {
                                            newBookShelfRepository.cheakSettingAll(preOrderBookList.get(i), newBookSetting);
                                        }
                                        clearBookList();
                                        updateAdapter();
                                    }
                                } else {
                                    isRefreshing = false;
                                    binding.refresh.setRefreshing(false);
                                    if (newBookSetting != null) {
                                        EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                    }
                                    needToLoadData = true;
                                    binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                    updateAdapter();
                                }
                            }
                        })
        );

    }

    /**
     * Same handling as getNewBooksCheckIsMyAuthor, but the request is keyed by the shelf's
     * serverKey, which needsDownload required to be non-empty for non-default shelves.
     */
    private void getNewBooksCheckNotMyAuthor() {
        subscriptions.add(
                newBookShelfRepository.getNewBooksCheckNotMyAuthor(newBookSetting.serverKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<NewBookResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                String strLog = "";
                                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                                    strLog = strLog + e.getLocalizedMessage();
                                }
                                for (int i = 0; i < e.getStackTrace().length; i = i + 2) {
                                    strLog = strLog + e.getStackTrace()[i];
                                }
                                postLog(strLog);
                                needToLoadData = true;
                                if (thisFragmentIsVisiable)
                                    Toast.makeText(getActivity(), "システムエラーが発生しました", Toast.LENGTH_SHORT).show();
                                isRefreshing = false;
                                binding.refresh.setRefreshing(false);
                                updateAdapter();
                                if (newBookSetting != null) {
                                    EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                }
                            }

                            @Override
                            public void onNext(NewBookResponse response) {
                                if (response != null) {
                                    if ((response.result != null && response.result.size() != 0) || (response.result5 != null && response.result5.size() != 0)) {
                                        needToLoadData = false;
                                        prepareData(response);
                                    } else {
                                        isRefreshing = false;
                                        binding.refresh.setRefreshing(false);
                                        if (newBookSetting != null) {
                                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                        }
                                        needToLoadData = true;
                                        if (response.error != null && response.error.size() != 0) {
                                            if (thisFragmentIsVisiable)
                                                Toast.makeText(getActivity(), response.error.get(0).errorMsg, Toast.LENGTH_SHORT).show();
                                            binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                        }
                                        for (int i = 0; i < bookList.size(); i++) {
                                            newBookShelfRepository.cheakSettingAll(bookList.get(i), newBookSetting);
                                        }
                                        for (int i = 0; i < preOrderBookList.size(); i++) {
                                            newBookShelfRepository.cheakSettingAll(preOrderBookList.get(i), newBookSetting);
                                        }
                                        clearBookList();
                                        updateAdapter();
                                    }
                                } else {
                                    isRefreshing = false;
                                    binding.refresh.setRefreshing(false);
                                    if (newBookSetting != null) {
                                        EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                    }
                                    needToLoadData = true;
                                    binding.normalEmptyLayout.setVisibility(View.VISIBLE);
                                    updateAdapter();
                                }
                            }
                        })
        );

    }

    /**
     * Sends the error text as a RepeatBookEvent tagged "error_log". Prefixing with "" turns a null
     * text into "null".
     */
    private void postLog(String strLog) {
        String str = "" + strLog;
        EventBus.getDefault().post(new RepeatBookEvent(str, "error_log"));
    }

    /**
     * When books are already held, the response is stored straight away. Otherwise the local
     * database is read first with the current filter and sort, defaulting to descending, so the
     * lists are filled before the insert step checks them.
     */
    private void prepareData(NewBookResponse data) {
        if ((bookList != null && bookList.size() > 0) || (preOrderBookList != null && preOrderBookList.size() > 0)) {
            insertIntoLocalDB(data);
            return;
        }
        BookFilterLogic.ConditionHolder conditionHolder = getNewBookShelfConditionHolder(spHelper);
        newBookShelfRepository.getBookList(newBookSetting
                , conditionHolder.genre, conditionHolder.newBookAuthorList, conditionHolder.withNoNameAuthor
                , conditionHolder.keyword,
                conditionHolder.getSortColumnForNewBook(),
                conditionHolder.sortOrder != null ?
                        conditionHolder.sortOrder : SortOrder.DESC, ONCE_LOAD_BOOK_NUM, 0)
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<NewBook>, List<NewBook>>() {
                    @Override
                    public List<NewBook> call(List<NewBook> crbInDatas) {
                        List<NewBook> crbInDatas1 = new ArrayList<>();
                        for (NewBook newBook : crbInDatas) {
                            // Runs on the io scheduler and blocks per book. Books that
                            // bookRepository finds by bookId are dropped from the shelf.
                            Book book = bookRepository.fetchByBookId(newBook.bookId).toBlocking().value();
                            if (book == null) {
                                if (newBook.authors != null && newBook.authors.size() > 1) {
                                    // Removes repeated author names and keeps the first order. For
                                    // example, [A, B, A] becomes [A, B].
                                    Set<String> newAuthorsSet = new LinkedHashSet<>(newBook.authors);
                                    newBook.authors.clear();
                                    newBook.authors.addAll(newAuthorsSet);
                                }
                                crbInDatas1.add(newBook);
                            }
                        }
                        return crbInDatas1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(crbInDatas -> {
                            updateBookList(crbInDatas);
                            insertIntoLocalDB(data);
                        }, throwable -> {
                            isRefreshing = false;
                            binding.refresh.setRefreshing(false);
                            if (newBookSetting != null) {
                                EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                            }
                            ApiErrorHandler.handle(throwable);
                        }
                );
    }

    private void insertIntoLocalDB(NewBookResponse data) {
        List<NewBook> allList = new ArrayList<>();
        if (bookList != null) {
            allList.addAll(bookList);
        }
        if (preOrderBookList != null) {
            allList.addAll(preOrderBookList);
        }
        // Runs `cheakSettingAll` over every listed book one after another on the io thread, without
        // blocking the caller. Only after that, in `onCompleted`, is the response inserted.
        // An error in the checks ends in the empty `onError`, so no insert and no reload follow.
        Observable.from(allList).concatMap(new Func1<NewBook, Observable<NewBook>>() {
            @Override
            public Observable<NewBook> call(NewBook newBook) {
                if (newBook != null) {
                    newBookShelfRepository.cheakSettingAll(newBook, newBookSetting);
                }
                return Observable.just(newBook);
            }
        }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        subscriptions.add(
                                newBookShelfRepository.insertIntoLocalDB(
                                        newBookSetting,
                                        data
                                )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(setting -> {
                                                    // Copying the stored fetch time back means
                                                    // needsDownload now measures its 3-hour window from
                                                    // this download.
                                                    if (setting.lastGetBookDate != null) {
                                                        newBookSetting.lastGetBookDate = setting.lastGetBookDate;
                                                    }
                                                    // Reloads from the database so the screen shows the
                                                    // stored data with the filters applied.
                                                    fetchNewBooksLocalAfterDownload();
                                                }
                                                , e -> {
                                                    isRefreshing = false;
                                                    binding.refresh.setRefreshing(false);
                                                    if (newBookSetting != null) {
                                                        EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                                    }
                                                    ApiErrorHandler.handle(e, getActivity(), R.string.newbook_load_error, Toast.LENGTH_SHORT);
                                                    updateAdapter();
                                                })

                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Resets paging and empties both lists. Both adapters are notified; they are created here if
     * missing. The scroll listener is reset so that paging can trigger again.
     */
    private void clearBookList() {
        currentPage = 0;
        lastBookListSize = 0;
        bookList.clear();
        preOrderBookList.clear();
        getGridAdapter().notifyDataSetChanged();
        getListAdapter().notifyDataSetChanged();

        if (endlessScrollListener != null) {
            endlessScrollListener.reset();
        }
    }

    /**
     * Always starts from the first page: lists cleared, then up to 10000 rows from offset 0.
     */
    private void fetchNewBooksLocal() {
        if (newBookSetting != null) {
            clearBookList();
            fetchNewBooksLocal(ONCE_LOAD_BOOK_NUM, 0);
        }
    }

    private void fetchNewBooksLocalAfterDownload() {
        if (newBookSetting != null) {
            clearBookList();
            fetchNewBooksLocalAfterDownload(ONCE_LOAD_BOOK_NUM, 0);
        }
    }

    private void fetchNewBooksLocal(int limit, int offset) {
        Handler handler = new Handler();
        // Posted so that the caller finishes first (for example makeRefreshView in refresh). The
        // filter conditions are read when the post runs, not when it was scheduled.
        handler.post(() -> {
            BookFilterLogic.ConditionHolder conditionHolder = getNewBookShelfConditionHolder(spHelper);
            subscriptions.add(newBookShelfRepository.getBookList(newBookSetting
                    , conditionHolder.genre, conditionHolder.newBookAuthorList, conditionHolder.withNoNameAuthor
                    , conditionHolder.keyword
                    , conditionHolder.getSortColumnForNewBook()
                    , conditionHolder.sortOrder != null ?
                            conditionHolder.sortOrder : SortOrder.DESC, limit, offset)
                    .map(new Func1<List<NewBook>, List<NewBook>>() {
                        @Override
                        public List<NewBook> call(List<NewBook> crbInDatas) {
                            List<NewBook> crbInDatas1 = new ArrayList<>();
                            for (NewBook newBook : crbInDatas) {
                                Book book = bookRepository.fetchByBookId(newBook.bookId).toBlocking().value();
                                if (book == null) {
                                    if (newBook.authors != null && newBook.authors.size() > 1) {
                                        Set<String> newAuthorsSet = new LinkedHashSet<>(newBook.authors);
                                        newBook.authors.clear();
                                        newBook.authors.addAll(newAuthorsSet);
                                    }
                                    crbInDatas1.add(newBook);
                                }
                            }
                            return crbInDatas1;
                        }
                    })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(list -> {
                        // Counts are emptied and row 0 is redrawn before recounting, then row 0 is
                        // redrawn again once the new counts are in.
                        bookAndAuthorCount.clear();
                        preOrderBookAndAuthorCount.clear();
                        getListAdapter().notifyItemChanged(0);

                        List<Integer> normalBookAndAuthorCountList = new ArrayList<>();
                        List<Integer> preOrderBookAndAuthorCountList = new ArrayList<>();
                        Set<String> normalAuthorNames = new HashSet<>();
                        Set<String> preOrderAuthorNames = new HashSet<>();
                        int bookCount = 0;
                        int preOrderCount = 0;
                        // Counts books and distinct authors per tab. Raw author names are used
                        // when "needFormatAuthorName" is set or the book has no normalized names;
                        // otherwise normalized names are used. For example, normal books with
                        // authors [A, B] and [B] give bookCount 2 and 2 authors.
                        for (NewBook item : list) {
                            if (item.isPreOrder != null && item.isPreOrder) {
                                preOrderCount++;
                            } else {
                                bookCount++;
                            }
                            if (spHelper.getBoolean("needFormatAuthorName") || item.normalizeAuthors.size() <= 0) {
                                for (String authorName : item.authors) {
                                    if (item.isPreOrder != null && item.isPreOrder) {
                                        preOrderAuthorNames.add(authorName);
                                    } else {
                                        normalAuthorNames.add(authorName);
                                    }
                                }
                            } else {
                                for (String normalizeAuthorName : item.normalizeAuthors) {
                                    if (item.isPreOrder != null && item.isPreOrder) {
                                        preOrderAuthorNames.add(normalizeAuthorName);
                                    } else {
                                        normalAuthorNames.add(normalizeAuthorName);
                                    }
                                }
                            }
                        }
                        normalBookAndAuthorCountList.add(bookCount);
                        normalBookAndAuthorCountList.add(normalAuthorNames.size());
                        preOrderBookAndAuthorCountList.add(preOrderCount);
                        preOrderBookAndAuthorCountList.add(preOrderAuthorNames.size());
                        bookAndAuthorCount.addAll(normalBookAndAuthorCountList);
                        preOrderBookAndAuthorCount.addAll(preOrderBookAndAuthorCountList);
                        getListAdapter().notifyItemChanged(0);
                        // On the first page only the normal list is emptied again here;
                        // preOrderBookList relies on the earlier clearBookList.
                        if (currentPage == 0) {
                            bookList.clear();
                            getListAdapter().notifyDataSetChanged();
                        }
                        updateBookList(list);
                        updateAdapter();
                        // An empty result leaves the recycler as updateAdapter set it, with the
                        // empty layout showing.
                        if (list.size() > 0) {
                            needToLoadData = false;
                            notifyBookListChenged();
                        } else {
                            needToLoadData = true;
                        }
                        // Every successful load ends the spinner, releases the pull guard, and
                        // reports completion for this shelf id.
                        isRefreshing = false;
                        binding.refresh.setRefreshing(false);
                        if (newBookSetting != null) {
                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                        }
                    }, throwable -> {
                        isRefreshing = false;
                        binding.refresh.setRefreshing(false);
                        if (newBookSetting != null) {
                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                        }
                        ApiErrorHandler.handle(throwable);
                    }));
        });


    }

    /**
     * Loads the books from the local database after the server data has been stored.
     */
    private void fetchNewBooksLocalAfterDownload(int limit, int offset) {
        // Runs the same query, dedupe and counting steps as fetchNewBooksLocal(int, int). It is
        // reached only from insertIntoLocalDB, once the downloaded data has been stored.
        Log.e("TAG", "starttime");
        Handler handler = new Handler();
        handler.post(() -> {
            BookFilterLogic.ConditionHolder conditionHolder = getNewBookShelfConditionHolder(spHelper);
            Log.e("TAG", "endtime");
            subscriptions.add(newBookShelfRepository.getBookList(newBookSetting
                    , conditionHolder.genre, conditionHolder.newBookAuthorList, conditionHolder.withNoNameAuthor
                    , conditionHolder.keyword
                    , conditionHolder.getSortColumnForNewBook()
                    , conditionHolder.sortOrder != null ?
                            conditionHolder.sortOrder : SortOrder.DESC, limit, offset)
                    .map(new Func1<List<NewBook>, List<NewBook>>() {
                        @Override
                        public List<NewBook> call(List<NewBook> crbInDatas) {
                            List<NewBook> crbInDatas1 = new ArrayList<>();
                            for (NewBook newBook : crbInDatas) {
                                Book book = bookRepository.fetchByBookId(newBook.bookId).toBlocking().value();
                                if (book == null) {
                                    if (newBook.authors != null && newBook.authors.size() > 1) {
                                        Set<String> newAuthorsSet = new LinkedHashSet<>(newBook.authors);
                                        newBook.authors.clear();
                                        newBook.authors.addAll(newAuthorsSet);
                                    }
                                    crbInDatas1.add(newBook);
                                }
                            }
                            return crbInDatas1;
                        }
                    })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(list -> {
                        bookAndAuthorCount.clear();
                        preOrderBookAndAuthorCount.clear();
                        getListAdapter().notifyItemChanged(0);

                        List<Integer> normalBookAndAuthorCountList = new ArrayList<>();
                        List<Integer> preOrderBookAndAuthorCountList = new ArrayList<>();
                        Set<String> normalAuthorNames = new HashSet<>();
                        Set<String> preOrderAuthorNames = new HashSet<>();
                        int bookCount = 0;
                        int preOrderCount = 0;
                        for (NewBook item : list) {
                            if (item.isPreOrder != null && item.isPreOrder) {
                                preOrderCount++;
                            } else {
                                bookCount++;
                            }
                            if (spHelper.getBoolean("needFormatAuthorName") || item.normalizeAuthors.size() <= 0) {
                                for (String authorName : item.authors) {
                                    if (item.isPreOrder != null && item.isPreOrder) {
                                        preOrderAuthorNames.add(authorName);
                                    } else {
                                        normalAuthorNames.add(authorName);
                                    }
                                }
                            } else {
                                for (String normalizeAuthorName : item.normalizeAuthors) {
                                    if (item.isPreOrder != null && item.isPreOrder) {
                                        preOrderAuthorNames.add(normalizeAuthorName);
                                    } else {
                                        normalAuthorNames.add(normalizeAuthorName);
                                    }
                                }
                            }
                        }
                        normalBookAndAuthorCountList.add(bookCount);
                        normalBookAndAuthorCountList.add(normalAuthorNames.size());
                        preOrderBookAndAuthorCountList.add(preOrderCount);
                        preOrderBookAndAuthorCountList.add(preOrderAuthorNames.size());
                        bookAndAuthorCount.addAll(normalBookAndAuthorCountList);
                        preOrderBookAndAuthorCount.addAll(preOrderBookAndAuthorCountList);
                        getListAdapter().notifyItemChanged(0);
                        if (currentPage == 0) {
                            bookList.clear();
                            getListAdapter().notifyDataSetChanged();
                        }
                        updateBookList(list);
                        updateAdapter();
                        if (list.size() > 0) {
                            needToLoadData = false;
                            notifyBookListChenged();
                        } else {
                            needToLoadData = true;
                        }
                        isRefreshing = false;
                        binding.refresh.setRefreshing(false);
                        if (newBookSetting != null) {
                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                        }
                    }, throwable -> {
                        isRefreshing = false;
                        binding.refresh.setRefreshing(false);
                        if (newBookSetting != null) {
                            EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                        }
                        ApiErrorHandler.handle(throwable);
                    }));
        });
    }

    /**
     * Prepares the shelf for loading. A hidden page only marks the check as pending. Default
     * shelves and shelves with precisionFlag refresh directly. Other shelves first build a
     * server-key request from their stored conditions, post it, save the returned key, and refresh
     * when that chain completes.
     */
    private void oldDataCheck() {
        if (!thisFragmentIsVisiable) {
            needFindBooks = true;
            return;
        }
        needFindBooks = false;
        if (newBookSetting != null) {
            // Set before any load starts, so a pull-to-refresh cannot start another load in the
            // meantime.
            isRefreshing = true;
            if ((newBookSetting.isDefault != null && newBookSetting.isDefault) || (newBookSetting.precisionFlag != null && newBookSetting.precisionFlag)) {
                refresh();
            } else {
                //創建ServerKey
                Observable.just(0)
                        .map(index -> {
                            List<String> booksAuthorARFId = new ArrayList<>();
                            // Blocks on the io scheduler to read this setting's stored conditions.
                            List<BookShelfCondition> bookShelfConditions = bookshelfConditionRepository.getNewBookSettingConditionList(newBookSetting).asSingle().toBlocking().value();
                            NewBookShelfServerKeyCreate newBookShelfServerKeyCreate = new NewBookShelfServerKeyCreate();
                            for (BookShelfCondition bookShelfCondition : bookShelfConditions) {
                                if (bookShelfCondition.type != null) {
                                    switch (bookShelfCondition.type) {
                                        case 0:// TYPE_CONDITION_BIG_GENRE_ID:
                                            newBookShelfServerKeyCreate.booksGenreId = bookShelfCondition.value;
                                            break;

                                        case 2://TYPE_CONDITION_AUTHOR:
                                            // Author conditions are collected into one list and
                                            // assigned after the loop. Other types overwrite a
                                            // single field, so a later condition of the same type
                                            // wins.
                                            booksAuthorARFId.add(bookShelfCondition.value);
                                            break;

                                        case 11: //TYPE_CONDITION_NG_KEYWORD:
                                            newBookShelfServerKeyCreate.ngKeyword = bookShelfCondition.value;
                                            break;
                                        case 12: //TYPE_CONDITION_MIDDLE_GENRE_ID:
                                            newBookShelfServerKeyCreate.booksGenreId2 = bookShelfCondition.value;
                                            break;

                                        case 13: //TYPE_CONDITION_SMALL_GENRE_ID:
                                            newBookShelfServerKeyCreate.booksGenreId3 = bookShelfCondition.value;
                                            break;
                                        case 4: //テクストエリアの取值
                                            newBookShelfServerKeyCreate.keyword = bookShelfCondition.value;
                                        default:
                                            break;
                                    }
                                }
                            }
                            newBookShelfServerKeyCreate.author = booksAuthorARFId;
                            return newBookShelfServerKeyCreate;
                        })
                        //取回初期ServerKey
                        .subscribeOn(Schedulers.io())
                        .flatMap(newBookShelfServerKeyCreate -> newBookShelfRepository.postShelf(newBookShelfServerKeyCreate))
                        .subscribeOn(Schedulers.io())
                        .flatMap(postShelfResponse -> {
                            //取回ServerKey
                            String serverKey = postShelfResponse.key;
                            // The key is saved to the database and to the in-memory setting.
                            // precisionFlag true makes later checks skip this step and refresh
                            // directly.
                            newBookSettingRepository.updateServerKeyAndPrecisionFlag(newBookSetting.id, serverKey);
                            newBookSetting.serverKey = serverKey;
                            newBookSetting.precisionFlag = true;
                            return newBookShelfRepository.postNewShelvesBackup();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonEntity -> {
                                }
                                , e -> {
                                    isRefreshing = false;
                                    binding.refresh.setRefreshing(false);
                                    if (newBookSetting != null) {
                                        EventBus.getDefault().post(new NewBookshelfDoneEvent(newBookSetting.id));
                                    }
                                }, () -> {
                                    // Runs only after the backup request completes, so refresh
                                    // sees the new server key.
                                    refresh();
                                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxVisible(CbIsVisibleEvent event) {
        // Marks checkboxes as visible for adapters built later, and flips the state on the two
        // existing adapters, which onCreate created.
        cbIsVisible = true;
        listAdapter.toggleCbVisible();
        gridAdapter.toggleCbVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxVisible(UpdateCurrentPage page) {
        // A page update reloads through refresh, the same as other data changes.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(NewbookRefreshAdapterEvent event) {
        // Hides the checkboxes and unchecks the normal books, then reloads locally after 50 ms.
        // The reload runs before makeRefreshView only in call order; the query itself is posted
        // later.
        listAdapter.setCbIsVisible(false);
        gridAdapter.setCbIsVisible(false);
        for (NewBook book : bookList) {
            book.setChecked(false);
        }

        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                fetchNewBooksLocal();
                makeRefreshView();

            }
        }, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopPullToRefresh(StopRefreshEvent event) {
        // Disables pull-to-refresh while another screen requests it; RefreshEvent enables it
        // again.
        binding.refresh.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startPullToRefresh(RefreshEvent event) {
        binding.refresh.setEnabled(true);
    }

    private void deleteAllNewBooks(NewBookSetting newBookSetting) {
    }

    /**
     * Requests the next page when the last visible row reaches the end of the data. The loading
     * flag blocks further requests until the item count grows.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        // The total number of items in the dataset after the last load
        private int previousTotal = 0;
        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;

        int totalItemCount;
        int visibleItemCount;
        int firstVisibleItem;

        void reset() {
            previousTotal = 0;
            // loading starts true, so paging stays off until the first reset or until the item
            // count grows.
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            visibleItemCount = recyclerView.getChildCount();
            if (layoutManager instanceof FullyGridLayoutManager) {
                FullyGridLayoutManager gridLayoutManager = (FullyGridLayoutManager) layoutManager;
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof FixLinearLayoutManager) {
                FixLinearLayoutManager linearLayoutManager = (FixLinearLayoutManager) layoutManager;
                // In list mode one row is left out of the total, so reaching the end is judged
                // against the book rows only.
                totalItemCount = layoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
            // For example, in list mode: after a load the total is 20, which is more than 0, so
            // loading clears and previousTotal becomes 20. At first visible 12 with 8 visible, 12
            // + 8 ≥ 20, so page 1 is requested.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            } else if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                currentPage++;
                loading = true;
                onLoadMore(currentPage);
            }
        }

        /**
         * Loads more only if the current list is at least one full page. A shorter list means the
         * last query returned fewer than 10000 rows. Page 1 reads from offset 10000.
         */
        private void onLoadMore(int page) {
            Timber.e("onLoadMore: ");
            Timber.e("bookListSize = " + bookList.size());
            Timber.e("ONCE_LOAD_BOOK_NUM = " + 10000);
            if (bookList.size() < ONCE_LOAD_BOOK_NUM) {
                return;
            }
            fetchNewBooksLocal(ONCE_LOAD_BOOK_NUM, page * ONCE_LOAD_BOOK_NUM);
        }

    }

}
