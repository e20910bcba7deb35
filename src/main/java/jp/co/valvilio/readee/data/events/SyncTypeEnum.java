/*
 * Two sync types keyed by lowercase strings, with a lookup from string back to constant that
 * defaults to PUSH.
 */
package jp.co.valvilio.readee.data.events;

import rx.Observable;

public enum SyncTypeEnum {

    PUSH("push"),
    ALL("all")
    ;

    private final String type;

    public String getType() {
        return type;
    }

    SyncTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Compares with equals, so matching is case-sensitive and null matches nothing: "all" gives
     * ALL, while "ALL", "x" or null all give PUSH.
     */
    public static SyncTypeEnum forCode(String in) {
        return Observable.from(SyncTypeEnum.values())
                .filter(ste -> ste.getType().equals(in))
                .toBlocking()
                .firstOrDefault(PUSH);
    }
}
