/*
 * Connects the book filter list layout to its views. The static table maps 49 view ids to slots 22
 * to 70 of a 71-slot array. The public constructor has the data binding library fill that array
 * from the inflated tree, and the private constructor casts each slot and hands it to the
 * superclass constructor. A fragment and a view model can be set through setVariable and are
 * stored, but executeBindings only clears the dirty mask, so no view is written from either of
 * them.
 */
package jp.co.valvilio.readee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

public class FragmentBookFilterListBindingImpl extends FragmentBookFilterListBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts whose bindings must be built
     * along with this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array, so R.id.conditionsMessage
     * lands in slot 22, which the private constructor casts to a RelativeLayout. Slots 0 to 21
     * have no entry here because the library finds those views by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conditionsMessage, 22);
        sViewsWithIds.put(R.id.tv, 23);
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
        sViewsWithIds.put(R.id.conditionSeller, 43);
        sViewsWithIds.put(R.id.titleSeriesNameNew, 44);
        sViewsWithIds.put(R.id.conditionSeriesNameNew, 45);
        sViewsWithIds.put(R.id.titleKeywordRlMemo, 46);
        sViewsWithIds.put(R.id.titleKeywordMemo, 47);
        sViewsWithIds.put(R.id.conditionKeywordMemo, 48);
        sViewsWithIds.put(R.id.titleReleaseYear, 49);
        sViewsWithIds.put(R.id.conditionReleaseYear, 50);
        sViewsWithIds.put(R.id.titlePublish, 51);
        sViewsWithIds.put(R.id.conditionPublish, 52);
        sViewsWithIds.put(R.id.titlePublisher, 53);
        sViewsWithIds.put(R.id.conditionPublisher, 54);
        sViewsWithIds.put(R.id.titleFinishReadYearMonth, 55);
        sViewsWithIds.put(R.id.conditionFinishReadYearMonth, 56);
        sViewsWithIds.put(R.id.titleRating, 57);
        sViewsWithIds.put(R.id.conditionRating, 58);
        // Slot 59 is the only slot cast to the custom rating bar widget class, so the view with
        // this id must be of that class or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.rating, 59);
        sViewsWithIds.put(R.id.titleReadStutas, 60);
        sViewsWithIds.put(R.id.conditionReadStutas, 61);
        sViewsWithIds.put(R.id.titleMemo, 62);
        sViewsWithIds.put(R.id.conditionMemo, 63);
        sViewsWithIds.put(R.id.titleReview, 64);
        sViewsWithIds.put(R.id.conditionReview, 65);
        sViewsWithIds.put(R.id.titleRegisterImage, 66);
        sViewsWithIds.put(R.id.conditionRegisterImage, 67);
        sViewsWithIds.put(R.id.titleRegisterYear, 68);
        sViewsWithIds.put(R.id.conditionRegisterYear, 69);
        // Slot 70 is the highest index in the table, which is why the array size passed below is
        // 71; a new entry at 71 or above needs that size raised as well.
        sViewsWithIds.put(R.id.space, 70);
    }

    public FragmentBookFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 71 is the length of the bindings array and must exceed every slot index used here,
        // whether the slot comes from the id table or from a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of the superclass constructor exactly, because the
     * arguments are positional and one swapped index yields either a wrong view or a
     * ClassCastException. The 0 is the number of observable local fields, and this binding tracks
     * none.
     */
    private FragmentBookFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (jp.co.valvilio.readee.widget.ReadeeRatingBar) bindings[59]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root ScrollView and slots 1 to 21 are the tagged layouts; clearing their
        // tags after mapping frees each view's tag for the app's own use.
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
        // Records this binding on the root view so that later lookups of the binding through that
        // view can find it.
        setRootTag(root);
        // Field initializers run as soon as the superclass constructor returns, so this call
        // overwrites the all-ones initial mask and leaves 0x4L until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this object, so a rebind request from one
        // thread and the clearing in executeBindings cannot interleave on the mask.
        synchronized(this) {
                // Any nonzero mask makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x4L;
        }
        // Asks the library to schedule a pass that will call executeBindings, so setting the mask
        // alone would not update anything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll up to the next executeBindings, and false once that pass has
            // cleared the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((jp.co.valvilio.readee.view.setting.BookFilterListFragment) variable);
        }
        else if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it neither sets a dirty bit nor requests a rebind, and
     * executeBindings never reads mFragment.
     */
    public void setFragment(@Nullable jp.co.valvilio.readee.view.setting.BookFilterListFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * As with the fragment, this stores the view model and triggers nothing, and no binding pass
     * reads it.
     */
    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.SettingBookShelfEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
}
