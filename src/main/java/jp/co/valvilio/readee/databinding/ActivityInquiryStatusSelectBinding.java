package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_inquiry_status_select layout.
 */
public abstract class ActivityInquiryStatusSelectBinding extends ViewDataBinding {

    public final RelativeLayout buttonAll;
    public final RelativeLayout buttonCancel;
    public final RelativeLayout buttonReading;
    public final RelativeLayout buttonWantRead;
    public final RelativeLayout contentView;

    protected ActivityInquiryStatusSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout buttonAll, RelativeLayout buttonCancel, RelativeLayout buttonReading, RelativeLayout buttonWantRead, RelativeLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAll = buttonAll;
        this.buttonCancel = buttonCancel;
        this.buttonReading = buttonReading;
        this.buttonWantRead = buttonWantRead;
        this.contentView = contentView;
    }

    public static ActivityInquiryStatusSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryStatusSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityInquiryStatusSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_status_select, root, attachToRoot, component);
    }

    public static ActivityInquiryStatusSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryStatusSelectBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityInquiryStatusSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry_status_select, null, false, component);
    }

    public static ActivityInquiryStatusSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryStatusSelectBinding bind(View view, Object component) {
        return (ActivityInquiryStatusSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_inquiry_status_select);
    }

}
