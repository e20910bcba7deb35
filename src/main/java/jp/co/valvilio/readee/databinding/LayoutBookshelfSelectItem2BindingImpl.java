package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class LayoutBookshelfSelectItem2BindingImpl extends LayoutBookshelfSelectItem2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_lock_red, 1);
        sViewsWithIds.put(R.id.set, 2);
        sViewsWithIds.put(R.id.set_check, 3);
        sViewsWithIds.put(R.id.one, 4);
        sViewsWithIds.put(R.id.shelf1, 5);
        sViewsWithIds.put(R.id.shelf1_public, 6);
        sViewsWithIds.put(R.id.self_text1, 7);
        sViewsWithIds.put(R.id.two, 8);
        sViewsWithIds.put(R.id.shelf2, 9);
        sViewsWithIds.put(R.id.self_pubic_text2, 10);
        sViewsWithIds.put(R.id.self_text2, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.shelf3, 13);
        sViewsWithIds.put(R.id.self_pubic_text3, 14);
        sViewsWithIds.put(R.id.self_text3, 15);
        sViewsWithIds.put(R.id.rating3, 16);
        sViewsWithIds.put(R.id.four, 17);
        sViewsWithIds.put(R.id.shelf4, 18);
        sViewsWithIds.put(R.id.self_pubic_text4, 19);
        sViewsWithIds.put(R.id.rating4, 20);
    }

    public LayoutBookshelfSelectItem2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LayoutBookshelfSelectItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
