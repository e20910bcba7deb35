/*
 * Carries one int cbFlag, stored as given with no range check.
 */
package jp.co.valvilio.readee.events;

public class CheckBoxEvent {
    public int cbFlag;

    public CheckBoxEvent(int cbFlag) {
        this.cbFlag = cbFlag;
    }
}
