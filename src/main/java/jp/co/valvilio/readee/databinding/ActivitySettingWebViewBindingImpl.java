/*
 * Concrete binding for activity_setting_web_view that finds every view by id through mapBindings
 * and keeps a one-bit dirty flag. The layout has no includes and no observed fields, so
 * onFieldChange never reports a change and executeBindings only resets the flag. The root
 * LinearLayout is kept in a private field because the parent class exposes no field for it.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.valvilio.readee.R;

public class ActivitySettingWebViewBindingImpl extends ActivitySettingWebViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested binding is created or tracked.
        sIncludes = null;
        // Thirteen ids take slots 1 to 13 and the root takes slot 0, giving the 14 slots requested
        // from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_web, 1);
        sViewsWithIds.put(R.id.status_bar_layout, 2);
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.layoutBookTitle, 5);
        sViewsWithIds.put(R.id.textBookTitle, 6);
        sViewsWithIds.put(R.id.textBookUrl, 7);
        sViewsWithIds.put(R.id.webview_progress, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.no_network, 10);
        sViewsWithIds.put(R.id.error_code, 11);
        sViewsWithIds.put(R.id.tv_title_web, 12);
        sViewsWithIds.put(R.id.btn_network, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.webkit.WebView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Slot 0 is the root view, held only here since the parent class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found through its tag, which is cleared once the reference is kept.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, so invalidating sets the whole flag word to that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag bit is set; there is no child binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view has a binding expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
