/*
 * Shows the bookshelf tree as a multi-choice list, so the user can tick shelves and return the
 * ticked shelves and the new shelves to the caller. Callers pass both lists in through the
 * application singleton, and onCreate reads and clears them. Each time the screen resumes, shelves
 * are read from the repositories, each node gets a label with its book count, and filter
 * conditions are turned into text on an IO thread. The sorted tree then feeds a fresh adapter, and
 * updateList restores the check marks. Completing writes the adapter's selection back to the
 * singleton and returns RESULT_OK; going back returns RESULT_CANCELED.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.databinding.ActivityTreeshelfSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.EditShelfSelectAdapter;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfHelper;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfInfo;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditShelfSelectActivity extends BaseActivity {
    @Inject CompositeSubscription subscriptions;
    @Inject BookShelvesRepository bookShelvesRepository;
    @Inject BookFilterRepository bookFilterRepository;
    @Inject BookShelvesRepository bookShelfsRepository;
    @Inject BookshelfConditionRepository bookshelfConditionRepository;
    @Inject GenreRepository genreRepository;
    @Inject TagRepository tagRepository;
    @Inject AuthorRepository authorRepository;
    @Inject BookRepository bookRepository;
    @Inject PublisherRepository publisherRepository;
    @Inject ServerLogUtils mServerLogUtils;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    ConditionString conditionString;
    /**
     * Request code compared in onActivityResult to pick up a shelf returned by the shelf edit
     * screen.
     */
    private static final int REQUEST_EDIT_TREEBOOK_SHELF = 128;
    private ActivityTreeshelfSelectBinding binding;
    /**
     * Root-level nodes after BookShelfHelper.sortNodes has arranged data into a tree; this same
     * list instance is handed to every adapter built here, so reloads clear it rather than replace
     * it.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
    /**
     * Flat list of nodes collected by initData in load order, with the synthetic "all" root first
     * on the full-tree path; it is sorted into mLinkedList only after condition text is attached
     * to each node.
     */
    List<BookShelfPoint> data = new ArrayList<>();
    /**
     * Shelf from the "bookSelect" extra; when null or its shelfId is 1 the whole tree is shown,
     * otherwise only this shelf and its descendants.
     */
    private BookShelf bookShelf;
    /**
     * Shelves that should start ticked; updateList matches their serverId against each node's id.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
    private ArrayList<BookShelf> newBookshelfList = new ArrayList<>();
    private EditShelfSelectAdapter mAdapter;
    private BookShelf createdBookShlef;
    /**
     * true の場合、棚の追加ボタンを隠す。
     */
    private boolean isFilterBookShelf = false;
    private Set<String> serverIds = new HashSet<>();
    /**
     * Scratch set of local shelf ids for one shelf and its descendants; initData resets it per
     * shelf and getChildren1 fills it before the book count query.
     */
    private Set<String> ids = new HashSet<>();

    /**
     * Pre-order flattening of the tree, so index i lines up with list row i in the
     * checked-positions array.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();

    /**
     * Hands both lists over through the application singleton instead of Intent extras and starts
     * for a result with request code 101; onCreate reads and then clears them.
     */
    public static void start(Activity activity, ArrayList<BookShelf> selectedList,
                             ArrayList<BookShelf> newList) {
        Intent intent = new Intent(activity, EditShelfSelectActivity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedList);
        ReadeeApplication.getInstance().setKEY_NEW_BOOK_SHELF_LIST(newList);
        activity.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Sets only the selected list; onCreate substitutes an empty new-shelf list if the singleton
     * returns null. The result goes to the fragment because the fragment starts the activity.
     */
    public static void start(Fragment fragment, ArrayList<BookShelf> selectedShelves) {
        Intent intent = new Intent(fragment.getContext(), EditShelfSelectActivity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedShelves);
        fragment.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treeshelf_select);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Needs both the binding and the injected repository, so it must stay after the two lines
        // above; filter mode is still false at this point, which is why it is hidden again below.
        initShelfEdit();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves filter mode off and bookShelf null, which selects the full
            // tree in initData.
            isFilterBookShelf = intent.getBooleanExtra("bookSelectShelf", false);
            Serializable ser = intent.getSerializableExtra("bookSelect");
            if (ser != null) {
                bookShelf = (BookShelf) ser;
            }
        }
        // onResume later calls initShelfEdit, which sets shelfEdit's visibility again from the
        // shelf count and filter mode.
        if (isFilterBookShelf) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
        }
        // Each list is read and then cleared in the singleton; a null result falls back to an
        // empty list so later code can clear and pass it without null checks.
        selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
        ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
        newBookshelfList = ReadeeApplication.getInstance().getKEY_NEW_BOOK_SHELF_LIST();
        ReadeeApplication.getInstance().clearKEY_NEW_BOOK_SHELF_LIST();
        if (selectedBookshelfList == null) {
            selectedBookshelfList = new ArrayList<>();
        }
        if (newBookshelfList == null) {
            newBookshelfList = new ArrayList<>();
        }
        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);

        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The "books_move" preference decides whether the explanation dialog appears. Any
                // non-empty value other than "0" goes straight to completeAction; null, empty or
                // "0" shows the dialog first.
                if (spHelper.getString("books_move") != null &&
                        !"".equals(spHelper.getString("books_move")) &&
                        !"0".equals(spHelper.getString("books_move"))) {
                    completeAction();
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(EditShelfSelectActivity.this)
                            .setTitle(R.string.move_and_delete_title)
                            .setMessage(R.string.move_and_delete_message)
                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both buttons complete the selection. OK stores "0", so the
                                    // dialog shows again next time; the other button stores "1",
                                    // so later taps skip it. The preference write still runs after
                                    // completeAction has called finish.
                                    completeAction();
                                    spHelper.putString("books_move","0");
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.not_show, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    completeAction();
                                    spHelper.putString("books_move","1");
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    // With cancel disabled the dialog closes only through a button, so one of the
                    // two preference values is always written.
                    dialog.setCancelable(false);
                    // Restyles the message text through private AlertDialog fields read by
                    // reflection, setting it to grey at 16sp; if a field name is absent, the
                    // caught exception leaves the default styling.
                    try {
                        Field alert = AlertDialog.class.getDeclaredField("mAlert");
                        alert.setAccessible(true);
                        Object mAlert = alert.get(dialog);
                        Field mTitle = mAlert.getClass().getDeclaredField("mTitleView");
                        mTitle.setAccessible(true);
                        Field mMessage = mAlert.getClass().getDeclaredField("mMessageView");
                        mMessage.setAccessible(true);
                        TextView mMessageview = (TextView) mMessage.get(mAlert);
                        mMessageview.setTextColor(getResources().getColor(R.color.grey500));
                        mMessageview.setTextSize(16);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The toolbar add button goes through the 500-row limit check in onAddBookshelfPressed.
        binding.toolbar.shelfEdit.setOnClickListener(v -> onAddBookshelfPressed());
        binding.toolbar.buttonEdit.setText(R.string.complete);

        // Multiple-choice mode gives the ListView per-row check flags, which updateList writes
        // through getCheckedItemPositions.
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // First adapter over the still-empty mLinkedList; initData replaces it once shelves load,
        // passing the same lists and the "all_no_public" preference.
        mAdapter = new EditShelfSelectAdapter(this, binding.list, mLinkedList,
            getComponent(), newBookshelfList, selectedBookshelfList, spHelper.getString("all_no_public"));
        binding.list.setAdapter(mAdapter);
        // Opens the shelf edit screen directly, without the count check used by the toolbar add
        // button.
        binding.shelfNewCreateButton.setOnClickListener(v -> SettingBookShelfEditActivity.startActivityForResult(this));
        // 装飾されたテキストを表示
        Spanned message = Html.fromHtml("\u300c<font color=\"Red\"><a href=\"#\">\u8a2d\u5b9a</a></font>\u300d\u304b\u3089<br>\u68da\u306e\u8ffd\u52a0\u30fb\u7de8\u96c6\u304c\u53ef\u80fd\u3067\u3059\u3002");
        binding.textMessage.setText(message);
        // リンクをタップしたときの動作を定義
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SettingActivity.start(EditShelfSelectActivity.this);
                    return true;
                } else {
                    return super.onTouchEvent(widget, buffer, event);
                }
            }
        });
    }

    /**
     * Appends every deeper descendant of the given shelves to finalShelfCustom, depth-first, and
     * returns the same list. Example: called with [B] and a list holding [A,B], where B has child
     * C and C has child D, it appends C, recurses and appends D, giving [A,B,C,D]. A null or empty
     * child list ends that branch.
     */
    private List<BookShelf> initShelfData(List<BookShelf> sonListtemp, List<BookShelf> finalShelfCustom) {
        for (BookShelf shelf : sonListtemp) {
            List<BookShelf> sonListNewData = bookShelfsRepository.findSonBookshelfList(shelf);
            if (sonListNewData != null && sonListNewData.size() != 0) {
                finalShelfCustom.addAll(sonListNewData);
                initShelfData(sonListNewData, finalShelfCustom);
            }
        }
        return finalShelfCustom;
    }

    /**
     * Rebuilds the tree from scratch; the three lists are cleared first because onResume calls
     * this on every return to the screen, and nodes would otherwise be added twice.
     */
    private void initData() {
        data.clear();
        mLinkedList.clear();
        bookShelfPointLinkedList.clear();
        if (bookShelf == null || 1 == bookShelf.shelfId.intValue()) {
            // 全部
            int bookCount = bookShelfsRepository.selectBookCount();
            // Synthetic root with fixed id 111111 and parent 0, labelled with the total book
            // count, e.g. the "all" label followed by "(12)".
            BookShelfInfo bookShelfRootInfo = new BookShelfInfo(111111, 0,
                    this.getString(R.string.book_shelf_type_all) + "(" + bookCount + ")");

            String all = spHelper.getString("all_no_public");
            // The root's share flag is 1 only when "all_no_public" equals "3", and 0 otherwise.
            if ("3".equals(all)) {
                bookShelfRootInfo.setShareFlag(1);
            } else {
                bookShelfRootInfo.setShareFlag(0);
            }
            data.add(bookShelfRootInfo);//先把第一条数据加进去
            // The shelf list arrives on the main thread, so the child lookups and count queries
            // below run there; only condition loading moves to IO.
            subscriptions.add(bookShelfsRepository.findBookshelfListIgnoreDefault()
                    .asSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bookShelves -> {
                        for (BookShelf shelf : bookShelves) {
                            // Shelves without a server id are left out of the tree.
                            if (!StringUtils.isEmpty(shelf.serverId)) {
                                // ids is rebuilt for each shelf from its own local id plus,
                                // through getChildren1, the local ids of its descendants that have
                                // server ids, so the count covers the whole subtree.
                                ids = new HashSet<>();
                                ids.add(Long.toString(shelf.id));
                                List<BookShelfIdAndServerId> subList = new ArrayList<>();
                                subList = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
                                if (subList.size() != 0) {
                                    getChildren1(subList);
                                }
                                // Builds a parenthesised id list: {5,7} gives "(5,7," and dropping
                                // the last character yields "(5,7)". ids always holds the shelf's
                                // own id, so the dropped character is always a comma. Element
                                // order follows HashSet iteration.
                                String ids2 = "(";
                                for (String string : ids) {
                                    ids2 += string + ",";
                                }
                                ids2 = ids2.substring(0, ids2.length() - 1) + ")";

                                int bookNumber = bookShelfsRepository.finddistinctBooksCount(ids2);
                                BookShelfInfo bookShelfInfo = null;
                                // A shelf without shelfParent gets parent 0; otherwise its parent
                                // string is parsed. The server id, the parent and the local id
                                // must all parse as int, or parseInt throws NumberFormatException.
                                if (StringUtils.isEmpty(shelf.shelfParent)) {
                                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), 0, shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                } else {
                                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), Integer.parseInt(shelf.shelfParent), shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                }
                                data.add(bookShelfInfo);
                            }
                        }
                        // Condition text is built on an IO thread because each node needs blocking
                        // repository queries, which the sync() calls wait on.
                        subscriptions.add(Observable.just(0)
                                .map(new Func1<Integer, Object>() {
                                    @Override
                                    public Object call(Integer integer) {
                                        BookShelf bookShelf = new BookShelf();
                                        List bookshelfCondition;
                                        // For each node, a bare BookShelf carrying only the node's
                                        // get_id2 value as id serves as the key for the condition
                                        // query.
                                        for (BookShelfPoint shelf : data) {
                                            bookShelf = new BookShelf();
                                            bookShelf.id = Long.parseLong(String.valueOf(shelf.get_id2()));
                                            BookFilterLogic2.ConditionHolder2 conditionHolder = new BookFilterLogic2.ConditionHolder2();
                                            bookshelfCondition = (List) bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                                            conditionHolder.prepareConditionHolder(bookshelfCondition, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                            String conditionTextBeforeRate
                                                    = conditionHolder.getConditionStringBeforeRating(null, null, spHelper);
                                            String conditionTextAfterRate
                                                    = conditionHolder.getConditionStringAfterRating();

                                            shelf.setCondition(conditionHolder);
                                            // Joins the two parts with a comma when both are
                                            // present: "A" and "B" give "A,B". If one part is
                                            // empty the other is used alone, and if both are empty
                                            // the text is "".
                                            if (Strings.isNotEmpty(conditionTextBeforeRate) && Strings.isNotEmpty(conditionTextAfterRate)) {
                                                shelf.setConditionText(conditionTextBeforeRate + "," + conditionTextAfterRate);
                                            } else if (Strings.isEmpty(conditionTextBeforeRate) && Strings.isEmpty(conditionTextAfterRate)) {
                                                shelf.setConditionText("");
                                            } else if (Strings.isEmpty(conditionTextBeforeRate) && Strings.isNotEmpty(conditionTextAfterRate)) {
                                                shelf.setConditionText(conditionTextAfterRate);
                                            } else if (Strings.isNotEmpty(conditionTextBeforeRate) && Strings.isEmpty(conditionTextAfterRate)) {
                                                shelf.setConditionText(conditionTextBeforeRate);
                                            }
                                        }
                                        return 0;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Object>() {
                                               // onCompleted and onError do the same work, so the
                                               // list still appears if a condition query fails;
                                               // nodes handled before the failure keep their text.
                                               @Override
                                               public void onCompleted() {
                                                     // The tree is sorted only here, after condition text
                                                     // is attached; a new adapter is built over
                                                     // mLinkedList and updateList restores the ticks.
                                                     mLinkedList.addAll(BookShelfHelper.sortNodes
                                                            (data));
                                               mAdapter = new EditShelfSelectAdapter(
                                                        EditShelfSelectActivity.this, binding.list, mLinkedList,
                                                        getComponent(), newBookshelfList,
                                                        selectedBookshelfList, spHelper.getString("all_no_public"));
                                                binding.list.setAdapter(
                                                        mAdapter
                                                );
                                                updateList();
                                            }

                                               @Override
                                               public void onError(Throwable e) {
                                                     mLinkedList.addAll(BookShelfHelper.sortNodes
                                                           (data));
                                               mAdapter = new EditShelfSelectAdapter(
                                                       EditShelfSelectActivity.this, binding.list, mLinkedList,
                                                       getComponent(), newBookshelfList,
                                                       selectedBookshelfList, spHelper.getString("all_no_public"));
                                               binding.list.setAdapter(
                                                       mAdapter
                                                    );
                                             updateList();
                                         }

                                           @Override
                                           public void onNext(Object obj) {

                                           }
                                       }
                ));
                    }, throwable -> {
                        // A failed shelf load shows a toast, and the tree is not rebuilt.
                        Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show();
                    })
            );
        } else {
            // 走加载关联数据
            subscriptions.add(Observable
                            .create(new Observable.OnSubscribe<List<BookShelf>>() {
                                @Override
                                public void call(Subscriber<? super List<BookShelf>> subscriber) {
                                    List<BookShelf> bookShelves = new ArrayList<>();
                                    BookShelf temp = bookShelfsRepository.findBookshelfById(bookShelf);
                                    if (temp == null) {
                                        subscriber.onCompleted();
                                    }
                                    // Order is the starting shelf first, then its direct children,
                                    // then deeper levels added through initShelfData.
                                    bookShelves.add(temp);
                                    List<BookShelf> sonListtemp = bookShelfsRepository.findSonBookshelfList(bookShelf);
                                    bookShelves.addAll(sonListtemp);
                                    initShelfData(sonListtemp, bookShelves);
                                    subscriber.onNext(bookShelves);
                                    subscriber.onCompleted();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bookShelves -> {
                                for (BookShelf shelf : bookShelves) {
                                    if (!StringUtils.isEmpty(shelf.serverId)) {
                                        ids = new HashSet<>();
                                        ids.add(Long.toString(shelf.id));
                                        List<BookShelfIdAndServerId> subList = new ArrayList<>();
                                        subList = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
                                        if (subList.size() != 0) {
                                            getChildren1(subList);
                                        }
                                        String ids2 = "(";
                                        for (String string : ids) {
                                            ids2 += string + ",";
                                        }
                                        ids2 = ids2.substring(0, ids2.length() - 1) + ")";

                                        int bookNumber = bookShelfsRepository.finddistinctBooksCount(ids2);
                                        BookShelfInfo bookShelfInfo = null;
                                        if (StringUtils.isEmpty(shelf.shelfParent)) {
                                            bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), 0, shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                        } else {
                                            bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), Integer.parseInt(shelf.shelfParent), shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                        }
                                        data.add(bookShelfInfo);
                                    }
                                }
                                // Same condition-text pass as on the full-tree path, again on an
                                // IO thread with both terminal callbacks rebuilding the adapter.
                                subscriptions.add(Observable.just(0)
                                        .map(new Func1<Integer, Object>() {
                                            @Override
                                            public Object call(Integer integer) {
                                                BookShelf bookShelf = new BookShelf();
                                                List bookshelfCondition;
                                                for (BookShelfPoint shelf : data) {
                                                    bookShelf = new BookShelf();
                                                    bookShelf.id = Long.parseLong(String.valueOf(shelf.get_id2()));
                                                    BookFilterLogic2.ConditionHolder2 conditionHolder = new BookFilterLogic2.ConditionHolder2();
                                                    bookshelfCondition = (List) bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                                                    conditionHolder.prepareConditionHolder(bookshelfCondition, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                                    String conditionTextBeforeRate
                                                            = conditionHolder.getConditionStringBeforeRating(null, null, spHelper);
                                                    String conditionTextAfterRate
                                                            = conditionHolder.getConditionStringAfterRating();

                                                    shelf.setCondition(conditionHolder);
                                                    if (Strings.isNotEmpty(conditionTextBeforeRate) && Strings.isNotEmpty(conditionTextAfterRate)) {
                                                        shelf.setConditionText(conditionTextBeforeRate + "," + conditionTextAfterRate);
                                                    } else if (Strings.isEmpty(conditionTextBeforeRate) && Strings.isEmpty(conditionTextAfterRate)) {
                                                        shelf.setConditionText("");
                                                    } else if (Strings.isEmpty(conditionTextBeforeRate) && Strings.isNotEmpty(conditionTextAfterRate)) {
                                                        shelf.setConditionText(conditionTextAfterRate);
                                                    } else if (Strings.isNotEmpty(conditionTextBeforeRate) && Strings.isEmpty(conditionTextAfterRate)) {
                                                        shelf.setConditionText(conditionTextBeforeRate);
                                                    }
                                                }
                                                return 0;
                                            }
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Object>() {
                                                       @Override
                                                       public void onCompleted() {
                                                           mLinkedList.addAll(BookShelfHelper.sortNodes
                                                                   (data));
                                                           mAdapter = new EditShelfSelectAdapter(
                                                                   EditShelfSelectActivity.this, binding.list, mLinkedList,
                                                                   getComponent(), newBookshelfList,
                                                                   selectedBookshelfList, spHelper.getString("all_no_public"));
                                                           binding.list.setAdapter(
                                                                   mAdapter
                                                           );
                                                           updateList();
                                                       }

                                                       @Override
                                                       public void onError(Throwable e) {
                                                           mLinkedList.addAll(BookShelfHelper.sortNodes
                                                                   (data));
                                                           mAdapter = new EditShelfSelectAdapter(
                                                                   EditShelfSelectActivity.this, binding.list, mLinkedList,
                                                                   getComponent(), newBookshelfList,
                                                                   selectedBookshelfList, spHelper.getString("all_no_public"));
                                                           binding.list.setAdapter(
                                                                   mAdapter
                                                           );
                                                           updateList();
                                                       }

                                                       @Override
                                                       public void onNext(Object obj) {

                                                       }
                                                   }
                                        ));
                                // Runs on the current mLinkedList right away; the condition
                                // subscriber calls updateList again once the sorted tree is in
                                // place.
                                updateList();
                            }, throwable -> {
                            })
            );
        }
    }

    /**
     * Pre-order walk that appends each node and then recursively its children to
     * bookShelfPointLinkedList. For a node with no children, adding its empty child list adds
     * nothing.
     */
    public void getChildren(List<BookShelfPoint> children) {
        for (BookShelfPoint shelf : children) {
            bookShelfPointLinkedList.add(shelf);
            if (shelf.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(shelf.get_childrenList());
            } else {
                getChildren(shelf.get_childrenList());
            }
        }
    }

    /**
     * Adds the local ids of descendants to the shared ids field, following server ids down the
     * tree. An entry without a server id is skipped along with its subtree, because children are
     * looked up by server id. It must run after ids has been reset for the current shelf.
     */
    private void getChildren1(List<BookShelfIdAndServerId> subList) {
        for (BookShelfIdAndServerId shelf : subList) {
            if (StringUtils.isEmpty(shelf.serverId)) {
                continue;
            }
            ids.add(shelf.id);
            List<BookShelfIdAndServerId> subList1 = new ArrayList<>();
            subList1 = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
            if (subList1.size() != 0) {
                getChildren1(subList1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the returned shelf only for the shelf edit request with a non-null Intent; other
        // results are ignored.
        if (requestCode == REQUEST_EDIT_TREEBOOK_SHELF && data != null) {
            Serializable ser = data.getSerializableExtra("BookShelf");
            createdBookShlef = (BookShelf) ser;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops loads still pending from the previous visit before starting new ones; clear,
        // unlike unsubscribe, leaves the composite usable for the adds in initData.
        subscriptions.clear();
        // Re-evaluates the add buttons, so they reflect the current shelf count each time the
        // screen comes back.
        initShelfEdit();
        initData();
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity; buttonBackAction then records RESULT_CANCELED.
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every running load; after unsubscribe, the composite also cancels anything added
        // to it later.
        subscriptions.unsubscribe();
    }

    protected void buttonBackAction() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Replaces the lists with the adapter's current selection and new shelves and publishes them
     * through the singleton, where the caller reads them. The returned Intent carries no extras.
     */
    protected void completeAction() {
        mLinkedList.clear();
        selectedBookshelfList.clear();
        newBookshelfList.clear();
        this.selectedBookshelfList = mAdapter.getAllSelectBookshelfList();
        this.newBookshelfList = mAdapter.getNewBookshelfList();
        Intent intent = new Intent();
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(this.selectedBookshelfList);
        ReadeeApplication.getInstance().setKEY_NEW_BOOK_SHELF_LIST(this.newBookshelfList);
        setResult(RESULT_OK, intent);
        finish();
        AndroidUtil.addEndAnimation(this);
    }

    /**
     * Restores ticks by first flattening the tree in pre-order, so index i matches row i. A row is
     * then ticked when its get_id, as text, equals the serverId of any selected shelf. Example: a
     * node with id 42 and a selected shelf with serverId "42" mark that row checked; every
     * unmatched row is put as false.
     */
    public void updateList() {
        for (BookShelfPoint shelf : mLinkedList) {
            bookShelfPointLinkedList.add(shelf);
            if (shelf.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(shelf.get_childrenList());
            } else {
                getChildren(shelf.get_childrenList());
            }
        }

        // The array is the ListView's own check state, so put changes row flags directly;
        // notifyDataSetChanged then redraws the rows.
        SparseBooleanArray isCheckArray = binding.list.getCheckedItemPositions();
        for (int i = 0; i < bookShelfPointLinkedList.size(); i++) {
            BookShelfPoint shelf = bookShelfPointLinkedList.get(i);
            boolean isCheck = false;
            for (BookShelf selected : selectedBookshelfList) {
                if (TextUtils.isEmpty("" + shelf.get_id()) || TextUtils.isEmpty("" + selected.serverId)) {
                    continue;
                }
                if (String.valueOf(shelf.get_id()).equals(selected.serverId)) {
                    isCheck = true;
                }
            }
            isCheckArray.put(i, isCheck);
        }
        mAdapter.notifyDataSetChanged();
    }

    // ///// Listener //////////////////////////////

    public void onAddBookshelfPressed() {
        // Shows a limit toast instead of opening the edit screen once the list holds more than 500
        // rows.
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SettingBookShelfEditActivity.startActivityForResult(this);
    }

    /**
     * True when the adapter has more than 500 rows, so the 501st row blocks new shelves. This
     * counts list rows, while initShelfEdit asks the repository.
     */
    private boolean bookShelfMaxCount() {
        if (mAdapter.getCount() > 500) {
            return true;
        } else
            return false;

    }

    /**
     * With more than 500 shelves in the repository, the add button is replaced by a disabled copy.
     * Otherwise the normal button shows unless filter mode hides it. This runs from onCreate
     * before the extras are read and again from each onResume.
     */
    private void initShelfEdit() {
        int shelfCount = bookShelfsRepository.selectBookShelfCount();
        if (shelfCount > 500) { // 500超
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit2.setEnabled(false);
        } else { // 500以下
            binding.toolbar.shelfEdit.setVisibility(isFilterBookShelf ? View.GONE : View.VISIBLE);
            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
        }

    }
}
