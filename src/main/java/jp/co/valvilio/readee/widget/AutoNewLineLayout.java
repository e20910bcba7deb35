/*
 * Flows children into rows inside a RelativeLayout, starting a new row when the running width
 * would reach the display width. Margins are read once from dimension resources in the
 * constructor. On every layout pass, after RelativeLayout has placed the children, each child's
 * rules are rewritten and the children get ids 1 to n in order. A child is anchored either after
 * the previous id or below the first child of the previous row. setLayoutParams requests another
 * layout, so the rules written here take effect on the following pass.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import jp.co.valvilio.readee.R;

public class AutoNewLineLayout extends RelativeLayout {

    private int marginTop;
    private int marginBottom;

    private int marginStart;
    private int marginEnd;

    private int marginItem;

    /**
     * Reused buffer that onLayout fills with the current display metrics.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.auto_new_line_top_margin);
        marginBottom = getContext().getResources().getDimensionPixelSize(R.dimen.auto_new_line_bottom_margin);

        marginStart = getContext().getResources().getDimensionPixelSize(R.dimen.auto_new_line_start_margin);
        marginEnd = getContext().getResources().getDimensionPixelSize(R.dimen.auto_new_line_end_margin);

        marginItem = getContext().getResources().getDimensionPixelSize(R.dimen.auto_new_line_item_margin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Rows wrap against the full display width, not this view's own width r - l.
        int windowWidth = displayMetrics.widthPixels;

        View firstChild = getChildAt(0);
        // Assign a unique id to the first child
        firstChild.setId(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) firstChild.getLayoutParams();
        // Rules that may be left from an earlier pass, when this child was not first, are cleared
        // by passing 0, so only the parent-start and parent-top anchors remain.
        params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_TOP, 0);
        params.addRule(RelativeLayout.END_OF, 0);
        params.addRule(RelativeLayout.BELOW, 0);
        params.addRule(RelativeLayout.ALIGN_START, 0);
        params.setMargins(marginStart, marginTop, marginItem, marginBottom);
        firstChild.setLayoutParams(params);

        // Spec 0 is UNSPECIFIED, so the measured width is the child's natural content width, not
        // one limited by this layout.
        firstChild.measure(0, 0);
        int lineWidth = firstChild.getMeasuredWidth() + params.getMarginStart() + params.getMarginEnd();
        // Id of the previous child, which same-row children anchor to; it starts at the first
        // child's id.
        int lastViewId = 1;
        for (int i = 1; i < childCount; i++) {
            View currentChild = getChildAt(i);
            currentChild.measure(0, 0);

            params = (RelativeLayout.LayoutParams) currentChild.getLayoutParams();
            // The margins come from the params as they stand before setMargins below, that is, the
            // margins left from the previous pass.
            int childWidth = currentChild.getMeasuredWidth() + params.getMarginStart() + params.getMarginEnd();
            lineWidth += childWidth;

            // Worked example: with a 1080 px display, a first row width of 300 and a child of 400
            // give 700, so the child stays on the row; a next child of 500 gives 1200, so it
            // starts a new row.
            if (lineWidth < windowWidth) {
                // Same line
                params.addRule(RelativeLayout.ALIGN_TOP, lastViewId);
                params.addRule(RelativeLayout.END_OF, lastViewId);
                params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.BELOW, 0);
                params.addRule(RelativeLayout.ALIGN_START, 0);
                params.setMargins(marginItem, 0, marginItem, 0);
            } else {
                // New line
                params.addRule(RelativeLayout.BELOW, firstChild.getId());
                params.addRule(RelativeLayout.ALIGN_START, firstChild.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.ALIGN_TOP, 0);
                params.addRule(RelativeLayout.END_OF, 0);

                lineWidth = childWidth + params.getMarginStart() + params.getMarginEnd();
                // The new row's first child becomes the anchor that the next wrapped row will sit
                // below.
                firstChild = currentChild;
                params.setMargins(0, marginTop, marginItem, marginBottom);
            }
            currentChild.setLayoutParams(params);

            // Assign a unique id to current child
            currentChild.setId(++lastViewId);
        }
    }
}
