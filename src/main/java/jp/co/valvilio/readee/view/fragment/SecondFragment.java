/*
 * Shows a shelf and its sibling shelves as swipeable tabbed pages, and lets the user filter, sort,
 * share, delete, edit or save cover images of the books they select. onAttach copies the shelf
 * identity and level from SecondActivity. Each onResume rebuilds the toolbar, the sort spinner and
 * the filter chips, then loads the shelf list, and updateViews rebuilds the pager only when that
 * list has changed. Filter and sort state is saved per shelf level through BookFilterLogic2
 * holders, and each change ends in an UpdateSelectBookShelfEvent that this class relays to the
 * pages as an UpdateBookShelfEvent.
 */
package jp.co.valvilio.readee.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.text.format.DateUtils;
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
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import jp.co.valvilio.readee.databinding.FragmentSecondBinding;
import jp.co.valvilio.readee.event.BookShelfChangeLayoutEvent;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.MyBookEvent;
import jp.co.valvilio.readee.events.BackPressedEvent;
import jp.co.valvilio.readee.events.BookShelfSortChangeEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.BookshelfDoneEvent;
import jp.co.valvilio.readee.events.CbIsVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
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
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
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

public class SecondFragment extends BaseFragment implements StackedPageListener, View.OnClickListener {

    /**
     * Bundle key for the flag that onCreate reads into shouldRefresh.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";
    /**
     * Page models for the pager. initViews hands this list to the pager adapter, updatePager
     * clears and refills it, and each change is followed by notifyDataSetChanged on the adapter.
     */
    private final List<BookShelfPagerItem> pagerItems = new ArrayList<>();
    private FragmentSecondBinding binding;
    private MyBookShelfPagerAdapter adapter;
    private MyPageTabLayoutHelper tabLayoutHelper;
    @Inject
    ActivityNavigator navigater;
    @Inject
    BookShelvesRepository repository;
    private boolean shouldRefresh;
    @Inject
    SpHelper spHelper;
    private List<BookShelf> bookShelfList;
    @Inject
    CompositeSubscription subscriptions;
    private Menu mMenu;
    private boolean skipFirstReadStatusEvent;
    private Spinner mSpinner;
    /**
     * Server ids, name and id of the shown shelf. They are copied from SecondActivity in onAttach
     * and replaced from the filter screen's result (request code 104). clickServerId decides which
     * tab updatePager selects.
     */
    private String currentServerId;
    private String clickServerId;
    private String shelfName;
    private String bookShelfId;
    /**
     * Numeric form of bookShelfId. It stays 0 when the string form is absent.
     */
    private long bookshelfId;
    /**
     * Shelf depth, used as the suffix of every saved condition key so that each level keeps its
     * own filter and sort. For example, level 3 reads and writes "KEY_BookFilterLogic2_BOOK_3".
     */
    private int clickLevel;
    /**
     * True while the selection toolbar is shown. refreshToolbar sets it, and initView and the end
     * of a download clear it.
     */
    private boolean cbIsVisible = false;
    private boolean deleteFlag = false;
    /**
     * Books ticked in edit mode. Each MyBookEvent replaces the whole list, and delete, edit and
     * download read it.
     */
    private ArrayList<Book> cbBookList = new ArrayList<>();
    /**
     * Delete summary state: each book whose deletion throws sets errorTag to "error" and adds one
     * to errorCount, and successCount is derived from them for the toast.
     */
    private String errorTag = "";
    private int successCount;
    private int errorCount;

    /**
     * One client shared by all instances, so image downloads reuse its connections. Calls on it
     * are made synchronously from the io scheduler.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Inject
    BookRepository bookRepository;
    /**
     * Ids of shelves whose pages have reported BookshelfDoneEvent. onPageSelected shows the
     * progress bar pg for any shelf not yet listed here.
     */
    private List<Long> bookshelfsAdd = new ArrayList<>();
    /**
     * Storage permission launcher, registered only below API 33. On newer versions it stays null
     * and downloadFlag saves at once.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;
    private Book book;
    /**
     * One-shot flag set after any filter change. setConditionString or setAdapterForFilter
     * consumes it and posts a reload with the filter flag set.
     */
    private boolean isSetFilter = false;
    /**
     * Three parallel lists behind the filter chips: index i of each holds the chip's text, its
     * and/or label and its FilterType. Any removal must touch all three at the same index.
     */
    ArrayList<String> dataset = new ArrayList<>();
    ArrayList<String> andOrList = new ArrayList<>();
    ArrayList<FilterType> filterTypes = new ArrayList<>();


    /**
     * Same as newInstance(false).
     */
    public static SecondFragment newInstance() {
        return SecondFragment.newInstance(false);
    }

    /**
     * The flag travels in the arguments bundle, which the system restores when it recreates the
     * fragment.
     */
    public static SecondFragment newInstance(boolean shouldRefresh) {
        SecondFragment fragment = new SecondFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOULD_REFRESH, shouldRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as false.
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }
        // Activity result launchers must be registered before the fragment is started, which is
        // why this runs in onCreate and not when the download button is pressed.
        permissionCheckAndRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before onResume and the event handlers use any injected field.
        getComponent().inject(this);
        this.binding = FragmentSecondBinding.inflate(inflater, container, false);
        // Paired with unregister in onDestroyView. The @Subscribe handlers below touch binding, so
        // they only run while the view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires SecondActivity as host; any other activity throws ClassCastException
        // here.
        SecondActivity mActivity = (SecondActivity) activity;
        this.currentServerId = mActivity.getCurrentServerId();
        this.clickServerId = mActivity.getClickServerId();
        this.shelfName = mActivity.getShelfName();
        this.bookShelfId = mActivity.getBookShelfId();
        this.clickLevel = mActivity.getClickLevel();

