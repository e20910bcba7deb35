/*
 * Holds is_mypage_public plus a String-to-String map whose keys this class does not fix.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ReadeeUserShareInfoResponse extends CommonEntity{
    public String is_mypage_public;
    public Map<String,String> userShareInfo;
}
