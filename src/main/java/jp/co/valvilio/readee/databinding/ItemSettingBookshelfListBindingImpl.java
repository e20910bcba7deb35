/*
 * Binds the settings bookshelf list row. mapBindings walks the inflated tree once, putting the
 * root in slot 0 and the 17 id-tagged views in slots 1 to 17. The constructor then casts each slot
 * into the base class field it belongs to. The dirty flag starts with every bit set; invalidateAll
 * in the constructor narrows it to one bit and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemSettingBookshelfListBindingImpl extends ItemSettingBookshelfListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts.
        sIncludes = null;
        // Each id gets a slot: for example R.id.button_list_delete is slot 2, which becomes the
        // first constructor argument, and R.id.deleteConfirm is slot 17, the highest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row, 1);
        sViewsWithIds.put(R.id.button_list_delete, 2);
        sViewsWithIds.put(R.id.layoutWithoutCondition, 3);
        sViewsWithIds.put(R.id.title1, 4);
        sViewsWithIds.put(R.id.layoutWithCondition, 5);
        sViewsWithIds.put(R.id.title2, 6);
        sViewsWithIds.put(R.id.conditionBookShelf, 7);
        sViewsWithIds.put(R.id.conditionTextBeforeRating, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.conditionTextAfterRating, 10);
        sViewsWithIds.put(R.id.layoutConditionNewBookShelf, 11);
        sViewsWithIds.put(R.id.tagName3, 12);
        sViewsWithIds.put(R.id.conditionNewBookShelf, 13);
        sViewsWithIds.put(R.id.conditionTextNewBookShelf, 14);
        sViewsWithIds.put(R.id.image_arrow, 15);
        sViewsWithIds.put(R.id.button_list_drag, 16);
        sViewsWithIds.put(R.id.deleteConfirm, 17);
    }

    public ItemSettingBookshelfListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSettingBookshelfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, not slot order:
        // bindings[2] feeds buttonListDelete, bindings[0] feeds contentView and bindings[9] feeds
        // rating. Swapping two views of the same type would silently bind the wrong one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (jp.co.valvilio.readee.view.widget.listview.ConditionLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The mDirtyFlags initializer has already run here, so invalidateAll below overwrites its
        // all-ones value. The root tag is cleared before setRootTag attaches this binding.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since nothing is observed; hasPendingBindings only tests for
                // nonzero.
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
        // Reports any variable as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind on a field change, consistent with the zero field count passed
        // to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock orders this clear against invalidateAll and hasPendingBindings; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
