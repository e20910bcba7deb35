/*
 * Describes the finish-read-year filter layout as three fields, a root LinearLayout, a ListView
 * and the toolbar include, and provides static factories for it. Every inflate and bind overload
 * delegates to ViewDataBinding with this layout's resource id, and a concrete subclass created
 * there passes the resolved views to the protected constructor.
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

public abstract class ActivityBookFilterFinishReadYearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    /**
     * The field count is passed up so ViewDataBinding can reserve listener slots; the views are
     * stored exactly as given.
     */
    protected ActivityBookFilterFinishReadYearBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityBookFilterFinishReadYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which is null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout params; attachToRoot decides whether the view is also added to it.
        return ViewDataBinding.<ActivityBookFilterFinishReadYearBinding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_year, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so no container layout params are applied and nothing is attached.
        return ViewDataBinding.<ActivityBookFilterFinishReadYearBinding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_year, null, false, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadYearBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_book_filter_finish_read_year so that the cast to this
        // type holds.
        return (ActivityBookFilterFinishReadYearBinding)bind(component, view, R.layout.activity_book_filter_finish_read_year);
    }
}
