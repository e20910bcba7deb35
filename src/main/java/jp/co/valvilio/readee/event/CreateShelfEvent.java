package jp.co.valvilio.readee.event;

/**
 * Asks a shelf screen to create a shelf from its current selection. from tells which screen is
 * meant (1: my bookshelf, 2: second shelf screen, 3: series display); the no-argument form is 0.
 */
public class CreateShelfEvent {
    private final int from;

    public CreateShelfEvent() {
        this(0);
    }

    public CreateShelfEvent(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
