/*
 * Static logging entry points whose bodies are all empty, so every call returns at once and
 * produces no output.
 */
package jp.co.valvilio.readee.util;

public class LogUtil {
    private static final String LOG_TAG = "Readee";

    public static void verbose(String message) {
    }

    public static void error(String message, Throwable t) {
    }

    public static void error(String message) {
    }

    public static void debug(String message) {
    }

    public static void printStackTrace(Throwable t) {
    }
}
