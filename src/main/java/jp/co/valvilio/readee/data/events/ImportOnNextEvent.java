package jp.co.valvilio.readee.data.events;

/**
 * Result of a CSV import: the number of books imported and the time it took, in seconds.
 */
public class ImportOnNextEvent {
    private final int counts;
    private final int time;

    public ImportOnNextEvent(int counts, int time) {
        this.counts = counts;
        this.time = time;
    }

    public int getCounts() {
        return counts;
    }

    public int getTime() {
        return time;
    }
}
