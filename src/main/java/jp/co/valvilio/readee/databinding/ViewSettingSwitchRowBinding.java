package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the view_setting_switch_row layout.
 */
public abstract class ViewSettingSwitchRowBinding extends ViewDataBinding {

    public final Switch rowSwitch;
    public final TextView subText;
    public final TextView titleText;

    protected ViewSettingSwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch rowSwitch, TextView subText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowSwitch = rowSwitch;
        this.subText = subText;
        this.titleText = titleText;
    }

    public static ViewSettingSwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingSwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewSettingSwitchRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch_row, root, attachToRoot, component);
    }

    public static ViewSettingSwitchRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingSwitchRowBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewSettingSwitchRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch_row, null, false, component);
    }

    public static ViewSettingSwitchRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingSwitchRowBinding bind(View view, Object component) {
        return (ViewSettingSwitchRowBinding) ViewDataBinding.bind(component, view, R.layout.view_setting_switch_row);
    }
}
