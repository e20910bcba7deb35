/*
 * Holds typed references to the views of the activity_tree_shelf_select2 layout, which include a
 * ListView, a Spinner, a pair of RadioButtons, several empty-state views and an included toolbar
 * layout. Inflation and binding go through static factory methods. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. Those call inflateInternal or the base bind with
 * R.layout.activity_tree_shelf_select2. Each field is final and set once by the protected
 * constructor, so a subclass must pass every one of the 23 views and bindings in, in the
 * constructor's parameter order, at creation.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityTreeShelfSelect2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookShelfAndor;

  @NonNull
  public final FrameLayout bookShelfEmptyLayout;

  @NonNull
  public final RelativeLayout bookShelfUnSetting;

  @NonNull
  public final Spinner bookShelfUnSettingSpinner;

  @NonNull
  public final TextView bookshelfIsNullTv;

  @NonNull
  public final View bookshelfLine;

  @NonNull
  public final View bookshelfListHeader;

  @NonNull
  public final TextView bookshelfTip;

  /**
   * checkAnd and checkOr are separate fields; whether they exclude each other depends on the
   * layout, not on this class.
   */
  @NonNull
  public final RadioButton checkAnd;

  @NonNull
  public final RadioButton checkOr;

  @NonNull
  public final ImageView imageNoBookshelf;

  @NonNull
  public final FrameLayout layoutAddBookshelf;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * The list's adapter and items are not set here; callers attach them through this reference.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView messageNoBookshelf;

  @NonNull
  public final RelativeLayout notSetBookShelf;

  @NonNull
  public final ImageView notSetBookShelfCheckImage;

  @NonNull
  public final TextView notSetBookShelfText;

  @NonNull
  public final Button shelfNewCreateButton;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textMessage;

  /**
   * A binding of the included toolbar layout, of a different type from the bookshelf-list toolbar
   * used by the setting screens, so its views come through this object.
   */
  @NonNull
  public final LayoutTreeshelfListToolbarBinding toolbar;

  /**
   * Protected so only subclasses build it; the long argument list is assigned field by field in
   * the same order, and _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityTreeShelfSelect2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookShelfAndor, FrameLayout bookShelfEmptyLayout,
      RelativeLayout bookShelfUnSetting, Spinner bookShelfUnSettingSpinner,
      TextView bookshelfIsNullTv, View bookshelfLine, View bookshelfListHeader,
      TextView bookshelfTip, RadioButton checkAnd, RadioButton checkOr, ImageView imageNoBookshelf,
      FrameLayout layoutAddBookshelf, LinearLayout layoutList, ListView list,
      TextView messageNoBookshelf, RelativeLayout notSetBookShelf,
      ImageView notSetBookShelfCheckImage, TextView notSetBookShelfText,
      Button shelfNewCreateButton, LinearLayout statusBarLayout, View statusBarView,
      TextView textMessage, LayoutTreeshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfAndor = bookShelfAndor;
    this.bookShelfEmptyLayout = bookShelfEmptyLayout;
    this.bookShelfUnSetting = bookShelfUnSetting;
    this.bookShelfUnSettingSpinner = bookShelfUnSettingSpinner;
    this.bookshelfIsNullTv = bookshelfIsNullTv;
    this.bookshelfLine = bookshelfLine;
    this.bookshelfListHeader = bookshelfListHeader;
    this.bookshelfTip = bookshelfTip;
    this.checkAnd = checkAnd;
    this.checkOr = checkOr;
    this.imageNoBookshelf = imageNoBookshelf;
    this.layoutAddBookshelf = layoutAddBookshelf;
    this.layoutList = layoutList;
    this.list = list;
    this.messageNoBookshelf = messageNoBookshelf;
    this.notSetBookShelf = notSetBookShelf;
    this.notSetBookShelfCheckImage = notSetBookShelfCheckImage;
    this.notSetBookShelfText = notSetBookShelfText;
    this.shelfNewCreateButton = shelfNewCreateButton;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTreeShelfSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot to the inflater as given; with
    // attachToRoot true, root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreeShelfSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single point where the layout id meets inflateInternal for the parent-aware overloads.
    return inflateInternal(inflater, R.layout.activity_tree_shelf_select2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreeShelfSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreeShelfSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller adds it.
    return inflateInternal(inflater, R.layout.activity_tree_shelf_select2, null, false, component);
  }

  public static ActivityTreeShelfSelect2Binding bind(@NonNull View view) {
    // Binds to a view already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreeShelfSelect2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_tree_shelf_select2, the layout id
    // passed to bind.
    return (ActivityTreeShelfSelect2Binding)bind(component, view, R.layout.activity_tree_shelf_select2);
  }
}
