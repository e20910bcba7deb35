/*
 * Manages reading notes per book, with a soft-delete flag (isDelete) and sync identifiers
 * (UPDATE_ID, SERVER_CODE). Methods returning an Orma updater or deleter change nothing until the
 * caller executes them, while the raw-SQL methods run at once. The list queries read cursor
 * columns by position, so any change to a SELECT list must keep the indexes in step. Count helpers
 * return -1 when the cursor has no row.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookReadNotes_Deleter;
import jp.co.valvilio.readee.data.model.BookReadNotes_Relation;
import jp.co.valvilio.readee.data.model.BookReadNotes_Updater;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.DateUtil;

public class BookReadNotesDao extends AbstractDao<BookReadNotes, BookReadNotes_Relation> {

    @Inject
    public BookReadNotesDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public BookReadNotes_Relation getRelation() {
        return orma.relationOfBookReadNotes();
    }

    public Result<Long> insert(BookReadNotes bookNote) {
        // Both dates get the same value and the note starts as not deleted; the result is the
        // inserter's long return.
        return Result.create(() -> {
            bookNote.updateDate = bookNote.registerDate = DateUtil.dateToApiDateSync();
            bookNote.isDelete = false;
            return getRelation().inserter().execute(bookNote);
        });
    }

    public BookReadNotes_Updater update(BookReadNotes bookNote) {
        // Copies the text and dates onto the note with that id, leaving isDelete unchanged.
        return getRelation().updater()
                .idEq(bookNote.id)
                .readNoteText(bookNote.readNoteText)
                .readNoteDate(bookNote.readNoteDate)
                .registerDate(bookNote.registerDate)
                .updateDate(bookNote.updateDate);
    }

    public BookReadNotes_Updater updateDate(long bookId, Timestamp date){
        // Despite the parameter name, the value is matched against the note's own id (idEq), not a
        // book column.
        return getRelation().updater()
                .idEq(bookId)
                .readNoteDate(date);
    }

    public BookReadNotes_Updater delete(long Id){
        // A soft delete: the row stays, and queries filtering on is_Delete=0 no longer return it.
        return getRelation().updater()
                .idEq(Id)
                .isDelete(true);
    }

    public void deleteByServerId(String updateId) {
        // A hard delete matched by UPDATE_ID.
        String str = "delete from BookReadNotes where UPDATE_ID = ?";
        orma.getConnection().execSQL(str, String.valueOf(updateId));
    }

    public void delete(BookReadNotes bookMemo) {
        String str = "delete from BookReadNotes where _id = '" + bookMemo.id + "'";
        orma.getConnection().execSQL(str);
    }

    /**
     * A null text is stored as an empty string. Rows match on either UPDATE_ID or SERVER_CODE, and
     * the same updateId is written back. Each date string goes through DateUtil.stringToTimestamp
     * and String.valueOf, so the column holds the Timestamp's text form, or "null" when conversion
     * yields null.
     */
    public void updateByMemo(String readNoteText, String readNoteDate,
                             String updateId, String registerDate, String updateDate, String serverCode) {
        if (readNoteText == null) {
            readNoteText = "";
        }
        String str = "update BookReadNotes set READ_NOTE_TEXT = ?, READ_NOTE_DATE = ?," + " REGISTER_DATE = ?, " +
                "UPDATE_ID = ?," + " UPDATE_DATE = ?"
                + " where UPDATE_ID = ?"
                + " or SERVER_CODE = ?";
        orma.getConnection().execSQL(str, readNoteText,
                String.valueOf(DateUtil.stringToTimestamp(readNoteDate)),
                String.valueOf(DateUtil.stringToTimestamp(registerDate)),
                String.valueOf(updateId),
                String.valueOf(DateUtil.stringToTimestamp(updateDate)),
                String.valueOf(updateId),
                String.valueOf(serverCode));

    }

    public List<BookReadNotes> findBookReadNotes(long bookId) {
        // BOOK_ID, REGISTER_DATE, UPDATE_DATE and rowid are selected but not read. num comes from
        // the loop counter instead.
        String sql = "select _id," + " BOOK_ID," + " READ_NOTE_TEXT," + " READ_NOTE_DATE,"
                + " REGISTER_DATE," + " UPDATE_DATE,"
                + " rowid as num," + " is_Delete," + " UPDATE_ID"
                + " from BookReadNotes where is_Delete=0"
                + " and BOOK_ID = " + bookId + " order by " +
                "REGISTER_DATE";
        Cursor cursor = orma.getConnection().rawQuery(sql);

        List<BookReadNotes> bookReadNotes = new ArrayList<>();
        int i = 1;
        while (cursor.moveToNext()) {
            BookReadNotes bookNote = new BookReadNotes();
            bookNote.id = cursor.getLong(0);
            bookNote.readNoteText = cursor.getString(2);
            bookNote.readNoteDate = DateUtil.stringToTimestamp(cursor.getString(3));
            // num is the 1-based position in REGISTER_DATE order. For example, the third note
            // returned gets 3, whatever its rowid.
            bookNote.num = i++;
            if (cursor.getInt(7) == 0) {
                bookNote.isDelete = false;
            } else {
                bookNote.isDelete = true;
            }
            bookNote.updateId = cursor.getString(8);

            bookReadNotes.add(bookNote);
        }
        cursor.close();
        return bookReadNotes;
    }

    public List<Timestamp> findBookReadFinish(long bookId) {
        // No ORDER BY, so the dates come back in whatever order SQLite returns.
        String sql = "select" + " READ_NOTE_DATE" + " from BookReadNotes where is_Delete=0" + " and BOOK_ID = " + bookId ;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<Timestamp> timestampList = new ArrayList<>();
        while (cursor.moveToNext()) {
            Timestamp timestamp = DateUtil.stringToTimestamp(cursor.getString(0));
            timestampList.add(timestamp);
        }
        cursor.close();
        return timestampList;
    }

    public List<String> findBookReadNotesId(long bookId) {
        // Only non-deleted notes that already have a server id are included, in registration
        // order.
        String sql = "select UPDATE_ID" +
                " from BookReadNotes " +
                "where is_Delete=0" +
                " and UPDATE_ID is not NULL " +
                "and  BOOK_ID = " + bookId + " order by " +
                "REGISTER_DATE";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<String> bookReadNotesId = new ArrayList<>();
        while (cursor.moveToNext()) {
            String s = cursor.getString(0);
            bookReadNotesId.add(s);
        }
        cursor.close();
        return bookReadNotesId;
    }

    public List<BookReadNotes> findBookReadNotes2(long bookId) {
        // Same column mapping as findBookReadNotes but without the is_Delete filter. Soft-deleted
        // notes are therefore included and take part in the num numbering.
        String sql = "select _id," + " BOOK_ID," + " READ_NOTE_TEXT," + " READ_NOTE_DATE," + " REGISTER_DATE," +
                " UPDATE_DATE," + " rowid as num," + " is_Delete, "+" UPDATE_ID" +
                " from BookReadNotes where BOOK_ID = "
                + bookId + " order by REGISTER_DATE";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<BookReadNotes> bookReadNotes = new ArrayList<>();
        int i = 1;
        while (cursor.moveToNext()) {
            BookReadNotes bookNote = new BookReadNotes();
            bookNote.id = cursor.getLong(0);
            bookNote.readNoteText = cursor.getString(2);
            bookNote.readNoteDate = DateUtil.stringToTimestamp(cursor.getString(3));
            bookNote.num = i++;
            if (cursor.getInt(7) == 0) {
                bookNote.isDelete = false;
            } else {
                bookNote.isDelete = true;
            }
            bookNote.updateId = cursor.getString(8);
            bookReadNotes.add(bookNote);
        }
        cursor.close();
        return bookReadNotes;
    }


    /**
     * 取SERVER_CODE一致的笔记数量
     */
    public int findBookReadNotesCountByCode(String serverCode) {
        String sql = "select count(*) from BookReadNotes where SERVER_CODE = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(serverCode));
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    public int findBookReadNotesCountById(String updateId) {
        // String.valueOf turns a null id into the text "null", which no NULL column matches.
        String sql = "select count(*) from BookReadNotes where UPDATE_ID = ?" ;
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(updateId));
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    public int findBookReadNotesCountById(String readNoteText, String readNoteDate) {
        // The date is converted the same way updateByMemo stores it, so a note written by that
        // method compares equal here.
        String sql = "select count(*) from BookReadNotes where READ_NOTE_TEXT = ?" +
                " and READ_NOTE_DATE = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(readNoteText),
                String.valueOf(DateUtil.stringToTimestamp(readNoteDate)));
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    public BookReadNotes_Updater updateServerCode(long id) {
        // SERVER_CODE becomes the local id as text; for example, id 42 gives "42".
        return getRelation().updater()
                .idEq(id)
                .serverCode(String.valueOf(id));
    }

    /**
     * 将书籍的全部阅读笔记标记为删除
     **/
    public BookReadNotes_Updater deleteBookReadNotes(long bookId) {
        return getRelation().updater()
                .bookEq(bookId)
                .isDelete(true);
    }

    public BookReadNotes_Deleter realDelete(long bookId) {
        // Removes every note of the book, soft-deleted ones included, once the caller executes the
        // deleter.
        return getRelation().deleter().bookEq(bookId);
    }

    /**
     * 取书架中 READ_STATE = 4 的书籍的未删除阅读笔记数量
     */
    public int getReadNotesFinishCount(BookShelf bookShelf) {
        String str = "SELECT count(*) FROM BOOKREADNOTES " +
                "LEFT JOIN book AS b ON b._id = BOOKREADNOTES.BOOK_ID " +
                "INNER JOIN bookstobookshelfs AS btb ON b._id = btb.BOOK_ID " +
                "AND btb.BOOKSHELF_ID = " + bookShelf.id + " WHERE b.READ_STATE = 4 " +
                "AND BOOKREADNOTES.IS_DELETE = 0;";
        Cursor cursor = orma.getConnection().rawQuery(str);
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }
}
