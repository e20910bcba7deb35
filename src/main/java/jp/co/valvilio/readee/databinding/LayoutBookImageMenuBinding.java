package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_book_image_menu layout.
 */
public abstract class LayoutBookImageMenuBinding extends ViewDataBinding {

    public final TextView cancelButton;
    public final TextView coverSettingButton;
    public final LinearLayout coverSettingLayout;
    public final LinearLayout reloadLayout;

    protected LayoutBookImageMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView coverSettingButton, LinearLayout coverSettingLayout, LinearLayout reloadLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.coverSettingButton = coverSettingButton;
        this.coverSettingLayout = coverSettingLayout;
        this.reloadLayout = reloadLayout;
    }

    public static LayoutBookImageMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookImageMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_menu, root, attachToRoot, component);
    }

    public static LayoutBookImageMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageMenuBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookImageMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_menu, null, false, component);
    }

    public static LayoutBookImageMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageMenuBinding bind(View view, Object component) {
        return (LayoutBookImageMenuBinding) ViewDataBinding.bind(component, view, R.layout.layout_book_image_menu);
    }
}
