/*
 * Maintains the BooksToBookshelfs link table, which records which book sits on which shelf and at
 * what SORT_ORDER. Every method here runs raw SQL on orma's connection. Most of them match BOOK_ID
 * directly against the book's row id, but the updateSortOrderSql variants first look the book up
 * by the book table's BOOK_ID. The delete methods remove links for a single book, a whole shelf,
 * or batches of book–shelf pairs; the didsync variant also resets each affected book's didSync
 * flag inside the same transaction. The sort-order helpers read a shelf's links in order, set one
 * order, or clear them all, and updateSortOrderById writes back a single link by its _id.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.entity.SortIdAndOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs_Relation;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.util.DateUtil;

@Singleton
public class BooksToBookShelfDao extends AbstractDao<BooksToBookshelfs, BooksToBookshelfs_Relation> {

    @Inject
    public BooksToBookShelfDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public BooksToBookshelfs_Relation getRelation() {
        return orma.relationOfBooksToBookshelfs();
    }

    // Removes the book from every non-default shelf that has conditions
    public void deleteNotDefaultShelfBook(final Book book) {
        // The left join keeps every condition's BOOKSHELF_ID even when the shelf row is missing,
        // so the subquery is simply the set of shelf ids that appear in BookShelfCondition.
        // book.id is the book's row id.
        String sql = "delete from BooksToBookshelfs"
                + " where BOOKSHELF_ID !='1' and BOOKSHELF_ID in (select BookShelfCondition.BOOKSHELF_ID "
                + "from BookShelfCondition left join BookShelf on BookShelfCondition.BOOKSHELF_ID = BookShelf._id) and BOOK_ID = " + book.id;
        orma.getConnection().execSQL(sql);
    }

    /**
     * Removes every link on the given shelf. For bookShelfId 1 the first clause makes the
     * statement delete nothing, so the default shelf keeps its books.
     */
    public void deleteShelfBook(final int bookShelfId) {

        String sql = "delete from BooksToBookshelfs"
                + " where BOOKSHELF_ID !='1' and BOOKSHELF_ID = " + bookShelfId;

        orma.getConnection().execSQL(sql);
    }

    /**
     * Removes the link for exactly one book and one shelf, if that link exists. Both ids are bound
     * as text.
     */
    public void deleteBooksToBookshel(String bookId, String shelfid) {
        String sql = "delete from BooksToBookshelfs"
                + " where book_id = ? and bookshelf_id = ?";
        orma.getConnection().execSQL(sql, bookId, shelfid);
    }

    /**
     * For each entry, removes the link between each listed book id and that entry's shelf. All
     * deletes run in one transaction. If any statement throws, the commit mark is skipped,
     * endTransaction rolls back every delete, and the exception is not passed on to the caller.
     */
    public void deleteBooksToBookshelAutoRegister(List<AutoRegisterBooksAndShelf> booksAndShelfs) {
        orma.getConnection().getReadableDatabase().beginTransaction();
        try {
            for (int i = 0; i < booksAndShelfs.size(); i++) {
                List<Long> bookIds = booksAndShelfs.get(i).books;
                String shelfid = Long.toString(booksAndShelfs.get(i).bookShelf.id);

                for (int j = 0; j < bookIds.size(); j++) {
                    String bookid = Long.toString(bookIds.get(j));
                    String sql = "delete from BooksToBookshelfs"
                            + " where book_id = '" + bookid + "' and bookshelf_id = '" + shelfid + "'";
                    orma.getConnection().execSQL(sql);
                }
            }
            // This call must come after the whole loop and before endTransaction; without it,
            // endTransaction discards all of the deletes.
            orma.getConnection().getReadableDatabase().setTransactionSuccessful();
        } catch (final Exception ignored) {

        } finally {
            orma.getConnection().getReadableDatabase().endTransaction();
        }
    }

    // Unlinks only the books actually on each shelf, marks them for sync and returns how many were affected
    public Integer deleteBooksToBookshelAutoRegisterDidsync(List<AutoRegisterBooksAndShelf> booksAndShelfs) {
        int useBookIdCount = 0;
        orma.getConnection().getReadableDatabase().beginTransaction();
        try {
            // Collects each book that lost a link on any shelf. Using a set means a book removed
            // from several shelves is updated and counted only once.
            HashSet<Long> useBookIds = new HashSet<>();

            for (int i = 0; i < booksAndShelfs.size(); i++) {
                List<Long> filterBookIds = new ArrayList<>();
                List<Long> bookIds = booksAndShelfs.get(i).books;

                BookShelf bookShelf = booksAndShelfs.get(i).bookShelf;
                String shelfId = Long.toString(bookShelf.id);

                Cursor hasBookmark = orma.getConnection().rawQuery("select BOOK_ID from BooksToBookshelfs where BOOKSHELF_ID = " + bookShelf.id);
                while (hasBookmark.moveToNext()) {
                    filterBookIds.add(hasBookmark.getLong(0));
                }

                hasBookmark.close();
                // retainAll changes the caller's books list in place. For example, if books is [3,
                // 7, 9] and the shelf holds 7 and 9, the list becomes [7, 9], and only those two
                // links are deleted and counted.
                bookIds.retainAll(filterBookIds);

                for (int j = 0; j < bookIds.size(); j++) {
                    String bookid = Long.toString(bookIds.get(j));
                    String sql = "delete from BooksToBookshelfs"
                            + " where book_id = '" + bookid + "' and bookshelf_id = '" + shelfId + "'";

                    useBookIds.add(bookIds.get(j));
                    orma.getConnection().execSQL(sql);
                }
            }

            // Each affected book gets didSync 0 and a fresh update date within the same
            // transaction, so the link deletes and the flag changes are committed or rolled back
            // together.
            Iterator<Long> bookIdIterator = useBookIds.iterator();
            while (bookIdIterator.hasNext()) {
                orma.updateBook()
                        .idEq(bookIdIterator.next())
                        .didSync(0).updateDate(DateUtil.dateToApiDateSync())
                        .execute();
            }

            orma.getConnection().getReadableDatabase().setTransactionSuccessful();

            // The count is set only after the commit is marked, so any exception leaves the
            // returned value at 0.
            useBookIdCount = useBookIds.size();
        } catch (final Exception ignored) {

        } finally {
            orma.getConnection().getReadableDatabase().endTransaction();
        }
        return useBookIdCount;
    }

    /**
     * Returns the number of links for the pair, or -1 when the cursor has no row.
     */
    public int selectBooksToBookshelfExist(String bookId, String shelfid) {
        String sql = "select count(*) from BooksToBookshelfs"
                + " where book_id = ? and bookshelf_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, bookId, shelfid);
        if (cursor.moveToFirst()) {
            int hasData = cursor.getInt(0);
            cursor.close();
            return hasData;
        }
        cursor.close();
        return -1;
    }

    // Shelf ids holding the book, excluding the default shelf
    public List<String> findBookShelfIds(String bookId) {
        String sql = "select bookshelf_id from booksTobookshelfs"
                + " where bookshelf_id != 1 and book_id = ?";

        Cursor cursor = orma.getConnection().rawQuery(sql, bookId);

        List<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(String.valueOf(cursor.getInt(0)));
        }

        cursor.close();

        return result;

    }

    public void deleteBooksToBookshelfExist(String bookId, String shelfid) {
        String sql = "delete from BooksToBookshelfs"
                + " where book_id = ? and bookshelf_id = ?";
        orma.getConnection().execSQL(sql, bookId, shelfid);
    }

    /**
     * Unlike findBookShelfIds, this includes the default shelf and reads each id as a string
     * straight from the column.
     */
    public List<String> selectBookToBookShelfId(String bookId) {
        List<String> bookshelfids = new ArrayList<>();
        Cursor cursor = orma.getConnection().rawQuery("select bookshelf_id" +
                " from BooksToBookshelfs where book_id = ?", bookId);

        while (cursor.moveToNext()) {
            bookshelfids.add(cursor.getString(0));
        }

        cursor.close();

        return bookshelfids;
    }

    /**
     * Removes the book from every shelf except shelf 1. booksId is the book's row id and is quoted
     * as text in the comparison.
     */
    public void deletBooksToBookshelvesForBook(long booksId) {
        String sql = "delete from BooksToBookshelfs"
                + " where BOOKSHELF_ID !='1' and BOOK_ID ='" + booksId + "'";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Sets one book's SORT_ORDER on one shelf, finding the link through the book table's BOOK_ID.
     * When isDefault is true, the shelf is found by IS_DEFAULT = '1' and bookshelfId is not read.
     * Otherwise bookshelfId is matched against BookShelf.SERVER_ID. If either subquery finds no
     * row, no link is updated.
     */
    public void updateSortOrderSql(String bookshelfId, String bookId, long sortOrder, boolean isDefault) {
        String sql;
        Object[] bindArgs;
        if (isDefault) {
            sql = "update BooksToBookshelfs"
                    + " set SORT_ORDER = '" + sortOrder
                    + "' where BooksToBookshelfs"
                    + ".BOOK_ID = (select _id "
                    + "from book where book.BOOK_ID = ?) and BooksToBookshelfs"
                    + ".BOOKSHELF_ID = (select _id from BookShelf where BookShelf.IS_DEFAULT = '1')";
            bindArgs = new Object[]{bookId};
        } else {
            sql = "update BooksToBookshelfs"
                    + " set SORT_ORDER = '" + sortOrder
                    + "' where BooksToBookshelfs"
                    + ".BOOK_ID = (select _id "
                    + "from book where book.BOOK_ID = ?) and BooksToBookshelfs"
                    + ".BOOKSHELF_ID = (select _id from BookShelf where BookShelf.SERVER_ID = ?)";
            bindArgs = new Object[]{bookId, bookshelfId};
        }

        orma.getConnection().execSQL(sql, bindArgs);
    }

    /**
     * Performs the same update, but the shelf is given by its local row id instead of a server id.
     */
    public void updateSortOrderSql(long BookshelfId, String bookId, long sortOrder) {
        String sql = "update BooksToBookshelfs"
                + " set SORT_ORDER = '" + sortOrder
                + "' where BooksToBookshelfs"
                + ".BOOK_ID = (select _id "
                + "from book where book.BOOK_ID = ?) and BooksToBookshelfs"
                + ".BOOKSHELF_ID = '" + BookshelfId + "'";
        orma.getConnection().execSQL(sql, bookId);
    }

    /**
     * Returns pairs of SORT_ORDER and the book table's BOOK_ID for the shelf's books, in ascending
     * sort order. Links whose SORT_ORDER is NULL are excluded by the join condition.
     */
    public List<BookSortOrder> selectBookSortOrderByShelf(BookShelf shelf) {
        List<BookSortOrder> list = new ArrayList<>();
        Cursor cursor = orma.getConnection().rawQuery("select btb.SORT_ORDER"
                + " , b.BOOK_ID"
                + " from BooksToBookshelfs as btb" +
                " inner join Book as b on (btb.BOOK_ID = b._id and btb.bookShelf_id = '" + shelf.id + "' and btb.SORT_ORDER is not null)" +
                " order by btb.SORT_ORDER asc");

        while (cursor.moveToNext()) {
            if (shelf.isDefault) {
                list.add(new BookSortOrder(cursor.getString(0), cursor.getString(1)));
            } else {
                list.add(new BookSortOrder(cursor.getString(0), cursor.getString(1)));
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Returns pairs of link _id and SORT_ORDER for the shelf in ascending order, skipping links
     * that have no order. The _id is the value that updateSortOrderById expects.
     */
    public List<SortIdAndOrder> selectAndResortBookSortOrderByShelf(String bookshelfId) {
        List<SortIdAndOrder> sortIdAndOrderList = new ArrayList<>();
        Cursor sortCursor = orma.getConnection().rawQuery("select btb._id"
                + " , btb.SORT_ORDER from BooksToBookshelfs as btb" +
                " where btb.BOOKSHELF_ID = ? and btb.SORT_ORDER is not null" +
                " ORDER BY btb.SORT_ORDER ASC", bookshelfId);

        while (sortCursor.moveToNext()) {
            sortIdAndOrderList.add(new SortIdAndOrder(sortCursor.getLong(0), sortCursor.getLong(1)));
        }
        sortCursor.close();
        return sortIdAndOrderList;
    }

    /**
     * Works like selectAndResortBookSortOrderByShelf but also keeps links without an order, giving
     * them a null order. Equal orders, including all the NULLs, are ordered by most recently
     * updated book and then by BOOK_ID. The inner join drops any link whose book row is missing.
     */
    public List<SortIdAndOrder> selectAndResortBookSortOrderByShelfHasNull(String bookshelfId) {
        List<SortIdAndOrder> sortIdAndOrderList = new ArrayList<>();
        Cursor sortCursor = orma.getConnection().rawQuery("select btb._id"
                + " , btb.SORT_ORDER from BooksToBookshelfs as btb " +
                "inner join Book as b on (btb.BOOK_ID = b._id)" +
                " where btb.BOOKSHELF_ID = ?" +
                " ORDER BY btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC", bookshelfId);

        while (sortCursor.moveToNext()) {
            // A missing sort order may also be stored as the text "null"
            if (!(sortCursor.getString(1) == null || sortCursor.getString(1).isEmpty() || "null".equals(sortCursor.getString(1)))) {
                sortIdAndOrderList.add(new SortIdAndOrder(sortCursor.getLong(0), sortCursor.getLong(1)));
            } else {
                sortIdAndOrderList.add(new SortIdAndOrder(sortCursor.getLong(0), null));
            }
        }
        sortCursor.close();
        return sortIdAndOrderList;
    }

    /**
     * id is matched against btb.BOOK_ID, so this returns the server_id of every shelf with
     * IS_DEFAULT '0' that holds that book.
     */
    public List<String> selectShelfIdsByServerId(final long id) {
        List<String> shelfIds = new ArrayList<>();
        Cursor cursor = orma.getConnection().rawQuery("select bs.server_id" +
                " from BooksToBookshelfs as btb" +
                " inner join bookshelf as bs on (btb.BOOK_ID = '" + id + "' and btb.bookShelf_id = bs._id and bs.IS_DEFAULT = '0')");

        while (cursor.moveToNext()) {
            shelfIds.add(cursor.getString(0));
        }
        cursor.close();
        return shelfIds;
    }

    /**
     * Clears SORT_ORDER for every link on one shelf. When isDefault is true it targets the default
     * shelf, otherwise the shelf whose SERVER_ID equals Bookshelfid. The empty bindArgs array
     * matches the default statement, which has no placeholders.
     */
    public void updateSortOrderSql(String Bookshelfid, boolean isDefault) {
        String sql;
        Object[] bindArgs;
        if (isDefault) {
            sql = "update BooksToBookshelfs"
                    + " set SORT_ORDER = null where BooksToBookshelfs"
                    + ".BOOKSHELF_ID = (select _id from BookShelf where BookShelf.IS_DEFAULT = '1')";
            bindArgs = new Object[0];
        } else {
            sql = "update BooksToBookshelfs"
                    + " set SORT_ORDER = null where BooksToBookshelfs"
                    + ".BOOKSHELF_ID = (select _id from BookShelf where BookShelf.SERVER_ID = ?)";
            bindArgs = new Object[]{Bookshelfid};
        }

        orma.getConnection().execSQL(sql, bindArgs);
    }

    /**
     * Writes the order to one link, found by that link's own _id. A null sortOrderNum is
     * concatenated as the text 'null' rather than SQL NULL, and
     * selectAndResortBookSortOrderByShelfHasNull reads that text back as a missing order.
     */
    public void updateSortOrderById(long btbId, Long sortOrderNum) {
        String sql = "update BooksToBookshelfs"
                + " set SORT_ORDER = '" + sortOrderNum
                + "' where BooksToBookshelfs"
                + "._id = '" + btbId + "'";
        orma.getConnection().execSQL(sql);
    }

}
