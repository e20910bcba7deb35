/*
 * Carries one long time value fixed by the constructor but left public.
 */
package jp.co.valvilio.readee.data.events;

public class ImportBookShareTimeEvent {
    public long time;

    public ImportBookShareTimeEvent(long time) {
        this.time = time;
    }
}
