/*
 * Concrete binding for the quick-selection layout, built from the array that mapBindings fills
 * from the root view. The static id table places four views in slots 1 to 4, and the root lands in
 * slot 0, so contentView reads bindings[0]. The layout declares no variables and observes nothing,
 * so the dirty-flag cycle is bookkeeping only. The constructor calls invalidateAll, which sets a
 * single flag and schedules a rebind; executeBindings then just clears it, and hasPendingBindings
 * reports whether that has happened yet.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookshelfQuickSelectionBindingImpl extends ActivityBookshelfQuickSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the cast used for that index in the private
        // constructor, or a view would be assigned to the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.buttonBack, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.list, 4);
    }

    public ActivityBookshelfQuickSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root plus the four id-mapped views; sIncludes is null
        // because no other binding is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBookshelfQuickSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because no observable is tracked, which is also why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ListView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The tag mapBindings relied on is cleared before setRootTag records this binding on the
        // root view.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines; while it is set, hasPendingBindings
                // returns true until executeBindings resets the value to 0.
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
            // Every variable id is accepted and ignored, so true is returned without storing
            // anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
