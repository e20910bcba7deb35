/*
 * Gives typed access to six views of activity_book_image_server: the root container, a header and
 * a footer RelativeLayout, two ImageViews and a status-bar View. Static inflate and bind factories
 * create the binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated twins, which alone pass
 * R.layout.activity_book_image_server to ViewDataBinding. All fields are final and set once by the
 * protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookImageServerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View statusBarView;

    /**
     * Parameters arrive in alphabetical field order, not layout order, so the subclass must map
     * each array slot to the right parameter; backImage and image share a type, so a swap between
     * them would not fail at a cast.
     */
    protected ActivityBookImageServerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backImage, RelativeLayout contentView,
        RelativeLayout footerLayout, RelativeLayout headerLayout, ImageView image,
        View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.contentView = contentView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.image = image;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityBookImageServerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookImageServerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityBookImageServerBinding>inflateInternal(inflater, R.layout.activity_book_image_server, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBookImageServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookImageServerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<ActivityBookImageServerBinding>inflateInternal(inflater, R.layout.activity_book_image_server, null, false, component);
    }

    public static ActivityBookImageServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookImageServerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast to this type holds only for a view inflated from activity_book_image_server.
        return (ActivityBookImageServerBinding)bind(component, view, R.layout.activity_book_image_server);
    }
}
