/*
 * Concrete binding for layout_tag_button. Its constructor finds both views with a single walk of
 * the inflated tree, hands them to the parent's fields and records itself on the root view. The
 * layout declares no variables or expressions, so mDirtyFlags only shows whether the rebind
 * scheduled at construction has run yet.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

public class LayoutTagButtonBindingImpl extends LayoutTagButtonBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Puts the text view in slot 1 of the bindings array; slot 0 always holds the root, which
    // becomes tagBg.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tag_text, 1);
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor then narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  public LayoutTagButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Size 2 is the root plus the one id listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutTagButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // mapBindings has already read the marker tag on the root, so it is cleared to leave the
    // view's tag empty for other code.
    this.tagBg.setTag(null);


    // Stores this binding on the root so DataBindingUtil.getBinding can later return it from the
    // view.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Reports any variable id as set and ignores the value, because the layout has no variables to
    // store.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views; clearing the flag is what makes hasPendingBindings
      // return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
