/*
 * Shows a full-screen, non-cancelable confirmation dialog about clearing backup data and reports
 * the choice over the default EventBus. Each of its two buttons posts a ClickEvent, with true for
 * clear and false for leave, and then dismisses the dialog. The back and search keys are
 * swallowed, so the user can only close it with a button. Whatever acts on the result has to
 * subscribe to ClickEvent.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * バックアップ消去確認のダイアログ
 */
public class BackupClearConfirmDialogFragment extends BaseDialogFragment {


    public static BackupClearConfirmDialogFragment newInstance() {
        return new BackupClearConfirmDialogFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.e("onCreateDialog");
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        // Window features must be requested before setContentView adds content, which is why this
        // comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.setContentView(R.layout.fragment_backup_clear_confirm_dialog);

        dialog.findViewById(R.id.backup_leave_button).setOnClickListener(view -> {
            Timber.e("leave");
            EventBus.getDefault().post(new ClickEvent(false));
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });

        dialog.findViewById(R.id.backup_clear_button).setOnClickListener(view -> {
            Timber.e("clear");
            EventBus.getDefault().post(new ClickEvent(true));
            dismissAllowingStateLoss();
        });


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // Returning true consumes back and search so they cannot close the dialog; every other
            // key returns false and gets normal handling.
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });

        return dialog;

    }

    public static class ClickEvent {
        /**
         * True when the clear button was pressed, false for the leave button.
         */
        public boolean clear;

        public ClickEvent(boolean isClear) {
            clear = isClear;
        }
    }
}
