package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the setting_bookshelf_list layout.
 */
public abstract class SettingBookshelfListBinding extends ViewDataBinding {


    protected SettingBookshelfListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingBookshelfListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBookshelfListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingBookshelfListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_bookshelf_list, root, attachToRoot, component);
    }

    public static SettingBookshelfListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBookshelfListBinding inflate(LayoutInflater inflater, Object component) {
        return (SettingBookshelfListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_bookshelf_list, null, false, component);
    }

    public static SettingBookshelfListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBookshelfListBinding bind(View view, Object component) {
        return (SettingBookshelfListBinding) ViewDataBinding.bind(component, view, R.layout.setting_bookshelf_list);
    }
}
