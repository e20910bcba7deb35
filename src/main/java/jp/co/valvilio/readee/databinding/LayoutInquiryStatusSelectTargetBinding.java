package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_inquiry_status_select_target layout.
 */
public abstract class LayoutInquiryStatusSelectTargetBinding extends ViewDataBinding {

    public final TextView cancelAction;
    public final LinearLayout layoutBug;
    public final LinearLayout layoutOther;
    public final LinearLayout layoutWish;

    protected LayoutInquiryStatusSelectTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelAction, LinearLayout layoutBug, LinearLayout layoutOther, LinearLayout layoutWish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAction = cancelAction;
        this.layoutBug = layoutBug;
        this.layoutOther = layoutOther;
        this.layoutWish = layoutWish;
    }

    public static LayoutInquiryStatusSelectTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInquiryStatusSelectTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutInquiryStatusSelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_inquiry_status_select_target, root, attachToRoot, component);
    }

    public static LayoutInquiryStatusSelectTargetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInquiryStatusSelectTargetBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutInquiryStatusSelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_inquiry_status_select_target, null, false, component);
    }

    public static LayoutInquiryStatusSelectTargetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInquiryStatusSelectTargetBinding bind(View view, Object component) {
        return (LayoutInquiryStatusSelectTargetBinding) ViewDataBinding.bind(component, view, R.layout.layout_inquiry_status_select_target);
    }
}
