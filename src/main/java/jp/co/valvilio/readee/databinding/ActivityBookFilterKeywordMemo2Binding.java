/*
 * Declares the typed view handles for the keyword memo filter layout and the static ways to
 * inflate or bind it. The handles are two radio buttons, a default row with its check icon, a
 * list, and the binding of the included toolbar. Overloads without a component pass
 * DataBindingUtil's default component. The overloads that take a component call
 * ViewDataBinding.inflateInternal or bind with layout activity_book_filter_keyword_memo2 and cast
 * the result to this type.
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

public abstract class ActivityBookFilterKeywordMemo2Binding extends ViewDataBinding {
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
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Stores each view exactly as passed; _localFieldCount goes unchanged to the base class, which
   * uses it to size its observed-field tracking.
   */
  protected ActivityBookFilterKeywordMemo2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkAnd, RadioButton checkOr, LinearLayout contentView,
      LinearLayout defaultItem, ImageView defaultItemCheck, ListView listView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAnd = checkAnd;
    this.checkOr = checkOr;
    this.contentView = contentView;
    this.defaultItem = defaultItem;
    this.defaultItemCheck = defaultItemCheck;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: the inflated view is added to root only when the
    // flag is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component; the layout id is fixed, so only this layout
    // can come back.
    return ViewDataBinding.<ActivityBookFilterKeywordMemo2Binding>inflateInternal(inflater, R.layout.activity_book_filter_keyword_memo2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookFilterKeywordMemo2Binding>inflateInternal(inflater, R.layout.activity_book_filter_keyword_memo2, null, false, component);
  }

  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding bind(@NonNull View view) {
    // The view should be the root of activity_book_filter_keyword_memo2; the cast in the overload
    // below assumes the binding created for it is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookFilterKeywordMemo2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBookFilterKeywordMemo2Binding)bind(component, view, R.layout.activity_book_filter_keyword_memo2);
  }
}
