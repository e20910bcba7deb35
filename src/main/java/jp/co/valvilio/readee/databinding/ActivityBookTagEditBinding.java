/*
 * Declares typed references to the views of the activity_book_tag_edit layout. These include an
 * EditText, a ListView, a ScrollView, a FlowLayout from the com.wefika.flowlayout library, an
 * ImageView, two LinearLayouts, a RelativeLayout and a status bar View, plus the binding object of
 * a toolbar. The protected constructor sets each field once. Callers obtain an instance through
 * the inflate overloads or bind, all of which pass R.layout.activity_book_tag_edit to
 * ViewDataBinding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wefika.flowlayout.FlowLayout;

import jp.co.valvilio.readee.R;

/**
 * Abstract: it declares view references and factory methods, while the rebinding methods
 * ViewDataBinding leaves abstract must come from a subclass.
 */
public abstract class ActivityBookTagEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final ListView historyList;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final FlowLayout tagLayout;
    @NonNull
    public final LayoutSettingBookshelfListToolbarBinding toolbar;
    /**
     * _localFieldCount is handed straight to ViewDataBinding; the remaining arguments arrive in
     * field order and are stored without checks.
     */
    protected ActivityBookTagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout contentView, ImageView deleteImage, LinearLayout historyLayout, ListView historyList,
        EditText inputEdit, ScrollView scrollView, LinearLayout statusBarLayout, View statusBarView,
        FlowLayout tagLayout, LayoutSettingBookshelfListToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.deleteImage = deleteImage;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.inputEdit = inputEdit;
        this.scrollView = scrollView;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.tagLayout = tagLayout;
        this.toolbar = toolbar;
    }
    /**
     * root supplies layout parameters and, with attachToRoot true, also receives the inflated
     * hierarchy.
     */
    @NonNull
    public static ActivityBookTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookTagEditBinding>inflateInternal(inflater, R.layout.activity_book_tag_edit, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent; the caller attaches the root view.
     */
    @NonNull
    public static ActivityBookTagEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookTagEditBinding>inflateInternal(inflater, R.layout.activity_book_tag_edit, null, false, component);
    }
    /**
     * Attaches to a view already inflated from activity_book_tag_edit instead of inflating a new
     * one.
     */
    public static ActivityBookTagEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBookTagEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBookTagEditBinding)bind(component, view, R.layout.activity_book_tag_edit);
    }
}
