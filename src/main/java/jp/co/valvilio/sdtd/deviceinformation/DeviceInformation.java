/*
 * Exposes device details through static accessors, most of which delegate to the PlatformHelpers
 * singleton or read the Application kept by ApplicationHolder. getFingerprint collects build
 * fields, carrier codes, ringtone titles, enabled input method ids, preferred languages, date and
 * time formats and several system settings. It joins them in a fixed order and returns a Base64
 * SHA-256 digest of the result. The deprecated instance methods read legacy ids from the helpers
 * on every call, so the constructor keeps no state.
 */
package jp.co.valvilio.sdtd.deviceinformation;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.media.Ringtone;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import jp.co.valvilio.sdtd.deviceinformation.internal.ApplicationHolder;
import jp.co.valvilio.sdtd.deviceinformation.internal.PlatformHelpers;

/**
 * This class fetches a series of features from the Android OS.
 */
public class DeviceInformation {

    /**
     * Legacy constructor for the DeviceInformation.
     *
     * This is no longer needed.
     *
     * @param contextOrApplication The context or application.
     * @deprecated
     */
    @Deprecated
    public DeviceInformation(Context contextOrApplication) {

    }

    /**
     * Returns the same legacy deviceId that the deprecated getDeviceId reads, and it may be null.
     */
    public static @Nullable String getCkp() {
        return getPlatformHelpers().getLegacyIds().deviceId;
    }

    /**
     * Gets a Base64-encoded SHA-256 hash of a set of build properties
     * and system settings of the device.
     */
    public static @NonNull String getFingerprint() {
        PlatformHelpers helpers = getPlatformHelpers();
        // getCurrentApplication is nullable, but the lines below dereference it, so an application
        // must already be registered in ApplicationHolder before this runs.
        Application application = getCurrentApplication();
        ContentResolver resolver = application.getContentResolver();
        Configuration configuration = application.getResources().getConfiguration();
        // A Locale.ROOT collator gives the same ordering whatever the device language. In the
        // TreeSets below, strings this collator rates equal count as one entry.
        Collator collator = Collator.getInstance(Locale.ROOT);

        String serial = Build.SERIAL;

        // Sorting makes the joined titles independent of the order the helper returns ringtones
        // in, and duplicate titles appear only once.
        TreeSet<String> installedRingtones = new TreeSet<>(collator);
        List<Ringtone> ringtones = helpers.getInstalledRingtones();
        if (ringtones != null) {
            for (Ringtone ringtone : ringtones) {
                installedRingtones.add(ringtone.getTitle(application));
            }
        }

        // The enabled input method ids are sorted and deduplicated the same way as the ringtone
        // titles.
        TreeSet<String> inputMethodIds = new TreeSet<>(collator);
        InputMethodManager inputMethodManager = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            List<InputMethodInfo> inputMethods = inputMethodManager.getEnabledInputMethodList();
            if (inputMethods != null) {
                for (InputMethodInfo im : inputMethods) {
                    inputMethodIds.add(im.getId());
                }
            }
        }

