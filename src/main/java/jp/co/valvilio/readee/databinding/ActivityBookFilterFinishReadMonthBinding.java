/*
 * Defines the view fields of the finish-read-month filter layout: its root, a list and the
 * included toolbar binding. It also supplies the static factories that inflate or bind that
 * layout. Every overload ends in ViewDataBinding with this layout's resource id, so the concrete
 * subclass that ViewDataBinding creates determines how the final fields get filled.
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

public abstract class ActivityBookFilterFinishReadMonthBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    /**
     * The view arguments arrive already resolved from the subclass's slot array; this constructor
     * only stores them and passes the observed-field count upward.
     */
    protected ActivityBookFilterFinishReadMonthBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component argument from DataBindingUtil, which is null when no default has
        // been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only shapes the layout params, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ActivityBookFilterFinishReadMonthBinding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_month, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates standalone, with no parent and no attachment, which suits setContentView-style
        // use.
        return ViewDataBinding.<ActivityBookFilterFinishReadMonthBinding>inflateInternal(inflater, R.layout.activity_book_filter_finish_read_month, null, false, component);
    }
    @NonNull
    public static ActivityBookFilterFinishReadMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookFilterFinishReadMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be this layout's root; a view from a different layout would not produce
        // this binding type.
        return (ActivityBookFilterFinishReadMonthBinding)bind(component, view, R.layout.activity_book_filter_finish_read_month);
    }
}
