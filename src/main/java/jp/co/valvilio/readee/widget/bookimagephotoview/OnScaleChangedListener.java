package jp.co.valvilio.readee.widget.bookimagephotoview;

/**
 * Reports each scale change together with the gesture's focal point.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the scale factor
     * @param focusX focal point X position
     * @param focusY focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
