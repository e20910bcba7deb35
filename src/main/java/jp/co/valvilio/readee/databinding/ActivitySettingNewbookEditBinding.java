/*
 * Gives typed access to the views of the activity_setting_newbook_edit layout through public final
 * fields filled once by the constructor. These include an EditText, a FrameLayout container and
 * the included bookshelf-list toolbar binding. Static inflate overloads create the tree from the
 * layout, and bind overloads attach to a tree that is already inflated. The short forms supply the
 * default binding component and delegate to the long ones.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivitySettingNewbookEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout conditionFragment;

  @NonNull
  public final LinearLayout conditionTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout layoutBookshelfComplete;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * The binding of the included toolbar. It has the same type as the toolbar on the bookshelf-list
   * screen, so both screens share that toolbar layout.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * The base class receives only the root and the field count; each view is kept in its field
   * exactly as passed.
   */
  protected ActivitySettingNewbookEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout conditionFragment, LinearLayout conditionTitle,
      LinearLayout contentView, EditText edit, RelativeLayout footer,
      RelativeLayout layoutBookshelfComplete, LinearLayout statusBarLayout, View statusBarView,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionFragment = conditionFragment;
    this.conditionTitle = conditionTitle;
    this.contentView = contentView;
    this.edit = edit;
    this.footer = footer;
    this.layoutBookshelfComplete = layoutBookshelfComplete;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingNewbookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Chooses the Object-typed overload because of the default component's static type, so no
    // parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingNewbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with the default component; with a null root the new tree stays detached.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Both inflation and binding use activity_setting_newbook_edit, and the result is typed as
    // this class.
    return ViewDataBinding.<ActivitySettingNewbookEditBinding>inflateInternal(inflater, R.layout.activity_setting_newbook_edit, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachment turned off.
    return ViewDataBinding.<ActivitySettingNewbookEditBinding>inflateInternal(inflater, R.layout.activity_setting_newbook_edit, null, false, component);
  }

  @NonNull
  public static ActivitySettingNewbookEditBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewbookEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the activity_setting_newbook_edit layout id and
    // casts it to this class.
    return (ActivitySettingNewbookEditBinding)bind(component, view, R.layout.activity_setting_newbook_edit);
  }
}
