package jp.co.valvilio.readee.events;

/**
 * A shelf page finished loading its books; id is the shelf's local id.
 */
public class BookshelfDoneEvent {
    private final long id;

    public BookshelfDoneEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
