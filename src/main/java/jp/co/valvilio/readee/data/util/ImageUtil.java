/*
 * Loads, orients, downsizes and recompresses bitmaps for images reached through a content Uri or a
 * file path. getRotateDegree turns the EXIF orientation into degrees, which a caller can put into
 * a Matrix for compressBitmap. That method fits the image inside 1920 by 1920 with
 * getImageMatchSize and getFitScale, then round-trips it through JPEG at quality 90. Missing files
 * and EXIF read errors are logged and give null or 0 rather than exceptions.
 */
package jp.co.valvilio.readee.data.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public class ImageUtil {

    /**
     * Opens the Uri read-only through the ContentResolver and decodes the full-size bitmap from
     * its descriptor. It returns null when the file cannot be opened, when the resolver gives no
     * descriptor, or when the data cannot be decoded. The descriptor is passed to
     * CommonUtil.tryClose in finally, after decoding has finished, since the bitmap is read from
     * it.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            CommonUtil.tryClose(parcelFileDescriptor);
        }

        return bitmap;
    }

    /**
     * Reads the rotation of the image at the given path from its EXIF orientation, in degrees.
     */
    public static int getRotateDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations map to degrees. Normal, undefined, flipped and
            // transposed orientations, and a file without EXIF data, leave 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            Timber.e(e);
        }

        return rotate;
    }

    /**
     * The bitmap must not be null because its size is read first. Images within 1920 by 1920 keep
     * their size and are only passed through the matrix, with filtering off, when one is given.
     * Larger ones are scaled to fit, with the matrix applied as well when given. Either way the
     * result then goes through the JPEG round trip.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, Matrix matrix) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int maxWidth = 1920;
        int maxHeight = 1920;

        if (maxWidth >= width && maxHeight >= height) {
            bitmap = matrix != null ? Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false) : bitmap;
        } else {
            bitmap = matrix == null ? getImageMatchSize(bitmap, maxWidth, maxHeight) : getImageMatchSize(bitmap, maxWidth, maxHeight, matrix);
        }

        return compressBitmap(bitmap, 200L);
    }

    private static final int QUALITY = 90;

    /**
     * Encodes to JPEG at QUALITY into memory and decodes the bytes back, so the returned bitmap
     * carries JPEG compression and no alpha; the bitmap passed in is left as it is.
     */
    private static Bitmap compressBitmap(Bitmap originalBitmap, long maxSize) {
        int options = QUALITY;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Takes the same path as the two-argument version with no matrix, so no rotation is applied.
     */
    public static Bitmap compressBitmap(Bitmap originalBitmap) {
        return compressBitmap(originalBitmap, null);
    }

    /**
     * Scales the image to fit within the given maximum size.
     */
    public static Bitmap getImageMatchSize(Bitmap originalBitmap, int maxWidth, int maxHeight) {
        if (originalBitmap != null) {
            final int oWidth = originalBitmap.getWidth();
            final int oHeight = originalBitmap.getHeight();
            float scaleSize = getFitScale(maxWidth, maxHeight, oWidth, oHeight);

            Matrix matrix = new Matrix();
            matrix.postScale(scaleSize, scaleSize);
            return Bitmap.createBitmap(originalBitmap, 0, 0, oWidth, oHeight, matrix, true);
        }

        return originalBitmap;
    }

    /**
     * postScale appends the fit scale to the caller's Matrix, so that object is changed and any
     * rotation already in it is applied before the scale. getFitScale works from the unrotated
     * width and height.
     */
    public static Bitmap getImageMatchSize(Bitmap originalBitmap, int maxWidth, int maxHeight, Matrix matrix) {
        if (originalBitmap != null) {
            final int oWidth = originalBitmap.getWidth();
            final int oHeight = originalBitmap.getHeight();
            float scaleSize = getFitScale(maxWidth, maxHeight, oWidth, oHeight);

            matrix.postScale(scaleSize, scaleSize);
            return Bitmap.createBitmap(originalBitmap, 0, 0, oWidth, oHeight, matrix, true);
        }

        return originalBitmap;
    }

    /**
     * Picks the factor that maps oWidth by oHeight into bWidth by bHeight, depending on which side
     * of each is longer. Example: a 1920 by 1920 box and a 4000 by 3000 image take the last
     * branch, giving 1920 / 4000 = 0.48 and a height of 1440, which fits. When the image is
     * smaller than the box, the factor is above 1.
     */
    public static float getFitScale(int bWidth, int bHeight, int oWidth, int oHeight) {
        float scaleSize;
        if (bWidth < bHeight) {
            if (oWidth < oHeight) {
                scaleSize = (float) bHeight / (float) oHeight;
                // In a tall box a tall image is first fitted by height, then by width if that
                // leaves it too wide. Example: box 1080 by 1920 and image 1500 by 2000 give 0.96,
                // which makes the width 1440 > 1080, so the factor becomes 1080 / 1500 = 0.72.
                if ((oWidth * scaleSize) > bWidth) {
                    scaleSize = (float) bWidth / (float) oWidth;
                }
            } else {
                scaleSize = (float) bWidth / (float) oWidth;
            }
        } else {
            if (oWidth < oHeight) {
                scaleSize = (float) bHeight / (float) oHeight;
            } else {
                scaleSize = (float) bWidth / (float) oWidth;
                if ((oHeight * scaleSize) > bHeight) {
                    scaleSize = (float) bHeight / (float) oHeight;
                }
            }
        }
        return scaleSize;
    }
}
