/*
 * Carries one showChangeMode flag that is private with no setter, so it stays fixed once built.
 */
package jp.co.valvilio.readee.events;

public class NewBookShelfChangeModeEvent {
    private boolean showChangeMode;

    public NewBookShelfChangeModeEvent(boolean showChangeMode) {
        this.showChangeMode = showChangeMode;
    }

    public boolean isShowChangeMode() {
        return showChangeMode;
    }
}
