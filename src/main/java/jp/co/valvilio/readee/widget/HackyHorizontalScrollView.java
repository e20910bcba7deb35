/*
 * Horizontal scroll view that, once given its enclosing ViewPager, stops the pager from taking
 * over a gesture that starts inside it. It only toggles the pager's intercept flag and then leaves
 * interception to HorizontalScrollView.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

public class HackyHorizontalScrollView extends HorizontalScrollView {

  ViewPager parentPager;
  float touchX = 0, touchY = 0;

  public HackyHorizontalScrollView(Context context) {
    super(context);
  }

  public HackyHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HackyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setParentPager(ViewPager parentPager) {
    this.parentPager = parentPager;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (parentPager != null) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Disallowing on ACTION_DOWN claims the whole gesture; ViewGroup also passes the request
          // on to the pager's own parents.
          parentPager.requestDisallowInterceptTouchEvent(true);
          break;
        // Released on up or cancel, so the pager can swipe pages again on the next gesture.
        case MotionEvent.ACTION_UP:
          parentPager.requestDisallowInterceptTouchEvent(false);
          break;
        case MotionEvent.ACTION_CANCEL:
          if (parentPager != null) parentPager.requestDisallowInterceptTouchEvent(false);
          break;
      }
    }

    return super.onInterceptTouchEvent(ev);
  }
}
