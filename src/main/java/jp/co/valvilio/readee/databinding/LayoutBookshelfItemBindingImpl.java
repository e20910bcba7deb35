/*
 * Implements the layout_bookshelf_item binding by resolving the root and ten id-bearing views
 * once, in the constructor, and passing them to the parent's fields. The binding has no variables
 * or observed fields, so rebinding only toggles a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

@SuppressWarnings("unchecked")
public class LayoutBookshelfItemBindingImpl extends LayoutBookshelfItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the array that mapBindings fills. Slot 0 is the root, so the ids
        // start at 1 and end at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.iv_lock_red, 2);
        sViewsWithIds.put(R.id.set, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.shelf, 5);
        sViewsWithIds.put(R.id.self_pubic_text4, 6);
        sViewsWithIds.put(R.id.self_text, 7);
        sViewsWithIds.put(R.id.ll_rating, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.imageMove, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutBookshelfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBookshelfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts take their slots from the table above; for example, rating comes from slot 9. Each
        // cast must match the view class in the layout, including the custom rating bar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.ActionMenuView) bindings[4]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's tag. After that, setRootTag attaches this binding to the root, and
        // invalidateAll schedules the first pass.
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
        // Clears the flag under the lock. No view is written because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
