/*
 * Concrete binding for activity_new_book_filter_top. It fills a 16-slot array: slots 4 to 15 come
 * from the id table and slots 0 to 3 from views that carry binding tags. It then passes all 16
 * views to the parent and clears those tags. No variables or observed fields exist, so the rebind
 * cycle only sets and clears one dirty-flag word.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityNewBookFilterTopBindingImpl extends ActivityNewBookFilterTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers only slots 4 to 15. Slots 0 to 3 (contentView, layoutGenre, layoutAuthor,
     * layoutTitle) have no entry and are filled by mapBindings from the tags those views carry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.buttonClose, 6);
        sViewsWithIds.put(R.id.buttonDecision, 7);
        sViewsWithIds.put(R.id.layoutCondition, 8);
        sViewsWithIds.put(R.id.titleGenre, 9);
        sViewsWithIds.put(R.id.conditionGenre, 10);
        sViewsWithIds.put(R.id.titleAuthor, 11);
        sViewsWithIds.put(R.id.conditionAuthor, 12);
        sViewsWithIds.put(R.id.titleTitle, 13);
        sViewsWithIds.put(R.id.conditionTitle, 14);
        sViewsWithIds.put(R.id.footer, 15);
    }

    public ActivityNewBookFilterTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: indices 0 to 3 filled from tags and 4 to 15 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewBookFilterTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's argument order. For example, conditionAuthor, the third
        // view argument, is bindings[12], the slot R.id.conditionAuthor was given above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags mapBindings read for slots 0 to 3, now that those views are stored in
        // fields.
        this.contentView.setTag(null);
        this.layoutAuthor.setTag(null);
        this.layoutGenre.setTag(null);
        this.layoutTitle.setTag(null);
        // Records this binding on the root so a later bind of the same view can return it.
        setRootTag(root);
        // Leaves the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables exist.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so this only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
