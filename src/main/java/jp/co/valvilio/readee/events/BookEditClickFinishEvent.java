/*
 * Carries one public, mutable checkFlag boolean that is set at construction.
 */
package jp.co.valvilio.readee.events;

public class BookEditClickFinishEvent {
    public boolean checkFlag;

    public BookEditClickFinishEvent(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
