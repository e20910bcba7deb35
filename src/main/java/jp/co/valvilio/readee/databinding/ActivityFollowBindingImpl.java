/*
 * Concrete binding for activity_follow. mapBindings fills an array of views using the id-to-slot
 * table. The private constructor casts each slot to its type and forwards it to the parent, and it
 * keeps the root CoordinatorLayout for itself. The binding then tracks only a dirty flag, guarded
 * by the object's lock, that the library checks and clears. With no variables and no view writes,
 * a rebind just marks the binding clean.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

public class ActivityFollowBindingImpl extends ActivityFollowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id has a slot from 1 to 13; slot 0 is the root. For example R.id.follow_recycler
     * maps to 12, and bindings[12] becomes the followRecycler field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0 is held here because the parent class has no field for it.
     */
    private final CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.follow_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.set_layout, 6);
        sViewsWithIds.put(R.id.set_toolbar, 7);
        sViewsWithIds.put(R.id.set_touch, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.result_recycler, 11);
        sViewsWithIds.put(R.id.follow_recycler, 12);
        sViewsWithIds.put(R.id.result_no_recycler, 13);
    }

    public ActivityFollowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are the thirteen table entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[12]
                , (Toolbar) bindings[2]
                , (RelativeLayout) bindings[3]
                , (SwipeRefreshLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[6]
                , (Toolbar) bindings[7]
                , (View) bindings[8]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[9]
        );
        // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards reads in hasPendingBindings and the reset in executeBindings, so
        // threads see a consistent flag.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings, which will set the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
