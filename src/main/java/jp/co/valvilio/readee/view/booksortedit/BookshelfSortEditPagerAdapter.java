/*
 * Supplies one sort-edit page fragment per bookshelf to a pager, and saves the edited book order
 * of the shelves in bookshelfList that have items. saveData and saveSeriesData walk bookshelfList
 * on an io thread and turn each shelf's ordered items into numbered BookSortOrder entries. They
 * serialize those entries with Gson, post them through bookRepository, and after a successful
 * response write each position to the local sort table and the shelf's order time. The per-shelf
 * steps pass state through the fields currentBookShelf, orderBeans, shelfId, time and
 * isDefaultShelf, which the first step sets and the last step reads. Results come back on the main
 * thread, where success finishes the activity with RESULT_OK and failure shows a toast.
 */
package jp.co.valvilio.readee.view.booksortedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.entity.response.SortPostResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.model.SortOrderTestBean;
import jp.co.valvilio.readee.model.UploadOrderBean;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.glide.model.BookAndSeries;
import jp.co.valvilio.readee.widget.CustomFragmentStatePagerAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookshelfSortEditPagerAdapter extends CustomFragmentStatePagerAdapter {
    /**
     * Drives both the pager and the save loops: page i shows bookshelfList.get(i), and shelves are
     * uploaded in this list's order.
     */
    public List<BookShelf> bookshelfList;
    public AppCompatActivity activity;

    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookMySortRepository bookMySortRepository;
    @Inject
    SpHelper spHelper;
    private List<BooksSortBean> beans;

    private long beginTime;
    private long dataTime;
    private long apiTime;
    private long sqlTime;


    private int bookCount;

    /**
     * Its local id keys the SQL writes, while shelfId, a server-side id, is what gets posted.
     */
    private BookShelf currentBookShelf;

    /**
     * Rebuilt for each shelf by the first step of a save and read back by the last step to write
     * the same positions locally.
     */
    public List<BookSortOrder> orderBeans;
    /**
     * Passed with shelfId when the shelf's order time is updated, so the repository can handle the
     * default shelf.
     */
    private boolean isDefaultShelf;
    /**
     * One timestamp per shelf, sent with the upload and then stored as that shelf's order time, so
     * the local and posted values match.
     */
    private String time;
    /**
     * "0" for the default shelf, otherwise the shelf's serverId.
     */
    public String shelfId;

    public BookshelfSortEditPagerAdapter(AppCompatActivity activity, ActivityComponent component, FragmentManager fm,
                                         List<BookShelf> bookshelfList) {
        super(fm);
        // Fills the @Inject repository fields through the generated members injector, so they are
        // set before either save method runs.
        component.inject(this);
        this.activity = activity;
        this.bookshelfList = bookshelfList;
    }

    @Override
    public Fragment getItem(int position) {
        BookShelf shelf = null;
        // A position past the end of the list gives a fragment with no arguments; with two
        // shelves, position 2 fails the check because 2 >= 3 is false.
        if (CollectionUtil.isNotEmpty(bookshelfList) && bookshelfList.size() >= position + 1) {
            shelf = bookshelfList.get(position);
        }
        BookSortEditPageFragment fragment = new BookSortEditPageFragment();
        if (shelf != null) {
            Bundle bundle = new Bundle();
            // The whole shelf object travels to the page as a Serializable under this key.
            bundle.putSerializable("BUNDLE_KEY_BOOKSHELF", shelf);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages rather than an exception.
        if (CollectionUtil.isNullOrEmpty(bookshelfList)) {
            return 0;
        }
        return bookshelfList.size();
    }

    /**
     * bookShelfMap is looked up with get, so its keys must equal the shelves in bookshelfList; a
     * missing or empty entry makes that shelf's result "Failed".
     */
    public void saveData(Map<BookShelf, ArrayList<Book>> bookShelfMap) {
        beginTime = System.currentTimeMillis();

        Observable.from(bookshelfList)
                .flatMap(bookShelf -> {
                    currentBookShelf = bookShelf;
                    // Each shelf sends and stores only its own books.
                    orderBeans = new ArrayList<>();
                    List<Book> books = new ArrayList<>();
                    books = bookShelfMap.get(bookShelf);
                    if (books != null && !books.isEmpty()) {
                        bookCount = books.size();
                        for (int i = 0; i < books.size(); i++) {
                            // Positions are the list indexes as strings: books [A, B, C] give
                            // ("0", A), ("1", B), ("2", C).
                            orderBeans.add(new BookSortOrder(String.valueOf(i), books.get(i).bookId));
                        }

                        // isDefault is a Boolean, so the null check comes before unboxing.
                        if (bookShelf.isDefault != null && bookShelf.isDefault) {
                            isDefaultShelf = true;
                            shelfId = "0";
                        } else {
                            shelfId = bookShelf.serverId;
                            isDefaultShelf = false;
                        }

                        SortOrderTestBean orderBean = new SortOrderTestBean(orderBeans);
                        String jsonStr = new Gson().toJson(orderBean);
                        time = DateUtil.dateToApiDateSyncDelete();
                        dataTime = System.currentTimeMillis();

                        return Observable.just(
                                new UploadOrderBean(
                                        jsonStr,
                                        time,
                                        shelfId));
                    } else {
                        // Emitting null keeps one item per shelf flowing, so an empty shelf
                        // reaches the subscriber as "Failed" instead of being dropped.
                        return Observable.just(null);
                    }
                })
                .flatMap(new Func1<UploadOrderBean, Observable<SortPostResponse>>() {
                    @Override
                    public Observable<SortPostResponse> call(UploadOrderBean bean) {
                        // A skipped shelf passes through as null without calling the API.
                        if (bean == null) {
                            return Observable.just(null);
                        } else {
                            // The upload ends before the next shelf is read, so the step below
                            // still sees this shelf's fields.
                            return Observable.just(bookRepository.postSortOrder(
                                    bean.shelfId,
                                    bean.time,
                                    bean.json).toBlocking().first());
                        }
                    }
                })
                .map(new Func1<SortPostResponse, String>() {
                    @Override
                    public String call(SortPostResponse response) {
                        // Local rows change only after the server reports success; a null response
                        // or success == false leaves the database untouched.
                        if (response != null && response.success) {
                            apiTime = System.currentTimeMillis();
                            for (BookSortOrder order : orderBeans) {
                                // Long.parseLong reverses the String.valueOf used when building
                                // the entries, so stored orders are the same 0-based positions
                                // that were posted.
                                bookMySortRepository.updateSortOrderSql(currentBookShelf.id, order.bookId, Long.parseLong(order.order));
                            }
                            // sync book sort order time for shelf
                            bookShelvesRepository.updateOrderTimeByServerId(shelfId, time, isDefaultShelf);
                            sqlTime = System.currentTimeMillis();
                            return "Success";
                        } else {
                            return "Failed";
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Sitting below subscribeOn, this runs on the thread that calls saveData, so
                    // the progress dialog appears before the work moves to io.
                    ProgressUtil.show(activity);
                })
                .doOnUnsubscribe(() -> {
                    // Runs when the subscription ends, after either completion or error, which
                    // hides the dialog in both cases.
                    ProgressUtil.dismiss(activity);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception in the chain, such as one thrown by the blocking post,
                        // ends the whole save here, and shelves not yet handled are not processed.
                        Toast.makeText(activity, R.string.save_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // Called once per shelf in list order; a "Success" returns the launching
                        // intent with RESULT_OK, finishes the activity and applies the pop-out
                        // animation.
                        if ("Success".equals(response)) {
                            Intent intent = activity.getIntent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            AndroidUtil.addPopOutAnimation(activity);
                        } else {
                            Toast.makeText(activity, R.string.save_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same pipeline as saveData, but each item is a BookAndSeries and a series item also places
     * its member books right after its own book.
     */
    public void saveSeriesData(Map<BookShelf, ArrayList<BookAndSeries>> bookShelfMap) {
        beginTime = System.currentTimeMillis();

        Observable.from(bookshelfList)
                .flatMap(bookShelf -> {
                    currentBookShelf = bookShelf;
                    // Each shelf sends and stores only its own books.
                    orderBeans = new ArrayList<>();
                    List<BookAndSeries> books = new ArrayList<>();
                    books = bookShelfMap.get(bookShelf);
                    if (books != null && !books.isEmpty()) {
                        bookCount = books.size();
                        // orderIndex counts across expanded series, so items [X shown as a series
                        // with bookIds [p, q], Y] give X "0", p "1", q "2", Y "3".
                        int orderIndex = 0;
                        for (int i = 0; i < books.size(); i++) {
                            orderBeans.add(
                                    new BookSortOrder(
                                            String.valueOf(orderIndex),
                                            books.get(i).getBook().bookId
                                    )
                            );
                            orderIndex += 1;

                            if (books.get(i).isSeriesDisplay()) {
                                List<String> bookIds = books.get(i).getBookIds();
                                // A series with null or empty bookIds takes only the one position
                                // of its own book.
                                if (bookIds != null && bookIds.size() > 0) {
                                    for (String bookId : bookIds) {
                                        orderBeans.add(
                                                new BookSortOrder(
                                                        String.valueOf(orderIndex),
                                                        bookId));
                                        orderIndex += 1;
                                    }
                                }
                            }
                        }

                        if (bookShelf.isDefault != null && bookShelf.isDefault) {
                            isDefaultShelf = true;
                            shelfId = "0";
                        } else {
                            shelfId = bookShelf.serverId;
                            isDefaultShelf = false;
                        }

                        SortOrderTestBean orderBean = new SortOrderTestBean(orderBeans);
                        String jsonStr = new Gson().toJson(orderBean);
                        time = DateUtil.dateToApiDateSyncDelete();
                        dataTime = System.currentTimeMillis();

                        return Observable.just(
                                new UploadOrderBean(
                                        jsonStr,
                                        time,
                                        shelfId));
                    } else {
                        // As in saveData, an empty shelf continues as null and ends as "Failed".
                        return Observable.just(null);
                    }
                })
                .flatMap(new Func1<UploadOrderBean, Observable<SortPostResponse>>() {
                    @Override
                    public Observable<SortPostResponse> call(UploadOrderBean bean) {
                        if (bean == null) {
                            return Observable.just(null);
                        } else {
                            // The upload ends before the next shelf is read, so the step below
                            // still sees this shelf's fields.
                            return Observable.just(bookRepository.postSortOrder(
                                    bean.shelfId,
                                    bean.time,
                                    bean.json).toBlocking().first());
                        }
                    }
                })
                .map(new Func1<SortPostResponse, String>() {
                    @Override
                    public String call(SortPostResponse response) {
                        if (response != null && response.success) {
                            apiTime = System.currentTimeMillis();
                            for (BookSortOrder order : orderBeans) {
                                // The expanded member books get rows of their own here, at the
                                // positions counted above.
                                bookMySortRepository.updateSortOrderSql(currentBookShelf.id, order.bookId, Long.parseLong(order.order));
                            }
                            // sync book sort order time for shelf
                            bookShelvesRepository.updateOrderTimeByServerId(shelfId, time, isDefaultShelf);
                            sqlTime = System.currentTimeMillis();
                            return "Success";
                        } else {
                            return "Failed";
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(activity);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(activity);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, R.string.save_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // Each "Success" finishes the activity, in the same way as in saveData.
                        if ("Success".equals(response)) {
                            Intent intent = activity.getIntent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            AndroidUtil.addPopOutAnimation(activity);
                        } else {
                            Toast.makeText(activity, R.string.save_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
