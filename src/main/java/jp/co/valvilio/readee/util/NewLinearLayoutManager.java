/*
 * LinearLayoutManager that measures itself to a fixed height once more than three children are
 * attached, and that absorbs IndexOutOfBoundsException during layout.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewLinearLayoutManager extends LinearLayoutManager {

    /**
     * Set only by the two-argument constructor and left null by the other one.
     */
    RecyclerView recyclerView;

    public NewLinearLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    public NewLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        // getChildCount counts the views currently attached, not the adapter's item count. With
        // four attached children the fixed height applies, and with three the default measurement
        // is used.
        if( getChildCount() > 3)
        {
            View view = recycler.getViewForPosition(0);
            measureChild(view, widthSpec, heightSpec);
            // This is template for vertical scroll. Just modify height.
            int newHeightSpec = View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY);
            // The width is the incoming spec's size and the height is exactly 30 pixels, whatever
            // size the measured first item reported.
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(newHeightSpec) );
        }
        else
        {
            super.onMeasure(recycler,state,widthSpec, heightSpec);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the base layout throws IndexOutOfBoundsException, the stack trace is printed and this
        // layout pass ends without rethrowing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
