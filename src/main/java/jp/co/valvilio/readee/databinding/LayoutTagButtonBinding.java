/*
 * Exposes the views of the layout_tag_button layout as typed fields: a RelativeLayout background
 * and the TextView it holds. The inflate overloads create the layout and its binding in one step,
 * while bind wraps a view that was already inflated from that layout. Each overload without a
 * component argument fetches DataBindingUtil's default component and passes it to the deprecated
 * overload that takes one. Both view fields are set once in the constructor and never reassigned.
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

public abstract class LayoutTagButtonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout tagBg;

  @NonNull
  public final TextView tagText;

  /**
   * _localFieldCount is how many observable objects the concrete binding tracks; the
   * implementation passes 0 because the layout observes nothing.
   */
  protected LayoutTagButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tagBg, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagBg = tagBg;
    this.tagText = tagText;
  }

  @NonNull
  public static LayoutTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters to the inflated view even when attachToRoot is
    // false; with true the view is also added to root.
    return ViewDataBinding.<LayoutTagButtonBinding>inflateInternal(inflater, R.layout.layout_tag_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left detached and receives no layout parameters from
    // a parent.
    return ViewDataBinding.<LayoutTagButtonBinding>inflateInternal(inflater, R.layout.layout_tag_button, null, false, component);
  }

  public static LayoutTagButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for this view, so the cast
    // matches the type it returns.
    return (LayoutTagButtonBinding)bind(component, view, R.layout.layout_tag_button);
  }
}
