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
 * View references for the activity_book_filter_seller layout.
 */
public abstract class ActivityBookFilterSellerBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final ListView listView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookFilterSellerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityBookFilterSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookFilterSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_seller, root, attachToRoot, component);
    }

    public static ActivityBookFilterSellerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSellerBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookFilterSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_seller, null, false, component);
    }

    public static ActivityBookFilterSellerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookFilterSellerBinding bind(View view, Object component) {
        return (ActivityBookFilterSellerBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_filter_seller);
    }

}
