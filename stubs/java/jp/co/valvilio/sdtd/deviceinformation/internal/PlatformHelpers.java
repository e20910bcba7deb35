// Stand-in for the maker's device information SDK part (jp.co.valvilio.sdtd.deviceinformation.internal),
// which cannot be had: reads the device settings and state that DeviceInformation asks for from the
// application held by ApplicationHolder.
package jp.co.valvilio.sdtd.deviceinformation.internal;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import app.hash.Sha1Hasher;
import jp.co.valvilio.sdtd.deviceinformation.DeviceInformationType;

public final class PlatformHelpers {

    private static final PlatformHelpers sInstance = new PlatformHelpers();

    private PlatformHelpers() {
    }

    public static PlatformHelpers getInstance() {
        return sInstance;
    }

    private static Application app() {
        return ApplicationHolder.getApplication();
    }

    private static ContentResolver resolver() {
        return app().getContentResolver();
    }

    /**
     * The legacy id is the hex SHA-1 of the Android id; both are null when the device has none.
     */
    public LegacyIds getLegacyIds() {
        String rawDeviceId = Settings.Secure.getString(resolver(), Settings.Secure.ANDROID_ID);
        if (rawDeviceId == null) {
            return new LegacyIds(null, null, null);
        }
        return new LegacyIds(rawDeviceId, Sha1Hasher.INSTANCE.digest(rawDeviceId), DeviceInformationType.ANDROID_ID);
    }

    public List<Ringtone> getInstalledRingtones() {
        RingtoneManager manager = new RingtoneManager(app());
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = manager.getCursor();
        if (cursor == null) {
            return null;
        }
        List<Ringtone> ringtones = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            ringtones.add(manager.getRingtone(i));
        }
        return ringtones;
    }

    public String getDefaultRingtoneTitle() {
        Ringtone ringtone = RingtoneManager.getRingtone(app(), Settings.System.DEFAULT_RINGTONE_URI);
        return ringtone == null ? null : ringtone.getTitle(app());
    }

    public List<String> getUserPreferredLanguages() {
        LocaleList locales = LocaleList.getDefault();
        List<String> languages = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            languages.add(locales.get(i).toLanguageTag());
        }
        return languages;
    }

    public String getAutoTimeSetting() {
        return Settings.Global.getString(resolver(), Settings.Global.AUTO_TIME);
    }

    public String getAutoTimeZoneSetting() {
        return Settings.Global.getString(resolver(), Settings.Global.AUTO_TIME_ZONE);
    }

    @SuppressWarnings("deprecation")
    public String getWifiSleepPolicySetting() {
        return Settings.Global.getString(resolver(), Settings.Global.WIFI_SLEEP_POLICY);
    }

    public String getWallpaperIdentifier() {
        return Integer.toString(WallpaperManager.getInstance(app()).getWallpaperId(WallpaperManager.FLAG_SYSTEM));
    }

    public String getDeviceName() {
        return Settings.Global.getString(resolver(), Settings.Global.DEVICE_NAME);
    }

    /**
     * The newest fix of the enabled providers; null without a location permission.
     */
    public Location getLastKnownLocation() {
        if (app().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && app().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) app().getSystemService(Application.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public String getCellularOperator() {
        return telephony().getNetworkOperatorName();
    }

    /**
     * The mobile generation (2G to 5G) of the data network; null without the phone state
     * permission or when the network type is unknown.
     */
    public String getDataNetworkTechnology() {
        if (app().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        switch (telephony().getDataNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return null;
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            default:
                return "3G";
        }
    }

    public String getPlatformSpecifier() {
        return "Android " + android.os.Build.VERSION.RELEASE + " (API " + android.os.Build.VERSION.SDK_INT + ")";
    }

    public FeatureInfo[] getSystemAvailableFeatures() {
        return app().getPackageManager().getSystemAvailableFeatures();
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) app().getSystemService(Application.TELEPHONY_SERVICE);
    }

    public static final class LegacyIds {
        public final String rawDeviceId;
        public final String deviceId;
        public final DeviceInformationType deviceInformationType;

        LegacyIds(String rawDeviceId, String deviceId, DeviceInformationType deviceInformationType) {
            this.rawDeviceId = rawDeviceId;
            this.deviceId = deviceId;
            this.deviceInformationType = deviceInformationType;
        }
    }
}
