/*
 * Shows one book series as pages of bookshelves in a ViewPager, with a sort spinner, a list of
 * active filter conditions and a three-way layout toggle. It also offers an edit mode in which the
 * user can delete selected books, open them for editing or save their images to the device
 * gallery. The host SeriesDisplayActivity supplies the series, server id, click level and pager
 * position in onAttach. Every onResume rebuilds the sort and filter views from the stored
 * series-display condition holder and then reloads the shelves. Most coordination with the pager's
 * child fragments goes through EventBus: this fragment posts refresh, selection and layout events
 * and receives selection, sync and toolbar events. UpdateSelectBookShelfEvent is both posted and
 * received here, and the receiver turns it into an UpdateBookShelfEvent for the current shelf.
 */
package jp.co.valvilio.readee.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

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
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FilterType;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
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
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentSeriesDisplayBinding;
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
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.events.ShowRefreshEvent;
import jp.co.valvilio.readee.events.StopRefreshEvent;
import jp.co.valvilio.readee.events.UpdateBookShelfEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.BookShelfPagerItem;
import jp.co.valvilio.readee.model.BookShelfShowMode;
import jp.co.valvilio.readee.model.sortspinner.BookshelfSortSpinnerItem;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.SeriesDisplayActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.adapter.HomeFilterItemRecycleViewAdapter;
import jp.co.valvilio.readee.view.setting.bookfilter.adapter.MyDividerItemDecorationForFilter;
import jp.co.valvilio.readee.widget.MyBookShelfPagerAdapter;
import jp.co.valvilio.readee.widget.SortSpinnerAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
 * Requires a SeriesDisplayActivity host, because onAttach, initView and
 * onUpdateSelectBookShelfEvent cast the activity to that type. Implements View.OnClickListener so
 * that one onClick switch serves the normal toolbar and the edit-mode toolbar.
 */
@SuppressLint("NonConstantResourceId")
public class SeriesDisplayFragment extends BaseFragment implements StackedPageListener, View.OnClickListener {

    /**
     * Bundle key read in onCreate; when the argument is absent or there are no arguments,
     * shouldRefresh stays false.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";
    /**
     * One static client shared by every instance. Image downloads call it synchronously on the io
     * scheduler thread that downloadImage subscribes on.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Holds the shelf-loading subscriptions that onResume and onBookShelfSynced add; onDestroyView
     * unsubscribes it.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Source of the bookshelf lists, either level 1 or by server id, and of the shelf count
     * checked before a new shelf is created.
     */
    @Inject
    BookShelvesRepository repository;
    /**
     * Used for the image lookups and file-name lookups in downloadImage and for the deletions in
     * deleteBook.
     */
    @Inject
    BookRepository bookRepository;
    /**
     * Preference store that holds the condition holders, the layout mode, the sync state and the
     * one-shot isMyShelfSort flag.
     */
    @Inject
    SpHelper spHelper;
    /**
     * The same list instance is handed to MyBookShelfPagerAdapter in initViews. For that reason it
     * is cleared and refilled in place rather than replaced, so the adapter keeps seeing the
     * current items.
     */
    private final List<BookShelfPagerItem> pagerItems = new ArrayList<>();
    /**
     * The last level-1 shelf list that was accepted. updateViews compares new results with it to
     * decide whether the pager must be rebuilt, and null means nothing has loaded yet.
     */
    private List<BookShelf> bookShelfList;
    /**
     * Same role as bookShelfList for the server-id branch used by updateSecondViews.
     */
    private List<BookShelf> secondBookShelfList;
    private MyBookShelfPagerAdapter adapter;
    /**
     * Series taken from the host activity. It sets the toolbar title, the isEBook flag stored with
     * the sort, and is passed to the pager adapter; every use checks it for null except the
     * adapter construction.
     */
    private Book seriesCoverBook;
    /**
     * Assigned in onCreateView; all view access goes through it.
     */
    private FragmentSeriesDisplayBinding binding;
    private boolean shouldRefresh;
    // 既にフィルターをかけた結果を表示しているか否か
    private boolean isSetFilter = false;
    /**
     * Books currently selected in edit mode. deleteMyBookEvent replaces the contents,
     * refreshToolbar clears them, and delete, edit and download read them.
     */
    private ArrayList<Book> cbBookList = new ArrayList<>();
    /**
     * Computed only when a deletion failed, as the selected count minus errorCount, for the
     * summary toast.
     */
    private int successCount;
    /**
     * Set to "error" when a deletion throws; delete checks it to choose between the
     * partial-failure toast and the plain success toast.
     */
    private String errorTag = "";
    /**
     * Incremented for each deletion that throws while it is being started.
     */
    private int errorCount;
    /**
     * Server id of the series' shelf. Together with clickLevel it decides whether shelves load by
     * server id or as level-1 shelves.
     */
    private String currentServerId;
    /**
     * Page index handed to the pager adapter and sent with every UpdateBookShelfEvent.
     */
    private int pagerPosition;
    /**
     * Nesting level of the shelf that was opened. Any value other than 1, paired with a server id,
     * selects the server-id loading path; its decimal string is also the key of the second
     * condition holder changed when a filter chip is removed.
     */
    private int clickLevel;
    /**
     * Registered only below API 33; on newer versions it stays null and downloads skip the
     * permission request.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;

    /**
     * Texts of the filter chips. Index i here, in andOrList and in filterTypes describes the same
     * chip, so the three lists must be changed together.
     */
    ArrayList<String> dataset = new ArrayList<>();
    /**
     * And/or connector text for each chip, parallel to dataset.
     */
    ArrayList<String> andOrList = new ArrayList<>();
    /**
     * Filter kind of each chip, parallel to dataset; removeItem uses it to decide which condition
     * field to reset.
     */
    ArrayList<FilterType> filterTypes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before the fragment reads its arguments or registers activity-result callbacks.
        super.onCreate(savedInstanceState);

        // Without arguments the refresh flag keeps its default of false.
        if (getArguments() != null) {
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }

