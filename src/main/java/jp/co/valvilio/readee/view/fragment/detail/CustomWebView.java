/*
 * WebView subclass that reports each completed draw to an optional DrawListener and each
 * scroll-offset change to an optional OnScrollChangedCallback. Each listener has a single slot:
 * setting one replaces the previous listener, and null turns the notification off. Touch handling
 * passes straight through to WebView.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;

public class CustomWebView extends WebView implements NestedScrollingChild {

    /**
     * Null until setDrawListener is called; onDraw checks for null before using it.
     */
    private DrawListener drawListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Calls the listener only after super.onDraw has painted the frame. It fires on every
        // redraw, not just the first one.
        super.onDraw(canvas);
        if (drawListener != null) {
            drawListener.drawFinished();
        }
    }

    public void setDrawListener(DrawListener mDrawListener) {
        this.drawListener = mDrawListener;
    }

    public interface DrawListener {
        void drawFinished();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // l and t are the new horizontal and vertical scroll offsets, and oldl and oldt the
        // previous ones. They are forwarded after WebView has handled the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Null by default, which makes onScrollChanged skip the callback.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public static interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Returns exactly what WebView returns, so touch behaviour is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
