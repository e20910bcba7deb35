/*
 * Declares typed fields for a layout with a root content view, a list view and an included toolbar
 * binding, with no variables. A concrete subclass fills them through the protected constructor.
 * The static inflate and bind methods go through ViewDataBinding with the
 * activity_book_filter_register_image layout id and cast the result. Overloads without a component
 * use DataBindingUtil's default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookFilterRegisterImageBinding extends ViewDataBinding {
  /**
   * The layout's root view, supplied by the subclass.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ListView listView;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * The fields are final and assigned exactly once, here.
   */
  protected ActivityBookFilterRegisterImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, ListView listView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterRegisterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterRegisterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return (ActivityBookFilterRegisterImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterRegisterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterRegisterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return (ActivityBookFilterRegisterImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_image, null, false, component);
  }

  public static ActivityBookFilterRegisterImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterRegisterImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityBookFilterRegisterImageBinding)bind(component, view, R.layout.activity_book_filter_register_image);
  }
}
