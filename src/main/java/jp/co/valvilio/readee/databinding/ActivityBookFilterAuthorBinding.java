/*
 * Holds typed references to the views of activity_book_filter_author: a content container, a list
 * view, a status bar layout and view, and the included toolbar binding. The static inflate
 * overloads inflate that layout, and the bind overloads wrap a tree already inflated from it. Both
 * use DataBindingUtil's default component when none is passed. A subclass that locates the views
 * passes them to the protected constructor in field order.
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

/**
 * Every field is final and set once in the constructor, so it keeps referring to the same view.
 */
public abstract class ActivityBookFilterAuthorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * The included toolbar's binding, not a View. Its root view is toolbar.getRoot().
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * The parameter order must match the field order. contentView and statusBarLayout share a type,
   * so swapping them would still compile.
   */
  protected ActivityBookFilterAuthorBinding(Object _bindingComponent, View _root,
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

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
   * added to it.
   */
  @NonNull
  public static ActivityBookFilterAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted, and the default component stays null unless one was set.
   */
  @Deprecated
  @NonNull
  public static ActivityBookFilterAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterAuthorBinding>inflateInternal(inflater, R.layout.activity_book_filter_author, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with no attach leaves the root element's layout parameters unresolved.
   */
  @Deprecated
  @NonNull
  public static ActivityBookFilterAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterAuthorBinding>inflateInternal(inflater, R.layout.activity_book_filter_author, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from activity_book_filter_author.
   */
  public static ActivityBookFilterAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterAuthorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityBookFilterAuthorBinding)bind(component, view, R.layout.activity_book_filter_author);
  }
}
