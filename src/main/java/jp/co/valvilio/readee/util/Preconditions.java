package jp.co.valvilio.readee.util;

/**
 * The thrown NullPointerException carries no message, so only the stack trace shows which check
 * failed.
 */
public class Preconditions {

    /**
     * Ensures object to be non-null.
     *
     * @param obj Object to be checked
     * @return Checked object
     * @throws NullPointerException if object is null
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

}
