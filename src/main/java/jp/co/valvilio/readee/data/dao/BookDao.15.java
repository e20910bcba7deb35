package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Updater;
import jp.co.valvilio.readee.data.model.Publisher;

@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

  /**
   * 指定本棚に含まれる本を、出版社・登録日・完読日付きで取得する
   *
   * @param bookShelf
   * @return 本のリスト
   */
  public List<Book> findRegisterDateAndFinishReadDateForSeries(BookShelf bookShelf) {
    String query = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,"
        + "b.SERIES_NAME_NEW, b.REGISTER_DATE, b.FINISH_READ_DATE from "
        + "book as b left join BookstoBookshelfs on b._id = bookstobookshelfs.BOOK_ID left join bookshelf "
        + "on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where bookshelf._id in ("
        + bookShelf.id + ")";
    ArrayList<Book> bookList = new ArrayList<>();
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.itemNumber = cursor.getString(1);
      book.genreId = cursor.getString(2);

      // A Publisher is always attached, even when the left join finds no publisher row.
      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      book.publisher = publisher;

      book.seller = cursor.getString(5);
      book.seriesNameNew = cursor.getString(6);

      if (cursor.getString(7) != null) {
        // Timestamp.valueOf accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
        // IllegalArgumentException on any other text.
        book.registerDate = Timestamp.valueOf(cursor.getString(7));
      }
      if (cursor.getString(8) != null) {
        book.finishReadDate = Timestamp.valueOf(cursor.getString(8));
      }

      bookList.add(book);
    }
    cursor.close();
    return bookList;
  }

  /**
   * 指定本棚とその子本棚の本の登録年・完読年の最大値
   *
   * @param bookShelf
   * @return 最大の年（最低でも翌年）
   */
  public Integer findMaxRegistDateAndFinishReadDate(BookShelf bookShelf) {
    // The result starts at next year, so it is never below the current year + 1; stored years can
    // only raise it.
    Integer maxDate = Calendar.getInstance().get(Calendar.YEAR) + 1;

    StringBuilder bookShelfs = new StringBuilder();
    ArrayList<BookShelf> bookShlefs = new ArrayList<>();
    List<BookShelf> looper = findBookShlefLooper(bookShelf.serverId, null, null, true);
    bookShlefs.addAll(looper);
    // The given shelf goes after its descendants, so the id list is never empty even when the
    // lookup finds no children. For example, children 4 and 9 under shelf 2 give "4,9,2".
    bookShlefs.add(bookShelf);
    for (int i = 0; i < bookShlefs.size(); i++) {
      if (i > 0) {
        bookShelfs.append(",");
      }
      bookShelfs.append(bookShlefs.get(i).id);
    }

    String query = "select max(book.REGISTER_DATE),max(book.FINISH_READ_DATE) from "
        + "book left join BookstoBookshelfs on book._id = bookstobookshelfs.BOOK_ID left join bookshelf "
        + "on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id where bookshelf._id in ("
        + bookShelfs.toString() + ")";
    Cursor cursor = orma.getConnection().rawQuery(query);

    // An aggregate without GROUP BY yields one row. When no book matches, both columns are null
    // and the default year is kept.
    while (cursor.moveToNext()) {
      if (cursor.getString(0) != null) {
        // Only the first four characters are read as the year, so dates must be stored as text
        // starting with yyyy. For example, "2019-05-01 10:00:00.0" gives 2019. Text of that shape
        // also makes MAX pick the latest date.
        if (cursor.getString(0).length() >= 4) {
          int registerDate =
              Integer.parseInt(cursor.getString(0).substring(0, 4));
          maxDate = Math.max(maxDate, registerDate);
        }
      }
      if (cursor.getString(1) != null) {
        if (cursor.getString(1).length() >= 4) {
          int finishReadDate =
              Integer.parseInt(cursor.getString(1).substring(0, 4));
          maxDate = Math.max(maxDate, finishReadDate);
        }
      }
    }
    cursor.close();
    return maxDate;
  }

  /**
   * 指定本棚とその子本棚の本の登録年の最大値
   *
   * @param bookShelf
   * @return 最大の年（最低でも翌年）
   */
  public Integer findMaxRegisterDate(BookShelf bookShelf) {
    Integer maxDate = Calendar.getInstance().get(Calendar.YEAR) + 1;

    StringBuilder bookShelfs = new StringBuilder();
    ArrayList<BookShelf> bookShlefs = new ArrayList<>();
    List<BookShelf> looper = findBookShlefLooper(bookShelf.serverId, null, null, true);
    bookShlefs.addAll(looper);
    bookShlefs.add(bookShelf);
    for (int i = 0; i < bookShlefs.size(); i++) {
      if (i > 0) {
        // This selects the same shelves as the IN list in findMaxRegistDateAndFinishReadDate. For
        // example: "BookstoBookshelfs.BOOKSHELF_ID = 4 OR BookstoBookshelfs.BOOKSHELF_ID = 2".
        bookShelfs.append(" OR ");
      }
      bookShelfs.append("BookstoBookshelfs.BOOKSHELF_ID = ").append(bookShlefs.get(i).id);
    }

    String query = "SELECT MAX(book.REGISTER_DATE) FROM book "
        + "LEFT JOIN BookstoBookshelfs ON book._id = BookstoBookshelfs.BOOK_ID "
        + "LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id "
        + "WHERE ("
        + bookShelfs.toString()
        + " )";
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      String registerDate = cursor.getString(0);
      if (registerDate != null) {
        if (registerDate.length() >= 4) {
          int rDate = Integer.parseInt(registerDate.substring(0, 4));
          maxDate = Math.max(maxDate, rDate);
        }
      }
    }
    cursor.close();
    return maxDate;
  }

  /**
   * Returns the books linked directly to this shelf, without child shelves and without dates. The
   * inner join drops books with no shelf link.
   */
  public List<Book> findBookListForSeries(BookShelf bookShelf) {

    String query = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,"
        + "b.SERIES_NAME_NEW from "
        + "book as b inner join bookstobookshelfs as btb on b._id = btb.book_id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where btb.bookshelf_id = '"
        + bookShelf.id + "'";

    ArrayList<Book> bookList = new ArrayList<>();
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.itemNumber = cursor.getString(1);
      book.genreId = cursor.getString(2);

      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      book.publisher = publisher;

      book.seller = cursor.getString(5);
      book.seriesNameNew = cursor.getString(6);

      bookList.add(book);
    }
    cursor.close();
    return bookList;
  }

  /**
   * Nothing is written here; the caller must execute the returned updater.
   */
  public Book_Updater updateNormalizeSeries(long bookId, String normalizedSeriesNameNew, String normalizeSeller) {
    Book_Updater updater = getRelation().updater().idEq(bookId);
    updater.normalizeSeriesNameNew(normalizedSeriesNameNew);
    updater.normalizeSeller(normalizeSeller);
    return updater;
  }

  public long getPublisherId(long bookId) {
    String query = "select publisher_id from book where _id = " + bookId;
    Cursor cursor = orma.getConnection().rawQuery(query);
    // Stays 0 when no book has this id.
    long result = 0;
    while (cursor.moveToNext()) {
      result = cursor.getLong(0);
    }
    cursor.close();

    return result;
  }

  /**
   * シリーズ名を正規化する対象の本（ジャンル005・007以外）を取得する
   *
   * @return 本のリスト
   */
  public List<Book> getBookShouldFormatSeries() {
    String query;

    query = "select b._id, b.series_name_new, b.seller, b.publisher_id, p.name, p.normalize_name, b.normalize_series_name_new, b.normalize_seller "
            + "from book as b "
            + "LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID "
            + "where genre_id is null or (genre_id not like '005%' and genre_id not like '007%') ";

    Cursor cursor = orma.getConnection().rawQuery(query);
    List<Book> bookList = new ArrayList<>();
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.seriesNameNew = cursor.getString(1);
      book.seller = cursor.getString(2);

      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      publisher.normalizeName = cursor.getString(5);
      book.publisher = publisher;

      book.normalizeSeriesNameNew = cursor.getString(6);
      book.normalizeSeller = cursor.getString(7);

      bookList.add(book);
    }
    cursor.close();

    return bookList;
  }
}
