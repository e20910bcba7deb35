/*
 * Holds seller filter selections: each pairs a Book with an ItemCondition in a HashMap under a
 * Long id, alongside an isAndOr flag that starts true. addSelectedAuthor fills a new entry and
 * stores it while the map is non-null. setNull drops the map, after which adds are lost until
 * setSelectedSellerList supplies one.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Book;

public class SellerFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class, so each entry holds a reference to the bean that built it.
     */
    public class ItemDataAndSellerItemCondition implements Serializable{
        private ItemCondition SellerItemCondition;
        private Book book;
        public ItemCondition getSellerItemCondition() {
            return SellerItemCondition;
        }

        public void setSellerItemCondition(ItemCondition sellerItemCondition) {
            SellerItemCondition = sellerItemCondition;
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
    private HashMap<Long, ItemDataAndSellerItemCondition> selectedSellerList;
    public SellerFilterConditionalBean() {
        isAndOr = true;
        selectedSellerList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    /**
     * The id is a boxed Long, so HashMap accepts a null key; a repeated id replaces the stored
     * entry, and true is always returned.
     */
    public boolean addSelectedAuthor(Long id,Book author,ItemCondition itemCondition)
    {
        ItemDataAndSellerItemCondition dataAndSellerItemCondition = new ItemDataAndSellerItemCondition();
        dataAndSellerItemCondition.setBook(author);
        dataAndSellerItemCondition.setSellerItemCondition(itemCondition);
        if (this.selectedSellerList != null) {
            this.selectedSellerList.put(id,dataAndSellerItemCondition);
        }
        return true;
    }
    public void setNull(){ this.selectedSellerList = null; }

    public HashMap<Long, ItemDataAndSellerItemCondition> getSelectedSellerList() {
        return selectedSellerList;
    }

    public void setSelectedSellerList(HashMap<Long, ItemDataAndSellerItemCondition> selectedSellerList) {
        this.selectedSellerList = selectedSellerList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
