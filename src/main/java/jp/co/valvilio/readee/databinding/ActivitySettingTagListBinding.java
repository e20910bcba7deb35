/*
 * Holds typed references to the views of the activity_setting_tag_list layout, a new-tag frame and
 * a RecyclerView among them, and creates them by inflating that layout or by binding an existing
 * view. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call inflateInternal or the base bind with this layout's id. Every
 * field is final and assigned once in the protected constructor, so a subclass must provide all
 * the views and the toolbar binding when it is built.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.readee.R;

public abstract class ActivitySettingTagListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout layoutNewTag;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RecyclerView tagListViews;

  /**
   * A binding of the included toolbar layout, not a View; its children are reached through it.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Only subclasses call this; _localFieldCount is handed to ViewDataBinding as the number of
   * observed fields.
   */
  protected ActivitySettingTagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, FrameLayout layoutNewTag,
      LinearLayout statusBarLayout, View statusBarView, RecyclerView tagListViews,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.layoutNewTag = layoutNewTag;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.tagListViews = tagListViews;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form with an explicit component; the others end here with the default
    // component.
    return inflateInternal(inflater, R.layout.activity_setting_tag_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached.
    return inflateInternal(inflater, R.layout.activity_setting_tag_list, null, false, component);
  }

  public static ActivitySettingTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_setting_tag_list, the layout
    // id passed here.
    return (ActivitySettingTagListBinding)bind(component, view, R.layout.activity_setting_tag_list);
  }
}
