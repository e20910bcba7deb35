/*
 * Holds typed references to the views of activity_book_filter_author2: a pair of radio buttons, a
 * default item row with its check image, a list view, a status bar layout and view, and the
 * included toolbar binding. The inflate overloads inflate that layout, and the bind overloads wrap
 * a tree already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass locates the views and passes them to the protected
 * constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Fields are final and assigned once, so each refers to the same view for the binding's lifetime.
 */
public abstract class ActivityBookFilterAuthor2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkAnd;

  @NonNull
  public final RadioButton checkOr;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final ImageView defaultItemCheck;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * The binding of the included toolbar layout, not a View. Its root view is toolbar.getRoot().
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Arguments follow field order, not slot order. The subclass passes checkAnd from slot 5 ahead
   * of checkOr from slot 4.
   */
  protected ActivityBookFilterAuthor2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkAnd, RadioButton checkOr, LinearLayout contentView,
      LinearLayout defaultItem, ImageView defaultItemCheck, ListView listView,
      LinearLayout statusBarLayout, View statusBarView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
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

  /**
   * Inflates activity_book_filter_author2 with the default component. root supplies layout
   * parameters, and attachToRoot decides whether the tree is also added to root.
   */
  @NonNull
  public static ActivityBookFilterAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted, and the default component is null unless one was set.
   */
  @Deprecated
  @NonNull
  public static ActivityBookFilterAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterAuthor2Binding>inflateInternal(inflater, R.layout.activity_book_filter_author2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterAuthor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the root element's layout parameters are not
   * resolved against a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityBookFilterAuthor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterAuthor2Binding>inflateInternal(inflater, R.layout.activity_book_filter_author2, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from activity_book_filter_author2.
   */
  public static ActivityBookFilterAuthor2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterAuthor2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityBookFilterAuthor2Binding)bind(component, view, R.layout.activity_book_filter_author2);
  }
}
