/*
 * Connects the views of a data-tab layout to typed fields inherited from FragmentMyDataTabBinding,
 * using a fixed table that maps each view id to a slot in a 66-entry array. mapBindings fills the
 * array from the inflated view tree, and the private constructor casts each slot into its
 * superclass field. The layout declares no variables and no observed fields, so a rebind does no
 * view work. It only clears mDirtyFlags, which invalidateAll sets and executeBindings resets under
 * the same lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentMyDataTabBindingImpl extends FragmentMyDataTabBinding {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot where mapBindings stores that view; slot 0 is the root and
     * needs no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index here must match a cast in the private constructor. For example, R.id.rating
        // maps to 2, and bindings[2] is cast to ReadeeRatingBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating_layout, 1);
        sViewsWithIds.put(R.id.rating, 2);
        sViewsWithIds.put(R.id.rating_text, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.read_status_layout, 5);
        sViewsWithIds.put(R.id.status_icon_image, 6);
        sViewsWithIds.put(R.id.status_name_text, 7);
        sViewsWithIds.put(R.id.image_layout_all, 8);
        sViewsWithIds.put(R.id.image_scroll_view, 9);
        sViewsWithIds.put(R.id.image_layout, 10);
        sViewsWithIds.put(R.id.register_date_layout, 11);
        sViewsWithIds.put(R.id.register_date_title_text, 12);
        sViewsWithIds.put(R.id.register_date_text, 13);
        sViewsWithIds.put(R.id.purchase_date_layout, 14);
        sViewsWithIds.put(R.id.purchase_date_title_text, 15);
        sViewsWithIds.put(R.id.purchase_date_text, 16);
        sViewsWithIds.put(R.id.bookstore_layout, 17);
        sViewsWithIds.put(R.id.bookStore_header_text, 18);
        sViewsWithIds.put(R.id.bookStore_tap_text, 19);
        sViewsWithIds.put(R.id.read_start_layout, 20);
        sViewsWithIds.put(R.id.read_start_title_text, 21);
        sViewsWithIds.put(R.id.read_start_date_text, 22);
        sViewsWithIds.put(R.id.read_end_date_layout, 23);
        sViewsWithIds.put(R.id.read_end_title_text, 24);
        sViewsWithIds.put(R.id.read_end_date_text, 25);
        sViewsWithIds.put(R.id.read_book_notes_layout, 26);
        sViewsWithIds.put(R.id.notes_grid_text, 27);
        sViewsWithIds.put(R.id.review_layout, 28);
        sViewsWithIds.put(R.id.review_header_text, 29);
        sViewsWithIds.put(R.id.review_title_text, 30);
        sViewsWithIds.put(R.id.review_description_text, 31);
        sViewsWithIds.put(R.id.review_on_tap_text, 32);
        sViewsWithIds.put(R.id.show_all_review_text, 33);
        sViewsWithIds.put(R.id.tag_layout, 34);
        sViewsWithIds.put(R.id.tag_header_text, 35);
        sViewsWithIds.put(R.id.tag_cloud_view, 36);
        sViewsWithIds.put(R.id.rl_tag_layout, 37);
        sViewsWithIds.put(R.id.memo_layout, 38);
        sViewsWithIds.put(R.id.memo_header_text, 39);
        sViewsWithIds.put(R.id.button_edit, 40);
        sViewsWithIds.put(R.id.memo_text, 41);
        sViewsWithIds.put(R.id.memo_tap_text, 42);
        sViewsWithIds.put(R.id.show_all_memo_text, 43);
        sViewsWithIds.put(R.id.memo_book_layout, 44);
        sViewsWithIds.put(R.id.memo_book_header_text, 45);
        sViewsWithIds.put(R.id.button_edit_book, 46);
        sViewsWithIds.put(R.id.memo_text_book, 47);
        sViewsWithIds.put(R.id.memo_book_tap_text, 48);
        sViewsWithIds.put(R.id.show_all_memo_text_book, 49);
        sViewsWithIds.put(R.id.book_shelf_layout, 50);
        sViewsWithIds.put(R.id.book_shelf_header_text, 51);
        sViewsWithIds.put(R.id.book_shelf_text, 52);
        sViewsWithIds.put(R.id.book_shelf_on_tap_text, 53);
        sViewsWithIds.put(R.id.read_notes_layout, 54);
        sViewsWithIds.put(R.id.read_notes_text, 55);
        sViewsWithIds.put(R.id.notes_list_text, 56);
        sViewsWithIds.put(R.id.read_notes_on_tap_text, 57);
        sViewsWithIds.put(R.id.rl_individual_private_settings, 58);
        sViewsWithIds.put(R.id.iv_individual_not_public, 59);
        sViewsWithIds.put(R.id.tv_individual_private_settings, 60);
        sViewsWithIds.put(R.id.tv_individual_private_settings_title, 61);
        sViewsWithIds.put(R.id.switch_individual_private_settings, 62);
        sViewsWithIds.put(R.id.view, 63);
        sViewsWithIds.put(R.id.sync_status_layout, 64);
        sViewsWithIds.put(R.id.sync_status_text, 65);
    }

    /**
     * The array size 66 is one more than the highest slot (65 for R.id.sync_status_text), so every
     * index used in the private constructor is within bounds.
     */
    public FragmentMyDataTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing in this layout is observed. A view whose
     * real type differs from its cast throws ClassCastException here, when the binding is created.
     */
    private FragmentMyDataTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.co.valvilio.readee.widget.HackyHorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[47]
            , (android.widget.GridView) bindings[27]
            , (jp.co.valvilio.readee.widget.MyListView) bindings[56]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ToggleButton) bindings[62]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (com.wefika.flowlayout.FlowLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.view.View) bindings[63]
            );
        // bindings[0] is the root NestedScrollView. Its plain tag is cleared, then setRootTag
        // attaches this binding to the root so that later lookups on that view return this
        // instance.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last so that the first scheduled executeBindings sees every field already assigned.
        invalidateAll();
    }

    /**
     * A single bit, 0x1, stands for the whole layout. The lock is shared with hasPendingBindings
     * and executeBindings, so the flag is never read half-updated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between invalidateAll and the next executeBindings, because nothing else
     * sets a flag.
     */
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
     * The layout has no variables: nothing is stored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, since no fields are registered (count 0), so no change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding expressions exist, so the only work is resetting the flags, after which
     * hasPendingBindings reports false.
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
