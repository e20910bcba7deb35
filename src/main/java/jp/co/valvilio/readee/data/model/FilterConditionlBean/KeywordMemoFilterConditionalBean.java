/*
 * Collects memo keyword strings for a filter in a map keyed by an int id. Each value pairs the
 * text with its ItemCondition, and an and/or flag starts as true. Its methods mirror
 * KeywordFilterConditionalBean: addselectedKeyWordMemoList inserts, and getSelectedKeywordList and
 * setSelectedAuthorList read and replace the stored map. setNull sets the map to null until the
 * next insert.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class KeywordMemoFilterConditionalBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Integer,ItemDataAndKeywordMemoItemCondition> selectedKeyWordMemoList = new HashMap<Integer,ItemDataAndKeywordMemoItemCondition>();

    /**
     * Always returns true, and a repeated id overwrites the earlier entry. A null map is rebuilt
     * before the put.
     */
    public boolean addselectedKeyWordMemoList(int id, String item, ItemCondition itemCondition) {
        ItemDataAndKeywordMemoItemCondition itemDataAndKeywordMemoItemCondition = new ItemDataAndKeywordMemoItemCondition();
        itemDataAndKeywordMemoItemCondition.setKeyword(item);
        itemDataAndKeywordMemoItemCondition.setKeywordItemCondition(itemCondition);
        if(selectedKeyWordMemoList!=null){
            selectedKeyWordMemoList.put(id, itemDataAndKeywordMemoItemCondition);
        }else{
            selectedKeyWordMemoList = new HashMap<Integer,ItemDataAndKeywordMemoItemCondition>();
            selectedKeyWordMemoList.put(id, itemDataAndKeywordMemoItemCondition);
        }

        return true;
    }

    public void setNull() {
        selectedKeyWordMemoList = null;
    }

    public HashMap<Integer, ItemDataAndKeywordMemoItemCondition> getSelectedKeywordList() {
        return selectedKeyWordMemoList;
    }

    public void setSelectedAuthorList(HashMap<Integer, ItemDataAndKeywordMemoItemCondition> selectedKeyWordMemoList) {
        this.selectedKeyWordMemoList = selectedKeyWordMemoList;
    }

    /**
     * Its accessors are named getKeyword and setKeyword but read and write the keywordMemo field.
     * As an inner class, each instance also holds a reference to the enclosing bean.
     */
    public class ItemDataAndKeywordMemoItemCondition implements Serializable{
        private ItemCondition keywordMemoItemCondition;

        public ItemCondition getKeywordItemCondition() {
            return keywordMemoItemCondition;
        }

        public void setKeywordItemCondition(ItemCondition authorItemCondition) {
            keywordMemoItemCondition = authorItemCondition;
        }

        public String getKeyword() {
            return keywordMemo;
        }

        public void setKeyword(String keyword) {
            this.keywordMemo = keyword;
        }

        private String keywordMemo;
    }

}
