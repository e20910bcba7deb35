package jp.co.valvilio.readee.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fixed pages: the given fragments in order, each titled with the tab name at the same index.
 */
@SuppressWarnings("deprecation")
public class RankPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> tabs;

    public RankPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> tabs) {
        super(fragmentManager);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
