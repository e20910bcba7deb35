/*
 * Declares the typed view handles for the excluded-word filter layout and the static ways to
 * inflate or bind it. The handles are a root container, the status bar container and its spacer
 * view, a text field, and the included toolbar's binding. Overloads without a component pass
 * DataBindingUtil's default component. Overloads that take a component call
 * ViewDataBinding.inflateInternal or bind with layout activity_book_filter_ng_word and cast the
 * result.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookFilterNgWordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final EditText text;

  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Stores the views in the order given; _localFieldCount goes unchanged to the base class.
   */
  protected ActivityBookFilterNgWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, LinearLayout statusBarLayout,
      View statusBarView, EditText text, LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterNgWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater, the view is added to root only when attachToRoot is true and root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterNgWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id activity_book_filter_ng_word is what makes the cast to this type valid.
    return ViewDataBinding.<ActivityBookFilterNgWordBinding>inflateInternal(inflater, R.layout.activity_book_filter_ng_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterNgWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params apply to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterNgWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterNgWordBinding>inflateInternal(inflater, R.layout.activity_book_filter_ng_word, null, false, component);
  }

  @NonNull
  public static ActivityBookFilterNgWordBinding bind(@NonNull View view) {
    // Expects the root view of activity_book_filter_ng_word.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterNgWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed to the base bind as given, null included, and the result is cast to
    // this type.
    return (ActivityBookFilterNgWordBinding)bind(component, view, R.layout.activity_book_filter_ng_word);
  }
}
