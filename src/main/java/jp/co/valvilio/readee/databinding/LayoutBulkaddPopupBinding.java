/*
 * Declares the typed view handle for the bulk-add popup layout: seven public fields expose the
 * read-status icon and label texts and the two selectable rows for bookshelf and read status. The
 * static factory methods either inflate that layout or attach to an already inflated view. The
 * three-argument and one-argument inflate and the one-argument bind each fill in the default
 * component and delegate to their deprecated overloads, which are the only ones that reach the
 * base class with R.layout.layout_bulkadd_popup.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutBulkaddPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconReadStatus;

  @NonNull
  public final RelativeLayout layoutSelectBookshelf;

  @NonNull
  public final RelativeLayout layoutSelectReadStatus;

  @NonNull
  public final TextView textReadStatus;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvBookshelf;

  @NonNull
  public final TextView tvReadStatus;

  /**
   * Parameters follow the alphabetical order of the fields, and the implementing subclass passes
   * its casts in that same order; four of them are TextViews, so reordering one side without the
   * other would still compile and silently swap which text view each field holds.
   */
  protected LayoutBulkaddPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconReadStatus, RelativeLayout layoutSelectBookshelf,
      RelativeLayout layoutSelectReadStatus, TextView textReadStatus, TextView tvAddBookshelf,
      TextView tvBookshelf, TextView tvReadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconReadStatus = iconReadStatus;
    this.layoutSelectBookshelf = layoutSelectBookshelf;
    this.layoutSelectReadStatus = layoutSelectReadStatus;
    this.textReadStatus = textReadStatus;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvBookshelf = tvBookshelf;
    this.tvReadStatus = tvReadStatus;
  }

  @NonNull
  public static LayoutBulkaddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBulkaddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root, if given, only supplies layout parameters and the caller
    // must add the returned view itself.
    return ViewDataBinding.<LayoutBulkaddPopupBinding>inflateInternal(inflater, R.layout.layout_bulkadd_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBulkaddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBulkaddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBulkaddPopupBinding>inflateInternal(inflater, R.layout.layout_bulkadd_popup, null, false, component);
  }

  public static LayoutBulkaddPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBulkaddPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBulkaddPopupBinding)bind(component, view, R.layout.layout_bulkadd_popup);
  }
}
