/*
 * LinearLayout that, after each layout pass, narrows the conditionTextBeforeRating text when it is
 * at least as wide as the whole layout and the rating bar is visible, leaving room beside it.
 */
package jp.co.valvilio.readee.view.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import jp.co.valvilio.readee.R;

public class ConditionLayout extends LinearLayout {

    public ConditionLayout(Context context) {
        this(context, null);
    }

    public ConditionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionLayout(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        TextView condition = findViewById(R.id.conditionTextBeforeRating);
        // Example: layout 600 px wide, text measured at 650 px, rating visible: the text width is
        // set to 400 px. The 200 is in pixels, and setLayoutParams requests another layout.
        if(condition!=null && width<=condition.getMeasuredWidth()){
            RatingBar ratingBar = findViewById(R.id.rating);
            if(ratingBar!=null && ratingBar.getVisibility()==View.VISIBLE) {
                ViewGroup.LayoutParams lp = condition.getLayoutParams();
                lp.width = width-200;
                condition.setLayoutParams(lp);
            }
        }

    }
}
