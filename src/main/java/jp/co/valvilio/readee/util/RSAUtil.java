/*
 * Encrypts bytes with RSA/ECB/PKCS1Padding under the embedded public key, rebuilding that key from
 * its string form on every call. encryptData makes a single doFinal call, so its input must fit in
 * one RSA block. encryptByData cuts the input into chunks of MAX_ENCRYPT_BLOCK bytes and
 * concatenates each chunk's ciphertext. Both catch any failure, report it through IdSdkLogUtil
 * under their own log type and return null.
 */
package jp.co.valvilio.readee.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * Largest plaintext chunk encryptByData hands to one doFinal call; each chunk yields one
     * ciphertext block the size of the key's modulus.
     */
    private static int MAX_ENCRYPT_BLOCK = 501;
    public static String publicKey =
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA4800fTLp6sN8pZDXeb4Sd92YgpTLUifUWt/4mABYVPQ7YJD20nIyd8VLk3wpxHvZTpGyhyiQu3vF8MTAlSX1GnBGp3biN7FjnrGdORt9qUjBZwj/D+emmxIdrRZIKM4jwJnVqIVjYrvqLWwkvX1jojnWPPagDm7PJ1WAZMil+olF3XwpfE1X5YQAv/7W2DwVzDI4xBVZbnqSaSfP/jDXcw1fYKKkW1SVOV6Km3g9x76/G2g8J+wyJr35q00nBdNPw0Jxxr5/BSzAI7dkll8Jy7/aowGMCyzt5xGkFQn7ya2BleOll0uA7l88thZnWxghNISKxjlOyz5O6nS2WxrIQJiwNNDMgKPRP+EN7J9eLklMArKpEKbPEFL+sxyKpiXbeLXqFW4oOaOx6TMV7v4WnXfblVu6CQZC01iWqf50fv1Zfrk9drPdGnic7qrRA/dYRzyEqJUWZ9LzmRD15ejKqxUNNu24kDKPxXUNgWwbsAu3v6EV9BBslP4Mqmq/ZZeZgNHgprJaiq3bVXProc4F5QDs0GsZxIEbqMVK9P500+gZ0IM+zFhn8IN3lbl6Jsht8Lr8+Pd4cunlIgrUFEg0YZA0XQUgTrRnOMoNXwuolbwwW8KU8As6MbEvUYTGUrko9HprgciEEwcNBuPM4m5pXDf33a5aCM4yyhplbke5tN8CAwEAAQ==";

    /** 加载公钥 */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // The bytes from Base64Utils.decode are parsed as an X.509 SubjectPublicKeyInfo; a missing
        // algorithm, a malformed key or a null string each surface as a plain Exception with an
        // empty message, so the cause is not passed on.
        try {
            byte[] buffer = Base64Utils.decode(publicKeyStr);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("");
        } catch (InvalidKeySpecException e) {
            throw new Exception("");
        } catch (NullPointerException e) {
            throw new Exception("");
        }
    }

    /** 公钥加密 */
    public static byte[] encryptData(byte[] srcData, boolean isFinish) {
        try {
            PublicKey publicKey = loadPublicKey(RSAUtil.publicKey);
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Input longer than the single-block limit makes doFinal throw, which ends in the
            // catch below and a null result.
            byte[] resultBytes = cipher.doFinal(srcData);
            return resultBytes;
        } catch (Exception e) {
            e.printStackTrace();
            IdSdkLogUtil.sendIdSdkLog(
                    IdSdkLogUtil.IdSdkLogType.ENCRYPT_EASY_ID,
                    e.toString(),
                    isFinish,
                    "",
                    "");
        }
        return null;
    }

    public static byte[] encryptByData(byte[] srcData) {
        try {
            PublicKey publicKey = loadPublicKey(RSAUtil.publicKey);
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            byte[] crypted;
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Worked example: 1200 input bytes give chunks at offsets 0, 501 and 1002 of 501, 501
            // and 198 bytes, so three ciphertext blocks are written. Empty input skips the loop
            // and returns an empty array.
            int inputLen = srcData.length;
            byte[] edByte;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int offSet = 0;
            int i = 0;
            // 対象のデータをブロックごとにループ
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    // doFinal resets the cipher to its initialized state, so the same cipher is
                    // reused for each chunk without calling init again.
                    crypted = cipher.doFinal(srcData, offSet, MAX_ENCRYPT_BLOCK);
                    Base64Utils.encode(crypted);
                    edByte = crypted;
                } else {
                    crypted = cipher.doFinal(srcData, offSet, inputLen - offSet);
                    Base64Utils.encode(crypted);
                    edByte = crypted;
                }
                out.write(edByte, 0, edByte.length);
                i++;
                // The offset is recomputed from the chunk count rather than added to, giving the
                // same 0, 501, 1002 sequence.
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] data = out.toByteArray();
            out.close();
            return data;
        } catch (Exception e) {
            IdSdkLogUtil.sendIdSdkLog(
                    IdSdkLogUtil.IdSdkLogType.ENCRYPT_EXCHANGE_TOKEN,
                    e.toString(),
                    false,
                    "",
                    "");
        }
        return null;
    }
}
