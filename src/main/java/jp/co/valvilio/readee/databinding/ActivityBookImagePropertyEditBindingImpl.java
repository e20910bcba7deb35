/*
 * Locates the seven views of the property edit layout once, in the constructor, and binds no
 * values, so its update cycle only sets and clears one dirty bit.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookImagePropertyEditBindingImpl extends ActivityBookImagePropertyEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-binding table.
        sIncludes = null;
        // Slot 0 is left for the tagged root; these ids fill slots 1 to 6, the indices cast in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header_layout, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_image, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header_title_text, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.complete_layout, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.input_edit, 6);
    }

    public ActivityBookImagePropertyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBookImagePropertyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not the slots; slot 6, the
        // input_edit view, is cast to EditText and becomes inputEdit.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.contentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so the first update cycle runs.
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
        // No variables exist in this layout; any id yields true and nothing is kept.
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
            // Nothing is bound, so clearing the flag completes the update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
