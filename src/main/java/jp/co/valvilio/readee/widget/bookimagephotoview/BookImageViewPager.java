package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the book image screen. A pinch that lifts one finger can leave ViewPager with a pointer
 * index it no longer has; the IllegalArgumentException that follows is dropped instead of closing
 * the screen.
 */
public class BookImageViewPager extends ViewPager {

    public BookImageViewPager(Context context) {
        super(context);
    }

    public BookImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
