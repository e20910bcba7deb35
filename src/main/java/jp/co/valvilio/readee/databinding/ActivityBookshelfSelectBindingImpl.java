/*
 * Concrete binding for the bookshelf selection layout: mapBindings fills 13 slots from the root
 * view, and the private constructor hands them to the parent's fields. Some slots are found by id
 * and some through tags; slot 4 holds the binding created for the included toolbar layout. The
 * included toolbar binding is registered as a contained binding and observed as local field 0. A
 * change to it sets dirty flag 0x1, and executeBindings then clears the flags and runs the
 * toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to the toolbar as well, so the two bindings stay in step.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookshelfSelectBindingImpl extends ActivityBookshelfSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the statusBarLayout container, includes the toolbar layout, and the resulting
        // binding is stored at slot 4 of the 13-entry array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {4},
            new int[] {jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
        // Slots 1 and 2 are absent from this table because they are found by tag, and slot 4
        // because it comes from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.bookshelf_list_header, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.book_shelf_empty_layout, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.imageNoBookshelf, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.messageNoBookshelf, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.text_message, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.shelf_new_create_button, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.layout_list, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.list, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBookshelfSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBookshelfSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the included toolbar binding, which onFieldChange later
        // routes through local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ListView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[4]
            );
        // These three views were found through tags; clearing the tags leaves them as they would
        // be without binding.
        this.layoutAddBookshelf.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange and its
        // rebinds follow this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding as a whole; the toolbar is invalidated too so both rebind
                // in the same pass.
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
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner so any observers inside it follow the same lifecycle
        // as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id is not tracked and yields false.
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for a change to all properties; it marks flag 0x1 and
            // returns true so a rebind is requested.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout sets no values of its own, so after the flags are cleared only the toolbar's
        // pending bindings are executed.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
