package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_webview_no_network layout.
 */
public abstract class FragmentWebviewNoNetworkBinding extends ViewDataBinding {


    protected FragmentWebviewNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentWebviewNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWebviewNoNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_no_network, root, attachToRoot, component);
    }

    public static FragmentWebviewNoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewNoNetworkBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentWebviewNoNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_no_network, null, false, component);
    }

    public static FragmentWebviewNoNetworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewNoNetworkBinding bind(View view, Object component) {
        return (FragmentWebviewNoNetworkBinding) ViewDataBinding.bind(component, view, R.layout.fragment_webview_no_network);
    }
}
