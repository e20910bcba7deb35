/*
 * Declares the typed view handles for the plain memo filter layout and the static ways to inflate
 * or bind it. The handles are a root container, a list, and the included toolbar's binding.
 * Overloads without a component pass DataBindingUtil's default component. Overloads that take a
 * component call ViewDataBinding.inflateInternal or bind with layout activity_book_filter_memo and
 * cast the result to this type.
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

public abstract class ActivityBookFilterMemoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Keeps the three views as given; _localFieldCount passes through to the base class.
   */
  protected ActivityBookFilterMemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, ListView listView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the result joins root only when attachToRoot is true and root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterMemoBinding>inflateInternal(inflater, R.layout.activity_book_filter_memo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the fixed layout activity_book_filter_memo, so the cast to this type holds.
    return ViewDataBinding.<ActivityBookFilterMemoBinding>inflateInternal(inflater, R.layout.activity_book_filter_memo, null, false, component);
  }

  @NonNull
  public static ActivityBookFilterMemoBinding bind(@NonNull View view) {
    // view should be the root of activity_book_filter_memo for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBookFilterMemoBinding)bind(component, view, R.layout.activity_book_filter_memo);
  }
}
