package jp.co.valvilio.readee.events;

/**
 * A new-book shelf page finished loading; id is its local setting id.
 */
public class NewBookshelfDoneEvent {
    private final long id;

    public NewBookshelfDoneEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
