/*
 * Gives typed, non-null references to the views of the activity_book_image_pickup layout: a header
 * with a back image and a complete text, a GridView, a not-found text and a status bar view.
 * Static inflate methods build those views from the layout, and bind methods wrap views already
 * inflated from it. In both cases the concrete subclass fills these fields from the mapped view
 * array, and the overloads without a component use the library's default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBookImagePickupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView completeText;
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    public final android.widget.GridView grid;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.TextView notFoundText;
    @NonNull
    public final View statusBarView;

    /**
     * Receives the seven views in a fixed order that the subclass constructor must follow;
     * _localFieldCount is 0 for ActivityBookImagePickupBindingImpl.
     */
    protected ActivityBookImagePickupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView completeText
        , android.widget.RelativeLayout contentView
        , android.widget.GridView grid
        , android.widget.RelativeLayout header
        , android.widget.TextView notFoundText
        , View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.completeText = completeText;
        this.contentView = contentView;
        this.grid = grid;
        this.header = header;
        this.notFoundText = notFoundText;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityBookImagePickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout parameters to the inflated view; it becomes the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImagePickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_book_image_pickup through the data binding library and casts the
        // binding it returns to this type.
        return (ActivityBookImagePickupBinding)ViewDataBinding.<ActivityBookImagePickupBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image_pickup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookImagePickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     * instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImagePickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout parameters declared on the root element are not
        // applied and the caller adds the view to a hierarchy itself.
        return (ActivityBookImagePickupBinding)ViewDataBinding.<ActivityBookImagePickupBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image_pickup, null, false, bindingComponent);
    }

    public static ActivityBookImagePickupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityBookImagePickupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to come from this layout, whose id chooses which binding class the library
        // builds.
        return (ActivityBookImagePickupBinding)bind(bindingComponent, view, jp.co.valvilio.readee.R.layout.activity_book_image_pickup);
    }
}
