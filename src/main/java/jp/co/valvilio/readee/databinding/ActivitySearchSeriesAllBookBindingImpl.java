/*
 * Connects the activity_search_series_all_book layout to its view fields and keeps the included
 * popup binding in step with this one; the layout binds no variables of its own. mapBindings fills
 * a 13-slot array, which the private constructor hands to the parent in field order. From then on,
 * each pass only clears the flags and runs the popup's bindings. mDirtyFlags uses two bits: 0x1
 * for a popup change and 0x2 for a full invalidate.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivitySearchSeriesAllBookBindingImpl extends ActivitySearchSeriesAllBookBinding {

    /**
     * The LinearLayout at index 1, searchBottomViewWrapLl, hosts layout_bulkadd_popup, whose
     * binding goes to index 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for indexes 3 to 12; index 0, the root CoordinatorLayout, and index 1 are located
     * through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_bulkadd_popup"}, new int[]{2}, new int[]{R.layout.layout_bulkadd_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.rl_refresh_toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_loading, 7);
        sViewsWithIds.put(R.id.tv_decided, 8);
        sViewsWithIds.put(R.id.separatorBottom, 9);
        sViewsWithIds.put(R.id.history_recycle_bottom_wrap_ll, 10);
        sViewsWithIds.put(R.id.history_recycle_wrap_ll, 11);
        sViewsWithIds.put(R.id.result_recycler, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first pass; the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchSeriesAllBookBindingImpl(androidx.databinding.DataBindingComponent bindings,
                                                  @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySearchSeriesAllBookBindingImpl(androidx.databinding.DataBindingComponent bindings,
                                                   @NonNull View root, @NonNull Object[] bindingComponents) {
        // A local field count of 1 covers only the popup, which onFieldChange handles as field 0.
        super(bindings, root, 1
                , (android.widget.LinearLayout) bindingComponents[10]
                , (android.widget.LinearLayout) bindingComponents[11]
                , (android.widget.ImageView) bindingComponents[5]
                , (androidx.recyclerview.widget.RecyclerView) bindingComponents[12]
                , (android.widget.RelativeLayout) bindingComponents[4]
                , (jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) bindingComponents[2]
                , (android.widget.LinearLayout) bindingComponents[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindingComponents[0]
                , (android.view.View) bindingComponents[9]
                , (android.view.View) bindingComponents[3]
                , (android.widget.TextView) bindingComponents[8]
                , (android.widget.TextView) bindingComponents[7]
                , (android.widget.TextView) bindingComponents[6]
        );
        // initialize components
        setContainedBinding(this.searchBottomView);
        // The two views located by binding tag have that tag cleared once they are captured.
        this.searchBottomViewWrapLl.setTag(null);
        this.searchCoordinatorlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the invalidate bit 0x2, invalidates the popup too, and then requests
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        searchBottomView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either bit is set locally or the popup has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so the popup observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBottomView((jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 only for whole-object changes, and returning true makes the base class request a
     * rebind.
     */
    private boolean onChangeSearchBottomView(jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding SearchBottomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both bits lead to the same work here: the flags are cleared and only the popup's bindings
     * run.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBottomView);
    }
}
