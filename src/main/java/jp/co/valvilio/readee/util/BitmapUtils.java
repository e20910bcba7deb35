package jp.co.valvilio.readee.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a photo file (a camera shot) into a bitmap. Callers apply the EXIF rotation themselves.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap createBitmap(String photoPath) {
        if (photoPath == null) {
            return null;
        }
        return BitmapFactory.decodeFile(photoPath);
    }
}
