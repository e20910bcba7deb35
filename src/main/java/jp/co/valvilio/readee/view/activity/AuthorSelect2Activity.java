/*
 * Shows the authors of one bookshelf with their book counts and lets the user mark each author as
 * included, excluded or unset for a book filter, then returns the chosen conditions to the caller.
 * Callers open it through either start method, passing the current author filter bean and the
 * no-name flag as extras. onCreate restores the AND/OR radio state and the default-item check mark
 * from that bean. It then loads the shelf's books on an IO thread, counts books per author and
 * books with no author, and builds the list adapter on the main thread. Each spinner change
 * reaches authorFilterConditionlBean through the SpinnerListener; the adapter reads that same bean
 * back when drawing rows, and buttonDecisionAction filters it before returning it. The stored
 * preference needFormatAuthorName decides throughout whether authors are matched by normalized
 * name or name (when false) or by id and the Author object (when true).
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SpinnerListener;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityAuthorSelect2Binding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.filter.AuthorFilterBeanUtil;
import jp.co.valvilio.readee.util.filter.FilterUtil;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.SortButton;
import jp.co.valvilio.readee.widget.SortButtonGroup;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Uses inherited members that are not declared here, such as subscriptions, getComponent and
 * finishResultOK, from BookFilterBaseActivity.
 */
public class AuthorSelect2Activity extends BookFilterBaseActivity {

    /**
     * Taken from the binding in onCreate. The header row is added to it only when showSortLayout
     * is true.
     */
    protected ListView listView;
    /**
     * Holds pairs of author and book count in display order; adapter rows index straight into it.
     * The header sort listeners reorder it in place, and the load callback clears and refills it.
     */
    private List<Map.Entry<Author, Long>> authorList = new ArrayList<>();
    /**
     * Count of books with no author. When it is above zero the adapter appends one extra row after
     * the last author.
     */
    private long noNameAuthorCount;
    /**
     * Read from the intent and passed back unchanged in the result; this screen has no control
     * that changes it.
     */
    private boolean withNoNameAuthor;
    /**
     * Set only when the bookshelf extra is present. The load in onCreate uses the local bookshelf
     * variable rather than this field.
     */
    private BookShelf bookShelf;
    /**
     * Stays null until the book load delivers its result, which is why the sort and default-item
     * listeners check it before notifying.
     */
    private AuthorListAdapter adapter;
    /**
     * The two radio buttons are kept mutually exclusive by their own click listeners. Each click
     * also writes the choice into the bean at once.
     */
    private RadioButton check_or, check_and;
    /**
     * Row that resets every author condition to unset. Its check mark is visible while no author
     * carries an include or exclude condition.
     */
    private LinearLayout default_item;
    private ImageView default_item_check;
    /**
     * Groups the three header sort buttons.
     */
    private SortButtonGroup sortButtonGroup = new SortButtonGroup();
    /**
     * Set to true after every header sort.
     */
    boolean flag = false;
    /**
     * The working filter state: selected authors keyed by a Long, each with an AuthorAndCount and
     * a condition. onCreate replaces a null intent value with a new bean, so it is non-null
     * afterwards.
     */
    private AuthorFilterConditionlBean authorFilterConditionlBean;

    private ActivityAuthorSelect2Binding binding;
    private ArrayList<Author> selectedAuthorList;

    /**
     * Only when true is the header with the sort buttons and author count added to the list. The
     * Activity variant of start never puts this extra, so it stays false on that path.
     */
    private boolean showSortLayout = false;
    /**
     * Null when the seriesDisplayCoverBook extra is absent, which both start methods here leave
     * out. When it is present, the book list and the no-author count go through the
     * SeriesDisplayUtil variants.
     */
    private Book seriesCoverBook = null;

    /**
     * Launches from an Activity. The bean goes under "authorList", and the bookshelf extra is
     * added only when one is given. Without a bookshelf, onCreate starts no load and the list
     * stays empty. SHOW_SORT_LAYOUT is not set, so the header stays hidden.
     */
    public static void start(Activity activity, BookFilterLogic2.ConditionHolder2 conditionHolder, BookShelf _bookShelf) {
        Intent intent = new Intent(activity, AuthorSelect2Activity.class);
        intent.putExtra("authorList", conditionHolder.authorList);
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);

        if (null != _bookShelf) {
            intent.putExtra("bookshelf", _bookShelf);
        }

