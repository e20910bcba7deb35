package jp.co.valvilio.readee.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Shelf pager whose swiping can be switched off (while books are being selected, for example);
 * pages can still be changed from code and from the tabs.
 */
public class MyViewPager extends ViewPager {

    private boolean canPagerScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPagerScorll(boolean canPagerScroll) {
        this.canPagerScroll = canPagerScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canPagerScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canPagerScroll && super.onTouchEvent(ev);
    }
}
