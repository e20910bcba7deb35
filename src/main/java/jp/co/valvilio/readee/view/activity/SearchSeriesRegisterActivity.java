/*
 * Loads every page of a series search into one deduplicated book list, lets the user tick books
 * and choose a read status and target shelves, then registers the ticked books into the local
 * database in one batch. onStart starts search() for page 1, and search() calls itself for each
 * further page until the page count from the first response is reached. After the last page,
 * refreshToolbar() ticks every result and wires the decide button. The decide button runs
 * insertBookToLocalDb() on an io thread, which inserts each ticked book and then runs
 * conditionsCheck() to auto-register the new books into matching conditional shelves. MySubscriber
 * then reports counts, posts sync events and closes the screen.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.utils.Sort;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.SearchHistoryRepository;
import jp.co.valvilio.readee.data.repository.SearchSuggestsRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySearchSeriesAllBookBinding;
import jp.co.valvilio.readee.databinding.ItemSearchResultListBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.util.FilterProblemLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.widget.BindingHolder;
import jp.co.valvilio.readee.widget.NoDoubleClickListener;
import jp.co.valvilio.readee.widget.SearchSeriesRegisterAllBookAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;
import jp.co.valvilio.readee.widget.itemdecoration.ItemOffsetDecoration;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The TextWatcher methods and onDismiss have empty bodies; onClick handles the back button and the
 * two selector rows of the bottom panel.
 */
