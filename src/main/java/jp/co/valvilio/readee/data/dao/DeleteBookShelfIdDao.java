/*
 * DAO for the deleted-bookshelf-id table; it adds no queries of its own and only supplies the
 * relation that inherited methods work on.
 */
package jp.co.valvilio.readee.data.dao;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.model.DeleteBookshelfId;
import jp.co.valvilio.readee.data.model.DeleteBookshelfId_Relation;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

public class DeleteBookShelfIdDao extends AbstractDao<DeleteBookshelfId, DeleteBookshelfId_Relation> {

    @Override
    public DeleteBookshelfId_Relation getRelation() {
        return orma.relationOfDeleteBookshelfId();
    }

    @Inject
    public DeleteBookShelfIdDao(OrmaDatabase orma) {
        super();
        this.orma = orma;
    }

}
