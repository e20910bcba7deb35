/*
 * Event carrying one URL string in a public mutable field.
 */
package jp.co.valvilio.readee.event;

public class TwitterUrlEvent {
    public String url;

    public TwitterUrlEvent(String url) {
        this.url = url;
    }
}
