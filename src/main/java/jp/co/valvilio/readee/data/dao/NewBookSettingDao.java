/*
 * Reads and writes NewBookSetting rows through the Orma relation, and reads the BookShelfCondition
 * rows tied to a setting. update, delete and updateServerKeyAndPrecisionFlag return builders that
 * do nothing until the caller executes them. insertOrReplace and the two init methods run their
 * statements inside Result.create.
 */
package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;

import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.BookShelfCondition_Relation;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.NewBookSetting_Deleter;
import jp.co.valvilio.readee.data.model.NewBookSetting_Relation;
import jp.co.valvilio.readee.data.model.NewBookSetting_Selector;
import jp.co.valvilio.readee.data.model.NewBookSetting_Updater;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.repository.Result;

/**
 * Dao Class of NewBookSetting
 */
@Singleton
public class NewBookSettingDao {

    /**
     * Set once by the injected constructor; every method opens a fresh relation from it.
     */
    OrmaDatabase orma;

    @Inject
    public NewBookSettingDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    public NewBookSetting_Relation getRelation() {
        return orma.relationOfNewBookSetting();
    }

    public NewBookSetting_Relation newBookSettingRelation() {
        return orma.relationOfNewBookSetting();
    }
    /**
     * find all data in NewBookSetting
     *
     * @return selector for retrieving data
     */
    public NewBookSetting_Selector find() {
        return newBookSettingRelation().selector();
    }

    /**
     * find settings matching both shelf ids
     *
     * @return selector of the matching records
     */
    public NewBookSetting_Selector findByShelfId(int shelfId1, int shelfId2) {
        // The two conditions are joined with AND, so (3, 0) misses a row stored with shelfId 3 and
        // shelfId2 5.
        return newBookSettingRelation()
                .shelfIdEq(shelfId1).and().shelfId2Eq(shelfId2).selector();
    }

    public Inserter<NewBookSetting> insert() {
        return newBookSettingRelation().inserter();
    }

    /**
     * read all non-default settings ordered by sort order
     *
     * @return non-default settings
     */
    public List<NewBookSetting> getBookSettingsIgnoreDefault() {
        // Rows whose isDefault is true are filtered out; the rest come back in ascending
        // sortOrder.
        return newBookSettingRelation().selector().isDefaultEq(false)
                .orderBySortOrderAsc()
                .toList();
    }

    public List<NewBookSetting> getBookSetting() {
        return newBookSettingRelation().selector()
                .orderBySortOrderAsc()
                .toList();
    }

    //reset lastgetbookdate in default setting
    public Result<Integer> initBookDefaultBookSetting() {
        // Touches only default rows, clearing lastGetBookDate and stamping updateDate with the
        // current time; the Integer is the updater's count of updated rows.
        return Result.create(() -> newBookSettingRelation().updater()
                .isDefaultEq(true)
                .lastGetBookDate(null)
                .updateDate(new Timestamp(System.currentTimeMillis())).execute());
    }

    public BookShelfCondition_Relation getBookShelfRelation(NewBookSetting newBookSetting) {
        // Matches conditions whose newBookSetting association equals the given setting.
        return orma.relationOfBookShelfCondition().newBookSettingEq(newBookSetting);
    }

    public List<BookShelfCondition> getBookShelfConditions(NewBookSetting newBookSetting) {
        return getBookShelfRelation(newBookSetting).selector().toList();
    }

    public Result<Integer> initNewBookSetting() {
        // Runs the same update as initBookDefaultBookSetting, but opens the relation straight from
        // orma.
        return Result.create(() -> orma.relationOfNewBookSetting().updater()
                .isDefaultEq(true)
                .lastGetBookDate(null)
                .updateDate(new Timestamp(System.currentTimeMillis())).execute());
    }

    public Result<Long> insertOrReplace(NewBookSetting newBookSetting) {
        return Result.create(() -> {
            // A row with the same id is deleted first so the insert cannot collide with it; when
            // none exists, only the insert runs.
            if (newBookSettingRelation().selector().idEq(newBookSetting.id).count() > 0) {
                newBookSettingRelation().deleter().idEq(newBookSetting.id).execute();
            }
            return newBookSettingRelation().inserter().execute(newBookSetting);
        });
    }

    public NewBookSetting_Updater update(NewBookSetting newBookSetting) {
        // Writes each listed column from the object's field, so a null field stores null;
        // precisionFlag is not among them.
        return getRelation().updater().idEq(newBookSetting.id)
                .isDefault(newBookSetting.isDefault)
                .lastGetBookDate(newBookSetting.lastGetBookDate)
                .name(newBookSetting.name)
                .registerDate(newBookSetting.registerDate)
                .updateDate(newBookSetting.updateDate)
                .serverKey(newBookSetting.serverKey)
                .sortOrder(newBookSetting.sortOrder)
                .shelfId(newBookSetting.shelfId)
                .shelfId2(newBookSetting.shelfId2);

    }

    public NewBookSetting_Deleter delete(NewBookSetting newBookSetting) {
        return getRelation().deleter().idEq(newBookSetting.id);
    }

    public NewBookSetting_Updater updateServerKeyAndPrecisionFlag(Long id, String serverKey) {
        // precisionFlag becomes true whenever the key is written here; no method in this class
        // sets it back to false.
        return getRelation().updater().idEq(id).serverKey(serverKey).precisionFlag(true);
    }
}
