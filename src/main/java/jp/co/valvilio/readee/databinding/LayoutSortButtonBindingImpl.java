/*
 * Builds the sort-button binding from a seven-slot array filled by mapBindings. Slot 0 is the
 * RelativeLayout root, and sViewsWithIds places background, left, center, right, arrow and title
 * at 1 through 6. With no variables or observed fields, the dirty flag is one bit. invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it, leaving every view as
 * inflated.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class LayoutSortButtonBindingImpl extends LayoutSortButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBg, 1);
    sViewsWithIds.put(R.id.imageLeft, 2);
    sViewsWithIds.put(R.id.imageCenter, 3);
    sViewsWithIds.put(R.id.imageRight, 4);
    sViewsWithIds.put(R.id.imageArrow, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  public LayoutSortButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
  }
  private LayoutSortButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken in the parent's field order: contentView gets the root from slot 0 and
    // imageArrow gets slot 5. The four images share a type, so a wrong index would misplace a view
    // with no error.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's inflation tag before setRootTag attaches this binding to it.
    this.contentView.setTag(null);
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

  /**
   * Stores nothing and returns true for any id and value.
   */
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
