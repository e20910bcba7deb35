/*
 * Date string with its timezone type and timezone name, kept as three separate fields.
 */
package jp.co.valvilio.readee.data.entity;

public class LastSyncedTime {

    public String date;
    public String timezone_type;
    public String timezone;

}
