/*
 * Holds a list of Book items for a series; the list stays null until setList is called.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class SeriesAllRegisterBook {
    private List<Book> seriesResultList;

    public List<Book> getList() {
        return seriesResultList;
    }

    public void setList(List<Book> bookList) {
        this.seriesResultList = bookList;
    }
}
