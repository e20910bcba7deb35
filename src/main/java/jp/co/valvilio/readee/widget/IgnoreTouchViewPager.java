package jp.co.valvilio.readee.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that never reacts to swipes: its pages are switched only by the tabs, so touches go to the
 * page contents (web views and lists).
 */
public class IgnoreTouchViewPager extends ViewPager {

    public IgnoreTouchViewPager(Context context) {
        super(context);
    }

    public IgnoreTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
