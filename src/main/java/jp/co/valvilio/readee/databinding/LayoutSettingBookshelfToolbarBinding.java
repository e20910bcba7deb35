/*
 * Exposes the nine views of the main bookshelf toolbar layout as typed fields. They include the
 * Toolbar and its title, a back image, sort, edit, second edit and delete images, and the finish
 * and complete text views. Static factories inflate or bind that layout: the overloads without a
 * component pass DataBindingUtil's default component to deprecated twins, and only those twins
 * hand the layout resource to ViewDataBinding. Callers reach views directly through the final
 * fields, since nothing here wires listeners or data. A subclass must supply the nine views in the
 * constructor's parameter order, which is alphabetical by field name.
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

public abstract class LayoutSettingBookshelfToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final ImageView shelfDelete;

  @NonNull
  public final ImageView shelfEdit;

  @NonNull
  public final ImageView shelfEdit2;

  @NonNull
  public final ImageView shelfSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFinish;

  protected LayoutSettingBookshelfToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, TextView buttonComplete,
      ImageView shelfDelete, ImageView shelfEdit, ImageView shelfEdit2,
      ImageView shelfSort, Toolbar toolbar, TextView toolbarTitle, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonComplete = buttonComplete;
    this.shelfDelete = shelfDelete;
    this.shelfEdit = shelfEdit;
    this.shelfEdit2 = shelfEdit2;
    this.shelfSort = shelfSort;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFinish = tvFinish;
  }

  @NonNull
  public static LayoutSettingBookshelfToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, LayoutInflater
    // also adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingBookshelfToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBookshelfToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without any parent, so no parent layout parameters are applied and the caller
    // attaches the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_bookshelf_toolbar, null, false, component);
  }

  public static LayoutSettingBookshelfToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBookshelfToolbarBinding bind(@NonNull View view, Object component) {
    return (LayoutSettingBookshelfToolbarBinding)bind(component, view, R.layout.layout_setting_bookshelf_toolbar);
  }
}