public class SearchSeriesRegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Intent extra keys, read in onStart together with "seriesSearchType" and "allSeriesNameNew".
     */
    private static final String MAKERS = "makers";
    private static final String SERIES_ID = "seriesId";
    private static final String GENRE_ID = "genreId";
    @Inject
    ActivityNavigator navigator;
    @Inject
    TagRepository tagRepository;
    @Inject
    AuthorRepository authorRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookShelvesRepository bookShelfsRepository;
    @Inject
    SearchSuggestsRepository searchSuggestsRepository;
    @Inject
    SearchHistoryRepository searchHistoryRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;
    @Inject
    GenreRepository genreRepository;
    @Inject
    PublisherRepository publisherRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    SpHelper spHelper;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    VibrationHelper vibrationHelper;
    private ActivitySearchSeriesAllBookBinding binding;
    RelativeLayout layoutSelectBookshelf;
    RelativeLayout layoutSelectReadStatus;
    ImageView iconReadStatus;
    TextView textReadStatus;
    /**
     * Read status applied to every book in a batch; openPopupWindow sets it to UNSPECIFIED and
     * onActivityResult replaces it with the picker's result.
     */
    protected ReadStatus status;
    protected View separatorLong;

    /**
     * Merged search results across all pages, with at most one entry per serverBookId; each book's
     * checked flag serves as the user's selection.
     */
    private List<Book> resultList = new ArrayList<>();
    private SearchSeriesRegisterAllBookAdapter searchSeriesRegisterAllBookAdapter;
    private SearchSeriesRegisterActivity mSearchActivity;
    TextView tvBookShlef;
    /**
     * Page count taken from the page-1 response; search() keeps requesting the next page while the
     * current page is below it.
     */
    private int totalPages;
    /**
     * Local ids of the books inserted in the current batch, cleared at the start of
     * insertBookToLocalDb and passed to conditionsCheck.
     */
    private List<Long> selectBookIds = new ArrayList<>();
    private int successCount;
    /**
     * Shelves picked by the user; when it is empty the label shows "すべて" and the batch targets
     * only the default shelf.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
    /**
     * 一括登録の登録エラーの個数
     */
    private int errorCount = 0;
    /**
     * Blocks a second batch while one is running; it is cleared on completion, on error, in
     * onDestroy and when any book fails to insert.
     */
    private boolean hasClick = false;
    private long startTime = 0;
    /**
     * Finish date captured when READ is picked; insertBookToLocalDb copies it into a book only if
     * the status is still READ at insert time.
     */
    private String finishReadSetDate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_series_all_book);
        // Injection must run before initResultList and openPopupWindow, because both use injected
        // repositories and helpers.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        mSearchActivity = this;
        initResultList();
        // Skips the bottom-panel setup when the activity is already finishing.
        if (!isFinishing()) {
            openPopupWindow();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    /**
     * Only refreshes the title count and the decide button through initTitle.
     */
    private void initView() {
        initTitle();
    }

    /**
     * Runs once, after the last page is merged: it resets the shelf selection, clears the stored
     * "seriesbooklist" value, recomputes isExist and ticks every book, so all results start out
     * selected.
     */
    private void refreshToolbar() {
        selectedBookshelfList.clear();
        spHelper.putObject("seriesbooklist","");
        for (Book book : resultList) {
            book.isExist = bookRepository.selectBookIsExist(book.serverBookId);
            book.setChecked(true);
        }
        binding.rlRefreshToolbar.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this);
        // NoDoubleClickListener filters quick repeat taps, and hasClick also blocks a second tap
        // while a batch is still in flight.
        binding.tvDecided.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (hasClick) {
                    return;
                }
                hasClick = true;
                // Enlarges the list area and hides the bottom panel, so the shelf and status
                // selectors cannot be changed during the insert.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.historyRecycleWrapLl.getLayoutParams();
                param.weight = 10;
                binding.historyRecycleWrapLl.setLayoutParams(param);
                binding.searchBottomViewWrapLl.setVisibility(View.GONE);
                // Single.just(1) only triggers the chain. insertBookToLocalDb runs on an io thread
                // while a progress view and loading text replace the title, and doOnUnsubscribe
                // restores both. Its list of "Success"/"Error" strings reaches MySubscriber on the
                // main thread.
                Single.just(1).map(integer -> insertBookToLocalDb())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            ProgressUtil.show(SearchSeriesRegisterActivity.this);
                            binding.tvTitle.setVisibility(View.GONE);
                            binding.tvLoading.setVisibility(View.VISIBLE);
                        }).doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(SearchSeriesRegisterActivity.this);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvLoading.setVisibility(View.GONE);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber());
            }
        });
    }

    /**
     * Prepares the bottom panel: it sets the list weight, shows the shelf and status selector rows
     * with their defaults and attaches their click listeners.
     */
    private void openPopupWindow() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.historyRecycleWrapLl.getLayoutParams();
        param.weight = 10;
        binding.historyRecycleWrapLl.setLayoutParams(param);
        binding.searchBottomViewWrapLl.setVisibility(View.VISIBLE);
        binding.historyRecycleBottomWrapLl.requestLayout();
        layoutSelectBookshelf = findViewById(R.id.layoutSelectBookshelf);
        layoutSelectReadStatus = findViewById(R.id.layoutSelectReadStatus);
        textReadStatus = findViewById(R.id.textReadStatus);
        tvBookShlef = findViewById(R.id.tv_bookshelf);
        iconReadStatus = findViewById(R.id.iconReadStatus);
        status = ReadStatus.UNSPECIFIED;
        iconReadStatus.setImageResource(status.getIconResid());
        textReadStatus.setText(status.getTitleResId());
        // "すべて" is the label for an empty shelf selection; onActivityResult restores it when the
        // picker returns no shelves.
        tvBookShlef.setText("すべて");
        layoutSelectBookshelf.setOnClickListener(this);
        layoutSelectReadStatus.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The back icon finishes the screen; the two selector rows open pickers whose results
        // arrive in onActivityResult.
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layoutSelectBookshelf:
                TreeShelfSelectActivity.start(SearchSeriesRegisterActivity.this, selectedBookshelfList);
                break;
            case R.id.layoutSelectReadStatus:
                BookSearchSelectStatusActivity.start(this, status);
                break;
            default:
                break;
        }

    }

    /**
     * Receives the single result list from insertBookToLocalDb, asking for one item at a time
     * through request(1).
     */
    class MySubscriber extends Subscriber {
        @Override
        public void onStart() {
            request(1);
        }

        @Override
        public void onCompleted() {
            Log.e("insertBookToLocalDb", "onCompleted onNext threadName : " + Thread.currentThread().getName());
            // With errors, the total is read back from the title by stripping the "件選択済" suffix,
            // so the title must be a number followed by that suffix or parseInt throws. Example:
            // title "5件選択済" with errorCount 2 gives successCount 3.
            if (errorCount != 0) {
                int totalCount = Integer.parseInt(binding.tvTitle.getText().toString().replace("件選択済", ""));
                successCount = totalCount - errorCount;
                Toast.makeText(SearchSeriesRegisterActivity.this, successCount + "冊本の登録が成功しました。" + errorCount + "冊本の登録が失敗しました。", Toast.LENGTH_SHORT).show();
            } else {
                // Without errors, the title number alone is shown as the registered count in front
                // of the success message.
                String msg = binding.tvTitle.getText().toString().replace("件選択済", "");
                Toast.makeText(SearchSeriesRegisterActivity.this, msg + getString(R.string.success_to_add_for_decided), Toast.LENGTH_SHORT).show();
            }
            hasClick = false;
            // Posts a sync event and a shelf-refresh event for other screens, then hides the
            // toolbar, vibrates and closes this screen.
            EventBus.getDefault().post(new BookSyncEvent(false, SearchSeriesRegisterActivity.this));
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            binding.rlRefreshToolbar.setVisibility(View.GONE);
            vibrationHelper.vibrate();
            errorCount = 0;
            finish();
        }

        @Override
        public void onError(Throwable e) {
            hasClick = false;
        }

        @Override
        public void onNext(Object b) {
            Log.e("insertBookToLocalDb", "onNext threadName : " + Thread.currentThread().getName());
            // Each "Error" string in the result list stands for one book whose insert threw, and
            // it is counted into errorCount.
            if (b instanceof List) {
                List ls = (List) b;
                for (Object obj : ls) {
                    if (obj instanceof String && "Error".equals((String) obj)) {
                        errorCount++;
                    }
                }
            }
            request(1);
        }
    }


    /**
     * Blocks the calling thread until every result has been processed, then returns one "Success"
     * or "Error" string per entry of resultList, in list order.
     */
    public List<Object> insertBookToLocalDb() {
        List<Object> ls = new ArrayList<>();
        final List<jp.co.valvilio.readee.data.model.BookShelf> finalSelectedBookshelfList = new ArrayList<>();
        for (jp.co.valvilio.readee.data.model.BookShelf bookShelf : selectedBookshelfList) {
            int branchCount = bookshelfConditionRepository.getBookshelfConditionCount(bookShelf.id);
            int bookshelfConditionsCheck = bookShelf.conditionsCheck;
            // A shelf with conditions and a nonzero conditionsCheck is not written to directly; it
            // gains books only when conditionsCheck finds they match its conditions.
            if (branchCount == 0 || bookshelfConditionsCheck == 0) {
                finalSelectedBookshelfList.add(bookShelf);
            }
        }
        selectBookIds.clear();
        Observable.from(resultList)
                .map(book1 -> {
                    Log.e("insertBookToLocalDb", "1map threadName : " + Thread.currentThread().getName());
                    // Unticked books skip insertion and pass through unchanged, so the next step
                    // counts them as "Success".
                    if (book1.isChecked()) {
                        book1.add_book_from = 2;
                        try {
                            // A book that getBookCount reports as present is replaced by a new
                            // Book without being inserted; since it is not null, it is counted as
                            // "Success" and adds no id.
                            if (bookRepository.getBookCount(book1.serverBookId)) {
                                return new Book();
                            }
                            ReadStatus finalStatus = status;
                            List<jp.co.valvilio.readee.data.model.BookShelf> bookShelfList = new ArrayList<>();
                            // The default shelf is added whenever it exists, so even an empty
                            // shelf selection still registers each book somewhere.
                            BookShelf defaultBookshelf = bookShelvesRepository.findDefaultBookShelf().sync();
                            if (defaultBookshelf != null) {
                                bookShelfList.add(defaultBookshelf);
                            }
                            if (selectedBookshelfList != null) {
                                bookShelfList.addAll(finalSelectedBookshelfList);
                            }
                            book1.add_book_from = 2;
                            // share_flag is set to 1 only when the stored "all_no_public" value
                            // equals "3", and to 0 for anything else, including a missing value.
                            if ("3".equals(spHelper.getString("all_no_public"))) {
                                book1.share_flag = 1;
                            } else {
                                book1.share_flag = 0;
                            }
                            if (finalStatus == ReadStatus.READ) {
                                book1.finishReadSetDate = finishReadSetDate;
                            }
                            // Waits for the insert, and keeps the new local id so conditionsCheck
                            // can match only this batch.
                            jp.co.valvilio.readee.data.model.Book finalBook1 = bookRepository.insertBook(book1, bookShelfList
                                    , finalStatus.getReadState()).sync();
                            selectBookIds.add(finalBook1.id);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                    return book1;
                }).map(finalBook -> {
            Log.e("insertBookToLocalDb", "2map threadName : " + Thread.currentThread().getName());
            if (finalBook != null) {
                if (finalBook.isChecked()) {
                    // Unticks a book that was processed successfully.
                    finalBook.setChecked(false);
                }
                return "Success";
            } else {
                // hasClick is cleared here on the io thread, as soon as any book fails.
                hasClick = false;
                return "Error";
            }
        }).toList().map(objects -> {
            /**
             * 条件付きの本棚
             */
            conditionsCheck(selectBookIds);
            ls.addAll(objects);
            return objects;
        }).subscribeOn(Schedulers.io())
                .toBlocking().subscribe();
        return ls;
    }

    /**
     * For each non-default shelf that has conditions, queries which of the given book ids satisfy
     * those conditions, then writes all matches in a single bulk auto-register call.
     */
    private void conditionsCheck(List<Long> book_id) {
        // 一括登録された本のIDを持つ
        if (book_id != null) {
            //　一括登録された各本毎に、該当する条件付きの本棚リストを超過し
            // 手動登録の際には該当する条件付きの本棚に自動登録する
            List<AutoRegisterBooksAndShelf> list = new ArrayList<>();
            // The default shelf is fetched once and passed to every condition query.
            jp.co.valvilio.readee.data.model.BookShelf bookShelfResult = bookShelvesRepository.findDefaultBookShelf().asSingle().toBlocking().value();
            // すべての本棚 (条件付きの本棚を含む）
            List<jp.co.valvilio.readee.data.model.BookShelf> bookShelfResults = bookShelvesRepository.findAllBookShelfs().asSingle().toBlocking().value();
            for (jp.co.valvilio.readee.data.model.BookShelf bookShelf : bookShelfResults) {
                // A null isDefault counts as non-default, so the shelf is still evaluated.
                if (bookShelf.isDefault == null || !bookShelf.isDefault) {
                    BookFilterLogic2.ConditionHolder2 conditionHolder2 = new BookFilterLogic2.ConditionHolder2();
                    // 条件付きの本棚毎に各条件を取得
                    List<BookShelfCondition> conditionBeans = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
                    // Shelves without any stored conditions are skipped completely.
                    if (conditionBeans.size() > 0) {
                        // Loads the values each condition needs, such as genres, tags, authors and
                        // publishers, into the holder before they are read below.
                        conditionHolder2.prepareConditionHolder(conditionBeans, genreRepository, tagRepository, authorRepository, bookRepository, publisherRepository, spHelper).sync();
                        boolean withNoNameAuthor = conditionHolder2.withNoNameAuthor;
                        jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean isAnd = conditionHolder2.bookShelfSelect2FilterConditionalBean;
                        jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean isReadStatusAnd = conditionHolder2.readStatusFilterConditionalBean;
                        // Collects up to three genre ids, leaving out those that are null.
                        List<String> realGenreIds = new ArrayList<>();
                        if (conditionHolder2.getGenreConditionId() != null) {
                            realGenreIds.add(conditionHolder2.getGenreConditionId());
                        }
                        if (conditionHolder2.getGenreConditionId2() != null) {
                            realGenreIds.add(conditionHolder2.getGenreConditionId2());
                        }
                        if (conditionHolder2.getGenreConditionId3() != null) {
                            realGenreIds.add(conditionHolder2.getGenreConditionId3());
                        }

                        // Year and month stay 0 when their getters throw, which selects the
                        // empty-string case below.
                        int year = 0, month = 0;
                        try {
                            year = conditionHolder2.getFinishReadYearCondition();
                        } catch (Exception e) {

                        }
                        try {
                            month = conditionHolder2.getFinishReadMonthCondition();
                        } catch (Exception e) {

                        }
                        String hasFinishReadTagCondition;
                        // Year above 1 with month 0 gives just the year; year above 1 with a month
                        // gives the year, a hyphen and a two-digit month (month 3 ends in "-03");
                        // year exactly 1 gives "1"; anything else gives "".
                        if (year > 1 && month == 0) {
                            hasFinishReadTagCondition = String.format("%d", year);
                        } else if (year > 1 && month >= 1) {
                            hasFinishReadTagCondition = String.format("%d-%02d", year, month);
                        } else if (year == 1) {
                            hasFinishReadTagCondition = "1";
                        } else {
                            hasFinishReadTagCondition = "";
                        }

                        jp.co.valvilio.readee.view.setting.BookReadStatus.Status readState = conditionHolder2.readStatus;

                        // The query is limited to the ids in book_id and returns the ids that
                        // satisfy this shelf's conditions.
                        List<Long> results = bookRepository.findAutoRegisterByBookShelfPlusIn(conditionHolder2.hasCondition(this),
                                conditionHolder2.finishReadYearAndMonthBean, conditionHolder2.keywordMemo,
                                isAnd, conditionHolder2.selectedBookshelfList,
                                isReadStatusAnd, bookShelfResult, readState.getDbValue(), realGenreIds,
                                conditionHolder2.getTagCondition(), withNoNameAuthor, conditionHolder2.getAuthorCondition(),
                                conditionHolder2.getKeywordCondition(),
                                conditionHolder2.getRegisterYearAndMonthCondition(),
                                conditionHolder2.getReleaseYearCondition(),
                                hasFinishReadTagCondition,
                                conditionHolder2.rating,
                                conditionHolder2.conditionMemo, conditionHolder2.conditionReview, conditionHolder2.conditionImage, conditionHolder2.sortOrder,
                                conditionHolder2.getSortColumn(),
                                0, 0, conditionHolder2.publisherList, conditionHolder2.sellerList, conditionHolder2.seriesNameNewList, book_id).toList().toSingle().toBlocking().value();
                        // Intersects a copy so book_id stays whole for the next shelf. Example:
                        // book_id [5,6,7] and results [6,9] give [6].
                        List<Long> resultsMix = new ArrayList<>(book_id);
                        resultsMix.retainAll(results);
                        if (resultsMix.size() > 0) {
                            list.add(new AutoRegisterBooksAndShelf(resultsMix, bookShelf));
                        }
                    }
                }
            }
            // Writes every matching shelf in one call after all shelves have been checked.
            bookShelvesRepository.insertBooksToBookShelfAutoRegister(list);
            list.clear();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (data != null) {
                    if (resultCode == BaseActivity.RESULT_OK) {
                        if (requestCode == 101) {
                            // The shelves are handed over through the application singleton and
                            // cleared there right after reading.
                            selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
                            ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
                            if (selectedBookshelfList.size() == 0) {
                                tvBookShlef.setText("すべて");
                            } else {
                                tvBookShlef.setText(getBookShelNames());
                            }
                        }
                    }
                }
                break;
            case 102:
                if (requestCode == 102) {
                    if (data != null) {
                        // The chosen status arrives as a Serializable under "readStatusCode", and
                        // the icon and label are updated from it.
                        status = (ReadStatus) data.getSerializableExtra("readStatusCode");
                        iconReadStatus.setImageResource(status.getIconResid());
                        textReadStatus.setText(status.getTitleResId());
                        if (status == ReadStatus.READ) {
                            // Picking READ stores the value from DateUtil.dateToApiDateSync() as
                            // the finish date for this batch.
                            finishReadSetDate = DateUtil.dateToApiDateSync().toString();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Joins the selected shelf names with commas and no spaces. Example: shelves "A" and "B" give
     * "A,B".
     */
    private String getBookShelNames() {
        StringBuilder sb = new StringBuilder();
        for (jp.co.valvilio.readee.data.model.BookShelf bookShelf : selectedBookshelfList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bookShelf.name);
        }
        return sb.toString();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers in onResume and unregisters in onPause, so the two calls always come in pairs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the extra means that onStart, when the user comes back from a picker, does not
        // search again and wipe the list and selections.
        getIntent().removeExtra("allSeriesNameNew");
        EventBus.getDefault().unregister(this);
        // Also hides any progress view that is still showing when the screen leaves the
        // foreground.
        ProgressUtil.dismiss(this);
    }

    @Override
    protected void onDestroy() {
        hasClick = false;
        // Unsubscribes the first search page that onStart added to subscriptions.
        subscriptions.unsubscribe();
        mSearchActivity = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Back, up and batch completion all end up here, so each of them closes the screen with
        // the fade-out animation.
        overridePendingTransition(0, R.anim.activity_fade_exit);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returns false after finishing, because the screen has already been closed.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search menu is inflated only after results have been loaded.
        if (resultList.size() > 0) {
            getMenuInflater().inflate(R.menu.search_menu, menu);
        }
        return true;
    }

    @Override
    public void onDismiss() {
    }


    public String trimSpace(String str) {
        str = str != null ? str.replaceAll("^[\\s　]*|[\\s　]*$", "") : str;
        return str;
    }


    /**
     * Counts books that are ticked and not already present, shows that number in the title, and
     * turns the decide button on (full opacity) or off (alpha 0.26). Example: 4 results with 1
     * already present and the other 3 ticked give 3.
     */
    private void initTitle() {
        int count = 0;
        for (Book book : resultList) {
            if (!book.isExist) {
                if (book.isChecked()) {
                    count++;
                }
            }
        }
        binding.tvTitle.setText(count + getString(R.string.select));
        if (count > 0) {
            binding.tvDecided.setEnabled(true);
            binding.tvDecided.setAlpha(1);
        } else {
            binding.tvDecided.setEnabled(false);
            binding.tvDecided.setAlpha(0.26f);
        }

    }

    private void initResultList() {
        // The adapter is given resultList, and clicking a card toggles the same Book objects that
        // insertBookToLocalDb later reads.
        searchSeriesRegisterAllBookAdapter = new SearchSeriesRegisterAllBookAdapter(this, resultList, bookRepository, true, spHelper) {

            @Override
            public void onItemClicked(View view, int position) {

            }


            @Override
            public void onItemClickDetail(View view, int position) {
                BindingHolder<ItemSearchResultListBinding> viewHolder = (BindingHolder<ItemSearchResultListBinding>) binding.resultRecycler
                        .getChildViewHolder(view);
                Book book = resultList.get(position);
                // Books already present cannot be toggled.
                if (book.isExist()) {
                    return;
                }
                // Flips the selection, then makes the card's checkbox and background (grey300 when
                // ticked, white when not) match the new state.
                book.setChecked(!book.isChecked());
                viewHolder.binding.cb.setVisibility(View.VISIBLE);
                viewHolder.binding.cb.setChecked(book.isChecked());
                if (book.isChecked()) {
                    viewHolder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchSeriesRegisterActivity.this, R.color.grey300));
                } else {
                    viewHolder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(SearchSeriesRegisterActivity.this, R.color.white));
                }
                // Recounts and updates the title and decide button in the same way as initTitle.
                int count = 0;
                for (Book bookCount : resultList) {
                    if (!bookCount.isExist) {
                        if (bookCount.isChecked()) {
                            count++;
                        }
                    }
                }
                binding.tvTitle.setText(count + getString(R.string.select));
                if (count > 0) {
                    binding.tvDecided.setEnabled(true);
                    binding.tvDecided.setAlpha(1);
                } else {
                    binding.tvDecided.setEnabled(false);
                    binding.tvDecided.setAlpha(0.26f);
                }
            }
        };
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(this);
        binding.resultRecycler.setLayoutManager((layoutManager));
        binding.resultRecycler.setAdapter(searchSeriesRegisterAllBookAdapter);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.spacing_small);
        // Adds 8dp, converted to pixels, of top padding above the first item.
        binding.resultRecycler.setPadding(0, AppUtil.dpToPx(8, this), 0, 0);
        binding.resultRecycler.addItemDecoration(itemOffsetDecoration);
    }

    /**
     * Fetches one page and merges it into resultList. When the fetched page is below the page
     * count it chains to the next page; on the last page it refreshes the toolbar and the list.
     */
    private Subscription search(String searchType, String makers, String seriesId, String genreId, String keyword, int page) {
        Sort sort = Sort.SORT_RELEASE_DATE_DESC;
        // "eBooks" results are sorted by series number; every other type is sorted by release
        // date, newest first.
        if (searchType.equals("eBooks")) {
            sort = Sort.SORT_SERIES_NO;
        }
        final int finalPage = page;

        // "eBooks" sends the keyword and genreId in the first pair of filter slots; "books" sends
        // genreId, seriesId and the keyword in the later slots; any other type sends null in all
        // five.
        return bookRepository.getSeriesSearchResults(
                finalPage,
                searchType,
                makers,
                searchType.equals("eBooks") ? keyword : null,
                searchType.equals("eBooks") ? genreId : null,
                searchType.equals("books") ? genreId : null,
                searchType.equals("books") ? seriesId : null,
                searchType.equals("books") ? keyword : null,
                sort,
                null,
                false,
                true
        ).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    switch (result.resultStatus) {
                        case FAILED:
                            // A FAILED status is logged, but the result is still merged below.
                            FilterProblemLogUtil.uploadLog(result.resultStatus);
                            break;
                        default:
                            break;
                    }

                    // Page 1 starts a fresh list and sets the page count for the whole chain.
                    if (finalPage == 1) {
                        resultList.clear();
                        totalPages = result.pageCount;
                    }

                    resultList.size();
                    if (result != null && result.books != null) {
                        String sameBooks = null;
                        boolean isLoad;
                        // Adds only books that have a serverBookId not already in resultList,
                        // which removes duplicates across pages.
                        for (int i = 0; i < result.books.size(); i++) {
                            if (result.books.get(i).serverBookId != null) {
                                String serverBooksId = result.books.get(i).serverBookId;
                                isLoad = true;
                                for (int j = 0; j < resultList.size(); j++) {
                                    sameBooks = resultList.get(j).serverBookId;
                                    if (serverBooksId.equals(resultList.get(j).serverBookId)) {
                                        isLoad = false;
                                    }
                                }
                                if (isLoad) {
                                    resultList.add(result.books.get(i));
                                } else {
                                    System.out.println("sameBooks" + "-------------" + serverBooksId + "--------" + sameBooks);
                                }
                            }

                        }

                    }
                    // Runs over the whole merged list on every page and recomputes each book's
                    // isExist.
                    for (Book book : resultList) {
                        book.isExist = bookRepository.selectBookIsExist(book.serverBookId);
                        // When the "koboSearch" flag is on, a book not found by id is looked up by
                        // its URL with a fixed prefix and all slashes removed. The last id found
                        // replaces serverBookId and marks the book as present; a URL without that
                        // prefix is only logged.
                        if (spHelper.getBoolean("koboSearch")) {
                            if (!book.isExist && !StringUtil.isEmpty(book.itemNumber)) {
                                if (!StringUtil.isEmpty(book.rakutenUrl)) {
                                    List<String> items = null;
                                    //urlを使って既存のbook_idを探し出します。
                                    if (book.rakutenUrl.contains("https://books.valvilio.co.jp/rk/")) {
                                        String replace = book.rakutenUrl.replace("https://books.valvilio.co.jp/rk/", "").replace("/", "");
                                        items = bookRepository.findByBookItemUrl(replace);
                                    } else {
                                        DoubleRegistrationProblemLogUtil.uploadLog(book.serverBookId, book.rakutenUrl);
                                    }
                                    if (null != items && items.size() > 0) {
                                        book.serverBookId = items.get(items.size() - 1);
                                        book.isExist = true;
                                    }
                                }
                            }
                        }
                    }
                    // Pages are fetched one after another, because the next request starts only
                    // after this page has been merged.
                    if (finalPage < totalPages) {
                        search(searchType, makers, seriesId, genreId, keyword, finalPage + 1);
                    } else {
                        // Last page: ticks all books, updates the title and button, redraws the
                        // list and hides the progress view shown in onStart.
                        refreshToolbar();
                        initView();
                        searchSeriesRegisterAllBookAdapter.notifyDataSetChanged();
                        ProgressUtil.dismiss(this);
                    }
                }, error -> {
                    // On error, the pages merged so far remain, but refreshToolbar is not reached,
                    // so the decide button is not set up.
                    ApiErrorHandler.handle(error);
                    ProgressUtil.dismiss(this);
                });
    }

    @Override
    protected void onStart() {
        // A search starts only while the "allSeriesNameNew" extra is present; onPause removes it,
        // so this runs once per launch.
        Intent intent = getIntent();
        if (intent.getStringExtra("allSeriesNameNew") != null) {
            // The list is cleared even when the keyword is empty and no search follows.
            resultList.clear();
            if (intent.getStringExtra("allSeriesNameNew").length() < 1) {
                Toast.makeText(this, getString(R.string.search_keyword_too_short), Toast.LENGTH_SHORT).show();
                super.onStart();
                return;
            }
            String searchType = getIntent().getStringExtra("seriesSearchType");
            String makers = getIntent().getStringExtra(MAKERS);
            String seriesId = getIntent().getStringExtra(SERIES_ID);
            String genreId = getIntent().getStringExtra(GENRE_ID);
            String query = getIntent().getStringExtra("allSeriesNameNew");
            // The progress view is hidden when the last page is merged, on error, or on pause.
            ProgressUtil.show(this);
            subscriptions.add(search(searchType, makers, seriesId, genreId, query, 1));
        }
        super.onStart();
    }
}