        // Uses request code 105, the same as the Fragment variant, so callers of either kind read
        // the result under one code.
        activity.startActivityForResult(intent, 105);
        AndroidUtil.addPopInAnimation(activity);
    }

    /**
     * Launches from a Fragment, so the result is delivered to that fragment. Unlike the Activity
     * variant, it also passes showSortLayout through to control the header.
     */
    public static void start(Fragment fragment, BookFilterLogic2.ConditionHolder2 conditionHolder, BookShelf _bookShelf, boolean showSortLayout) {
        Intent intent = new Intent(fragment.getContext(), AuthorSelect2Activity.class);
        intent.putExtra("authorList", conditionHolder.authorList);
        intent.putExtra("withNoNameAuthor", conditionHolder.withNoNameAuthor);
        intent.putExtra("SHOW_SORT_LAYOUT", showSortLayout);
        if (null != _bookShelf) {
            intent.putExtra("bookshelf", _bookShelf);
        }

        fragment.startActivityForResult(intent, 105);
        AndroidUtil.addPopInAnimation(fragment.getActivity());
    }

    /**
     * Filled by getComponent().inject(this) in onCreate. That call must come before any repository
     * or spHelper use, including the spHelper read a few lines later.
     */
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    SpHelper spHelper;

    /**
     * Collects the entries of every map the repository emits into one list and hands that list to
     * onComplete only when the stream completes. On error, ApiErrorHandler handles it and
     * onComplete is never called. The progress dialog is shown on subscribe and dismissed on
     * unsubscribe, and the returned Subscription lets the caller cancel.
     */
    private Subscription fetchAuthorsWithBookCount(BookShelf bookShelf, Action1<List<Map.Entry<Author, Long>>> onComplete) {
        List<Map.Entry<Author, Long>> result = new ArrayList<>();
        return authorRepository.getAuthorsWithBookCount(bookShelf)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        authors -> result.addAll(authors.entrySet()),
                        ApiErrorHandler::handle,
                        () -> onComplete.call(result)
                );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first, before the content view is set.
        super.onCreate(savedInstanceState);

        // The content view must be set through data binding before any findViewById call below, or
        // those lookups find nothing.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_select2);
        // Must come before the spHelper check further down, since the injected fields are null
        // until then.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        listView = binding.listView;

        binding.buttonClose.setOnClickListener(view -> buttonCloseAction());
        // The decision button runs buttonDecisionAction from onSingleClick of
        // OnDoubleClickListener.
        binding.buttonDecision.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buttonDecisionAction();
            }
        });

        //region フィルター設定内で初めて項目は選択のラジオボタンのテキスト変更
        String[] filtercondition = getResources().getStringArray(R.array.andor);
        // Index 0 of the andor array labels the OR button and index 1 labels the AND button.
        // isAndOr true maps to OR throughout this class.
        check_or = (RadioButton) findViewById(R.id.check_or);
        check_or.setText(filtercondition[0]);
        check_and = (RadioButton) findViewById(R.id.check_and);
        check_and.setText(filtercondition[1]);
        //endregion

        default_item = (LinearLayout) findViewById(R.id.default_item);
        default_item_check = (ImageView) findViewById(R.id.default_item_check);

        Intent intent = getIntent();
        showSortLayout = intent.getBooleanExtra("SHOW_SORT_LAYOUT", false);
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesDisplayCoverBook");
        // Despite the key name, the "authorList" extra holds an AuthorFilterConditionlBean. It is
        // null when the caller had none.
        authorFilterConditionlBean = (AuthorFilterConditionlBean) intent.getSerializableExtra("authorList");

        // In normalized-name mode, each selected entry with a name gets its normalizeName
        // recomputed from name with Strings.trimSpaceWithNormalization. This overwrites any value
        // it already had, so the later comparisons by normalizeName work for entries saved without
        // one.
        if(!spHelper.getBoolean("needFormatAuthorName")){
            // 一旦正規化著者名が未登録のアイテムを正規化著者名で登録して処理を進める
            if(authorFilterConditionlBean != null && authorFilterConditionlBean.getSelectedAuthorList() != null) {
                for (Long key : authorFilterConditionlBean.getSelectedAuthorList().keySet()) {
                    if (authorFilterConditionlBean.getSelectedAuthorList() != null && authorFilterConditionlBean.getSelectedAuthorList().get(key) != null &&
                            authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorAndCount() != null &&  authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorAndCount().author != null &&
                            authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorAndCount().author.name != null) {
                        authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorAndCount().author.normalizeName = Strings.trimSpaceWithNormalization(authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorAndCount().author.name);
                    }
                }
            }
        }

        // For an existing bean, the check mark starts visible and is hidden at the first entry
        // that passes the condition test. The radios mirror isAndOr.
        if (authorFilterConditionlBean != null) {
            default_item_check.setVisibility(View.VISIBLE);
            for (Long key : authorFilterConditionlBean.getSelectedAuthorList().keySet()) {
                if (authorFilterConditionlBean.getSelectedAuthorList().get(key) != null
                        && authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorItemCondition() != null
                        && !ItemCondition.NOT_SETTING.getName().equals(authorFilterConditionlBean.getSelectedAuthorList().get(key).getAuthorItemCondition())) {
                    default_item_check.setVisibility(View.GONE);
                    break;
                }
            }
            if (authorFilterConditionlBean.isAndOr()) {
                check_or.setChecked(true);
                check_and.setChecked(false);

            } else {
                check_and.setChecked(true);
                check_or.setChecked(false);
            }

        } else {
            // With no incoming bean, a fresh one starts in OR mode, and the default row is made
            // visible. Only this branch sets the default row's visibility.
            authorFilterConditionlBean = new AuthorFilterConditionlBean();
            check_or.setChecked(true);
            check_and.setChecked(false);
            authorFilterConditionlBean.setAndOr(true);
            default_item.setVisibility(View.VISIBLE);
        }

        // Checking OR unchecks AND by hand and records OR in the bean. These changes reach the
        // caller only if the decision button is pressed.
        check_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_and.setChecked(false);
                authorFilterConditionlBean.setAndOr(true);
            }
        });


        // Mirror of the OR listener: checking AND unchecks OR and stores false.
        check_and.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_or.setChecked(false);
                authorFilterConditionlBean.setAndOr(false);
            }
        });

        withNoNameAuthor = intent.getBooleanExtra("withNoNameAuthor", false);

        BookShelf bookshelf = (BookShelf) intent.getSerializableExtra("bookshelf");
        if (null != bookshelf) {
            this.bookShelf = bookshelf;
        }

        // The header is inflated against listView without attaching, so its layout params resolve.
        // It is added to the list only later, when showSortLayout is true, but its sort listeners
        // and count view are wired regardless.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.layout_author_select_header, listView, false);
        SortButton sortAuthorName = header.findViewById(R.id.sortAuthorName);
        sortAuthorName.setSortColumn(SortColumn.NameKana);
        // A null sortOrder restores the default order: register date sorted then reversed, which
        // is the same order the load applies. ASC sorts by kana name, and DESC sorts the same way
        // and then reverses. Any exception is caught and ignored, and the adapter is then not
        // notified.
        sortAuthorName.addOnSortListener((button, sortColumn, sortOrder) -> {
            try {
                if (CollectionUtil.isNullOrEmpty(authorList)) {
                    return;
                }

                // Sorting then reversing also reverses ties. For example, with A and B both at one
                // value and C lower, ascending gives C, A, B, and reversing gives B, A, C.
                if (sortOrder == null) {
                    Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());
                    Collections.reverse(authorList);
                } else if (sortOrder.equals(SortOrder.ASC)) {
                    Collections.sort(authorList, new AuthorRepository.NameKanaComparator());
                } else if (sortOrder.equals(SortOrder.DESC)) {
                    Collections.sort(authorList, new AuthorRepository.NameKanaComparator());
                    Collections.reverse(authorList);
                }

                // Sorting only reorders authorList in place. The visible rows change through
                // notifyDataSetChanged, which is skipped while the adapter does not yet exist.
                flag = true;
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        });

        SortButton sortByUpdate = header.findViewById(R.id.sortUpdate);
        sortByUpdate.setSortColumn(SortColumn.UpdateDate);
        // Same three-way handling as the name sort, using UpdateDateComparator, but without the
        // try/catch.
        sortByUpdate.addOnSortListener((button, sortColumn, sortOrder) -> {
            if(CollectionUtil.isNullOrEmpty(authorList)){
                return;
            }

            if(sortOrder == null) {
                // Null order falls back to the register-date order used after loading, not to an
                // update-date order.
                Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());
                Collections.reverse(authorList);
            }
            else if(sortOrder.equals(SortOrder.ASC)){
                Collections.sort(authorList, new AuthorRepository.UpdateDateComparator());
            }
            else if(sortOrder.equals(SortOrder.DESC)){
                Collections.sort(authorList, new AuthorRepository.UpdateDateComparator());
                Collections.reverse(authorList);
            }

            flag = true;
            if(null != adapter){
                adapter.notifyDataSetChanged();
            }
        });

        SortButton sortByBookCount = header.findViewById(R.id.sortCount);
        sortByBookCount.setSortColumn(null);
        // Book-count sort. Its column is set to null, so it has no SortColumn, and it sorts with
        // BookCountComparator.
        sortByBookCount.addOnSortListener((button, sortColumn, sortOrder) -> {
            if(CollectionUtil.isNullOrEmpty(authorList)){
                return;
            }

            if(sortOrder == null) {
                Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());
                Collections.reverse(authorList);
            }
            else if(sortOrder.equals(SortOrder.ASC)){
                // Example: counts 5, 2 and 9 sort ascending as 2, 5, 9, and the DESC branch
                // reverses that to 9, 5, 2.
                Collections.sort(authorList, new AuthorRepository.BookCountComparator());
            }
            else if(sortOrder.equals(SortOrder.DESC)){
                Collections.sort(authorList, new AuthorRepository.BookCountComparator());
                Collections.reverse(authorList);
            }

            flag = true;
            if(null != adapter){
                adapter.notifyDataSetChanged();
            }
        });

        // All three buttons are registered together in sortButtonGroup.
        sortButtonGroup.addSortButton(sortAuthorName);
        sortButtonGroup.addSortButton(sortByUpdate);
        sortButtonGroup.addSortButton(sortByBookCount);

        // Acts only when the check mark is hidden. It shows the mark and rewrites every selected
        // entry under its own key with NOT_SETTING, keeping its AuthorAndCount. Clicking while the
        // mark is visible does nothing.
        default_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (default_item_check.getVisibility() == View.GONE) {
                    default_item_check.setVisibility(View.VISIBLE);
                    // The keys are copied into a list first so the map is not being iterated while
                    // addSelectedAuthor writes into it.
                    ArrayList<Long> array = new ArrayList<>();
                    for (Long key : authorFilterConditionlBean.getSelectedAuthorList().keySet()) {
                        array.add(key);
                    }
                    for (int i = 0; i < array.size(); i++) {
                        authorFilterConditionlBean.addSelectedAuthor(array.get(i), authorFilterConditionlBean.getSelectedAuthorList().get(array.get(i)).getAuthorAndCount(), ItemCondition.NOT_SETTING);
                    }
                    // Redrawing re-runs getView, which restores every spinner from the now unset
                    // conditions.
                    if(null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });


        Log.e("fetchAuthors", "bookshelf : " + bookshelf);
        // DataBind処理を実行する
        if (bookshelf != null) {
            // The subscription is tracked in the inherited subscriptions collection.
            subscriptions.add(
                    FilterUtil.findBooksForBookShelf(bookshelf.id, bookshelf.serverId, bookRepository)
                            .map(new Func1<List<Book>, AuthorFilterBeanUtil>() {
                                @Override
                                public AuthorFilterBeanUtil call(List<Book> itemDataList) {
                                    List<Author> alist = new ArrayList<>();
                                    HashMap<Author, Long> hashMap = new HashMap<>();
                                    LinkedHashMap<String, HashMap<Author, Long>> authorLinkedHashMap = new LinkedHashMap<>();

                                    // With seriesCoverBook set, SeriesDisplayUtil.getBookList
                                    // narrows the book list; when it is null, that null is passed
                                    // through to it.
                                    List<Book> bookList = SeriesDisplayUtil.getBookList(itemDataList, seriesCoverBook);
                                    // Normalized-name mode groups authors by a string key:
                                    // normalizeName when present, otherwise name. Null authors and
                                    // empty keys are skipped. The first Author seen for a key is
                                    // kept as the representative, and each later hit adds one to
                                    // its count.
                                    if(!spHelper.getBoolean("needFormatAuthorName")) {
                                        for (Book bookdata : bookList) {
                                            alist.clear();
                                            alist.addAll(authorRepository.getAuthorListByBook(bookdata));

                                            for (Author author : alist) {
                                                // This branch takes both null authors and authors
                                                // without normalizeName. Only a non-null author with
                                                // a non-empty name is counted here, keyed by name.
                                                if (author == null || (author.normalizeName == null)) {
                                                    if(author != null && author.name != null && !"".equals(author.name) && author.name.length() != 0) {
                                                        String key = author.name;
                                                        if (authorLinkedHashMap.get(key) != null) {
                                                            HashMap<Author, Long> authorHashMap = authorLinkedHashMap.get(key);
                                                            // Each inner map holds exactly one entry, so
                                                            // iterator().next() always returns the
                                                            // representative stored when the key was first seen.
                                                            // Example: two books by different Author objects
                                                            // that share normalizeName X give one entry for the
                                                            // first object with count 2.
                                                            Author tempAuthor = authorHashMap.keySet().iterator().next();
                                                            authorHashMap.put(tempAuthor, authorHashMap.get(tempAuthor) + 1);
                                                        } else {
                                                            HashMap<Author, Long> hashMapItem = new HashMap<>();
                                                            hashMapItem.put(author, new Long(1));
                                                            authorLinkedHashMap.put(key, hashMapItem);
                                                        }
                                                    }
                                                } else {
                                                    String key = author.normalizeName;
                                                    if(key != null && !"".equals(key) && key.length() != 0) {
                                                        if (authorLinkedHashMap.get(key) != null) {
                                                            HashMap<Author, Long> authorHashMap = authorLinkedHashMap.get(key);
                                                            Author tempAuthor = authorHashMap.keySet().iterator().next();
                                                            authorHashMap.put(tempAuthor, authorHashMap.get(tempAuthor) + 1);
                                                        } else {
                                                            HashMap<Author, Long> hashMapItem = new HashMap<>();
                                                            hashMapItem.put(author, new Long(1));
                                                            authorLinkedHashMap.put(key, hashMapItem);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Flattens the groups into one map from representative
                                        // Author to count. The first-seen order of the
                                        // LinkedHashMap is not kept in the HashMap, but the
                                        // display order is set by sorting afterwards.
                                        for (Map.Entry<String, HashMap<Author, Long>> map : authorLinkedHashMap.entrySet()) {
                                            HashMap<Author, Long> authorHashMap = authorLinkedHashMap.get(map.getKey());
                                            hashMap.put(authorHashMap.keySet().iterator().next(), authorHashMap.values().iterator().next());
                                        }
                                    } else {
                                        // In id mode, counts are keyed by the Author object
                                        // itself, so whether two authors merge depends on Author's
                                        // equals and hashCode. A missing key starts at 1 and each
                                        // repeat adds 1.
                                        for (Book bookdata : bookList) {
                                            alist.clear();
                                            alist.addAll(authorRepository.getAuthorListByBook(bookdata));

                                            for (Author author : alist) {
                                                if(author != null && author.name != null && !"".equals(author.name) && author.name.length() != 0) {
                                                    if (hashMap.get(author) != null) {
                                                        hashMap.put(author, hashMap.get(author) + 1);
                                                    } else {
                                                        hashMap.put(author, new Long(1));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Books with no author are counted separately: a plain shelf
                                    // count when there is no series cover book, otherwise the
                                    // series count narrowed through
                                    // SeriesDisplayUtil.getBookCount.
                                    int noauthorCount = 0;
                                    if(seriesCoverBook == null) {
                                        noauthorCount = authorRepository.getBookCountOfBookShelfByNoAuthor(bookshelf).intValue();
                                    } else {
                                        noauthorCount = SeriesDisplayUtil.getBookCount(authorRepository.getBookCountOfBookShelfByNoAuthorForSeries(bookshelf), seriesCoverBook);
                                    }
                                    AuthorFilterBeanUtil bookHashMap = new AuthorFilterBeanUtil();
                                    bookHashMap.setNoNameAuthorCount(noauthorCount);
                                    bookHashMap.setHashMap(hashMap);
                                    return bookHashMap;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(() -> ProgressUtil.show(this))
                            .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                            .subscribe(
                                    new Action1<AuthorFilterBeanUtil>() {
                                        @Override
                                        public void call(AuthorFilterBeanUtil response) {
                                            // Each load fully replaces the list. The header count
                                            // shows only distinct authors and leaves out the
                                            // no-author row.
                                            authorList.clear();
                                            authorList.addAll(response.getHashMap().entrySet());

                                            TextView countView = header.findViewById(R.id.count);
                                            countView.setText(String.valueOf(authorList.size()));
                                            // The initial order is register date sorted then
                                            // reversed, the same order a reset sort button
                                            // produces.
                                            Collections.sort(authorList, new AuthorRepository.RegisterDateComparator());
                                            Collections.reverse(authorList);

                                            // 著者名が無い書籍の数
                                            noNameAuthorCount = response.getNoNameAuthorCount();

                                            // The listener turns a spinner choice on a row into an
                                            // entry in authorFilterConditionlBean. It updates a
                                            // matching entry under its existing key or adds a new
                                            // one.
                                            adapter = new AuthorListAdapter(AuthorSelect2Activity.this, bookshelf, new SpinnerListener() {
                                                @Override
                                                public void onclick(ItemCondition itemCondition, int position) {
                                                    Log.e("TagFilterConditionlBean", "position : " + position);
                                                    try {
                                                        // Looks up the row type first, since getItem returns
                                                        // null for the no-author row.
                                                        int type = adapter.getItemType(position);
                                                        AuthorAndCount item = new AuthorAndCount();

                                                        if (type == AuthorListAdapter.ROW_TYPE_AUTHOR) {
                                                            // 著者
                                                            item.author = adapter.getItem(position).getKey();
                                                            item.count = adapter.getItem(position).getValue().intValue();
                                                        } else if (type == AuthorListAdapter.ROW_TYPE_NO_NAME_AUTHOR) {
                                                            // 著者名無し
                                                            Author tempAuthor = new Author();
                                                            tempAuthor.id = 999999999;
                                                            tempAuthor.name = "著者名なし";
                                                            tempAuthor.normalizeName = "著者名なし";
                                                            item.author = tempAuthor;
                                                            item.count = new Long(noNameAuthorCount).intValue();
                                                        }


                                                        // In id mode, only the first entry with the same
                                                        // author id is updated, and the loop stops. In name
                                                        // mode, the loop compares normalizeName when the
                                                        // row's author has one, otherwise name. It does not
                                                        // stop, so every stored entry sharing that name gets
                                                        // the new condition.
                                                        if (authorFilterConditionlBean != null) {
                                                            if (authorFilterConditionlBean.getSelectedAuthorList() != null) {
                                                                Set<Long> key = authorFilterConditionlBean.getSelectedAuthorList().keySet();

                                                                boolean isFind = false;
                                                                if (spHelper.getBoolean("needFormatAuthorName")) {
                                                                    for (Long str : key) {
                                                                        if (authorFilterConditionlBean.getSelectedAuthorList().get(str) != null &&
                                                                                authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount() != null &&
                                                                                authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author != null) {
                                                                            if (item.author != null &&
                                                                                    item.author.id == authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.id) {

                                                                                isFind = true;

                                                                                // INCLUDE and NOT_INCLUDE hide the default check
                                                                                // mark. Choosing the unset option stores NOT_SETTING
                                                                                // but does not show the mark again.
                                                                                if ("INCLUDE".equals(itemCondition.getName())) {
                                                                                    default_item_check.setVisibility(View.GONE);
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.INCLUDE);
                                                                                } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                                                                                    default_item_check.setVisibility(View.GONE);
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.NOT_INCLUDE);
                                                                                } else {
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.NOT_SETTING);
                                                                                }
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (Long str : key) {
                                                                        if (authorFilterConditionlBean.getSelectedAuthorList().get(str) != null &&
                                                                                authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount() != null &&
                                                                                authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author != null) {
                                                                            if (item.author != null && (item.author.normalizeName != null
                                                                                    ? item.author.normalizeName.equals(authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.normalizeName)
                                                                                    : Objects.equals(item.author.name, authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.name))) {
                                                                                isFind = true;

                                                                                if ("INCLUDE".equals(itemCondition.getName())) {
                                                                                    default_item_check.setVisibility(View.GONE);
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.INCLUDE);
                                                                                } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                                                                                    default_item_check.setVisibility(View.GONE);
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.NOT_INCLUDE);
                                                                                } else {
                                                                                    authorFilterConditionlBean.addSelectedAuthor(str, item, ItemCondition.NOT_SETTING);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // An author with no stored entry gets a new one
                                                                // keyed by System.currentTimeMillis(), which serves
                                                                // only as a map key. Unset choices are stored too,
                                                                // and buttonDecisionAction later drops them.
                                                                if (!isFind) {
                                                                    if ("INCLUDE".equals(itemCondition.getName())) {
                                                                        default_item_check.setVisibility(View.GONE);
                                                                        authorFilterConditionlBean.addSelectedAuthor(System.currentTimeMillis(), item, ItemCondition.INCLUDE);
                                                                    } else if ("NOT_INCLUDE".equals(itemCondition.getName())) {
                                                                        default_item_check.setVisibility(View.GONE);
                                                                        authorFilterConditionlBean.addSelectedAuthor(System.currentTimeMillis(), item, ItemCondition.NOT_INCLUDE);
                                                                    } else {
                                                                        authorFilterConditionlBean.addSelectedAuthor(System.currentTimeMillis(), item, ItemCondition.NOT_SETTING);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // Exceptions in the listener are printed and
                                                        // otherwise ignored, leaving the bean as it stood
                                                        // when the exception was thrown.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            // The header is added only when showSortLayout is
                                            // true. The sort listeners exist either way but can
                                            // only be reached through the visible header.
                                            listView.setAdapter(adapter);
                                            if (showSortLayout) {
                                                listView.addHeaderView(header, null, false);
                                            }

                                            // 中身なしの場合、リスト区切り線の非表示
                                            if (CollectionUtil.isNullOrEmpty(authorList)) {
                                                listView.setDivider(new ColorDrawable(ContextCompat.getColor(AuthorSelect2Activity.this, R.color.clear)));
                                            }

                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    },
                                    ApiErrorHandler::handle
                            )
            );
        }
    }

    /**
     * 閉じるボタン押下時の処理<br>
     * 特にフィルタを更新せずにActivity終了
     */
    protected void buttonCloseAction() {
        // Ends without setting a result, so every change made on this screen is discarded.
        finish();

        // Plays the pop-out animation that pairs with the pop-in animation in start.
        AndroidUtil.addPopOutAnimation(this);
    }

    /**
     * 決定ボタン押下時の処理<br>
     * 各フィルタに変更があれば更新実施してActivity終了
     */
    protected void buttonDecisionAction() {
        // The result always carries withNoNameAuthor. The "authorList" extra is added only when
        // the bean holds at least one selected entry; otherwise the caller gets no bean back.
        Intent result = new Intent();


        if (authorFilterConditionlBean != null) {
            HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> itemDataAndAuthorItemCondition = authorFilterConditionlBean.getSelectedAuthorList();
            if (itemDataAndAuthorItemCondition != null) {
                if (itemDataAndAuthorItemCondition.size() != 0) {
                    Set<Long> set = itemDataAndAuthorItemCondition.keySet();

                    ArrayList<Long> arrayList = new ArrayList<>();
                    ArrayList<String> keyList = new ArrayList<>();
                    // The first pass keeps only entries whose condition is not NOT_SETTING. In id
                    // mode each such key is kept. In name mode, entries are de-duplicated by
                    // normalizeName, or by name when that is null: the first key met in map
                    // iteration order wins, and entries without an AuthorAndCount or author are
                    // dropped.
                    for (Long key : set) {
                        Log.e("buttonDecisionAction", "getTagItemCondition : " + itemDataAndAuthorItemCondition.get(key).getAuthorItemCondition().getName());
                        Log.e("buttonDecisionAction", "NOT_SETTING : " + ItemCondition.NOT_SETTING.getName());
                        if (!ItemCondition.NOT_SETTING.getName().equals(itemDataAndAuthorItemCondition.get(key).getAuthorItemCondition().getName())) {
                            if(!spHelper.getBoolean("needFormatAuthorName")) {
                                if ((itemDataAndAuthorItemCondition.get(key) != null) && (itemDataAndAuthorItemCondition.get(key).getAuthorAndCount() != null) && (itemDataAndAuthorItemCondition.get(key).getAuthorAndCount().author != null)) {
                                    Author author = itemDataAndAuthorItemCondition.get(key).getAuthorAndCount().author;
                                    if (author.normalizeName != null) {
                                        if (!keyList.contains(author.normalizeName)) {
                                            keyList.add(author.normalizeName);
                                            arrayList.add(key);
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        if (!keyList.contains(author.name)) {
                                            keyList.add(author.name);
                                            arrayList.add(key);
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                            } else {
                                arrayList.add(key);
                            }
                        }
                    }
                    Log.e("buttonDecisionAction", "arrayList : " + arrayList.size());
                    // Copies the kept keys into a new map. The values are the same objects as in
                    // the original map, so changing a condition below also changes the original
                    // entry.
                    HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> data = new HashMap<>();
                    for (Long key : arrayList) {
                        data.put(key, itemDataAndAuthorItemCondition.get(key));
                    }

                    // The second pass, name mode only: if any original entry with the same name is
                    // INCLUDE, the survivor is set to INCLUDE. Example: keys 10 (X, NOT_INCLUDE)
                    // and 20 (X, INCLUDE) leave one X entry, and it ends as INCLUDE whichever key
                    // survived.
                    if(!spHelper.getBoolean("needFormatAuthorName")) {
                        Set<Long> dataKeySet = data.keySet();
                        for(Long dataKey : dataKeySet) {
                            AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition selectData = data.get(dataKey);
                            if(selectData != null && selectData.getAuthorItemCondition() != null && selectData.getAuthorAndCount().author != null) {
                                boolean find = false;

                                for(Long key : set) {
                                    // Compares by normalizeName when both sides have one,
                                    // otherwise falls back to name.
                                    if(selectData.getAuthorAndCount().author.normalizeName != null && itemDataAndAuthorItemCondition.get(key).getAuthorAndCount().author.normalizeName != null) {
                                        if (selectData.getAuthorAndCount().author.normalizeName.equals(itemDataAndAuthorItemCondition.get(key).getAuthorAndCount().author.normalizeName) && ItemCondition.INCLUDE.getName().equals(itemDataAndAuthorItemCondition.get(key).getAuthorItemCondition().getName())) {
                                            find = true;
                                            selectData.setAuthorItemCondition(ItemCondition.INCLUDE);
                                            break;
                                        }
                                    } else {
                                        if (selectData.getAuthorAndCount().author.name.equals(itemDataAndAuthorItemCondition.get(key).getAuthorAndCount().author.name) && ItemCondition.INCLUDE.getName().equals(itemDataAndAuthorItemCondition.get(key).getAuthorItemCondition().getName())) {
                                            find = true;
                                            selectData.setAuthorItemCondition(ItemCondition.INCLUDE);
                                            break;
                                        }
                                    }
                                }
                                // The put writes back the same object under the same key, so the
                                // map's size and keys stay the same while it is being iterated.
                                if(find) {
                                    data.put(dataKey, selectData);
                                } else {
                                    continue;
                                }
                            }
                        }
                    }

                    // Replaces the bean's selection with the filtered map before the bean is added
                    // to the result.
                    authorFilterConditionlBean.setSelectedAuthorList(data);
                    result.putExtra("authorList", authorFilterConditionlBean);
                }
            }
        }
        result.putExtra("withNoNameAuthor", withNoNameAuthor);
        // Hands the intent to the inherited finishResultOK.
        finishResultOK(result);
    }

    /**
     * Rows are the authorList entries in order, followed by one no-author row when
     * noNameAuthorCount is above zero. It reads authorList, noNameAuthorCount and the bean
     * directly from the enclosing activity.
     */
    private class AuthorListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Label and format string are read once in the constructor. nameFormat receives a name and
         * a count.
         */
        private String titleNoNameAuthor;
        private String nameFormat;
        /**
         * Told of every spinner selection, together with the row position.
         */
        private SpinnerListener spinnerListener;

        /**
         * Returned by getItemType; the listener in onCreate compares against these values.
         */
        private static final int ROW_TYPE_AUTHOR = 1;
        private static final int ROW_TYPE_NO_NAME_AUTHOR = 2;

        /**
         * Cached in each row view's tag so recycled views skip the findViewById lookups.
         */
        private class ViewHolder {
            TextView nameView;
            Spinner spinner;
        }

        /**
         * Loads the inflater and the two strings from the given context.
         */
        public AuthorListAdapter(Context context, BookShelf bookShelf, SpinnerListener onSelectedListener) {
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            Resources res = context.getResources();
            titleNoNameAuthor = res.getString(R.string.title_no_author_name);
            nameFormat = res.getString(R.string.format_name_with_count);
            this.spinnerListener = onSelectedListener;
        }

        @Override
        public int getCount() {
            if (CollectionUtil.isNullOrEmpty(authorList)) {
                return (0 < noNameAuthorCount) ? 1 : 0;
            }
            return (0 < noNameAuthorCount) ? authorList.size() + 1 : authorList.size();
        }

        @Override
        public Map.Entry<Author, Long> getItem(int position) {
            if (getItemType(position) != ROW_TYPE_AUTHOR) {
                return null;
            }
            return authorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Any position at or beyond authorList.size() counts as the no-author row. With 3 authors,
         * position 3 is that row.
         */
        public int getItemType(int position) {
            if (position < authorList.size()) {
                return ROW_TYPE_AUTHOR;
            } else {
                return ROW_TYPE_NO_NAME_AUTHOR;
            }
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            // With no authors and no author-less books, this returns a plain placeholder view
            // instead of a row.
            if (CollectionUtil.isNullOrEmpty(authorList) && noNameAuthorCount < 1) {
                return inflater.inflate(R.layout.layout_no_author, parent, false);
            }

            ViewHolder holder;
            final ViewHolder viewHolder;
            // A new view gets a fresh ViewHolder stored in its tag, and a recycled view reuses its
            // holder. viewHolder is the final copy the layout listener captures.
            if (view == null) {
                view = inflater.inflate(R.layout.layout_author_row2, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.authorName);
                holder.spinner = (Spinner) view.findViewById(R.id.spinner);
                viewHolder = holder;

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
                viewHolder = holder;
            }

            String[] conditions = getResources().getStringArray(R.array.filterCondition);
            int itemType = getItemType(position);
            if (itemType == ROW_TYPE_AUTHOR) {
                Map.Entry<Author, Long> entry = getItem(position);

                Author author = entry.getKey();
                Long count = entry.getValue();

                // In normalized-name mode the label prefers normalizeName and falls back to name.
                // Id mode always shows name.
                if(!spHelper.getBoolean("needFormatAuthorName")) {
                    if(author.normalizeName != null) {
                        holder.nameView.setText(String.format(nameFormat, author.normalizeName, count));
                    } else {
                        holder.nameView.setText(String.format(nameFormat, author.name, count));
                    }
                } else {
                    holder.nameView.setText(String.format(nameFormat, author.name, count));
                }

            } else if (itemType == ROW_TYPE_NO_NAME_AUTHOR) {
                // 著者名無しの場合はフォーマットを用意してカウント数は動的に組み立て
                holder.nameView.setText(String.format(nameFormat, titleNoNameAuthor, noNameAuthorCount));

            }

            // A new ArrayAdapter over the filterCondition labels is created on every bind.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AuthorSelect2Activity.this, android.R.layout.simple_spinner_item, conditions);


            // アダプタに指定
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            holder.spinner.setAdapter(adapter);

            // After each layout, sets the selected item's text size to 14.
            holder.spinner.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            TextView selectedText = (TextView) viewHolder.spinner.getSelectedView();
                            selectedText.setTextSize(14);
                        }
                    }
            );

            // In this lookup the synthetic no-author Author has no normalizeName, unlike the one
            // built in the listener, so in name mode it is matched by name.
            if (authorFilterConditionlBean != null) {
                if(authorFilterConditionlBean.getSelectedAuthorList() != null) {
                    Author tempAuthor;
                    if (itemType == ROW_TYPE_AUTHOR) {
                        // 著者
                        tempAuthor = getItem(position).getKey();
                    } else {
                        // 著者名なし
                        tempAuthor = new Author();
                        tempAuthor.id = 999999999;
                        tempAuthor.name = "著者名なし";
                    }

                    ArrayList<String> name = new ArrayList<>();
                    boolean needFormatAuthorName = spHelper.getBoolean("needFormatAuthorName");
                    // Name mode scans every entry. name records names already shown as INCLUDE,
                    // and a later match on a recorded name stops the scan. Example: X INCLUDE then
                    // X NOT_INCLUDE leaves selection 1, and the reverse order sets 2 and then 1,
                    // so INCLUDE wins either way.
                    if(!needFormatAuthorName) {
                        Set<Long> key = authorFilterConditionlBean.getSelectedAuthorList().keySet();
                        for (Long str : key) {
                            if (authorFilterConditionlBean.getSelectedAuthorList() != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str) != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount() != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author != null) {

                                AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition itemCondition = authorFilterConditionlBean.getSelectedAuthorList().get(str);
                                if (itemCondition != null) {
                                    ItemCondition filter = itemCondition.getAuthorItemCondition();
                                    // A row author with normalizeName is compared only by
                                    // normalizeName; one without it is compared by name.
                                    if (tempAuthor.normalizeName != null) {
                                        if (Objects.equals(authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.normalizeName, tempAuthor.normalizeName)) {
                                            String authorName = tempAuthor.normalizeName;
                                            if(name.contains(authorName)) {
                                                break;
                                            }

                                            switch (filter) {
                                                case INCLUDE:
                                                    Log.e("TagFilterConditionlBean", "INCLUDE");
                                                    holder.spinner.setSelection(1);
                                                    if(!name.contains(authorName)) {
                                                        name.add(authorName);
                                                    }
                                                    break;
                                                case NOT_INCLUDE:
                                                    Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                                    holder.spinner.setSelection(2);
                                                    break;
                                                case NOT_SETTING:
                                                    Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                                    holder.spinner.setSelection(0);
                                                    break;
                                                default:
                                                    Log.e("TagFilterConditionlBean", "default");
                                                    holder.spinner.setSelection(0);
                                                    break;
                                            }
                                        }
                                    } else if (Objects.equals(authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.name, tempAuthor.name)) {
                                        String inputName = tempAuthor.name;
                                        if(name.contains(inputName)) {
                                            break;
                                        }

                                        switch (filter) {
                                            case INCLUDE:
                                                Log.e("TagFilterConditionlBean", "INCLUDE");
                                                holder.spinner.setSelection(1);
                                                if(!name.contains(inputName)) {
                                                    name.add(inputName);
                                                }
                                                break;
                                            case NOT_INCLUDE:
                                                Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                                holder.spinner.setSelection(2);
                                                break;
                                            case NOT_SETTING:
                                                Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                                holder.spinner.setSelection(0);
                                                break;
                                            default:
                                                Log.e("TagFilterConditionlBean", "default");
                                                holder.spinner.setSelection(0);
                                                break;
                                        }
                                    }
                                } else {
                                    // An entry with no condition object resets the spinner to the
                                    // unset option.
                                    holder.spinner.setSelection(0);
                                }
                            }
                        }
                    } else {
                        // Id mode: the first entry whose author id equals the row's decides the
                        // selection, and the loop stops. With no match, the spinner keeps whatever
                        // selection it already has.
                        Set<Long> key = authorFilterConditionlBean.getSelectedAuthorList().keySet();
                        for (Long str : key) {
                            if (authorFilterConditionlBean.getSelectedAuthorList() != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str) != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount() != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author != null &&
                                    authorFilterConditionlBean.getSelectedAuthorList().get(str).getAuthorAndCount().author.id == tempAuthor.id) {

                                AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition itemCondition = authorFilterConditionlBean.getSelectedAuthorList().get(str);
                                if (itemCondition != null) {
                                    ItemCondition filter = itemCondition.getAuthorItemCondition();

                                    switch (filter) {
                                        case INCLUDE:
                                            Log.e("TagFilterConditionlBean", "INCLUDE");
                                            holder.spinner.setSelection(1);
                                            break;
                                        case NOT_INCLUDE:
                                            Log.e("TagFilterConditionlBean", "NOT_INCLUDE");
                                            holder.spinner.setSelection(2);
                                            break;
                                        case NOT_SETTING:
                                            Log.e("TagFilterConditionlBean", "NOT_SETTING");
                                            holder.spinner.setSelection(0);
                                            break;
                                        default:
                                            Log.e("TagFilterConditionlBean", "default");
                                            holder.spinner.setSelection(0);
                                            break;
                                    }
                                    break;
                                } else {
                                    holder.spinner.setSelection(0);
                                }
                            }
                        }
                    }
                }
            }

            // Attached after the selection is restored. The choice is recognized by comparing
            // label text with filterCondition entries 1 and 2, and either one hides the default
            // check mark and colors the text. Anything else is reported as NOT_SETTING.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    TextView selectedText = (TextView) view;
                    Log.e("TagFilterConditionlBean", "onItemSelected");
                    String[] filtercondition = getResources().getStringArray(R.array.filterCondition);
                    if (filtercondition[1].equals(filtercondition[pos])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        // Passes the row position, which the listener in onCreate turns back into
                        // an author or the no-author row.
                        spinnerListener.onclick(ItemCondition.INCLUDE, position);
                    } else if (filtercondition[2].equals(filtercondition[pos])) {
                        default_item_check.setVisibility(View.GONE);
                        selectedText.setTextColor(getResources().getColor(R.color.user__rakuten_red));
                        spinnerListener.onclick(ItemCondition.NOT_INCLUDE, position);
                    } else {
                        spinnerListener.onclick(ItemCondition.NOT_SETTING, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            return view;
        }

    }

}
