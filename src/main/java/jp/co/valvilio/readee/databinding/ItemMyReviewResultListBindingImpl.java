/*
 * Builds the review result item binding in three steps. mapBindings collects nine views into a
 * slot array, the private constructor casts them into the inherited fields, and a one-bit dirty
 * flag records whether a rebind is due. The layout has no variables or observable fields, so
 * executeBindings has nothing to apply and only clears the flag.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemMyReviewResultListBindingImpl extends ItemMyReviewResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 8 in the order listed, and slot 0 is the root CardView, which is
        // why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.covcer_image, 1);
        sViewsWithIds.put(R.id.book_title, 2);
        sViewsWithIds.put(R.id.book_author, 3);
        sViewsWithIds.put(R.id.book_rating, 4);
        sViewsWithIds.put(R.id.book_rating_text, 5);
        sViewsWithIds.put(R.id.review_date, 6);
        sViewsWithIds.put(R.id.book_review_title, 7);
        sViewsWithIds.put(R.id.book_review_content, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemMyReviewResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMyReviewResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot follows the superclass parameter order, not the slot order. For
        // example, bindings[3], the author view, goes first, and bindings[1], the cover image,
        // goes seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so hasPendingBindings reports true until that
        // rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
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
}
