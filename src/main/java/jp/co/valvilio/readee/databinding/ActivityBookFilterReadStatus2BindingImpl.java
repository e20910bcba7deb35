/*
 * Wires the views of an inflated layout into the superclass fields, and keeps both the activity
 * variable and the included toolbar's change state. The static block lays out nine slots: the root
 * LinearLayout at 0, a status bar layout at 1 that includes the toolbar binding at 2, and
 * id-matched views at 3 to 8. The constructor passes those slots on, clears two view tags, links
 * the toolbar and calls invalidateAll. After that, toolbar change notifications set bit 0x1 of
 * mDirtyFlags and invalidateAll sets 0x4. executeBindings clears all bits and rebinds only the
 * toolbar.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityBookFilterReadStatus2BindingImpl extends ActivityBookFilterReadStatus2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the count handed to mapBindings. Here the include sits on slot 1, the status
        // bar layout, not on the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index the constructor reads back, for example check_and to 5
        // and check_or to 4.
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.check_or, 4);
        sViewsWithIds.put(R.id.check_and, 5);
        sViewsWithIds.put(R.id.default_item, 6);
        sViewsWithIds.put(R.id.default_item_check, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBookFilterReadStatus2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBookFilterReadStatus2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, so slot 5 (check_and) comes before
        // slot 4 (check_or); swapping them would put each button in the other's field.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the status bar layout, the two slots not looked up by
        // id.
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the toolbar bit 0x1 and is set nowhere else in this class, so a
                // nonzero value here means a full invalidation is still pending.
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
        // Pending work inside the toolbar also counts, so this returns true if either level has
        // unbound changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable, and a value of another type under id 1 makes the cast
        // throw ClassCastException. Any other id returns false, so the caller knows the value was
        // not used.
        if (1 == variableId) {
            setActivity((jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity Activity) {
        // Only stores the reference; it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding so that its observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1; other ids return false and leave
        // the flags unchanged.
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
            // The flags are reset under the lock before the toolbar pass. A change reported during
            // that pass therefore sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
