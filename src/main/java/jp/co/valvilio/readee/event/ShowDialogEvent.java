/*
 * Event holding one public boolean, showDialog, set at construction.
 */
package jp.co.valvilio.readee.event;

public class ShowDialogEvent {
    public boolean showDialog;

    public ShowDialogEvent(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
