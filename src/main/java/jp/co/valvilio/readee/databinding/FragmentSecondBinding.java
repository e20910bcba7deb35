/*
 * Gives typed access to the views of the fragment_second layout, plus the static ways to obtain
 * such an object. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_second. Each bind overload ends in the base bind with the same layout id.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The view
 * fields are set once, in the constructor, from views that a concrete subclass passes in; that is
 * why the class is abstract.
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

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.MyViewPager;

/**
 * Every view field is final, so one binding object refers to the same view instances for its whole
 * life.
 */
public abstract class FragmentSecondBinding extends ViewDataBinding {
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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textMyOrderSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the order in which FragmentSecondBindingImpl passes its views.
   * Swapping two ImageView arguments, such as ivDelete and ivDownload, would still compile but
   * would wire each field to the wrong view.
   */
  protected FragmentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSortClear, ImageView imageAZ, ImageView ivBack, ImageView ivDelete,
      ImageView ivDownload, ImageView ivEdit, RelativeLayout layoutSort, MyViewPager pager,
      ProgressBar pg, RecyclerView recyclerviewHorizontal, RelativeLayout rlRefreshToolbar,
      View separatorBottom, View separatorLong, Spinner spinnerSort, TabLayout tabLayout,
      TextView textMyOrderSetting, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragmentSecondBindingImpl passes 0.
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
    this.tabLayout = tabLayout;
    this.textMyOrderSetting = textMyOrderSetting;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. That is whatever
    // DataBindingUtil.setDefaultComponent last stored, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_second, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the binding for
    // this layout id and casts it. When attachToRoot is false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // params. The caller has to add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_second, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument path with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, null, false, component);
  }

  public static FragmentSecondBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must be a root inflated from
    // fragment_second, because the base bind matches on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return a plain ViewDataBinding.
    return (FragmentSecondBinding)bind(component, view, R.layout.fragment_second);
  }
}
