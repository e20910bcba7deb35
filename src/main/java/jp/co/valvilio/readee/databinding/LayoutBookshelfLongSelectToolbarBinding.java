/*
 * Exposes the toolbar views of layout_bookshelf_long_select_toolbar as typed public fields,
 * assigned once through the protected constructor by the subclass that looks them up. Instances
 * come from the inflate overloads, which build a fresh tree, or from bind, which wraps an existing
 * one. The overloads without a component supply DataBindingUtil's default component and delegate.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

@SuppressWarnings("unchecked")
public abstract class LayoutBookshelfLongSelectToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final ImageView shelfEdit;

  @NonNull
  public final ImageView shelfSort;

  /**
   * Unlike the other fields, this one is the layout's root view itself, because the subclass fills
   * it from slot 0.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order. The constructor forwards the component, root and
   * observed-field count to the base binding, then stores the six views.
   */
  protected LayoutBookshelfLongSelectToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, TextView buttonComplete, ImageView shelfEdit,
      ImageView shelfSort, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonComplete = buttonComplete;
    this.shelfEdit = shelfEdit;
    this.shelfSort = shelfSort;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * attachToRoot decides whether the new toolbar is added to root or only gets its layout
   * parameters from it.
   */
  @NonNull
  public static LayoutBookshelfLongSelectToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfLongSelectToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfLongSelectToolbarBinding>inflateInternal(inflater, R.layout.layout_bookshelf_long_select_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookshelfLongSelectToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfLongSelectToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds an unparented toolbar whose root layout attributes stay unapplied until the caller
    // adds it with parameters.
    return ViewDataBinding.<LayoutBookshelfLongSelectToolbarBinding>inflateInternal(inflater, R.layout.layout_bookshelf_long_select_toolbar, null, false, component);
  }

  public static LayoutBookshelfLongSelectToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookshelfLongSelectToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to have been inflated from layout_bookshelf_long_select_toolbar.
    return (LayoutBookshelfLongSelectToolbarBinding)bind(component, view, R.layout.layout_bookshelf_long_select_toolbar);
  }
}
