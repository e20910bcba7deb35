/*
 * Passes reading, writing and removing of book read notes to BookReadNotesDao, mostly one DAO call
 * per method. Write methods run the operation the DAO returns right away with execute or sync, so
 * the work is done before they return. prepareMemoData is the only method with its own logic: it
 * compares the server ids of a book's memos with those stored locally.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookReadNotesDao;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;

@Singleton
public class BookReadNotesRepository {

    private BookReadNotesDao dao;

    @Inject
    public BookReadNotesRepository(BookReadNotesDao dao) {

        this.dao = dao;
    }

    public void updateBookReadNotes(BookReadNotes notes) {
        dao.update(notes).execute();
    }

    public void updateDate(long id, Timestamp date) {
        dao.updateDate(id, date).execute();
    }


    public void delete(long id) {
        dao.delete(id).execute();
    }

    public void deleteBookReadNotes(BookReadNotes readNotes) {

        dao.delete(readNotes);
    }

    public void insertBookReadNotes(BookReadNotes notes) {
        dao.insert(notes).sync();
    }

    public List<BookReadNotes> findReadNotes(long id) {
        return dao.findBookReadNotes(id);
    }

    public List<Timestamp> findBookReadFinish(long bookId) {
        return dao.findBookReadFinish(bookId);
    }

    public List<BookReadNotes> findReadNotes2(long id) {
        return dao.findBookReadNotes2(id);
    }

    /**
     * True when the DAO counts at least one note for the given code. readNotesExitById does the
     * same check by id.
     */
    public boolean readNotesExits(String id) {

        if (dao.findBookReadNotesCountByCode(id) > 0) {
            return true;
        }

        return false;
    }

    public boolean readNotesExitById(String id) {
        if (dao.findBookReadNotesCountById(id) > 0) {
            return true;
        }

        return false;
    }
    
    public void updateByMemo(String serverCode, String title, String memo, String page, String createAt, String updateAt) {
        dao.updateByMemo(serverCode, title, memo, page, createAt, updateAt);
    }

    public void updateServerCode(long id) {
        dao.updateServerCode(id).execute();
    }

    public void deleteByBookId(long id) {
        dao.deleteBookReadNotes(id).execute();
    }

    public void realDeleteById(long id) {
        dao.realDelete(id).execute();
    }

    /**
     * For example, memos with ids a and b checked against local ids a and c delete only c. An
     * empty memo list deletes every server id stored locally for the book. Each contains check
     * scans the whole list, so the cost grows with the number of memos times the number of local
     * notes.
     */
    public void prepareMemoData(long bookId, List<Book.Memo> memos) {
        List<String> memoServerId = new ArrayList<>();
        List<String> localData = new ArrayList<>();
        for (Book.Memo memo : memos
        ) {
            memoServerId.add(memo.id);
        }

        // Remove local notes whose server id is no longer among the given memos
        localData = dao.findBookReadNotesId(bookId);
        if (!localData.isEmpty()){
            for (String id : localData
            ) {
                if (!memoServerId.contains(id)){
                    dao.deleteByServerId(id);
                }
            }
        }
    }

    public int getReadNotesFinishCount(BookShelf bookShelf){
        return dao.getReadNotesFinishCount(bookShelf);
    }
}
