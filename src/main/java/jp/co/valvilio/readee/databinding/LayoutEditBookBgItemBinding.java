/*
 * Defines the typed handle for the edit-book background item layout, exposing its single
 * BookCoverImageView as the image field. The static inflate and bind methods create such a handle
 * for R.layout.layout_edit_book_bg_item, with each overload lacking a component argument
 * delegating to its deprecated counterpart using the default component.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.BookCoverImageView;

public abstract class LayoutEditBookBgItemBinding extends ViewDataBinding {
  @NonNull
  public final BookCoverImageView image;

  /**
   * image is assigned once here and is final, so a binding always refers to the view it was built
   * with; using a different view needs a new binding.
   */
  protected LayoutEditBookBgItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookCoverImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static LayoutEditBookBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditBookBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditBookBgItemBinding>inflateInternal(inflater, R.layout.layout_edit_book_bg_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditBookBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditBookBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // parameters; the three-argument form with a parent keeps them.
    return ViewDataBinding.<LayoutEditBookBgItemBinding>inflateInternal(inflater, R.layout.layout_edit_book_bg_item, null, false, component);
  }

  public static LayoutEditBookBgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditBookBgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditBookBgItemBinding)bind(component, view, R.layout.layout_edit_book_bg_item);
  }
}
