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
 * View references for the toolbar_series_search layout.
 */
public abstract class ToolbarSeriesSearchBinding extends ViewDataBinding {

    public final ImageView buttonBack;
    public final ImageView clearButton;
    public final EditText searchEditText;
    public final Toolbar toolbar;

    protected ToolbarSeriesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBack, ImageView clearButton, EditText searchEditText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.clearButton = clearButton;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    public static ToolbarSeriesSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSeriesSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarSeriesSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_series_search, root, attachToRoot, component);
    }

    public static ToolbarSeriesSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSeriesSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ToolbarSeriesSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_series_search, null, false, component);
    }

    public static ToolbarSeriesSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSeriesSearchBinding bind(View view, Object component) {
        return (ToolbarSeriesSearchBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_series_search);
    }
}
