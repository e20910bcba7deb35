/*
 * Collects fixed app settings: a locale, paired production and staging web addresses, Android
 * package names of other apps, tag and request strings, and display delays. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and changing one
 * needs those classes rebuilt.
 */
package jp.co.valvilio.readee.conf;

import java.util.Locale;

/**
 * アプリに関する設定
 */
public class AppConf {
    /**
     * Returns Locale.JAPAN whatever the device language is, so formatting that uses this locale
     * keeps Japanese conventions on every device.
     */
    public static Locale getDefaultLocale() {
        return Locale.JAPAN;
    }
    /**
     * Each production address has a staging twin that differs only by a host prefix; nothing here
     * chooses between them.
     */
    public static final String READEE_PRO = "https://app.example/bookstore-clerk-review";
    public static final String READEE_STG = "https://stg.app.example/bookstore-clerk-review";

    public static final String READEE_RANK_PRO = "https://app.example/rank";
    public static final String READEE_RANK_STG = "https://stg.app.example/rank";

    /**
     * Both share prefixes end in a question mark, so a caller appends only the query, such as
     * id=1, with no separator of its own.
     */
    public static final String PRODUCTION_SHARE_URL = "https://app.example/bookdetailApp?";
    public static final String STG_SHARE_URL = "https://stg.app.example/bookdetailApp?";

    /**
     * Android application ids; as plain strings they do not show that the app is installed, which
     * takes a PackageManager lookup.
     */
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";

    public static final String PACKAGE_TWITTER = "com.twitter.android";

    public static final String PACKAGE_LINE = "jp.naver.line.android";
    public static final String PACKAGE_EMAIL = "com.android.email";
    public static final String PACKAGE_GMAIL = "com.google.android.gm";
    public static final String PACKAGE_BOOKS = "jp.co.valvilio.books";
    public static final String PACKAGE_KOBO = "com.kobo.rakuten";
    public static final String TWITTER_URL = "https://twitter.com/";


    public static final String TIME_LINE = "フォロー";
    public static final String TIME_LINE2 = "おすすめ";
    public static final int ReviewReminderCycle = 10;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 1;
    public static final String RAKUTEN = "rakuten";
    public static final String TWITTER = "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String MY_RAKUTEN = "https://portal.example/";
    public static final String MY_RAKUTEN_TITLE = "my Rakuten";
    public static final String RAKUTEN_STRING = "楽天";
    public static final String BOOKER_ALL = "bookstore-clerk-review";
    public static final boolean CanReviewApp = true;

    public static final int CONDITION_CLEAR_DISPLAY_MILLIS = 2000;
    public static final int AUTO_MESSAGE_DISPLAY_MILLIS = 2000;
    public static final int LIST_VIEW_SELECT_DELAY_MILLIS = 100;

    /**
     * These hold host fragments, not complete URLs.
     */
    public static final String FACEBOOK_IMG_URL = "facebook";
    public static final String TWITTER_IMG_URL = "twimg";
    public static final String DELETE = "delete";
    public static final String INSERT = "insert";
    public static final String RANK = "rank";
    public static final String REQUEST_VALUE_BUG = "bug";
    public static final String REQUEST_VALUE_REVIEW = "review";
    public static final String REQUEST_VALUE_WISH = "wish";
    public static final String REQUEST_VALUE_OTHER = "other";
    public static final String REQUEST_VALUE_ANDROID = "android";
    /**
     * A charset name that Charset.forName accepts.
     */
    public static final String CSV_ENCODE = "UTF-8";
}
