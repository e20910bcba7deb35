/*
 * Concrete binding for the status-selection layout: it walks the inflated tree once into a 24-slot
 * array, casts each slot to its view field, and links the included toolbar binding. With no
 * declared variables, its only state is a flag word in which 0x1 marks a toolbar change and 0x2 a
 * full invalidation. invalidateAll sets the word, onChangeToolbar extends it and executeBindings
 * clears it under the object's lock, and each rebind only runs the toolbar's pending bindings.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivityBookSearchSelectStatusBindingImpl extends ActivityBookSearchSelectStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty-four slots, indices 0 to 23: slot 0 is the root, slot 1 the container of the include,
    // slot 2 the toolbar binding, and slots 3 to 23 the views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // The include sits in the view at slot 1, and its binding goes to slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"layout_setting_bookshelf_list_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
    // Maps each view id to the slot the constructor reads; a slot number changed here must also
    // change in the cast list below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 3);
    sViewsWithIds.put(R.id.buttonWantRead, 4);
    sViewsWithIds.put(R.id.iconWantRead, 5);
    sViewsWithIds.put(R.id.checkWantRead, 6);
    sViewsWithIds.put(R.id.buttonNoRead, 7);
    sViewsWithIds.put(R.id.iconNoRead, 8);
    sViewsWithIds.put(R.id.checkNoRead, 9);
    sViewsWithIds.put(R.id.buttonReading, 10);
    sViewsWithIds.put(R.id.iconReading, 11);
    sViewsWithIds.put(R.id.checkReading, 12);
    sViewsWithIds.put(R.id.buttonFinishRead, 13);
    sViewsWithIds.put(R.id.iconFinishRead, 14);
    sViewsWithIds.put(R.id.checkFinishRead, 15);
    sViewsWithIds.put(R.id.buttonFinishReadS, 16);
    sViewsWithIds.put(R.id.iconFinishReadS, 17);
    sViewsWithIds.put(R.id.tvFinishReadS, 18);
    sViewsWithIds.put(R.id.tvFinishReadSs, 19);
    sViewsWithIds.put(R.id.checkFinishReadS, 20);
    sViewsWithIds.put(R.id.buttonNone, 21);
    sViewsWithIds.put(R.id.iconNone, 22);
    sViewsWithIds.put(R.id.checkNone, 23);
  }

  public ActivityBookSearchSelectStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityBookSearchSelectStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 reserves observed slot 0 for the toolbar; each cast must match its slot in
    // sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    // The root and the include container are public fields here, so their walk tags are cleared
    // through those fields.
    this.contentView.setTag(null);
    this.statusBarLayout.setTag(null);
    setContainedBinding(this.toolbar);
    // Stores this binding on the root view, so a later bind on it can return the same object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment: a pending toolbar bit 0x1 is dropped because the toolbar is fully
        // invalidated next.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work counts even if only the toolbar has it, for example when this word is already
    // 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored, and each id is reported as accepted.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only observed slot 0, the toolbar, exists; any other id returns false, which reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
    // Only a whole-binding change sets bit 0x1: with flags 0x2 this gives 0x3.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the toolbar pass lets a change arriving during it set a fresh bit.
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
