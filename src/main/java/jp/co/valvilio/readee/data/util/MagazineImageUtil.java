/*
 * Builds storage key names for magazine cover images from the cover URL's domain, the issue id and
 * a validity date, and builds the public URL for a stored key. The two key methods differ only in
 * the _new suffix before .png.
 */
package jp.co.valvilio.readee.data.util;

import java.sql.Timestamp;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.format.DateTimeFormatter;

public class MagazineImageUtil {
    /**
     * The date is formatted as year, month and day digits only when both validDate and issueId are
     * non-null; otherwise the fixed fallback string is used. A null issueId is still concatenated
     * and appears as null in the key. A URL without an http or https scheme gives an empty domain,
     * leaving two adjacent underscores.
     */
    public static String generateKey(String url, String issueId, Timestamp validDate) {
        String doMain = StringUtil.extractDomain(url);
        String date;
        if (validDate != null && issueId != null) {
            date = DateTimeUtils.toLocalDateTime(validDate)
                    .format(DateTimeFormatter.ofPattern("uuuuMMdd"));
        } else {
            date = "19700101";
        }

        String realKey = "magazine_cover_" + issueId + "_" +
                doMain + "_" + date + ".png";
        // The two compared literals differ, so this condition is false and the key keeps the plain
        // magazine_cover_ prefix.
        if ("production".equals("togoogle")) {
            realKey = "magazine_cover_test_" + issueId + "_" +
                    doMain + "_" + date + ".png";
        }
        return realKey;
    }

    public static String generateNewKey(String url, String issueId, Timestamp validDate) {
        String doMain = StringUtil.extractDomain(url);
        String date;
        if (validDate != null && issueId != null) {
            date = DateTimeUtils.toLocalDateTime(validDate)
                    .format(DateTimeFormatter.ofPattern("uuuuMMdd"));
        } else {
            date = "19700101";
        }

        String realKey = "magazine_cover_" + issueId + "_" +
                doMain + "_" + date + "_new.png";
        if ("production".equals("togoogle")) {
            realKey = "magazine_cover_test_" + issueId + "_" +
                    doMain + "_" + date + "_new.png";
        }
        return realKey;
    }

    /**
     * Appends the key to a fixed base URL. The literal comparison below is false, so the first
     * base is the one returned.
     */
    public static String generateAwsUrl(String key) {
        String awsUrl = "https://uploaded-images-prod.example/" + key;
        if ("dev".equals("togoogle")) {
            awsUrl = "https://uploaded-images-stage.example/" + key;
        }
        return awsUrl;
    }
}
