package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_rakuten_login_complete layout.
 */
public abstract class ActivityRakutenLoginCompleteBinding extends ViewDataBinding {

    public final Button backToSettingButton;
    public final TextView backupStartedText;
    public final Button showMyBookShelfButton;
    public final TextView syncStartedText;
    public final Toolbar toolbar;

    protected ActivityRakutenLoginCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backToSettingButton, TextView backupStartedText, Button showMyBookShelfButton, TextView syncStartedText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToSettingButton = backToSettingButton;
        this.backupStartedText = backupStartedText;
        this.showMyBookShelfButton = showMyBookShelfButton;
        this.syncStartedText = syncStartedText;
        this.toolbar = toolbar;
    }

    public static ActivityRakutenLoginCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRakutenLoginCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRakutenLoginCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rakuten_login_complete, root, attachToRoot, component);
    }

    public static ActivityRakutenLoginCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRakutenLoginCompleteBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRakutenLoginCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rakuten_login_complete, null, false, component);
    }

    public static ActivityRakutenLoginCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRakutenLoginCompleteBinding bind(View view, Object component) {
        return (ActivityRakutenLoginCompleteBinding) ViewDataBinding.bind(component, view, R.layout.activity_rakuten_login_complete);
    }

}
