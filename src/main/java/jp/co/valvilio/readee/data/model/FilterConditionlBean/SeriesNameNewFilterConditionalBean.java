/*
 * Keeps series-name filter selections: each pairs a Book with an ItemCondition under a Long id in
 * a HashMap, next to an isAndOr flag that starts true. addSelectedAuthor builds a new entry and
 * stores it while the map is non-null. setNull leaves the bean with no map, so adds are lost until
 * setSelectedSeriesNameNewList installs one; the getter returns the same instance rather than a
 * copy.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Book;

public class SeriesNameNewFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class: each entry keeps a reference to the bean that created it.
     */
    public class ItemDataAndSeriesNameNewItemCondition implements Serializable{
        private ItemCondition SeriesNameNewItemCondition;
        private Book book;
        public ItemCondition getSeriesNameNewItemCondition() {
            return SeriesNameNewItemCondition;
        }

        public void setSeriesNameNewItemCondition(ItemCondition seriesNameNewItemCondition) {
            SeriesNameNewItemCondition = seriesNameNewItemCondition;
        }
        public Book getBook()
        {
            return this.book;
        }
        public void setBook(Book author)
        {
            this.book = author;
        }
    }
    private boolean isAndOr;
    private HashMap<Long, ItemDataAndSeriesNameNewItemCondition> selectedSeriesNameNewList;
    public SeriesNameNewFilterConditionalBean() {
        isAndOr = true;
        selectedSeriesNameNewList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public boolean addSelectedAuthor(Long id,Book author,ItemCondition itemCondition)
    {
        ItemDataAndSeriesNameNewItemCondition dataAndSeriesNameNewItemCondition = new ItemDataAndSeriesNameNewItemCondition();
        dataAndSeriesNameNewItemCondition.setBook(author);
        dataAndSeriesNameNewItemCondition.setSeriesNameNewItemCondition(itemCondition);
        // The put runs only when a map is present; a repeated id replaces the earlier entry, and
        // true is returned in every case.
        if (this.selectedSeriesNameNewList != null) {
            this.selectedSeriesNameNewList.put(id,dataAndSeriesNameNewItemCondition);
        }
        return true;
    }
    public void setNull(){ this.selectedSeriesNameNewList = null; }

    /**
     * May return null after setNull, or after null was passed to the setter.
     */
    public HashMap<Long, ItemDataAndSeriesNameNewItemCondition> getSelectedSeriesNameNewList() {
        return selectedSeriesNameNewList;
    }

    public void setSelectedSeriesNameNewList(HashMap<Long, ItemDataAndSeriesNameNewItemCondition> selectedSeriesNameNewList) {
        this.selectedSeriesNameNewList = selectedSeriesNameNewList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
