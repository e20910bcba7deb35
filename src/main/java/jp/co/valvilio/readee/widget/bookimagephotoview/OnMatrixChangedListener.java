/*
 * Callback that receives a RectF each time the display matrix changes.
 */
package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
