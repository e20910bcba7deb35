/*
 * Requests one runtime permission at a time and, when the user refuses it, offers a dialog that
 * opens this app's system settings page. A subclass supplies grantedListener, which is called for
 * each permission the user grants. One of the registerPermission overloads must run first, because
 * openPermissionSetting only launches through the launcher that registration stores. The msg field
 * is shared between the two steps: it is written on each request and read later, when the result
 * callback builds the refusal dialog.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that the caller decides what happens after a grant; the refusal handling is the same
 * for every subclass.
 */
public abstract class IntentPermissionSettingUtil {
    /**
     * Stays null until a registerPermission overload runs, and each later registration replaces
     * it.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher = null;
    /**
     * Holds the dialog text from the most recent openPermissionSetting call, so a refusal dialog
     * shows the message of the latest request.
     */
    private String msg;

    /**
     * Wraps the single permission in a one-element array because the RequestMultiplePermissions
     * contract takes a String array.
     */
    public void openPermissionSetting(String permission, String msg) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(permission);

        this.msg = msg;

        // If no launcher has been registered, the call does nothing: no request is made and no
        // callback follows.
        if (requestMultiplePermissionsLauncher != null)
            requestMultiplePermissionsLauncher.launch(permissionList.toArray(new String[permissionList.size()]));

    }

    //ActivityResultLauncherの登録処理
    public void registerPermission(final AppCompatActivity activity) {
        // AndroidX requires registerForActivityResult to be called before the activity reaches the
        // STARTED state, so this belongs in setup code such as onCreate.
        requestMultiplePermissionsLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> result.forEach((permission, isGranted) -> {
                    // The result map has one entry for each requested permission, so a request
                    // from openPermissionSetting leads to exactly one branch here.
                    if (isGranted) {
                        grantedListener(permission);
                    } else {
                        // The dialog is built from msg as it stands when the result arrives, not
                        // as it stood when the request was launched.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(msg)
                                .setPositiveButton("設定", (dialog, which) -> {
                                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI
                                    // to pick which app's page opens, and the next line supplies
                                    // this app's own package.
                                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    // If startActivity throws, for example when no activity can
                                    // handle the intent, the error is logged and the dialog is
                                    // still dismissed.
                                    try {
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        Log.e("get permission error", "permission error message: " + e);
                                    }
                                    dialog.dismiss();
                                })
                                .setNegativeButton("閉じる", (dialogInterface, i) -> dialogInterface.dismiss())
                                .create();
                        alertDialog.show();
                    }
                }));
    }

    //ActivityResultLauncherの登録処理
    public void registerPermission(final Fragment fragment, final Activity activity) {
        // Same flow as the activity overload, except the fragment owns the registration while the
        // separate activity builds the dialog and starts the settings screen.
        requestMultiplePermissionsLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> result.forEach((permission, isGranted) -> {
                    if (isGranted) {
                        grantedListener(permission);
                    } else {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(msg)
                                .setPositiveButton("設定", (dialog, which) -> {
                                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    try {
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        Log.e("get permission error", "permission error message: " + e);
                                    }
                                    dialog.dismiss();
                                })
                                .setNegativeButton("閉じる", (dialogInterface, i) -> dialogInterface.dismiss())
                                .create();
                        alertDialog.show();
                    }
                }));
    }

    /**
     * Called on the main thread from the result callback, once for each granted permission.
     */
    public abstract void grantedListener(String permission);

}
