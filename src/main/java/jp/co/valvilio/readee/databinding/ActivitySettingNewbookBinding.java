/*
 * Holds typed references to the views of the activity_setting_newbook layout and offers static
 * factories that inflate that layout or wrap an existing view. The list view, the scrollable
 * empty-state area and the included toolbar binding are exposed as public final fields, set once
 * in the constructor. The short inflate and bind overloads fill in the default binding component
 * and forward to the long ones.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;

public abstract class ActivitySettingNewbookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ScrollView emptySettingParent;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final LinearLayout firstTextViewId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView newbookListView;

  @NonNull
  public final TextView secondTextViewId;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * This is the included layout's own binding object rather than a view; its bindings are run
   * through this binding.
   */
  @NonNull
  public final LayoutSettingBookshelfToolbarBinding toolbar;

  /**
   * Subclasses call this after mapping the tree. Only the root and the field count go to the base
   * class, and each view is stored as given.
   */
  protected ActivitySettingNewbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, ScrollView emptySettingParent,
      TextView faqTextView, LinearLayout firstTextViewId, ImageView imageView,
      RecyclerView newbookListView, TextView secondTextViewId, LinearLayout statusBarLayout,
      View statusBarView, LayoutSettingBookshelfToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.emptySettingParent = emptySettingParent;
    this.faqTextView = faqTextView;
    this.firstTextViewId = firstTextViewId;
    this.imageView = imageView;
    this.newbookListView = newbookListView;
    this.secondTextViewId = secondTextViewId;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingNewbookBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the overload taking Object, because the default component's static type is
    // DataBindingComponent. The result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with the default component; a null root means the tree is not attached anywhere.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_setting_newbook and returns its binding, typed as this class.
    return ViewDataBinding.<ActivitySettingNewbookBinding>inflateInternal(inflater, R.layout.activity_setting_newbook, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment turned off.
    return ViewDataBinding.<ActivitySettingNewbookBinding>inflateInternal(inflater, R.layout.activity_setting_newbook, null, false, component);
  }

  @NonNull
  public static ActivitySettingNewbookBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_setting_newbook layout id and casts it
    // to this class.
    return (ActivitySettingNewbookBinding)bind(component, view, R.layout.activity_setting_newbook);
  }
}
