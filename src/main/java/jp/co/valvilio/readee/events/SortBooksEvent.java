/*
 * Bundles a SortOrder, a SortColumn and an int clickLevel into one mutable object. The constructor
 * copies them in unchanged and does no validation.
 */
package jp.co.valvilio.readee.events;

import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;

public class SortBooksEvent {
    public SortOrder sortOrder;
    public SortColumn sortColumn;
    public int clickLevel;

    public SortBooksEvent(SortOrder sortOrder, SortColumn sortColumn, int clickLevel) {
        this.sortOrder = sortOrder;
        this.sortColumn = sortColumn;
        this.clickLevel = clickLevel;
    }
}
