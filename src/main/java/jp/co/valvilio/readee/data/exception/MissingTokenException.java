/*
 * Extends IllegalStateException, so it is unchecked and callers need not declare it.
 */
package jp.co.valvilio.readee.data.exception;

public class MissingTokenException extends IllegalStateException {
    public MissingTokenException(String msg) {
        super(msg);
    }
}
