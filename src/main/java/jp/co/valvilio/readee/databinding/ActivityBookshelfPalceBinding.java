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
 * View references for the activity_bookshelf_palce layout.
 */
public abstract class ActivityBookshelfPalceBinding extends ViewDataBinding {

    public final ListView list;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookshelfPalceBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView list, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookshelfPalceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfPalceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookshelfPalceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_palce, root, attachToRoot, component);
    }

    public static ActivityBookshelfPalceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfPalceBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookshelfPalceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookshelf_palce, null, false, component);
    }

    public static ActivityBookshelfPalceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookshelfPalceBinding bind(View view, Object component) {
        return (ActivityBookshelfPalceBinding) ViewDataBinding.bind(component, view, R.layout.activity_bookshelf_palce);
    }

}
