/*
 * Declares the view fields of the keyword input screen and the static entry points that inflate or
 * bind the activity_book_filter_keyword layout. It exposes an EditText for the keyword, a footer,
 * the status bar views and the included toolbar binding. Overloads without a component argument
 * use DataBindingUtil's default component and hand off to the deprecated overloads. Those call
 * inflateInternal or bind with this layout's id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding for Keyword input.
 */
public abstract class ActivityBookFilterKeywordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.RelativeLayout footer;

  @NonNull
  public final android.widget.LinearLayout statusBarLayout;

  @NonNull
  public final android.view.View statusBarView;

  /**
   * The keyword entry field; its text is read and written through this reference.
   */
  @NonNull
  public final android.widget.EditText text;

  /**
   * Nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * A subclass passes the views already cast; this constructor only stores them in the final
   * fields.
   */
  protected ActivityBookFilterKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout contentView,
      android.widget.RelativeLayout footer, android.widget.LinearLayout statusBarLayout,
      android.view.View statusBarView, android.widget.EditText text,
      jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.footer = footer;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterKeywordBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterKeywordBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword, null, false, component);
  }

  public static ActivityBookFilterKeywordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so view must be this layout's root for the cast to
    // succeed.
    return (ActivityBookFilterKeywordBinding)bind(component, view, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword);
  }
}
