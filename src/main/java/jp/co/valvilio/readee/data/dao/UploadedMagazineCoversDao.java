/*
 * DAO for UploadedMagazineCovers rows: it inherits its operations from AbstractDao and only
 * supplies the Orma relation they run against. The injected database goes into the inherited orma
 * field, and the Android Context is kept in a field of its own.
 */
package jp.co.valvilio.readee.data.dao;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers_Relation;

@Singleton
public class UploadedMagazineCoversDao extends AbstractDao<UploadedMagazineCovers, UploadedMagazineCovers_Relation> {
    private Context context;

    @Inject
    public UploadedMagazineCoversDao(OrmaDatabase orma, Context context) {
        this.orma = orma;
        this.context = context;
    }

    @Override
    public UploadedMagazineCovers_Relation getRelation() {
        return orma.relationOfUploadedMagazineCovers();
    }
}
