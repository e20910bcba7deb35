package jp.co.valvilio.readee.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImageUriUtils {

    /**
     * Get a content URI for a file.
     *
     * @param context Using context
     * @param isPublicPath whether the public or the private file provider is used
     * @param file file
     * @return a content URI, or null if context is null
     */
    public static Uri getImageUri(Context context, boolean isPublicPath, File file) {
        // The flag picks which of two FileProvider authorities serves the file. A null context
        // returns null without calling FileProvider.
        if (context != null) {
            if (isPublicPath) {
                return FileProvider.getUriForFile(context, "jp.co.valvilio.readee.fileprovider", file);
            }
            return FileProvider.getUriForFile(context, "jp.co.valvilio.readee.fileprovider.private", file);
        }
        return null;
    }
}
