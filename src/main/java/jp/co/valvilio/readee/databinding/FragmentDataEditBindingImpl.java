/*
 * Supplies the concrete views for the data edit binding. A static table gives each of 41 view ids
 * a slot from 1 to 41, and mapBindings walks the root view and fills a 42-element array by those
 * slots. The private constructor then casts each slot into the superclass field it belongs to. The
 * layout binds no variables or expressions, so the rebind cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears mDirtyFlags, which is read and written under the
 * instance lock.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentDataEditBindingImpl extends FragmentDataEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put gives one id its slot; slot numbers must stay unique and match the indexes read
        // in the constructor below, and adding a view also means growing the 42 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating_layout, 1);
        sViewsWithIds.put(R.id.rating, 2);
        sViewsWithIds.put(R.id.rating_text, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.read_status_layout, 5);
        sViewsWithIds.put(R.id.status_icon_image, 6);
        sViewsWithIds.put(R.id.status_name_text, 7);
        sViewsWithIds.put(R.id.image_scroll_view, 8);
        sViewsWithIds.put(R.id.image_layout, 9);
        sViewsWithIds.put(R.id.register_date_layout, 10);
        sViewsWithIds.put(R.id.register_date_title_text, 11);
        sViewsWithIds.put(R.id.register_date_text, 12);
        sViewsWithIds.put(R.id.read_start_layout, 13);
        sViewsWithIds.put(R.id.read_start_title_text, 14);
        sViewsWithIds.put(R.id.read_start_date_text, 15);
        sViewsWithIds.put(R.id.read_end_date_layout, 16);
        sViewsWithIds.put(R.id.read_end_title_text, 17);
        sViewsWithIds.put(R.id.read_end_date_text, 18);
        sViewsWithIds.put(R.id.bookstore_layout, 19);
        sViewsWithIds.put(R.id.bookStore_header_text, 20);
        sViewsWithIds.put(R.id.bookStore_tap_text, 21);
        sViewsWithIds.put(R.id.tag_layout, 22);
        sViewsWithIds.put(R.id.tag_header_text, 23);
        sViewsWithIds.put(R.id.tag_cloud_view, 24);
        sViewsWithIds.put(R.id.tag_tap_text, 25);
        sViewsWithIds.put(R.id.memo_layout, 26);
        sViewsWithIds.put(R.id.memo_header_text, 27);
        sViewsWithIds.put(R.id.button_edit, 28);
        sViewsWithIds.put(R.id.memo_text, 29);
        sViewsWithIds.put(R.id.memo_tap_text, 30);
        sViewsWithIds.put(R.id.show_all_memo_text, 31);
        sViewsWithIds.put(R.id.memo_book_layout, 32);
        sViewsWithIds.put(R.id.memo_book_header_text, 33);
        sViewsWithIds.put(R.id.button_edit_book, 34);
        sViewsWithIds.put(R.id.memo_text_book, 35);
        sViewsWithIds.put(R.id.memo_book_tap_text, 36);
        sViewsWithIds.put(R.id.show_all_memo_text_book, 37);
        sViewsWithIds.put(R.id.book_shelf_layout, 38);
        sViewsWithIds.put(R.id.book_shelf_header_text, 39);
        sViewsWithIds.put(R.id.book_shelf_text, 40);
        sViewsWithIds.put(R.id.book_shelf_on_tap_text, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDataEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is slot 0 for the root plus the 41 table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentDataEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, sorted by field name, not slot order:
        // bookShelfHeaderText is first from slot 39, divider is tenth from slot 4 as a plain View,
        // and tagTapText is last from slot 25; the 0 declares no observable fields. Swapping two
        // slots of the same widget type compiles and runs but binds the wrong view, while a type
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.co.valvilio.readee.widget.HackyHorizontalScrollView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.wefika.flowlayout.FlowLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 holds the root LinearLayout that mapBindings found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first rebind, which has no views to update and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit; during construction this replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as hasPendingBindings keeps the two consistent; no view
            // is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
