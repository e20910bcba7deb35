/*
 * Gives typed references to the views of one new-book grid cell, including a BookCoverImageView
 * cover and a CheckBox. As in the other item bindings, the default-component factories only fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate or bind with R.layout.item_newbook_shelf_grid, and the library returns the binding it
 * maps to that layout id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.BookCoverImageView;

public abstract class ItemNewbookShelfGridBinding extends ViewDataBinding {
  /**
   * A LinearLayout that is the root view of the cell. ItemNewbookShelfGridBindingImpl fills it
   * from slot 0, which holds the root itself.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final BookCoverImageView coverImage;

  @NonNull
  public final ImageView newMark;

  /**
   * The parameters are in alphabetical order of field name, so cardView precedes cb and
   * contentView whatever their position in the layout, and a subclass must keep that order.
   */
  protected ItemNewbookShelfGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardView, CheckBox cb, RelativeLayout contentView,
      BookCoverImageView coverImage, ImageView newMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cb = cb;
    this.contentView = contentView;
    this.coverImage = coverImage;
    this.newMark = newMark;
  }

  @NonNull
  public static ItemNewbookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the attachToRoot flag is ignored by LayoutInflater, so the cell comes back
    // unattached.
    return ViewDataBinding.<ItemNewbookShelfGridBinding>inflateInternal(inflater, R.layout.item_newbook_shelf_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbookShelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewbookShelfGridBinding>inflateInternal(inflater, R.layout.item_newbook_shelf_grid, null, false, component);
  }

  public static ItemNewbookShelfGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewbookShelfGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewbookShelfGridBinding)bind(component, view, R.layout.item_newbook_shelf_grid);
  }
}
