/*
 * Sort choice holding an item title, several order labels, a column and an order.
 */
package jp.co.valvilio.readee.model.sortspinner;

import android.text.TextUtils;

import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;

public class SortBookWindowModel {
    public final String titleItem;
    public final String[] titleOrder;
    public final SortColumn sortColumn;
    public final SortOrder sortOrder;

    public SortBookWindowModel(String titleItem, String[] titleOrder, SortColumn column, SortOrder order) {
        this.titleItem = titleItem;
        this.titleOrder = titleOrder;
        this.sortColumn = column;
        this.sortOrder = order;
    }

    /**
     * Returns true when sortOrder is set, and getTitle then shows only the item title.
     */
    public boolean isMyOrder() {
        return sortOrder != null;
    }

    public String getTitle() {
        if (isMyOrder()) {
            return titleItem;
        } else {
            // Joins all order labels with a comma and a space. For example, "Title" with {"A",
            // "B"} gives "Title (A, B)".
            return String.format("%s (%s)", titleItem, TextUtils.join(", ", titleOrder));
        }
    }
}
