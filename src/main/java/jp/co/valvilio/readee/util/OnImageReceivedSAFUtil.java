/*
 * Turns an image URI chosen through the Storage Access Framework into a Bitmap using ImageUtil,
 * taking the URI either from a result Intent or directly, and returns null when there is no URI.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * SAF経由で受け取った画像を読み込む
 */
public class OnImageReceivedSAFUtil {

    public static Bitmap onImageReceivedSAF(Context context, Intent intent) {
        Bitmap bitmap = null;
        Uri uri ;
        // A null intent, or an intent with no data, leads to a null return.
        if( intent != null ){
            uri = intent.getData();
        }else {
            uri = null;
        }

        if (uri != null) {
            bitmap = ImageUtil.getBitmapFromUri(context, uri);
            // Also calls FileSAFUtil.getFilePath on the same URI; this overload is the only one
            // that does so.
            FileSAFUtil.getFilePath(context, uri);
        }

        return bitmap;
    }

    public static Bitmap onImageReceivedSAF(Context context, Uri tmpUri) {
        Bitmap bitmap = null;

        // A null URI skips decoding and returns null.
        if (tmpUri != null) {
            bitmap = ImageUtil.getBitmapFromUri(context, tmpUri);
        }

        return bitmap;
    }
}
