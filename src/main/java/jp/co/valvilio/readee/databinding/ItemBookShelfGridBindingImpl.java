/*
 * Concrete binding for the bookshelf grid item. mapBindings walks the inflated tree into a
 * twelve-slot array using the id-to-slot table, and the private constructor casts each slot to the
 * parent's field types in alphabetical field order. No variables or observed fields exist, so
 * executeBindings only clears mDirtyFlags. invalidateAll sets that flag and requests a rebind, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemBookShelfGridBindingImpl extends ItemBookShelfGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11, and slot 0 is the root, which needs no entry; for
        // example, R.id.cb → 8, which the constructor casts to CheckBox for the cb field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.item_book_shelf_grid_ll, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.ll_gridView, 4);
        sViewsWithIds.put(R.id.cover_image_gv, 5);
        sViewsWithIds.put(R.id.series_display_name, 6);
        sViewsWithIds.put(R.id.tv_shelf_name, 7);
        sViewsWithIds.put(R.id.cb, 8);
        sViewsWithIds.put(R.id.series_display_unit, 9);
        sViewsWithIds.put(R.id.series_display_icon, 10);
        sViewsWithIds.put(R.id.series_display_book_number, 11);
    }

    public ItemBookShelfGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBookShelfGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump around:
        // bindings[8] is cb, bindings[1] is contentView and bindings[11] is
        // seriesDisplayBookNumber.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (jp.co.valvilio.readee.widget.BookCoverImageView) bindings[3]
            , (jp.co.valvilio.readee.util.glide.NoScrollGridView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // cardView is the root (slot 0); its tag is cleared, then setRootTag stores this binding
        // on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks the single dirty bit; requestRebind schedules executeBindings instead of
                // running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so the check sees the latest invalidateAll or
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and discards them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change is
        // reported.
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
}
