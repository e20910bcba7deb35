package jp.co.valvilio.readee.view.fragment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The timeline's pager: the looping pager of the widget package, under the name its layout uses.
 */
public class LoopViewPager extends jp.co.valvilio.readee.widget.LoopViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
