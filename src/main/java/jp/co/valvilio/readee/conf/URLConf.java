/*
 * Holds fixed web addresses for help, legal, account and store pages, with staging twins for some.
 */
package jp.co.valvilio.readee.conf;

public class URLConf {
    public static final String URL_FAQ = "https://app.example/faq/index.html";
    public static final String URL_FAQ_STG = "https://stg.app.example/faq/index.html";

    public static final String URL_EXTERNAL = "https://app.example/sdk/index.html";
    public static final String URL_EXTERNAL_STG = "https://stg.app.example/sdk/index.html";
    public static final String URL_RAKUTEN = "https://corp.example";
    public static final String URL_PRIVACY_POLICY = "https://privacy.example";
    public static final String URL_TERMS_OF_USE = "https://app.example/terms/index.html";
    public static final String URL_RAKUTEN_REGISTRATION = "https://grp01.id.example/rms/nid/registfwd?service_id=top";
    public static final String URL_RAKUTEN_REMINDER = "https://member.id.example/rms/nid/upkfwd";
    /**
     * The market scheme opens in an installed store app, not a browser; an ACTION_VIEW Intent for
     * it fails with ActivityNotFoundException when no app handles the scheme.
     */
    public static final String URL_REVIEW = "market://details?id=jp.co.valvilio.readee";
    public static final String URL_CSV_FORMAT = "https://app.example/faq/csv.html";
    public static final String URL_NO_IMAGE = "https://thumbnail.image.example/@0_mall/book/cabinet/noimage_01.gif";   // 未撮影時表示
}
