/*
 * Event carrying two server id strings, the current one and the clicked one, in public mutable
 * fields.
 */
package jp.co.valvilio.readee.event;

public class SecondBookshelfEvent {
    public String currentServerId;
    public String clickServerId;

    public SecondBookshelfEvent(String currentServerId, String clickServerId) {
        this.clickServerId = clickServerId;
        this.currentServerId = currentServerId;
    }
}
