/*
 * Bookshelf sort spinner entry holding two display texts plus the column and order that selecting
 * it applies.
 */
package jp.co.valvilio.readee.model.sortspinner;

import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;

public class BookshelfSortSpinnerItem extends SortSpinnerItem {
    public final String titleItem;
    public final String titleOrder;
    public final SortColumn sortColumn;
    public final SortOrder sortOrder;

    public BookshelfSortSpinnerItem(String titleItem, String titleOrder, SortColumn column, SortOrder order) {
        this.titleItem = titleItem;
        this.titleOrder = titleOrder;
        this.sortColumn = column;
        this.sortOrder = order;
    }

    /**
     * A null sortOrder marks the custom-order entry, whose title leaves out any order text.
     */
    public boolean isMyOrder() {
        return sortOrder == null;
    }

    @Override
    public String getTitle() {
        if (isMyOrder()) {
            return titleItem;
        } else {
            // Order text is appended in parentheses only when it is non-empty. For example, item
            // "Title" with order "Asc" gives "Title (Asc)", and a null or empty order gives just
            // "Title".
            if (titleOrder != null && titleOrder.length() != 0) {
                return String.format("%s (%s)", titleItem, titleOrder);
            } else {
                return titleItem;
            }
        }
    }
}
