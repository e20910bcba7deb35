/*
 * Builds the main bookshelf toolbar binding by having mapBindings fill a nine-slot array. Slot 0
 * is the Toolbar root, and sViewsWithIds assigns the eight id-bearing children to slots 1 through
 * 8. The binding has no variables and observes no fields, so its dirty flag is a single bit.
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it with no view
 * changes.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class LayoutSettingBookshelfToolbarBindingImpl extends
    LayoutSettingBookshelfToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_back, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.tv_finish, 3);
    sViewsWithIds.put(R.id.shelf_sort, 4);
    sViewsWithIds.put(R.id.shelf_edit, 5);
    sViewsWithIds.put(R.id.shelf_edit2, 6);
    sViewsWithIds.put(R.id.shelf_delete, 7);
    sViewsWithIds.put(R.id.button_complete, 8);
  }

  public LayoutSettingBookshelfToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 is the largest slot in sViewsWithIds, 8, plus one; adding another id needs both
    // a new entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
            sIncludes, sViewsWithIds));
  }
  private LayoutSettingBookshelfToolbarBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so slots are read out of
    // sequence: shelfDelete takes slot 7 and shelfSort takes slot 4. Several neighbors share a
    // type, so a mismatched slot would give the wrong view with no cast failure.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.toolbar.setTag(null);
    setRootTag(root);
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
