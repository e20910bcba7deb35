/*
 * Locates the nine views of activity_book_filter_author2 in one pass and passes them to the
 * abstract binding, then tracks rebinds for a layout that declares no variables. Tagged views fill
 * slots 0 and 1, the included toolbar binding fills slot 2, and views matched by id fill slots 3
 * to 8. All binding work is delegated to the toolbar binding: invalidation, pending checks, the
 * lifecycle owner and execution each forward to it. mDirtyFlags only records whether a pass is
 * due.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBookFilterAuthor2BindingImpl extends ActivityBookFilterAuthor2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots, indices 0 to 8. The toolbar include lives inside the view in slot 1, and its
    // binding takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"layout_setting_bookshelf_list_toolbar"},
        new int[] {2},
        new int[] {jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
    // Views matched by id rather than by tag. For example, check_or takes slot 4 and check_and
    // takes slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 3);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.check_or, 4);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.check_and, 5);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.default_item, 6);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.default_item_check, 7);
    sViewsWithIds.put(jp.co.valvilio.readee.R.id.listView, 8);
  }

  public ActivityBookFilterAuthor2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills the nine-slot array read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBookFilterAuthor2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, for the toolbar. contentView is slot 0, the root itself, so
    // it is both the binding root and a public field.
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ListView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
        );
    // Only slots 0 and 1 carry binding tags. Clearing them frees each view's tag for other uses.
    this.contentView.setTag(null);
    this.statusBarLayout.setTag(null);
    // Making this binding the toolbar's container routes the toolbar's rebind requests through
    // this binding. Storing the binding on root lets DataBindingUtil.getBinding(root) find it.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs last, after the field-initialised flags and the toolbar are in place, to schedule the
    // first pass.
    invalidateAll();
  }

  /**
   * Sets only flag 1 (0x2), the invalidate-all flag, then invalidates the toolbar and schedules a
   * rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * True while any flag is set here or the toolbar has pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * No variables are declared, so every id is ignored and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Forwarded so the toolbar observes under the same lifecycle owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the toolbar, is observed. Other ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0, the whole-object change, sets flag 0 (0x1) and returns true so a rebind is
   * scheduled. Other field ids change nothing.
   */
  private boolean onChangeToolbar(
      jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears the flags and executes only the toolbar's pending bindings, since this layout binds no
   * expressions itself.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
