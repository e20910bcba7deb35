/*
 * A GridView that measures itself tall enough to hold all of its rows.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class EditGridView extends GridView {
    public EditGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditGridView(Context context) {
        super(context);
    }

    public EditGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an unbounded height so every row is laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits; with AT_MOST, the grid reports the height its rows need, up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
