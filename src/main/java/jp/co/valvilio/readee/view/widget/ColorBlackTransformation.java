/*
 * Glide bitmap transformation that redraws the source onto a bitmap of the same size and config,
 * drawing through a Paint set to the given color with antialiasing. The requested outWidth and
 * outHeight are not used, so the result keeps the source dimensions. The target bitmap comes from
 * Glide's BitmapPool when one fits, and the result is wrapped so it can return to that pool.
 */
package jp.co.valvilio.readee.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class ColorBlackTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;
    private int mColor;

    public ColorBlackTransformation(Context context, int color) {
        this(Glide.get(context).getBitmapPool(), color);
    }

    public ColorBlackTransformation(BitmapPool pool, int color) {
        this.mBitmapPool = pool;
        this.mColor = color;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource,
                                      int outWidth, int outHeight) {
        final Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // A source with no reported config falls back to ARGB_8888 for the new bitmap.
        Bitmap.Config config =
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = mBitmapPool.get(width, height, config);
        // The pool may give null when no bitmap fits; a new one is then allocated.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mColor);
        canvas.drawBitmap(source, 0.f, 0.f, paint);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Nothing
    }
}
