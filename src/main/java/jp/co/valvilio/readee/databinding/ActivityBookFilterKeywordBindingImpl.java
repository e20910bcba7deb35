/*
 * Builds the typed view handles for the keyword filter screen and keeps them in step with the
 * toolbar layout it includes. A static table names six slots: the root, the status bar container
 * holding the include, the toolbar's own binding, and three views found by id. The constructor
 * casts those slots into the inherited fields. Rebinds are tracked by a lock-guarded bit mask, and
 * no variables are bound, so a rebind clears the mask and forwards to the toolbar.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.valvilio.readee.R;

public class ActivityBookFilterKeywordBindingImpl extends ActivityBookFilterKeywordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 to 5; setIncludes says slot 1, the status bar container, holds the include
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        // Views found by id go to fixed slots: status_bar_view at 3, text at 4, footer at 5. The
        // casts in the private constructor depend on these numbers matching.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }

    public ActivityBookFilterKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBookFilterKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar is local field 0, which is the
        // only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (View) bindings[3]
            , (EditText) bindings[4]
            , (LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        // The root and slot 1 lose the tags mapBindings used to find them before setRootTag stores
        // this binding on the root.
        this.contentView.setTag(null);
        this.statusBarLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every earlier bit with bit 1 (0x2), the whole-layout flag; the toolbar is
        // invalidated after the lock is released.
        synchronized(this) {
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
        // Pending work inside the included toolbar counts as pending here too, so callers see one
        // answer for both bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so passing an unknown variable is never
        // reported as a failure.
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
            // Flags are cleared before the toolbar rebinds, so a toolbar change marked during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
