/*
 * Binds the my-bookshelf page layout to a MyBookShelfPageViewModel by switching three views
 * between VISIBLE and GONE. The constructor maps the inflated views into an 18-slot array, hands
 * them to the superclass, and calls invalidateAll so that the first pass binds everything.
 * setViewModel registers the model as observed local field 0, and later property changes reach
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the object's lock, reads only the model getters that a set bit calls for, and updates only the
 * matching views.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

@SuppressWarnings("unchecked")
public class FragmentMyBookShelfPageBindingImpl extends FragmentMyBookShelfPageBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 3 are not listed here and
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.faq_title_text_view, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.book_empty_scrollView, 6);
        sViewsWithIds.put(R.id.book_empty_layout, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
        sViewsWithIds.put(R.id.card_title, 9);
        sViewsWithIds.put(R.id.empty_statement_title, 10);
        sViewsWithIds.put(R.id.empty_statement_content, 11);
        sViewsWithIds.put(R.id.clickable_text, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.fab, 14);
        sViewsWithIds.put(R.id.toastView, 15);
        sViewsWithIds.put(R.id.toastMessage, 16);
        sViewsWithIds.put(R.id.toastButton, 17);
    }
    /**
     * The view at slot 2, held in this class rather than the superclass; its visibility follows
     * viewModel.shouldShowBookEmptyView.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentMyBookShelfPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than 17, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMyBookShelfPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel and handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Clears the tags on the views this class updates, so the tags set in the layout do not
        // stay on them after mapping.
        this.bookShelfEmptyLayout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.shelfCreateButton.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this call replaces that value with
        // 0x10, so the first executeBindings refreshes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It is part of each mask 0x19, 0x15 and 0x13, so every visibility
                // binding reruns; for example, 0x10 & 0x13 = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from setViewModel or onChangeViewModel
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 14, the viewModel. A value of another type for that id
     * makes the cast throw ClassCastException, and any other id is ignored and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel ViewModel) {
        // Moves the observer from any previous model to this one under local field 0, so
        // onFieldChange hears of its property changes; passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all three view masks, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to super, so any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into one dirty bit and returns true so that a rebind is
     * scheduled; unknown ids return false. Id 0 means the whole model changed and sets 0x1, which
     * refreshes all three views. Ids 5, 4 and 10 each refresh one view; for example, id 10 sets
     * 0x8, and only mask 0x19 (shelfCreateButton) contains that bit.
     */
    private boolean onChangeViewModel(jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change that arrives while views are
        // being set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShouldShowShelfCreateButton = false;
        int viewModelShouldShowShelfCreateButtonViewVISIBLEViewGONE = 0;
        int viewModelShouldShowBookEmptyViewViewVISIBLEViewGONE = 0;
        jp.co.valvilio.readee.viewmodel.MyBookShelfPageViewModel viewModel = mViewModel;
        int viewModelShouldShowBookShelfEmptyViewViewVISIBLEViewGONE = 0;
        boolean viewModelShouldShowBookShelfEmptyView = false;
        boolean viewModelShouldShowBookEmptyView = false;

        // 0x1f is the union of the three view masks; when none of those bits is set, nothing is
        // read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10: a new model, a change to shouldShowShelfCreateButton, or a
            // full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                    // With no model the boolean keeps its default of false, so the view is set to
                    // GONE rather than left unchanged.
                    if (viewModel != null) {
                        // read viewModel.shouldShowShelfCreateButton
                        viewModelShouldShowShelfCreateButton = viewModel.isShouldShowShelfCreateButton();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShouldShowShelfCreateButton) {
                            // Records in flags 9 and 10 which branch of the conditional was taken;
                            // the visibility value itself is computed directly below.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.shouldShowShelfCreateButton ? View.VISIBLE : View.GONE
                    viewModelShouldShowShelfCreateButtonViewVISIBLEViewGONE = ((viewModelShouldShowShelfCreateButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x15 = 0x1 | 0x4 | 0x10, the bits that drive the book-empty view at slot 2.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowBookEmptyView
                        viewModelShouldShowBookEmptyView = viewModel.isShouldShowBookEmptyView();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelShouldShowBookEmptyView) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.shouldShowBookEmptyView ? View.VISIBLE : View.GONE
                    viewModelShouldShowBookEmptyViewViewVISIBLEViewGONE = ((viewModelShouldShowBookEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x13 = 0x1 | 0x2 | 0x10, the bits that drive bookShelfEmptyLayout.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shouldShowBookShelfEmptyView
                        viewModelShouldShowBookShelfEmptyView = viewModel.isShouldShowBookShelfEmptyView();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShouldShowBookShelfEmptyView) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.shouldShowBookShelfEmptyView ? View.VISIBLE : View.GONE
                    viewModelShouldShowBookShelfEmptyViewViewVISIBLEViewGONE = ((viewModelShouldShowBookShelfEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A view is written only when its own mask matched. For example, a change to property id 4
        // sets only 0x4, which updates mboundView2 (0x4 & 0x15 != 0) and leaves the other two
        // views untouched (0x4 & 0x13 = 0 and 0x4 & 0x19 = 0).
        if ((dirtyFlags & 0x13L) != 0) {

            this.bookShelfEmptyLayout.setVisibility(viewModelShouldShowBookShelfEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(viewModelShouldShowBookEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.shelfCreateButton.setVisibility(viewModelShouldShowShelfCreateButtonViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.shouldShowBookShelfEmptyView
        flag 2 (0x4L): viewModel.shouldShowBookEmptyView
        flag 3 (0x8L): viewModel.shouldShowShelfCreateButton
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.shouldShowBookEmptyView ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.shouldShowBookEmptyView ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.shouldShowBookShelfEmptyView ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.shouldShowBookShelfEmptyView ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.shouldShowShelfCreateButton ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.shouldShowShelfCreateButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
