/*
 * Holds series filter selections: each pairs a Book with an ItemCondition and is kept in a HashMap
 * under a Long id, together with an isAndOr flag that starts true. addSelectedAuthor fills a new
 * entry and puts it in the map if one exists, and getSelectedSeriesNameList returns that same map.
 * setNull discards it, and setSelectedSeriesNameList stores whatever map it is given.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Book;

public class SeriesFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class, so entries are created through a bean instance and keep a reference
     * to it.
     */
    public class ItemDataAndSeriesNameItemCondition implements Serializable{
        private ItemCondition SeriesNameItemCondition;
        private Book book;
        public ItemCondition getSeriesNameItemCondition() {
            return SeriesNameItemCondition;
        }

        public void setSeriesNameItemCondition(ItemCondition seriesNameItemCondition) {
            SeriesNameItemCondition = seriesNameItemCondition;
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
    private HashMap<Long, ItemDataAndSeriesNameItemCondition> selectedSeriesNameList;
    public SeriesFilterConditionalBean() {
        isAndOr = true;
        selectedSeriesNameList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public boolean addSelectedAuthor(Long id,Book author,ItemCondition itemCondition)
    {
        ItemDataAndSeriesNameItemCondition dataAndSeriesNameItemCondition = new ItemDataAndSeriesNameItemCondition();
        dataAndSeriesNameItemCondition.setBook(author);
        dataAndSeriesNameItemCondition.setSeriesNameItemCondition(itemCondition);
        // A null map drops the entry without notice; true is returned regardless, and an id
        // already present is overwritten.
        if (this.selectedSeriesNameList != null) {
            this.selectedSeriesNameList.put(id,dataAndSeriesNameItemCondition);
        }
        return true;
    }
    public void setNull(){ this.selectedSeriesNameList = null; }

    public HashMap<Long, ItemDataAndSeriesNameItemCondition> getSelectedSeriesNameList() {
        return selectedSeriesNameList;
    }

    public void setSelectedSeriesNameList(HashMap<Long, ItemDataAndSeriesNameItemCondition> selectedSeriesNameList) {
        this.selectedSeriesNameList = selectedSeriesNameList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
