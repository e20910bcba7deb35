/*
 * Response with counts of unsynced books and of unsynced deletions, kept behind getters and
 * setters.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookUnSyncCountResponse extends CommonEntity {
    /**
     * The boxed counts are null when the JSON leaves them out, so unboxing them to int without a
     * check throws.
     */
    private Integer unSyncCount;
    private Integer unSyncDeletedCount;

    public Integer getUnSyncCount() {
        return unSyncCount;
    }

    public void setUnSyncCount(Integer unSyncCount) {
        this.unSyncCount = unSyncCount;
    }

    public Integer getUnSyncDeletedCount() {
        return unSyncDeletedCount;
    }

    public void setUnSyncDeletedCount(Integer unSyncDeletedCount) {
        this.unSyncDeletedCount = unSyncDeletedCount;
    }
}
