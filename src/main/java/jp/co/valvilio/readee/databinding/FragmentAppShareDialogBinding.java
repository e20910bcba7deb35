package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_app_share_dialog layout.
 */
public abstract class FragmentAppShareDialogBinding extends ViewDataBinding {

    public final LinearLayout emailLayout;
    public final LinearLayout facebookLayout;
    public final LinearLayout gmailLayout;
    public final LinearLayout lineLayout;
    public final LinearLayout twitterLayout;

    protected FragmentAppShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emailLayout, LinearLayout facebookLayout, LinearLayout gmailLayout, LinearLayout lineLayout, LinearLayout twitterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.facebookLayout = facebookLayout;
        this.gmailLayout = gmailLayout;
        this.lineLayout = lineLayout;
        this.twitterLayout = twitterLayout;
    }

    public static FragmentAppShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAppShareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_dialog, root, attachToRoot, component);
    }

    public static FragmentAppShareDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppShareDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAppShareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_dialog, null, false, component);
    }

    public static FragmentAppShareDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppShareDialogBinding bind(View view, Object component) {
        return (FragmentAppShareDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_share_dialog);
    }
}
