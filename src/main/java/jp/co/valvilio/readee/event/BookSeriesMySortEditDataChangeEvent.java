/*
 * Event that pairs a BookShelf with a list of BookAndSeries entries in public, mutable fields,
 * which the constructor sets and subscribers read as they are.
 */
package jp.co.valvilio.readee.event;

import java.util.List;

import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.util.glide.model.BookAndSeries;

public class BookSeriesMySortEditDataChangeEvent {
    public BookShelf bookShelf;
    public List<BookAndSeries> bookAndSeriesList;

    public BookSeriesMySortEditDataChangeEvent(BookShelf bookShelf, List<BookAndSeries> bookAndSeriesList) {
        this.bookShelf = bookShelf;
        this.bookAndSeriesList = bookAndSeriesList;
    }
}
