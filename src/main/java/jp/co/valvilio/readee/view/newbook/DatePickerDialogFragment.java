/*
 * Bottom-sheet dialog that lets the user pick a calendar date and reports the choice through the
 * EventBus instead of a return value. newInstance packs the title, start date, tag and
 * show-no-date flag into the arguments. onCreate reads them back into fields, and setupDialog
 * builds the view, sets the picker and wires both buttons. Each button posts a DatePickerEvent
 * holding the picked day at midnight, the caller's tag and a marker string, then dismisses the
 * dialog. Dragging the sheet until it is hidden also dismisses it through the bottom-sheet
 * callback.
 */
package jp.co.valvilio.readee.view.newbook;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.sql.Timestamp;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentDatePickerDialogBinding;
import jp.co.valvilio.readee.event.DatePickerEvent;
import jp.co.valvilio.readee.view.fragment.BaseBottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;

public class DatePickerDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DATE = "date";
    private static final String KEY_TAG = "tag";
    private static final String KEY_SHOW_NO_DATE = "show_no_date";

    private String title;
    private Timestamp timestamp;
    private String tag;
    private boolean showNoDate;

    private FragmentDatePickerDialogBinding binding;

    public static DatePickerDialogFragment newInstance(String title, Timestamp timestamp, String tag, boolean
            showNoDate) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, title);
        // A null timestamp is replaced by the current time, so the picker always has a starting
        // date and setupDialog can convert it without a null check.
        arguments.putSerializable(KEY_DATE, timestamp == null ? DateUtil.now() : timestamp);
        arguments.putString(KEY_TAG, tag);
        arguments.putBoolean(KEY_SHOW_NO_DATE, showNoDate);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        title = arguments.getString(KEY_TITLE);
        // Expects the arguments bundle written by newInstance, so the fragment must be created
        // through that factory.
        timestamp = (Timestamp) arguments.getSerializable(KEY_DATE);
        tag = arguments.getString(KEY_TAG);
        showNoDate = arguments.getBoolean(KEY_SHOW_NO_DATE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_date_picker_dialog, null);
        dialog.setContentView(contentView);
        binding = FragmentDatePickerDialogBinding.bind(contentView);
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        if (showNoDate) {
            binding.downTitle.setVisibility(View.VISIBLE);
        } else {
            binding.downTitle.setVisibility(View.GONE);
        }

        LocalDateTime localDate = DateTimeUtils.toLocalDateTime(timestamp);
        // The picker counts months from zero, so a March date gives getMonthValue 3 and is passed
        // as 2.
        binding.picker.updateDate(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
        binding.doneButton.setOnClickListener(v -> {
            // Adds the one back, so picker month 2 becomes March, and fixes the time at 00:00:00,
            // dropping the original time of day.
            LocalDateTime now = LocalDateTime.of(binding.picker.getYear(), binding.picker.getMonth() + 1, binding.picker.getDayOfMonth(), 0, 0, 0);
            EventBus.getDefault().post(new DatePickerEvent(DateTimeUtils.toSqlTimestamp(now), tag, "mustHaveDate"));
            dismiss();
        });
        // Registers the hide callback only when the sheet's parent uses CoordinatorLayout params
        // with a BottomSheetBehavior; any exception here is ignored, and the sheet is then shown
        // without that callback.
        try {
            if (((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior != null && behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior)
                            .setBottomSheetCallback(mBottomSheetBehaviorCallback);
                }
            }
        } catch (Exception e) {
        }

        binding.downTitle.setText("日付を指定しないで登録");
        // Also sends the picked date, but with the "noDate" marker so subscribers can tell this
        // choice from the done button's.
        binding.downTitle.setOnClickListener(view -> {
            LocalDateTime now = LocalDateTime.of(binding.picker.getYear(), binding.picker.getMonth() + 1, binding.picker.getDayOfMonth(), 0, 0, 0);
            EventBus.getDefault().post(new DatePickerEvent(DateTimeUtils.toSqlTimestamp(now), tag, "noDate"));
            dismiss();
        });
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

}
