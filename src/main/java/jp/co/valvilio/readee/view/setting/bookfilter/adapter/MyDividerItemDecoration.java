/*
 * Keeps DividerItemDecoration's divider handling but replaces the item offsets it computes with a
 * fixed gap of 5 pixels on the right of each item.
 */
package jp.co.valvilio.readee.view.setting.bookfilter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends DividerItemDecoration {
    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * 装饰边框
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets set by the superclass are overwritten below, and both branches give right =
        // 5 with the other sides 0, so the last item gets the same gap as the rest.
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == parent.getAdapter().getItemCount() - 1){
            outRect.set(0,0,5,0);
        }else{
            outRect.set(0,0,5,0);
        }
    }
}
