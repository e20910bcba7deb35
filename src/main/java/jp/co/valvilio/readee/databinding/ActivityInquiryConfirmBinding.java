package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_inquiry_confirm layout.
 */
public abstract class ActivityInquiryConfirmBinding extends ViewDataBinding {

    public final ImageView buttonBack;
    public final RelativeLayout buttonHeaderSend;
    public final RelativeLayout contentView;
    public final TextView inquiryBody;
    public final TextView inquiryType;
    public final View statusBarView;

    protected ActivityInquiryConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, RelativeLayout buttonHeaderSend, RelativeLayout contentView, TextView inquiryBody, TextView inquiryType, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonHeaderSend = buttonHeaderSend;
        this.contentView = contentView;
        this.inquiryBody = inquiryBody;
        this.inquiryType = inquiryType;
        this.statusBarView = statusBarView;
    }

    public static ActivityInquiryConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityInquiryConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_confirm, root, attachToRoot, component);
    }

    public static ActivityInquiryConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryConfirmBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityInquiryConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_confirm, null, false, component);
    }

    public static ActivityInquiryConfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryConfirmBinding bind(View view, Object component) {
        return (ActivityInquiryConfirmBinding) ViewDataBinding.bind(component, view, R.layout.activity_inquiry_confirm);
    }

}
