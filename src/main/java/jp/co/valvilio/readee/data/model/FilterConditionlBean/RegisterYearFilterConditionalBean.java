/*
 * Holds register-year filter selections: each pairs an int year with an ItemCondition in a HashMap
 * under an int id, plus an isAndOr flag that starts true. addSelectedRegisterYear builds a new
 * entry and stores it while the map exists. setNull removes the map, so later adds are lost until
 * setSelectedRegisterYearList installs another; the getter returns that same map.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterYearFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class, so each entry keeps a reference to the bean that built it.
     */
    public class ItemDataAndRegisterYearItemCondition implements Serializable{
        private ItemCondition registerYearItemCondition;
        private int registerYear;
        public ItemCondition getRegisterYearItemCondition() {
            return registerYearItemCondition;
        }

        /**
         * Stores the condition that getRegisterYearItemCondition returns.
         */
        public void setAuthorItemCondition(ItemCondition registerYearItemCondition) {
            this.registerYearItemCondition = registerYearItemCondition;
        }

        public int getRegisterYear() {
            return registerYear;
        }

        public void setRegisterYear(int registerYear) {
            this.registerYear = registerYear;
        }
    }
    private boolean isAndOr;
    private HashMap<Integer, ItemDataAndRegisterYearItemCondition> selectedRegisterYearList;
    public RegisterYearFilterConditionalBean() {
        isAndOr = true;
        selectedRegisterYearList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    /**
     * registerYear is an Integer but the entry's setter takes int, so a null year throws
     * NullPointerException before anything is stored.
     */
    public boolean addSelectedRegisterYear(int id, Integer registerYear, ItemCondition itemCondition)
    {
        ItemDataAndRegisterYearItemCondition dataAndRegisterYearItemCondition = new ItemDataAndRegisterYearItemCondition();
        dataAndRegisterYearItemCondition.setRegisterYear(registerYear);
        dataAndRegisterYearItemCondition.setAuthorItemCondition(itemCondition);
        // Skipped when the map is null; true is returned regardless, and a repeated id replaces
        // the old entry.
        if (this.selectedRegisterYearList != null) {
            this.selectedRegisterYearList.put(id,dataAndRegisterYearItemCondition);
        }
        return true;
    }
    public void setNull() { this.selectedRegisterYearList = null; }
    public HashMap<Integer, ItemDataAndRegisterYearItemCondition> getSelectedRegisterYearList() {
        return selectedRegisterYearList;
    }

    public void setSelectedRegisterYearList(HashMap<Integer, ItemDataAndRegisterYearItemCondition> selectedRegisterYearList) {
        this.selectedRegisterYearList = selectedRegisterYearList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
