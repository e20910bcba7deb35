/*
 * Keeps typed references to the views of the activity_all_edit layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the same layout id, and the
 * concrete subclass for that layout fills the final fields through the protected constructor.
 * Callers hold the returned object and reach views through its fields instead of looking them up
 * by id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.CustomViewPager;
import jp.co.valvilio.readee.widget.EditGridView;

public abstract class ActivityAllEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final EditGridView grid;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout llLookMore;

  /**
   * Found by its own id: in the subclass this view comes from slot 14, while the inflated root
   * sits in slot 0 and is held separately.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Each view is stored once in a final field; _localFieldCount tells the superclass how many
   * observable local fields to track, and the subclass passes 0.
   */
  protected ActivityAllEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView finish, RelativeLayout finishLayout, EditGridView grid,
      RelativeLayout header, LinearLayout llLookMore, CoordinatorLayout rootLayout,
      View statusBarView, TabLayout tabLayout, TextView title, Toolbar toolbar, TextView tvBlue,
      View viewLine, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.finish = finish;
    this.finishLayout = finishLayout;
    this.grid = grid;
    this.header = header;
    this.llLookMore = llLookMore;
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBlue = tvBlue;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Forwards with the default binding component; with attachToRoot true the inflated tree is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAllEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_all_edit and returns the binding instance created for that
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAllEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllEditBinding>inflateInternal(inflater, R.layout.activity_all_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no parent-derived
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityAllEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllEditBinding>inflateInternal(inflater, R.layout.activity_all_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityAllEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the layout id, so the cast narrows
    // it to this type.
    return (ActivityAllEditBinding)bind(component, view, R.layout.activity_all_edit);
  }
}
