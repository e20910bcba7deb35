package jp.co.valvilio.readee.data.util;

import java.io.Closeable;

import timber.log.Timber;

public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Closes the given resource, if any. A failure while closing is only logged.
     */
    public static void tryClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
