/*
 * Shows the user's bookshelves as a multi-choice list so that the Book passed in the launching
 * intent can be assigned to shelves, then saves the choice and returns RESULT_OK. Each onResume
 * clears pending work and runs initData, which builds one row per shelf plus an "all" row, fills
 * condition text on an IO thread, and sorts the rows into mLinkedList for a fresh adapter.
 * findBookShelfList then loads the book's current shelves and updateList marks those rows in the
 * ListView's checked positions. On completion, updateBooksToBookShelfs turns the checked rows back
 * into BookShelf records and writes them, and updateBooksToBookShelfsSuccess posts an event and
 * finishes.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityTreeshelfSelectBinding;
import jp.co.valvilio.readee.databinding.LayoutBookshelfSelectRowBinding;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.BookShelfSelectAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfHelper;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfo;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * 本棚選択画面
 */
public class BookShelfSelectActivity extends BaseActivity {
    /**
     * Intent extra key that both start methods write and onCreate reads back, so the Book must
     * travel as a Serializable extra.
     */
    private static String KEY_BOOK = "book";

    @Inject
    BookRepository bookRepository;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    @Inject
    BookFilterRepository bookFilterRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    PublisherRepository publisherRepository;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    GenreRepository genreRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    /**
     * Holds all async work started here. onResume clears it, which cancels the loads of the
     * previous resume, and onDestroy unsubscribes it for good.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    ConditionString conditionString;

    /**
     * Same repository type as bookShelvesRepository. initData, the shelf counts and
     * conditionsCheck use this field, while the find and update methods use the other one.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    ServerLogUtils mServerLogUtils;

    /**
     * Book read from the intent in onCreate. It is the book whose shelf membership is loaded and
     * rewritten.
     */
    private Book book;
    private ActivityTreeshelfSelectBinding binding;
    private BookShelfSelectAdapter mAdapter;
    /**
     * Copy of the adapter rows taken in findAllBookShelfList. updateList uses its indices as
     * ListView positions, so it must be in the same order as the displayed rows.
     */
    private LinkedList<BookShelfPoint> allBookShelfList = new LinkedList<>();
    /**
     * Shelves the book is saved to. It is loaded from the repository, extended by
     * createdBookShlef, and rebuilt from the checked rows before saving.
     */
    private List<BookShelf> selectedBookshelfList = new ArrayList<>();
    /**
     * Shelf returned from the edit screen through onActivityResult. The next initData completion
     * adds it to the selection once, then sets it back to null.
     */
    private BookShelf createdBookShlef;
    /**
     * Backing list of the adapter. It holds the sorted rows after a load, and
     * updateBooksToBookShelfs later reuses it as a scratch list of the checked rows.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
    /**
     * Unsorted rows for the current load: the "all" row first, then one per shelf. The background
     * pass works on a copy of this list.
     */
    List<BookShelfPoint> data = new ArrayList<>();
    private Set<String> serverIds = new HashSet<>();
    /**
     * Local ids, as strings, of one shelf and all of its descendants. It is rebuilt for each shelf
     * in initData and grown by getChildren1. Being a set, it never holds the same id twice.
     */
    private Set<String> ids = new HashSet<>();

