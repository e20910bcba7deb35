/*
 * Shows the signed-in user's Twitter friends from the app's server, lets the user follow or
 * unfollow each one or all at once, and loads more friends as the list scrolls. onCreate injects
 * dependencies, then initView either shows the login prompt or calls initData, which fetches the
 * first page and the friend count at the same time. The first page builds the adapter and attaches
 * EndlessScrollListener. Later pages from getTwitterFriendsMore append to the shared resultList,
 * and page holds the last page number requested. Follow actions change the matching resultList
 * entry in place and redraw the adapter.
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
import jp.co.valvilio.readee.data.entity.response.TwitterFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendListResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendResultResponse;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.databinding.ActivityTwitterFriendsBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.TwitterFriendListAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TwitterFriendsActivity extends BaseActivity {

    private ActivityTwitterFriendsBinding binding;
    /**
     * Created only on the first non-refresh page load and then kept across refreshes. It stays
     * null until then, so followAll checks for null before calling reset.
     */
    private EndlessScrollListener endlessScrollListener;
    private static final String AllBOOK = "ジャンル";
    private static final String KEYWORD = "keyword";
    private static final String SORT = "sort";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String PAGE_POSITION = "1";
    private static final String PAGE = "page";
    private static final String ENCODE_FORMAT = "UTF-8";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_COMMON_INFO = "appCommonInfo";

    private static final String APP_VERSION = "version";
    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";

    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";

    private static final String USER_TOKEN = "x-user-token";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String PAGE_TYPE="pageType";

    /**
     * Last page number requested. EndlessScrollListener increments it before each load, and a
     * refresh or follow-all sets it back to 1.
     */
    private int page = 1;
    /**
     * The one list that backs the adapter. It is passed to the adapter and then cleared or
     * appended in place, with notifyDataSetChanged called after each change.
     */
    List<TwitterFriendResultResponse> resultList = new ArrayList<>();

    private TwitterFriendListAdapter twitterFriendListAdapter;
    /**
     * Field injection must be done before initView, because initData uses this repository straight
     * away.
     */
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    CompositeSubscription subscriptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twitter_friends);

        // Must run before initView, since initData immediately uses authenticationRepository and
        // subscriptions.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();
        initView();

        // Pull-to-refresh reloads page 1 and the count. isRefresh=true makes the list response
        // replace resultList instead of being appended to it.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });

        binding.followAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followAll();
            }
        });
        // Opens the login screen, tagged twitterFriends, and closes this screen so it is not left
        // behind it.
        binding.twitterLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(TwitterFriendsActivity.this,"twitterFriends");
                finish();
            }
        });

        binding.twitterFriendShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares through the Twitter app only when the package check passes. Otherwise it
                // only shows a toast.
                if(AppUtil.isServiceEnabled(TwitterFriendsActivity.this, "com.twitter.android")){
                    AppUtil.startTwitter(TwitterFriendsActivity.this,"読書管理アプリ Readee " , "https://play.google.com/store/apps/details?id=jp.co.valvilio.readee&hl=ja");
                }else {
                    Toast.makeText(TwitterFriendsActivity.this,R.string.twitter_no_install_msg,Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * Asks the server to follow every listed friend. On a plain success it restarts paging: it
     * clears resultList, sets page to 1, resets the scroll listener, and loads page 1 through
     * getTwitterFriendsMore, which appends to the now-empty list. A success typed
     * invalidMypagePublic only shows a toast. Errors and non-success responses show nothing.
     */
    private Subscription followAll() {
        return authenticationRepository.followTwitterFriendList()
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
                        if (commonEntity.success){
                            if ("invalidMypagePublic".equals(commonEntity.type)){
                                Toast.makeText(TwitterFriendsActivity.this,R.string.myself_no_public_follow,Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(TwitterFriendsActivity.this,R.string.follow_all_msg,Toast.LENGTH_LONG).show();
                                resultList.clear();
                                page = 1;
                                if (endlessScrollListener != null) {
                                    endlessScrollListener.reset();
                                }
                                getTwitterFriendsMore(1);
                            }
                        }
                    }
                });
    }

    /**
     * Without a Twitter login, only the login prompt is made visible and nothing is fetched.
     */
    private void initView(){
        if (!rHelper.isTwitterLoggedIn()){
            binding.twitterNoLoginLayout.setVisibility(View.VISIBLE);
        } else {
            initData(false);
        }
    }
    /**
     * Both requests run at the same time. Their subscriptions are collected in subscriptions so
     * they are tracked together.
     */
    private void initData(boolean isRefresh) {

        subscriptions.add(getTwitterFriendsList(1,isRefresh));
        subscriptions.add(getTwitterFriendCount());
    }

    /**
     * Fills the header text by formatting totalCount into the twitter_friend_text string. On error
     * the text is left unchanged.
     */
    private Subscription getTwitterFriendCount() {
        return authenticationRepository.getTwitterFriendCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterFriendCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwitterFriendCountResponse twitterFriendCountResponse) {
                        String content = getString(R.string.twitter_friend_text,twitterFriendCountResponse.totalCount);
                        binding.twitterFriendText.setText(content);
                    }
                });

    }

    /**
     * Loads the first page of 20 friends. With isRefresh, page goes back to 1 and, if rows are
     * already shown, the scroll listener is reset so paging can start over. The progress indicator
     * shows on subscribe and is dismissed on unsubscribe, which the subscriber triggers when it
     * terminates.
     */
    private Subscription getTwitterFriendsList(int page, boolean isRefresh) {
        if (isRefresh){
            this.page=1;
            if (resultList.size()!=0){
                endlessScrollListener.reset();
            }
        }

        return authenticationRepository.getTwitterFriendList("20","1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->ProgressUtil.show(TwitterFriendsActivity.this))
                .doOnUnsubscribe(()-> ProgressUtil.dismiss(TwitterFriendsActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterFriendListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TwitterFriendListResponse response) {
                        binding.refresh.setRefreshing(false);
                        // A refresh with an adapter already in place swaps the list contents and
                        // redraws. A refresh before any adapter exists, for example after a failed
                        // first load, falls through to the first-load branch.
                        if (isRefresh && twitterFriendListAdapter != null){
                            resultList.clear();
                            resultList.addAll(response.resultList);
                            twitterFriendListAdapter.notifyDataSetChanged();
                        }else {
                            // First-load path: it appends the rows, then switches between the
                            // empty-state view and the list header and follow-all views, depending
                            // on the resulting size.
                            resultList.addAll(response.resultList);
                            if (resultList.size()==0){
                                binding.resultNoRecycler.setVisibility(View.VISIBLE);
                                binding.twitterNoLoginLayout.setVisibility(View.GONE);
                                binding.followAll.setVisibility(View.GONE);
                                binding.twitterFriendText.setVisibility(View.GONE);
                                binding.twitterFriendText2.setVisibility(View.GONE);
                            }else {
                                binding.followAll.setVisibility(View.VISIBLE);
                                binding.twitterFriendText.setVisibility(View.VISIBLE);
                                binding.twitterFriendText2.setVisibility(View.VISIBLE);
                                binding.resultNoRecycler.setVisibility(View.GONE);
                                binding.twitterNoLoginLayout.setVisibility(View.GONE);

                            }
                            // The adapter's last argument is true when the stored myPagePublic
                            // flag is false.
                            twitterFriendListAdapter = new TwitterFriendListAdapter(TwitterFriendsActivity.this,resultList,!spHelper.getBoolean("myPagePublic")){

                                @Override
                                public void onItemClicked(int position) {
                                    super.onItemClicked(position);
                                    // Positions index resultList directly, so they must match the
                                    // adapter's row order.
                                    showFollowDialog(resultList.get(position).is_my_follow, resultList.get(position).profile_name, resultList.get(position).readee_user_id, position);
                                }

                                @Override
                                public void onDetailClicked(int position) {
                                    super.onDetailClicked(position);
                                    // A value of "0" for is_mypage_public blocks opening that
                                    // user's review page and shows a toast instead.
                                    if ("0".equals(resultList.get(position).is_mypage_public)){
                                        Toast.makeText(TwitterFriendsActivity.this,R.string.other_user_no_public,Toast.LENGTH_SHORT).show();
                                    } else {
                                        MyBookReviewWebActivity.start(TwitterFriendsActivity.this,false,resultList.get(position).readee_user_id,"TimeLine");
                                    }
                                }
                            };

                            FixLinearLayoutManager manager = new FixLinearLayoutManager(TwitterFriendsActivity.this);
                            binding.friendRecycler.setLayoutManager(manager);
                            // The listener is added only once, so repeated first-page loads do not
                            // add duplicate scroll listeners.
                            if (endlessScrollListener == null) {
                                endlessScrollListener = new EndlessScrollListener(manager);

                                binding.friendRecycler.addOnScrollListener(endlessScrollListener);
                            }
                            binding.friendRecycler.setAdapter(twitterFriendListAdapter);
                        }
                    }
                });

    }

    /**
     * Fetches the given page of 20 and appends it to resultList. It relies on
     * twitterFriendListAdapter already existing, which holds once a first page has loaded. Errors
     * are ignored, so EndlessScrollListener stays in its loading state until the item count grows.
     */
    private Subscription getTwitterFriendsMore(int page) {
        return authenticationRepository.getTwitterFriendList("20",String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->ProgressUtil.show(TwitterFriendsActivity.this))
                .doOnUnsubscribe(()-> ProgressUtil.dismiss(TwitterFriendsActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterFriendListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwitterFriendListResponse response) {
                        resultList.addAll(response.resultList);
                        twitterFriendListAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Detects when the last row becomes visible and requests the next page. loading blocks new
     * requests until the item count grows past previousTotal. Example: previousTotal is 0 and 20
     * rows arrive, so loading turns false and previousTotal becomes 20. When first visible 12 plus
     * 8 visible children reaches 20, page goes from 1 to 2, and loading stays true until the count
     * exceeds 20.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        int visibleItemCount, totalItemCount, firstVisibleItem;
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            mLinearLayoutManager = linearLayoutManager;
        }

        /**
         * Sets loading to false rather than true. This lets the next scroll event with the last
         * row in view request page+1 at once, without waiting for the count to grow.
         */
        void reset() {
            previousTotal = 0;
            loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // The cast requires the manager passed to the constructor to be a
            // FixLinearLayoutManager.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // firstVisibleItem + visibleItemCount reaches totalItemCount once the last row is on
            // screen.
            if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                page++;
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
            subscriptions.add(getTwitterFriendsMore(page));
        }

    }

    /**
     * Sends the follow change at once: "delete" when the user is already followed, "insert"
     * otherwise. The request carries the single userId.
     */
    private void showFollowDialog(boolean isFollow, String nickName, String userId, int position) {
        if (isFollow) {
            FollowList params = new FollowList();
            params.flag = "delete";
            params.ids.add(userId);
            userFollow(params,position);
        } else {
            FollowList params = new FollowList();
            params.flag = "insert";
            params.ids.add(userId);
            userFollow(params,position);
        }
    }
    /**
     * The response type is checked before success. invalidFollowId and invalidMypagePublic each
     * show their own toast whatever success is. Otherwise a failure shows follow_error, while a
     * success sets is_my_follow on the row at position to match the flag and redraws. position is
     * read when the response arrives, so resultList must not have been cleared or reordered in the
     * meantime.
     */
    private Subscription userFollow(FollowList params, int position) {
        return authenticationRepository.userFollow(params)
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
                        if("invalidFollowId".equals(commonEntity.type)){
                            Toast toast = Toast.makeText(TwitterFriendsActivity.this, R.string.other_no_public, Toast.LENGTH_LONG);
                            toast.show();
                        } else if("invalidMypagePublic".equals(commonEntity.type)){
                            Toast toast = Toast.makeText(TwitterFriendsActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG);
                            toast.show();
                        } else if(!commonEntity.success) {
                            Toast toast = Toast.makeText(TwitterFriendsActivity.this, R.string.follow_error, Toast.LENGTH_LONG);
                            toast.show();
                        } else if(commonEntity.success) {
                            if ("insert".equals(params.flag)) {
                                resultList.get(position).is_my_follow=true;
                                Toast.makeText(TwitterFriendsActivity.this.getBaseContext(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                            } else if ("delete".equals(params.flag)) {
                                resultList.get(position).is_my_follow=false;
                                Toast.makeText(TwitterFriendsActivity.this.getBaseContext(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                            }
                            twitterFriendListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Shows a back arrow with the twitter_friend title when the support action bar is available.
     */
    private void initToolbar() {
        setSupportActionBar(binding.twitterFriendToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.twitter_friend);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    /**
     * Sends the up arrow through onBackPressed, so it follows the same pageType routing.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Every close uses the fade transition, including closes from onBackPressed and the login
     * button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TwitterFriendsActivity.class));
    }
    /**
     * The pageType extra is what onBackPressed reads to decide where to go after closing.
     */
    public static void start(Activity activity,String pageType) {
        Intent intent = new Intent(activity, TwitterFriendsActivity.class);
        intent.putExtra(PAGE_TYPE,pageType);
        activity.startActivity(intent);
    }

    /**
     * When the screen was opened with pageType myBookReview, closing it also opens the current
     * user's review page, using readeeUserId from preferences. Any other pageType, or none, just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras()!= null){
            if ("myBookReview".equals(getIntent().getExtras().getString(PAGE_TYPE))){
                finish();
                MyBookReviewWebActivity.start(TwitterFriendsActivity.this,true,spHelper.getString("readeeUserId"),"","");
            }else{
                finish();
            }
        }else {
            finish();
        }
    }
}
