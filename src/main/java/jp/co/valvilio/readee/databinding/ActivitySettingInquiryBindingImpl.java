/*
 * Concrete binding for the inquiry screen. It maps fourteen view slots from the inflated tree and
 * passes them to the parent constructor in that constructor's parameter order. The layout has no
 * includes, no observed fields and no variables. As a result, the rebinding cycle only tracks a
 * single dirty bit, which invalidateAll sets and executeBindings clears.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingInquiryBindingImpl extends ActivitySettingInquiryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slots 2 to 13 are found by id. Slots 0 and 1, the content LinearLayout and the
        // RelativeLayout, come from binding tags, which is why only those two get setTag(null)
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_layout, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.toolbar, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.inquiryMessage, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.inquiryMessageTextTitle, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.inquiryMessageTextContent, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.inquiryMessageTextContentTwo, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.inquiryMessageUrl, 9);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.copy_Url, 10);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.type, 11);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.body, 12);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.buttonConfirm, 13);
    }

    public ActivitySettingInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has no slot to report.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.contentView.setTag(null);
        this.inquiryContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to mark. hasPendingBindings
                // stays true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables. The id and value are never read, and true is returned for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
