/*
 * Passes body, title and type unchanged to ApiException.
 */
package jp.co.valvilio.readee.data.exception;

public class ApiMalformedRequest extends ApiException {
    public ApiMalformedRequest(String body, String title, String type) {
        super(body, title, type);
    }
}
