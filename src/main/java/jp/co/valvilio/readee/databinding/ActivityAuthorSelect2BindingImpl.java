/*
 * Creates the activity_author_select2 binding by mapping the inflated tree's views into a 14-slot
 * array in one pass and handing them, cast, to the parent constructor. No variables are declared,
 * so setVariable, onFieldChange and executeBindings carry no binding logic and the dirty flag only
 * records a pending rebind. The constructor tags the root with this binding before requesting the
 * first pass.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityAuthorSelect2BindingImpl extends ActivityAuthorSelect2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the 13 ids here run from 1 to 13 and the array needs 14
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.buttonClose, 3);
        sViewsWithIds.put(R.id.buttonDecision, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.radioBt_ll, 6);
        sViewsWithIds.put(R.id.check_or, 7);
        sViewsWithIds.put(R.id.check_and, 8);
        sViewsWithIds.put(R.id.line_radioBt_below, 9);
        sViewsWithIds.put(R.id.default_item, 10);
        sViewsWithIds.put(R.id.default_item_check, 11);
        sViewsWithIds.put(R.id.author_line, 12);
        sViewsWithIds.put(R.id.listView, 13);
    }

    public ActivityAuthorSelect2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent parameter order: authorLine is slot 12 and checkAnd slot 8, so a
     * new view needs both an id entry and a matching cast here.
     */
    private ActivityAuthorSelect2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ListView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // contentView is slot 0, the root itself, so its plain tag is cleared through the field;
        // setRootTag then stores this binding on the root under its own key.
        this.contentView.setTag(null);
        setRootTag(root);
        // Comes last so the scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables; nonzero means a rebind is pending.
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
