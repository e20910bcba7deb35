/*
 * Login result with a readee user id, three linked account ids, a user type string and a
 * first-login flag.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class SnsLoginResponse extends CommonEntity {
    public String readeeUserId;
    public String facebookId;
    public String rakutenId;
	public String twitterId;
    public boolean isFirstLogin;
    public String mainUserType;
}
