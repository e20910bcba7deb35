package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_setting_book_export layout.
 */
public abstract class ActivitySettingBookExportBinding extends ViewDataBinding {

    public final RelativeLayout bookLogButtonExport;
    public final RelativeLayout bookLogCoverExport;
    public final RelativeLayout buttonExport;
    public final RelativeLayout buttonLogin;
    public final RelativeLayout buttonLogout;
    public final RelativeLayout coverExport;
    public final TextView detailMessage;
    public final RelativeLayout readeeButtonExport;
    public final RelativeLayout readeecoverExport;
    public final LinearLayout statusBarLayout;
    public final View statusBarView;
    public final LayoutSettingBookshelfListToolbarBinding toolbar;

    protected ActivitySettingBookExportBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bookLogButtonExport, RelativeLayout bookLogCoverExport, RelativeLayout buttonExport, RelativeLayout buttonLogin, RelativeLayout buttonLogout, RelativeLayout coverExport, TextView detailMessage, RelativeLayout readeeButtonExport, RelativeLayout readeecoverExport, LinearLayout statusBarLayout, View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookLogButtonExport = bookLogButtonExport;
        this.bookLogCoverExport = bookLogCoverExport;
        this.buttonExport = buttonExport;
        this.buttonLogin = buttonLogin;
        this.buttonLogout = buttonLogout;
        this.coverExport = coverExport;
        this.detailMessage = detailMessage;
        this.readeeButtonExport = readeeButtonExport;
        this.readeecoverExport = readeecoverExport;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    public static ActivitySettingBookExportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookExportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySettingBookExportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_book_export, root, attachToRoot, component);
    }

    public static ActivitySettingBookExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookExportBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySettingBookExportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_book_export, null, false, component);
    }

    public static ActivitySettingBookExportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBookExportBinding bind(View view, Object component) {
        return (ActivitySettingBookExportBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting_book_export);
    }

}
