/*
 * Holds typed references to the five views of the book image layout and offers static inflate and
 * bind methods. All of these methods pass R.layout.fragment_book_image to the data binding library
 * and cast what it returns to this type. The concrete subclass built by the library supplies the
 * views through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.bookimagephotoview.BookImagePhotoView;

public abstract class FragmentBookImageBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView commentLayout;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final BookImagePhotoView image;

    @NonNull
    public final TextView readMoreText;

    /**
     * The subclass passes the views in this parameter order after looking them up.
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected FragmentBookImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView commentLayout, TextView commentText, RelativeLayout contentView,
            BookImagePhotoView image, TextView readMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.commentText = commentText;
        this.contentView = contentView;
        this.image = image;
        this.readMoreText = readMoreText;
    }

    @NonNull
    public static FragmentBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and attaches it to root only when attachToRoot is true. The cast
        // assumes the library built a binding for this layout id.
        return (FragmentBookImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which reaches the overload that inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated root is returned detached, and any
        // layout parameters it declares are not resolved against a parent.
        return (FragmentBookImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_image, null, false, component);
    }

    public static FragmentBookImageBinding bind(@NonNull View view) {
        // For a view tree that is already inflated; view is expected to be the root of
        // fragment_book_image.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for this layout before the result
        // is cast.
        return (FragmentBookImageBinding)bind(component, view, R.layout.fragment_book_image);
    }
}
