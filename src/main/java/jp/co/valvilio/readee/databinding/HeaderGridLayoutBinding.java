package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the header_grid_layout layout.
 */
public abstract class HeaderGridLayoutBinding extends ViewDataBinding {


    protected HeaderGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static HeaderGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HeaderGridLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_grid_layout, root, attachToRoot, component);
    }

    public static HeaderGridLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderGridLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (HeaderGridLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_grid_layout, null, false, component);
    }

    public static HeaderGridLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderGridLayoutBinding bind(View view, Object component) {
        return (HeaderGridLayoutBinding) ViewDataBinding.bind(component, view, R.layout.header_grid_layout);
    }
}
