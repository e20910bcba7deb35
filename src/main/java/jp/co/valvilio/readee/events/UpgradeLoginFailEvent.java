/*
 * Carries the failure cause; the no-argument form leaves throwable null.
 */
package jp.co.valvilio.readee.events;

public class UpgradeLoginFailEvent {
    public Throwable throwable;

    public UpgradeLoginFailEvent() {

    }

    public UpgradeLoginFailEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
