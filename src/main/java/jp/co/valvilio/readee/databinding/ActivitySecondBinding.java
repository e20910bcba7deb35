package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_second layout.
 */
public abstract class ActivitySecondBinding extends ViewDataBinding {

    public final ImageView finalView;
    public final FrameLayout framelayout;
    public final View statusBarView;

    protected ActivitySecondBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView finalView, FrameLayout framelayout, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finalView = finalView;
        this.framelayout = framelayout;
        this.statusBarView = statusBarView;
    }

    public static ActivitySecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySecondBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_second, root, attachToRoot, component);
    }

    public static ActivitySecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecondBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySecondBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_second, null, false, component);
    }

    public static ActivitySecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecondBinding bind(View view, Object component) {
        return (ActivitySecondBinding) ViewDataBinding.bind(component, view, R.layout.activity_second);
    }

}
