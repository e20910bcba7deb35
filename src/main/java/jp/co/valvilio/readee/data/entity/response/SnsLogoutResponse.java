/*
 * Combines a paging flag with two payloads, newUserId and copyShelfList, each filled for a
 * different user.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.SnsLogout;

public class SnsLogoutResponse extends CommonEntity {
    public boolean nextPageFlg;
    // for login user
    public String newUserId;
    // for logout user
    public List<SnsLogout> copyShelfList;
}
