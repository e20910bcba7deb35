/*
 * Builds the concrete binding for the book-shelf layout. It maps 26 view slots, and one slot holds
 * the binding of an included layout_bulkadd_popup rather than a View. That included binding,
 * searchBottomView, is registered as local field 0 and linked as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * it, so parent and child rebind together. Changes reported by the child for field id 0 set a
 * dirty bit here.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentNewBookShelfBindingImpl extends FragmentNewBookShelfBinding {

    /**
     * Size 26 covers slots 0 to 25. The view in slot 1 hosts an include of layout_bulkadd_popup,
     * and the binding created for it is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bulkadd_popup"},
            new int[] {2},
            new int[] {R.layout.layout_bulkadd_popup});
        // Id-mapped views take slots 3 to 25, after the root (0), the include host (1) and the
        // included binding (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_refresh_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_decided, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.mSwitchLayout, 8);
        sViewsWithIds.put(R.id.onSaleTv, 9);
        sViewsWithIds.put(R.id.onPreOrderTv, 10);
        sViewsWithIds.put(R.id.preOrder_line, 11);
        sViewsWithIds.put(R.id.layoutCondition, 12);
        sViewsWithIds.put(R.id.conditionIcon, 13);
        sViewsWithIds.put(R.id.conditionTextBeforeRating, 14);
        sViewsWithIds.put(R.id.rating, 15);
        sViewsWithIds.put(R.id.conditionTextAfterRating, 16);
        sViewsWithIds.put(R.id.buttonFilterClear, 17);
        sViewsWithIds.put(R.id.separatorLong, 18);
        sViewsWithIds.put(R.id.layoutSort, 19);
        sViewsWithIds.put(R.id.imageAZ, 20);
        sViewsWithIds.put(R.id.spinnerSort, 21);
        sViewsWithIds.put(R.id.buttonSortClear, 22);
        sViewsWithIds.put(R.id.new_bookshelf_recycle_bottom_wrap_ll, 23);
        sViewsWithIds.put(R.id.pager, 24);
        sViewsWithIds.put(R.id.pg, 25);
    }
    /**
     * The root RelativeLayout from slot 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentNewBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for searchBottomView, which is the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (jp.co.valvilio.readee.widget.MyViewPager) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            , (android.view.View) bindings[11]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) bindings[2]
            , (android.view.View) bindings[18]
            , (android.widget.Spinner) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include host is not in sViewsWithIds, so it was located through its tag. That tag is
        // cleared just like the root's.
        this.newBookshelfBottomViewWrapLl.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.searchBottomView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks the whole layout dirty. The child is invalidated too, so one rebind pass
     * refreshes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        searchBottomView.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included binding is dirty, even if this binding's
     * own flags are 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Keeps the included binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBottomView((jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and asks for a rebind. Any other id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeSearchBottomView(jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding SearchBottomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears both bits, 0x1 and 0x2, and then runs any pending bindings of the included layout.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
