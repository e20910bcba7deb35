/*
 * Plain data holder for a series' fields, book count and book list; nothing here checks that
 * booksCount matches allBooksList.
 */
package jp.co.valvilio.readee.data.dao;

import java.util.List;

import jp.co.valvilio.readee.data.entity.Book;

public class SeriesSearchBanner {
    public String authorName;
    public String seriesNameNew;
    public String serverBookId;
    public String publisherName;
    public String imageUrl;
    public int booksCount;
    public String genreId;
    public List<Book> allBooksList;
}
