/*
 * Shows the user's book shelves as a tree list with multiple choice and returns the checked
 * shelves to the caller. A caller opens it through start, which parks the preselected shelves in
 * the ReadeeApplication singleton. onCreate takes that list and clears it, and onResume rebuilds
 * the tree on every visit. initData builds one BookShelfInfo node per shelf that has a server id,
 * labelled with a book count over the shelf and its descendants, then attaches filter condition
 * text on an io thread before handing the sorted nodes to a fresh BookShelfSelectAdapter.
 * updateList flattens the tree into row order and checks the rows whose shelves were preselected;
 * completeAction reads the checked rows back, resolves them to BookShelf records, stores them in
 * the application singleton and finishes with RESULT_OK.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.io.Serializable;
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
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityTreeshelfSelectBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the shelf tree state across the asynchronous loads below, so each load starts by clearing
 * the lists it refills.
 */
public class TreeShelfSelectActivity extends BaseActivity {
    /**
     * Nodes handed to the adapter: filled from BookShelfHelper.sortNodes after a load, walked by
     * updateList, and cleared and reused by completeAction to collect the checked nodes.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Flat, unsorted nodes built by initData; cleared at the start of each load and sorted into
     * mLinkedList only after condition text is attached, and also walked on an io thread by the
     * condition step.
     */
    List<BookShelfPoint> data = new ArrayList<>();
    private BookShelfSelectAdapter mAdapter;
    /**
     * Shelves to show as checked on entry, and after completion the shelves the user checked;
     * onCreate guarantees it is not null.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
    private ActivityTreeshelfSelectBinding binding;
    @Inject
    BookFilterRepository bookFilterRepository;
    /**
     * Shelf passed in by the caller; when set and its shelfId is not 1, only it and its
     * descendants are listed.
     */
    private BookShelf bookShelf;
    /**
     * Filter mode, read from the bookSelectShelf extra; it hides the add button, changes how
     * checks are restored and read back, and returns the result under a different application key.
     */
    private boolean isFilterBookShelf = false;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    ConditionString conditionString;
    @Inject
    ServerLogUtils mServerLogUtils;
    private Set<String> serverIds = new HashSet<>();
    /**
     * Local ids of one shelf and all its descendants; replaced for each shelf in initData and then
     * filled by getChildren1, so it holds at least that shelf's own id when the count query string
     * is built.
     */
    private Set<String> ids = new HashSet<>();
    /**
     * Shelf returned by the edit screen for request code 128.
     */
    private BookShelf createdBookShlef;
    /**
     * Pre-order flattening of mLinkedList built by updateList, which uses index i as the list row
     * position when restoring checks.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();

    /**
     * The selection travels through the application singleton rather than the intent, and onCreate
     * clears it after reading, so it must be set before the activity starts; the caller sees
     * request code 101 in its onActivityResult.
     */
    public static void start(Activity activity, ArrayList<BookShelf> selectBookList) {
        Intent intent = new Intent(activity, TreeShelfSelectActivity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectBookList);
        activity.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Same as the Activity version, but the result goes to the fragment's onActivityResult with
     * request code 101 and the start animation is applied to its host activity.
     */
    public static void start(Fragment fragment, ArrayList<BookShelf> selectBookList) {
        Intent intent = new Intent(fragment.getContext(), TreeShelfSelectActivity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectBookList);
        fragment.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treeshelf_select);
        // Injection runs after the binding exists and before initShelfEdit, which needs
        // bookShelfsRepository and the toolbar views.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initShelfEdit();
        Intent intent = getIntent();
        // A missing intent or missing extras leave filter mode off and bookShelf null, which
        // selects the all-shelves branch of initData.
        if (intent != null) {
            isFilterBookShelf = intent.getBooleanExtra("bookSelectShelf", false);
            Serializable serial = intent.getSerializableExtra("bookSelect");
            if (serial != null) {
                bookShelf = (BookShelf) serial;
            }
        }
        if (isFilterBookShelf) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
        }
        // The shared list is taken and then cleared so a later start cannot see stale selections;
        // a null result becomes an empty list.
        selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
        ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
        if (selectedBookshelfList == null) {
            selectedBookshelfList = new ArrayList<>();
        }
        //Toolbar
        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                completeAction();
            }
        });
        binding.toolbar.shelfEdit.setOnClickListener(v -> this.onAddBookshelfPressed());
        // Complete ボタンの表示を設定
        binding.toolbar.buttonEdit.setText(R.string.complete);
        //状態をセット
        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        //アダプターをセット
        mAdapter = new BookShelfSelectAdapter(this, binding.list, mLinkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"));
        // An adapter over the still empty mLinkedList is installed now; initData replaces it once
        // nodes are loaded.
        binding.list.setAdapter(mAdapter);
        // Checked state is kept by the ListView's multiple choice mode; the click only asks the
        // adapter to redraw its rows.
        binding.list.setOnItemClickListener((parent, view1, position, id) -> mAdapter.notifyDataSetChanged());
        binding.shelfNewCreateButton.setOnClickListener(v -> SettingBookShelfEditActivity.startActivityForResult(this));
        Spanned spanned = Html
                .fromHtml("「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>棚の追加・編集が可能です。");
        binding.textMessage.setText(spanned);
        // Any touch that ends on the message, not just on the link text, opens SettingActivity,
        // because ACTION_UP is consumed before LinkMovementMethod looks for a span.
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SettingActivity.start(TreeShelfSelectActivity.this);
                    return true;
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
    }

    /**
     * Appends descendants level by level per branch: each shelf's children are added as one block,
     * then that block is walked recursively before the next shelf's children. If the root has
     * children A and B, and A has child C, initData ends up with root, A, B, C, then B's children.
     * A null or empty child list ends that branch; the same list that was passed in is returned.
     */
    private List<BookShelf> initShelfData(List<BookShelf> bookshelfList, List<BookShelf> newBookShelfList) {
        for (BookShelf shelf : bookshelfList) {
            List<BookShelf> newList = bookShelfsRepository.findSonBookshelfList(shelf);
            if (newList == null || newList.size() == 0) {
                continue;
            }
            newBookShelfList.addAll(newList);
            initShelfData(newList, newBookShelfList);
        }
        return newBookShelfList;
    }

    /**
     * Loads the shelf tree in two stages and is rerun on every onResume. The first stage turns
     * shelves into BookShelfInfo nodes with book counts; the second reads each node's filter
     * conditions on an io thread. Only then are the nodes sorted, a new adapter set and check
     * marks restored. The outer load is added to subscriptions so onResume can cancel it.
     */
    private void initData() {
        data.clear();
        mLinkedList.clear();
        // A caller-supplied shelf other than shelfId 1 limits the list to that subtree; otherwise
        // every shelf is listed under an extra "all" node.
        if (bookShelf != null && 1 != bookShelf.shelfId.intValue()) {
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<BookShelf>>() {
                @Override
                public void call(Subscriber<? super List<BookShelf>> subscriber) {
                    // Runs on an io thread: the chosen shelf first, then its direct children, then
                    // deeper descendants appended by initShelfData.
                    List<BookShelf> newBookShelfList = new ArrayList<>();
                    BookShelf shelf = bookShelfsRepository.findBookshelfById(bookShelf);
                    if (shelf == null) {
                        subscriber.onCompleted();
                    }
                    newBookShelfList.add(shelf);
                    List<BookShelf> bookshelfList = bookShelfsRepository.findSonBookshelfList(bookShelf);
                    newBookShelfList.addAll(bookshelfList);
                    initShelfData(bookshelfList, newBookShelfList);
                    subscriber.onNext(newBookShelfList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<BookShelf>>() {
                        @Override
                        public void call(List<BookShelf> bookShelfList) {
                            // Runs on the main thread, including the child and count queries for
                            // each shelf. Shelves without a server id get no node, since the node
                            // id is parsed from it.
                            for (BookShelf book : bookShelfList) {
                                if (StringUtils.isEmpty(book.serverId)) {
                                    continue;
                                }
                                // A fresh set per shelf keeps one shelf's descendant ids out of
                                // the next shelf's count.
                                ids = new HashSet<>();
                                ids.add(Long.toString(book.id));
                                List<BookShelfIdAndServerId> children = new ArrayList<>();
                                children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(book.serverId);
                                if (children.size() != 0) {
                                    getChildren1(children);
                                }
                                // Builds a parenthesised id list: ids {5, 7} gives "(5,7," and
                                // dropping the last character gives "(5,7)". The set always holds
                                // book.id, so there is always a trailing comma to drop.
                                String allids = "(";
                                for (String id : ids) {
                                    allids = allids + id + ",";
                                }
                                allids = allids.substring(0, allids.length() - 1) + ")";
                                int booksCount = bookShelfsRepository.finddistinctBooksCount(allids);
                                BookShelfInfo node = null;
                                // A shelf with an empty shelfParent becomes a root with parent 0;
                                // otherwise its parent is the parsed shelfParent, so parents are
                                // linked by server id while the fourth argument carries the local
                                // id. serverId and shelfParent must be numeric strings, or
                                // parseInt throws NumberFormatException.
                                if (StringUtils.isEmpty(book.shelfParent)) {
                                    node = new BookShelfInfo(Integer.parseInt(book.serverId), 0,
                                            book.name + "(" + booksCount + ")", Integer.parseInt(String.valueOf(book.id)), book.shareFlag);
                                } else {
                                    node = new BookShelfInfo(Integer.parseInt(book.serverId), Integer.parseInt(book.shelfParent),
                                            book.name + "(" + booksCount + ")", Integer.parseInt(String.valueOf(book.id)), book.shareFlag);
                                }
                                data.add(node);
                            }
                            // Second stage: for each node, loads its stored conditions by local id
                            // and builds the condition text on an io thread; the nodes are changed
                            // in place, so the returned value is ignored.
                            Observable.just(0)
                                    .map(new Func1<Integer, Object>() {
                                        @Override
                                        public Object call(Integer integer) {
                                            BookShelf book = new BookShelf();
                                            for (BookShelfPoint node : data) {
                                                book = new BookShelf();
                                                // Only id is filled in on this BookShelf before the
                                                // condition lookup.
                                                book.id = Long.parseLong(String.valueOf(node.get_id2()));
                                                List conditionList = (List) bookshelfConditionRepository.getBookshelfConditionList(book).sync();
                                                BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                                                holder.prepareConditionHolder(conditionList, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                                String beforeText = holder.getConditionStringBeforeRating(null, null, spHelper);
                                                String afterText = holder.getConditionStringAfterRating();
                                                node.setCondition(holder);
                                                // Joins the two parts with a comma when both exist,
                                                // otherwise uses whichever one is non-empty, or an
                                                // empty string when neither is.
                                                if (Strings.isNotEmpty(beforeText) && Strings.isNotEmpty(afterText)) {
                                                    node.setConditionText(beforeText + "," + afterText);
                                                } else if (Strings.isEmpty(beforeText) && Strings.isEmpty(afterText)) {
                                                    node.setConditionText("");
                                                } else if (Strings.isEmpty(beforeText) && Strings.isNotEmpty(afterText)) {
                                                    node.setConditionText(afterText);
                                                } else if (Strings.isNotEmpty(beforeText) && Strings.isEmpty(afterText)) {
                                                    node.setConditionText(beforeText);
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
                                            // Completion and error run the same steps, so the list
                                            // is still shown if reading conditions fails, with
                                            // text only on the nodes reached before the failure.
                                            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                            // A new adapter is built over the filled mLinkedList;
                                            // updateList must run after it because it writes the
                                            // check state for the new rows.
                                            mAdapter = new BookShelfSelectAdapter(TreeShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"));
                                            binding.list.setAdapter(mAdapter);
                                            updateList();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                            mAdapter = new BookShelfSelectAdapter(TreeShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"));
                                            binding.list.setAdapter(mAdapter);
                                            updateList();
                                        }

                                        @Override
                                        public void onNext(Object object) {
                                        }
                                    });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    }, new Action0() {
                        @Override
                        public void call() {

                        }
                    }));

        } else {
            //本棚未選択時「すべて」は初期データを設定
            int allBooksCount = bookShelfsRepository.selectBookCount();
            // The "all" node uses the fixed id 111111 with parent 0 and only a label, counted over
            // every book by selectBookCount.
            BookShelfInfo node = new BookShelfInfo(111111, 0, getString(R.string.book_shelf_type_all) + "(" + Integer.toString(allBooksCount) + ")");
            String allNoPublic = spHelper.getString("all_no_public");
            // The all_no_public preference value "3" gives the "all" node share flag 1; any other
            // value, including null, gives 0.
            if ("3".equals(allNoPublic)) {
                node.setShareFlag(1);
            } else {
                node.setShareFlag(0);
            }
            data.add(node);
            // Loads shelves from findBookshelfListIgnoreDefault and delivers them on the main
            // thread, where nodes are built the same way as in the subtree branch; a load failure
            // shows a toast and leaves only the "all" node in data, with no adapter update.
            subscriptions.add(bookShelfsRepository.findBookshelfListIgnoreDefault()
                    .asSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        for (BookShelf book : list) {
                            if (StringUtils.isEmpty(book.serverId)) {
                                continue;
                            }
                            ids = new HashSet<>();
                            ids.add(Long.toString(book.id));
                            List<BookShelfIdAndServerId> children = new ArrayList<>();
                            children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(book.serverId);
                            if (children.size() != 0) {
                                getChildren1(children);
                            }
                            String allids = "(";
                            for (String id1 : ids) {
                                allids = allids + id1 + ",";
                            }
                            allids = allids.substring(0, allids.length() - 1) + ")";
                            int booksCount = bookShelfsRepository.finddistinctBooksCount(allids);
                            BookShelfInfo node1 = StringUtils.isEmpty(book.shelfParent) ?
                                    new BookShelfInfo(Integer.parseInt(book.serverId), 0,
                                            book.name + "(" + booksCount + ")", Integer.parseInt(String.valueOf(book.id)), book.shareFlag) :
                                    new BookShelfInfo(Integer.parseInt(book.serverId), Integer.parseInt(book.shelfParent),
                                            book.name + "(" + booksCount + ")", Integer.parseInt(String.valueOf(book.id)), book.shareFlag);
                            data.add(node1);
                        }
                        // Same condition step as the subtree branch, run over every node in data,
                        // including the "all" node added above.
                        Observable.just(0)
                                .map(integer -> {
                                    BookShelf book = new BookShelf();
                                    for (BookShelfPoint node12 : data) {
                                        book = new BookShelf();
                                        book.id = Long.parseLong(String.valueOf(node12.get_id2()));
                                        List conditionList = (List) bookshelfConditionRepository.getBookshelfConditionList(book).sync();
                                        BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                                        holder.prepareConditionHolder(conditionList, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                        String beforeText = holder.getConditionStringBeforeRating(null, null, spHelper);
                                        String afterText = holder.getConditionStringAfterRating();
                                        node12.setCondition(holder);
                                        if (Strings.isNotEmpty(beforeText) && Strings.isNotEmpty(afterText)) {
                                            node12.setConditionText(beforeText + "," + afterText);
                                        } else if (Strings.isEmpty(beforeText) && Strings.isEmpty(afterText)) {
                                            node12.setConditionText("");
                                        } else if (Strings.isEmpty(beforeText) && Strings.isNotEmpty(afterText)) {
                                            node12.setConditionText(afterText);
                                        } else if (Strings.isNotEmpty(beforeText) && Strings.isEmpty(afterText)) {
                                            node12.setConditionText(beforeText);
                                        }
                                    }
                                    return 0;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Object>() {
                                    @Override
                                    public void onCompleted() {
                                        mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                        mAdapter = new BookShelfSelectAdapter(TreeShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"));
                                        binding.list.setAdapter(mAdapter);
                                        updateList();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                        mAdapter = new BookShelfSelectAdapter(TreeShelfSelectActivity.this, binding.list, mLinkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"));
                                        binding.list.setAdapter(mAdapter);
                                        updateList();
                                    }

                                    @Override
                                    public void onNext(Object object) {
                                    }
                                });
                    }, throwable ->
                            Toast.makeText(this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show()
                    ));
        }
    }

    // 子孫ノードを bookShelfPointLinkedList に順に追加する
    public void getChildren(List<BookShelfPoint> children) {
        // Each child is added before its descendants, so the result is in pre-order; a child whose
        // own list is empty adds only itself.
        for (BookShelfPoint child : children) {
            bookShelfPointLinkedList.add(child);
            if (child.get_childrenList().size() == 0) {
                bookShelfPointLinkedList.addAll(child.get_childrenList());
            } else {
                getChildren(child.get_childrenList());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 128 with a returned intent carries the new shelf under the BookShelf extra.
        if (requestCode == 128 && data != null) {
            createdBookShlef = (BookShelf) data.getSerializableExtra("BookShelf");
        }
    }

    // 子孫の本棚IDを ids に追加する
    private void getChildren1(List<BookShelfIdAndServerId> children) {
        // A child with no server id is skipped together with its whole subtree, since the next
        // level is looked up by that server id; the lookup result must not be null, as its size is
        // read.
        for (BookShelfIdAndServerId child : children) {
            if (StringUtils.isEmpty(child.serverId)) {
                continue;
            }
            ids.add(child.id);
            List<BookShelfIdAndServerId> childrenChild = new ArrayList<>();
            childrenChild = bookShelfsRepository.getBookShelfChildrenIdAndServerId(child.serverId);
            if (childrenChild.size() != 0) {
                //さらに下のLevelへ
                getChildren1(childrenChild);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels loads still running from an earlier visit before starting a new one; onResume
        // follows onCreate, so the first load also starts here.
        subscriptions.clear();
        // Refreshes the add-shelf button for the current shelf count, which may have changed on
        // the edit screen.
        initShelfEdit();
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike clear, unsubscribe makes any later addition unsubscribe at once, so no load can
        // start after this point.
        subscriptions.unsubscribe();
    }

    /**
     * 戻るボタンクリック時の処理
     * <p>
     * 結果をセットせずに終了する。
     * 結果コードには{@link Activity#RESULT_CANCELED}を、
     * インテントオブジェクトは{@code null}を設定する。
     */
    protected void buttonBackAction() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 完了ボタンクリック時の処理
     * <p>
     * チェックされた本棚を取得して終了する。
     * 結果コードは{@link Activity#RESULT_OK}
     */
    protected void completeAction() {
        // mLinkedList is reused to gather the checked nodes, so the tree it held is dropped; the
        // activity finishes right after.
        mLinkedList.clear();
        selectedBookshelfList.clear();
        if (!isFilterBookShelf) {
            // In normal mode the checked array is walked by entry, and keyAt gives the row
            // position of each entry whose value is true.
            SparseBooleanArray sparseBooleanArray = binding.list.getCheckedItemPositions();
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.valueAt(i)) {
                    BookShelfPoint bookShelf = (BookShelfPoint) mAdapter.getItem(sparseBooleanArray.keyAt(i));
                    mLinkedList.add(bookShelf);
                }
            }
            for (BookShelfPoint node : mLinkedList) {
                // Checked nodes are resolved by server id through a blocking sync call on the main
                // thread; a node with no matching shelf is left out of the result.
                BookShelf book = bookShelfsRepository.findByServerId(String.valueOf(node.get_id())).sync();
                if (book != null) {
                    selectedBookshelfList.add(book);
                }
            }
            Intent intent = new Intent();
            // The result goes back under KEY_SELECT_BOOK_SHELF_LIST, the same key start uses, and
            // the intent carries no extras.
            ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedBookshelfList);
            setResult(RESULT_OK, intent);
            finish();
            AndroidUtil.addEndAnimation(this);
        } else {
            // In filter mode, rows 0 to the array's size minus one are tested with get, and
            // getItem is called with that same row index.
            SparseBooleanArray sparseBooleanArray = binding.list.getCheckedItemPositions();
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(i)) {
                    BookShelfPoint bookShelf = (BookShelfPoint) mAdapter.getItem(i);
                    mLinkedList.add(bookShelf);
                }
            }
            for (BookShelfPoint node : mLinkedList) {
                BookShelf book = bookShelfsRepository.findByServerId(String.valueOf(node.get_id())).sync();
                if (book != null) {
                    selectedBookshelfList.add(book);
                }
            }
            Intent intent = new Intent();
            // Filter mode returns its result under KEY_SELECT_BOOK_SHELF instead and finishes
            // without the end animation.
            ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF(selectedBookshelfList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Restores check marks after a load. It flattens mLinkedList in pre-order into
     * bookShelfPointLinkedList, treats index i as list row i, and marks a row when its shelf's
     * server id equals one in selectedBookshelfList.
     */
    public void updateList() {
        bookShelfPointLinkedList.clear();
        if (isFilterBookShelf) {
            for (BookShelfPoint child : mLinkedList) {
                bookShelfPointLinkedList.add(child);
                if (child.get_childrenList().size() == 0) {
                    bookShelfPointLinkedList.addAll(child.get_childrenList());
                } else {
                    getChildren(child.get_childrenList());
                }
            }
            boolean flag;
            for (int i = 0; i < bookShelfPointLinkedList.size(); i++) {
                flag = false;
                for (int j = 0; j < selectedBookshelfList.size(); j++) {
                    // Filter mode looks the row's shelf up by server id once per selected shelf,
                    // compares the serverId strings and sets the row through setItemChecked.
                    BookShelf rowShelf = bookShelfsRepository.findByServerId(String.valueOf(bookShelfPointLinkedList.get(i).get_id())).sync();
                    if (rowShelf != null && !TextUtils.isEmpty("" + selectedBookshelfList.get(j).serverId) &&
                            !TextUtils.isEmpty("" + rowShelf.serverId)) {
                        if (selectedBookshelfList.get(j).serverId.equals("" + rowShelf.serverId)) {
                            flag = true;
                            break;
                        }
                    }
                }
                binding.list.setItemChecked(i, flag);
            }
        } else {
            for (BookShelfPoint child : mLinkedList) {
                bookShelfPointLinkedList.add(child);
                if (child.get_childrenList().size() == 0) {
                    bookShelfPointLinkedList.addAll(child.get_childrenList());
                } else {
                    getChildren(child.get_childrenList());
                }
            }
            boolean flag;
            // Normal mode writes straight into the array returned by getCheckedItemPositions,
            // comparing the node id as a string with each selected shelf's serverId and scanning
            // on after a match.
            SparseBooleanArray sparseBooleanArray = binding.list.getCheckedItemPositions();
            for (int i = 0; i < bookShelfPointLinkedList.size(); i++) {
                flag = false;
                BookShelfPoint bookShelf2 = bookShelfPointLinkedList.get(i);
                for (BookShelf bookShelf : selectedBookshelfList) {
                    if (!TextUtils.isEmpty("" + bookShelf2.get_id()) &&
                            !TextUtils.isEmpty("" + bookShelf.serverId)) {
                        if (String.valueOf(bookShelf2.get_id()).equals(bookShelf.serverId)) {
                            flag = true;
                        }
                    }
                }
                sparseBooleanArray.put(i, flag);
            }
        }
        // Redraws the rows so they show the restored check state.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Blocks opening the edit screen once the list holds more than 500 rows.
     */
    public void onAddBookshelfPressed() {
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SettingBookShelfEditActivity.startActivityForResult(this);
    }

    private boolean bookShelfMaxCount() {
        // Counts adapter rows, not stored shelves: 500 rows still allows adding, 501 does not.
        return mAdapter.getCount() > 500;
    }

    private void initShelfEdit() {
        // More than 500 stored shelves swaps the add button for a disabled copy, shelfEdit2; 500
        // or fewer shows the normal button and hides the copy.
        int shelfCount = bookShelfsRepository.selectBookShelfCount();
        if (shelfCount > 500) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit2.setEnabled(false);
        } else {
            binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
        }
    }
}
