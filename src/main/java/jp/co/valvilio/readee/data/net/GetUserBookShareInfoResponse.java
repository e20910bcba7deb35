/*
 * A response entity with public snake_case fields; the share flag is kept as a String, not a
 * boolean.
 */
package jp.co.valvilio.readee.data.net;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class GetUserBookShareInfoResponse extends CommonEntity {
    public String user_share_flag;
    public List<String> shared_book_list;
    public List<String> not_shared_book_list;
}
