/*
 * Shows one user's reviews in a RecyclerView, with pull-to-refresh and endless scrolling. onCreate
 * reads the userId and isStaff extras, then myProfileReviews loads the first 20 reviews, builds
 * the adapter and attaches EndlessScrollListener. The listener raises the shared page field and
 * calls myProfileReviewsMore, which appends to the same resultList. Both loaders rewrite book_id
 * for reviews whose book is missing locally, using the item URL. A tap opens either a web page for
 * staff reviews or a book detail screen, going through fetchServerOriginalDetail for ids
 * containing "null::original".
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.SnsBookReview;
import jp.co.valvilio.readee.data.entity.response.SnsBookReviewResponse;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityReviewsMoreBinding;
import jp.co.valvilio.readee.util.DoubleRegistrationProblemLogUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.widget.MyReviewListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReviewsActivity extends BaseActivity {

    private ActivityReviewsMoreBinding binding;
    /**
     * Last page requested by the scroll listener. It starts at 1, is raised before each load-more
     * and is set back to 1 on refresh.
     */
    private int page = 1;
    private EndlessScrollListener endlessScrollListener;
    private static final String USER_ID = "userId";
    private static final String ISSTAFF = "isStaff";
    String userId;
    /**
     * Read with getInt, so it is 0 when the launch used start(Context, String). Only the value 1
     * switches taps to the staff review web page.
     */
    int isStaff;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;

    private MyReviewListAdapter myReviewListAdapter;
    /**
     * Backing list shared with the adapter and mutated in place, so notifyDataSetChanged shows
     * appended or replaced items without a new adapter.
     */
    List<SnsBookReview> resultList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reviews_more);
        // Injection must finish before initReviewList, which uses subscriptions and
        // bookRepository.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();
        // Expects extras to be present. Both start methods put USER_ID, so getExtras returns a
        // bundle on those paths.
        final Bundle b = getIntent().getExtras();
        userId = b.getString(USER_ID);
        isStaff = b.getInt(ISSTAFF);
        // First load with isRefresh false, which takes the branch that builds the adapter and
        // scroll listener.
        initReviewList(userId, false);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initReviewList(userId, true);
            }
        });
    }

    private void initReviewList(String userId, boolean isRefresh) {
        // The limit "20" matches the totalItemCount >= 20 threshold in EndlessScrollListener, so a
        // first page shorter than 20 never triggers load-more.
        subscriptions.add(myProfileReviews("20", 1, userId, isRefresh));
    }
    /**
     * Always requests page "1", whatever page is passed. On refresh it resets the page field and
     * the scroll listener. The reset is skipped while resultList is empty, since the listener is
     * only created once a load has succeeded.
     */
    private Subscription myProfileReviews(final String limit, final int page, String userId, boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
            if (resultList.size() != 0) {
                endlessScrollListener.reset();
            }
        }
        // The progress indicator is shown on subscribe and dismissed on unsubscribe, which follows
        // completion or error, or comes from clearing the CompositeSubscription.
        return bookRepository.myProfileReviews(limit, "1", userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsBookReviewResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ReviewsActivity.this, R.string.reviews_list_field, Toast.LENGTH_SHORT).show();
                        // Only a refresh has a spinning indicator to stop. An initial load relies
                        // on the progress dismissal alone.
                        if(isRefresh){
                            binding.refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(SnsBookReviewResponse snsBookReviewResponse) {
                        // onNext runs on the main thread because of observeOn, so these repository
                        // lookups run there too. A review is only rewritten when item_number and
                        // item_url are both non-empty and book_id is not stored locally.
                        for(SnsBookReview snsBookReview : snsBookReviewResponse.reviews){
                            if (!StringUtil.isNullOrEmpty(snsBookReview.item_number) && !StringUtil.isNullOrEmpty(snsBookReview.item_url)){
                                if(!bookRepository.selectBookIsExist(snsBookReview.book_id)){
                                    List<String> alternativeIsbns = null;
                                    if (snsBookReview.item_url.contains("https://shop.example/rk/")) {
                                        final String url = snsBookReview.
                                                item_url.replace("https://shop.example/rk/", "").replace("/", "");
                                        alternativeIsbns = bookRepository.findByBookItemUrl(url);
                                    }else {
                                        // Other URLs are only logged, and the review keeps its
                                        // original book_id.
                                        DoubleRegistrationProblemLogUtil.uploadLog(snsBookReview.book_id, snsBookReview.item_url);
                                    }
                                    if (alternativeIsbns != null && alternativeIsbns.size() > 0) {
                                        // When several ids match, the last one in the returned
                                        // list replaces book_id.
                                        snsBookReview.book_id = alternativeIsbns.get(alternativeIsbns.size() - 1);
                                    }
                                }
                            }
                        }
                        // Stops the refresh indicator on success for both the refresh and the
                        // first-load paths.
                        binding.refresh.setRefreshing(false);
                        // A refresh with an existing adapter replaces the list contents in place.
                        // Otherwise, on the first load or a refresh before any adapter exists, the
                        // reviews are appended and a new adapter and layout manager are built.
                        if (isRefresh && myReviewListAdapter != null) {
                            resultList.clear();
                            resultList.addAll(snsBookReviewResponse.reviews);
                            myReviewListAdapter.notifyDataSetChanged();
                        } else {
                            resultList.addAll(snsBookReviewResponse.reviews);
                            myReviewListAdapter = new MyReviewListAdapter(ReviewsActivity.this,
                                    resultList, bookRepository, spHelper.getBoolean("needFormatAuthorName")) {
                                @Override
                                public void onItemClicked(ImageView coverImage, int position) {
                                    Book book = bookRepository.findByBookId(resultList.get(position).book_id)
                                            .asSingle()
                                            .toBlocking()
                                            .value();
                                    if (isStaff == 1) {
                                        // This compares two different literals, so it is false and
                                        // the second URL is the one used.
                                        if ("dev".equals("togoogle")) {
                                            WebViewActivity.start(ReviewsActivity.this,
                                                    "https://review-dev.example/bookstore-clerk-review/" + resultList.get(position).id,
                                                    "書店員レビュー",
                                                    1);
                                        } else {
                                            WebViewActivity.start(ReviewsActivity.this,
                                                    "https://review.example/bookstore-clerk-review/" + resultList.get(position).id,
                                                    "書店員レビュー",
                                                    1);
                                        }
                                    } else {
                                        // Ids marked "null::original" are fetched from the server
                                        // first. Books not stored locally open the detail screen
                                        // with empty cover fields. Stored books have their cover
                                        // image looked up and passed along when one exists.
                                        if(resultList.get(position).book_id != null &&resultList.get(position).book_id.contains("null::original")){
                                            fetchServerOriginalDetail(resultList.get(position).book_id,
                                                    userId, resultList.get(position).imageUrl,
                                                    "", false);
                                        }else if (book == null) {
                                            BookDetailActivity.start(ReviewsActivity.this, resultList.get(position).book_id,
                                                    resultList.get(position).imageUrl, false, BookUtil.isForeignBook(resultList.get(position).genreId), 0, ReviewsActivity.this.userId, "", "", 0, false);
                                        } else {
                                            BookImage bookImage = bookImageRepository.findCoverImage(book)
                                                    .asSingle()
                                                    .toBlocking()
                                                    .value();
                                            if (bookImage != null) {
                                                BookDetailActivity.start(ReviewsActivity.this, resultList.get(position).book_id,
                                                        resultList.get(position).imageUrl, false,
                                                        BookUtil.isForeignBook(resultList.get(position).genreId), 0, ReviewsActivity.this.userId, bookImage.imageUrl,
                                                        bookImage.awss3key, bookImage.colorStart,
                                                        bookImage.isUserImage);
                                            } else {
                                                BookDetailActivity.start(ReviewsActivity.this, resultList.get(position).book_id,
                                                        resultList.get(position).imageUrl, false,
                                                        BookUtil.isForeignBook(resultList.get(position).genreId), 0, ReviewsActivity.this.userId, "", "", 0, false);
                                            }
                                        }
                                    }
                                }
                            };
                            // A new layout manager is created every time this branch runs. The
                            // listener is only created and added once, so repeated builds never
                            // stack scroll listeners.
                            final FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(ReviewsActivity.this);
                            binding.resultRecycler.setLayoutManager(linearLayoutManager);
                            if (endlessScrollListener == null) {
                                endlessScrollListener = new EndlessScrollListener(linearLayoutManager);
                                binding.resultRecycler.addOnScrollListener(endlessScrollListener);
                            }
                            binding.resultRecycler.setAdapter(myReviewListAdapter);
                        }
                    }
                });
    }

    /**
     * Loads a book's detail without a bookshelf, then opens BookDetailActivity using the server
     * book's imageUrl. If bookId is also stored locally and has a cover image, that image's fields
     * are passed. Otherwise empty strings, 0 and false are passed. This start overload takes an
     * extra true argument that the review-list calls do not pass.
     */
    private Subscription fetchServerOriginalDetail(String bookId, String userId, String imageUrl,
                                                   String readStatus, boolean isForeign) {
        return bookRepository.getWithoutBookshelfDetail(bookId, userId, readStatus, isForeign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(()-> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Action1<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void call(jp.co.valvilio.readee.data.entity.Book book) {
                        Book book1 = bookRepository.findByBookId(bookId).asSingle().toBlocking().value();
                        if (book1 != null) {
                            BookImage bookImage = bookImageRepository.findCoverImage(book1)
                                    .asSingle()
                                    .toBlocking()
                                    .value();
                            if (bookImage != null) {
                                BookDetailActivity.start(ReviewsActivity.this, bookId, book.imageUrl,
                                        false,isForeign, 0, userId, true,bookImage.imageUrl,
                                        bookImage.awss3key, bookImage.colorStart, bookImage.isUserImage);
                            }else {
                                BookDetailActivity.start(ReviewsActivity.this, bookId, book.imageUrl,
                                        false,isForeign, 0, userId, true,"",
                                        "", 0, false);
                            }
                        }else {
                            BookDetailActivity.start(ReviewsActivity.this, bookId, book.imageUrl,
                                    false,isForeign, 0, userId, true,"",
                                    "", 0, false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Maps known ApiException.type values to user-facing toast messages.
                        // Several types share the same message. Other exception classes and
                        // unmatched types show nothing.
                        if(throwable instanceof ApiException){
                            ApiException exception = (ApiException)throwable;
                            if(exception.type.equals("bookshelfIsNotPublic")){
                                ToastUtils.e(getApplicationContext(),"この棚は非公開です。");
                            }else if(exception.type.equals("bookIsNotPublic")){
                                ToastUtils.e(getApplicationContext(),"この本は非公開です。");
                            }else if(exception.type.equals("mypageNotPublic")){
                                ToastUtils.e(getApplicationContext(),"このユーザーのMYページは非公開です。");
                            }else if(exception.type.equals("notAccessAuth")){
                                ToastUtils.e(getApplicationContext(),"この棚は非公開です。");
                            }else if(exception.type.equals("followError")){
                                ToastUtils.e(getApplicationContext(),"この本を閲覧する権限がありません。");
                            }else if(exception.type.equals("userIsEmpty")){
                                ToastUtils.e(getApplicationContext(),"大変申し訳ございません、そのページが存在していません。");
                            }else if(exception.type.equals("userBookIdIsNotExit")){
                                ToastUtils.e(getApplicationContext(),"大変申し訳ございません、そのページが存在していません。");
                            }else if(exception.type.equals("bookAndBookShelfNotMatch")){
                                ToastUtils.e(getApplicationContext(),"大変申し訳ございません、そのページが存在していません。");
                            }else if(exception.type.equals("shelfIsNotExist")){
                                ToastUtils.e(getApplicationContext(),"大変申し訳ございません、そのページが存在していません。");
                            }
                        }
                    }
                });
    }

    /**
     * Requests the given page and appends its reviews to resultList. It relies on
     * myReviewListAdapter being non-null, which holds because the scroll listener that calls it is
     * attached only after the adapter is built. On error it shows a toast only, and the page field
     * stays raised.
     */
    private Subscription myProfileReviewsMore(final String limit, final int page, String userId) {
        return bookRepository.myProfileReviews(limit, String.valueOf(page), userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsBookReviewResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ReviewsActivity.this, R.string.reviews_list_field, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SnsBookReviewResponse snsBookReviewResponse) {
                        // Applies the same book_id resolution as the first load, so reviews from
                        // later pages open the same books.
                        for(SnsBookReview snsBookReview : snsBookReviewResponse.reviews){
                            if (!StringUtil.isNullOrEmpty(snsBookReview.item_number) && !StringUtil.isNullOrEmpty(snsBookReview.item_url)){
                                if(!bookRepository.selectBookIsExist(snsBookReview.book_id)){
                                    List<String> alternativeIsbns = null;
                                    if (snsBookReview.item_url.contains("https://shop.example/rk/")) {
                                        final String url = snsBookReview.item_url.replace("https://shop.example/rk/", "").replace("/", "");
                                        alternativeIsbns = bookRepository.findByBookItemUrl(url);
                                    }else {
                                        DoubleRegistrationProblemLogUtil.uploadLog(snsBookReview.book_id, snsBookReview.item_url);
                                    }
                                    if (alternativeIsbns != null && alternativeIsbns.size() > 0) {
                                        snsBookReview.book_id = alternativeIsbns.get(alternativeIsbns.size() - 1);
                                    }
                                }
                            }
                        }
                        // Appends without clearing, so a page that overlaps earlier results shows
                        // duplicates.
                        resultList.addAll(snsBookReviewResponse.reviews);
                        myReviewListAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initToolbar() {
        setSupportActionBar(binding.myreviewsMoreToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.recent_review_title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    /**
     * Leaves through onBackPressed, which calls finish, so the up arrow also gets the fade
     * transition.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * The transition must be set after super.finish() for the exit animation to apply.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Omits ISSTAFF, so the screen reads isStaff as 0 and taps never open the staff web page.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, ReviewsActivity.class);
        starter.putExtra(USER_ID, userId);
        context.startActivity(starter);
    }

    /**
     * staffReviewsNumber is stored as isStaff. Only 1 selects the staff review web page on tap.
     */
    public static void start(Context context, int staffReviewsNumber, String userId) {
        Intent starter = new Intent(context, ReviewsActivity.class);
        starter.putExtra(USER_ID, userId);
        starter.putExtra(ISSTAFF, staffReviewsNumber);
        context.startActivity(starter);
    }

    /**
     * Triggers a load-more when the list is scrolled down to its last item. For example, after 20
     * items load, the first scroll sees 20 > previousTotal 0, so it clears loading and sets
     * previousTotal to 20. When firstVisible 12 plus 8 visible children reaches 20 with dy > 0,
     * page becomes 2 and a request starts. Once 40 items arrive, the next scroll clears loading
     * again. If a page adds nothing, the count stays 20 and loading stays true, so no more
     * requests are made.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0; // The total number of items in the dataset after the last load
        private boolean loading = true; // True if we are still waiting for the last set of data to load.
        private RecyclerView.LayoutManager mLinearLayoutManager;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        /**
         * Used on refresh. With loading false, the next scroll that reaches the bottom can request
         * again without waiting for the count to grow.
         */
        void reset() {
            previousTotal =0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // The cast requires the layout manager passed in to be a FixLinearLayoutManager.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // dy > 0 limits triggers to downward scrolls, and totalItemCount >= 20 stops a short
            // first page from paging.
            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount && dy > 0 && totalItemCount >= 20) {
                // Raises the activity's page field, which onLoadMore reads right after.
                page += 1;
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
            subscriptions.add(myProfileReviewsMore("20", page, userId));
        }
    }
}
