/*
 * Shows a ranking list of users, loads it from the authentication repository, and lets the viewer
 * open a user's review page or follow and unfollow users from each row. Every resume calls
 * initView, which fetches the whole ranking on an IO thread, refills resultList on the main thread
 * and builds a fresh adapter over that same list, so the adapter and the fragment share one list.
 * A follow tap goes through showDialog, which either asks for confirmation of an unfollow through
 * a preference flag or calls userFollow directly; a successful reply flips is_my_follow on that
 * row and redraws the list. Requests are added to the injected CompositeSubscription, which is
 * unsubscribed in onDestroy together with the EventBus registration made in onAttach.
 */
package jp.co.valvilio.readee.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.ReviewRankListResponse;
import jp.co.valvilio.readee.data.entity.response.ReviewRankResultListResponse;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.FragmentRankBinding;
import jp.co.valvilio.readee.databinding.ItemReviewRankPeopleListBinding;
import jp.co.valvilio.readee.events.RankEvent;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.widget.BindingHolder;
import jp.co.valvilio.readee.widget.ReviewRankAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReviewRankFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String USER_ID = "userId";
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    /**
     * Holds the requests started by initView, showDialog and showFollowDialog, so that
     * unsubscribing it in onDestroy stops their replies from reaching a destroyed fragment.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    AuthenticationRepository authenticationRepository;

    @Inject
    RHelper rHelper;

    @Inject
    SpHelper spHelper;

    /**
     * The adapter is built over this same instance, so the list is cleared and refilled in place
     * rather than replaced, and positions coming from both the list view and the adapter index
     * into it.
     */
    private List<ReviewRankResultListResponse> resultList = new ArrayList<>();
    private ReviewRankAdapter mRankAdapter;

    private FragmentRankBinding binding;
    private int page = 1;
    /**
     * Set to "change" by a RankEvent and never cleared here, so after the first event every later
     * reload scrolls back to pos.
     */
    private String sign;
    private int pos;
    private int rankIndex;
    private boolean isHeaderTitleVisible = false;
    private boolean isCollapsingToolbarContainerVisible = false;
    private EndlessScrollListener endlessScrollListener;

    /**
     * Calls onLoadMore when the end of a RecyclerView comes into view, at most once for each
     * growth of the item count. While loading is true it waits for the item count to exceed
     * previousTotal, then records that count and clears loading. After that, reaching the end sets
     * loading again, so the listener stays quiet until more items arrive.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {

        int totalItemCount, visibleItemCount, firstVisibleItem;

        private int previousTotal = 0;
        private boolean loading = true;
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
            this.mLinearLayoutManager = layoutManager;
        }

        /**
         * Clears the recorded count and the loading flag, so the next scroll that reaches the end
         * fires onLoadMore even if the count has not grown.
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
            // This cast needs the layout manager passed to the constructor to be a
            // FixLinearLayoutManager; any other type throws ClassCastException on the first
            // scroll.
            firstVisibleItem = ((FixLinearLayoutManager)mLinearLayoutManager).findFirstVisibleItemPosition();

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // With 20 items, first visible index 14 and 6 children on screen, 14 + 6 = 20 >= 20,
            // so a load starts.
            if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                loading = true;
                onLoadMore();
            }
        }

        /**
         * Empty here, so a listener created without overriding it only tracks state.
         */
        public void onLoadMore() {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills the @Inject fields before any later callback uses them. The EventBus
        // registration lasts until onDestroy, so a RankEvent still sets sign while the fragment is
        // in the background.
        getComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRankBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns the unfollow confirmation back on each time the view is created; showFollowDialog
        // turns it off when it first shows.
        spHelper.putBoolean("followRemovePopupFlg", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.listview.setOnItemClickListener(this);
        // Reloads the whole ranking on every resume, so follow states changed on the review page
        // show up on return.
        initView(true);
    }

    @Override
    public void onDestroy() {
        // Once the CompositeSubscription is unsubscribed, it also unsubscribes anything added to
        // it later.
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // WebView の画面へ遷移する
        MyBookReviewWebActivity.start(getActivity(), false, resultList.get(position).readee_user_id, "TimeLine");
        // Remembered so that a reload after a RankEvent can scroll back to this row.
        pos = position;
    }

    // Marks that the list should scroll back to the last clicked item when reloaded
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RankEvent re) {
        // Only the flag is set here; the scroll itself happens in getRankList's onNext on the next
        // reload.
        sign = "change";
    }

    /**
     * Redraws the follow icon of one row, but only while that row is on screen; a position outside
     * the first-to-last visible range returns without change. The list position becomes a child
     * index by subtracting the first visible position, so position 7 with first visible 5 gives
     * child 2. The method relies on the adapter having stored a BindingHolder as that view's tag.
     */
    private void update(int position) {
        int firstListItemPosition = binding.listview.getFirstVisiblePosition();
        int lastListItemPosition = binding.listview.getLastVisiblePosition();

        if (position < firstListItemPosition || position > lastListItemPosition) {
            return;
        }
        mRankAdapter.notifyDataSetChanged();
        final int childIndex = position - firstListItemPosition;
        View v = binding.listview.getChildAt(childIndex);

        BindingHolder holder = (BindingHolder) v.getTag();
        if (resultList.get(position).is_my_follow) {
            ((ItemReviewRankPeopleListBinding) holder.binding).rankStatus.setImageResource(R.drawable.ic_list_follow_on);
        } else {
            ((ItemReviewRankPeopleListBinding) holder.binding).rankStatus.setImageResource(R.drawable.ic_list_follow);
        }
    }

    private void initView(boolean isOnResume) {
        // Always asks for page 1, with isOnResume passed on as the refresh flag.
        subscriptions.add(getRankList(1, isOnResume));
    }

    /**
     * On refresh, this resets page and, if rows are already loaded and a scroll listener exists,
     * clears the listener's state. The request takes no page argument, and its reply replaces
     * every row. Errors and completion are ignored, so a failed load leaves the previous rows on
     * screen.
     */
    private Subscription getRankList(final int pageId, boolean isRefresh) {

        if (isRefresh) {
            page = 1;
            if (resultList.size() != 0 && endlessScrollListener != null) {
                endlessScrollListener.reset();
            }
        }

            return authenticationRepository.reviewRankList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReviewRankListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ReviewRankListResponse reviewRankListResponse) {
                            // The list is refilled in place because the adapter shares this
                            // instance.
                            resultList.clear();
                            resultList.addAll(reviewRankListResponse.resultList);

                            // A new adapter is created on each load. Its onItemClicked override
                            // handles a row's follow button and asks for one of the three logins
                            // before any follow change.
                            mRankAdapter = new ReviewRankAdapter(getActivity(),
                                    resultList) {
                                @Override
                                public void onItemClicked(int position) {
                                    super.onItemClicked(position);
                                    if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
                                        Toast.makeText(getActivity(), R.string
                                                .follow_error_msg, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The row's current follow state decides in showDialog
                                        // whether an unfollow or a follow is sent.
                                        showDialog(resultList.get(position).is_my_follow, resultList.get(position).profile_name, resultList.get(position).readee_user_id, position);
                                    }
                                }
                            };
                            binding.listview.setAdapter(mRankAdapter);
                            // Restores the scroll to the last opened row once a RankEvent has set
                            // sign; otherwise the new adapter shows the list from its top.
                            if ("change".equals(sign)) {
                                binding.listview.setSelection(pos);
                            }
                        }
                    });
    }

    /**
     * A row already followed is unfollowed, through a confirmation dialog while
     * followRemovePopupFlg is true and directly after that. A row not followed is followed at once
     * with an "insert" request. Both ids come from the same row, because onItemClicked passes that
     * row's readee_user_id as userId.
     */
    private void showDialog(boolean isFollow, String nickName, String userId, int index) {
        if (isFollow) {
            boolean isShow = spHelper.getBoolean("followRemovePopupFlg");
            if (isShow) {
                showFollowDialog(index);
            } else {
                FollowList followList = new FollowList();
                followList.flag = "delete";
                followList.ids.add(resultList.get(index).readee_user_id);
                subscriptions.add(userFollow(followList, index));
            }
        } else {
            FollowList followList = new FollowList();
            followList.flag = "insert";
            followList.ids.add(userId);
            subscriptions.add(userFollow(followList, index));
        }
    }

    private void showFollowDialog(int index) {
        // The flag is cleared before the dialog shows, so the confirmation appears once per view
        // creation whether the user removes or cancels. Only the positive button sends the
        // "delete" request.
        spHelper.putBoolean("followRemovePopupFlg", false);
        String title = getString(R.string.no_follow_msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(title)
                .setPositiveButton(R.string.remove, (dialog, which) -> {
                    FollowList followList = new FollowList();
                    followList.flag = "delete";
                    followList.ids.add(resultList.get(index).readee_user_id);
                    subscriptions.add(userFollow(followList, index));
                })
                .setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * Sends the follow change and shows a progress indicator from subscribe until unsubscribe,
     * which comes after completion, error or fragment destruction. The reply's type is checked for
     * two refusal codes before success, and each shows its own message and leaves the row
     * unchanged. Only a successful reply sets is_my_follow at index according to the request flag
     * and redraws the list.
     */
    private Subscription userFollow(FollowList param, int index) {
        return authenticationRepository.userFollow(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.follow_error_msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if ("invalidFollowId".equals(commonEntity.type)) {
                            Toast.makeText(getActivity(), R.string.other_no_public, Toast.LENGTH_LONG).show();
                            return;
                        }

                        if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(getActivity(), R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The activity check guards the Toast. If the activity is gone and success
                        // is false, control falls to the success check, which is false, so nothing
                        // happens.
                        if (!commonEntity.success && getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.follow_error, Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (commonEntity.success) {
                            if ("insert".equals(param.flag)) {
                                resultList.get(index).is_my_follow = true;
                                Toast.makeText(getActivity(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                            } else if ("delete".equals(param.flag)) {
                                resultList.get(index).is_my_follow = false;
                                Toast.makeText(getActivity(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                            }
                            // Redraws every row so the changed follow icon appears.
                            mRankAdapter.notifyDataSetChanged();
                        }
                    }
                });
        
    }

    /**
     * Fetches the ranking again and appends it to the current rows instead of replacing them,
     * showing a progress indicator during the request. mRankAdapter must already exist, so a
     * getRankList reply has to arrive first. Errors are ignored.
     */
    private Subscription getRankMore(final int pageId) {
        return authenticationRepository.reviewRankList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReviewRankListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ReviewRankListResponse reviewRankListResponse) {
                        resultList.addAll(reviewRankListResponse.resultList);
                        mRankAdapter.notifyDataSetChanged();
                    }
                });
    }

}
