/*
 * Keeps six on/off rows of the settings screen in step with SettingViewModel in both directions,
 * and also sets one fixed text. Changes reported by the view model set bits in mDirtyFlags through
 * onFieldChange and onChangeViewModel. The bit 0x1 means the whole model changed or was replaced,
 * the bits 0x2 to 0x40 each stand for one property, and 0x80 means a full invalidation.
 * executeBindings takes and clears these bits, reads only the properties whose bits are set, and
 * pushes them into the rows. The inverse listeners carry the other direction, writing a row's new
 * checked state back into the view model when the user toggles it.
 */
package jp.co.valvilio.readee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. These nineteen views
     * have ids but no binding expressions, so they take slots 8 to 26, after the root and the
     * seven bound views in slots 0 to 7. Each slot must match the index the constructor casts, and
     * the 27 passed to mapBindings must exceed the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.published_layout, 8);
        sViewsWithIds.put(R.id.tv_public_setting, 9);
        sViewsWithIds.put(R.id.iv_back_public, 10);
        sViewsWithIds.put(R.id.my_book_shelf_edit_row, 11);
        sViewsWithIds.put(R.id.new_book_shelf_edit_row, 12);
        sViewsWithIds.put(R.id.tag_edit_row, 13);
        sViewsWithIds.put(R.id.kana_download_row, 14);
        sViewsWithIds.put(R.id.r_history_sync_row, 15);
        sViewsWithIds.put(R.id.rakuten_login_row, 16);
        sViewsWithIds.put(R.id.rakuten_logout_row, 17);
        sViewsWithIds.put(R.id.logout_row_title_text, 18);
        sViewsWithIds.put(R.id.logout_row_sub_text, 19);
        sViewsWithIds.put(R.id.logout_button, 20);
        sViewsWithIds.put(R.id.ll_setting_sync, 21);
        sViewsWithIds.put(R.id.tv_title_setting_sync, 22);
        sViewsWithIds.put(R.id.tv_sub_setting_sync, 23);
        sViewsWithIds.put(R.id.iv_setting_sync, 24);
        sViewsWithIds.put(R.id.book_export_row, 25);
        sViewsWithIds.put(R.id.book_import_row, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views without an id are held here rather than in the base class; this one receives the
     * fixed text in the full-invalidation block of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener foreignBookSettingRowssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the row's checked state changes: it reads the state back from the row and
        // hands it to the matching view model setter.
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldShowForeignBookInSearchResult
            //         is viewModel.setShouldShowForeignBookInSearchResult((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(foreignBookSettingRow);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            // mViewModel is copied to a local once, so the null check and the call see the same
            // object; with no view model set, the toggle is dropped and nothing is stored.
            if (viewModel != null) {
                viewModel.setShouldShowForeignBookInSearchResult(checked);
            }
        }
    };
    /**
     * Same pattern as the listener above, for this row and its own setter.
     */
    private androidx.databinding.InverseBindingListener koboSettingRowssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldShowKoboInSearchResult
            //         is viewModel.setShouldShowKoboInSearchResult((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(koboSettingRow);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShouldShowKoboInSearchResult(checked);
            }
        }
    };
    /**
     * Same pattern as the listeners above: the row state goes to the matching setter, and is
     * skipped when there is no view model.
     */
    private androidx.databinding.InverseBindingListener magazineSettingRowssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldShowMagazineInSearchResult
            //         is viewModel.setShouldShowMagazineInSearchResult((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(magazineSettingRow);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShouldShowMagazineInSearchResult(checked);
            }
        }
    };
    /**
     * Same pattern as the listeners above, for the favorites-sync row.
     */
    private androidx.databinding.InverseBindingListener rFavoritesSyncRowssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldSyncRakutenFavorites
            //         is viewModel.setShouldSyncRakutenFavorites((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(rFavoritesSyncRow);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShouldSyncRakutenFavorites(checked);
            }
        }
    };
    /**
     * Same pattern as the listeners above, for the series row.
     */
    private androidx.databinding.InverseBindingListener seriesDisplayssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldDisplaySeries
            //         is viewModel.setShouldDisplaySeries((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(seriesDisplay);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShouldDisplaySeries(checked);
            }
        }
    };
    /**
     * Same pattern as the listeners above, for the vibration row.
     */
    private androidx.databinding.InverseBindingListener vibrationSettingRowssrCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldVibrateOnBookAdded
            //         is viewModel.setShouldVibrateOnBookAdded((boolean) checked)
            boolean checked = jp.co.valvilio.readee.widget.SettingSwitchRowView.getChecked(vibrationSettingRow);
            // viewModel != null
            jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShouldVibrateOnBookAdded(checked);
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree and fills a 27-slot array, using the layout's tags
     * for bound views and sViewsWithIds for the id-only ones. The private constructor then unpacks
     * that array.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, which setViewModel fills with
        // the view model. Each cast picks a view by its slot, in the order of the base
        // constructor's parameters, so reordering either side would hand the wrong views to the
        // fields.
        super(bindingComponent, root, 1
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[25]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[26]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[14]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[5]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[11]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[3]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[15]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[2]
            , (jp.co.valvilio.readee.widget.SettingRowView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (jp.co.valvilio.readee.widget.SettingSwitchRowView) bindings[1]
            );
        // Clears the tags that the layout used to mark bound views, now that mapBindings has read
        // them.
        this.foreignBookSettingRow.setTag(null);
        this.koboSettingRow.setTag(null);
        this.magazineSettingRow.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rFavoritesSyncRow.setTag(null);
        this.seriesDisplay.setTag(null);
        this.vibrationSettingRow.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets 0x80 and requests the first pass, which attaches every listener and fills every
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned rather than combined with OR, because 0x80 lies in every mask that
        // executeBindings tests, so one full pass covers all the other bits anyway.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this layout routes to setViewModel; any other id returns false, which tells
        // the caller that nothing was set.
        if (14 == variableId) {
            setViewModel((jp.co.valvilio.readee.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.valvilio.readee.viewmodel.SettingViewModel ViewModel) {
        // Moves observation at local field 0 to the new object, so that its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every property mask, so all six rows are read again; 0x80 is not set,
            // so the listeners and the text stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 14 changed, then schedules a pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and it holds the registered view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.co.valvilio.readee.viewmodel.SettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.valvilio.readee.viewmodel.SettingViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object reported a change, and each other listed id maps to one
        // property's bit. An unlisted id returns false and schedules no rebind. Example: a change
        // with id 3 sets 0x4, which only the 0x85 mask tests, so only seriesDisplay is refreshed.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // refreshes shouldVibrateOnBookAdded
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // refreshes shouldDisplaySeries
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // refreshes shouldSyncRakutenFavorites
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // refreshes shouldShowKoboInSearchResult
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // refreshes shouldShowMagazineInSearchResult
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // refreshes shouldShowForeignBookInSearchResult
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null, so every row whose bit is set is then
        // shown unchecked.
        boolean shouldShowForeignBookInSearchResult = false;
        boolean shouldShowKoboInSearchResult = false;
        boolean shouldShowMagazineInSearchResult = false;
        boolean shouldSyncRakutenFavorites = false;
        boolean shouldDisplaySeries = false;
        boolean shouldVibrateOnBookAdded = false;
        jp.co.valvilio.readee.viewmodel.SettingViewModel viewModel = mViewModel;

        // 0xff covers all eight bits. Each inner mask is one property bit plus 0x1 (model
        // replaced) and 0x80 (full invalidation); for example, 0xc1 = 0x80 | 0x40 | 0x1.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowForeignBookInSearchResult
                        shouldShowForeignBookInSearchResult = viewModel.isShouldShowForeignBookInSearchResult();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowKoboInSearchResult
                        shouldShowKoboInSearchResult = viewModel.isShouldShowKoboInSearchResult();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowMagazineInSearchResult
                        shouldShowMagazineInSearchResult = viewModel.isShouldShowMagazineInSearchResult();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldSyncRakutenFavorites
                        shouldSyncRakutenFavorites = viewModel.isShouldSyncRakutenFavorites();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldDisplaySeries
                        shouldDisplaySeries = viewModel.isShouldDisplaySeries();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldVibrateOnBookAdded
                        shouldVibrateOnBookAdded = viewModel.isShouldVibrateOnBookAdded();
                    }
            }
        }
        // All the reads finish before any write, and each row is set only when its mask matched,
        // so an untouched row keeps its current state.
        if ((dirtyFlags & 0xc1L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.foreignBookSettingRow, shouldShowForeignBookInSearchResult);
        }
        // Only a full invalidation reaches this block, so the listeners and the fixed text are set
        // on the first pass and after each invalidateAll, not on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.foreignBookSettingRow, foreignBookSettingRowssrCheckedAttrChanged);
            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.koboSettingRow, koboSettingRowssrCheckedAttrChanged);
            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.magazineSettingRow, magazineSettingRowssrCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, "ver.5.0.1");
            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.rFavoritesSyncRow, rFavoritesSyncRowssrCheckedAttrChanged);
            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.seriesDisplay, seriesDisplayssrCheckedAttrChanged);
            jp.co.valvilio.readee.widget.SettingSwitchRowView.setOnCheckedChangeListener(this.vibrationSettingRow, vibrationSettingRowssrCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.koboSettingRow, shouldShowKoboInSearchResult);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.magazineSettingRow, shouldShowMagazineInSearchResult);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.rFavoritesSyncRow, shouldSyncRakutenFavorites);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.seriesDisplay, shouldDisplaySeries);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            jp.co.valvilio.readee.widget.SettingSwitchRowView.setChecked(this.vibrationSettingRow, shouldVibrateOnBookAdded);
        }
    }
}
