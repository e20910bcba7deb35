/*
 * Classifies books by their server book id, item number and genre id. A book id has the form
 * isbn::other, with the literal text null on the unused side. An ISBN book is isbn::null, and
 * other books are null:: followed by a jan code, an original id or an item number. The helpers
 * parse and validate these ids, map a book to the type codes and labels used for sync and display,
 * and use genre prefixes 005 and 007 to detect foreign books and magazines. Several helpers come
 * in pairs for the entity Book (serverBookId) and the model Book (bookId).
 */
package jp.co.valvilio.readee.data.util;

import android.text.TextUtils;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.readee.data.entity.Book;

public class BookUtil {

  /**
   * parseBookId sets at most one of these four parts; the others stay null.
   */
  public static class BookId {

    public String getIsbn() {
      return isbn;
    }

    public String getJan() {
      return jan;
    }

    public String getItemNumer() {
      return itemNumer;
    }

    public String getOriginal() {
      return original;
    }

    protected String isbn = null;
    protected String jan = null;
    protected String itemNumer = null;
    protected String original = null;
  }

  /** Splits a book id of the form "&lt;isbn&gt;::&lt;other&gt;" into its parts. */
  public static BookId parseBookId(String bookId) {
    // Example: "null::jan4910000000000" sets jan to "jan4910000000000", keeping the prefix. An id
    // without "::" throws on arr[1], and the whole string is kept as isbn. If both sides are text
    // other than null, nothing is set.
    BookId b = new BookId();
    try {
      String[] arr = bookId.split("::");
      String _isbn = arr[0];
      String _other = arr[1];
      if ("null".equals(_isbn)) {

        // indexOf(...) == 0 is a prefix test. An other part that is neither jan nor original is
        // treated as an item number.
        if (_other.indexOf("jan") == 0) {
          b.jan = _other;
        } else if (_other.indexOf("original") == 0) {
          b.original = _other;
        } else {
          b.itemNumer = _other;
        }
      } else if ("null".equals(_other)) {
        b.isbn = _isbn;
      }
    } catch (Exception e) {
      b.isbn = bookId;
    }

    return b;
  }

  public static String isbnToBookId(String isbn) {
    // Example: "9784000000000" becomes "9784000000000::null", the form parseBookId reads back as
    // an ISBN.
    return isbn + "::null";
  }

  public static boolean isISBN(String isbn) {
    if (isbn != null) {
      isbn = isbn.trim();
      // Requires thirteen characters after trimming, prefix 978 or 979, and digits only, so
      // ten-digit ISBNs are rejected.
      if (isbn.length() == 13) {
        Pattern p = Pattern.compile("^(978|979)[0-9]+$");
        Matcher m = p.matcher(isbn);
        if (m.find()) {
          return true;
        }
      }
    }
    return false;
  }

  public static boolean isBooklog(String bookType) {
    // Book type codes 1 and 5 count as booklog; every other value, including null, does not.
    return "1".equals(bookType) || "5".equals(bookType);
  }

  public static boolean isEBook(Book book) {
    // An item number counts only when it is non-empty and not the literal text null.
    return !(book.itemNumber == null
        || TextUtils.isEmpty(book.itemNumber)
        || "null".equals(book.itemNumber));
  }

  public static boolean isEBook(jp.co.valvilio.readee.data.model.Book book) {
    return !(book.itemNumber == null
        || TextUtils.isEmpty(book.itemNumber)
        || "null".equals(book.itemNumber));
  }

  /**
   * Accepts four shapes: null::original plus letters, digits or hyphens; a 13-digit 978/979 ISBN
   * followed by ::null; null::jan491 plus ten digits; and null:: plus any 13 digits.
   */
  public static boolean checkBookId(String serverBookId) {
    if (Pattern.compile("^null::original[A-Za-z0-9\\-]+$").matcher(serverBookId).find()) return true;
    else if (Pattern.compile("^(978|979)[0-9]{10}::null$").matcher(serverBookId).find()) return true;
    else if (Pattern.compile("^null::jan491[0-9]{10}$").matcher(serverBookId).find()) return true;
    else if (Pattern.compile("^null::[0-9]{13}$").matcher(serverBookId).find()) return true;
    return false;
  }

  public static boolean isOriginalBook(Book book) {
    // A prefix test on serverBookId; the model variant below tests bookId.
    return book.serverBookId.indexOf("null::original") == 0;
  }

  public static boolean isOriginalBook(jp.co.valvilio.readee.data.model.Book book) {
    return book.bookId.indexOf("null::original") == 0;
  }

