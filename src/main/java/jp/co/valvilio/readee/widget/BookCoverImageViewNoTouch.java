/*
 * Sizes a cover image at a 2:3 height-to-width ratio, like the touch-enabled cover view, but has
 * no touch handling and no click dispatch. The constructor prepares an overlay paint, and onLayout
 * records the view's edges.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.readee.R;

public class BookCoverImageViewNoTouch extends AppCompatImageView{
    private static final float WIDTH_RATIO = 2f;
    private static final float HEIGHT_RATIO = 3f;
    private static final float DEFAULT_RATIO = 1f;
    private int boundLeft;
    private int boundRight;
    private int boundTop;
    private int boundBottom;

    private boolean autoScale = false;
    private Paint overlayPaint;

    public BookCoverImageViewNoTouch(Context context) {
        this(context, null);
    }

    public BookCoverImageViewNoTouch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCoverImageViewNoTouch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayPaint = new Paint();
        overlayPaint.setColor(ContextCompat.getColor(context, R.color.black_alpha_12));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setFilterBitmap(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When autoScale is true, the height follows the drawable's intrinsic aspect ratio, for
        // example a width of 300 with a 200 by 400 drawable gives 600.
        if (autoScale) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                int scaleHeight = (int) Math.ceil(measuredWidth * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                setMeasuredDimension(measuredWidth, scaleHeight);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Worked example: a width of 200 gives a height of 300.
        double measuredHeight = 3f * measuredWidth / 2f;

        // Below the suggested minimum height, the default measurement from super is kept.
        if (measuredHeight < getSuggestedMinimumHeight()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } else {
            setMeasuredDimension(measuredWidth, (int) measuredHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are stored in the parent's coordinates, as passed to onLayout.
        boundLeft = left;
        boundTop = top;
        boundRight = right;
        boundBottom = bottom;
    }
}
