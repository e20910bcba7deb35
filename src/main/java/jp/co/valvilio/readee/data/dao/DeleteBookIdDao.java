/*
 * Reads and removes rows of the deleted-book-id table; every query starts from getRelation, which
 * uses the database the constructor stores in the inherited orma field.
 */
package jp.co.valvilio.readee.data.dao;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.model.DeleteBookId;
import jp.co.valvilio.readee.data.model.DeleteBookId_Deleter;
import jp.co.valvilio.readee.data.model.DeleteBookId_Relation;
import jp.co.valvilio.readee.data.model.DeleteBookId_Selector;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

import rx.Observable;

public class DeleteBookIdDao extends AbstractDao<DeleteBookId, DeleteBookId_Relation> {

    @Override
    public DeleteBookId_Relation getRelation() {
        return orma.relationOfDeleteBookId();
    }

    @Inject
    public DeleteBookIdDao(OrmaDatabase orma) {
        super();
        this.orma = orma;
    }

    /**
     * Returns a selector capped at limit rows without running it; the caller executes it.
     */
    public DeleteBookId_Selector fetchDeletedBookId(int limit) {
        return getRelation().selector().limit(limit);
    }

    /**
     * Counts by loading every row into a list and taking its size, so the cost grows with the
     * table.
     */
    public int fetchDeletedCount() {
        return getRelation().selector().toList().size();
    }

    /**
     * Returns an unexecuted deleter matching bookId; no row goes until the caller executes it.
     */
    public DeleteBookId_Deleter deleteDeletedBookIdById(String bookId) {
        return getRelation().deleter().bookIdEq(bookId);
    }

    /**
     * Removes every row whose id is in ids and emits the count the deleter reports.
     */
    public Observable<Integer> deleteDeletedBookIdByIds(List<Long> ids) {
        return getRelation().deleter().idIn(ids).executeAsObservable().toObservable();
    }


}
