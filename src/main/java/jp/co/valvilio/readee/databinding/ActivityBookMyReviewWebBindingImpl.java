/*
 * Binds the activity_book_my_review_web layout by mapping its 14 identified views, plus the root
 * LinearLayout in slot 0, into an array in one tree walk. The views are then handed to the parent
 * class in field order. No variables or expressions exist, so binding passes only set and clear a
 * dirty-flag word, and every access to it is guarded by the object's lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookMyReviewWebBindingImpl extends ActivityBookMyReviewWebBinding  {

    /**
     * Null because the layout has no included child binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots starting at 1, since slot 0 always holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.toolbar, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_button, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.title, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_layout, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_toolbar, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.del_toolbar, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.set_touch, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.webview_progress, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.webview_content_fl, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.no_network, 12);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.tv_title_web, 13);
        // The top slot is 14, so the array passed to mapBindings has 15 entries.
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.btn_network, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBookMyReviewWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBookMyReviewWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is taken from sViewsWithIds. For example, bindings[4] is back_button and
        // becomes backButton, and bindings[11] is webview_content_fl. The 0 means there are no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (jp.co.valvilio.readee.view.fragment.detail.SlidingConflictWebView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            );
        // The cast requires the layout's outermost element to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Cuts the flags down from their all-ones initial value to the single bit and schedules
        // the first pass.
        invalidateAll();
    }

    /**
     * Sets the one flag bit, 0x1L, then requests a pass through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to evaluate, a pass only resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
