package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_series_display layout.
 */
public abstract class ActivitySeriesDisplayBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final View statusBarView;

    protected ActivitySeriesDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.statusBarView = statusBarView;
    }

    public static ActivitySeriesDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeriesDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySeriesDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_series_display, root, attachToRoot, component);
    }

    public static ActivitySeriesDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeriesDisplayBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySeriesDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_series_display, null, false, component);
    }

    public static ActivitySeriesDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeriesDisplayBinding bind(View view, Object component) {
        return (ActivitySeriesDisplayBinding) ViewDataBinding.bind(component, view, R.layout.activity_series_display);
    }

}
