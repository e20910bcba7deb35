/*
 * Declares the view fields of the genre top-list screen and the static inflate and bind entry
 * points for the activity_book_filter_genre_top layout. Its list is a StickyListHeadersListView
 * from the stickylistheaders library rather than a plain ListView. Overloads without a component
 * argument fill in DataBindingUtil's default and delegate to the deprecated ones. Those call
 * inflateInternal or bind with this layout's id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding for Genre top list View.
 */
public abstract class ActivityBookFilterGenreTopBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * A library list view with sticky section headers. Code that expects an android.widget.ListView
   * cannot take this field directly.
   */
  @NonNull
  public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listView;

  @NonNull
  public final android.widget.LinearLayout statusBarLayout;

  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * The subclass passes the views already cast. This constructor only stores them.
   */
  protected ActivityBookFilterGenreTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout contentView,
      se.emilsjolander.stickylistheaders.StickyListHeadersListView listView,
      android.widget.LinearLayout statusBarLayout, android.view.View statusBarView,
      jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.listView = listView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterGenreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterGenreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterGenreTopBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterGenreTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterGenreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterGenreTopBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_top, null, false, component);
  }

  public static ActivityBookFilterGenreTopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterGenreTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the view must be this layout's root for the cast to
    // hold.
    return (ActivityBookFilterGenreTopBinding)bind(component, view, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_top);
  }
}
