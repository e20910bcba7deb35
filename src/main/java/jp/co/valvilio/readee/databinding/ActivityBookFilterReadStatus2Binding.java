/*
 * Declares the typed view fields and the activity variable for a layout with several parts: a pair
 * of and/or radio buttons, a default item row with a check image, a list view, a status bar area
 * and an included toolbar binding. A concrete subclass passes the views found in the inflated
 * layout into the protected constructor and implements setActivity. The static inflate and bind
 * methods are the entry points. Each resolves to ViewDataBinding.inflateInternal or bind with the
 * activity_book_filter_read_status2 layout id, then casts the result to this type. Overloads
 * without a component argument use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;

public abstract class ActivityBookFilterReadStatus2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkAnd;

  @NonNull
  public final RadioButton checkOr;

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

  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * The last activity handed to setActivity; getActivity returns it as is, and it stays null until
   * set.
   */
  @Bindable
  protected BookFilterReadStatus2Activity mActivity;

  /**
   * Every field is final and assigned once here, so each view reference stays fixed for the
   * binding's lifetime. _localFieldCount goes through to ViewDataBinding as the number of observed
   * fields.
   */
  protected ActivityBookFilterReadStatus2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkAnd, RadioButton checkOr, LinearLayout defaultItem,
      ImageView defaultItemCheck, ListView listView, LinearLayout statusBarLayout,
      View statusBarView, LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAnd = checkAnd;
    this.checkOr = checkOr;
    this.defaultItem = defaultItem;
    this.defaultItemCheck = defaultItemCheck;
    this.listView = listView;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable BookFilterReadStatus2Activity activity);

  @Nullable
  public BookFilterReadStatus2Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBookFilterReadStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterReadStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // returned root itself.
    return (ActivityBookFilterReadStatus2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_read_status2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterReadStatus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookFilterReadStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent view.
    return (ActivityBookFilterReadStatus2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_filter_read_status2, null, false, component);
  }

  public static ActivityBookFilterReadStatus2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookFilterReadStatus2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout mapping to this binding type.
    return (ActivityBookFilterReadStatus2Binding)bind(component, view, R.layout.activity_book_filter_read_status2);
  }
}
