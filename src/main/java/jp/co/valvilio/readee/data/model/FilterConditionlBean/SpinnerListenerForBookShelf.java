/*
 * Callback for a chosen ItemCondition, its position and a selected year string.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

public interface SpinnerListenerForBookShelf {
    public void onclick(ItemCondition itemCondition,int position,String selectedYear);
}
