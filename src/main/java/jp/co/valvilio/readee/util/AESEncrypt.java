/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text without line breaks. Both directions build their key the same way through
 * getSecretKey, which right-pads the key string with '0' characters to 32 characters. A string
 * encrypted with one key can therefore be decrypted only with a key that pads to the same bytes.
 * Failures in either direction are logged through handleException and returned to the caller as
 * null rather than thrown.
 */
package jp.co.valvilio.readee.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    private static final String TAG = "AESEncrypt --> "; // logging tag

    private static final String KEY_ALGORITHM = "AES";
    /**
     * ECB mode with PKCS5 padding needs no IV, so the Base64 output holds only cipher blocks and
     * decrypt can rebuild the cipher from the key alone.
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    private static final String DEFAULT_VALUE = "0";
    public static final int SECRET_KEY_LENGTH = 32;

    /**
     * Encrypt the string
     *
     * @param TextBeEncrypted
     * @param EncryptionKey
     */
    public static String encrypt(final String TextBeEncrypted, final String EncryptionKey) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(EncryptionKey));
            // The UTF-8 bytes are padded up to whole 16-byte blocks: a 5-byte text gives 16 bytes
            // of ciphertext, which Base64 turns into 24 characters.
            return base64Encode(cipher.doFinal(TextBeEncrypted.getBytes(CHARSET_UTF8)));
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Decrypt the string
     *
     * @param textBeDecrypted
     * @param decryptionKey
     * @return
     */
    public static String decrypt(final String textBeDecrypted, final String decryptionKey) {
        try {
            final byte[] bytesrc = base64Decode(textBeDecrypted);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(decryptionKey));
            // Any exception from the Base64 decode, the key setup or doFinal ends in
            // handleException and a null result, so callers must check for null.
            final byte[] denryptedBytes = cipher.doFinal(bytesrc);
            return new String(denryptedBytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    public static SecretKeySpec getSecretKey(final String key) {
        // A short key is padded with '0' characters: "abc" becomes "abc" followed by 29 zeros,
        // giving 32 UTF-8 bytes and so an AES-256 key. Longer keys are used as given.
        String newKey = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(newKey.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    private static String toMakeKey(String key, int length, String option) {
        int strLen = key.length();
        if (strLen < length) {
            StringBuilder builder = new StringBuilder();
            builder.append(key);
            for (int i = 0; i < length - strLen; i++) {
                builder.append(option);
            }
            key = builder.toString();
        }
        return key;
    }

    /**
     * Draws a 128-bit AES key from a SecureRandom that has been given the seed's UTF-8 bytes. The
     * result is a SecretKey object, separate from the padded string keys that encrypt and decrypt
     * build.
     */
    public static SecretKey generateKey(final String seed) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM);
        final SecureRandom random = new SecureRandom();
        random.setSeed(seed.getBytes("UTF-8"));
        keyGenerator.init(128, random);
        return keyGenerator.generateKey();
    }

    public static byte[] base64Decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }
}
