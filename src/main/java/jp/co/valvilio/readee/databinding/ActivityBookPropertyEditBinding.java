package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_book_property_edit layout.
 */
public abstract class ActivityBookPropertyEditBinding extends ViewDataBinding {

    public final TextView buttonDividerText;
    public final LinearLayout footerLayout;
    public final EditText inputEdit;
    public final LinearLayout memoFooterLayout;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivityBookPropertyEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonDividerText, LinearLayout footerLayout, EditText inputEdit, LinearLayout memoFooterLayout, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDividerText = buttonDividerText;
        this.footerLayout = footerLayout;
        this.inputEdit = inputEdit;
        this.memoFooterLayout = memoFooterLayout;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivityBookPropertyEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookPropertyEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookPropertyEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_property_edit, root, attachToRoot, component);
    }

    public static ActivityBookPropertyEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookPropertyEditBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBookPropertyEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_property_edit, null, false, component);
    }

    public static ActivityBookPropertyEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookPropertyEditBinding bind(View view, Object component) {
        return (ActivityBookPropertyEditBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_property_edit);
    }

}
