/*
 * Puts the body into the exception message and leaves title and type empty.
 */
package jp.co.valvilio.readee.data.exception;

public class ApiServiceUnAvailableException extends ApiException {
    public ApiServiceUnAvailableException(String body) {
        super(body, "", "");
    }
}
