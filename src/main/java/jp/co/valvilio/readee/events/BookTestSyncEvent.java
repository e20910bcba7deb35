/*
 * Carries one fixed shouldReturn flag; the no-argument form sets it to false.
 */
package jp.co.valvilio.readee.events;

public class BookTestSyncEvent {
    public final boolean shouldReturn;

    public BookTestSyncEvent() {
        shouldReturn = false;
    }

    public BookTestSyncEvent(boolean shouldReturn) {
        this.shouldReturn = shouldReturn;
    }
}
