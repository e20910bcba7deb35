package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the toolbar_search layout.
 */
public abstract class ToolbarSearchBinding extends ViewDataBinding {

    public final ImageView clearButton;
    public final EditText searchEditText;
    public final Toolbar toolbar;

    protected ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearButton, EditText searchEditText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    public static ToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_search, root, attachToRoot, component);
    }

    public static ToolbarSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ToolbarSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_search, null, false, component);
    }

    public static ToolbarSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSearchBinding bind(View view, Object component) {
        return (ToolbarSearchBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_search);
    }
}
