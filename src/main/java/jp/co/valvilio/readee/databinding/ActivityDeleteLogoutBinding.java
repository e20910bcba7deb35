/*
 * Gives typed access to the views of the activity_delete_logout layout. It exposes a content
 * layout, status bar views, an appcompat Toolbar, a scroll view and, inside it, containers holding
 * two buttons and two text views. The inflate and bind overloads without a component supply
 * DataBindingUtil's default one and delegate to the deprecated component overloads. Those pass
 * this layout's id to ViewDataBinding and cast the result to this type.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityDeleteLogoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final Button logoutDelBtnBlack;

  @NonNull
  public final Button logoutDelBtnDel;

  @NonNull
  public final TextView logoutDelText;

  @NonNull
  public final TextView logoutDelTextRed;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ScrollView sv;

  /**
   * This toolbar is the appcompat widget itself, not a nested binding, so no contained-binding
   * handling applies to it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Views must be passed in this exact order; with three LinearLayouts, two RelativeLayouts, two
   * Buttons and two TextViews, a swapped pair would still compile and silently bind the wrong
   * views.
   */
  protected ActivityDeleteLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, LinearLayout llBtn, LinearLayout llTxt,
      Button logoutDelBtnBlack, Button logoutDelBtnDel, TextView logoutDelText,
      TextView logoutDelTextRed, RelativeLayout rl, LinearLayout statusBarLayout, View statusBarView,
      ScrollView sv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.llBtn = llBtn;
    this.llTxt = llTxt;
    this.logoutDelBtnBlack = logoutDelBtnBlack;
    this.logoutDelBtnDel = logoutDelBtnDel;
    this.logoutDelText = logoutDelText;
    this.logoutDelTextRed = logoutDelTextRed;
    this.rl = rl;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.sv = sv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDeleteLogoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteLogoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDeleteLogoutBinding>inflateInternal(inflater, R.layout.activity_delete_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteLogoutBinding inflate(LayoutInflater inflater) {
    // Inflates with the default component and no parent, leaving placement of the root view to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteLogoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false for attachment means this call does not add the inflated views to
    // any hierarchy.
    return ViewDataBinding.<ActivityDeleteLogoutBinding>inflateInternal(inflater, R.layout.activity_delete_logout, null, false, component);
  }

  public static ActivityDeleteLogoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteLogoutBinding bind(View view, Object component) {
    // bind resolves the binding for the view through this layout's id, and the cast expects the
    // view to come from that layout.
    return (ActivityDeleteLogoutBinding)bind(component, view, R.layout.activity_delete_logout);
  }
}
