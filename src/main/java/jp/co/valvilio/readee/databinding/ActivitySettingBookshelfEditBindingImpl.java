/*
 * Concrete binding for the bookshelf-edit layout. One tree walk fills thirty slots, the
 * constructor hands them to the parent's fields by position, and the included toolbar becomes the
 * only observed child. No view here is set from an expression, so each binding pass clears the
 * dirty mask and runs the toolbar's pass. mDirtyFlags is the only mutable state, and every method
 * after construction touches it inside synchronized(this).
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivitySettingBookshelfEditBindingImpl extends ActivitySettingBookshelfEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots, 0 to 29. The status bar LinearLayout in slot 1 contains the toolbar
        // include, whose binding takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_edit_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_edit_toolbar});
        // Maps each view id to its slot, 3 through 29. For example, R.id.editTextBookshelf maps to
        // slot 4, bindings[4] is cast to EditText, and it lands in editTextBookshelf. Slots 0 and
        // 1 are absent here, so they are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.editTextBookshelf, 4);
        sViewsWithIds.put(R.id.memo_bookshelf_public, 5);
        sViewsWithIds.put(R.id.image_bookshelf, 6);
        sViewsWithIds.put(R.id.text_bookshelf, 7);
        sViewsWithIds.put(R.id.text_bookshelf_Public_settings, 8);
        sViewsWithIds.put(R.id.text_bookshelf_description, 9);
        sViewsWithIds.put(R.id.shelf_add, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.text2, 12);
        sViewsWithIds.put(R.id.shelf_name, 13);
        sViewsWithIds.put(R.id.text, 14);
        sViewsWithIds.put(R.id.rl_individual_private_settings, 15);
        sViewsWithIds.put(R.id.tv_individual_private_settings, 16);
        sViewsWithIds.put(R.id.switch_individual_private_settings, 17);
        sViewsWithIds.put(R.id.switch_individual_private_settings_text, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.automaticRegistration, 21);
        sViewsWithIds.put(R.id.registration, 22);
        sViewsWithIds.put(R.id.registration_text, 23);
        sViewsWithIds.put(R.id.switch_conditions, 24);
        sViewsWithIds.put(R.id.condition, 25);
        sViewsWithIds.put(R.id.conditionFragment, 26);
        sViewsWithIds.put(R.id.empty_condition_parent, 27);
        sViewsWithIds.put(R.id.textView_completion_reminder, 28);
        sViewsWithIds.put(R.id.faq_text_view, 29);
    }
    /**
     * Root LinearLayout from slot 0, held so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBookshelfEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 30 must equal the slot count in sIncludes; otherwise the slots in the
        // thirties would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBookshelfEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar; the remaining arguments are slots picked in the
        // parent constructor's parameter order, which is not slot order (slot 21 comes first).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ToggleButton) bindings[24]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfEditToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on slots 0 and 1 were needed only for mapping, so they are removed.
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        // Makes the toolbar binding a child of this one, so the toolbar is rebound during this
        // binding's pass.
        setContainedBinding(this.toolbar);
        // Records this binding on the root view, so a lookup from that view returns this instance
        // rather than creating another.
        setRootTag(root);
        // Schedules the first binding pass and dirties the toolbar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any older bits are dropped; 0x4 alone is enough
                // to make hasPendingBindings true.
                mDirtyFlags = 0x4L;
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
        // The toolbar's own pending work is reported as pending here too, since this binding runs
        // its pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable accepted and is routed to setViewModel. Other ids return
        // false, and an object of the wrong type under id 14 throws ClassCastException.
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind, since no binding pass reads
        // the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes lifecycle-aware data with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfEditToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfEditToolbarBinding Toolbar, int fieldId) {
        // A fieldId of 0 means the whole toolbar binding changed. Bit 0x1 is set and true is
        // returned so a rebind follows; other field ids are ignored.
        if (fieldId == 0) {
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
            // Cleared before the work runs, so a change during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
