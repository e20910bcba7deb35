/*
 * Provides the typed handle for the camera button layout, which exposes no child views, so the
 * class holds nothing beyond what the data binding base keeps and serves only to create or attach
 * a binding for R.layout.layout_button_camera. Calls without a component are routed through the
 * deprecated overloads with the default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutButtonCameraBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so a subclass supplies only the component, the root and the
   * observed-field count.
   */
  protected LayoutButtonCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutButtonCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated view to that root at once.
    return ViewDataBinding.<LayoutButtonCameraBinding>inflateInternal(inflater, R.layout.layout_button_camera, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonCameraBinding>inflateInternal(inflater, R.layout.layout_button_camera, null, false, component);
  }

  public static LayoutButtonCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is needed because the base bind returns a general ViewDataBinding.
    return (LayoutButtonCameraBinding)bind(component, view, R.layout.layout_button_camera);
  }
}
