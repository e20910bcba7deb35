/*
 * Concrete binding for the filter-top layout. It finds each view through a fixed table that maps
 * view ids to slots, and passes the views to the parent constructor. After that it only keeps a
 * dirty flag for the data binding library to poll. It stores no variables and writes to no views,
 * so a rebind just clears the flag.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityFilterTopForMyBookShelfBindingImpl extends ActivityFilterTopForMyBookShelfBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the table starts at 1; for example R.id.header goes to slot 2, which is then cast to the
     * header field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.buttonClose, 3);
        sViewsWithIds.put(R.id.buttonDecision, 4);
        sViewsWithIds.put(R.id.conditionFragment, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }

    public ActivityFilterTopForMyBookShelfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the six ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFilterTopForMyBookShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (View) bindings[1]
        );
        // Here the root is also the contentView field. Its tag is cleared before setRootTag
        // records this binding on the root.
        this.contentView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        // Stores nothing and reports true for any variable id.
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
