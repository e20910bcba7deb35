package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the header_list_layout layout.
 */
public abstract class HeaderListLayoutBinding extends ViewDataBinding {

    public final TextView textBookCount;

    protected HeaderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textBookCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBookCount = textBookCount;
    }

    public static HeaderListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HeaderListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_list_layout, root, attachToRoot, component);
    }

    public static HeaderListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderListLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (HeaderListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_list_layout, null, false, component);
    }

    public static HeaderListLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderListLayoutBinding bind(View view, Object component) {
        return (HeaderListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.header_list_layout);
    }
}
