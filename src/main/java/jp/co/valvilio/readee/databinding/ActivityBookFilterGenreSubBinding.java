/*
 * Declares the view fields of the genre sub-list screen and the static entry points that inflate
 * or bind the activity_book_filter_genre_sub layout. Each overload without a component argument
 * fetches DataBindingUtil's default component and passes it to the deprecated overload of the same
 * shape. That overload calls inflateInternal or bind with this layout's id. All fields are final
 * and are set once by the constructor that a subclass calls.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding for Genre sub ListView.
 */
public abstract class ActivityBookFilterGenreSubBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.RelativeLayout listHeader;

  @NonNull
  public final android.widget.TextView listTitle;

  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final android.widget.LinearLayout statusBarLayout;

  /**
   * A plain View, not a layout; it is looked up by the status_bar_view id.
   */
  @NonNull
  public final android.view.View statusBarView;

  /**
   * A nested binding for the included toolbar layout; reach its views through its own fields.
   */
  @NonNull
  public final jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding allocates for this binding.
   */
  protected ActivityBookFilterGenreSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout contentView,
      android.widget.RelativeLayout listHeader, android.widget.TextView listTitle,
      android.widget.ListView listView, android.widget.LinearLayout statusBarLayout,
      android.view.View statusBarView, jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.listHeader = listHeader;
    this.listTitle = listTitle;
    this.listView = listView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterGenreSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. False only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterGenreSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterGenreSubBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterGenreSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the caller
    // adds it to a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterGenreSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBookFilterGenreSubBinding>inflateInternal(inflater, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_sub, null, false, component);
  }

  public static ActivityBookFilterGenreSubBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterGenreSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the layout id chooses which binding class is
    // created and the result is cast to this type.
    return (ActivityBookFilterGenreSubBinding)bind(component, view, jp.co.valvilio.readee.R.layout.activity_book_filter_genre_sub);
  }
}
