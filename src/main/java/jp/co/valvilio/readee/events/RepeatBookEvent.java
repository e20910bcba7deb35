/*
 * Pairs a log message with a log type, both public mutable strings.
 */
package jp.co.valvilio.readee.events;

public class RepeatBookEvent {

    public String logMessage;
    public String logType;

    public RepeatBookEvent(String logMessage, String logType) {
        this.logMessage = logMessage;
        this.logType = logType;
    }
}
