/*
 * Gives typed access to the 41 views of the fragment_data_edit layout, each in a final field
 * assigned once by the protected constructor. Besides platform widgets, these include the
 * project's ReadeeRatingBar and HackyHorizontalScrollView and a FlowLayout from the
 * com.wefika.flowlayout library. Static inflate overloads build the tree from that layout resource
 * through ViewDataBinding.inflateInternal, and bind overloads attach to an existing view. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

import com.wefika.flowlayout.FlowLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.HackyHorizontalScrollView;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class FragmentDataEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookShelfHeaderText;

  @NonNull
  public final RelativeLayout bookShelfLayout;

  @NonNull
  public final TextView bookShelfOnTapText;

  @NonNull
  public final TextView bookShelfText;

  @NonNull
  public final TextView bookStoreHeaderText;

  /**
   * Note the capital S here against the lowercase s in bookstoreLayout; the names follow the ids
   * R.id.bookStore_tap_text and R.id.bookstore_layout.
   */
  @NonNull
  public final TextView bookStoreTapText;

  @NonNull
  public final RelativeLayout bookstoreLayout;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final TextView buttonEditBook;

  /**
   * Declared as a plain View, so only View methods are usable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * A project widget type, filled from R.id.image_scroll_view, which is slot 8 in the binding
   * table.
   */
  @NonNull
  public final HackyHorizontalScrollView imageScrollView;

  /**
   * memoBookHeaderText, memoBookLayout, memoBookTapText, memoTextBook and showAllMemoTextBook are
   * distinct views from memoHeaderText, memoLayout, memoTapText, memoText and showAllMemoText;
   * each comes from its own id, such as R.id.memo_book_header_text versus R.id.memo_header_text.
   */
  @NonNull
  public final TextView memoBookHeaderText;

  @NonNull
  public final RelativeLayout memoBookLayout;

  @NonNull
  public final TextView memoBookTapText;

  @NonNull
  public final TextView memoHeaderText;

  @NonNull
  public final RelativeLayout memoLayout;

  @NonNull
  public final TextView memoTapText;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final TextView memoTextBook;

  /**
   * A ReadeeRatingBar rather than the platform RatingBar, so callers work through the project
   * widget's API; it comes from R.id.rating.
   */
  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RelativeLayout readEndDateLayout;

  @NonNull
  public final TextView readEndDateText;

  @NonNull
  public final TextView readEndTitleText;

  @NonNull
  public final TextView readStartDateText;

  /**
   * The start and end layouts are named asymmetrically, readStartLayout against readEndDateLayout,
   * matching R.id.read_start_layout and R.id.read_end_date_layout.
   */
  @NonNull
  public final RelativeLayout readStartLayout;

  @NonNull
  public final TextView readStartTitleText;

  @NonNull
  public final LinearLayout readStatusLayout;

  @NonNull
  public final RelativeLayout registerDateLayout;

  @NonNull
  public final TextView registerDateText;

  @NonNull
  public final TextView registerDateTitleText;

  @NonNull
  public final TextView showAllMemoText;

  @NonNull
  public final TextView showAllMemoTextBook;

  @NonNull
  public final ImageView statusIconImage;

  @NonNull
  public final TextView statusNameText;

  /**
   * A FlowLayout from the com.wefika.flowlayout library, filled from R.id.tag_cloud_view.
   */
  @NonNull
  public final FlowLayout tagCloudView;

  @NonNull
  public final TextView tagHeaderText;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagTapText;

  /**
   * Forty-one views arrive sorted by field name, not layout order, so a subclass must pass each in
   * exactly this sequence; rating, for example, is the twenty-first argument although its slot in
   * FragmentDataEditBindingImpl is 2.
   */
  protected FragmentDataEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookShelfHeaderText, RelativeLayout bookShelfLayout, TextView bookShelfOnTapText,
      TextView bookShelfText, TextView bookStoreHeaderText, TextView bookStoreTapText,
      RelativeLayout bookstoreLayout, TextView buttonEdit, TextView buttonEditBook, View divider,
      LinearLayout imageLayout, HackyHorizontalScrollView imageScrollView,
      TextView memoBookHeaderText, RelativeLayout memoBookLayout, TextView memoBookTapText,
      TextView memoHeaderText, RelativeLayout memoLayout, TextView memoTapText, TextView memoText,
      TextView memoTextBook, ReadeeRatingBar rating, LinearLayout ratingLayout, TextView ratingText,
      RelativeLayout readEndDateLayout, TextView readEndDateText, TextView readEndTitleText,
      TextView readStartDateText, RelativeLayout readStartLayout, TextView readStartTitleText,
      LinearLayout readStatusLayout, RelativeLayout registerDateLayout, TextView registerDateText,
      TextView registerDateTitleText, TextView showAllMemoText, TextView showAllMemoTextBook,
      ImageView statusIconImage, TextView statusNameText, FlowLayout tagCloudView,
      TextView tagHeaderText, RelativeLayout tagLayout, TextView tagTapText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfHeaderText = bookShelfHeaderText;
    this.bookShelfLayout = bookShelfLayout;
    this.bookShelfOnTapText = bookShelfOnTapText;
    this.bookShelfText = bookShelfText;
    this.bookStoreHeaderText = bookStoreHeaderText;
    this.bookStoreTapText = bookStoreTapText;
    this.bookstoreLayout = bookstoreLayout;
    this.buttonEdit = buttonEdit;
    this.buttonEditBook = buttonEditBook;
    this.divider = divider;
    this.imageLayout = imageLayout;
    this.imageScrollView = imageScrollView;
    this.memoBookHeaderText = memoBookHeaderText;
    this.memoBookLayout = memoBookLayout;
    this.memoBookTapText = memoBookTapText;
    this.memoHeaderText = memoHeaderText;
    this.memoLayout = memoLayout;
    this.memoTapText = memoTapText;
    this.memoText = memoText;
    this.memoTextBook = memoTextBook;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.readEndDateLayout = readEndDateLayout;
    this.readEndDateText = readEndDateText;
    this.readEndTitleText = readEndTitleText;
    this.readStartDateText = readStartDateText;
    this.readStartLayout = readStartLayout;
    this.readStartTitleText = readStartTitleText;
    this.readStatusLayout = readStatusLayout;
    this.registerDateLayout = registerDateLayout;
    this.registerDateText = registerDateText;
    this.registerDateTitleText = registerDateTitleText;
    this.showAllMemoText = showAllMemoText;
    this.showAllMemoTextBook = showAllMemoTextBook;
    this.statusIconImage = statusIconImage;
    this.statusNameText = statusNameText;
    this.tagCloudView = tagCloudView;
    this.tagHeaderText = tagHeaderText;
    this.tagLayout = tagLayout;
    this.tagTapText = tagTapText;
  }

  @NonNull
  public static FragmentDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here means callers of this overload never touch the deprecated
    // signature themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // returned tree.
    return ViewDataBinding.<FragmentDataEditBinding>inflateInternal(inflater, R.layout.fragment_data_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the tree detached.
    return ViewDataBinding.<FragmentDataEditBinding>inflateInternal(inflater, R.layout.fragment_data_edit, null, false, component);
  }

  public static FragmentDataEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for fragment_data_edit to this type.
    return (FragmentDataEditBinding)bind(component, view, R.layout.fragment_data_edit);
  }
}
