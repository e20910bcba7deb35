/*
 * Data-free event; only its class tells subscribers what happened.
 */
package jp.co.valvilio.readee.event;

public class TwitterShareEvent {
    public TwitterShareEvent() {
        super();
    }
}
