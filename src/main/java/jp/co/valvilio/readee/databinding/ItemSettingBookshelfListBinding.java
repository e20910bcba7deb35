/*
 * Declares the binding type for the settings bookshelf list row and exposes its views as public
 * final fields. These include the delete and drag buttons, a delete confirmation area, an arrow
 * image, a rating bar, title and tag texts, and layouts named for rows without a condition, with a
 * ConditionLayout, and for a new bookshelf. A subclass finds these views and passes them to the
 * protected constructor in one fixed order. The static inflate and bind methods resolve to
 * R.layout.item_setting_bookshelf_list through the ViewDataBinding helpers, and the short
 * overloads fill in DataBindingUtil's default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.widget.listview.ConditionLayout;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class ItemSettingBookshelfListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonListDelete;

  @NonNull
  public final ImageView buttonListDrag;

  /**
   * Typed as the app's ConditionLayout; the subclass casts slot 7 to it.
   */
  @NonNull
  public final ConditionLayout conditionBookShelf;

  @NonNull
  public final RelativeLayout conditionNewBookShelf;

  @NonNull
  public final TextView conditionTextAfterRating;

  @NonNull
  public final TextView conditionTextBeforeRating;

  @NonNull
  public final TextView conditionTextNewBookShelf;

  /**
   * Receives the row's root view, slot 0 of the mapped bindings, whose tag the subclass clears.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout deleteConfirm;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final RelativeLayout layoutConditionNewBookShelf;

  @NonNull
  public final RelativeLayout layoutWithCondition;

  @NonNull
  public final RelativeLayout layoutWithoutCondition;

  /**
   * Typed as ReadeeRatingBar from the app's widget package rather than a platform rating bar.
   */
  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final TextView tagName3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * The parameters follow the field names in alphabetical order, and the subclass passes its casts
   * in that same order. Adding a view therefore means inserting it into both lists at the matching
   * position.
   */
  protected ItemSettingBookshelfListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonListDelete, ImageView buttonListDrag,
      ConditionLayout conditionBookShelf, RelativeLayout conditionNewBookShelf,
      TextView conditionTextAfterRating, TextView conditionTextBeforeRating,
      TextView conditionTextNewBookShelf, RelativeLayout contentView, RelativeLayout deleteConfirm,
      ImageView imageArrow, RelativeLayout layoutConditionNewBookShelf,
      RelativeLayout layoutWithCondition, RelativeLayout layoutWithoutCondition,
      ReadeeRatingBar rating, RelativeLayout row, TextView tagName3, TextView title1,
      TextView title2) {
    // The base receives the binding component, the root and the count of observed fields before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonListDelete = buttonListDelete;
    this.buttonListDrag = buttonListDrag;
    this.conditionBookShelf = conditionBookShelf;
    this.conditionNewBookShelf = conditionNewBookShelf;
    this.conditionTextAfterRating = conditionTextAfterRating;
    this.conditionTextBeforeRating = conditionTextBeforeRating;
    this.conditionTextNewBookShelf = conditionTextNewBookShelf;
    this.contentView = contentView;
    this.deleteConfirm = deleteConfirm;
    this.imageArrow = imageArrow;
    this.layoutConditionNewBookShelf = layoutConditionNewBookShelf;
    this.layoutWithCondition = layoutWithCondition;
    this.layoutWithoutCondition = layoutWithoutCondition;
    this.rating = rating;
    this.row = row;
    this.tagName3 = tagName3;
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static ItemSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the row comes back
    // unattached.
    return ViewDataBinding.<ItemSettingBookshelfListBinding>inflateInternal(inflater, R.layout.item_setting_bookshelf_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is created without parent layout parameters.
    return ViewDataBinding.<ItemSettingBookshelfListBinding>inflateInternal(inflater, R.layout.item_setting_bookshelf_list, null, false, component);
  }

  @NonNull
  public static ItemSettingBookshelfListBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBookshelfListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through the layout id, so the view must come from
    // item_setting_bookshelf_list for the cast to succeed.
    return (ItemSettingBookshelfListBinding)bind(component, view, R.layout.item_setting_bookshelf_list);
  }
}
