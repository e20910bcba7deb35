package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.view.View;

/**
 * Listener for taps anywhere on the view, given in view coordinates.
 */
public interface OnViewTapListener {
    /**
     * Callback for a tap on the view.
     *
     * @param view - View the user tapped.
     * @param x - horizontal tap position.
     * @param y - vertical tap position.
     */
    void onViewTap(View view, float x, float y);
}
