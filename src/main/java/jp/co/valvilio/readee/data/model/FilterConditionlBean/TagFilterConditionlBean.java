/*
 * Holds tag filter selections: each pairs a Tag with an ItemCondition in a HashMap under an int
 * id, with an isAndOr flag that starts true. addSelectedTag wraps its arguments in a new entry and
 * stores it while the map exists. setNull removes the map, and setSelectedTagList can install
 * another.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Tag;

public class TagFilterConditionlBean implements Serializable {
    public class ItemDataAndItemCondition implements Serializable{
        private ItemCondition tagItemCondition;
        private Tag tag;
        public ItemCondition getTagItemCondition() {
            return tagItemCondition;
        }

        /**
         * Sets the field that getTagItemCondition returns.
         */
        public void setItemCondition(ItemCondition itemCondition) {
            this.tagItemCondition = itemCondition;
        }
        public Tag getTag()
        {
            return this.tag;
        }
        public void setTag(Tag tag)
        {
            this.tag = tag;
        }
    }
    private  boolean isAndOr;
    private  HashMap<Integer, ItemDataAndItemCondition> selectedTagList;
    public TagFilterConditionlBean() {
        isAndOr = true;
        selectedTagList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public  boolean addSelectedTag(int id,Tag tag,ItemCondition itemCondition)
    {
        ItemDataAndItemCondition itemDataAndItemCondition = new ItemDataAndItemCondition();
        itemDataAndItemCondition.setTag(tag);
        itemDataAndItemCondition.setItemCondition(itemCondition);
        // With no map the entry is dropped; true is returned regardless, and a repeated id
        // overwrites the old entry.
        if (this.selectedTagList != null) {
            this.selectedTagList.put(id,itemDataAndItemCondition);
        }
        return true;
    }

    /**
     * Returns the live map, so changes made by callers alter this bean.
     */
    public  HashMap<Integer, ItemDataAndItemCondition> getSelectedTagList() {
        return selectedTagList;
    }

    public void setNull(){ this.selectedTagList = null; }
    public  void setSelectedTagList(HashMap<Integer, ItemDataAndItemCondition> selectedTagList) {
        this.selectedTagList = selectedTagList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
