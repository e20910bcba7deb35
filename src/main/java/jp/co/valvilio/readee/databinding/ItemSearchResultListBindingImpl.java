/*
 * Holds the views of the search result list item and keeps a dirty flag that the data binding
 * runtime polls. The constructor uses mapBindings to find each view once, by id, and casts it into
 * a base class field. It then clears the root tag, attaches itself to the root and marks itself
 * dirty, which schedules a rebind. executeBindings writes nothing to the views; it only clears the
 * flag.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemSearchResultListBindingImpl extends ItemSearchResultListBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example R.id.author_text lands in slot 6, which the constructor passes as the first view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_image, 1);
        sViewsWithIds.put(R.id.menu_layout, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.cb, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.author_text, 6);
        sViewsWithIds.put(R.id.series_text, 7);
        sViewsWithIds.put(R.id.sales_date_text, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.rating_text, 10);
        sViewsWithIds.put(R.id.comment_icon_image, 11);
        sViewsWithIds.put(R.id.comment_count_text, 12);
        sViewsWithIds.put(R.id.status_icon_image, 13);
        sViewsWithIds.put(R.id.status_name_text, 14);
    }

    public ItemSearchResultListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root slot plus the 14 ids above, so slot 14 is the highest valid
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are matched by position to the base constructor's parameters. Reordering
        // them would either throw ClassCastException or silently put a view of the same type in
        // the wrong field. The 0 means no fields are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // cardView is slot 0, the root. By this point the mDirtyFlags initializer has already run.
        // Its layout tag is cleared before setRootTag records this binding on it, and
        // invalidateAll then replaces the all-ones start value with a single bit.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings and the
        // read in hasPendingBindings.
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
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind: no view is written, and hasPendingBindings stays
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
