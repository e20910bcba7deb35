/*
 * Checks Firebase Remote Config for a minimum Android version and shows a dialog that cannot be
 * dismissed and links to the Play Store when an update is needed. firebaseRemoteConfig() must run
 * before visitRemoteConfig, because both share the static config field. The static updateDialog
 * limits this to one dialog per activity.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import jp.co.valvilio.readee.R;

public class FirebaseForceUpdateUtil {

    private static FirebaseRemoteConfig firebaseRemoteConfig;
    private static AlertDialog updateDialog;

    public static void firebaseRemoteConfig(){
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    public static void visitRemoteConfig(final Activity activity) {
        // Binding the listener to the activity stops callbacks after that activity stops. The
        // callback does not check task success, so it reads whatever values are active or default.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String latest = firebaseRemoteConfig.getString("min_version_android_prod");
                // The running version is fixed here; a dialog appears only when
                // UpdateChecker.needsUpdate(latest, current) returns true, and an empty remote
                // value skips the check.
                String current = "5.0.1";
                if (!TextUtils.isEmpty(latest)) {
                    if (UpdateChecker.needsUpdate(latest, current)) {
                        showUpdateDialog(activity);
                    }
                }
            }
        });
    }

    private static void showUpdateDialog(final Activity activity) {
        // At most one update dialog per activity instance; a recreated activity gets a new one.
        if (updateDialog != null && updateDialog.getOwnerActivity() == activity) {
            return;
        }
        String title = firebaseRemoteConfig.getString("force_update_alert_title_android_prod");
        String message = firebaseRemoteConfig.getString("force_update_alert_message_android_prod");
        // Remote text stores line breaks as a backslash followed by n; this turns each one into a
        // real newline.
        message = message.replace("\\n", "\n");
        updateDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.force_update_button_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        updateDialog.setOwnerActivity(activity);

        updateDialog.show();
        // Buttons exist only after show(). Replacing the button's listener means a tap opens the
        // store without the default dismissal, so the dialog stays up.
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = activity.getPackageName();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
    }
}
