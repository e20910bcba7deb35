/*
 * Callback that receives a chosen ItemCondition along with its int position.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

public interface SpinnerListener {
    public void onclick(ItemCondition itemCondition,int position);
}
