package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentReviewTabBindingImpl extends FragmentReviewTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_layout, 1);
        sViewsWithIds.put(R.id.layout_rating_text, 2);
        sViewsWithIds.put(R.id.rating_text, 3);
        sViewsWithIds.put(R.id.rating_text_nothing, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.read_status_layout, 6);
        sViewsWithIds.put(R.id.want_icon_image, 7);
        sViewsWithIds.put(R.id.read_want_count_text, 8);
        sViewsWithIds.put(R.id.reading_icon_image, 9);
        sViewsWithIds.put(R.id.reading_count_text, 10);
        sViewsWithIds.put(R.id.read_icon_image, 11);
        sViewsWithIds.put(R.id.finish_read_count_text, 12);
        sViewsWithIds.put(R.id.separate_line, 13);
        sViewsWithIds.put(R.id.user_icon_image, 14);
        sViewsWithIds.put(R.id.review_total_text, 15);
        sViewsWithIds.put(R.id.review_status_spinner, 16);
        sViewsWithIds.put(R.id.empty_text, 17);
        sViewsWithIds.put(R.id.my_review_recycler, 18);
        sViewsWithIds.put(R.id.my_review_recycler_click, 19);
        sViewsWithIds.put(R.id.separate_line_review, 20);
        sViewsWithIds.put(R.id.rl_every_review, 21);
        sViewsWithIds.put(R.id.tv_every_review, 22);
        sViewsWithIds.put(R.id.review_recycler, 23);
        sViewsWithIds.put(R.id.store_review, 24);
        sViewsWithIds.put(R.id.tv_store_review, 25);
        sViewsWithIds.put(R.id.store_piece, 26);
        sViewsWithIds.put(R.id.view, 27);
    }

    public FragmentReviewTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentReviewTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.Spinner) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[26]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageView) bindings[14]
                , (androidx.legacy.widget.Space) bindings[27]
                , (android.widget.ImageView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
