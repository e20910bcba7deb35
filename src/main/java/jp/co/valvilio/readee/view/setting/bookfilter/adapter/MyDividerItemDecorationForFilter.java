/*
 * Keeps DividerItemDecoration's divider handling but replaces the item offsets it computes with
 * zero on all four sides for every item.
 */
package jp.co.valvilio.readee.view.setting.bookfilter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecorationForFilter extends DividerItemDecoration {
    public MyDividerItemDecorationForFilter(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * 装饰边框
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The superclass offsets are overwritten below, and both branches set all sides to 0, so
        // this decoration adds no spacing between items, the last one included.
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == parent.getAdapter().getItemCount() - 1){
            outRect.set(0,0,0,0);
        }else {
            outRect.set(0,0,0,0);
        }
    }
}
