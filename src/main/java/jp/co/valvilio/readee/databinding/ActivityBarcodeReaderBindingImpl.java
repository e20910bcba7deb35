/*
 * Binds the barcode reader screen's view tree to typed fields. A static table maps layout ids to
 * slots in the array that mapBindings fills, and the private constructor passes those slots to the
 * superclass in its parameter order. The layout declares no binding variables, so the dirty flag
 * is the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * again.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ActivityBarcodeReaderBindingImpl extends ActivityBarcodeReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example,
        // R.id.autoMessage goes to slot 10, so bindings[10] becomes the first TextView argument of
        // the super call. Slots 0 to 2 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.preview, 5);
        sViewsWithIds.put(R.id.barcodeView, 6);
        sViewsWithIds.put(R.id.buttonClose, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.autoMessage, 10);
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.layoutContinuityScanMode, 12);
        sViewsWithIds.put(R.id.switch_continuity_scan_mode, 13);
        sViewsWithIds.put(R.id.textBookshelfTitle, 14);
        sViewsWithIds.put(R.id.textBookshelf, 15);
        sViewsWithIds.put(R.id.textReadStatusTitle, 16);
        sViewsWithIds.put(R.id.iconReadStatus, 17);
        sViewsWithIds.put(R.id.textReadStatus, 18);
        sViewsWithIds.put(R.id.textReadStatuss, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public ActivityBarcodeReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index, 19, used for
        // R.id.textReadStatuss.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Two views
        // of the same type swapped here would still pass the cast and land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.SurfaceView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 1 and 2 are filled from the views' binding tags rather than from ids, so those
        // tags are cleared once the views are held, as is the root's tag.
        this.layoutSelectBookshelf.setTag(null);
        this.layoutSelectReadStatus.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and asks for the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions there is nothing to set, so a pass only clears the
            // flag and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
