/*
 * Wraps a list of book sort orders. The empty constructor leaves the list null until setBeans is
 * called, or the other constructor supplies it.
 */
package jp.co.valvilio.readee.model;

import java.util.List;

import jp.co.valvilio.readee.data.entity.BookSortOrder;

public class SortOrderTestBean {

    public List<BookSortOrder> beans;

    public SortOrderTestBean() {
    }

    public SortOrderTestBean(List<BookSortOrder> beans) {
        this.beans = beans;
    }

    public List<BookSortOrder> getBeans() {
        return beans;
    }

    public void setBeans(List<BookSortOrder> beans) {
        this.beans = beans;
    }
}
