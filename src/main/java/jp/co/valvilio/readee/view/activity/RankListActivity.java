/*
 * Shows the user ranking list and lets a logged-in user open a user's review page or follow and
 * unfollow users from it. Each onResume reloads the ranking through getRankList, which refills
 * resultList and builds a new RankAdapter over it. The adapter's row click goes to showDialog,
 * which calls userFollow. A successful response flips is_my_follow on the same resultList entry
 * and refreshes the adapter, so resultList is the state that the list view and the follow logic
 * both index by row position. The load request is added to the injected CompositeSubscription,
 * which onDestroy unsubscribes.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.RankListResponse;
import jp.co.valvilio.readee.data.entity.response.RankResultListResponse;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.FragmentRanklistBinding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.widget.RankAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RankListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Bundle key under which the clicked row's follow_readee_user_id is passed to
     * MyBookReviewActivity.
     */
    private static final String USER_ID = "userId";
    @Inject
    CompositeSubscription subscriptions;
    /**
     * BaseActivity also has an authenticationRepository, as RankActivity uses it. This declaration
     * hides that field within this class, so every call here goes through this injected instance.
     */
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    RHelper rHelper;
    private EndlessScrollListener endlessScrollListener;
    private RankAdapter mRankAdapter;
    /**
     * Backs both the list adapter and the follow callbacks. It is cleared and refilled in place
     * rather than replaced, so an adapter built over it sees later changes.
     */
    private List<RankResultListResponse> resultList = new ArrayList<>();
    private int page = 1;
    private boolean isHeaderTitleVisible = false;
    private boolean isCollapsingToolbarContainerVisible = false;

    /**
     * Treated as a 1-based row. After a load, any non-zero value scrolls the list to row rankIndex
     * - 1.
     */
    private int rankIndex;
    private FragmentRanklistBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_ranklist);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.buttonBack.setOnClickListener(v -> finish());
        binding.listview.setOnItemClickListener(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RankListActivity.class));
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground, so changes made
     * elsewhere show up when coming back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView(true);
    }

    /**
     * Unsubscribes before super.onDestroy so a pending load cannot deliver into a destroyed
     * activity. After this, the composite unsubscribes anything added to it at once.
     */
    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Needs at least one of the three login states; otherwise only a toast is shown. position
     * indexes resultList directly, which matches the rows because the adapter was built over that
     * same list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper
                .isTwitterLoggedIn()) {
            Toast.makeText(getBaseContext(), R.string.myself_no_login, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, MyBookReviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(USER_ID, resultList.get(position).follow_readee_user_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void initView(boolean shouldReset) {
        subscriptions.add(getRankList(1, shouldReset));
    }

    /**
     * With shouldReset, page goes back to 1. The scroll listener is reset only when the list
     * already holds rows and a listener exists.
     */
    private Subscription getRankList(int pNextPage, boolean shouldReset) {
        if (shouldReset) {
            this.page = 1;
            if (resultList.size() != 0 && endlessScrollListener != null) {
                endlessScrollListener.reset();
            }
        }
        return authenticationRepository.rankList("0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RankListResponse response) {
                        // Clears and adds in place so resultList remains the object that the
                        // adapter and the follow callbacks hold.
                        resultList.clear();
                        resultList.addAll(response.resultList);
                        // A new adapter is built on every load. Its row click opens the follow
                        // dialog with that row's current follow state, name and user id.
                        mRankAdapter = new RankAdapter(RankListActivity.this, resultList) {
                            @Override
                            public void onItemClicked(int position) {
                                super.onItemClicked(position);
                                showDialog(resultList.get(position).is_my_follow, resultList.get(position).profile_name, resultList.get(position).follow_readee_user_id, position);
                            }
                        };
                        binding.listview.setAdapter(mRankAdapter);
                        // For example, rankIndex 3 selects zero-based row 2, the third row.
                        if (rankIndex != 0) {
                            binding.listview.setSelection(rankIndex - 1);
                        }
                        binding.time.setText(response.updateTime + "\u8b56\uff74\u8b41\uff70");
                    }
                });
    }

    /**
     * Unfollowing asks for confirmation and sends a delete request only from the positive button.
     * Following sends an insert request at once, with no dialog.
     */
    private void showDialog(boolean isFollow, String name, String userId, final int position) {
        if (isFollow) {
            String display = getString(R.string.no_follow_msg);

            final AlertDialog.Builder builder = new AlertDialog.Builder(RankListActivity.this);
            builder.setMessage(display)
                    .setPositiveButton(R.string.remove,
                            (dialog, which) -> {
                                FollowList params = new FollowList();
                                params.flag = "delete";

                                params.ids.add(userId);
                                userFollow(params, position);
                            })
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();

        } else {
            FollowList params = new FollowList();
            params.flag = "insert";

            params.ids.add(userId);
            userFollow(params, position);
        }
    }

    /**
     * Sends the follow change and reports the outcome with a toast. On success, the row at
     * position is updated in place and the adapter is refreshed. position is the row index
     * captured when the dialog was opened.
     */
    private Subscription userFollow(FollowList params, final int position) {
        return authenticationRepository.userFollow(params)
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
                        Toast.makeText(getBaseContext(), R.string.follow_error_msg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {

                        // The type checks run before the success flag, so a response with either
                        // of these two types shows its own message whatever success holds.
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(RankListActivity.this,
                                    R.string.other_no_public, Toast.LENGTH_LONG).show();
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(RankListActivity.this,
                                    R.string.myself_no_public_follow,
                                    Toast.LENGTH_LONG).show();
                        } else if (!commonEntity.success) {
                            Toast.makeText(RankListActivity.this,
                                    R.string.follow_error, Toast.LENGTH_LONG)
                                    .show();

                        } else if (commonEntity.success) {
                            // The flag that was sent decides the new state: insert marks the row
                            // followed and delete marks it unfollowed. Any other flag changes
                            // nothing, but the adapter is still refreshed.
                            if ("insert".equals(params.flag)) {

                                resultList.get(position).is_my_follow = true;

                                Toast.makeText(RankListActivity.this,
                                        R.string.follow_success_msg,
                                        Toast.LENGTH_SHORT).show();
                            } else if ("delete".equals(params.flag)) {

                                resultList.get(position).is_my_follow = false;

                                Toast.makeText(RankListActivity.this,
                                        R.string.follow_cancel_msg,
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Refreshes the adapter built in getRankList's onNext, which then
                            // redraws rows from the changed is_my_follow values in resultList.
                            mRankAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Appends the response to resultList without clearing it and refreshes the existing adapter.
     * It therefore relies on getRankList having already created mRankAdapter; otherwise
     * notifyDataSetChanged is called on null.
     */
    private Subscription getRankMore(int pNextPage) {
        return authenticationRepository.rankList("0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RankListResponse response) {
                        resultList.addAll(response.resultList);
                        mRankAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Detects when a RecyclerView has been scrolled to its last item and calls onLoadMore once per
     * load. loading starts true, so the first trigger waits until the item count has grown above
     * previousTotal.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        private int previousTotal = 0; // The total number of items in the dataset after the last load
        private boolean loading = true; // True if we are still waiting for the last set of data to load.
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        /**
         * Zeroes the count and clears the waiting flag. The next scroll that shows the last item
         * then calls onLoadMore at once, even if the item count has not grown.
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
            // The cast requires the RecyclerView to use a FixLinearLayoutManager; any other
            // manager throws ClassCastException here.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager).findFirstVisibleItemPosition();

            // Example: after a first load of 20 items, loading turns false and previousTotal
            // becomes 20. When rows 15 to 19 are visible, 15 + 5 >= 20 sets loading and calls
            // onLoadMore. loading then stays true until the total exceeds 20.
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

            if (!loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                // End has been reached
                loading = true;
                onLoadMore();
            }
        }

        /**
         * Does nothing here; a subclass has to override it for reaching the end of the list to
         * start a load.
         */
        public void onLoadMore() {

        }
    }

}
