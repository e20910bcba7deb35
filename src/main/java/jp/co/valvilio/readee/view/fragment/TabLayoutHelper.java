package jp.co.valvilio.readee.view.fragment;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout in step with a ViewPager: one tab per page, titled with the page title,
 * rebuilt when the pager's adapter reports a change. updateTab is called for every tab after each
 * rebuild, so subclasses can decorate the tab views. With auto adjust on, the tabs share the
 * width when they all fit and scroll otherwise. release() disconnects the two.
 */
public class TabLayoutHelper {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    private final PagerAdapter mObservedAdapter;
    private boolean mAutoAdjustTabMode;
    private boolean mReleased;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The tab layout rebuilds its tabs from the same notification; update them after it.
            mTabLayout.post(mUpdateAllTabs);
        }
    };
    private final Runnable mUpdateAllTabs = this::updateAllTabs;
    private final Runnable mAdjustTabMode = this::adjustTabMode;

    public TabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mObservedAdapter = viewPager.getAdapter();
        if (mObservedAdapter != null) {
            mObservedAdapter.registerDataSetObserver(mAdapterObserver);
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        mAutoAdjustTabMode = enabled;
        if (enabled) {
            mTabLayout.post(mAdjustTabMode);
        }
    }

    public void updateAllTabs() {
        if (mReleased) {
            onUpdateAfterRelease();
            return;
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                updateTab(tab);
            }
        }
        if (mAutoAdjustTabMode) {
            mTabLayout.post(mAdjustTabMode);
        }
    }

    /**
     * Sets the tab's text to its page's title.
     */
    protected void updateTab(TabLayout.Tab tab) {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null && tab.getPosition() < adapter.getCount()) {
            tab.setText(adapter.getPageTitle(tab.getPosition()));
        }
    }

    /**
     * Called instead of an update asked for after release(); the views may be gone by then.
     */
    protected void onUpdateAfterRelease() {
    }

    public void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        mTabLayout.removeCallbacks(mUpdateAllTabs);
        mTabLayout.removeCallbacks(mAdjustTabMode);
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mTabLayout.setupWithViewPager(null);
    }

    private void adjustTabMode() {
        if (mReleased) {
            return;
        }
        int width = mTabLayout.getWidth() - mTabLayout.getPaddingLeft() - mTabLayout.getPaddingRight();
        if (width <= 0 || mTabLayout.getChildCount() == 0) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsWidth = 0;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            tabsWidth += tabView.getMeasuredWidth();
        }
        int mode = tabsWidth <= width ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        if (mTabLayout.getTabMode() != mode) {
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            mTabLayout.setTabMode(mode);
        }
    }
}
