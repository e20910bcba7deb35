/*
 * Pairs one YearAndMonth with the ItemCondition applied to it, and FinishReadYearAndMonthBean
 * stores these as the values of its map. Both fields start null and are set through plain setters
 * without checks. Being top-level, it can be built without any enclosing bean.
 */
package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;

import jp.co.valvilio.readee.data.entity.YearAndMonth;

public class ItemDataAndFinishReadYearAndMonthItemCondition implements Serializable{
    private ItemCondition FinishReadYearAndMonthItemCondition;

    public ItemCondition getFinishReadYearAndMonthItemCondition() {
        return FinishReadYearAndMonthItemCondition;
    }

    public void setFinishReadYearAndMonthItemCondition(ItemCondition FinishReadYearAndMonthItemCondition) {
        this.FinishReadYearAndMonthItemCondition = FinishReadYearAndMonthItemCondition;
    }

    public void setYearAndMonth(YearAndMonth yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public YearAndMonth getYearAndMonth() {
        return yearAndMonth;
    }

    private YearAndMonth yearAndMonth;
}
