package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_public_toolbar layout.
 */
public abstract class LayoutPublicToolbarBinding extends ViewDataBinding {

    public final ImageView buttonBack;
    public final Toolbar toolbar;

    protected LayoutPublicToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.toolbar = toolbar;
    }

    public static LayoutPublicToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPublicToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutPublicToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_public_toolbar, root, attachToRoot, component);
    }

    public static LayoutPublicToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPublicToolbarBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutPublicToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_public_toolbar, null, false, component);
    }

    public static LayoutPublicToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPublicToolbarBinding bind(View view, Object component) {
        return (LayoutPublicToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_public_toolbar);
    }
}
