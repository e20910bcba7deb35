/*
 * Connects the twelve views of the second finish-read-year filter layout to its abstract binding.
 * A static include table and an id table tell mapBindings where each view lands, and the private
 * constructor hands the slots to the superclass in field-name order. The layout has no variables,
 * so dirty tracking and execution only coordinate with the included toolbar binding.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivityBookFilterFinishReadYear2BindingImpl extends ActivityBookFilterFinishReadYear2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 root, 1 status-bar layout, 2 toolbar binding, then 3 to 11 for the views
        // found by id, in the order of the puts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.check_or, 4);
        sViewsWithIds.put(R.id.check_and, 5);
        sViewsWithIds.put(R.id.default_item, 6);
        sViewsWithIds.put(R.id.default_item_check, 7);
        sViewsWithIds.put(R.id.notSetting, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.notSetting_spinner, 10);
        sViewsWithIds.put(R.id.listView, 11);
    }

    public ActivityBookFilterFinishReadYear2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[12]; the constructor then casts each entry, so a slot
        // holding a view of another type would throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBookFilterFinishReadYear2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: checkAnd is the first parameter but reads bindings[5],
        // because check_and was given slot 5, while checkOr reads bindings[4].
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        // Only the root and slot 1 were located by tag; the views in slots 3 to 11 were found by
        // id and keep their tags.
        this.contentView.setTag(null);
        this.statusBarLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits, including a pending toolbar bit, are replaced by this single
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings for a later pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, matching the local field count of 1 passed to the
                // superclass.
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets the bit without clearing others, so several toolbar changes before a
                    // rebind still cause a single pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run inside this pass, so parent and include are refreshed
        // together.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here; every id is accepted and the value is dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
