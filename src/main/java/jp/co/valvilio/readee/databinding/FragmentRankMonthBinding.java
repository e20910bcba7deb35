package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_rank_month layout.
 */
public abstract class FragmentRankMonthBinding extends ViewDataBinding {


    protected FragmentRankMonthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentRankMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRankMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank_month, root, attachToRoot, component);
    }

    public static FragmentRankMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankMonthBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRankMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank_month, null, false, component);
    }

    public static FragmentRankMonthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankMonthBinding bind(View view, Object component) {
        return (FragmentRankMonthBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rank_month);
    }
}
