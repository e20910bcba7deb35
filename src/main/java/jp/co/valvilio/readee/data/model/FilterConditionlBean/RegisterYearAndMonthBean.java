/*
 * Holds register year-and-month filter selections: each pairs a YearAndMonth with an ItemCondition
 * and sits in a HashMap under a long id, next to an isAndOr flag that starts true.
 * addSelectedRegisterYearAndMonth builds a new entry, then stores it only while the map exists.
 * setNull discards the map, after which adds are dropped until setSelectedRegisterYearList
 * supplies a new one; the getter returns the same map instance.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.valvilio.readee.data.entity.YearAndMonth;

public class RegisterYearAndMonthBean implements Serializable {

    /**
     * Non-static inner class, so entries are created through a bean instance and keep a reference
     * to it.
     */
    public class ItemDataAndRegisterYearAndMonthItemCondition implements Serializable{
        private ItemCondition registerYearAndMonthItemCondition;
        private YearAndMonth registerYearAndMonth;

        public ItemCondition getRegisterYearAndMonthItemCondition() {
            return registerYearAndMonthItemCondition;
        }

        /**
         * Sets the condition field that getRegisterYearAndMonthItemCondition returns.
         */
        public void setAuthorItemCondition(ItemCondition registerYearAndMonthItemCondition) {
            this.registerYearAndMonthItemCondition = registerYearAndMonthItemCondition;
        }

        public YearAndMonth getRegisterYearAndMonth() {
            return registerYearAndMonth;
        }

        public void setRegisterYearAndMonth(YearAndMonth registerYearAndMonth) {
            this.registerYearAndMonth = registerYearAndMonth;
        }
    }
    private boolean isAndOr;
    private HashMap<Long, ItemDataAndRegisterYearAndMonthItemCondition> selectedRegisterYearAndMonthList;
    public RegisterYearAndMonthBean() {
        isAndOr = true;
        selectedRegisterYearAndMonthList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    /**
     * The long id is boxed to a Long key; an id already present has its entry replaced.
     */
    public boolean addSelectedRegisterYearAndMonth(long id, YearAndMonth registerYearAndMonth, ItemCondition itemCondition)
    {
        ItemDataAndRegisterYearAndMonthItemCondition itemDataAndRegisterYearAndMonthItemCondition = new ItemDataAndRegisterYearAndMonthItemCondition();
        itemDataAndRegisterYearAndMonthItemCondition.setRegisterYearAndMonth(registerYearAndMonth);
        itemDataAndRegisterYearAndMonthItemCondition.setAuthorItemCondition(itemCondition);
        // With a null map the new entry is discarded, yet the method still returns true.
        if (this.selectedRegisterYearAndMonthList != null) {
            this.selectedRegisterYearAndMonthList.put(id, itemDataAndRegisterYearAndMonthItemCondition);
        }
        return true;
    }
    public void setNull() { this.selectedRegisterYearAndMonthList = null; }
    public HashMap<Long, ItemDataAndRegisterYearAndMonthItemCondition> getSelectedRegisterYearAndMonthList() {
        return selectedRegisterYearAndMonthList;
    }

    /**
     * Accepts any map, null included, and keeps the reference itself; the getter then hands back
     * that same object.
     */
    public void setSelectedRegisterYearList(HashMap<Long, ItemDataAndRegisterYearAndMonthItemCondition> selectedRegisterYearAndMonthList) {
        this.selectedRegisterYearAndMonthList = selectedRegisterYearAndMonthList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
