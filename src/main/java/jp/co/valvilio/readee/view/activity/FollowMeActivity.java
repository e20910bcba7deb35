/*
 * Shows a paged list of the users who follow either the signed-in user or another user whose id
 * comes in the launch intent, and lets the viewer follow or unfollow each entry. onCreate sets up
 * the toolbar and calls initData, which loads page one (20 rows) through getFollowMeList; a
 * non-refresh load builds a new adapter and layout manager, while a refresh with an existing
 * adapter only swaps the rows. EndlessScrollListener raises the shared page counter and calls
 * getFollowMeMore, which appends to resultList, the list the adapter was given. A follow toggle in
 * userFollow updates the tapped row, resets paging and reloads page one.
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
import jp.co.valvilio.readee.data.entity.response.FollowerListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowerResultResponse;
import jp.co.valvilio.readee.databinding.ActivityFollowMeBinding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.FollowMeAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowMeActivity extends BaseActivity {
    private ActivityFollowMeBinding binding;

    @Inject
    CompositeSubscription subscriptions;
    private static final String AllBOOK = "ジャンル";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    /**
     * Page number that getFollowMeMore requests next. The scroll listener increments it before
     * each load-more, and both a refresh and a successful follow toggle set it back to 1.
     */
    private int page = 1;
    private FollowMeAdapter mFollowMeAdapter;
    private EndlessScrollListener endlessScrollListener;
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String APP_VERSION = "version";
    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String USER_TOKEN = "x-user-token";
    private static final String SORT = "sort";
    private static final String KEYWORD = "keyword";
    private static final String PAGE = "page";
    private static final String PAGE_POSITION = "1";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";

    private static final String ENCODE_FORMAT = "UTF-8";
    /**
     * The list passed to each FollowMeAdapter; the click callbacks index into it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    List<FollowerResultResponse> resultList = new ArrayList<>();
    /**
     * User whose followers are listed. initToolbar and getFollowMeList both set it: the
     * READEE_USER_ID extra when IS_OTHER is true, otherwise the stored readeeUserId preference.
     * getFollowMeMore reuses the last value.
     */
    String id;
    private static final String READEE_USER_ID = "readeeUserId";
    private static final String READEE_USER_NAME = "readeeUserName";
    boolean isOther = false;
    private static final String IS_OTHER = "isOther";
    private String title = "";

    /**
     * Launches with no extras, so the list falls back to the stored readeeUserId.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FollowMeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Launches for another user; isOther must be true for readeeUserId to be used, and
     * readeeUserName becomes part of the toolbar title.
     */
    public static void start(Activity activity, boolean isOther, String readeeUserId, String readeeUserName) {
        Intent intent = new Intent(activity, FollowMeActivity.class);
        intent.putExtra(IS_OTHER, isOther);
        intent.putExtra(READEE_USER_ID, readeeUserId);
        intent.putExtra(READEE_USER_NAME, readeeUserName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_me);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // initToolbar runs before initData, so id and isOther are already set when the first
        // request is built.
        initToolbar();
        initData(false);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh passes true, which makes the load reset paging and stop the
                // spinner when it finishes.
                initData(true);
            }
        });
    }

    private void initData(boolean isRefresh) {
        // Always asks for page one; the subscription is added to the composite so it is tracked
        // with the others.
        Subscription subscription = getFollowMeList(1, isRefresh);
        subscriptions.add(subscription);
    }

    private Subscription getFollowMeList(int page, final boolean isRefresh) {
        // On refresh the counter goes back to 1, and if rows were already shown the scroll
        // listener is reset so its item count starts again from 0.
        if (isRefresh) {
            this.page = 1;
            if (resultList.size() != 0) {
                if (endlessScrollListener != null) {
                    endlessScrollListener.reset();
                }
            }
        }
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean(IS_OTHER) == true) {
                id = getIntent().getExtras().getString(READEE_USER_ID);
                isOther = true;

            } else {
                id = spHelper.getString("readeeUserId");
                isOther = false;
            }
        } else {
            id = spHelper.getString("readeeUserId");
            isOther = false;
        }

        // Page size 20 and page 1 are sent as strings. The progress indicator is shown on
        // subscribe and dismissed when the subscription ends.
        Subscription subscription = authenticationRepository.followerList("20", "1", id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowerListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a toast and stops a running refresh spinner; resultList
                        // and the adapter keep their previous contents.
                        if (isRefresh) {
                            binding.refresh.setRefreshing(false);
                        }
                        Toast.makeText(FollowMeActivity.this, R.string.follow_user_field, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FollowerListResponse followerListResponse) {
                        // Replaces the whole list with page one, so rows appended by earlier
                        // load-more calls are dropped.
                        resultList.clear();
                        resultList.addAll(followerListResponse.resultList);
                        // An empty page shows the no-result view instead of the list.
                        if (resultList.size() == 0) {
                            binding.resultNoRecycler.setVisibility(View.VISIBLE);
                            binding.resultRecycler.setVisibility(View.GONE);
                            if (isRefresh) {
                                binding.refresh.setRefreshing(false);
                            }
                        } else if (resultList.size() != 0) {
                            binding.resultRecycler.setVisibility(View.VISIBLE);
                            binding.resultNoRecycler.setVisibility(View.GONE);
                            // A refresh with an existing adapter only notifies it, keeping the
                            // current layout manager and scroll listener.
                            if (isRefresh && mFollowMeAdapter != null) {
                                binding.refresh.setRefreshing(false);
                                resultList.clear();
                                resultList.addAll(followerListResponse.resultList);
                                mFollowMeAdapter.notifyDataSetChanged();
                            } else {
                                if (isRefresh) {
                                    binding.refresh.setRefreshing(false);
                                }
                                binding.resultRecycler.setVisibility(View.VISIBLE);
                                if (resultList.size() == 0) {
                                    binding.resultNoRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    binding.resultNoRecycler.setVisibility(View.GONE);
                                }
                                // The adapter receives the negation of the stored myPagePublic
                                // flag, plus isOther.
                                mFollowMeAdapter = new FollowMeAdapter(FollowMeActivity.this, resultList, !spHelper
                                        .getBoolean("myPagePublic"), isOther) {
                                    @Override
                                    public void onItemClicked(int position) {
                                        super.onItemClicked(position);
                                        // A tap on the row toggles following according to that
                                        // row's is_my_follow value.
                                        showFollowDialog(resultList.get(position).is_my_follow, resultList.get(position)
                                                .profile_name, resultList.get(position).readee_user_id, position);
                                    }

                                    @Override
                                    public void onDetailClicked(int position) {
                                        super.onDetailClicked(position);
                                        // "0" in is_mypage_public shows a toast instead of opening
                                        // the user's page; any other value opens
                                        // MyBookReviewWebActivity with "TimeLine".
                                        if ("0".equals(resultList.get(position).is_mypage_public)) {
                                            Toast.makeText(FollowMeActivity.this, R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                                        } else {
                                            MyBookReviewWebActivity.start(FollowMeActivity.this,false, resultList.get(position)
                                                    .readee_user_id, "TimeLine");
                                        }
                                    }
                                };
                                FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(FollowMeActivity.this);
                                binding.followMeRecycler.setLayoutManager(linearLayoutManager);
                                // The listener is added only once. Later rebuilds point it at the
                                // new layout manager, so the RecyclerView never carries two
                                // listeners that would each start a load.
                                if (endlessScrollListener == null) {
                                    endlessScrollListener = new EndlessScrollListener(linearLayoutManager);
                                    binding.followMeRecycler.addOnScrollListener(endlessScrollListener);
                                } else {
                                    endlessScrollListener.mLinearLayoutManager = linearLayoutManager;
                                }
                                binding.followMeRecycler.setAdapter(mFollowMeAdapter);
                            }
                        }
                    }
                });
        return subscription;


    }

    /**
     * Appends one page to resultList for the current id. A listener exists only after an adapter
     * has been built in getFollowMeList, so mFollowMeAdapter is set by the time this runs.
     */
    private Subscription getFollowMeMore(int page) {
        final Subscription subscription = authenticationRepository.followerList("20", String.valueOf
                (page), id)
                .subscribeOn(Schedulers.io())

                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowerListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FollowMeActivity.this, R.string.follow_user_field, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FollowerListResponse followerListResponse) {
                        resultList.addAll(followerListResponse.resultList);
                        mFollowMeAdapter.notifyDataSetChanged();
                    }
                });


        return subscription;
    }

    /**
     * Triggers a load-more when the user scrolls down to the last row. For example, after 20 rows
     * load, the first scroll sees 20 > previousTotal 0, so it clears loading and stores 20. When
     * the last visible row reaches position 20 while scrolling down, page becomes 2 and a load
     * starts; the next load can start only after the count grows past 20.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        /**
         * Sets loading to false, not true, so the next qualifying scroll can load at once, and the
         * count comparison starts from 0.
         */
        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            visibleItemCount = view.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // The cast assumes a FixLinearLayoutManager, the only kind this activity assigns.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // The totalItemCount >= 20 check keeps a short first page, such as 15 rows, from ever
            // asking for page 2.
            if (!loading && (firstVisibleItem + visibleItemCount >= totalItemCount) && dy > 0
                    && totalItemCount >= 20) {
                page++;
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
            // Do the paging here
            subscriptions.add(getFollowMeMore(page));
        }
    }

    /**
     * Sends the toggle directly with one id: "delete" when the row is currently followed, "insert"
     * otherwise.
     */
    private void showFollowDialog(boolean flag, String label, String readeeUserId, final int position) {
        if (flag) {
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
    }

    private Subscription userFollow(final FollowList followList, final int position) {
        Subscription subscription = authenticationRepository.userFollow(followList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error is ignored, so the row and the list stay unchanged and no message
                    // is shown.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // The two server error types are checked before the success flag, so they
                        // get their own messages whatever success holds.
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(FollowMeActivity.this, R.string.other_no_public, Toast.LENGTH_LONG).show();
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(FollowMeActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                        } else if (!commonEntity.success) {
                            Toast.makeText(FollowMeActivity.this, R.string.follow_error, Toast.LENGTH_LONG).show();
                        } else if (commonEntity.success) {
                            // The tapped row is updated locally first. After the notify, paging is
                            // reset and page one is reloaded as a non-refresh load, which replaces
                            // resultList and builds a new adapter.
                            if ("insert".equals(followList.flag)) {
                                resultList.get(position).is_my_follow = true;
                                Toast.makeText(getBaseContext(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();

                            } else if ("delete".equals(followList.flag)) {
                                resultList.get(position).is_my_follow = false;
                                Toast.makeText(getBaseContext(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                            }
                            mFollowMeAdapter.notifyDataSetChanged();
                            page = 1;
                            if (endlessScrollListener != null) {
                                endlessScrollListener.reset();
                            }
                            subscriptions.add(getFollowMeList(1, false));
                        }
                    }
                });
        return subscription;
    }

    /**
     * Sets id and isOther the same way getFollowMeList does, and chooses the title: the other
     * user's name through a format string, or the signed-in user's own title.
     */
    private void initToolbar() {
        setSupportActionBar(binding.followToolbar);
        if (getSupportActionBar() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean(IS_OTHER) == true) {
                    id = getIntent().getExtras().getString(READEE_USER_ID);
                    isOther = true;
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // A null or empty name falls back to a fixed title.
                    if (getIntent().getExtras().getString(READEE_USER_NAME) != null && !getIntent().getExtras
                            ().getString(READEE_USER_NAME).equals("")) {
                        title = getString(R.string.follow_me_other_toolbar, getIntent().getExtras().getString
                                (READEE_USER_NAME));
                    } else {
                        title = "フォローワー";
                    }
                    getSupportActionBar().setTitle(title);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
                } else {
                    id = spHelper.getString("readeeUserId");
                    isOther = false;
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setTitle(R.string.follow_me_toolbar);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
                }
            } else {
                id = spHelper.getString("readeeUserId");
                isOther = false;
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.follow_me_toolbar);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, and so through finish and its fade transition.
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
