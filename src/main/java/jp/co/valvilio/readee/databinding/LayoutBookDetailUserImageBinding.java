package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_book_detail_user_image layout.
 */
public abstract class LayoutBookDetailUserImageBinding extends ViewDataBinding {

    public final ImageView userImage;

    protected LayoutBookDetailUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
    }

    public static LayoutBookDetailUserImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookDetailUserImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookDetailUserImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_detail_user_image, root, attachToRoot, component);
    }

    public static LayoutBookDetailUserImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookDetailUserImageBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookDetailUserImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_detail_user_image, null, false, component);
    }

    public static LayoutBookDetailUserImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookDetailUserImageBinding bind(View view, Object component) {
        return (LayoutBookDetailUserImageBinding) ViewDataBinding.bind(component, view, R.layout.layout_book_detail_user_image);
    }
}
