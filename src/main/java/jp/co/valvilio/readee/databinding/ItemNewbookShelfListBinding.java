/*
 * Gives typed, final references to the fifteen views of one new-book list row, among them a
 * thumbnail, title and author text, a ReadeeRatingBar with its text, status and comment
 * indicators, a CheckBox, a new mark, a more image and a menu layout. The factories mirror the
 * grid binding. The non-deprecated ones fetch DataBindingUtil's default component and forward it,
 * and the deprecated ones inflate or bind with R.layout.item_newbook_shelf_list. The data binding
 * library decides which concrete class comes back from that layout id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class ItemNewbookShelfListBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  /**
   * Here cardView is an androidx CardView, while the grid cell's field of the same name is a
   * LinearLayout, so code shared between the two kinds of row cannot treat the field as one type.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ImageView commentIconImage;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView salesDateText;

  @NonNull
  public final ImageView statusIconImage;

  @NonNull
  public final TextView statusNameText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * The fifteen view parameters are in alphabetical order of field name, so a subclass filling
   * them from a slot array must map every slot to the matching position. Mixing up two TextViews
   * or two ImageViews would still compile, but content would then show in the wrong view.
   */
  protected ItemNewbookShelfListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorText, CardView cardView, CheckBox cb,
      TextView commentCountText, ImageView commentIconImage, RelativeLayout menuLayout,
      ImageView more, ImageView newMark, ReadeeRatingBar rating, TextView ratingText,
      TextView salesDateText, ImageView statusIconImage, TextView statusNameText,
      ImageView thumbnailImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.cardView = cardView;
    this.cb = cb;
    this.commentCountText = commentCountText;
    this.commentIconImage = commentIconImage;
    this.menuLayout = menuLayout;
    this.more = more;
    this.newMark = newMark;
    this.rating = rating;
    this.ratingText = ratingText;
    this.salesDateText = salesDateText;
    this.statusIconImage = statusIconImage;
    this.statusNameText = statusNameText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemNewbookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewbookShelfListBinding>inflateInternal(inflater, R.layout.item_newbook_shelf_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewbookShelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewbookShelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's layout parameters are not resolved against the
    // container that later holds it.
    return ViewDataBinding.<ItemNewbookShelfListBinding>inflateInternal(inflater, R.layout.item_newbook_shelf_list, null, false, component);
  }

  public static ItemNewbookShelfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewbookShelfListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewbookShelfListBinding)bind(component, view, R.layout.item_newbook_shelf_list);
  }
}
