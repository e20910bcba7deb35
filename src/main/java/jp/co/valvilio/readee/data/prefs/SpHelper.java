/*
 * Wraps one app-private SharedPreferences file, named at construction, with typed setters that
 * store null as zero or false and getters that return zero, false or an empty string for absent
 * keys. Objects go in as JSON through putObject, which reuses putString, and come back through
 * getObject. Both build a new Gson on each call whose author deserializer follows the
 * NEED_FORMAT_AUTHOR_NAME flag in this same file and whose dates use DATE_FORMAT.
 */
package jp.co.valvilio.readee.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;

import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookAuthorDeserializer;
import jp.co.valvilio.readee.data.model.NewBookAuthorDeserializerNoNormalize;

public class SpHelper {
    /**
     * Applied to Date fields in stored JSON in both directions: hyphen-separated year, month, day,
     * hour, minute, second and millisecond.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";

    private Context context;
    /**
     * Names the preferences file; helpers built with different names never see each other's keys.
     */
    private String fileName;

    public SpHelper(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void remove(String key) {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * save string value
     */
    public void putString(String key, String value) {
        SharedPreferences sharedPreferences = getPreferences();
        Log.e("buttonFilterClear", "key : " + key);
        // commit writes to disk synchronously on the calling thread, unlike the apply used by the
        // other setters; its success result is ignored.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * get string value
     */
    public String getString(String key) {
        // An absent key reads as an empty string, so an absent key and a stored empty string
        // cannot be told apart.
        return getPreferences().getString(key, "");
    }

    public void putInt(String key, Integer value) {
        // Null is stored as 0, so a later read cannot tell it from a real zero; use remove to
        // clear a key.
        int result = value != null ? value : 0;
        getPreferences().edit().putInt(key, result).apply();
    }

    public int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void putFloat(String key, Float value) {
        float result = value != null ? value : 0f;
        getPreferences().edit().putFloat(key, result).apply();
    }

    public float getFloat(String key) {
        return getPreferences().getFloat(key, 0f);
    }

    public void putLong(String key, Long value) {
        long result = value != null ? value : 0;
        getPreferences().edit().putLong(key, result).apply();
    }

    public long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public void putBoolean(String key, Boolean value) {
        boolean result = value != null ? value : false;
        getPreferences().edit().putBoolean(key, result).apply();
    }

    public boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * save object to shared preferences
     */
    public void putObject(String key, Object value) {
        // A null value leaves any earlier entry in place rather than clearing it.
        if (value == null) {
            return;
        }

        if (createGson() == null) {
            return;
        }

        String jsonString = null;
        try {
            // Serializes by the runtime class, so subclass fields are included; any failure is
            // printed and the old entry remains.
            jsonString = createGson().toJson(value, value.getClass());
            Log.e("buttonFilterClear", "jsonString : " + jsonString);
            putString(key, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get object from share preference
     */
    public <T> T getObject(String key, Class<T> classNew) {
        String jsonString = getString(key);

        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        Object result = null;
        try {
            // Only JsonSyntaxException is caught and other exceptions reach the caller; a syntax
            // error not caused by a ParseException returns null.
            result = createGson().fromJson(jsonString, classNew);
        } catch (JsonSyntaxException exception) {
            // fall back to a plain Gson when a date could not be parsed
            if (exception.getCause() instanceof ParseException) {
                try {
                    // The retry uses default Gson settings, with no DATE_FORMAT and no
                    // NewBookAuthor deserializer; if it also fails, null is returned.
                    result = new Gson().fromJson(jsonString, classNew);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }

        return (T) result;
    }

    /**
     * create Gson instance
     */
    private Gson createGson() {
        Gson gson;
        // The flag is read from this same file on every build, so a change affects the next put or
        // get without recreating the helper.
        if (!getPreferences().getBoolean(PrefKey.NEED_FORMAT_AUTHOR_NAME, false)) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(NewBookAuthor.class, new NewBookAuthorDeserializer())
                    .setDateFormat(DATE_FORMAT)
                    .create();
        } else {
            gson = new GsonBuilder()
                    .registerTypeAdapter(NewBookAuthor.class, new NewBookAuthorDeserializerNoNormalize())
                    .setDateFormat(DATE_FORMAT)
                    .create();
        }
        return gson;
    }
}
