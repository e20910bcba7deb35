/*
 * Shows the books of one bookshelf as a list whose rows can be dragged up and down into a custom
 * order, and keeps that order in step with the server. On each resume the shelf is read from the
 * arguments, and initData asks the server for the shelf's sort order. It writes that order to the
 * local database and then reads the shelf's books back in that order. If any step fails, getBooks
 * reads the locally stored order instead. Both paths fill bookList, or bookAndSeries with one
 * entry per series when the "seriesDisplay" preference is on, pass it to the adapter through
 * refreshDisplay and post a change event on the default EventBus; a finished drag moves the item
 * in the adapter and posts the same event again.
 */
package jp.co.valvilio.readee.view.booksortedit;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.response.SortSyncResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentBookListSortEditPageBinding;
import jp.co.valvilio.readee.event.BookMySortEditDataChangeEvent;
import jp.co.valvilio.readee.event.BookSeriesMySortEditDataChangeEvent;
import jp.co.valvilio.readee.model.SortOrderTestBean;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.glide.model.BookAndSeries;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookSortEditPageFragment extends BaseFragment {

    public static final String BUNDLE_KEY_BOOKLIST = "BUNDLE_KEY_BOOKLIST";
    /**
     * Argument keys. In the shown code only BUNDLE_KEY_BOOKSHELF is read, in onResume, where it
     * must hold a Serializable BookShelf.
     */
    public static final String BUNDLE_KEY_BOOKSHELF = "BUNDLE_KEY_BOOKSHELF";

    FragmentBookListSortEditPageBinding binding;
    private BookSortEditItemAdapter adapter;

    /**
     * Each load clears both lists and then fills only one of them: bookList when "seriesDisplay"
     * is off, bookAndSeries when it is on, so the other stays empty. These fields are also what
     * the change events carry.
     */
    private List<Book> bookList;
    private List<BookAndSeries> bookAndSeries;

    /**
     * The injected fields are set by the members injector when onCreateView calls
     * getComponent().inject(this). They have package access so that class can assign them.
     */
    @Inject
    BookRepository bookRepository;

    @Inject
    BookImageRepository bookImageRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    BookMySortRepository bookMySortRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    /**
     * The "seriesDisplay" flag is read again at each decision below rather than cached, so the
     * adapter cast, the list used and the event type all follow its current value.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Replaced on every onResume. initData dereferences it without a null check, so the arguments
     * must carry it by then.
     */
    private BookShelf bookShelf;

    /**
     * Wall-clock milliseconds taken when initData starts. apiTime, dataTime and sqlTime are taken
     * after the server reply, after the reply is stored, and before the book query; bookCount is
     * the number of parsed sort entries.
     */
    private long beginTime;

    private long dataTime;
    private long sqlTime;
    private long apiTime;
    private int bookCount;


    public BookShelf getBookShelf() {
        return bookShelf;
    }

    public BookSortEditItemAdapter getAdapter(){
        return this.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Injection must come first because initRecyclerView reads spHelper.
        getComponent().inject(this);

        binding = FragmentBookListSortEditPageBinding
                .inflate(inflater, container, false);

        initRecyclerView();

        return binding.getRoot();
    }


    /**
     * A drag-only helper: rows move UP or DOWN, and the swipe flags are 0, so no swipe ever
     * starts. It is created with the fragment, attached in initRecyclerView and detached in
     * onDestroyView.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
            0) {

        // The adapter positions where the dragged row started and where it last landed. The data
        // move uses only these two, so the intermediate steps never touch the backing list.
        int beginIndex;
        int currentIndex;

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Only the on-screen rows shift here; the item itself is moved once, in the idle
            // branch. Dragging from 2 to 5 calls this for 2→3, 3→4 and 4→5, which leaves
            // currentIndex at 5.
            adapter.notifyItemMoved(fromPosition, toPosition);

            currentIndex = toPosition;
            // Keeps the row raised while it moves; clearView sets it back to 0 when the drag ends.
            source.itemView.setTranslationZ(30);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setTranslationZ(0);
        }

        @Override
        public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            switch (actionState) {
                case ItemTouchHelper.ACTION_STATE_DRAG:
                    viewHolder.itemView.setTranslationZ(30);
                    // The position is captured at drag start because ItemTouchHelper passes no
                    // ViewHolder with the idle state, so there is nothing to read a position from
                    // later.
                    beginIndex = viewHolder.getAdapterPosition();
                    currentIndex = beginIndex;
                    break;
                // Reached when the drag ends. Removing the item at beginIndex and inserting it at
                // currentIndex applies the whole move at once: in the 2→5 example, the item at 2
                // ends up at 5. A row released where it started gives equal indices and leaves the
                // order unchanged.
                case ItemTouchHelper.ACTION_STATE_IDLE:
                    try {
                        // The cast must match the list type that refreshDisplay gave the adapter,
                        // so this branch checks the same preference.
                        if (spHelper.getBoolean("seriesDisplay")) {
                            BookAndSeries book = (BookAndSeries) adapter.getItem(beginIndex);
                            // A null item aborts the move, and no change event is posted.
                            if (book == null) return;
                            adapter.remove(book);
                            adapter.insert(book, currentIndex);
                        } else {
                            Book book = (Book) adapter.getItem(beginIndex);
                            if (book == null) return;
                            adapter.remove(book);
                            adapter.insert(book, currentIndex);
                        }
                        // Posted so it runs after the current drag callbacks have finished.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                                // The event carries the shelf and this fragment's list field for
                                // the current mode.
                                if (spHelper.getBoolean("seriesDisplay")) {
                                    EventBus.getDefault().post(new BookSeriesMySortEditDataChangeEvent(bookShelf, bookAndSeries));
                                } else {
                                    EventBus.getDefault().post(new BookMySortEditDataChangeEvent(bookShelf, bookList));
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any exception during the move goes to ApiErrorHandler, and no change
                        // event is posted.
                        ApiErrorHandler.handle(e);
                    }
                    break;
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // No callback swiped
        }
    });

    /**
     * Runs once per created view, so the adapter is rebuilt with each view and receives the
     * "all_no_public" preference string.
     */
    private void initRecyclerView() {
        binding.bookListView.setHasFixedSize(true);
        itemTouchHelper.attachToRecyclerView(binding.bookListView);
        String apiSystem = spHelper.getString("all_no_public");
        adapter = new BookSortEditItemAdapter(getComponent(), getContext(), apiSystem);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.spacing_small);
        // 8dp of top padding, converted to pixels for the screen density.
        binding.bookListView.setPadding(0, AppUtil.dpToPx(8, getContext()), 0, 0);
        binding.bookListView.addItemDecoration(itemDecoration);
        binding.bookListView.setLayoutManager(new FixLinearLayoutManager(getContext()));
        binding.bookListView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();

        // First, get arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookShelf = (BookShelf) bundle.getSerializable(BUNDLE_KEY_BOOKSHELF);
        }

        // Runs on every resume, so coming back to this screen syncs with the server again and
        // rebuilds the list.
        initData();
    }

    /**
     * The chain runs on the io scheduler and delivers on the main thread. Pull-to-refresh is
     * disabled; the refresh view only shows its spinner from subscribe until unsubscribe.
     */
    private void initData() {
        beginTime = System.currentTimeMillis();
        binding.refresh.setEnabled(false);
        String date = "";
        if (bookShelf.orderUpdateTime != null)
            date = DateUtil.dateToApiDateSync( bookShelf.orderUpdateTime);
        // The server addresses the default shelf as "0" and any other shelf by its serverId. An
        // empty date is sent when the shelf has no order update time. The reply's
        // user_bookshelf_id is compared with "0" in the same way to pass on the default flag.
        String bookshelfServerId = bookShelf.isDefault ? "0" : bookShelf.serverId;
        bookRepository.getSortOrder(bookshelfServerId, date).flatMap(new Func1<SortSyncResponse, Observable<BookSortOrder>>() {
            @Override
            public Observable<BookSortOrder> call(SortSyncResponse syncResponse) {
                apiTime = System.currentTimeMillis();
                if(syncResponse.getResult() != null && syncResponse.getResult().getUser_bookshelf_id() != null){
                    bookRepository.updateSortOrderSql(syncResponse.getResult().getUser_bookshelf_id(), "0".equals(syncResponse.getResult().getUser_bookshelf_id()));
                    // user_book_sort_info is a JSON string of sort entries. If it holds none,
                    // Observable.from emits nothing, toList still yields an empty list, and the
                    // books are read in their stored order.
                    SortOrderTestBean sortData = new Gson().fromJson(syncResponse.getResult().getUser_book_sort_info(), SortOrderTestBean.class);
                    bookCount = sortData.beans.size();
                    // Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]
                    // and otherwise throws IllegalArgumentException. That ends in onError, as does
                    // any failure in this chain.
                    bookShelvesRepository.updateBookshelfOrderTime(syncResponse.getResult().getUser_bookshelf_id(), Timestamp.valueOf(syncResponse.getResult().getClient_updated_at()), "0".equals(syncResponse.getResult().getUser_bookshelf_id()));
                    dataTime = System.currentTimeMillis();
                    return Observable.from(sortData.getBeans());
                }else{
                    dataTime = System.currentTimeMillis();
                    // A reply without a result or shelf id skips all writes but still emits one
                    // entry. That way toList produces a list and the local query below still runs.
                    return Observable.just(new BookSortOrder());
                }
            }
        }).map(new Func1<BookSortOrder, Object>() {
            @Override
            public Object call(BookSortOrder o) {
                // Only entries with a bookId are written. Each row is keyed by the shelf's own
                // serverId and isDefault flag, not by the "0" that was sent to the server.
                if(o != null && o.bookId != null){
                    if(bookShelf.isDefault)
                        bookMySortRepository.updateSortOrderSql(bookShelf.serverId, o.bookId, Long.valueOf(o.order), true);
                    else
                        bookMySortRepository.updateSortOrderSql(bookShelf.serverId, o.bookId, Long.valueOf(o.order), false);
                }
                return o;
            }
        }).toList().flatMap(new Func1<List<Object>, Observable<List<Book>>>() {
            @Override
            public Observable<List<Book>> call(List<Object> bookSortOrderBeans) {
                sqlTime = System.currentTimeMillis();
                // toList waits until every write above has finished, so this query sees the stored
                // order. The query is blocked on here, on the io thread.
                return Observable.just(bookRepository.findByBookShelfMySort(bookShelf , 10000, 0).toBlocking().value());
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> binding.refresh.setRefreshing(true))
                .doOnUnsubscribe(() -> binding.refresh.setRefreshing(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Book>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Any failure in the server call, parsing or writes falls back to reading the
                // books as already stored.
                getBooks();
            }

            @Override
            public void onNext(List<Book> newBooks) {

                //Clear current data
                if (bookList == null) {
                    bookList = new ArrayList<>();
                }
                bookList.clear();
                if (bookAndSeries == null) {
                    bookAndSeries = new ArrayList<>();
                }
                bookAndSeries.clear();
                //Series handling
                if (spHelper.getBoolean("seriesDisplay")) {
                    // Grouping keeps the first book of each series in its position as that series'
                    // entry and leaves the later ones out. Example: for A1, B, A2, A3 with the A
                    // books in one series, tempSeriesBooks is [A1, B], the count for A is 3 and
                    // its id list is [A2, A3]. The second pass turns A1 into a series entry with
                    // count 3 and those ids, and B stays a single book.
                    List<BookAndSeries> tempSeriesBooks = new ArrayList<>();
                    Map<SeriesDisplayBean, Integer> mapSeriesCount = new HashMap<>();

                    Map<SeriesDisplayBean, List<String>>
                            seriesBookIds = new HashMap<>();

                    // First group the books by series
                    for (Book book : newBooks) {

                        SeriesDisplayBean seriesDisplayBean = SeriesDisplayUtil.getSeriesDisplayBean(book);

                        // This local variable shadows the bookAndSeries field only inside this
                        // loop. The second loop adds to the field.
                        BookAndSeries bookAndSeries = new BookAndSeries();
                        bookAndSeries.setBook(book);
                        if (seriesDisplayBean != null) {
                            if (mapSeriesCount.containsKey(seriesDisplayBean)) {
                                // increase series count by 1 for items belonging to the same series
                                mapSeriesCount.put(seriesDisplayBean, mapSeriesCount.get(seriesDisplayBean) + 1);
                                List<String> bookIds;
                                if (seriesBookIds.containsKey(seriesDisplayBean)) {
                                    // item belonging to the same series
                                    bookIds = seriesBookIds.get(seriesDisplayBean);
                                } else {
                                    // create a new list for new series
                                    bookIds = new ArrayList<>();
                                }
                                if (bookIds != null) {
                                    bookIds.add(book.bookId);
                                    seriesBookIds.put(seriesDisplayBean, bookIds);
                                }
                            } else {
                                // first time -> count = 1
                                mapSeriesCount.put(seriesDisplayBean, 1);
                                bookAndSeries.setSeriesDisplay(true);
                                bookAndSeries.setSeriesDisplayBean(seriesDisplayBean);
                                tempSeriesBooks.add(bookAndSeries);
                            }

                        } else {
                            // Not every book has series, so null is possible
                            if (book != null) {
                                bookAndSeries.setSeriesDisplay(false);
                                tempSeriesBooks.add(bookAndSeries);
                            }
                        }
                    }

                    // Next, Do series book list
                    for (BookAndSeries book : tempSeriesBooks) {
                        if (book.isSeriesDisplay()) {
                            if (mapSeriesCount.containsKey(book.getSeriesDisplayBean())) {

                                int count = mapSeriesCount.get(book.getSeriesDisplayBean());
                                List<String> bookIds = seriesBookIds.get(book.getSeriesDisplayBean());
                                if (count > 1) {
                                    book.setSeriesCount(count);
                                    book.setBookId(bookIds);
                                } else {
                                    // A series that has only one book on this shelf is shown as a
                                    // plain book.
                                    book.setSeriesDisplay(false);
                                }
                                bookAndSeries.add(book);
                            }
                        } else {
                            bookAndSeries.add(book);
                        }
                    }
                }else{
                    // Without series display, the query's order is kept unchanged.
                    bookList.addAll(newBooks);
                }

                binding.refresh.setEnabled(false);
                refreshDisplay();

                // Post event to update new data for book My Sort navigation
                if (spHelper.getBoolean("seriesDisplay")) {
                    EventBus.getDefault().post(new BookSeriesMySortEditDataChangeEvent(bookShelf, bookAndSeries));
                } else {
                    EventBus.getDefault().post(new BookMySortEditDataChangeEvent(bookShelf, bookList));
                }
            }
        });

    }

    /**
     * Called from initData's onError. It rebuilds the list from the local order alone, with no
     * server call. Its onError is empty, so a failed read leaves the current list in place and
     * only stops the spinner.
     */
    private void getBooks() {
        // The map ignores its argument and queries with the bookShelf field.
        Observable<List<Book>> searchRx = Observable.just(this.bookShelf).map(new Func1<BookShelf, List<Book>>() {
            @Override
            public List<Book> call(BookShelf shelf){
                return bookRepository.findByBookShelfMySort(bookShelf , 10000, 0).toBlocking().value();
            }
        });

        searchRx.subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> binding.refresh.setRefreshing(true))
                .doOnUnsubscribe(() -> binding.refresh.setRefreshing(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Book>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Book> newBooks) {
                        //Clear current data
                        if (bookList == null) {
                            bookList = new ArrayList<>();
                        }
                        bookList.clear();
                        if (bookAndSeries == null) {
                            bookAndSeries = new ArrayList<>();
                        }
                        bookAndSeries.clear();

                        //Series handling
                        if (spHelper.getBoolean("seriesDisplay")) {
                            // The same grouping as in initData: the first book of each series
                            // becomes the entry, and each later book adds to its count and id
                            // list.
                            List<BookAndSeries> tempSeriesBooks = new ArrayList<>();
                            Map<SeriesDisplayBean, Integer> mapSeriesCount = new HashMap<>();

                            Map<SeriesDisplayBean, List<String>>
                                    mapSeriesBookIds = new HashMap<>();

                            // First group the books by series
                            for (Book book : newBooks) {

                                SeriesDisplayBean seriesDisplayBean = SeriesDisplayUtil.getSeriesDisplayBean(book);

                                BookAndSeries bookAndSeries = new BookAndSeries();
                                bookAndSeries.setBook(book);
                                if (seriesDisplayBean != null) {
                                    if (mapSeriesCount.containsKey(seriesDisplayBean)) {
                                        // increase series count by 1 for items belonging to the same series
                                        mapSeriesCount.put(seriesDisplayBean, mapSeriesCount.get(seriesDisplayBean) + 1);
                                        List<String> bookIds;
                                        if (mapSeriesBookIds.containsKey(seriesDisplayBean)) {
                                            // item belonging to the same series
                                            bookIds = mapSeriesBookIds.get(seriesDisplayBean);
                                        } else {
                                            // create a new list for new series
                                            bookIds = new ArrayList<>();
                                        }
                                        if (bookIds != null) {
                                            bookIds.add(book.bookId);
                                            mapSeriesBookIds.put(seriesDisplayBean, bookIds);
                                        }
                                    } else {
                                        // first time -> count = 1
                                        mapSeriesCount.put(seriesDisplayBean, 1);
                                        bookAndSeries.setSeriesDisplay(true);
                                        bookAndSeries.setSeriesDisplayBean(seriesDisplayBean);
                                        tempSeriesBooks.add(bookAndSeries);
                                    }

                                } else {
                                    // Not every book has series, so null is possible
                                    if (book != null) {
                                        bookAndSeries.setSeriesDisplay(false);
                                        tempSeriesBooks.add(bookAndSeries);
                                    }
                                }
                            }

                            // Next, Do series book list
                            for (BookAndSeries book : tempSeriesBooks) {
                                if (book.isSeriesDisplay()) {
                                    if (mapSeriesCount.containsKey(book.getSeriesDisplayBean())) {

                                        int count = mapSeriesCount.get(book.getSeriesDisplayBean());
                                        List<String> bookIds = mapSeriesBookIds.get(book.getSeriesDisplayBean());
                                        if (count > 1) {
                                            book.setSeriesCount(count);
                                            book.setBookId(bookIds);
                                        } else {
                                            book.setSeriesDisplay(false);
                                        }
                                        bookAndSeries.add(book);
                                    }
                                } else {
                                    bookAndSeries.add(book);
                                }
                            }
                        }else{
                            bookList.addAll(newBooks);
                        }

                        binding.refresh.setEnabled(false);
                        refreshDisplay();

                        // Post event to update new data for book My Sort navigation
                        if (spHelper.getBoolean("seriesDisplay")) {
                            EventBus.getDefault().post(new BookSeriesMySortEditDataChangeEvent(bookShelf, bookAndSeries));
                        } else {
                            EventBus.getDefault().post(new BookMySortEditDataChangeEvent(bookShelf, bookList));
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // The helper outlives the view. Detaching it here drops its listeners from the old list
        // view; initRecyclerView attaches it to the next one.
        itemTouchHelper.attachToRecyclerView(null);
        super.onDestroyView();
    }

    private void refreshDisplay() {
        // The empty-shelf layout shows only when both lists are null or empty, which means the
        // current load produced no entries.
        if (CollectionUtil.isNullOrEmpty(bookList) && CollectionUtil.isNullOrEmpty(bookAndSeries)) {
            binding.layoutNoBook.setVisibility(View.VISIBLE);
            binding.bookListView.setVisibility(View.GONE);
        } else {
            binding.layoutNoBook.setVisibility(View.GONE);
            binding.bookListView.setVisibility(View.VISIBLE);
            if(spHelper.getBoolean("seriesDisplay")){
                adapter.setBookAndSeries(bookAndSeries);
                // Series mode is switched on here but never switched back off in this method.
                adapter.setShouldShowSeries(true);
            }else{
                adapter.setBookList(bookList);
            }
            adapter.notifyDataSetChanged();

        }
    }


}
