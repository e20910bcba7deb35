/*
 * Builds the appCommonInfo query parameter: a JSON object holding credentials, app version, device
 * type and device details, URL-encoded as UTF-8. The auth value is the stored user token when one
 * exists. Otherwise it is the preferred-username claim from the current ID SDK session's ID token.
 * Any failure while building returns an empty string in place of the parameter.
 */
package jp.co.valvilio.readee.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;

import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.events.IDSDKRepository;

import org.json.JSONObject;

import r10.one.auth.Session;
import r10.one.auth.idtoken.IDToken;
import r10.one.auth.idtoken.StandardClaim;

public class DefaultParameter {
    private static final String AllBOOK = "ジャンル";
    private static final String KOBO_BOOK = "電子ジャンル";
    private static final String FOREIGN_BOOK = "洋書ジャンル";
    private static final String MAGAZINE_BOOK = "雑誌ジャンル";
    private static final String USER_AUTH = "x-ruser-auth";
    private static final String USER_TOKEN = "x-user-token";
    private static final String APP_VERSION = "version";
    private static final String APP_VERSION_VALUE = "5.0.1";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TYPE_VALUE = "android";
    private static final String ENCODE_FORMAT = "UTF-8";
    private static final String KEYWORD = "keyword";
    private static final String SORT = "sort";
    private static final String PAGE = "page";
    private static final String PAGE_POSITION = "1";
    private static final String LATITUDE = "latitude";
    private static final String LONGTIUDE = "longitude";

    private static final String APP_PAGE_INFO = "appPageInfo";
    private static final String APP_COMMON_INFO = "appCommonInfo";

    SpHelper spHelper;

    public DefaultParameter(SpHelper spHelper) {
        this.spHelper = spHelper;
    }

    /**
     * The result looks like appCommonInfo=<encoded JSON>, where encoding turns { into %7B.
     * org.json drops a key whose value is null, so a missing token or auth leaves that field out.
     */
    public String getDefaultParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(USER_TOKEN, spHelper.getString("userToken"));
            String auth;
            // With a stored token, the same token is sent under both x-user-token and
            // x-ruser-auth.
            if (!TextUtils.isEmpty(spHelper.getString("userToken"))){
                auth = spHelper.getString("userToken");
            } else {
                auth = null;
                try {
                    // The session lookup needs the current activity; any error here is only
                    // printed and leaves auth null, so the field is omitted.
                    IDSDKRepository idSDKRepository = IDSDKRepository.Companion.getInstance(ReadeeActivityManager.getInstance().getCurrentActivity());
                    Session session = idSDKRepository.getSession();
                    if (session != null) {
                        IDToken idToken = session.getIdToken();
                        if (idToken != null) {
                            auth = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            jsonObject.put(USER_AUTH, auth);
            jsonObject.put(APP_VERSION, APP_VERSION_VALUE);
            jsonObject.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);
            // Bar heights are always sent as "0" from here.
            jsonObject.put("tabbar_height", "0");
            jsonObject.put("statusbar_height", "0");
            jsonObject.put("os_version", Build.VERSION.RELEASE+"");
            jsonObject.put("device_model", Build.MODEL+"");
            jsonObject.put("appName", "Readee");
            Log.e("device_model", "device_model : "+Build.MODEL);

            return APP_COMMON_INFO + "=" + URLEncoder.encode(jsonObject.toString(), ENCODE_FORMAT);

        } catch (Exception ex) {
            ex.printStackTrace();
            // An empty result means no common info could be built.
            return "";
        }
    }

}
