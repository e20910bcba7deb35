/*
 * A bottom-sheet dialog for choosing one of five reading statuses and passing the choice to a
 * listener. The starting status goes into the arguments through newInstance and is read back in
 * onCreate. onAttach picks the listener from the target fragment, or else from the activity.
 * setupDialog builds the rows, checks the one that matches the starting status, and gives each row
 * a handler that reports its status, moves the check mark and closes the dialog.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.FragmentReadStatusSettingDialogBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.widget.CheckRowView;

public class ReadStatusSettingDialogFragment extends BaseBottomSheetDialogFragment {
    public interface ReadStatusSettingListener {
        void onReadStatusSet(ReadStatus status);
    }

    private static final String KEY_STATUS = "status";

    private FragmentReadStatusSettingDialogBinding binding;
    private ReadStatusSettingListener callback;
    private ReadStatus status;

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
     * Pairs each row view with its status; each click handler looks up its own entry here.
     */
    private Map<CheckRowView, ReadStatus> rows = new HashMap<>();

    public static ReadStatusSettingDialogFragment newInstance(ReadStatus status) {
        Bundle args = new Bundle();
        // Stored under KEY_STATUS so onCreate can recover it when the fragment is rebuilt.
        args.putSerializable(KEY_STATUS, status);
        ReadStatusSettingDialogFragment fragment = new ReadStatusSettingDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments from newInstance, getArguments() is null and this call throws.
        status  = (ReadStatus) getArguments().getSerializable(KEY_STATUS);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A set target fragment is used as the listener ahead of the activity; if the chosen one
        // does not implement ReadStatusSettingListener, attaching throws ClassCastException.
        Fragment targetFragment = getTargetFragment();
        try {
            callback = targetFragment != null ?
                    (ReadStatusSettingListener) targetFragment :
                    (ReadStatusSettingListener) activity;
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
            // Only the row matching the starting status is checked; with a null status none are.
            row.setChecked(rows.get(row) == status);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    // Reports the chosen status even if it was already selected, and only then
                    // clears the other checks and dismisses.
                    callback.onReadStatusSet(rows.get(row));
                }

                for (CheckRowView row2 : rows.keySet()) {
                    row2.setChecked(row == row2);
                }
                dismiss();
            });
        }
    }

}
