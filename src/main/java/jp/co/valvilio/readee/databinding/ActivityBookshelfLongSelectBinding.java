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
 * View references for the activity_bookshelf_long_select layout.
 */
public abstract class ActivityBookshelfLongSelectBinding extends ViewDataBinding {

    public final ListView list;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutBookshelfLongSelectToolbarBinding toolbar;

    protected ActivityBookshelfLongSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView list, LinearLayout statusBarLayout, View statusBarView, LayoutBookshelfLongSelectToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookshelfLongSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfLongSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookshelfLongSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_long_select, root, attachToRoot, component);
    }

    public static ActivityBookshelfLongSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfLongSelectBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookshelfLongSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_long_select, null, false, component);
    }

    public static ActivityBookshelfLongSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfLongSelectBinding bind(View view, Object component) {
        return (ActivityBookshelfLongSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_bookshelf_long_select);
    }

}
