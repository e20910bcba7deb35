/*
 * Immutable event pairing a refresh flag with an int background colour, both final and fixed at
 * construction.
 */
package jp.co.valvilio.readee.view.fragment.detail;

public class BackgroundColorEvent {
    public final boolean shouldRefresh;
    public final int backgroundColor;

    public BackgroundColorEvent(boolean shouldRefresh, int backgroundColor) {
        this.shouldRefresh = shouldRefresh;
        this.backgroundColor = backgroundColor;
    }
}
