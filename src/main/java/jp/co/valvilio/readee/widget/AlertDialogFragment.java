/*
 * Shows a titled alert dialog with a positive button and an optional negative button, and builds
 * it each time the framework asks for the dialog. The title and message travel in the fragment's
 * argument Bundle, which newInstance sets. Button titles, listeners and isHtml are plain fields,
 * so they must be set before the dialog is created. showDialog removes any fragment already
 * registered under TAG in the same transaction that adds this one. showSimpleAlert wraps the whole
 * flow for a one-button alert that only dismisses itself.
 */
package jp.co.valvilio.readee.widget;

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
import android.text.Html;

import androidx.appcompat.view.ContextThemeWrapper;

import jp.co.valvilio.readee.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Fragment tag that showDialog uses both to find the previous dialog and to register this one.
     */
    public final static String TAG = AlertDialogFragment.class.getName();

    private final static String BUNDLE_KEY_TITLE = "title";

    private final static String BUNDLE_KEY_MESSAGE = "message";

    private DialogListener listener;
    /**
     * Runs when the negative button is tapped; it reuses DialogListener, so its onPositiveClick
     * method is the one called for the negative button too.
     */
    private DialogListener negateListener;

    /**
     * Label of the positive button; it stays "OK" unless setPositiveButtonTitle changes it before
     * onCreateDialog runs.
     */
    private String positiveButtonTitle = "OK";
    /**
     * Left null, no negative button is added at all; any non-null title adds one.
     */
    private String negateButtonTitle = null;

    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog);
    }

    public DialogListener getNegateListener() {
        return negateListener;
    }

    public void setNegateListener(DialogListener negateListener) {
        this.negateListener = negateListener;
    }

    public String getNegateButtonTitle() {
        return negateButtonTitle;
    }

    public void setNegateButtonTitle(String negateButton) {
        this.negateButtonTitle = negateButton;
    }


    /**
     * Resolves both string resource ids through the context's resources and delegates to the
     * String overload, so both factories store the same argument keys.
     */
    public static AlertDialogFragment newInstance(Context context, int title, int message) {
        return newInstance(context.getResources().getString(title),
                context.getResources().getString(message));
    }

    /**
     * Instances must come from a factory, because onCreateDialog reads the title and message only
     * from the arguments stored here.
     */
    public static AlertDialogFragment newInstance(String title, String message) {

        AlertDialogFragment fragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When true, the message is parsed with Html.fromHtml so markup is rendered; it is read only
     * in onCreateDialog, so it must be set before the dialog is shown.
     */
    public boolean isHtml = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String message = getArguments().getString(BUNDLE_KEY_MESSAGE);

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),R.style.AlertDialogFragment));
        builder.setTitle(title);
        if (isHtml) {
            builder.setMessage(Html.fromHtml(message));

        }else {
            builder.setMessage(message);

        }
        builder.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener field is read at click time, not build time, so setDialogListener
                // or removeDialogListener still take effect while the dialog is open.
                if (listener != null) {
                    listener.onPositiveClick(dialog);
                }
            }
        });

        if(this.negateButtonTitle != null){
            builder.setNegativeButton(negateButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negateListener != null) {
                        negateListener.onPositiveClick(dialog);
                    }
                }
            });
        }

        return builder.create();
    }

    public void showDialog(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();

        FragmentTransaction tr = fragmentManager.beginTransaction();
        Fragment oldFragment = fragmentManager.findFragmentByTag(TAG);
        if (oldFragment != null) {
            tr.remove(oldFragment);
        }

        // show adds this fragment to the transaction that already holds the removal and commits
        // it, so the old and new dialogs swap in one step.
        this.show(tr, TAG);
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void removeDialogListener() {
        this.listener = null;
    }

    public void setPositiveButtonTitle(String title) {
        this.positiveButtonTitle = title;
    }

    public static final void showSimpleAlert(Activity activity, String title, String message) {
        AlertDialogFragment dialog = AlertDialogFragment
                .newInstance(title, message);
        dialog.setDialogListener(new AlertDialogFragment.DialogListener() {

            @Override
            public void onPositiveClick( DialogInterface dialog) {
                // The dismissed object is the DialogInterface passed to the callback; this
                // parameter shadows the outer fragment variable of the same name.
                dialog.dismiss();

            }
        });
        dialog.showDialog(activity);
    }
}
