/*
 * Runs the user's own bookshelf screen. It shows a tab strip and view pager with one page per
 * top-level shelf, a sort bar, a read-status spinner in the toolbar, a list of active filter
 * chips, and a batch-edit toolbar that deletes, edits or saves cover images of the selected books.
 * Shelves are loaded from the shelf repository in onResume and on sync events, compared by
 * serverId with the last loaded list, and the pager is rebuilt only when they differ. Filter and
 * sort state lives in a condition holder persisted through spHelper under a key built from
 * clickLevel. Most changes save that holder and then post UpdateSelectBookShelfEvent, which
 * onUpdateSelectBookShelfEvent turns into an UpdateBookShelfEvent for the current page. EventBus
 * registration is tied to onCreateView and onDestroyView, so the subscriber methods run only while
 * the view exists.
 */
package jp.co.valvilio.readee.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.RefreshPitariEvent;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FilterType;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.databinding.FragmentMyBookShelfBinding;
import jp.co.valvilio.readee.event.BookShelfChangeLayoutEvent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.MyBookEvent;
import jp.co.valvilio.readee.event.ShowDialogEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.BookshelfDoneEvent;
import jp.co.valvilio.readee.events.CbIsVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolGoneEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshBookshefEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.events.ReturnEditEvent;
import jp.co.valvilio.readee.events.ShowRefreshEvent;
import jp.co.valvilio.readee.events.StopRefreshEvent;
import jp.co.valvilio.readee.events.UpdateBookShelfEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.BookShelfPagerItem;
import jp.co.valvilio.readee.model.BookShelfShowMode;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.model.sortspinner.BookshelfSortSpinnerItem;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.BookReadStatus;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.adapter.HomeFilterItemRecycleViewAdapter;
import jp.co.valvilio.readee.view.setting.bookfilter.adapter.MyDividerItemDecorationForFilter;
import jp.co.valvilio.readee.widget.AlertDialogFragment;
import jp.co.valvilio.readee.widget.MyBookShelfPagerAdapter;
import jp.co.valvilio.readee.widget.MyBookShelfSpinnerAdapter;
import jp.co.valvilio.readee.widget.MyViewPager;
import jp.co.valvilio.readee.widget.SortSpinnerAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Implements View.OnClickListener so one onClick switch serves the sort-bar button, the custom
 * order link and the four batch-edit icons; the StackedPageListener hook onTop only logs.
 */
public class MyBookShelfFragment extends BaseFragment implements StackedPageListener, View.OnClickListener {

    /**
     * Argument key written by newInstance and read back into shouldRefresh in onCreate.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";
    private FragmentMyBookShelfBinding binding;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookShelvesRepository repository;

    @Inject
    BookRepository bookRepository;

    @Inject
    SpHelper spHelper;

    @Inject
    ActivityNavigator navigater;
    /**
     * Set in initViews as a CustomtabTabLayoutHelper and released in onDestroyView, so initViews
     * has to have run before the view is torn down.
     */
    private MyPageTabLayoutHelper tabLayoutHelper;

    /**
     * Backing list shared with MyBookShelfPagerAdapter and rebuilt by updatePager in shelf sort
     * order. Its indexes match pager and tab indexes, which Share, keepMenu, the filter menus and
     * the result handlers rely on when they read pagerItems.get(binding.pager.getCurrentItem()).
     */
    private final List<BookShelfPagerItem> pagerItems = new ArrayList<>();
    private MyBookShelfPagerAdapter adapter;
    private int targetPosition;
    private boolean shouldRefresh;

    private Spinner mSpinner;
    private Menu mMenu;
    /**
     * Last shelf list handed to the pager; updateViews compares each new load with it position by
     * position on serverId to decide whether to rebuild.
     */
    private List<BookShelf> bookShelfList;
    /**
     * Drops the first read-status callback after the spinner is set up, so that setup does not
     * overwrite the saved read-status filter.
     */
    private boolean skipFirstReadStatusEvent;

    /**
     * True while batch edit mode is on. refreshToolbar sets it, and it is cleared by the back
     * icon, deleteFlag, the end of a download and ReturnEditEvent. The tab touch listeners return
     * it, so while it is true tab touches are consumed, and chip taps and removals return early.
     */
    private boolean cbIsVisible = false;
    private boolean deleteFlag = false;
    /**
     * Books selected in batch edit, replaced as a whole by each MyBookEvent; its size gates edit,
     * delete and download to between 1 and 999 books.
     */
    private ArrayList<Book> cbBookList = new ArrayList<>();
    /**
     * Set to "error" when a deleteBook call throws inside delete(), which then shows a split
     * success and failure count instead of the plain success message.
     */
    private String errorTag = "";
    /**
     * Ids of shelves whose pages reported BookshelfDoneEvent; onPageSelected keeps the loading bar
     * pg visible for shelves that are not in this list yet.
     */
    private List<Long> bookshelfsAdd = new ArrayList<>();
    /**
     * String form of the target shelf id as handed over by MainActivity or by a filter result;
     * bookshelfId holds the parsed number.
     */
    private String bookShelfId;
    private Book book;
    /**
     * Marks a filter change made on this screen; setAdapterForFilter consumes it by posting the
     * two-argument UpdateSelectBookShelfEvent and resetting it to false.
     */
    private boolean isSetFilter = false;
    /**
     * Lets the first onResume load shelves once, without the background wait that later resumes
     * add before a second reload.
     */
    private boolean isFirst = true;
    /**
     * Shelf whose tab should be selected after the next pager rebuild. updatePager selects it
     * after a 1500 ms delay and then resets it to 0, so each target is jumped to once; 0 means no
     * target.
     */
    private long bookshelfId;
    /**
     * Shelf level read from the activity intent in onViewCreated, default 1. It picks which
     * persisted condition holder is used: for example level 2 reads the holder for "2" and saves
     * it under KEY_BookFilterLogic2_BOOK_2.
     */
    private int clickLevel;

    long startTime = 0;
    boolean isMoveAndDown = false;
    /**
     * Counters for the batch delete summary; successCount is the selection size minus errorCount,
     * so 10 selected books with 2 failures report 8 and 2.
     */
    private int errorCount;
    private int successCount;
    private static Dialog dialog;
    /**
     * Three parallel lists filled by appendStringForShow: chip text, the chip's and/or label, and
     * the FilterType that tells removeItem which condition to clear. Index i in each list refers
     * to the same chip, so removals have to keep the three lists aligned.
     */
    ArrayList<String> dataset = new ArrayList<>();
    ArrayList<String> andOrList = new ArrayList<>();
    ArrayList<FilterType> filterTypes = new ArrayList<>();
    private HomeFilterItemRecycleViewAdapter homeFilterRecycleViewadapter;
    /**
     * State for setConditionString: 0 before its first run, then 1 if the last run found an active
     * condition and 2 if it found none.
     */
    int currentFilterConditionNotChanged = 0;

    /**
     * A single static OkHttpClient shared by every instance, so cover downloads reuse one
     * connection pool; its calls are made synchronously from the io scheduler in the save methods.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Registered in onCreate only below API 33. When it is null, downloadFlag saves straight away
     * instead of asking for permission.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;

    /**
     * Returns the live list rather than a copy, so callers see, and can change, this fragment's
     * record of finished shelves.
     */
    public List<Long> getBookshelfsAdd() {
        return bookshelfsAdd;
    }

