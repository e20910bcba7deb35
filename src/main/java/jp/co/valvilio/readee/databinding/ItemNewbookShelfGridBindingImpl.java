/*
 * Fills the grid cell binding from a five-slot array produced by mapBindings, and keeps a one-bit
 * dirty flag for the pending rebind, which applies no values. Unlike the other item bindings, it
 * keeps no separate root field, because the root is exposed as cardView.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemNewbookShelfGridBindingImpl extends ItemNewbookShelfGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4, and slot 0 is the root, giving the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.newMark, 3);
        sViewsWithIds.put(R.id.cb, 4);
    }

    public ItemNewbookShelfGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewbookShelfGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to cardView, so the public field and the root view are the same object.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (jp.co.valvilio.readee.widget.BookCoverImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Tag clearing therefore happens on cardView, the root, and setRootTag then records this
        // binding on it.
        this.cardView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holds the same lock as invalidateAll and hasPendingBindings, so reads and writes of the
        // flag do not interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
