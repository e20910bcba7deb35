/*
 * Draws a horizontal divider drawable under each visible child of a RecyclerView and reserves
 * matching empty space below every item. The drawable comes either from the theme's list divider
 * attribute or from a given drawable resource. getItemOffsets makes room equal to the drawable's
 * intrinsic height, and onDraw paints the drawable into exactly that gap.
 */
package jp.co.valvilio.readee.widget.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        // ATTRS holds a single attribute, so the divider is read at index 0; recycle returns the
        // TypedArray to the framework and has to come after getDrawable.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, @DrawableRes int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    @SuppressWarnings("WeakerAccess")
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the list width inside its horizontal padding, e.g. width 1080 with
        // padding 16 on each side gives left 16 and right 1064.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts below the child's bottom margin, e.g. child bottom 200 and margin 8
            // give top 208, and a 2px divider gives bottom 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom space is reserved, and it matches the band drawn in drawVertical, so the
        // divider never overlaps the next item.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
