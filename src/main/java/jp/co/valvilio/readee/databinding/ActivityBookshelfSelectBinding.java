/*
 * Gives typed access to the views of the activity_bookshelf_select layout. It exposes a list area,
 * an empty-state frame with its image, texts and create button, status bar views, and the included
 * toolbar, which is held as its own binding object rather than a plain view. The inflate and bind
 * overloads that take no component supply DataBindingUtil's default one. They then delegate to the
 * deprecated overloads, which pass this layout's id to ViewDataBinding and cast the result.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookshelfSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bookShelfEmptyLayout;

  @NonNull
  public final View bookshelfListHeader;

  @NonNull
  public final ImageView imageNoBookshelf;

  @NonNull
  public final FrameLayout layoutAddBookshelf;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView messageNoBookshelf;

  @NonNull
  public final Button shelfNewCreateButton;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textMessage;

  /**
   * This field is a nested binding, not a view; its root view is reached through
   * toolbar.getRoot(), and its views through its own fields.
   */
  @NonNull
  public final LayoutSettingBookshelfListToolbarBinding toolbar;

  /**
   * Arguments must arrive in exactly this order. Several share a type, such as two FrameLayouts,
   * two LinearLayouts and two TextViews, so a swapped pair would still compile yet bind the wrong
   * views.
   */
  protected ActivityBookshelfSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bookShelfEmptyLayout, View bookshelfListHeader,
      ImageView imageNoBookshelf, FrameLayout layoutAddBookshelf, LinearLayout layoutList,
      ListView list, TextView messageNoBookshelf, Button shelfNewCreateButton,
      LinearLayout statusBarLayout, View statusBarView, TextView textMessage,
      LayoutSettingBookshelfListToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfEmptyLayout = bookShelfEmptyLayout;
    this.bookshelfListHeader = bookshelfListHeader;
    this.imageNoBookshelf = imageNoBookshelf;
    this.layoutAddBookshelf = layoutAddBookshelf;
    this.layoutList = layoutList;
    this.list = list;
    this.messageNoBookshelf = messageNoBookshelf;
    this.shelfNewCreateButton = shelfNewCreateButton;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookshelfSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookshelfSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBookshelfSelectBinding>inflateInternal(inflater, R.layout.activity_bookshelf_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookshelfSelectBinding inflate(LayoutInflater inflater) {
    // Equivalent to the component overload below with the default component, inflating without any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookshelfSelectBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false for attachment mean the inflated views are not placed in any
    // hierarchy by this call.
    return ViewDataBinding.<ActivityBookshelfSelectBinding>inflateInternal(inflater, R.layout.activity_bookshelf_select, null, false, component);
  }

  public static ActivityBookshelfSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookshelfSelectBinding bind(View view, Object component) {
    // bind resolves the binding for the view using this layout's id; the cast expects the view to
    // have been inflated from that layout.
    return (ActivityBookshelfSelectBinding)bind(component, view, R.layout.activity_bookshelf_select);
  }
}
