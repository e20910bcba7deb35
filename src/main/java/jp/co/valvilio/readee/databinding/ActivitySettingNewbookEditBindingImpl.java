/*
 * Concrete binding for the new-book edit screen. The constructor maps nine view slots, passes the
 * typed views to the parent constructor and registers the included bookshelf-list toolbar binding
 * as a child. mDirtyFlags, guarded by synchronizing on this, tracks whether a rebind is due. The
 * invalidate, pending-check, execute and lifecycle methods each forward to the toolbar so the two
 * bindings stay in step. There are no variables of its own.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingNewbookEditBindingImpl extends ActivitySettingNewbookEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are used. The include under slot 1, the status bar LinearLayout, is the
        // bookshelf-list toolbar, and its binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] { jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
        // Slots 3 to 8 are resolved by id. Slots 0 and 1 are resolved by binding tag, and those
        // tags are cleared just below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.layoutBookshelfComplete, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.edit, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.conditionTitle, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.conditionFragment, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.footer, 8);
    }

    public ActivitySettingNewbookEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingNewbookEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves field slot 0 for the toolbar binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        this.contentView.setTag(null);
        this.statusBarLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already run, so this replaces all ones with 0x2 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 toolbar bit is replaced by 0x2.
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
        // Returns true when only the toolbar has work, even if this binding's flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here; true is returned without reading the id or the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its lifecycle-aware bindings follow this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // Field id 0 ORs in 0x1, turning 0x2 into 0x3. Other field ids are not handled and return
        // false.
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
            // Clearing the flags before running the toolbar means a change reported during that
            // call sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
