/*
 * Exposes typed, non-null references to the views of the fragment_new_book_shelf layout, plus
 * searchBottomView, the binding of an included popup layout. A concrete subclass looks the views
 * up and hands them to the protected constructor in a fixed order. The static inflate and bind
 * methods are the entry points: the non-deprecated ones pass DataBindingUtil's default component
 * to their deprecated overloads, which call into ViewDataBinding with this layout's id and cast
 * the result.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.MyViewPager;

public abstract class FragmentNewBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonFilterClear;

  @NonNull
  public final ImageView buttonSortClear;

  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final TextView conditionTextAfterRating;

  @NonNull
  public final TextView conditionTextBeforeRating;

  @NonNull
  public final ImageView imageAZ;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutSort;

  @NonNull
  public final RelativeLayout mSwitchLayout;

  @NonNull
  public final LinearLayout newBookshelfBottomViewWrapLl;

  @NonNull
  public final LinearLayout newBookshelfRecycleBottomWrapLl;

  @NonNull
  public final TextView onPreOrderTv;

  @NonNull
  public final TextView onSaleTv;

  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final View preOrderLine;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RelativeLayout rlRefreshToolbar;

  /**
   * A nested binding rather than a View. The subclass forwards invalidation, pending checks and
   * the lifecycle owner to it.
   */
  @NonNull
  public final LayoutBulkaddPopupBinding searchBottomView;

  @NonNull
  public final View separatorLong;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDecided;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned strictly by position, so a subclass must pass views in this exact
   * order. _localFieldCount tells ViewDataBinding how many observed fields to track for dirty
   * changes.
   */
  protected FragmentNewBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonFilterClear, ImageView buttonSortClear, ImageView conditionIcon,
      TextView conditionTextAfterRating, TextView conditionTextBeforeRating, ImageView imageAZ,
      ImageView ivBack, RelativeLayout layoutCondition, RelativeLayout layoutSort,
      RelativeLayout mSwitchLayout, LinearLayout newBookshelfBottomViewWrapLl,
      LinearLayout newBookshelfRecycleBottomWrapLl, TextView onPreOrderTv, TextView onSaleTv,
      MyViewPager pager, ProgressBar pg, View preOrderLine, RatingBar rating,
      RelativeLayout rlRefreshToolbar, LayoutBulkaddPopupBinding searchBottomView,
      View separatorLong, Spinner spinnerSort, TabLayout tabLayout, TextView tvDecided,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilterClear = buttonFilterClear;
    this.buttonSortClear = buttonSortClear;
    this.conditionIcon = conditionIcon;
    this.conditionTextAfterRating = conditionTextAfterRating;
    this.conditionTextBeforeRating = conditionTextBeforeRating;
    this.imageAZ = imageAZ;
    this.ivBack = ivBack;
    this.layoutCondition = layoutCondition;
    this.layoutSort = layoutSort;
    this.mSwitchLayout = mSwitchLayout;
    this.newBookshelfBottomViewWrapLl = newBookshelfBottomViewWrapLl;
    this.newBookshelfRecycleBottomWrapLl = newBookshelfRecycleBottomWrapLl;
    this.onPreOrderTv = onPreOrderTv;
    this.onSaleTv = onSaleTv;
    this.pager = pager;
    this.pg = pg;
    this.preOrderLine = preOrderLine;
    this.rating = rating;
    this.rlRefreshToolbar = rlRefreshToolbar;
    this.searchBottomView = searchBottomView;
    this.separatorLong = separatorLong;
    this.spinnerSort = spinnerSort;
    this.tabLayout = tabLayout;
    this.tvDecided = tvDecided;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout params from a parent are
   * not applied.
   */
  @NonNull
  public static FragmentNewBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null parent with attachToRoot false returns a detached root. The caller adds it to a
   * container later.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewBookShelfBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_book_shelf, null, false, component);
  }

  /**
   * With a non-null root, the parent's layout params are applied to the inflated root. If
   * attachToRoot is true, the view is also added to that parent.
   */
  @NonNull
  public static FragmentNewBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewBookShelfBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_book_shelf, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout, such as one inflated without data binding,
   * using the default component.
   */
  @NonNull
  public static FragmentNewBookShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding for a binding of this layout id on the view and casts it to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBookShelfBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewBookShelfBinding)bind(component, view, R.layout.fragment_new_book_shelf);
  }
}
