package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_date_picker_dialog layout.
 */
public abstract class FragmentDatePickerDialogBinding extends ViewDataBinding {

    public final Button doneButton;
    public final TextView downTitle;
    public final DatePicker picker;
    public final TextView titleText;

    protected FragmentDatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneButton, TextView downTitle, DatePicker picker, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.downTitle = downTitle;
        this.picker = picker;
        this.titleText = titleText;
    }

    public static FragmentDatePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDatePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentDatePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_date_picker_dialog, root, attachToRoot, component);
    }

    public static FragmentDatePickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDatePickerDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentDatePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_date_picker_dialog, null, false, component);
    }

    public static FragmentDatePickerDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDatePickerDialogBinding bind(View view, Object component) {
        return (FragmentDatePickerDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_date_picker_dialog);
    }
}
