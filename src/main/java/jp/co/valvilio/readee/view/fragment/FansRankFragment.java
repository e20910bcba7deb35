/*
 * Shows a ranked list of users in a list view and lets the signed-in user follow or unfollow each
 * of them. Each resume reloads the ranking from the repository and builds a new adapter. That
 * adapter's click callback goes through showDialog to userFollow, which on success updates the
 * entry's is_my_follow flag and redraws the list. Tapping a row opens that user's review page and
 * remembers the position; a RankEvent from the event bus sets sign, so later reloads scroll back
 * to that row. Every request is added to the injected CompositeSubscription, which onDestroy
 * unsubscribes.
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
import jp.co.valvilio.readee.data.entity.response.RankListResponse;
import jp.co.valvilio.readee.data.entity.response.RankResultListResponse;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.databinding.FragmentRankBinding;
import jp.co.valvilio.readee.databinding.ItemReviewRankPeopleListBinding;
import jp.co.valvilio.readee.events.RankEvent;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.widget.BindingHolder;
import jp.co.valvilio.readee.widget.RankAdapter;
import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnItemClickListener so that onResume can install the fragment itself as the list
 * view's row-click handler.
 */
public class FansRankFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final String USER_TOKEN = "x-user-token";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String AllBOOK = "ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_VERSION = "version";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String ENCODE_FORMAT = "UTF-8";
    private static final String KEYWORD = "keyword";
    private static final String SORT = "sort";
    private static final String PAGE_POSITION = "1";
    private static final String PAGE = "page";
    private static final String LONGTIUDE = "longitude";
    private static final String LATITUDE = "latitude";
    private static final String USER_ID = "userId";
    /**
     * Supplies the three login checks that gate following in the adapter callback built by
     * getRankList.
     */
    @Inject
    RHelper rHelper;

    /**
     * Created in onCreateView. Its listview gets a fresh adapter on each load and this fragment as
     * its row-click listener.
     */
    private FragmentRankBinding binding;
    /**
     * Replaced by a new RankAdapter on every successful load; userFollow calls
     * notifyDataSetChanged on whichever instance is current.
     */
    private RankAdapter mRankAdapter;
    /**
     * A single list instance shared with every adapter. It is cleared and refilled in place, so
     * the positions handed to onItemClick, showDialog and userFollow index the same entries the
     * adapter shows.
     */
    private List<RankResultListResponse> resultList = new ArrayList<>();
    private int rankIndex;

    /**
     * Page counter; getRankList sets it back to 1 on a refresh.
     */
    private int page = 1;
    private EndlessScrollListener endlessScrollListener;
    /**
     * The row last opened through onItemClick, applied as the list selection after a reload once
     * sign is "change".
     */
    private int pos;
    /**
     * Null until a RankEvent arrives, then "change". Nothing in this class clears it, so from then
     * on every reload scrolls back to pos.
     */
    private String sign;
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    CompositeSubscription subscriptions;
    private boolean isHeaderTitleVisible = false;
    private boolean isCollapsingToolbarContainerVisible = false;
    /**
     * Stores followRemovePopupFlg, which decides whether an unfollow must first be confirmed in a
     * dialog.
     */
    @Inject
    SpHelper spHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onViewCreated and onResume read spHelper, subscriptions
        // and authenticationRepository. The event bus registration here is matched by the
        // unregister in onDestroy.
        getComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRankBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //フォロー解除時に確認ポップアップを表示するフラッグ
        spHelper.putBoolean("followRemovePopupFlg", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the ranking again on every resume, including the return from the review page
        // that onItemClick opens, and replaces the rows and the adapter.
        initView(true);
        // ListView keeps this listener when setAdapter later swaps adapters, so setting it once
        // per resume is enough.
        binding.listview.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending rank or follow request. A CompositeSubscription that has been
        // unsubscribed also unsubscribes at once anything added to it later.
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
        // position indexes resultList directly, which matches the adapter's rows because both use
        // the same list.
        MyBookReviewWebActivity.start(getActivity(), false, resultList.get(position).follow_readee_user_id, "TimeLine");

        pos = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RankEvent rankEvent) {
        // Only records the marker; the actual scroll happens when the next getRankList result
        // arrives.
        sign = "change";
    }

    private void update(int position) {
        // 表示中の項目のみ更新する
        int firstListItemPosition = binding.listview.getFirstVisiblePosition();
        int lastListItemPosition = binding.listview.getLastVisiblePosition();
        if (position >= firstListItemPosition && position <= lastListItemPosition) {
            mRankAdapter.notifyDataSetChanged();

            int touchPosition = position - firstListItemPosition;
            View view = binding.listview.getChildAt(touchPosition);
            BindingHolder holder = (BindingHolder) view.getTag();
            if (resultList.get(position).is_my_follow) {
                ((ItemReviewRankPeopleListBinding) holder.binding).rankStatus.setImageResource(R.drawable.ic_list_follow_on);
            } else {
                ((ItemReviewRankPeopleListBinding) holder.binding).rankStatus.setImageResource(R.drawable.ic_list_follow);
            }
        }
    }

    /**
     * Always asks for the first page; refresh is passed through so the paging state is reset.
     */
    private void initView(boolean refresh) {
        subscriptions.add(getRankList(1, refresh));
    }



    /**
     * ランキングを取得する
     */
    private Subscription getRankList(int page, boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
            if (resultList.size() != 0 && endlessScrollListener != null) {
                endlessScrollListener.reset();
            }
        }
        return authenticationRepository.rankList("0")
                .subscribeOn(Schedulers.io())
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
                        // Refilled in place rather than replaced, which keeps the one list
                        // instance that the adapter and every position lookup use.
                        resultList.clear();
                        resultList.addAll(response.resultList);
                        // Built fresh on each load; its onItemClicked override is the only path
                        // shown into showDialog and userFollow.
                        mRankAdapter = new RankAdapter(getActivity(), resultList) {
                            @Override
                            public void onItemClicked(int position) {
                                super.onItemClicked(position);

                                // Following needs any one of the three logins. Otherwise only an
                                // error toast is shown and no request is sent.
                                if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
                                    showDialog(resultList.get(position).is_my_follow,
                                            resultList.get(position).profile_name,
                                            resultList.get(position).follow_readee_user_id,
                                            position);
                                } else {
                                    Toast.makeText(getActivity(), R.string.follow_error_msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                        binding.listview.setAdapter(mRankAdapter);
                        // Calling equals on the literal handles sign still being null before any
                        // RankEvent.
                        if ("change".equals(sign)) {
                            // setAdapter resets the list, so the saved selection has to be applied
                            // after it.
                            binding.listview.setSelection(pos);
                        }
                    }
                });
    }

    /**
     * flag is the row's current follow state: true leads to an unfollow and false to a follow of
     * user_id. An unfollow goes through showFollowDialog while followRemovePopupFlg is true and is
     * sent at once otherwise. Example: right after the view is created, tapping a followed row
     * shows the dialog, and a later tap on another followed row sends the delete request directly.
     */
    private void showDialog(boolean flag, String name, String user_id, int position) {
        if (flag) {
            if (spHelper.getBoolean("followRemovePopupFlg")) {
                showFollowDialog(position);
            } else {
                // フォローの解除
                FollowList followList = new FollowList();
                followList.flag = "delete";
                // Takes the id from the list entry; the caller passes that same entry's id as
                // user_id, so both branches target the same user.
                followList.ids.add(resultList.get(position).follow_readee_user_id);
                subscriptions.add(userFollow(followList, position));
            }
        } else {
            FollowList followList = new FollowList();
            followList.flag = "insert";
            followList.ids.add(user_id);
            subscriptions.add(userFollow(followList, position));
        }
    }

    /**
     * Clears the flag before the dialog is shown, so even a cancelled dialog stops later unfollows
     * from asking again. Only the positive button sends the delete request.
     */
    private void showFollowDialog(int position) {
        spHelper.putBoolean("followRemovePopupFlg", false);
        final String message = getString(R.string.no_follow_msg);
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.remove, (dialog, which) -> {
                    // フォローの解除
                    FollowList followList = new FollowList();
                    followList.flag = "delete";
                    followList.ids.add(resultList.get(position).follow_readee_user_id);
                    subscriptions.add(userFollow(followList, position));
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * フォローとフォローの解除
     */
    private Subscription userFollow(FollowList followListObject, int position) {
        // Sends one follow or unfollow request. The progress indicator is shown on subscribe and
        // dismissed on unsubscribe, which also follows completion, error, or the composite being
        // unsubscribed. The two specific failure types are checked before the success flag. On
        // success, the local entry's is_my_follow is set from the request's flag instead of
        // reloading. Example: an "insert" for position 3 that succeeds sets
        // resultList.get(3).is_my_follow to true and shows the follow toast.
        return authenticationRepository.userFollow(followListObject)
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
                        } else if ("invalidMypagePublic".equals(commonEntity.type)) {
                            Toast.makeText(getActivity(), R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                        } else if (!commonEntity.success) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.follow_error, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (commonEntity.success) {
                                if ("insert".equals(followListObject.flag)) {
                                    resultList.get(position).is_my_follow = true;
                                    Toast.makeText(getActivity(), R.string.follow_success_msg, Toast.LENGTH_SHORT).show();
                                } else if ("delete".equals(followListObject.flag)) {
                                    resultList.get(position).is_my_follow = false;
                                    Toast.makeText(getActivity(), R.string.follow_cancel_msg, Toast.LENGTH_SHORT).show();
                                }
                                // Redraws the rows from resultList, where the entry's flag was
                                // just changed.
                                mRankAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    private Subscription getRankMore(int page) {
        return authenticationRepository.rankList("0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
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
     * Calls onLoadMore when a RecyclerView has been scrolled to its last item, at most once per
     * growth of the item count. loading starts true and is cleared on the first scroll where the
     * total exceeds previousTotal, which then records that total. Example: with 20 items, first
     * visible position 12 and 8 attached children, 12 + 8 >= 20, so loading is set and onLoadMore
     * is called. It fires again only after the total grows past 20.
     */
    class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int previousTotal = 0;
        private boolean loading = true;
        int visibleItemCount, totalItemCount, firstVisibleItem;
        private RecyclerView.LayoutManager mLinearLayoutManager;

        public EndlessScrollListener(RecyclerView.LayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        /**
         * Clears both fields so the next scroll can trigger at once, without first waiting for the
         * item count to grow.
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
            // The layout manager passed to the constructor must be a FixLinearLayoutManager; any
            // other type fails this cast.
            firstVisibleItem = ((FixLinearLayoutManager) mLinearLayoutManager)
                    .findFirstVisibleItemPosition();

            if (this.loading) {
                if (totalItemCount > previousTotal) {
                    this.loading = false;
                    previousTotal = totalItemCount;
                }
            }

            if (!loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                // End has been reached
                loading = true;
                onLoadMore();
            }
        }

        public void onLoadMore() {
        }
    }

}
