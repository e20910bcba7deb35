/*
 * Exposes the views of the activity_book_my_sort_edit layout as typed fields: cancel and decision
 * buttons, a header, a LoopViewPager, and three TextViews named for left, center and right shelf
 * positions. Static inflate overloads create a new tree from the layout, and bind wraps an
 * existing one. The non-deprecated forms supply DataBindingUtil's default component and forward to
 * the deprecated forms, which pass the layout id to ViewDataBinding. A subclass supplies each view
 * through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.LoopViewPager;

public abstract class ActivityBookMySortEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonCancel;

  @NonNull
  public final RelativeLayout buttonDecision;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout layoutBookshelfName;

  /**
   * LoopViewPager is the app's own widget class, so the layout must declare that type at the pager
   * id.
   */
  @NonNull
  public final LoopViewPager pager;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView shelfNameCenter;

  @NonNull
  public final TextView shelfNameLeft;

  @NonNull
  public final TextView shelfNameRight;

  @NonNull
  public final View statusBarView;

  /**
   * Parameters follow the alphabetical field order. Seven of the views are RelativeLayout or View
   * and the three shelf-name parameters are all TextView, so a misordered call still compiles but
   * binds the wrong views.
   */
  protected ActivityBookMySortEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonCancel, RelativeLayout buttonDecision,
      RelativeLayout contentView, RelativeLayout header, RelativeLayout layoutBookshelfName,
      LoopViewPager pager, View separator, TextView shelfNameCenter, TextView shelfNameLeft,
      TextView shelfNameRight, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDecision = buttonDecision;
    this.contentView = contentView;
    this.header = header;
    this.layoutBookshelfName = layoutBookshelfName;
    this.pager = pager;
    this.separator = separator;
    this.shelfNameCenter = shelfNameCenter;
    this.shelfNameLeft = shelfNameLeft;
    this.shelfNameRight = shelfNameRight;
    this.statusBarView = statusBarView;
  }

  /**
   * attachToParent true adds the tree to root. false uses root only for layout parameters. root
   * may be null.
   */
  @NonNull
  public static ActivityBookMySortEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMySortEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_book_my_sort_edit and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityBookMySortEditBinding>inflateInternal(inflater, R.layout.activity_book_my_sort_edit, root, attachToParent, component);
  }

  /**
   * Same as passing a null root and false, which leaves the new tree detached.
   */
  @NonNull
  public static ActivityBookMySortEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookMySortEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookMySortEditBinding>inflateInternal(inflater, R.layout.activity_book_my_sort_edit, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_book_my_sort_edit.
   */
  public static ActivityBookMySortEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookMySortEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type. The layout id picks the binding class built for this
    // view.
    return (ActivityBookMySortEditBinding)bind(component, view, R.layout.activity_book_my_sort_edit);
  }
}
