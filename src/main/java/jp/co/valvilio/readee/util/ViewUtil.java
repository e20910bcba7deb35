package jp.co.valvilio.readee.util;

import android.view.View;

public class ViewUtil {

    /** The view's left edge in its parent's coordinates, translation included. */
    public static float getX(View view) {
        return view.getX();
    }

    /** The view's top edge in its parent's coordinates, translation included. */
    public static float getY(View view) {
        return view.getY();
    }
}
