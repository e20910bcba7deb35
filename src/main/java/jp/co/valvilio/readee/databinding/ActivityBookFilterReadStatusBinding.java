/*
 * Defines the typed fields for a layout made of a list view and an included toolbar binding, plus
 * an activity variable set through the abstract setActivity. A concrete subclass supplies the
 * views through the protected constructor. Callers get an instance through inflate or bind, all of
 * which go through ViewDataBinding with the activity_book_filter_read_status layout id and cast
 * the result. Overloads that take no component use DataBindingUtil's default one.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatusActivity;

public abstract class ActivityBookFilterReadStatusBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Holds whatever setActivity last stored; getActivity returns it, and it is null before any set.
   */
  @Bindable
  protected BookFilterReadStatusActivity mActivity;

  /**
   * Only the list view and the toolbar are exposed; the root view is not a field of this class.
   */
  protected ActivityBookFilterReadStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable BookFilterReadStatusActivity activity);

  @Nullable
  public BookFilterReadStatusActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBookFilterReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return (ActivityBookFilterReadStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_read_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view hierarchy.
    return (ActivityBookFilterReadStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_read_status, null, false, component);
  }

  public static ActivityBookFilterReadStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterReadStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityBookFilterReadStatusBinding)bind(component, view, R.layout.activity_book_filter_read_status);
  }
}
