package jp.co.valvilio.readee.view.fragment.detail;

/**
 * Called when a web page asks the app to open the notification screen.
 */
public interface OpenNotificationListener {
    void openNotification();
}
