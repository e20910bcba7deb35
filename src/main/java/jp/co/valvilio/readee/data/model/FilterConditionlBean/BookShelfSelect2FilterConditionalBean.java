/*
 * Collects selected bookshelves for a filter in a map keyed by an int id. Each value pairs a
 * bookshelf id string with its ItemCondition, and an and/or flag starts as true. Entries are added
 * with addSelectedBookShelf and removed one at a time with removeSelectedBookShelf, or all at once
 * with setNull. setNull leaves the map null until the next add recreates it.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class BookShelfSelect2FilterConditionalBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Integer,ItemDataAndBookShelfItemCondition> selectBookShelfList = new HashMap<Integer,ItemDataAndBookShelfItemCondition>();

    /**
     * Always returns true. The int id becomes the map key, while the String item is stored as the
     * wrapper's bookShelfId. A repeated id replaces the earlier entry.
     */
    public boolean addSelectedBookShelf(int id, String item, ItemCondition itemCondition) {
        ItemDataAndBookShelfItemCondition itemDataAndBookShelfItemCondition = new ItemDataAndBookShelfItemCondition();
        itemDataAndBookShelfItemCondition.setBookShelfId(item);
        itemDataAndBookShelfItemCondition.setBookShelfItemCondition(itemCondition);
        if(selectBookShelfList!=null){
            selectBookShelfList.put(id, itemDataAndBookShelfItemCondition);
        }else{
            selectBookShelfList = new HashMap<Integer,ItemDataAndBookShelfItemCondition>();
            selectBookShelfList.put(id, itemDataAndBookShelfItemCondition);
        }

        return true;
    }

    /**
     * Does nothing when the map is null or the id is absent. The int is boxed to Integer, so it
     * matches the stored keys.
     */
    public void removeSelectedBookShelf(int id) {
        if(selectBookShelfList!=null){
            selectBookShelfList.remove(id);
        }
    }

    public void setNull() {
        selectBookShelfList = null;
    }

    public HashMap<Integer,ItemDataAndBookShelfItemCondition> getSelectedBookShelfList() {
        return selectBookShelfList;
    }

    public void setSelectedBookShelfList(HashMap<Integer,ItemDataAndBookShelfItemCondition> selectBookShelfList) {
        this.selectBookShelfList = selectBookShelfList;
    }

    public class ItemDataAndBookShelfItemCondition implements Serializable{
        private ItemCondition BookShelfItemCondition;

        public ItemCondition getBookShelfItemCondition() {
            return BookShelfItemCondition;
        }

        public void setBookShelfItemCondition(ItemCondition authorItemCondition) {
            BookShelfItemCondition = authorItemCondition;
        }

        public String getBookShelfId() {
            return bookShelfId;
        }

        public void setBookShelfId(String bookShelfId) {
            this.bookShelfId = bookShelfId;
        }

        private String bookShelfId;
    }

}