        // Long.parseLong throws NumberFormatException for a non-numeric id. A null id leaves
        // bookshelfId at its previous value, which is 0 on a new instance.
        if (bookShelfId != null) {
            bookshelfId = Long.parseLong(bookShelfId);
        }

    }

    /**
     * Registers the storage permission request only below API 33. The callback starts the download
     * of the current selection or shows the save-failure toast.
     */
    private void permissionCheckAndRequest() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                requestMultiplePermissionsLauncher = registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> {
                            // Only one permission is requested, so this runs once per request:
                            // granted downloads cbBookList, denied shows the failure toast.
                            result.forEach((permission, isGranted) -> {
                                if (isGranted) {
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
     * Resets the normal toolbar for each resume: leaves edit mode, installs the toolbar as action
     * bar, shows the shelf name and wires the back, sort-clear and my-order buttons to onClick.
     */
    private void initView() {
        cbIsVisible = false;
        binding.toolbar.setTitle("");
        ((SecondActivity) getActivity()).setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
        binding.toolbarTitle.setText(this.shelfName);

        // While the selection toolbar is hidden, swiping between pages is turned off;
        // refreshToolbar turns it back on.
        if (binding.rlRefreshToolbar.getVisibility() == View.GONE) {
            binding.rlRefreshToolbar.setVisibility(View.GONE);
            binding.pager.setCanPagerScorll(false);
        }

        this.binding.toolbarBack.setOnClickListener(this);
        this.binding.buttonSortClear.setOnClickListener(this);
        this.binding.textMyOrderSetting.setOnClickListener(this);
    }

    /**
     * Builds the sort spinner. Each selection saves a column and order for this level and asks the
     * pages to reload.
     */
    private void initSpinner() {
        // Seventeen entries, each pairing a visible label with the SortColumn and SortOrder that
        // get saved; the first is the user-defined order. updateSortSpinner restores the first
        // entry whose column and order both match, so an entry with a duplicate pair would never
        // be restored.
        BookshelfSortSpinnerItem[] sortItemList = new BookshelfSortSpinnerItem[]{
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

        SortSpinnerAdapter adapterSort = new SortSpinnerAdapter(getContext(), sortItemList);
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selectedItemIndex is kept in step with the spinner position.
                BookshelfSortSpinnerItem selectedItem = (BookshelfSortSpinnerItem) parent.getSelectedItem();
                adapterSort.selectedItemIndex = position;
                BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                // The key is set before save, so the holder is written under this level; for
                // example, clickLevel 2 saves to "KEY_BookFilterLogic2_BOOK_2".
                bookShelfConditionHolderByKey.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                bookShelfConditionHolderByKey.setSortColumn(selectedItem.sortColumn);
                bookShelfConditionHolderByKey.sortOrder = selectedItem.sortOrder;
                bookShelfConditionHolderByKey.save(spHelper);
                // Pages reload with the new order through the relay in
                // onUpdateSelectBookShelfEvent.
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spinnerSort.setAdapter(adapterSort);
        // Tints the spinner background grey with SRC_ATOP.
        binding.spinnerSort.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey500), PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * Page changes keep the activity's currentSelectShelf in step and decide whether the progress
     * bar shows.
     */
    private void initPager() {
        this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // If the page's shelf id no longer exists in the repository (the count is 0), a
                // long toast is shown, but the page still becomes selected.
                if (adapter != null && adapter.getItemList().get(position) != null && adapter.getItemList().get(position).bookShelf != null && repository.selectBookShelfExist(adapter.getItemList().get(position).bookShelf.id) == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.bookShelf_has_deleted), Toast.LENGTH_LONG).show();
                    }
                }
                ((SecondActivity) getActivity()).currentSelectShelf = adapter.getCurrentItem().bookShelf;
                Log.e("onPageSelected", "position : " + position);
                // pg stays visible until BookshelfDoneEvent has added this shelf's id to
                // bookshelfsAdd. For example, swiping to a shelf that has not loaded shows pg, and
                // swiping back to a loaded one hides it.
                if (!bookshelfsAdd.contains(adapter.getItemList().get(position).bookShelf.id)) {
                    binding.pg.setVisibility(View.VISIBLE);
                } else {
                    binding.pg.setVisibility(View.GONE);
                    if (adapter.getItemList().get(position) != null && adapter.getItemList().get(position).bookShelf != null) {
                        if (!bookshelfsAdd.contains(adapter.getItemList().get(position).bookShelf.id)) {
                            binding.pg.setVisibility(View.VISIBLE);
                        } else {
                            binding.pg.setVisibility(View.GONE);
                        }
                    }
                }

                if (getActivity() != null && !((SecondActivity) getActivity()).isFinishing() && binding.pager != null && adapter != null && adapter.getCurrentVisiableItem(binding.pager.getCurrentItem()) != null) {
                    BookShelf mBookShelf = adapter.getCurrentVisiableItem(binding.pager.getCurrentItem()).bookShelf;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Makes sure a sort is saved: if either the column or the order is missing, both become the
     * user-defined order, descending, and are saved. updateSortSpinner then always has a pair to
     * match.
     */
    private void initSort() {
        BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        bookShelfConditionHolderByKey.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
        if (
                bookShelfConditionHolderByKey != null && (
                        bookShelfConditionHolderByKey.getSortColumn() == null
                                ||
                                bookShelfConditionHolderByKey.sortOrder == null
                )
        ) {
            bookShelfConditionHolderByKey.setSortColumn(SortColumn.MySort);
            bookShelfConditionHolderByKey.sortOrder = SortOrder.DESC;
            bookShelfConditionHolderByKey.save(spHelper);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and inflated on every prepare, so invalidateOptionsMenu rebuilds the
        // read-status spinner and the icons from saved state.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.second_menu, menu);
        mMenu = menu;

        Spinner spinner = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.toolbar_spinner));
        spinner.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey500), PorterDuff.Mode.SRC_ATOP);
        mSpinner = spinner;

        // The listener ignores its first callback, so the selection restored below is not written
        // back as a new filter.
        skipFirstReadStatusEvent = true;
        List<ReadStatus> readStatusList = new ArrayList<>();
        for (ReadStatus status : ReadStatus.values()) {
            readStatusList.add(status);
        }

        spinner.setAdapter(new MyBookShelfSpinnerAdapter(getContext(), readStatusList));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (skipFirstReadStatusEvent) {
                    skipFirstReadStatusEvent = false;
                    return;
                }
                Timber.e("onItemSelected" + position);
                BookFilterLogic.ConditionHolder oldCondition = null;
                // The older BookFilterLogic holders exist only for levels 0 to 5, and levels 0 and
                // 1 share the first one. Any other level skips this step.
                if (clickLevel == 0 || clickLevel == 1) {
                    oldCondition = BookFilterLogic.getBookShelfConditionHolder1(spHelper);
                } else if (clickLevel == 2) {
                    oldCondition = BookFilterLogic.getBookShelfConditionHolder2(spHelper);
                } else if (clickLevel == 3) {
                    oldCondition = BookFilterLogic.getBookShelfConditionHolder3(spHelper);
                }else if (clickLevel == 4) {
                    oldCondition = BookFilterLogic.getBookShelfConditionHolder4(spHelper);
                }else if (clickLevel == 5) {
                    oldCondition = BookFilterLogic.getBookShelfConditionHolder5(spHelper);
                }

                if (oldCondition != null) {
                    // The spinner position indexes BookReadStatus.Status directly, so the spinner
                    // entries and that enum must stay in the same order.
                    oldCondition.readStatus = BookReadStatus.Status.values()[position];
                    oldCondition.save(spHelper);
                }

                BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                bookShelfConditionHolderByKey.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                // The new-style read-status filter is rebuilt from scratch. Position 5 adds key 0
                // with value "999999999", positions 1 to 4 add themselves as key and value, and
                // position 0 leaves it empty, which means no read-status filter. For example,
                // position 3 saves key 3 with "3" as INCLUDE.
                bookShelfConditionHolderByKey.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                if (5 == position) {
                    bookShelfConditionHolderByKey.readStatusFilterConditionalBean.addSelectedReadStatus(0, "999999999", ItemCondition.INCLUDE);
                } else if (0 != position) {
                    bookShelfConditionHolderByKey.readStatusFilterConditionalBean.addSelectedReadStatus(position, "" + position, ItemCondition.INCLUDE);
                } else {
                    bookShelfConditionHolderByKey.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                }
                if (bookShelfConditionHolderByKey != null) {
                    bookShelfConditionHolderByKey.save(spHelper);
                }
                // Marks the change so that setConditionString redraws the chips and posts a
                // filtered reload.
                isSetFilter = true;
                setConditionString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Restoring mirrors the mapping above. Several selected statuses show position 0, a single
        // key 0 shows position 5, keys 1 to 4 show themselves, and key 5 shows 0. For example, a
        // saved single key 2 selects position 2.
        spinner.setSelection(0, true);
        BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey2 = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        if (bookShelfConditionHolderByKey2 != null && 1 < bookShelfConditionHolderByKey2.readStatusFilterConditionalBean.getSelectedReadStatusList().size()) {
            spinner.setSelection(0, false);
        } else if (1 == bookShelfConditionHolderByKey2.readStatusFilterConditionalBean.getSelectedReadStatusList().size()) {
            for (Integer key : bookShelfConditionHolderByKey2.readStatusFilterConditionalBean.getSelectedReadStatusList().keySet()) {
                // A single excluded status cannot be shown by this spinner, so it falls back to
                // position 0. The break leaves the loop before the switch runs.
                if (ItemCondition.NOT_INCLUDE.getName().equals(bookShelfConditionHolderByKey2.readStatusFilterConditionalBean.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    spinner.setSelection(0, false);
                    break;
                }
                switch (key.intValue()) {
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
        } else if (bookShelfConditionHolderByKey2 == null) {
            spinner.setSelection(0, false);
        } else {
            spinner.setSelection(0, false);
        }

        // The saved layout is stored under "bookShelfShoeMode" and defaults to GRID. valueOf
        // throws for a stored name that is not a BookShelfShowMode constant.
        String showMode = spHelper.getString("bookShelfShoeMode");
        BookShelfShowMode mode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(showMode)) {
            mode = BookShelfShowMode.valueOf(showMode);
        }

        // The icon for each mode is the same one that onChangePageLayout sets after switching into
        // that mode, so rebuilding the menu keeps the icon unchanged.
        if (mode.isLIST()) {
            mMenu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_module_black_24dp);
        } else if (mode.isGrid()) {
            mMenu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_four);
        } else if (mode.isGRID4ROW()) {
            mMenu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_list_black_24dp);
        }

        // The series icon mirrors the saved seriesDisplay flag, which onSeriesDisplayMenu toggles.
        boolean seriesDisplay = spHelper.getBoolean("seriesDisplay");
        if (seriesDisplay) {
            mMenu.findItem(R.id.overflow_series).setIcon(R.drawable.ic_series_on);
        } else {
            mMenu.findItem(R.id.overflow_series).setIcon(R.drawable.ic_series_off);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each overflow entry maps to one handler. The super call still runs for every item,
        // including unknown ones.
        switch (item.getItemId()) {
            case R.id.overflow_change_layout:
                onChangePageLayout(item);
                break;
            case R.id.overflow_series:
                onSeriesDisplayMenu(item);
                break;
            case R.id.overflow_author:
                onAuthorFilterMenu();
                break;
            case R.id.overflow_filter:
                onFilterMenu();
                break;
            case R.id.overflow_sort:
                onSortMenu();
                break;
            case R.id.overflow_graph:
                onGraphMenu();
                break;
            case R.id.overflow_search_in_bookshelf:
                onSearchInBookshelfMenu();
                break;
            case R.id.overflow_myshelf_add:
                onShowNewShelfAdd();
                break;
            case R.id.overflow_share:
                Share();
                break;
            case R.id.overflow_myshelf_edit:
                // While the stored "syncDoing" value equals SyncStateEnum.DOING, edit mode is
                // refused with a toast; otherwise refreshToolbar enters it.
                if(spHelper.getInt("syncDoing")==SyncStateEnum.DOING.getState() ){
                    Toast.makeText(getActivity(),R.string.bookshelf_book_syncing,Toast.LENGTH_SHORT).show();
                }else{
                    refreshToolbar();
                }

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the share dialog for the current page's shelf, but only after two checks: the global
     * public setting and the shelf's own share flag.
     */
    private void Share() {
        BookShelf mBookShelf = pagerItems.get(this.binding.pager.getCurrentItem()).bookShelf;
        String readeeId = spHelper.getString("readeeUserId");
        // An empty or "1" value of "all_no_public" counts as fully private. The dialog offers to
        // close or to open PublicSettingActivity, and nothing is shared.
        if (spHelper.getString("all_no_public").isEmpty() || "1".equals(spHelper.getString("all_no_public"))) {
            new AlertDialog.Builder(getActivity()).setMessage("現在、全体の公開設定は「完全非公開」になっています。本棚をシェアするためには必要な公開設定を行ってください。").
                    setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).
                    setNegativeButton("設定する", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            PublicSettingActivity.start(getActivity());
                            dialogInterface.dismiss();
                        }
                    }).show().setCancelable(false);
        } else {
            // A shelf without a server id cannot be looked up for sharing, so nothing happens.
            if (mBookShelf.serverId != null) {
                // A share flag of 0 for this shelf shows a non-cancelable message and stops.
                if (bookRepository.findBookShlefShareFlag(mBookShelf.serverId) == 0) {
                    new AlertDialog.Builder(getActivity()).setMessage("この棚は非公開設定のためシェアはできません。").
                            setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show().setCancelable(false);
                } else {
                    // Builds the share path from the root down to this shelf by calling
                    // findShareParentId once per level above 1 and joining the ids with "/". For
                    // example, a level-3 shelf C under B under A gives "A/B/C". Levels outside 1
                    // to 5 leave the path empty.
                    String shareShelfIds = "";
                    if (mBookShelf.shelfLevel == 1) {
                        shareShelfIds = mBookShelf.serverId;
                    } else if (mBookShelf.shelfLevel == 2) {
                        shareShelfIds = bookRepository.findShareParentId(mBookShelf.serverId) + "/" + mBookShelf.serverId;
                    } else if (mBookShelf.shelfLevel == 3) {
                        String parent = bookRepository.findShareParentId(mBookShelf.serverId) + "";
                        shareShelfIds = bookRepository.findShareParentId(parent) + "/" + parent + "/" + mBookShelf.serverId;
                    }else if(mBookShelf.shelfLevel == 4){
                        String parent = bookRepository.findShareParentId(mBookShelf.serverId) + "";
                        String parent2 = bookRepository.findShareParentId(parent) + "";
                        shareShelfIds = bookRepository.findShareParentId(parent2) + "/" + parent2 + "/" + parent + "/" + mBookShelf.serverId;

                    }else if(mBookShelf.shelfLevel == 5){
                        String parent = bookRepository.findShareParentId(mBookShelf.serverId) + "";
                        String parent2 = bookRepository.findShareParentId(parent) + "";
                        String parent3 = bookRepository.findShareParentId(parent2) + "";
                        shareShelfIds = bookRepository.findShareParentId(parent3) + "/" + parent3 + "/" + parent2 + "/" + parent + "/" + mBookShelf.serverId;
                    }

                    // The dialog also receives the stored user id and the number of shared books
                    // on this shelf.
                    BookShareDialogBookShelfFragment shareDialog = BookShareDialogBookShelfFragment.newInstance(mBookShelf, readeeId
                            , bookRepository.findBookShelfShareBookCount(mBookShelf.serverId), shareShelfIds);

                    shareDialog.show(getActivity().getSupportFragmentManager(), shareDialog.getTag());
                }
            }
        }
    }

    /**
     * Enters edit mode: clears any earlier selection, swaps the normal toolbar for the selection
     * toolbar, and tells the pages through events to show check boxes and stop refreshing.
     */
    private void refreshToolbar() {
        cbIsVisible = true;
        cbBookList.clear();
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.GONE);
        EventBus.getDefault().post(new CbIsVisibleEvent());
        EventBus.getDefault().post(new StopRefreshEvent());
        binding.tvTitle.setText(getString(R.string.no_select));

        // The action icons start in their inactive form until deleteMyBookEvent reports a
        // non-empty selection.
        binding.ivDelete.setBackground(getResources().getDrawable(R.drawable.ic_delete_un));
        binding.ivEdit.setBackground(getResources().getDrawable(R.drawable.ic_edit_un));
        binding.ivDownload.setImageResource(R.drawable.ic_download_un);

        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        // In edit mode paging is on, and the tabs are drawn with equal text colors and no
        // indicator. iv_back and changeBackPressed restore the normal look.
        this.binding.pager.setCanPagerScorll(true);
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.black_alpha_54));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.transparent));

        EventBus.getDefault().post(new ShowRefreshEvent());
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        BookShelf mBookShelf = null;
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Redraws the filter chips before leaving. A filtered host activity goes back and
                // any other finishes; in both cases BookShelfSortChangeEvent is posted.
                setConditionString();
                if(((SecondActivity)getActivity()).getIsFilterBookShelf()){
                    getActivity().onBackPressed();
                }else {
                    getActivity().finish();
                }
                EventBus.getDefault().post(new BookShelfSortChangeEvent());
                break;
            case R.id.buttonSortClear:
                onSortMenu();
                break;
            case R.id.textMyOrderSetting:
                // Guards against a current index beyond pagerItems. Without a shelf, nothing
                // opens.
                int currentItem = binding.pager.getCurrentItem();
                if (currentItem <= pagerItems.size() - 1) {
                    mBookShelf = pagerItems.get(currentItem).bookShelf;
                }

                if (mBookShelf == null) {
                    return;
                }
                BookMySortEditActivity.start(SecondFragment.this, mBookShelf);
                break;
            case R.id.iv_back:
                // Leaves edit mode: restores the toolbar, asks pages to refresh, turns paging off
                // and restores the tab colors and indicator.
                binding.rlRefreshToolbar.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                EventBus.getDefault().post(new RefreshEvent());
                this.binding.pager.setCanPagerScorll(false);
                binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
                break;
            case R.id.iv_delete:
                // Both delete and edit need at least one selected book; otherwise a short toast
                // asks for a selection.
                if (cbBookList.size() > 0) {
                    onDeleteBookClicked();
                } else {
                    Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_edit:
                if (cbBookList.size() > 0) {
                    intent = new Intent(getActivity(), EditActivity.class);
                    // The whole selection goes in as one list extra.
                    intent.putExtra("list", cbBookList);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_download:
                downloadFlag();
                break;
            default:
                break;
        }
    }


    /**
     * Checks the selection size and the permission path before saving images.
     */
    private void downloadFlag() {
        if (cbBookList != null) {
            // The allowed range is 1 to 999 books. A selection of 1000 or more, and an empty one,
            // each get their own toast.
            if (cbBookList.size() > 0 && cbBookList.size() < 1000) {
                // Below API 33 with a registered launcher, the download starts from the permission
                // callback; otherwise it starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (requestMultiplePermissionsLauncher != null) {
                        List<String> deniedPermissionList = new ArrayList<>();
                        deniedPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        requestMultiplePermissionsLauncher.launch(deniedPermissionList.toArray(new String[deniedPermissionList.size()]));
                    } else {
                        downloadImage(cbBookList);
                    }
                } else {
                    downloadImage(cbBookList);
                }
            } else if (cbBookList.size() > 999) {
                Toast.makeText(getActivity(), "999冊以内の本を選択してください。", Toast.LENGTH_SHORT).show();
            } else if (cbBookList.size() == 0) {
                Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves the cover and any extra images of each book to the gallery, then shows one summary
     * toast and leaves edit mode.
     */
    private void downloadImage(ArrayList<Book> bookListTemp) {
        // Shared by all per-book streams: any failing book sets it to false, and the final toast
        // reads it.
        AtomicBoolean isSuccess = new AtomicBoolean(true);
        Observable.from(bookListTemp).
                flatMap(book -> Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // Looks up the cover record, any extra image keys and the ISBN. The ISBN
                        // is the default file name.
                        BookImage bookImage = bookRepository.selectBookIsCoverImage(book.bookId);
                        List<String> bookImageList = bookRepository.selectBookAllImageAWSS3KEY(book.bookId);
                        String fileName = bookRepository.getBookIsbn(book.bookId);

                        // Order of file-name choice: "null::original" ids use the title, an e-book
                        // with an item number uses that number, "null::jan" ids use the stored
                        // JAN, and all others keep the ISBN. Any empty choice falls back to the
                        // title and then to a 17-digit timestamp that runs from year to
                        // millisecond.
                        if (book.bookId != null && book.bookId.startsWith("null::original")) {
                            if (TextUtils.isEmpty(book.title)) {
                                fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                                        Long.valueOf(System.currentTimeMillis()));
                            } else {
                                fileName = book.title;
                            }
                        } else if (BookUtil.isEBook(book) && !TextUtils.isEmpty(book.itemNumber)) {
                            if (!TextUtils.isEmpty(book.itemNumber)) {
                                fileName = book.itemNumber;
                            } else {
                                if (TextUtils.isEmpty(book.title)) {
                                    fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                                            Long.valueOf(System.currentTimeMillis()));
                                } else {
                                    fileName = book.title;
                                }
                            }
                        } else if (book.bookId != null && book.bookId.startsWith("null::jan")) {
                            fileName = bookRepository.getJan(book.bookId);

                            if (TextUtils.isEmpty(fileName)) {
                                if (TextUtils.isEmpty(book.title)) {
                                    fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                                            Long.valueOf(System.currentTimeMillis()));
                                } else {
                                    fileName = book.title;
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(fileName)) {
                                if (TextUtils.isEmpty(book.title)) {
                                    fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                                            Long.valueOf(System.currentTimeMillis()));
                                } else {
                                    fileName = book.title;
                                }
                            }
                        }
                        try {
                            // A book with no cover URL, no cover key and no extra images counts as
                            // failed.
                            if (TextUtils.isEmpty(bookImage.imageUrl) && TextUtils.isEmpty(bookImage.awss3key) && bookImageList.isEmpty()) {
                                subscriber.onError(new Exception("No image source"));
                                return;
                            }

                            // The cover is saved first, then each extra image. The extra-image
                            // step completes the stream itself; without extra images, completion
                            // is signalled here.
                            if (!TextUtils.isEmpty(bookImage.imageUrl) || !TextUtils.isEmpty(bookImage.awss3key)) {
                                saveBookImageFromNetwork(bookImage, subscriber, fileName);
                                if (!bookImageList.isEmpty()) {
                                    saveBookImageFromLocal(bookImageList, subscriber, fileName);
                                } else {
                                    subscriber.onCompleted();
                                }
                            } else {
                                saveBookImageFromLocal(bookImageList, subscriber, fileName);
                            }
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }

                    }
                }).doOnError(e -> {
                    isSuccess.set(false);
                }).onErrorResumeNext(Observable.empty())

        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> {
                    ProgressUtil.show(getActivity());

                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(getActivity());
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Whatever the result, edit mode is left: selection toolbar hidden, pages
                        // refreshed, paging off and tab colors restored. All of it is skipped if
                        // the fragment has lost its activity.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(
                                    activity
                                    , (isSuccess.get()) ? getString(R.string.save_success) : getString(R.string.edit_save_fail)
                                    , Toast.LENGTH_LONG).show();

                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            EventBus.getDefault().post(new RefreshEvent());
                            binding.pager.setCanPagerScorll(false);
                            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
                            cbIsVisible = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();

                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            EventBus.getDefault().post(new RefreshEvent());
                            binding.pager.setCanPagerScorll(false);
                            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
                            cbIsVisible = false;
                        }
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

    }

    /**
     * Downloads each extra image of one book and saves it under the book's file name.
     */
    private void saveBookImageFromLocal(List<String> bookImageList, Subscriber<? super Boolean> subscriber, String fileName) {
        List<String> miniUrlList = new ArrayList<>();
        for (String bookImage : bookImageList) {
            if (!TextUtils.isEmpty(bookImage)) {
                if (!bookImage.startsWith("https://")) {
                    miniUrlList.add(("dev".equals("togoogle") ? "https://uploaded-images-stage.example/" : "https://uploaded-images-prod.example/")
                            + bookImage);
                } else {
                    miniUrlList.add(bookImage);
                }
            }
        }

        try {
            // Downloads run one after another on the calling io thread. Each body is decoded into
            // a Bitmap and handed to saveImageToGallery under the same base name, which adds a
            // numeric suffix for repeats.
            for (String miniUrl : miniUrlList) {
                Request request = new Request.Builder()
                        .url(miniUrl)
                        .build();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap getBit = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    saveImageToGallery(getBit, subscriber, fileName);
                } else {
                    // A non-success response or a missing body signals an error with an empty
                    // message, and the caller records the book as failed.
                    subscriber.onError(new Exception(""));
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Downloads the cover image of one book and saves it under the book's file name.
     */
    private void saveBookImageFromNetwork(BookImage bookImage, Subscriber<? super Boolean> subscriber, String fileName) {
        try {
            // A direct URL wins; otherwise the storage key is appended to the upload base.
            String imageUrl = "";
            if (!TextUtils.isEmpty(bookImage.imageUrl)) {
                imageUrl = bookImage.imageUrl;
            } else {
                imageUrl = ("dev".equals("togoogle") ? "https://uploaded-images-stage.example/" : "https://uploaded-images-prod.example/")
                        + bookImage.awss3key;
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                Request request = new Request.Builder()
                        .url(imageUrl)
                        .build();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap getBit = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    saveImageToGallery(getBit, subscriber, fileName);
                } else {
                    subscriber.onError(new Exception(""));
                }
            } else {
                subscriber.onError(new Exception("no image source"));
            }

        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void saveImageToGallery(Bitmap getBit, Subscriber<? super Boolean> subscriber, String fileName) {
        // Both guards report through the subscriber instead of throwing, so this book is marked
        // failed while the others go on.
        final Activity activity = getActivity();
        if (activity == null) {
            subscriber.onError(new Exception("Activity is null"));
            return;
        }

        if (getBit == null) {
            subscriber.onError(new Exception("Bitmap is null"));
            return;
        }

        try {
            // From API 30 the image is written through MediaStore into a fixed app folder under
            // Pictures. Older versions write a file directly in external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final long timeStamp = System.currentTimeMillis();
                // Picks a name not yet used in that folder: "X.jpg", then "X_1.jpg", "X_2.jpg",
                // and so on.
                final String fileNameFinal = generateUniqueFileName(fileName, activity);

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Readee");
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameFinal);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // DATE_ADDED and DATE_MODIFIED are in seconds, hence the division by 1000.
                values.put(MediaStore.MediaColumns.DATE_ADDED, timeStamp / 1000);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeStamp / 1000);
                // The row is inserted as pending with an expiry one day ahead, so a half-written
                // entry stays hidden and can expire. After the write, IS_PENDING goes to 0 and the
                // expiry is cleared, which publishes the image.
                values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timeStamp + DateUtils.DAY_IN_MILLIS) / 1000);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                ContentResolver resolver = activity.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // try-with-resources closes the stream. A false return from compress becomes an
                // IOException that the outer catch reports.
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    if (!getBit.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw new IOException("Failed to compress bitmap");
                    }
                }

                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                resolver.update(uri, values, null, null);

                // The scan broadcast is sent from the main thread: directly when already there,
                // otherwise posted to the main looper.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(mediaScanIntent);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(mediaScanIntent));
                }
            } else {
                // Legacy path: creates the folder when missing, then probes "name.jpg",
                // "name_1.jpg" and so on until a free file name is found.
                File photoDir = new File(Environment.getExternalStorageDirectory(), "Readee");
                if (!photoDir.exists()) {
                    photoDir.mkdir();
                }
                String TAG = fileName + ".jpg";
                File photo = new File(photoDir, TAG);
                int index = 1;

                while (photo.exists()) {
                    TAG = fileName + "_" + index + ".jpg";
                    photo = new File(photoDir, TAG);
                    index++;
                }
                photo.createNewFile();
                FileOutputStream fos = new FileOutputStream(photo);

                // Writes a JPEG at quality 100 and closes the stream before the scan request.
                getBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(photo);
                mediaScanIntent.setData(contentUri);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(mediaScanIntent);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(mediaScanIntent));
                }
            }

        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Returns the first free display name in the app's Pictures folder by querying MediaStore for
     * each candidate.
     */
    private String generateUniqueFileName(String fileName, Activity activity) {
        // The trailing slash matches the form in which MediaStore stores RELATIVE_PATH values.
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Readee/";
        String displayName = fileName + ".jpg";
        ContentResolver resolver = activity.getContentResolver();
        // The counter starts at 1, so the first clash yields "name_1.jpg".
        int count = 1;

        while (isFileExists(resolver, relativePath, displayName)) {
            displayName = fileName + "_" + count + ".jpg";
            count++;
        }
        return displayName;
    }

    private boolean isFileExists(ContentResolver resolver, String relativePath, String fileName) {
        // Matches on display name and folder using bound arguments. A null cursor counts as not
        // found.
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " = ? AND " + MediaStore.MediaColumns.RELATIVE_PATH + " = ?";
        String[] selectionArgs = new String[]{fileName, relativePath};
        Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH},
                selection,
                selectionArgs,
                null
        );
        boolean exists = false;
        if (cursor != null) {
            exists = cursor.getCount() > 0;
            cursor.close();
        }
        return exists;
    }


    private void onDeleteBookClicked() {
        // Deletion runs only after the user confirms.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_delete_book_confirm)
                .setPositiveButton(R.string.delete, (dialog, which) -> delete())
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    private void delete() {
        // The progress indicator is shown first, and the loop runs 100 ms later on the main
        // thread.
        ProgressUtil.show(getActivity());
        StringBuffer sb = new StringBuffer();
        new Handler().postDelayed(() -> {


            // Only books still marked checked are deleted, and each one is unchecked once its
            // deletion has been started. deleteBook returns at once and finishes on the io
            // scheduler.
            for (int i = 0; i < cbBookList.size(); i++) {
                if (cbBookList.get(i).isChecked()) {
                    sb.append(i+",");
                    try {
                        Book book = cbBookList.get(i);
                        deleteBook(book);
                        book.setChecked(false);
                    }catch (Exception e){
                        // An exception thrown while starting a deletion counts as a failure. The
                        // summary uses successCount = selection size minus errorCount; for
                        // example, 5 selected with 1 failure reports 4 and 1.
                        errorTag = "error";
                        errorCount += 1;
                    }
                }
            }

            if("error".equals(errorTag)){
                successCount = cbBookList.size() - errorCount;
                Toast.makeText(getActivity(), successCount + "冊本の削除が成功しました。" + errorCount + "冊本の削除が失敗しました。", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(), cbBookList.size() + getString(R.string.success_to_delete_for_decided), Toast.LENGTH_SHORT).show();
            }

            ProgressUtil.dismiss(getActivity());

            // Then edit mode is left as in iv_back, except that the tab text colors are not reset
            // here.
            binding.rlRefreshToolbar.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
            EventBus.getDefault().post(new RefreshEvent());
            binding.pager.setCanPagerScorll(false);
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
        }, 100);


    }

    /**
     * Deletes one book, marks it for sync, and returns the subscription.
     */
    private Subscription deleteBook(Book book) {
        // Success posts a sync request and a shelf reload through onDeleteBookSuccess; a failure
        // is only logged.
        return bookRepository.deleteBookAndNeedSync(getActivity(), book).asSingle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteBookSuccess, this::onError);
    }

    private void onDeleteBookSuccess(boolean isSynced) {
        EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
    }

    private void onError(Throwable e) {
        Timber.e(e);
    }

    /**
     * Cycles the layout LIST, then GRID, then GRID4ROW, then LIST again, saving the new mode and
     * its icon. The menu is then rebuilt, and the pages get the new mode through
     * BookShelfChangeLayoutEvent.
     */
    private void onChangePageLayout(MenuItem item) {
        String showMode = spHelper.getString("bookShelfShoeMode");
        BookShelfShowMode mode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(showMode)) {
            mode = BookShelfShowMode.valueOf(showMode);
        }

        if (mode.isLIST()) {
            mode = BookShelfShowMode.GRID;
            spHelper.putString("bookShelfShoeMode", mode.name());
            item.setIcon(R.drawable.ic_view_four);
        } else if (mode.isGrid()) {
            mode = BookShelfShowMode.GRID4ROW;
            spHelper.putString("bookShelfShoeMode", mode.name());
            item.setIcon(R.drawable.ic_view_list_black_24dp);
        } else if (mode.isGRID4ROW()) {
            mode = BookShelfShowMode.LIST;
            spHelper.putString("bookShelfShoeMode", mode.name());
            item.setIcon(R.drawable.ic_view_module_black_24dp);
        }

        getActivity().invalidateOptionsMenu();
        EventBus.getDefault().post(new BookShelfChangeLayoutEvent(mode));
    }

    private void onSeriesDisplayMenu(MenuItem item) {
        boolean seriesDisplay = spHelper.getBoolean("seriesDisplay");
        // Turning series display on also sends an analytics click event whose "cp" payload is
        // {"shows_series":"on"}. A failure there is printed and does not block the toggle. Turning
        // it off sends nothing.
        if (seriesDisplay) {
            spHelper.putBoolean("seriesDisplay", false);
            item.setIcon(R.drawable.ic_series_off);
        } else {
            Map map;
            try {
                map = new HashMap<>();
                map.put("cp", new JSONObject().put("shows_series", "on"));
                RatTracker.event("click", map).track();
            } catch (Exception e) {
                e.printStackTrace();
            }
            spHelper.putBoolean("seriesDisplay", true);
            item.setIcon(R.drawable.ic_series_on);
        }
        // In both directions the pages reload so they pick up the new flag.
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

    }

    private void onAuthorFilterMenu() {
        // Opens author selection with this level's holder and the current page's shelf. The result
        // comes back through onActivityResult.
        AuthorSelect2Activity.start(this,
                BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel),
                pagerItems.get(this.binding.pager.getCurrentItem()).bookShelf,
                true
        );
    }

    private void onFilterMenu() {
        // Opens the filter screen for this level with the current page's shelf. Request code 104
        // in onActivityResult brings back a whole ConditionHolder2.
        FilterTopForMyBookShelf.start(this
                , BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel)
                , pagerItems.get(this.binding.pager.getCurrentItem()).bookShelf
                , Boolean.valueOf(true), clickLevel, Boolean.valueOf(false));
    }

    private void onSortMenu() {
        // Toggles whether the sort bar is shown and saves that per level, so updateSortSpinner
        // restores it on resume.
        BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        bookShelfConditionHolderByKey.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
        bookShelfConditionHolderByKey.showSort = !bookShelfConditionHolderByKey.showSort;
        bookShelfConditionHolderByKey.save(spHelper);
        if (bookShelfConditionHolderByKey.showSort) {
            binding.layoutSort.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSort.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

        // An explanation dialog appears each time until its listener stores "didShowMySotDialog".
        // Any older copy found by tag is removed in the same transaction, so two never stack.
        if (!spHelper.getBoolean("didShowMySotDialog", false)) {
            AlertDialogFragment mDialogFragment = AlertDialogFragment.newInstance(null, getResources().getString(R.string.my_sort_dialog_message));
            mDialogFragment.isHtml = true;
            mDialogFragment.setDialogListener((dialog) -> {
                spHelper.putBoolean("didShowMySotDialog", true);
                dialog.dismiss();
            });
            FragmentManager mFragmentManager = getActivity().getFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            Fragment mFragment = mFragmentManager.findFragmentByTag(AlertDialogFragment.TAG);
            if (mFragment != null) {
                mFragmentTransaction.remove(mFragment);
            }
            mDialogFragment.show(mFragmentTransaction, AlertDialogFragment.TAG);
        }

    }

    private void onGraphMenu() {
        Timber.e("graph");
        // The graph gets the current page's shelf and the adapter's default item.
        MyBookShelfPagerAdapter adapter = (MyBookShelfPagerAdapter) this.binding.pager.getAdapter();
        navigater.showGraph(getActivity(), adapter.getCurrentItem().bookShelf, adapter.getDefaultItem().bookShelf);
    }

    private void onSearchInBookshelfMenu() {
        Intent i = new Intent(getContext(), BookFilterKeywordActivity.class);
        i.putExtra("title", getString(R.string.search_in_bookshelf));
        i.putExtra("keyFrom", "newBookShelf");
        i.putExtra("keyword", BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel).keyword);
        // Request code 7 is handled in onActivityResult, which stores the returned keyword.
        startActivityForResult(i, 7);
    }

    private void onShowNewShelfAdd() {
        BookShelfActivity.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 7:
                // -1 is Activity.RESULT_OK. Code 7 replaces this level's keyword filter with one
                // INCLUDE keyword from the result, combined with and/or set to true, and marks the
                // filter as changed.
                if (resultCode == -1) {
                    BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);

                    KeywordFilterConditionalBean searchKeywordFilterConditionalBean = new KeywordFilterConditionalBean();
                    searchKeywordFilterConditionalBean.addselectedKeyWordList(0, data.getStringExtra("keyword"), ItemCondition.INCLUDE);
                    searchKeywordFilterConditionalBean.setAndOr(true);
                    bookShelfConditionHolderByKey.keyword = searchKeywordFilterConditionalBean;
                    bookShelfConditionHolderByKey.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                    bookShelfConditionHolderByKey.save(spHelper);
                    adapter.notifyDataSetChanged();
                    isSetFilter = true;
                }
                break;
            case 104:

                if (resultCode == Activity.RESULT_OK) {
                    // The filter screen returns a whole condition holder, which is also handed to
                    // the activity.
                    BookFilterLogic2.ConditionHolder2 conditionHolder = (BookFilterLogic2.ConditionHolder2)data.getSerializableExtra("bookFilterCondition");
                    ((SecondActivity) getActivity()).condition = conditionHolder;

                    if (conditionHolder != null && conditionHolder.hasCondition(getActivity())) {
                        // With a shelf filter present, exactly one selected shelf switches this
                        // fragment to the shelf described by the extras (level defaults to 2).
                        // Several selected shelves keep the level, update the id and jump to the
                        // first tab. Without a shelf filter, or without any condition, the holder
                        // is just saved.
                        if (conditionHolder != null && conditionHolder.bookShelfSelect2FilterConditionalBean != null && conditionHolder.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && conditionHolder.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
                            ArrayList<Object> serverIdList = new ArrayList<>();
                            HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> selectBookShelfList = conditionHolder.bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();

                            for (Integer key : selectBookShelfList.keySet()) {
                                serverIdList.add(selectBookShelfList.get(key).getBookShelfId());
                            }

                            if (serverIdList.size() != 0 && serverIdList.size() == 1) {
                                conditionHolder.save(spHelper);
                                this.currentServerId = data.getStringExtra("currentServerId");
                                this.clickServerId = data.getStringExtra("clickServerId");
                                this.shelfName = data.getStringExtra("shelfName");
                                this.bookShelfId = data.getStringExtra("bookShelfId");

                                if (data.getStringExtra("bookShelfId") != null) {
                                    bookshelfId = Integer.parseInt(data.getStringExtra("bookShelfId"));
                                } else {
                                    bookshelfId = 0;
                                }

                                this.clickLevel = data.getIntExtra("clickLevel", 2);
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            } else {
                                conditionHolder.save(spHelper);
                                this.bookShelfId = data.getStringExtra("bookShelfId");
                                if (data.getStringExtra("bookShelfId") != null) {
                                    bookshelfId = Integer.parseInt(data.getStringExtra("bookShelfId"));
                                } else {
                                    bookshelfId = 0;
                                }

                                if (binding.tabLayout.getTabAt(0) != null) {
                                    binding.tabLayout.getTabAt(0).select();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            conditionHolder.save(spHelper);
                        }
                    } else if (conditionHolder != null) {
                        conditionHolder.save(spHelper);
                    }
                    isSetFilter = true;
                }
                break;
            case 105:
                if (resultCode == -1) {
                    BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                    // Code 105 stores the chosen authors and the no-name-author flag for this
                    // level.
                    bookShelfConditionHolderByKey.authorList = (AuthorFilterConditionlBean)data.getSerializableExtra("authorList");
                    bookShelfConditionHolderByKey.withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor", false);
                    bookShelfConditionHolderByKey.save(spHelper);
                    adapter.notifyDataSetChanged();
                    isSetFilter = true;
                }
                break;
            case 106:
                // Code 106 only reloads the pages, and code 128 only refreshes the pager adapter.
                if (resultCode == -1) {
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                }
                break;
            case 128:
                if (resultCode == -1) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 141:
                // Code 141 selects the tab whose shelf id matches the returned "bookshelf" value.
                // Long.parseLong throws when that value is null or not a number, and an id of 0 or
                // less selects nothing.
                if (data != null) {
                    String str = data.getStringExtra("bookshelf");
                    long bookshelfIdTemp = Long.parseLong(String.valueOf(str));
                    if (bookshelfIdTemp > 0) {
                        for (int i = 0; i < pagerItems.size(); i++) {
                            if (pagerItems.get(i).bookShelf.id == bookshelfIdTemp) {
                                if (binding.tabLayout.getTabAt(i) != null) {
                                    binding.tabLayout.getTabAt(i).select();
                                }
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and tabs are built once per view, and updatePager fills their content later.
        initViews();
    }

    private void initViews() {
        // Keeps the tab selection in step with swipes.
        TabLayout.TabLayoutOnPageChangeListener listener =
                new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.pager.addOnPageChangeListener(listener);
        // The adapter gets pagerItems and the current level here. pagerItems is still empty at
        // this point and updatePager fills it.
        adapter = new MyBookShelfPagerAdapter(
                getFragmentManager(),
                pagerItems,
                clickLevel);
        binding.pager.setAdapter(adapter);
        // The helper decorates each tab (see CustomtabTabLayoutHelper) and switches the tab mode
        // automatically.
        tabLayoutHelper = new CustomtabTabLayoutHelper(binding.tabLayout, binding.pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        tabLayoutHelper.updateAllTabs();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Everything is rebuilt on each resume, in an order that matters: the sort spinner's
        // adapter exists before updateSortSpinner reads it, initSort saves a default before it is
        // matched, and the shelf list is loaded last.
        getActivity().invalidateOptionsMenu();
        initView();
        initSpinner();
        initPager();
        initSort();
        updateSortSpinner();
        setConditionString();
        subscriptions.add(findAllBookShelves());
    }

    private void updateSortSpinner() {
        // Selects the first entry that matches both the saved column and the saved order. With no
        // saved column it shows entry 0, and with no match the selection stays unchanged. The sort
        // bar's saved visibility is restored too.
        BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        if (bookShelfConditionHolderByKey != null) {
            SortColumn sortColumn = bookShelfConditionHolderByKey.getSortColumn();
            if (sortColumn != null) {
                SortOrder sortOrder = bookShelfConditionHolderByKey.sortOrder;
                SpinnerAdapter adapterSort = binding.spinnerSort.getAdapter();
                for (int i = 0; i < adapterSort.getCount(); i++) {
                    BookshelfSortSpinnerItem item = (BookshelfSortSpinnerItem) adapterSort.getItem(i);
                    if (sortColumn.equals(item.sortColumn) && sortOrder != null && sortOrder.equals(item.sortOrder)) {
                        binding.spinnerSort.setSelection(i);
                        break;
                    }
                }
            } else {
                binding.spinnerSort.setSelection(0);
            }
        } else {
            binding.spinnerSort.setSelection(0);
        }
        if (bookShelfConditionHolderByKey != null) {
            binding.layoutSort.setVisibility(bookShelfConditionHolderByKey.showSort ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Public error handler that only shows the default error message.
     */
    public void showError(Throwable e) {
        Toast.makeText(getActivity(), R.string.default_error_message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows the filter chip list only while this level's holder has any condition, refilling it
     * when it does. A pending isSetFilter is consumed with a filtered reload. Exceptions are
     * caught and ignored.
     */
    public void setConditionString() {
        try {
            BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
            if (bookShelfConditionHolderByKey.hasCondition(getContext())) {
                binding.recyclerviewHorizontal.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerviewHorizontal.setVisibility(View.GONE);
            }

            if (bookShelfConditionHolderByKey.hasCondition(getContext())) {
                setAdapterForFilter(bookShelfConditionHolderByKey, dataset, andOrList, filterTypes);
            }

            if (isSetFilter) {
                isSetFilter = false;
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the filter chips from the holder and posts exactly one reload for the pages.
     */
    private void setAdapterForFilter(BookFilterLogic2.ConditionHolder2 bookShelfConditionHolderByKey, ArrayList<String> dataset, ArrayList<String> andOrList, ArrayList<FilterType> filterTypes) {
        HomeFilterItemRecycleViewAdapter adapter;

        // The lists are cleared and refilled in place, because the chip adapter and its remove
        // callbacks use these same list objects.
        dataset.clear();
        andOrList.clear();
        filterTypes.clear();
        // this.adapter is the pager adapter, not the chip adapter declared above; it is notified
        // before the chips are rebuilt.
        this.adapter.notifyDataSetChanged();
        bookShelfConditionHolderByKey.appendStringForShow(getContext(), dataset, andOrList, filterTypes, spHelper);

        // A rating condition needs the variant that also receives the rating bean and can clear it
        // through removeRatingItem.
        if (bookShelfConditionHolderByKey.hasRatingCondition()) {
            adapter = new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes, bookShelfConditionHolderByKey.rating, getContext(),
                    new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            Log.e("setOnTouchListener", "onItemClick onTouch");
                            onFilterMenu();
                        }
                    }) {

                @Override
                public void removeRatingItem(int position) {
                    super.removeRatingItem(position);
                    BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                    // Removing the rating chip resets this level's rating filter, saves it, and
                    // redraws through setConditionString.
                    conditionHolder2.rating = new RatingFilterConditionalBean();
                    conditionHolder2.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                    conditionHolder2.save(spHelper);
                    isSetFilter = true;
                    setConditionString();
                    Log.e("setConditionString", "removeRatingItem Second if clickLevel : " + clickLevel);
                }

                @Override
                public void removeItem(int position) {
                    // The chip's text and and/or label are removed at its index first. The filter
                    // type is read before filterTypes shrinks, because that index still points at
                    // it until the removal below.
                    dataset.remove(position);
                    andOrList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, dataset.size() - position);

                    FilterType filterType = filterTypes.get(position);
                    BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);

                    Log.e("setConditionString", "removeItem Second if filterType : " + filterType);
                    Log.e("setConditionString", "removeItem Second if clickLevel : " + clickLevel);

                    // Each chip type resets only its own part of the holder. The three genre
                    // fields are set to null and list-style filters get fresh empty beans.
                    // Removing read status also rebuilds the menu, so its spinner returns to
                    // position 0.
                    switch (filterType) {
                        case GENRE:
                            conditionHolder2.genre = null;
                            conditionHolder2.genre2 = null;
                            conditionHolder2.genre3 = null;
                            break;
                        case MEMO:
                            conditionHolder2.conditionMemo = null;
                            break;
                        case REVIEW:
                            conditionHolder2.conditionReview = null;
                            break;
                        case IMAGE:
                            conditionHolder2.conditionImage = null;
                            break;
                        case Tag:
                            conditionHolder2.tagList = new TagFilterConditionlBean();
                            break;
                        case Author:
                            conditionHolder2.authorList = new AuthorFilterConditionlBean();
                            break;
                        case Seller:
                            conditionHolder2.sellerList = new SellerFilterConditionalBean();
                            break;
                        case SeriesNameNew:
                            conditionHolder2.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                            break;
                        case ReleaseYear:
                            conditionHolder2.releaseYearList = new ReleaseYearFilterConditionalBean();
                            break;
                        case Publisher:
                            conditionHolder2.publisherList = new PublisherFilterConditionalBean();
                            break;
                        case ReadStatus:
                            getActivity().invalidateOptionsMenu();
                            conditionHolder2.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                            break;

                        case FinishReadYearAndMonth:
                            conditionHolder2.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                            break;
                        case Rating:
                            conditionHolder2.rating = new RatingFilterConditionalBean();
                            break;
                        case RegisterYear:
                            conditionHolder2.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                            break;
                        case BookShelf:
                            conditionHolder2.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                            conditionHolder2.selectedBookshelfList = new ArrayList<>();
                            break;
                        case KeyWord:
                            conditionHolder2.keyword = new KeywordFilterConditionalBean();
                            break;
                        case KeyWordMemo:
                            conditionHolder2.keywordMemo = new KeywordMemoFilterConditionalBean();
                            break;
                        default:
                            break;
                    }
                    filterTypes.remove(position);
                    conditionHolder2.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                    conditionHolder2.save(spHelper);
                    isSetFilter = true;
                    // After saving, the chips are rebuilt from the saved holder, which also posts
                    // the filtered reload because isSetFilter was just set.
                    setAdapterForFilter(conditionHolder2, dataset, andOrList, filterTypes);
                }
            };
        } else {
            adapter = new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes, getContext(),
                    new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            Log.e("setOnTouchListener", "onItemClick onTouch");
                            onFilterMenu();
                        }
                    }) {
                @Override
                public void removeItem(int position) {
                    dataset.remove(position);
                    andOrList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, dataset.size() - position);

                    FilterType filterType = filterTypes.get(position);
                    Log.e("setConditionString", "removeItem Second else filterType : " + filterType);
                    Log.e("setConditionString", "removeItem Second else clickLevel : " + clickLevel);

                    BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
                    // Same reset table as the rating variant, without the Rating case, and the
                    // shelf filter also gets an explicit empty selection map.
                    switch (filterType) {
                        case GENRE:
                            conditionHolder2.genre = null;
                            conditionHolder2.genre2 = null;
                            conditionHolder2.genre3 = null;
                            break;
                        case MEMO:
                            conditionHolder2.conditionMemo = null;
                            break;
                        case REVIEW:
                            conditionHolder2.conditionReview = null;
                            break;
                        case IMAGE:
                            conditionHolder2.conditionImage = null;
                            break;
                        case Tag:
                            conditionHolder2.tagList = new TagFilterConditionlBean();
                            break;
                        case Author:
                            conditionHolder2.authorList = new AuthorFilterConditionlBean();
                            break;
                        case Seller:
                            conditionHolder2.sellerList = new SellerFilterConditionalBean();
                            break;
                        case SeriesNameNew:
                            conditionHolder2.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                            break;
                        case ReleaseYear:
                            conditionHolder2.releaseYearList = new ReleaseYearFilterConditionalBean();
                            break;
                        case Publisher:
                            conditionHolder2.publisherList = new PublisherFilterConditionalBean();
                            break;
                        case ReadStatus:
                            getActivity().invalidateOptionsMenu();
                            conditionHolder2.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                            break;

                        case FinishReadYearAndMonth:
                            conditionHolder2.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                            break;
                        case RegisterYear:
                            conditionHolder2.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                            break;
                        case BookShelf:
                            conditionHolder2.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                            conditionHolder2.selectedBookshelfList = new ArrayList<>();
                            conditionHolder2.bookShelfSelect2FilterConditionalBean.setSelectedBookShelfList(new HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition>());
                            break;
                        case KeyWord:
                            conditionHolder2.keyword = new KeywordFilterConditionalBean();
                            break;
                        case KeyWordMemo:
                            conditionHolder2.keywordMemo = new KeywordMemoFilterConditionalBean();
                            break;
                        default:
                            break;
                    }
                    filterTypes.remove(position);
                    conditionHolder2.saveKey = "KEY_BookFilterLogic2_BOOK_" + clickLevel;
                    conditionHolder2.save(spHelper);
                    isSetFilter = true;
                    setAdapterForFilter(conditionHolder2, dataset, andOrList, filterTypes);
                }
            };
        }

        binding.recyclerviewHorizontal.setAdapter(adapter);
        // A vertical list is used despite the view's name. The divider is added only once, because
        // this method runs again on every chip removal.
        FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(false);
        binding.recyclerviewHorizontal.setHasFixedSize(false);
        binding.recyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        MyDividerItemDecorationForFilter myItemDecorationForFilter = new MyDividerItemDecorationForFilter(binding.recyclerviewHorizontal
                .getContext(), linearLayoutManager.getOrientation());
        if (binding.recyclerviewHorizontal.getItemDecorationCount() == 0) {
            binding.recyclerviewHorizontal.addItemDecoration(myItemDecorationForFilter);
        }
        // The height cap is given in dp and converted to pixels with rounding. More than three
        // chips get 170 dp, exactly three get 150 dp, and fewer wrap their content. For example,
        // density 2.0 gives 170*2+0.5 = 340.5, which is cast to 340 px.
        float scale = getActivity().getResources().getDisplayMetrics().density;
        if (3 < dataset.size()) {
            ViewGroup.LayoutParams params = binding.recyclerviewHorizontal.getLayoutParams();
            // The cast assumes the list's layout params are LinearLayout ones.
            params = (LinearLayout.LayoutParams) params;
            ((LinearLayout.LayoutParams)params).height = (int) ((float) 170 * scale + 0.5f);
            binding.recyclerviewHorizontal.setLayoutParams(params);
        } else if (3 == dataset.size()) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params = (LinearLayout.LayoutParams) params;
            ((LinearLayout.LayoutParams)params).height = (int) ((float) 150 * scale + 0.5f);
            binding.recyclerviewHorizontal.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.recyclerviewHorizontal.setLayoutParams(params);
        }

        // Posts exactly one reload. It is filtered if a change is pending, or if the activity was
        // opened with an "isSetFilter" extra, which is removed so it applies once; otherwise it is
        // plain.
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

    @Override
    public void onTop() {
        Timber.e("onTop");
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from onCreateView, drops page fragments and items, ends the
        // added subscriptions and releases the tab helper before the view goes away.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.clearAllFragments();
        }

        pagerItems.clear();
        adapter.notifyDataSetChanged();
        subscriptions.unsubscribe();
        tabLayoutHelper.release("SecondFragment", System.currentTimeMillis());
        super.onDestroyView();
    }

    private Subscription findAllBookShelves() {
        // Loads the shelves for the clicked and current server ids. Results reach updateViews on
        // the main thread, and errors go to ApiErrorHandler.
        return repository.findAllBooksShelfByServerId(this.clickServerId, this.currentServerId).asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViews, ApiErrorHandler::handle);
    }

    private void updateViews(List<BookShelf> bookShelfList) {

        // Decides on the io scheduler whether the pager must be rebuilt, and emits true only then:
        // on the first load, when the sizes differ, or when any index holds a null shelf, a null
        // server id or a different server id. For example, cached [A, B] and new [A, C] differ at
        // index 1. An identical list emits nothing, and so does any list while the cached one is
        // empty, since the loop does not run.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isRefresh = false;
                if (SecondFragment.this.bookShelfList == null) {
                    SecondFragment.this.bookShelfList = bookShelfList;
                    isRefresh = true;
                    subscriber.onNext(isRefresh);
                    subscriber.onCompleted();
                } else {
                    for (int i = 0; i < SecondFragment.this.bookShelfList.size(); i++) {
                        if (bookShelfList == null ||
                                bookShelfList.size() != SecondFragment.this.bookShelfList.size()
                        ) {
                            SecondFragment.this.bookShelfList = bookShelfList;
                            isRefresh = true;
                            subscriber.onNext(isRefresh);
                            subscriber.onCompleted();
                            return;
                        }
                        if (bookShelfList == null ||
                                SecondFragment.this.bookShelfList.get(i) == null ||
                                bookShelfList.get(i) == null ||
                                SecondFragment.this.bookShelfList.get(i).serverId == null ||
                                bookShelfList.get(i).serverId == null ||
                                (!SecondFragment.this.bookShelfList.get(i).serverId.equals(bookShelfList.get(i).serverId))
                        ) {
                            SecondFragment.this.bookShelfList = bookShelfList;
                            isRefresh = true;
                            subscriber.onNext(isRefresh);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean isRefresh) {
                                   // Only a true value leads to updatePager. The error and
                                   // completion actions do nothing.
                                   if (isRefresh) {
                                       updatePager(bookShelfList);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        }, new Action0() {
                            @Override
                            public void call() {

                            }
                        });
    }

    private void updatePager(List<BookShelf> bookShelfList) {
        // An empty shelf list closes the screen.
        if (bookShelfList.size() == 0) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        Timber.e("updatePager");
        // Old page fragments and items are dropped before the new list is added.
        if (adapter != null) {
            adapter.clearAllFragments();
        }
        pagerItems.clear();
        adapter.notifyDataSetChanged();

        // Pages follow each shelf's sortOrder in ascending order, and the list passed in is sorted
        // in place.
        Collections.sort(bookShelfList, new Comparator<BookShelf>() {
            @Override
            public int compare(BookShelf o1, BookShelf o2) {
                return o1.sortOrder.compareTo(o2.sortOrder);
            }
        });

        int selectPosition = 0;
        // The tab to select is the last shelf whose server id equals clickServerId, or index 0
        // when none matches.
        for (int i = 0; i < bookShelfList.size(); i++) {
            pagerItems.add(new BookShelfPagerItem(bookShelfList.get(i), Integer.valueOf(i)));
            if (clickServerId.equals(bookShelfList.get(i).serverId)) {
                selectPosition = i;
            }
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        MyBookShelfPagerAdapter pagerAdapter = (MyBookShelfPagerAdapter) binding.pager.getAdapter();
        pagerAdapter.refreshCurrentFragment();

        try {
            final int finalSelectPosition = selectPosition;
            // The tab is selected 500 ms later on the main thread, after the pager has taken the
            // new items.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(finalSelectPosition);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }, 500);
        } catch (Exception e) {

        }

        // "isMyShelfSort" is a one-shot flag: when it is 1, it is reset and one extra reload is
        // posted.
        if (spHelper.getInt("isMyShelfSort") == 1) {
            spHelper.putInt("isMyShelfSort", 0);
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfSynced(BookSyncEventListener.BookShelfSyncedEvent event) {
        subscriptions.add(findAllBookShelves());
    }

    /**
     * Tab helper that, whenever a tab is updated, tags every tab view with its index and makes a
     * long press open BookShelfActivity.
     */
    private class CustomtabTabLayoutHelper extends MyPageTabLayoutHelper {
        public CustomtabTabLayoutHelper(TabLayout tabLayout, MyViewPager viewPager) {
            super(tabLayout, viewPager);
        }

        @Override
        protected void updateTab(TabLayout.Tab tab) {
            super.updateTab(tab);
            LinearLayout linearLayout = ((LinearLayout) binding.tabLayout.getChildAt(0));
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                linearLayout.getChildAt(i).setTag(i);
                linearLayout.getChildAt(i).setOnLongClickListener(
                        v -> {
                            BookShelfActivity.start(SecondFragment.this);
                            return true;
                        }
                );
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateShelfEvent(CreateShelfEvent event) {
        // Only events whose origin value is 2 are handled. Above 500 shelves a toast refuses;
        // otherwise the shelf editor opens with this level's holder. For example, 500 existing
        // shelves still open it, and 501 do not.
        if (event.getFrom() == 2) {
            if (repository.findAllBookShelfsCounts() > 500) {
                Toast.makeText(getActivity(), "棚の設定上限数の500個を超えているので、追加できません。", Toast.LENGTH_SHORT).show();
            } else {
                SettingBookShelfEditActivity.start(this, BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMyBookEvent(MyBookEvent event) {
        // Replaces the selection with the event's list, then updates the count in the title and
        // the action icons, which become active when at least one book is selected.
        cbBookList.clear();
        cbBookList.clear();
        cbBookList.addAll(event.cbBookList);
        binding.tvTitle.setText((cbBookList.size()) + getString(R.string.select));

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rlRefreshToolBarGone(RefreshToolGoneEvent event) {
        // Hides the selection toolbar on request from elsewhere.
        binding.rlRefreshToolbar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewPagerCanScroll(PagerCanScrollEvent event) {
        // Turns paging off and restores the tab indicator color.
        this.binding.pager.setCanPagerScorll(false);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToolBarVisible(ChangeToolBarVisibleEvent event) {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The fragment counts as editing exactly when the normal toolbar is GONE; VISIBLE or INVISIBLE
     * both count as not editing.
     */
    public boolean isEdit() {
        if (binding.toolbar.getVisibility() == View.GONE) {
            return true;
        }
        if (binding.toolbar.getVisibility() == View.VISIBLE) {
            return false;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBackPressed(BackPressedEvent event) {
        // A back press in edit mode takes the same exit as iv_back.
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.rlRefreshToolbar.setVisibility(View.GONE);
        binding.pager.setCanPagerScorll(false);
        EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
        EventBus.getDefault().post(new RefreshEvent());
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent event) {
        // Forwards the request as an UpdateBookShelfEvent carrying the current page index, its
        // shelf, and the event's refresh, filter and toast flags. The request is dropped while the
        // activity is finishing or no current shelf exists.
        if (getActivity() != null && !((SecondActivity) getActivity()).isFinishing() && binding.pager != null && adapter != null && adapter.getCurrentItem() != null && adapter.getCurrentItem().bookShelf != null && binding.pager != null) {
            EventBus.getDefault().post(
                    new UpdateBookShelfEvent(
                            binding.pager.getCurrentItem(),
                            adapter.getCurrentItem().bookShelf,
                            event.refreshData,
                            event.isFilter,
                            event.needShowToast));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfdone(BookshelfDoneEvent event) {
        // Records that this shelf's page finished loading, and hides pg whichever shelf it was.
        long id = event.getId();
        bookshelfsAdd.add(id);
        binding.pg.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPitari(RefreshPitariEvent refreshPitariEvent) {

    }
}
