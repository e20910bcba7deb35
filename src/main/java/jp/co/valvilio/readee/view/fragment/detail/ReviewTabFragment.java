/*
 * Displays the review tab of a book detail screen: a rating summary, read-status counts, a sort
 * spinner and three review lists in separate RecyclerViews (other users' reviews, store-staff
 * reviews, and a list filled from the response's clickUserList). onCreateView injects dependencies
 * and resets the stored sort key to "like". onViewCreated registers on EventBus and wires adapters
 * that share the fragment's three mutable lists. Book refresh and sync events call fetchReviews,
 * whose handler clears and refills those lists, while picking another sort or liking a review goes
 * through fetchReviewsOrder with a progress dialog. Events that arrive while the tab is hidden are
 * parked in fields and replayed from setUserVisibleHint.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.BookReview;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.BookReviewResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentReviewTabBinding;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.DensityUtils;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;
import jp.co.valvilio.readee.widget.ReviewListAdapter;
import jp.co.valvilio.readee.widget.ReviewListStoreAdapter;
import jp.co.valvilio.readee.widget.SpaceItemDecoration;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The host must be a BookDetailActivity, because the refresh path casts getActivity() to it. The
 * fragment also needs an arguments Bundle, because the fetch handlers read READEE_USER_ID from
 * getArguments() without a null check. Shared preferences carry state between calls: "sortId"
 * holds the active sort, and "affiliateUrl" may be written during a fetch and is emptied in
 * onDestroyView.
 */
public class ReviewTabFragment extends BaseFragment {
    private static final String KEY_BOOK_ID = "book_id";
    /**
     * User id that decides which repository call fetchReviews and fetchReviewsOrder make:
     * non-empty selects getReviewsOrder with this id, empty selects getReviews. It starts empty,
     * and within this class only onFetchReviewsSuccessOrder sets it, from the READEE_USER_ID
     * argument. The three adapters receive the value it holds when initList runs, so later
     * reassignments of the field do not change what they were given.
     */
    public String readeeUserId1 = "";
    private FragmentReviewTabBinding binding;
    private Book book;
    private String sortKey = "like";
    /**
     * Adapters created in initList; each wraps one of the three lists below and is redrawn with
     * notifyDataSetChanged after that list changes.
     */
    private ReviewListAdapter adapter;
    private ReviewListStoreAdapter myAdapter;
    private ReviewListAdapter clickAdapter;
    /**
     * Backing lists for the three adapters, shared by reference. The fetch handlers clear and
     * refill them in place instead of replacing them, so the adapters see the new rows. The
     * reassignments from removeDuplicate keep the same object, because that method returns its
     * argument.
     */
    private List<BookReview> reviews = new LinkedList<>();
    private List<BookReview> myReview = new LinkedList<>();
    private List<BookReview> clickReview = new LinkedList<>();
    /**
     * SDK level read once at construction and compared against 28 in loadStoreUrl.
     */
    private int version = Build.VERSION.SDK_INT;
    private int isMyPublic;
    /**
     * Argument key for the user id whose reviews the fetch handlers single out when they reorder
     * or split the lists.
     */
    private static final String READEE_USER_ID = "readeeUserId";
    /**
     * Non-null while an event of that kind arrived with the tab hidden. setUserVisibleHint replays
     * it and resets it to null, so each parked event runs once. Only null versus non-null matters,
     * not the string content.
     */
    private String mBookRefreshEvent;
    private String mBookSyncedEvent;
    /**
     * Book and time copied from the last BookRefreshEvent that arrived while the tab was hidden. A
     * later hidden event overwrites them, so only the newest one is replayed.
     */
    private Book eventBook;
    private long eventTime;
    /**
     * Injected fields stay null until getComponent().inject(this) runs in onCreateView, so nothing
     * that touches them may run earlier.
     */
    @Inject
    ActivityNavigator navigater;
    @Inject
    RHelper rHelper;
    @Inject
    BookRepository bookRepository;
    /**
     * Collects the fetch subscriptions started by event handlers, spinner changes and like
     * success.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    SpHelper spHelper;
    @Inject
    AuthenticationRepository authenticationRepository;

    /**
     * Applies the parked refresh event: the parked book becomes the current book and reviews are
     * fetched with the stored sort. This happens only when eventTime equals the host activity's
     * currentActivityStartTime, so events stamped for another activity start are ignored. Books
     * for which BookUtil.isOriginalBook is true get no fetch. The order handlers and a successful
     * follow also call it, and then it reuses whatever eventBook and eventTime were last parked.
     */
    private void bookRefreshEventFunction() {
        if (((BookDetailActivity) getActivity()).currentActivityStartTime == eventTime) {
            book = eventBook;
            if (BookUtil.isOriginalBook(book)) {
                return;
            }
            subscriptions.add(
                    fetchReviews(
                            book.bookId,
                            spHelper.getString("sortId")
                    )
            );
        }
    }

    /**
     * Refetches reviews for the current book with the stored sort key. Nothing happens while no
     * book has been set, or when BookUtil.isOriginalBook is true for the book. Runs when a parked
     * sync event is replayed, and again after order fetches and successful follows.
     */
    private void bookSyncedEventFunction() {
        if (book != null) {
            if (BookUtil.isOriginalBook(book)) {
                return;
            }
            subscriptions.add(
                    fetchReviews(
                            book.bookId,
                            spHelper.getString("sortId")
                    )
            );
        }
    }

