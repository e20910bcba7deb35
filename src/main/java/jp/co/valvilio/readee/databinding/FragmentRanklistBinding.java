/*
 * Exposes typed references to the views of the fragment_ranklist layout, with toolbar held as a
 * nested LayoutRankToolbarBinding for an included layout rather than as a plain view. Static
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one, which pass the fragment_ranklist id to the base class. A
 * subclass locates the views and hands them to the protected constructor, which stores each in a
 * final field.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class FragmentRanklistBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final LinearLayout statusBarLayout;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView time;

    /**
     * A binding object, not a View: reach its views through its own fields and its root view
     * through getRoot().
     */
    @NonNull
    public final LayoutRankToolbarBinding toolbar;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Order is alphabetical by field name; statusBarView, viewLine and viewLine1 share the View
     * type, so mixing them up would still compile.
     */
    protected FragmentRanklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView listview, RelativeLayout relative, LinearLayout statusBarLayout,
        View statusBarView, TextView time, LayoutRankToolbarBinding toolbar, View viewLine,
        View viewLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.relative = relative;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.time = time;
        this.toolbar = toolbar;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @NonNull
    public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ranklist, which also brings in the toolbar layout it includes.
        return ViewDataBinding.<FragmentRanklistBinding>inflateInternal(inflater, R.layout.fragment_ranklist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root view comes back detached; the caller adds it to a parent.
        return ViewDataBinding.<FragmentRanklistBinding>inflateInternal(inflater, R.layout.fragment_ranklist, null, false, component);
    }

    public static FragmentRanklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRanklistBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from fragment_ranklist for this cast to succeed.
        return (FragmentRanklistBinding)bind(component, view, R.layout.fragment_ranklist);
    }
}
