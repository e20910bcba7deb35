/*
 * Concrete binding for the bookshelf selection row: it resolves the row's views once through
 * mapBindings, hands them to the abstract parent's fields, and keeps a single dirty flag for the
 * rebind cycle. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear that flag.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class LayoutBookshelfSelectRowBindingImpl extends LayoutBookshelfSelectRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root takes slot 0 of the bindings array, so name_text lands in slot 1 and check_image in
    // slot 2, giving the count of 3 passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.check_image, 2);
  }

  /**
   * Starts at -1 (every bit set) so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 1 and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;
  public LayoutBookshelfSelectRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutBookshelfSelectRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the order the parent constructor declares its parameters: check_image from
    // slot 2, the root from slot 0, name_text from slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.contentView.setTag(null);
    // Stores this binding on the root view so the static bind methods can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All reads and writes of mDirtyFlags happen under this instance lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
