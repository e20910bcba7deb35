/*
 * Holds two pairs of sync markers, each a last-sync time and a synced book id: one general pair
 * and one pair prefixed bsn_purchase. The fields are private and are read and written only through
 * the plain getters and setters below.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class LastUnSyncInfoResponse extends CommonEntity implements Serializable {

    /**
     * Both timestamps are stored as raw Strings; nothing in this class parses or validates them.
     */
    private String last_sync_datetime;
    private String synced_book_id;

    /**
     * Nothing couples this pair to the first, so setting one pair leaves the other untouched.
     */
    private String bsn_purchase_last_sync_datetime;
    private String bsn_purchase_synced_book_id;

    public String getLast_sync_datetime() {
        return last_sync_datetime;
    }

    public void setLast_sync_datetime(String last_sync_datetime) {
        this.last_sync_datetime = last_sync_datetime;
    }

    public String getSynced_book_id() {
        return synced_book_id;
    }

    public void setSynced_book_id(String synced_book_id) {
        this.synced_book_id = synced_book_id;
    }

    public String getBsn_purchase_last_sync_datetime() {
        return bsn_purchase_last_sync_datetime;
    }

    public void setBsn_purchase_last_sync_datetime(String bsn_purchase_last_sync_datetime) {
        this.bsn_purchase_last_sync_datetime = bsn_purchase_last_sync_datetime;
    }

    public String getBsn_purchase_synced_book_id() {
        return bsn_purchase_synced_book_id;
    }

    public void setBsn_purchase_synced_book_id(String bsn_purchase_synced_book_id) {
        this.bsn_purchase_synced_book_id = bsn_purchase_synced_book_id;
    }

}
