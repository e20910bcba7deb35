/*
 * Implements the binding for layout_bookshelf_item2 by locating the root and its 22 id-bearing
 * views once, at construction, and handing them to the parent class's fields. The binding has no
 * variables or observed fields, so the rebind cycle only tracks a dirty flag. invalidateAll sets
 * the flag and schedules a pass, and executeBindings clears it without updating any view.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

@SuppressWarnings("unchecked")
public class LayoutBookshelfItem2BindingImpl extends LayoutBookshelfItem2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.iv_lock_red, 2);
        sViewsWithIds.put(R.id.set, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.one, 5);
        sViewsWithIds.put(R.id.shelf1, 6);
        sViewsWithIds.put(R.id.shelf1_public, 7);
        sViewsWithIds.put(R.id.self_text1, 8);
        sViewsWithIds.put(R.id.two, 9);
        sViewsWithIds.put(R.id.shelf2, 10);
        sViewsWithIds.put(R.id.self_pubic_text2, 11);
        sViewsWithIds.put(R.id.self_text2, 12);
        sViewsWithIds.put(R.id.three, 13);
        sViewsWithIds.put(R.id.shelf3, 14);
        sViewsWithIds.put(R.id.self_pubic_text3, 15);
        sViewsWithIds.put(R.id.self_text3, 16);
        sViewsWithIds.put(R.id.rating3, 17);
        sViewsWithIds.put(R.id.four, 18);
        sViewsWithIds.put(R.id.shelf4, 19);
        sViewsWithIds.put(R.id.self_pubic_text4, 20);
        sViewsWithIds.put(R.id.rating4, 21);
        sViewsWithIds.put(R.id.imageMove, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutBookshelfItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 23 is the root slot plus the 22 mapped ids, one more than the
        // highest index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutBookshelfItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static table. For example, four comes from slot
        // 18 because R.id.four maps to 18. Each cast must match the view class in the layout, or
        // construction fails with a ClassCastException. The local field count is 0 because nothing
        // here is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.ActionMenuView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and only one bit is used because there
                // is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flag under the same lock as its writers keeps this result consistent
            // with invalidateAll and executeBindings called from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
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

}
