/*
 * Declares the typed view handle for the bookshelf selection row layout: the three public fields
 * hold the check image, the row's content container and the name text, and the static methods
 * create or attach an instance for that layout. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin with the default component, and that twin hands
 * R.layout.layout_bookshelf_select_row to the data binding base class. The concrete instance that
 * comes back fills the fields through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public abstract class LayoutBookshelfSelectRowBinding extends ViewDataBinding {
  public final ImageView checkImage;

  public final RelativeLayout contentView;

  public final TextView nameText;

  /**
   * Parameter order must match the positional arguments the implementing subclass passes; the
   * three views have different types, so a swap fails to compile rather than silently mixing up
   * fields.
   */
  protected LayoutBookshelfSelectRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage, RelativeLayout contentView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.contentView = contentView;
    this.nameText = nameText;
  }

  @NonNull
  public static LayoutBookshelfSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookshelfSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfSelectRowBinding>inflateInternal(inflater, R.layout.layout_bookshelf_select_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookshelfSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookshelfSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBookshelfSelectRowBinding>inflateInternal(inflater, R.layout.layout_bookshelf_select_row, null, false, component);
  }

  public static LayoutBookshelfSelectRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookshelfSelectRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base-class bind returns a general ViewDataBinding rather than
    // this type.
    return (LayoutBookshelfSelectRowBinding)bind(component, view, R.layout.layout_bookshelf_select_row);
  }
}
