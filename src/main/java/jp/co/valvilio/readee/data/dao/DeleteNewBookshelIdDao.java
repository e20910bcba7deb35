/*
 * DAO for the deleted-new-bookshelf-id table; it defines no queries of its own, only the relation
 * that inherited methods use.
 */
package jp.co.valvilio.readee.data.dao;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.model.DeleteNewBookshelfId;
import jp.co.valvilio.readee.data.model.DeleteNewBookshelfId_Relation;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

public class DeleteNewBookshelIdDao extends AbstractDao<DeleteNewBookshelfId, DeleteNewBookshelfId_Relation> {

    @Override
    public DeleteNewBookshelfId_Relation getRelation() {
        return orma.relationOfDeleteNewBookshelfId();
    }

    @Inject
    public DeleteNewBookshelIdDao(OrmaDatabase orma) {
        // Puts the database in the inherited orma field, which getRelation needs before any query.
        super();
        this.orma = orma;
    }

}
