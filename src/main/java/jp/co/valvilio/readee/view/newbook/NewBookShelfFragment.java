/*
 * Shows the user's new-book settings as tabbed pages in a view pager and runs the controls around
 * them. Those controls are a filter bar and a sort spinner whose state lives in a ConditionHolder
 * saved through SpHelper, a layout toggle that cycles LIST, GRID and GRID4ROW, and an on-sale
 * versus pre-order switch; each change is posted to the child pages over EventBus. Settings load
 * from NewBookSettingRepository in onResume and on update events, and updateViews rebuilds the
 * shared pagerItems list that the pager adapter reads. Book events from the pages either open an
 * add dialog or insert a single book into the local library with a read status. A bulk mode lets
 * the user check several books and pick shelves and a status, then inserts them one by one on an
 * io thread and calls conditionsCheck to file the new ids into shelves that have stored
 * conditions.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvilio.tech.mobile.inappmessaging.runtime.InAppMessaging;
import com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents.CustomEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.RefreshPitariEvent;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentNewBookShelfBinding;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.event.NewBookEvent;
import jp.co.valvilio.readee.event.NewBookShelfChangeLayoutEvent;
import jp.co.valvilio.readee.event.NewBookShelfUpdateEvent;
import jp.co.valvilio.readee.event.NewBookUpdateEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.CbIsVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolGoneEvent;
import jp.co.valvilio.readee.events.FilterNewBookshelfConditionChangeEvent;
import jp.co.valvilio.readee.events.NewBookShelfChangeModeEvent;
import jp.co.valvilio.readee.events.NewBookshelfDoneEvent;
import jp.co.valvilio.readee.events.NewbookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.events.SortChangeEvent;
import jp.co.valvilio.readee.events.StopRefreshEvent;
import jp.co.valvilio.readee.events.SwitchNewBookEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.BookShelfShowMode;
import jp.co.valvilio.readee.model.NewBookSettingPagerItem;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.model.sortspinner.BookshelfSortSpinnerItem;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.fragment.MyPageTabLayoutHelper;
import jp.co.valvilio.readee.view.fragment.StackedPageListener;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.MyViewPager;
import jp.co.valvilio.readee.widget.SortSpinnerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * onClick serves the bulk-panel rows, the on-sale and pre-order toggles and the back arrow of the
 * selection toolbar. onDismiss puts the window alpha back to fully opaque, and onTop only logs.
 */
