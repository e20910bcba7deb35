/*
 * Callback that receives the ImageView when a tap lands outside the photo.
 */
package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
