/*
 * Reads and writes the app's login state for three services through SpHelper preferences. A
 * service counts as logged in when its stored id is non-null and non-empty, so each logout method
 * clears that id to change the state. login stores the session id together with the user token.
 */
package jp.co.valvilio.readee.data.util;

import com.amazonaws.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public class RHelper {
    private SpHelper spHelper;

    public RHelper(SpHelper spHelper) {
        this.spHelper = spHelper;
    }

    public boolean isLoggedIn() {
        return spHelper.getString("rakutenId") != null && !"".equals(spHelper.getString("rakutenId"));
    }

    public boolean isFacebookLoggedIn() {
        return spHelper.getString("facebookId") != null && !"".equals(spHelper.getString("facebookId"));
    }

    public boolean isTwitterLoggedIn() {
        return spHelper.getString("twitterId") != null && !"".equals(spHelper.getString("twitterId"));
    }

    /**
     * Returns the service ("rakuten", "facebook" or "twitter") with the earliest saved login time,
     * or "none" when no login time is saved.
     */
    public String getLoginOrder() {
        String orderString = "none";
        Map<String, String> loginOrderList = new HashMap<>();
        // Hyphens are stripped so each saved time can be compared as a number. A saved value with
        // any other non-digit character makes Long.parseLong throw NumberFormatException.
        if (!StringUtils.isBlank(spHelper.getString("rakutenLoginTime"))) {
            loginOrderList.put("rakuten", spHelper.getString("rakutenLoginTime").replaceAll("-", ""));
        }
        if (!StringUtils.isBlank(spHelper.getString("facebookLoginTime"))) {
            loginOrderList.put("facebook", spHelper.getString("facebookLoginTime").replaceAll("-", ""));
        }
        if (!StringUtils.isBlank(spHelper.getString("twitterLoginTime"))) {
            loginOrderList.put("twitter", spHelper.getString("twitterLoginTime").replaceAll("-", ""));
        }

        Set<String> keys = loginOrderList.keySet();
        if (keys.size() != 0) {
            String theFirstLoginTime = "";
            // Keeps the smallest numeric time. On a tie the key met first wins, and HashMap
            // iteration order is not fixed. Example: rakuten 12-34 (read as 1234) against twitter
            // 999 leaves twitter.
            for (String key : keys) {
                if ("".equals(theFirstLoginTime)) {
                    orderString = key;
                    theFirstLoginTime = loginOrderList.get(key);
                } else {
                    if (Long.parseLong(theFirstLoginTime) > Long.parseLong(loginOrderList.get(key))) {
                        orderString = key;
                        theFirstLoginTime = loginOrderList.get(key);
                    }
                }
            }
        }
        return orderString;
    }

    public void login(String rakutenSessionId, String token) {
        spHelper.putString("rakutenId", rakutenSessionId);
        spHelper.putString("userToken", token);
    }

    public void logout() {
        // The sync flags are turned off before the id is cleared; userToken is left as stored.
        spHelper.putBoolean("shouldSyncServer", false);
        spHelper.putBoolean("shouldSyncFavoriteServer", false);
        spHelper.putString("rakutenId", null);
    }

    public void facebookLogout() {
        spHelper.putString("facebookId", null);
    }

    public void twitterLogout() {
        spHelper.putString("twitterId", null);
        // Only twitterId decides isTwitterLoggedIn; the other twitter values are reset to empty
        // strings rather than null.
        spHelper.putString("twitterToken", "");
        spHelper.putString("twitterRefreshToken", "");
        spHelper.putString("twitterName", "");
        spHelper.putString("twitterLoginTimeSave", "");
    }
}
