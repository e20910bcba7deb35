/*
 * Gives typed, non-null references to the views of the activity_book_image layout: a header with
 * back and menu images, a BookImageViewPager, a footer with comment, download and delete images,
 * and a status bar view. The static inflate methods build the views from that layout, the bind
 * methods attach to views already inflated from it, and both routes end in the concrete subclass,
 * which fills these fields from the mapped view array. Overloads without a component argument use
 * the library's default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBookImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView commentImage;
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.ImageView downloadImage;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.ImageView menuImage;
    /**
     * Typed as the app's own pager class, so the pager element in the layout must be that class or
     * a subclass, or the cast in the subclass constructor fails.
     */
    @NonNull
    public final jp.co.valvilio.readee.widget.bookimagephotoview.BookImageViewPager pager;
    @NonNull
    public final View statusBarView;

    /**
     * All ten views arrive already found and cast; the base class keeps the root and the count of
     * observable fields, which is 0 for ActivityBookImageBindingImpl.
     */
    protected ActivityBookImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView commentImage
        , android.widget.RelativeLayout contentView
        , android.widget.ImageView deleteImage
        , android.widget.ImageView downloadImage
        , android.widget.RelativeLayout footerLayout
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView menuImage
        , jp.co.valvilio.readee.widget.bookimagephotoview.BookImageViewPager pager
        , View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.commentImage = commentImage;
        this.contentView = contentView;
        this.deleteImage = deleteImage;
        this.downloadImage = downloadImage;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.menuImage = menuImage;
        this.pager = pager;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout parameters and, when
        // attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityBookImageBinding)ViewDataBinding.<ActivityBookImageBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     * instead.
     */
    @Deprecated
    @NonNull
    public static ActivityBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return (ActivityBookImageBinding)ViewDataBinding.<ActivityBookImageBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_image, null, false, bindingComponent);
    }

    public static ActivityBookImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityBookImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from activity_book_image; the layout id
        // selects the binding class to create.
        return (ActivityBookImageBinding)bind(bindingComponent, view, jp.co.valvilio.readee.R.layout.activity_book_image);
    }
}
