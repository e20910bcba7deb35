/*
 * Share state of one user book, with int ids and share_flag, a memo, and created and updated
 * timestamps kept as strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShareInfo extends CommonEntity{
    public int user_book_id;
    public int readee_user_id;
    public int share_flag;

    public String bookMemo;

    public String created_at;
    public String updated_at;

}
