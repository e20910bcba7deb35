/*
 * Connects a filter-list screen's view tree to typed view references and one fragment variable. A
 * static table maps view IDs to slot numbers. The public constructor has mapBindings fill a
 * 75-slot array from the root, and the private constructor casts each slot to its widget type and
 * passes it up to the superclass in a fixed order. It then clears the tags on the scroll view and
 * row layouts, attaches itself to the root and marks the binding dirty. mDirtyFlags is the shared
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock, and no view property is written while binding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentBookFilterList2BindingImpl extends FragmentBookFilterList2Binding {

    /**
     * Null, so mapBindings gets no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to the array slot where mapBindings stores that view; slot numbers must stay
     * unique and below 75, the array size passed in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 22 to 74 come from this table; slots 0 to 21 are not listed and are filled from
        // the layout's own markers, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.conditionsMessage lands in bindings[22], which the
        // private constructor passes up cast to RelativeLayout.
        sViewsWithIds.put(R.id.conditionsMessage, 22);
        sViewsWithIds.put(R.id.tv, 23);
        // Slot 24 is the first view the private constructor passes to super, cast to CheckBox.
        sViewsWithIds.put(R.id.checkBox, 24);
        sViewsWithIds.put(R.id.titleReadStatus, 25);
        sViewsWithIds.put(R.id.conditionReadStatus, 26);
        sViewsWithIds.put(R.id.titleGenre, 27);
        sViewsWithIds.put(R.id.conditionGenre, 28);
        sViewsWithIds.put(R.id.titleGenre2, 29);
        sViewsWithIds.put(R.id.conditionGenre2, 30);
        sViewsWithIds.put(R.id.titleGenre3, 31);
        sViewsWithIds.put(R.id.conditionGenre3, 32);
        sViewsWithIds.put(R.id.titleShelf, 33);
        sViewsWithIds.put(R.id.conditionShelf, 34);
        sViewsWithIds.put(R.id.titleTag, 35);
        sViewsWithIds.put(R.id.conditionTag, 36);
        sViewsWithIds.put(R.id.titleAuthor, 37);
        sViewsWithIds.put(R.id.conditionAuthor, 38);
        sViewsWithIds.put(R.id.titleKeywordRl, 39);
        sViewsWithIds.put(R.id.titleKeyword, 40);
        sViewsWithIds.put(R.id.conditionKeyword, 41);
        sViewsWithIds.put(R.id.titleSeller, 42);
        sViewsWithIds.put(R.id.ser_tile, 43);
        sViewsWithIds.put(R.id.conditionSeller, 44);
        sViewsWithIds.put(R.id.titleSeriesNameNew, 45);
        sViewsWithIds.put(R.id.seriesNameNewTitle, 46);
        sViewsWithIds.put(R.id.conditionSeriesNameNew, 47);
        sViewsWithIds.put(R.id.titleKeywordRlMemo, 48);
        sViewsWithIds.put(R.id.titleKeywordMemo, 49);
        sViewsWithIds.put(R.id.conditionKeywordMemo, 50);
        sViewsWithIds.put(R.id.titleRegisterYear, 51);
        sViewsWithIds.put(R.id.conditionRegisterYear, 52);
        sViewsWithIds.put(R.id.titleReleaseYear, 53);
        sViewsWithIds.put(R.id.conditionReleaseYear, 54);
        sViewsWithIds.put(R.id.titlePublish, 55);
        sViewsWithIds.put(R.id.conditionPublish, 56);
        sViewsWithIds.put(R.id.titlePublisher, 57);
        sViewsWithIds.put(R.id.conditionPublisher, 58);
        sViewsWithIds.put(R.id.titleFinishReadYearMonth, 59);
        sViewsWithIds.put(R.id.conditionFinishReadYearMonth, 60);
        sViewsWithIds.put(R.id.titleRating, 61);
        sViewsWithIds.put(R.id.conditionRating, 62);
        sViewsWithIds.put(R.id.ratingbarLinearLayout, 63);
        sViewsWithIds.put(R.id.ratingLinearLayout, 64);
        sViewsWithIds.put(R.id.text2, 65);
        sViewsWithIds.put(R.id.titleReadStutas, 66);
        sViewsWithIds.put(R.id.conditionReadStutas, 67);
        sViewsWithIds.put(R.id.titleMemo, 68);
        sViewsWithIds.put(R.id.conditionMemo, 69);
        sViewsWithIds.put(R.id.titleReview, 70);
        sViewsWithIds.put(R.id.conditionReview, 71);
        sViewsWithIds.put(R.id.titleRegisterImage, 72);
        sViewsWithIds.put(R.id.conditionRegisterImage, 73);
        // Slot 74 is the highest number used, which is why the public constructor asks for 75
        // slots (indices 0 to 74).
        sViewsWithIds.put(R.id.space, 74);
    }

    /**
     * Scans root once through mapBindings into an array of 75 slots and hands that array to the
     * private constructor.
     */
    public FragmentBookFilterList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must follow the superclass constructor's parameter order, and a slot holding
     * a view of another type throws ClassCastException here; the 0 is the number of observable
     * local fields, so nothing is watched for changes.
     */
    private FragmentBookFilterList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags of the views held in slots 0 to 21, the ones not listed in
        // sViewsWithIds, after mapBindings has used the layout to find them.
        this.contentView.setTag(null);
        this.layoutAuthor.setTag(null);
        this.layoutFinishReadYearMonth.setTag(null);
        this.layoutGenre.setTag(null);
        this.layoutGenre2.setTag(null);
        this.layoutGenre3.setTag(null);
        this.layoutKeyword.setTag(null);
        this.layoutKeywordMemo.setTag(null);
        this.layoutMemo.setTag(null);
        this.layoutPublish.setTag(null);
        this.layoutPublisher.setTag(null);
        this.layoutRating.setTag(null);
        this.layoutReadStatus.setTag(null);
        this.layoutReadStutas.setTag(null);
        this.layoutRegisterImage.setTag(null);
        this.layoutRegisterYear.setTag(null);
        this.layoutReleaseYear.setTag(null);
        this.layoutReview.setTag(null);
        this.layoutSeller.setTag(null);
        this.layoutSeriesNameNew.setTag(null);
        this.layoutShelf.setTag(null);
        this.layoutTag.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Replaces whatever bits were set with the single bit 0x2 rather than adding to them, then
     * asks for a rebind. The field starts at all ones, and Java runs that initializer before the
     * constructor body, so the constructor's call leaves it at 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to write
     * it; any nonzero value, such as 0x2 right after construction, means a rebind is still due.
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
     * Only variable id 2 is recognised: it is passed to setFragment, whose cast throws
     * ClassCastException if the object is not a BookFilterListFragment2, while any other id
     * returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((jp.co.valvilio.readee.view.setting.BookFilterListFragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference in the inherited mFragment field and does nothing else; mDirtyFlags
     * keeps its value, and executeBindings below never reads the field.
     */
    @Override
    public void setFragment(@Nullable jp.co.valvilio.readee.view.setting.BookFilterListFragment2 Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Always false: with zero observable local fields, no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets mDirtyFlags to 0 under the lock, which ends the pending state that hasPendingBindings
     * reports; no view property is set here.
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
