/*
 * Event carrying one needSync flag, false when built with the no-argument constructor and
 * changeable later through its setter.
 */
package jp.co.valvilio.readee.event;

public class NewBookUpdateEvent {
    private boolean needSync;

    public NewBookUpdateEvent() {}
    public NewBookUpdateEvent(boolean needSync) {
        this.needSync = needSync;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }
}
