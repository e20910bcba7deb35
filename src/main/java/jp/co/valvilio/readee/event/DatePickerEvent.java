/*
 * Immutable event pairing a picked java.sql.Timestamp with two caller-supplied strings, tag and
 * flag, for subscribers.
 */
package jp.co.valvilio.readee.event;

import java.sql.Timestamp;

public class DatePickerEvent {
    public final Timestamp timestamp;
    public final String tag;
    public final String flag;

    public DatePickerEvent(Timestamp timestamp, String tag, String flag) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.flag = flag;
    }
}
