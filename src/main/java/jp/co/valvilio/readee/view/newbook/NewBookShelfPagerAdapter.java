/*
 * Feeds a ViewPager with one NewBookShelfPageFragment per item in a list that the caller owns.
 * Pages are built from an item plus the parent's pre-order flag. They are matched back to items by
 * identifier, and each page is refreshed when it becomes primary. setPrimaryItem records the
 * current page and position, which the two current-fragment methods use later.
 */
package jp.co.valvilio.readee.view.newbook;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.model.NewBookSettingPagerItem;
import jp.co.valvilio.readee.view.fragment.UpdatableFragmentPagerAdapter;

public class NewBookShelfPagerAdapter extends UpdatableFragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<NewBookSettingPagerItem> itemList;
    private final NewBookShelfFragment context;

    private Fragment currentFragment;
    private int currentPosition;
    /**
     * Starts at -1, which is never a real position, so the first page made primary is refreshed
     * even when it is at position 0.
     */
    private int lastPosition = -1;

    public NewBookShelfPagerAdapter(FragmentManager fragmentManager, List<NewBookSettingPagerItem> list, NewBookShelfFragment context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.itemList = list;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally empty: pages are kept instead of being destroyed.
    }

    @Override
    public Fragment getItem(int position) {
        return NewBookShelfPageFragment.newInstance(itemList.get(position), context.getIsPreOrder());
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: items with positions [0, 1, 2] and a page whose identifier is 2 give index 2.
        // Once that item leaves the list, the search fails and POSITION_NONE makes the pager drop
        // the page.
        Integer identifier = ((NewBookShelfPageFragment) object).getIdentifier();
        for (int i = 0; i < this.itemList.size(); i++) {
            if (this.itemList.get(i).position.equals(identifier)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's int hash widened to long, so two items with equal hashes get the
        // same id.
        return this.itemList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return this.itemList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.currentPosition = position;
        this.currentFragment = (NewBookShelfPageFragment) object;
        Fragment fragment = this.currentFragment;
        // The pager calls this repeatedly for the same page. The lastPosition check limits
        // onRefresh to real changes of position.
        if (fragment != null && this.lastPosition != position) {
            this.lastPosition = position;
            ((NewBookSettingListener) fragment).onRefresh(this.itemList.get(position));
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void clearAllFragments() {
        super.clearAllFragments();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        NewBookSetting item = this.itemList.get(position).newBookSetting;
        if (item != null) {
            return item.name;
        }
        return "新刊棚を作成";
    }

    /**
     * Forces onRefresh even when the position has not changed. It does nothing until
     * setPrimaryItem has stored a page.
     */
    public void refreshCurrentFragment() {
        if (this.currentFragment == null) {
            return;
        }
        ((NewBookSettingListener)this.currentFragment).onRefresh(this.itemList.get(this.currentPosition));

    }

    public void reloadCurrentFragmentBookList() {
        if (this.currentFragment == null) {
            return;
        }
        ((NewBookSettingListener)this.currentFragment).onReloadBookList();
    }

    public NewBookSettingPagerItem getNewItem() {
        // Needs at least two items; a shorter list throws IndexOutOfBoundsException.
        return itemList.get(1);
    }

    /**
     * Clears lastGetBookDate in place on every item that has a setting. Items without a setting
     * are skipped.
     */
    public void clearUpdateDate() {
        for (NewBookSettingPagerItem pagerItem: itemList) {
            if (pagerItem.newBookSetting != null) {
                pagerItem.newBookSetting.lastGetBookDate = null;
            }
        }
    }

    public List<NewBookSettingPagerItem> getItemList() {
        return itemList;
    }
}
