/*
 * Gives typed access to the views of the review-editing layout, and provides the static factories
 * that either inflate that layout or attach to a view already inflated from it. Each inflate or
 * bind overload without a component forwards to its component-taking twin with DataBindingUtil's
 * default component. That twin hands this layout's resource id to ViewDataBinding, which returns
 * the binding instance. The protected constructor only copies the views it receives into final
 * fields, so each reference stays fixed for the binding's lifetime. The toolbar is held as a
 * nested binding of an included layout, not as a plain view.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

/**
 * Abstract so that callers depend only on the view fields; the object the factories return is a
 * subclass that also runs the rebind cycle.
 */
public abstract class ActivityBookReviewEditBinding extends ViewDataBinding {
  @NonNull
  public final Switch cb;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llNewFast;

  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final LinearLayout ratingSpinnerLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingTitleText;

  @NonNull
  public final EditText reviewEdit;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final EditText reviewTitleEdit;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final RelativeLayout spoilerLayout;

  @NonNull
  public final Switch spoilerSwitch;

  @NonNull
  public final TextView spoilerText;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textAttension;

  @NonNull
  public final TextView textSeekbar;

  /**
   * Binding for the included toolbar layout; the toolbar's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout twitterLayout;

  @NonNull
  public final Switch twitterSwitch;

  @NonNull
  public final View view;

  @NonNull
  public final View viewOriginal;

  /**
   * _localFieldCount is the number of observed slots the base class tracks, and the subclass
   * passes 1, the slot used for toolbar change notices. Parameters follow the field order, so
   * adding a view means changing this signature, the assignments and the subclass call together.
   */
  protected ActivityBookReviewEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch cb, LinearLayout contentView, LinearLayout ll, RelativeLayout llNewFast,
      ReadeeRatingBar rating, ConstraintLayout ratingLayout, LinearLayout ratingSpinnerLayout,
      TextView ratingText, TextView ratingTitleText, EditText reviewEdit,
      LinearLayout reviewLayout, EditText reviewTitleEdit, ImageView spinnerIcon,
      RelativeLayout spoilerLayout, Switch spoilerSwitch, TextView spoilerText,
      View statusBarView, TextView textAttension, TextView textSeekbar,
      LayoutSettingBookshelfListToolbarBinding toolbar, RelativeLayout twitterLayout,
      Switch twitterSwitch, View view, View viewOriginal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.contentView = contentView;
    this.ll = ll;
    this.llNewFast = llNewFast;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.ratingSpinnerLayout = ratingSpinnerLayout;
    this.ratingText = ratingText;
    this.ratingTitleText = ratingTitleText;
    this.reviewEdit = reviewEdit;
    this.reviewLayout = reviewLayout;
    this.reviewTitleEdit = reviewTitleEdit;
    this.spinnerIcon = spinnerIcon;
    this.spoilerLayout = spoilerLayout;
    this.spoilerSwitch = spoilerSwitch;
    this.spoilerText = spoilerText;
    this.statusBarView = statusBarView;
    this.textAttension = textAttension;
    this.textSeekbar = textSeekbar;
    this.toolbar = toolbar;
    this.twitterLayout = twitterLayout;
    this.twitterSwitch = twitterSwitch;
    this.view = view;
    this.viewOriginal = viewOriginal;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityBookReviewEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_book_review_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBookReviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which binding is built; the type argument only fixes the
    // static return type.
    return ViewDataBinding.<ActivityBookReviewEditBinding>inflateInternal(inflater, R.layout.activity_book_review_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookReviewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_book_review_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBookReviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookReviewEditBinding>inflateInternal(inflater, R.layout.activity_book_review_edit, null, false, component);
  }

  /**
   * Meant for the root of a view tree inflated from this layout; the component version casts the
   * result, so the view must belong to this layout.
   */
  public static ActivityBookReviewEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBookReviewEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBookReviewEditBinding)bind(component, view, R.layout.activity_book_review_edit);
  }
}
