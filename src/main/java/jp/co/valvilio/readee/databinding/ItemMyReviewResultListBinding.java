/*
 * Gives typed, final references to the views of one review result item, which show a book's cover,
 * its title and author lines, its rating and the title, text and date of one review. The static
 * inflate overloads create these views from R.layout.item_my_review_result_list through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. The default-component variants only fetch DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

public abstract class ItemMyReviewResultListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ReadeeRatingBar bookRating;

  @NonNull
  public final TextView bookRatingText;

  @NonNull
  public final TextView bookReviewContent;

  @NonNull
  public final TextView bookReviewTitle;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView covcerImage;

  @NonNull
  public final TextView reviewDate;

  /**
   * The parameters follow the field names in alphabetical order rather than their order in the
   * layout, so a subclass must pass each located view at the matching position. Swapping two
   * TextView arguments would still compile, but text would then appear in the wrong place.
   */
  protected ItemMyReviewResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, ReadeeRatingBar bookRating,
      TextView bookRatingText, TextView bookReviewContent, TextView bookReviewTitle,
      TextView bookTitle, ImageView covcerImage, TextView reviewDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookRating = bookRating;
    this.bookRatingText = bookRatingText;
    this.bookReviewContent = bookReviewContent;
    this.bookReviewTitle = bookReviewTitle;
    this.bookTitle = bookTitle;
    this.covcerImage = covcerImage;
    this.reviewDate = reviewDate;
  }

  @NonNull
  public static ItemMyReviewResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReviewResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyReviewResultListBinding>inflateInternal(inflater, R.layout.item_my_review_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyReviewResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReviewResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout parameters
    // are not resolved against a container.
    return ViewDataBinding.<ItemMyReviewResultListBinding>inflateInternal(inflater, R.layout.item_my_review_result_list, null, false, component);
  }

  public static ItemMyReviewResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyReviewResultListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyReviewResultListBinding)bind(component, view, R.layout.item_my_review_result_list);
  }
}