        // registerForActivityResult has to be called before the fragment reaches STARTED, so the
        // permission launcher is created here and not when the download button is pressed.
        permissionCheckAndRequest();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection comes first, so subscriptions, the repositories and spHelper are set before
        // any code that uses them runs.
        getComponent().inject(this);
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = FragmentSeriesDisplayBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists. Registering twice without the matching unregister would make EventBus
        // throw.
        EventBus.getDefault().register(this);
        // The root of the binding becomes the fragment's view.
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        // onAttach runs before onCreate and onCreateView, so these four values are ready for
        // initViews and onResume.
        super.onAttach(activity);
        // Casting to SeriesDisplayActivity throws ClassCastException under any other host.
        currentServerId = ((SeriesDisplayActivity) activity).getCurrentServerId();
        // Read once at attach; later changes on the activity do not reach this fragment.
        clickLevel = ((SeriesDisplayActivity) activity).getClickLevel();
        // May be null; the later uses guard against that except the pager adapter construction.
        seriesCoverBook = ((SeriesDisplayActivity) activity).getSeriesCoverBook();
        // Copied once and then passed to the pager adapter and to each UpdateBookShelfEvent.
        pagerPosition = ((SeriesDisplayActivity) activity).getPagerPosition();
    }

    /**
     * Runs on every onResume, so the listeners are set again each time and setSupportActionBar is
     * called again with the same toolbar.
     */
    private void initView() {
        // The title is cleared because the series name is shown in a separate toolbarTitle view
        // set in onPrepareOptionsMenu.
        binding.toolbar.setTitle("");
        ((SeriesDisplayActivity) getActivity()).setSupportActionBar(binding.toolbar);
        // Both buttons route to onClick; the close button finishes the activity and the clear
        // button toggles the sort bar.
        binding.toolbarClose.setOnClickListener(this);
        // Same listener as the sort menu item, so both toggle the same showSort flag.
        binding.buttonSortClear.setOnClickListener(this);
    }

    /**
     * Android 13 and later do not grant WRITE_EXTERNAL_STORAGE, so no launcher is registered there
     * and downloadFlag calls downloadImage directly.
     */
    private void permissionCheckAndRequest() {

        // Below API 33 the legacy file path in saveImageToGallery needs write access to external
        // storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                // Only one permission is ever requested, so the map has one entry and the callback
                // runs downloadImage at most once per request.
                requestMultiplePermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                    // The callback reads cbBookList when the result arrives, not when the request
                    // was made.
                    permissions.forEach((permission, isGranted) -> {
                        // Granted means the books selected at that moment are downloaded.
                        if (isGranted) {
                            downloadImage(cbBookList);
                        } else {
                            // Denial shows the same "save failed" message that a failed download
                            // shows.
                            Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            } catch (Exception e) {
                // If registration throws, the launcher stays null and downloadFlag goes to
                // downloadImage without asking for permission.
                Toast.makeText(getActivity(), getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the fixed list of sort choices. Each item pairs a column with an order, and
     * updateSortSpinner finds the selected index by matching column and order, not by label, so
     * each column and order pair should appear once. MySort and AuthorsNameKana are not offered,
     * which is why initSort replaces them.
     */
    private void initSpinner() {
        final BookshelfSortSpinnerItem[] item = new BookshelfSortSpinnerItem[]{
                new BookshelfSortSpinnerItem(getString(R.string.number_of_volumes), getString(R.string.sort_volume_asc), SortColumn.VolumeNumber, SortOrder.ASC),
                new BookshelfSortSpinnerItem(getString(R.string.number_of_volumes), getString(R.string.sort_volume_desc), SortColumn.VolumeNumber, SortOrder.DESC),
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
        // Spinner adapter that records the chosen position so it can mark the selection.
        final SortSpinnerAdapter adapter = new SortSpinnerAdapter(getContext(), item);

        // The listener is set before the adapter, so later programmatic selections made by
        // updateSortSpinner arrive here as well and save the same sort again.
        binding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The chosen item is read through the spinner, which yields the item at position.
                final Spinner spinner = (Spinner) parent;
                final BookshelfSortSpinnerItem selectedItem = (BookshelfSortSpinnerItem) spinner.getSelectedItem();
                // Lets the adapter mark the chosen row.
                adapter.selectedItemIndex = position;

                // Loads the stored series-display conditions, changes only the sort and saves them
                // back, so the filters kept in the same holder are preserved.
                final BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
                // save writes under saveKey, so the key is set before each save to make sure the
                // series-display slot is written.
                conditionHolder2.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
                // Column and order are written together so they always describe the same spinner
                // item.
                conditionHolder2.setSortColumn(selectedItem.sortColumn);
                conditionHolder2.sortOrder = selectedItem.sortOrder;

                // The e-book flag is refreshed only when the series is known; otherwise the stored
                // flag is kept.
                if (seriesCoverBook != null) {
                    // Stored with the sort, which presumably lets the loader tell electronic
                    // series from printed ones.
                    conditionHolder2.isEBook = BookUtil.isEBook(seriesCoverBook);
                }

                // Persisted before the event is posted, so the reload triggered by the event reads
                // the new sort.
                conditionHolder2.save(spHelper);
                // onUpdateSelectBookShelfEvent turns this into an UpdateBookShelfEvent for the
                // current shelf with refreshData true.
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Setting the adapter makes the spinner show the first item until updateSortSpinner
        // selects the stored one.
        binding.spinnerSort.setAdapter(adapter);
        // SRC_ATOP tints the opaque pixels of the spinner background grey500.
        binding.spinnerSort.getBackground().setColorFilter(
                ContextCompat.getColor(getContext(), R.color.grey500),
                PorterDuff.Mode.SRC_ATOP);

    }

    private void initPager() {
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    /**
     * 並び順の初期条件を設定しておく
     */
    private void initSort() {
        // getSeriesDisplayConditionHolder is dereferenced on the next line, so it is expected to
        // return a holder.
        final BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        // Set before any save so the reset below writes to the series-display slot.
        conditionHolder2.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
        // Resets the sort when no column or order is stored or when the column is one the spinner
        // does not offer. For example, a stored MySort becomes VolumeNumber ascending, which is
        // the first spinner item.
        if (conditionHolder2 != null && (conditionHolder2.getSortColumn() == null || conditionHolder2.sortOrder == null || conditionHolder2.getSortColumn() == SortColumn.MySort || conditionHolder2.getSortColumn() == SortColumn.AuthorsNameKana)) {
            // VolumeNumber ascending is the same pair as spinner item 0, so updateSortSpinner can
            // always find a match afterwards.
            conditionHolder2.setSortColumn(SortColumn.VolumeNumber);
            conditionHolder2.sortOrder = SortOrder.ASC;

            // Same e-book flag rule as in the spinner listener.
            if (seriesCoverBook != null) {
                conditionHolder2.isEBook = BookUtil.isEBook(seriesCoverBook);
            }

            // Saved only when something was reset; a valid stored sort is left as it is.
            conditionHolder2.save(spHelper);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on every invalidateOptionsMenu, which onResume, onChangePageLayout and the
        // ReadStatus chip removal trigger.
        super.onPrepareOptionsMenu(menu);

        // Cleared and inflated again each time, so the items are set up from scratch rather than
        // added twice.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.series_display_menu, menu);

        // These six entries are always disabled and greyed by getSpannableStringBuilder; only
        // sort, layout change and edit remain active in onOptionsItemSelected.
        menu.findItem(R.id.overflow_author).setEnabled(false).setTitle(getSpannableStringBuilder(getString(R.string.title_author_select)));
        menu.findItem(R.id.overflow_graph).setEnabled(false).setTitle(getSpannableStringBuilder(getString(R.string.book_shelf_overflow_menu_graph)));
        menu.findItem(R.id.overflow_search_in_bookshelf).setEnabled(false).setTitle(getSpannableStringBuilder(getString(R.string.search_in_bookshelf)));
        // Fixed titles in the app's language replace the inflated ones.
        menu.findItem(R.id.overflow_myshelf_add).setEnabled(false).setTitle(getSpannableStringBuilder("棚の設定"));
        menu.findItem(R.id.overflow_share).setEnabled(false).setTitle(getSpannableStringBuilder("シェアする"));
        menu.findItem(R.id.overflow_filter).setEnabled(false).setTitle(getSpannableStringBuilder(getString(R.string.book_shelf_overflow_menu_filter)));

        // Without a series the toolbar title is left unchanged.
        if (seriesCoverBook != null) {
            // E-book series get a fixed marker in front of the series name.
            if (BookUtil.isEBook(seriesCoverBook)) {
                binding.toolbarTitle.setText("[電子]" + seriesCoverBook.seriesNameNew);
            } else {
                binding.toolbarTitle.setText(seriesCoverBook.seriesNameNew);

            }


        }

        BookShelfShowMode bookShelfShowMode;
        // The stored mode name is shared with onChangePageLayout; an empty value means GRID, and a
        // name that is not a BookShelfShowMode constant makes valueOf throw
        // IllegalArgumentException.
        String mode = spHelper.getString("bookShelfShoeMode");
        if (!TextUtils.isEmpty(mode)) {
            bookShelfShowMode = BookShelfShowMode.valueOf(mode);
        } else {
            bookShelfShowMode = BookShelfShowMode.GRID;
        }
        // The icon shows the mode the next tap will switch to: LIST shows the grid icon, GRID the
        // four-column icon and GRID4ROW the list icon, matching the cycle in onChangePageLayout.
        if (bookShelfShowMode.isLIST()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_module_black_24dp);
        } else if (bookShelfShowMode.isGrid()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_four);
        } else if (bookShelfShowMode.isGRID4ROW()) {
            menu.findItem(R.id.overflow_change_layout).setIcon(R.drawable.ic_view_list_black_24dp);
        }
    }

    /**
     * Wraps the text in a grey foreground span covering the whole text, from 0 to its length; an
     * empty text gives an empty span.
     */
    private SpannableStringBuilder getSpannableStringBuilder(CharSequence builder) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(builder);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either end.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Delegates to super only; the real menu is built in onPrepareOptionsMenu, which clears and
     * inflates it each time.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles three items and then returns the result of super, so a handled item is not
        // reported as consumed here.
        switch (item.getItemId()) {
            // Toggles the sort bar, the same action as the clear button.
            case R.id.overflow_sort:
                onSortMenu();
                break;

            // The item is passed in so its icon can be changed immediately.
            case R.id.overflow_change_layout:
                onChangePageLayout(item);
                break;
            case R.id.overflow_myshelf_edit:
                // Edit mode is refused while a sync is running, judged by the stored syncDoing
                // state compared with SyncStateEnum.DOING.
                if (spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()) {
                    Toast.makeText(getActivity(), R.string.bookshelf_book_syncing, Toast.LENGTH_SHORT).show();
                } else {
                    // Enters edit mode.
                    refreshToolbar();
                }

                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches to edit mode: the selection is emptied, the edit toolbar replaces the normal one,
     * child fragments are told to show checkboxes and stop refreshing, and the action icons start
     * in their disabled form until deleteMyBookEvent reports a selection.
     */
    private void refreshToolbar() {
        // Cleared first so that nothing selected in an earlier edit session can be deleted or
        // downloaded.
        cbBookList.clear();
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.GONE);
        // CbIsVisibleEvent and StopRefreshEvent go out before ShowRefreshEvent, so receivers see
        // checkboxes enabled and refresh stopped first.
        EventBus.getDefault().post(new CbIsVisibleEvent());
        EventBus.getDefault().post(new StopRefreshEvent());
        // Shows the no-selection title until the first MyBookEvent arrives.
        binding.tvTitle.setText(getString(R.string.no_select));
        binding.ivDelete.setBackground(getResources().getDrawable(R.drawable.ic_delete_un));
        binding.ivEdit.setBackground(getResources().getDrawable(R.drawable.ic_edit_un));
        binding.ivDownload.setImageResource(R.drawable.ic_download_un);
        // The four listeners are attached on each entry into edit mode; they all point at the same
        // onClick.
        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        EventBus.getDefault().post(new ShowRefreshEvent());
    }

    @Override
    public void onClick(View v) {

        // One switch serves both toolbars and the sort clear button.
        switch (v.getId()) {
            case R.id.toolbar_close:
                // The event is posted after finish is requested; finish does not stop this method,
                // so the post still runs.
                getActivity().finish();
                EventBus.getDefault().post(new BookShelfSortChangeEvent());
                break;
            case R.id.buttonSortClear:
                // Same toggle as the sort menu item.
                onSortMenu();
                break;
            // Leaves edit mode without acting: the normal toolbar comes back and children are told
            // to refresh their adapters and data.
            case R.id.iv_back:
                binding.rlRefreshToolbar.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                EventBus.getDefault().post(new RefreshEvent());
                break;
            case R.id.iv_delete:
                // Delete requires at least one selected book; with none, only a prompt is shown.
                if (cbBookList.size() > 0) {
                    onDeleteBookClicked();
                } else {
                    Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_download:
                downloadFlag();
                break;
            case R.id.iv_edit:
                // Edit requires at least one selected book.
                if (cbBookList.size() > 0) {
                    Intent intent = new Intent(getActivity(), EditActivity.class);
                    // The ArrayList is passed as a Serializable extra, so every Book in it must be
                    // serializable.
                    intent.putExtra("list", cbBookList);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Below API 33 the download waits for the permission result and continues in the callback
     * registered in permissionCheckAndRequest; otherwise it starts at once.
     */
    private void downloadFlag() {
        // The null check comes before size, so a null list shows the prompt instead of throwing.
        if (cbBookList != null && cbBookList.size() > 0) {
            // A null launcher, when registration failed, falls through to a direct download.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requestMultiplePermissionsLauncher != null) {
                List<String> permissionsList = new ArrayList<>();
                permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The list of one permission is turned into the String[] the launcher expects.
                requestMultiplePermissionsLauncher.launch(permissionsList.toArray(new String[permissionsList.size()]));
            } else {
                // On API 33 and later no runtime permission is requested; saveImageToGallery uses
                // MediaStore there.
                downloadImage(cbBookList);
            }
        } else {
            // Same prompt as delete and edit when nothing is selected.
            Toast.makeText(getActivity(), "書籍を選択してください。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the images of every selected book to the gallery. Each book becomes its own inner
     * Observable; an error in one sets downloadSuccess to false and is replaced by an empty
     * stream, so the other books keep going and the final onCompleted shows one combined toast.
     * The progress dialog shows on subscribe and is dismissed on unsubscribe.
     */
    private void downloadImage(ArrayList<Book> cbBookList) {
        // Written on the io thread through doOnError and read on the main thread in onCompleted,
        // hence the atomic.
        final AtomicBoolean downloadSuccess = new AtomicBoolean(true);
        // subscribeOn(io) moves the repository queries and the blocking HTTP calls below off the
        // main thread, and observeOn(main) brings the completion back for the toast and view
        // changes.
        Observable.from(cbBookList)
                .flatMap(book -> {
                    // Each book's work runs inside create, so its repository calls happen on the
                    // subscribing io thread.
                    return Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {
                            // The cover record is dereferenced without a null check further down;
                            // a null record throws inside the try and becomes onError for this
                            // book only.
                            BookImage coverBookImage = bookRepository.selectBookIsCoverImage(book.bookId);
                            // Storage keys or URLs of the book's other images, downloaded after
                            // the cover.
                            List<String> images = bookRepository.selectBookAllImageAWSS3KEY(book.bookId);
                            // The ISBN is the default file name; the branches below replace it for
                            // some kinds of id.
                            String imageName = bookRepository.getBookIsbn(book.bookId);
                            // Chooses the file name. Ids starting with "null::original" use the
                            // title; e-books with an itemNumber use it; ids starting with
                            // "null::jan" use the JAN from the repository; all others keep the
                            // ISBN. Any empty result falls back to the title, and an empty title
                            // falls back to a 17-digit timestamp of the form yyyyMMddHHmmssSSS.
                            if (book.bookId != null && book.bookId.startsWith("null::original")) {
                                if (TextUtils.isEmpty(book.title)) {
                                    // Millisecond precision makes two timestamp names differ
                                    // unless they are made within the same millisecond; the
                                    // gallery save adds a numeric suffix in that case anyway.
                                    imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Long.valueOf(System.currentTimeMillis()));
                                } else {
                                    imageName = book.title;
                                }

                            } else {
                                // Entered only when itemNumber is non-empty, so the nested check
                                // always takes its first branch.
                                if (BookUtil.isEBook(book) && !TextUtils.isEmpty(book.itemNumber)) {
                                    if (!TextUtils.isEmpty(book.itemNumber)) {
                                        imageName = book.itemNumber;
                                    } else {
                                        if (TextUtils.isEmpty(book.title)) {
                                            imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Long.valueOf(System.currentTimeMillis()));
                                        } else {
                                            imageName = book.title;
                                        }
                                    }
                                } else {
                                    // The JAN comes from the repository, not from the Book object.
                                    if (book.bookId != null && book.bookId.startsWith("null::jan")) {
                                        imageName = bookRepository.getJan(book.bookId);
                                        if (TextUtils.isEmpty(imageName)) {
                                            if (TextUtils.isEmpty(book.title)) {
                                                imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Long.valueOf(System.currentTimeMillis()));
                                            } else {
                                                imageName = book.title;
                                            }
                                        }
                                    } else {
                                        // The ISBN from the repository is kept unless it is empty.
                                        if (TextUtils.isEmpty(imageName)) {
                                            if (TextUtils.isEmpty(book.title)) {
                                                imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Long.valueOf(System.currentTimeMillis()));
                                            } else {
                                                imageName = book.title;
                                            }
                                        }
                                    }
                                }
                            }
                            try {
                                // Fails the book only when there is no cover URL, no cover key and
                                // no other image.
                                if (TextUtils.isEmpty(coverBookImage.imageUrl) && TextUtils.isEmpty(coverBookImage.awss3key) && images.isEmpty()) {
                                    subscriber.onError(new Exception("No image source"));
                                } else {
                                    // The cover is saved first and the other images after it, all
                                    // under the same base name, so the gallery code gives them
                                    // distinct numeric suffixes.
                                    if (!TextUtils.isEmpty(coverBookImage.imageUrl) || !TextUtils.isEmpty(coverBookImage.awss3key)) {
                                        // This call signals onCompleted or onError itself; the
                                        // later calls on the same subscriber then meet a stream
                                        // that has already ended.
                                        saveBookImageFromNetwork(coverBookImage, subscriber, imageName);
                                        if (!images.isEmpty()) {
                                            saveBookImageFromLocal(images, subscriber, imageName);
                                        } else {
                                            // With no extra images the book ends after the cover.
                                            subscriber.onCompleted();
                                        }
                                    } else {
                                        // no cover image source, only the uploaded images are saved
                                        saveBookImageFromLocal(images, subscriber, imageName);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception, including one from a null cover record, becomes
                                // this book's error and is swallowed by onErrorResumeNext.
                                subscriber.onError(e);
                            }
                        }
                    }).doOnError(throwable -> downloadSuccess.set(false)).onErrorResumeNext(Observable.empty());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The activity can be gone by the time the downloads finish, so the toast
                        // and view changes happen only while the fragment is attached.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            // The message depends on whether any book failed; a partial failure
                            // still reports failure.
                            Toast.makeText(activity, downloadSuccess.get() ? getString(R.string.save_success) : getString(R.string.edit_save_fail), Toast.LENGTH_LONG).show();
                            // A finished download also leaves edit mode and asks children to
                            // refresh, like the back button.
                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new RefreshEvent());
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            binding.toolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only by errors outside the per-book streams, since those are
                        // turned into empty streams.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, getString(R.string.edit_save_fail), Toast.LENGTH_SHORT).show();
                            binding.rlRefreshToolbar.setVisibility(View.GONE);
                            EventBus.getDefault().post(new RefreshEvent());
                            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                            binding.toolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    // Nothing is emitted per image; only the terminal events matter.
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void saveBookImageFromLocal(List<String> images, Subscriber<? super Boolean> subscriber, String imageName) {
        List<String> paths = new ArrayList<>();
        for (String image : images) {
            // Empty keys produce no request, so an all-empty list simply completes.
            if (!TextUtils.isEmpty(image)) {
                // Full URLs are used as they are; anything else is turned into a URL on the image
                // host.
                if (!image.startsWith("https://")) {
                    String path = "dev".equals("togoogle") ? "https://images-stage.example/" + image : "https://images-prod.example/" + image;
                    paths.add(path);
                } else {
                    paths.add(image);
                }
            }
        }

        try {
            // Images are fetched in list order and saved in that order, so suffix numbers follow
            // the order of the repository's list.
            for (String path : paths) {

                Request request = new Request.Builder().url(path).build();

                // execute blocks until the response arrives; the Firebase Performance wrapper only
                // adds network tracing around the OkHttp call.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    // decodeStream returns null for data it cannot decode, and saveImageToGallery
                    // turns that into an error.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    saveImageToGallery(bitmap, subscriber, imageName);
                } else {
                    // A non-successful status reports an error with an empty message.
                    subscriber.onError(new Exception(""));
                }
            }
            // Sent after the loop finishes.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Downloads the cover image. A direct imageUrl is preferred; otherwise the storage key is
     * joined onto the image host the same way as in saveBookImageFromLocal.
     */
    private void saveBookImageFromNetwork(@NonNull BookImage bookImage, Subscriber<? super Boolean> subscriber, String imageName) {
        try {
            String path;
            // An imageUrl wins even when an awss3key is also present.
            if (!TextUtils.isEmpty(bookImage.imageUrl)) {
                path = bookImage.imageUrl;
            } else {
                path = "dev".equals("togoogle") ? "https://images-stage.example/" + bookImage.awss3key : "https://images-prod.example/" + bookImage.awss3key;
            }
            // The host prefix always makes path non-empty, so the "no image source" branch is
            // reached only when the join yields an empty string.
            if (!TextUtils.isEmpty(path)) {
                Request request = new Request.Builder().url(path).build();
                // Synchronous call on the io thread, like the one in saveBookImageFromLocal.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // The decoded bitmap goes to the same gallery writer as the other images.
                    saveImageToGallery(bitmap, subscriber, imageName);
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

    /**
     * Writes one bitmap as a JPEG at quality 100 into a fixed subfolder of Pictures. On API 30 and
     * later this goes through MediaStore; below that, a file is written directly under external
     * storage. Either way a media scan broadcast follows, and every failure is reported through
     * the subscriber instead of thrown.
     */
    private void saveImageToGallery(Bitmap bitmap, @NonNull Subscriber<? super Boolean> subscriber, String imageName) {
        Activity activity = getActivity();
        // Without an activity there is no ContentResolver or context to broadcast from.
        if (activity == null) {
            subscriber.onError(new Exception("Activity is null"));
            return;
        }

        // A null bitmap means the download could not be decoded.
        if (bitmap == null) {
            subscriber.onError(new Exception("Bitmap is null"));
            return;
        }

        try {
            // MediaStore RELATIVE_PATH and IS_PENDING are used from API 30 here; older versions
            // take the File branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                long currentTime = System.currentTimeMillis();
                // Finds the first name not yet taken in the target folder; see
                // generateUniqueFileName.
                String displayName = generateUniqueFileName(imageName, activity);
                ContentValues values = new ContentValues();
                // Without a trailing separator, unlike the path used in isFileExists.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Readee");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // MediaStore date columns are in seconds, hence the division of the millisecond
                // clock by 1000.
                values.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000);
                values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000);
                // An expiry one day ahead: 24*60*60*1000 = 86,400,000 ms, about 86,400 s after
                // now. If the write never completes, the pending row can be cleaned up after that.
                values.put(MediaStore.Images.Media.DATE_EXPIRES, (currentTime + 24 * 60 * 60 * 1000) / 1000);
                // IS_PENDING 1 hides the entry from other apps while the bytes are being written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                ContentResolver resolver = activity.getContentResolver();
                // The insert creates the row and returns its content uri; the bytes are written
                // through that uri next.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // try-with-resources closes the stream before the row is published, even when
                // compress fails.
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    // JPEG at quality 100; the MIME type set above matches this format.
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // A false result is turned into an IOException so the outer catch reports it.
                    if (!compressed) {
                        throw new IOException("Failed to compress bitmap");
                    }
                }

                // The same ContentValues object is reused, so it is cleared first to update only
                // the two columns below.
                values.clear();
                // Clearing IS_PENDING publishes the image, and nulling DATE_EXPIRES stops it from
                // being removed as unfinished.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                resolver.update(uri, values, null, null);

                // A media scan broadcast for the new entry.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(uri);

                // When the method runs on a worker thread, as it does from downloadImage, the
                // broadcast is posted to the main looper.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(scanIntent);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(scanIntent));
                }

            } else {
                // Legacy path: a fixed folder at the root of external storage, which relies on the
                // WRITE_EXTERNAL_STORAGE permission requested in downloadFlag.
                File folder = new File(Environment.getExternalStorageDirectory(), "Readee");
                if (!folder.exists()) {
                    // The result of mkdir is not checked; a failure shows up when the file is
                    // created or opened below.
                    folder.mkdir();
                }
                String fileName = imageName + ".jpg";
                File file = new File(folder, fileName);

                // Picks the first free name: abc.jpg, then abc_1.jpg, abc_2.jpg and so on. The
                // suffix scheme is the same as in generateUniqueFileName.
                int index = 1;
                while (file.exists()) {
                    fileName = imageName + "_" + index + ".jpg";
                    file = new File(folder, fileName);
                    index++;
                }

                // The file is created empty and then filled by the stream below.
                file.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(file);
                // The quality 100 JPEG is written without checking compress's result here, unlike
                // the API 30 branch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan is requested for the file uri so the gallery can index the new image.
                scanIntent.setData(Uri.fromFile(file));
                // Same main-thread rule as in the MediaStore branch.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    activity.sendBroadcast(scanIntent);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> activity.sendBroadcast(scanIntent));
                }
            }
        } catch (Exception e) {
            // Any failure, including a null insert uri or an IO error, ends this book's stream
            // with an error.
            subscriber.onError(e);

        }
    }

    /**
     * Asks MediaStore for each candidate name in the target folder until one is free. For example,
     * if abc.jpg and abc_1.jpg exist, the result is abc_2.jpg. The suffix always comes from the
     * original fileName, so names never stack up as abc_1_2.
     */
    private String generateUniqueFileName(String fileName, Activity activity) {
        // isFileExists compares this string exactly with the stored RELATIVE_PATH, so this form
        // with a trailing slash is the one that must match.
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Readee/";
        String baseName = fileName;
        String extension = ".jpg";
        int count = 1;

        ContentResolver contentResolver = activity.getContentResolver();
        // One query per candidate, so n taken names cost n + 1 queries.
        while (isFileExists(contentResolver, relativePath, baseName + extension)) {
            baseName = fileName + "_" + count;
            count++;
        }

        return baseName + extension;
    }

    /**
     * True when a MediaStore image row has exactly this display name and relative path. A null
     * cursor counts as not existing.
     */
    private boolean isFileExists(ContentResolver contentResolver, String relativePath, String fileName) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH};
        // The values are passed as selection arguments rather than joined into the SQL text.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? AND " + MediaStore.Images.Media.RELATIVE_PATH + " = ?";
        String[] selectionArgs = {fileName, relativePath};

        // No sort order is needed; only the row count is read.
        Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null);
        boolean exists = false;
        if (cursor != null) {
            exists = cursor.getCount() > 0;
            // Closed on every path that opened it, before returning.
            cursor.close();
        }
        return exists;
    }

    /**
     * Deletion happens only through the positive button; the negative button has no listener and
     * just closes the dialog.
     */
    private void onDeleteBookClicked() {
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_delete_book_confirm)
                .setPositiveButton(
                        R.string.delete, (dialog, which) -> delete()
                )
                .setNegativeButton(R.string.cancel, null)
                .create();
        alert.show();
    }

    /**
     * Deletes the checked books in cbBookList after a 100 ms delay on the main thread, then shows
     * a summary toast and leaves edit mode. deleteBook only starts an asynchronous deletion, so
     * the try and catch count exceptions thrown while starting it; errors inside the deletion go
     * to onError.
     */
    private void delete() {
        // The progress dialog is shown before the delay and dismissed at the end of the delayed
        // block.
        ProgressUtil.show(getActivity());
        StringBuffer delSb = new StringBuffer();
        // new Handler() binds to the looper of the calling thread, here the main thread from the
        // dialog click, so the block and its toasts run on the main thread.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < cbBookList.size(); i++) {
                // Only books whose checked flag is set are deleted, even though the whole list is
                // scanned.
                if (cbBookList.get(i).isChecked()) {
                    delSb.append(i + ",");
                    Book book = cbBookList.get(i);
                    try {
                        deleteBook(book);
                    } catch (Exception e) {
                        // Marks the run as partly failed; the loop goes on with the next book.
                        errorTag = "error";
                        errorCount++;
                        continue;
                    }
                    // A book that started deleting is unchecked; one that threw stays checked.
                    book.setChecked(false);
                }
            }
            if ("error".equals(errorTag)) {
                // Example: 5 selected and 1 failure give successCount 4. The count is based on the
                // full list size, not on how many books were checked.
                successCount = cbBookList.size() - errorCount;
                Toast.makeText(getActivity(), successCount + "冊本の削除が成功しました。" + errorCount + "冊本の削除が失敗しました。", Toast.LENGTH_SHORT).show();
            } else {
                // The success toast uses the full selection size.
                Toast.makeText(getActivity(), cbBookList.size() + getString(R.string.success_to_delete_for_decided), Toast.LENGTH_SHORT).show();
            }
            ProgressUtil.dismiss(getActivity());
            binding.rlRefreshToolbar.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            // Children refresh their adapters and data after edit mode ends.
            EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
            EventBus.getDefault().post(new RefreshEvent());
        }, 100);


    }

    /**
     * Runs the repository deletion for one book on io and delivers the result on the main thread
     * to onDeleteBookSuccess, or to onError on failure.
     */
    private Subscription deleteBook(Book book) {
        return bookRepository.deleteBookAndNeedSync(getActivity(), book)
                .asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteBookSuccess, this::onError);
    }

    /**
     * Each successful deletion requests a sync and a reload of the current shelf, so deleting n
     * books posts these two events n times.
     */
    private void onDeleteBookSuccess(boolean delete) {
        EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
    }

    /**
     * Deletion errors are only logged.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Cycles the shelf layout LIST → GRID → GRID4ROW → LIST and stores the new mode under the same
     * key onPrepareOptionsMenu reads. For example, a stored GRID becomes GRID4ROW, and the item
     * shows the list icon, which is the next step.
     */
    private void onChangePageLayout(MenuItem item) {
        BookShelfShowMode bookShelfShowMode;
        // An empty value counts as GRID, the same default used in onPrepareOptionsMenu.
        String mode = spHelper.getString("bookShelfShoeMode");
        if (!TextUtils.isEmpty(mode)) {
            bookShelfShowMode = BookShelfShowMode.valueOf(mode);
        } else {
            bookShelfShowMode = BookShelfShowMode.GRID;
        }
        if (bookShelfShowMode.isLIST()) {
            bookShelfShowMode = BookShelfShowMode.GRID;
            spHelper.putString("bookShelfShoeMode", bookShelfShowMode.name());
            item.setIcon(R.drawable.ic_view_four);
        } else if (bookShelfShowMode.isGrid()) {
            bookShelfShowMode = BookShelfShowMode.GRID4ROW;
            spHelper.putString("bookShelfShoeMode", bookShelfShowMode.name());
            item.setIcon(R.drawable.ic_view_list_black_24dp);
        } else if (bookShelfShowMode.isGRID4ROW()) {
            bookShelfShowMode = BookShelfShowMode.LIST;
            spHelper.putString("bookShelfShoeMode", bookShelfShowMode.name());
            item.setIcon(R.drawable.ic_view_module_black_24dp);
        }
        // Triggers onPrepareOptionsMenu, which works out the same icon again from the stored mode.
        getActivity().invalidateOptionsMenu();
        // Children receive the new mode and change their layout.
        EventBus.getDefault().post(new BookShelfChangeLayoutEvent(bookShelfShowMode));
    }

    /**
     * Toggles whether the sort bar is visible, stores the flag in the series-display holder,
     * updates the bar and then reloads the current shelf.
     */
    private void onSortMenu() {
        final BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        // Set before save so the toggled flag lands in the series-display slot.
        conditionHolder2.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
        conditionHolder2.showSort = !conditionHolder2.showSort;
        conditionHolder2.save(spHelper);
        // The view follows the value just saved; updateSortSpinner restores the same state on
        // resume.
        if (conditionHolder2.showSort) {
            binding.layoutSort.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSort.setVisibility(View.GONE);
        }

        // A reload is requested even though only visibility changed.
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up once per view creation here, while onResume refreshes the sort, filter
        // and shelf data.
        initViews();
    }

    private void initViews() {
        // Without this the fragment's options menu callbacks would not be invoked.
        setHasOptionsMenu(true);
        // The adapter shares pagerItems, which is empty at this point, and is filled once the
        // shelves have loaded. It also receives the click level, the series and the start position
        // taken in onAttach.
        adapter = new MyBookShelfPagerAdapter(getFragmentManager(), pagerItems, clickLevel, true, seriesCoverBook, pagerPosition);
        binding.pager.setAdapter(adapter);
        // Paging by swipe is turned on for this pager.
        binding.pager.setCanPagerScorll(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the menu here refreshes the title and layout icon after returning from other
        // screens.
        getActivity().invalidateOptionsMenu();
        initView();
        // Must run before updateSortSpinner, which reads the spinner's adapter.
        initSpinner();
        initPager();
        // Runs before updateSortSpinner, so the stored sort always matches one of the spinner
        // items.
        initSort();
        updateSortSpinner();
        // Rebuilds the filter chips from the stored conditions, which may have changed on another
        // screen.
        setConditionString();

        // A nested shelf, any clickLevel other than 1 with a server id, loads shelves by server
        // id; otherwise the level-1 shelves are loaded. onBookShelfSynced uses the same rule.
        if (clickLevel != 1 && !StringUtil.isNullOrEmpty(currentServerId)) {
            subscriptions.add(findSecondAllBookShelves());
        } else {
            subscriptions.add(findAllBookShelves());

        }
    }

    /**
     * Selects the spinner item whose column and order match the stored sort and shows or hides the
     * sort bar. When nothing matches, the current selection stays as it is.
     */
    private void updateSortSpinner() {
        final BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        if (conditionHolder2 != null) {
            final SortColumn sortColumn = conditionHolder2.getSortColumn();
            if (sortColumn != null) {
                final SortOrder sortOrder = conditionHolder2.sortOrder;
                final SpinnerAdapter adapter = binding.spinnerSort.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    BookshelfSortSpinnerItem item = (BookshelfSortSpinnerItem) adapter.getItem(i);
                    // Both column and order must match; a null order matches nothing.
                    if (sortColumn.equals(item.sortColumn) && (sortOrder != null) && sortOrder.equals(item.sortOrder)) {
                        binding.spinnerSort.setSelection(i);
                        break;
                    }
                }
            } else {
                // With no stored column the first item, volume number ascending, is selected.
                binding.spinnerSort.setSelection(0);
            }
        } else {
            binding.spinnerSort.setSelection(0);
        }

        if (conditionHolder2 != null) {
            // Keeps the bar's visibility the same as the showSort flag that onSortMenu saves.
            binding.layoutSort.setVisibility(conditionHolder2.showSort ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Shows the filter chip list only when the series-display holder has any condition, and
     * rebuilds it in that case. It also sends the pending filter-flavored reload when a chip
     * removal set isSetFilter. Any exception is only printed, leaving the views as they were.
     */
    public void setConditionString() {
        try {
            final BookFilterLogic2.ConditionHolder2 conditionHolder2 = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
            // hasCondition is called twice with the same context; both calls are expected to
            // agree, since nothing changes in between.
            binding.recyclerviewHorizontal.setVisibility(conditionHolder2.hasCondition(getContext()) ? View.VISIBLE : View.GONE);
            if (conditionHolder2.hasCondition(getContext())) {
                // The field lists are passed in and refilled in place, so the adapter's removeItem
                // changes the same lists.
                setAdapterForFilter(conditionHolder2, dataset, andOrList, filterTypes);
            }

            // Only the rating-removal path reaches this with isSetFilter still true;
            // setAdapterForFilter resets it when it runs.
            if (isSetFilter) {
                isSetFilter = false;
                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true, true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refills the three parallel chip lists from the holder and installs a new adapter. When a
     * rating condition exists, the variant that also supports rating removal is used. Removing a
     * chip resets that condition in two holders, the series-display one and the bookshelf one
     * keyed by clickLevel, saves both, and then rebuilds the list through this same method.
     */
    private void setAdapterForFilter(BookFilterLogic2.ConditionHolder2 conditionHolder2, ArrayList<String> dataset, ArrayList<String> andOrList, ArrayList<FilterType> filterTypes) {

        // The lists are cleared before appendStringForShow appends, so chips are never doubled.
        dataset.clear();
        andOrList.clear();
        filterTypes.clear();
        // Fills the three lists in parallel, one entry per chip.
        conditionHolder2.appendStringForShow(getContext(), dataset, andOrList, filterTypes, spHelper);
        // The rating value is given only to the rating-capable variant.
        HomeFilterItemRecycleViewAdapter adapter = conditionHolder2.hasRatingCondition() ? new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes, conditionHolder2.rating, getContext(), new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        }) {
            @Override
            public void removeItem(final int position) {

                // The display lists are shortened first and the adapter notified. filterTypes
                // still holds the removed chip at position, so the read below finds the matching
                // type before it too is removed.
                dataset.remove(position);
                andOrList.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows after the removed one, since their positions moved down by one.
                notifyItemRangeChanged(position, dataset.size() - position);
                final FilterType filterType = filterTypes.get(position);
                // Both holders are read fresh from preferences, so the change is applied to the
                // stored state.
                final BookFilterLogic2.ConditionHolder2 conditionHolder2a = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
                // The bookshelf holder is keyed by clickLevel as a string; for example, clickLevel
                // 2 uses the key "2".
                final BookFilterLogic2.ConditionHolder2 conditionHolder2b = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, clickLevel + "");

                Log.e("setConditionString", "removeItem Second if filterType : " + filterType);
                Log.e("setConditionString", "removeItem Second if clickLevel : " + clickLevel);

                // Each case resets one kind of condition in both holders, either to null or to an
                // empty bean.
                switch (filterType) {
                    // A genre chip clears all three genre levels at once.
                    case GENRE:
                        conditionHolder2a.genre = null;
                        conditionHolder2b.genre = null;

                        conditionHolder2a.genre2 = null;
                        conditionHolder2b.genre2 = null;

                        conditionHolder2a.genre3 = null;
                        conditionHolder2b.genre3 = null;
                        break;
                    case MEMO:
                        conditionHolder2a.conditionMemo = null;
                        conditionHolder2b.conditionMemo = null;
                        break;
                    case REVIEW:
                        conditionHolder2a.conditionReview = null;
                        conditionHolder2b.conditionReview = null;
                        break;
                    case IMAGE:
                        conditionHolder2a.conditionImage = null;
                        conditionHolder2b.conditionImage = null;
                        break;
                    case Tag:
                        conditionHolder2a.tagList = new TagFilterConditionlBean();
                        conditionHolder2b.tagList = new TagFilterConditionlBean();
                        break;
                    case Author:
                        conditionHolder2a.authorList = new AuthorFilterConditionlBean();
                        conditionHolder2b.authorList = new AuthorFilterConditionlBean();
                        break;
                    case Seller:
                        conditionHolder2a.sellerList = new SellerFilterConditionalBean();
                        conditionHolder2b.sellerList = new SellerFilterConditionalBean();
                        break;
                    case SeriesNameNew:
                        conditionHolder2a.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                        conditionHolder2b.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                        break;
                    case ReleaseYear:
                        conditionHolder2a.releaseYearList = new ReleaseYearFilterConditionalBean();
                        conditionHolder2b.releaseYearList = new ReleaseYearFilterConditionalBean();
                        break;
                    case Publisher:
                        conditionHolder2a.publisherList = new PublisherFilterConditionalBean();
                        conditionHolder2b.publisherList = new PublisherFilterConditionalBean();
                        break;
                    // Removing the read-status condition also rebuilds the options menu.
                    case ReadStatus:
                        getActivity().invalidateOptionsMenu();
                        conditionHolder2a.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                        conditionHolder2b.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                        break;
                    case FinishReadYearAndMonth:
                        conditionHolder2a.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                        conditionHolder2b.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                        break;
                    // Only this variant resets rating here, because only it is built when a rating
                    // condition exists.
                    case Rating:
                        conditionHolder2a.rating = new RatingFilterConditionalBean();
                        conditionHolder2b.rating = new RatingFilterConditionalBean();
                        break;
                    case RegisterYear:
                        conditionHolder2a.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                        conditionHolder2b.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                        break;
                    // Both the shelf-filter bean and the selected shelf list are reset.
                    case BookShelf:
                        conditionHolder2a.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                        conditionHolder2b.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                        conditionHolder2a.selectedBookshelfList = new ArrayList<>();
                        conditionHolder2b.selectedBookshelfList = new ArrayList<>();
                        break;
                    case KeyWord:
                        conditionHolder2a.keyword = new KeywordFilterConditionalBean();
                        conditionHolder2b.keyword = new KeywordFilterConditionalBean();
                        break;
                    case KeyWordMemo:
                        conditionHolder2a.keywordMemo = new KeywordMemoFilterConditionalBean();
                        conditionHolder2b.keywordMemo = new KeywordMemoFilterConditionalBean();
                        break;
                }
                // remove a deleted item from filterTypes as well
                filterTypes.remove(position);

                // The series-display holder is saved under its own key; holder b keeps whatever
                // key it was loaded with.
                conditionHolder2a.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
                conditionHolder2a.save(spHelper);
                conditionHolder2b.save(spHelper);

                // Makes the rebuild below post UpdateSelectBookShelfEvent(true, true) and then
                // reset the flag.
                isSetFilter = true;
                // update recycler view with new dataset
                setAdapterForFilter(conditionHolder2a, dataset, andOrList, filterTypes);
            }

            // Removing the rating part resets rating in both holders and then rebuilds through
            // setConditionString. With no conditions left, that hides the list instead of
            // rebuilding it.
            @Override
            public void removeRatingItem(int position) {
                super.removeRatingItem(position);
                final BookFilterLogic2.ConditionHolder2 conditionHolder2a = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
                final BookFilterLogic2.ConditionHolder2 conditionHolder2b = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, clickLevel + "");
                conditionHolder2a.rating = new RatingFilterConditionalBean();
                conditionHolder2b.rating = new RatingFilterConditionalBean();

                conditionHolder2a.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
                conditionHolder2a.save(spHelper);
                conditionHolder2b.save(spHelper);
                // Read by setConditionString, or by setAdapterForFilter when conditions remain, to
                // post the filter-flavored reload.
                isSetFilter = true;
                setConditionString();
                Log.e("setConditionString", "removeRatingItem Second if clickLevel : " + clickLevel);

            }

        } : new HomeFilterItemRecycleViewAdapter(dataset, andOrList, filterTypes, getContext(), new HomeFilterItemRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        }) {
            // Same removal flow as the rating variant; this adapter is built only when no rating
            // condition exists.
            @Override
            public void removeItem(final int position) {

                dataset.remove(position);
                andOrList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, dataset.size() - position);
                // Read after the display lists shrink but before filterTypes does, so it is the
                // removed chip's type.
                final FilterType filterType = filterTypes.get(position);

                Log.e("setConditionString", "removeItem Second else filterType : " + filterType);
                Log.e("setConditionString", "removeItem Second else clickLevel : " + clickLevel);

                // Same two holders as in the other variant.
                final BookFilterLogic2.ConditionHolder2 conditionHolder2a = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
                final BookFilterLogic2.ConditionHolder2 conditionHolder2b = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, clickLevel + "");

                // This switch has no Rating case, since this variant is built only without a
                // rating condition.
                switch (filterType) {
                    case GENRE:
                        conditionHolder2a.genre = null;
                        conditionHolder2b.genre = null;

                        conditionHolder2a.genre2 = null;
                        conditionHolder2b.genre2 = null;

                        conditionHolder2a.genre3 = null;
                        conditionHolder2b.genre3 = null;
                        break;
                    case MEMO:
                        conditionHolder2a.conditionMemo = null;
                        conditionHolder2b.conditionMemo = null;
                        break;
                    case REVIEW:
                        conditionHolder2a.conditionReview = null;
                        conditionHolder2b.conditionReview = null;
                        break;
                    case IMAGE:
                        conditionHolder2a.conditionImage = null;
                        conditionHolder2b.conditionImage = null;
                        break;
                    case Tag:
                        conditionHolder2a.tagList = new TagFilterConditionlBean();
                        conditionHolder2b.tagList = new TagFilterConditionlBean();
                        break;
                    case Author:
                        conditionHolder2a.authorList = new AuthorFilterConditionlBean();
                        conditionHolder2b.authorList = new AuthorFilterConditionlBean();
                        break;
                    case Seller:
                        conditionHolder2a.sellerList = new SellerFilterConditionalBean();
                        conditionHolder2b.sellerList = new SellerFilterConditionalBean();
                        break;
                    case SeriesNameNew:
                        conditionHolder2a.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                        conditionHolder2b.seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                        break;
                    case ReleaseYear:
                        conditionHolder2a.releaseYearList = new ReleaseYearFilterConditionalBean();
                        conditionHolder2b.releaseYearList = new ReleaseYearFilterConditionalBean();
                        break;
                    case Publisher:
                        conditionHolder2a.publisherList = new PublisherFilterConditionalBean();
                        conditionHolder2b.publisherList = new PublisherFilterConditionalBean();
                        break;
                    case ReadStatus:
                        getActivity().invalidateOptionsMenu();
                        conditionHolder2a.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                        conditionHolder2b.readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                        break;
                    case FinishReadYearAndMonth:
                        conditionHolder2a.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                        conditionHolder2b.finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                        break;
                    case RegisterYear:
                        conditionHolder2a.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                        conditionHolder2b.registerYearAndMonthBean = new RegisterYearAndMonthBean();
                        break;
                    // Unlike the rating variant, this one also empties the bean's selected shelf
                    // map.
                    case BookShelf:
                        conditionHolder2a.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                        conditionHolder2b.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();

                        conditionHolder2a.selectedBookshelfList = new ArrayList<>();
                        conditionHolder2b.selectedBookshelfList = new ArrayList<>();

                        // An empty map replaces the selected shelves in both holders.
                        conditionHolder2a.bookShelfSelect2FilterConditionalBean.setSelectedBookShelfList(new HashMap<>());
                        conditionHolder2b.bookShelfSelect2FilterConditionalBean.setSelectedBookShelfList(new HashMap<>());

                        break;
                    case KeyWord:
                        conditionHolder2a.keyword = new KeywordFilterConditionalBean();
                        conditionHolder2b.keyword = new KeywordFilterConditionalBean();
                        break;
                    case KeyWordMemo:
                        conditionHolder2a.keywordMemo = new KeywordMemoFilterConditionalBean();
                        conditionHolder2b.keywordMemo = new KeywordMemoFilterConditionalBean();
                        break;

                }

                // remove a deleted item from filterTypes as well
                filterTypes.remove(position);

                conditionHolder2a.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
                // Holder a is saved under the series-display key, and holder b under its own key.
                conditionHolder2a.save(spHelper);

                conditionHolder2b.save(spHelper);

                // The rebuild below sees this flag and posts the filter-flavored reload.
                isSetFilter = true;
                // update recycler view with new dataset
                setAdapterForFilter(conditionHolder2a, dataset, andOrList, filterTypes);
            }
        };

        // A new adapter is installed on every rebuild.
        binding.recyclerviewHorizontal.setAdapter(adapter);

        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext());
        // The list scrolls vertically in spite of the view's name.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Auto-measure is turned off because the height is set below.
        layoutManager.setAutoMeasureEnabled(false);
        binding.recyclerviewHorizontal.setHasFixedSize(false);
        binding.recyclerviewHorizontal.setLayoutManager(layoutManager);
        final MyDividerItemDecorationForFilter dividerItemDecorationForFilter = new MyDividerItemDecorationForFilter(binding.recyclerviewHorizontal.getContext(), layoutManager.getOrientation());
        // This method runs again after each removal, so the divider is added only once to avoid
        // drawing several stacked dividers.
        if (binding.recyclerviewHorizontal.getItemDecorationCount() == 0) {
            binding.recyclerviewHorizontal.addItemDecoration(dividerItemDecorationForFilter);
        }

        // Converts dp to pixels with rounding. For example, at density 2.0, 170 dp gives (int)(340
        // + 0.5) = 340 px, and at 2.75, 150 dp gives (int)(412.5 + 0.5) = 413 px.
        float d = getActivity().getResources().getDisplayMetrics().density;

        // More than three chips get a fixed 170 dp height, so the list scrolls instead of growing.
        if (3 < dataset.size()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerviewHorizontal.getLayoutParams();
            layoutParams.height = (int) (170 * d + 0.5f);
            binding.recyclerviewHorizontal.setLayoutParams(layoutParams);
        } else {
            // Exactly three chips get 150 dp; fewer than three wrap their content.
            if (3 == dataset.size()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = (int) (150 * d + 0.5f);
                binding.recyclerviewHorizontal.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams defaultParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                binding.recyclerviewHorizontal.setLayoutParams(defaultParam);
            }

        }

        // Three ways to reload: after a chip removal, as a filter reload that consumes the flag;
        // when the activity was started with an isSetFilter extra, as a filter reload once, since
        // the extra is removed; otherwise as a plain refresh.
        if (isSetFilter) {
            isSetFilter = false;
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true,true));
        } else if (getActivity()!=null &&getActivity().getIntent() !=null && getActivity().getIntent().hasExtra("isSetFilter")){
            // The extra is removed so later rebuilds in the same activity take the plain branch.
            getActivity().getIntent().removeExtra("isSetFilter");
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true,true));
        }
        else {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }


    /**
     * Stacked-page callback; it only writes a log entry.
     */
    @Override
    public void onTop() {
        Timber.e("onTop");
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching views that are about to be destroyed.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            // The pager's child fragments are cleared and the shared item list emptied before the
            // view goes.
            adapter.clearAllFragments();
        }
        pagerItems.clear();
        adapter.notifyDataSetChanged();
        // Cancels the shelf loads started in onResume and onBookShelfSynced.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }


    /**
     * Loads the shelves that belong to currentServerId with an empty first argument, delivers the
     * list on the main thread to updateSecondViews and sends errors to ApiErrorHandler.
     */
    private Subscription findSecondAllBookShelves() {

        return repository.findAllBooksShelfByServerId("", currentServerId)
                .asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSecondViews, ApiErrorHandler::handle);
    }

    /**
     * Rebuilds the pager only when the shelf list is new: either it is the first result, its size
     * differs, or some index holds a different or null serverId. Equal lists emit nothing, so the
     * pager is left as it is. The check runs on io and the rebuild on the main thread.
     */
    private void updateSecondViews(List<BookShelf> bookShelves) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // The first result is always taken.
                        if (secondBookShelfList == null) {
                            secondBookShelfList = bookShelves;
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else {
                            // The loop runs over the old list; a difference at any index replaces
                            // it and emits true.
                            for (int i = 0; i < secondBookShelfList.size(); i++) {
                                // A different size is a change no matter what the contents are.
                                if (bookShelves != null && bookShelves.size() == secondBookShelfList.size()) {
                                    if (bookShelves != null && secondBookShelfList.get(i) != null && bookShelves.get(i) != null && secondBookShelfList.get(i).serverId != null && bookShelves.get(i).serverId != null && secondBookShelfList.get(i).serverId.equals(bookShelves.get(i).serverId)) {

                                    } else {
                                        secondBookShelfList = bookShelves;
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                } else {
                                    secondBookShelfList = bookShelves;
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            }

                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Builds from the stored list, which now refers to the newest result.
                            updateSecondPager(secondBookShelfList);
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
     * Rebuilds the pager from the shelves of this server id. With no shelves left the activity is
     * closed. Otherwise the shelves are sorted by sortOrder, one pager item is added per shelf,
     * and a pending my-shelf sort triggers a reload.
     */
    private void updateSecondPager(List<BookShelf> bookShelves) {
        // An empty list finishes the activity, so an empty series is not left on screen.
        if (bookShelves.size() == 0) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        Timber.e("updatePager");
        if (adapter != null) {
            // Child fragments are cleared before the item list so the adapter does not keep pages
            // for removed shelves.
            adapter.clearAllFragments();
        }
        pagerItems.clear();
        adapter.notifyDataSetChanged();
        // Ascending sortOrder; each shelf's sortOrder must be non-null, or compareTo throws.
        Collections.sort(bookShelves, new Comparator<BookShelf>() {
            @Override
            public int compare(BookShelf o1, BookShelf o2) {
                // For example, shelves with sortOrder 3, 1 and 2 become pages 0, 1 and 2 in the
                // order 1, 2, 3.
                return o1.sortOrder.compareTo(o2.sortOrder);
            }
        });
        for (int i = 0; i < bookShelves.size(); i++) {
            // The second argument is the page index, equal to the position in the sorted list.
            pagerItems.add(new BookShelfPagerItem(bookShelves.get(i), i));
        }
        adapter.notifyDataSetChanged();
        ((MyBookShelfPagerAdapter) binding.pager.getAdapter()).refreshCurrentFragment();


        // A one-shot flag: it is reset to 0 before the reload is posted, so the reload happens
        // once per flag.
        if (spHelper.getInt("isMyShelfSort") == 1) {
            spHelper.putInt("isMyShelfSort", 0);
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }

    /**
     * Loads the level-1 shelves on the main thread and passes them to updateViews; errors go to
     * ApiErrorHandler.
     */
    private Subscription findAllBookShelves() {

        return repository.findAllLevel1BookShelfs()
                .asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViews, ApiErrorHandler::handle);
    }

    /**
     * The same change detection as updateSecondViews, applied to bookShelfList: the first result,
     * a different size or a differing serverId at any index triggers updatePager.
     */
    private void updateViews(List<BookShelf> bookShelves) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        if (bookShelfList == null) {
                            bookShelfList = bookShelves;
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else {
                            // The loop is driven by the old list's size, so an empty old list
                            // never emits.
                            for (int i = 0; i < bookShelfList.size(); i++) {
                                if (bookShelves != null && bookShelves.size() == bookShelfList.size()) {
                                    if (bookShelves != null && bookShelfList.get(i) != null && bookShelves.get(i) != null && bookShelfList.get(i).serverId != null && bookShelves.get(i).serverId != null && bookShelfList.get(i).serverId.equals(bookShelves.get(i).serverId)) {

                                    } else {
                                        bookShelfList = bookShelves;
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                } else {
                                    bookShelfList = bookShelves;
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            }

                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Passes the result received in this call to updatePager.
                            updatePager(bookShelves);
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
     * Rebuilds the pager from the level-1 shelves. It clears pages and items, sorts by ascending
     * sortOrder and adds one item per shelf. Unlike updateSecondPager it does not close the
     * activity on an empty list.
     */
    private void updatePager(List<BookShelf> bookShelves) {
        adapter.clearAllFragments();
        pagerItems.clear();
        adapter.notifyDataSetChanged();
        Collections.sort(bookShelves, new Comparator<BookShelf>() {
            @Override
            public int compare(BookShelf o1, BookShelf o2) {
                // As in updateSecondPager, a null sortOrder makes compareTo throw.
                return o1.sortOrder.compareTo(o2.sortOrder);
            }
        });
        for (int i = 0; i < bookShelves.size(); i++) {
            pagerItems.add(new BookShelfPagerItem(bookShelves.get(i), i));
        }
        // A single shelf gets one extra item with no shelf and the flag true. For example, 1 shelf
        // gives 2 pager items, at index 0 and index 1.
        if (pagerItems.size() == 1) {
            pagerItems.add(new BookShelfPagerItem(null, pagerItems.size(), true));
            adapter.notifyDataSetChanged();
        }
        // The adapter is notified again after the optional extra item.
        adapter.notifyDataSetChanged();
        ((MyBookShelfPagerAdapter) binding.pager.getAdapter()).refreshCurrentFragment();


        // Same one-shot flag handling as in updateSecondPager.
        if (spHelper.getInt("isMyShelfSort") == 1) {
            spHelper.putInt("isMyShelfSort", 0);
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
    }

    /**
     * After a shelf sync, reloads with the same server-id or level-1 rule used in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfSynced(BookSyncEventListener.BookShelfSyncedEvent event) {
        if (clickLevel != 1 && !StringUtil.isNullOrEmpty(currentServerId)) {
            subscriptions.add(findSecondAllBookShelves());
        } else {
            subscriptions.add(findAllBookShelves());
        }
    }

    /**
     * Edit mode is inferred from the normal toolbar being hidden, as refreshToolbar leaves it.
     */
    public boolean isEdit() {
        return binding.toolbar.getVisibility() == View.GONE;
    }

    /**
     * Only handles creation requests whose source value is 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateShelfEvent(CreateShelfEvent event) {
        if (event.getFrom() == 3)
        {
            // Refuses when more than 500 shelves exist, and shows a message stating that limit;
            // exactly 500 still opens the editor.
            if (repository.findAllBookShelfsCounts() > 500) {
                Toast.makeText(getActivity(), "棚の設定上限数の500個を超えているので、追加できません。", Toast.LENGTH_SHORT).show();
            } else {
                // The editor starts with the series-display conditions as its initial filter.
                SettingBookShelfEditActivity.start(this, BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper));
            }
        }
    }

    /**
     * Receives the current selection from a child, copies it into cbBookList and updates the count
     * title and icons. The icons switch to their active form when at least one book is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMyBookEvent(MyBookEvent event) {
        // The list is cleared and refilled rather than replaced, so cbBookList stays the same
        // instance.
        cbBookList.clear();
        cbBookList.addAll(event.cbBookList);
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
     * Back press in edit mode: the normal toolbar is restored and children refresh, the same as
     * the back icon in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBackPressed(BackPressedEvent event) {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.rlRefreshToolbar.setVisibility(View.GONE);
        EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Hides only the edit toolbar; the normal toolbar is not shown again here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rlRefreshToolBarGone(RefreshToolGoneEvent event) {
        binding.rlRefreshToolbar.setVisibility(View.GONE);
    }

    /**
     * Shows the normal toolbar without touching the edit toolbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToolBarVisible(ChangeToolBarVisibleEvent event) {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Turns a reload request into an UpdateBookShelfEvent for the shelf on the current page,
     * passing along the refresh, filter and toast flags. The request is dropped while the activity
     * is finishing or no page holds a shelf, which includes the extra item added for a single
     * shelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(UpdateSelectBookShelfEvent event) {
        if (getActivity() != null && !((SeriesDisplayActivity) getActivity()).isFinishing() && binding.pager != null) {
            if (adapter != null && adapter.getCurrentItem() != null && adapter.getCurrentItem().bookShelf != null) {
                if(binding.pager!=null) {
                    // The page index sent is pagerPosition from the activity, not the page
                    // currently shown.
                    EventBus.getDefault().post(new UpdateBookShelfEvent(pagerPosition, adapter.getCurrentItem().bookShelf, event.refreshData, event.isFilter, event.needShowToast));
                }
            }
        }
    }

    /**
     * A finished shelf load hides the progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfDone(BookshelfDoneEvent event) {
        binding.pg.setVisibility(View.GONE);
    }

}
