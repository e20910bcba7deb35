package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_rank layout.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {

    public final ListView listview;

    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
    }

    public static FragmentRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankBinding bind(View view, Object component) {
        return (FragmentRankBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rank);
    }
}
