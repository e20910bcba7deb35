/*
 * Exposes the camera, camera-roll and cancel rows plus the root container of
 * activity_book_image_select_target as typed fields. It also offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and only
 * the twins name the layout id and call into ViewDataBinding. The fields are set once through the
 * protected constructor, so callers read them instead of calling findViewById.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookImageSelectTargetBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout buttonCamera;

    @NonNull
    public final RelativeLayout buttonCameraRoll;

    @NonNull
    public final RelativeLayout buttonCancel;

    @NonNull
    public final RelativeLayout contentView;

    /**
     * Subclasses pass the views already cast and in this parameter order, so a slot mismatch would
     * put the wrong row behind a field name. _localFieldCount goes to ViewDataBinding, which sizes
     * its table of observed fields from it.
     */
    protected ActivityBookImageSelectTargetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout buttonCamera, RelativeLayout buttonCameraRoll,
        RelativeLayout buttonCancel, RelativeLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCamera = buttonCamera;
        this.buttonCameraRoll = buttonCameraRoll;
        this.buttonCancel = buttonCancel;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityBookImageSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookImageSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookImageSelectTargetBinding>inflateInternal(inflater, R.layout.activity_book_image_select_target, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBookImageSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookImageSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root detached, so the caller must
        // add getRoot() to a container itself.
        return ViewDataBinding.<ActivityBookImageSelectTargetBinding>inflateInternal(inflater, R.layout.activity_book_image_select_target, null, false, component);
    }

    public static ActivityBookImageSelectTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookImageSelectTargetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast to this type holds only for a view inflated from
        // activity_book_image_select_target.
        return (ActivityBookImageSelectTargetBinding)bind(component, view, R.layout.activity_book_image_select_target);
    }
}
