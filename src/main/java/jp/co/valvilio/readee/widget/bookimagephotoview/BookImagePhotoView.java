package jp.co.valvilio.readee.widget.bookimagephotoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of one page of the book image screen. It takes no touches itself, so taps and swipes
 * reach BookImageViewPager, whose tap detector shows and hides the image menu.
 */
public class BookImagePhotoView extends AppCompatImageView {

    public BookImagePhotoView(Context context) {
        super(context);
    }

    public BookImagePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
