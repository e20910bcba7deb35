/*
 * Binds the settings new bookshelf list row. mapBindings puts the root in slot 0 and the 16
 * id-tagged views in slots 1 to 16, and the constructor casts each slot into its base class field.
 * The dirty flag starts with every bit set and is narrowed to one bit by invalidateAll in the
 * constructor, which also requests a rebind. executeBindings clears it without writing to any
 * view.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemSettingNewBookshelfListBindingImpl extends ItemSettingNewBookshelfListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts.
        sIncludes = null;
        // Slot 0 stays for the root; for example R.id.row is slot 1, R.id.button_list_drag is slot
        // 14 and R.id.menu is slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row, 1);
        sViewsWithIds.put(R.id.layoutWithoutCondition, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.layoutWithCondition, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.conditionBookShelf, 6);
        sViewsWithIds.put(R.id.conditionTextBeforeRating, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.conditionTextAfterRating, 9);
        sViewsWithIds.put(R.id.layoutConditionNewBookShelf, 10);
        sViewsWithIds.put(R.id.tagName3, 11);
        sViewsWithIds.put(R.id.conditionNewBookShelf, 12);
        sViewsWithIds.put(R.id.conditionTextNewBookShelf, 13);
        sViewsWithIds.put(R.id.button_list_drag, 14);
        sViewsWithIds.put(R.id.set, 15);
        sViewsWithIds.put(R.id.menu, 16);
    }

    public ItemSettingNewBookshelfListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSettingNewBookshelfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, not slot order:
        // bindings[14] feeds buttonListDrag first, bindings[0] feeds contentView and bindings[16]
        // feeds menu. A misplaced view of the same type would be bound silently.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (jp.co.valvilio.readee.view.widget.listview.ConditionLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.ActionMenuView) bindings[16]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The mDirtyFlags initializer has already run, so invalidateAll below replaces its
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
        // Never asks for a rebind on a field change, matching the zero field count passed to the
        // base constructor.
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
