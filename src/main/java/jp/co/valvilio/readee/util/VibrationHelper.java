package jp.co.valvilio.readee.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.prefs.PrefKey;
import jp.co.valvilio.readee.data.prefs.SpHelper;

/**
 * Vibrates when a book is added, unless the user turned the "vibration" setting off (it is on by
 * default).
 */
@Singleton
public class VibrationHelper {

    private static final long DEFAULT_DURATION_MILLIS = 200L;

    private final Context context;
    private final SpHelper spHelper;

    @Inject
    public VibrationHelper(Context context, SpHelper spHelper) {
        this.context = context;
        this.spHelper = spHelper;
    }

    public void vibrate() {
        vibrate(DEFAULT_DURATION_MILLIS);
    }

    public void vibrate(long milliseconds) {
        if (!spHelper.getBoolean(PrefKey.VIBRATION, true)) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
