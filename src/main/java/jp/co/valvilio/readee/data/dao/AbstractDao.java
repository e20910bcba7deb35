/*
 * Base for the DAOs over the Orma database: subclasses set the shared orma field and supply a
 * relation, from which upsert and insert build their inserters.
 */
package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.Relation;

import jp.co.valvilio.readee.data.model.OrmaDatabase;

abstract public class AbstractDao<ModelT, RelationT extends Relation<ModelT, ?>> {
    OrmaDatabase orma;

    public OrmaDatabase getOrma() {
        return orma;
    }


    public Inserter<ModelT> upsert() {
        return getRelation().upserter();
    }

    public Inserter<ModelT> insert() {
        return getRelation().inserter();
    }

    public abstract RelationT getRelation();

}
