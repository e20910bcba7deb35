/*
 * Checked exception that carries only a message string.
 */
package jp.co.valvilio.readee.data.exception;

public class RakutenSDKException extends Exception {
    public RakutenSDKException(String msg) {
        super(msg);
    }
}