        // Changing these items or their order changes the resulting fingerprint.
        String buildString = join(Arrays.asList(
                Build.BOARD,
                Build.BRAND,
                Build.DEVICE,
                Build.HARDWARE,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.PRODUCT,
                serial,
                Integer.toString(configuration.mcc),
                Integer.toString(configuration.mnc),
                helpers.getDefaultRingtoneTitle(),
                join(installedRingtones, "\n"),
                join(inputMethodIds, "\n"),
                join(getPlatformHelpers().getUserPreferredLanguages(), "\n"),
                Boolean.toString(DateFormat.is24HourFormat(application)),
                DateFormat.getLongDateFormat(application).toString(),
                DateFormat.getTimeFormat(application).toString(),
                helpers.getAutoTimeSetting(),
                helpers.getAutoTimeZoneSetting(),
                getDeviceName(),
                helpers.getWifiSleepPolicySetting(),
                helpers.getWallpaperIdentifier(),
                Float.toString(configuration.fontScale),
                Settings.System.getString(resolver, Settings.System.TEXT_SHOW_PASSWORD),
                Settings.System.getString(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE),
                Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT),
                Settings.Secure.getString(resolver, Settings.Secure.TTS_DEFAULT_PITCH),
                Settings.Secure.getString(resolver, Settings.Secure.TTS_DEFAULT_RATE),
                Settings.Secure.getString(resolver, Settings.Secure.TTS_DEFAULT_SYNTH),
                Settings.Secure.getString(resolver, Settings.Secure.LOCATION_MODE)
        ), "\n===\n");

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, which NO_WRAP encodes as a 44-character string with no line
            // breaks.
            byte[] hashData = digest.digest(buildString.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(hashData, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Won't happen because SHA-256 is supported.
            throw new RuntimeException("SHA-256 not available!");
        }
    }

    /**
     * Gets the device name.
     */
    public static @Nullable String getDeviceName() {
        return getPlatformHelpers().getDeviceName();
    }

    /**
     * Gets the last known location of the device.
     */
    public static @Nullable Location getLastKnownLocation() {
        return getPlatformHelpers().getLastKnownLocation();
    }

    /**
     * The cellular operator.
     */
    public static @Nullable String getCellularOperator() {
        return getPlatformHelpers().getCellularOperator();
    }

    /**
     * The cellular data network technology used.
     */
    public static @Nullable String getDataNetworkTechnology() {
        return getPlatformHelpers().getDataNetworkTechnology();
    }

    public static @NonNull List<String> getUserPreferredLanguages() {
        return getPlatformHelpers().getUserPreferredLanguages();
    }

    /**
     * Gets the device timezone offset.
     *
     * This offset is in minutes, positive west of UTC, ignoring daylight saving time.
     */
    public static int getDeviceTimezoneOffset() {
        // getRawOffset is in milliseconds east of UTC, so dividing by -60000 flips the sign and
        // converts to minutes, e.g. UTC+9 gives 32400000 / -60000 = -540.
        return TimeZone.getDefault().getRawOffset() / -60000;
    }

    public static @NonNull String getModelIdentifier() {
        // The result is manufacturer and model joined by a slash, with no lookup through the
        // helpers.
        return Build.MANUFACTURER + "/" + Build.MODEL;
    }

    public static @NonNull String getPlatformSpecifier() {
        return getPlatformHelpers().getPlatformSpecifier();
    }

    public static @NonNull FeatureInfo[] getSystemAvailableFeatures() {
        return getPlatformHelpers().getSystemAvailableFeatures();
    }

    public static @Nullable Application getCurrentApplication() {
        // This is the same application that getFingerprint needs for its settings and system
        // services.
        return ApplicationHolder.getApplication();
    }

    private static PlatformHelpers getPlatformHelpers() {
        return PlatformHelpers.getInstance();
    }

    private static String join(Collection<String> coll, String delimiter) {
        StringBuilder b = new StringBuilder();
        // The flag puts the delimiter only between elements, e.g. [a, b] with "\n" gives "a\nb",
        // and an empty collection gives "". An empty nested list therefore still leaves its slot
        // between the "\n===\n" separators.
        boolean first = true;
        for (String str : coll) {
            if (first) {
                first = false;
            } else {
                b.append(delimiter);
            }

            // StringBuilder appends a null element as the text "null", so an unset setting still
            // adds fixed text to the fingerprint input.
            b.append(str);
        }

        return b.toString();
    }

    @Deprecated
    public String getRawDeviceId() {
        // Each deprecated getter asks the helpers for the legacy ids again rather than caching
        // them in this instance.
        return getPlatformHelpers().getLegacyIds().rawDeviceId;
    }

    @Deprecated
    public String getDeviceId() {
        return getPlatformHelpers().getLegacyIds().deviceId;
    }

    @Deprecated
    public DeviceInformationType getDeviceInformationType() {
        return getPlatformHelpers().getLegacyIds().deviceInformationType;
    }

    @Deprecated
    public String getDeviceInformationTypeString() {
        DeviceInformationType type = getDeviceInformationType();
        // A missing type yields null instead of a name, so callers must handle null.
        return type == null ? null : type.name();
    }
}
