/*
 * Exposes the views of the sort-button layout as typed fields. They are a background view, the
 * RelativeLayout root named contentView, left, center, right and arrow images, and a title. Static
 * factories inflate or bind that layout, and each overload lacking a component forwards
 * DataBindingUtil's default component to a deprecated twin that calls ViewDataBinding. The
 * subclass fills the seven fields through the constructor in alphabetical field order.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutSortButtonBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnBg;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView title;

  protected LayoutSortButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBg, RelativeLayout contentView, ImageView imageArrow, ImageView imageCenter,
      ImageView imageLeft, ImageView imageRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBg = btnBg;
    this.contentView = contentView;
    this.imageArrow = imageArrow;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.title = title;
  }

  @NonNull
  public static LayoutSortButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSortButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sort_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSortButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSortButtonBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sort_button, null, false, component);
  }

  /**
   * Binds an already inflated sort-button view using the default component.
   */
  public static LayoutSortButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSortButtonBinding bind(@NonNull View view, Object component) {
    return (LayoutSortButtonBinding)bind(component, view, R.layout.layout_sort_button);
  }
}
