/*
 * Edits the shop name of one book, whose id arrives in the "bookId" intent extra, with the current
 * name pre-filled from "nowShopName". Saving first writes the name to the book through the
 * inherited mBookRepository, then records nonblank input in shop-name history, and then returns
 * the text as "shopName" with RESULT_OK. If the book update throws, save_to_error is shown and the
 * screen stays open. History rows load from ShopNameHistoryRepository: tapping a row copies its
 * keyword, and its delete button removes the entry, while isLoading blocks taps during a delete.
 * Loads, deletes and the save pipeline are tied to the CompositeSubscription that onDestroy
 * unsubscribes.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.ShopNameHistory;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.databinding.ActivityBookShopNameEditBinding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.ShopNameHistoryListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookShopNameEditActivity extends BaseActivity {
    private ActivityBookShopNameEditBinding binding;

    @Inject
    ShopNameHistoryRepository shopNameHistoryRepository;

    @Inject
    CompositeSubscription subscriptions;

    private ShopNameHistoryListAdapter historyListAdapter;
    private List<ShopNameHistory> historyList = new ArrayList<>();
    /**
     * Identifies the book to update. It is read from the "bookId" extra in onCreate and stays null
     * if the extra is absent; in that case null is what reaches updateBookShopName.
     */
    private String bookId;
    /**
     * Blocks history clicks while a delete runs. It is set and cleared by the delete pipeline.
     */
    private boolean isLoading;

    /**
     * Starts the screen with the caller's intent as is; onCreate reads "bookId" and "nowShopName"
     * from it.
     */
    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isLoading = false;
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_book_shop_name_edit);
        // Must run before loadSearchHistories and before any save, since both use the injected
        // repositories.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        this.binding.buttonEdit.setOnClickListener(view -> buttonCompleteAction());
        this.binding.buttonBack.setOnClickListener(view -> buttonBackAction());

        Intent intent = getIntent();
        this.bookId = intent.getStringExtra("bookId");
        binding.inputEdit.setText(intent.getStringExtra("nowShopName"));

        initHistoryList();
        initInputEditText();
        // The adapter from initHistoryList already exists here, so the load's refresh has a
        // target.
        subscriptions.add(loadSearchHistories());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        buttonBackAction();
    }

    @Override
    protected void onDestroy() {
        // Also ends a running save, whose doOnUnsubscribe dismisses the progress indicator.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Cancel path: RESULT_CANCELED with no data, then close.
     */
    protected void buttonBackAction() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Save path: on the io scheduler it updates the book, records nonblank input and emits the raw
     * text. The main thread then returns that text as "shopName" with RESULT_OK and closes the
     * screen.
     */
    protected void buttonCompleteAction() {
        final String inputString = this.binding.inputEdit.getEditableText().toString();
        getResources();

        subscriptions.add(Observable
            .create(new Observable.OnSubscribe<String>() {
                // mBookRepository is the BaseActivity field filled by injectMBookRepository. The
                // book update runs before the history insert, so if it throws, Rx sends the
                // exception to the error callback, no history entry is written and no result is
                // set.
                @Override
                public void call(final Subscriber<? super String> subscriber) {
                    // 書籍側の更新
                    mBookRepository.updateBookShopName(inputString, bookId);

                    // スペースだけの入力のときは、履歴に登録しない
                    if (!TextUtils.isEmpty(inputString.replaceAll("^[\\s　]*|[\\s　]*$", ""))) {
                        insertShopNameHistory(inputString);
                    }

                    // The raw, untrimmed text is emitted even when nothing was recorded.
                    subscriber.onNext(inputString);
                }
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(() -> ProgressUtil.show(BookShopNameEditActivity.this))
            .doOnUnsubscribe(() -> ProgressUtil.dismiss(BookShopNameEditActivity.this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                // Only "shopName" is returned; the book itself was already updated above.
                Intent intent = new Intent();
                intent.putExtra("shopName", s);
                setResult(RESULT_OK, intent);
                finish();
            }, error -> ApiErrorHandler.handle(error, this, R.string.save_to_error, Toast.LENGTH_SHORT), () -> {
            }));
    }

    /**
     * Connects row clicks to onHistoryItemClicked. The layout manager reports predictive
     * animations, so DefaultItemAnimator can animate a deleted row.
     */
    private void initHistoryList() {
        historyListAdapter = new ShopNameHistoryListAdapter(this, historyList) {
            @Override
            public void onItemClicked(View view, int position) {
                onHistoryItemClicked(view, position);
            }
        };
        binding.historyRecycler.setLayoutManager(
                new FixLinearLayoutManager(this) {
                    @Override
                    public boolean supportsPredictiveItemAnimations() {
                        return true;
                    }
                });
        binding.historyRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.historyRecycler.setAdapter(historyListAdapter);
    }

    /**
     * Strips line breaks from typed or pasted text: "Main\nStreet" becomes "MainStreet".
     */
    private void initInputEditText() {
        InputFilter newlineFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().contains("\n") ? source.toString().replace("\n", "") : source;
            }
        };
        // Requires at least one existing filter at index 0, which is kept; the newline filter is
        // appended after it and any later filters are dropped.
        this.binding.inputEdit.setFilters( new InputFilter[]{binding.inputEdit.getFilters()[0], newlineFilter});
    }

    /**
     * A tap during a delete, or at a position outside historyList, is ignored. The delete_button
     * view deletes the entry, and any other view copies its keyword into the input.
     */
    private void onHistoryItemClicked(View view, int position) {
        if (this.isLoading) {
            return;
        }

        // 不正な indexにならない為チェック
        if (position < 0 || position >= historyList.size()) {
            return;
        }

        String keyword = historyList.get(position).keyword;

        // 履歴削除
        if (view.getId() == R.id.delete_button) {
            subscriptions.add(deleteShopNameHistory(keyword, position));
        }
        // 履歴選択
        else {
            this.binding.inputEdit.setText(keyword);
        }
    }

    private Subscription deleteShopNameHistory(String keyword, int position) {
        // The entry is captured now, so removal later targets this object rather than whatever
        // sits at the position by then.
        final ShopNameHistory history = historyList.get(position);

        // isLoading is true from subscription until the subscription ends after success or error,
        // or in onDestroy.
        return shopNameHistoryRepository.delete(keyword).asSingle()
                .doOnSubscribe(() -> this.isLoading = true)
                .doOnUnsubscribe(() -> this.isLoading = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onDeleteHistorySuccess(history), this::onDeleteHistoryError);
    }

    /**
     * The header hides once historyList is empty: deleting the only entry leaves size 0 and GONE.
     */
    private void onDeleteHistorySuccess(final ShopNameHistory history) {
        historyListAdapter.remove(history);
        binding.historyHeader.setVisibility((historyList.size() != 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * The list is left as it was; the error is logged and a short message is shown.
     */
    private void onDeleteHistoryError(final Throwable error) {
        Timber.e(error);
        Toast.makeText(this, R.string.delete_shop_name_history_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the io scheduler outside subscriptions. A failure is only logged, so it does not
     * stop the result from being returned.
     */
    private void insertShopNameHistory(String keyword) {
        shopNameHistoryRepository.insertIfNotExists(keyword).asSingle()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> Timber.e(error));
    }

    /**
     * Loads at most search_history_limit entries and refills historyList in place on the main
     * thread. A failure goes to ApiErrorHandler.handle and leaves the list unchanged.
     */
    private Subscription loadSearchHistories() {
        int limit = getResources().getInteger(R.integer.search_history_limit);

        return shopNameHistoryRepository.findSearchHistories(limit).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    historyList.clear();
                    historyList.addAll(list);
                    historyListAdapter.notifyDataSetChanged();
                    // Header shown for any loaded entry and hidden for none.
                    this.binding.historyHeader.setVisibility((historyList.size() != 0) ? View.VISIBLE : View.GONE);
                }, ApiErrorHandler::handle);
    }

}
