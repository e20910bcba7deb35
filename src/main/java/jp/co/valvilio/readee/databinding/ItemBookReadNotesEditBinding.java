/*
 * Gives typed access to the four views of the item_book_read_notes_edit layout, and creates
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * The overloads without a component parameter forward to the component-taking versions, passing
 * DataBindingUtil.getDefaultComponent(). Both inflate paths end in ViewDataBinding.inflateInternal
 * with the same layout id, so every entry point yields an instance tied to that one layout.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * The view fields are final and set once in the constructor, so an instance always refers to the
 * views it was built from; a different view tree needs a new instance.
 */
public abstract class ItemBookReadNotesEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already looked up from the inflated hierarchy; _localFieldCount is passed on
   * to ViewDataBinding unchanged.
   */
  protected ItemBookReadNotesEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, RelativeLayout tvDelete, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookReadNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflater adds the new view to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookReadNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookReadNotesEditBinding>inflateInternal(inflater, R.layout.item_book_read_notes_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookReadNotesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookReadNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no container
    // layout parameters and is not attached; the caller must add it to a parent.
    return ViewDataBinding.<ItemBookReadNotesEditBinding>inflateInternal(inflater, R.layout.item_book_read_notes_edit, null, false, component);
  }

  public static ItemBookReadNotesEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookReadNotesEditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast
    // back to this class.
    return (ItemBookReadNotesEditBinding)bind(component, view, R.layout.item_book_read_notes_edit);
  }
}
