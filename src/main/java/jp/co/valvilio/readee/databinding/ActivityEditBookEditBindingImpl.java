/*
 * Wires the edit-book layout to the fields of ActivityEditBookEditBinding and drives rebinds for
 * its one included layout, the toolbar. The public constructor has mapBindings walk the inflated
 * tree into a 37-slot array, using sIncludes for the toolbar include and sViewsWithIds for views
 * with ids. The private constructor then hands the slots to the base class by position. Rebinds
 * run on a long of dirty bits: invalidateAll and onChangeToolbar set bits under the instance lock,
 * and executeBindings clears them and rebinds the toolbar.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditBookEditBindingImpl extends ActivityEditBookEditBinding {

    /**
     * Describes layouts pulled in with include, keyed by the slot of the view that holds them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 37 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The include sits inside slot 0, the root, and its binding lands in slot 12. The
        // constructor casts that slot to LayoutSettingBookshelfListToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {12},
            new int[] {jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
        // Maps each view id to its slot, so slots 13 to 36 are found by id. Slots 1 to 11, the row
        // layouts, have no entry here and are found by the tags the constructor later resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.cover_image, 13);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.camera_image, 14);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.titleView, 15);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.title_text, 16);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.titleKanaView, 17);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.title_kana_text, 18);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.subtitleView, 19);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.subtitle_text, 20);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.seriesTitle, 21);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.series_text, 22);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.authorTitle, 23);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.author_text, 24);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.authorKanaTitle, 25);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.author_kana_text, 26);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.itemCaptionTitle, 27);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.item_caption_text, 28);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.publisherTitle, 29);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.publisher_text, 30);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.releaseDateTitle, 31);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.release_date_text, 32);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.priceTitle, 33);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.price_text, 34);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.isbnTitle, 35);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.isbn_text, 36);
    }
    /**
     * The root of the tree is kept here because the base class has no field for it, and it is
     * taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityEditBookEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill every slot before the private constructor casts them. The slot
        // count, sIncludes and sViewsWithIds must agree with one another.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityEditBookEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, as field 0, which
        // onFieldChange handles. Each slot lines up with the base constructor's parameter order,
        // for example bindings[6] becomes authorKanaLayout and bindings[12] becomes toolbar.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[12]
            );
        // Each row layout found by tag has its tag reset to null once it is mapped.
        this.authorKanaLayout.setTag(null);
        this.authorLayout.setTag(null);
        this.isbnLayout.setTag(null);
        this.itemCaptionLayout.setTag(null);
        // rootLayout is assigned after super because it is not a base-class field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.publisherLayout.setTag(null);
        this.releaseDateLayout.setTag(null);
        this.sellerLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        this.titleKanaLayout.setTag(null);
        this.titleLayout.setTag(null);
        // Registers the toolbar binding as a child, so it is rebound along with this one.
        setContainedBinding(this.toolbar);
        // Stores this binding on root, which lets a later bind on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which maps to no source and just forces a pass. The toolbar
                // keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if any own bit is set. Otherwise the toolbar decides, so
            // unfinished work in the child shows up at the parent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar binding observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, as set up by the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records the toolbar change. Returning true tells the base class to
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock, so a change raised during the pass sets
            // fresh bits. For example, after invalidateAll the flags go from 0x2 to 0, and then
            // the toolbar is rebound.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
