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
 * View references for the layout_rank_toolbar layout.
 */
public abstract class LayoutRankToolbarBinding extends ViewDataBinding {

    public final ImageView buttonBack;
    public final Toolbar toolbar;

    protected LayoutRankToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.toolbar = toolbar;
    }

    public static LayoutRankToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRankToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutRankToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rank_toolbar, root, attachToRoot, component);
    }

    public static LayoutRankToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRankToolbarBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutRankToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rank_toolbar, null, false, component);
    }

    public static LayoutRankToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRankToolbarBinding bind(View view, Object component) {
        return (LayoutRankToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_rank_toolbar);
    }
}
