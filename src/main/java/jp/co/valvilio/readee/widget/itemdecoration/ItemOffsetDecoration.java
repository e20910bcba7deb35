/*
 * Adds a fixed pixel gap to the left, right and bottom of every RecyclerView item, leaving the top
 * at zero.
 */
package jp.co.valvilio.readee.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemDecoration that adds an offset to the left, right and bottom of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int itemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        // getDimensionPixelOffset truncates the dimension to whole pixels, e.g. 8.6px becomes 8.
        this(context.getResources().getDimensionPixelOffset(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces all four sides, discarding whatever the superclass put in outRect.
        outRect.set(itemOffset, 0, itemOffset, itemOffset);
    }
}
