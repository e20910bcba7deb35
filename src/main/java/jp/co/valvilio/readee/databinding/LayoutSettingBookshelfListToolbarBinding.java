/*
 * Exposes the four views of the bookshelf-list toolbar layout as typed fields: a back image, an
 * edit text button, the Toolbar and its title. Static factories for that layout come with it.
 * Every overload without a component hands DataBindingUtil's default component to its deprecated
 * twin, and only those twins name the layout resource when calling ViewDataBinding. A subclass
 * must pass the views in the constructor's order, buttonBack, buttonEdit, toolbar, toolbarTitle,
 * which is the field order and not the slot order.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutSettingBookshelfListToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected LayoutSettingBookshelfListToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, TextView buttonEdit, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonEdit = buttonEdit;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutSettingBookshelfListToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfListToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing root with attachToRoot false lets LayoutInflater take layout parameters from the
    // parent without adding the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_list_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingBookshelfListToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfListToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_list_toolbar, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static LayoutSettingBookshelfListToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBookshelfListToolbarBinding bind(@NonNull View view, Object component) {
    return (LayoutSettingBookshelfListToolbarBinding)bind(component, view, R.layout.layout_setting_bookshelf_list_toolbar);
  }
}
