package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemReviewListBindingImpl extends ItemReviewListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_title_text, 1);
        sViewsWithIds.put(R.id.review_user, 2);
        sViewsWithIds.put(R.id.image_person_icon, 3);
        sViewsWithIds.put(R.id.img_followed, 4);
        sViewsWithIds.put(R.id.reviewer_name_text, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.tv_shoper, 8);
        sViewsWithIds.put(R.id.web_shoper_url, 9);
        sViewsWithIds.put(R.id.rating, 10);
        sViewsWithIds.put(R.id.text_rating, 11);
        sViewsWithIds.put(R.id.like_num_background, 12);
        sViewsWithIds.put(R.id.text_like_num, 13);
        sViewsWithIds.put(R.id.date_text, 14);
        sViewsWithIds.put(R.id.review_body_netbalai_text, 15);
        sViewsWithIds.put(R.id.review_body_text, 16);
        sViewsWithIds.put(R.id.separate_line, 17);
    }

    public ItemReviewListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemReviewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.ActionMenuView) bindings[6]
                , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (jp.co.valvilio.readee.view.widget.netbalai.NetExpandableTextView) bindings[15]
                , (jp.co.valvilio.readee.widget.expandabletextview.ExpandableTextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.itemBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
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
