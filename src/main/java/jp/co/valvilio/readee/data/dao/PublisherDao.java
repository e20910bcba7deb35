/*
 * Manages Publisher rows through AbstractDao, using the orma field set by the injected
 * constructor. update, delete and updateNormalizeName return builders that the caller must
 * execute. findOrCreate joins a name lookup with an insert, so a caller asking for a name gets
 * back the existing row or a newly stored one.
 */
package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;

import java.sql.Timestamp;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.utils.SeriesFormatUtil;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.Publisher_Deleter;
import jp.co.valvilio.readee.data.model.Publisher_Relation;
import jp.co.valvilio.readee.data.model.Publisher_Selector;
import jp.co.valvilio.readee.data.model.Publisher_Updater;
import jp.co.valvilio.readee.data.repository.Result;

@Singleton
public class PublisherDao extends AbstractDao<Publisher, Publisher_Relation> {

    @Inject
    public PublisherDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public Publisher_Relation getRelation() {
        return orma.relationOfPublisher();
    }

    public Publisher_Selector findById(long id) {
        return getRelation().selector().idEq(id);
    }


    public Publisher_Selector findByName(String name) {
        // Exact match on name; findOrCreate uses it to decide between reusing a row and inserting
        // one.
        return orma.selectFromPublisher().nameEq(name);
    }

    @Override
    public Inserter<Publisher> insert() {
        return getRelation().inserter();
    }

    public Publisher_Deleter delete(long id) {
        return orma.deleteFromPublisher().idEq(id);
    }

    public Publisher_Updater update(Publisher publisher) {
        // Copies only name and the two dates; normalizeName is changed through
        // updateNormalizeName.
        return getRelation().updater().idEq(publisher.id)
                .name(publisher.name)
                .registerDate(publisher.registerDate)
                .updateDate(publisher.updateDate)
                ;
    }

    /**
     * find if there is a record with the given name.
     * If there is not, create and insert a new one
     */
    public Result<Publisher> findOrCreate(String publisherName,boolean createNameNomalize) {
        return Result.create(() -> {
            Publisher_Selector selector = findByName(publisherName);
            // Runs count and then toList as two queries; when several rows share the name, the
            // first in the list is returned.
            if (selector.count() != 0) {
                Publisher publisher = selector.toList().get(0);
                // Fills in normalizeName in the stored row when asked, but the returned object
                // keeps the null it was loaded with.
                if (createNameNomalize && publisher.normalizeName == null){
                    updateNormalizeName(publisher.id, SeriesFormatUtil.formatString(publisher.name)).execute();
                }
                return publisher;
            }
            Publisher entity = new Publisher();
            entity.name = publisherName;
            // Each date reads the clock separately, so registerDate and updateDate can differ by a
            // few milliseconds.
            entity.registerDate = new Timestamp(Calendar.getInstance().getTimeInMillis());
            entity.updateDate = new Timestamp(Calendar.getInstance().getTimeInMillis());
            if (createNameNomalize){
                entity.normalizeName = SeriesFormatUtil.formatString(publisherName);
            }
            // The inserter's return value becomes the entity's id, so the returned Publisher can
            // be used in later id-based calls.
            entity.id = insert().execute(entity);
            return entity;
        });
    }

    public Publisher_Updater updateNormalizeName(long publisherId, String nomalizeName) {
        return getRelation().updater().idEq(publisherId)
                .normalizeName(nomalizeName);
    }
}
