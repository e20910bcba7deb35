/*
 * A bottom-sheet dialog that lets the user pick one of five reading statuses, with the current one
 * shown checked. newInstance stores the starting status in the arguments, and onCreate reads it
 * back. onAttach resolves the listener from the target fragment, or from the host activity if
 * there is none. setupDialog inflates the layout, pairs each row with its status and wires click
 * handlers that report the choice, move the check mark and dismiss. It also hooks the sheet's
 * behavior so that hiding the sheet dismisses the dialog.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.FragmentReadStatusSettingDialogBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.widget.CheckRowView;

public class ReadStatusEditDialogFragment extends BaseBottomSheetDialogFragment {
    public interface ReadStatusEditListener {
        void onReadStatusSet(ReadStatus status);
    }

    private static final String KEY_STATUS = "status";

    private FragmentReadStatusSettingDialogBinding binding;
    private ReadStatusEditListener callback;
    private ReadStatus status;

    /**
     * Attached to the sheet's behavior in setupDialog, so that a sheet dragged fully down to
     * STATE_HIDDEN also closes the dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Pairs each row view with the status it stands for; it is filled in setupDialog and read by
     * every click handler.
     */
    private Map<CheckRowView, ReadStatus> rows = new HashMap<>();

    public static ReadStatusEditDialogFragment newInstance(ReadStatus status) {
        Bundle args = new Bundle();
        // The status travels in the arguments Bundle so it is restored with the fragment; onCreate
        // reads it back under the same key.
        args.putSerializable(KEY_STATUS, status);
        ReadStatusEditDialogFragment fragment = new ReadStatusEditDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this throws.
        status  = (ReadStatus) getArguments().getSerializable(KEY_STATUS);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A target fragment takes priority, and the activity is used only when none is set;
        // whichever is picked must implement ReadStatusEditListener, or attaching fails with
        // ClassCastException.
        Fragment targetFragment = getTargetFragment();
        try {
            callback = targetFragment != null ?
                    (ReadStatusEditListener) targetFragment :
                    (ReadStatusEditListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Please implement ReadStatusSettingListener.");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_read_status_setting_dialog, null);
        dialog.setContentView(contentView);

        binding = FragmentReadStatusSettingDialogBinding.bind(contentView);

        rows.put(binding.wantRow, ReadStatus.WANT);
        rows.put(binding.unreadRow, ReadStatus.UNREAD);
        rows.put(binding.readingRow, ReadStatus.READING);
        rows.put(binding.readRow, ReadStatus.READ);
        rows.put(binding.unspecifiedRow, ReadStatus.UNSPECIFIED);

        for (CheckRowView row : rows.keySet()) {
            // Only the row whose status equals the initial one starts checked, so a null status
            // leaves all five unchecked.
            row.setChecked(rows.get(row) == status);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    // The choice is reported before the checks change and the dialog closes, and
                    // tapping the already checked row still reports it.
                    callback.onReadStatusSet(rows.get(row));
                }

                for (CheckRowView row2 : rows.keySet()) {
                    row2.setChecked(row == row2);
                }
                dismiss();
            });
        }

        // After setContentView the content view's parent is the sheet inside a CoordinatorLayout,
        // whose layout params hold the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)
                contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // If the parent carries some other behavior, no hide callback is installed.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
}
