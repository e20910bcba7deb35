/*
 * Declares the view fields of the keyword filter list screen and the static entry points that
 * inflate or bind the activity_book_filter_keyword2 layout. Besides the list and toolbar, it
 * exposes two radio buttons for AND and OR, and a default row with its own check image. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass this layout's id to inflateInternal or bind.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding for the keyword filter list with AND/OR selection.
 */
public abstract class ActivityBookFilterKeyword2Binding extends androidx.databinding.ViewDataBinding {
  /**
   * Matching is chosen between this button and checkOr. Whether they exclude each other depends on
   * the layout, not this class.
   */
  @NonNull
  public final android.widget.RadioButton checkAnd;

  @NonNull
  public final android.widget.RadioButton checkOr;

  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * A row outside the ListView. Its state is shown by defaultItemCheck rather than by a list item.
   */
  @NonNull
  public final android.widget.LinearLayout defaultItem;

  @NonNull
  public final android.widget.ImageView defaultItemCheck;

  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final android.widget.LinearLayout statusBarLayout;

  @NonNull
  public final android.view.View statusBarView;

  /**
   * Nested binding for the included toolbar; its own fields give its views.
   */
  @NonNull
  public final jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Parameters run alphabetically by field name, which is why checkAnd comes before checkOr.
   */
  protected ActivityBookFilterKeyword2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.RadioButton checkAnd, android.widget.RadioButton checkOr,
      android.widget.LinearLayout contentView, android.widget.LinearLayout defaultItem,
      android.widget.ImageView defaultItemCheck, android.widget.ListView listView,
      android.widget.LinearLayout statusBarLayout, android.view.View statusBarView,
      jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAnd = checkAnd;
    this.checkOr = checkOr;
    this.contentView = contentView;
    this.defaultItem = defaultItem;
    this.defaultItemCheck = defaultItemCheck;
    this.listView = listView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterKeyword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot keeps the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeyword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterKeyword2Binding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterKeyword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeyword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a container yet.
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterKeyword2Binding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword2, null, false, component);
  }

  public static ActivityBookFilterKeyword2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterKeyword2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless view is the root of this layout, since the layout id decides the binding
    // created.
    return (ActivityBookFilterKeyword2Binding)bind(component, view, jp.co.valvilio.readee.R.layout.activity_book_filter_keyword2);
  }
}
