/*
 * Concrete binding for the book-import layout. It locates the layout's views by tag and by id,
 * stores them in the parent's fields, and links the included toolbar binding as its single
 * observed child. executeBindings sets no views of its own, so a rebind only clears the dirty mask
 * and forwards the pass to the toolbar. Dirty state lives in mDirtyFlags, which every method after
 * construction reads and writes inside synchronized(this).
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivitySettingBookImportBindingImpl extends ActivitySettingBookImportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, 0 to 12. Slot 1, the status bar LinearLayout, holds the toolbar
        // include, and that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_bookshelf_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_setting_bookshelf_list_toolbar});
        // Views with plain ids get slots 3 to 12. Slots 0 and 1 are not listed here, so they are
        // found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.imageDropbox, 4);
        sViewsWithIds.put(R.id.buttonLogin, 5);
        sViewsWithIds.put(R.id.buttonLogout, 6);
        sViewsWithIds.put(R.id.imageImport, 7);
        sViewsWithIds.put(R.id.textImport, 8);
        sViewsWithIds.put(R.id.buttonImport, 9);
        sViewsWithIds.put(R.id.coverImport, 10);
        sViewsWithIds.put(R.id.textImportTime, 11);
        sViewsWithIds.put(R.id.to_faq_csv, 12);
    }
    /**
     * Root LinearLayout from slot 0; it is kept so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBookImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-element array that the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBookImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for one observed child: onFieldChange treats local field
        // 0 as the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the binding tags on slots 0 and 1 are no longer needed, so they are
        // removed.
        this.mboundView0.setTag(null);
        this.statusBarLayout.setTag(null);
        // Links the toolbar binding to this one, so the toolbar is rebound as part of this
        // binding's pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup from that view finds the
        // existing binding instead of binding again.
        setRootTag(root);
        // Forces a first binding pass and marks the toolbar dirty as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidateAll's own bit; any non-zero mask makes hasPendingBindings
                // report true.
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
        // Pending work in the included toolbar also counts as pending here, because
        // executeBindings drives the toolbar's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is routed to setViewModel, and any other id returns false so the
        // caller knows nothing was set. A value of the wrong type under id 14 throws
        // ClassCastException.
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.DropboxImportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.DropboxImportViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar observes lifecycle-aware data under the same owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; no other field is observed, so any other id falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.co.valvilio.readee.databinding.LayoutSettingBookshelfListToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 signals a change to the whole child. In that case bit 0x1 is set and true is
        // returned so the base class schedules a rebind; changes to specific properties are
        // ignored.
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
            // The mask is cleared before the work runs, so a change that arrives during the pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the mask with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
