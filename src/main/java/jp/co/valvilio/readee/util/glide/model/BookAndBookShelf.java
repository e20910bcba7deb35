package jp.co.valvilio.readee.util.glide.model;

import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;

/**
 * One tile of a shelf page: either a book (isBook) or a child shelf. A child shelf carries the
 * authors ("/"-joined) and average rating shown on its tile; a book shown as a series carries the
 * series' books and their count.
 */
public class BookAndBookShelf {

    Book book;
    BookShelf bookShelf;
    boolean isBook;
    boolean isSeriesDisplay = false;
    int seriesCount = 0;
    List<Book> bookList;

    public String authors;
    public String rating;

    public Book getBook() {
        return this.book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public boolean isBook() {
        return this.isBook;
    }

    public void setBook(boolean isBook) {
        this.isBook = isBook;
    }

    public BookShelf getBookShelf() {
        return this.bookShelf;
    }

    public void setBookShelf(BookShelf bookShelf) {
        this.bookShelf = bookShelf;
    }

    public boolean getSeriesDisplay() {
        return this.isSeriesDisplay;
    }

    public void setSeriesDisplay(boolean isSeriesDisplay) {
        this.isSeriesDisplay = isSeriesDisplay;
    }

    public int getSeriesCount() {
        return this.seriesCount;
    }

    public void setSeriesCount(int count) {
        this.seriesCount = count;
    }

    public List<Book> getBookList() {
        return this.bookList;
    }

    public void setBookList(List<Book> bookList) {
        this.bookList = bookList;
    }
}
