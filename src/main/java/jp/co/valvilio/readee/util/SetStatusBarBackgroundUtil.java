/*
 * Lays a window out edge to edge by padding the decor view for the system bar and keyboard insets
 * and by sizing a given view to the status bar's top inset.
 */
package jp.co.valvilio.readee.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SetStatusBarBackgroundUtil {
    public static void edgeToEdge(Window window, View view) {
        // The listener is installed only on API 35 and above; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (v, windowInsets) -> {
                        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                        Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                        // Each side takes the larger of the system bar inset and the keyboard
                        // inset, so content clears whichever is bigger.
                        v.setPadding(
                                Math.max(systemBarsInsets.left, imeInsets.left),
                                // The top inset is taken by the status bar view's height instead of padding.
                                0,
                                Math.max(systemBarsInsets.right, imeInsets.right),
                                Math.max(systemBarsInsets.bottom, imeInsets.bottom)
                        );
                        // The view's existing layout params are reused, so the view must already
                        // have params or this line throws.
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = systemBarsInsets.top;
                        view.setLayoutParams(params);
                        return windowInsets;
                    }
            );
        }
    }
}
