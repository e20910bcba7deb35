/*
 * Concrete binding for activity_setting_tag_edit that finds its views by slot number, wires in the
 * nested toolbar binding and keeps a dirty-flag word to tell when a rebind is pending. The public
 * constructor has mapBindings fill a 6-slot array from sIncludes and sViewsWithIds, and the
 * private constructor casts each slot into the matching field. Invalidation, pending checks and
 * the lifecycle owner are passed on to the toolbar binding, and toolbar changes feed back through
 * onFieldChange. executeBindings only clears the flags and rebinds the toolbar, because no
 * variables of its own are declared.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivitySettingTagEditBindingImpl extends ActivitySettingTagEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 6 binding slots; slot 1, the status bar layout, holds one include whose
        // binding is stored in slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        // Views found by id take fixed slots 3, 4 and 5, which must match the indexes cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.layoutTagComplete, 4);
        sViewsWithIds.put(R.id.editTextTag, 5);
    }

    public ActivitySettingTagEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingTagEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count: one observed field, the toolbar, which is id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        // These two views were found through their tags; the tags are cleared once the references
        // are held.
        this.contentView.setTag(null);
        this.statusBarLayout.setTag(null);
        // Registers the toolbar as a child binding so it takes part in this binding's rebind pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2) and leaves bit 0 for toolbar changes; the toolbar is
                // invalidated on its own by the next call.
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
        // Work pending in the toolbar counts too, so the result is true if either binding is
        // dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar observes the same lifecycle as this binding.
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
        switch (fieldId) {
            // Only a whole-binding change of the toolbar sets bit 0 (0x1); any other field id
            // returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work, so a change that arrives
            // during the rebind sets fresh bits and is not lost.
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
