package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the follow_footview layout.
 */
public abstract class FollowFootviewBinding extends ViewDataBinding {

    public final TextView rankButton;

    protected FollowFootviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rankButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankButton = rankButton;
    }

    public static FollowFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FollowFootviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.follow_footview, root, attachToRoot, component);
    }

    public static FollowFootviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowFootviewBinding inflate(LayoutInflater inflater, Object component) {
        return (FollowFootviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.follow_footview, null, false, component);
    }

    public static FollowFootviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowFootviewBinding bind(View view, Object component) {
        return (FollowFootviewBinding) ViewDataBinding.bind(component, view, R.layout.follow_footview);
    }
}
