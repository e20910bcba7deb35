/*
 * Lets the user pick bookshelves as a filter or selection, giving each shelf an include,
 * not-include or not-set condition plus an AND/OR choice, with an extra row and spinner for books
 * on no shelf. The caller's chosen shelves and any earlier filter bean arrive through getters on
 * the application singleton and are cleared there once read. Each onResume rebuilds the flat shelf
 * list on background threads: the whole set or one shelf's subtree, each with its distinct book
 * count across descendants and its condition text. That list is sorted into tree order and wrapped
 * in a fresh adapter. On decision, the chosen conditions and shelves go back through the
 * singleton, and the result is RESULT_OK.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.BookShelfIdAndServerId;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListenerForBookShelf;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityTreeShelfSelect2Binding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.ConditionString;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.widget.BookShelfSelect2Adapter;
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

public class TreeShelfSelect2Activity extends BaseActivity {

    /**
     * Holds the shelf-loading chains started by initData. onResume clears it before each reload,
     * which unsubscribes the earlier loads, and onDestroy unsubscribes it for good.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    /**
     * Supplies each shelf's saved conditions, which initData turns into the condition text shown
     * under the shelf.
     */
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    /**
     * Along with the tag, author, book and publisher repositories, this is handed to
     * ConditionHolder2.prepareConditionHolder to resolve stored condition values into display
     * text.
     */
    @Inject
    GenreRepository genreRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    BookFilterRepository bookFilterRepository;

    @Inject
    BookRepository bookRepository;

    /**
     * Serves the tree and count queries here: child shelves, descendant id/serverId pairs,
     * distinct book counts over an id list, lookup by id and by server id.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    PublisherRepository publisherRepository;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    ConditionString conditionString;

    @Inject
    ServerLogUtils mServerLogUtils;

    /**
     * Replaced by every setAdapterForList call. onCreate builds an empty one before any data
     * loads, so the click listeners and completeAction can call getCount without a null check.
     */
    private BookShelfSelect2Adapter mAdapter;

    /**
     * Scratch bean used by reMakeDataForAdater to re-key the selections by current row position
     * before it becomes the main bean.
     */
    private BookShelfSelect2FilterConditionalBean conditionalBean;

    /**
     * Set from the "BookShelf" extra of a result with request code 128.
     */
    private BookShelf createdBookShlef;

    /**
     * Passed to each new adapter and cleared right after setAdapter. Nothing else in this class
     * adds to it.
     */
    private ArrayList<Integer> arrayListForBookCount;

    private ActivityTreeShelfSelect2Binding binding;

    /**
     * Labels come from R.array.andor, index 0 for OR and index 1 for AND. A checked OR means the
     * bean's isAndOr is true.
     */
    private RadioButton check_or, check_and;
    /**
     * Row for books with no shelf. It is shown only in filter mode.
     */
    private RelativeLayout not_set_bookShelf;
    private TextView not_set_bookShelf_text;
    /**
     * Label of the no-shelf row. initData appends the count of books without a shelf to it.
     */
    private TextView bookshelf_is_nullTv;
    /**
     * Acts as the "nothing chosen" marker. While it is visible, completeAction returns no bean and
     * no shelves. Any include or not-include pick hides it.
     */
    private ImageView not_set_bookShelf_check_image;
    /**
     * Condition for books without a shelf, stored in the bean under key 999999999. Position 0 is
     * not set, 1 include, 2 not include.
     */
    private Spinner bookShelfUnSetting_spinner;
    /**
     * Shown only when the shelf passed in the "bookSelect" extra has id 1.
     */
    private RelativeLayout bookShelfUnSetting;

    /** 表示される本棚 */
    private LinkedList<BookShelfPoint> mLinkedList = new LinkedList<>();

    /**
     * Flat, unsorted rows built by initData. The io-thread condition pass writes into these same
     * objects before they are sorted into mLinkedList.
     */
    List<BookShelfPoint> data = new ArrayList<>();

    /** 呼び出し元から渡された本棚 */
    private BookShelf bookShelf;

    /**
     * Shelves taken from the singleton in onCreate. completeAction refills it with the chosen
     * shelves.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();

    /**
     * Main selection state. After reMakeDataForAdater its keys are adapter row positions, each
     * mapped to a shelf id string and a condition. Key 999999999 holds the no-shelf spinner's
     * condition, with id "999999999".
     */
    private BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean;

    /**
     * Filter mode, read from the "bookSelectShelf" extra. It shows the no-shelf row and hides the
     * edit icon.
     */
    private boolean isFilterBookShelf = false;
    /**
     * Accumulator for getChildren. initData replaces it with a fresh set for each shelf before the
     * walk.
     */
    private Set<String> ids = new HashSet<>();

    private LinkedList<BookShelfPoint > bookShelfPointLinkedList = new LinkedList<>();

    /**
     * Passes the list through the application singleton, not the intent, and starts for result
     * with request code 101. Neither start method puts the "bookSelectShelf" or "bookSelect"
     * extras, so screens opened this way run outside filter mode with no passed shelf.
     */
    public static void start(final Activity activity, ArrayList<BookShelf> selectedBookShelfList) {
        Intent intent = new Intent(activity, TreeShelfSelect2Activity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedBookShelfList);
        activity.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment, and the start
     * animation runs on the fragment's activity.
     */
    public static void start(final Fragment fragment, ArrayList<BookShelf> selectedBookShelfList) {
        Intent intent = new Intent(fragment.getContext(), TreeShelfSelect2Activity.class);
        ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_LIST(selectedBookShelfList);
        fragment.startActivityForResult(intent, 101);
        AndroidUtil.addStartAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tree_shelf_select2);
        // Injection has to come before anything touches the repositories. That includes the first
        // initData, which runs from onResume after onCreate.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(this.getWindow(), binding.statusBarView);

        arrayListForBookCount = new ArrayList<>();
        String[] conditions = getResources().getStringArray(R.array.andor);
        check_or = findViewById(R.id.check_or);
        check_or.setText(conditions[0]);
        check_and = findViewById(R.id.check_and);
        check_and.setText(conditions[1]);
        not_set_bookShelf = findViewById(R.id.not_set_bookShelf);
        not_set_bookShelf_text = findViewById(R.id.not_set_bookShelf_text);
        bookshelf_is_nullTv = findViewById(R.id.bookshelf_is_nullTv);
        not_set_bookShelf_check_image = findViewById(R.id.not_set_bookShelf_check_image);

        bookShelfUnSetting_spinner = findViewById(R.id.bookShelfUnSetting_spinner);
        bookShelfUnSetting = findViewById(R.id.bookShelfUnSetting);
        // Spinner entries come from R.array.filterCondition. The listener below reads entry 1 as
        // include, entry 2 as not include and any other entry as not set.
        String[] bookShelfConditions = TreeShelfSelect2Activity.this.getResources().getStringArray(R.array.filterCondition);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout_style , bookShelfConditions);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        bookShelfUnSetting_spinner.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            // Reading the bean clears it from the singleton, so a later start of this screen
            // begins from a fresh bean unless one is set again.
            this.bookShelfSelect2FilterConditionalBean = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_FILTER_BEAN();
            ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_FILTER_BEAN();
            if (null != this.bookShelfSelect2FilterConditionalBean) {

                // The check image starts visible and is hidden as soon as one saved entry has a
                // condition other than NOT_SETTING. With no entries, or all NOT_SETTING, it stays
                // visible.
                not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
                for (Integer key : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                    if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) != null) {
                        if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition()  != null) {
                            if (!ItemCondition.NOT_SETTING.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {
                                not_set_bookShelf_check_image.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                }

                if (bookShelfSelect2FilterConditionalBean.isAndOr()) {
                    check_or.setChecked(true);
                    check_and.setChecked(false);
                } else {
                    check_and.setChecked(true);
                    check_or.setChecked(false);
                }
            } else {
                // With no saved bean, a new one starts in OR mode with nothing chosen.
                this.bookShelfSelect2FilterConditionalBean = new BookShelfSelect2FilterConditionalBean();
                check_or.setChecked(true);
                check_and.setChecked(false);
                bookShelfSelect2FilterConditionalBean.setAndOr(true);
                not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
            }

            isFilterBookShelf = intent.getBooleanExtra("bookSelectShelf", false);

            // 呼び出し元から渡された本棚を取得
            Serializable bookshelf = intent.getSerializableExtra("bookSelect");
            if (bookshelf != null) {
                bookShelf = (BookShelf)bookshelf;

                // Only the passed shelf with id 1 gets the no-shelf condition spinner. A missing
                // extra leaves the row as the layout declares it.
                if (1 == bookShelf.id) {
                    bookShelfUnSetting.setVisibility(View.VISIBLE);
                } else {
                    bookShelfUnSetting.setVisibility(View.GONE);
                }

            }
        }

        // Resets the spinner to position 0 before any saved condition for key 999999999 is
        // restored below.
        bookShelfUnSetting_spinner.setSelection(0, true);
        // Only a saved bean holding an entry under key 999999999 moves the spinner off position 0.
        // The switch maps INCLUDE to 1, NOT_INCLUDE to 2 and anything else to 0.
        if (null != bookShelfSelect2FilterConditionalBean
                && null != bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList()
                && 0 != bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size()
                && null != bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(999999999)
                && !ItemCondition.NOT_SETTING.equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(999999999).getBookShelfItemCondition().getName())) {
            ItemCondition itemCondition = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(999999999).getBookShelfItemCondition();
            switch (itemCondition) {
                case INCLUDE:
                    Log.e("TagFilterConditionlBean","INCLUDE");
                    bookShelfUnSetting_spinner.setSelection(1);
                    break;
                case NOT_INCLUDE:
                    Log.e("TagFilterConditionlBean","NOT_INCLUDE");
                    bookShelfUnSetting_spinner.setSelection(2);
                    break;
                case NOT_SETTING:
                    Log.e("TagFilterConditionlBean","NOT_SETTING");
                    bookShelfUnSetting_spinner.setSelection(0);
                    break;
                default:
                    Log.e("TagFilterConditionlBean","default");
                    bookShelfUnSetting_spinner.setSelection(0);
                    break;
            }
        }

        // Matches the chosen entry by its text against entries 1 and 2 and stores the result under
        // key 999999999 with id "999999999". Include and not include also turn the text red and
        // hide the check image. Choosing position 0 stores NOT_SETTING but leaves the check image
        // as it is.
        bookShelfUnSetting_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View convertView, int position, long arg3) {
                TextView text = (TextView)convertView;
                Log.e("TagFilterConditionlBean","11111onItemSelected");
                String[] bookShelfConditions = TreeShelfSelect2Activity.this.getResources().getStringArray(R.array.filterCondition);
                if (bookShelfConditions[1].equals(bookShelfConditions[position])) {
                    text.setTextColor(TreeShelfSelect2Activity.this.getResources().getColor(R.color.user__rakuten_red));
                    if (null != TreeShelfSelect2Activity.this.bookShelfSelect2FilterConditionalBean) {
                        TreeShelfSelect2Activity.this.bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(999999999, "999999999",
                                ItemCondition.INCLUDE);
                        TreeShelfSelect2Activity.this.not_set_bookShelf_check_image.setVisibility(View.GONE);
                    }
                } else if (bookShelfConditions[2].equals(bookShelfConditions[position])) {
                    text.setTextColor(TreeShelfSelect2Activity.this.getResources().getColor(R.color.user__rakuten_red));
                    TreeShelfSelect2Activity.this.bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(999999999, "999999999",
                            ItemCondition.NOT_INCLUDE);
                    TreeShelfSelect2Activity.this.not_set_bookShelf_check_image.setVisibility(View.GONE);
                } else {
                    TreeShelfSelect2Activity.this.bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(999999999, "999999999",
                            ItemCondition.NOT_SETTING);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs on every layout pass of the spinner and resets the shown selection's text size to
        // 14 each time.
        bookShelfUnSetting_spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView selectedView = (TextView) bookShelfUnSetting_spinner.getSelectedView();
                selectedView.setTextSize(14);
            }
        });

        if (isFilterBookShelf) {

            // 編集アイコン非表示にする
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
        }

        // The list is read once and cleared from the singleton. A null becomes an empty list, so
        // later code can call size and clear safely.
        selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
        ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
        if (selectedBookshelfList == null) {
            selectedBookshelfList = new ArrayList<>();
        }
        Log.e("testSelectBookShelf", "isFilterBookShelf " + isFilterBookShelf);

        // Sets the check image from the shelves passed in. Exactly one entry with id 999999999 and
        // serverId "999999999" shows it. One other entry, or two or more entries, hides it. An
        // empty list shows it.
        if (isFilterBookShelf) {
            not_set_bookShelf.setVisibility(View.VISIBLE);
            binding.toolbar.shelfEdit.setVisibility(View.GONE);
            if (1 == selectedBookshelfList.size()) {
                if (999999999L == selectedBookshelfList.get(0).id && "999999999".equals(selectedBookshelfList.get(0).serverId)) {
                    not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
                } else {
                    not_set_bookShelf_check_image.setVisibility(View.GONE);
                }
            } else if (1 < selectedBookshelfList.size()) {
                not_set_bookShelf_check_image.setVisibility(View.GONE);
            } else {
                not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
            }

        } else {
            not_set_bookShelf.setVisibility(View.GONE);
        }

        // The two buttons uncheck each other by hand, and the bean's flag follows each click: OR
        // sets true, AND sets false.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                bookShelfSelect2FilterConditionalBean.setAndOr(true);
            }
        });

        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                bookShelfSelect2FilterConditionalBean.setAndOr(false);
            }
        });

        binding.toolbar.toolbarTitle.setText(R.string.title_bookshelf_select);
        // Back cancels and finishes. buttonEdit, labelled as the decision button, commits through
        // completeAction. shelfEdit opens shelf creation, subject to the row limit.
        binding.toolbar.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(v -> completeAction());
        binding.toolbar.shelfEdit.setOnClickListener(v -> onAddBookshelfPressed());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // mLinkedList is still empty here, so this only builds an empty adapter. The real rows
        // arrive from initData in onResume.
        reMakeDataForAdater(mLinkedList);

        // Clears every choice. It moves the no-shelf spinner back to position 0. If anything was
        // chosen, it shows the check image and overwrites keys 0 through getCount inclusive with
        // NOT_SETTING and an empty id: for 3 rows, keys 0, 1, 2 and 3.
        not_set_bookShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookShelfUnSetting_spinner.setSelection(0);
                if (not_set_bookShelf_check_image.getVisibility() == View.GONE) {
                    not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mAdapter.getCount() + 1; i++) {
                        bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(i, "", ItemCondition.NOT_SETTING);
                    }
                    selectedBookshelfList = new ArrayList<>();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Any row click counts as a choice. It hides the check image and redraws the rows.
        binding.list.setOnItemClickListener((adapterView, view, i, l) -> {
            not_set_bookShelf_check_image.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        });

        // Opens shelf creation directly, without the 500-row check used by onAddBookshelfPressed.
        binding.shelfNewCreateButton.setOnClickListener(v ->{
            SettingBookShelfEditActivity.startActivityForResult(this);
        });

        String stringLink = "「<font color=\"Red\"><a href=\"#\">設定</a></font>」から<br>棚の追加・編集が可能です。";

        Spanned result = Html.fromHtml(stringLink);

        binding.textMessage.setText(result);

        // Any ACTION_UP anywhere on the message text opens SettingActivity and consumes the event.
        // Other actions fall through to normal link handling.
        binding.textMessage.setMovementMethod(new LinkMovementMethod() {

            @Override

            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

                int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP) {
                        SettingActivity.start(TreeShelfSelect2Activity.this);
                        return true;
                    }
                return super.onTouchEvent(widget, buffer, event);

            }
        });
    }

    /**
     * Appends every descendant of the given shelves to nodeList, depth first. Each shelf's
     * children are added as a block before the method descends into them. For A with children B
     * and C, where B has D, the order is B, C, D. The rows are sorted later by
     * BookShelfHelper.sortNodes.
     */
    private List<BookShelf> initShelfData(List<BookShelf> shelfList, List<BookShelf> nodeList) {
        for (BookShelf bookShelf: shelfList) {
            List<BookShelf> sonList = bookShelfsRepository.findSonBookshelfList(bookShelf);
            if (sonList == null || sonList.size() == 0) {
                continue;
            }
            nodeList.addAll(sonList);
            initShelfData(sonList, nodeList);
        }
        return nodeList;
    }
    /**
     * データを取得
     */
    private void initData () {
        // Both lists are cleared because onResume calls this on every return to the screen.
        data.clear();
        mLinkedList.clear();
        if (bookShelf != null && 1 != bookShelf.shelfId) {
            subscriptions.add(Observable.create(new Observable.OnSubscribe<List<BookShelf>>() {
                @Override
                public void call(Subscriber<? super List<BookShelf>> subscriber) {
                    List<BookShelf> nodeList = new ArrayList<>();
                    BookShelf book = bookShelfsRepository.findBookshelfById(bookShelf);
                    if (book == null) {
                        subscriber.onCompleted();
                    }
                    // The passed shelf itself goes first, ahead of its children and deeper
                    // descendants.
                    nodeList.add(book);
                    List<BookShelf> sonList = bookShelfsRepository.findSonBookshelfList(bookShelf);
                    nodeList.addAll(sonList);
                    initShelfData(sonList, nodeList);
                    subscriber.onNext(nodeList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<BookShelf>>() {
                @Override
                public void call(List<BookShelf> list) {
                    for (BookShelf shelf : list) {

                        // Only shelves with a serverId become rows. serverId and a non-empty
                        // shelfParent are parsed as int, so both must be numeric strings. An empty
                        // parent becomes 0, a root row.
                        if (!StringUtils.isEmpty(shelf.serverId)) {
                            // Fresh set per shelf, holding the shelf's own id. getChildren then
                            // adds the id of every descendant with a serverId, so the count covers
                            // the whole subtree.
                            ids = new HashSet<>();
                            ids.add(Long.toString(shelf.id));
                            List<BookShelfIdAndServerId> children = new ArrayList<>();
                            children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
                            if (children.size() != 0) {
                                getChildren(children);
                            }

                            // Builds a list like "(5,7,9)" from the ids, in the set's iteration
                            // order. The set always holds the shelf's own id, so dropping the last
                            // character only removes the trailing comma.
                            String tempId = "(";

                            Iterator<String> it = ids.iterator();
                            while (it.hasNext()) {
                                tempId = tempId + it.next() + ",";
                            }
                            tempId = tempId.substring(0, tempId.length() -1) + ")";
                            int bookNumber = bookShelfsRepository.finddistinctBooksCount(tempId);

                            BookShelfInfo info;
                            if (StringUtils.isEmpty(shelf.shelfParent)) {
                                info = new BookShelfInfo(Integer.parseInt(shelf.serverId), 0,
                                        shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                            } else {
                                info = new BookShelfInfo(Integer.parseInt(shelf.serverId), Integer.parseInt(shelf.shelfParent),
                                        shelf.name + "(" + bookNumber + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                            }
                            data.add(info);
                        }
                    }
                    // Second pass on the io thread. For each row, the point's get_id2 value is
                    // used as the shelf id for the condition query. The blocking sync calls are
                    // acceptable here because they run off the main thread.
                    Observable.just(0).map(new Func1<Integer, Object>() {
                        @Override
                        public Object call(Integer integer) {
                            BookShelf bookShelf = new BookShelf();

                            for (BookShelfPoint bookShelfPoint : data) {
                                bookShelf = new BookShelf();
                                bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));
                                BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                                holder.prepareConditionHolder(bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync(), genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                String top = holder.getConditionStringBeforeRating(null, null, spHelper);
                                String foot = holder.getConditionStringAfterRating();
                                bookShelfPoint.setCondition(holder);
                                // Joins the two parts of the condition text. With both present it
                                // is "top,foot". With one present it is just that one. With
                                // neither it is an empty string.
                                if (Strings.isNotEmpty(top) && Strings.isNotEmpty(foot)){

                                    bookShelfPoint.setConditionText(top + "," + foot);
                                } else if (Strings.isEmpty(top) && Strings.isEmpty(foot)){
                                    bookShelfPoint.setConditionText("");
                                } else if (Strings.isEmpty(top) && Strings.isNotEmpty(foot)){
                                    bookShelfPoint.setConditionText(foot);
                                } else if (Strings.isNotEmpty(top) && Strings.isEmpty(foot)){
                                    bookShelfPoint.setConditionText(top);
                                }
                            }
                            return 0;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                        // Completion installs the sorted rows and rebuilds the adapter so saved
                        // selections are re-keyed to the new row positions.
                        @Override
                        public void onCompleted() {
                            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                            reMakeDataForAdater(mLinkedList);
                            updateList();
                        }

                        // An error still lists every row already in data. Rows reached before the
                        // failure keep their condition text, and later ones may lack it.
                        @Override
                        public void onError(Throwable e) {
                            mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                            reMakeDataForAdater(mLinkedList);
                            updateList();
                        }

                        @Override
                        public void onNext(Object item) {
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

            // Synthetic "all" row with the total book count and parent 0. It is shared (flag 1)
            // only when the "all_no_public" preference is "3", and unshared (flag 0) otherwise.
            int bookNumber = bookShelfsRepository.selectBookCount();
            BookShelfInfo info = new BookShelfInfo(111111, 0,
                    getString(R.string.book_shelf_type_all) + "(" + bookNumber + ")");

            if("3".equals(spHelper.getString("all_no_public"))) {
                info.setShareFlag(1);
            } else {
                info.setShareFlag(0);
            }
            data.add(info);

            subscriptions.add(bookShelfsRepository.findBookshelfListIgnoreDefault()
                    .asSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // This subscriber runs on the main thread, so the per-shelf descendant and
                        // count queries below also run there. Only the condition pass that follows
                        // moves to the io thread.
                        for (BookShelf shelf : list) {

                            if (!StringUtils.isEmpty(shelf.serverId)) {
                                ids = new HashSet<>();
                                ids.add(Long.toString(shelf.id));
                                List<BookShelfIdAndServerId> children = new ArrayList<>();
                                children = bookShelfsRepository.getBookShelfChildrenIdAndServerId(shelf.serverId);
                                if (children.size() != 0) {
                                    getChildren(children);
                                }

                                String tempId = "(";

                                Iterator<String> it = ids.iterator();
                                while (it.hasNext()) {
                                    tempId = tempId + it.next() + ",";
                                }
                                tempId = tempId.substring(0, tempId.length() -1) + ")";
                                int bookNumber2 = bookShelfsRepository.finddistinctBooksCount(tempId);

                                BookShelfInfo info2;
                                if (StringUtils.isEmpty(shelf.shelfParent)) {
                                    info2 = new BookShelfInfo(Integer.parseInt(shelf.serverId), 0,
                                            shelf.name + "(" + bookNumber2 + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                } else {
                                    info2 = new BookShelfInfo(Integer.parseInt(shelf.serverId), Integer.parseInt(shelf.shelfParent),
                                            shelf.name + "(" + bookNumber2 + ")", Integer.parseInt(String.valueOf(shelf.id)), shelf.shareFlag);
                                }
                                data.add(info2);
                            }
                        }
                        Observable.just(0).map(new Func1<Integer, Object>() {
                            @Override
                            public Object call(Integer integer) {
                                BookShelf bookShelf = new BookShelf();

                                for (BookShelfPoint bookShelfPoint : data) {
                                    bookShelf = new BookShelf();
                                    bookShelf.id = Long.parseLong(String.valueOf(bookShelfPoint.get_id2()));
                                    BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
                                    holder.prepareConditionHolder(bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync(), genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                                    String top = holder.getConditionStringBeforeRating(null, null, spHelper);
                                    String foot = holder.getConditionStringAfterRating();
                                    bookShelfPoint.setCondition(holder);
                                    if (Strings.isNotEmpty(top) && Strings.isNotEmpty(foot)){

                                        bookShelfPoint.setConditionText(top + "," + foot);
                                    } else if (Strings.isEmpty(top) && Strings.isEmpty(foot)){
                                        bookShelfPoint.setConditionText("");
                                    } else if (Strings.isEmpty(top) && Strings.isNotEmpty(foot)){
                                        bookShelfPoint.setConditionText(foot);
                                    } else if (Strings.isNotEmpty(top) && Strings.isEmpty(foot)){
                                        bookShelfPoint.setConditionText(top);
                                    }
                                }
                                return 0;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                reMakeDataForAdater(mLinkedList);
                                updateList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mLinkedList.addAll(BookShelfHelper.sortNodes(data));
                                reMakeDataForAdater(mLinkedList);
                                updateList();
                            }

                            @Override
                            public void onNext(Object item) {
                            }
                        });
                    }, e -> {
                        // A failure of the shelf query leaves only the "all" row in data and shows
                        // a toast. The rows are not reinstalled.
                        Toast.makeText(TreeShelfSelect2Activity.this, R.string.bookshelf_load_error, Toast.LENGTH_SHORT).show();
                    }));
        }

        // Counts books on no shelf off the main thread and applies the count only while the
        // no-shelf row is visible. The count is appended as "(n)" once. A label that already
        // contains "(" is left unchanged on screen.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int count = bookShelfsRepository.findBookCountWithNoBookShelf();
                subscriber.onNext(count);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                if (TreeShelfSelect2Activity.this.not_set_bookShelf.getVisibility() != View.GONE) {
                    String bookShelfIsNull = TreeShelfSelect2Activity.this.bookshelf_is_nullTv.getText().toString().trim();
                    if (bookShelfIsNull.contains("(")) {
                        bookShelfIsNull = bookShelfIsNull.substring(0, bookShelfIsNull.indexOf("("));
                    } else {
                        TreeShelfSelect2Activity.this.bookshelf_is_nullTv.setText(bookShelfIsNull + "(" + count + ")");
                    }
                }
            }
        });
    }

    /**
     * 選択条件を表示中の本棚の位置に合わせてアダプタを作り直す
     */

    private void reMakeDataForAdater(LinkedList<BookShelfPoint> linkedList) {

        setAdapterForList(linkedList, bookShelfSelect2FilterConditionalBean);
        conditionalBean = new BookShelfSelect2FilterConditionalBean();
        conditionalBean.setAndOr(bookShelfSelect2FilterConditionalBean.isAndOr());

        // With no rows, for instance the first call from onCreate, the bean is left untouched.
        if (mAdapter.getCount() != 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                for (Integer key : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                    if (mAdapter.getItem(i).get_id().toString().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfId())) {
                        conditionalBean.addSelectedBookShelf(i, mAdapter.getItem(i).get_id() + "", bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition());
                    }
                }
            }

            if (null != conditionalBean && null != conditionalBean.getSelectedBookShelfList() && 0 != conditionalBean.getSelectedBookShelfList().size()) {
                ItemDataAndBookShelfItemCondition unSetting = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(999999999);
                if (null != unSetting) {
                    conditionalBean.addSelectedBookShelf(999999999, unSetting.getBookShelfId(), unSetting.getBookShelfItemCondition());
                }
                bookShelfSelect2FilterConditionalBean = conditionalBean;
                setAdapterForList(linkedList, bookShelfSelect2FilterConditionalBean);
            }
        } else {
            return;
        }
    }

    /**
     * Creates the adapter with the bean, the rows, the filter flag and the "all_no_public"
     * preference. Its listener writes into the bean object passed in, which is why
     * reMakeDataForAdater rebuilds the adapter after swapping in the re-keyed bean.
     */
    private void setAdapterForList(LinkedList<BookShelfPoint> linkedList, BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean) {
        mAdapter = new BookShelfSelect2Adapter(bookShelfSelect2FilterConditionalBean, this, binding.list, linkedList, getComponent(), isFilterBookShelf, spHelper.getString("all_no_public"), new SpinnerListenerForBookShelf() {
            @Override
            public void onclick(ItemCondition spinnerItemCondition, int position, String bookShelf) {
                Log.e("setAdapterForList", "bookShelf : " + bookShelf);
                Log.e("setAdapterForList", "position : " + position);
                Log.e("setAdapterForList", "ItemCondition : " + spinnerItemCondition.getName());
                try {
                    // Include and not include are stored under the row position and hide the check
                    // image. Not set is stored too, and the image reappears only if every entry in
                    // the bean, key 999999999 included, is NOT_SETTING.
                    if ("INCLUDE".equals(spinnerItemCondition.getName())) {
                        bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(position, bookShelf, ItemCondition.INCLUDE);
                        not_set_bookShelf_check_image.setVisibility(View.GONE);
                    } else if ("NOT_INCLUDE".equals(spinnerItemCondition.getName())) {
                        bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(position, bookShelf, ItemCondition.NOT_INCLUDE);
                        not_set_bookShelf_check_image.setVisibility(View.GONE);
                    } else {
                        bookShelfSelect2FilterConditionalBean.addSelectedBookShelf(position, bookShelf, ItemCondition.NOT_SETTING);
                        for (Integer key : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                            ItemCondition itemCondition = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition();
                            Log.e("setAdapterForList", "itemCondition : " + itemCondition.getName());
                            if (!"NOT_SETTING".equals(itemCondition.getName())) {
                                return;
                            }
                        }
                        not_set_bookShelf_check_image.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, arrayListForBookCount);
        binding.list.setAdapter(mAdapter);
        // Cleared right after the new adapter is attached.
        arrayListForBookCount.clear();
    }


    /**
     * Collects a shelf's descendants through bookRepository, recursing only into shelves it keeps.
     * In mode true a child is kept if either list is null, if it is in tempBookShelfIdArrayList2,
     * or if it is not in filterIdList. In mode false a child must be in the first list and absent
     * from the second. An empty or null parentId returns one placeholder shelf with id 1 and
     * serverId "111111".
     */
    private List<BookShelf> findBookShlefLooper(String parentId,
                                                ArrayList<String> tempBookShelfIdArrayList2,
                                                ArrayList<String> filterIdList, boolean mode) {

        List<BookShelf> list = new ArrayList<>();
        if (parentId != null && parentId.length() != 0) {
            List<BookShelf> shelfs = bookRepository
                    .findSonBookShelfsNotIncludParentBookShelf(parentId, null);
            for (BookShelf bookShelf : shelfs) {
                if (mode) {
                    if (null == tempBookShelfIdArrayList2 || null == filterIdList
                            || tempBookShelfIdArrayList2.contains(bookShelf.serverId)
                            || !filterIdList.contains(bookShelf.serverId)) {
                        list.add(bookShelf);
                        List<BookShelf> bookShelfList = findBookShlefLooper(
                                bookShelf.serverId, tempBookShelfIdArrayList2, filterIdList, mode);
                        list.addAll(bookShelfList);
                    }
                } else {
                    if (tempBookShelfIdArrayList2.contains(bookShelf.serverId)
                            && !filterIdList.contains(bookShelf.serverId)) {
                        list.add(bookShelf);
                        List<BookShelf> bookShelfList = findBookShlefLooper(
                                bookShelf.serverId, tempBookShelfIdArrayList2, filterIdList, mode);
                        list.addAll(bookShelfList);
                    }
                }
            }
        } else {
            BookShelf noBook = new BookShelf();
            noBook.id = 1L;
            noBook.serverId = "111111";
            noBook.sortOrder = 1;
            list.add(noBook);
        }
        return list;
    }

    /**
     * Adds the id of every descendant with a non-empty serverId to the ids field, recursing by
     * serverId. A child without a serverId is neither added nor descended into. The caller must
     * reset ids first, or ids from earlier shelves leak into the count.
     */
    private void getChildren(List<BookShelfIdAndServerId> childrenFinder) {
        for (BookShelfIdAndServerId lastShelf : childrenFinder) {
            if (!StringUtils.isEmpty(lastShelf.serverId)) {
                ids.add(lastShelf.id);
                List<BookShelfIdAndServerId> last = new ArrayList<>();
                last = bookShelfsRepository.getBookShelfChildrenIdAndServerId(lastShelf.serverId);
                if (last.size() != 0) {
                    getChildren(last);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code and a non-null intent are checked, not the result code.
        if (requestCode == 128 && intent != null) {
            createdBookShlef = (BookShelf) intent
                    .getSerializableExtra("BookShelf");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops earlier loads before reloading, so two loads do not append into data and
        // mLinkedList at the same time. This also rebuilds the rows after returning from shelf
        // creation or settings.
        subscriptions.clear();
        initData();
    }

    /**
     * back
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. buttonBackAction then sets RESULT_CANCELED
        // and calls finish again.
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * 指定の処理
     */
    protected void buttonBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * リスト修正
     */
    protected void completeAction() {
        // mLinkedList is reused as scratch for the matched rows. The displayed list is rebuilt by
        // onResume anyway.
        mLinkedList.clear();
        selectedBookshelfList.clear();
        Intent intent = new Intent();
        if (not_set_bookShelf_check_image.getVisibility() == View.GONE) {
            if (null != bookShelfSelect2FilterConditionalBean) {
                HashMap<Integer, ItemDataAndBookShelfItemCondition> tempHashMapForArray = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                if ( tempHashMapForArray != null && tempHashMapForArray.size() != 0) {

                    for (Integer integer : tempHashMapForArray.keySet()) {
                        if (integer == 999999999) {
                            BookShelf bookShelf = new BookShelf();
                            bookShelf.id = 999999999L;
                            bookShelf.serverId = "999999999";
                            selectedBookshelfList.add(bookShelf);
                            continue;
                        }
                        if (!"INCLUDE".equals(tempHashMapForArray.get(integer).getBookShelfItemCondition().getName()) &&
                                !"NOT_INCLUDE".equals(tempHashMapForArray.get(integer).getBookShelfItemCondition().getName())){
                            continue;
                        }
                        Log.e("bookShelf", "tempBookShelf : " + tempHashMapForArray.get(integer).getBookShelfId());
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            if (tempHashMapForArray.get(integer).getBookShelfId().equals(mAdapter.getItem(i).get_id().toString())) {
                                BookShelfPoint bookShelfPoint = mAdapter.getItem(i);
                                mLinkedList.add(bookShelfPoint);
                            }
                        }
                    }

                    for (BookShelfPoint bookShelfPoint : mLinkedList) {
                        BookShelf bookShelf = bookShelfsRepository
                                .findByServerId(String.valueOf(bookShelfPoint.get_id())).sync();

                        if (bookShelf != null) {
                            selectedBookshelfList.add(bookShelf);
                        }
                    }
                }
                putBean(intent);
            }
        }

        // An empty selection is not published, so whatever the singleton held before stays there.
        if (CollectionUtil.isNotEmpty(selectedBookshelfList)) {
            ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF(selectedBookshelfList);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps only entries whose condition is neither NOT_SETTING nor named null, then publishes the
     * bean through the singleton. Example: {0:NOT_SETTING, 2:INCLUDE, 999999999:NOT_INCLUDE} keeps
     * keys 2 and 999999999. The intent argument is not written to.
     */
    private void putBean(Intent intent) {
        if (null != bookShelfSelect2FilterConditionalBean) {

            HashMap<Integer, ItemDataAndBookShelfItemCondition> tempHashMapForArray = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
            Log.e("buttonDecisionAction", "ANdOr : " + bookShelfSelect2FilterConditionalBean.isAndOr());
            if (null != tempHashMapForArray && 0 != tempHashMapForArray.size()) {
                ArrayList<Integer> keys = new ArrayList<>();
                for (Integer integer : tempHashMapForArray.keySet()) {

                    Log.e("buttonDecisionAction", "getTagItemCondition : " + tempHashMapForArray.get(integer).getBookShelfItemCondition().getName());
                    Log.e("buttonDecisionAction", "NOT_SETTING : " + ItemCondition.NOT_SETTING.getName());
                    if (!ItemCondition.NOT_SETTING.getName().equals(tempHashMapForArray.get(integer).getBookShelfItemCondition().getName())) {
                        if (null != tempHashMapForArray.get(integer).getBookShelfItemCondition()) {
                            if (tempHashMapForArray.get(integer).getBookShelfItemCondition().getName() != null
                                    && !"null".equals(tempHashMapForArray.get(integer).getBookShelfItemCondition().getName())) {
                                keys.add(integer);
                            }
                        }
                    }
                }
                Collections.sort(keys);
                HashMap<Integer, ItemDataAndBookShelfItemCondition> tempFilterConditionHolder = new HashMap<>();
                for (Integer key : keys) {
                    tempFilterConditionHolder.put(key, tempHashMapForArray.get(key));
                }
                boolean isAndOr = bookShelfSelect2FilterConditionalBean.isAndOr();
                bookShelfSelect2FilterConditionalBean.setAndOr(isAndOr);
                bookShelfSelect2FilterConditionalBean.setSelectedBookShelfList(tempFilterConditionHolder);

                ReadeeApplication.getInstance().setKEY_SELECT_BOOK_SHELF_FILTER_BEAN(bookShelfSelect2FilterConditionalBean);
            }
        }
    }

    /**
     * Redraws the current adapter's rows without rebuilding it or re-keying the bean.
     */
    public void updateList() {
        mAdapter.notifyDataSetChanged();
    }

    public void onAddBookshelfPressed() {
        // 500件を超えるときはメッセージを表示する
        if (bookShelfMaxCount()) {
            Toast.makeText(this, R.string.bookshelf_limitsize_error, Toast.LENGTH_SHORT).show();
        } else {
            SettingBookShelfEditActivity.startActivityForResult(this);
        }
    }

    /**
     * True once the list shows more than 500 rows, so 501 rows block creation and 500 do not. In
     * the "all" view the synthetic row counts toward the total.
     */
    private boolean bookShelfMaxCount () {
        if (mAdapter.getCount() > 500) {
            return true;
        } else {
            return false;
        }
    }
}
