/*
 * Rating bar that tints its star layers in every constructor, amber for filled and half-filled
 * stars and grey for empty ones.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.readee.R;

public class ReadeeRatingBar extends AppCompatRatingBar {
    public ReadeeRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initColor();
    }

    public ReadeeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor();
    }

    public ReadeeRatingBar(Context context) {
        super(context);
        initColor();
    }

    /**
     * Expects the progress drawable to be a LayerDrawable with at least three layers. Layer 0 is
     * the empty stars, 1 the half-filled and 2 the filled; any other drawable type fails the cast.
     */
    private void initColor() {
        int color = ContextCompat.getColor(getContext(), R.color.amber500);
        LayerDrawable stars = (LayerDrawable) this.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP); // for filled stars
        stars.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP); // for half filled stars

        color = ContextCompat.getColor(getContext(), R.color.grey500);
        stars.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP); // for empty stars
    }
}
