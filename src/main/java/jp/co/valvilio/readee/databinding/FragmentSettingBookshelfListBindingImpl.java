/*
 * Concrete binding for the bookshelf list settings layout that only locates views: the three id
 * views go to the base class fields and the root goes to mboundView0. No expressions are bound, so
 * setViewModel only stores the value and onFieldChange reports nothing. executeBindings only
 * clears the pending flag that invalidateAll set.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

public class FragmentSettingBookshelfListBindingImpl extends FragmentSettingBookshelfListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the id views start at 1; the 4 passed to mapBindings covers slots
        // 0 to 3.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.buttonBack, 2);
        sViewsWithIds.put(R.id.buttonEdit, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;
    public FragmentSettingBookshelfListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBookshelfListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because no object is registered for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and it marks that the first pass is due.
                mDirtyFlags = 0x2L;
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
        // 14 routes to setViewModel; any other id returns false.
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel ViewModel) {
        // Only stores the model: no registration, dirty bit or rebind follows, so the views never
        // react to it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
