package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.SearchHistory;
import jp.co.valvilio.readee.data.model.SearchHistory_Deleter;
import jp.co.valvilio.readee.data.model.SearchHistory_Relation;
import jp.co.valvilio.readee.data.model.SearchHistory_Selector;

@Singleton
public class SearchHistoryDao extends AbstractDao<SearchHistory, SearchHistory_Relation> {

    @Inject
    public SearchHistoryDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public SearchHistory_Relation getRelation() {
        return orma.relationOfSearchHistory();
    }

    @Override
    public Inserter<SearchHistory> insert() {
        return getRelation().inserter();
    }

    /**
     * Matches on id only and ignores the other fields; nothing is deleted until execute().
     */
    public SearchHistory_Deleter delete(SearchHistory searchHistory) {
        return getRelation().deleter().idEq(searchHistory.id);
    }

    /**
     * deleter ,deleting the record that have the keyword
     */
    public SearchHistory_Deleter delete(String keyword) {
        return getRelation().deleter().keywordEq(keyword);
    }

    /**
     * select all records from history table and sort by registerDateDesc
     */
    public SearchHistory_Selector findAll() {
        // Newest first. The result is sorted but not limited.
        return getRelation().selector().orderByRegisterDateDesc();
    }

    /**
     * check if exist a record with the keyword
     *
     * @return true if exist
     */
    public boolean isExist(String keyword) {
        // Counts rows instead of loading them; duplicate keywords still just give true.
        return getRelation().selector()
                .keywordEq(keyword).count() > 0;
    }


}
