/*
 * Three sync states with integer codes 1 to 3, plus a lookup from code back to constant that falls
 * back to DONE when the code matches none.
 */
package jp.co.valvilio.readee.data.events;

import rx.Observable;

public enum SyncStateEnum {

    DOING(1),
    DONE(2),
    ERROR(3);

    private final int state;

    SyncStateEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Scans values() in declaration order with a blocking RxJava filter; for example forCode(3)
     * gives ERROR, while forCode(0) or forCode(7) match nothing and give DONE.
     */
    public static SyncStateEnum forCode(int in) {
        return Observable.from(SyncStateEnum.values())
                .filter(sse -> sse.getState() == in)
                .toBlocking()
                .firstOrDefault(DONE);
    }
}
