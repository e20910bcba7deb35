/*
 * Implements the manual-register binding. A 44-slot array from mapBindings holds the root at slot
 * 0, tag-found views at 1 to 13, the included toolbar binding at 14 and id-found views at 15 to
 * 43. The constructor spreads these slots into the parent's parameters. The toolbar is the only
 * observed local field, and invalidation, pending checks, the lifecycle owner and each bind pass
 * are forwarded to it, while this binding writes nothing to its own views.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivityBookManualRegisterBindingImpl extends ActivityBookManualRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the total slot count; setIncludes(1, ...) records that the view in slot 1 contains
        // one include of layout_setting_bookshelf_list_toolbar, whose binding goes into slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {14},
            new int[] {jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
        // Ids cover slots 15 to 43 only; slots 1 to 13 have no entry, so mapBindings locates those
        // by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 15);
        sViewsWithIds.put(R.id.cover_image, 16);
        sViewsWithIds.put(R.id.cover_image2, 17);
        sViewsWithIds.put(R.id.camera_image, 18);
        sViewsWithIds.put(R.id.titleView, 19);
        sViewsWithIds.put(R.id.title_text, 20);
        sViewsWithIds.put(R.id.titleKanaView, 21);
        sViewsWithIds.put(R.id.title_kana_text, 22);
        sViewsWithIds.put(R.id.subtitleView, 23);
        sViewsWithIds.put(R.id.subtitle_text, 24);
        sViewsWithIds.put(R.id.sellerTitle, 25);
        sViewsWithIds.put(R.id.seller_text, 26);
        sViewsWithIds.put(R.id.seriesNameNewTitle, 27);
        sViewsWithIds.put(R.id.series_name_new_text, 28);
        sViewsWithIds.put(R.id.authorTitle, 29);
        sViewsWithIds.put(R.id.author_text, 30);
        sViewsWithIds.put(R.id.authorKanaTitle, 31);
        sViewsWithIds.put(R.id.author_kana_text, 32);
        sViewsWithIds.put(R.id.itemCaptionTitle, 33);
        sViewsWithIds.put(R.id.item_caption_text, 34);
        sViewsWithIds.put(R.id.publisherTitle, 35);
        sViewsWithIds.put(R.id.publisher_text, 36);
        sViewsWithIds.put(R.id.releaseDateTitle, 37);
        sViewsWithIds.put(R.id.release_date_text, 38);
        sViewsWithIds.put(R.id.priceTitle, 39);
        sViewsWithIds.put(R.id.price_text, 40);
        sViewsWithIds.put(R.id.isbnTitle, 41);
        sViewsWithIds.put(R.id.isbn_text, 42);
        sViewsWithIds.put(R.id.root_layout, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBookManualRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once to fill the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityBookManualRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed local field 0 for the toolbar binding. Each cast must match the
        // parent's alphabetical parameters; for example, slot 8 is authorKanaLayout and slot 43 is
        // rootLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[14]
            );
        // These tag clears cover exactly the tag-found slots 0 to 13; slot 14 holds the toolbar
        // binding, not a view.
        this.authorKanaLayout.setTag(null);
        this.authorLayout.setTag(null);
        this.isbnLayout.setTag(null);
        this.itemCaptionLayout.setTag(null);
        // The root RelativeLayout is kept only privately; the public rootLayout is the
        // CoordinatorLayout in slot 43.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceLayout.setTag(null);
        this.publisherLayout.setTag(null);
        this.releaseDateLayout.setTag(null);
        this.sellerLayout.setTag(null);
        this.seriesNameNewLayout.setTag(null);
        this.statusBarLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        this.titleKanaLayout.setTag(null);
        this.titleLayout.setTag(null);
        // Registers the toolbar as a contained binding, so a rebind request from the toolbar is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on root so a later bind() of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the toolbar-changed bit. Assigning 0x2 drops
                // any pending 0x1, and the toolbar is invalidated as well, so both rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work counts as pending here even when mDirtyFlags is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included toolbar observing under the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, counted by the 1 passed in the constructor.
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // Only a BR._all change, meaning the whole toolbar binding was invalidated, sets bit 0x1
        // and returns true so that a rebind is requested; any other field id is ignored. For
        // example, flags of 0x2 become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during its pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
