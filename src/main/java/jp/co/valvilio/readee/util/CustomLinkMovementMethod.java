/*
 * Handles taps on link spans in a TextView and sends each one either to a pluggable listener or to
 * the span's own onClick. It also highlights the link while it is pressed. Only press and release
 * are handled here; other actions, and touches that miss every link, fall through to
 * LinkMovementMethod.
 */
package jp.co.valvilio.readee.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private ActionListner listner;

    public ActionListner getListner() {
        return listner;
    }

    public void setListner(ActionListner listner) {
        this.listner = listner;
    }

    /**
     * When set, it receives the pressed link's URL on release in place of the span's own click.
     */
    public interface ActionListner {
        void onClick(TextView widget, String param);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Maps the touch into layout coordinates by subtracting padding and adding scroll. For
            // example, x 50 with 10 left padding and no scroll gives 40, which is then turned into
            // a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (getListner() != null) {
                        Selection.removeSelection(buffer);
                        // This path needs the first span at the offset to be a URLSpan, because
                        // the cast is made before the URL is passed on.
                        getListner().onClick(widget, ((URLSpan) link[0]).getURL());
                    } else {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                // Returning true consumes the event, so the parent class does not also act on the
                // link.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
