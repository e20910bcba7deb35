package jp.co.valvilio.readee.util;

import android.util.Base64;

/**
 * Base64 without line breaks, for the encrypted ids and tokens sent to the server and for the RSA
 * public key.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
