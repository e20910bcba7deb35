/*
 * Gives typed access to the views of the activity_filter_top_for_my_book_shelf layout. Each static
 * factory either inflates that layout or wraps a view tree already built from it, and leaves the
 * work to the data binding library. The result is cast to this abstract type, so the object the
 * library builds must be a subclass, such as the Impl class below. That subclass finds the views
 * and passes them to the protected constructor, which fills the public fields. The overloads
 * without a component argument only supply the default component and forward to the deprecated
 * ones.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityFilterTopForMyBookShelfBinding extends ViewDataBinding {

    public final ImageView buttonClose;
    public final RelativeLayout buttonDecision;
    public final FrameLayout conditionFragment;
    public final RelativeLayout contentView;
    public final RelativeLayout footer;
    public final RelativeLayout header;
    public final View statusBarView;

    /**
     * Runs from a subclass constructor after the views have been found. Each reference is stored
     * once in a final field, so a field names the same view object for the life of the binding.
     */
    protected ActivityFilterTopForMyBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonClose, RelativeLayout buttonDecision, FrameLayout conditionFragment, RelativeLayout contentView, RelativeLayout footer, RelativeLayout header, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonDecision = buttonDecision;
        this.conditionFragment = conditionFragment;
        this.contentView = contentView;
        this.footer = footer;
        this.header = header;
        this.statusBarView = statusBarView;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the new view to root, while false uses root
     * only to build layout parameters.
     */
    public static ActivityFilterTopForMyBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilterTopForMyBookShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityFilterTopForMyBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_top_for_my_book_shelf, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is attached nowhere until the caller adds
     * it.
     */
    public static ActivityFilterTopForMyBookShelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilterTopForMyBookShelfBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityFilterTopForMyBookShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_top_for_my_book_shelf, null, false, component);
    }

    /**
     * Builds no views; it wraps a tree that was inflated earlier.
     */
    public static ActivityFilterTopForMyBookShelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilterTopForMyBookShelfBinding bind(View view, Object component) {
        return (ActivityFilterTopForMyBookShelfBinding) ViewDataBinding.bind(component, view, R.layout.activity_filter_top_for_my_book_shelf);
    }

}
