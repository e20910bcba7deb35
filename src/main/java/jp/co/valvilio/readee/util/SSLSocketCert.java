/*
 * Builds a TLS socket factory from given X.509 certificates: each goes into an empty in-memory
 * KeyStore under aliases "0", "1" and so on, and that KeyStore alone feeds a default-algorithm
 * TrustManagerFactory for a TLS SSLContext. getHostnameVerifier accepts a host only when it
 * matches an entry in a JSON array. The fingerprint methods hash a certificate's encoding with
 * SHA-256 and format it through bytesToHex, and hexToBinary turns hex text back into bytes.
 */
package jp.co.valvilio.readee.util;

import android.net.http.SslCertificate;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;

public class SSLSocketCert {

    /**
     * setCertificates catches its own failures, prints them and returns null, so a failure shows
     * up here as a null factory.
     */
    public static SSLSocketFactory getSSLSocketFactory(InputStream crt) {
        try {
            return setCertificates(crt);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static SSLSocketFactory setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty keystore; setCertificateEntry would throw on a
            // keystore that was never loaded.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Each stream is parsed and then closed here, so callers must not reuse it.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    certificate.close();
                }
            }
            // Create a TrustManager that trusts the CAs in our KeyStore
            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static HostnameVerifier getHostnameVerifier(final JSONArray trustHosts) {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {

                // A null or empty list rejects every host; otherwise the first case-insensitive
                // match accepts, and a JSONException from getString ends the loop and rejects.
                if(trustHosts == null || trustHosts.length() == 0)
                    return false;

                try {
                    for(int i = 0; i < trustHosts.length(); i++)
                    {
                        if(hostname.equalsIgnoreCase(trustHosts.getString(i)))
                            return true;
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        return hostnameVerifier;
    }

    public static String getSSLCertFromServer(SslCertificate s)
    {
        // The certificate's DER bytes are read from the bundle that SslCertificate.saveState
        // produces; a null bundle or missing bytes returns null.
        Bundle bundle = SslCertificate.saveState(s);
        if (bundle == null) {
            return null;
        } else {
            byte bytes[] = bundle.getByteArray("x509-certificate");
            if (bytes == null) {
                return null;
            } else {
                try {
                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                    MessageDigest sha256 =  MessageDigest.getInstance("SHA-256");
                    // A SHA-256 digest is 32 bytes, so the fingerprint is 64 hex digits with 31
                    // colons, 95 characters in all.
                    return bytesToHex(sha256.digest(cert.getEncoded()));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        }
    }

    public static String getSSLCertSHA256FromCert(InputStream crt){
        try{
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            Certificate cert = certFactory.generateCertificate(crt);
            MessageDigest sha256 =  MessageDigest.getInstance("SHA-256");

            // Same fingerprint format as getSSLCertFromServer but from a certificate stream; the
            // stream is not closed here, and any parse failure returns null.
            return bytesToHex(sha256.digest(cert.getEncoded()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static byte[] hexToBinary(String hexString) {
        // Two hex digits make one byte, and an odd trailing digit is dropped because the length is
        // rounded down. Example: "1aF3" gives high 1 and low 10 for 0x1A, then high 15 and low 3
        // for 0xF3.
        char[] hex = hexString.toCharArray();
        //转rawData长度减半
        int length = hex.length / 2;
        byte[] rawData = new byte[length];
        final String HEXES = "0123456789ABCDEF";
        for (int i = 0; i < length; i++) {
            //先将hex数据转成10进制数值
            int high = HEXES.indexOf(Character.toUpperCase(hex[i * 2]));
            int low = HEXES.indexOf(Character.toUpperCase(hex[i * 2 + 1]));
            //将第一个值的二进制左移4位，与第二个值的二进制相加
            int value = high << 4 | low;
            //与0xFF相与，只留后八位
            value = value & 0xFF;
            rawData[i] = (byte) value;
        }
        return rawData;
    }

        /*
        *byte[]转16进制字符串
        */

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (int i=0;i<bytes.length;i++) {
            // %02x prints each byte as two lowercase digits even when it is negative, and no colon
            // follows the last byte, so {0x0A, (byte) 0xFF} gives "0a:ff" and an empty array gives
            // an empty string.
            String hex = String.format("%02x", bytes[i]);
            hexString.append(hex);
            if (i + 1 != bytes.length) {hexString.append(':');}
        }

        return hexString.toString();
    }
}
