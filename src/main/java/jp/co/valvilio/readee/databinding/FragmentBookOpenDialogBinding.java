/*
 * Holds typed references to the ten views of the book open dialog layout: three tappable image
 * rows, a detail row, a spacer and a cancel button. Static inflate and bind methods pass
 * R.layout.fragment_book_open_dialog to the data binding library and cast the result to this type.
 * The root LinearLayout is not among these fields; the concrete subclass keeps it to itself.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class FragmentBookOpenDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView calil;

    @NonNull
    public final RelativeLayout calilLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageView iconDetail;

    @NonNull
    public final ImageView rakuten;

    @NonNull
    public final ImageView rakutenBooks;

    @NonNull
    public final RelativeLayout rakutenBooksLayout;

    @NonNull
    public final RelativeLayout rakutenLayout;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View spacerView;

    /**
     * The subclass passes its casted slots in this parameter order, which is alphabetical by field
     * name rather than by position in the layout.
     */
    protected FragmentBookOpenDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView calil, RelativeLayout calilLayout, Button cancelButton,
            LinearLayout detailLayout, ImageView iconDetail, ImageView rakuten,
            ImageView rakutenBooks, RelativeLayout rakutenBooksLayout,
            RelativeLayout rakutenLayout, View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calil = calil;
        this.calilLayout = calilLayout;
        this.cancelButton = cancelButton;
        this.detailLayout = detailLayout;
        this.iconDetail = iconDetail;
        this.rakuten = rakuten;
        this.rakutenBooks = rakutenBooks;
        this.rakutenBooksLayout = rakutenBooksLayout;
        this.rakutenLayout = rakutenLayout;
        this.spacerView = spacerView;
    }

    @NonNull
    public static FragmentBookOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil and continues to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated dialog to root only when attachToRoot is true; the cast relies on
        // the library building a binding for this layout id.
        return (FragmentBookOpenDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_open_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers without a parent; it reaches the overload that inflates detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns the root detached, and its declared layout parameters
        // are not resolved against a parent.
        return (FragmentBookOpenDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_open_dialog, null, false, component);
    }

    public static FragmentBookOpenDialogBinding bind(@NonNull View view) {
        // Wraps an existing view tree, which should be rooted at this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookOpenDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class for the dialog layout before the result is cast.
        return (FragmentBookOpenDialogBinding)bind(component, view, R.layout.fragment_book_open_dialog);
    }
}
