/*
 * Collects selected finished-reading year-and-month values for a filter in a map keyed by a long
 * id. Each value pairs a YearAndMonth with its ItemCondition, and an and/or flag starts as true.
 * The wrapper is the separate top-level ItemDataAndFinishReadYearAndMonthItemCondition rather than
 * an inner class, so entries hold no reference back to this bean.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.entity.YearAndMonth;

public class FinishReadYearAndMonthBean implements Serializable {

    public boolean isAndOr() {
        return isAndOr;
    }

    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }

    private boolean isAndOr = true;
    private HashMap<Long,ItemDataAndFinishReadYearAndMonthItemCondition> selectedFinishReadYearAndMonthList = new HashMap<Long,ItemDataAndFinishReadYearAndMonthItemCondition>();

    /**
     * Always returns true, and a repeated id overwrites the earlier pair. If setNull left the map
     * null, a new map is created before the put.
     */
    public boolean addSelectedFinishReadYearAndMonth(long id, YearAndMonth item, ItemCondition itemCondition) {

        ItemDataAndFinishReadYearAndMonthItemCondition itemDataAndFinishReadYearAndMonthItemCondition = new ItemDataAndFinishReadYearAndMonthItemCondition();
        itemDataAndFinishReadYearAndMonthItemCondition.setYearAndMonth(item);
        itemDataAndFinishReadYearAndMonthItemCondition.setFinishReadYearAndMonthItemCondition(itemCondition);
        if(selectedFinishReadYearAndMonthList!=null){
            selectedFinishReadYearAndMonthList.put(id, itemDataAndFinishReadYearAndMonthItemCondition);
        }else{
            selectedFinishReadYearAndMonthList = new HashMap<Long,ItemDataAndFinishReadYearAndMonthItemCondition>();
            selectedFinishReadYearAndMonthList.put(id, itemDataAndFinishReadYearAndMonthItemCondition);
        }

        return true;
    }

    public void setNull() {
        selectedFinishReadYearAndMonthList = null;
    }

    /**
     * Returns the stored map rather than a copy, or null after setNull.
     */
    public HashMap<Long, ItemDataAndFinishReadYearAndMonthItemCondition> getSelectedFinishReadYearAndMonthList() {
        return selectedFinishReadYearAndMonthList;
    }

    public void setSelectedFinishReadYearAndMonthList(HashMap<Long, ItemDataAndFinishReadYearAndMonthItemCondition> selectedFinishReadYearAndMonthList) {
        this.selectedFinishReadYearAndMonthList = selectedFinishReadYearAndMonthList;
    }

}
