/*
 * Empty marker class; instances hold no information beyond type.
 */
package jp.co.valvilio.readee.events;

public class ReturnEditEvent {
}
