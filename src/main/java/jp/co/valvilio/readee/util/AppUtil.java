/*
 * Static helpers used across the app. They build outbound links to a library-search site and to a
 * books app, and classify book records by prefixes and sentinel strings in their IDs. They also
 * start share intents for several apps, check tag names against a resource limit, and handle small
 * formatting, display, package and cache-path tasks. No state is kept between calls. Several
 * methods reach resources and the package manager through the ReadeeApplication singleton, so they
 * depend on that instance being available. The markers "null::jan", "null::original", "99" and the
 * literal "null" are compared as plain strings.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvilio.tech.mobile.analytics.ReferralAppModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class AppUtil {
    /**
     * Charset name passed to every URLEncoder call here. Every Java platform must support UTF-8,
     * so the UnsupportedEncodingException branches are not expected to run.
     */
    public static final String UTF8 = "UTF-8";

    /**
     * カーリルのURLを取得します.
     *
     * @param keyword 検索キーワード
     * @param sysid   書籍の識別子
     * @return URL文字列、エンコードに失敗した場合はnull
     */
    public static String getCalilUrl(String keyword, String sysid) {
        String calilUrl = null;
        try {
            // A non-empty sysid other than "99" links straight to that book's page. An empty sysid
            // or "99" falls back to a keyword search, with the keyword percent-encoded (spaces
            // become "+").
            if (!TextUtils.isEmpty(sysid) && !"99".equals(sysid)) {
                calilUrl = "https://calil.jp/book/" + sysid;
            } else {
                calilUrl = "https://calil.jp/search?q=" + URLEncoder.encode(keyword, UTF8);
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        // Null only if encoding threw.
        return calilUrl;
    }

    /**
     * 楽天ブックスがインストールされているか判定します.
     *
     * @return インストールされている=true、されていない=false
     */
    public static boolean isInstalledRakutenBooks() {
        boolean installed = false;
        // Walks every installed application and sets the flag when any package name matches
        // exactly. The loop keeps going after a hit, which does not change the result.
        List<ApplicationInfo> list = ReadeeApplication.getInstance().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : list) {
            if ("jp.co.valvilio.books".equals(info.packageName)) {
                installed = true;
            }
        }
        return installed;
    }

    public static Uri getRakutenBooksUrl(String orisha, String item_number) {
        try {
            // An orisha with the "null::jan" prefix wins: the text after the prefix is encoded and
            // used as the item ID, so "null::janX" gives "X". Otherwise a non-empty item_number
            // other than "99" is used. Anything else, or an encoding failure, returns null.
            if (!TextUtils.isEmpty(orisha) && orisha.startsWith("null::jan")) {
                return createDeeplinkUriString(URLEncoder.encode(orisha.substring("null::jan".length()), UTF8));
            } else if (!TextUtils.isEmpty(item_number) && !"99".equals(item_number)) {
                return createDeeplinkUriString(URLEncoder.encode(item_number, UTF8));
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Puts the given ID (possibly null) under "item_id_cd". The map goes to ReferralAppModel with
     * fixed app identifiers, and its getReferralUri call produces the returned Uri for the books
     * app's item path.
     */
    public static Uri createDeeplinkUriString(@Nullable String itemIdCd) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        params.put("item_id_cd", itemIdCd);

        return new ReferralAppModel(
                "jp.co.valvilio.readee",
                1207,
                1,
                "",
                "",
                params
        ).getReferralUri("rakuten-books-app", "books.valvilio.co.jp/rb/item");
    }

    /**
     * 楽天ブックスを表示するか判定します.
     *
     * @param orisha        orisha
     * @param manufacturers 商品番号
     * @return orishaがJANコードを示す場合true、それ以外はfalse
     */
    public static boolean showRakutenBooks(String orisha, String manufacturers) {
        // The result is true only when orisha starts with "null::jan". The second branch and the
        // default both leave it false, so a manufacturers value never turns it on.
        boolean show = false;
        try {
            if (!TextUtils.isEmpty(orisha) && orisha.startsWith("null::jan")) {
                show = true;
            } else if (!TextUtils.isEmpty(manufacturers) && !"99".equals(manufacturers)) {
                show = false;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return show;
    }

    /**
     * Ndc9が洋書かどうか判定します.
     *
     * @param ndc ndc
     * @return 洋書の場合true、それ以外はfalse
     */
    public static boolean isForeignBook(String ndc) {
        // Null gives false. A comma-separated value is split, and it counts as foreign if any
        // token starts with "005", so "913,005.1" gives true. StringTokenizer skips empty tokens
        // such as those from ",,". A single value is tested directly.
        if (ndc == null) {
            return false;
        } else if (ndc.contains(",")) {
            StringTokenizer st = new StringTokenizer(ndc, ",");
            while (st.hasMoreTokens()) {
                String s = st.nextToken();
                if (s.startsWith("005")) {
                    return true;
                }
            }
            return false;
        } else {
            return ndc.startsWith("005");
        }
    }

    /**
     * VisionAPIで取得取った書籍かどうかを判定します.
     *
     * @param id 書籍のID
     * @return VisionAPIで取得取った書籍の場合true、そうでない場合はfalse
     */
    public static boolean isOriginal(String id) {
        // Expects a non-null id. Only IDs beginning with "null::original" give true.
        return id.startsWith("null::original");
    }

    /**
     * VisionAPIで取得取った書籍かどうかを判定します.
     *
     * @param bookData 書籍情報が格納されているオブジェクト
     * @return VisionAPIで取得取った書籍の場合true、そうでない場合はfalse
     */
    public static boolean isOriginal(Book bookData) {
        // A null book, an empty bookId and the literal "null" all give false before the prefix
        // test runs.
        if (bookData == null) {
            return false;
        } else if (!TextUtils.isEmpty(bookData.bookId)) {
            if ("null".equals(bookData.bookId)) {
                return false;
            } else {
                return bookData.bookId.startsWith("null::original");
            }
        } else {
            return false;
        }
    }

    /**
     * API日付(Timestamp)のフォーマット変更を行います.
     *
     * @param timeStamp 日付
     * @param pattern   パターン
     * @return 日付
     */
    public static String formatApiDate(Timestamp timeStamp, String pattern) {
        // Converts the Timestamp to a zone-less LocalDateTime, then formats it with a
        // DateTimeFormatter pattern. A malformed pattern makes ofPattern throw
        // IllegalArgumentException.
        LocalDateTime ldt = DateTimeUtils.toLocalDateTime(timeStamp);
        return ldt.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * 作者（著者）一覧　配列の区切り文字による連結
     *
     * @param authorList 作者一覧
     * @param separator  区切り文字
     * @return 連結した文字列
     */
    public static String getJoinedString(List<String> authorList, String separator) {
        StringBuilder author = new StringBuilder();
        // The separator goes only between items: ["A","B","C"] with " / " gives "A / B / C". An
        // empty list gives "".
        for (int i = 0; i < authorList.size(); i++) {
            author.append(authorList.get(i));
            int k = i + 1;
            if (k < authorList.size()) {
                author.append(separator);
            }
        }
        return author.toString();
    }

    /* 指定パッケージがインストールされているか判定 */
    public static boolean isServiceEnabled(Context context, String packageName) {
        // Starts out true and turns false only when the package manager throws
        // NameNotFoundException for the name.
        PackageManager manager = context.getPackageManager();
        boolean enabled = true;
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
        return enabled;
    }

    public static void startAll(Activity activity, String text, String subject) {
        // Plain-text send with no target package, so the system picks or offers the receiving app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(intent);
    }

    /**
     * Twitterシェア共通処理.
     *
     * @param activity Activity
     * @param date     シェア文字列
     * @param urls     シェアURL
     */
    public static void startTwitter(Activity activity, String date, String urls) {
        try {
            // Pinned to the Twitter app package. The subject holds the text alone, while the body
            // is that text, a space, then the URLs. If the app cannot be started, the exception is
            // caught and logged.
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_SEND);
            intent2.setPackage("com.twitter.android");
            intent2.setType("text/plain");
            intent2.putExtra(Intent.EXTRA_SUBJECT, date);
            intent2.putExtra(Intent.EXTRA_TEXT, date + " " + urls);
            activity.startActivity(intent2);

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Facebookシェア共通処理（引数:アクティビティ、シェアテキスト）.
     *
     * @param activity Activity
     * @param urls     シェア文字列
     */
    public static void startFacebook(Activity activity, String urls) {
        // Pinned to the Facebook app package. resolveActivity returns null when no matching
        // activity exists, and then nothing is started, instead of startActivity throwing.
        Intent intentFb = new Intent();
        intentFb.setAction(Intent.ACTION_SEND);
        intentFb.setPackage("com.facebook.katana");
        intentFb.setType("text/plain");
        intentFb.putExtra(Intent.EXTRA_TEXT, urls);
        if (intentFb.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intentFb);
        }
    }

    /**
     * Facebookシェア共通処理（引数:アクティビティ、シェアテキスト）.
     *
     * @param activity  Activity
     * @param pre       先頭に付ける文字列
     * @param shareText シェアテキスト
     */
    public static void startFacebook(Activity activity, String pre, String shareText) {
        Intent intentFb = new Intent();
        intentFb.setAction(Intent.ACTION_SEND);
        intentFb.setPackage("com.facebook.katana");
        intentFb.setType("text/plain");
        // Works like the other overload, but the text is pre followed directly by shareText, with
        // no separator added.
        intentFb.putExtra(Intent.EXTRA_TEXT, pre + shareText);
        if (intentFb.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intentFb);
        }
    }

    /**
     * LINEシェア 共通処理（引数:アクティビティ、シェアテキスト）.
     *
     * @param activity Activity
     * @param title    シェア文字列
     * @param url      シェアテキスト
     */
    public static void startLine(Activity activity, String title, String url) {
        try {
            Intent intentLine = new Intent();
            intentLine.setAction(Intent.ACTION_VIEW);
            // The title, a newline and the URL are each encoded separately and appended to LINE's
            // share address, so the newline arrives as "%0A". If no activity can open the Uri, the
            // exception is swallowed.
            intentLine.setData(Uri.parse("https://line.me/R/share?text=" +
                    URLEncoder.encode(title, UTF8) +
                    URLEncoder.encode("\n", UTF8) +
                    URLEncoder.encode(url, UTF8)));
            activity.startActivity(intentLine);
        } catch (UnsupportedEncodingException e) {
            LogUtil.printStackTrace(e);
        } catch (Exception e) {
            //起動できない場合は何もしない
        }
    }

    /**
     * Gmailシェア共通処理（引数:アクティビティ、件名、メール本文）.
     *
     * @param activity Activity
     * @param subject  件名
     * @param mailBody メール本文
     */
    public static void startGmail(Activity activity, String subject, String mailBody) {
        try {
            Intent intentGm = new Intent();
            intentGm.setAction(Intent.ACTION_SEND);
            // Pinned to the Gmail package. Any failure to start it is logged and ignored.
            intentGm.setPackage("com.google.android.gm");
            intentGm.setType("text/plain");
            intentGm.putExtra(Intent.EXTRA_SUBJECT, subject);
            intentGm.putExtra(Intent.EXTRA_TEXT, mailBody);
            activity.startActivity(intentGm);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * 取得したデータが、電子書籍かどうかの判定
     *
     * @param book 本データ
     * @return 電子書籍の場合true、それ以外はfalse
     */
    public static boolean isEbook(Book book) {
        String itemNumber;
        // Any non-empty itemNumber other than the literal "null" counts as an e-book. A null book
        // or an empty itemNumber gives false.
        if (book == null) {
            return false;
        } else {
            itemNumber = book.itemNumber;
            if (!TextUtils.isEmpty(itemNumber)) {
                if ("null".equals(itemNumber)) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 取得したデータが、電子書籍かどうかの判定
     *
     * @param book 本データ
     * @return 電子書籍の場合true、それ以外はfalse
     */
    public static boolean isEbook(jp.co.valvilio.readee.data.entity.Book book) {
        // Same rule as the data.model overload, applied to the entity Book type.
        String itemNumber;
        if (book == null) {
            return false;
        } else {
            itemNumber = book.itemNumber;
            if (!TextUtils.isEmpty(itemNumber)) {
                if ("null".equals(itemNumber)) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * ひらがな＆カタカナから、カタカナへ変換.
     *
     * @param value 変換前の文字列
     * @return 変換後の文字列
     */
    public static String convertHiraganaToKatakana(String value) {
        StringBuffer strBuf = new StringBuffer(value);
        char c;
        for (int i = 0; i < strBuf.length(); i++) {
            c = strBuf.charAt(i);
            // Shifts each hiragana code unit in U+3041–U+3093 up by 0x60 to the matching katakana,
            // so 'あ' (U+3042) becomes 'ア' (U+30A2). Katakana and all other characters pass through
            // unchanged. The input must be non-null.
            if (c >= 0x3041 && c <= 0x3093) {
                c += 0x60;
                strBuf.setCharAt(i, c);
            }
        }
        return strBuf.toString();
    }

    /**
     * タグ作成時のタグ名チェック.
     *
     * @param name タグ名
     * @return エラーメッセージ、問題がない場合はnull
     */
    public static String validateName(String name) {
        String error = null;
        // An empty or null name returns the empty-name message. Otherwise the length in UTF-16
        // units is compared with the tag_name_limit resource: with a limit of 20, a 21-character
        // name gets the limit message formatted with 20. A null return means the name is valid.
        if (!TextUtils.isEmpty(name)) {
            Resources res = ReadeeApplication.getInstance().getResources();
            int max = res.getInteger(R.integer.tag_name_limit);
            if (max < name.length()) {
                error = String.format(res.getString(R.string.regist_tag_name_limit_error), max);
            }
        } else {
            error = ReadeeApplication.getInstance().getResources().getString(R.string.regist_tag_name_empty_error);
        }
        return error;
    }

    /**
     * Same length check as validateName, but an empty or null name passes and returns null.
     */
    public static String validateLimitName(String name) {
        String error = null;
        if (!TextUtils.isEmpty(name)) {
            Resources res = ReadeeApplication.getInstance().getResources();
            int max = res.getInteger(R.integer.tag_name_limit);
            if (max < name.length()) {
                error = String.format(res.getString(R.string.regist_tag_name_limit_error), max);
            }
        }
        return error;
    }

    /* 詳細画面RatingBar色*/
    public static void setRatingColor(RatingBar mRatingBarTools) {
        if (mRatingBarTools == null) {
            return;
        }
        try {
            ReadeeApplication instance = ReadeeApplication.getInstance();
            int color = ContextCompat.getColor(instance, R.color.rating_off);
            int select = ContextCompat.getColor(instance, R.color.rating_on);
            // The progress drawable is expected to be a LayerDrawable: layers 0 and 1 get the off
            // color and layer 2 the on color. Any other drawable makes the cast throw, which is
            // caught and logged, leaving the bar unchanged.
            LayerDrawable stars = (LayerDrawable) mRatingBarTools.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(select, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /* 詳細画面 金額計算　(桁区切りカンマ) */
    public static String addCommaForMoney(int price) {
        // Groups thousands with the default locale's grouping symbol, so 1234567 gives "1,234,567"
        // where that symbol is a comma.
        DecimalFormat format = new DecimalFormat("#,###");
        return format.format(price);
    }

    /**
     * Styles the first occurrence of text inside the view's current text and makes it clickable.
     * text must occur there; otherwise indexOf returns -1 and setSpan rejects the range.
     * LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    public static void setTextAppearnaceSpan(Activity activity, TextView textView, String text, ClickableSpan clickableSpan) {
        //動的にテキストに色を付ける
        String sourceTxt = textView.getText().toString();
        String keyword = text;
        TextAppearanceSpan currentTextFormat = new TextAppearanceSpan(activity, R.style.TextLink);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(sourceTxt);
        sb.setSpan(currentTextFormat, sourceTxt.indexOf(keyword),
                sourceTxt.indexOf(keyword) + keyword.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(clickableSpan, sourceTxt.indexOf(keyword),
                sourceTxt.indexOf(keyword) + keyword.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 画面サイズをDensityで取得.
     *
     * @param context Context
     * @return density
     */
    public static float getDensity(Context context) {

        // Reads the default display's metrics through WindowManager. density is the dp-to-pixel
        // scale factor.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    /**
     * DPをPXに変換.
     *
     * @param dp      dp値
     * @param context context
     * @return px値
     */
    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which becomes 23.
        return Math.round(dp * getDensity(context));
    }

    /**
     * バージョンコードを取得.
     *
     * @param context Context
     * @return バージョンコード
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays 0 if the app's own package cannot be found.
        int versionCode = 0;

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * バージョン名を取得.
     *
     * @param context Context
     * @return バージョン名
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays "" if the app's own package cannot be found.
        String versionName = "";

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * URLからドメインを取得.
     *
     * @param url url
     * @return ドメイン名
     */
    public static String getUrlDomain(String url) {
        Pattern domainPattern = Pattern.compile("https?://([^/]+)/");
        Matcher matcher = domainPattern.matcher(url);
        boolean isFind = matcher.find();
        if (isFind) return matcher.group(1);
        return "";
    }

    public static String getBookShelfCacheImagePath(Context context, long shelfId, boolean isList) {
        // Grid and list layouts use separate directories under the cache dir, one per shelf ID.
        // For example, shelf 3 in list mode plus getBookShelfCacheImageNameHasSeparator(5) gives
        // <cacheDir>/readee/list/3/Image-5.png.
        if(!isList){
            return context.getCacheDir() + "/readee/grid/" + shelfId;
        }else{
            return context.getCacheDir() + "/readee/list/" + shelfId;
        }
    }

    /**
     * The leading slash lets this be appended straight to getBookShelfCacheImagePath. The
     * NoSeparator variants return the bare file name.
     */
    public static String getBookShelfCacheImageNameHasSeparator(int shelfNo) {
        return "/Image-" + shelfNo + ".png";
    }

    public static String getBookShelfCacheImageNameNoSeparator(int shelfNo) {
        return "Image-" + shelfNo + ".png";
    }

    /**
     * The "ImageCache-" prefix keeps these files apart from "Image-" files with the same number.
     */
    public static String getBookShelfCacheImageCacheNameNoSeparator(int shelfNo) {
        return "ImageCache-" + shelfNo + ".png";
    }

    /**
     * 指定パッケージがインストールされているか判定
     * @param context     Context
     * @param packageName パッケージ名
     * @return インストールされている場合true、それ以外はfalse
     */
    public static boolean isBooksEnabled(Context context, String packageName) {
        // Same lookup as isServiceEnabled: true unless the package manager throws
        // NameNotFoundException.
        PackageManager manager = context.getPackageManager();
        boolean enabled = true;
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
        return enabled;
    }
}
