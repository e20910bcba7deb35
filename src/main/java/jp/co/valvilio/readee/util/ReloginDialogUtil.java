/*
 * Shows non-cancelable dialogs that ask the user to log in again, chained through their close
 * buttons. showDialog picks the message and button label from loginType and isAuthorizeSNS. Its
 * positive button opens LoginActivity with FLAG_ACTIVITY_SINGLE_TOP, and close leads to
 * showReconfirmDialog in the isRakuten case or to showExitDialog otherwise. showReconfirmDialog's
 * close also leads to showExitDialog, whose only button calls ReadeeApplication.exit. Each dialog
 * is shown only when the activity is the top activity of the top task and isFinishing returns
 * true.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.view.activity.LoginActivity;

/** Dialogs that ask the user to log in again. */
public class ReloginDialogUtil {

    /**
     * Holds the last dialog built by showDialog, so a second call returns early while that dialog
     * is still showing.
     */
    public static AlertDialog mAlertDialog;

    /**
     * Second step for the isRakuten branch: the positive button again opens LoginActivity, and
     * close moves on to the exit dialog.
     */
    private static void showReconfirmDialog(final Activity mContext) {
        String failMessage = mContext.getString(R.string.logout_dialog2_title);
        AlertDialog mAlertDialog =
                new AlertDialog.Builder(mContext)
                        .setMessage(failMessage)
                        .setCancelable(false)
                        .setPositiveButton(
                                R.string.rakuten_login,
                                (dialog, which) -> {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    mContext.startActivity(intent);
                                })
                        .setNegativeButton(
                                R.string.close,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showExitDialog(mContext);
                                    }
                                })
                        .create();

        // Shown only when the activity is on top and neither finishing nor destroyed; otherwise
        // the dialog is created but not shown.
        if (null != mContext && isForeground(mContext) && isFinishing(mContext)) {
            mAlertDialog.show();
        }
    }

    /**
     * Last step of the chain: its single button calls ReadeeApplication.exit with this activity,
     * and with no negative button and cancel turned off there is no other way to close it.
     */
    private static void showExitDialog(Activity mContext) {
        AlertDialog mAlertDialog =
                new AlertDialog.Builder(mContext)
                        .setMessage(R.string.exit_app_message)
                        .setPositiveButton(
                                R.string.exit_app_btn,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ReadeeApplication.getInstance().exit(mContext);
                                    }
                                })
                        .setCancelable(false)
                        .create();
        if (null != mContext && isForeground(mContext)) {
            if (isFinishing(mContext)) {
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }
        }
    }

    public static void showDialog(
            final Activity activity, String loginType, boolean isAuthorizeSNS) {
        if (null == activity) {
            return;
        }
        // A dialog from an earlier call that is still on screen makes this call do nothing, so
        // dialogs do not stack.
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            return;
        }

        // Branches: loginType "1" or "2" with isAuthorizeSNS each fill their own provider name
        // into both format strings; any other loginType with isAuthorizeSNS takes the isRakuten
        // branch; isAuthorizeSNS false returns with no dialog. Example: loginType "5" with
        // isAuthorizeSNS true gives isRakuten true, so close opens showReconfirmDialog.
        String message;
        String button;
        boolean isRakuten;

        // ① 用户使用facebook连接
        if ("1".equals(loginType) && isAuthorizeSNS) {

            message =
                    String.format(
                            activity.getString(R.string.sns_logout_dialog_title),
                            "Facebook");
            button =
                    String.format(
                            activity.getString(R.string.sns_relogin),
                            "Facebook");
            isRakuten = false;

            // 用户使用X连接时
        } else if ("2".equals(loginType) && isAuthorizeSNS) {

            message =
                    String.format(
                            activity.getString(R.string.sns_logout_dialog_title),
                            "X");
            button =
                    String.format(
                            activity.getString(R.string.sns_relogin),
                            "X");
            isRakuten = false;
            // 用户用楽天连接的情况
        } else if (isAuthorizeSNS) {

            message =
                    String.format(
                            activity.getString(R.string.sns_logout_dialog_title),
                            "楽天");
            button =
                    String.format(
                            activity.getString(R.string.sns_relogin),
                            "楽天");
            isRakuten = true;
        } else {
            return;
        }
        // 显示掉线的Dialog
        mAlertDialog =
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(
                                button,
                                (dialog, which) -> {
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                })
                        .setNegativeButton(
                                R.string.close,
                                (dialog, which) -> {
                                    // The lambda can read isRakuten because it is assigned exactly
                                    // once in each branch above and so stays effectively final.
                                    if (isRakuten) {
                                        ReloginDialogUtil.showReconfirmDialog(activity);
                                    } else {
                                        ReloginDialogUtil.showExitDialog(activity);
                                    }
                                })
                        .create();

        if (false == mAlertDialog.isShowing()) {
            if (activity != null && isForeground(activity)) {
                if (isFinishing(activity)) {
                    mAlertDialog.show();
                    // Styling the positive button works only after show(), which creates the
                    // button views; any failure here is ignored, so the dialog stays up unstyled.
                    try {
                        mAlertDialog
                                .getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextAppearance(activity, R.style.btn_base_style);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Compares this activity's own class name with the top activity of the most recent task.
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    public static boolean isForeground(Activity context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks for at most one task; a null or empty list counts as not in the
        // foreground. Example: if another activity sits on top, the names differ and the dialogs
        // here stay hidden.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the activity is neither finishing nor destroyed; callers show a
     * dialog only on true.
     */
    public static boolean isFinishing(Activity context) {
        boolean isFinishing = false;
        boolean isDestroyed = false;
        isFinishing = context.isFinishing();
        isDestroyed = context.isDestroyed();
        return !isFinishing && !isDestroyed;
    }
}
