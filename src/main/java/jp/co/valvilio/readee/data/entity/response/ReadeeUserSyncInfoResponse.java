/*
 * Sync flags made of one boolean and three int flags; the int fields can hold values other than 0
 * and 1.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ReadeeUserSyncInfoResponse extends CommonEntity{
    public boolean osakaya_pop_status;//店舗在庫お知らせフラグ
    public int include_book_store_flag;//店舗在庫情報更新フラグ
    public int include_purchase_history_flag;//購入履歴更新フラグ
    public int include_favorite_flag;//お気に入り更新フラグ
}
