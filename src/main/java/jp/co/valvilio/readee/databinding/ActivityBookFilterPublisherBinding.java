package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import jp.co.valvilio.readee.view.setting.widdget.BookFilterListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_filter_publisher layout.
 */
public abstract class ActivityBookFilterPublisherBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final BookFilterListView listView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, BookFilterListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterPublisherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterPublisherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterPublisherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_publisher, root, attachToRoot, component);
    }

    public static ActivityBookFilterPublisherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterPublisherBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterPublisherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_publisher, null, false, component);
    }

    public static ActivityBookFilterPublisherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterPublisherBinding bind(View view, Object component) {
        return (ActivityBookFilterPublisherBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_publisher);
    }

}
