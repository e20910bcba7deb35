/*
 * Holds the view handles for the second finish-read-month filter layout, along with the static
 * entry points that create them. Each inflate or bind overload ends in a ViewDataBinding call
 * keyed by this layout's resource id. A subclass constructor fills the final fields once, and
 * callers reach the views only through those public references.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookFilterFinishReadMonth2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 1, for the included toolbar binding.
     */
    protected ActivityBookFilterFinishReadMonth2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which stays null unless one was
        // registered with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the new root view. With attachToRoot true the view is
        // also added to root, and root must then be non-null.
        return ViewDataBinding.<ActivityBookFilterFinishReadMonth2Binding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_month2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonth2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout params from a container and is left
        // detached.
        return ViewDataBinding.<ActivityBookFilterFinishReadMonth2Binding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_month2, null, false, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonth2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonth2Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_book_filter_finish_read_month2 so that the result
        // really is this type and the cast holds.
        return (ActivityBookFilterFinishReadMonth2Binding)bind(component, view, R.layout.activity_book_filter_finish_read_month2);
    }
}