    /**
     * Starts the screen for a result from an Activity. The result comes back to that activity
     * under requestCode.
     */
    public static void start(Activity activity, Book book, int requestCode) {
        final Intent intent = new Intent(activity, BookShelfSelectActivity.class);
        intent.putExtra(KEY_BOOK, book);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, Book book, int requestCode) {
        final Intent intent = new Intent(fragment.getContext(), BookShelfSelectActivity.class);
        intent.putExtra(KEY_BOOK, book);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treeshelf_select);
        // Injection must happen before initShelfEdit, which queries bookShelfsRepository.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        book = (Book) getIntent().getSerializableExtra(KEY_BOOK);
        initShelfEdit();
        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                completeAction();
            }
        });

        binding.toolbar.shelfEdit.setOnClickListener(v -> onAddBookshelfPressed());
        binding.toolbar.buttonEdit.setText(R.string.complete);

        // In multiple-choice mode the ListView itself keeps which rows are checked. updateList
        // writes those checks and updateBooksToBookShelfs reads them; rows carry no checked flag
        // of their own.
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Starts with an empty list. initData replaces this adapter after every load.
        mAdapter = new BookShelfSelectAdapter(BookShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), spHelper.getString("all_no_public"));
        binding.list.setAdapter(mAdapter);

        // In multiple-choice mode the ListView toggles the row's check before calling this
        // listener, so the listener only needs to redraw.
        binding.list.setOnItemClickListener((parent, view, position, id) -> mAdapter.notifyDataSetChanged());
        binding.shelfNewCreateButton.setOnClickListener(v -> SettingBookShelfEditActivity.startActivityForResult(BookShelfSelectActivity.this));

        Spanned message = Html.fromHtml("「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>棚の追加・編集が可能です。");
        binding.textMessage.setText(message);
        // Any touch that ends on this text, not just one on the link, opens SettingActivity and
        // consumes the event. Other touch actions get the default link handling.
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SettingActivity.start(BookShelfSelectActivity.this);
                    return true;
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
    }

    /**
     * Rebuilds every row from the database. It nests a background pass for condition text, then
     * reloads the book's shelves. Both lists are cleared first, so repeated calls never duplicate
     * rows.
     */
    private void initData() {
        data.clear();
        mLinkedList.clear();
        // Book count shown in the "all" row label. For example, a count of 42 gives the label text
        // followed by "(42)".
        int selectBookCount = bookShelfsRepository.selectBookCount();
        BookShelfInfo bookShelfInfoBookAll = new BookShelfInfo(111111, 0, getString(R.string.book_shelf_type_all) + "(" + selectBookCount + ")");
        // The "all" row gets share flag 1 only when the stored "all_no_public" value is exactly
        // "3". Any other value, including null, gives 0.
        if ("3".equals(spHelper.getString("all_no_public"))) {
            bookShelfInfoBookAll.setShareFlag(1);
        } else {
            bookShelfInfoBookAll.setShareFlag(0);
        }
        data.add(bookShelfInfoBookAll);
        // The result is observed on the main thread, so the per-shelf repository queries in this
        // callback also run there.
        subscriptions.add(bookShelfsRepository.findBookshelfListIgnoreDefault().asSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookShelfList -> {
                    for (BookShelf bookShelf : bookShelfList) {
                        // Shelves without a serverId get no row, because rows are keyed and
                        // matched by server id.
                        if (!StringUtils.isEmpty(bookShelf.serverId)) {
                            // A new set for each shelf keeps counts from adding up across shelves.
                            // The set starts with the shelf's own local id.
                            ids = new HashSet<>();
                            ids.add(Long.toString(bookShelf.id));
                            List<BookShelfIdAndServerId> bookShelfIdAndServerId = new ArrayList<>();
                            bookShelfIdAndServerId = bookShelfsRepository.getBookShelfChildrenIdAndServerId(bookShelf.serverId);
                            if (bookShelfIdAndServerId.size() != 0) {
                                getChildren1(bookShelfIdAndServerId);
                            }

                            // Builds a parenthesized id list. For ids {5, 9} the loop gives
                            // "(5,9," and the substring step gives "(5,9)". The set always holds
                            // the shelf's own id, so the cut removes a comma and never the "(". Id
                            // order follows HashSet iteration.
                            Iterator<String> it = ids.iterator();
                            String s = "(";
                            while (it.hasNext()) {
                                s = s + it.next() + ",";
                            }
                            s = s.substring(0, s.length() - 1) + ")";
                            // One count covers the whole id list, so a shelf's label includes
                            // books in its descendants.
                            int finddistinctBooksCount = bookShelfsRepository.finddistinctBooksCount(s);
                            BookShelfInfo bookShelfInfo;
                            // Shelves with an empty shelfParent get parent 0, the same as the
                            // "all" row. Child shelves get their parent's server id parsed as an
                            // int. The label is the name plus the count, for example "Novels(12)".
                            if (StringUtils.isEmpty(bookShelf.shelfParent)) {
                                if (bookShelf.serverId != null) {
                                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(bookShelf.serverId),0,bookShelf.name + "(" + finddistinctBooksCount + ")",new Long(bookShelf.id).intValue(),bookShelf.shareFlag);
                                } else {
                                    bookShelfInfo = null;
                                }
                            } else {
                                if (bookShelf.serverId != null) {
                                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(bookShelf.serverId),Integer.parseInt(bookShelf.shelfParent),bookShelf.name + "(" + finddistinctBooksCount + ")",new Long(bookShelf.id).intValue(),bookShelf.shareFlag);
                                } else {
                                    bookShelfInfo = null;
                                }
                            }
                            data.add(bookShelfInfo);
                        }
                    }

                    if (data.size() == 0) {
                        binding.bookShelfEmptyLayout.setVisibility(View.VISIBLE);
                        binding.layoutList.setVisibility(View.GONE);
                    } else {
                        binding.bookShelfEmptyLayout.setVisibility(View.GONE);
                        binding.layoutList.setVisibility(View.VISIBLE);

                        // The copy gives the background thread its own list. The BookShelfPoint
                        // objects are shared, so conditions set on them show up in the rows of
                        // data.
                        final List<BookShelfPoint> rows = new ArrayList<>(data);
                        // Mapping a single dummy value moves the blocking condition queries onto
                        // the IO scheduler.
                        subscriptions.add(Observable.just(0).map(new Func1<Integer, Object>() {
                            @Override
                            public Object call(Integer integer) {
                                BookShelf bookShelf = new BookShelf();
                                for (BookShelfPoint bookShelfPoint:rows) {
                                    bookShelf = new BookShelf();
                                    // A throwaway BookShelf carrying only the id from get_id2,
                                    // used as the key for the condition query.
                                    bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));

                                    List bookshelfConditionList = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                                    BookFilterLogic2.ConditionHolder2 ch = new BookFilterLogic2.ConditionHolder2();
                                    // sync blocks this IO thread until the holder has loaded its
                                    // genre, tag, author, book and publisher data.
                                    ch.prepareConditionHolder(bookshelfConditionList,genreRepository,tagRepository,authorRepository,bookRepository,publisherRepository,spHelper).sync();

                                    String conditionBeforeRating = ch.getConditionStringBeforeRating(null, null, spHelper);
                                    String conditionAfterRating = ch.getConditionStringAfterRating();
                                    bookShelfPoint.setCondition(ch);
                                    // Joins the two parts. Both present gives "A,B", one present
                                    // gives just that one, and none gives "". The four branches
                                    // cover every case.
                                    if(Strings.isNotEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)){
                                        bookShelfPoint.setConditionText(conditionBeforeRating+","+conditionAfterRating);
                                    }else if(Strings.isEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)){
                                        bookShelfPoint.setConditionText("");
                                    }else if(Strings.isEmpty(conditionBeforeRating) && Strings.isNotEmpty(conditionAfterRating)){
                                        bookShelfPoint.setConditionText(conditionAfterRating);
                                    }else if(Strings.isNotEmpty(conditionBeforeRating) && Strings.isEmpty(conditionAfterRating)){
                                        bookShelfPoint.setConditionText(conditionBeforeRating);
                                    }
                                }
                                return 0;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                            // Appends the sorted rows and rebinds a new adapter, which resets the
                            // ListView's checks.
                            @Override
                            public void onCompleted() {
                                mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                mAdapter = new BookShelfSelectAdapter(BookShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), spHelper.getString("all_no_public"));
                                binding.list.setAdapter(mAdapter);
                                // A shelf just created on the edit screen is added to the
                                // selection and saved right away, and the list is reloaded after
                                // the write. Otherwise the reload is posted 800 ms (10 * 80)
                                // later.
                                if (createdBookShlef != null) {
                                    selectedBookshelfList.add(createdBookShlef);
                                    createdBookShlef = null;
                                    subscriptions.add(bookRepository.updateBooksToBookShelfs(book, selectedBookshelfList)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    rowsUpdated -> subscriptions.add(findBookShelfList()),
                                                    Timber::e,
                                                    () -> {
                                                    }
                                            ));

                                } else {
                                    new Handler().postDelayed(() -> subscriptions.add(findBookShelfList()), 10 * 80);
                                }
                            }

                            // Same as onCompleted, so the list still appears when condition
                            // loading fails. Rows keep whatever condition text was set before the
                            // failure.
                            @Override
                            public void onError(Throwable e) {
                                mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                mAdapter = new BookShelfSelectAdapter(BookShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), spHelper.getString("all_no_public"));
                                binding.list.setAdapter(mAdapter);
                                if (createdBookShlef != null) {
                                    selectedBookshelfList.add(createdBookShlef);
                                    createdBookShlef = null;
                                    subscriptions.add(bookRepository.updateBooksToBookShelfs(book, selectedBookshelfList)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    rowsUpdated -> subscriptions.add(findBookShelfList()),
                                                    Timber::e,
                                                    () -> {
                                                    }
                                            ));

                                } else {
                                    new Handler().postDelayed(() -> subscriptions.add(findBookShelfList()), 10 * 80);
                                }
                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        }));
                    }
                }, throwable -> Toast.makeText(BookShelfSelectActivity.this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Android delivers this before onResume, so createdBookShlef is already set when initData runs
     * on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 128:
                // A null result intent leaves any earlier shelf in place.
                if (data!=null){
                    createdBookShlef= (BookShelf) data.getSerializableExtra("BookShelf");
                }
                break;
        }
    }

    /**
     * Depth-first walk over child shelves that adds each local id to ids. Children with an empty
     * serverId are neither added nor descended into.
     */
    private void getChildren1(List<BookShelfIdAndServerId> bList) {
        for (BookShelfIdAndServerId bookShelf : bList) {
            if (!StringUtils.isEmpty(bookShelf.serverId)) {
                ids.add(bookShelf.id);
                List<BookShelfIdAndServerId> bookShelfIdAndServerId = new ArrayList<>();
                bookShelfIdAndServerId = bookShelfsRepository.getBookShelfChildrenIdAndServerId(bookShelf.serverId);
                if (bookShelfIdAndServerId.size() != 0) {
                    getChildren1(bookShelfIdAndServerId);
                }
            }
        }
    }

    /**
     * Every return to this screen, for example from the edit or settings screens, cancels pending
     * work and reloads the toolbar state and all rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        subscriptions.clear();

        initShelfEdit();
        initData();
    }

    /**
     * Leaves with RESULT_CANCELED through buttonBackAction, so no shelf change is saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    protected void buttonBackAction() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * When "books_move" is null, empty or "0", a dialog is shown first. Both buttons save. OK
     * stores "0", so the dialog appears again next time. The not_show button stores "1", so later
     * completions save directly.
     */
    protected void completeAction() {
        if (spHelper.getString("books_move") == null || "".equals(spHelper.getString("books_move")) || "0".equals(spHelper.getString("books_move"))) {
            final AlertDialog ad = new AlertDialog.Builder(BookShelfSelectActivity.this)
                    .setTitle(R.string.move_and_delete_title)
                    .setMessage(R.string.move_and_delete_message)
                    .setNegativeButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    subscriptions.add(updateBooksToBookShelfs());
                                    spHelper.putString("books_move", "0");
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.not_show,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    subscriptions.add(updateBooksToBookShelfs());
                                    spHelper.putString("books_move", "1");
                                    dialog.dismiss();
                                }
                            })
                    .show();
            // Not cancelable, so the dialog can only be closed through a button, and each button
            // saves.
            ad.setCancelable(false);

            // Reads appcompat AlertDialog internals by reflection to make the message grey500 at
            // 16 sp. If a field name is missing, the exception is printed and the dialog keeps its
            // default style.
            try {
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object mAlertController = mAlert.get(ad);
                Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                mTitle.setAccessible(true);

                Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                mMessage.setAccessible(true);
                TextView mMessageView = (TextView) mMessage.get(mAlertController);
                mMessageView.setTextColor(getResources().getColor(R.color.grey500));
                mMessageView.setTextSize(16);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            subscriptions.add(updateBooksToBookShelfs());
        }
    }

    /**
     * The shelf list only acts as a trigger. When it is non-empty, allBookShelfList is refilled
     * from the adapter's rows. observeOn comes before doOnNext, so the adapter is read on the main
     * thread.
     */
    private Observable<List<BookShelf>> findAllBookShelfList() {
        return this.bookShelvesRepository.findBookshelfListIgnoreDefault().asSingle()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bookShelfList -> {
                    if (CollectionUtil.isNotEmpty(bookShelfList)) {
                        allBookShelfList.clear();
                        allBookShelfList.addAll(mAdapter.getBookShelfPointLinkedList());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Loads the shelves this book already belongs to. An empty result leaves selectedBookshelfList
     * as it was.
     */
    private Observable<List<BookShelf>> findSelectedBookShelfList() {
        return this.bookShelvesRepository.findBookShelfListIgnoreDefault(this.book).asSingle()
                .toObservable()
                .doOnNext(bookShelfList -> {
                    Timber.e("selectedBookShelf count = " + bookShelfList.size());
                    if (CollectionUtil.isNotEmpty(bookShelfList)) {
                        selectedBookshelfList.clear();
                        selectedBookshelfList.addAll(bookShelfList);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs both loads together. Their items are ignored, and updateList runs only after both
     * complete. An error in either load is logged and skips updateList.
     */
    private Subscription findBookShelfList() {
        return Observable.merge(findAllBookShelfList(), findSelectedBookShelfList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bookShelfList -> {
                        },
                        Timber::e,
                        this::updateList
                );

    }

    /**
     * Checks each row whose server id, as a string, equals the serverId of any selected shelf, and
     * unchecks all others. For example, row id 12 matches serverId "12". It writes straight into
     * the array from getCheckedItemPositions, then redraws.
     */
    public void updateList() {
        SparseBooleanArray positions = binding.list.getCheckedItemPositions();
        // all bookshelfs checked or not
        for (int i = 0; i < allBookShelfList.size(); i++) {
            BookShelfPoint bookShelfPoint = allBookShelfList.get(i);
            boolean isFoundBookShelf = false;
            // find selected bookshelf
            Iterator<BookShelf> bookShelfIterator = selectedBookshelfList.iterator();
            while (bookShelfIterator.hasNext()) {
                final BookShelf whichBookShelf = bookShelfIterator.next();
                if (!TextUtils.isEmpty("" + bookShelfPoint.get_id()) && !TextUtils.isEmpty("" + whichBookShelf.serverId)) {
                    if (String.valueOf(bookShelfPoint.get_id()).equals(whichBookShelf.serverId)) {
                        isFoundBookShelf = true;
                        break;
                    }
                }
            }
            positions.put(i, isFoundBookShelf);
        }
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the checked positions into mLinkedList and looks up each row's BookShelf by server
     * id with a blocking call on the main thread. Rows with no match are dropped. Then it writes
     * the book's shelves.
     */
    private Subscription updateBooksToBookShelfs() {
        mLinkedList.clear();
        selectedBookshelfList.clear();
        SparseBooleanArray positions = binding.list.getCheckedItemPositions();
        // The entries are keyed by position, and a value can be false for a row that was checked
        // and later unchecked, so each value is tested.
        for (int i = 0; i < positions.size(); i++) {
            if (positions.valueAt(i)) {
                BookShelfPoint checkedBookShelf = (BookShelfPoint) mAdapter.getItem(positions.keyAt(i));
                mLinkedList.add(checkedBookShelf);
            }
        }
        for (BookShelfPoint bookShelfPoint : mLinkedList) {
            BookShelf bookShelf = bookShelvesRepository.findByServerId(String.valueOf(bookShelfPoint.get_id())).sync();
            if (bookShelf != null) {
                selectedBookshelfList.add(bookShelf);
            }
        }

        // The progress indicator appears on subscribe and is dismissed on unsubscribe, which
        // happens after completion, after an error, or when subscriptions is cleared.
        return this.bookRepository.updateBooksToBookShelfs(this.book, this.selectedBookshelfList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(BookShelfSelectActivity.this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(BookShelfSelectActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rowsUpdated -> {
                        },
                        Timber::e,
                        this::updateBooksToBookShelfsSuccess
                );
    }

    /**
     * Runs only when the write completes. It marks the book for sync, notifies subscribers, and
     * closes with RESULT_OK. On an error the failure is only logged and the screen stays open.
     */
    private void updateBooksToBookShelfsSuccess() {
        this.bookRepository.setNeedSyncbooks(this.book.bookId);
        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * ArrayAdapter that shows a BookShelf name per row, with a check image that follows the
     * ListView's checked positions.
     */
    private class BooksShelfListAdapter extends ArrayAdapter<BookShelf> {

        private LayoutInflater inflater;

        public BooksShelfListAdapter(Context context, List<BookShelf> objects) {
            super(context, 0, objects);
            this.inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutBookshelfSelectRowBinding rowBinding;
            View view;
            // Inflates a row only when no recycled view is given. The binding is stored in the tag
            // so recycled rows skip the lookup.
            if (convertView == null) {
                rowBinding = LayoutBookshelfSelectRowBinding.inflate(inflater, parent, false);
                view = rowBinding.getRoot();
                view.setTag(rowBinding);
            } else {
                rowBinding = (LayoutBookshelfSelectRowBinding) convertView.getTag();
                view = convertView;
            }
            final BookShelf item = getItem(position);
            rowBinding.nameText.setText(item.name);
            final SparseBooleanArray positions = ((ListView) parent).getCheckedItemPositions();
            // INVISIBLE rather than GONE keeps the check image's space, so names stay aligned.
            if (positions.get(position, false)) {
                rowBinding.checkImage.setVisibility(View.VISIBLE);
            } else {
                rowBinding.checkImage.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    /**
     * True when the adapter holds more than 500 rows, counting the "all" row. For example, 501
     * rows blocks adding and 500 does not.
     */
    private boolean bookShelfMaxCount() {
        return mAdapter.getCount() > 500;
    }

    /**
     * Refuses to open the edit screen past the limit and shows a toast instead.
     */
    public void onAddBookshelfPressed() {
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SettingBookShelfEditActivity.startActivityForResult(BookShelfSelectActivity.this);
    }

    /**
     * For each shelf the book is linked to whose conditions check returns 1, it runs that shelf's
     * matcher on the book and blocks until it finishes, ignoring errors. Then it starts the
     * general matcher without waiting and ignores its results.
     */
    private void conditionsCheck() {
        List<String> bookShelfIds = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));

        for (int i = 0; i < bookShelfIds.size(); i++) {
            String bookShelfId = bookShelfIds.get(i);
            // parseLong throws NumberFormatException if a linked shelf id is not numeric.
            int conditionsCheck = bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookShelfId));
            if (conditionsCheck == 1) {
                BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(bookShelfId));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf)
                        .exec(book)
                        .toBlocking()
                        .subscribe(new Subscriber<Book>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Book b) {
                            }
                        });
            }
        }

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                .exec(book)
                .subscribe(bookShelf -> {
                }, e -> {
                }, () -> {
                });
    }

    /**
     * More than 500 shelves swaps the edit button for the disabled shelfEdit2, and exactly 500
     * still shows the edit button. It runs on create and on every resume, so the toolbar follows
     * shelves added or removed elsewhere.
     */
    private void initShelfEdit() {
        int bookShelfCount = bookShelfsRepository.selectBookShelfCount();
        if (bookShelfCount > 500) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit2.setEnabled(false);
        } else {
            binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
        }
    }
}
