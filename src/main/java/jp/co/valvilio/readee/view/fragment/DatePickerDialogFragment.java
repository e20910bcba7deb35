/*
 * Shows a bottom sheet with a date picker and hands the chosen day back to whoever opened it.
 * newInstance stores the title, the start date (defaulting to now), a caller tag and a
 * show-no-date flag in the arguments, and onCreate restores them. onAttach picks the receiver: the
 * target fragment if one is set, otherwise the host activity. setupDialog seeds the picker from
 * the stored date and wires the buttons. The done button and the optional no-date button both
 * report the picker's day at midnight with the tag, differing only in the marker string they pass.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.FragmentDatePickerDialogBinding;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;

public class DatePickerDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_DATE = "date";
    private static final String KEY_TAG = "tag";
    private static final String KEY_SHOW_NO_DATE = "show_no_date";

    private FragmentDatePickerDialogBinding binding;
    private String title;
    private Timestamp date;
    private String tag;
    private DatePickerListener callback;
    private boolean showNoDate;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View view, float v) {
        }

        @Override
        public void onStateChanged(View view, int i) {
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    /**
     * A null date becomes DateUtil.now(), so the picker always has a starting day and onCreate
     * never reads a null date.
     */
    public static DatePickerDialogFragment newInstance(String title, Timestamp date, String tag, boolean showNoDate) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        if (date == null) {
            date = DateUtil.now();
        }
        bundle.putSerializable(KEY_DATE, date);
        bundle.putString(KEY_TAG, tag);
        bundle.putBoolean(KEY_SHOW_NO_DATE, showNoDate);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString(KEY_TITLE);
        date = (Timestamp) bundle.getSerializable(KEY_DATE);
        tag = bundle.getString(KEY_TAG);
        showNoDate = bundle.getBoolean(KEY_SHOW_NO_DATE);
    }

    /**
     * The target fragment takes precedence over the activity. If the chosen one does not implement
     * DatePickerListener, attaching fails with a ClassCastException that names the interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Fragment target = getTargetFragment();

        try {
            if (target != null) {
                callback = (DatePickerListener) target;
            } else {
                callback = (DatePickerListener) activity;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Please implement DatePickerListener.");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.fragment_date_picker_dialog, null);
        dialog.setContentView(contentView);
        binding = FragmentDatePickerDialogBinding.bind(contentView);

        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        // The no-date option appears only when the caller asked for it. Its click handler is wired
        // either way.
        if (showNoDate) {
            binding.downTitle.setVisibility(View.VISIBLE);
        } else {
            binding.downTitle.setVisibility(View.GONE);
        }

        // The Timestamp is turned into a LocalDateTime so year, month and day can be read
        // separately.
        LocalDateTime localDateTime = DateTimeUtils.toLocalDateTime(date);

        Calendar cal = Calendar.getInstance();
        // Only for this exact title is the latest pickable day capped at 31 December of next year.
        // For current year N, the cap is (N+1)-12-31. It is parsed from a built string, and a
        // parse failure just leaves the picker uncapped.
        if ("読了日".equals(title) ) {
            int curYear = cal.get(Calendar.YEAR);
            int nextYear = curYear + 1;
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                cal.setTime(sdf.parse(String.valueOf(nextYear) + "-12-31"));
                binding.picker.setMaxDate(cal.getTimeInMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // DatePicker months are 0-based and LocalDateTime months are 1-based, hence the -1. March
        // is 3 in LocalDateTime and 2 in the picker.
        binding.picker.updateDate(
                localDateTime.getYear(),
                localDateTime.getMonthValue() - 1,
                localDateTime.getDayOfMonth()
        );

        // Rebuilds the picked day at 00:00:00, adding 1 back to the month, and reports it with the
        // caller's tag and the "mustHaveDate" marker before closing.
        binding.doneButton.setOnClickListener(__ -> {
            LocalDateTime selectedLocalDateTime = LocalDateTime.of(
                    binding.picker.getYear(),
                    binding.picker.getMonth() + 1,
                    binding.picker.getDayOfMonth(),
                    0, 0, 0
            );
            if (callback != null) {
                callback.onDateSelected(DateTimeUtils.toSqlTimestamp(selectedLocalDateTime), tag, "mustHaveDate");
            }
            dismiss();
        });

        // Both the instanceof check and the catch let a parent without CoordinatorLayout params
        // skip the hide callback instead of failing.
        try {
            if (((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior != null && behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
                }
            }
        } catch (Exception e) {
        }

        // This button also sends the picker's current day, but marked "noDate", so the listener
        // must go by the marker rather than the date to tell the two choices apart.
        binding.downTitle.setText("日付を指定しないで登録");
        binding.downTitle.setOnClickListener(__ -> {
            LocalDateTime selectedLocalDateTime = LocalDateTime.of(
                    binding.picker.getYear(),
                    binding.picker.getMonth() + 1,
                    binding.picker.getDayOfMonth(),
                    0, 0, 0
            );
            if (callback != null) {
                callback.onDateSelected(DateTimeUtils.toSqlTimestamp(selectedLocalDateTime), tag, "noDate");
            }
            dismiss();
        });
    }

    /**
     * Receives the picked day at midnight, the tag given to newInstance, and either "mustHaveDate"
     * or "noDate".
     */
    public interface DatePickerListener {
        void onDateSelected(Timestamp date, String tag, String noDateTag);
    }
}
