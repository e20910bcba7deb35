package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A short message shown by MessageUtil until MessageUtil.dismiss removes it.
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    public static MessageDialogFragment newInstance(String message) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only MessageUtil.dismiss closes it, which also clears MessageUtil.isShowing.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .create();
    }
}
