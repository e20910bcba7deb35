/*
 * Fling callback taking both MotionEvents and both velocities, returning a boolean result.
 */
package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
