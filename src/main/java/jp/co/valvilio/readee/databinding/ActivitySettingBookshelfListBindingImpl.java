/*
 * Binds the bookshelf-list settings screen to its views. The constructor maps the inflated view
 * tree into a seven-slot array, passes the typed views to the parent constructor and attaches an
 * included toolbar binding as a child. Rebinding state lives in mDirtyFlags, which is guarded by
 * synchronizing on this. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each also forward to the toolbar binding, so the parent and the child stay in step. A view model
 * can be supplied through setVariable or setViewModel.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBookshelfListBindingImpl extends ActivitySettingBookshelfListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the count passed to mapBindings below. The include declared under
        // slot 1, the status bar LinearLayout, is inflated as the toolbar layout, and its binding
        // lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {4},
            new int[] { jp.co.valvilio.readee.R.layout.layout_setting_bookshelf_list_toolbar});
        // Views found by id get these fixed slots. Slots 0 to 2 are not listed, so mapBindings
        // picks them up from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.bookshelf_list_header, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.bookshelf_recycler, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySettingBookshelfListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBookshelfListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable field slots; slot 0 is the one onFieldChange handles,
        // for the toolbar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[4]
            );
        // The tags used to find views during mapping are cleared once the views are captured.
        this.layoutAddBookshelf.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBarLayout.setTag(null);
        // Registers the toolbar as a child of this binding, so its rebinding runs under this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs after the field initializer, so the flags go from all ones to 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier 0x1 toolbar bit is dropped; a
                // full rebind covers that change anyway.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves state untouched and returns false,
        // so the caller can tell the value was not applied.
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.SettingBookShelfListViewModel ViewModel) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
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
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // Field id 0 ORs bit 0x1 into the flags, so 0x4 becomes 0x5. Other field ids are ignored
        // and return false.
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
            // The flags are cleared before the toolbar runs, so a change reported during that call
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
