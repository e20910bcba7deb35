/*
 * Records a non-fatal IMAGE_COUNT_LOG exception with Crashlytics, tagged with the operation as
 * cause and with the user ID.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class ImageCountLogUtil {

    public static void uploadLog(int imageCount, ArrayList<String> imageFilePaths,
                                 String operation, String appUserId) {
        Exception exception = new Exception("IMAGE_COUNT_LOG");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(exception);
        crashlytics.setCustomKey("cause", operation);
        crashlytics.setCustomKey("userId", appUserId);
        // A count of zero and a null path list both set no key.
        if (imageCount != 0) {
            crashlytics.setCustomKey("imageCount", imageCount);
        }
        if (imageFilePaths != null) {
            // ArrayList's toString renders the paths as one string; for example, paths a and b
            // give "[a, b]".
            crashlytics.setCustomKey("imageFilePath", String.valueOf(imageFilePaths));
        }
    }
}
