/*
 * Gives typed access to the views of the fragment_series_display layout, plus the static ways to
 * obtain such an object. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_series_display. Each bind overload ends in the base bind with the same id, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are
 * assigned once, in the constructor, from views that a concrete subclass supplies.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.MyViewPager;

/**
 * Every view field is final, so a binding always refers to the views it was built with.
 */
public abstract class FragmentSeriesDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSortClear;

  @NonNull
  public final ImageView imageAZ;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout layoutSort;

  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final RecyclerView recyclerviewHorizontal;

  @NonNull
  public final RelativeLayout rlRefreshToolbar;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorLong;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarSeriesIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the order FragmentSeriesDisplayBindingImpl uses. Several
   * parameters share a type, for example toolbarClose and toolbarSeriesIcon, so a swap would
   * compile but wire the wrong views.
   */
  protected FragmentSeriesDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSortClear, ImageView imageAZ, ImageView ivBack, ImageView ivDelete,
      ImageView ivDownload, ImageView ivEdit, RelativeLayout layoutSort, MyViewPager pager,
      ProgressBar pg, RecyclerView recyclerviewHorizontal, RelativeLayout rlRefreshToolbar,
      View separatorBottom, View separatorLong, Spinner spinnerSort, Toolbar toolbar,
      ImageView toolbarClose, ImageView toolbarSeriesIcon, TextView toolbarTitle, TextView tvTitle) {
    // FragmentSeriesDisplayBindingImpl passes 0 here, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSortClear = buttonSortClear;
    this.imageAZ = imageAZ;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.layoutSort = layoutSort;
    this.pager = pager;
    this.pg = pg;
    this.recyclerviewHorizontal = recyclerviewHorizontal;
    this.rlRefreshToolbar = rlRefreshToolbar;
    this.separatorBottom = separatorBottom;
    this.separatorLong = separatorLong;
    this.spinnerSort = spinnerSort;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.toolbarSeriesIcon = toolbarSeriesIcon;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSeriesDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_series_display, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding it builds
    // for this layout id. When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentSeriesDisplayBinding>inflateInternal(inflater, R.layout.fragment_series_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // params; the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_series_display, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSeriesDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument path with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentSeriesDisplayBinding>inflateInternal(inflater, R.layout.fragment_series_display, null, false, component);
  }

  public static FragmentSeriesDisplayBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. It must be a root inflated from
    // fragment_series_display.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSeriesDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return a plain ViewDataBinding.
    return (FragmentSeriesDisplayBinding)bind(component, view, R.layout.fragment_series_display);
  }
}
