/*
 * Checked exception that keeps an integer code and a body string in public fields.
 */
package jp.co.valvilio.readee.data.exception;

public class TwitterV2ApiException extends Exception {
    public int code;
    public String body;

    /**
     * Calls the no-argument super constructor, so getMessage() returns null; callers must read
     * code and body directly.
     */
    public TwitterV2ApiException(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
