/*
 * Search sort spinner entry holding a Sort value and two display texts.
 */
package jp.co.valvilio.readee.model.sortspinner;

import jp.co.valvilio.readee.data.entity.utils.Sort;

public class SearchSortSpinnerItem extends SortSpinnerItem {
    public final String titleItem;
    public final String titleOrder;
    public final Sort sortColumn;

    public SearchSortSpinnerItem(String item, String order, Sort column) {
        this.titleItem = item;
        this.titleOrder = order;
        this.sortColumn = column;
    }

    @Override
    public String getTitle() {
        // Non-empty order text is appended in parentheses, so "Price" and "Low" give "Price
        // (Low)". A null or empty order yields the item text alone.
        if (titleOrder != null && !titleOrder.isEmpty()) {
            return String.format("%s (%s)", titleItem, titleOrder);
        } else {
            return titleItem;
        }
    }
}
