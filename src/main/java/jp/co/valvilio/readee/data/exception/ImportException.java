/*
 * Checked exception that carries only a message string.
 */
package jp.co.valvilio.readee.data.exception;

public class ImportException extends Exception {
    public ImportException(String msg) {
        super(msg);
    }
}
