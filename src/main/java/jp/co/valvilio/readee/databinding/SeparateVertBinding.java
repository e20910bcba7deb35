package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the separate_vert layout.
 */
public abstract class SeparateVertBinding extends ViewDataBinding {


    protected SeparateVertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SeparateVertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeparateVertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SeparateVertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.separate_vert, root, attachToRoot, component);
    }

    public static SeparateVertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeparateVertBinding inflate(LayoutInflater inflater, Object component) {
        return (SeparateVertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.separate_vert, null, false, component);
    }

    public static SeparateVertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeparateVertBinding bind(View view, Object component) {
        return (SeparateVertBinding) ViewDataBinding.bind(component, view, R.layout.separate_vert);
    }
}
