/*
 * Exposes the header and body text views of the license-text layout as typed fields, and offers
 * static factories that produce a binding for that layout. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to its deprecated twin. Only those twins
 * call ViewDataBinding with the layout resource, so every entry point ends on the same resource. A
 * subclass constructor does the view lookup and must pass the two views in header, text order.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutReadeeLicenseTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView text;

  protected LayoutReadeeLicenseTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.text = text;
  }

  @NonNull
  public static LayoutReadeeLicenseTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReadeeLicenseTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_readee_license_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReadeeLicenseTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReadeeLicenseTextBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout parameters are applied
    // and the caller must add the returned root to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_readee_license_text, null, false, component);
  }

  public static LayoutReadeeLicenseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReadeeLicenseTextBinding bind(@NonNull View view, Object component) {
    return (LayoutReadeeLicenseTextBinding)bind(component, view, R.layout.layout_readee_license_text);
  }
}
