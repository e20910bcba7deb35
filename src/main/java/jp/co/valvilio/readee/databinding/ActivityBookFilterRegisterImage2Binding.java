/*
 * Declares typed fields for a layout made of a root content view, a list view, a status bar layout
 * with a status bar view, and an included toolbar binding; it has no variables. A concrete
 * subclass passes the inflated views into the protected constructor. The static inflate and bind
 * methods all resolve the activity_book_filter_register_image2 layout through ViewDataBinding and
 * cast the result to this type. When no component is given, they use DataBindingUtil's default
 * component.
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

public abstract class ActivityBookFilterRegisterImage2Binding extends ViewDataBinding {
  /**
   * The layout's root view, which the implementation takes from slot 0.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ListView listView;

  /**
   * The layout that holds the toolbar include and the status bar view.
   */
  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Binding of the included toolbar layout; the subclass observes its changes.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Every field is final and set once here; _localFieldCount goes to ViewDataBinding as the number
   * of observed fields.
   */
  protected ActivityBookFilterRegisterImage2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, ListView listView,
      LinearLayout statusBarLayout, View statusBarView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.listView = listView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterRegisterImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterRegisterImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return (ActivityBookFilterRegisterImage2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_image2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterRegisterImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterRegisterImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return (ActivityBookFilterRegisterImage2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_register_image2, null, false, component);
  }

  public static ActivityBookFilterRegisterImage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterRegisterImage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityBookFilterRegisterImage2Binding)bind(component, view, R.layout.activity_book_filter_register_image2);
  }
}
