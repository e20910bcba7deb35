package jp.co.valvilio.readee.view.fragment;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.util.TabLayoutCrashLogUtil;

/**
 * TabLayoutHelper of the shelf screens. It is released with the screen's name and time, and a tab
 * update asked for after that (which would touch a destroyed view) is reported with both instead
 * of being run.
 */
public class MyPageTabLayoutHelper extends TabLayoutHelper {

    private String mPageName;
    private long mReleaseTime;

    public MyPageTabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        super(tabLayout, viewPager);
    }

    public void release(String pageName, long releaseTime) {
        mPageName = pageName;
        mReleaseTime = releaseTime;
        release();
    }

    @Override
    protected void onUpdateAfterRelease() {
        TabLayoutCrashLogUtil.uploadLog(mPageName, mReleaseTime, System.currentTimeMillis());
    }
}
