package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.widget.ImageView;

/**
 * Listener for taps that land on the photo itself.
 */
public interface OnPhotoTapListener {
    /**
     * Callback for a tap on the photo.
     *
     * @param view - View the user tapped.
     * @param x - horizontal tap position.
     * @param y - vertical tap position.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
