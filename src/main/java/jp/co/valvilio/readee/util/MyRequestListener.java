/*
 * Glide request listener that stores a book id and URL and leaves every load outcome to Glide's
 * default handling.
 */
package jp.co.valvilio.readee.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyRequestListener implements RequestListener<Drawable> {

    private String book_Id;
    private String imageUrl;

    public MyRequestListener(String book_Id, String url) {
        this.book_Id = book_Id;
        this.imageUrl = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide continue normally and apply the error placeholder to the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
