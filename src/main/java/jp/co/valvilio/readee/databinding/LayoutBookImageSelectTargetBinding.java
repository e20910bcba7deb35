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
 * View references for the layout_book_image_select_target layout.
 */
public abstract class LayoutBookImageSelectTargetBinding extends ViewDataBinding {

    public final LinearLayout cameraLayout;
    public final TextView cancelAction;
    public final LinearLayout galleryLayout;

    protected LayoutBookImageSelectTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cameraLayout, TextView cancelAction, LinearLayout galleryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayout = cameraLayout;
        this.cancelAction = cancelAction;
        this.galleryLayout = galleryLayout;
    }

    public static LayoutBookImageSelectTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageSelectTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookImageSelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_select_target, root, attachToRoot, component);
    }

    public static LayoutBookImageSelectTargetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageSelectTargetBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookImageSelectTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_select_target, null, false, component);
    }

    public static LayoutBookImageSelectTargetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImageSelectTargetBinding bind(View view, Object component) {
        return (LayoutBookImageSelectTargetBinding) ViewDataBinding.bind(component, view, R.layout.layout_book_image_select_target);
    }
}
