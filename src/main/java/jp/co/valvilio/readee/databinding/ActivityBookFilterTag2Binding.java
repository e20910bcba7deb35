package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_filter_tag2 layout.
 */
public abstract class ActivityBookFilterTag2Binding extends ViewDataBinding {

    public final RadioButton checkAnd;
    public final RadioButton checkOr;
    public final LinearLayout contentView;
    public final LinearLayout defaultItem;
    public final ImageView defaultItemCheck;
    public final ListView listView;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterTag2Binding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton checkAnd, RadioButton checkOr, LinearLayout contentView, LinearLayout defaultItem, ImageView defaultItemCheck, ListView listView, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAnd = checkAnd;
        this.checkOr = checkOr;
        this.contentView = contentView;
        this.defaultItem = defaultItem;
        this.defaultItemCheck = defaultItemCheck;
        this.listView = listView;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterTag2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterTag2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterTag2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_tag2, root, attachToRoot, component);
    }

    public static ActivityBookFilterTag2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterTag2Binding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterTag2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_tag2, null, false, component);
    }

    public static ActivityBookFilterTag2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterTag2Binding bind(View view, Object component) {
        return (ActivityBookFilterTag2Binding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_tag2);
    }

}
