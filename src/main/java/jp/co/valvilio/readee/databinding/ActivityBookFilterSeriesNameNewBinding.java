package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_filter_series_name_new layout.
 */
public abstract class ActivityBookFilterSeriesNameNewBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final ListView listView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterSeriesNameNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterSeriesNameNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSeriesNameNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterSeriesNameNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_series_name_new, root, attachToRoot, component);
    }

    public static ActivityBookFilterSeriesNameNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSeriesNameNewBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterSeriesNameNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_series_name_new, null, false, component);
    }

    public static ActivityBookFilterSeriesNameNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSeriesNameNewBinding bind(View view, Object component) {
        return (ActivityBookFilterSeriesNameNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_series_name_new);
    }

}
