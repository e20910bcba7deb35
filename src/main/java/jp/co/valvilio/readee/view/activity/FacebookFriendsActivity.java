/*
 * Shows the signed-in user's Facebook friends as a paged list, where each friend can be followed
 * or unfollowed, all can be followed at once, the list can be refreshed by swiping, and the app
 * can be shared to Facebook. onCreate binds the layout and injects dependencies. initView then
 * either shows the not-logged-in layout or calls initData, which requests page 1 of the list and
 * the friend count side by side. Every result lands in the shared resultList, which the adapter
 * reads. EndlessScrollListener advances the shared page counter and fetches more as the user
 * reaches the end. All requests run on the io scheduler and deliver on the main thread.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendListResponse;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendResultResponse;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.databinding.ActivityFacebookFriendsBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.FacebookFriendListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FacebookFriendsActivity extends BaseActivity {
    /**
     * Of these keys, PAGE_TYPE is the one start(Activity, String) writes as an intent extra and
     * onBackPressed reads back.
     */
    private static final String DEVICE_TYPE = "deviceType", DEVICE_TYPE_VALUE = "android",
            APP_COMMON_INFO = "appCommonInfo",
            APP_PAGE_INFO = "appPageInfo", USER_TOKEN = "x-user-token",
            PAGE_POSITION = "1", PAGE_TYPE = "pageType",
            PAGE = "page", USER_AUTH = "x-ruser-auth",
            APP_VERSION = "version", APP_VERSION_VALUE = "5.0.1", ENCODE_FORMAT = "UTF-8",
            KEYWORD = "keyword", LATITUDE = "latitude",
            MAGAZINE_BOOK = "雑誌ジャンル",
            FOREIGN_BOOK = "洋書ジャンル",
            KOBO_BOOK = "電子ジャンル",
            AllBOOK = "ジャンル",
            SORT = "sort", LONGTIUDE = "longitude";
    private ActivityFacebookFriendsBinding binding;
    private FacebookFriendListAdapter facebookFriendListAdapter;
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    AuthenticationRepository authenticationRepository;
    /**
     * Last page requested, 1-based; EndlessScrollListener increments it before each load-more,
     * while refresh and follow-all set it back to 1.
     */
    private int page = 1;

    /**
     * Passed to the adapter when it is built; every update changes this list in place and then
     * calls notifyDataSetChanged rather than assigning a new list.
     */
    List<FacebookFriendResultResponse> resultList = new ArrayList<>();

    /**
     * Created only by the first non-refresh load, so it stays null until a list has been shown;
     * refresh and follow-all call reset on it.
     */
    private EndlessScrollListener endlessScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the status bar, toolbar and listeners below are set up,
        // since each of them reads views from it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_facebook_friends);
        // Must come before initView, because initData there uses the injected subscriptions and
        // authenticationRepository.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), this.binding.statusBarView);
        initToolbar();
        initView();
        // Swipe-to-refresh reloads page 1 and the count with isRefresh true, which replaces the
        // list contents instead of rebuilding the adapter.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });
        binding.followAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followAll();
            }
        });

        binding.facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches login tagged with this screen's name and closes this screen, so nothing
                // here waits for the login result.
                LoginActivity.start(FacebookFriendsActivity.this, "facebookFriends");
                finish();
            }
        });

        binding.facebookFriendShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks for the Facebook app by its package name; when it is not available, a
                // long toast is shown instead of opening the share.
                if (AppUtil.isServiceEnabled(FacebookFriendsActivity.this, "com.facebook.katana")) {
                    AppUtil.startFacebook(FacebookFriendsActivity.this,
                            "\u8aad\u66f8\u7ba1\u7406\u30a2\u30d7\u30ea Readee \n https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
                } else {
                    Toast.makeText(FacebookFriendsActivity.this, R.string.facebook_no_install_msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Asks the server to follow every listed friend. On success the list is emptied, page and the
     * scroll listener are reset, and page 1 is fetched through getFacebookFriendsMore, which
     * appends into the cleared list and notifies the existing adapter. A success typed
     * invalidMypagePublic only shows a toast and leaves the list as it was. A failed response or
     * an error shows nothing.
     */
    private Subscription followAll() {
        return authenticationRepository.followFacebookFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if (commonEntity.success) {
                            if ("invalidMypagePublic".equals(commonEntity.type)) {
                                Toast.makeText(FacebookFriendsActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(FacebookFriendsActivity.this, R.string.follow_all_msg, Toast.LENGTH_LONG).show();
                            resultList.clear();
                            facebookFriendListAdapter.notifyDataSetChanged();
                            page = 1;
                            endlessScrollListener.reset();
                            getFacebookFriendsMore(1);
                        }
                    }
                });
    }

    /**
     * Login state comes from rHelper, inherited from BaseActivity; without a Facebook login only
     * the prompt layout is shown and no request is made.
     */
    private void initView() {
        if (!rHelper.isFacebookLoggedIn()) {
            binding.facebookNoLoginLayout.setVisibility(View.VISIBLE);
        } else {
            initData(false);
        }
    }

    /**
     * Both requests start at once and finish independently, so the count text can update before or
     * after the list.
     */
    private void initData(boolean isRefresh) {
        subscriptions.add(getFacebookFriendsList(1, isRefresh));
        subscriptions.add(getFacebookFriendCount());
    }

    /**
     * Formats totalCount into facebook_friend_text and shows it in facebookFriendText; an error
     * leaves that text unchanged.
     */
    private Subscription getFacebookFriendCount() {
        return authenticationRepository.getFacebookFriendCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacebookFriendCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FacebookFriendCountResponse facebookFriendCountResponse) {
                        String countText = getString(R.string.facebook_friend_text, facebookFriendCountResponse.totalCount);
                        binding.facebookFriendText.setText(countText);
                    }
                });
    }

    // Always loads the first page; on refresh the list is replaced, otherwise the adapter is set up.
    private Subscription getFacebookFriendsList(int page, boolean isRefresh) {
        // Setting page back to 1 here means the next load-more asks for page 2.
        if (isRefresh) {
            this.page = 1;
            // resultList is still empty when no load has filled it, as on the not-logged-in path,
            // while endlessScrollListener is only created by a non-refresh load; the size check
            // keeps reset from running on a null listener in that case.
            if (resultList.size() != 0) {
                endlessScrollListener.reset();
            }
        }
        // Requests 20 items. The progress indicator shows on subscribe and is dismissed on
        // unsubscribe, which follows completion or error as well as clearing of the
        // CompositeSubscription.
        return authenticationRepository.getFacebookFriendList("20", "1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(FacebookFriendsActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(FacebookFriendsActivity.this);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacebookFriendListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the swipe indicator on the error path too, so a failed refresh
                        // does not leave it spinning.
                        binding.refresh.setRefreshing(false);
                        Toast.makeText(FacebookFriendsActivity.this, R.string.default_error_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FacebookFriendListResponse facebookFriendListResponse) {
                        // A refresh keeps the existing adapter, layout manager and scroll listener
                        // and only swaps the list contents.
                        if (isRefresh) {
                            binding.refresh.setRefreshing(false);
                            resultList.clear();
                            resultList.addAll(facebookFriendListResponse.resultList);
                            facebookFriendListAdapter.notifyDataSetChanged();
                        } else {
                            // On the first load, items are appended and the total size then
                            // decides whether the empty view or the follow-all button and count
                            // texts are shown; the login prompt is hidden in both cases.
                            resultList.addAll(facebookFriendListResponse.resultList);
                            if (resultList.size() == 0) {
                                binding.resultNoRecycler.setVisibility(View.VISIBLE);
                                binding.facebookNoLoginLayout.setVisibility(View.GONE);
                                binding.followAll.setVisibility(View.GONE);
                                binding.facebookFriendText.setVisibility(View.GONE);
                                binding.facebookFriendText2.setVisibility(View.GONE);
                            } else {
                                binding.followAll.setVisibility(View.VISIBLE);
                                binding.facebookFriendText.setVisibility(View.VISIBLE);
                                binding.facebookFriendText2.setVisibility(View.VISIBLE);
                                binding.resultNoRecycler.setVisibility(View.GONE);
                                binding.facebookNoLoginLayout.setVisibility(View.GONE);
                            }
                            // The third argument is true when the saved myPagePublic flag is
                            // false. A new adapter is built on each non-refresh load, always over
                            // the same resultList.
                            facebookFriendListAdapter = new FacebookFriendListAdapter(FacebookFriendsActivity.this, resultList, !spHelper.getBoolean("myPagePublic")) {
                                @Override
                                public void onItemClicked(int position) {
                                    super.onItemClicked(position);
                                    // Tapping a row toggles the follow state: showFollowDialog
                                    // sends delete for an already followed friend and insert
                                    // otherwise.
                                    showFollowDialog(resultList.get(position).is_my_follow, resultList.get(position).profile_name, resultList.get(position).readee_user_id, position);
                                }

                                @Override
                                public void onDetailClicked(int position) {
                                    super.onDetailClicked(position);
                                    // A friend whose is_mypage_public is "0" gets a toast instead
                                    // of having their timeline opened.
                                    if ("0".equals(resultList.get(position).is_mypage_public)) {
                                        Toast.makeText(FacebookFriendsActivity.this, R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                                    } else {
                                        MyBookReviewWebActivity.start(FacebookFriendsActivity.this, false, resultList.get(position).readee_user_id, "TimeLine");
                                    }
                                }
                            };

                            FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(FacebookFriendsActivity.this);
                            binding.friendRecycler.setLayoutManager(linearLayoutManager);
                            // At most one scroll listener is ever attached, even if this branch
                            // runs again, so a single scroll never triggers two load-mores.
                            if (endlessScrollListener == null) {
                                endlessScrollListener = new EndlessScrollListener(linearLayoutManager);
                                binding.friendRecycler.addOnScrollListener(endlessScrollListener);
                            }
                            binding.friendRecycler.setAdapter(facebookFriendListAdapter);
                        }
                    }
                });
    }

    /**
     * Fetches the given page of 20 items, appends them to resultList and notifies the adapter, so
     * facebookFriendListAdapter must already exist from a first load. On error nothing is
     * appended, and the listener's loading flag stays set until the item count grows or reset is
     * called.
     */
    private Subscription getFacebookFriendsMore(int page) {
        return authenticationRepository.getFacebookFriendList("20", String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    ProgressUtil.show(FacebookFriendsActivity.this);
                })
                .doOnUnsubscribe(() -> {
                    ProgressUtil.dismiss(FacebookFriendsActivity.this);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacebookFriendListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FacebookFriendListResponse facebookFriendListResponse) {
                        resultList.addAll(facebookFriendListResponse.resultList);
                        facebookFriendListAdapter.notifyDataSetChanged();
                    }
                });
    }

    // Loads the next page once the last item becomes visible.
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Item count recorded when the last load finished; a count above it marks the pending load
         * as done.
         */
        private int previousTotal = 0;
        /**
         * Starts true, so the first scroll only records the initial count; reset sets it false, so
         * the next scroll that reaches the end loads straight away.
         */
        private boolean loading = true;
        int visibleItemCount, totalItemCount, firstVisibleItem;
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            visibleItemCount = view.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // The cast requires the listener to be built with a FixLinearLayoutManager, as the
            // first load does.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: with 20 items, the first visible item at 14 and 6 children visible, 14 + 6
            // = 20 >= 20, so page goes from 1 to 2 and page 2 is requested. loading then stays
            // true until the count passes 20.
            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                // page is the activity's field, so this increment shares its state with refresh
                // and follow-all, which set it back to 1.
                page++;
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
            subscriptions.add(getFacebookFriendsMore(page));
        }
    }

    /**
     * Sends a one-id follow change right away with no dialog shown: delete when the friend is
     * already followed, insert otherwise; position names the row to update on success.
     */
    private void showFollowDialog(boolean follow, String name, String id, int position) {
        if (follow) {
            FollowList followList = new FollowList();
            followList.flag = "delete";
            followList.ids.add(id);
            userFollow(followList, position);
        } else {
            FollowList followList = new FollowList();
            followList.flag = "insert";
            followList.ids.add(id);
            userFollow(followList, position);
        }
    }

    /**
     * The response type is checked before success: invalidFollowId and invalidMypagePublic each
     * get their own toast whatever success is, and any other failure shows follow_error. On
     * success the row's is_my_follow is set from the flag and the whole list is redrawn. This
     * subscription is not added to subscriptions.
     */
    private Subscription userFollow(FollowList followList, int position) {
        return authenticationRepository.userFollow(followList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(FacebookFriendsActivity.this, R.string.other_no_public, Toast.LENGTH_LONG).show();
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(FacebookFriendsActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                        } else if (!commonEntity.success) {
                            Toast.makeText(FacebookFriendsActivity.this, R.string.follow_error, Toast.LENGTH_LONG).show();
                        } else {
                            if (commonEntity.success) {
                                if ("insert".equals(followList.flag)) {
                                    // position must still point at the same friend when the
                                    // response arrives; a refresh or follow-all in between
                                    // rebuilds resultList.
                                    resultList.get(position).is_my_follow = true;
                                    Toast.makeText(getBaseContext(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                                } else if ("delete".equals(followList.flag)) {
                                    resultList.get(position).is_my_follow = false;
                                    Toast.makeText(getBaseContext(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                                }
                                facebookFriendListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initToolbar() {
        setSupportActionBar(binding.facebookFriendToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.facebook_friend);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so that it gets the same pageType handling.
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including back and up navigation, uses the fade animations.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override
    public void onBackPressed() {
        // When started with pageType myBookReview, going back closes this screen and opens the
        // user's own review page using the stored readeeUserId; any other pageType, or none, just
        // finishes.
        if (getIntent().getExtras() != null) {
            if ("myBookReview".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                finish();
                MyBookReviewWebActivity.start(this, true, spHelper.getString("readeeUserId"), "", "");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, FacebookFriendsActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Stores the caller's page type under PAGE_TYPE so that onBackPressed can decide where to go
     * back to.
     */
    public static void start(Activity activity, String pageType) {
        Intent starter = new Intent(activity, FacebookFriendsActivity.class);
        starter.putExtra(PAGE_TYPE, pageType);
        activity.startActivity(starter);
    }
}
