package jp.co.valvilio.readee.events;

/**
 * A sync run ended with an error.
 */
public class SyncFailedEvent {
    private final Throwable throwable;

    public SyncFailedEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