    /**
     * Same as newInstance(false).
     */
    public static MyBookShelfFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Passes the flag through the arguments Bundle, so it survives the framework re-creating the
     * fragment, which a constructor argument would not.
     */
    public static MyBookShelfFragment newInstance(boolean shouldRefresh) {
        MyBookShelfFragment fragment = new MyBookShelfFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOULD_REFRESH, shouldRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the refresh flag from the arguments; a fragment created without arguments keeps
     * shouldRefresh false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }
        // The permission launcher is registered here because activity-result launchers have to be
        // registered while the fragment is being created; registering after it has started fails.
        permissionCheckAndRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before anything else touches the injected fields; repository, spHelper
        // and the rest are used from onViewCreated and onResume onward.
        getComponent().inject(this);
        binding = FragmentMyBookShelfBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Casts the host to MainActivity, so this fragment can only be attached there. A null id
     * leaves bookshelfId unchanged (0 on a new instance); a non-numeric string makes
     * Long.parseLong throw NumberFormatException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bookShelfId = ((MainActivity) activity).getBookShelfId();
        if (bookShelfId != null) {
            bookshelfId = Long.parseLong(bookShelfId);
        }
    }

    /**
     * Called from every onResume. It turns batch edit off, calls setCanPagerScorll(false) when the
     * batch toolbar is hidden, enables the options menu and wires the sort-bar button and the
     * custom order link to onClick.
     */
    public void initView() {
        cbIsVisible = false;
        if (binding.rlRefreshToolbar.getVisibility() == View.GONE) {
            binding.rlRefreshToolbar.setVisibility(View.GONE);
            binding.pager.setCanPagerScorll(false);
        }
        // Without this flag the framework does not call onPrepareOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        binding.buttonSortClear.setOnClickListener(this);
        binding.textMyOrderSetting.setOnClickListener(this);
    }

    /**
     * Builds the sort choices as pairs per column, each pair holding both SortOrder values, after
     * a first entry for custom order (MySort, DESC). Picking an entry writes its column and order
     * into the holder for the current clickLevel and posts a reload of the current page.
     */
    private void initSpinner() {
        BookshelfSortSpinnerItem[] items = {
                new BookshelfSortSpinnerItem(getString(R.string.my_sort), "", SortColumn.MySort, SortOrder.DESC),

                new BookshelfSortSpinnerItem(getString(R.string.title), getString(R.string.sort_rating_asc2), SortColumn.TitleKana, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.title), getString(R.string.sort_rating_desc2), SortColumn.TitleKana, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.author_name), getString(R.string.sort_rating_asc2), SortColumn.AuthorsNameKana, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.author_name), getString(R.string.sort_rating_desc2), SortColumn.AuthorsNameKana, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.update_date), getString(R.string.sort_asc2), SortColumn.UpdateDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.update_date), getString(R.string.sort_desc2), SortColumn.UpdateDate, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.finish_read_date), getString(R.string.sort_asc2), SortColumn.FinishReadDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.finish_read_date), getString(R.string.sort_desc2), SortColumn.FinishReadDate, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_asc2), SortColumn.ReleaseDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_desc2), SortColumn.ReleaseDate, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.my_rating), getString(R.string.sort_myrating_desc2), SortColumn.Rating, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.my_rating), getString(R.string.sort_myrating_asc2), SortColumn.Rating, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.register_date), getString(R.string.sort_asc2), SortColumn.RegisterDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.register_date), getString(R.string.sort_desc2), SortColumn.RegisterDate, SortOrder.ASC),

                new BookshelfSortSpinnerItem(getString(R.string.my_purchase), getString(R.string.sort_asc2), SortColumn.PurchaseDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.my_purchase), getString(R.string.sort_desc2), SortColumn.PurchaseDate, SortOrder.ASC),
        };
        SortSpinnerAdapter adapterSort = new SortSpinnerAdapter(getContext(), items);
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                BookshelfSortSpinnerItem item = (BookshelfSortSpinnerItem) spinner.getSelectedItem();
                adapterSort.selectedItemIndex = position;
                BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                // The holder is saved under the key for its level; for clickLevel 1 that is
                // KEY_BookFilterLogic2_BOOK_1, the same level string the holder was read with.
                conditionHolder.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                conditionHolder.setSortColumn(item.sortColumn);
                conditionHolder.sortOrder = item.sortOrder;
                conditionHolder.save(spHelper);
                // No reload is posted once MainActivity is finishing; the cast assumes
                // MainActivity is the host.
                if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spinnerSort.setAdapter(adapterSort);
        // Tints the spinner background grey500, using SRC_ATOP so only the drawable's
        // non-transparent pixels are coloured.
        binding.spinnerSort.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey500), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Adds a page listener that warns when the selected shelf no longer exists, publishes the
     * current shelf to MainActivity, and shows or hides the loading bar for the new page.
     */
    private void initPager() {
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 選択された棚がすでに削除されている場合はトーストで知らせる
             */
            @Override
            public void onPageSelected(final int position) {
                // A count of 0 from selectBookShelfExist for the page's shelf id means the shelf
                // row is gone; the page is still selected and the rest of the handler still runs.
                if (adapter != null && adapter.getItemList().get(position) != null
                        && adapter.getItemList().get(position).bookShelf != null
                        && repository.selectBookShelfExist(adapter.getItemList().get(position).bookShelf.id) == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.bookShelf_has_deleted),
                                Toast.LENGTH_LONG).show();
                    }
                }

                // MainActivity.currentSelectShelf is updated on each page change, so other screens
                // can read which shelf is showing.
                targetPosition = position;
                if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
                    ((MainActivity) getActivity()).currentSelectShelf = adapter.getCurrentItem().bookShelf;
                }
                // pg stays visible for a shelf until a BookshelfDoneEvent has added its id to
                // bookshelfsAdd; a page without a shelf (the placeholder page) leaves pg as it
                // was.
                if (adapter.getItemList().get(position) != null && adapter.getItemList().get(position).bookShelf != null) {
                    if (!bookshelfsAdd.contains(adapter.getItemList().get(position).bookShelf.id)) {
                        binding.pg.setVisibility(View.VISIBLE);
                    } else {
                        binding.pg.setVisibility(View.GONE);
                    }
                }

                Log.e("TestDialog", "showDialog:");
                if (getActivity() != null && !((MainActivity) getActivity()).isFinishing() && binding.pager != null
                        && adapter != null && adapter.getCurrentVisiableItem(binding.pager.getCurrentItem()) != null) {
                    BookShelf bookShelf = adapter.getCurrentVisiableItem(binding.pager.getCurrentItem()).bookShelf;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills in MySort descending and saves it when the saved holder for this level lacks a column
     * or an order, so updateSortSpinner has a pair to match on first use.
     */
    private void initSort() {
        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        conditionHolder.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
        if (conditionHolder.getSortColumn() == null || conditionHolder.sortOrder == null) {
            conditionHolder.setSortColumn(SortColumn.MySort);
            conditionHolder.sortOrder = (SortOrder.DESC);
            conditionHolder.save(spHelper);
        }
    }

    /**
     * Rebuilds the toolbar menu on every invalidateOptionsMenu. It inflates the menu, sets up the
     * read-status spinner and restores its position from the saved filter, then picks the layout
     * and series icons from preferences.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cleared first so that repeated prepares do not pile up items from earlier inflations.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.my_book_shelf_menu, menu);
        mMenu = menu;
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.toolbar_spinner));
        spinner.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey500), PorterDuff.Mode.SRC_ATOP);
        mSpinner = spinner;

        // Set just before the listener is attached, so the first callback after setup is treated
        // as setup rather than as a user choice that would rewrite the stored read-status filter.
        skipFirstReadStatusEvent = true;
        List<ReadStatus> mapList = new ArrayList<>();
        for (ReadStatus status : ReadStatus.values()) {
            mapList.add(status);
        }
        MyBookShelfSpinnerAdapter adapter = new MyBookShelfSpinnerAdapter(getContext(), mapList);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (skipFirstReadStatusEvent) {
                    skipFirstReadStatusEvent = false;
                    return;
                }
                Timber.e("onItemSelected" + position);
                // The legacy holder takes the status by index into BookReadStatus.Status, so that
                // enum must have a value at every spinner position built from ReadStatus, in the
                // same order.
                BookFilterLogic.ConditionHolder filterCondition = BookFilterLogic.getBookShelfConditionHolder1(spHelper);
                filterCondition.readStatus = BookReadStatus.Status.values()[position];

                filterCondition.save(spHelper);
                BookFilterLogic2.ConditionHolder2 conditionHolder2 =
                        BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                conditionHolder2.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                conditionHolder2.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                // Maps spinner position to the read-status bean: 0 clears the filter, 1 to 4 store
                // key and value equal to the position (position 3 stores key 3 with value "3"),
                // and 5 stores key 0 with a fixed value.
                if (5 == position) {
                    conditionHolder2.readStatusFilterConditionalBean.addSelectedReadStatus(0, "999999999", ItemCondition.INCLUDE);
                } else if (0 != position) {
                    conditionHolder2.readStatusFilterConditionalBean.addSelectedReadStatus(position, position + "", ItemCondition.INCLUDE);
                } else {
                    conditionHolder2.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                }
                conditionHolder2.save(spHelper);
                // Flagging the change makes setAdapterForFilter, reached through
                // setConditionString, post the two-argument reload.
                isSetFilter = true;

                setConditionString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the spinner from the saved holder. More than one selected status, a single
        // NOT_INCLUDE status, or no status shows position 0. A single INCLUDE status maps back by
        // the reverse of the table in the listener: key 0 gives 5, keys 1 to 4 give the same
        // position, and key 5 gives 0.
        spinner.setSelection(0, true);
        BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        if (myBeforeBookShelfConditionHolder != null && 1 < myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList().size()) {
            spinner.setSelection(0, false);
        } else if (1 == myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList().size()) {
            for (Integer key : myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList().keySet()) {
                if (ItemCondition.NOT_INCLUDE.getName().equals(myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    spinner.setSelection(0, false);
                    break;
                }
                switch (key) {
                    case 0:
                        spinner.setSelection(5, false);
                        break;
                    case 1:
                        spinner.setSelection(1, false);
                        break;
                    case 2:
                        spinner.setSelection(2, false);
                        break;
                    case 3:
                        spinner.setSelection(3, false);
                        break;
                    case 4:
                        spinner.setSelection(4, false);
                        break;
                    case 5:
                        spinner.setSelection(0, false);
                        break;
                }
            }
        } else if (myBeforeBookShelfConditionHolder == null) {
            spinner.setSelection(0, false);
        } else {
            spinner.setSelection(0, false);
        }

        // Uses the same preference key and GRID default as onChangePageLayout, and gives each mode
        // the icon that onChangePageLayout sets when switching into it, so both stay in step.
        String bookShelfShowMode = spHelper.getString("bookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(bookShelfShowMode)) {
            // Enum.valueOf throws IllegalArgumentException if the stored text is not a
            // BookShelfShowMode name.
            showMode = BookShelfShowMode.valueOf(bookShelfShowMode);
        }
        if (showMode.isLIST()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_module_black_24dp);
        } else if (showMode.isGrid()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_four);
        } else if (showMode.isGRID4ROW()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_list_black_24dp);
        }
        if (spHelper.getBoolean("seriesDisplay")) {
            menu.findItem(R.id.overflow_series).setIcon(R.drawable.ic_series_on);
        } else {
            menu.findItem(R.id.overflow_series).setIcon(R.drawable.ic_series_off);
        }
    }

    /**
     * Nothing is added here; the items are created in onPrepareOptionsMenu, which runs before each
     * display of the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Dispatches the overflow actions. Filter, graph and share first call keepMenu to set how the
     * item behaves for the current page, and batch edit is refused while syncDoing equals the
     * DOING state.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.overflow_search_in_bookshelf:
                onSearchInBookshelfMenu();
                break;
            case R.id.overflow_author:
                onAuthorFilterMenu();
                break;
            case R.id.overflow_filter:
                keepMenu(item);
                onFilterMenu();
                break;
            case R.id.overflow_sort:
                onSortMenu();
                break;
            case R.id.overflow_graph:
                keepMenu(item);
                onGraphMenu();
                break;
            case R.id.overflow_share:
                keepMenu(item);
                Share();
                break;
            case R.id.overflow_myshelf_edit:
                if (spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()) {
                    Toast.makeText(getActivity(), R.string.bookshelf_book_syncing, Toast.LENGTH_SHORT).show();
                    break;
                }
                refreshToolbar();
                break;
            case R.id.overflow_change_layout:
                onChangePageLayout(item);
                break;
            case R.id.overflow_myshelf_add:
                onShowNewShelfAdd();
                break;
            case R.id.overflow_series:
                onSeriesDisplayMenu(item);
                break;
        }

        // Handing the item to super still lets the host or other fragments see it after the action
        // here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * シェア機能
     */
    private void Share() {
        // Shares the current page's shelf only if the global public setting allows it and the
        // shelf's share flag is not 0; otherwise a dialog explains why, with a shortcut to the
        // public settings. A page without a shelf, or a shelf without serverId, does nothing.
        BookShelf shareShelf = pagerItems.get(binding.pager.getCurrentItem()).bookShelf;
        if (shareShelf == null) {
            return;
        }
        SpHelper helper = spHelper;
        String nickName = helper.getString("readeeUserId");
        // An empty all_no_public value is treated like "1", so the global-private dialog also
        // shows when the setting has never been saved.
        if (helper.getString("all_no_public").isEmpty() || "1".equals(helper.getString("all_no_public"))) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("現在、全体の公開設定は「完全非公開」になっています。本棚をシェアするためには必要な公開設定を行ってください。")
                    .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("設定する", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PublicSettingActivity.start(getActivity());
                            dialog.dismiss();
                        }
                    })
                    .show().setCancelable(false);
        } else {
            String serverId = shareShelf.serverId;
            if (serverId != null) {
                String shelves = "";
                if (bookRepository.findBookShlefShareFlag(shareShelf.serverId) == 0) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("この棚は非公開設定のためシェアはできません。")
                            .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show().setCancelable(false);
                } else {
                    // 上位の棚の serverId を "/" でつないだパスを作る
                    if (shareShelf.shelfLevel == 1) {
                        shelves = shareShelf.serverId;
                    } else if (shareShelf.shelfLevel == 2) {
                        shelves = bookRepository.findShareParentId(shareShelf.serverId) + "/"
                                + shareShelf.serverId;
                    } else if (shareShelf.shelfLevel == 3) {
                        // Level 3 example: for shelf C whose parent is B and grandparent A,
                        // serverId02 is B, the lookup on B returns A, and shelves becomes "A/B/C".
                        // Each level adds one more findShareParentId hop, appending "" turns each
                        // result into the String used for the next lookup, and a level outside 1
                        // to 5 leaves shelves empty.
                        String serverId02 = bookRepository.findShareParentId(shareShelf.serverId) + "";
                        shelves = bookRepository.findShareParentId(serverId02) + "/"
                                + serverId02
                                + "/"
                                + shareShelf.serverId;
                    } else if (shareShelf.shelfLevel == 4) {
                        String serverId03 = bookRepository.findShareParentId(shareShelf.serverId) + "";
                        String serverId02 = bookRepository.findShareParentId(serverId03) + "";
                        shelves = bookRepository.findShareParentId(serverId02) + "/"
                                + serverId02
                                + "/"
                                + serverId03
                                + "/"
                                + shareShelf.serverId;
                    } else if (shareShelf.shelfLevel == 5) {
                        String serverId04 = bookRepository.findShareParentId(shareShelf.serverId) + "";
                        String serverId03 = bookRepository.findShareParentId(serverId04) + "";
                        String serverId02 = bookRepository.findShareParentId(serverId03) + "";
                        shelves = bookRepository.findShareParentId(serverId02) + "/"
                                + serverId02
                                + "/"
                                + serverId03
                                + "/"
                                + serverId04
                                + "/"
                                + shareShelf.serverId;
                    }

                    // The dialog gets the shelf, the readeeUserId value as nickname, the book
                    // count from findBookShelfShareBookCount and the path built above.
                    BookShareDialogBookShelfFragment BookShareDialogFragment = BookShareDialogBookShelfFragment.newInstance(shareShelf, nickName, bookRepository.findBookShelfShareBookCount(shareShelf.serverId), shelves);
                    BookShareDialogFragment.show(getActivity().getSupportFragmentManager(), BookShareDialogFragment.getTag());
                }
            }
        }

    }

    /*
     * 一括編集
     */
    private void refreshToolbar() {
        // Enters batch edit mode: clears the old selection, shows the batch toolbar with
        // disabled-looking icons, tells other components through events, and greys the tab text
        // with a transparent indicator so no tab looks selected.
        cbIsVisible = true;
        cbBookList.clear();
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);
        //編集中は、＋表示消す
        EventBus.getDefault().post(new ChangeToolGoneEvent());
        //編集中フラグ
        EventBus.getDefault().post(new CbIsVisibleEvent());
        //リフレッシュ停止
        EventBus.getDefault().post(new StopRefreshEvent());

        binding.tvTitle.setText(getString(R.string.no_select));
        binding.ivDelete.setBackground(getResources().getDrawable(R.drawable.ic_delete_un));
        binding.ivEdit.setBackground(getResources().getDrawable(R.drawable.ic_edit_un));
        binding.ivDownload.setImageResource(R.drawable.ic_download_un);

        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        // Every way out of batch mode (back, delete, download end, PagerCanScrollEvent) calls
        // setCanPagerScorll(false) again and restores the accent indicator colour.
        binding.pager.setCanPagerScorll(true);
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.black_alpha_54));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                R.color.transparent));


        //eventbusで送る
        EventBus.getDefault().post(new ShowRefreshEvent());

    }

    @Subscribe
    public void returnEdit(ReturnEditEvent event) {
        cbIsVisible = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteFlag();
                break;
            case R.id.iv_edit:
                editFlag();
                break;
            case R.id.iv_download:
                downloadFlag();
                break;
            case R.id.iv_back:
                // Leaving batch mode through back undoes refreshToolbar: hides the toolbar, asks
                // the pages to redraw and show refresh, restores the accent tab colours and turns
                // edit mode off. The end of downloadImage repeats the same steps, and delete()
                // repeats most of them.
                binding.rlRefreshToolbar.setVisibility(View.GONE);
                EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                //adapter notifyDataSetChange
                EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                //Refresh表示
                EventBus.getDefault().post(new RefreshEvent());
                binding.pager.setCanPagerScorll(false);
                binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                        R.color.accent500));
                cbIsVisible = false;
                break;
            case R.id.buttonSortClear:
                // Re-saves the holder for this level unchanged, then onSortMenu flips showSort, so
                // this button hides the sort bar when it is shown and shows it when hidden.
                BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                conditionHolder.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                conditionHolder.save(spHelper);
                onSortMenu();
                break;
            case R.id.textMyOrderSetting:
                // Custom ordering is refused during sync. Otherwise the current page's shelf opens
                // BookMySortEditActivity; the bounds check covers a pager index past the end of
                // pagerItems, and a page without a shelf returns.
                if (spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()) {
                    Toast.makeText(getActivity(), "データ同期完了した後、並び替えを実施してください。", Toast.LENGTH_SHORT).show();
                    return;
                }
                BookShelf currentShelf = null;
                int item = binding.pager.getCurrentItem();
                if (item <= pagerItems.size() - 1) {
                    currentShelf = pagerItems.get(item).bookShelf;
                }
                if(currentShelf == null){
                    return;
                }

                BookMySortEditActivity.start(this, currentShelf);

                break;
        }
    }

    /**
     * Accepts 1 to 999 selected books: 1000 shows the limit toast and 0 the empty-selection toast.
     * The selection goes to EditActivity in the "list" extra.
     */
    private void editFlag() {
        //グループ編集機能
        if (cbBookList.size() > 0 && cbBookList.size() < 1000) {
            Intent intent = new Intent(getActivity(), EditActivity.class);
            intent.putExtra("list", cbBookList);
            startActivity(intent);
        } else if (cbBookList.size() > 999) {
            Toast.makeText(getActivity(), "999冊以内の本を選択してください。", Toast.LENGTH_SHORT)
                    .show();
        } else if (cbBookList.size() == 0) {
            Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Same 1 to 999 gate as editFlag, but edit mode is marked off whatever the outcome, before the
     * confirmation dialog is answered.
     */
    private void deleteFlag() {
        if (cbBookList.size() > 0 && cbBookList.size() < 1000) {
            onDeleteBookClicked();
        } else if (cbBookList.size() > 999) {
            Toast.makeText(getActivity(), "999冊以内の本を選択してください。", Toast.LENGTH_SHORT)
                    .show();
        } else if (cbBookList.size() == 0) {
            Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT)
                    .show();
        }
        cbIsVisible = false;
    }

    /**
     * Below API 33, with a registered launcher, the write permission is asked for first and the
     * download starts from the launcher callback in permissionCheckAndRequest. From API 33, or
     * with no launcher, the selection is saved at once.
     */
    private void downloadFlag() {
        if (cbBookList != null) {
            if (cbBookList.size() > 0 && cbBookList.size() < 1000) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requestMultiplePermissionsLauncher != null) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestMultiplePermissionsLauncher.launch(permissions.toArray(new String[permissions.size()]));
                } else {
                    //保存写入
                    downloadImage(cbBookList);
                }
            } else if (cbBookList.size() > 999) {
                Toast.makeText(getActivity(), "999冊以内の本を選択してください。", Toast.LENGTH_SHORT)
                        .show();
            } else if (cbBookList.size() == 0) {
                Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Saves every image of every selected book to the gallery on the io scheduler. Each book gets
     * its own inner Observable whose error sets downloadSuccess to false and is then swallowed by
     * onErrorResumeNext, so one bad book does not stop the others. The final toast reports success
     * only if no book failed. Progress is shown on subscribe and dismissed on unsubscribe, and
     * completion closes batch mode the same way as the back icon.
     */
    private void downloadImage(ArrayList<Book> books) {
        AtomicBoolean downloadSuccess = new AtomicBoolean(true);

        Observable.from(books)
                .flatMap(book -> {
                    return Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {
                            // Picks the file name base. The default is the stored ISBN. Ids
                            // starting with "null::original" use the title. E-books with an
                            // itemNumber use that. Ids starting with "null::jan" use the stored
                            // JAN. Each of these falls back to the title, and then to a 17-digit
                            // timestamp in yyyyMMddHHmmssSSS form, when it is empty.
                            String itemNumber = "";
                            BookImage bookImage = bookRepository.selectBookIsCoverImage(book.bookId);
                            List<String> imageAWSS3Keys = bookRepository.selectBookAllImageAWSS3KEY(book.bookId);
                            itemNumber = bookRepository.getBookIsbn(book.bookId);
                            if (book != null && (book.bookId != null) && book.bookId.startsWith("null::original")) {
                                if (TextUtils.isEmpty(book.title)) {
                                    itemNumber = new SimpleDateFormat("yyyyMMddHHmmssSSS").format((System.currentTimeMillis()));
                                } else {
                                    itemNumber = book.title;
                                }
                            } else if (BookUtil.isEBook(book) && !TextUtils.isEmpty(book.itemNumber)) {
                                if (!TextUtils.isEmpty(book.itemNumber)) {
                                    itemNumber = book.itemNumber;
                                } else {
                                    if (TextUtils.isEmpty(book.title)) {
                                        itemNumber = new SimpleDateFormat("yyyyMMddHHmmssSSS").format((System.currentTimeMillis()));
                                    } else {
                                        itemNumber = book.title;
                                    }
                                }
                            } else if (book != null && (book.bookId != null) && book.bookId.startsWith("null::jan")) {
                                itemNumber = bookRepository.getJan(book.bookId);
                                if (TextUtils.isEmpty(itemNumber)) {
                                    if (TextUtils.isEmpty(book.title)) {
                                        itemNumber = new SimpleDateFormat("yyyyMMddHHmmssSSS").format((System.currentTimeMillis()));
                                    } else {
                                        itemNumber = book.title;
                                    }
                                }
                            } else if (TextUtils.isEmpty(itemNumber)) {
                                if (TextUtils.isEmpty(book.title)) {
                                    itemNumber = new SimpleDateFormat("yyyyMMddHHmmssSSS").format((System.currentTimeMillis()));
                                } else {
                                    itemNumber = book.title;
                                }
                            }
                            // A book has no image source, and counts as failed, when its cover has
                            // neither imageUrl nor awss3key and there are no extra S3 keys.
                            try {
                                if (TextUtils.isEmpty(bookImage.imageUrl) && TextUtils.isEmpty(bookImage.awss3key) && imageAWSS3Keys.isEmpty()) {
                                    subscriber.onError(new Exception("No image source"));
                                    return;
                                }
                                // With a cover source, the cover is saved first and then any extra
                                // keys, and the inner completion comes from the last save call;
                                // without one, only the extra keys are saved.
                                if (!TextUtils.isEmpty(bookImage.imageUrl) || !TextUtils.isEmpty(bookImage.awss3key)) {
                                    saveBookImageFromNetwork(bookImage, subscriber, itemNumber);
                                    if (!imageAWSS3Keys.isEmpty()) {
                                        saveBookImageFromLocal(imageAWSS3Keys, subscriber, itemNumber);
                                    } else {
                                        subscriber.onCompleted();
                                    }
                                } else {
                                    saveBookImageFromLocal(imageAWSS3Keys, subscriber, itemNumber);
                                }
                            } catch (Exception e) {
                                subscriber.onError(e);
                            }
                        }
                    }).doOnError(throwable -> {
                        // Runs for each failed book: it marks the whole run as partly failed, and
                        // the error is then replaced by an empty stream so the merged flatMap
                        // keeps going.
                        downloadSuccess.set(false);
                    }).onErrorResumeNext(Observable.empty());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // doOnSubscribe runs on the subscribing thread, which is the main thread for
                    // both callers: the click in onClick and the permission callback.
                    ProgressUtil.show(this.getActivity());
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(this.getActivity());
                })
                .subscribe(new Subscriber<Object>() {
                    // Per-book errors are swallowed, so this is the normal end even when some
                    // saves failed, and downloadSuccess picks the message. A null activity means
                    // the fragment has detached, and the UI is left alone.
                    @Override
                    public void onCompleted() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, downloadSuccess.get() ? getString(R.string.save_success) : getString(R.string.edit_save_fail), Toast.LENGTH_LONG).show();
                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                            //adapter notifyDataSetChange
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            //Refresh表示
                            EventBus.getDefault().post(new RefreshEvent());
                            binding.pager.setCanPagerScorll(false);
                            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                                    R.color.accent500));
                            cbIsVisible = false;

                        }
                    }

                    // Reached only for errors outside the per-book streams, because those are
                    // turned into empty streams before they reach here.
                    @Override
                    public void onError(Throwable e) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                            //adapter notifyDataSetChange
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            //Refresh表示
                            EventBus.getDefault().post(new RefreshEvent());
                            binding.pager.setCanPagerScorll(false);
                            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                                    R.color.accent500));
                            cbIsVisible = false;
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private void saveBookImageFromLocal(List<String> imageAWSS3Keys, Subscriber<? super Boolean> subscriber, String itemNumber) {

        List<String> urls = new ArrayList<>();
        // 循环每个 AWS S3 Key
        for (String key : imageAWSS3Keys) {
            // 拼接图片 URL
            if (!TextUtils.isEmpty(key)) {
                if (!key.startsWith("https://")) {
                    String url = "dev".equals("togoogle") ? "https://uploads-stage.example/" + key
                            : "https://uploads-prod.example/" + key;
                    urls.add(url);
                } else {
                    urls.add(key);
                }
            }
        }
        try {
            for (String imgUrl : urls) {
                Request request = new Request.Builder().url(imgUrl).build();
                // execute blocks until the response arrives; it is wrapped for performance tracing
                // and has to stay off the main thread, which the io scheduler in downloadImage
                // ensures.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    // 将图片转换为 Bitmap 对象
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // 关闭输入流
                    inputStream.close();
                    saveImageToGallery(bitmap, subscriber, itemNumber);
                } else {
                    subscriber.onError(new Exception(""));
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e); // 将异常传递给订阅者
        }
    }

    /**
     * Uses imageUrl when present and otherwise a URL built from awss3key, then downloads it
     * synchronously, decodes it to a Bitmap and saves it. Unlike saveBookImageFromLocal it does
     * not signal onCompleted, so downloadImage completes the stream itself or through the local
     * save.
     */
    private void saveBookImageFromNetwork(BookImage bookImage, Subscriber<? super Boolean> subscriber, String itemNumber) {
        try {
            String bookNetworkUrl = bookImage.imageUrl;
            if (!TextUtils.isEmpty(bookNetworkUrl)) {
                bookNetworkUrl = bookImage.imageUrl;
            } else if ("dev".equals("togoogle")) {
                bookNetworkUrl = "https://uploads-stage.example/" + bookImage.awss3key;
            } else {
                bookNetworkUrl = "https://uploads-prod.example/" + bookImage.awss3key;
            }
            if (!TextUtils.isEmpty(bookNetworkUrl)) {
                // 使用 OkHttp 库下载图片
                Request request = new Request.Builder().url(bookNetworkUrl).build();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    // 将图片转换为 Bitmap 对象
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // 关闭输入流
                    inputStream.close();
                    saveImageToGallery(bitmap, subscriber, itemNumber);

                } else {
                    subscriber.onError(new Exception(""));
                }
            } else {
                subscriber.onError(new Exception("no image source"));
            }
        } catch (Exception e) {
            subscriber.onError(e); // 将异常传递给订阅者
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a Readee folder: through MediaStore under
     * Pictures from API 30, and as a plain file under the external storage root below that.
     * Failures go to subscriber.onError; success signals nothing, so the caller decides when to
     * complete.
     */
    private void saveImageToGallery(Bitmap bitmap, Subscriber<? super Boolean> subscriber, String itemNumber) {
        Activity activity = getActivity();
        if (activity == null) {
            subscriber.onError(new Exception("Activity is null"));
            return;
        }
        if (bitmap == null) {
            subscriber.onError(new Exception("Bitmap is null"));
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 获取当前时间戳
                long currentTimeMillis = System.currentTimeMillis();

                // 设置文件名和存储路径
                String fileName = generateUniqueFileName(itemNumber, activity);

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Readee");
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // The pending row gets an expiry one day ahead: 24*60*60*1000 = 86,400,000 ms is
                // added to now, then divided by 1000 because MediaStore date columns are in
                // seconds. If the write never finishes, MediaStore may remove the pending item
                // after that.
                values.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000);
                values.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + 24 * 60 * 60 * 1000) / 1000);
                // A pending item is hidden from other apps until IS_PENDING is set back to 0, so a
                // half-written JPEG is never listed.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                ContentResolver contentResolver = activity.getContentResolver();
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri uri = contentResolver.insert(collection, values);

                try (OutputStream out = contentResolver.openOutputStream(uri)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("Failed to compress bitmap");
                    }
                }

                // After the bytes are written the row is published: IS_PENDING goes back to 0 and
                // the expiry is removed, so the image is kept.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                contentResolver.update(uri, values, null, null);

                // 通知相册系统更新
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);

                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(mediaScanIntent);

                } else { // 不写会崩：Can't create handler inside thread that has not called Looper.prepare
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(mediaScanIntent));
                }

            } else {
                // Legacy path directly under the external storage root, which needs the
                // WRITE_EXTERNAL_STORAGE grant requested in downloadFlag. Name clashes add a
                // counter: X.jpg, then X_1.jpg, then X_2.jpg.
                File folder = new File(Environment.getExternalStorageDirectory(), "Readee");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                String fileName = itemNumber + ".jpg";
                int counter = 1;
                File file = new File(folder, fileName);
                while (file.exists()) {
                    fileName = itemNumber + "_" + counter + ".jpg";
                    file = new File(folder, fileName);
                    counter++;
                }
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // 将图片文件添加到图库
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                scanIntent.setData(contentUri);

                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(scanIntent);

                } else { // 不写会崩：Can't create handler inside thread that has not called Looper.prepare
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(scanIntent));
                }
            }

        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Asks MediaStore about each candidate until one is free: for itemNumber X, if X.jpg and
     * X_1.jpg exist the result is X_2.jpg. Each candidate costs one query, so n clashes cost n+1
     * queries.
     */
    private String generateUniqueFileName(String itemNumber, Activity activity) {
        // 获取要保存文件的相对路径
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Readee/";
        ContentResolver resolver = activity.getContentResolver();

        // 生成带递增序号的文件名
        String fileName = itemNumber + ".jpg";
        int counter = 1;

        while (isFileExists(resolver, relativePath, fileName)) {
            fileName = itemNumber + "_" + counter + ".jpg";
            counter++;
        }

        return fileName;
    }

    /**
     * Matches display name and relative path together through bound selection arguments, so quotes
     * in a name need no escaping. A null cursor counts as not existing.
     */
    private boolean isFileExists(ContentResolver resolver, String relativePath, String fileName) {
        boolean exists = false;
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.RELATIVE_PATH
        };
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? AND " +
                MediaStore.Images.Media.RELATIVE_PATH + " = ?";
        String[] selectionArgs = {
                fileName,
                relativePath
        };
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                exists = true;
            }
            cursor.close();
        }
        return exists;
    }

    /**
     * Confirms the deletion. Unless books_move holds a value other than empty or "0", a second
     * explanatory dialog is shown first. Both of its buttons delete: ok stores "0", so the
     * explanation appears again next time, and not-show stores "1", so later deletions skip it.
     */
    private void onDeleteBookClicked() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_delete_book_confirm)
                .setPositiveButton(R.string.delete_edit, (dialog, which) -> {
                    if (spHelper.getString("books_move") != null &&
                            !"".equals(spHelper.getString("books_move")) &&
                            !"0".equals(spHelper.getString("books_move"))) {
                        delete();
                    } else {
                        AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.move_and_delete_title)
                                .setMessage(R.string.move_and_delete_message)
                                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        delete();
                                        //spHelperに保存 ストレージ
                                        spHelper.putString("books_move", "0");
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.not_show, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        delete();
                                        //spHelperに保存 ストレージ
                                        spHelper.putString("books_move", "1");
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        // Set after show() on the returned dialog, so the explanation can only be
                        // closed with one of its two buttons.
                        dialog1.setCancelable(false);
                        //ダイアログテキストカラー
                        try {
                            // Reaches into AlertDialog's private mAlert controller to restyle the
                            // message view in grey500 at 16sp. If these private fields are not
                            // found, the NoSuchFieldException catch leaves the default style.
                            Field field = AlertDialog.class.getDeclaredField("mAlert");
                            field.setAccessible(true);
                            Object obj = field.get(dialog1);
                            field = obj.getClass().getDeclaredField("mTitleView");
                            field.setAccessible(true);

                            field = obj.getClass().getDeclaredField("mMessageView");
                            field.setAccessible(true);
                            TextView mTextView = (TextView) field.get(obj);
                            //color設定
                            mTextView.setTextColor(getResources().getColor(R.color.grey500));
                            //テキスト文字サイズ
                            mTextView.setTextSize(16);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    /*
     * グループ削除機能
     */
    private void delete() {
        // Runs 100 ms after the progress dialog is shown, on a Handler bound to the main thread,
        // so the dialog gets a chance to appear first. Checked books go to deleteBook, and only
        // the call for the last index passes true, so a single reload follows the final deletion
        // instead of one per book. Unchecked books in the list are passed over.
        if (cbBookList != null && !cbBookList.isEmpty()) {
            // 處理開始的時候，顯示圓形進度條
            ProgressUtil.show(this.getActivity());
            new Handler().postDelayed(() -> {
                for (int i = 0; i < cbBookList.size(); i++) {
                    if (cbBookList.get(i).isChecked()) {
                        final Book book = cbBookList.get(i);
                        // deleteBook only subscribes here; the deletion itself runs later on io.
                        // This catch covers failures while setting up the call, and errors inside
                        // the io work go to deleteBook's onError instead.
                        try {

                            if (i == cbBookList.size() - 1) {
                                deleteBook(book, true);
                            } else {
                                deleteBook(book, false);
                            }
                        } catch (Exception e) {
                            errorTag = "error";
                            errorCount++;
                            continue;
                        }
                        book.setChecked(false);
                    }
                }
                // With failures, success = selection size minus errorCount; for example 5 selected
                // and 1 failure report 4 and 1.
                if ("error".equals(errorTag)) {
                    successCount = cbBookList.size() - errorCount;
                    Toast.makeText(getActivity(), successCount + "冊本の削除が成功しました。" + errorCount + "冊本の削除が失敗しました。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), cbBookList.size() + getString(R.string.success_to_delete_for_decided), Toast.LENGTH_SHORT).show();
                }
                // 處理結束的時候，取消顯示圓形進度條
                ProgressUtil.dismiss(this.getActivity());

                binding.rlRefreshToolbar.setVisibility(View.GONE);
                // Asks for a sync after the batch delete, passing false and the current activity.
                EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));

                EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                //adapter notifyDataSetChange
                EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                //Refresh表示
                EventBus.getDefault().post(new RefreshEvent());
                binding.pager.setCanPagerScorll(false);
                binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                        R.color.accent500));
            }, 100);
        }
    }


    /**
     * Deletes one book and marks it for sync on the io scheduler. With needRefrsh true, completion
     * and failure both post the page reload, so the page is redrawn even after an error; failures
     * are also logged through onError.
     */
    private Subscription deleteBook(Book book, Boolean needRefrsh) {
        return bookRepository.deleteBookAndNeedSync(getActivity(), book).asSingle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (needRefrsh) {
                            onDeleteBookSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyBookShelfFragment.this.onError(e);
                        if (needRefrsh) {
                            onDeleteBookSuccess();
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }

    /**
     * Asks the current page to reload through the UpdateSelectBookShelfEvent relay, unless the
     * host is gone or finishing.
     */
    private void onDeleteBookSuccess() {
        if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }

    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Cycles LIST → GRID → GRID4ROW → LIST and stores the mode name under bookShelfShoeMode (empty
     * means GRID). It updates the icon and broadcasts BookShelfChangeLayoutEvent so the pages
     * switch layout; for example, a stored GRID becomes GRID4ROW with the list icon.
     */
    private void onChangePageLayout(MenuItem item) {
        String bookShelfShowMode = spHelper.getString("bookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(bookShelfShowMode)) {
            showMode = BookShelfShowMode.valueOf(bookShelfShowMode);
        }
        if (showMode.isLIST()) {
            showMode = BookShelfShowMode.GRID;
            spHelper.putString("bookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_four);
        } else if (showMode.isGrid()) {
            showMode = BookShelfShowMode.GRID4ROW;
            spHelper.putString("bookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_list_black_24dp);
        } else if (showMode.isGRID4ROW()) {
            showMode = BookShelfShowMode.LIST;
            spHelper.putString("bookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_module_black_24dp);
        }
        // Rebuilding the menu reruns onPrepareOptionsMenu, which works out the icon again from the
        // stored mode.
        getActivity().invalidateOptionsMenu();
        EventBus.getDefault().post(new BookShelfChangeLayoutEvent(showMode));
    }

    /**
     * Toggles seriesDisplay. Switching on also sends an analytics click event with shows_series
     * set to on, and its failures are only printed. The page reload follows either way.
     */
    private void onSeriesDisplayMenu(MenuItem item) {
        if (spHelper.getBoolean("seriesDisplay")) {
            spHelper.putBoolean("seriesDisplay", false);
            item.setIcon(R.drawable.ic_series_off);
        } else {
            try {
                Map<String, Object> ssp = new HashMap<>();
                ssp.put("cp", new JSONObject().put("shows_series", "on"));
                RatTracker.event("click", ssp).track();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            spHelper.putBoolean("seriesDisplay", true);
            item.setIcon(R.drawable.ic_series_on);
        }
        if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }

    /**
     * Opens the author picker with this level's holder and the current page's shelf, with the
     * top-shelf flag set. onActivityResult reads authorList and withNoNameAuthor under request
     * code 105.
     */
    private void onAuthorFilterMenu() {
        BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        BookShelf bookShelf = pagerItems.get(binding.pager.getCurrentItem()).bookShelf;
        boolean isTopOneShelf = true;
        AuthorSelect2Activity.start(this, myBeforeBookShelfConditionHolder, bookShelf, isTopOneShelf);
    }

    /**
     * Returns on a page without a shelf; otherwise opens the filter screen with the holder, shelf
     * and clickLevel. Tapping a filter chip outside batch mode also lands here.
     */
    private void onFilterMenu() {
        BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        BookShelf bookShelf = pagerItems.get(binding.pager.getCurrentItem()).bookShelf;
        if (bookShelf == null) {
            return;
        }
        FilterTopForMyBookShelf.start(this, myBeforeBookShelfConditionHolder, bookShelf, false,
                clickLevel, true);
    }

    /**
     * Flips showSort in this level's holder, saves it, shows or hides the sort bar and asks for a
     * reload. An HTML dialog about custom order is shown until didShowMySotDialog is stored, which
     * happens in the dialog listener, so the dialog comes back on each toggle until that listener
     * has run.
     */
    private void onSortMenu() {
        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        conditionHolder.showSort = !conditionHolder.showSort;
        conditionHolder.save(spHelper);

        if (conditionHolder.showSort) {
            binding.layoutSort.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSort.setVisibility(View.GONE);
        }

        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

        if (!spHelper.getBoolean("didShowMySotDialog", false)) {
            AlertDialogFragment alert = AlertDialogFragment.newInstance(null,
                    getResources().getString(R.string.my_sort_dialog_message));
            alert.isHtml = true;
            alert.setDialogListener(dialog -> {
                spHelper.putBoolean("didShowMySotDialog", true);
                dialog.dismiss();
            });

            // Any earlier dialog with the same tag is removed in the same transaction, so repeated
            // toggles do not stack copies.
            FragmentManager manager = getActivity().getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prevFragment = manager.findFragmentByTag(AlertDialogFragment.TAG);
            if (prevFragment != null) {
                ft.remove(prevFragment);
            }
            alert.show(ft, AlertDialogFragment.TAG);
        }
    }

    /**
     * Needs a shelf on the current page; the graph screen gets both the current item's shelf and
     * the adapter's default item's shelf.
     */
    private void onGraphMenu() {
        Timber.e("graph");
        if (adapter.getCurrentItem() == null || adapter.getCurrentItem().bookShelf == null) {
            return;
        }
        MyBookShelfPagerAdapter myBookShelfPagerAdapter = (MyBookShelfPagerAdapter) binding.pager.getAdapter();
        navigater.showGraph(getActivity(), myBookShelfPagerAdapter.getCurrentItem().bookShelf, myBookShelfPagerAdapter.getDefaultItem().bookShelf);
    }

    /**
     * On a page without a shelf, the item becomes collapsible with listeners that return false,
     * which blocks expanding and collapsing it; on a shelf page both are allowed. The chosen
     * action still runs afterwards in onOptionsItemSelected.
     */
    private void keepMenu(MenuItem item) {
        if (pagerItems.get(binding.pager.getCurrentItem()).bookShelf == null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return false;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    return false;
                }
            });
        } else {
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    return true;
                }
            });
        }
    }

    /**
     * Starts keyword search prefilled with this level's keyword, under request code 7; case 7 in
     * onActivityResult stores the returned text.
     */
    private void onSearchInBookshelfMenu() {
        Intent keywordIntent = new Intent(getContext(), BookFilterKeywordActivity.class);
        keywordIntent.putExtra("title", getString(R.string.search_in_bookshelf));
        keywordIntent.putExtra("keyFrom", "newBookShelf");
        BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        keywordIntent.putExtra("keyword", myBeforeBookShelfConditionHolder.keyword);
        startActivityForResult(keywordIntent, 7);
    }

    private void onShowNewShelfAdd() {
        BookShelfActivity.start(getActivity());
    }

    /**
     * Applies results from the filter, search and edit screens to the level holder and then
     * refreshes the pages. Every case except 141 acts only on RESULT_OK; 141 only needs data to be
     * present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Stores the picked authors and the no-name-author flag in this level's holder, saves
            // it and redraws the pages; isSetFilter makes the next chip redraw post a filtered
            // reload.
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                    AuthorFilterConditionlBean authorFilterConditionlBean = (AuthorFilterConditionlBean) data.getSerializableExtra("authorList");
                    myBeforeBookShelfConditionHolder.authorList = authorFilterConditionlBean;
                    myBeforeBookShelfConditionHolder.withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor", false);
                    myBeforeBookShelfConditionHolder.save(spHelper);
                    adapter.notifyDataSetChanged();
                    isSetFilter = true;
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    BookFilterLogic2.ConditionHolder2 filterShellfCondition = (BookFilterLogic2.ConditionHolder2) data.getSerializableExtra("bookFilterCondition");
                    // A returned holder with no condition is saved as is, which clears the
                    // filters. Otherwise it is saved, and its shelf selection decides which tab to
                    // show.
                    if (filterShellfCondition == null || !filterShellfCondition.hasCondition(getActivity())) {
                        if (filterShellfCondition != null) {
                            filterShellfCondition.save(spHelper);
                        }
                    } else {

                        // 棚選択の条件があれば、該当する棚のタブへ移動する
                        if (filterShellfCondition.bookShelfSelect2FilterConditionalBean != null &&
                                filterShellfCondition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null &&
                                filterShellfCondition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
                            long bookShelfId_l = 0;
                            List selectedBookShelfList = new ArrayList();
                            HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> selectedBookShelfItemDataList = filterShellfCondition.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                            for (Integer key : selectedBookShelfItemDataList.keySet()) {
                                selectedBookShelfList.add(selectedBookShelfItemDataList.get(key).getBookShelfId());
                            }

                            if (selectedBookShelfList.size() == 0) {
                                filterShellfCondition.save(spHelper);
                                bookShelfId = data.getStringExtra("bookShelfId");
                                if (data.getStringExtra("bookShelfId") != null) {
                                    bookshelfId = Integer.parseInt(data.getStringExtra("bookShelfId"));
                                } else {
                                    bookshelfId = 0L;
                                }
                                binding.tabLayout.getTabAt(0).select();
                                adapter.notifyDataSetChanged();
                            } else if (selectedBookShelfList.size() == 1) {
                                if (selectedBookShelfList.get(0) != null && (selectedBookShelfList.get(0) == null || "111111".equals(selectedBookShelfList.get(0)))) {
                                    //1 棚 & 111111
                                    filterShellfCondition.save(spHelper);
                                    binding.tabLayout.getTabAt(0).select();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    //1 棚 & 111111 以外
                                    filterShellfCondition.save(spHelper);
                                    bookShelfId = data.getStringExtra("bookShelfId");
                                    if (data.getStringExtra("bookShelfId") != null) {
                                        bookshelfId = Integer.parseInt(data.getStringExtra("bookShelfId"));
                                    } else {
                                        bookshelfId = 0L;
                                    }
                                    boolean includeOnly = true;
                                    for (Integer key : selectedBookShelfItemDataList.keySet()) {
                                        if (ItemCondition.NOT_INCLUDE.getName().equals(selectedBookShelfItemDataList.get(key).getBookShelfItemCondition().getName())) {
                                            includeOnly = false;
                                        }
                                    }
                                    if (includeOnly) {
                                        for (int i = 0; i < pagerItems.size(); i++) {
                                            if (pagerItems.get(i) != null && pagerItems.get(i).bookShelf != null && ("" + pagerItems.get(i).bookShelf.serverId).equals(selectedBookShelfList.get(0))) {
                                                bookShelfId_l = pagerItems.get(i).bookShelf.id;
                                                binding.tabLayout.getTabAt(i).select();
                                                break;
                                            }
                                        }
                                    }
                                    // The pages are redrawn here only if the adapter already holds
                                    // a fragment for the matched shelf id; without a match
                                    // bookShelfId_l stays 0.
                                    if (adapter.hasCurrentFragment(bookShelfId_l)) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                //棚多くフィルタ
                                filterShellfCondition.save(spHelper);
                                binding.tabLayout.getTabAt(0).select();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            //棚 NULL
                            filterShellfCondition.save(spHelper);
                        }
                    }
                    isSetFilter = true;
                }
                break;
            // A new KeywordFilterConditionalBean replaces any earlier keywords, so only the
            // returned text remains, stored at index 0 as INCLUDE with AND.
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                    KeywordFilterConditionalBean keywordFilterConditionalBean = new KeywordFilterConditionalBean();
                    keywordFilterConditionalBean.addselectedKeyWordList(0, data.getStringExtra("keyword"), ItemCondition.INCLUDE);
                    keywordFilterConditionalBean.setAndOr(true);
                    conditionHolder.keyword = keywordFilterConditionalBean;
                    conditionHolder.save(spHelper);
                    adapter.notifyDataSetChanged();
                    isSetFilter = true;
                    if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
                    }
                }
                break;

            case 128:
                if (resultCode == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    }
                }
                break;
            // Selects the tab whose shelf id equals the returned bookshelf extra; ids of 0 or less
            // are ignored.
            case 141:
                if (data != null) {
                    long bookShelfId = Long.parseLong(String.valueOf(data.getStringExtra("bookshelf")));
                    if (bookShelfId > 0) {
                        for (int i = 0; i < pagerItems.size(); i++) {
                            if (pagerItems.get(i).bookShelf.id == bookShelfId) {
                                binding.tabLayout.getTabAt(i).select();
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * clickLevel is read from the activity intent before the pager is built, because the adapter
     * and the condition holders depend on it. Levels 2 and up take the initViews variant that also
     * sets the offscreen page limit.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickLevel = getActivity().getIntent().getIntExtra("clickLevel", 1);
        if (2 <= clickLevel) {
            initViews(clickLevel);
        } else {
            initViews();
        }
        // Tells MainActivity, through setFinalView, that this screen is showing; the activity may
        // be null if the fragment has already detached.
        setFinalViewVisible(true);
    }

    private void setFinalViewVisible(boolean visible) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setFinalView(visible);
        }
    }

    /**
     * Links tab layout and pager: the page listener moves the tab indicator, and the custom helper
     * builds the tabs from the adapter with automatic tab mode. ViewPager raises an offscreen
     * limit below 1 to 1.
     */
    private void initViews(int clickLevel) {
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.pager.addOnPageChangeListener(pageChangeListener);
        adapter = new MyBookShelfPagerAdapter(getChildFragmentManager(), pagerItems, clickLevel);
        binding.pager.setOffscreenPageLimit(0);
        binding.pager.setAdapter(adapter);
        tabLayoutHelper = new CustomtabTabLayoutHelper(binding.tabLayout, binding.pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        tabLayoutHelper.updateAllTabs();
    }

    private void initViews() {
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.pager.addOnPageChangeListener(pageChangeListener);
        adapter = new MyBookShelfPagerAdapter(getChildFragmentManager(), pagerItems, clickLevel);
        binding.pager.setAdapter(adapter);
        tabLayoutHelper = new CustomtabTabLayoutHelper(binding.tabLayout, binding.pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        tabLayoutHelper.updateAllTabs();
    }

    /**
     * This fragment's own showDialog handler also receives ShowDialogEvent(false), so any progress
     * dialog is dismissed when the screen is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("testPause", "onPause");
        EventBus.getDefault().post(new ShowDialogEvent(false));
    }

    /**
     * Each resume resets the legacy holders, reruns the view, spinner, pager and sort setup,
     * redraws the filter chips and reloads the shelves.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The legacy BookFilterLogic holders have showSort turned off on each resume; the
        // BookFilterLogic2 level holders keep theirs, which updateSortSpinner applies to the sort
        // bar.
        BookFilterLogic.getBookShelfConditionHolder1(spHelper).showSort = false;
        BookFilterLogic.getBookShelfConditionHolder1(spHelper).clear();
        BookFilterLogic.getBookShelfConditionHolder2(spHelper).showSort = false;
        BookFilterLogic.getBookShelfConditionHolder2(spHelper).clear();
        BookFilterLogic.getBookShelfConditionHolder3(spHelper).showSort = false;
        BookFilterLogic.getBookShelfConditionHolder4(spHelper).clear();
        BookFilterLogic.getBookShelfConditionHolder4(spHelper).showSort = false;
        BookFilterLogic.getBookShelfConditionHolder5(spHelper).clear();
        BookFilterLogic.getBookShelfConditionHolder5(spHelper).showSort = false;
        getActivity().invalidateOptionsMenu();
        initView();
        initSpinner();
        initPager();
        initSort();

        updateSortSpinner();
        setConditionString();

        // commit writes synchronously, so the reset value is stored before the wait below starts
        // polling.
        getContext().getSharedPreferences("readee.pref", Context.MODE_PRIVATE).edit().putInt("isbookShelfFinishInteger", 0).commit();
        // In both branches the first resume loads once; later resumes load at once and again after
        // the wait, which ends on the completion value or after 15000 ms.
        if (0 < bookshelfId) {
            if (isFirst) {
                isFirst = false;
            } else {
                // 棚の更新完了(200)か15秒経過まで待ってから再取得する
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // Polls without sleeping, keeping one io thread busy for up to 15000 ms;
                        // if the value never turns 200, the second load starts 15 s after resume.
                        long startTime = System.currentTimeMillis();
                        while (true) {
                            long newTime = System.currentTimeMillis();
                            if ((newTime - startTime) >= 15000) {
                                break;
                            }
                            if (200 == spHelper.getInt("isbookShelfFinishInteger")) {
                                break;
                            }
                        }
                        subscriber.onNext(true);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                findAllBookShelves();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }, new Action0() {
                            @Override
                            public void call() {

                            }
                        });
            }
            findAllBookShelves();
        } else {
            if (isFirst) {
                isFirst = false;
            } else {
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // This branch clears the completion value again from the io thread before
                        // polling.
                        getContext().getSharedPreferences("readee.pref", Context.MODE_PRIVATE).edit()
                                .putInt("isbookShelfFinishInteger", 0).commit();
                        long startTime = System.currentTimeMillis();
                        while (true) {
                            long newTime = System.currentTimeMillis();
                            if ((newTime - startTime) >= 15000) {
                                break;
                            }
                            if (200 == spHelper.getInt("isbookShelfFinishInteger")) {
                                break;
                            }
                        }
                        subscriber.onNext(true);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                subscriptions.add(findAllBookShelves());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                            }
                        });
            }
            subscriptions.add(findAllBookShelves());
        }
    }

    /**
     * Selects the row whose column and order both equal the saved pair, and leaves the selection
     * as it was if none matches; a null column selects row 0. It also shows or hides the sort bar
     * from showSort.
     */
    private void updateSortSpinner() {
        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        SortColumn sortColumn = conditionHolder.getSortColumn();
        SortOrder sortOrder;
        if (sortColumn != null) {
            sortOrder = conditionHolder.sortOrder;
            SpinnerAdapter adapter = binding.spinnerSort.getAdapter();
            int index = 0;
            int size = adapter.getCount();
            while (index < size) {
                BookshelfSortSpinnerItem item = (BookshelfSortSpinnerItem) adapter.getItem(index);
                if (sortColumn.equals(item.sortColumn) && sortOrder != null && sortOrder.equals(item.sortOrder)) {
                    binding.spinnerSort.setSelection(index);
                    break;
                }
                index++;
            }
        } else {
            binding.spinnerSort.setSelection(0);
        }
        int visibility = conditionHolder.showSort ? View.VISIBLE : View.GONE;
        binding.layoutSort.setVisibility(visibility);
    }

    /**
     * Shows the generic error toast whatever the Throwable is.
     */
    public void showError(Throwable t) {
        Toast.makeText(getActivity(), R.string.default_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 絞り込み条件の表示
     */
    private void setConditionString() {
        // Redraws the filter chips from the level holder. On the first run (state 0) the chips are
        // always rebuilt, through showSellerFilter when a condition exists. After that they are
        // rebuilt when a condition exists or the previous run had one (state 1). With no condition
        // and none before (state 2), the chips are left alone and only a pending isSetFilter posts
        // a filtered reload.
        Log.e("setConditionString", "MyBookShelf setConditionString : "+clickLevel);
        BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);

        // A pending updateRegister flag makes the holder run updateRegister once and is then
        // cleared, so it affects only the next redraw.
        if (spHelper.getBoolean("updateRegister")) {
            myBeforeBookShelfConditionHolder.updateRegister();
            myBeforeBookShelfConditionHolder.save(spHelper);

            spHelper.putBoolean("updateRegister", false);

        }

        if (myBeforeBookShelfConditionHolder.hasCondition(getContext())) {
            binding.recyclerviewHorizontal.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerviewHorizontal.setVisibility(View.GONE);
        }

        myBeforeBookShelfConditionHolder.getConditionStringBeforeRating(null, null, spHelper);
        myBeforeBookShelfConditionHolder.getConditionStringAfterRating();
        if (!myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 0) {
            // The lists are emptied first because appendStringForShow appends to them; without
            // this, the chips from the previous redraw would show twice.
            dataset.clear();
            andOrList.clear();
            filterTypes.clear();
            setAdapterForFilter(myBeforeBookShelfConditionHolder, dataset, andOrList, filterTypes);
        } else if (myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 0) {
            dataset.clear();
            andOrList.clear();
            filterTypes.clear();
            showSellerFilter(myBeforeBookShelfConditionHolder, spHelper.getBoolean("BEGIN_SERIES"));
        } else if (myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 1) {
            dataset.clear();
            andOrList.clear();
            filterTypes.clear();
            setAdapterForFilter(myBeforeBookShelfConditionHolder, dataset, andOrList, filterTypes);
        } else if (!myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 1) {
            dataset.clear();
            andOrList.clear();
            filterTypes.clear();
            setAdapterForFilter(myBeforeBookShelfConditionHolder, dataset, andOrList, filterTypes);
        } else if (myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 2) {
            dataset.clear();
            andOrList.clear();
            filterTypes.clear();
            setAdapterForFilter(myBeforeBookShelfConditionHolder, dataset, andOrList, filterTypes);
        } else if (!myBeforeBookShelfConditionHolder.hasCondition(getContext()) && currentFilterConditionNotChanged == 2
                && isSetFilter) {
            isSetFilter = false;
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
        }

        // Records the state for the next call: 1 if a condition is active now, 2 if not.
        if (myBeforeBookShelfConditionHolder.hasCondition(getContext())) {
            currentFilterConditionNotChanged = 1;
        } else {
            currentFilterConditionNotChanged = 2;
        }
    }

    /**
     * With BEGIN_SERIES set and a non-null seriesBookNameList, every condition in the holder is
     * cleared and saved before the chips are drawn, and an empty chip list triggers
     * RefreshBookshefEvent. Otherwise the chips are drawn from the holder as it is.
     */
    private void showSellerFilter(
            BookFilterLogic2.ConditionHolder2 conditionHolder, boolean seriesRelated) {

        if (seriesRelated) {
            if (conditionHolder.seriesBookNameList != null) {
                conditionHolder.clearCondition();
                conditionHolder.save(spHelper);
                isSetFilter = true;
                if (dataset.size() <= 0) {
                    EventBus.getDefault().post(new RefreshBookshefEvent());
                }
            }
            setAdapterForFilter(conditionHolder, dataset, andOrList, filterTypes);
        } else {
            setAdapterForFilter(conditionHolder, dataset, andOrList, filterTypes);
        }
    }

    /**
     * Fills the three parallel lists from the holder, builds the chip adapter, sizes the chip list
     * and posts a page reload. When a rating condition exists, the adapter variant takes the
     * rating bean and also handles removeRatingItem; both variants open the filter screen on chip
     * tap unless batch edit is on.
     */
    private void setAdapterForFilter(
            BookFilterLogic2.ConditionHolder2 conditionHolder,
            ArrayList<String> dataset,
            ArrayList<String> andOrList, ArrayList<FilterType> filterTypes) {
        conditionHolder.appendStringForShow(
                getContext(), dataset, andOrList, filterTypes, spHelper);

        if (conditionHolder.hasRatingCondition()) {
            homeFilterRecycleViewadapter =
                    new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes,
                            conditionHolder.rating,getContext(),
                            new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.e("setOnTouchListener", "onItemClick onTouch");
                                    if (cbIsVisible) {
                                        return;
                                    }
                                    onFilterMenu();
                                }
                            }
                    ) {
                        @Override
                        public void removeRatingItem(int position) {
                            //一括編集中は無効
                            if (cbIsVisible) {
                                return;
                            }
                            super.removeRatingItem(position);
                            // Removing the rating chip resets the rating to an empty bean, saves
                            // it and redraws, which rebuilds the chip lists from the saved holder.
                            BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                            myBeforeBookShelfConditionHolder.rating = new RatingFilterConditionalBean();
                            myBeforeBookShelfConditionHolder.save(spHelper);
                            isSetFilter = true;
                            setConditionString();
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                        }

                        @Override
                        public void removeItem(final int currentPosition) {
                            //一括編集中は無効
                            if (cbIsVisible) {
                                return;
                            }
                            // Text and and/or entries are removed first, but filterTypes keeps its
                            // entry until after the switch, so currentPosition still points at the
                            // removed chip's type. Removing from filterTypes first would shift the
                            // index onto the next chip's type.
                            dataset.remove(currentPosition);
                            andOrList.remove(currentPosition);
                            notifyItemRemoved(currentPosition);
                            notifyItemRangeChanged(currentPosition, dataset.size() - currentPosition);
                            FilterType currentFilterType = filterTypes.get(currentPosition);
                            Log.e("setConditionString", "removeItem mybookshelf if filterType : "+currentFilterType);
                            Log.e("setConditionString", "removeItem mybookshelf if clickLevel : "+clickLevel);
                            BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                            // Each FilterType clears its own part of the holder. GENRE clears all
                            // three genre levels, MEMO, REVIEW and IMAGE are set to null, and the
                            // rest get new empty beans; BookShelf also empties
                            // selectedBookshelfList. ReadStatus also rebuilds the menu, so the
                            // toolbar spinner is restored from the cleared holder.
                            switch (currentFilterType) {
                                case GENRE:
                                    //genreは3階層
                                    myBeforeBookShelfConditionHolder.genre = null;
                                    myBeforeBookShelfConditionHolder.genre2 = null;
                                    myBeforeBookShelfConditionHolder.genre3 = null;
                                    break;
                                case MEMO:
                                    myBeforeBookShelfConditionHolder.conditionMemo = null;
                                    break;
                                case REVIEW:
                                    myBeforeBookShelfConditionHolder.conditionReview = null;
                                    break;
                                case IMAGE:
                                    myBeforeBookShelfConditionHolder.conditionImage = null;
                                    break;
                                case Tag:
                                    myBeforeBookShelfConditionHolder.tagList = new TagFilterConditionlBean();
                                    break;
                                case Author:
                                    myBeforeBookShelfConditionHolder.authorList = new AuthorFilterConditionlBean();
                                    break;
                                case Seller:
                                    myBeforeBookShelfConditionHolder.sellerList = new SellerFilterConditionalBean();
                                    break;
                                case SeriesNameNew:
                                    myBeforeBookShelfConditionHolder.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                                    break;
                                case ReleaseYear:
                                    myBeforeBookShelfConditionHolder.releaseYearList = new ReleaseYearFilterConditionalBean();
                                    break;
                                case Publisher:
                                    myBeforeBookShelfConditionHolder.publisherList = new PublisherFilterConditionalBean();
                                    break;
                                case ReadStatus:
                                    getActivity().invalidateOptionsMenu();
                                    myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                                    break;
                                case FinishReadYearAndMonth:
                                    myBeforeBookShelfConditionHolder.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                                    break;
                                case Rating:
                                    myBeforeBookShelfConditionHolder.rating = new RatingFilterConditionalBean();
                                    break;
                                case RegisterYear:
                                    myBeforeBookShelfConditionHolder.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                                    break;
                                case BookShelf:
                                    myBeforeBookShelfConditionHolder.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                                    myBeforeBookShelfConditionHolder.selectedBookshelfList = new ArrayList<>();
                                    break;
                                case KeyWord:
                                    myBeforeBookShelfConditionHolder.keyword = new KeywordFilterConditionalBean();
                                    break;
                                case KeyWordMemo:
                                    myBeforeBookShelfConditionHolder.keywordMemo = new KeywordMemoFilterConditionalBean();
                                    break;
                                default:
                                    break;
                            }
                            filterTypes.remove(currentPosition);
                            homeFilterRecycleViewadapter.notifyDataSetChanged();
                            myBeforeBookShelfConditionHolder.save(spHelper);
                            isSetFilter = true;
                            // Runs after saving, so the chip lists are rebuilt from the saved
                            // holder and this adapter is replaced; RefreshBookshefEvent follows
                            // when the last chip is gone.
                            setConditionString();
                            if (dataset.size() <= 0) {
                                EventBus.getDefault().post(new RefreshBookshefEvent());
                            }
                        }
                    };
        } else {
            homeFilterRecycleViewadapter =
                    new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes,getContext(),
                            new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.e("setOnTouchListener", "onItemClick onTouch");
                                    if (cbIsVisible) {
                                        return;
                                    }
                                    onFilterMenu();
                                }
                            }
                    ) {

                        @Override
                        public void removeItem(final int currentPosition) {
                            //一括編集中は無効
                            if (cbIsVisible) {
                                return;
                            }
                            dataset.remove(currentPosition);
                            andOrList.remove(currentPosition);
                            notifyItemRemoved(currentPosition);
                            notifyItemRangeChanged(currentPosition, dataset.size() - currentPosition);
                            FilterType currentFilterType = filterTypes.get(currentPosition);
                            Log.e("setConditionString", "removeItem mybookshelf else filterType : "+currentFilterType);
                            Log.e("setConditionString", "removeItem mybookshelf else clickLevel : "+clickLevel);
                            BookFilterLogic2.ConditionHolder2 myBeforeBookShelfConditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                            // Same clearing as the rating variant, without a Rating case, because
                            // this variant is built only when the holder has no rating condition.
                            switch (currentFilterType) {
                                case GENRE:
                                    //genreは3階層
                                    myBeforeBookShelfConditionHolder.genre = null;
                                    myBeforeBookShelfConditionHolder.genre2 = null;
                                    myBeforeBookShelfConditionHolder.genre3 = null;
                                    break;
                                case MEMO:
                                    myBeforeBookShelfConditionHolder.conditionMemo = null;
                                    break;
                                case REVIEW:
                                    myBeforeBookShelfConditionHolder.conditionReview = null;
                                    break;
                                case IMAGE:
                                    myBeforeBookShelfConditionHolder.conditionImage = null;
                                    break;
                                case Tag:
                                    myBeforeBookShelfConditionHolder.tagList = new TagFilterConditionlBean();
                                    break;
                                case Author:
                                    myBeforeBookShelfConditionHolder.authorList = new AuthorFilterConditionlBean();
                                    break;
                                case Seller:
                                    myBeforeBookShelfConditionHolder.sellerList = new SellerFilterConditionalBean();
                                    break;
                                case SeriesNameNew:
                                    myBeforeBookShelfConditionHolder.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                                    break;
                                case ReleaseYear:
                                    myBeforeBookShelfConditionHolder.releaseYearList = new ReleaseYearFilterConditionalBean();
                                    break;
                                case Publisher:
                                    myBeforeBookShelfConditionHolder.publisherList = new PublisherFilterConditionalBean();
                                    break;
                                case ReadStatus:
                                    getActivity().invalidateOptionsMenu();
                                    myBeforeBookShelfConditionHolder.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                                    break;
                                case FinishReadYearAndMonth:
                                    myBeforeBookShelfConditionHolder.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                                    break;
                                case RegisterYear:
                                    myBeforeBookShelfConditionHolder.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                                    break;
                                case BookShelf:
                                    myBeforeBookShelfConditionHolder.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                                    myBeforeBookShelfConditionHolder.selectedBookshelfList = new ArrayList<>();
                                    break;
                                case KeyWord:
                                    myBeforeBookShelfConditionHolder.keyword = new KeywordFilterConditionalBean();
                                    break;
                                case KeyWordMemo:
                                    myBeforeBookShelfConditionHolder.keywordMemo = new KeywordMemoFilterConditionalBean();
                                    break;
                                default:
                                    break;
                            }

                            filterTypes.remove(currentPosition);
                            homeFilterRecycleViewadapter.notifyDataSetChanged();
                            myBeforeBookShelfConditionHolder.save(spHelper);
                            isSetFilter = true;
                            setConditionString();
                            if (dataset.size() <= 0) {
                                EventBus.getDefault().post(new RefreshBookshefEvent());
                            }
                        }
                    };

        }

        binding.recyclerviewHorizontal.setAdapter(homeFilterRecycleViewadapter);

        // The layout manager is vertical, and auto-measure is off so the explicit heights set
        // below decide the list size.
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(false);
        binding.recyclerviewHorizontal.setHasFixedSize(false);
        binding.recyclerviewHorizontal.setLayoutManager(layoutManager);

        MyDividerItemDecorationForFilter mMyDividerItemDecorationForFilter = new MyDividerItemDecorationForFilter(binding.recyclerviewHorizontal.getContext(),
                layoutManager.getOrientation());
        // Only one divider decoration is added, because this method runs on every redraw and each
        // extra decoration would draw its dividers again.
        if (binding.recyclerviewHorizontal.getItemDecorationCount() == 0) {
            binding.recyclerviewHorizontal.addItemDecoration(mMyDividerItemDecorationForFilter);
        }

        // Heights are in dp, converted to px with rounding. At density 2.0, more than 3 chips give
        // 170*2+0.5 → 340 px, exactly 3 give 150*2+0.5 → 300 px, and fewer chips wrap their
        // content.
        float scale = getActivity().getResources().getDisplayMetrics().density;

        if (3 < dataset.size()) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.recyclerviewHorizontal.getLayoutParams();
            linearParams.height = (int) (170 * scale + 0.5f);
            binding.recyclerviewHorizontal.setLayoutParams(linearParams);
        } else if (3 == dataset.size()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = (int) (150 * scale + 0.5f);
            binding.recyclerviewHorizontal.setLayoutParams(params);

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.recyclerviewHorizontal.setLayoutParams(params);
        }
        // A local filter change, or an isSetFilter extra on the activity's intent, sends the
        // two-argument reload; the extra is removed, so it counts once. Otherwise a plain reload
        // is sent.
        if (isSetFilter) {
            isSetFilter = false;
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
        } else if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra("isSetFilter")) {
            getActivity().getIntent().removeExtra("isSetFilter");
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
        } else {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }


    }

    /**
     * Only logs when this page comes to the top of the stack.
     */
    @Override
    public void onTop() {
        Timber.e("onTop");
    }

    /**
     * Tears down what onCreateView, onViewCreated and onResume set up: unregisters from EventBus,
     * drops the child page fragments and items, unsubscribes pending shelf loads and releases the
     * tab helper. Once a CompositeSubscription is unsubscribed, anything added to it later is
     * unsubscribed at once.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.clearAllFragments();
        }
        pagerItems.clear();
        subscriptions.unsubscribe();
        tabLayoutHelper.release("MyBookShelfFragment", System.currentTimeMillis());
        super.onDestroyView();
    }

    /**
     * Loads the level-1 shelves, passes them to updateViews on the main thread and sends errors to
     * ApiErrorHandler. The returned Subscription lets callers add it to subscriptions, so
     * onDestroyView can cancel it.
     */
    private Subscription findAllBookShelves() {
        return repository.findAllLevel1BookShelfs()
                .asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViews, ApiErrorHandler::handle);
    }

    // 棚の構成が変わった場合だけページャーを更新する
    private void updateViews(List<BookShelf> bookShelfList) {

        // Decides on the io thread whether the new list differs from the stored one. True is
        // emitted for the first load, a size change, or any position whose serverId is null on
        // either side or differs. Because the check is by position, the same shelves in a new
        // order count as a change: stored [A,B] against new [B,A] differ at index 0. When the
        // sizes match and every serverId pair is equal, nothing is emitted and updatePager is
        // skipped.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (MyBookShelfFragment.this.bookShelfList == null) {
                    MyBookShelfFragment.this.bookShelfList = bookShelfList;
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    for (int i = 0; i < MyBookShelfFragment.this.bookShelfList.size(); i++) {
                        if (bookShelfList != null && bookShelfList.size() == MyBookShelfFragment.this.bookShelfList.size()) {

                            if (bookShelfList == null || MyBookShelfFragment.this.bookShelfList.get(i) == null || bookShelfList.get(i) == null
                                    || MyBookShelfFragment.this.bookShelfList.get(i).serverId == null || bookShelfList.get(i).serverId == null
                                    || !MyBookShelfFragment.this.bookShelfList.get(i).serverId.equals(bookShelfList.get(i).serverId)) {
                                //classのidは同じくない
                                MyBookShelfFragment.this.bookShelfList = bookShelfList;
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }

                        } else {//classの数が一致しない
                            MyBookShelfFragment.this.bookShelfList = bookShelfList;
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())//操作執行在io线程
                .observeOn(AndroidSchedulers.mainThread())//執行結果回到主线程
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a true emission rebuilds the pager; the error and completion
                        // callbacks do nothing.
                        if (aBoolean) {
                            updatePager(bookShelfList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Rebuilds the pages from scratch. It drops the old child fragments and items, sorts the
     * shelves by sortOrder in place, and adds one pager item per shelf with its index. If there is
     * only one shelf, a shelf-less extra item is appended, so the pager has two pages. The toolbar
     * spinner and overflow are re-enabled when the adapter's new item has a shelf and the menu
     * exists.
     */
    private void updatePager(List<BookShelf> bookShelfList) {
        adapter.clearAllFragments();
        pagerItems.clear();
        adapter.notifyDataSetChanged();
        Collections.sort(bookShelfList, new Comparator<BookShelf>() {
            @Override
            public int compare(BookShelf item1, BookShelf item2) {
                return item1.sortOrder.compareTo(item2.sortOrder);
            }
        });
        for (int i = 0; i < bookShelfList.size(); i++) {
            pagerItems.add(new BookShelfPagerItem(bookShelfList.get(i), i));
            adapter.notifyDataSetChanged();
        }
        if (pagerItems.size() == 1) {
            pagerItems.add(new BookShelfPagerItem(null, pagerItems.size(), true));
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        ((MyBookShelfPagerAdapter) binding.pager.getAdapter()).refreshCurrentFragment();
        if (adapter.getNewItem().bookShelf != null && mMenu != null && mMenu.findItem(R.id.nav_overflow_options) != null) {
            mSpinner.setEnabled(true);
            mMenu.findItem(R.id.nav_overflow_options).setIcon(R.drawable.ic_more_vert_black_alpha_54_24dp);
            mMenu.findItem(R.id.nav_overflow_options).setEnabled(true);
        }
        // A pending isMyShelfSort value of 1 is used up here: it is reset to 0 and one reload is
        // posted.
        if (spHelper.getInt("isMyShelfSort") == 1) {
            spHelper.putInt("isMyShelfSort", 0);
            if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            }
        }

        // 指定された棚のタブを選択する
        new Handler().postDelayed(() -> {
            // Runs 1500 ms after the rebuild. It selects the tab whose shelf id equals
            // bookshelfId, skipping id 0 and pages without a shelf, then zeroes bookshelfId
            // whether or not a tab matched.
            for (int i = 0; i < pagerItems.size(); i++) {
                if (pagerItems.get(i) != null && pagerItems.get(i).bookShelf != null && 0 != pagerItems.get(i).bookShelf.id && pagerItems.get(i).bookShelf.id == bookshelfId) {
                    binding.tabLayout.getTabAt(i).select();
                    break;
                }
            }
            bookshelfId = 0L;
        }, 1500);

    }

    /**
     * The launcher callback gets one entry per requested permission. downloadFlag asks only for
     * WRITE_EXTERNAL_STORAGE, so a grant starts one download of the current selection and a denial
     * shows the failure toast.
     */
    private void permissionCheckAndRequest() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {

                requestMultiplePermissionsLauncher = registerForActivityResult(new ActivityResultContracts.
                                RequestMultiplePermissions(),
                        map -> {
                            map.forEach((permission, isGranted) -> {
                                if (isGranted) {
                                    // 写入存储
                                    downloadImage(cbBookList);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                                }

                            });
                        }
                );
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Relays the generic reload request to an UpdateBookShelfEvent for the current page, carrying
     * its index, its shelf and the request's refreshData, isFilter and needShowToast flags.
     * Nothing is posted for a page without a shelf or while the host is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent event) {
        if (getActivity() != null && !((MainActivity) getActivity()).isFinishing()) {
            if (binding.pager != null && adapter != null && adapter.getCurrentItem() != null && adapter.getCurrentItem().bookShelf != null) {
                if (binding.pager != null) {
                    EventBus.getDefault().post(new UpdateBookShelfEvent(binding.pager.getCurrentItem(), adapter.getCurrentItem().bookShelf, event.refreshData, event.isFilter, event.needShowToast));
                }
            }
        }
    }

    /**
     * A finished shelf sync reloads the shelves; the load is added to subscriptions so
     * onDestroyView can cancel it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfSynced(BookSyncEventListener.BookShelfSyncedEvent event) {
        subscriptions.add(findAllBookShelves());
    }

    /**
     * Records each finished shelf id once and hides pg; onPageSelected uses the list when deciding
     * pg on later page changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfdone(BookshelfDoneEvent event) {
        long currentShelfId = event.getId();
        if (!bookshelfsAdd.contains(currentShelfId)) {
            bookshelfsAdd.add(currentShelfId);
        }
        binding.pg.setVisibility(View.GONE);
    }

    /**
     * Only events with getFrom() == 1 are handled. More than 500 existing shelves blocks adding: a
     * count of 500 still opens the editor, while 501 shows the limit toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateShelfEvent(CreateShelfEvent event) {
        if (event.getFrom() == 1) {
            // 棚の上限数は500
            if (repository.findAllBookShelfsCounts() > 500) {
                Toast.makeText(getActivity(), "棚の設定上限数の500個を超えているので、追加できません。", Toast.LENGTH_SHORT).show();
            } else {
                SettingBookShelfEditActivity.start(MyBookShelfFragment.this, BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel));
            }

        }
    }

    /**
     * Receives the current selection during batch edit: replaces cbBookList with the event's list,
     * shows the count in the title, and switches the delete, edit and download icons between their
     * active and disabled looks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMyBookEvent(MyBookEvent cbList) {
        cbBookList.clear();
        cbBookList.addAll(cbList.cbBookList);
        binding.tvTitle.setText(cbBookList.size() + getString(R.string.select));
        if (cbBookList.size() > 0) {
            binding.ivDelete.setBackground(getResources().getDrawable(R.drawable.ic_delete_black_24dp));
            binding.ivEdit.setBackground(getResources().getDrawable(R.drawable.ic_edit_black_24dp));
            binding.ivDownload.setImageResource(R.drawable.ic_download_black);
        } else {
            binding.ivDelete.setBackground(getResources().getDrawable(R.drawable.ic_delete_un));
            binding.ivEdit.setBackground(getResources().getDrawable(R.drawable.ic_edit_un));
            binding.ivDownload.setImageResource(R.drawable.ic_download_un);
        }
    }

    /**
     * Hides the batch toolbar only; cbIsVisible and the pager state are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rlRefreshToolBarGone(RefreshToolGoneEvent event) {
        binding.rlRefreshToolbar.setVisibility(View.GONE);
    }

    /**
     * Restores the non-edit pager state and the accent tab indicator without touching the toolbar
     * or cbIsVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewPagerCanScroll(PagerCanScrollEvent event) {
        binding.pager.setCanPagerScorll(false);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),
                R.color.accent500));
    }

    /**
     * Shows or hides the shared progress dialog on request from other components, and from this
     * fragment's own onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowDialogEvent showDialogEvent) {
        Log.e("TestDialog", "showDialog:" + showDialogEvent.showDialog);
        if (showDialogEvent.showDialog) {
            ProgressUtil.show(this.getActivity());
        } else {
            ProgressUtil.dismiss(this.getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPitari(RefreshPitariEvent event) {
    }

    /**
     * Customises every tab after the base helper updates it. Each tab view gets its index as tag,
     * a long press that opens the shelf management screen, and a touch listener that returns
     * cbIsVisible, so touches are consumed, and tab switching is blocked, while batch edit is on.
     */
    private class CustomtabTabLayoutHelper extends MyPageTabLayoutHelper {

        public CustomtabTabLayoutHelper(TabLayout tabLayout, MyViewPager viewPager) {
            super(tabLayout, viewPager);
        }

        @Override
        protected void updateTab(TabLayout.Tab tab) {
            super.updateTab(tab);
            // Child 0 of the TabLayout is the strip holding one view per tab; the cast relies on
            // that strip being a LinearLayout.
            LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
            // 一括編集中はタブのタッチを無効にする
            View.OnTouchListener onTouchListener = (v, event) -> cbIsVisible;
            // All tab views share one touch listener object, and it reads cbIsVisible at touch
            // time, so the block follows the current edit state without re-running updateTab.
            for (int x = 0; x < tabStrip.getChildCount(); x++) {
                tabStrip.getChildAt(x).setTag(x);

                tabStrip.getChildAt(x).setOnLongClickListener(v -> {
                    BookShelfActivity.start(MyBookShelfFragment.this);
                    return true;
                });
                //一括編集
                tabStrip.getChildAt(x).setOnTouchListener(onTouchListener);
            }
        }

    }
}
