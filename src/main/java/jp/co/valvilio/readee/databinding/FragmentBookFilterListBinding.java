/*
 * Declares typed view handles and bindable variables for the fragment_book_filter_list layout,
 * along with the static ways to get a binding for it. Each public final field holds one view from
 * that layout and is assigned once in the protected constructor, which a concrete subclass calls
 * with the views in a fixed parameter order. Two @Bindable fields, a SettingBookShelfEditViewModel
 * and a BookFilterListFragment, are read through plain getters and set only through abstract
 * setters that the subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_book_filter_list, bind wraps an already
 * inflated view, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment;
import jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel;
import jp.co.valvilio.readee.widget.ReadeeRatingBar;

/**
 * Abstract: a subclass supplies the two setters and the binding work inherited from
 * ViewDataBinding, and callers get instances through inflate or bind because the constructor is
 * protected.
 */
public abstract class FragmentBookFilterListBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView conditionAuthor;

  @NonNull
  public final TextView conditionFinishReadYearMonth;

  @NonNull
  public final TextView conditionGenre;

  @NonNull
  public final TextView conditionGenre2;

  @NonNull
  public final TextView conditionGenre3;

  @NonNull
  public final TextView conditionKeyword;

  @NonNull
  public final TextView conditionKeywordMemo;

  @NonNull
  public final TextView conditionMemo;

  @NonNull
  public final TextView conditionPublish;

  @NonNull
  public final TextView conditionPublisher;

  @NonNull
  public final TextView conditionRating;

  @NonNull
  public final TextView conditionReadStatus;

  /**
   * A separate field from conditionReadStatus, holding a different view assigned from its own
   * constructor parameter.
   */
  @NonNull
  public final TextView conditionReadStutas;

  @NonNull
  public final TextView conditionRegisterImage;

  @NonNull
  public final TextView conditionRegisterYear;

  @NonNull
  public final TextView conditionReleaseYear;

  @NonNull
  public final TextView conditionReview;

  @NonNull
  public final TextView conditionSeller;

  @NonNull
  public final TextView conditionSeriesNameNew;

  @NonNull
  public final TextView conditionShelf;

  @NonNull
  public final TextView conditionTag;

  /**
   * A RelativeLayout, unlike the condition* TextViews around it, so the subclass must pass a view
   * of that type in this position.
   */
  @NonNull
  public final RelativeLayout conditionsMessage;

  /**
   * The ScrollView that the constructor receives as contentView.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final RelativeLayout layoutAuthor;

  @NonNull
  public final RelativeLayout layoutFinishReadYearMonth;

  @NonNull
  public final RelativeLayout layoutGenre;

  @NonNull
  public final RelativeLayout layoutGenre2;

  @NonNull
  public final RelativeLayout layoutGenre3;

  @NonNull
  public final RelativeLayout layoutKeyword;

  @NonNull
  public final RelativeLayout layoutKeywordMemo;

  @NonNull
  public final RelativeLayout layoutMemo;

  @NonNull
  public final RelativeLayout layoutPublish;

  @NonNull
  public final RelativeLayout layoutPublisher;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final RelativeLayout layoutReadStatus;

  @NonNull
  public final RelativeLayout layoutReadStutas;

  @NonNull
  public final RelativeLayout layoutRegisterImage;

  @NonNull
  public final RelativeLayout layoutRegisterYear;

  @NonNull
  public final RelativeLayout layoutReleaseYear;

  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final RelativeLayout layoutSeller;

  @NonNull
  public final RelativeLayout layoutSeriesNameNew;

  @NonNull
  public final RelativeLayout layoutShelf;

  @NonNull
  public final RelativeLayout layoutTag;

  /**
   * Typed as ReadeeRatingBar, so the view passed for this parameter must be that widget or a
   * subclass of it.
   */
  @NonNull
  public final ReadeeRatingBar rating;

  @NonNull
  public final RelativeLayout space;

  @NonNull
  public final TextView titleAuthor;

  @NonNull
  public final TextView titleFinishReadYearMonth;

  @NonNull
  public final TextView titleGenre;

  @NonNull
  public final TextView titleGenre2;

  @NonNull
  public final TextView titleGenre3;

  @NonNull
  public final TextView titleKeyword;

  @NonNull
  public final TextView titleKeywordMemo;

  /**
   * A RelativeLayout even though most title* fields are TextViews; the same holds for
   * titleKeywordRlMemo, titleSeller and titleSeriesNameNew.
   */
  @NonNull
  public final RelativeLayout titleKeywordRl;

  @NonNull
  public final RelativeLayout titleKeywordRlMemo;

  @NonNull
  public final TextView titleMemo;

  @NonNull
  public final TextView titlePublish;

  @NonNull
  public final TextView titlePublisher;

  @NonNull
  public final TextView titleRating;

  @NonNull
  public final TextView titleReadStatus;

  @NonNull
  public final TextView titleReadStutas;

  @NonNull
  public final TextView titleRegisterImage;

  @NonNull
  public final TextView titleRegisterYear;

  @NonNull
  public final TextView titleReleaseYear;

  @NonNull
  public final TextView titleReview;

  @NonNull
  public final RelativeLayout titleSeller;

  @NonNull
  public final RelativeLayout titleSeriesNameNew;

  @NonNull
  public final TextView titleShelf;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final TextView tv;

  @Bindable
  protected SettingBookShelfEditViewModel mViewModel;

  /**
   * Same pattern as mViewModel: null until setFragment runs, and read back through getFragment.
   */
  @Bindable
  protected BookFilterListFragment mFragment;

  /**
   * Parameters follow the same order as the field declarations. The subclass must pass views in
   * exactly this order, because swapping two parameters of the same type still compiles but wires
   * each field to the wrong view.
   */
  protected FragmentBookFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView conditionAuthor, TextView conditionFinishReadYearMonth,
      TextView conditionGenre, TextView conditionGenre2, TextView conditionGenre3,
      TextView conditionKeyword, TextView conditionKeywordMemo, TextView conditionMemo,
      TextView conditionPublish, TextView conditionPublisher, TextView conditionRating,
      TextView conditionReadStatus, TextView conditionReadStutas, TextView conditionRegisterImage,
      TextView conditionRegisterYear, TextView conditionReleaseYear, TextView conditionReview,
      TextView conditionSeller, TextView conditionSeriesNameNew, TextView conditionShelf,
      TextView conditionTag, RelativeLayout conditionsMessage, ScrollView contentView,
      RelativeLayout layoutAuthor, RelativeLayout layoutFinishReadYearMonth,
      RelativeLayout layoutGenre, RelativeLayout layoutGenre2, RelativeLayout layoutGenre3,
      RelativeLayout layoutKeyword, RelativeLayout layoutKeywordMemo, RelativeLayout layoutMemo,
      RelativeLayout layoutPublish, RelativeLayout layoutPublisher, RelativeLayout layoutRating,
      RelativeLayout layoutReadStatus, RelativeLayout layoutReadStutas,
      RelativeLayout layoutRegisterImage, RelativeLayout layoutRegisterYear,
      RelativeLayout layoutReleaseYear, RelativeLayout layoutReview, RelativeLayout layoutSeller,
      RelativeLayout layoutSeriesNameNew, RelativeLayout layoutShelf, RelativeLayout layoutTag,
      ReadeeRatingBar rating, RelativeLayout space, TextView titleAuthor,
      TextView titleFinishReadYearMonth, TextView titleGenre, TextView titleGenre2,
      TextView titleGenre3, TextView titleKeyword, TextView titleKeywordMemo,
      RelativeLayout titleKeywordRl, RelativeLayout titleKeywordRlMemo, TextView titleMemo,
      TextView titlePublish, TextView titlePublisher, TextView titleRating,
      TextView titleReadStatus, TextView titleReadStutas, TextView titleRegisterImage,
      TextView titleRegisterYear, TextView titleReleaseYear, TextView titleReview,
      RelativeLayout titleSeller, RelativeLayout titleSeriesNameNew, TextView titleShelf,
      TextView titleTag, TextView tv) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    // Java requires this call before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.conditionAuthor = conditionAuthor;
    this.conditionFinishReadYearMonth = conditionFinishReadYearMonth;
    this.conditionGenre = conditionGenre;
    this.conditionGenre2 = conditionGenre2;
    this.conditionGenre3 = conditionGenre3;
    this.conditionKeyword = conditionKeyword;
    this.conditionKeywordMemo = conditionKeywordMemo;
    this.conditionMemo = conditionMemo;
    this.conditionPublish = conditionPublish;
    this.conditionPublisher = conditionPublisher;
    this.conditionRating = conditionRating;
    this.conditionReadStatus = conditionReadStatus;
    this.conditionReadStutas = conditionReadStutas;
    this.conditionRegisterImage = conditionRegisterImage;
    this.conditionRegisterYear = conditionRegisterYear;
    this.conditionReleaseYear = conditionReleaseYear;
    this.conditionReview = conditionReview;
    this.conditionSeller = conditionSeller;
    this.conditionSeriesNameNew = conditionSeriesNameNew;
    this.conditionShelf = conditionShelf;
    this.conditionTag = conditionTag;
    this.conditionsMessage = conditionsMessage;
    this.contentView = contentView;
    this.layoutAuthor = layoutAuthor;
    this.layoutFinishReadYearMonth = layoutFinishReadYearMonth;
    this.layoutGenre = layoutGenre;
    this.layoutGenre2 = layoutGenre2;
    this.layoutGenre3 = layoutGenre3;
    this.layoutKeyword = layoutKeyword;
    this.layoutKeywordMemo = layoutKeywordMemo;
    this.layoutMemo = layoutMemo;
    this.layoutPublish = layoutPublish;
    this.layoutPublisher = layoutPublisher;
    this.layoutRating = layoutRating;
    this.layoutReadStatus = layoutReadStatus;
    this.layoutReadStutas = layoutReadStutas;
    this.layoutRegisterImage = layoutRegisterImage;
    this.layoutRegisterYear = layoutRegisterYear;
    this.layoutReleaseYear = layoutReleaseYear;
    this.layoutReview = layoutReview;
    this.layoutSeller = layoutSeller;
    this.layoutSeriesNameNew = layoutSeriesNameNew;
    this.layoutShelf = layoutShelf;
    this.layoutTag = layoutTag;
    this.rating = rating;
    this.space = space;
    this.titleAuthor = titleAuthor;
    this.titleFinishReadYearMonth = titleFinishReadYearMonth;
    this.titleGenre = titleGenre;
    this.titleGenre2 = titleGenre2;
    this.titleGenre3 = titleGenre3;
    this.titleKeyword = titleKeyword;
    this.titleKeywordMemo = titleKeywordMemo;
    this.titleKeywordRl = titleKeywordRl;
    this.titleKeywordRlMemo = titleKeywordRlMemo;
    this.titleMemo = titleMemo;
    this.titlePublish = titlePublish;
    this.titlePublisher = titlePublisher;
    this.titleRating = titleRating;
    this.titleReadStatus = titleReadStatus;
    this.titleReadStutas = titleReadStutas;
    this.titleRegisterImage = titleRegisterImage;
    this.titleRegisterYear = titleRegisterYear;
    this.titleReleaseYear = titleReleaseYear;
    this.titleReview = titleReview;
    this.titleSeller = titleSeller;
    this.titleSeriesNameNew = titleSeriesNameNew;
    this.titleShelf = titleShelf;
    this.titleTag = titleTag;
    this.tv = tv;
  }

  /**
   * Abstract, so the subclass decides whether storing a new view model also marks the binding
   * dirty or requests a rebind.
   */
  public abstract void setViewModel(@Nullable SettingBookShelfEditViewModel viewModel);

  /**
   * Returns the field as last stored, or null if no view model has been set.
   */
  @Nullable
  public SettingBookShelfEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel; the subclass stores the value in mFragment.
   */
  public abstract void setFragment(@Nullable BookFilterListFragment fragment);

  @Nullable
  public BookFilterListFragment getFragment() {
    return mFragment;
  }

  /**
   * Fills in the default component and delegates. With attachToRoot true the inflated view is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBookFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The path every inflate overload takes: inflateInternal inflates
   * R.layout.fragment_book_filter_list with the given parent and attach flag and returns the
   * binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentBookFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookFilterListBinding>inflateInternal(inflater, R.layout.fragment_book_filter_list, root, attachToRoot, component);
  }

  /**
   * Has no parent argument, so it delegates with the default component and the layout is inflated
   * detached.
   */
  @NonNull
  public static FragmentBookFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to anything and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentBookFilterListBinding>inflateInternal(inflater, R.layout.fragment_book_filter_list, null, false, component);
  }

  /**
   * Expects view to be the root of fragment_book_filter_list, and passes the default component.
   */
  @NonNull
  public static FragmentBookFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding.bind with this layout's id and casts the result to this binding type.
   */
  @Deprecated
  public static FragmentBookFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookFilterListBinding)bind(component, view, R.layout.fragment_book_filter_list);
  }
}
