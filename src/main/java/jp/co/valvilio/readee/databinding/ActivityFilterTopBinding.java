/*
 * Holds typed references to the views of the activity_filter_top layout: a close ImageView, a
 * header and footer, a RelativeLayout named buttonDecision, a FrameLayout named conditionFragment,
 * and the root contentView. The static inflate methods build the tree from the layout, and bind
 * wraps one already inflated. Both fill the final fields once through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityFilterTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout buttonDecision;

  @NonNull
  public final FrameLayout conditionFragment;

  /**
   * contentView is the layout's root view, slot 0 in the subclass.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  /**
   * Typed only as View, so any view type fits here.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The parameters follow alphabetical field order, matching the subclass's argument order, and
   * the subclass passes 0 for _localFieldCount.
   */
  protected ActivityFilterTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, RelativeLayout buttonDecision, FrameLayout conditionFragment,
      RelativeLayout contentView, RelativeLayout footer, RelativeLayout header, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonDecision = buttonDecision;
    this.conditionFragment = conditionFragment;
    this.contentView = contentView;
    this.footer = footer;
    this.header = header;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_filter_top and returns its binding, typed by the type argument.
    return ViewDataBinding.<ActivityFilterTopBinding>inflateInternal(inflater, R.layout.activity_filter_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFilterTopBinding>inflateInternal(inflater, R.layout.activity_filter_top, null, false, component);
  }

  public static ActivityFilterTopBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFilterTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ActivityFilterTopBinding)bind(component, view, R.layout.activity_filter_top);
  }
}
