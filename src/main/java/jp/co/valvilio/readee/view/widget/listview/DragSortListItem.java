/*
 * Plain row data for a drag-sort list: display name, a nullable rating, an attached object, flags,
 * and condition text shown before and after the rating.
 */
package jp.co.valvilio.readee.view.widget.listview;

public class DragSortListItem {
    public String displayName;
    public Integer rating;
    public Object object;
    public boolean isDefault;
    public boolean hasCondition;
    public String conditionTextBeforeRating;
    public String conditionTextAfterRating;
}
