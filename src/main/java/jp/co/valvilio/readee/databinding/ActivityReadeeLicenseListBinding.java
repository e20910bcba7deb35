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
 * View references for the activity_readee_license_list layout.
 */
public abstract class ActivityReadeeLicenseListBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final ListView listView;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityReadeeLicenseListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, ListView listView, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listView = listView;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityReadeeLicenseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReadeeLicenseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityReadeeLicenseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_readee_license_list, root, attachToRoot, component);
    }

    public static ActivityReadeeLicenseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReadeeLicenseListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReadeeLicenseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_readee_license_list, null, false, component);
    }

    public static ActivityReadeeLicenseListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReadeeLicenseListBinding bind(View view, Object component) {
        return (ActivityReadeeLicenseListBinding) ViewDataBinding.bind(component, view, R.layout.activity_readee_license_list);
    }

}
