/*
 * Binds the search screen's layout to an ActivitySearchViewModel, turning seven ObservableBoolean
 * flags into VISIBLE or GONE on eight views and driving an included popup binding. Setting the
 * view model, invalidating, or a flag change sets a bit in mDirtyFlags under the object's lock,
 * and a rebind is then requested. executeBindings takes and clears those bits. It re-reads only
 * the flags whose own bit, or the view-model or invalidate bit, is set, re-registers listeners on
 * them and applies the visibilities. Flag listeners report back through onFieldChange as local
 * fields 1 to 7, field 0 is the included popup, and the popup's bindings run at the end of every
 * pass.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.BR;
import jp.co.valvilio.readee.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Describes the one included layout: the view at binding index 6 hosts layout_bulkadd_popup,
     * whose binding lands at index 10; the capacity 38 matches the array size passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindingComponents array, covering indexes 11 to 37;
     * indexes 0 to 9 are located through binding tags instead, and 10 is the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The views at indexes 7 and 8 have no field in the parent class, so they are kept here only
     * to have their visibility set: 7 follows showHistory and 8 follows showHistoryHeader.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(6, new String[]{"layout_bulkadd_popup"}, new int[]{10}, new int[]{R.layout.layout_bulkadd_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 11);
        sViewsWithIds.put(R.id.seaToolbar, 12);
        sViewsWithIds.put(R.id.rl_refresh_toolbar, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_decided, 16);
        sViewsWithIds.put(R.id.layoutCondition, 17);
        sViewsWithIds.put(R.id.conditionIcon, 18);
        sViewsWithIds.put(R.id.textGenre, 19);
        sViewsWithIds.put(R.id.buttonConditionClear, 20);
        sViewsWithIds.put(R.id.separatorShort, 21);
        sViewsWithIds.put(R.id.separatorLong, 22);
        sViewsWithIds.put(R.id.layoutSort, 23);
        sViewsWithIds.put(R.id.imageAZ, 24);
        sViewsWithIds.put(R.id.spinnerSort, 25);
        sViewsWithIds.put(R.id.buttonSortClear, 26);
        sViewsWithIds.put(R.id.separatorBottom, 27);
        sViewsWithIds.put(R.id.history_recycle_bottom_wrap_ll, 28);
        sViewsWithIds.put(R.id.history_recycle_wrap_ll, 29);
        sViewsWithIds.put(R.id.history_recycler, 30);
        sViewsWithIds.put(R.id.open_setting_layout, 31);
        sViewsWithIds.put(R.id.message_image, 32);
        sViewsWithIds.put(R.id.message_title, 33);
        sViewsWithIds.put(R.id.message_text, 34);
        sViewsWithIds.put(R.id.open_faq_layout, 35);
        sViewsWithIds.put(R.id.layoutNoBook, 36);
        sViewsWithIds.put(R.id.messageNoBook, 37);
    }

    /**
     * Bit layout: 0x1 included popup, 0x2 showSuggest, 0x4 showHistory, 0x8 showHistoryHeader,
     * 0x10 showResult, 0x20 showBarcodeRegister, 0x40 showManualRegister, 0x80 showTutorial, 0x100
     * view model replaced, 0x200 full invalidate. Starting at -1 sets every bit, so the binding
     * counts as pending even before the constructor's invalidateAll narrows the value to 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 38-slot array by tag, id and include, which the
     * private constructor then hands out to the fields.
     */
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindings,
                                     @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 passed to super is the number of local fields, matching ids 0 to 7 in onFieldChange.
     * Each slot is cast to the type the parent declares for that position, so a layout that moves
     * a view to another index or type fails with ClassCastException here.
     */
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindings,
                                      @NonNull View root, @NonNull Object[] bindingComponents) {
        super(bindings, root, 8
                , (android.widget.RelativeLayout) bindingComponents[1]
                , (android.widget.ImageView) bindingComponents[20]
                , (android.widget.ImageView) bindingComponents[26]
                , (android.widget.ImageView) bindingComponents[18]
                , (android.widget.LinearLayout) bindingComponents[28]
                , (android.widget.LinearLayout) bindingComponents[29]
                , (androidx.recyclerview.widget.RecyclerView) bindingComponents[30]
                , (android.widget.ImageView) bindingComponents[24]
                , (android.widget.ImageView) bindingComponents[14]
                , (android.widget.RelativeLayout) bindingComponents[17]
                , (android.widget.RelativeLayout) bindingComponents[36]
                , (android.widget.RelativeLayout) bindingComponents[23]
                , (android.widget.RelativeLayout) bindingComponents[2]
                , (android.widget.ImageView) bindingComponents[32]
                , (android.widget.TextView) bindingComponents[37]
                , (android.widget.TextView) bindingComponents[34]
                , (android.widget.TextView) bindingComponents[33]
                , (android.widget.TextView) bindingComponents[35]
                , (android.widget.LinearLayout) bindingComponents[31]
                , (androidx.recyclerview.widget.RecyclerView) bindingComponents[5]
                , (android.widget.RelativeLayout) bindingComponents[13]
                , (jp.co.valvilio.readee.widget.SearchToolbar) bindingComponents[12]
                , (jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) bindingComponents[10]
                , (android.widget.LinearLayout) bindingComponents[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindingComponents[0]
                , (android.view.View) bindingComponents[27]
                , (android.view.View) bindingComponents[22]
                , (android.view.View) bindingComponents[21]
                , (android.widget.Spinner) bindingComponents[25]
                , (android.view.View) bindingComponents[11]
                , (androidx.recyclerview.widget.RecyclerView) bindingComponents[4]
                , (android.widget.TextView) bindingComponents[19]
                , (android.widget.RelativeLayout) bindingComponents[3]
                , (android.widget.RelativeLayout) bindingComponents[9]
                , (android.widget.TextView) bindingComponents[16]
                , (android.widget.TextView) bindingComponents[15]
        );
        // initialize components
        this.barcodeRegisterLayout.setTag(null);
        // Each view located through a binding tag has that tag cleared once it has been captured.
        this.manualRegisterLayout.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindingComponents[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindingComponents[8];
        this.mboundView8.setTag(null);
        this.resultRecycler.setTag(null);
        // Links the included popup binding to this one as its container; changes in it arrive at
        // onFieldChange as case 0.
        setContainedBinding(this.searchBottomView);
        this.searchBottomViewWrapLl.setTag(null);
        this.searchCoordinatorlayout.setTag(null);
        this.suggestRecycler.setTag(null);
        this.toCsvLayout.setTag(null);
        this.tutorialLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Forces a first full pass, because 0x200 lies inside every mask that executeBindings
        // tests, so all seven flags are read once.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than ORing it in; that bit is part of every mask from
     * 0x302 to 0x380, so everything is re-evaluated. The popup is invalidated too before the
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        searchBottomView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the included popup has pending
     * bindings of its own; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14, the view model, is accepted. Any other id leaves state untouched and
     * returns false, so a caller can tell that the layout has no such variable. An object of the
     * wrong type for id 14 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.ActivitySearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising bit 0x100. That bit appears in all seven flag masks, so the
     * next pass re-reads and re-registers every ObservableBoolean of the new model. Null is
     * accepted and makes every flag read as false, hiding all eight views.
     */
    @Override
    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.ActivitySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included popup, so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBottomView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the local field it was registered under: 0 is the included popup, and
     * 1 to 7 are the flags registered by updateRegistration in executeBindings. Any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBottomView((jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding) object, fieldId);
            case 1:
                return onChangeViewModelShowSuggest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShowHistory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelShowHistoryHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelShowResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelShowBarcodeRegister((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelShowManualRegister((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelShowTutorial((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0x1, and a change to a single named property
     * returns false. Bit 0x1 lies outside the 0x3fe mask, so it triggers no flag re-reads, but it
     * does make hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeSearchBottomView(jp.co.valvilio.readee.databinding.LayoutBulkaddPopupBinding SearchBottomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableBoolean reports its changes as BR._all, so each showSuggest change lands here and
     * sets 0x2; returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelShowSuggest(androidx.databinding.ObservableBoolean ViewModelShowSuggest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the showHistory block and the visibility of mboundView7.
     */
    private boolean onChangeViewModelShowHistory(androidx.databinding.ObservableBoolean ViewModelShowHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives mboundView8 through showHistoryHeader.
     */
    private boolean onChangeViewModelShowHistoryHeader(androidx.databinding.ObservableBoolean ViewModelShowHistoryHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives resultRecycler only.
     */
    private boolean onChangeViewModelShowResult(androidx.databinding.ObservableBoolean ViewModelShowResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives barcodeRegisterLayout only.
     */
    private boolean onChangeViewModelShowBarcodeRegister(androidx.databinding.ObservableBoolean ViewModelShowBarcodeRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives both manualRegisterLayout and toCsvLayout, so those two views always share
     * one visibility.
     */
    private boolean onChangeViewModelShowManualRegister(androidx.databinding.ObservableBoolean ViewModelShowManualRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives tutorialLayout; it is the last flag bit below the view-model bit 0x100.
     */
    private boolean onChangeViewModelShowTutorial(androidx.databinding.ObservableBoolean ViewModelShowTutorial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. Any change that arrives while views are
        // being updated then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false and 0, are read only inside the same masked branches that
        // overwrite them. With a null view model the observables stay null and each flag stays
        // false.
        int viewModelShowSuggestViewVISIBLEViewGONE = 0;
        jp.co.valvilio.readee.viewmodel.ActivitySearchViewModel viewModel = mViewModel;
        boolean viewModelShowSuggestGet = false;
        boolean viewModelShowHistoryGet = false;
        boolean viewModelShowHistoryHeaderGet = false;
        boolean viewModelShowResultGet = false;
        boolean viewModelShowBarcodeRegisterGet = false;
        int viewModelShowBarcodeRegisterViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowSuggest = null;
        int viewModelShowHistoryViewVISIBLEViewGONE = 0;
        int viewModelShowHistoryHeaderViewVISIBLEViewGONE = 0;
        boolean viewModelShowManualRegisterGet = false;
        int viewModelShowResultViewVISIBLEViewGONE = 0;
        int viewModelShowManualRegisterViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowBarcodeRegister = null;
        androidx.databinding.ObservableBoolean viewModelShowHistory = null;
        boolean viewModelShowTutorialGet = false;
        androidx.databinding.ObservableBoolean viewModelShowHistoryHeader = null;
        int viewModelShowTutorialViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowManualRegister = null;
        androidx.databinding.ObservableBoolean viewModelShowTutorial = null;
        androidx.databinding.ObservableBoolean viewModelShowResult = null;

        // 0x3fe covers every bit from 0x2 to 0x200, so a pass caused only by the popup (0x1) skips
        // all flag reads.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Mask 0x302 is showSuggest's bit plus the view-model and invalidate bits, and each
            // later block uses the same pattern with its own bit. Example: after setViewModel the
            // flags are 0x100 and all seven blocks run; after only showResult changes the flags
            // are 0x10 and only the 0x310 block runs.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSuggest
                        viewModelShowSuggest = viewModel.showSuggest;
                    }
                    // Moves local field 1's listener onto the current observable, dropping the one
                    // on a replaced model's field; with a null view model the registration is
                    // simply removed.
                    updateRegistration(1, viewModelShowSuggest);


                    if (viewModelShowSuggest != null) {
                        // read viewModel.showSuggest.get()
                        viewModelShowSuggestGet = viewModelShowSuggest.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelShowSuggestGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.showSuggest.get() ? View.VISIBLE : View.GONE
                    viewModelShowSuggestViewVISIBLEViewGONE = ((viewModelShowSuggestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same sequence for showHistory; a null observable leaves the flag false, so
            // mboundView7 ends up GONE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHistory
                        viewModelShowHistory = viewModel.showHistory;
                    }
                    updateRegistration(2, viewModelShowHistory);


                    if (viewModelShowHistory != null) {
                        // read viewModel.showHistory.get()
                        viewModelShowHistoryGet = viewModelShowHistory.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowHistoryGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.showHistory.get() ? View.VISIBLE : View.GONE
                    viewModelShowHistoryViewVISIBLEViewGONE = ((viewModelShowHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHistoryHeader
                        viewModelShowHistoryHeader = viewModel.showHistoryHeader;
                    }
                    updateRegistration(3, viewModelShowHistoryHeader);


                    if (viewModelShowHistoryHeader != null) {
                        // read viewModel.showHistoryHeader.get()
                        viewModelShowHistoryHeaderGet = viewModelShowHistoryHeader.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelShowHistoryHeaderGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showHistoryHeader.get() ? View.VISIBLE : View.GONE
                    viewModelShowHistoryHeaderViewVISIBLEViewGONE = ((viewModelShowHistoryHeaderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResult
                        viewModelShowResult = viewModel.showResult;
                    }
                    updateRegistration(4, viewModelShowResult);


                    if (viewModelShowResult != null) {
                        // read viewModel.showResult.get()
                        viewModelShowResultGet = viewModelShowResult.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowResultGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.showResult.get() ? View.VISIBLE : View.GONE
                    viewModelShowResultViewVISIBLEViewGONE = ((viewModelShowResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBarcodeRegister
                        viewModelShowBarcodeRegister = viewModel.showBarcodeRegister;
                    }
                    updateRegistration(5, viewModelShowBarcodeRegister);


                    if (viewModelShowBarcodeRegister != null) {
                        // read viewModel.showBarcodeRegister.get()
                        viewModelShowBarcodeRegisterGet = viewModelShowBarcodeRegister.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelShowBarcodeRegisterGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.showBarcodeRegister.get() ? View.VISIBLE : View.GONE
                    viewModelShowBarcodeRegisterViewVISIBLEViewGONE = ((viewModelShowBarcodeRegisterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One read of showManualRegister feeds two views below.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManualRegister
                        viewModelShowManualRegister = viewModel.showManualRegister;
                    }
                    updateRegistration(6, viewModelShowManualRegister);


                    if (viewModelShowManualRegister != null) {
                        // read viewModel.showManualRegister.get()
                        viewModelShowManualRegisterGet = viewModelShowManualRegister.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShowManualRegisterGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showManualRegister.get() ? View.VISIBLE : View.GONE
                    viewModelShowManualRegisterViewVISIBLEViewGONE = ((viewModelShowManualRegisterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTutorial
                        viewModelShowTutorial = viewModel.showTutorial;
                    }
                    updateRegistration(7, viewModelShowTutorial);


                    if (viewModelShowTutorial != null) {
                        // read viewModel.showTutorial.get()
                        viewModelShowTutorialGet = viewModelShowTutorial.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelShowTutorialGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showTutorial.get() ? View.VISIBLE : View.GONE
                    viewModelShowTutorialViewVISIBLEViewGONE = ((viewModelShowTutorialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only when their flag's mask matched, using the same masks as the read
        // blocks, so a view whose flag did not change never has its visibility rewritten.
        if ((dirtyFlags & 0x320L) != 0) {

            this.barcodeRegisterLayout.setVisibility(viewModelShowBarcodeRegisterViewVISIBLEViewGONE);
        }
        // manualRegisterLayout and toCsvLayout both take the showManualRegister result.
        if ((dirtyFlags & 0x340L) != 0) {

            this.manualRegisterLayout.setVisibility(viewModelShowManualRegisterViewVISIBLEViewGONE);
            this.toCsvLayout.setVisibility(viewModelShowManualRegisterViewVISIBLEViewGONE);
        }
        // mboundView7 and mboundView8, held only in this class, follow showHistory and
        // showHistoryHeader.
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView7.setVisibility(viewModelShowHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView8.setVisibility(viewModelShowHistoryHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.resultRecycler.setVisibility(viewModelShowResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.suggestRecycler.setVisibility(viewModelShowSuggestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.tutorialLayout.setVisibility(viewModelShowTutorialViewVISIBLEViewGONE);
        }
        // The included popup is bound on every pass, whatever bits were set, so its pending
        // changes are applied along with this layout's.
        executeBindingsOn(searchBottomView);
    }
}
