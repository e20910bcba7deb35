/*
 * Declares the typed view handles for the memo filter layout with a status bar area, and the
 * static ways to inflate or bind it. The handles are a root container, a list, the status bar
 * container and its spacer view, and the included toolbar's binding. Overloads without a component
 * pass DataBindingUtil's default component. Overloads that take a component call
 * ViewDataBinding.inflateInternal or bind with layout activity_book_filter_memo2 and cast the
 * result.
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

public abstract class ActivityBookFilterMemo2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Assigns the views in the order given; the base class receives _localFieldCount unchanged.
   */
  protected ActivityBookFilterMemo2Binding(Object _bindingComponent, View _root,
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
  public static ActivityBookFilterMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true and root is non-null, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_book_filter_memo2, so the cast matches what
    // inflateInternal builds for it.
    return ViewDataBinding.<ActivityBookFilterMemo2Binding>inflateInternal(inflater, R.layout.activity_book_filter_memo2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterMemo2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterMemo2Binding>inflateInternal(inflater, R.layout.activity_book_filter_memo2, null, false, component);
  }

  @NonNull
  public static ActivityBookFilterMemo2Binding bind(@NonNull View view) {
    // Expects the root view of activity_book_filter_memo2; any other view yields a binding this
    // cast does not expect.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterMemo2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; the base bind receives it as given.
    return (ActivityBookFilterMemo2Binding)bind(component, view, R.layout.activity_book_filter_memo2);
  }
}
