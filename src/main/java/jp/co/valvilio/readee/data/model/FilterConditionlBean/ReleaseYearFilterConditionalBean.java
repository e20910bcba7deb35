/*
 * Holds release-year filter selections: each pairs an Integer year with an ItemCondition in a
 * HashMap under an int id, with an isAndOr flag that starts true. addSelectedReleaseYear wraps its
 * arguments in a new entry and stores it only while the map is non-null. setNull drops the map;
 * setSelectedReleaseYearList can install a new one, and the getter returns the same instance.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class ReleaseYearFilterConditionalBean implements Serializable {
    public class ItemDataAndReleaseYearItemCondition implements Serializable{
        private ItemCondition ReleaseYearItemCondition;
        /**
         * Kept boxed, so a null year can be stored and comes back as null from getReleaseYear.
         */
        private Integer releaseYear;
        public ItemCondition getReleaseYearItemCondition() {
            return ReleaseYearItemCondition;
        }

        public void setReleaseYearItemCondition(ItemCondition releaseYearItemCondition) {
            this.ReleaseYearItemCondition = releaseYearItemCondition;
        }

        public Integer getReleaseYear() {
            return releaseYear;
        }

        public void setReleaseYear(Integer releaseYear) {
            this.releaseYear = releaseYear;
        }
    }
    private boolean isAndOr;
    private HashMap<Integer, ItemDataAndReleaseYearItemCondition> selectedReleaseYearList;
    public ReleaseYearFilterConditionalBean() {
        isAndOr = true;
        selectedReleaseYearList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public boolean addSelectedReleaseYear(int id, Integer releaseYear, ItemCondition itemCondition)
    {
        ItemDataAndReleaseYearItemCondition dataAndReleaseYearItemCondition = new ItemDataAndReleaseYearItemCondition();
        dataAndReleaseYearItemCondition.setReleaseYear(releaseYear);
        dataAndReleaseYearItemCondition.setReleaseYearItemCondition(itemCondition);
        // Without a map the entry is discarded and true is still returned; an existing id is
        // overwritten.
        if (this.selectedReleaseYearList != null) {
            this.selectedReleaseYearList.put(id,dataAndReleaseYearItemCondition);
        }
        return true;
    }
    public void setNull(){ this.selectedReleaseYearList = null; }
    /**
     * Returns the live map, or null after setNull.
     */
    public HashMap<Integer, ItemDataAndReleaseYearItemCondition> getSelectedReleaseYearList() {
        return selectedReleaseYearList;
    }

    public void setSelectedReleaseYearList(HashMap<Integer, ItemDataAndReleaseYearItemCondition> selectedReleaseYearList) {
        this.selectedReleaseYearList = selectedReleaseYearList;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
