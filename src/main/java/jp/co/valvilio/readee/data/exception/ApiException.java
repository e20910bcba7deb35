/*
 * Checked exception whose body becomes the message, with title and type kept in public fields.
 */
package jp.co.valvilio.readee.data.exception;

public class ApiException extends Exception {
    public String title;
    public String type;

    public ApiException(String body, String title, String type) {
        super(body);

        this.title = title;
        this.type = type;
    }
}
