/*
 * Exposes the four views of the bookshelf-edit toolbar layout as typed fields: a back image, a
 * complete text button, the Toolbar itself and its title. Static factories inflate or bind that
 * layout. Each overload without a component forwards DataBindingUtil's default component to its
 * deprecated twin, and only those twins call ViewDataBinding with the layout resource, so changing
 * the resource means editing just them. Subclasses supply the views in the constructor's parameter
 * order, which follows the alphabetical field order rather than the slot order the subclass uses.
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

public abstract class LayoutSettingBookshelfEditToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected LayoutSettingBookshelfEditToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, TextView buttonComplete, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonComplete = buttonComplete;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutSettingBookshelfEditToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfEditToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root still serves as the parent that LayoutInflater uses to
    // resolve layout parameters, but the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_edit_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingBookshelfEditToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfEditToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_edit_toolbar, null, false, component);
  }

  /**
   * Obtains the binding for a view already inflated from this layout, using the default component.
   */
  public static LayoutSettingBookshelfEditToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBookshelfEditToolbarBinding bind(@NonNull View view, Object component) {
    return (LayoutSettingBookshelfEditToolbarBinding)bind(component, view, R.layout.layout_setting_bookshelf_edit_toolbar);
  }
}