public class NewBookShelfFragment extends BaseFragment implements StackedPageListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * The same tag is used by showBookAddDialog to show the dialog and by dismissAddDialog to find
     * it again, so the two stay paired through this constant.
     */
    private static final String TAG_BOOK_ADD_DIALOG = "BookAddDialog";

    /**
     * Bundle key written by newInstance(boolean) and read back in onCreate.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";

    private MyPageTabLayoutHelper tabLayoutHelper;

    private NewBookShelfPagerAdapter adapter;
    /**
     * The adapter is built in initViews around this exact list instance, so updateViews clears and
     * refills it in place and then notifies the adapter; the field is final so the shared
     * reference cannot be swapped out from under the adapter.
     */
    private final List<NewBookSettingPagerItem> pagerItems = new ArrayList<>();

    /**
     * Set while a single-book insert from onReadStatusClicked is running. A second read-status tap
     * during that time only dismisses the add dialog. onInsertSuccess, onInsertError and the
     * already-registered early exit reset it.
     */
    private boolean isInserting = false;
    /**
     * Stops bookClickAction from starting a second getDetail fetch while one is pending; every
     * terminal callback of that fetch resets it.
     */
    private boolean isSelectBook = false;

    private FragmentNewBookShelfBinding binding;
    private PopupWindow popupWindow;
    /**
     * Filled in onAttach from the host's string id; 0 means no id was supplied. The delayed block
     * in updateViews uses it to choose which tab to select.
     */
    private long newBookshelfId;
    private String stingNewBookShelfId;

    ImageView iconReadStatus;
    TextView textReadStatus;
    TextView tvBookShlef;
    protected ReadStatus status;
    private boolean cbIsVisible = false;
    /**
     * Shelves picked in the bulk panel; they come back through the application singleton on result
     * 101 and are added next to the default shelf for every bulk insert. refreshToolbar empties it
     * each time bulk mode starts.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
    /**
     * Snapshot of the page's book list sent with each DECIDED_STATUS event. It is replaced whole,
     * not merged, and the bulk pipeline inserts only the entries whose isChecked() is true.
     */
    private List<NewBook> cbBookList = new ArrayList<>();
    /**
     * Local database ids of books inserted during one bulk run, collected by insertBookforDecided2
     * on the io thread, read by conditionsCheck, then cleared in the completion handler.
     */
    private List<Long> autoRegisterBookIdList = new ArrayList<>();
    /**
     * errorCount is raised for each book whose insert throws, and errorTag is set to "error" if at
     * least one did. The completion handler derives successCount as selected count minus errors,
     * so 5 selected with 2 failures reports 3. Both are reset after the toast.
     */
    private int successCount;
    private int errorCount;
    private String errorTag = "";

    /**
     * Set in onPrepareOptionsMenu, so it stays null until the menu is first prepared; updateViews
     * checks for null before touching it.
     */
    private Menu mMenu;

    /**
     * true while the on-sale toggle is active and false for pre-order. onClick flips it only when
     * the tapped toggle is not already the active one, and getIsPreOrder returns its negation.
     */
    private boolean selectOnSale = true;

    private int navigationHeight;

    /**
     * Makes the display event in updateViews log at most once for this fragment instance.
     */
    private boolean isFirst = true;

    /**
     * Last page index reported by onPageSelected; visibleSwitchLayout reads it to tell whether the
     * second, setting-less page is showing.
     */
    private int currentPosition = 0;

    /**
     * Captured when the user picks READ on result 102, and copied onto each book in
     * insertBookforDecided2 only when the bulk status is READ.
     */
    private String finishReadSetDate=null;

    /**
     * Ids of settings whose page has reported NewBookshelfDoneEvent; onNewBookShelfdone adds an id
     * only once. onPageSelected hides the progress view for pages whose id is present and shows it
     * for the others.
     */
    private List<Long> bookshelfsAdd = new ArrayList<>();

    /**
     * Returns the field itself, so callers see later additions and can change the list directly.
     */
    public List<Long> getBookshelfsAdd() {
        return bookshelfsAdd;
    }

    @Inject
    NewBookShelfRepository newBookShelfRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    NewBookSettingRepository newBookSettingRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    VibrationHelper vibrationHelper;
    @Inject
    GenreRepository genreRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    public static NewBookShelfFragment newInstance() {
        return NewBookShelfFragment.newInstance(false);
    }

    /**
     * Storing the flag in the arguments Bundle lets it survive the fragment being recreated by the
     * framework, since onCreate reads it back from there.
     */
    public static NewBookShelfFragment newInstance(boolean shouldRefresh) {
        NewBookShelfFragment fragment = new NewBookShelfFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOULD_REFRESH, shouldRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When no arguments were set the field keeps its default of false.
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }
    }

    private boolean shouldRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        cbIsVisible = false;
        binding = FragmentNewBookShelfBinding.inflate(inflater, container, false);
        binding.rlRefreshToolbar.setVisibility(View.GONE);
        binding.pager.setCanPagerScorll(false);
        // Injection has to happen before any code here uses the injected repositories or spHelper;
        // the click lambdas below read spHelper only when clicked, which is after this line.
        getComponent().inject(this);
        setHasOptionsMenu(true);

        // The subscribe handlers touch binding, so registration is tied to the view: it starts
        // here and ends first thing in onDestroyView.
        EventBus.getDefault().register(this);


        // Clears only the filter part of the saved holder and leaves the sort as it is. It then
        // saves, redraws the condition bar and tells the pages to reload with the new filter.
        binding.buttonFilterClear.setOnClickListener(view -> {
            BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
            holder.clearCondition();
            holder.save(spHelper);
            setConditionString();
            EventBus.getDefault().post(new FilterNewBookshelfConditionChangeEvent());
        });

        binding.conditionIcon.setOnClickListener(view -> {
            onFilterMenu();
        });

        // After the sort fields are cleared and saved, onSortMenu reloads the holder and flips its
        // showSort flag, so this button also toggles the visibility of the sort bar.
        binding.buttonSortClear.setOnClickListener(view -> {
            BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
            holder.clearSort();
            holder.save(spHelper);
            onSortMenu();
        });

        binding.onSaleTv.setOnClickListener(this);
        binding.onPreOrderTv.setOnClickListener(this);

        // The array order fixes the spinner positions: 0 and 1 for release date, 2 and 3 for
        // review count, 4 and 5 for rating. onResume finds a position by matching both the column
        // and the order, so ReviewCount with ASC maps to 3.
        BookshelfSortSpinnerItem[] sortSpinnerItems = new BookshelfSortSpinnerItem[]{
                new BookshelfSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_new), SortColumn.ReleaseDate, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.release_date), getString(R.string.sort_old), SortColumn.ReleaseDate, SortOrder.ASC),
                new BookshelfSortSpinnerItem(getString(R.string.review_count), getString(R.string.sort_desc), SortColumn.ReviewCount, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.review_count), getString(R.string.sort_asc), SortColumn.ReviewCount, SortOrder.ASC),
                new BookshelfSortSpinnerItem(getString(R.string.my_rating), getString(R.string.sort_desc), SortColumn.Rating, SortOrder.DESC),
                new BookshelfSortSpinnerItem(getString(R.string.my_rating), getString(R.string.sort_asc), SortColumn.Rating, SortOrder.ASC)
        };

        SortSpinnerAdapter adapterSort = new SortSpinnerAdapter(getContext(), sortSpinnerItems);
        // Each pick is written into the saved holder and announced with SortChangeEvent so the
        // pages re-sort. Android also reports the spinner's starting selection once it is laid
        // out, so this handler runs once without a user tap as well.
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BookshelfSortSpinnerItem selectedItem = (BookshelfSortSpinnerItem) ((Spinner) parent).getSelectedItem();
                adapterSort.selectedItemIndex = position;
                BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
                holder.setSortColumn(selectedItem.sortColumn);
                holder.sortOrder = selectedItem.sortOrder;
                holder.save(spHelper);
                EventBus.getDefault().post(new SortChangeEvent());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
        binding.spinnerSort.setAdapter(adapterSort);
        // Tints the spinner's background drawable grey with SRC_ATOP, which recolours its opaque
        // pixels and keeps their alpha.
        binding.spinnerSort.getBackground().setColorFilter
                (ContextCompat.getColor(getContext(), R.color.grey500), PorterDuff.Mode.SRC_ATOP);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so visibleSwitchLayout can later check which page is showing without
                // asking the pager.
                currentPosition = position;
                // The progress view stays visible on a page until its setting id shows up in
                // bookshelfsAdd. Items with a null setting are skipped and leave the progress view
                // as it was.
                if (adapter.getItemList().get(position) != null && adapter.getItemList().get(position).newBookSetting != null){
                    if (!bookshelfsAdd.contains(adapter.getItemList().get(position).newBookSetting.id)) {
                        binding.pg.setVisibility(View.VISIBLE);
                    } else {
                        binding.pg.setVisibility(View.GONE);
                    }
                }
                // When only one setting exists, updateViews appends a second item with no setting.
                // With exactly two pages, position 1 selected and getNewItem() carrying no
                // setting, the overflow menu is greyed and disabled and the layout switch is
                // hidden; every other page turns them back on.
                if (position == 1 && adapter.getCount() == 2 && adapter.getNewItem().newBookSetting == null) {
                    mMenu.findItem(R.id.nav_overflow_options).setIcon(R.drawable.ic_more_vert_greyo_24dp);
                    mMenu.findItem(R.id.nav_overflow_options).setEnabled(false);
                    binding.mSwitchLayout.setVisibility(View.GONE);
                }else {
                    mMenu.findItem(R.id.nav_overflow_options).setIcon(R.drawable.ic_more_vert_black_alpha_54_24dp);
                    mMenu.findItem(R.id.nav_overflow_options).setEnabled(true);
                    binding.mSwitchLayout.setVisibility(View.VISIBLE);
                }
                // Posted on every page change with false; the bulk completion handler and
                // onInsertSuccess post the same event with true.
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(false));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        // onAttach runs before onCreateView, so newBookshelfId is already set when the first
        // settings load reaches updateViews.
        super.onAttach(activity);
        // A non-null id must be a decimal long or parseLong throws. A null id, or a host other
        // than MainActivity, leaves newBookshelfId at 0.
        stingNewBookShelfId = activity instanceof MainActivity ? ((MainActivity) activity).getNewBookShelfId() : null;
        if (stingNewBookShelfId != null) {
            newBookshelfId = Long.parseLong(stingNewBookShelfId);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and inflated again on every prepare, so icons and enabled states
        // always start from the XML and are then changed in code here.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.new_book_shelf_menu, menu);
        mMenu = menu;

        // The key is shared with onChangePageLayout, onSortMenu and setConditionString. An empty
        // or missing value means GRID, and valueOf throws IllegalArgumentException for any other
        // unknown name.
        String mode = spHelper.getString("newbookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(mode)) {
            showMode = BookShelfShowMode.valueOf(mode);
        }
        if (showMode.isLIST()){
            showMode = BookShelfShowMode.LIST;
        }else if(showMode.isGrid()){
            showMode = BookShelfShowMode.GRID;
        }else if(showMode.isGRID4ROW())
        {
            showMode = BookShelfShowMode.GRID4ROW;
        }

        // The icon shows the mode the next tap switches to: LIST shows the module icon for GRID,
        // GRID shows the four icon for GRID4ROW, and GRID4ROW shows the list icon.
        if (showMode.isLIST()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_module_black_24dp);
        } else if (showMode.isGrid()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_four);
        } else if (showMode.isGRID4ROW())
        {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_list_black_24dp);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only calls super; the real menu is built in onPrepareOptionsMenu.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.overflow_change_layout:
                onChangePageLayout(item);
                break;
            case R.id.overflow_filter:
                onFilterMenu();
                break;
            case R.id.overflow_newshelf_add:
                onNewShelfAdd();
                break;
            case R.id.overflow_sort:
                onSortMenu();
                break;
            case R.id.overflow_author:
                onAuthorFilterMenu();
                break;
            case R.id.bulk_add:
                // Looks up the platform's navigation bar height by resource name and keeps it in
                // navigationHeight. Then bulk mode starts, and the bottom panel opens only while
                // the activity is not finishing.
                int resourceId = getResources().getIdentifier("navigation_bar_height",
                        "dimen", "android");
                navigationHeight = getResources().getDimensionPixelSize(resourceId);
                refreshToolbar();
                if (!getActivity().isFinishing()) {
                    openPopupWindow();
                }
                break;

        }
        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts bulk selection mode. It drops earlier selections and shows the selection toolbar,
     * then asks other parts of the app over EventBus to hide their toolbar, show checkboxes and
     * stop refreshing. The on-sale and pre-order toggles are disabled so the list cannot change
     * while the user picks books.
     */
    private void refreshToolbar() {
        cbIsVisible = true;
        selectedBookshelfList.clear();
        cbBookList.clear();
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new ChangeToolGoneEvent());
        EventBus.getDefault().post(new CbIsVisibleEvent());
        EventBus.getDefault().post(new StopRefreshEvent());
        binding.onSaleTv.setEnabled(false);
        binding.onPreOrderTv.setEnabled(false);
        // The title starts with the no-selection text, and the decided button stays faded and
        // disabled until checkedNewBook gets at least one book.
        binding.tvTitle.setText(getString(R.string.no_select));
        binding.tvDecided.setAlpha(0.26f);
        binding.tvDecided.setEnabled(false);
        binding.ivBack.setOnClickListener(this);
        // onSingleClick is the override this listener type calls for a tap on the decided button;
        // the handler runs the whole bulk insert.
        binding.tvDecided.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.onSaleTv.setEnabled(true);
                binding.onPreOrderTv.setEnabled(true);
                // Setting the bottom wrapper's weight to 0 and hiding the panel collapses the bulk
                // panel that openPopupWindow expanded with weight 1.
                LinearLayout.LayoutParams parrames = (LinearLayout.LayoutParams) binding.newBookshelfRecycleBottomWrapLl.getLayoutParams();
                parrames.weight = 0;
                binding.newBookshelfRecycleBottomWrapLl.setLayoutParams(parrames);
                binding.newBookshelfBottomViewWrapLl.setVisibility(View.GONE);

                // Books run one after another on an io thread. A checked book already in the
                // library is skipped and stays checked, a successful insert unchecks it, and a
                // thrown exception only raises errorCount. toList waits for every book, and only
                // then does conditionsCheck run once over all the new ids.
                subscriptions.add(Observable.from(cbBookList).map(new Func1<NewBook, Object>() {

                    @Override
                    public Object call(NewBook newBook) {
                        if (newBook.isChecked()) {
                            try{
                                //already registered in the bookshelf
                                if (bookRepository.getBookCount(newBook.bookId)){
                                    return null;
                                }
                                newBookToBook(newBook);
                             }catch (Exception e){
                                 errorTag = "error";
                                errorCount++;
                                return null;
                            }
                            newBook.setChecked(false);
                        }
                        return null;
                    }
                }).toList().map(new Func1<List<Object>, Object>() {
                    @Override
                    public Object call(List<Object> objects) {
                        conditionsCheck();
                        return null;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            ProgressUtil.show(getActivity());
                        })
                        .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> {
                            EventBus.getDefault().post(new NewbookRefreshAdapterEvent());
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                    adapter.refreshCurrentFragment();
                                    adapter.reloadCurrentFragmentBookList();
                                }
                            });
                        })
                        .subscribe(bookList -> {

                        }, error -> {
                        }, () -> {
                            // Cleared only after conditionsCheck has read the ids, so the next
                            // bulk run starts with an empty list.
                            autoRegisterBookIdList.clear();
                            if ("error".equals(errorTag)) {
                                // checkedNewBook wrote the title as the selected count followed by
                                // a fixed suffix. Removing the suffix leaves just the digits, so a
                                // title made from 4 gives 4. Books skipped as already registered
                                // are inside that count, so they are reported as successes.
                                String number = binding.tvTitle.getText().toString().replace("件選択済", "");
                                successCount = Integer.parseInt(number) - errorCount;
                                Toast.makeText(getActivity(), successCount + "冊の登録が成功しました。" + errorCount + "冊の登録が失敗しました。", Toast.LENGTH_SHORT).show();
                                errorCount = 0;
                                errorTag = "";
                            } else {
                                String number = binding.tvTitle.getText().toString().replace("件選択済", "");
                                Toast.makeText(getActivity(), number+ getString(R.string.success_to_add_for_decided), Toast.LENGTH_SHORT).show();
                            }
                            //save data
                            EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
                            //Clear SELECT_BOOK_SHELF
                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            // Leaves bulk mode: the selection toolbar is hidden, the host toolbar
                            // comes back, the pages refresh and pager swiping is locked again.
                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                            EventBus.getDefault().post(new RefreshEvent());
                            binding.pager.setCanPagerScorll(false);
                            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
                            vibrationHelper.vibrate();
                        }));
            }
        });
        // In bulk mode the pager can be swiped, but the helper's touch listener blocks taps on
        // tabs while onSaleTv is disabled. The equal text colours and the transparent indicator
        // hide which tab is selected.
        binding.pager.setCanPagerScorll(true);
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.black_alpha_54));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.transparent));
    }


    /**
     * Despite the name, no PopupWindow is shown. Giving the bottom wrapper weight 1 and making the
     * panel visible expands the panel inside the fragment's own layout.
     */
    private void openPopupWindow() {
        LinearLayout.LayoutParams parrames = (LinearLayout.LayoutParams) binding.newBookshelfRecycleBottomWrapLl.getLayoutParams();
        parrames.weight = 1;
        binding.newBookshelfRecycleBottomWrapLl.setLayoutParams(parrames);
        binding.newBookshelfBottomViewWrapLl.setVisibility(View.VISIBLE);
        setOnPopupViewClick();
    }

    private void setOnPopupViewClick() {
        // These views are looked up through the activity, so they must be attached to the
        // activity's view tree by now. The read status goes back to UNSPECIFIED and the shelf
        // label to its default text each time bulk mode opens.
        RelativeLayout layoutSelectBookshelf = getActivity().findViewById(R.id.layoutSelectBookshelf);
        RelativeLayout layoutSelectReadStatus = getActivity().findViewById(R.id.layoutSelectReadStatus);
        textReadStatus = getActivity().findViewById(R.id.textReadStatus);
        tvBookShlef = getActivity().findViewById(R.id.tv_bookshelf);
        iconReadStatus = getActivity().findViewById(R.id.iconReadStatus);
        status = ReadStatus.UNSPECIFIED;
        iconReadStatus.setImageResource(status.getIconResid());
        textReadStatus.setText(status.getTitleResId());
        tvBookShlef.setText("すべて");
        layoutSelectBookshelf.setOnClickListener(this);
        layoutSelectReadStatus.setOnClickListener(this);
    }

    /**
     * Changes the whole window's alpha, not just this fragment's views; onDismiss sets it back to
     * 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        // Now apply the new attribute values
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Returns true only when it actually dismissed a showing popup, so a caller can tell whether
     * the event was consumed.
     */
    public boolean closePopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSelectBookshelf:
                // Both pickers are started with this fragment, so their results come back to this
                // fragment's onActivityResult, where the shelf list and the read status are read.
                TreeShelfSelectActivity.start(this, selectedBookshelfList);
                break;
            case R.id.layoutSelectReadStatus:
                BookSearchSelectStatusActivity.start(this, status);
                break;
            // The styles change and the event is posted only when the state really switches;
            // tapping the toggle that is already active does nothing. SwitchNewBookEvent carries
            // true for pre-order and false for on-sale.
            case R.id.onSaleTv:
                if (!selectOnSale) {
                    selectOnSale = true;
                    binding.onSaleTv.setBackground(getResources().getDrawable(R.drawable.button_new_shelf_select));
                    binding.onSaleTv.setTextColor(getResources().getColor(R.color.black));

                    binding.onPreOrderTv.setBackground(getResources().getDrawable(R.drawable.button_new_shelf_unselect));
                    binding.onPreOrderTv.setTextColor(getResources().getColor(R.color.new_book_shelf_unselected));
                    EventBus.getDefault().post(new SwitchNewBookEvent(false));
                }
                break;
            case R.id.onPreOrderTv:
                if (selectOnSale) {
                    selectOnSale = false;
                    binding.onSaleTv.setBackground(getResources().getDrawable(R.drawable.button_new_shelf_unselect));
                    binding.onSaleTv.setTextColor(getResources().getColor(R.color.new_book_shelf_unselected));

                    binding.onPreOrderTv.setBackground(getResources().getDrawable(R.drawable.button_new_shelf_select));
                    binding.onPreOrderTv.setTextColor(getResources().getColor(R.color.black));
                    EventBus.getDefault().post(new SwitchNewBookEvent(true));
                }
                break;
            // Cancels bulk mode without inserting anything. It collapses the panel, hides the
            // selection toolbar, refreshes the pages, locks the pager and enables the toggles
            // again.
            case R.id.iv_back:
                LinearLayout.LayoutParams parrames = (LinearLayout.LayoutParams) binding.newBookshelfRecycleBottomWrapLl.getLayoutParams();
                parrames.weight = 0;
                binding.newBookshelfRecycleBottomWrapLl.setLayoutParams(parrames);
                binding.newBookshelfBottomViewWrapLl.setVisibility(View.GONE);
                binding.rlRefreshToolbar.setVisibility(View.GONE);
                EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
                EventBus.getDefault().post(new NewbookRefreshAdapterEvent());
                EventBus.getDefault().post(new RefreshEvent());
                binding.pager.setCanPagerScorll(false);
                binding.tabLayout.setTabTextColors(getResources().getColor(R.color.black_alpha_54), getResources().getColor(R.color.accent500));
                binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
                binding.onSaleTv.setEnabled(true);
                binding.onPreOrderTv.setEnabled(true);
                break;
        }
    }

    private void onChangePageLayout(MenuItem item) {
        String mode = spHelper.getString("newbookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;

        if (!TextUtils.isEmpty(mode)) {
            showMode = BookShelfShowMode.valueOf(mode);
        }
        // Before switching, the divider line is set from the stored mode: always shown for LIST
        // and GRID, and for GRID4ROW only when a filter is set or the sort bar is open.
        if (showMode.isLIST()){
            showMode = BookShelfShowMode.LIST;
            binding.preOrderLine.setVisibility(View.VISIBLE);
        }else if(showMode.isGrid()){
            showMode = BookShelfShowMode.GRID;
            binding.preOrderLine.setVisibility(View.VISIBLE);
        }else if (showMode.isGRID4ROW()){
            showMode = BookShelfShowMode.GRID4ROW;
            BookFilterLogic.ConditionHolder conditionHolder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
            if (conditionHolder.hasCondition() || conditionHolder.showSort) {
                binding.preOrderLine.setVisibility(View.VISIBLE);
            }else {
                binding.preOrderLine.setVisibility(View.GONE);
            }
        }
        // Cycle LIST -> GRID -> GRID4ROW -> LIST
        if (showMode.isLIST()) {
            showMode = BookShelfShowMode.GRID;
            spHelper.putString("newbookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_four);
        } else if(showMode.isGrid()){
            showMode = BookShelfShowMode.GRID4ROW;
            spHelper.putString("newbookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_list_black_24dp);
        } else if (showMode.isGRID4ROW()){
            showMode = BookShelfShowMode.LIST;
            spHelper.putString("newbookShelfShoeMode", showMode.name());
            item.setIcon(R.drawable.ic_view_module_black_24dp);
        }

        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, and that method rebuilds the
        // icon from the value just saved.
        getActivity().invalidateOptionsMenu();

        EventBus.getDefault().post(new NewBookShelfChangeLayoutEvent(showMode));
    }

    private void onAuthorFilterMenu() {
        // The pager position is used directly as an index into pagerItems, which updateViews
        // builds in tab order. The null-setting second page passes a null setting.
        NewBookAuthorSelectActivity.start(this, BookFilterLogic.getNewBookShelfConditionHolder(spHelper), pagerItems.get(binding.pager.getCurrentItem()).newBookSetting);
    }

    private void onFilterMenu() {
        NewBookFilterTopActivity.start(this, BookFilterLogic.getNewBookShelfConditionHolder(spHelper));
    }

    private void onSortMenu() {
        BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
        // The sort bar's visibility is saved in the holder itself, so onResume can restore it from
        // the same flag.
        holder.showSort = !holder.showSort;
        holder.save(spHelper);
        if (holder.showSort) {
            binding.layoutSort.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSort.setVisibility(View.GONE);
        }

        String mode = spHelper.getString("newbookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(mode)) {
            showMode = BookShelfShowMode.valueOf(mode);
        }

        // In LIST mode the divider shows only when a filter is set or the sort bar is open; in
        // every other mode it is always shown.
        if (showMode.isLIST()){
            if (holder.hasCondition() || holder.showSort) {
                binding.preOrderLine.setVisibility(View.VISIBLE);
            }else {
                binding.preOrderLine.setVisibility(View.GONE);
            }
        }else {
            binding.preOrderLine.setVisibility(View.VISIBLE);
        }
    }

    private void onNewShelfAdd() {
        SettingNewBookActivity.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    // Result 104 sends a complete holder under bookFilterCondition, and it
                    // replaces the saved one as a whole.
                    BookFilterLogic.ConditionHolder holder = (BookFilterLogic.ConditionHolder) data.getSerializableExtra("bookFilterCondition");
                    holder.save(spHelper);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new FilterNewBookshelfConditionChangeEvent());
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
                    // Result 105 changes only the author list and the no-name-author flag, and
                    // keeps every other saved condition.
                    holder.newBookAuthorList = (ArrayList) data.getSerializableExtra("authorList");
                    holder.withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor",false);
                    holder.save(spHelper);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new FilterNewBookshelfConditionChangeEvent());
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    // For READ the date is stamped now, when the status is chosen, not later at
                    // insert time.
                    status = (ReadStatus) data.getSerializableExtra("readStatusCode");
                    iconReadStatus.setImageResource(status.getIconResid());
                    textReadStatus.setText(status.getTitleResId());
                    if(status == ReadStatus.READ){
                        finishReadSetDate = DateUtil.dateToApiDateSync().toString();
                    }
                }
                break;
            case 128:
                if (resultCode == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                    // The chosen shelves come back through the application singleton rather than
                    // the Intent. They are cleared there right after reading so a later result
                    // cannot pick up stale shelves. An empty choice shows the default label.
                    selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
                    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();

                    if (selectedBookshelfList.size() == 0) {
                        tvBookShlef.setText("すべて");
                    } else {
                        String bookNames = getBookShelNames();
                        tvBookShlef.setText(bookNames);
                    }
                }
                break;
            case 141:
                // The quick selection screen returns a setting id under bookshelf. A missing extra
                // reads as 0 and is ignored; otherwise the first tab whose setting id matches is
                // selected.
                if (data != null) {
                    final long id = data.getLongExtra("bookshelf", 0);
                    if (id > 0) {
                        for (int i = 0; i < pagerItems.size(); i++ ) {
                            if (pagerItems.get(i).newBookSetting.id == id) {
                                 binding.tabLayout.getTabAt(i).select();
                                 break;
                            }
                        }
                    }
                }
                break;
        }
    }

    private String getBookShelNames() {
        // Joins shelf names with a bare comma and no spaces, so shelves named A and B give A,B; an
        // empty list gives an empty string.
        StringBuilder shelfNames = new StringBuilder();
        for (BookShelf shelf : selectedBookshelfList) {
            if (shelfNames.length()>0) {
                shelfNames.append(",");
            }
            shelfNames.append(shelf.name);
        }
        return shelfNames.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the adapter with no pages; the real pages arrive when onResume loads the
        // settings.
        pagerItems.clear();

        initViews();
    }

    private void initViews() {
        // TabLayoutOnPageChangeListener moves the tab indicator along with swipes. The pager keeps
        // up to four pages on each side of the current one alive, so their fragments are not
        // rebuilt when the user switches tabs.
        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.pager.addOnPageChangeListener(listener);
        adapter = new NewBookShelfPagerAdapter(getChildFragmentManager(), pagerItems, this);
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.setAdapter(adapter);

        tabLayoutHelper = new CustomtabTabLayoutHelper(binding.tabLayout, binding.pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        tabLayoutHelper.updateAllTabs();

        setFinalViewVisible(false);
    }

    private void setFinalViewVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        // Hosts other than MainActivity are left as they are.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFinalView(visible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
        // When no new-book sort column is saved, the spinner keeps its current position. Otherwise
        // the first item matching both the saved column and a non-null order is selected.
        SortColumn sortColumn = holder.getSortColumnForNewBook();

        if (sortColumn != null) {
            SortOrder order = holder.sortOrder;
            SpinnerAdapter adapter = binding.spinnerSort.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                BookshelfSortSpinnerItem item = (BookshelfSortSpinnerItem) adapter.getItem(i);
                if (sortColumn.equals(item.sortColumn) && order != null && order.equals(item.sortOrder)) {
                    binding.spinnerSort.setSelection(i);
                    break;
                }
            }
        }

        binding.layoutSort.setVisibility(holder.showSort ? View.VISIBLE : View.GONE);
        setConditionString();

        // The settings are reloaded on every resume, so changes made in settings screens show up
        // when the user comes back.
        findAllNewBookSettings();
    }

    private void setConditionString() {
        BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
        // The condition bar shows only when a filter is set. Its text is built by the holder with
        // two null arguments, and the after-rating text view is always hidden.
        binding.layoutCondition.setVisibility(holder.hasCondition() ? View.VISIBLE : View.GONE);
        String mode = spHelper.getString("newbookShelfShoeMode");
        BookShelfShowMode showMode = BookShelfShowMode.GRID;
        if (!TextUtils.isEmpty(mode)) {
            showMode = BookShelfShowMode.valueOf(mode);
        }
        if (showMode.isLIST()){
            if (holder.hasCondition() || holder.showSort) {
                binding.preOrderLine.setVisibility(View.VISIBLE);
            }else {
                binding.preOrderLine.setVisibility(View.GONE);
            }
        }else {
                binding.preOrderLine.setVisibility(View.VISIBLE);
        }
        String conditionStringBeforeRating = holder.getConditionStringBeforeRating(null, null, spHelper);
        binding.conditionTextBeforeRating.setText(conditionStringBeforeRating);
        binding.conditionTextAfterRating.setVisibility(View.GONE);
    }

    @Override
    public void onTop() {
        Timber.e("onTop");
    }

    /**
     * updateTab wires every tab view again on each call. Each one gets its index as a tag, a long
     * press that opens the quick selection screen, and a touch listener that consumes touches
     * while onSaleTv is disabled, which is the case in bulk mode.
     */
    private class CustomtabTabLayoutHelper extends MyPageTabLayoutHelper{

        public CustomtabTabLayoutHelper(TabLayout tabLayout, MyViewPager viewPager) {
            super(tabLayout, viewPager);
        }

        @Override
        protected void updateTab(TabLayout.Tab tab) {
            super.updateTab(tab);
            // The TabLayout's first child is cast to LinearLayout, and that layout's children are
            // treated as the tab views.
            LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (binding.onSaleTv.isEnabled()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                linearLayout.getChildAt(i).setTag(i);
                linearLayout.getChildAt(i).setOnLongClickListener((view) -> {
                    NewBookShelfQuickSelectionActivity.start(NewBookShelfFragment.this);
                    return true;
                });
                linearLayout.getChildAt(i).setOnTouchListener(onTouchListener);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching handlers that use binding while the view
        // is torn down.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.clearAllFragments();
        }
        pagerItems.clear();
        // In RxJava 1 an unsubscribed CompositeSubscription also unsubscribes anything added to it
        // later, so work added after this point never runs unless the field holds a new instance
        // by then.
        subscriptions.unsubscribe();
        tabLayoutHelper.release("NewBookShelfFragment", System.currentTimeMillis());
        super.onDestroyView();
    }

    private void findAllNewBookSettings() {
        // The list is read on an io thread and handed to updateViews on the main thread; errors
        // are only logged.
        subscriptions.add(newBookSettingRepository.getNewBookSettingList()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViews, e -> {
                    Timber.e(e);
                }));
    }

    private void restoreAllNewBookSettings(boolean isNeedSync) {
        subscriptions.add(newBookSettingRepository.getNewBookSettingList()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBookSettingList -> {
                    // A BookSyncEvent is posted only when isNeedSync is false; when it is true the
                    // list is just rebuilt.
                    if (!isNeedSync) {
                        EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
                    }
                    updateViews(newBookSettingList);
                }, e -> {
                    Timber.e(e);
                }));
    }

    private void updateViews(List<NewBookSetting> newBookSettingList) {
        // pagerItems is refilled in place and each item gets its index. One setting A gives [A at
        // 0, empty item at 1], and zero settings give no pages at all.
        pagerItems.clear();

        for (int i = 0; i < newBookSettingList.size(); i++) {
            pagerItems.add(new NewBookSettingPagerItem(newBookSettingList.get(i), i));
        }

        if (pagerItems.size() == 1) {
            pagerItems.add(new NewBookSettingPagerItem(null, pagerItems.size()));
        }

        // The adapter is notified only when getNewItem() is not null. When that item carries a
        // setting, the overflow menu is re-enabled if the menu already exists.
        if (adapter != null && adapter.getNewItem() != null) {
            adapter.notifyDataSetChanged();
            adapter.refreshCurrentFragment();

            if (adapter.getNewItem().newBookSetting != null) {
                if (mMenu != null) {
                    mMenu.findItem(R.id.nav_overflow_options).setIcon(R.drawable.ic_more_vert_black_alpha_54_24dp);
                    mMenu.findItem(R.id.nav_overflow_options).setEnabled(true);
                }
            }
        }

        // Handler() is bound to the looper of the current thread, which is main because the list
        // arrives through observeOn. After 1.5 seconds it selects the tab whose setting id equals
        // newBookshelfId, skipping items with no setting or id 0.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < pagerItems.size(); i++) {
                if (pagerItems.get(i) == null || pagerItems.get(i).newBookSetting == null || 0 == pagerItems.get(i).newBookSetting.id) {
                    continue;
                }
                if (pagerItems.get(i).newBookSetting.id == newBookshelfId) {
                    binding.tabLayout.getTabAt(i).select();
                    // The display event is logged once: either when the matching tab is the first
                    // one, or below when no id was supplied. A match at a later index leaves
                    // isFirst true and logs nothing.
                    if (i == 0 && isFirst) {
                        final CustomEvent event = new CustomEvent("Displayed when accessing Newbookshelf")
                                .addAttribute("Rakuten User",rHelper.isLoggedIn());
                        InAppMessaging.instance().logEvent(event);
                        isFirst = false;
                    }
                    break;
                }
            }

            if (newBookshelfId == 0 && isFirst) {
                final CustomEvent event = new CustomEvent("Displayed when accessing Newbookshelf")
                        .addAttribute("Rakuten User", rHelper.isLoggedIn());
                InAppMessaging.instance().logEvent(event);
                isFirst = false;
            }
        }, 1500);
    }

    protected void bookClickAction(NewBook newBook) {
        // toBlocking waits on the calling thread for the lookup. A book that already exists opens
        // the already-registered dialog instead of the add dialog.
        Book book = bookRepository.findByBookId(newBook.bookId).asSingle().toBlocking().value();
        if (book != null) {
            DialogFragment dialogFragment = BookAlreadyRegisteredDialogFragment.newInstance(book, new BookSearchResult(BookSearchResult.ResultStatus.ADDED, getActivity()));
            dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getTag());
        } else {
            if (isSelectBook)return;
            isSelectBook = true;
            // The fetched detail b only decides when the dialog appears; the entity is filled from
            // the NewBook fields alone. All three callbacks reset isSelectBook so the next tap can
            // fetch again.
            subscriptions.add(bookRepository.getDetail(newBook.bookId, BookUtil.isForeignBook(newBook.genreId))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        isSelectBook = false;
                        jp.co.valvilio.readee.data.entity.Book entityBook = new jp.co.valvilio.readee.data.entity.Book();
                        entityBook.serverBookId = newBook.bookId;
                        entityBook.isbn = newBook.isbn;
                        entityBook.publisherName = newBook.publisherName;
                        entityBook.title = newBook.title;
                        entityBook.imageUrl = newBook.imageUrl;
                        entityBook.authorName = newBook.getAuthorName();
                        entityBook.itemNumber = newBook.itemNumber;
                        entityBook.rakutenUrl = newBook.rakutenUrl;
                        entityBook.itemCaption = newBook.itemCaption;
                        entityBook.itemPrice = newBook.price;
                        entityBook.seriesNameNew = newBook.seriesNameNew;
                        entityBook.seller = newBook.seller;
                        entityBook.seriesId = newBook.seriesId;
                        entityBook.seriesNo = newBook.seriesNo;
                        entityBook.genreId = newBook.genreId;
                        // A missing release date becomes an empty string rather than null.
                        if(newBook.releaseDate!=null) entityBook.salesDate = newBook.releaseDate.toString();
                        else entityBook.salesDate = "";
                        List<String> authors = new ArrayList<>();
                        // Copies the author names into a new list; a null or empty source gives an
                        // empty list.
                        if (CollectionUtil.isNotEmpty(newBook.authors)) {
                            for (String author : newBook.authors) {
                                authors.add(author);
                            }
                        }
                        entityBook.authorNameArray = authors;
                        showBookAddDialog(entityBook);
                    }, error -> {
                        isSelectBook = false;
                    }, () -> {
                        isSelectBook = false;
                    }));
        }
    }

    /**
     * Blocks the calling thread until getDetail emits. Kana fields come from the fetched detail,
     * and everything else comes from the NewBook. A getDetail error is rethrown, so nothing is
     * inserted and the exception reaches the caller's catch.
     */
    protected void newBookToBook(NewBook newBook) {
        bookRepository.getDetail(newBook.bookId, BookUtil.isForeignBook(newBook.genreId))
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe(b -> {
                    // Also resets the single-tap guard, because this runs inside the bulk path
                    // rather than through bookClickAction.
                    isSelectBook = false;
                    jp.co.valvilio.readee.data.entity.Book entityBook = new jp.co.valvilio.readee.data.entity.Book();
                    // Source code 7 marks the book as added from this screen; SELECT_NEWBOOK
                    // passes the same 7 to BookDetailActivity.
                    entityBook.add_book_from = 7;
                    entityBook.serverBookId = newBook.bookId;
                    entityBook.isbn = newBook.isbn;
                    entityBook.publisherName = newBook.publisherName;
                    entityBook.title = newBook.title;
                    entityBook.imageUrl = newBook.imageUrl;
                    entityBook.authorName = newBook.getAuthorName();
                    entityBook.itemNumber = newBook.itemNumber;
                    entityBook.rakutenUrl = newBook.rakutenUrl;
                    entityBook.itemCaption = newBook.itemCaption;
                    entityBook.itemPrice = newBook.price;
                    entityBook.authorNameKanaArray = b.authorNameKanaArray;
                    entityBook.titleKana = b.titleKana;
                    entityBook.seller = newBook.seller;
                    entityBook.seriesNameNew = newBook.seriesNameNew;
                    entityBook.seriesId = newBook.seriesId;
                    entityBook.genreId = newBook.genreId;
                    if(newBook.releaseDate!=null) entityBook.salesDate = newBook.releaseDate.toString();
                    else entityBook.salesDate = "";
                    // A LinkedHashSet drops repeated names and keeps the first order, so A, B, A
                    // becomes A, B.
                    HashSet<String> authors = new LinkedHashSet<>();
                    if (CollectionUtil.isNotEmpty(newBook.authors)) {
                        authors.addAll(newBook.authors);
                    }
                    entityBook.authorNameArray = new ArrayList<>(authors);

                    // Inserts on the same io thread and returns only when the insert and its
                    // cleanup are done, so the bulk loop handles one book at a time.
                    insertBookforDecided2(entityBook, BookUtil.isForeignBook(entityBook.genreId), status, selectedBookshelfList);
                }, error -> {
                    throw new RuntimeException(error);
                });
    }

    private void insertBook(jp.co.valvilio.readee.data.entity.Book book, boolean isForeignBook, ReadStatus readStatus) {
        // Images are fetched first and then the detail. Only after both succeed does the database
        // block run on io: it attaches the book to the default shelf only, inserts it with the
        // chosen read state and merges the detail into the stored row.
        subscriptions.add(bookRepository.fetchBookImages(book)
                .flatMap(b -> bookRepository.getDetail(book, isForeignBook))
                .flatMap(new Func1<jp.co.valvilio.readee.data.entity.Book, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(jp.co.valvilio.readee.data.entity.Book detailBook) {
                        return Result.create(() -> {
                            List<BookShelf> bookShelves = new ArrayList<>();
                            BookShelf bookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                            if (bookShelf != null) {
                                bookShelves.add(bookShelf);
                            }
                            // set share flag
                            if ("3".equals(spHelper.getString("all_no_public"))) {
                                book.share_flag = 1;
                            } else {
                                book.share_flag = 0;
                            }
                            Book bookInDb = bookRepository.insertBook(book, bookShelves, readStatus.getReadState()).sync();
                            // The source code is set on the returned row before
                            // updateFromSearchBookData receives it.
                            bookInDb.add_book_from = 7;
                            bookRepository.updateFromSearchBookData(bookInDb, detailBook).sync();

                            if (!TextUtils.isEmpty(book.imageUrl)) {
                                // Runs shelf auto-registration for books that have a cover URL.
                                // Its callbacks are empty, so a matcher error never reaches
                                // onInsertError.
                                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                                        .exec(bookInDb)
                                        .subscribe(aBoolean -> {

                                        }, error -> {

                                        }, () -> {

                                        });
                            }
                            return bookInDb;
                        }).asSingle().toObservable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(book1 -> {
                    // Success hands over the original entity, not the stored row, because
                    // onInsertSuccess looks the book up again by serverBookId.
                    onInsertSuccess(book, readStatus);
                }, this::onInsertError));
    }

    private void insertBookforDecided(jp.co.valvilio.readee.data.entity.Book book, boolean isForeignBook, ReadStatus readStatus, ArrayList<BookShelf> selectedBookshelfList) {
        // Same chain as insertBook, but it attaches the book to the selected shelves as well as
        // the default one, does not set add_book_from, and finishes through
        // onInsertSuccessforDecided.
        subscriptions.add(bookRepository.fetchBookImages(book)
                .flatMap(b -> bookRepository.getDetail(book, isForeignBook))
                .flatMap(new Func1<jp.co.valvilio.readee.data.entity.Book, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(jp.co.valvilio.readee.data.entity.Book detailBook) {
                        return Result.create(() -> {
                            List<BookShelf> bookShelves = new ArrayList<>();
                            BookShelf bookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
                            if (bookShelf != null) {
                                bookShelves.add(bookShelf);
                            }
                            if (selectedBookshelfList != null) {
                                bookShelves.addAll(selectedBookshelfList);
                            }

                            // set share flag
                            if ("3".equals(spHelper.getString("all_no_public"))) {
                                book.share_flag = 1;
                            } else {
                                book.share_flag = 0;
                            }

                            Book bookInDb = bookRepository.insertBook(book, bookShelves, readStatus.getReadState()).sync();
                            bookRepository.updateFromSearchBookData(bookInDb, detailBook).sync();

                            if (!TextUtils.isEmpty(book.imageUrl)) {
                                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                                        .exec(bookInDb)
                                        .subscribe(aBoolean -> {

                                        }, error -> {

                                        }, () -> {

                                        });
                            }
                            return bookInDb;
                        }).asSingle().toObservable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(book1 -> {
                    onInsertSuccessforDecided(book, readStatus);
                }, this::onInsertError));
    }

    public void onInsertSuccess(jp.co.valvilio.readee.data.entity.Book book, ReadStatus readStatus) {
        // A sync is posted only for a real read status; with UNSPECIFIED the method instead opens
        // the detail screen at the end.
        if (ReadStatus.UNSPECIFIED != readStatus) {
            EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
        }

        //Clear SELECT_BOOK_SHELF
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

        // Checks that the insert really left a row. If it did not, the method shows a save error
        // and returns without removing the book from the new-book list.
        Book bookFromQuery = bookRepository.findByBookId(book.serverBookId).sync();
        if (bookFromQuery == null) {
            Toast.makeText(getActivity(), getString(R.string.save_error), Toast.LENGTH_SHORT).show();
            return;
        }
        isInserting = false;
        vibrationHelper.vibrate();
        dismissAddDialog();
        // The book is removed from the new-book table, waiting for the result, before the pages
        // reload, so the reload no longer shows it.
        newBookShelfRepository.delete(book.serverBookId).asSingle()
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .value();
        adapter.notifyDataSetChanged();
        adapter.refreshCurrentFragment();
        adapter.reloadCurrentFragmentBookList();

        // For UNSPECIFIED the detail screen opens with the stored cover image's data when there is
        // one. Without it, empty strings, 0 and false are passed.
        if (readStatus == ReadStatus.UNSPECIFIED) {
            Book book1 = bookRepository.findByBookId(book.serverBookId).asSingle().toBlocking().value();
            if (book1 != null) {
                BookImage coverImage = bookImageRepository.findCoverImage(book1).asSingle().toBlocking().value();
                if(coverImage!=null) BookDetailActivity.start(getActivity(), book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl, coverImage.imageUrl, coverImage.awss3key, coverImage.colorStart, coverImage.isUserImage);
                else BookDetailActivity.start(getActivity(), book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl,"","",0,false);
            } else {
                BookDetailActivity.start(getActivity(), book.serverBookId, BookUtil.isForeignBook(book.genreId), book.imageUrl,"","",0 ,false);
            }
        }
    }

    public void onInsertSuccessforDecided(jp.co.valvilio.readee.data.entity.Book book, ReadStatus readStatus) {
        // Here this runs on the bulk io thread, so the error toast goes through runOnUiThread.
        // Every exception is swallowed, so a cleanup failure does not count as a failed book in
        // errorCount.
        try {
            Book bookFromQuery = bookRepository.findByBookId(book.serverBookId).sync();
            if (bookFromQuery == null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(),
                                getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            isInserting = false;
            dismissAddDialog();
            newBookShelfRepository.delete(book.serverBookId).asSingle()
                    .subscribeOn(Schedulers.io())
                    .toBlocking()
                    .value();
        } catch (Exception e) {

        }
    }

    public void onInsertError(Throwable throwable) {
        // Resets isInserting so a later read-status tap can start a new insert.
        Timber.e(throwable);
        Toast.makeText(getActivity(), getString(R.string.save_to_error), Toast.LENGTH_SHORT).show();
        isInserting = false;
    }


    private void insertBookforDecided2(jp.co.valvilio.readee.data.entity.Book book, boolean isForeignBook, ReadStatus readStatus, ArrayList<BookShelf> selectedBookshelfList) {
        // Synchronous version of insertBookforDecided for the bulk io thread: it waits for the
        // first detail emission, and any exception goes up to the catch in the bulk loop.
        jp.co.valvilio.readee.data.entity.Book detailBook = bookRepository.fetchBookImages(book)
                .flatMap(b -> bookRepository.getDetail(book, isForeignBook))
                .toBlocking()
                .first();
        List<BookShelf> bookShelves = new ArrayList<>();
        BookShelf bookShelf = bookShelvesRepository.findDefaultBookShelf().sync();
        if (bookShelf != null) {
            bookShelves.add(bookShelf);
        }
        if (selectedBookshelfList != null) {
            bookShelves.addAll(selectedBookshelfList);
        }
        // set share flag
        if ("3".equals(spHelper.getString("all_no_public"))) {
            book.share_flag = 1;
        } else {
            book.share_flag = 0;
        }

        // Only READ books get the date captured when the status was chosen; other statuses keep
        // whatever the entity already had.
        if (readStatus == ReadStatus.READ) {
            book.finishReadSetDate = finishReadSetDate;
        }
        Book bookInDb = bookRepository.insertBook(book, bookShelves, readStatus.getReadState()).sync();
        bookRepository.updateFromSearchBookData(bookInDb, detailBook).sync();
        // The local id is recorded before cleanup, so conditionsCheck sees every inserted book
        // even if onInsertSuccessforDecided fails later.
        autoRegisterBookIdList.add(bookInDb.id);
        onInsertSuccessforDecided(book, readStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBookEvent(NewBookEvent event) {
        switch (event.type) {
            case STATUS_CLICK:
                bookClickAction(event.newBook);
                break;

            case SELECT_NEWBOOK:

                // A book already in the library opens its detail screen with the stored cover
                // image when one exists. Otherwise empty image fields are passed, always with
                // source code 7.
                Book book = bookRepository.findByBookId(event.newBook.bookId).asSingle().toBlocking().value();
                if (book != null) {
                    BookImage newBook = bookImageRepository.findCoverImage(book).asSingle().toBlocking().value();
                    if(newBook!=null) BookDetailActivity.start(getActivity(), event.newBook.bookId, event.newBook.imageUrl, false, BookUtil.isForeignBook(event.newBook.genreId), 7 , newBook.imageUrl,newBook.awss3key, newBook.colorStart, newBook.isUserImage);
                    else BookDetailActivity.start(getActivity(), event.newBook.bookId, event.newBook.imageUrl, false, BookUtil.isForeignBook(event.newBook.genreId), 7,"","",0,false);
                } else {
                    BookDetailActivity.start(getActivity(), event.newBook.bookId, event.newBook.imageUrl, false, BookUtil.isForeignBook(event.newBook.genreId), 7,"","",0,false);
                }
                break;

            case READ_STATUS:
                onReadStatusClicked(event);
                break;

            case RAKUTEN_CLICKED:
                onRakutenClicked(event);
                break;
            case RAKUTEN_BOOKS_CLICKED:
                onRakutenBooksClicked(event);
                break;
            case CALIL_CLICKED:
                onCalilClicked(event);
                break;
            case DECIDED_STATUS:
                checkedNewBook(event);
                break;
        }

    }

    private void checkedNewBook(NewBookEvent event) {
        // The title is the count followed by a fixed suffix, which the bulk completion handler
        // later removes to get the number back. Three books give a title starting with 3, and the
        // decided button is enabled only for one or more.
        cbBookList.clear();
        cbBookList.addAll(event.cbBookList);
        binding.tvTitle.setText(cbBookList.size() + "件選択済");
        if (cbBookList.size() > 0) {
            binding.tvDecided.setEnabled(true);
            binding.tvDecided.setAlpha(1f);
        } else {
            binding.tvDecided.setEnabled(false);
            binding.tvDecided.setAlpha(0.26f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBookUpdateEvent(NewBookUpdateEvent event) {
        // Reloads the settings and posts a sync only when isNeedSync is false, as
        // restoreAllNewBookSettings decides.
        restoreAllNewBookSettings(event.isNeedSync());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBookShelfUpdateEvent(NewBookShelfUpdateEvent event) {
        // Same reload as findAllNewBookSettings, so shelf updates rebuild the pages without
        // posting a sync.
        subscriptions.add(newBookSettingRepository.getNewBookSettingList()
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBookSettingList -> {
                    updateViews(newBookSettingList);
                }, e -> {
                    Timber.e(e);
                }));
    }

    /**
     * Without a threadMode, EventBus calls this on the thread that posted the event. A request to
     * show always shows the switch. A request to hide takes effect only on the second,
     * setting-less page; anywhere else the switch stays as it is.
     */
    @Subscribe
    public void visibleSwitchLayout(NewBookShelfChangeModeEvent event) {
        if (event.isShowChangeMode()) {
            binding.mSwitchLayout.setVisibility(View.VISIBLE);
        }else {
            if (currentPosition == 1 && adapter.getCount() == 2 && adapter.getNewItem().newBookSetting == null) {
                binding.mSwitchLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onReadStatusClicked(NewBookEvent event) {
        // A second tap during an insert only dismisses the add dialog. A book already stored
        // clears the flag and stops before insertBook runs.
        if (isInserting) {
            dismissAddDialog();
        } else {
            isInserting = true;

            //already registered in the bookshelf
            if (bookRepository.getBookCount(event.book.serverBookId)){
                isInserting = false;
                return;
            }

            insertBook(event.book, BookUtil.isForeignBook(event.book.genreId), event.readStatus);
        }
    }

    public void onRakutenClicked(NewBookEvent event) {
        FragmentActivity activity = getActivity();
        if (StringUtil.isNotEmpty(event.book.rakutenUrl)) {
            // The page title is a fixed prefix plus the book title, and a fixed query parameter is
            // appended to the URL. An empty URL shows a toast instead, and the dialog is dismissed
            // in both cases.
            String title = "楽天ブックス:" + event.book.title;
            String domain = AppUtil.getUrlDomain(event.book.rakutenUrl);
            if (activity != null) {
                WebViewActivity.start(activity, event.book.rakutenUrl +"?scid=wi_rea_newb_bkslink_01", domain, title, 1);
            }
        } else {
            if (activity != null) {
                Toast.makeText(activity, R.string.book_rakutenurl_empty, Toast.LENGTH_SHORT).show();
            }
        }
        dismissAddDialog();
    }

    public void onRakutenBooksClicked(NewBookEvent event) {
        Activity activity = getActivity();
        // Opens the URL in an external viewer through ACTION_VIEW. The dialog is dismissed only
        // when AppUtil built a non-null URL.
        Uri rakutenBooksUrl = AppUtil.getRakutenBooksUrl(event.book.serverBookId, event.book.isbn);
        if (rakutenBooksUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(rakutenBooksUrl);
            activity.startActivity(intent);
            dismissAddDialog();
        }
    }

    public void onCalilClicked(NewBookEvent event) {
        FragmentActivity activity = getActivity();
        // The URL is built from title and ISBN, and the page opens in the in-app WebView with a
        // fixed title prefix; the dialog is always dismissed.
        String calilUrl = AppUtil.getCalilUrl(event.book.title, event.book.isbn);
        String calilTitle = "カーリル:" + event.book.title;
        WebViewActivity.start(activity, calilUrl, AppUtil.getUrlDomain(event.book.rakutenUrl), calilTitle, 1);
        dismissAddDialog();
    }

    private void showBookAddDialog(jp.co.valvilio.readee.data.entity.Book book) {
        // The user's author-name formatting preference is passed to the dialog.
        boolean needFormatAuthorName = spHelper.getBoolean("needFormatAuthorName");
        NewBookAddDialogFragment dialogFragment = NewBookAddDialogFragment.newInstance(book, needFormatAuthorName);
        dialogFragment.show(getActivity().getSupportFragmentManager(), NewBookShelfFragment.TAG_BOOK_ADD_DIALOG);
    }

    private void dismissAddDialog() {
        // Finds the dialog by tag in the activity's fragment manager, which is the one
        // showBookAddDialog uses; nothing happens when it is not showing.
        NewBookAddDialogFragment dialogFragment =
                (NewBookAddDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TAG_BOOK_ADD_DIALOG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateShelfEvent(CreateShelfEvent event) {
        // Opens the setting editor with a copy of the current filter state loaded from
        // preferences.
        SettingNewBookEditActivity.start(this, BookFilterLogic.getNewBookShelfConditionHolder(spHelper));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rlRefreshToolBarGone(RefreshToolGoneEvent event) {
        binding.rlRefreshToolbar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPitari(RefreshPitariEvent event) {
    }

    /**
     * Locks pager swiping and puts back the accent colour of the tab indicator that bulk mode made
     * transparent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewPagerCanScroll(PagerCanScrollEvent event) {
        binding.pager.setCanPagerScorll(false);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.accent500));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBookShelfdone(NewBookshelfDoneEvent event) {
        long id = event.getId();
        // Duplicates are ignored. The progress view is hidden on any done event, even when the id
        // belongs to a page that is not showing.
        if (!bookshelfsAdd.contains(id)) {
            bookshelfsAdd.add(id);

        }

        binding.pg.setVisibility(View.GONE);
    }

    private void conditionsCheck() {
        // Copies the ids once so that every shelf is checked against the same set of newly
        // inserted books.
        List<Long> shelfBooks = new ArrayList<>(autoRegisterBookIdList);
        List<AutoRegisterBooksAndShelf> bookList = new ArrayList<>();
        BookShelf defaultbookShelf = bookShelvesRepository.findDefaultBookShelf().asSingle().toBlocking().value();
        List<BookShelf> bookShelfList = bookShelvesRepository.findAllBookShelfs().asSingle()
                .toBlocking().value();

        for (BookShelf bookShelf : bookShelfList) {
            // A null isDefault counts as not default, so only a shelf marked true is skipped;
            // shelves with no stored conditions are skipped below.
            if (bookShelf.isDefault == null || !bookShelf.isDefault) {
                BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                List<BookShelfCondition> list = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                if (list.size() > 0) {
                    holder.prepareConditionHolder(list, genreRepository, tagRepository,
                            authorRepository, bookRepository,
                            publisherRepository, spHelper)
                            .sync();
                    // Gathers up to three genre ids from the holder, leaving out the null ones.
                    List<String> genreSet = new ArrayList<>();
                    if (holder.getGenreConditionId() != null) {
                        genreSet.add(holder.getGenreConditionId());
                    }
                    if (holder.getGenreConditionId2() != null) {
                        genreSet.add(holder.getGenreConditionId2());
                    }
                    if (holder.getGenreConditionId3() != null) {
                        genreSet.add(holder.getGenreConditionId3());
                    }

                    int finishReadYear = 0;
                    int finishReadMonth = 0;
                    // If either getter throws, its value stays 0; the year checks below then
                    // produce no date or only the year.
                    try {
                        finishReadYear = holder.getFinishReadYearCondition();
                    } catch (Exception e) {

                    }
                    try {
                        finishReadMonth = holder.getFinishReadMonthCondition();
                    } catch (Exception e) {

                    }

                    // Year 2 with month 0 gives "2", year 2 with month 3 gives "2-03" because the
                    // month is zero-padded, year 1 gives "1", and year 0 gives an empty string.
                    String finishReadDate = "";
                    if (finishReadYear > 1 && finishReadMonth == 0) {
                        finishReadDate = String.format("%d", finishReadYear);
                    }  else if (finishReadYear > 1 && finishReadMonth > 0) {
                        finishReadDate = String.format("%d-%02d", finishReadYear, finishReadMonth);
                    } else if (finishReadYear == 1) {
                        finishReadDate = "1";
                    }

                    // Asks the book repository which of the new ids match this shelf's conditions.
                    // The shelfBooks list is passed as the last argument, and the call waits for
                    // the full list.
                    List<Long> updateList = bookRepository.findAutoRegisterByBookShelfPlusIn(
                            holder.hasCondition(getActivity()),
                            holder.finishReadYearAndMonthBean,
                            holder.keywordMemo,
                            holder.bookShelfSelect2FilterConditionalBean,
                            holder.selectedBookshelfList,
                            holder.readStatusFilterConditionalBean,
                            defaultbookShelf,
                            holder.readStatus.getDbValue(),
                            genreSet,
                            holder.getTagCondition(),
                            holder.withNoNameAuthor,
                            holder.getAuthorCondition(),
                            holder.getKeywordCondition(),
                            holder.getRegisterYearAndMonthCondition(),
                            holder.getReleaseYearCondition(),
                            finishReadDate,
                            holder.rating,
                            holder.conditionMemo,
                            holder.conditionReview,
                            holder.conditionImage,
                            holder.sortOrder,
                            holder.getSortColumn(),
                            0, 0,
                            holder.publisherList,
                            holder.sellerList,
                            holder.seriesNameNewList,
                            shelfBooks
                    ).toList().toSingle().toBlocking().value();

                    // retainAll runs on a copy so shelfBooks stays whole for the next shelf. New
                    // ids 10, 11 and 12 against matches 11, 12 and 40 keep 11 and 12.
                    List<Long> shelfBook = new ArrayList<>(shelfBooks);
                    shelfBook.retainAll(updateList);
                    if (shelfBook.size() > 0) {
                        bookList.add(new AutoRegisterBooksAndShelf(shelfBook, bookShelf));
                    }
                }
            }
        }
        // All matched pairs are written in one call after every shelf has been checked; when
        // nothing matched, the list passed is empty.
        bookShelvesRepository.insertBooksToBookShelfAutoRegister(bookList);
        bookList.clear();
    }

    public boolean getIsPreOrder(){
        // true while the pre-order toggle is active.
        return !selectOnSale;
    }


}
