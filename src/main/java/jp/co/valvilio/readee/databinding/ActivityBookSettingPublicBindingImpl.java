/*
 * Supplies the concrete binding for activity_book_setting_public. A static table maps view ids to
 * slots of a 32-entry array, and the public constructor has mapBindings fill that array before the
 * private constructor casts each slot into its field. No view values are set here; the only
 * binding work is keeping the included toolbar binding in step. mDirtyFlags records a full
 * invalidation (0x2) or a toolbar change (0x1), executeBindings clears both bits and forwards to
 * the toolbar, and every access to mDirtyFlags holds the instance lock.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivityBookSettingPublicBindingImpl extends ActivityBookSettingPublicBinding  {

    /**
     * Describes the single include: the view in slot 1 (statusBarLayout) contains a
     * layout_public_toolbar whose binding lands in slot 2. The 32 matches the array size given to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"layout_public_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_public_toolbar});
        // Maps each view id to its slot, for example R.id.ll_display to 18, which the private
        // constructor reads back as bindings[18] for llDisplay. Slots 0, 1 and 2 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.public_all_no_public_layout, 4);
        sViewsWithIds.put(R.id.public_all_book_no_public_btn, 5);
        sViewsWithIds.put(R.id.public_completely_private, 6);
        sViewsWithIds.put(R.id.public_all_book_no_public, 7);
        sViewsWithIds.put(R.id.public_specify_layout, 8);
        sViewsWithIds.put(R.id.public_bookshelves_btn, 9);
        sViewsWithIds.put(R.id.public_designated_public, 10);
        sViewsWithIds.put(R.id.public_bookshelves, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.public_all_layout, 13);
        sViewsWithIds.put(R.id.public_full_disclosure, 14);
        sViewsWithIds.put(R.id.public_only_the_specified_books, 15);
        sViewsWithIds.put(R.id.public_only_the_specified_books_btn, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.ll_display, 18);
        sViewsWithIds.put(R.id.public_open_all_layout, 19);
        sViewsWithIds.put(R.id.public_open_to_all_users, 20);
        sViewsWithIds.put(R.id.public_publis_to_all_users, 21);
        sViewsWithIds.put(R.id.public_publis_to_all_users_btn, 22);
        sViewsWithIds.put(R.id.public_publish_followers_layout, 23);
        sViewsWithIds.put(R.id.public_publish_only_to_followers, 24);
        sViewsWithIds.put(R.id.public_publish_only_to_users_who_follow_you, 25);
        sViewsWithIds.put(R.id.public_publish_only_to_users_who_follow_you_btn, 26);
        sViewsWithIds.put(R.id.published_layout, 27);
        sViewsWithIds.put(R.id.public_published_to_mutual_followers_only, 28);
        sViewsWithIds.put(R.id.public_only_open_to_users_who_follow_each_other, 29);
        sViewsWithIds.put(R.id.public_only_open_to_users_who_follow_each_other_btn, 30);
        sViewsWithIds.put(R.id.view, 31);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks root and returns a 32-entry array indexed by the slots above; a slot whose
     * view is not found stays null.
     */
    public ActivityBookSettingPublicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sViewsWithIds and sIncludes, and the 1 given to super
     * reserves the local field that onFieldChange handles as id 0.
     */
    private ActivityBookSettingPublicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (jp.co.valvilio.readee.databinding.LayoutPublicToolbarBinding) bindings[2]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Neither the root nor statusBarLayout is in sViewsWithIds, and both tags are cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        // Marks the toolbar binding as contained in this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding as the tag of root, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // Starts dirty, so the first scheduled pass runs executeBindings and the toolbar's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending toolbar bit 0x1 is replaced by 0x2, and the
                // flags stay non-zero either way.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are stored; the id and value are ignored and every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding, the only slot reserved by the constructor; any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutPublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutPublicToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all fields (BR._all) sets bit 0x1 and returns true, which
            // asks ViewDataBinding for a rebind; any single field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears both bits under the lock, then has the toolbar run its own pending bindings; no view
     * of this layout is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
