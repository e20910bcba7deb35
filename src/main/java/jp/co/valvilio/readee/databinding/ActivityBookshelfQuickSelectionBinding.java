/*
 * Gives typed access to the views of the activity_bookshelf_quick_selection layout: the back
 * button, the content container, the header, the list and the status bar view. The inflate
 * overloads without a component, and bind(View), fill in DataBindingUtil's default component. They
 * then delegate to the deprecated overloads, which hand the layout id to ViewDataBinding's
 * inflateInternal or bind and return the result as this type.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class ActivityBookshelfQuickSelectionBinding extends ViewDataBinding {
  public final ImageView buttonBack;

  public final RelativeLayout contentView;

  public final RelativeLayout header;

  public final ListView list;

  public final View statusBarView;

  /**
   * Only subclasses construct this, passing each view in declaration order; the views are stored
   * as given and the local field count goes straight to ViewDataBinding.
   */
  protected ActivityBookshelfQuickSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, RelativeLayout contentView,
      RelativeLayout header, ListView list, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.contentView = contentView;
    this.header = header;
    this.list = list;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityBookshelfQuickSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only serves as
    // the parent context for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookshelfQuickSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBookshelfQuickSelectionBinding>inflateInternal(inflater, R.layout.activity_bookshelf_quick_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookshelfQuickSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookshelfQuickSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root view into a hierarchy itself.
    return ViewDataBinding.<ActivityBookshelfQuickSelectionBinding>inflateInternal(inflater, R.layout.activity_bookshelf_quick_selection, null, false, component);
  }

  public static ActivityBookshelfQuickSelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookshelfQuickSelectionBinding bind(View view, Object component) {
    // The cast assumes the view came from this same layout, since bind looks up the binding for
    // the given layout id.
    return (ActivityBookshelfQuickSelectionBinding)bind(component, view, R.layout.activity_bookshelf_quick_selection);
  }
}
