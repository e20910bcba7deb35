package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the footer_book_shelf_loading layout.
 */
public abstract class FooterBookShelfLoadingBinding extends ViewDataBinding {


    protected FooterBookShelfLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FooterBookShelfLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FooterBookShelfLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_book_shelf_loading, root, attachToRoot, component);
    }

    public static FooterBookShelfLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfLoadingBinding inflate(LayoutInflater inflater, Object component) {
        return (FooterBookShelfLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_book_shelf_loading, null, false, component);
    }

    public static FooterBookShelfLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfLoadingBinding bind(View view, Object component) {
        return (FooterBookShelfLoadingBinding) ViewDataBinding.bind(component, view, R.layout.footer_book_shelf_loading);
    }
}
