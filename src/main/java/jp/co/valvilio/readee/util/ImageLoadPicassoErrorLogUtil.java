package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ImageLoadPicassoErrorLogUtil {
    /**
     * Only the top-level message is checked. A null exception, or one with a null message, is
     * still reported, just with an empty errorMessage key.
     */
    public static void uploadLog(String errorFrom, String bookId, String imageUri,
                                 String userId, Exception exception) {

        if (exception != null && exception.getMessage() != null
                && exception.getMessage().contains("UnknownHostException")) {
            return;
        }

        Exception crashlyticsException = new Exception("IMAGE_LOAD_FAILED");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("errorFrom", errorFrom);
        crashlytics.setCustomKey("bookId", bookId);
        crashlytics.setCustomKey("bookImageUrl", imageUri);
        crashlytics.setCustomKey("userId", userId);
        if (exception != null && exception.getMessage() != null) {
            crashlytics.setCustomKey("errorMessage", exception.getMessage());
        } else {
            crashlytics.setCustomKey("errorMessage", "");
        }
        crashlytics.recordException(crashlyticsException);
    }
}
