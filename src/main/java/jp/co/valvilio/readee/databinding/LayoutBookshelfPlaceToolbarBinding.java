package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_bookshelf_place_toolbar layout.
 */
public abstract class LayoutBookshelfPlaceToolbarBinding extends ViewDataBinding {

    public final ImageView buttonBack;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    protected LayoutBookshelfPlaceToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static LayoutBookshelfPlaceToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfPlaceToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookshelfPlaceToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bookshelf_place_toolbar, root, attachToRoot, component);
    }

    public static LayoutBookshelfPlaceToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfPlaceToolbarBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookshelfPlaceToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bookshelf_place_toolbar, null, false, component);
    }

    public static LayoutBookshelfPlaceToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfPlaceToolbarBinding bind(View view, Object component) {
        return (LayoutBookshelfPlaceToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_bookshelf_place_toolbar);
    }
}
