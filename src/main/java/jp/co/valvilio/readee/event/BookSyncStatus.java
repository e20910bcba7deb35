/*
 * Wraps one boolean flag, set by the constructor and readable or replaceable through the public
 * field or its accessors.
 */
package jp.co.valvilio.readee.event;

public class BookSyncStatus {

    public boolean mBoolean;

    public boolean isBoolean() {
        return mBoolean;
    }

    public void setBoolean(boolean aBoolean) {
        mBoolean = aBoolean;
    }

    public BookSyncStatus(boolean aBoolean) {
        mBoolean = aBoolean;
    }
}
