/*
 * Marker type with no state; receivers can only tell it apart by class.
 */
package jp.co.valvilio.readee.data.events;

public class GetPitariEvent {}
