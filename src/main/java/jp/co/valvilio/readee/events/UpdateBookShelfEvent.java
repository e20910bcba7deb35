/*
 * Carries a bookshelf update: the pager position, the BookShelf, and flags for refresh, filter and
 * toast. Each longer constructor adds one more field. Fields not passed keep their initial values
 * of 0, null or false.
 */
package jp.co.valvilio.readee.events;

import jp.co.valvilio.readee.data.model.BookShelf;

public class UpdateBookShelfEvent {
    public int pagerPosition = 0;
    public BookShelf bookShelf;
    public boolean isRefresh = false;
    public boolean isFilter = false;
    public boolean needShowToast = false;

    /**
     * Leaves bookShelf null and pagerPosition 0, so receivers get no shelf data.
     */
    public UpdateBookShelfEvent() {

    }

    public UpdateBookShelfEvent(int pagerPosition, BookShelf bookShelf, boolean isRefresh) {
        this.pagerPosition = pagerPosition;
        this.bookShelf = bookShelf;
        this.isRefresh = isRefresh;
    }

    public UpdateBookShelfEvent(int pagerPosition, BookShelf bookShelf, boolean isRefresh, boolean isFilter) {
        this.pagerPosition = pagerPosition;
        this.bookShelf = bookShelf;
        this.isRefresh = isRefresh;
        this.isFilter = isFilter;
    }

    public UpdateBookShelfEvent(int pagerPosition, BookShelf bookShelf, boolean isRefresh, boolean isFilter, boolean needShowToast) {
        this.pagerPosition = pagerPosition;
        this.bookShelf = bookShelf;
        this.isRefresh = isRefresh;
        this.isFilter = isFilter;
        this.needShowToast = needShowToast;
    }
}
