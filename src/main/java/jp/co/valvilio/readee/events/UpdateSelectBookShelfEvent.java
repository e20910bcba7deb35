/*
 * Carries either a selected BookShelf or refresh, filter and toast flags; no constructor sets both
 * the shelf and the flags.
 */
package jp.co.valvilio.readee.events;

import jp.co.valvilio.readee.data.model.BookShelf;

public class UpdateSelectBookShelfEvent {
    public BookShelf bookShelf;
    public boolean refreshData = false;
    public boolean isFilter = false;
    public boolean needShowToast = false;

    public UpdateSelectBookShelfEvent(BookShelf bookShelf) {
        this.bookShelf = bookShelf;
    }

    /**
     * The isRefresh argument is stored in refreshData. bookShelf stays null in this overload and
     * in the later ones.
     */
    public UpdateSelectBookShelfEvent(boolean isRefresh) {
        this.refreshData = isRefresh;
    }

    public UpdateSelectBookShelfEvent(boolean isRefresh, boolean isFilter) {
        this.refreshData = isRefresh;
        this.isFilter = isFilter;
    }

    public UpdateSelectBookShelfEvent(boolean refreshData, boolean isFilter, boolean needShowToast) {
        this.refreshData = refreshData;
        this.isFilter = isFilter;
        this.needShowToast = needShowToast;
    }
}
