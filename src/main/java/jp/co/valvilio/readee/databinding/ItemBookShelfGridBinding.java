/*
 * Holds final references to the twelve views of item_book_shelf_grid and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The views include
 * a CheckBox, a BookCoverImageView, a NoScrollGridView and the series name, icon and book-count
 * views. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_book_shelf_grid. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The binding has no variables to set, so callers work with
 * the views directly through these fields.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.util.glide.NoScrollGridView;
import jp.co.valvilio.readee.widget.BookCoverImageView;

public abstract class ItemBookShelfGridBinding extends ViewDataBinding {

  /**
   * The outer LinearLayout; the concrete class fills it from slot 0, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Typed as the app's BookCoverImageView, so the concrete constructor's cast needs the layout to
   * use that class for cover_image.
   */
  @NonNull
  public final BookCoverImageView coverImage;

  /**
   * Typed as NoScrollGridView rather than GridView, so the cast in the concrete constructor
   * requires the layout to use that class for cover_image_gv.
   */
  @NonNull
  public final NoScrollGridView coverImageGv;

  @NonNull
  public final LinearLayout itemBookShelfGridLl;

  @NonNull
  public final LinearLayout llGridView;

  @NonNull
  public final TextView seriesDisplayBookNumber;

  @NonNull
  public final ImageView seriesDisplayIcon;

  @NonNull
  public final TextView seriesDisplayName;

  @NonNull
  public final LinearLayout seriesDisplayUnit;

  @NonNull
  public final TextView tvShelfName;

  /**
   * Parameters follow alphabetical field order, not layout order, and the concrete class maps each
   * one from its array slot. Adding or removing a view therefore changes this signature and the
   * call that supplies it.
   */
  protected ItemBookShelfGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, CheckBox cb, RelativeLayout contentView, BookCoverImageView coverImage,
      NoScrollGridView coverImageGv, LinearLayout itemBookShelfGridLl, LinearLayout llGridView,
      TextView seriesDisplayBookNumber, ImageView seriesDisplayIcon, TextView seriesDisplayName,
      LinearLayout seriesDisplayUnit, TextView tvShelfName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cb = cb;
    this.contentView = contentView;
    this.coverImage = coverImage;
    this.coverImageGv = coverImageGv;
    this.itemBookShelfGridLl = itemBookShelfGridLl;
    this.llGridView = llGridView;
    this.seriesDisplayBookNumber = seriesDisplayBookNumber;
    this.seriesDisplayIcon = seriesDisplayIcon;
    this.seriesDisplayName = seriesDisplayName;
    this.seriesDisplayUnit = seriesDisplayUnit;
    this.tvShelfName = tvShelfName;
  }

  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookShelfGridBinding>inflateInternal(inflater, R.layout.item_book_shelf_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without
    // container layout parameters.
    return ViewDataBinding.<ItemBookShelfGridBinding>inflateInternal(inflater, R.layout.item_book_shelf_grid, null, false, component);
  }

  public static ItemBookShelfGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookShelfGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is cast back to this class.
    return (ItemBookShelfGridBinding)bind(component, view, R.layout.item_book_shelf_grid);
  }
}
