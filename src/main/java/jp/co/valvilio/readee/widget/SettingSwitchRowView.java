/*
 * Builds a settings row with a switch from the view_setting_switch_row layout and fills the title,
 * sub text and initial checked state from XML attributes. A tap anywhere on the row flips the
 * switch. Each switch change reaches two listeners: a data-binding listener that always hears it,
 * and a user listener that hears it only while the switch or row is pressed. The static
 * getChecked, setChecked and setOnCheckedChangeListener take the view as an argument and connect
 * it to two-way data binding through InverseBindingListener.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ViewSettingSwitchRowBinding;

public class SettingSwitchRowView extends LinearLayout {

    private ViewSettingSwitchRowBinding binding;

    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Set by setDataBindingListener, which the static setOnCheckedChangeListener calls with a
     * wrapper around InverseBindingListener.onChange.
     */
    private OnCheckedChangeListener dataBindingListener;

    public interface OnCheckedChangeListener {
        void onCheckChanged(SettingSwitchRowView view, boolean checked);
    }

    public SettingSwitchRowView(Context context) {
        this(context, null);
    }

    public SettingSwitchRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_switch_row, this, true);

        // The layout editor preview skips attribute reading and listener setup.
        if (isInEditMode()) {
            return;
        }

        String titleText = null;
        String subText = null;
        boolean checked = false;

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchRowView);
            // Index 2 is the title, 1 the sub text and 0 the checked state, which defaults to
            // false; the array is recycled in finally.
            titleText = a.getString(2);
            subText = a.getString(1);
            checked = a.getBoolean(0, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        binding.titleText.setText(titleText);

        if (TextUtils.isEmpty(subText)) {
            binding.subText.setVisibility(View.GONE);
        } else {
            binding.subText.setVisibility(View.VISIBLE);
            binding.subText.setText(subText);
        }

        // A row tap flips the switch, which then runs the switch's change listener below just as a
        // direct tap would.
        binding.getRoot().setOnClickListener(v -> {
            toggle();
        });

        // Only report changes made by the user to the listener; data binding receives every change
        binding.rowSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (dataBindingListener != null) {
                dataBindingListener.onCheckChanged(this, isChecked);
            }
            if (onCheckedChangeListener != null && (binding.rowSwitch.isPressed() || binding.getRoot().isPressed())) {
                onCheckedChangeListener.onCheckChanged(this, isChecked);
            }
        });

        // Runs after the listener is attached, but both listeners are still null during
        // construction, so neither is told of the initial XML state.
        binding.rowSwitch.setChecked(checked);
    }

    private void toggle() {
        boolean checked = binding.rowSwitch.isChecked();
        binding.rowSwitch.setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setDataBindingListener(OnCheckedChangeListener listener) {
        this.dataBindingListener = listener;
    }

    public static boolean getChecked(SettingSwitchRowView view) {
        return view.binding.rowSwitch.isChecked();
    }

    /**
     * Reads the switch directly, so it also reflects changes made through setChecked.
     */
    public boolean getChecked() {
        return binding.rowSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        binding.rowSwitch.setChecked(checked);
    }

    /**
     * Skips the call when the switch already holds the value, so a value pushed from the bound
     * model does not call setChecked again.
     */
    public static void setChecked(SettingSwitchRowView view, boolean checked) {
        if (checked != view.binding.rowSwitch.isChecked()) {
            view.binding.rowSwitch.setChecked(checked);
        }
    }

    /**
     * A null listener detaches data binding; otherwise each switch change calls onChange so the
     * bound value can be read back through getChecked.
     */
    public static void setOnCheckedChangeListener(SettingSwitchRowView view,
                                                  InverseBindingListener listener) {
        if (listener == null) {
            view.setDataBindingListener(null);
        } else {
            view.setDataBindingListener((row, checked) -> listener.onChange());
        }
    }
}
