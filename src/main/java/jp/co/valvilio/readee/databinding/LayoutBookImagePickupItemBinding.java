package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_book_image_pickup_item layout.
 */
public abstract class LayoutBookImagePickupItemBinding extends ViewDataBinding {

    public final ImageView checkImage;
    public final ImageView image;

    protected LayoutBookImagePickupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkImage, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.image = image;
    }

    public static LayoutBookImagePickupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImagePickupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookImagePickupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_pickup_item, root, attachToRoot, component);
    }

    public static LayoutBookImagePickupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImagePickupItemBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookImagePickupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_image_pickup_item, null, false, component);
    }

    public static LayoutBookImagePickupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookImagePickupItemBinding bind(View view, Object component) {
        return (LayoutBookImagePickupItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_book_image_pickup_item);
    }
}
