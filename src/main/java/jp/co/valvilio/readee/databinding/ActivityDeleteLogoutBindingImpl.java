/*
 * Concrete binding for the delete/logout layout. mapBindings fills 13 slots, the CoordinatorLayout
 * root in slot 0 and twelve views found by id in slots 1 to 12. The private constructor passes
 * them to the parent in its parameter order. There are no variables, observed fields or includes,
 * so the dirty flag only tracks whether a rebind is pending: invalidateAll sets 0x1 and schedules
 * one, and executeBindings resets the flag to 0.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeleteLogoutBindingImpl extends ActivityDeleteLogoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every non-root view is found by id, so slots 1 through 12 are all listed here and only
        // slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.content_layout, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_layout, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.toolbar, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.sv, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.rl, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.ll_btn, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.logout_del_btn_del, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.logout_del_btn_black, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.ll_txt, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.logout_del_text, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.logout_del_text_red, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDeleteLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus the twelve id-mapped views; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared since nothing is observed, matching onFieldChange
        // returning false for every input.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set, and hasPendingBindings returns true, until
                // executeBindings runs.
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
            // Every variable id is accepted and ignored, since this layout declares no variables
            // to store.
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
