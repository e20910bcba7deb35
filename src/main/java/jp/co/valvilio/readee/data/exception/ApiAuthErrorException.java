/*
 * Puts the body into the exception message and leaves title and type empty.
 */
package jp.co.valvilio.readee.data.exception;

public class ApiAuthErrorException extends ApiException {
    public ApiAuthErrorException(String body) {
        super(body, "", "");
    }
}
