/*
 * Concrete binding for the read status dialog layout: ids map to slots 1 through 6 of a seven-slot
 * array, slot 0 being the root LinearLayout, and the constructor passes those slots to the parent
 * in its parameter order. No variables or observed fields exist, so the dirty-flag word only
 * records that a rebind is pending and executeBindings merely resets it.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentReadStatusSettingDialogBindingImpl extends FragmentReadStatusSettingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are what the constructor indexes; for example R.id.read_row gets slot
        // 5, the first argument passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.want_row, 2);
        sViewsWithIds.put(R.id.unread_row, 3);
        sViewsWithIds.put(R.id.reading_row, 4);
        sViewsWithIds.put(R.id.read_row, 5);
        sViewsWithIds.put(R.id.unspecified_row, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentReadStatusSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slot 0 for the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReadStatusSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields to observe; arguments pick slots from the table above, so readRow comes
        // from slot 5 and titleText from slot 1.
        super(bindingComponent, root, 0
            , (jp.co.valvilio.readee.widget.CheckRowView) bindings[5]
            , (jp.co.valvilio.readee.widget.CheckRowView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (jp.co.valvilio.readee.widget.CheckRowView) bindings[3]
            , (jp.co.valvilio.readee.widget.CheckRowView) bindings[6]
            , (jp.co.valvilio.readee.widget.CheckRowView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only bit in use.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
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
