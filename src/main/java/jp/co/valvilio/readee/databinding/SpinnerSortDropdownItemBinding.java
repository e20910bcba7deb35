package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the spinner_sort_dropdown_item layout.
 */
public abstract class SpinnerSortDropdownItemBinding extends ViewDataBinding {


    protected SpinnerSortDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SpinnerSortDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerSortDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SpinnerSortDropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_sort_dropdown_item, root, attachToRoot, component);
    }

    public static SpinnerSortDropdownItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerSortDropdownItemBinding inflate(LayoutInflater inflater, Object component) {
        return (SpinnerSortDropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_sort_dropdown_item, null, false, component);
    }

    public static SpinnerSortDropdownItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerSortDropdownItemBinding bind(View view, Object component) {
        return (SpinnerSortDropdownItemBinding) ViewDataBinding.bind(component, view, R.layout.spinner_sort_dropdown_item);
    }
}
