package jp.co.valvilio.readee.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows can be dragged to a new place. A drag starts when a touch goes down on a row
 * that the DragItemListener accepts (canDrag); a picture of the row then follows the finger, and
 * each time the finger enters another row the listener is asked to exchange the two (canExchange,
 * which reorders the adapter). onRelease reports the row's first and last position when the finger
 * is lifted. canDrag gets the touch in the list's coordinates, the frame its rows are placed in;
 * onRelease gets screen coordinates.
 */
public class DragListView extends ListView {

    public interface DragItemListener {
        boolean canDrag(View itemView, int x, int y);

        void beforeDrawingCache(View itemView);

        Bitmap afterDrawingCache(View itemView, Bitmap cache);

        boolean canExchange(int srcPosition, int targetPosition);

        void onRelease(int itemIndex, View view, int position, int x, int y);
    }

    /**
     * DragItemListener that lets the released row fade back in where it was dropped.
     */
    public abstract static class SimpleAnimationDragItemListener implements DragItemListener {
        @Override
        public void onRelease(int itemIndex, View view, int position, int x, int y) {
            if (view != null) {
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(200).start();
            }
        }
    }

    private DragItemListener dragItemListener;
    private Bitmap dragBitmap;
    private int startPosition = INVALID_POSITION;
    private int dragPosition = INVALID_POSITION;
    private int touchOffsetY;
    private int dragY;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragItemListener(DragItemListener dragItemListener) {
        this.dragItemListener = dragItemListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && dragItemListener != null) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View itemView = getItemView(position);
            if (itemView != null && dragItemListener.canDrag(itemView, (int) ev.getX(), (int) ev.getY())) {
                startDrag(position, itemView, (int) ev.getY());
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragY = (int) ev.getY();
                int target = pointToPosition((int) ev.getX(), dragY);
                if (target != INVALID_POSITION && target != dragPosition
                        && dragItemListener.canExchange(dragPosition, target)) {
                    dragPosition = target;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int releasedPosition = dragPosition;
                int itemIndex = startPosition;
                stopDrag();
                dragItemListener.onRelease(itemIndex, getItemView(releasedPosition), releasedPosition,
                        (int) ev.getRawX(), (int) ev.getRawY());
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(int position, View itemView, int y) {
        dragItemListener.beforeDrawingCache(itemView);
        Bitmap cache = Bitmap.createBitmap(Math.max(1, itemView.getWidth()), Math.max(1, itemView.getHeight()),
                Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(cache));
        dragBitmap = dragItemListener.afterDrawingCache(itemView, cache);
        startPosition = position;
        dragPosition = position;
        touchOffsetY = y - itemView.getTop();
        dragY = y;
        refreshRowVisibility();
    }

    private void stopDrag() {
        dragPosition = INVALID_POSITION;
        startPosition = INVALID_POSITION;
        dragBitmap = null;
        refreshRowVisibility();
        invalidate();
    }

    private View getItemView(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        return getChildAt(position - getFirstVisiblePosition());
    }

    /**
     * The row being dragged is left empty in the list; its picture is drawn at the finger instead.
     */
    private void refreshRowVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getFirstVisiblePosition() + i == dragPosition ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (dragPosition != INVALID_POSITION) {
            refreshRowVisibility();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, 0, dragY - touchOffsetY, null);
        }
    }
}
