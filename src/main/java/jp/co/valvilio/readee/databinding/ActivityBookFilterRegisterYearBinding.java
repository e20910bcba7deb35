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
 * View references for the activity_book_filter_register_year layout.
 */
public abstract class ActivityBookFilterRegisterYearBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final ListView listView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterRegisterYearBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterRegisterYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterRegisterYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterRegisterYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_year, root, attachToRoot, component);
    }

    public static ActivityBookFilterRegisterYearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterRegisterYearBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterRegisterYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_year, null, false, component);
    }

    public static ActivityBookFilterRegisterYearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterRegisterYearBinding bind(View view, Object component) {
        return (ActivityBookFilterRegisterYearBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_register_year);
    }

}
