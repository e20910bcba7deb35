/*
 * Click listener that routes each click to onSingleClick or onDoubleClick, both empty for
 * subclasses to override, by the time since the previous click.
 */
package jp.co.valvilio.readee.view.widget.clicklistener;

import android.view.View;

public class OnDoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_WAITING_MILLIS = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime < DOUBLE_CLICK_WAITING_MILLIS) {
            onDoubleClick(v);
        } else {
            onSingleClick(v);
        }
        // Updated on every click, so clicks at 0, 500 and 900 ms give single, double, double.
        lastClickTime = currentTime;
    }

    public void onSingleClick(View v){}

    public void onDoubleClick(View v){}
}
