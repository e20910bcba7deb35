package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Publisher;

@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Builds the finish-date filter where like values are ORed. Like values are prefix matches, so
     * "2019" matches any date text starting with 2019. The returned text opens a parenthesis it
     * never closes, so the caller must append the closing ")". All four arguments must be
     * non-null: quoteEscaped passes null through, and the size() checks below would then throw.
     */
    private String getFinishReadIsORSqlString(
            ArrayList<String> lls,
            HashMap<Integer, ArrayList<String>> likeValue,
            ArrayList<String> nlls,
            HashMap<Integer, ArrayList<String>> notLikeValue) {

        // Quotes are doubled before any value is pasted into a SQL literal, so O'Neil becomes
        // 'O''Neil' and cannot end the literal early. Every later concatenation relies on these
        // reassigned copies.
        lls = quoteEscaped(lls);
        likeValue = quoteEscaped(likeValue);
        nlls = quoteEscaped(nlls);
        notLikeValue = quoteEscaped(notLikeValue);

        // "999999999" は読了日なしを表す
        String result = " ( ";
        // There are three shapes: only not-likes, only likes, or both. With neither, the method
        // returns just " ( ".
        if ((lls.size() == 0 && likeValue.size() == 0) || (nlls.size() == 0 && notLikeValue.size() == 0)) {
            if (lls.size() == 0 && likeValue.size() == 0) {
                if (nlls.size() != 0 || notLikeValue.size() != 0) {
                    boolean notLikeNotEmpty = false;
                    boolean hasnotLike = false;
                    Iterator<Integer> iti = notLikeValue.keySet().iterator();
                    while (iti.hasNext()) {
                        Integer key = iti.next();
                        ArrayList<String> list = notLikeValue.get(key);
                        for (int i = 0; i < list.size(); i++) {
                            if (!hasnotLike) {
                                if (!notLikeNotEmpty) {
                                    if ("999999999".equals(list.get(i))) {
                                        // A sentinel does not open a group. hasnotLike stays
                                        // false, so the next real value still emits the opening
                                        // "((", and the closing ")" is added only if a group was
                                        // opened.
                                        result += "  b.finish_read_date is not null ";
                                        continue;
                                    }
                                    // Each not-like also admits null dates, because NOT LIKE on
                                    // NULL is not true and undated books would otherwise drop out.
                                    result += "  (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                } else {
                                    if ("999999999".equals(list.get(i))) {
                                        result += " and b.finish_read_date is not null ";
                                        continue;
                                    }
                                    // Later groups are joined with or, and values inside a group
                                    // with and, giving ((A) and (B)) or ((C)).
                                    result += " or (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                                hasnotLike = true;
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " and b.finish_read_date is not null ";
                                } else {
                                    result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                            }
                        }
                        // Closes the group opened by its first real value, then resets so the next
                        // map entry opens a fresh one.
                        if (hasnotLike) {
                            result += ")";
                        }
                        hasnotLike = false;
                        // Set once any group had values, so later output starts with a connector
                        // instead of opening the expression.
                        if (list.size() != 0) {
                            notLikeNotEmpty = true;
                        }
                    }
                    // The plain list follows the map groups. Its values are ORed with each other
                    // and with what came before.
                    for (int j = 0; j < nlls.size(); j++) {
                        if (j == 0 && !notLikeNotEmpty) {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " b.finish_read_date is not null ";
                            } else {
                                result += " ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        } else {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " or b.finish_read_date is not null ";
                            } else {
                                result += " or ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        }
                    }
                }
            } else {
                // With likes only, every map value and then every plain value is joined with or,
                // e.g. " b.finish_read_date like '2019%'  or b.finish_read_date is null".
                boolean likeNotEmpty = false;
                Iterator<Integer> it = likeValue.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    ArrayList<String> listt = likeValue.get(key);
                    for (int i = 0; i < listt.size(); i++) {
                        if (i == 0 && !likeNotEmpty) {
                            if ("999999999".equals(listt.get(i))) {
                                result += " b.finish_read_date is null ";
                            } else {
                                result += " b.finish_read_date like '" + (listt.get(i)) + "%' ";
                            }
                        } else {
                            if ("999999999".equals(listt.get(i))) {
                                result += " or b.finish_read_date is null ";
                            } else {
                                result += " or b.finish_read_date like '" + (listt.get(i)) + "%' ";
                            }
                        }
                    }
                    if (listt.size() != 0) {
                        likeNotEmpty = true;
                    }
                }
                for (int j = 0; j < lls.size(); j++) {
                    if (j == 0 && !likeNotEmpty) {
                        if ("999999999".equals(lls.get(j))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(lls.get(j))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    }
                }
            }
        } else {
            // With both kinds, likes come first joined with or. Not-like groups and plain
            // not-likes are then appended, each behind " or ".
            boolean likeNotEmpty = false;
            // 検索対象の年（LIKE検索）
            Iterator<Integer> it = likeValue.keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                ArrayList<String> list = likeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0 && !likeNotEmpty) {
                        if ("999999999".equals(list.get(i))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    }
                }

                if (list.size() != 0) {
                    likeNotEmpty = true;
                }
            }
            for (int j = 0; j < lls.size(); j++) {
                if (j == 0 && !likeNotEmpty) {
                    if ("999999999".equals(lls.get(j))) {
                        result += " b.finish_read_date is null ";
                    } else {
                        result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                } else {
                    if ("999999999".equals(lls.get(j))) {
                        result += " or b.finish_read_date is null ";
                    } else {
                        result += " or b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                }
            }


            boolean hasnotLike = false;
            Iterator<Integer> iti = notLikeValue.keySet().iterator();
            while (iti.hasNext()) {
                Integer key = iti.next();
                ArrayList<String> list = notLikeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (!hasnotLike) {
                        if ("999999999".equals(list.get(i))) {
                            // A sentinel seen before the group opens is attached with and to
                            // whatever precedes it.
                            result += " and  b.finish_read_date is not null ";
                        } else {
                            hasnotLike = true;
                            result += " or (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                        }
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " and b.finish_read_date is not null ";
                        } else {
                            result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                        }
                    }
                }
                if (hasnotLike) {
                    result += ")";
                }
                hasnotLike = false;
            }
            for (int j = 0; j < nlls.size(); j++) {
                if ("999999999".equals(nlls.get(j))) {
                    result += " or b.finish_read_date is not null ";
                } else {
                    result += " or ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                }
            }
        }

        return result;
    }


    /**
     * 登録日(REGISTER_DATE)から条件作成
     */
    private String getRegisterIsAndOrSqlString(
            final ArrayList<String> llr,
            final ArrayList<String> nllr
            , final boolean isOr
    ) {
        // isOr picks the connector used between all terms. In the mixed case the first not-like
        // also gets it, because the likes precede it.
        String con = " and";
        if (isOr) {
            con = " or";
        }

        // Quotes are doubled before values go into literals. Patterns wrap the value in % on both
        // sides, so it may match anywhere in the stored REGISTER_DATE text.
        final ArrayList<String> likes = quoteEscaped(llr);
        final ArrayList<String> notLikes = quoteEscaped(nllr);

        // The returned text opens a parenthesis it never closes. With both lists empty it is just
        // " ( ".
        String result = " ( ";
        if (likes.size() != 0 && notLikes.size() != 0) {
            for (int i = 0; i < likes.size(); i++) {
                if (i != 0) {
                    result += con + " b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                } else {
                    result += "  b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                }
            }
            for (int i = 0; i < notLikes.size(); i++) {
                if (i != 0) {
                    // Null register dates pass a not-like term.
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null ) ";
                } else {
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null ) ";
                }
            }
        } else if (likes.size() != 0) {
            for (int i = 0; i < likes.size(); i++) {
                if (i != 0) {
                    result += con + " b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                } else {
                    result += "  b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                }
            }
        } else if (notLikes.size() != 0) {
            for (int i = 0; i < notLikes.size(); i++) {
                if (i != 0) {
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null )" ;
                } else {
                    result += " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null )";
                }
            }
        }
        return result;
    }

    /**
     * Takes the same inputs as the OR variant but joins with and. Not-likes are all ANDed. Likes
     * in one map entry form one ORed group, while separate groups and plain likes are ANDed. It
     * also returns an unclosed " ( " and needs non-null arguments.
     */
    private String getFinishReadIsANDSqlString(
            ArrayList<String> lls,
            HashMap<Integer, ArrayList<String>> likeValue,
            ArrayList<String> nlls,
            HashMap<Integer, ArrayList<String>> notLikeValue) {

        lls = quoteEscaped(lls);
        likeValue = quoteEscaped(likeValue);
        nlls = quoteEscaped(nlls);
        notLikeValue = quoteEscaped(notLikeValue);

        // "999999999" は読了日なしを表す
        String result = " ( ";
        if ((lls.size() == 0 && likeValue.size() == 0) || (nlls.size() == 0 && notLikeValue.size() == 0)) {
            if (lls.size() == 0 && likeValue.size() == 0) {
                if (nlls.size() != 0 || notLikeValue.size() != 0) {
                    boolean notLikeNotEmpty = false;
                    Iterator<Integer> iti = notLikeValue.keySet().iterator();
                    while (iti.hasNext()) {
                        Integer key = iti.next();
                        ArrayList<String> list = notLikeValue.get(key);
                        for (int i = 0; i < list.size(); i++) {
                            if (!notLikeNotEmpty && i == 0) {
                                if ("999999999".equals(list.get(i))) {
                                    result += "  b.finish_read_date is not null ";
                                } else {
                                    result += "  ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                    notLikeNotEmpty = true;
                                }
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " and b.finish_read_date is not null ";
                                } else {
                                    result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                            }
                        }
                    }
                    for (int j = 0; j < nlls.size(); j++) {
                        if (j == 0 && !notLikeNotEmpty) {
                            if ("999999999".equals(nlls.get(j))) {
                                result += "  b.finish_read_date is not null ";
                            } else {
                                result += "  ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        } else {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " and b.finish_read_date is not null ";
                            } else {
                                result += " and ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        }
                    }
                }
            } else {
                boolean likeNotEmpty = false;
                boolean hasnotLike = false;
                Iterator<Integer> it = likeValue.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    ArrayList<String> list = likeValue.get(key);
                    for (int i = 0; i < list.size(); i++) {
                        if (!hasnotLike) {
                            if (!likeNotEmpty) {
                                if ("999999999".equals(list.get(i))) {
                                    result += " b.finish_read_date is null ";
                                    continue;
                                }
                                // The first real value of an entry opens a parenthesis. Later
                                // values of the same entry are ORed inside it, and it is closed
                                // after the entry's loop.
                                result += " ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " or b.finish_read_date is null ";
                                    continue;
                                }
                                // A second group is ANDed with the first: " ( like '2019%' or like
                                // '2020%') and ( like '2021%')".
                                result += " and ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                            }
                            hasnotLike = true;
                        } else {
                            if ("999999999".equals(list.get(i))) {
                                result += " or b.finish_read_date is null ";
                            } else {
                                result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                            }
                        }
                    }
                    if (hasnotLike) {
                        result += ")";
                    }
                    hasnotLike = false;
                    if (list.size() != 0) {
                        likeNotEmpty = true;
                    }
                }

                for (int j = 0; j < lls.size(); j++) {
                    if (!likeNotEmpty && j == 0) {
                        if ("999999999".equals(lls.get(j))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(lls.get(j))) {
                            result += " and b.finish_read_date is null ";
                        } else {
                            result += " and b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    }
                }
            }
        } else {
            boolean likeNotEmpty = false;
            boolean hasnotLike = false;

            // 検索対象の年（LIKE検索）
            Iterator<Integer> it = likeValue.keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                ArrayList<String> list = likeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (!hasnotLike) {
                        if (!likeNotEmpty) {
                            if ("999999999".equals(list.get(i))) {
                                result += " b.finish_read_date is null ";
                                continue;
                            }
                            result += " ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                        } else {
                            if ("999999999".equals(list.get(i))) {
                                result += " or b.finish_read_date is null ";
                                continue;
                            }
                            result += " and ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                        hasnotLike = true;
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    }
                }
                if (hasnotLike) {
                    result += ")";
                }
                hasnotLike = false;
                if (list.size() != 0) {
                    likeNotEmpty = true;
                }
            }
            for (int j = 0; j < lls.size(); j++) {
                if (!likeNotEmpty && j == 0) {
                    if ("999999999".equals(lls.get(j))) {
                        result += " b.finish_read_date is null ";
                    } else {
                        result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                } else {
                    if ("999999999".equals(lls.get(j))) {
                        result += " and b.finish_read_date is null ";
                    } else {
                        result += " and b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                }
            }
            // In the mixed case every not-like, from the map or the plain list, is ANDed after the
            // likes.
            Iterator<Integer> iti = notLikeValue.keySet().iterator();
            while (iti.hasNext()) {
                Integer key = iti.next();
                ArrayList<String> list = notLikeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if ("999999999".equals(list.get(i))) {
                        result += " and b.finish_read_date is not null ";
                    } else {
                        result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                    }
                }
            }
            for (int j = 0; j < nlls.size(); j++) {
                if ("999999999".equals(nlls.get(j))) {
                    result += " and b.finish_read_date is not null ";
                } else {
                    result += " and ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                }
            }
        }

        return result;
    }

    /**
     * シリーズの日付なし冊数
     */
    public Integer findNullFinishReadYearBooksCount(final List<BookShelf> bs) {
        // count(*) counts book-to-shelf link rows, so a book linked to two of the listed shelves
        // counts twice. bs must be non-null.
        String sql = "select count(*)"
                + " from book"
                + " inner join bookstobookshelfs on book._id = bookstobookshelfs.BOOK_ID"
                + " inner join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " where book.FINISH_READ_DATE is null and bookshelf._id in ( ";

        for (int i = 0; i < bs.size(); i++) {
            if (i == 0) {
                sql += bs.get(i).id;
            } else {
                sql += ", " + bs.get(i).id;
            }
        }
        sql += ")";

        Cursor cursor = orma.getConnection().rawQuery(sql);
        int count = 0;
        // An aggregate without GROUP BY yields one row. The loop keeps its value, and 0 remains
        // only if no row is read.
        while (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns the undated books linked to shelf b, each filled with id, item number, genre,
     * publisher, seller and series name. Other fields are left as new Book() sets them.
     */
    public List<Book> findNullFinishReadYearBooksCountForSeries(BookShelf b) {

        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW"
                + " from book as b"
                + " inner join bookstobookshelfs on b._id = bookstobookshelfs.BOOK_ID"
                + " inner join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID"
                + " where b.FINISH_READ_DATE is null and bookshelf._id in ( " + b.id + ") ";


        Cursor cursor = orma.getConnection().rawQuery(sql);
        ArrayList<Book> b3 = new ArrayList<>();
        while (cursor.moveToNext()) {
            Book b2 = new Book();
            b2.id = cursor.getLong(0);
            b2.itemNumber = cursor.getString(1);
            b2.genreId = cursor.getString(2);

            // A Publisher is attached even when the left join found none. Its columns then come
            // back as SQL NULL.
            Publisher publisher = new Publisher();
            publisher.id = cursor.getLong(3);
            publisher.name = cursor.getString(4);

            b2.publisher = publisher;
            b2.seller = cursor.getString(5);
            b2.seriesNameNew = cursor.getString(6);
            b3.add(b2);
        }
        cursor.close();
        return b3;
    }

    /**
     * 書籍総数を求める
     *
     * @return 書籍総数
     */
    public int findAllBookCounts() {
        String sql = "select count(*) from Book";
        Cursor c = orma.getConnection().rawQuery(sql);
        // The cursor is closed on both paths, and an empty result yields 0.
        if (c.moveToFirst()) {
            int result = c.getInt(0);
            c.close();
            return result;
        } else {
            c.close();
            return 0;
        }
    }

    public Integer findMinRegistDateAndFinishReadDate(final BookShelf b) {
        // Starting from the current year means the result is never later than this year, and is
        // this year when no linked book has a usable date.
        Integer minYear = Calendar.getInstance().get(Calendar.YEAR);
        StringBuilder bsName = new StringBuilder();
        {
            List<BookShelf> bookShelfList = new ArrayList<>();
            // The shelf set is the shelves findBookShlefLooper returns for b.serverId, plus b
            // itself. Their ids form the IN list.
            bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
            bookShelfList.add(b);

            for (int i = 0; i < bookShelfList.size(); i++) {
                if (i > 0) bsName.append(",");
                bsName.append(bookShelfList.get(i).id);
            }
        }
        String sql = "select min(book.REGISTER_DATE),min(book.FINISH_READ_DATE)"
                + " from book"
                + " left join BookstoBookshelfs on book._id = bookstobookshelfs.BOOK_ID"
                + " left join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id where bookshelf._id in (" + bsName.toString() + ")";

        Cursor c = orma.getConnection().rawQuery(sql);
        while (c.moveToNext()) {
            // The year is the first four characters of the stored text, e.g. "2018-05-01" gives
            // 2018. A non-digit prefix makes parseInt throw NumberFormatException.
            if (c.getString(0) != null && c.getString(0).length() >= 4) {
                int year = Integer.parseInt(c.getString(0).substring(0, 4));
                minYear = Math.min(minYear, year);
            }
            if (c.getString(1) != null && c.getString(1).length() >= 4) {
                int year = Integer.parseInt(c.getString(1).substring(0, 4));
                minYear = Math.min(minYear, year);
            }
        }
        c.close();
        return minYear;
    }

    /**
     * Unlike findMinRegistDateAndFinishReadDate, this returns null when no linked book has a
     * register date of at least four characters.
     */
    public Integer findMinRegisterDate(final BookShelf b) {
        StringBuilder bsName = new StringBuilder();
        {
            List<BookShelf> bookShelfList = new ArrayList<>();
            bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
            bookShelfList.add(b);

            for (int i = 0; i < bookShelfList.size(); i++) {
                // This is the same shelf set, expressed as ORed equality tests instead of an IN
                // list.
                if (i > 0) bsName.append(" OR ");
                bsName.append("BookstoBookshelfs.BOOKSHELF_ID = " + bookShelfList.get(i).id);
            }
        }
        final String sql = "SELECT MIN(book.REGISTER_DATE)"
                + " FROM book"
                + " LEFT JOIN BookstoBookshelfs ON book._id = BookstoBookshelfs.BOOK_ID"
                + " LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " WHERE (" + bsName.toString() + " )";

        Cursor c = orma.getConnection().rawQuery(sql);
        Integer result = null;
        if (c.moveToFirst()) {
            do {
                String minRegisteredDate = c.getString(0);
                if (minRegisteredDate != null && minRegisteredDate.length() >= 4) {
                    final int radYear = Integer.parseInt(minRegisteredDate.substring(0, 4));
                    result = (result == null) ? radYear : Math.min(result, radYear);
                }
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    public Integer findDistinctBooksCount(final BookShelf b) {
        List<BookShelf> bookShelfList = new ArrayList<>();
        bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
        bookShelfList.add(b);

        String sql1 = "";
        for (int i = 0; i < bookShelfList.size(); i++) {
            if (i > 0) sql1 += " OR ";
            sql1 += "BookstoBookshelfs.BOOKSHELF_ID = " + bookShelfList.get(i).id;
        }
        // DISTINCT makes a book linked to several of the shelves count once.
        String sql = "SELECT count(DISTINCT book._id)"
                + " FROM book"
                + " LEFT JOIN BookstoBookshelfs"
                + " ON book._id = BookstoBookshelfs.BOOK_ID"
                + " LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " WHERE (" + sql1 + ")";

        Cursor c = orma.getConnection().rawQuery(sql);
        Integer result = 0;
        if (c.moveToFirst()) {
            result = c.getInt(0);
        }
        c.close();
        return result;
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns a new list and leaves the caller's list unchanged. Null elements stay null.
     */
    private static ArrayList<String> quoteEscaped(ArrayList<String> values) {
        if (values == null) {
            return null;
        }
        ArrayList<String> escaped = new ArrayList<>(values.size());
        for (String value : values) {
            escaped.add(escapeQuotes(value));
        }
        return escaped;
    }

    /**
     * A LinkedHashMap keeps the source map's iteration order, so SQL groups appear in the order
     * the caller's map yields them. Keys are copied through unchanged; only the lists reach the
     * SQL.
     */
    private static HashMap<Integer, ArrayList<String>> quoteEscaped(HashMap<Integer, ArrayList<String>> values) {
        if (values == null) {
            return null;
        }
        HashMap<Integer, ArrayList<String>> escaped = new LinkedHashMap<>();
        for (Map.Entry<Integer, ArrayList<String>> entry : values.entrySet()) {
            escaped.put(entry.getKey(), quoteEscaped(entry.getValue()));
        }
        return escaped;
    }
}
