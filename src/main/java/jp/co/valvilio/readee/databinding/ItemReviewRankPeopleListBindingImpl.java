/*
 * Finds the views of item_review_rank_people_list once, passes them to the parent's final fields,
 * and keeps the root CardView in a field of its own. A static table assigns 13 ids to slots 1 to
 * 13, mapBindings fills a 14-slot array with the root in slot 0, and the private constructor casts
 * slots into the parent's parameter order. With no variables and no observed fields, rebinding
 * comes down to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemReviewRankPeopleListBindingImpl extends ItemReviewRankPeopleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.iv_no gets slot 1, and bindings[1] is cast to ImageView and passed as
        // ivNo. Changing a number here without changing the matching cast moves a view into the
        // wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no, 1);
        sViewsWithIds.put(R.id.tv_no, 2);
        sViewsWithIds.put(R.id.rank_image, 3);
        sViewsWithIds.put(R.id.right_side, 4);
        sViewsWithIds.put(R.id.right_area, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.item_rank_text, 7);
        sViewsWithIds.put(R.id.item_rank_value, 8);
        sViewsWithIds.put(R.id.item_rank_me_text, 9);
        sViewsWithIds.put(R.id.item_rank_me_value, 10);
        sViewsWithIds.put(R.id.has_logined_book, 11);
        sViewsWithIds.put(R.id.has_logined_book_value, 12);
        sViewsWithIds.put(R.id.rank_status, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * 14 covers the root slot plus the 13 ids, whose largest slot is 13.
     */
    public ItemReviewRankPeopleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReviewRankPeopleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, and the parent has no field for it, so it is kept here. Clearing its
        // tag removes the marker that mapBindings read, and setRootTag then links this binding to
        // the root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending rebind. hasPendingBindings reads the same field under the
                // same lock.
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

    /**
     * Takes any id and value without storing anything, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
