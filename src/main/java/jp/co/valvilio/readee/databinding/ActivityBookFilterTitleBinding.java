/*
 * Gives typed, non-null references to the views of the activity_book_filter_title layout: a header
 * with back and decision buttons, a text field, a footer with a message, and a status bar view.
 * Static inflate and bind methods create an instance either by inflating that layout or by
 * attaching to a view already inflated from it. The shorter overloads pass the library's default
 * binding component to the longer ones, and the concrete subclass fills the fields from the mapped
 * view array.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBookFilterTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView buttonBack;
    @NonNull
    public final android.widget.RelativeLayout buttonDecision;
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    public final android.widget.RelativeLayout footer;
    @NonNull
    public final android.widget.TextView footerMessage;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final android.widget.EditText text;

    /**
     * Takes views that the subclass has already located; _localFieldCount tells the base class how
     * many observable fields to track, and ActivityBookFilterTitleBindingImpl passes 0.
     */
    protected ActivityBookFilterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonBack
        , android.widget.RelativeLayout buttonDecision
        , android.widget.RelativeLayout contentView
        , android.widget.RelativeLayout footer
        , android.widget.TextView footerMessage
        , android.widget.RelativeLayout header
        , View statusBarView
        , android.widget.EditText text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonDecision = buttonDecision;
        this.contentView = contentView;
        this.footer = footer;
        this.footerMessage = footerMessage;
        this.header = header;
        this.statusBarView = statusBarView;
        this.text = text;
    }

    /**
     * With attachToRoot false the root view is returned unattached, though root may still be used
     * for its layout parameters.
     */
    @NonNull
    public static ActivityBookFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through the data binding library using this layout's resource id and casts the
        // returned binding to this type.
        return (ActivityBookFilterTitleBinding)ViewDataBinding.<ActivityBookFilterTitleBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     * instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (ActivityBookFilterTitleBinding)ViewDataBinding.<ActivityBookFilterTitleBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_title, null, false, bindingComponent);
    }

    public static ActivityBookFilterTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityBookFilterTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from this layout; its id is passed so the library can
        // pick the matching binding class.
        return (ActivityBookFilterTitleBinding)bind(bindingComponent, view, jp.co.valvilio.readee.R.layout.activity_book_filter_title);
    }
}
