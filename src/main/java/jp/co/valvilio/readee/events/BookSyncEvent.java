package jp.co.valvilio.readee.events;

import android.content.Context;

import jp.co.valvilio.readee.data.events.SyncTypeEnum;

/**
 * Seven constructors each set a different subset of the fields. Any field a constructor skips
 * keeps its default of null or false.
 */
public class BookSyncEvent {

    public Context context;
    private String type;
    public String purchaseDate;
    /**
     * Final, so every constructor must assign it; it is the only field with no way to change after
     * construction.
     */
    public final boolean shouldReturn;
    private boolean showDevicesDialog;
    public boolean needShowToast = false;
    public boolean needRefresh;
    /**
     * No constructor sets this, so it stays false unless setSyncKana is called.
     */
    private boolean isSyncKana;

    public BookSyncEvent(boolean shouldReturn, Context context) {
        // the flag is ignored here; this event is always a push that does not return
        this.shouldReturn = false;
        this.context = context;
        this.type = SyncTypeEnum.PUSH.getType();
    }

    /**
     * Leaves purchaseDate null and every optional flag false.
     */
    public BookSyncEvent(boolean shouldReturn, Context context, String type) {
        this.shouldReturn = shouldReturn;
        this.context = context;
        this.type = type;
    }

    public BookSyncEvent(boolean shouldReturn, Context context, String type, String purchaseDate) {
        this.shouldReturn = shouldReturn;
        this.context = context;
        this.type = type;
        this.purchaseDate = purchaseDate;
    }

    /**
     * Same as the purchaseDate overload, with needRefresh also set.
     */
    public BookSyncEvent(boolean shouldReturn, Context context, String type, String purchaseDate, boolean needRefresh) {
        this.shouldReturn = shouldReturn;
        this.context = context;
        this.type = type;
        this.purchaseDate = purchaseDate;
        this.needRefresh = needRefresh;
    }

    /**
     * A boolean fourth argument selects this overload over the purchaseDate one, so purchaseDate
     * stays null.
     */
    public BookSyncEvent(boolean shouldReturn, Context context, String type, boolean showDevicesDialog) {
        this.shouldReturn = shouldReturn;
        this.context = context;
        this.type = type;
        this.showDevicesDialog = showDevicesDialog;
    }

    public BookSyncEvent(boolean shouldReturn, Context context, String type, boolean showDevicesDialog, boolean needRefresh) {
        this.shouldReturn = shouldReturn;
        this.context = context;
        this.type = type;
        this.showDevicesDialog = showDevicesDialog;
        this.needRefresh = needRefresh;
    }

    public boolean isSyncKana() {
        return isSyncKana;
    }

    public void setSyncKana(boolean syncKana) {
        isSyncKana = syncKana;
    }

    /**
     * The argument order differs from the overloads above: context and type come first and
     * shouldReturn third.
     */
    public BookSyncEvent(final Context context, String type, boolean shouldReturn, final boolean needShowToast) {
        this.context = context;
        this.type = type;
        this.shouldReturn = shouldReturn;
        this.needShowToast = needShowToast;
    }
    /**
     * Like the previous overload, but it also sets showDevicesDialog; needRefresh stays false.
     */
    public BookSyncEvent(Context context, String type, boolean shouldReturn,boolean showDevicesDialog, boolean needShowToast) {
        this.context = context;
        this.type = type;
        this.shouldReturn = shouldReturn;
        this.showDevicesDialog = showDevicesDialog;
        this.needShowToast = needShowToast;

    }

    public boolean isShowDevicesDialog() {
        return showDevicesDialog;
    }

    public void setShowDevicesDialog(boolean showDevicesDialog) {
        this.showDevicesDialog = showDevicesDialog;
    }

    public boolean isShouldReturn() {
        return shouldReturn;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }


}
