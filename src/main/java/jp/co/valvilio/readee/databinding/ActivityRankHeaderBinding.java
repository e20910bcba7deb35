package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_rank_header layout.
 */
public abstract class ActivityRankHeaderBinding extends ViewDataBinding {


    protected ActivityRankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityRankHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRankHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rank_header, root, attachToRoot, component);
    }

    public static ActivityRankHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRankHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rank_header, null, false, component);
    }

    public static ActivityRankHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankHeaderBinding bind(View view, Object component) {
        return (ActivityRankHeaderBinding) ViewDataBinding.bind(component, view, R.layout.activity_rank_header);
    }

}
