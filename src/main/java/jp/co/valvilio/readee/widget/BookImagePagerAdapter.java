package jp.co.valvilio.readee.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.model.BookImagePagerItem;
import jp.co.valvilio.readee.view.fragment.BookImageFragment;
import jp.co.valvilio.readee.view.fragment.UpdatableFragmentPagerAdapter;

/**
 * Pager adapter that creates one BookImageFragment per item and matches fragments back to items by
 * identifier.
 */
public class BookImagePagerAdapter extends UpdatableFragmentPagerAdapter {

    private List<BookImagePagerItem> itemList;
    private FragmentManager fragmentManager;
    private BookImageFragment currentFragment;
    private int index;
    private Book book;

    public BookImagePagerAdapter(FragmentManager fragmentManager, List<BookImagePagerItem> itemList, Book book) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.itemList = itemList;
        this.book = book;
    }

    @Override
    public Fragment getItem(int position) {
        return BookImageFragment.newInstance(itemList.get(position),this.book);
    }

    /**
     * The fragment's identifier is looked up among the items' positions. If none matches,
     * POSITION_NONE makes the pager drop that page.
     */
    @Override
    public int getItemPosition(Object object) {
        BookImageFragment fragment = (BookImageFragment)object;
        Integer identifierFragment = fragment.getIdentifier();
        for (int i = 0; i < itemList.size(); i++){
            if(itemList.get(i).position.equals(identifierFragment))
                return i;
        }
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so items that are equal share an id.
        return itemList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The primary page's position becomes the index that getCurrentItem reads.
        currentFragment = (BookImageFragment)object;
        if (currentFragment != null) {
            this.index = position;
            currentFragment.onUpdateImage(getCurrentItem());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the base class handles the page, the fragment is also removed from the manager.
        fragmentManager.beginTransaction().remove((Fragment) object).commit();
    }

    /**
     * Get the current item
     * @return Current BookImagePagerItem.
     */
    public BookImagePagerItem getCurrentItem(){
        // An index past the end falls back to the last item. With an empty list, get(-1) throws.
        if (itemList.size() > this.index){
            return itemList.get(index);
        } else {
            return itemList.get(itemList.size() - 1);
        }
    }

    public void updateCurrentItemImage(){
        if (currentFragment != null) {
            currentFragment.onUpdateImage(getCurrentItem());
        }
    }

    public void updateCurrentItemComment(){
        if (currentFragment != null) {
            currentFragment.onUpdateComment(getCurrentItem());
        }
    }

}
