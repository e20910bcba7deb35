package jp.co.valvilio.readee.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.model.BookShelfPagerItem;
import jp.co.valvilio.readee.view.fragment.BookShelfListener;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.fragment.UpdatableFragmentPagerAdapter;

/**
 * One MyBookShelfPageFragment per shelf of the given list, which the adapter uses as it is: the
 * caller changes the list and then calls notifyDataSetChanged. On the series screen the pages are
 * built as series pages with the series' cover book and the shelf pager position the screen was
 * opened from; elsewhere a page's pager position is its own position.
 */
public class MyBookShelfPagerAdapter extends UpdatableFragmentPagerAdapter {

    private final List<BookShelfPagerItem> itemList;
    private final int clickLevel;
    private final boolean isSeriesDisplayPage;
    private final Book seriesCoverBook;
    private final int pagerPosition;

    private MyBookShelfPageFragment currentFragment;
    private int currentPosition;
    private int lastPosition = -1;

    public MyBookShelfPagerAdapter(FragmentManager fragmentManager, List<BookShelfPagerItem> itemList, int clickLevel) {
        this(fragmentManager, itemList, clickLevel, false, null, -1);
    }

    public MyBookShelfPagerAdapter(FragmentManager fragmentManager, List<BookShelfPagerItem> itemList, int clickLevel,
                                   boolean isSeriesDisplayPage, Book seriesCoverBook, int pagerPosition) {
        super(fragmentManager);
        this.itemList = itemList;
        this.clickLevel = clickLevel;
        this.isSeriesDisplayPage = isSeriesDisplayPage;
        this.seriesCoverBook = seriesCoverBook;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public Fragment getItem(int position) {
        return MyBookShelfPageFragment.newInstance(itemList.get(position), clickLevel,
                isSeriesDisplayPage ? pagerPosition : position, isSeriesDisplayPage, seriesCoverBook);
    }

    /**
     * A page keeps its place while an item with its identifier is still in the list; otherwise the
     * pager drops it.
     */
    @Override
    public int getItemPosition(Object object) {
        Integer identifier = ((MyBookShelfPageFragment) object).getIdentifier();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).position != null && itemList.get(i).position.equals(identifier)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * The page becoming primary is refreshed with its item once each time the primary page
     * changes.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
        currentFragment = (MyBookShelfPageFragment) object;
        if (lastPosition != position) {
            lastPosition = position;
            ((BookShelfListener) currentFragment).onRefresh(itemList.get(position));
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void clearAllFragments() {
        super.clearAllFragments();
        currentFragment = null;
        lastPosition = -1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BookShelfPagerItem item = itemList.get(position);
        return item.bookShelf != null ? item.bookShelf.name : "";
    }

    public void refreshCurrentFragment() {
        if (currentFragment == null || currentPosition >= itemList.size()) {
            return;
        }
        currentFragment.onRefresh(itemList.get(currentPosition));
    }

    /**
     * The item of the primary page, or null while there is none.
     */
    public BookShelfPagerItem getCurrentItem() {
        return getCurrentVisiableItem(currentPosition);
    }

    /**
     * The item at the given pager position, or null when the position is outside the list.
     */
    public BookShelfPagerItem getCurrentVisiableItem(int position) {
        if (position < 0 || position >= itemList.size()) {
            return null;
        }
        return itemList.get(position);
    }

    /**
     * The first shelf, "all books".
     */
    public BookShelfPagerItem getDefaultItem() {
        return itemList.get(0);
    }

    /**
     * The second page: a real shelf when the user has one besides "all books", otherwise the
     * placeholder page without a shelf.
     */
    public BookShelfPagerItem getNewItem() {
        return itemList.get(1);
    }

    /**
     * True when the primary page shows the shelf with this local id.
     */
    public boolean hasCurrentFragment(long bookShelfId) {
        return currentFragment != null && currentFragment.getBookShelfId() == bookShelfId;
    }

    public List<BookShelfPagerItem> getItemList() {
        return itemList;
    }
}
