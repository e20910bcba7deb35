/*
 * Finds the views of item_review_list_bookstore once and hands them to the parent's final fields.
 * A static table assigns 22 view ids to slots 1 through 22; mapBindings walks the view tree into a
 * 23-slot array with the root in slot 0, and the private constructor casts each slot into the
 * parent's parameter order. The binding has no variables and no observed fields, so the rebind
 * cycle only sets and clears a dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemReviewListBookstoreBindingImpl extends ItemReviewListBookstoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the constructor's casts. For example, R.id.date_text
        // maps to 19, and bindings[19] is the first view argument, so it lands in dateText. Adding
        // a view means a new slot here, a larger array size for mapBindings and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_title_text, 1);
        sViewsWithIds.put(R.id.reviewUser, 2);
        sViewsWithIds.put(R.id.image_area, 3);
        sViewsWithIds.put(R.id.imagePersonIcon, 4);
        sViewsWithIds.put(R.id.img_followed, 5);
        sViewsWithIds.put(R.id.layoutUserName, 6);
        sViewsWithIds.put(R.id.imageReadStatus1, 7);
        sViewsWithIds.put(R.id.reviewer_name_text, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.rankLinearLayout, 11);
        sViewsWithIds.put(R.id.iv_shoper, 12);
        sViewsWithIds.put(R.id.tv_shoper, 13);
        sViewsWithIds.put(R.id.web_shoper_url, 14);
        sViewsWithIds.put(R.id.rating, 15);
        sViewsWithIds.put(R.id.textRating, 16);
        sViewsWithIds.put(R.id.likeNumBackground, 17);
        sViewsWithIds.put(R.id.textLikeNum, 18);
        sViewsWithIds.put(R.id.date_text, 19);
        sViewsWithIds.put(R.id.review_body_netbalai_text, 20);
        sViewsWithIds.put(R.id.review_body_text, 21);
        sViewsWithIds.put(R.id.separate_line, 22);
    }

    /**
     * 23 is one slot for the root plus the 22 ids above; the size must be at least one more than
     * the largest slot number, 22.
     */
    public ItemReviewListBookstoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing is observed. Slot 0 holds the root, so bindings[0]
     * becomes itemBackground.
     */
    private ItemReviewListBookstoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.ActionMenuView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (jp.co.valvilio.readee.view.widget.netbalai.NetExpandableTextView) bindings[20]
            , (jp.co.valvilio.readee.widget.expandabletextview.ExpandableTextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the plain tag on the root that mapBindings read while matching views. setRootTag
        // then stores this binding on the root under the library's keyed tag, so it can be found
        // again from the view.
        this.itemBackground.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object. It also replaces the all-ones starting value of mDirtyFlags with bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also clears under the same lock.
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

    /**
     * Accepts any id and value, stores nothing, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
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
