/*
 * Lets the user reorder the books of one shelf and save the new order. start opens the screen for
 * a BookShelf with request code 106. onCreate binds the layout, injects dependencies, registers
 * with EventBus and calls initData, which looks the shelf up on an IO thread and then, on the main
 * thread, builds the pager adapter and the shelf-name header. Edit events fill two maps keyed by
 * shelf, and the decision button hands one of them to the adapter to save.
 */
package jp.co.valvilio.readee.view.booksortedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookMySortEditBinding;
import jp.co.valvilio.readee.event.BookMySortEditDataChangeEvent;
import jp.co.valvilio.readee.event.BookSeriesMySortEditDataChangeEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.glide.model.BookAndSeries;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.widget.BookshelfNameLayoutManager;
import jp.co.valvilio.readee.widget.LoopViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookMySortEditActivity extends BaseActivity {

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    SpHelper spHelper;

    private ActivityBookMySortEditBinding binding;

    protected TextView shelfNameLeft;
    protected TextView shelfNameCenter;
    protected TextView shelfNameRight;

    protected LoopViewPager pager;

    private BookshelfNameLayoutManager bookshelfNameLayoutManager;

    private BookshelfSortEditPagerAdapter pagerAdapter;

    private ViewTreeObserver.OnGlobalLayoutListener pagerLayoutListener;

    private List<BookShelf> bookshelfList;
    /**
     * Holds the latest edited book order per shelf and is filled only by
     * BookMySortEditDataChangeEvent. A shelf that never sent an event has no entry.
     */
    public Map<BookShelf, ArrayList<Book>> bookListMap;
    public Map<BookShelf, ArrayList<BookAndSeries>> bookAndSeriesListMap;

    /**
     * The shelf travels as a Serializable extra under "bookSelectShelf", which initData reads
     * back. Request code 106 is what the calling fragment's onActivityResult receives along with
     * the result.
     */
    public static void start(Fragment fragment, BookShelf bookShelf) {
        Intent intent = new Intent(fragment.getContext(), BookMySortEditActivity.class);
        intent.putExtra("bookSelectShelf", bookShelf);
        fragment.startActivityForResult(intent, 106);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_my_sort_edit);
        // Injection must come before initData, whose background work calls bookShelvesRepository.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Paired with unregister in onDestroy; without this registration the two @Subscribe
        // handlers are never called.
        EventBus.getDefault().register(this);

        bookListMap = new HashMap<>();

        bookAndSeriesListMap = new HashMap<>();

        shelfNameLeft = binding.shelfNameLeft;
        shelfNameCenter = binding.shelfNameCenter;
        shelfNameRight = binding.shelfNameRight;

        pager = binding.pager;

        binding.buttonCancel.setOnClickListener(v -> buttonCloseAction());
        binding.buttonDecision.setOnClickListener(v -> buttonDecisionAction());

        initData();
    }

    private void initData() {

        // Runs on an IO thread. It reads the shelf from the intent, reloads it by serverId, stores
        // it as the only entry of bookshelfList and emits 0 as the page to show. An exception
        // here, such as one from a missing extra, reaches the empty error handler, and then no
        // adapter or header is built.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Intent intent = getIntent();
                BookShelf bookShelfSelect = (BookShelf) (intent.getSerializableExtra("bookSelectShelf"));
                BookShelf bookShelf = bookShelvesRepository.getBookShelfById(bookShelfSelect.serverId);
                bookshelfList = new ArrayList<>();
                bookshelfList.add(bookShelf);

                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> ProgressUtil.show(BookMySortEditActivity.this))
        .doOnUnsubscribe(() -> ProgressUtil.dismiss(BookMySortEditActivity.this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                new Action1<Integer>() {
                    @Override
                    public void call(Integer result) {
                        // The adapter must be built first, because makeBookshelfNameLayout reads
                        // its bookshelfList.
                        makeBookshelfPageAdapter(result);
                        makeBookshelfNameLayout(result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                },
                new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    private void makeBookshelfNameLayout(int position) {

        ArrayList<String> shelfNameList = new ArrayList<>();

        // If CollectionUtil.isNotEmpty rejects the adapter's list, length stays 0 and no names are
        // added. With the single shelf from initData, the list holds one name and position 0
        // selects it.
        List<BookShelf> list = pagerAdapter.bookshelfList;

        int length = 0;
        if (CollectionUtil.isNotEmpty(list)) {
            length = list.size();
        }

        for (int i = 0; i < length; i++) {
            shelfNameList.add(list.get(i).name);
        }

        bookshelfNameLayoutManager = new BookshelfNameLayoutManager(pager,
                shelfNameLeft, shelfNameCenter, shelfNameRight, shelfNameList);

        bookshelfNameLayoutManager.setBookshelfName(position);
    }

    private void makeBookshelfPageAdapter(int position) {

        pagerAdapter = new BookshelfSortEditPagerAdapter(this,
                getComponent(), getSupportFragmentManager(), bookshelfList);

        pager.setAdapter(pagerAdapter);

        // The page is selected before the listener is attached, so this call cannot reach the
        // listener. That matters because the listener uses bookshelfNameLayoutManager, which is
        // not created until after this method returns.
        pager.setCurrentItem(position);
        pager.setOnPageChangeListener(new LoopViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                bookshelfNameLayoutManager.setBookshelfName(position);
            }
        });
    }

    protected void buttonCloseAction() {
        // Cancel reports RESULT_CANCELED to the fragment that called start.
        setResult(RESULT_CANCELED);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(BookMySortEditDataChangeEvent data) {
        // Removing before put makes the event's own BookShelf object the key. With put alone, the
        // earlier equal key would be kept and only the list would be replaced.
        if (bookListMap.containsKey(data.bookShelf)) {
            bookListMap.remove(data.bookShelf);
        }
        // The cast requires the event to carry an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Book> arrayList = (ArrayList<Book>) data.bookList;
        bookListMap.put(data.bookShelf, arrayList);
    }

    /**
     * EventBus picks this overload by its parameter type. It tracks the series view's edits in
     * bookAndSeriesListMap the same way as the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelectBookShelfEvent(BookSeriesMySortEditDataChangeEvent data) {
        if (bookAndSeriesListMap.containsKey(data.bookShelf)) {
            bookAndSeriesListMap.remove(data.bookShelf);
        }
        ArrayList<BookAndSeries> arrayList = (ArrayList<BookAndSeries>) data.bookAndSeriesList;
        bookAndSeriesListMap.put(data.bookShelf, arrayList);
    }

    protected void buttonDecisionAction() {

        // The "seriesDisplay" preference decides which map is saved, so edits recorded only in the
        // other map are not passed on.
        if (spHelper.getBoolean("seriesDisplay")) {
            pagerAdapter.saveSeriesData(bookAndSeriesListMap);
        } else {
            pagerAdapter.saveData(bookListMap);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back behaves like the cancel button, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buttonCloseAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
