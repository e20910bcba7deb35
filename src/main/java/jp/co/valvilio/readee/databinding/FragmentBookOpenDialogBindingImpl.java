/*
 * Binds the book open dialog layout. Ten ids map to slots 1 to 10 and the root LinearLayout is
 * found by tag in slot 0. Slots 1 to 10 go to the superclass constructor in its parameter order,
 * while the root is kept in a private field. With no variables or observable fields, a binding
 * pass only clears the dirty mask.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentBookOpenDialogBindingImpl extends FragmentBookOpenDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each layout row is followed by its image (detail_layout 1 then iconDetail 2, and so on),
        // and the spacer and cancel button close at slots 9 and 10.
        sViewsWithIds.put(R.id.detail_layout, 1);
        sViewsWithIds.put(R.id.iconDetail, 2);
        sViewsWithIds.put(R.id.rakuten_layout, 3);
        sViewsWithIds.put(R.id.rakuten, 4);
        sViewsWithIds.put(R.id.rakuten_books_layout, 5);
        sViewsWithIds.put(R.id.rakutenBooks, 6);
        sViewsWithIds.put(R.id.calil_layout, 7);
        sViewsWithIds.put(R.id.calil, 8);
        sViewsWithIds.put(R.id.spacer_view, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBookOpenDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 11 covers slots 0 to 10, where slot 0 is the root found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBookOpenDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices 8, 7, 10, 1, 2, 4, 6, 5, 3, 9 follow the superclass parameter order, which
        // is alphabetical by field name, not the slot order in the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[9]
            );
        // The root has no public field in the superclass, so it is taken from slot 0 here and then
        // has its binding tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that lookups through that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero keeps hasPendingBindings true until executeBindings resets the mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask under the lock is the whole pass, as no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
