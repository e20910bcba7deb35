/*
 * Holds typed references to the six views of the sort-edit page layout: a swipe-to-refresh
 * container wrapping a RecyclerView, and a no-book block of an image and a message. Static inflate
 * and bind methods pass R.layout.fragment_book_list_sort_edit_page to the data binding library and
 * cast the result to this type. The concrete subclass hands the views in through the protected
 * constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

public abstract class FragmentBookListSortEditPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bookListView;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ImageView imageNoBook;

    @NonNull
    public final RelativeLayout layoutNoBook;

    @NonNull
    public final TextView messageNoBook;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Parameters come in alphabetical order by field name, and the subclass must pass its casted
     * slots in this same order.
     */
    protected FragmentBookListSortEditPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView bookListView, RelativeLayout contentView,
            ImageView imageNoBook, RelativeLayout layoutNoBook, TextView messageNoBook,
            SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookListView = bookListView;
        this.contentView = contentView;
        this.imageNoBook = imageNoBook;
        this.layoutNoBook = layoutNoBook;
        this.messageNoBook = messageNoBook;
        this.refresh = refresh;
    }

    @NonNull
    public static FragmentBookListSortEditPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and continues to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookListSortEditPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the page and attaches it to root only if attachToRoot is true; the cast assumes
        // a binding built for this layout id.
        return (FragmentBookListSortEditPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_list_sort_edit_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookListSortEditPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A short form for callers that have no parent view group; it ends in the overload that
        // inflates detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookListSortEditPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root comes back detached and its declared layout
        // parameters are not resolved against any parent.
        return (FragmentBookListSortEditPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_list_sort_edit_page, null, false, component);
    }

    public static FragmentBookListSortEditPageBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which should be the root of this layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookListSortEditPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the library choose the binding class for this layout before the
        // result is cast.
        return (FragmentBookListSortEditPageBinding)bind(component, view, R.layout.fragment_book_list_sort_edit_page);
    }
}
