/*
 * Collects keyword strings for a filter in a map keyed by an int id. Each value pairs the keyword
 * with its ItemCondition, and an and/or flag starts as true. addselectedKeyWordList inserts,
 * getSelectedKeywordList reads the stored map and setSelectedAuthorList replaces it. setNull sets
 * the map to null until the next insert rebuilds it.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class KeywordFilterConditionalBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Integer,ItemDataAndKeywordItemCondition> selectedKeyWordList = new HashMap<Integer,ItemDataAndKeywordItemCondition>();

    /**
     * Always returns true. The keyword text is not the key, so the same keyword under two ids
     * gives two entries, while a repeated id replaces the earlier one.
     */
    public boolean addselectedKeyWordList(int id, String item, ItemCondition itemCondition) {
        ItemDataAndKeywordItemCondition itemDataAndKeywordItemCondition = new ItemDataAndKeywordItemCondition();
        itemDataAndKeywordItemCondition.setKeyword(item);
        itemDataAndKeywordItemCondition.setKeywordItemCondition(itemCondition);
        if(selectedKeyWordList!=null){
            selectedKeyWordList.put(id, itemDataAndKeywordItemCondition);
        }else{
            selectedKeyWordList = new HashMap<Integer,ItemDataAndKeywordItemCondition>();
            selectedKeyWordList.put(id, itemDataAndKeywordItemCondition);
        }

        return true;
    }

    public void setNull() {
        selectedKeyWordList = null;
    }

    public HashMap<Integer, ItemDataAndKeywordItemCondition> getSelectedKeywordList() {
        return selectedKeyWordList;
    }

    /**
     * Stores the given map itself as the keyword map, and passing null has the same effect as
     * setNull.
     */
    public void setSelectedAuthorList(HashMap<Integer, ItemDataAndKeywordItemCondition> selectedKeyWordList) {
        this.selectedKeyWordList = selectedKeyWordList;
    }

    public class ItemDataAndKeywordItemCondition implements Serializable{
        private ItemCondition keywordItemCondition;

        public ItemCondition getKeywordItemCondition() {
            return keywordItemCondition;
        }

        public void setKeywordItemCondition(ItemCondition authorItemCondition) {
            keywordItemCondition = authorItemCondition;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        private String keyword;
    }

}
