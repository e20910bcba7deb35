/*
 * Shows the user's shelves as a draggable tree list where shelves can be opened, reordered,
 * edited, created and deleted. Each onResume rebuilds the rows through initData, which loads the
 * non-default shelves and counts the books in each shelf together with all its descendants. An
 * IO-thread step then attaches filter-condition text to every row, and a new BookShelfAdapter2 is
 * built on the main thread. Dropping a dragged row rebuilds the list from the adapter's current
 * order, and tapping Finish sends a level-by-level order list to the server through sortBookshelf.
 * Deleting a shelf fetches its child shelves from the server, deletes the shelf remotely, and then
 * removes books, shelf rows and conditions locally for the whole subtree. The fields data,
 * mLinkedList, bookShelfPointLinkedList and ids are shared state that each rebuild clears and
 * refills.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.BookShelvesDelete;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSort;
import jp.co.valvilio.readee.data.entity.response.BookShelvesChildren;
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
import jp.co.valvilio.readee.databinding.ActivityBookshelfEditTreeBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.ViewUtil;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.widget.DragListView;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2;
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

/**
 * Rows are rebuilt from scratch on every load or drop. The adapter is replaced each time, so
 * anything holding the old mAdapter sees stale rows.
 */
public class BookShelfActivity extends BaseActivity {
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    ServerLogUtils mServerLogUtils;
    @Inject
    ConditionString conditionString;
    /**
     * Every shelf read, count, delete and sort request in this activity goes through this
     * instance.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookFilterRepository bookFilterRepository;
    /**
     * Only the list-loading pipelines are added here, and clearing it cancels a load still in
     * flight. The delete, child-lookup and sort requests are subscribed separately, so clearing
     * this set does not stop them.
     */
    @Inject
    CompositeSubscription subscriptions;
    private ActivityBookshelfEditTreeBinding binding;
    private BookShelfAdapter2 mAdapter;
    /**
     * Tree-ordered rows from BookShelfHelper.sortNodes that back the current adapter. It is
     * cleared before each rebuild so rows from two loads never mix.
     */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();
    /**
     * Flat list of BookShelfInfo rows collected before sorting into tree order. In initData its
     * first entry is the synthetic all-books row with id 111111.
     */
    private List<BookShelfPoint> data = new ArrayList<>();
    /**
     * Snapshot of the adapter's row order, refreshed on drop, on edit and in sortBookshelf.
     * sortBookshelf inserts folded children into it, and addShelfToListByLevel then reads it by
     * index.
     */
    private LinkedList<BookShelfPoint> bookShelfPointLinkedList = new LinkedList<>();
    /**
     * True while sort mode is on. Every new adapter receives it, so a rebuild during sorting keeps
     * the drag handles and checkboxes showing.
     */
    private boolean rightButtonIs = false;
    /**
     * Set after a successful local delete so that onDestroy posts a single BookSyncEvent.
     */
    private boolean isDeleteBookShelf = false;
    private Set<String> serverIds = new HashSet<>();
    /**
     * Local ids, as strings, of one shelf and all its descendants. initData resets it for each
     * shelf and getChildren fills it recursively, and because it is a set, an id reached twice
     * counts once.
     */
    private Set<String> ids = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookshelf_edit_tree);
        // Injection has to come before initShelfEdit below, which queries the injected shelf
        // repository.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.shelf_set);
        // mAdapter is still null here, so the toolbar choice rests only on the stored shelf count.
        initShelfEdit();
        binding.toolbar.shelfEdit.setOnClickListener(v -> BookShelfAdd());
        // Enters sort mode by hiding both add buttons and the sort button and showing Finish,
        // which is the only way out of this mode.
        binding.toolbar.shelfSort.setOnClickListener(v -> {
            rightButtonIs = true;
            // Before the first load finishes there is no adapter, so only the flag is set, and the
            // adapter built later picks it up through rightButtonIs.
            if (null != mAdapter) {
                mAdapter.toggleCbVisible();
            }
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
            binding.toolbar.shelfSort.setVisibility(View.GONE);
            binding.toolbar.tvFinish.setVisibility(View.VISIBLE);
        });

        // Leaves sort mode, sends the new order to the server and puts the toolbar back the way it
        // was.
        binding.toolbar.tvFinish.setOnClickListener(v -> {
            rightButtonIs = false;
            int count = 0;
            if (null != mAdapter) {
                mAdapter.toggleCbVisible();
                // The count is read after toggling and is used only to choose which add button to
                // show.
                count = mAdapter.getBookShelfCount();
            }
            // sortBookshelf returns at once when no adapter exists, so nothing is sent before the
            // list has loaded.
            sortBookshelf();
            // Above 500 shelves the alternate add button replaces the normal one. For example, 501
            // shelves shows shelfEdit2, while 500 shows shelfEdit. This path leaves shelfEdit2's
            // enabled state as it was.
            if (count > 500) {
                binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
                binding.toolbar.shelfEdit.setVisibility(View.GONE);
            } else {
                binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
                binding.toolbar.shelfEdit2.setVisibility(View.GONE);
            }
            binding.toolbar.shelfSort.setVisibility(View.VISIBLE);
            binding.toolbar.tvFinish.setVisibility(View.GONE);
        });
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());

        // ヘルプ表示
        binding.faqTextView.setOnClickListener(v ->
            WebViewActivity.start(BookShelfActivity.this,
                    "dev".equals("togoogle") ? "https://cdn.example/faq/index.html#title-3"
                            : "https://help.example/faq/index.html#title-3",
                    R.string.faq,
                    1)
        );

        // Opens the tapped shelf. Top-level shelves go to MainActivity and deeper ones go to
        // SecondActivity, and this screen is closed in both cases.
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            BookShelfPoint bookShelf = (BookShelfPoint) mAdapter.getItem(position);
            // The shelf name is the label cut before its first "(", which relies on the "(count)"
            // suffix that initData appends. For example, "Novels(12)" becomes "Novels".
            Toast.makeText(this, bookShelf.get_label().substring(0, bookShelf.get_label().indexOf("(")) + "の棚に遷移しています", Toast.LENGTH_SHORT).show();
            // get_id2 carries the value built from the local shelf.id. get_id and get_parentId
            // carry server ids, as the extra names below show.
            if (bookShelf.get_level() == 1) {
                Intent startIntent = new Intent(BookShelfActivity.this, MainActivity.class);
                startIntent.putExtra("bookShelfId", String.valueOf(bookShelf.get_id2()));
                // CLEAR_TOP brings an existing MainActivity in this task to the front instead of
                // stacking a new copy above it.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startIntent);
                finish();
                AndroidUtil.addPopOutAnimation(this);
            } else {
                // The parent's name is looked up by the parent server id so that SecondActivity
                // can show it as its title shelf.
                String parentName = bookShelfsRepository.getParentName(String.valueOf(bookShelf.get_parentId()));
                Intent startIntent = new Intent(BookShelfActivity.this, SecondActivity.class);
                startIntent.putExtra("bookShelfId", String.valueOf(bookShelf.get_id2()));
                startIntent.putExtra("currentServerId", String.valueOf(bookShelf.get_parentId())); //親shelfServerID
                startIntent.putExtra("clickServerId", String.valueOf(bookShelf.get_id())); //押したshelfServerID
                startIntent.putExtra("shelfName", parentName);
                startIntent.putExtra("clickLevel", bookShelf.get_level());
                startActivity(startIntent);
                finish();
                AndroidUtil.addPopOutAnimation(this);
            }
        });
    }

    /**
     * This runs on every return to the screen, including after the shelf editor closes, so edits
     * made there show up in the rebuilt list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cancels any load still running from an earlier visit before initData starts a new one.
        subscriptions.clear();
        initShelfEdit();
        initData();

        // The create button inside the empty-state panel, which initData shows when only the all
        // row exists.
        binding.shelfNewCreateButton.setOnClickListener(v -> {
            BookShelfAdd();
        });
        // A new drag listener is installed on each resume and replaces the previous one.
        binding.list.setDragItemListener(new DragListView.SimpleAnimationDragItemListener() {
            // The hit rectangle is reused across touches. mIsSelected keeps the row's selection
            // state so it can be restored after the drag bitmap is drawn.
            private Rect mFrame = new Rect();
            private boolean mIsSelected;

            // A drag starts only when the touch lands on a visible imageMove handle. The touch
            // point is first made relative to the row, so a row at y=300 touched at y=320 is
            // tested at offset 20 against the handle's rect.
            public boolean canDrag(View v, int x, int y) {
                View dragHandle = v.findViewById(R.id.imageMove);
                if (null != dragHandle && View.VISIBLE == dragHandle.getVisibility()) {
                    final float offsetX = x - ViewUtil.getX(v);
                    final float offsetY = y - ViewUtil.getY(v);
                    dragHandle.getHitRect(mFrame);
                    if (mFrame.contains((int) offsetX, (int) offsetY))
                        return true;
                }
                return false;
            }

            // Marks the row and its handle as selected just while the drag bitmap is captured, so
            // the floating copy shows the pressed look.
            public void beforeDrawingCache(View v) {
                mIsSelected = v.isSelected();
                final View dragHandle = v.findViewById(R.id.imageMove);
                v.setSelected(true);
                if (null != dragHandle)
                    dragHandle.setSelected(true);
            }

            // Restores the row's earlier selection and clears the handle's selection once the
            // bitmap exists. The captured bitmap is returned unchanged.
            public Bitmap afterDrawingCache(View v, Bitmap cache) {
                v.setSelected(mIsSelected);
                final View dragHandle = v.findViewById(R.id.imageMove);
                if (null != dragHandle)
                    dragHandle.setSelected(false);
                return cache;
            }

            // The adapter decides whether two positions may swap and performs the swap itself.
            public boolean canExchange(int from, int to) {
                return mAdapter.exchange(from, to);
            }

            // After a drop, the list is rebuilt from the adapter's new order, following the same
            // path as initData but without querying shelves again.
            @Override
            public void onRelease(int itemIndex, View view, int position, int x, int y) {
                super.onRelease(itemIndex, view, position, x, y);

                // Cancels any condition load still running, so its completion cannot build an
                // adapter from rows this rebuild is about to replace.
                subscriptions.clear();
                data.clear();
                mLinkedList.clear();
                //修改后的数组
                bookShelfPointLinkedList = mAdapter.getBookShelfPointLinkedList();
                for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
                    BookShelfInfo bookShelfInfo;
                    // A row with an empty parent id becomes a root with parent 0, and any other
                    // row keeps its parent id parsed as an int.
                    if (StringUtils.isEmpty(String.valueOf(bookShelfPoint.get_parentId()))) {
                        bookShelfInfo = new BookShelfInfo(Integer.parseInt(String.valueOf(bookShelfPoint.get_id())), 0, bookShelfPoint.get_label(), Integer.parseInt(String.valueOf(bookShelfPoint.get_id2())), bookShelfPoint.getShareFlag(), bookShelfPoint.isFolded());
                    } else {
                        bookShelfInfo = new BookShelfInfo(Integer.parseInt(String.valueOf(bookShelfPoint.get_id())), Integer.parseInt(String.valueOf(bookShelfPoint.get_parentId())), bookShelfPoint.get_label(), Integer.parseInt(String.valueOf(bookShelfPoint.get_id2())), bookShelfPoint.getShareFlag(), bookShelfPoint.isFolded());
                    }
                    data.add(bookShelfInfo);
                    // The children of a folded branch are added from the node's own child list
                    // right after it, so the rebuilt flat list still holds the whole subtree.
                    if (bookShelfPoint.isFolded() && !bookShelfPoint.isLeaf()) {
                        addChildren(bookShelfPoint);
                    }
                }
                // When there is one row or none, only the all row can be present, so the
                // create-shelf prompt is shown.
                if (data.size() <= 1) {//只有全部 显示新建
                    binding.emptySettingParent.setVisibility(View.VISIBLE);
                } else {
                    binding.emptySettingParent.setVisibility(View.GONE);
                }
                // With no rows at all, the list is swapped for the empty view and no adapter is
                // built.
                if (data.size() == 0) {
                    binding.llNoList.setVisibility(View.VISIBLE);
                    binding.list.setVisibility(View.GONE);
                } else {
                    binding.llNoList.setVisibility(View.GONE);
                    binding.list.setVisibility(View.VISIBLE);
                    // The worker iterates a copy of the list, so main-thread changes to data
                    // cannot disturb the loop. The row objects themselves are shared, and the
                    // conditions set on them are visible when data is sorted.
                    final List<BookShelfPoint> snapshot = new ArrayList<>(data);
                    // Observable.just(0) only serves as a trigger for running the condition
                    // lookups on the IO scheduler. The mapped value is ignored.
                    subscriptions.add(Observable.just(0)
                            .map(new Func1<Integer, Object>() {
                                @Override
                                public Object call(Integer integer) {
                                    BookShelf bookShelf = new BookShelf();
                                    for (BookShelfPoint bookShelfPoint : snapshot) {
                                        bookShelf = new BookShelf();
                                        // Each row's filter conditions are queried through a
                                        // BookShelf carrying only the id taken from get_id2.
                                        // ConditionHolder2 is prepared synchronously from the
                                        // repositories before its text is read.
                                        bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));
                                        BookFilterLogic2.ConditionHolder2 conditionHolder = new BookFilterLogic2.ConditionHolder2();
                                        List conditions = (List) bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                                        conditionHolder.prepareConditionHolder(conditions, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                        String conditonStringBeforeRating = conditionHolder.getConditionStringBeforeRating(null, null, spHelper);
                                        String conditonStringAfterRating = conditionHolder.getConditionStringAfterRating();
                                        bookShelfPoint.setCondition(conditionHolder);

                                        // The two parts are joined with a comma when both are
                                        // present. When only one is present it is used alone, and
                                        // when neither is present the text is empty. For example,
                                        // "A" and "B" give "A,B", while "" and "B" give "B".
                                        if (Strings.isNotEmpty(conditonStringBeforeRating) && Strings.isNotEmpty(conditonStringAfterRating)) {
                                            bookShelfPoint.setConditionText(conditonStringBeforeRating + "," + conditonStringAfterRating);
                                        } else if (Strings.isEmpty(conditonStringBeforeRating) && Strings.isEmpty(conditonStringAfterRating)) {
                                            bookShelfPoint.setConditionText("");
                                        } else if (Strings.isEmpty(conditonStringBeforeRating) && Strings.isNotEmpty(conditonStringAfterRating)) {
                                            bookShelfPoint.setConditionText(conditonStringAfterRating);
                                        } else if (Strings.isNotEmpty(conditonStringBeforeRating) && Strings.isEmpty(conditonStringAfterRating)) {
                                            bookShelfPoint.setConditionText(conditonStringBeforeRating);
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
                                    // sortNodes puts the flat rows into tree order. The adapter
                                    // receives the stored shelf count less one, along with the
                                    // saved all_no_public value.
                                    mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                    int count = bookShelfsRepository.selectBookShelfCount() - 1;
                                    // The anonymous adapter routes its delete and edit callbacks
                                    // back into this activity.
                                    mAdapter = new BookShelfAdapter2(BookShelfActivity.this, binding.list, mLinkedList, rightButtonIs, getComponent(), spHelper.getString("all_no_public"), count) {
                                        @Override
                                        public void bookShelfDelete(String serverId, String name, int position) {
                                            showDeleteDialog(serverId, name, position);
                                        }

                                        @Override
                                        public void bookShelfEdit(String serverId) {
                                            // If no row matches serverId, the editor receives an
                                            // empty parent name and the all row's id 111111. A
                                            // matched root shelf gets "指定なし" and also keeps
                                            // 111111.
                                            String parent = "";
                                            String parentId = "111111";
                                            bookShelfPointLinkedList = mAdapter.getBookShelfPointLinkedList();
                                            for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
                                                if (String.valueOf(bookShelfPoint.get_id()).equals(serverId)) {
                                                    //親の棚を表示するための処理
                                                    if (bookShelfPoint.get_parent() != null) {
                                                        parent = String.valueOf(bookShelfPoint.get_parent().get_label());
                                                        // Cuts the parent's "(count)" suffix, so "Comics(8)"
                                                        // becomes "Comics".
                                                        parent = parent.substring(0, parent.indexOf("("));
                                                        parentId = String.valueOf(bookShelfPoint.get_parentId());
                                                    } else {
                                                        parent = "指定なし";
                                                    }
                                                    break;
                                                }
                                            }

                                            // The model is fetched synchronously by server id on
                                            // the main thread before the editor opens.
                                            BookShelf model = bookShelfsRepository.findByServerId(String.valueOf(serverId)).sync();
                                            SettingBookShelfEditActivity.start(BookShelfActivity.this, model, true, parent, parentId);
                                        }
                                    };
                                    binding.list.setAdapter(mAdapter);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failed condition loading still builds the same adapter, so
                                    // the list appears, though some rows may lack condition text.
                                    mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                    int count = bookShelfsRepository.selectBookShelfCount() - 1;
                                    mAdapter = new BookShelfAdapter2(BookShelfActivity.this, binding.list, mLinkedList, rightButtonIs, getComponent(), spHelper.getString("all_no_public"), count) {
                                        @Override
                                        public void bookShelfDelete(String serverId, String name, int position) {
                                            showDeleteDialog(serverId, name, position);
                                        }

                                        @Override
                                        public void bookShelfEdit(String serverId) {
                                            String parent = "";
                                            String parentId = "111111";
                                            bookShelfPointLinkedList = mAdapter.getBookShelfPointLinkedList();
                                            for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
                                                if (String.valueOf(bookShelfPoint.get_id()).equals(serverId)) {
                                                    //親の棚を表示するための処理
                                                    if (bookShelfPoint.get_parent() != null) {
                                                        parent = String.valueOf(bookShelfPoint.get_parent().get_label());
                                                        parent = parent.substring(0, parent.indexOf("("));
                                                        parentId = String.valueOf(bookShelfPoint.get_parentId());
                                                    } else {
                                                        parent = "指定なし";
                                                    }
                                                    break;
                                                }
                                            }

                                            BookShelf model = bookShelfsRepository.findByServerId(String.valueOf(serverId)).sync();
                                            SettingBookShelfEditActivity.start(BookShelfActivity.this, model, true, parent, parentId);
                                        }
                                    };
                                    binding.list.setAdapter(mAdapter);
                                }

                                @Override
                                public void onNext(Object o) {
                                }
                            }));
                }
            }
        });
    }


    /**
     * Reloads every shelf from the repository. It seeds the all row, adds each shelf that has a
     * server id labelled with its subtree book count, and then loads conditions and builds the
     * adapter the same way onRelease does.
     */
    private void initData() {
        subscriptions.clear();
        data.clear();
        mLinkedList.clear();
        // The all row's label is the all-books string followed by this count, for example "(42)"
        // when 42 books are stored.
        int bookCount = bookShelfsRepository.selectBookCount();
        // The all row uses 111111 as its server-side id and 1 as its local id. bookShelfEdit falls
        // back to the same 111111.
        BookShelfInfo b = new BookShelfInfo(111111, 0, getString(R.string.book_shelf_type_all) + "(" + bookCount + ")", 1);
        // A stored all_no_public value of "3" gives the all row share flag 1, and any other value
        // gives 0.
        if ("3".equals(spHelper.getString("all_no_public"))) {
            b.setShareFlag(1);
        } else {
            b.setShareFlag(0);
        }
        data.add(b);
        // No subscribeOn is set, and results are delivered on the main thread, so the per-shelf
        // repository calls below run there.
        subscriptions.add(
                bookShelfsRepository.findBookshelfListIgnoreDefault()
                        .asSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bookShelfList -> {
                                    for (BookShelf shelf : bookShelfList) {
                                        // Shelves without a server id are left out of the list
                                        // entirely.
                                        if (!StringUtils.isEmpty(shelf.serverId)) {
                                            // The set restarts with the shelf's own local id, and
                                            // getChildren then adds the local ids of every
                                            // descendant that has a server id.
                                            ids = new HashSet<>();
                                            ids.add(Long.toString(shelf.id));
                                            List<BookShelfIdAndServerId> children = new ArrayList<>();
                                            children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
                                            if (children.size() != 0) {
                                                getChildren(children);
                                            }

                                            // Builds a parenthesised id list. For example, ids {5,
                                            // 9} give "(5,9," and then "(5,9)". The set always
                                            // holds the shelf's own id, so there is always a
                                            // trailing comma to drop.
                                            String idsString = "(";
                                            for (String id : ids) {
                                                idsString += id + ",";
                                            }
                                            idsString = idsString.substring(0, idsString.length() - 1) + ")";
                                            // The label total covers the shelf and all its
                                            // collected descendants, as counted by
                                            // finddistinctBooksCount over that id list.
                                            int total = bookShelfsRepository.finddistinctBooksCount(idsString);
                                            BookShelfInfo bookShelfInfo;
                                            // serverId and shelfParent are parsed as ints, so a
                                            // non-numeric value throws here.
                                            if (StringUtils.isEmpty(shelf.shelfParent)) {
                                                bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), 0, shelf.name + "(" + total + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag, shelf.isFolded);
                                            } else {
                                                bookShelfInfo = new BookShelfInfo(Integer.parseInt(shelf.serverId), Integer.parseInt(shelf.shelfParent), shelf.name + "(" + total + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag, shelf.isFolded);
                                            }
                                            data.add(bookShelfInfo);
                                        }
                                    }

                                    // Only the all row present means the user has no shelves yet,
                                    // so the create-shelf prompt is shown.
                                    if (data.size() <= 1) {//只有全部 显示新建
                                        binding.emptySettingParent.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.emptySettingParent.setVisibility(View.GONE);
                                    }
                                    if (data.size() == 0) {
                                        binding.llNoList.setVisibility(View.VISIBLE);
                                        binding.list.setVisibility(View.GONE);
                                    } else {
                                        binding.llNoList.setVisibility(View.GONE);
                                        binding.list.setVisibility(View.VISIBLE);
                                        // Same copy-then-iterate pattern as in onRelease, so the
                                        // worker never walks data while the main thread changes
                                        // it.
                                        final List<BookShelfPoint> snapshot = new ArrayList<>(data);
                                        subscriptions.add(Observable.just(0)
                                                .map(new Func1<Integer, Object>() {
                                                    @Override
                                                    public Object call(Integer integer) {
                                                        BookShelf bookShelf = new BookShelf();
                                                        // Each row, including the all row, gets its
                                                        // conditions from the stored condition list for its
                                                        // local id.
                                                        for (BookShelfPoint bookShelfPoint : snapshot) {
                                                            bookShelf = new BookShelf();
                                                            bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));
                                                            BookFilterLogic2.ConditionHolder2 conditionHolder = new BookFilterLogic2.ConditionHolder2();
                                                            List conditions = (List) bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                                                            conditionHolder.prepareConditionHolder(conditions, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                                            String conditonStringBeforeRating = conditionHolder.getConditionStringBeforeRating(null, null, spHelper);
                                                            String conditonStringAfterRating = conditionHolder.getConditionStringAfterRating();
                                                            bookShelfPoint.setCondition(conditionHolder);

                                                            if (Strings.isNotEmpty(conditonStringBeforeRating) && Strings.isNotEmpty(conditonStringAfterRating)) {
                                                                bookShelfPoint.setConditionText(conditonStringBeforeRating + "," + conditonStringAfterRating);
                                                            } else if (Strings.isEmpty(conditonStringBeforeRating) && Strings.isEmpty(conditonStringAfterRating)) {
                                                                bookShelfPoint.setConditionText("");
                                                            } else if (Strings.isEmpty(conditonStringBeforeRating) && Strings.isNotEmpty(conditonStringAfterRating)) {
                                                                bookShelfPoint.setConditionText(conditonStringAfterRating);
                                                            } else if (Strings.isNotEmpty(conditonStringBeforeRating) && Strings.isEmpty(conditonStringAfterRating)) {
                                                                bookShelfPoint.setConditionText(conditonStringBeforeRating);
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
                                                        // Sorted rows are appended to the cleared
                                                        // mLinkedList and then given to a fresh adapter.
                                                        mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                                        int count = bookShelfsRepository.selectBookShelfCount() - 1;
                                                        mAdapter = new BookShelfAdapter2(BookShelfActivity.this, binding.list, mLinkedList, rightButtonIs, getComponent(), spHelper.getString("all_no_public"), count) {
                                                            @Override
                                                            public void bookShelfDelete(String serverId, String name, int position) {
                                                                showDeleteDialog(serverId, name, position);
                                                            }

                                                            @Override
                                                            public void bookShelfEdit(String serverId) {
                                                                String parent = "";
                                                                String parentId = "111111";
                                                                bookShelfPointLinkedList = mAdapter.getBookShelfPointLinkedList();
                                                                for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
                                                                    if (String.valueOf(bookShelfPoint.get_id()).equals(serverId)) {
                                                                        //親の棚を表示するための処理
                                                                        if (bookShelfPoint.get_parent() != null) {
                                                                            parent = String.valueOf(bookShelfPoint.get_parent().get_label());
                                                                            parent = parent.substring(0, parent.indexOf("("));
                                                                            parentId = String.valueOf(bookShelfPoint.get_parentId());
                                                                        } else {
                                                                            parent = "指定なし";
                                                                        }
                                                                        break;
                                                                    }
                                                                }

                                                                BookShelf model = bookShelfsRepository.findByServerId(String.valueOf(serverId)).sync();
                                                                SettingBookShelfEditActivity.start(BookShelfActivity.this, model, true, parent, parentId);
                                                            }
                                                        };
                                                        binding.list.setAdapter(mAdapter);
                                                        // After each load the toolbar follows the new
                                                        // adapter. Sort mode hides both add buttons,
                                                        // otherwise more than 500 shelves shows the
                                                        // alternate button, which this path enables while
                                                        // initShelfEdit disables it.
                                                        if (mAdapter.getRightButtonIs()) {
                                                            binding.toolbar.shelfEdit.setVisibility(View.GONE);
                                                            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
                                                        } else {
                                                            if (mAdapter.getBookShelfCount() > 500) {
                                                                binding.toolbar.shelfEdit.setVisibility(View.GONE);
                                                                binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
                                                                binding.toolbar.shelfEdit2.setEnabled(true);
                                                            } else {
                                                                binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
                                                                binding.toolbar.shelfEdit2.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // When condition loading fails, the list and toolbar
                                                        // are still built exactly as on success.
                                                        mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                                        int count = bookShelfsRepository.selectBookShelfCount() - 1;
                                                        mAdapter = new BookShelfAdapter2(BookShelfActivity.this, binding.list, mLinkedList, rightButtonIs, getComponent(), spHelper.getString("all_no_public"), count) {
                                                            @Override
                                                            public void bookShelfDelete(String serverId, String name, int position) {
                                                                showDeleteDialog(serverId, name, position);
                                                            }

                                                            @Override
                                                            public void bookShelfEdit(String serverId) {
                                                                String parent = "";
                                                                String parentId = "111111";
                                                                bookShelfPointLinkedList = mAdapter.getBookShelfPointLinkedList();
                                                                for (BookShelfPoint bookShelfPoint : bookShelfPointLinkedList) {
                                                                    if (String.valueOf(bookShelfPoint.get_id()).equals(serverId)) {
                                                                        //親の棚を表示するための処理
                                                                        if (bookShelfPoint.get_parent() != null) {
                                                                            parent = String.valueOf(bookShelfPoint.get_parent().get_label());
                                                                            parent = parent.substring(0, parent.indexOf("("));
                                                                            parentId = String.valueOf(bookShelfPoint.get_parentId());
                                                                        } else {
                                                                            parent = "指定なし";
                                                                        }
                                                                        break;
                                                                    }
                                                                }

                                                                BookShelf model = bookShelfsRepository.findByServerId(String.valueOf(serverId)).sync();
                                                                SettingBookShelfEditActivity.start(BookShelfActivity.this, model, true, parent, parentId);
                                                            }
                                                        };
                                                        binding.list.setAdapter(mAdapter);
                                                        if (mAdapter.getRightButtonIs()) {
                                                            binding.toolbar.shelfEdit.setVisibility(View.GONE);
                                                            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
                                                        } else {
                                                            if (mAdapter.getBookShelfCount() > 500) {
                                                                binding.toolbar.shelfEdit.setVisibility(View.GONE);
                                                                binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
                                                                binding.toolbar.shelfEdit2.setEnabled(true);
                                                            } else {
                                                                binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
                                                                binding.toolbar.shelfEdit2.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onNext(Object o) {
                                                    }
                                                }));
                                    }

                                }
                                , e -> Toast.makeText(BookShelfActivity.this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show()
                        )
        );


    }

    /**
     * Asks for confirmation using the shelf name without its "(count)" suffix. Cancel closes the
     * dialog without changes.
     */
    private void showDeleteDialog(String serverId, String name, int position) {
        String dropMessage = getString(R.string.delete_bookshelf, name.substring(0, name.indexOf("(")));

        new AlertDialog.Builder(BookShelfActivity.this)
                .setTitle(dropMessage)
                .setPositiveButton(R.string.bakup_date_delete, (dialog, which) -> {
                    // The endThisSync preference is set to true before any delete request starts.
                    spHelper.putBoolean("endThisSync", true);
                    // The returned subscription is not kept, so leaving the screen does not cancel
                    // the deletion.
                    getBookShelvesChildren(serverId);
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Opens the shelf editor through its single-argument start, used here for creating a shelf.
     */
    private void BookShelfAdd() {
        SettingBookShelfEditActivity.start(BookShelfActivity.this);
    }

    /**
     * Asks the server for the shelf's child shelves and passes that list, possibly null, to
     * deleteShelf. A failed request only shows a toast and, when the error has a message, uploads
     * a log.
     */
    private Subscription getBookShelvesChildren(String serverId) {
        return bookShelfsRepository.getBookShelvesChildren(serverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookShelvesChildren>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getBaseContext(), getString(R.string.bookshelf_drop_error), Toast.LENGTH_SHORT).show();
                        if (e.getMessage() != null && mServerLogUtils != null) {
                            mServerLogUtils.uploadLog(
                                    BookShelfActivity.this,
                                    LogTypeEnum.ERROR.getState(),
                                    "getBookShelvesChildrenOnError----" + e.getMessage(),
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onNext(BookShelvesChildren bookShelvesChildren) {
                        // The server's child list decides which local shelves deleteShelf removes.
                        List<String> childShelves = bookShelvesChildren.childShelves;
                        deleteShelf(serverId, childShelves);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Deletes one shelf on the server, and then, when the response is accepted, removes that
     * shelf's subtree locally and reloads the list.
     */
    private void deleteShelf(String serverId, List<String> childShelves) {
        BookShelvesDelete delete = new BookShelvesDelete();
        List<String> serverIds = new ArrayList<>();
        serverIds.add(serverId);
        // Only the selected shelf's server id is sent, and child ids are not added to the request.
        delete.ids = serverIds;
        bookShelfsRepository.deleteBookShelves(delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), getString(R.string.bookshelf_drop_error), Toast.LENGTH_SHORT).show();
                        if (e.getMessage() != null && mServerLogUtils != null) {
                            mServerLogUtils.uploadLog(BookShelfActivity.this,
                                    LogTypeEnum.ERROR.getState(),
                                    "deleteShelfOnError----" + e.getMessage(),
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // A successful response whose type is validationError or
                        // deleteBookshelfError shows the server's title and logs it, and no local
                        // data is removed. When success is false, nothing is shown or removed.
                        if (commonEntity.success) {
                            if ("validationError".equals(commonEntity.type) || "deleteBookshelfError".equals(commonEntity.type)) {
                                Toast.makeText(BookShelfActivity.this, commonEntity.title, Toast.LENGTH_LONG).show();
                                if (commonEntity.type != null && null != mServerLogUtils && commonEntity.errmsg != null) {
                                    mServerLogUtils.uploadLog(BookShelfActivity.this,
                                            LogTypeEnum.ERROR.getState(),
                                            "deleteShelfOnError----" + commonEntity.type + commonEntity.errmsg,
                                            ""
                                    );
                                }
                            } else {
                                // Builds a parenthesised server-id list for the local lookup
                                // below.
                                String ids = "(";
                                // Without a server list, the selected id and its children from the
                                // local store are used, so id 10 with children 11 and 12 gives
                                // "(10,11,12". With a server list, its entries are used as given
                                // and serverId is not added.
                                if (null == childShelves) {
                                    //获取子棚列表
                                    ids = "(" + serverId + ",";
                                    List<String> shelfServerIds = bookShelfsRepository.getBookShelfChildren(serverId);
                                    for (String shelfServerId : shelfServerIds) {
                                        ids += shelfServerId + ",";
                                    }
                                } else {
                                    for (String shelfServerId : childShelves) {
                                        ids += shelfServerId + ",";
                                    }
                                }
                                try {
                                    // Drops the trailing comma and closes the list before the
                                    // lookup.
                                    ids = ids.substring(0, ids.length() - 1) + ")";
                                    List<BookShelf> shelves = bookShelfsRepository.findBookShelfByServerIds(ids);
                                    // For each shelf, its books are removed first, then the shelf
                                    // row by server id, then its filter conditions by local id.
                                    for (BookShelf shelf : shelves) {
                                        bookRepository.deleteShelfBook(Integer.parseInt(String.valueOf(shelf.id)));//棚の後ろの本を削除
                                        bookShelfsRepository.deleteBookshelfByServerId(shelf.serverId);
                                        bookshelfConditionRepository.deleteConditionByBookshelfId(Integer.parseInt(String.valueOf(shelf.id)));
                                    }
                                } catch (Exception e) {
                                    mServerLogUtils.uploadLog(
                                            BookShelfActivity.this,
                                            LogTypeEnum.ERROR.getState(),
                                            "deleteShelfDbError----" + e.getMessage(),
                                            ""
                                    );
                                }

                                // Notifies other screens of the change, reloads this list, and
                                // marks the deletion so that onDestroy triggers a sync.
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                initData();
                                isDeleteBookShelf = true;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    //添加相同级别的棚到List
    private List<BookShelvesSort.Shelves> addShelfToListByLevel(List<BookShelvesSort.Shelves> list, int level) {
        // Scans from index 1, skipping the first row. The order sent is the row's index in the
        // fully expanded list, so the orders are global positions. For example, in [All, A, A1, B]
        // with A and B at level 1, A gets 1, B gets 3 and A1 gets 2.
        for (int i = 1; i < bookShelfPointLinkedList.size(); i++) {
            if (level == bookShelfPointLinkedList.get(i).get_level()) {
                BookShelvesSort.Shelves shelves = new BookShelvesSort.Shelves();
                shelves.id = String.valueOf(bookShelfPointLinkedList.get(i).get_id());
                shelves.order = String.valueOf(i);
                list.add(shelves);
            }
        }
        return list;
    }

    /**
     * Insertion cursor shared between sortBookshelf and the recursive addChildrenForSort. It
     * always points just past the last row handled.
     */
    private int itemPosition = 0;
    private void sortBookshelf() {
        if (null == mAdapter) {
            return;
        }
        // A copy is taken so that inserting folded children does not change the adapter's own
        // list.
        bookShelfPointLinkedList = new LinkedList<>(mAdapter.getBookShelfPointLinkedList());
        // The loop walks a second copy because rows are inserted into bookShelfPointLinkedList
        // during iteration.
        LinkedList<BookShelfPoint> tempList = new LinkedList<>(bookShelfPointLinkedList);
        itemPosition = 0;
        // itemPosition equals the index just after the current row. For [All, A(folded: A1, A2),
        // B], A sets it to 2, A1 goes in at 2 and A2 at 3, and B then moves it to 5, one past B's
        // new index 4.
        for (BookShelfPoint bookShelfPoint : tempList) {
            ++itemPosition;
            if (!bookShelfPoint.isLeaf()) {//有子层级
                if (bookShelfPoint.isFolded()) {
                    addChildrenForSort(bookShelfPoint);
                }
            }
        }

        //全部移动后的bookShelfPointLinkedList
        List<BookShelvesSort.Shelves> listForPostSort = new LinkedList<>();
        List<BookShelvesSort.Shelves> listLevel1 = new LinkedList<>();
        List<BookShelvesSort.Shelves> listLevel2 = new LinkedList<>();
        List<BookShelvesSort.Shelves> listLevel3 = new LinkedList<>();
        List<BookShelvesSort.Shelves> listLevel4 = new LinkedList<>();
        List<BookShelvesSort.Shelves> listLevel5 = new LinkedList<>();
        // Level 1 entries come first, then level 2 and so on up to 5. Rows at a deeper level are
        // never sent.
        for (int i = 1; i < 6; i++) {
            switch (i) {
                case 1:
                    listLevel1 = addShelfToListByLevel(listLevel1, 1);

                    if (null != listLevel1 && listLevel1.size() != 0) {
                        listForPostSort.addAll(listLevel1);
                    }
                    break;
                case 2:
                    listLevel2 = addShelfToListByLevel(listLevel2, 2);
                    if (null != listLevel2 && listLevel2.size() != 0) {
                        listForPostSort.addAll(listLevel2);
                    }
                    break;
                case 3:
                    listLevel3 = addShelfToListByLevel(listLevel3, 3);
                    if (null != listLevel3 && listLevel3.size() != 0) {
                        listForPostSort.addAll(listLevel3);
                    }
                    break;
                case 4:
                    listLevel4 = addShelfToListByLevel(listLevel4, 4);
                    if (null != listLevel4 && listLevel4.size() != 0) {
                        listForPostSort.addAll(listLevel4);
                    }
                    break;
                case 5:
                    listLevel5 = addShelfToListByLevel(listLevel5, 5);
                    if (null != listLevel5 && listLevel5.size() != 0) {
                        listForPostSort.addAll(listLevel5);
                    }
                    break;
            }
        }
        // Writes each id in the order it will be sent to the error log for inspection.
        for (BookShelvesSort.Shelves shelf :
                listForPostSort) {
            Log.e("sortBookshelf", "level : " + shelf.id);
        }

        SharedPreferences sp = getSharedPreferences("readee.pref", MODE_PRIVATE);
        // The isbookShelfFinishInteger preference is reset to 0 with a synchronous commit before
        // the request is made.
        sp.edit().putInt("isbookShelfFinishInteger", 0).commit();
        // The progress dialog appears when the request is subscribed and is dismissed when the
        // subscription ends, after either the result or an error.
        bookShelfsRepository.postBookShelvesSort(listForPostSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(BookShelfActivity.this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(BookShelfActivity.this))
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(BookShelfActivity.this, getString(R.string.bookshelf_sort_error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CommonEntity entity) {
                        Log.e("sortBookshelf", "commonEntity : " + entity);
                        Log.e("sortBookshelf", "commonEntity : " + entity.type);
                        Log.e("sortBookshelf", "commonEntity : " + entity.title);
                        Log.e("sortBookshelf", "commonEntity : " + entity.errmsg);
                        // An invalidSortID response shows the server's title, and the local order
                        // is not updated.
                        if ("invalidSortID".equals(entity.type)) {
                            Toast.makeText(BookShelfActivity.this, entity.title, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Any other response type is taken as accepted, so the same order list is
                        // saved locally and other screens are told to refresh.
                        bookShelfsRepository.updateSortOrder(listForPostSort);
                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    //添加相同级别的棚到List
    private List<BookShelf> addBookShelfToListByLevel(List<BookShelf> allShelfList, List<BookShelf> list, int level) {
        for (int i = 1; i < allShelfList.size(); i++) {
            if (level == allShelfList.get(i).shelfLevel) {
                list.add(allShelfList.get(i));
            }
        }
        return list;
    }

    /**
     * 返回关闭
     */
    @Override
    public void onBackPressed() {
        // Back goes through finish so that the fade-exit animation is applied here too.
        finish();
    }

    /**
     * 切换动画
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finish() {
        // The exit transition is set before super.finish so it applies to this activity's close.
        overridePendingTransition(0, R.anim.activity_fade_exit);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The sync event is posted once for any number of deletions made during this visit, and
        // the flag is then reset.
        if (isDeleteBookShelf) {
            EventBus.getDefault().post(new BookSyncEvent(false, this));
            isDeleteBookShelf = false;
        }
        super.onDestroy();
    }

    /**
     * 启动activity
     */
    public static void start(Activity activity) {
        // Plain start, with this screen sliding in from the right.
        activity.startActivity(new Intent(activity, BookShelfActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }
    /*
     * 启动activity
     */
    public static void start(Activity activity, int requestCode) {
        // Starts the screen for a result with the caller's request code, adding both the start
        // animation and the slide-in transition.
        Intent intent = new Intent(activity, BookShelfActivity.class);
        AndroidUtil.addStartAnimation(activity);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }
    public static void start(Fragment fragment) {
        // Fragments always use request code 141, so the result comes back through that fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), BookShelfActivity.class), 141);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    /**
     * Walks the subtree depth first and adds each child's local id to ids. Children without a
     * server id are skipped together with their own subtrees, because the lookup for further
     * children needs a server id.
     */
    private void getChildren(List<BookShelfIdAndServerId> shelfIdAndServerIds) {
        for (BookShelfIdAndServerId shelfIdAndServerId : shelfIdAndServerIds) {
            if (!StringUtils.isEmpty(shelfIdAndServerId.serverId)) { //子棚の中服务器データから子棚を取得
                ids.add(shelfIdAndServerId.id);
                List<BookShelfIdAndServerId> children = new ArrayList<>();
                children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelfIdAndServerId.serverId);
                if (children.size() != 0) {
                    getChildren(children);
                }
            }
        }
    }

    /**
     * Outside sort mode, or before any adapter exists, the stored shelf count decides the add
     * button. More than 500 shows shelfEdit2 disabled, and otherwise the normal button is shown.
     */
    private void initShelfEdit() {
        if (mAdapter != null && mAdapter.getRightButtonIs()) {
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            binding.toolbar.shelfEdit2.setVisibility(View.GONE);
        } else {
            if (bookShelfsRepository.selectBookShelfCount() > 500) {
                binding.toolbar.shelfEdit.setVisibility(View.GONE);
                binding.toolbar.shelfEdit2.setVisibility(View.VISIBLE);
                binding.toolbar.shelfEdit2.setEnabled(false);
            } else {
                binding.toolbar.shelfEdit.setVisibility(View.VISIBLE);
                binding.toolbar.shelfEdit2.setVisibility(View.GONE);
            }
        }
    }

    //若下层有子棚则，递归添加子棚
    private void addChildren(BookShelfPoint bookShelfPoint) {
        try {
            List<BookShelfPoint> childrenList = bookShelfPoint.get_childrenList();
            for (BookShelfPoint childBookShelfPoint : childrenList) {
                BookShelfInfo bookShelfInfo;
                // Same root-or-child split as in onRelease, so descendants are added with their
                // parent ids kept.
                if (StringUtils.isEmpty(String.valueOf(childBookShelfPoint.get_parentId()))) {
                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(String.valueOf(childBookShelfPoint.get_id())), 0, childBookShelfPoint.get_label(), Integer.parseInt(String.valueOf(childBookShelfPoint.get_id2())), childBookShelfPoint.getShareFlag(), childBookShelfPoint.isFolded());
                } else {
                    bookShelfInfo = new BookShelfInfo(Integer.parseInt(String.valueOf(childBookShelfPoint.get_id())), Integer.parseInt(String.valueOf(childBookShelfPoint.get_parentId())), childBookShelfPoint.get_label(), Integer.parseInt(String.valueOf(childBookShelfPoint.get_id2())), childBookShelfPoint.getShareFlag(), childBookShelfPoint.isFolded());
                }
                data.add(bookShelfInfo);
                if (!childBookShelfPoint.isLeaf()) {
                    addChildren(childBookShelfPoint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts every descendant at itemPosition and advances it, so each child lands right after
     * its parent and before the parent's next sibling. Errors are printed and end that level
     * early.
     */
    private void addChildrenForSort(BookShelfPoint bookShelfPoint) {
        try {
            List<BookShelfPoint> childrenList = bookShelfPoint.get_childrenList();
            if (null != childrenList && childrenList.size() > 0) {
                for (BookShelfPoint childBookShelfPoint : childrenList) {
                    bookShelfPointLinkedList.add(itemPosition, childBookShelfPoint);
                    ++itemPosition;
                    // The recursion runs right after each child is inserted, so grandchildren
                    // follow their own parent in the expanded list.
                    addChildrenForSort(childBookShelfPoint);//递归取得子分类
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
