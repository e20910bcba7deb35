/*
 * Wraps the new_book_header_list_layout layout, whose only view is the TextView exposed as
 * textBookCount. The inflate overloads inflate the layout and create the binding in one step, and
 * bind builds a binding for a view already inflated from it. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads that
 * accept it.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class NewBookHeaderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBookCount;

  /**
   * _localFieldCount counts observed objects; the subclass passes 0 because nothing is observed.
   */
  protected NewBookHeaderListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textBookCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBookCount = textBookCount;
  }

  @NonNull
  public static NewBookHeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the text view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBookHeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's resource id so the binding returned matches the inflated view.
    return ViewDataBinding.<NewBookHeaderListLayoutBinding>inflateInternal(inflater, R.layout.new_book_header_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewBookHeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBookHeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the text view comes back detached and with no layout parameters from a
    // parent.
    return ViewDataBinding.<NewBookHeaderListLayoutBinding>inflateInternal(inflater, R.layout.new_book_header_list_layout, null, false, component);
  }

  public static NewBookHeaderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBookHeaderListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The resource id picks this binding class for the view, so the cast matches the result.
    return (NewBookHeaderListLayoutBinding)bind(component, view, R.layout.new_book_header_list_layout);
  }
}
