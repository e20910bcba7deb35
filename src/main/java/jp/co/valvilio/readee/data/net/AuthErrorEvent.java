/*
 * Carries no data or behaviour, so only its type tells one event from another.
 */
package jp.co.valvilio.readee.data.net;

public class AuthErrorEvent {
    public AuthErrorEvent() {

    }
}
