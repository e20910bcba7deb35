/*
 * Pads the tab strip after every layout so that the first and last tabs of this TabLayout can
 * scroll to its horizontal center.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

public class CenteringTabLayout extends TabLayout {

    public CenteringTabLayout(Context context) {
        super(context);
    }

    public CenteringTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteringTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Super runs first so that the tab strip and its tabs have their final widths before they
        // are read.
        super.onLayout(changed, l, t, r, b);

        // The layout's first child is the strip that holds the tab views in order.
        View firstTab = ((ViewGroup) getChildAt(0)).getChildAt(0);
        // Start padding is half the layout width minus half the first tab's width: in a 1000-pixel
        // layout, a 200-pixel first tab gets 400 pixels, which puts its center at 500.
        View lastTab = ((ViewGroup) getChildAt(0)).getChildAt(((ViewGroup) getChildAt(0)).getChildCount() - 1);

        // Pad the tab strip so the first and last tabs can scroll to the center
        ViewCompat.setPaddingRelative(getChildAt(0),
            getWidth() / 2 - firstTab.getWidth() / 2,
            0,
            getWidth() / 2 - lastTab.getWidth() / 2,
            0);
    }
}
