/*
 * Holds read-status filter selections: each is a String status paired with an ItemCondition, kept
 * in a HashMap under an int id, with an isAndOr flag that starts true. addSelectedReadStatus wraps
 * its arguments in a new entry and stores it, and the getter exposes that same map for callers to
 * read or change. setNull clears the map reference, and the next addSelectedReadStatus builds a
 * fresh map holding only its own entry.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class ReadStatusFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class: each entry keeps a reference to the bean that created it.
     */
    public class ItemDataAndReadStatusItemCondition implements Serializable{
        private ItemCondition readStatuItemCondition;
        private String readStatus;
        public ItemCondition getReadStatuItemCondition() {
            return readStatuItemCondition;
        }

        public void setReadStatuItemCondition(ItemCondition readStatuItemCondition) {
            this.readStatuItemCondition = readStatuItemCondition;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }
    }
    private boolean isAndOr;
    private HashMap<Integer, ItemDataAndReadStatusItemCondition> selectedReadStatusList;
    public ReadStatusFilterConditionalBean() {
        isAndOr = true;
        selectedReadStatusList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public boolean addSelectedReadStatus(int id, String readStatus, ItemCondition itemCondition)
    {
        ItemDataAndReadStatusItemCondition itemDataAndReadStatusItemCondition = new ItemDataAndReadStatusItemCondition();
        itemDataAndReadStatusItemCondition.setReadStatus(readStatus);
        itemDataAndReadStatusItemCondition.setReadStatuItemCondition(itemCondition);
        // A null map, as left by setNull or by setSelectedReadStatusList(null), is replaced with a
        // new one so the entry is never dropped; a repeated id overwrites the earlier entry.
        if (this.selectedReadStatusList != null) {
            this.selectedReadStatusList.put(id, itemDataAndReadStatusItemCondition);
        } else {
            this.selectedReadStatusList = new HashMap<>();
            this.selectedReadStatusList.put(id,itemDataAndReadStatusItemCondition);
        }
        return true;
    }

    public void setNull() { this.selectedReadStatusList = null; }
    /**
     * Returns the live map, not a copy, and returns null after setNull until something is added or
     * set.
     */
    public HashMap<Integer, ItemDataAndReadStatusItemCondition> getSelectedReadStatusList() {
        return selectedReadStatusList;
    }

    public void setSelectedReadStatusList(HashMap<Integer, ItemDataAndReadStatusItemCondition> selectedReadStatusList) {
        this.selectedReadStatusList = selectedReadStatusList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
