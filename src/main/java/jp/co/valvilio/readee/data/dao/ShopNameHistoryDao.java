/*
 * Stores shop name history rows keyed by keyword. Callers check isExist, insert through the
 * inserter and list entries with findAll. They remove rows by id or by keyword through deleters
 * they must execute themselves.
 */
package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.ShopNameHistory;
import jp.co.valvilio.readee.data.model.ShopNameHistory_Deleter;
import jp.co.valvilio.readee.data.model.ShopNameHistory_Relation;
import jp.co.valvilio.readee.data.model.ShopNameHistory_Selector;

@Singleton
public class ShopNameHistoryDao extends AbstractDao<ShopNameHistory, ShopNameHistory_Relation> {

    @Inject
    public ShopNameHistoryDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public ShopNameHistory_Relation getRelation() {
        return orma.relationOfShopNameHistory();
    }

    @Override
    public Inserter<ShopNameHistory> insert() {
        return getRelation().inserter();
    }

    public ShopNameHistory_Deleter delete(ShopNameHistory shopNameHistory) {
        return getRelation().deleter().idEq(shopNameHistory.id);
    }

    /**
     * deleter ,deleting the record that have the keyword
     */
    public ShopNameHistory_Deleter delete(String keyword) {
        // Removes every row with this keyword, so repeated entries for the same keyword all go at
        // once.
        return getRelation().deleter().keywordEq(keyword);
    }

    /**
     * select all records from history table and sort by registerDateDesc
     */
    public ShopNameHistory_Selector findAll() {
        // Returns the newest entries first by registerDate; the caller can narrow or limit the
        // selector further.
        return getRelation().selector().orderByRegisterDateDesc();
    }

    /**
     * check if exist a record with the keyword
     *
     * @return true if exist
     */
    public boolean isExist(String keyword) {
        // Runs a count query instead of fetching rows; true for one or more matches.
        return getRelation().selector()
                .keywordEq(keyword).count() > 0;
    }


}
