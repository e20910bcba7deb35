/*
 * Login result with two user ids, a user type string and an isFirstLogin flag that defaults to
 * false.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class RakutenLoginResponse extends CommonEntity {
    public String readeeUserId;
    public String rakutenId;
    public boolean isFirstLogin;
    public String mainUserType;
}
