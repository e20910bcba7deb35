/*
 * A response entity that adds a single string-to-string map to the fields inherited from
 * CommonEntity.
 */
package jp.co.valvilio.readee.data.net;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;

/**
 * Book shelf shared info response
 */
public class BookShelfShareInfoResponse extends CommonEntity {

    public Map<String, String> resultBookShelfShareInfoList;

}
