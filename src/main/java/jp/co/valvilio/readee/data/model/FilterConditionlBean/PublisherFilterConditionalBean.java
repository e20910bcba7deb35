/*
 * Collects selected publishers for a filter in a map keyed by an int id. Each value pairs a
 * Publisher with its ItemCondition, and an and/or flag starts as true. addSelectedPublisher
 * inserts, getSelectedPublisherList returns the stored map and setSelectedPublisherList swaps it.
 * setNull drops the map until the next insert creates a new empty one.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.model.Publisher;

public class PublisherFilterConditionalBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Integer,ItemDataAndPublisherItemCondition> selectedPublisherList = new HashMap<Integer,ItemDataAndPublisherItemCondition>();

    /**
     * Always returns true. The id is passed separately from the Publisher, so the key need not
     * match anything inside it, and a repeated id replaces the earlier entry.
     */
    public boolean addSelectedPublisher(int id, Publisher item, ItemCondition itemCondition) {
        ItemDataAndPublisherItemCondition itemDataAndPublisherItemCondition = new ItemDataAndPublisherItemCondition();
        itemDataAndPublisherItemCondition.setPublisher(item);
        itemDataAndPublisherItemCondition.setPublisherItemCondition(itemCondition);
        if(selectedPublisherList!=null){
            selectedPublisherList.put(id, itemDataAndPublisherItemCondition);
        }else{
            selectedPublisherList = new HashMap<Integer,ItemDataAndPublisherItemCondition>();
            selectedPublisherList.put(id, itemDataAndPublisherItemCondition);
        }

        return true;
    }

    public void setNull() {
        selectedPublisherList = null;
    }

    public HashMap<Integer, ItemDataAndPublisherItemCondition> getSelectedPublisherList() {
        return selectedPublisherList;
    }

    public void setSelectedPublisherList(HashMap<Integer, ItemDataAndPublisherItemCondition> selectedPublisherList) {
        this.selectedPublisherList = selectedPublisherList;
    }

    /**
     * Non-static inner class, so each wrapper keeps a reference to the bean that created it and is
     * serialized with it.
     */
    public class ItemDataAndPublisherItemCondition implements Serializable{
        private ItemCondition publisherItemCondition;

        public ItemCondition getPublisherItemCondition() {
            return publisherItemCondition;
        }

        public void setPublisherItemCondition(ItemCondition publisherItemCondition) {
            this.publisherItemCondition = publisherItemCondition;
        }

        public Publisher getPublisher() {
            return publisher;
        }

        public void setPublisher(Publisher publisher) {
            this.publisher = publisher;
        }

        private Publisher publisher;
    }

}
