/*
 * Shows a paged list of the users that a given user follows, either for the signed-in user or for
 * another user named in the start extras, and lets list items send unfollow requests. onResume
 * clears the list and calls initData, which fetches the first page of 20 through getFollowList. A
 * non-refresh load builds a new FollowAdapter, layout manager and footer, while swipe-to-refresh
 * reuses the existing adapter. EndlessScrollListener watches the recycler, and when the end of the
 * list is reached while scrolling down it raises the shared page counter and appends that page
 * through getFollowMore. A successful unfollow in userFollow removes the row and reloads the first
 * page.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.FollowUserListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowUserResultResponse;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.databinding.ActivityFollowBinding;
import jp.co.valvilio.readee.databinding.LayoutUserSearchTargetBinding;
import jp.co.valvilio.readee.event.RankButtonClickEvent;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.FollowAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowActivity extends BaseActivity {

    /**
     * Intent extra keys that start() writes and onCreate reads.
     */
    private static final String READEE_USER_ID = "readeeUserId";
    private static final String READEE_USER_NAME = "readeeUserName";
    private static final String IS_OTHER = "isOther";

    /**
     * These fields are filled by FollowActivity_MembersInjector apart from the values passed to
     * the same-named setters in BaseActivity_MembersInjector; code in this class uses these
     * instances.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    AuthenticationRepository authenticationRepository;
    private ActivityFollowBinding binding;
    /**
     * The next page number for getFollowMore. onResume and a refresh set it back to 1, and
     * EndlessScrollListener raises it before each load-more, so the first load-more after the
     * first page requests page "2".
     */
    private int page = 1;
    private FollowAdapter mFollowAdapter;
    private EndlessScrollListener endlessScrollListener;

    /**
     * The same list object is handed to FollowAdapter, so changing it and then calling
     * notifyDataSetChanged updates the view; click positions index straight into it.
     */
    List<FollowUserResultResponse> resultList = new ArrayList<>();
    /**
     * The user whose follow list is fetched: either the IS_OTHER target or the signed-in user's id
     * from preferences.
     */
    String id;
    String title = "";
    boolean isOther=false;

    /**
     * Starts the screen with no extras, so onCreate takes the signed-in user's own list.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FollowActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with explicit extras; when isOther is false, id and name are ignored and
     * the own list is shown.
     */
    public static void start(Activity activity, boolean isOther, String id, String name) {
        Intent intent = new Intent(activity, FollowActivity.class);
        intent.putExtra(IS_OTHER, isOther);
        intent.putExtra(READEE_USER_ID, id);
        intent.putExtra(READEE_USER_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        EventBus.getDefault().register(this);
        // getBoolean returns false when IS_OTHER is missing, so extras without that key fall
        // through to the own-list branch.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean(IS_OTHER)) {
                id = getIntent().getExtras().getString(READEE_USER_ID);
                isOther=true;
                // A null or empty name gives the fixed literal title; otherwise the name is
                // formatted into follow_other_toolbar, so a name such as "Ken" goes into that
                // string's placeholder.
                if (getIntent().getExtras().getString(READEE_USER_NAME)==null||getIntent().getExtras().getString(READEE_USER_NAME).equals("")) {
                    title = "フォロー";
                } else {
                    title = getString(R.string.follow_other_toolbar, getIntent().getExtras().getString(READEE_USER_NAME));
                }
                binding.title.setText(title);
                // The settings toolbar, whose menu holds search and ranking, is hidden when
                // viewing another user's list.
                binding.setToolbar.setVisibility(View.GONE);
            } else {
                id = spHelper.getString("readeeUserId");
                isOther=false;
                binding.title.setText(R.string.follow_toolbar);
                binding.setToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            id = spHelper.getString("readeeUserId");
            isOther=false;
            binding.title.setText(R.string.follow_toolbar);
            binding.setToolbar.setVisibility(View.VISIBLE);
        }
        // Set to true on each onCreate, so the first unfollow tap after that asks for confirmation
        // and later taps do not, because showFollowDialog sets it back to false.
        spHelper.putBoolean("followRemovePopupFlg", true);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // The menu must be inflated before initToolbar attaches its item listener.
        binding.setToolbar.inflateMenu(R.menu.follow_set_toolbar_menu);
        initToolbar();
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });
    }

    /**
     * Always loads page 1; pages after that come only from EndlessScrollListener.
     */
    private void initData(boolean isRefresh) {
        subscriptions.add(getFollowList(1, isRefresh));
    }

    /**
     * Loads the first page and either updates the existing adapter (on a refresh with an adapter)
     * or builds a new adapter, layout manager and footer.
     */
    private Subscription getFollowList(int page, boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
            // The scroll listener is reset here only when rows are already shown; onResume resets
            // it on its own before a non-refresh load.
            if (resultList.size() != 0) {
                if (endlessScrollListener != null) {
                    endlessScrollListener.reset();
                }
            }
        }
        // Requests page size "20" and page "1"; the progress indicator is shown on subscribe and
        // dismissed when the subscription is unsubscribed.
        return authenticationRepository.getFollowUserList("20", "1", id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowUserListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refresh.setRefreshing(false);
                        Toast.makeText(FollowActivity.this, R.string.follow_list_field, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FollowUserListResponse followUserListResponse) {
                        // The list's contents are replaced, not added to, so a reload never
                        // duplicates rows.
                        resultList.clear();
                        resultList.addAll(followUserListResponse.resultList);
                        // An empty first page swaps in the empty view and keeps the existing
                        // adapter.
                        if (resultList.size() == 0) {
                            binding.resultNoRecycler.setVisibility(View.VISIBLE);
                            binding.resultRecycler.setVisibility(View.GONE);
                            if (isRefresh) {
                                binding.refresh.setRefreshing(false);
                            }
                        } else if (resultList.size() != 0) {
                            binding.resultRecycler.setVisibility(View.VISIBLE);
                            binding.resultNoRecycler.setVisibility(View.GONE);
                            // A refresh with an adapter only notifies it, keeping the layout
                            // manager, the scroll listener's target and the footer as they were.
                            if (isRefresh && mFollowAdapter != null) {
                                binding.refresh.setRefreshing(false);
                                resultList.clear();
                                resultList.addAll(followUserListResponse.resultList);
                                mFollowAdapter.notifyDataSetChanged();
                            } else {
                                // A non-refresh load, or a refresh with no adapter yet, builds a
                                // new adapter: from onResume and after each successful follow
                                // change.
                                binding.refresh.setRefreshing(false);
                                mFollowAdapter = new FollowAdapter(FollowActivity.this, resultList, isOther) {
                                    @Override
                                    public void onItemClicked(int position) {
                                        super.onItemClicked(position);
                                            // While the flag is true, the tap opens the confirm
                                            // dialog; otherwise the delete request is sent at
                                            // once.
                                            if (spHelper.getBoolean("followRemovePopupFlg")) {
                                                showFollowDialog(resultList.get(position).profile_name, resultList.get(position).follow_readee_user_id, position);
                                            } else {
                                                // The unfollow request carries the flag "delete" and
                                                // the single followed user's id.
                                                FollowList mFollowList = new FollowList();
                                                mFollowList.flag = "delete";
                                                mFollowList.ids.add(resultList.get(position).follow_readee_user_id);
                                                userFollow(mFollowList, position);
                                            }
                                    }

                                    @Override
                                    public void onDetailClicked(int position) {
                                        super.onDetailClicked(position);
                                        // When is_mypage_public is "0", a toast is shown instead
                                        // of opening that user's page.
                                        if ("0".equals(resultList.get(position).is_mypage_public)) {
                                            Toast.makeText(FollowActivity.this, R.string.other_user_no_public, Toast.LENGTH_SHORT).show();
                                        } else {
                                          MyBookReviewWebActivity.start(FollowActivity.this, false,resultList.get(position).follow_readee_user_id, "TimeLine");
                                        }
                                    }
                                };
                                // A fresh layout manager is made for each rebuild. The scroll
                                // listener is created only once and is only given the new manager
                                // afterwards, so the recycler never gets a second scroll listener.
                                FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(FollowActivity.this);
                                binding.followRecycler.setLayoutManager(layoutManager);
                                if (endlessScrollListener == null) {
                                    endlessScrollListener = new EndlessScrollListener(layoutManager);
                                    binding.followRecycler.addOnScrollListener(endlessScrollListener);
                                } else {
                                    endlessScrollListener.mLinearLayoutManager = layoutManager;
                                }
                                // The footer is attached to the adapter before the adapter is set
                                // on the recycler.
                                setFootView();
                                binding.followRecycler.setAdapter(mFollowAdapter);
                            }
                        }
                    }
                });
    }

    /**
     * Inflated with no parent and handed to the adapter as its footer row.
     */
    private void setFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.follow_footview, null);
        mFollowAdapter.setFooterView(view);
    }

    /**
     * Fetches one more page of 20 and appends it. This runs only from EndlessScrollListener, which
     * exists only after an adapter has been built. On an error it shows a toast and leaves the
     * list as it was.
     */
    private Subscription getFollowMore(int page) {
        return authenticationRepository.getFollowUserList("20", String.valueOf(page), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowUserListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FollowActivity.this, R.string.follow_list_field, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FollowUserListResponse response) {
                        // Appended rather than replaced, so the rows of earlier pages stay in
                        // front of the new ones.
                        resultList.addAll(response.resultList);
                        mFollowAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends a follow change for the row at position. The server's type codes are checked before
     * its success flag, so a response with either known type shows that specific message even if
     * success is set.
     */
    private Subscription userFollow(FollowList commonEntity, int position) {
        return authenticationRepository.userFollow(commonEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity entity) {
                        if ("invalidFollowId".equals(entity.type)) {
                            Toast.makeText(FollowActivity.this, R.string.other_no_public, Toast.LENGTH_LONG).show();
                        } else if ("invalidMypagePublic".equals(entity.type)) {
                            Toast.makeText(FollowActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                        } else if (!entity.success) {
                            Toast.makeText(FollowActivity.this, R.string.follow_error, Toast.LENGTH_LONG).show();
                        } else if (entity.success) {
                            // Only a delete removes the local row. Removing position 3 of 5 rows
                            // leaves 4 rows, and then page 1 is fetched again with isRefresh
                            // false, which rebuilds the adapter.
                            if ("delete".equals(commonEntity.flag)) {
                                resultList.remove(position);
                                Toast.makeText(getBaseContext(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                            }
                            mFollowAdapter.notifyDataSetChanged();
                            subscriptions.add(getFollowList(1, false));
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread while the activity is registered, from onCreate to onDestroy;
     * it opens the ranking screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateShelfEvent(RankButtonClickEvent event) {
        RankActivity.start(this);
    }

    private void showFollowDialog(String name, String id, int position) {
        // The flag is cleared before the dialog is shown, so even a cancel means later taps skip
        // the dialog until the next onCreate.
        spHelper.putBoolean("followRemovePopupFlg", false);
        String msg=getString(R.string.no_follow_msg);
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.remove, (dialog, which) -> {
                    FollowList mFollowList = new FollowList();
                    mFollowList.flag = "delete";
                    mFollowList.ids.add(id);
                    userFollow(mFollowList, position);
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Both handled items return false, just as the default case does after the switch.
     */
    private void initToolbar() {
        binding.setToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.follow_search:
                    userFollowDialog();
                    return false;
                case R.id.user_rank:
                    RankActivity.start(this);
                    return false;
            }
            return false;
        });
    }

    /**
     * A bottom sheet offering friend search through Facebook or Twitter; each choice opens its
     * screen and then dismisses the sheet.
     */
    private void userFollowDialog() {
        BottomSheetDialog userSearchTargetDialog = new BottomSheetDialog(this);
        LayoutUserSearchTargetBinding userSearchTargetBinding = LayoutUserSearchTargetBinding.inflate(getLayoutInflater(), null);
        userSearchTargetDialog.setContentView(userSearchTargetBinding.getRoot());
        userSearchTargetDialog.show();
        userSearchTargetBinding.facebookFriendLayout.setOnClickListener(v -> {
            FacebookFriendsActivity.start(this);
            userSearchTargetDialog.dismiss();
        });
        userSearchTargetBinding.twitterFriendLayout.setOnClickListener(v -> {
            TwitterFriendsActivity.start(this);
            userSearchTargetDialog.dismiss();
        });
    }

    /**
     * Runs after onCreate and on every return to the screen. Because it calls initData(false),
     * each return clears the list, resets paging and builds a new adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resultList.clear();
        page = 1;
        if (endlessScrollListener != null) {
            endlessScrollListener.reset();
        }
        initData(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Every finish, including back and up navigation, uses the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so EventBus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An inner class so it can read and change the activity's page and subscriptions.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * previousTotal is the item count once the last load has landed. loading starts as true so
         * that the first scroll only records the current count.
         */
        private int previousTotal = 0;
        private boolean loading = true;
        private RecyclerView.LayoutManager mLinearLayoutManager;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        public EndlessScrollListener(RecyclerView.LayoutManager mLinearLayoutManager) {
            this.mLinearLayoutManager = mLinearLayoutManager;
        }

        /**
         * Clearing loading lets the next scroll to the end trigger a load without first waiting
         * for the count to grow.
         */
        void reset() {
            this.previousTotal = 0;
            this.loading = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // The cast needs a FixLinearLayoutManager, which is the only kind this activity passes
            // in.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();
            // A load counts as finished once the item count rises above previousTotal: with
            // previousTotal 0 and a count of 21, loading turns false and previousTotal becomes 21.
            // If a load-more adds no rows, loading stays true and no further page is requested
            // until reset.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            if (!loading) {
                // The end is reached when the first visible position plus the visible count
                // reaches the total: 15 + 6 >= 21 triggers a load. This happens only while
                // scrolling down and only when at least 20 items are listed, so a short first page
                // never asks for more.
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    if (dy > 0) {
                        if (totalItemCount >= 20) {
                            page++;
                            loading = true;
                            onLoadMore();
                        }
                    }
                }
            }
        }

        public void onLoadMore() {
            subscriptions.add(getFollowMore(page));
        }
    }
}
