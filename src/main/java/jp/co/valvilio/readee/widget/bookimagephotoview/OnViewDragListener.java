package jp.co.valvilio.readee.widget.bookimagephotoview;

/**
 * Listener for drags of the drawable, reported as coordinate deltas.
 */
public interface OnViewDragListener {
    /**
     * Callback for when the Drawable is dragged
     *
     * @param dx The change of the coordinates in the X axis
     * @param dy The change of the coordinates in the Y axis
     */
    void onDrag(float dx, float dy);
}
