/*
 * Base type for sort spinner entries, each supplying its own display title.
 */
package jp.co.valvilio.readee.model.sortspinner;

public abstract class SortSpinnerItem {
    public abstract String getTitle();
}
