/*
 * Names the log categories and maps each one to the string code it is stored under, with forCode
 * as the reverse lookup.
 */
package jp.co.valvilio.readee.util;

import rx.Observable;

public enum LogTypeEnum {

    DEBUG("debug_log"),
    WARNING("warning_log"),
    ERROR("error_log"),
    DOUBLE_BOOK("double_book_log");


    private final String state;

    LogTypeEnum(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Scans values() in declaration order for a matching code and falls back to ERROR. For
     * example, "warning_log" gives WARNING, while "info" or null gives ERROR.
     */
    public static LogTypeEnum forCode(String state) {
        return Observable.from(values())
                .filter(lte -> lte.state.equals(state))
                .toBlocking()
                .firstOrDefault(ERROR);
    }
}
