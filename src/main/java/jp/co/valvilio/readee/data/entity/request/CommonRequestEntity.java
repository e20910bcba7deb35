/*
 * Base of the request bodies here, giving each subclass the version and deviceType fields.
 */
package jp.co.valvilio.readee.data.entity.request;

public class CommonRequestEntity {
    public String version;
    public String deviceType;
}
