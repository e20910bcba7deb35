/*
 * Concrete binding for the tree shelf list toolbar. It looks up the root toolbar and five child
 * views by id in one pass, passes them to the parent in field order and registers itself on the
 * root view. With no variables or expressions in the layout, the only state is a dirty flag that
 * is set at construction and cleared by the first executeBindings pass.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

public class LayoutTreeshelfListToolbarBindingImpl extends LayoutTreeshelfListToolbarBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id gets a fixed slot in the bindings array, starting at 1 because slot 0 is reserved
    // for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.button_back, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.button_edit, 3);
    sViewsWithIds.put(R.id.shelf_edit, 4);
    sViewsWithIds.put(R.id.shelf_edit2, 5);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutTreeshelfListToolbarBindingImpl(
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Six slots: the root Toolbar plus the five ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutTreeshelfListToolbarBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out by the ids registered above, not by argument position: buttonEdit, the
    // second argument, comes from slot 3 because button_edit was put at 3, and toolbar, the fifth
    // argument, is slot 0, the root.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the marker tag on the root once mapBindings has used it to find the view.
    this.toolbar.setTag(null);


    setRootTag(root);
    // Schedules the first rebind; since executeBindings writes nothing, this only resets the flag.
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
    // Accepts any variable id and discards the value, because the layout declares no variables.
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
      // With no expressions to apply, resetting the flag is the entire pass.
      mDirtyFlags = 0;
    }
  }
}
