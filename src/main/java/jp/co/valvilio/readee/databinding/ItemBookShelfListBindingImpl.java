package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemBookShelfListBindingImpl extends ItemBookShelfListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.cover_image_fl, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.ll_lv_grid_view, 4);
        sViewsWithIds.put(R.id.cover_image_lv_gv, 5);
        sViewsWithIds.put(R.id.rl_titl, 6);
        sViewsWithIds.put(R.id.series_display_title, 7);
        sViewsWithIds.put(R.id.series_title, 8);
        sViewsWithIds.put(R.id.parent_shelf_title, 9);
        sViewsWithIds.put(R.id.child_shelf_title, 10);
        sViewsWithIds.put(R.id.ll_author, 11);
        sViewsWithIds.put(R.id.author_text, 12);
        sViewsWithIds.put(R.id.series_display_author, 13);
        sViewsWithIds.put(R.id.series_text, 14);
        sViewsWithIds.put(R.id.rl_rating, 15);
        sViewsWithIds.put(R.id.rating, 16);
        sViewsWithIds.put(R.id.rating_text, 17);
        sViewsWithIds.put(R.id.read_status_icon_image, 18);
        sViewsWithIds.put(R.id.read_status_name_text, 19);
        sViewsWithIds.put(R.id.read_finish_unit, 20);
        sViewsWithIds.put(R.id.read_finish_text, 21);
        sViewsWithIds.put(R.id.read_finish_date, 22);
        sViewsWithIds.put(R.id.series_display_icon, 23);
        sViewsWithIds.put(R.id.series_display_count, 24);
        sViewsWithIds.put(R.id.child_shelf_icon, 25);
        sViewsWithIds.put(R.id.tv_count, 26);
        sViewsWithIds.put(R.id.iv_public, 27);
        sViewsWithIds.put(R.id.cb, 28);
        sViewsWithIds.put(R.id.list_row_drag_button, 29);
    }

    public ItemBookShelfListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ItemBookShelfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.CheckBox) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.GridView) bindings[5]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[26]
        );
        this.cardView.setTag(null);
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
