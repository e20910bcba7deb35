package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the spinner_item layout.
 */
public abstract class SpinnerItemBinding extends ViewDataBinding {


    protected SpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SpinnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_item, root, attachToRoot, component);
    }

    public static SpinnerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerItemBinding inflate(LayoutInflater inflater, Object component) {
        return (SpinnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_item, null, false, component);
    }

    public static SpinnerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerItemBinding bind(View view, Object component) {
        return (SpinnerItemBinding) ViewDataBinding.bind(component, view, R.layout.spinner_item);
    }
}
