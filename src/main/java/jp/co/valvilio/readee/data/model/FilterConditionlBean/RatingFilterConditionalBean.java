/*
 * Holds rating filter selections: each is a Float rating paired with an ItemCondition, stored in a
 * HashMap under an int id, next to an isAndOr flag that starts true. addSelectedRating wraps its
 * arguments in a new entry and puts it under the id, and getSelectedRatingList returns that same
 * map. After setNull, adds store nothing until setSelectedRatingList installs a map again.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;
import java.util.HashMap;

public class RatingFilterConditionalBean implements Serializable {
    /**
     * Non-static inner class, so each entry is built through a bean instance and keeps a reference
     * to that bean.
     */
    public class ItemDataAndRatingItemCondition implements Serializable{
        private ItemCondition ratingItemCondition;
        private Float rating;
        public ItemCondition getRatingItemCondition() {
            return ratingItemCondition;
        }

        public void setRatingItemCondition(ItemCondition ratingItemCondition) {
            this.ratingItemCondition = ratingItemCondition;
        }

        /**
         * Unboxes the stored Float into a float, so a null rating makes this throw
         * NullPointerException.
         */
        public float getRating() {
            return rating;
        }

        public void setRating(Float rating) {
            this.rating = rating;
        }
    }
    private boolean isAndOr;
    private HashMap<Integer, ItemDataAndRatingItemCondition> selectedRatingList;
    public RatingFilterConditionalBean() {
        isAndOr = true;
        selectedRatingList = new HashMap<>();
    }



    public boolean isAndOr() {
        return isAndOr;
    }

    public boolean addSelectedRating(int id, Float rating, ItemCondition itemCondition)
    {
        ItemDataAndRatingItemCondition itemDataAndRatingItemCondition = new ItemDataAndRatingItemCondition();
        itemDataAndRatingItemCondition.setRating(rating);
        itemDataAndRatingItemCondition.setRatingItemCondition(itemCondition);
        // The entry is stored only while the map is non-null; true is returned either way, and an
        // id already present is overwritten.
        if (this.selectedRatingList != null) {
            this.selectedRatingList.put(id, itemDataAndRatingItemCondition);
        }
        return true;
    }

    public HashMap<Integer, ItemDataAndRatingItemCondition> getSelectedRatingList() {
        return selectedRatingList;
    }

    public void setSelectedRatingList(HashMap<Integer, ItemDataAndRatingItemCondition> selectedRatingList) {
        this.selectedRatingList = selectedRatingList;
    }

    public void setNull() {
        this.selectedRatingList = null;
    }


    public void setAndOr(boolean andOr) {
        isAndOr = andOr;
    }
}
