/*
 * Builds an "appPageInfo=" query parameter whose value is a URL-encoded UTF-8 JSON object, for a
 * book detail page or a notification detail page. On an encoding or JSON failure the stack trace
 * is printed and "" is returned.
 */
package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PageUtil {

    private static final String APP_PAGE_INFO = "appPageInfo";

    private static final String ENCODE_FORMAT = "UTF-8";

    //COMMON
    private static final String APP_COMMON_INFO = "appCommonInfo";
    private static final String APP_VERSION = "version";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";

    private static final String USER_AUTH = "x-ruser-auth";
    private static final String USER_TOKEN = "x-user-token";
    private static final String LONGTIUDE = "longitude";
    private static final String LATITUDE = "latitude";
    private static final String KEYWORD = "keyword";
    private static final String PAGE = "page";
    //定数
    private static final String PAGE_POSITION = "1";
    private static final String SORT = "sort";
    private static final String AllBOOK = "ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String KOBO_BOOK = "電子ジャンル";


    /**
     * The JSON has bookid, type "barcode_scanner" and foreignBook, where foreignBook is the string
     * "true" or "false", not a JSON boolean.
     */
    public static String getBookDetailUrlById(String bookId, String isbn) {
        JSONObject json = new JSONObject();
        try {
            json.put("bookid", bookId);
            json.put("type", "barcode_scanner");
            if (!TextUtils.isEmpty(isbn)) {
                // An isbn starting with "005", such as "0051234", gives foreignBook "true"; any
                // other non-empty isbn gives "false".
                if (isbn.startsWith("005"))
                    json.put("foreignBook", "true");
                else
                    json.put("foreignBook", "false");
            } else {
                // A null or empty isbn is treated as a domestic book.
                json.put("foreignBook", "false");
            }

            // URLEncoder turns the JSON braces, quotes, colons and commas into percent escapes, so
            // the whole object fits in one query value.
            return APP_PAGE_INFO + "=" +
                    URLEncoder.encode(json.toString(), ENCODE_FORMAT);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Callers get an empty string, not null, when building the parameter fails.
        return "";
    }

    /**
     * 通知詳細のパラメータ
     */
    public static String getNotificationDetailParam(String notification_id) {
        JSONObject json = new JSONObject();
        try {
            // With org.json, put with a null value removes the key, so a null id yields an encoded
            // empty object, "appPageInfo=%7B%7D".
            json.put("notification_id", notification_id);

            return APP_PAGE_INFO + "=" +
                    URLEncoder.encode(json.toString(), ENCODE_FORMAT);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

}
