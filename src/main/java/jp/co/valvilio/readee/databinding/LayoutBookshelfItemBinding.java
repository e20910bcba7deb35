/*
 * Exposes the views of layout_bookshelf_item as typed, non-null public fields, set once through
 * the protected constructor by the concrete subclass. The static inflate overloads build a new
 * view tree from that layout, and bind wraps an existing one. The overloads without a component
 * use DataBindingUtil's default component and delegate to the ones that take it.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

@SuppressWarnings("unchecked")
public abstract class LayoutBookshelfItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView ivLockRed;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final ActionMenuView menu;

  /**
   * This is the one field typed with a custom widget class, so the subclass's cast requires the
   * layout to use that same class.
   */
  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final TextView selfPubicText4;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final LinearLayout set;

  @NonNull
  public final TextView shelf;

  /**
   * Parameters follow alphabetical field order, which the subclass must match when it passes
   * views. The component, root and observed-field count go to the base binding first.
   */
  protected LayoutBookshelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageMove, ImageView ivLockRed, LinearLayout llRating,
      ActionMenuView menu, ReadeeRatingBar rating, TextView selfPubicText4, TextView selfText,
      LinearLayout set, TextView shelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageMove = imageMove;
    this.ivLockRed = ivLockRed;
    this.llRating = llRating;
    this.menu = menu;
    this.rating = rating;
    this.selfPubicText4 = selfPubicText4;
    this.selfText = selfText;
    this.set = set;
    this.shelf = shelf;
  }

  /**
   * With attachToRoot true the new row is added to root. With false, root only supplies its layout
   * parameters.
   */
  @NonNull
  public static LayoutBookshelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfItemBinding>inflateInternal(inflater, R.layout.layout_bookshelf_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookshelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach give an unparented view whose root layout attributes are
    // not applied.
    return ViewDataBinding.<LayoutBookshelfItemBinding>inflateInternal(inflater, R.layout.layout_bookshelf_item, null, false, component);
  }

  public static LayoutBookshelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookshelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from layout_bookshelf_item.
    return (LayoutBookshelfItemBinding)bind(component, view, R.layout.layout_bookshelf_item);
  }
}
