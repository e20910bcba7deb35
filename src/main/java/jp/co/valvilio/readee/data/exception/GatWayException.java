/*
 * Puts the body into the exception message and leaves title and type empty.
 */
package jp.co.valvilio.readee.data.exception;

public class GatWayException extends ApiException {
    public GatWayException(String body) {
        super(body, "", "");
    }
}
