/*
 * Gives typed, non-null references to the views of the activity_book_image_property_edit layout: a
 * header with a back image, a title text and a complete layout, an input EditText, and a status
 * bar view. inflate builds the views from that layout and bind wraps a view already inflated from
 * it. Both end in the concrete subclass, which fills these fields from the mapped view array, and
 * overloads without a component pass the library's default one.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBookImagePropertyEditBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.RelativeLayout completeLayout;
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.TextView headerTitleText;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final View statusBarView;

    /**
     * The seven views arrive in a fixed order the subclass must follow; _localFieldCount is 0 for
     * ActivityBookImagePropertyEditBindingImpl, which observes nothing.
     */
    protected ActivityBookImagePropertyEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.RelativeLayout completeLayout
        , android.widget.RelativeLayout contentView
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView headerTitleText
        , android.widget.EditText inputEdit
        , View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.completeLayout = completeLayout;
        this.contentView = contentView;
        this.headerLayout = headerLayout;
        this.headerTitleText = headerTitleText;
        this.inputEdit = inputEdit;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityBookImagePropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on; root lends layout parameters and becomes the parent
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImagePropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation runs through the data binding library with this layout's resource id, and the
        // result is cast to this type.
        return (ActivityBookImagePropertyEditBinding)ViewDataBinding.<ActivityBookImagePropertyEditBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image_property_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookImagePropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     * instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImagePropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout parameters declared on the root element are not applied
        // and the caller must attach the view itself.
        return (ActivityBookImagePropertyEditBinding)ViewDataBinding.<ActivityBookImagePropertyEditBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image_property_edit, null, false, bindingComponent);
    }

    public static ActivityBookImagePropertyEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityBookImagePropertyEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding class, so view must come from this
        // layout.
        return (ActivityBookImagePropertyEditBinding)bind(bindingComponent, view, jp.co.valvilio.readee.R.layout.activity_book_image_property_edit);
    }
}
