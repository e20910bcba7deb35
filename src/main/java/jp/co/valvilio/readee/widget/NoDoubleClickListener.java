package jp.co.valvilio.readee.widget;

import android.view.View;

/**
 * Click listener that drops a click coming within 1000 ms of the last one it passed on, so a
 * double tap runs onNoDoubleClick only once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL_MILLIS = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_INTERVAL_MILLIS) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
