package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.ActivityBookReviewEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.ReviewDropDownSelector;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * 本の評価・レビューの編集画面です。完了で本に保存し、本棚の条件を確認してから閉じます。
 * 書籍詳細画面は再表示のたびに本を読み直すので、結果は返しません。
 */
public class BookReviewEditActivity extends BaseActivity {

    private static final String KEY_BOOK = "book";

    /**
     * Shown in place of a rating of 0 and saved as 0.0.
     */
    private static final String NO_RATING_ITEM = "ー";

    @Inject
    BookRepository bookRepository;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    SpHelper spHelper;

    @Inject
    RHelper rHelper;

    private ActivityBookReviewEditBinding binding;
    private ReviewDropDownSelector selector;
    private Book book;

    /**
     * isForeignBook is not needed here: the review is saved on the local book.
     */
    public static void start(Activity activity, Book book, boolean isForeignBook) {
        Intent intent = new Intent(activity, BookReviewEditActivity.class);
        intent.putExtra(KEY_BOOK, book);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_review_edit);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        book = (Book) getIntent().getSerializableExtra(KEY_BOOK);

        binding.toolbar.toolbarTitle.setText(R.string.title_book_review_edit);
        binding.toolbar.buttonEdit.setText(R.string.complete);
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());
        binding.toolbar.buttonEdit.setOnClickListener(v -> subscriptions.add(updateReview()));

        // X への投稿と新着表示はこの画面では扱わない
        binding.twitterLayout.setVisibility(View.GONE);
        binding.llNewFast.setVisibility(View.GONE);

        AppUtil.setRatingColor(binding.rating);
        initRating(book.rating == null ? 0.0 : book.rating);

        binding.reviewTitleEdit.setText(book.reviewTitle);
        binding.reviewEdit.setText(book.review);
        binding.spoilerSwitch.setChecked(Boolean.TRUE.equals(book.spoiler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * The list is "ー" then 0.1 to 5.0 in 0.1 steps; the bar snaps a tap to a whole star.
     */
    private void initRating(double rating) {
        List<String> items = new ArrayList<>();
        items.add(NO_RATING_ITEM);
        for (int i = 1; i <= 50; i++) {
            items.add(String.format(Locale.US, "%.1f", i / 10.0));
        }
        selector = new ReviewDropDownSelector(this, binding.ratingSpinnerLayout, items);
        selector.setOnItemSelectedListener((item, position) -> {
            binding.rating.setStepSize(0.1f);
            binding.ratingText.setText(item);
            binding.rating.setRating(NO_RATING_ITEM.equals(item) ? 0f : Float.parseFloat(item));
        });
        binding.ratingSpinnerLayout.setOnClickListener(v -> selector.show());

        binding.rating.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            if (fromUser) {
                bar.setStepSize(1.0f);
                showRating(Math.ceil(value));
            }
        });

        binding.rating.setRating((float) rating);
        showRating(rating);
    }

    private void showRating(double rating) {
        String item = rating == 0.0 ? NO_RATING_ITEM : String.format(Locale.US, "%.1f", rating);
        binding.ratingText.setText(item);
        selector.setSelectedIndex(item);
    }

    /**
     * didSync = 0 marks the book for the next sync.
     */
    private Subscription updateReview() {
        String score = binding.ratingText.getText().toString();
        book.rating = NO_RATING_ITEM.equals(score) ? 0.0 : Double.valueOf(score);
        book.reviewTitle = binding.reviewTitleEdit.getText().toString();
        book.review = binding.reviewEdit.getText().toString();
        book.spoiler = binding.spoilerSwitch.isChecked();
        book.didSync = 0;
        book.updateDate = DateUtil.dateToApiDateSync();
        return bookRepository.update(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    conditionsCheck();
                    finish();
                }, e -> Timber.e(e));
    }

    /**
     * Re-checks the condition shelves that hold this book (rating and review are conditions),
     * then runs the general matcher, as BookTagEditActivity does.
     */
    private void conditionsCheck() {
        final List<String> bookshelvesIds = bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (String id : bookshelvesIds) {
            if (bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(id)) == 1) {
                final BookShelf bookShelf = bookShelfsRepository.selectBookShelfById(Long.parseLong(id));
                bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookShelf).exec(book).toBlocking().subscribe(new Subscriber<Book>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Book book) {
                    }
                });
            }
        }

        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                .subscribe(book -> {}, e -> {}, () -> {});
    }
}
