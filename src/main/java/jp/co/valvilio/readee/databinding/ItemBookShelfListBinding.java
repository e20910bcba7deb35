/*
 * Exposes thirty views of item_book_shelf_list as final, non-null fields, and supplies static
 * factories to inflate the layout or bind an existing view of it. The views cover a CardView, a
 * selection CheckBox, a drag handle, a cover image and cover grid, author, rating, read-finish
 * date, read status, shelf titles and series display. Overloads without a component parameter
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_book_shelf_list. The
 * constructor only stores its arguments; the views themselves come from the subclass that inflates
 * the layout.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class ItemBookShelfListBinding extends ViewDataBinding {

  @NonNull
  public final TextView authorText;

  /**
   * Typed as androidx CardView, unlike the LinearLayout cardView of the grid item, so code shared
   * between the two rows cannot treat both fields as the same type.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A CheckBox, as in the grid item, so selection handling can address cb the same way in both
   * rows.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView childShelfIcon;

  @NonNull
  public final TextView childShelfTitle;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout coverImageFl;

  /**
   * A plain GridView, while the grid item uses NoScrollGridView for its cover grid.
   */
  @NonNull
  public final GridView coverImageLvGv;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView listRowDragButton;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llLvGridView;

  @NonNull
  public final TextView parentShelfTitle;

  /**
   * Typed as the app's ReadeeRatingBar, so the layout must use that class for this view.
   */
  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView readFinishDate;

  @NonNull
  public final TextView readFinishText;

  @NonNull
  public final LinearLayout readFinishUnit;

  @NonNull
  public final ImageView readStatusIconImage;

  @NonNull
  public final TextView readStatusNameText;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final RelativeLayout rlTitl;

  @NonNull
  public final TextView seriesDisplayAuthor;

  @NonNull
  public final TextView seriesDisplayCount;

  @NonNull
  public final ImageView seriesDisplayIcon;

  @NonNull
  public final TextView seriesDisplayTitle;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * Thirty view parameters follow _localFieldCount in alphabetical field order, and any subclass
   * must pass them in exactly this order. Many of them share the TextView or ImageView type, so a
   * swapped argument compiles but binds the wrong view.
   */
  protected ItemBookShelfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, CardView cardView, CheckBox cb, ImageView childShelfIcon,
      TextView childShelfTitle, ImageView coverImage, FrameLayout coverImageFl,
      GridView coverImageLvGv, ImageView ivPublic, ImageView listRowDragButton,
      LinearLayout llAuthor, LinearLayout llLvGridView, TextView parentShelfTitle,
      ReadeeRatingBar rating, TextView ratingText, TextView readFinishDate, TextView readFinishText,
      LinearLayout readFinishUnit, ImageView readStatusIconImage, TextView readStatusNameText,
      RelativeLayout rl, RelativeLayout rlRating, RelativeLayout rlTitl,
      TextView seriesDisplayAuthor, TextView seriesDisplayCount, ImageView seriesDisplayIcon,
      TextView seriesDisplayTitle, TextView seriesText, TextView seriesTitle, TextView tvCount) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.cardView = cardView;
    this.cb = cb;
    this.childShelfIcon = childShelfIcon;
    this.childShelfTitle = childShelfTitle;
    this.coverImage = coverImage;
    this.coverImageFl = coverImageFl;
    this.coverImageLvGv = coverImageLvGv;
    this.ivPublic = ivPublic;
    this.listRowDragButton = listRowDragButton;
    this.llAuthor = llAuthor;
    this.llLvGridView = llLvGridView;
    this.parentShelfTitle = parentShelfTitle;
    this.rating = rating;
    this.ratingText = ratingText;
    this.readFinishDate = readFinishDate;
    this.readFinishText = readFinishText;
    this.readFinishUnit = readFinishUnit;
    this.readStatusIconImage = readStatusIconImage;
    this.readStatusNameText = readStatusNameText;
    this.rl = rl;
    this.rlRating = rlRating;
    this.rlTitl = rlTitl;
    this.seriesDisplayAuthor = seriesDisplayAuthor;
    this.seriesDisplayCount = seriesDisplayCount;
    this.seriesDisplayIcon = seriesDisplayIcon;
    this.seriesDisplayTitle = seriesDisplayTitle;
    this.seriesText = seriesText;
    this.seriesTitle = seriesTitle;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemBookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookShelfListBinding>inflateInternal(inflater, R.layout.item_book_shelf_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookShelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout parameters until the caller adds
    // it.
    return ViewDataBinding.<ItemBookShelfListBinding>inflateInternal(inflater, R.layout.item_book_shelf_list, null, false, component);
  }

  public static ItemBookShelfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookShelfListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id to this class.
    return (ItemBookShelfListBinding)bind(component, view, R.layout.item_book_shelf_list);
  }
}
