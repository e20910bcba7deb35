/*
 * Concrete binding for the read-notes grid item. It maps the layout into a three-slot array and
 * passes the root RelativeLayout (slot 0) and the two text views (slots 2 and 1) to the parent
 * constructor. Since there are no variables or observed fields, no view updates happen.
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it, both under the instance lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class ItemBookReadNotesGridviewBindingImpl extends ItemBookReadNotesGridviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts below: read_book_notes_text → 1 →
        // readBookNotesText and read_book_notes_tap_text → 2 → readBookNotesTapText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_book_notes_text, 1);
        sViewsWithIds.put(R.id.read_book_notes_tap_text, 2);
    }

    public ItemBookReadNotesGridviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBookReadNotesGridviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the parent constructor takes the tap text before the
        // note text.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is stored as readBookNotesLayout itself, so its tag is cleared here before
        // setRootTag records this binding on it.
        this.readBookNotesLayout.setTag(null);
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
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
