/*
 * Wraps a single mutable int cbFlag that is set at construction.
 */
package jp.co.valvilio.readee.events;

public class CheckBoxVisibleEvent {
    public int cbFlag;

    public CheckBoxVisibleEvent(int cbFlag) {
        this.cbFlag = cbFlag;
    }
}
