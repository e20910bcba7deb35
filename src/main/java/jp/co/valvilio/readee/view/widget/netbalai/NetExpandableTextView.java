package jp.co.valvilio.readee.view.widget.netbalai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.expandabletextview.ExpandableTextView;

/**
 * Review text that contains spoilers ("netabare"): it stays covered by a notice until the user
 * taps the notice, then reads like ExpandableTextView. A new list position is covered again.
 */
public class NetExpandableTextView extends ExpandableTextView {

    private final TextView spoilerView;
    private boolean revealed;
    private int shownPosition = -1;

    public NetExpandableTextView(Context context) {
        this(context, null);
    }

    public NetExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spoilerView = new TextView(context);
        spoilerView.setText(R.string.review_show_spoiler);
        addView(spoilerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spoilerView.setOnClickListener(v -> {
            revealed = true;
            applyState();
        });
    }

    @Override
    public void setText(CharSequence text, int position) {
        if (shownPosition != position) {
            shownPosition = position;
            revealed = false;
        }
        super.setText(text, position);
    }

    @Override
    protected boolean isContentShown() {
        return revealed;
    }

    @Override
    protected void applyState() {
        super.applyState();
        spoilerView.setVisibility(revealed ? GONE : VISIBLE);
    }
}
