/*
 * Gives typed access to the views of the status-selection layout, and provides the static
 * factories that inflate that layout or attach to a view already inflated from it. The views come
 * in parallel sets: a RelativeLayout button, an icon ImageView and a check ImageView for each of
 * WantRead, NoRead, Reading, FinishRead, FinishReadS and None. Beside these are the two text views
 * tvFinishReadS and tvFinishReadSs, the root contentView, the status-bar views and the nested
 * toolbar binding. Overloads without a component forward to their component-taking twins with
 * DataBindingUtil's default component, and those twins pass this layout's resource id to
 * ViewDataBinding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * Abstract so that callers depend only on the view fields; the subclass supplies the rebind logic.
 */
public abstract class ActivityBookSearchSelectStatusBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonFinishRead;

  @NonNull
  public final RelativeLayout buttonFinishReadS;

  @NonNull
  public final RelativeLayout buttonNoRead;

  @NonNull
  public final RelativeLayout buttonNone;

  @NonNull
  public final RelativeLayout buttonReading;

  @NonNull
  public final RelativeLayout buttonWantRead;

  @NonNull
  public final ImageView checkFinishRead;

  @NonNull
  public final ImageView checkFinishReadS;

  @NonNull
  public final ImageView checkNoRead;

  @NonNull
  public final ImageView checkNone;

  @NonNull
  public final ImageView checkReading;

  @NonNull
  public final ImageView checkWantRead;

  /**
   * The layout's root view, which the subclass reads from slot 0.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView iconFinishRead;

  @NonNull
  public final ImageView iconFinishReadS;

  @NonNull
  public final ImageView iconNoRead;

  @NonNull
  public final ImageView iconNone;

  @NonNull
  public final ImageView iconReading;

  @NonNull
  public final ImageView iconWantRead;

  /**
   * The container at slot 1 that holds the included toolbar.
   */
  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Binding for the included toolbar layout; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  @NonNull
  public final TextView tvFinishReadS;

  @NonNull
  public final TextView tvFinishReadSs;

  /**
   * _localFieldCount is the number of observed slots, and the subclass passes 1 for the toolbar.
   * Parameters follow the field order, so adding a view means changing this signature, the
   * assignments and the subclass call together.
   */
  protected ActivityBookSearchSelectStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonFinishRead, RelativeLayout buttonFinishReadS,
      RelativeLayout buttonNoRead, RelativeLayout buttonNone, RelativeLayout buttonReading,
      RelativeLayout buttonWantRead, ImageView checkFinishRead, ImageView checkFinishReadS,
      ImageView checkNoRead, ImageView checkNone, ImageView checkReading, ImageView checkWantRead,
      RelativeLayout contentView, ImageView iconFinishRead, ImageView iconFinishReadS,
      ImageView iconNoRead, ImageView iconNone, ImageView iconReading, ImageView iconWantRead,
      LinearLayout statusBarLayout, View statusBarView,
      LayoutSettingBookshelfListToolbarBinding toolbar, TextView tvFinishReadS,
      TextView tvFinishReadSs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFinishRead = buttonFinishRead;
    this.buttonFinishReadS = buttonFinishReadS;
    this.buttonNoRead = buttonNoRead;
    this.buttonNone = buttonNone;
    this.buttonReading = buttonReading;
    this.buttonWantRead = buttonWantRead;
    this.checkFinishRead = checkFinishRead;
    this.checkFinishReadS = checkFinishReadS;
    this.checkNoRead = checkNoRead;
    this.checkNone = checkNone;
    this.checkReading = checkReading;
    this.checkWantRead = checkWantRead;
    this.contentView = contentView;
    this.iconFinishRead = iconFinishRead;
    this.iconFinishReadS = iconFinishReadS;
    this.iconNoRead = iconNoRead;
    this.iconNone = iconNone;
    this.iconReading = iconReading;
    this.iconWantRead = iconWantRead;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvFinishReadS = tvFinishReadS;
    this.tvFinishReadSs = tvFinishReadSs;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityBookSearchSelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_book_search_select_status, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBookSearchSelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which binding is built; the type argument only fixes the
    // static return type.
    return ViewDataBinding.<ActivityBookSearchSelectStatusBinding>inflateInternal(inflater, R.layout.activity_book_search_select_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookSearchSelectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_book_search_select_status, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBookSearchSelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookSearchSelectStatusBinding>inflateInternal(inflater, R.layout.activity_book_search_select_status, null, false, component);
  }

  /**
   * Meant for the root of a view tree inflated from this layout; the component version casts the
   * result, so the view must belong to this layout.
   */
  public static ActivityBookSearchSelectStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBookSearchSelectStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBookSearchSelectStatusBinding)bind(component, view, R.layout.activity_book_search_select_status);
  }
}
