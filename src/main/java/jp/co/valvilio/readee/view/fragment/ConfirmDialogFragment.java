/*
 * Shows a two-button confirmation AlertDialog whose title and message travel in the fragment's
 * argument bundle. Button labels and a DialogListener are held in plain fields, so they must be
 * set before the dialog is created. Each button press is forwarded to the listener if one is set.
 * showDialog shows the fragment under a fixed tag, and only while the activity is not finishing.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.view.ContextThemeWrapper;

import jp.co.valvilio.readee.R;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Fixed tag under which the dialog is shown and looked up, so at most one is addressed by
     * name.
     */
    public static final String TAG = ConfirmDialogFragment.class.getName();

    private static final String BUNDLE_KEY_TITLE = "title";
    private static final String BUNDLE_KEY_MESSAGE = "message";

    private DialogListener listener;
    /**
     * Read only in onCreateDialog. A setter call after the dialog is built does not change its
     * buttons.
     */
    private String positiveButtonTitle = "OK";
    private String negativeButtonTitle = "Cancel";

    /**
     * Resource ids are resolved to strings immediately, so the bundle stores text, not ids.
     */
    public static ConfirmDialogFragment newInstance(Context context, int titleResId, int messageResId) {
        return newInstance(context.getResources().getString(titleResId), context.getResources().getString(messageResId));
    }

    public static ConfirmDialogFragment newInstance(String title, String message) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String message = getArguments().getString(BUNDLE_KEY_MESSAGE);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.BookFilterDialogTheme));
        builder.setTitle(title);
        builder.setMessage(message);
        // A press with no listener set does nothing beyond AlertDialog's own dismissal after a
        // button click.
        builder.setPositiveButton(positiveButtonTitle, (dialog, which) -> {
            if (listener != null) {
                listener.onPositiveClick(dialog);
            }
        });
        builder.setNegativeButton(negativeButtonTitle, (dialog, which) -> {
            if (listener != null) {
                listener.onNegativeClick(dialog);
            }
        });

        return builder.create();
    }

    public void showDialog(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            // Remove current "prev" fragment.
            ft.remove(prev);
        }

        // Showing is skipped while the activity is finishing. Any exception from show is caught,
        // and the dialog then simply does not appear.
        if (activity != null && !activity.isFinishing()) {
            try {
                ConfirmDialogFragment.this.show(fm, TAG);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * After this, both buttons still close the dialog but no longer report to anyone.
     */
    public void removeDialogListener() {
        this.listener = null;
    }

    public void setPositiveButtonTitle(String title) {
        positiveButtonTitle = title;
    }

    public void setNegativeButtonTitle(String title) {
        negativeButtonTitle = title;
    }

    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
