/*
 * Holds typed references to the views of the activity_setting_tag_edit layout and creates them
 * either by inflating that layout or by binding to a view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. That overload hands the layout id to inflateInternal or to the base
 * bind method. The fields are final and set only in the protected constructor, so a subclass must
 * supply every view, including the nested toolbar binding, when it is built.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivitySettingTagEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText editTextTag;

  @NonNull
  public final RelativeLayout layoutTagComplete;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * A binding for the included toolbar layout rather than a plain View, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Protected, so only a subclass can build it; _localFieldCount goes to ViewDataBinding unchanged
   * and sets how many observed fields the subclass tracks.
   */
  protected ActivitySettingTagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, EditText editTextTag, RelativeLayout layoutTagComplete,
      LinearLayout statusBarLayout, View statusBarView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.editTextTag = editTextTag;
    this.layoutTagComplete = layoutTagComplete;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same call with the default component; root and attachToRoot are passed through to the
    // inflater as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_setting_tag_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false, so the returned root view is detached and
    // the caller decides where to add it.
    return inflateInternal(inflater, R.layout.activity_setting_tag_edit, null, false, component);
  }

  public static ActivitySettingTagEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTagEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from activity_setting_tag_edit, which is why that
    // layout id is handed to bind.
    return (ActivitySettingTagEditBinding)bind(component, view, R.layout.activity_setting_tag_edit);
  }
}
