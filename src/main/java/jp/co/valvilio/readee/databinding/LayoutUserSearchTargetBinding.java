/*
 * Binds the layout_user_search_target layout, exposing a cancel TextView and two RelativeLayouts
 * that each group one friend-search option. The inflate overloads inflate the layout and create
 * this binding together, and bind builds one for a view inflated earlier from the same layout. The
 * overloads that take no component resolve DataBindingUtil's default component and forward it to
 * the deprecated overloads that take it explicitly. The root LinearLayout is not exposed here;
 * only the three child views with ids become public fields, set once in the constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutUserSearchTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final RelativeLayout facebookFriendLayout;

  @NonNull
  public final RelativeLayout twitterFriendLayout;

  /**
   * Views come in field-name order; the subclass supplies them from the matching slots of its
   * bindings array.
   */
  protected LayoutUserSearchTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelAction, RelativeLayout facebookFriendLayout,
      RelativeLayout twitterFriendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.facebookFriendLayout = facebookFriendLayout;
    this.twitterFriendLayout = twitterFriendLayout;
  }

  @NonNull
  public static LayoutUserSearchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is only meaningful when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserSearchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to ViewDataBinding with this layout's resource id, so the
    // returned object is already linked to the new view tree.
    return ViewDataBinding.<LayoutUserSearchTargetBinding>inflateInternal(inflater, R.layout.layout_user_search_target, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserSearchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserSearchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutUserSearchTargetBinding>inflateInternal(inflater, R.layout.layout_user_search_target, null, false, component);
  }

  public static LayoutUserSearchTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserSearchTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id identifies which binding class to create for the view, so the cast matches
    // it.
    return (LayoutUserSearchTargetBinding)bind(component, view, R.layout.layout_user_search_target);
  }
}
