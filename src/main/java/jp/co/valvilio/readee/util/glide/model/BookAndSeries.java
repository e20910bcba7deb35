/*
 * Plain holder that pairs a Book with the series data shown alongside it: a series count, a
 * series-display flag, a SeriesDisplayBean and a list of book ids, each read and written through
 * its own getter and setter.
 */
package jp.co.valvilio.readee.util.glide.model;

import java.util.List;

import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.model.Book;

public class BookAndSeries {

    Book book;
    /**
     * Until their setters are called, the count starts at 0 and series display starts off; the
     * object fields start as null.
     */
    int seriesCount = 0;
    boolean isSeriesDisplay = false;
    SeriesDisplayBean seriesDisplayBean;

    List<String> bookIds;

    /**
     * Getters/Setters
     */

    public Book getBook() {
        return this.book;
    }
    public void setBook(Book book) {
        this.book = book;
    }

    public void setSeriesCount(int count) {
        this.seriesCount = count;
    }
    public int getSeriesCount() {
        return this.seriesCount;
    }

    public void setSeriesDisplayBean(SeriesDisplayBean seriesDisplayBean) {
        this.seriesDisplayBean = seriesDisplayBean;
    }
    public SeriesDisplayBean getSeriesDisplayBean() {
        return this.seriesDisplayBean;
    }

    public void setSeriesDisplay(boolean b) {
        this.isSeriesDisplay = b;
    }
    public boolean isSeriesDisplay() {
        return this.isSeriesDisplay;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getBookIds.
     */
    public void setBookId(List<String> bookIds) {
        this.bookIds = bookIds;
    }
    public List<String> getBookIds() {
        return this.bookIds;
    }
}
