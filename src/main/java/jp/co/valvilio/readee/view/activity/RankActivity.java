/*
 * Shows a two-tab ranking screen and the time its data was last updated. onCreate inflates the
 * layout and injects dependencies, then starts a background request for the update time. It builds
 * the tab titles before the pager, because the pager adapter receives that title list when it is
 * created. The two pages are a review-count ranking fragment and a follower ranking fragment, in
 * the same order as their titles.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.RankListResponse;
import jp.co.valvilio.readee.databinding.ActivityRankBinding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment;
import jp.co.valvilio.readee.widget.RankPagerAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankActivity extends BaseActivity {
    private ActivityRankBinding binding;
    private List<String> mTabs;
    private int rankIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.backButton.setOnClickListener(v -> finish());

        rankIndex = getIntent().getIntExtra("rankIndex", 0);

        getUpdateTime();

        initTabLayout();
        bindViewPager();
    }

    //初始化ViewPager数据
    private void bindViewPager() {
        // Fragment order must match mTabs: index 0 is the review ranking, index 1 the follower
        // ranking.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ReviewRankFragment());
        mFragments.add(new FansRankFragment());
        RankPagerAdapter mAdapter = new RankPagerAdapter(getSupportFragmentManager(), mFragments, mTabs);
        // A limit of 2 covers both pages, so neither fragment is torn down while the user swipes
        // between tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    //初始化TabLayout
    private void initTabLayout() {
        // Must run before bindViewPager, since the adapter is given this list and would otherwise
        // get null.
        mTabs = new ArrayList<>();
        mTabs.clear();
        mTabs.add("レビュー登録数");
        mTabs.add("フォロワー数");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RankActivity.class));
    }

    /**
     * Fetches the ranking with argument "0" only to show its updateTime. The call runs on the io
     * scheduler, and the progress indicator appears on subscribe and is dismissed on unsubscribe.
     * The response is delivered on the main thread. Errors are ignored, so on failure the time
     * label is left unchanged.
     */
    private void getUpdateTime() {
        authenticationRepository.rankList("0")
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
                    public void onNext(RankListResponse rankListResponse) {
                        binding.time.setText(rankListResponse.updateTime + "更新");
                    }
                });
    }

}
