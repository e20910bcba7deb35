/*
 * Collects selected authors for a filter in a map keyed by a long id. Each value pairs an
 * AuthorAndCount with its ItemCondition, and an and/or flag sits beside the map, starting as true.
 * addSelectedAuthor fills the map, getSelectedAuthorList hands it out, and setNull drops it. An
 * add after setNull first builds a new empty map.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.entity.AuthorAndCount;

public class AuthorFilterConditionlBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Long,ItemDataAndAuthorItemCondition> selectedAuthorList = new HashMap<Long,ItemDataAndAuthorItemCondition>();

    /**
     * Always returns true. An id already present is overwritten, so adding id 5 twice keeps only
     * the second pair.
     */
    public boolean addSelectedAuthor(long id, AuthorAndCount item, ItemCondition itemCondition) {
        ItemDataAndAuthorItemCondition itemDataAndAuthorItemCondition = new ItemDataAndAuthorItemCondition();
        itemDataAndAuthorItemCondition.setAuthorAndCount(item);
        itemDataAndAuthorItemCondition.setAuthorItemCondition(itemCondition);
        if(selectedAuthorList!=null){
            selectedAuthorList.put(id, itemDataAndAuthorItemCondition);
        }else{
            selectedAuthorList = new HashMap<Long,ItemDataAndAuthorItemCondition>();
            selectedAuthorList.put(id, itemDataAndAuthorItemCondition);
        }

        return true;
    }

    public void setNull() {
        selectedAuthorList = null;
    }

    /**
     * Returns the stored map itself, not a copy, and returns null after setNull.
     */
    public HashMap<Long, ItemDataAndAuthorItemCondition> getSelectedAuthorList() {
        return selectedAuthorList;
    }

    public void setSelectedAuthorList(HashMap<Long, ItemDataAndAuthorItemCondition> selectedAuthorList) {
        this.selectedAuthorList = selectedAuthorList;
    }

    /**
     * Non-static inner class, so each wrapper holds a reference to the enclosing bean, and
     * serializing the wrapper also serializes that bean.
     */
    public class ItemDataAndAuthorItemCondition implements Serializable{
        private ItemCondition AuthorItemCondition;

        public ItemCondition getAuthorItemCondition() {
            return AuthorItemCondition;
        }

        public void setAuthorItemCondition(ItemCondition authorItemCondition) {
            AuthorItemCondition = authorItemCondition;
        }

        public void setAuthorAndCount(AuthorAndCount authorAndCount) {
            this.authorAndCount = authorAndCount;
        }

        public AuthorAndCount getAuthorAndCount() {
            return authorAndCount;
        }

        private AuthorAndCount authorAndCount;
    }

}
