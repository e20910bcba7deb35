package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the footer_book_shelf layout.
 */
public abstract class FooterBookShelfBinding extends ViewDataBinding {

    public final RelativeLayout shelfCreateButton;

    protected FooterBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout shelfCreateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shelfCreateButton = shelfCreateButton;
    }

    public static FooterBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FooterBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_book_shelf, root, attachToRoot, component);
    }

    public static FooterBookShelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfBinding inflate(LayoutInflater inflater, Object component) {
        return (FooterBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.footer_book_shelf, null, false, component);
    }

    public static FooterBookShelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBookShelfBinding bind(View view, Object component) {
        return (FooterBookShelfBinding) ViewDataBinding.bind(component, view, R.layout.footer_book_shelf);
    }
}
