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
 * View references for the activity_book_filter_review2 layout.
 */
public abstract class ActivityBookFilterReview2Binding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final ListView listView;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterReview2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterReview2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterReview2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterReview2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_review2, root, attachToRoot, component);
    }

    public static ActivityBookFilterReview2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterReview2Binding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterReview2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_review2, null, false, component);
    }

    public static ActivityBookFilterReview2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterReview2Binding bind(View view, Object component) {
        return (ActivityBookFilterReview2Binding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_review2);
    }

}
