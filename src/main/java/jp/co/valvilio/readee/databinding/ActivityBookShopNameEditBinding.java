/*
 * Declares typed references to the views of the activity_book_shop_name_edit layout: a Toolbar
 * widget, ImageView buttonBack, TextViews buttonEdit and toolbarTitle, an EditText, a FrameLayout,
 * a RecyclerView, a RelativeLayout and the status bar LinearLayout and View.
 * ActivityBookShopNameEditBindingImpl fills every field through the protected constructor. Callers
 * reach an instance through the inflate overloads or bind, which all pass
 * R.layout.activity_book_shop_name_edit to ViewDataBinding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;

/**
 * Unlike ActivityBookSettingPublicBinding, toolbar here is a plain Toolbar view, not an included
 * binding, so there is no nested binding to keep in step.
 */
public abstract class ActivityBookShopNameEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final TextView buttonEdit;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final FrameLayout historyHeader;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * ActivityBookShopNameEditBindingImpl passes 0 for _localFieldCount, so no local fields are
     * observed; each view argument is stored as given.
     */
    protected ActivityBookShopNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView buttonBack, TextView buttonEdit, RelativeLayout contentLayout, FrameLayout historyHeader,
        RecyclerView historyRecycler, EditText inputEdit, LinearLayout statusBarLayout, View statusBarView,
        Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonEdit = buttonEdit;
        this.contentLayout = contentLayout;
        this.historyHeader = historyHeader;
        this.historyRecycler = historyRecycler;
        this.inputEdit = inputEdit;
        this.statusBarLayout = statusBarLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * With attachToRoot true the inflated hierarchy is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityBookShopNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookShopNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookShopNameEditBinding>inflateInternal(inflater, R.layout.activity_book_shop_name_edit, root, attachToRoot, component);
    }
    /**
     * No parent and no attaching: the caller must place the root view itself.
     */
    @NonNull
    public static ActivityBookShopNameEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookShopNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookShopNameEditBinding>inflateInternal(inflater, R.layout.activity_book_shop_name_edit, null, false, component);
    }
    /**
     * Expects view to be the root of an already inflated activity_book_shop_name_edit hierarchy.
     */
    public static ActivityBookShopNameEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBookShopNameEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBookShopNameEditBinding)bind(component, view, R.layout.activity_book_shop_name_edit);
    }
}
