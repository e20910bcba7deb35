/*
 * Image view for book covers whose height follows its width in a 2:3 ratio and which draws a
 * translucent overlay while pressed. onTouch tracks the press state and invalidates, onLayout
 * records the view's local bounds, and onDraw paints the overlay over those bounds. Click handling
 * is its own: setOnClickListener stores the listener privately, and dispatchTouchEvent and
 * dispatchKeyEvent call it on touch-up or on a center or enter key-up.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.readee.R;

public class BookCoverImageView extends AppCompatImageView implements View.OnTouchListener {
    private static final float WIDTH_RATIO = 2f;
    private static final float HEIGHT_RATIO = 3f;
    private static final float DEFAULT_RATIO = 1f;
    private int boundLeft;
    private int boundRight;
    private int boundTop;
    private int boundBottom;

    /**
     * When true, the height follows the drawable's aspect ratio instead of the fixed 2:3 shape.
     */
    private boolean autoScale = false;
    private boolean isTouching = false;
    private Paint overlayPaint;
    private OnClickListener listener;

    public BookCoverImageView(Context context) {
        this(context, null);
    }

    public BookCoverImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayPaint = new Paint();
        overlayPaint.setColor(ContextCompat.getColor(context, R.color.black_alpha_12));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setFilterBitmap(true);

        // The view registers itself as its own touch listener so every press and release updates
        // the overlay state.
        this.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoScale) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Worked example: a width of 300 and a 200 by 400 drawable give ceil(300 * 400 /
                // 200) = 600.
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

        // Below the suggested minimum height, the default ImageView measurement from super is
        // kept.
        if (measuredHeight < getSuggestedMinimumHeight()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        setMeasuredDimension(measuredWidth, (int) measuredHeight);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                invalidate();
                break;
        }
        // Returning true consumes every event, so View's onTouchEvent never runs and clicks reach
        // the listener only through dispatchTouchEvent.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boundLeft = 0;
        boundTop = 0;
        // Bounds are kept in local coordinates, since the canvas in onDraw uses the view's own
        // origin.
        boundRight = right - left;
        boundBottom = bottom - top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouching) {
            canvas.drawRect(boundLeft, boundTop, boundRight, boundBottom, overlayPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any ACTION_UP fires the click, wherever the finger was lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onClick(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (listener != null) {
                    listener.onClick(this);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // super is not called, so the listener is kept only in this field and View's built-in
        // click path never sees it.
        listener = l;
    }
}
