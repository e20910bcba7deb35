package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the view_check_row layout.
 */
public abstract class ViewCheckRowBinding extends ViewDataBinding {

    public final ImageView checkImage;
    public final ImageView iconImage;
    public final TextView subText;
    public final TextView titleText;

    protected ViewCheckRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkImage, ImageView iconImage, TextView subText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.subText = subText;
        this.titleText = titleText;
    }

    public static ViewCheckRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCheckRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewCheckRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_check_row, root, attachToRoot, component);
    }

    public static ViewCheckRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCheckRowBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewCheckRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_check_row, null, false, component);
    }

    public static ViewCheckRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCheckRowBinding bind(View view, Object component) {
        return (ViewCheckRowBinding) ViewDataBinding.bind(component, view, R.layout.view_check_row);
    }
}
