/*
 * Typed binding for the fragment_time_line layout. It exposes the layout's pager and tab strip as
 * final fields and declares no variables. Its static inflate and bind overloads all go through
 * ViewDataBinding, using either DataBindingUtil's default component or one the caller gives, and
 * cast the result back to this type.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.fragment.LoopViewPager;

public abstract class FragmentTimeLineBinding extends ViewDataBinding {
    @NonNull
    public final LoopViewPager pager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * _localFieldCount is handed on to the base class unchanged; the two views come already found
     * by the subclass.
     */
    protected FragmentTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount, LoopViewPager pager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the fragment_time_line resource producing a binding of this type.
        return (FragmentTimeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_line, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach it, so the caller adds the view.
        return (FragmentTimeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_line, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentTimeLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTimeLineBinding) bind(component, view, R.layout.fragment_time_line);
    }
}
