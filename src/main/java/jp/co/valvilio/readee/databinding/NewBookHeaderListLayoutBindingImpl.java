/*
 * Concrete binding for the new book header. The layout's root is the TextView itself, so the
 * lookup needs no id map and fills a single slot that becomes textBookCount. No variables or
 * expressions are bound, so the dirty flag only records whether the constructor's scheduled rebind
 * has run.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class NewBookHeaderListLayoutBindingImpl extends NewBookHeaderListLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Null because no child view is looked up by id; the root is found through its marker tag
    // alone.
    sViewsWithIds = null;
  }

  /**
   * All bits set until invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public NewBookHeaderListLayoutBindingImpl(
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // One slot, holding only the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private NewBookHeaderListLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // textBookCount is the root, so this clears the marker tag mapBindings used to find it.
    this.textBookCount.setTag(null);


    setRootTag(root);
    // Schedules the first rebind, which only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variable id and keeps nothing, since the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the text view; the reset alone ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
