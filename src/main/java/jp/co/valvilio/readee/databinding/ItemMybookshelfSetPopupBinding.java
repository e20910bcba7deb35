/*
 * Gives typed references to the two RelativeLayout rows of the item_mybookshelf_set_popup layout,
 * and creates the binding by inflating that layout or by attaching to an existing root inflated
 * from it. The non-deprecated factories fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which do the work with the fixed layout id.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ItemMybookshelfSetPopupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout shelfDelete;

  @NonNull
  public final RelativeLayout shelfInner;

  /**
   * shelfDelete comes before shelfInner because the parameters are in alphabetical order, and the
   * subclass must pass its slots to match.
   */
  protected ItemMybookshelfSetPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout shelfDelete, RelativeLayout shelfInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shelfDelete = shelfDelete;
    this.shelfInner = shelfInner;
  }

  @NonNull
  public static ItemMybookshelfSetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMybookshelfSetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMybookshelfSetPopupBinding>inflateInternal(inflater, R.layout.item_mybookshelf_set_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMybookshelfSetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMybookshelfSetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<ItemMybookshelfSetPopupBinding>inflateInternal(inflater, R.layout.item_mybookshelf_set_popup, null, false, component);
  }

  public static ItemMybookshelfSetPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMybookshelfSetPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mybookshelf_set_popup, since the lookup is
    // made by that layout id.
    return (ItemMybookshelfSetPopupBinding)bind(component, view, R.layout.item_mybookshelf_set_popup);
  }
}
