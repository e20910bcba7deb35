/*
 * Token payload with access and refresh tokens; expires_in is the one int field, and the rest are
 * Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class TwitterTokenResponse extends CommonEntity {
    public String token_type;

    public int expires_in;

    public String access_token;

    public String scope;

    public String refresh_token;
}
