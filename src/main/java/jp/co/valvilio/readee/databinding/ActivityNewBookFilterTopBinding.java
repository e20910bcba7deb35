/*
 * Exposes the 16 views of the activity_new_book_filter_top layout as final fields and supplies
 * static inflate and bind factories for a binding over them. Genre, author and title each have a
 * RelativeLayout, a title TextView and a condition TextView. The remaining fields are the header,
 * footer and content RelativeLayouts, a LinearLayout that holds the conditions, a close ImageView,
 * a decision RelativeLayout and a status-bar View. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The deprecated four-argument inflate and two-argument
 * bind pass R.layout.activity_new_book_filter_top to ViewDataBinding.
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

public abstract class ActivityNewBookFilterTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  /**
   * A RelativeLayout, not a Button, although it shares the button prefix with buttonClose.
   */
  @NonNull
  public final RelativeLayout buttonDecision;

  @NonNull
  public final TextView conditionAuthor;

  @NonNull
  public final TextView conditionGenre;

  @NonNull
  public final TextView conditionTitle;

  /**
   * The layout's root view; the concrete subclass takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout layoutAuthor;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutGenre;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleAuthor;

  @NonNull
  public final TextView titleGenre;

  @NonNull
  public final TextView titleTitle;

  /**
   * Stores each view unchanged. Eight parameters are RelativeLayout and six are TextView, so a
   * subclass that swaps two of the same type still compiles but binds the wrong view to a field.
   */
  protected ActivityNewBookFilterTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonClose, RelativeLayout buttonDecision,
      TextView conditionAuthor, TextView conditionGenre, TextView conditionTitle,
      RelativeLayout contentView, RelativeLayout footer, RelativeLayout header,
      RelativeLayout layoutAuthor, LinearLayout layoutCondition, RelativeLayout layoutGenre,
      RelativeLayout layoutTitle, View statusBarView, TextView titleAuthor, TextView titleGenre,
      TextView titleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonDecision = buttonDecision;
    this.conditionAuthor = conditionAuthor;
    this.conditionGenre = conditionGenre;
    this.conditionTitle = conditionTitle;
    this.contentView = contentView;
    this.footer = footer;
    this.header = header;
    this.layoutAuthor = layoutAuthor;
    this.layoutCondition = layoutCondition;
    this.layoutGenre = layoutGenre;
    this.layoutTitle = layoutTitle;
    this.statusBarView = statusBarView;
    this.titleAuthor = titleAuthor;
    this.titleGenre = titleGenre;
    this.titleTitle = titleTitle;
  }

  @NonNull
  public static ActivityNewBookFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewBookFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_book_filter_top. root may be null; attachToRoot decides
    // whether the new tree is added to root.
    return ViewDataBinding.<ActivityNewBookFilterTopBinding>inflateInternal(inflater, R.layout.activity_new_book_filter_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBookFilterTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewBookFilterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityNewBookFilterTopBinding>inflateInternal(inflater, R.layout.activity_new_book_filter_top, null, false, component);
  }

  public static ActivityNewBookFilterTopBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @Deprecated
  public static ActivityNewBookFilterTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // activity_new_book_filter_top.
    return (ActivityNewBookFilterTopBinding)bind(component, view, R.layout.activity_new_book_filter_top);
  }
}
