package jp.co.valvilio.readee.widget.expandabletextview;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.readee.R;

/**
 * Review text of a list row, cut to four lines with a "read more" link below it; the link opens
 * the whole text and then closes it again. The open state belongs to the list position given with
 * the text, so a recycled row starts closed.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;

    protected final TextView textView;
    protected final TextView toggleView;
    private boolean expanded;
    private int position = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
    }

    public void setText(CharSequence text, int position) {
        if (this.position != position) {
            this.position = position;
            expanded = false;
        }
        textView.setText(text);
        applyState();
    }

    /**
     * Whether the text may be shown at all; a subclass can keep it hidden.
     */
    protected boolean isContentShown() {
        return true;
    }

    protected void applyState() {
        textView.setVisibility(isContentShown() ? VISIBLE : GONE);
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        textView.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        toggleView.setText(expanded ? R.string.close : R.string.review_read_more);
        toggleView.setVisibility(GONE);
        // Whether the text was cut is known only once it has been laid out.
        textView.post(() -> toggleView.setVisibility(isContentShown() && (expanded || isCut()) ? VISIBLE : GONE));
    }

    private boolean isCut() {
        Layout layout = textView.getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getLineCount() > COLLAPSED_LINES
                || layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }
}
