/*
 * Checked exception that carries only a message string.
 */
package jp.co.valvilio.readee.data.exception;

public class GoogleApiUnavailableException extends Exception {
    public GoogleApiUnavailableException(String msg) {
        super(msg);
    }
}
