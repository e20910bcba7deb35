/*
 * Maps the ten views of the book image layout into a ten-slot array once, in the constructor, and
 * binds no values afterwards, so its update cycle only sets and clears a single dirty bit.
 * mapBindings places the tagged root in slot 0 and the nine ids from the static block in slots 1
 * to 9.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBookImageBindingImpl extends ActivityBookImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so no included bindings are created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.status_bar_view, 1);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.header_layout, 2);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.back_image, 3);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.menu_image, 4);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.pager, 5);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.footer_layout, 6);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.comment_image, 7);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.download_image, 8);
        sViewsWithIds.put(jp.co.valvilio.readee.R.id.delete_image, 9);
    }

    public ActivityBookImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBookImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position; slot 5, for
        // example, holds the view with id pager and must be a BookImageViewPager, so reordering
        // the ids above without updating these indices puts the wrong view in a field or fails the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.valvilio.readee.widget.bookimagephotoview.BookImageViewPager) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.contentView.setTag(null);
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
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
        // No layout variables exist; the id is ignored and true is returned.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
