/*
 * Item-click counterpart of the view double-click listener, with a 300 ms window; one timer covers
 * all positions.
 */
package jp.co.valvilio.readee.view.widget.clicklistener;

import android.view.View;
import android.widget.AdapterView;

public class OnItemDoubleClickListener implements AdapterView.OnItemClickListener {
    private static final long DOUBLE_CLICK_WAITING_MILLIS = 300;

    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime < DOUBLE_CLICK_WAITING_MILLIS) {
            onDoubleClick(parent, view, position, id);
        } else {
            onSingleClick(parent, view, position, id);
        }
        // Because the time is shared, clicking item 2 and then item 5 within 300 ms calls
        // onDoubleClick for item 5.
        lastClickTime = currentTime;
    }

    public void onSingleClick(AdapterView<?> parent, View view, int position, long id){}

    public void onDoubleClick(AdapterView<?> parent, View view, int position, long id){}
}