  public static boolean isForeignBook(String genreId) {
    // genreId may list several ids separated by commas, and any one starting with 005 makes the
    // book foreign. Example: "001,005" gives true.
    if (genreId == null) return false;
    {
      if (genreId.contains(",")) {
        StringTokenizer stringTokenizer = new StringTokenizer(genreId, ",");
        while (stringTokenizer.hasMoreTokens()) {
          String token = stringTokenizer.nextToken();
          if (token.startsWith("005")) return true;
        }
        return false;
      } else return genreId.startsWith("005");
    }
  }

  public static boolean isMagazineBook(String genreId) {
    // Magazine genres are split on slashes and match on prefix 007. Example: "001/007" gives true.
    if (genreId == null) return false;
    {
      if (genreId.contains("/")) {
        StringTokenizer stringTokenizer = new StringTokenizer(genreId, "/");
        while (stringTokenizer.hasMoreTokens()) {
          String token = stringTokenizer.nextToken();
          if (token.startsWith("007")) return true;
        }
        return false;
      } else return genreId.startsWith("007");
    }
  }

  public static boolean isUploadMagazineBook(String serverBookId) {
    // Only a jan-based id counts, and a null id gives false.
    if (serverBookId == null) return false;
    {
      if (serverBookId.startsWith("null::jan")) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Returns a display label. An item number takes precedence over the id prefix, and any id that
   * is not jan-based, including original ids, gets the ISBN label.
   */
  public static String getBookType(Book book) {

    if (!StringUtil.isEmpty(book.itemNumber)) {
      return "商品番号";
    } else if (book.serverBookId.startsWith("null::jan")) {
      return "JAN";
    } else {
      return "ISBN";
    }
  }

  /**
   * Sync codes are 1 for an item number, 2 for jan, 3 for original and 4 otherwise, checked in
   * that order, so a book with an item number is 1 whatever its id prefix.
   */
  public static String getBookTypeForSync(jp.co.valvilio.readee.data.model.Book book) {
    if (!StringUtil.isEmpty(book.itemNumber)) {
      return "1";
    } else if (book.bookId.startsWith("null::jan")) {
      return "2";
    } else if (book.bookId.startsWith("null::original")) {
      return "3";
    } else {
      return "4";
    }
  }

  /**
   * Same codes as the model variant, read from serverBookId.
   */
  public static String getBookTypeForSync(Book book) {
    if (!StringUtil.isEmpty(book.itemNumber)) {
      return "1";
    } else if (book.serverBookId.startsWith("null::jan")) {
      return "2";
    } else if (book.serverBookId.startsWith("null::original")) {
      return "3";
    } else {
      return "4";
    }
  }

  /**
   * Gives the same result as getBookTypeForSync(Book).
   */
  public static String getBookTypeForSyncFromEntity(Book book) {
    if (!StringUtil.isEmpty(book.itemNumber)) {
      return "1";
    } else if (book.serverBookId.startsWith("null::jan")) {
      return "2";
    } else if (book.serverBookId.startsWith("null::original")) {
      return "3";
    } else {
      return "4";
    }
  }

  /**
   * Order matters: an e-book is 1 even when its genre is foreign or magazine, and a genre matching
   * both 005 and 007 counts as foreign.
   */
  public static String getBookTypeForSeriesDisplay(
      jp.co.valvilio.readee.data.model.Book bookEntity) {
    if (isEBook(bookEntity)) {
      return "1";
    } else if (isForeignBook(bookEntity.genreId)) {
      return "2";
    } else if (isMagazineBook(bookEntity.genreId)) {
      return "3";
    } else {
      return "4";
    }
  }

  /**
   * Series formatting is skipped for magazines and foreign books.
   */
  public static boolean shouldFormatSeries(jp.co.valvilio.readee.data.model.Book bookEntity) {
    if (isMagazineBook(bookEntity.genreId)) {
      return false;
    }
    if (isForeignBook(bookEntity.genreId)) {
      return false;

    } else {
      return true;
    }
  }

  /**
   * Links are hidden for magazines, foreign books and original books.
   */
  public static boolean shouldShowLink(Book book) {
    if (isMagazineBook(book.genreId))
      return false;
    else if (isForeignBook(book.genreId)) return false;
    else if (book.serverBookId.startsWith("null::original")) return false;
    else return true;
  }

  /**
   * Unlike the entity variant, this one tolerates a null bookId and leaves the link shown.
   */
  public static boolean shouldShowLink(jp.co.valvilio.readee.data.model.Book bookEntity) {
    if (isMagazineBook(bookEntity.genreId))
      return false;
    else if (isForeignBook(bookEntity.genreId)) return false;
    else if (bookEntity.bookId != null && bookEntity.bookId.startsWith("null::original"))
      return false;
    else return true;
  }
}
