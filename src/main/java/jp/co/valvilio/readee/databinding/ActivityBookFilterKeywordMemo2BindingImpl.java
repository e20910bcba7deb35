/*
 * Fills the keyword memo filter bindings from a seven-slot table and rebinds the included toolbar
 * when needed. Slot 0 is the root, which also hosts the include. Slot 1 is the toolbar binding,
 * and slots 2 to 6 hold views found by id. The constructor casts each slot into its field. A
 * lock-guarded bit mask records pending work, and since no variables are bound, each rebind only
 * clears that mask and forwards to the toolbar.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.valvilio.readee.R;

public class ActivityBookFilterKeywordMemo2BindingImpl extends ActivityBookFilterKeywordMemo2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, 0 to 6; setIncludes places the toolbar include directly under the root
        // (slot 0) with its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        // Id lookups fill slots 2 to 6: check_or 2, check_and 3, default_item 4,
        // default_item_check 5, listView 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_or, 2);
        sViewsWithIds.put(R.id.check_and, 3);
        sViewsWithIds.put(R.id.default_item, 4);
        sViewsWithIds.put(R.id.default_item_check, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }

    public ActivityBookFilterKeywordMemo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBookFilterKeywordMemo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass, not the slots, so checkAnd takes slot 3 and
        // checkOr takes slot 2; swapping them would bind the wrong radio button.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ListView) bindings[6]
            , (LayoutSettingBookshelfListToolbarBinding) bindings[1]
            );
        // Only the root is cleared of its mapBindings tag, because here the include hangs off the
        // root and no other container was tagged.
        this.contentView.setTag(null);
        // Registers the toolbar so lifecycle and rebind requests reach it through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are dropped, leaving 0x2, the whole-layout
                // flag. requestRebind then schedules executeBindings.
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
        // Asked only when this binding's own mask is zero, and without holding the lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value; true is returned even for ids this layout does not
        // know.
        return true;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; other ids fall through to false, meaning no
                // rebind.
                return onChangeToolbar((LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Runs after the mask is reset, so the toolbar's own pending work is done in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
