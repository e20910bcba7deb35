/*
 * Gives typed access to the views of the layout_treeshelf_list_toolbar layout: an appcompat
 * Toolbar, a title TextView, a text-style edit control and three image views. The static inflate
 * methods create the layout and bind it together, and bind attaches a binding to a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default component
 * and delegate to the deprecated overloads that accept one explicitly. All six view fields are
 * final, set once by the constructor and shared with the concrete subclass.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutTreeshelfListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final ImageView shelfEdit;

  @NonNull
  public final ImageView shelfEdit2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The views arrive in the order of the field names rather than their order in the layout; the
   * subclass does the reordering when it unpacks its bindings array.
   */
  protected LayoutTreeshelfListToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, TextView buttonEdit, ImageView shelfEdit,
      ImageView shelfEdit2, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonEdit = buttonEdit;
    this.shelfEdit = shelfEdit;
    this.shelfEdit2 = shelfEdit2;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutTreeshelfListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new toolbar view is also added to root, not only given
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTreeshelfListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id ties this call to the toolbar layout; passing a view inflated from
    // another layout to bind would give a different binding type.
    return ViewDataBinding.<LayoutTreeshelfListToolbarBinding>inflateInternal(inflater, R.layout.layout_treeshelf_list_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTreeshelfListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTreeshelfListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view comes back detached, so the caller must add it to a
    // parent itself.
    return ViewDataBinding.<LayoutTreeshelfListToolbarBinding>inflateInternal(inflater, R.layout.layout_treeshelf_list_toolbar, null, false, component);
  }

  public static LayoutTreeshelfListToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTreeshelfListToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (LayoutTreeshelfListToolbarBinding)bind(component, view, R.layout.layout_treeshelf_list_toolbar);
  }
}
