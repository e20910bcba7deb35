/*
 * Gives typed, final references to the views of the item_login_popup layout, and creates them
 * either by inflating that layout or by attaching to a root view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in the base
 * class bind, always with R.layout.item_login_popup. The data binding library therefore chooses
 * the concrete binding it maps to that layout id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ItemLoginPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final RelativeLayout loginLogoutInner;

  @NonNull
  public final RelativeLayout mypageSet;

  @NonNull
  public final RelativeLayout mypageSync;

  @NonNull
  public final TextView tvSync;

  protected ItemLoginPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSync, RelativeLayout loginLogoutInner, RelativeLayout mypageSet,
      RelativeLayout mypageSync, TextView tvSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSync = ivSync;
    this.loginLogoutInner = loginLogoutInner;
    this.mypageSet = mypageSet;
    this.mypageSync = mypageSync;
    this.tvSync = tvSync;
  }

  @NonNull
  public static ItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot, so the view comes back detached
    // whatever the flag says.
    return ViewDataBinding.<ItemLoginPopupBinding>inflateInternal(inflater, R.layout.item_login_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches, so layout parameters on the layout's
    // root element are not resolved against any container and the caller must add the view itself.
    return ViewDataBinding.<ItemLoginPopupBinding>inflateInternal(inflater, R.layout.item_login_popup, null, false, component);
  }

  public static ItemLoginPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_login_popup hierarchy, and the cast holds because the
    // lookup is keyed by that same layout id.
    return (ItemLoginPopupBinding)bind(component, view, R.layout.item_login_popup);
  }
}
