/*
 * Exposes the views of layout_bookshelf_place_item as typed, non-null public fields that a
 * concrete subclass resolves and passes through the protected constructor, so each is set once.
 * inflate builds a new tree from that layout, and bind wraps an existing tree. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the variants that
 * accept one. Compared with the layout_bookshelf_item2 binding, rating3 and rating4 are typed as
 * the custom rating bar instead of LinearLayout, there is a setCheck image, and the menu,
 * imageMove and selfText1 fields are absent.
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
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

@SuppressWarnings("unchecked")
public abstract class LayoutBookshelfPlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout four;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLockRed;

  @NonNull
  public final RelativeLayout one;

  /**
   * Typed as the custom rating bar, so the implementing subclass must cast the mapped view to that
   * class.
   */
  @NonNull
  public final ReadeeRatingBar rating3;

  @NonNull
  public final ReadeeRatingBar rating4;

  @NonNull
  public final TextView selfPubicText2;

  @NonNull
  public final TextView selfPubicText3;

  @NonNull
  public final TextView selfPubicText4;

  @NonNull
  public final TextView selfText2;

  @NonNull
  public final TextView selfText3;

  @NonNull
  public final LinearLayout set;

  @NonNull
  public final ImageView setCheck;

  @NonNull
  public final TextView shelf1;

  @NonNull
  public final TextView shelf1Public;

  @NonNull
  public final TextView shelf2;

  @NonNull
  public final TextView shelf3;

  @NonNull
  public final TextView shelf4;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final RelativeLayout two;

  /**
   * Parameters follow alphabetical field order and must match the order in which the subclass
   * passes views. Swapping two arguments of the same type would still compile but would assign the
   * wrong views.
   */
  protected LayoutBookshelfPlaceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout four, ImageView image, ImageView ivLockRed,
      RelativeLayout one, ReadeeRatingBar rating3, ReadeeRatingBar rating4,
      TextView selfPubicText2, TextView selfPubicText3, TextView selfPubicText4,
      TextView selfText2, TextView selfText3, LinearLayout set, ImageView setCheck, TextView shelf1,
      TextView shelf1Public, TextView shelf2, TextView shelf3, TextView shelf4,
      RelativeLayout three, RelativeLayout two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.image = image;
    this.ivLockRed = ivLockRed;
    this.one = one;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.selfPubicText2 = selfPubicText2;
    this.selfPubicText3 = selfPubicText3;
    this.selfPubicText4 = selfPubicText4;
    this.selfText2 = selfText2;
    this.selfText3 = selfText3;
    this.set = set;
    this.setCheck = setCheck;
    this.shelf1 = shelf1;
    this.shelf1Public = shelf1Public;
    this.shelf2 = shelf2;
    this.shelf3 = shelf3;
    this.shelf4 = shelf4;
    this.three = three;
    this.two = two;
  }

  /**
   * With attachToRoot true the row is added to root. With false, the row stays unattached but root
   * is used to build its layout parameters.
   */
  @NonNull
  public static LayoutBookshelfPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfPlaceItemBinding>inflateInternal(inflater, R.layout.layout_bookshelf_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookshelfPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBookshelfPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row's root layout attributes are not applied, which suits callers
    // that set layout parameters themselves.
    return ViewDataBinding.<LayoutBookshelfPlaceItemBinding>inflateInternal(inflater, R.layout.layout_bookshelf_place_item, null, false, component);
  }

  public static LayoutBookshelfPlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookshelfPlaceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of a tree inflated from layout_bookshelf_place_item.
    return (LayoutBookshelfPlaceItemBinding)bind(component, view, R.layout.layout_bookshelf_place_item);
  }
}
