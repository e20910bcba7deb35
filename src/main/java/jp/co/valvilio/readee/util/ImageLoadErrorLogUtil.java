package jp.co.valvilio.readee.util;

import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ImageLoadErrorLogUtil {
    /**
     * Host-resolution failures are not reported. The check runs on the top-level message and then
     * on the first cause only. A later cause that mentions UnknownHostException is still reported.
     */
    public static void uploadLog(String errorFrom, String bookId, String imageUri,
                                 String userId, GlideException glideException) {
        if (glideException != null && glideException.getMessage().contains("UnknownHostException")) {
            return; // Skip upload of Unknown host error
        }

        if (glideException != null && glideException.getCauses() != null &&
            !glideException.getCauses().isEmpty() && glideException.getCauses().get(0).getLocalizedMessage().contains("UnknownHostException")) {
            return;
        }

        Exception exception = new Exception("IMAGE_LOAD_FAILED");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(exception);
        crashlytics.setCustomKey("errorFrom", errorFrom);
        crashlytics.setCustomKey("bookId", bookId);
        crashlytics.setCustomKey("bookImageUrl", imageUri);
        crashlytics.setCustomKey("userId", userId);
        if (glideException != null) {
            if (glideException.getMessage() != null) {
                crashlytics.setCustomKey("errorMessage", glideException.getMessage());
            }
            if (glideException.getCauses() != null && !glideException.getCauses().isEmpty()) {
                // Each cause gets its own numbered key. Three causes give causeMessage0,
                // causeMessage1 and causeMessage2.
                for (int i = 0; i < glideException.getCauses().size(); i++) {
                    crashlytics.setCustomKey("causeMessage" + i,
                        glideException.getCauses().get(i).getLocalizedMessage());
                }
            }
        }
    }
}
