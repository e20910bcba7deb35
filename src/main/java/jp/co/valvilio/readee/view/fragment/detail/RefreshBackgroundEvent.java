package jp.co.valvilio.readee.view.fragment.detail;

/**
 * Posted after the book's images changed, so the detail tab redraws its background.
 */
public class RefreshBackgroundEvent {
    public final boolean shouldRefresh;

    public RefreshBackgroundEvent(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