    /**
     * When the tab becomes visible, parked events are replayed in a fixed order: refresh first, so
     * a parked book is installed before the sync refetch reads book. Each flag is then cleared.
     * With both flags set, two fetches are issued.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (mBookRefreshEvent != null) {
                bookRefreshEventFunction();
                mBookRefreshEvent = null;
            }
            if (mBookSyncedEvent != null) {
                bookSyncedEventFunction();
                mBookSyncedEvent = null;
            }
        }
    }

    /**
     * Injection happens before inflation because everything after it, including the preference
     * write, depends on injected fields. Writing "like" to "sortId" makes each new view start in
     * the helpful-first order, which matches the first spinner label built in
     * onFetchReviewsSuccess.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getComponent().inject(this);
        binding = FragmentReviewTabBinding.inflate(inflater, container, false);
        spHelper.putString("sortId", "like");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initList();
    }

    /**
     * Each RecyclerView gets its own vertical layout manager, because a layout manager cannot be
     * shared between views. Only the staff list gets a 10dp item gap, converted to pixels with
     * DensityUtils.dp2px. The adapters are anonymous subclasses so their callbacks can reach the
     * fragment: likes go to postLike, reports to navigater.showInquiry, and item taps open the
     * reviewer's page after permission checks.
     */
    private void initList() {
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.reviewRecycler.setHasFixedSize(true);
        binding.reviewRecycler.setLayoutManager(layoutManager);
        FixLinearLayoutManager layoutManager1 = new FixLinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.myReviewRecycler.setHasFixedSize(true);
        binding.myReviewRecycler.setLayoutManager(layoutManager1);
        binding.myReviewRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getActivity(), 10)));
        FixLinearLayoutManager layoutManager2 = new FixLinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.myReviewRecyclerClick.setHasFixedSize(true);
        binding.myReviewRecyclerClick.setLayoutManager(layoutManager2);
        adapter = new ReviewListAdapter(getContext(), reviews, false, readeeUserId1, rHelper.isLoggedIn(), rHelper.isFacebookLoggedIn(), rHelper.isTwitterLoggedIn(), spHelper.getBoolean("myPagePublic")) {
            // Likes and reports are forwarded by review id. The position-based callbacks below
            // index reviews directly, so the list and the adapter must stay in step.
            @Override
            public void onLikeButtonClicked(Integer reviewId) {
                postLike(reviewId);
            }

            @Override
            public void onReportClicked(Integer reviewId) {
                Timber.e("onReportClicked: reviewId = " + reviewId);
                navigater.showInquiry(getActivity(), reviewId);
            }

            // Opening a reviewer's page requires login through any of the three login methods;
            // otherwise a not-logged-in toast shows. The user's own review gives a not-public
            // toast, and a reviewer without readeeUserId gives the other-user-not-public toast.
            // Otherwise MyBookReviewActivity starts with the reviewer's readeeUserId, facebookLink
            // and twitterName.
            @Override
            public void onItemClicked(int position) {
                super.onItemClicked(position);
                if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
                    Toast.makeText(getActivity(), R.string.myself_no_login, Toast.LENGTH_SHORT).show();
                } else {
                    if (reviews.get(position).isMine) {
                        Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                    } else {
                        if (reviews.get(position).isMine) {
                            Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                        } else {
                            if (StringUtils.isEmpty(reviews.get(position).readeeUserId)) {
                                Toast.makeText(getActivity(), R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                            } else {
                                MyBookReviewActivity.start(getActivity(), false, reviews.get(position).readeeUserId, reviews.get(position).facebookLink, reviews.get(position).twitterName);
                            }
                        }
                    }
                }
            }
        };
        binding.reviewRecycler.setAdapter(adapter);

        myAdapter = new ReviewListStoreAdapter(getContext(), myReview, true, readeeUserId1, rHelper.isLoggedIn(), rHelper.isFacebookLoggedIn(), rHelper.isTwitterLoggedIn(), spHelper.getBoolean("myPagePublic")) {
            @Override
            public void onLikeButtonClicked(Integer reviewId) {
                postLike(reviewId);
            }
            @Override
            public void onReportClicked(Integer reviewId) {
                navigater.showInquiry(getActivity(), reviewId);
            }
            // Tapping a staff review opens its web page in WebViewActivity, built by appending the
            // review id to the bookstore-clerk-review path. The staging host is chosen when the
            // API base string contains "stg", otherwise the www host. For example, id 42 on the
            // www host ends in "bookstore-clerk-review/42".
            @Override
            public void onItemClicked(int position) {
                super.onItemClicked(position);
                if ("https://api.app.example/v2/".contains("stg")) {
                    WebViewActivity.start(getActivity(), "https://staging.app.example/bookstore-clerk-review/" + myReview.get(position).id, "書店員レビュー", 1);
                } else {
                    WebViewActivity.start(getActivity(), "https://www.app.example/bookstore-clerk-review/" + myReview.get(position).id, "書店員レビュー", 1);
                }
            }
            // A tap on the reviewer's image goes through the same checks as a row tap in the main
            // list: login is required, and an own review or a missing readeeUserId each end in a
            // toast. Otherwise MyBookReviewActivity starts for that reviewer.
            @Override
            public void onItemImageClicked(int position) {
                super.onItemImageClicked(position);
                if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
                    Toast.makeText(getActivity(), R.string.myself_no_login, Toast.LENGTH_SHORT).show();
                } else {
                    if (myReview.get(position).isMine) {
                        Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                    } else {
                        if (myReview.get(position).isMine) {
                            Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                        } else {
                            if (StringUtils.isEmpty(myReview.get(position).readeeUserId)) {
                                Toast.makeText(getActivity(), R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                            } else {
                                MyBookReviewActivity.start(getActivity(), false, myReview.get(position).readeeUserId, myReview.get(position).facebookLink, myReview.get(position).twitterName);
                            }
                        }
                    }
                }
            }
        };
        binding.myReviewRecycler.setAdapter(myAdapter);
        // A long click on a staff review opens its store page through loadStoreUrl, which ignores
        // a null storeUrl.
        myAdapter.setOnItemClickLitener(new ReviewListStoreAdapter.OnItemClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                loadStoreUrl(myReview.get(position).storeUrl, myReview.get(position).storeName);
            }
        });

        clickAdapter = new ReviewListAdapter(getContext(), clickReview, true, readeeUserId1, rHelper.isLoggedIn(), rHelper.isFacebookLoggedIn(), rHelper.isTwitterLoggedIn(), spHelper.getBoolean("myPagePublic")) {
            @Override
            public void onLikeButtonClicked(Integer reviewId) {
                postLike(reviewId);
            }
            @Override
            public void onReportClicked(Integer reviewId) {
                navigater.showInquiry(getActivity(), reviewId);
            }
            @Override
            public void onItemClicked(int position) {
                super.onItemClicked(position);
                if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
                    Toast.makeText(getActivity(), R.string.myself_no_login, Toast.LENGTH_SHORT).show();
                } else {
                    if (clickReview.get(position).isMine) {
                        Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                    } else {
                        if (clickReview.get(position).isMine) {
                            Toast.makeText(getActivity(), R.string.myself_no_public, Toast.LENGTH_SHORT).show();
                        } else {
                            if (StringUtils.isEmpty(clickReview.get(position).readeeUserId)) {
                                Toast.makeText(getActivity(), R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                            } else {
                                MyBookReviewActivity.start(getActivity(), false, clickReview.get(position).readeeUserId, clickReview.get(position).facebookLink, clickReview.get(position).twitterName);
                            }
                        }
                    }
                }
            }
        };
        binding.myReviewRecyclerClick.setAdapter(clickAdapter);
        // A row click opens the store link, the menu opens ReviewsActivity for
        // readeeUserIdForAllReview, and the follow button sends a follow change.
        clickAdapter.setOnItemClickLitener((view, position) -> loadStoreUrl(clickReview.get(position).storeUrl, clickReview.get(position).storeName));
        clickAdapter.setOnItemMenuClickLitener((view, position) -> {
            ReviewsActivity.start(getActivity(), clickReview.get(position).readeeUserIdForAllReview);
        });
        // type tells whether the user is followed now: true sends a "delete" request, false an
        // "insert", each carrying one id. For example, type true with id "u1" builds flag "delete"
        // and ids ["u1"]. userFollow later picks its toast from this flag.
        clickAdapter.setOnItemFollowClickLitener((view, readeeUserId, position, type) -> {
            if (type) {
                FollowList followList = new FollowList();
                followList.flag = "delete";
                followList.ids.add(readeeUserId);
                userFollow(followList, position);
            } else {
                FollowList followList = new FollowList();
                followList.flag = "insert";
                followList.ids.add(readeeUserId);
                userFollow(followList, position);
            }

        });
        // The main list gets the same store, menu and follow wiring as the third list, but indexes
        // reviews instead of clickReview.
        adapter.setOnItemClickLitener((view, position) -> loadStoreUrl(reviews.get(position).storeUrl, reviews.get(position).storeName));
        adapter.setOnItemMenuClickLitener((view, position) -> ReviewsActivity.start(getActivity(), reviews.get(position).readeeUserIdForAllReview));
        adapter.setOnItemFollowClickLitener((view, readeeUserId, position, type) -> {
            if (type) {
                FollowList followList = new FollowList();
                followList.flag = "delete";
                followList.ids.add(readeeUserId);
                userFollow(followList, position);
            } else {
                FollowList followList = new FollowList();
                followList.flag = "insert";
                followList.ids.add(readeeUserId);
                userFollow(followList, position);
            }

        });
    }

    /**
     * Opens a store page; a null storeUrl does nothing. The second argument is forwarded to
     * WebViewActivity.start together with the url, and callers pass the review's storeName.
     */
    private void loadStoreUrl(String storeUrl, String businessLogo) {
        if (storeUrl == null) {
            return;
        }
        // From API 28 plain http pages are opened outside the app
        if (version >= 28) {
            if (storeUrl.contains("http://")) {
                Uri uri = Uri.parse(storeUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                WebViewActivity.start(getActivity(),
                        storeUrl, businessLogo, 1);
            }
        } else {
            WebViewActivity.start(getActivity(),
                    storeUrl, businessLogo, 1);
        }
    }

    /**
     * Empties "affiliateUrl" so a value stored by a fetch handler for this book does not outlive
     * the view. Then unregisters from EventBus, pairing with the registration in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        spHelper.putString("affiliateUrl", "");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. While the tab is visible it refetches for the current book,
     * skipping when no book is set yet or when the book is an original book. While hidden it only
     * marks the event as pending. A visible tab with a null book neither fetches nor parks
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookSyncEventListener.BookSyncedEvent event) {
        if (getUserVisibleHint()) {
            if (book != null) {
                if (BookUtil.isOriginalBook(book)) {
                    return;
                }
                subscriptions.add(
                        fetchReviews(
                                book.bookId,
                                spHelper.getString("sortId")
                        )
                );
            }
        } else {
            mBookSyncedEvent = "BookSyncedEvent";
        }
    }

    /**
     * While visible, the event applies only when its time equals the host's
     * currentActivityStartTime, and the event's book replaces the current one before the
     * original-book check. While hidden, the flag, time and book are stored for
     * bookRefreshEventFunction, and a second hidden event overwrites the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BookRefreshEvent event) {
        if (getUserVisibleHint()) {
            if (((BookDetailActivity) getActivity()).currentActivityStartTime == event.time) {
                this.book = event.book;
                if (BookUtil.isOriginalBook(book)) {
                    return;
                }
                subscriptions.add(
                        fetchReviews(
                                book.bookId,
                                spHelper.getString("sortId")
                        )
                );
            }
        } else {
            mBookRefreshEvent = "BookRefreshEvent";
            eventTime = event.time;
            eventBook = event.book;
        }
    }


    /**
     * Plain fetch without a progress dialog, used by events and replays. A non-empty readeeUserId1
     * selects getReviewsOrder with that id, otherwise getReviews. Either way the response is
     * delivered on the main thread to onFetchReviewsSuccess, and failures go to ApiErrorHandler.
     * Callers add the returned Subscription to subscriptions.
     */
    private Subscription fetchReviews(String bookId, String sortKey) {
        if (!StringUtil.isEmpty(readeeUserId1)) {
            return bookRepository.getReviewsOrder(bookId, sortKey,readeeUserId1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFetchReviewsSuccess, ApiErrorHandler::handle);
        } else {
            return bookRepository.getReviews(bookId, sortKey)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFetchReviewsSuccess, ApiErrorHandler::handle);
        }
    }

    /**
     * Makes the same repository choice as fetchReviews but adds a progress dialog, shown on
     * subscribe and dismissed on unsubscribe. RxJava 1 also unsubscribes after completion or an
     * error, so the dialog closes then too. With a user id the response goes to
     * onFetchReviewsSuccessOrder; without one it goes to onFetchReviewsSuccessOrder1.
     */
    private Subscription fetchReviewsOrder(String bookId, String sortKey) {
        if (!StringUtil.isEmpty(readeeUserId1)) {
            return bookRepository.getReviewsOrder(bookId, sortKey,readeeUserId1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                    .subscribe(this::onFetchReviewsSuccessOrder, ApiErrorHandler::handle);
        } else {
            return bookRepository.getReviews(bookId, sortKey)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                    .subscribe(this::onFetchReviewsSuccessOrder1, ApiErrorHandler::handle);
        }
    }

    /**
     * Rebuilds the whole tab from a response: header counts, rating, read-status counts, the sort
     * spinner and the three lists. It calls size() on otherReviewList, staffReviewList and
     * clickUserList before the later null-or-empty checks, so those lists must be non-null;
     * summary and byReadStatus must be present too. The local ArrayAdapter named adapter hides the
     * field, which is why the field is reached as this.adapter near the end.
     */
    private void onFetchReviewsSuccess(BookReviewResponse response) {
        Timber.e("refresh onFetchReviewsSuccess");
        // A response can arrive after the fragment has detached. Without an activity the
        // ArrayAdapter and toasts below cannot be built, so the handler stops.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // The count labels are written only for non-empty lists, so an empty list keeps the
        // previous text. For 12 other reviews the label reads "( 12 )".
        if (response.otherReviewList.size() != 0) {
            binding.tvEveryReview.setText("( " + response.otherReviewList.size() + " )");
        }
        // Shows the staff section only when there are staff reviews. Hiding it is left to the
        // no-data branch below.
        if (response.staffReviewList.size() != 0) {
            binding.storePiece.setText(response.staffReviewList.size() + " 件");
            binding.tvStoreReview.setText("書店員レビュー");
            binding.storeReview.setVisibility(View.VISIBLE);
        }
        if (response.clickUserList.size() != 0) {
            binding.view.setVisibility(View.VISIBLE);
        } else {
            binding.view.setVisibility(View.GONE);
        }
        // Clearing in place, before the adapters are notified, keeps the list references the
        // adapters hold.
        reviews.clear();
        myReview.clear();
        clickReview.clear();
        // Five slots, one per star level, filled by the loop in the data branch.
        float ratingBarValue[] = new float[5];
        // The block after the spinner overrides the visibility set here. The lasting effect is
        // making ratingLayout visible when the rating is null or non-zero.
        if (response.summary.rating != null && response.summary.rating == 0.0f) {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.INVISIBLE);
        } else {
            binding.ratingLayout.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
        }
        // The spinner lists the active sort first, so selecting index 0 shows it as current. With
        // "sortId" = "like" the order is helpful-first then newest; with "recent" it is newest
        // then helpful-first.
        List<String> Sortitems = new ArrayList<>();
        if ("like".equals(spHelper.getString("sortId"))) {
            Sortitems.add("参考になった順");
            Sortitems.add("新しい順");
        } else {
            Sortitems.add("新しい順");
            Sortitems.add("参考になった順");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item1, Sortitems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item1);
        binding.reviewStatusSpinner.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        binding.reviewStatusSpinner.setAdapter(adapter);
        // The selection is set before the listener is attached. The listener also returns early
        // when the chosen label equals the stored sort, so re-selecting the current entry, or a
        // callback for the initial item, does not refetch.
        binding.reviewStatusSpinner.setSelection(0, true);
        binding.reviewStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: the stored sort is "like" and the user picks the newest label at index
                // 1. Neither early return matches, so "recent" is stored and fetchReviewsOrder
                // runs. Any later run of this handler puts the newest label first.
                if ("like".equals(spHelper.getString("sortId")) && "参考になった順".equals(Sortitems.get(position))) {
                    return;
                }
                if ("recent".equals(spHelper.getString("sortId")) && "新しい順".equals(Sortitems.get(position))) {
                    return;
                }
                if ("参考になった順".equals(Sortitems.get(position))) {
                    spHelper.putString("sortId", "like");
                    Timber.d("参考になった順");
                } else {
                    spHelper.putString("sortId", "recent");
                    Timber.d("新しい順");
                }
                // The refetch reads book, so an event must already have set it.
                if (!BookUtil.isOriginalBook(book)) {
                    subscriptions.add(
                            ReviewTabFragment.this.fetchReviewsOrder(
                                    book.bookId,
                                    spHelper.getString("sortId")
                            )
                    );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Final rating display: a non-null, non-zero rating is written into ratingText; otherwise
        // the "nothing" label is shown in grey400. A null rating is drawn as 0 stars on the bar.
        binding.ratingTextNothing.setVisibility(View.GONE);
        binding.ratingText.setVisibility(View.VISIBLE);
        if (response.summary.rating != null && response.summary.rating != 0.0f) {
            binding.ratingTextNothing.setVisibility(View.GONE);
            binding.ratingText.setText(String.valueOf(response.summary.rating));
        } else {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingTextNothing.setTextColor(getContext().getResources().getColor(R.color.grey400));
        }
        // レビュー
        binding.rating.setRating(response.summary.rating != null ? response.summary.rating : 0f);
        // The text comes from AppUtil.addCommaForMoney. A total of 0 is greyed with grey400 and
        // any other total uses black_alpha_54; a null total leaves the label untouched.
        String reviewTotalText = AppUtil.addCommaForMoney(response.summary.total);
        if (response.summary.total != null) {
            if (response.summary.total == 0) {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.grey400));
            } else {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.black_alpha_54));
            }
        }

        // Null read-status counts are shown as 0.
        String readWantCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.wantRead != null ? response.summary.byReadStatus.wantRead : 0);
        binding.readWantCountText.setText(readWantCountText);

        String readingCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.reading != null ? response.summary.byReadStatus.reading : 0);
        binding.readingCountText.setText(readingCountText);

        String finishReadCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.finishRead != null ? response.summary.byReadStatus.finishRead : 0);
        binding.finishReadCountText.setText(finishReadCountText);
        // These locals hold the response lists and hide the fields of the same names, so the
        // fields are reached with this. below.
        final List<BookReview> reviews = response.otherReviewList;
        final List<BookReview> myReviews = response.staffReviewList;
        final List<BookReview> clickReviews = response.clickUserList;
        // データなし場合
        if (CollectionUtil.isNullOrEmpty(reviews) && CollectionUtil.isNullOrEmpty(myReviews) && CollectionUtil.isNullOrEmpty(clickReviews)) {
            // With no reviews of any kind, the empty message replaces the list, spinner and
            // header. myReviews is known to be empty here, so the staff section is hidden.
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.reviewRecycler.setVisibility(View.GONE);
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            if (CollectionUtil.isNullOrEmpty(myReviews)) {
                binding.storeReview.setVisibility(View.GONE);
            } else {
                binding.storeReview.setVisibility(View.VISIBLE);
            }
            binding.rlEveryReview.setVisibility(View.GONE);
        } else {
            // データある場合
            binding.emptyText.setVisibility(View.GONE);
            binding.reviewRecycler.setVisibility(View.VISIBLE);
            binding.rlEveryReview.setVisibility(View.VISIBLE);
            // Each review is bucketed by the integer part of its rating. For example, 3.5 goes to
            // slot 2, while null and ratings whose integer part is 0 or 1 go to slot 0. Only the
            // last rating per bucket is kept. Integer parts must stay between 0 and 5 to fit the
            // five slots.
            for (BookReview review : reviews) {
                int rating;
                if (review.rating != null) {
                    rating = review.rating.intValue();
                } else {
                    rating = 0;
                }
                if (rating != 0 && rating != 1) {
                    ratingBarValue[rating - 1] = review.rating;
                } else {
                    if (review.rating != null) {
                        ratingBarValue[0] = review.rating;
                    } else{
                        ratingBarValue[0] = 0;
                    }
                }
            }
            // The fields receive the response rows in server order, before any reordering.
            this.reviews.addAll(reviews);
            this.clickReview.addAll(clickReviews);
            this.myReview.addAll(myReviews);

            // getArguments() is dereferenced directly, so the fragment must be created with
            // arguments.
            final Bundle args = getArguments();
            final String readeeUserId = args.getString(READEE_USER_ID);
            // The loop walks a snapshot while moving entries in the real list, so removals do not
            // shift the indices being read.
            if (!StringUtil.isEmpty(readeeUserId)) {
                List<BookReview> tempReviews;
                tempReviews = new LinkedList<>();
                for (BookReview review : this.reviews) {
                    tempReviews.add(review);
                }

                // Move the first matching review to the end of the list
                int reviewSize = tempReviews.size();
                // The first match is moved to the end and the loop stops. A review without
                // readeeUserId that isMine first gets profileName from the "myPageUserName"
                // preference. A review whose readeeUserId equals the argument is moved as is. For
                // example, [A(u1), B(u2), C(u3)] with argument u2 becomes [A, C, B].
                for (int i = 0; i < reviewSize; i++) {
                    if (StringUtils.isEmpty(tempReviews.get(i).readeeUserId)) {
                        if (tempReviews.get(i).isMine) {
                            BookReview review = tempReviews.get(i);
                            this.reviews.remove(review);
                            review.profileName = spHelper.getString("myPageUserName");
                            this.reviews.add(review);
                            break;
                        } else if (tempReviews.get(i).isMine && tempReviews.get(i).isStaff == 1) {
                            BookReview review = tempReviews.get(i);
                            this.reviews.remove(review);
                            review.profileName = spHelper.getString("myPageUserName");
                            this.reviews.add(review);
                            break;
                        }else if (!StringUtils.isEmpty(tempReviews.get(i).readeeUserId) && tempReviews.get(i).isStaff == 1) {
                            BookReview review = tempReviews.get(i);
                            this.reviews.remove(review);
                            this.reviews.add(review);
                            break;
                        }
                    } else if (readeeUserId.equals(tempReviews.get(i).readeeUserId)) {
                        BookReview review = tempReviews.get(i);
                        this.reviews.remove(review);
                        this.reviews.add(review);
                        break;
                    }
                }

            } else {
                List<BookReview> tempReviews;
                tempReviews = new LinkedList<>();
                for (BookReview review : this.reviews) {
                    tempReviews.add(review);
                }
                // Move staff reviews to the end of the list
                int myReviewSize = tempReviews.size();
                // Example: [S1, A, S2, B], where S marks isStaff == 1, becomes [A, B, S1, S2]. The
                // snapshot means each original row is visited once, and staff rows keep their
                // relative order.
                for (int j = 0; j < myReviewSize; j++) {
                    if (tempReviews.get(j).isStaff == 1) {
                        BookReview review = tempReviews.get(j);
                        this.reviews.remove(review);
                        this.reviews.add(review);
                    }
                }
            }

            // Deduplicates by readeeUserId, keeping the first occurrence. The same list objects
            // come back, so the adapters still hold them.
            myReview = removeDuplicate(myReview);
            clickReview = removeDuplicate(clickReview);
            int otherSize = myReview.size();
            // When the argument user appears as a staff reviewer in myReview, a non-empty
            // affiliateUrl from the response is stored in preferences. onDestroyView empties it
            // again.
            for (int m = 0; m < otherSize; m++) {
                if (!TextUtils.isEmpty(readeeUserId) &&
                        myReview.get(m).isStaff == 1 &&
                        readeeUserId.equals(myReview.get(m).readeeUserId)) {
                    if (!TextUtils.isEmpty(response.affiliateUrl)) {
                        spHelper.putString("affiliateUrl", response.affiliateUrl);
                    }
                }
            }

            this.adapter.notifyDataSetChanged();
            myAdapter.notifyDataSetChanged();
            clickAdapter.notifyDataSetChanged();
        }
        // Checked after both branches. When only staff or click-user reviews exist, the spinner,
        // header and separator are hidden, even though the data branch showed the header.
        if (binding.reviewRecycler.getAdapter().getItemCount() == 0) {
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            binding.rlEveryReview.setVisibility(View.GONE);
            binding.separateLine.setVisibility(View.GONE);
        }
    }

    /**
     * Handles fetchReviewsOrder when a user id was set. Unlike onFetchReviewsSuccess, it leaves
     * the header counts and spinner alone. It also auto-unboxes summary.rating for the rating bar,
     * so the rating must be non-null here. Only otherReviewList decides between the empty and data
     * branches; staffReviewList is not read, and myReview and clickReview are filled from
     * otherReviewList instead. It ends by replaying both refresh functions, which can start a
     * plain fetch that rebuilds the tab.
     */
    private void onFetchReviewsSuccessOrder(BookReviewResponse response) {
        Timber.e("refresh onFetchReviewsSuccessOrder");
        if (getActivity() == null)
            return;
        // All three lists are cleared, so the staff and click lists end up holding only the rows
        // moved out of reviews below.
        reviews.clear();
        myReview.clear();
        clickReview.clear();
        float ratingBarValue[] = new float[5];
        if (response.summary.rating != null && response.summary.rating == 0.0f) {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.INVISIBLE);
        } else {
            binding.ratingLayout.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
        }
        // As in onFetchReviewsSuccess, these lines override the visibility set just above; only
        // the ratingLayout change lasts.
        binding.ratingTextNothing.setVisibility(View.GONE);
        binding.ratingText.setVisibility(View.VISIBLE);
        if (response.summary.rating != null && response.summary.rating != 0.0f) {
            binding.ratingTextNothing.setVisibility(View.GONE);
            binding.ratingText.setText(String.valueOf(response.summary.rating));
        } else {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingTextNothing.setTextColor(getContext().getResources().getColor(R.color.grey400));
        }
        // レビュー
        binding.rating.setRating(response.summary.rating);
        String reviewTotalText = AppUtil.addCommaForMoney(response.summary.total);
        if (response.summary.total != null) {
            if (response.summary.total == 0) {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.grey400));
            } else {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.black_alpha_54));
            }
        }

        String readWantCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.wantRead != null ? response.summary.byReadStatus.wantRead : 0);
        binding.readWantCountText.setText(readWantCountText);

        String readingCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.reading != null ? response.summary.byReadStatus.reading : 0);
        binding.readingCountText.setText(readingCountText);

        String finishReadCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.finishRead != null ? response.summary.byReadStatus.finishRead : 0);
        binding.finishReadCountText.setText(finishReadCountText);
        final List<BookReview> reviews = response.otherReviewList;
        final List<BookReview> clickReviews = response.clickUserList;
        // データなし場合
        if (CollectionUtil.isNullOrEmpty(reviews)) {
            // The empty branch hides the list, spinner and header and leaves the staff section as
            // it was.
            binding.reviewRecycler.setVisibility(View.GONE);
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            binding.rlEveryReview.setVisibility(View.GONE);
        } else {
            // データある場合
            binding.reviewRecycler.setVisibility(View.VISIBLE);
            binding.rlEveryReview.setVisibility(View.VISIBLE);

            for (BookReview review : reviews) {
                int rating;
                if (review.rating != null) {
                    rating = review.rating.intValue();
                } else {
                    rating = 0;
                }
                if (rating != 0 && rating != 1) {
                    ratingBarValue[rating - 1] = review.rating;
                } else {
                    if (review.rating != null) {
                        ratingBarValue[0] = review.rating;
                    } else{
                        ratingBarValue[0] = 0;
                    }
                }
            }

            // The fields take the rows in server order.
            this.reviews.addAll(reviews);
            Bundle bundle = getArguments();
            // Storing the argument here makes later fetchReviews and fetchReviewsOrder calls use
            // getReviewsOrder with this id whenever it is non-empty.
            readeeUserId1 = bundle.getString(READEE_USER_ID);
            // Iterating over a copy lets the loops remove rows from this.reviews by object without
            // disturbing the indices they read.
            List<BookReview> newHashList = new LinkedList<>();
            for (BookReview review : this.reviews) {
                newHashList.add(review);
            }

            // Two passes over the copy move rows into both side lists: first the argument user's
            // reviews, then every staff review. A review that is both is added twice to each list,
            // and removeDuplicate below drops the second copy because the two share a
            // readeeUserId. Example: [A(u1), S(u2, staff), B(u3)] with argument u1 leaves reviews
            // as [B], and myReview and clickReview as [A, S].
            if (!StringUtil.isEmpty(readeeUserId1)) {
                for (int i = 0; i < newHashList.size(); i++) {
                    if (readeeUserId1.equals(newHashList.get(i).readeeUserId)) {
                        BookReview review = newHashList.get(i);
                        this.reviews.remove(review);
                        myReview.add(review);
                        clickReview.add(review);
                    }
                }
                for (int j = 0; j < newHashList.size(); j++) {
                    if (newHashList.get(j).isStaff == 1) {
                        BookReview review = newHashList.get(j);
                        this.reviews.remove(review);
                        myReview.add(review);
                        clickReview.add(review);
                    }
                }

            }
            myReview = removeDuplicate(myReview);
            clickReview = removeDuplicate(clickReview);

            int p = 0;
            int otherSize = myReview.size();
            // Same affiliate rule as in onFetchReviewsSuccess, using readeeUserId1.
            for (p = 0; p < otherSize; p++) {
                if (!TextUtils.isEmpty(readeeUserId1) &&
                        myReview.get(p).isStaff == 1 &&
                        readeeUserId1.equals(myReview.get(p).readeeUserId)) {
                    if (!TextUtils.isEmpty(response.affiliateUrl)) {
                        spHelper.putString("affiliateUrl", response.affiliateUrl);
                    }
                }
            }

            adapter.notifyDataSetChanged();
            myAdapter.notifyDataSetChanged();
            clickAdapter.notifyDataSetChanged();
        }
        // Also hides the recycler itself when every row was moved out of reviews.
        if (binding.reviewRecycler.getAdapter().getItemCount() == 0) {
            binding.reviewRecycler.setVisibility(View.GONE);
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            binding.rlEveryReview.setVisibility(View.GONE);
            binding.separateLine.setVisibility(View.GONE);
        }
        // Replaying here lets a refresh or sync that was parked or matched earlier run after the
        // ordered list is shown. Each call may add a fetchReviews subscription.
        bookRefreshEventFunction();
        bookSyncedEventFunction();
    }

    /**
     * Handles fetchReviewsOrder when readeeUserId1 is empty. Only reviews is cleared, so myReview
     * and clickReview keep their earlier rows and matching reviews are appended to them. The
     * header counts, spinner and staff list from the previous full fetch remain. Like the other
     * order handler, it auto-unboxes summary.rating and replays both refresh functions at the end.
     */
    private void onFetchReviewsSuccessOrder1(BookReviewResponse response) {
        Timber.e("refresh onFetchReviewsSuccessOrder");
        if (getActivity() == null) return;
        reviews.clear();
        float ratingBarValue[] = new float[5];
        if (response.summary.rating != null && response.summary.rating == 0.0f) {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.INVISIBLE);
        } else {
            binding.ratingLayout.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.VISIBLE);
        }
        binding.ratingTextNothing.setVisibility(View.GONE);
        binding.ratingText.setVisibility(View.VISIBLE);
        if (response.summary.rating != null && response.summary.rating != 0.0f) {
            binding.ratingTextNothing.setVisibility(View.GONE);
            binding.ratingText.setText(String.valueOf(response.summary.rating));
        } else {
            binding.ratingTextNothing.setVisibility(View.VISIBLE);
            binding.ratingTextNothing.setTextColor(getContext().getResources().getColor(R.color.grey400));
        }
        // レビュー
        binding.rating.setRating(response.summary.rating);
        String reviewTotalText = AppUtil.addCommaForMoney(response.summary.total);
        if (response.summary.total != null) {
            if (response.summary.total == 0) {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.grey400));
            } else {
                binding.reviewTotalText.setText(reviewTotalText);
                binding.reviewTotalText.setTextColor(getContext().getResources().getColor(R.color.black_alpha_54));
            }
        }

        String readWantCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.wantRead != null ? response.summary.byReadStatus.wantRead : 0);
        binding.readWantCountText.setText(readWantCountText);

        String readingCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.reading != null ? response.summary.byReadStatus.reading : 0);
        binding.readingCountText.setText(readingCountText);

        String finishReadCountText = AppUtil.addCommaForMoney(response.summary.byReadStatus.finishRead != null ? response.summary.byReadStatus.finishRead : 0);
        binding.finishReadCountText.setText(finishReadCountText);
        final List<BookReview> reviews = response.otherReviewList;
        final List<BookReview> clickReviews = response.clickUserList;
        // データなし場合
        if (CollectionUtil.isNullOrEmpty(reviews)) {
            binding.reviewRecycler.setVisibility(View.GONE);
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            binding.rlEveryReview.setVisibility(View.GONE);
        } else {
            // データある場合
            binding.reviewRecycler.setVisibility(View.VISIBLE);
            binding.rlEveryReview.setVisibility(View.VISIBLE);

            for (BookReview review : reviews) {
                int rating;
                if (review.rating != null) {
                    rating = review.rating.intValue();
                } else {
                    rating = 0;
                }
                if (rating != 0 && rating != 1) {
                    ratingBarValue[rating - 1] = review.rating;
                } else {
                    if (review.rating != null) {
                        ratingBarValue[0] = review.rating;
                    } else{
                        ratingBarValue[0] = 0;
                    }
                }
            }

            this.reviews.addAll(reviews);
            Bundle bundle = getArguments();
            // The id is read from the arguments here, because readeeUserId1 is empty on this path.
            String readeeUserId = bundle.getString(READEE_USER_ID);

            if (!StringUtil.isEmpty(readeeUserId)) {
                // A row whose readeeUserId equals the argument is removed from reviews by object
                // and appended to myReview and clickReview. The staff section is shown once a row
                // has been moved.
                for (int i = 0; i < this.reviews.size(); i++) {
                    if (readeeUserId.equals(this.reviews.get(i).readeeUserId)) {
                        BookReview review = this.reviews.get(i);
                        this.reviews.remove(review);
                        myReview.add(review);
                        if (CollectionUtil.isNullOrEmpty(myReview)) {
                            binding.storeReview.setVisibility(View.GONE);
                        } else {
                            binding.storeReview.setVisibility(View.VISIBLE);
                        }
                        clickReview.add(review);
                    }
                }
            }
            int otherSize = myReview.size();

            adapter.notifyDataSetChanged();
            myAdapter.notifyDataSetChanged();
            clickAdapter.notifyDataSetChanged();
        }
        // Same hiding rule as in the other handlers, checked after both branches.
        if (binding.reviewRecycler.getAdapter().getItemCount() == 0) {
            binding.reviewStatusSpinner.setVisibility(View.GONE);
            binding.rlEveryReview.setVisibility(View.GONE);
            binding.separateLine.setVisibility(View.GONE);
        }
        bookRefreshEventFunction();
        bookSyncedEventFunction();
    }

    /**
     * Sends a like for the given review on the current book, so book must be set. A progress
     * dialog covers the request; success goes to onPostLikeOnSuccess and failures to
     * ApiErrorHandler.
     */
    private Subscription postLike(Integer reviewId) {
        return bookRepository.postReviewLike(book.bookId, reviewId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(this::onPostLikeOnSuccess, ApiErrorHandler::handle);
    }

    /**
     * Original books are skipped. Otherwise both an ordered fetch with a progress dialog and a
     * plain fetch start. Both responses clear and refill the shared lists, so whichever handler
     * runs last decides what stays on screen.
     */
    private void onPostLikeOnSuccess(CommonEntity commonEntity) {
        if (!BookUtil.isOriginalBook(book)) {
            subscriptions.add(
                    fetchReviewsOrder(
                            book.bookId,
                            spHelper.getString("sortId")
                    )
            );
            subscriptions.add(
                    fetchReviews(
                            book.bookId,
                            spHelper.getString("sortId")
                    )
            );
        }
    }

    /**
     * Removes later entries that repeat an earlier entry's non-empty readeeUserId, keeping the
     * first occurrence, and returns the same list, which must be mutable. For each i the inner
     * loop walks j downward from the end, so removing index j never shifts a position still to be
     * checked. size() is re-read on every test, and an empty or one-item list is left as is.
     * Example: [a, b, a, x, y], where x and y have no id, becomes [a, b, x, y].
     */
    public static List<BookReview> removeDuplicate(List<BookReview> list) {
        for (int i = 0; i < list.size() - 1; i++)
            for (int j = list.size() - 1; j > i; j--) {
                if (!StringUtil.isEmpty(list.get(j).readeeUserId)) {
                    if (list.get(j).readeeUserId.equals(list.get(i).readeeUserId)) {
                        list.remove(j);
                    }
                }

            }
        return list;
    }

    /**
     * Loads a profile by id on the io scheduler behind a progress dialog. The response is not
     * used, and errors are only printed.
     */
    private Subscription getOtherProfile(String id, int position) {
        return authenticationRepository.getMyProfile(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse commonEntity) {
                    }
                });
    }

    /**
     * Sends a follow or unfollow request on the io scheduler and handles the reply on the main
     * thread. doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that
     * subscribes. It is dismissed on unsubscribe, after the reply or an error.
     */
    private Subscription userFollow(FollowList followList, int position) {
        return authenticationRepository.userFollow(followList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {

                    // Failures are only printed, so a network error shows no toast.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Server reply types are checked before the success flag: "invalidFollowId"
                    // and "invalidMypagePublic" each get their own long toast and stop. A failed
                    // reply gets the generic error toast only while the activity is attached. On
                    // success the three adapters are redrawn, a cancel or success toast is picked
                    // by the request flag, and both refresh functions are replayed to reload the
                    // reviews.
                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(getActivity(), R.string.other_no_public, Toast.LENGTH_LONG).show();
                            return;
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(getActivity(), R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                            return;
                        } else if (!commonEntity.success && getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.follow_error, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            if (commonEntity.success) {
                                if ("delete".equals(followList.flag)) {
                                    Toast.makeText(getActivity(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                                    myAdapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();
                                    clickAdapter.notifyDataSetChanged();
                                    bookRefreshEventFunction();
                                    bookSyncedEventFunction();
                                } else {
                                    myAdapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();
                                    clickAdapter.notifyDataSetChanged();
                                    Toast.makeText(getActivity(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                                    bookRefreshEventFunction();
                                    bookSyncedEventFunction();
                                }
                            }

                        }
                    }
                });
    }
}
