/*
 * Concrete binding for the bulk-add popup: the constructor locates all eight views once via
 * mapBindings, passes seven to the parent's public fields and keeps the LinearLayout root
 * privately, then marks itself dirty. With no variables declared, the rebind cycle only moves the
 * single dirty flag between set and clear.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class LayoutBulkaddPopupBindingImpl extends LayoutBulkaddPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The five id-bearing views take slots 3 to 7; slot 0 is the root and slots 1 and 2, the two
    // selection rows, are located through their tags instead, which is why those tags are cleared
    // in the constructor and why the array size is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_add_bookshelf, 3);
    sViewsWithIds.put(R.id.tv_bookshelf, 4);
    sViewsWithIds.put(R.id.tv_read_status, 5);
    sViewsWithIds.put(R.id.iconReadStatus, 6);
    sViewsWithIds.put(R.id.textReadStatus, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public LayoutBulkaddPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutBulkaddPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must line up with the parent constructor's parameter order, so the read-status
    // icon comes from slot 6 and the four TextViews from slots 7, 3, 4 and 5.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.layoutSelectBookshelf.setTag(null);
    this.layoutSelectReadStatus.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
