/*
 * Shows a toast built from the app's custom toast layout, carrying the api_over_count message near
 * the bottom of the screen.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.valvilio.readee.R;

public class TwitterApiOverCountUtil {

    public static void showToast(Activity activity){
        // Posting to the UI thread lets worker threads call this, since the view and the toast
        // have to be built on the main thread.
        activity.runOnUiThread(() -> {
            Toast toast = new Toast(activity.getApplicationContext());
            LayoutInflater inflater = activity.getLayoutInflater();
            View myToast = inflater.inflate(R.layout.toast_customer, null);
            TextView textView = myToast.findViewById(R.id.toast_text);
            textView.setText(R.string.api_over_count);
            // Bottom-aligned with a 50-pixel vertical offset.
            toast.setGravity(Gravity.BOTTOM, 0, 50);
            toast.setView(myToast);
            toast.show();
        });
    }
}
