/*
 * Supplies a ViewPager's pages from a list of TimeLinePagerItem, picking the fragment type from
 * each item's name and using that name as the tab title. When a page becomes primary, the adapter
 * records its position and fragment and passes the page's item to the fragment through onRefresh.
 * Destroyed pages are also removed from the FragmentManager at once.
 */
package jp.co.valvilio.readee.view.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.co.valvilio.readee.model.TimeLinePagerItem;

public class TimeLinePagerAdapter extends UpdatableFragmentPagerAdapter {

    private static final String FOLLOW = "フォロー";
    private static final String RECOMMEND = "おすすめ";
    private static final String FRAGMENT_TIMELINE = "TimeLinePageFragment";
    private static final String FRAGMENT_TWO_PAGE = "TwoPageFragment";
    /**
     * Backs every position: its size is the page count, and each entry supplies the page title and
     * fragment type.
     */
    private final List<TimeLinePagerItem> itemList;
    private final FragmentManager fragmentManager;
    /**
     * Both this and currentFragment are updated on each setPrimaryItem call.
     */
    private int currentPosition;
    private Fragment currentFragment;

    public TimeLinePagerAdapter(@NonNull final FragmentManager fragmentManager,
            @NonNull final List<TimeLinePagerItem> itemList) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // Only the two label names map to a fragment; any other name falls through to null.
        if (FOLLOW.equals(itemList.get(position).name)) {
            return TimeLinePageFragment.newInstance(itemList.get(position));
        } else if (RECOMMEND.equals(itemList.get(position).name)) {
            return TwoPageFragment.newInstance(itemList.get(position));
        }

        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (FOLLOW.equals(object.getClass().getSimpleName())) {
            return 1;
        } else if (RECOMMEND.equals(object.getClass().getSimpleName())) {
            return 0;
        }

        return TimeLinePagerAdapter.POSITION_NONE;
    }

    @Override
    public long getItemId(final int position) {
        // The id is the item's hashCode widened to long, not the position.
        return itemList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return itemList.size();

    }

    @Override
    public void setPrimaryItem(@NonNull final ViewGroup container, final int position,
            @NonNull final Object object) {
        // Recorded before the type checks, so it changes even when the object matches neither
        // fragment class.
        currentPosition = position;
        // Matching is by simple class name; the later cast only works if both fragment classes
        // implement TimeLineSettingListener, otherwise it throws ClassCastException.
        if (FRAGMENT_TIMELINE.equals(object.getClass().getSimpleName())) {
            currentFragment = (TimeLinePageFragment) object;
            if (currentFragment != null) {
                ((TimeLineSettingListener) currentFragment).onRefresh(itemList.get(position));
            }
        } else if (FRAGMENT_TWO_PAGE.equals(object.getClass().getSimpleName())) {
            currentFragment = (TwoPageFragment) object;
            if (currentFragment != null) {
                ((TimeLineSettingListener) currentFragment).onRefresh(itemList.get(position));
            }
        }

        // Runs after onRefresh, so the fragment has its item before the base class handles the
        // primary change.
        super.setPrimaryItem(container, position, object);

    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position,
            @NonNull final Object object) {
        super.destroyItem(container, position, object);

        // Commits the removal synchronously and tolerates state already being saved;
        // executePendingTransactions then flushes any other queued transactions.
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return itemList.get(position).name;
    }


}
