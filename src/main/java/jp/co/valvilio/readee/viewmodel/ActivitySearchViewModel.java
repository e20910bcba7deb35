/*
 * Maps one search-screen mode onto observable visibility flags for layout binding. setShowMode
 * derives each flag it sets from that mode and stores the mode for getShowMode, which returns NONE
 * before any call.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.ObservableBoolean;

import jp.co.valvilio.readee.view.activity.SearchActivity;

public class ActivitySearchViewModel {

    public ObservableBoolean showResult = new ObservableBoolean();
    public ObservableBoolean showSuggest = new ObservableBoolean();
    public ObservableBoolean showHistory = new ObservableBoolean();
    public ObservableBoolean showBarcodeRegister = new ObservableBoolean();
    public ObservableBoolean showManualRegister = new ObservableBoolean();
    public ObservableBoolean showTutorial = new ObservableBoolean();
    public ObservableBoolean showHistoryHeader = new ObservableBoolean();

    private SearchActivity.ShowMode showMode = SearchActivity.ShowMode.NONE;

    /**
     * Register actions show in NONE or history mode, and the tutorial shows only in NONE, so a
     * history mode shows the history list plus both register actions.
     */
    public void setShowMode(SearchActivity.ShowMode showMode) {
        showResult.set(showMode.isSearch());
        showSuggest.set(showMode.isSuggest());
        showHistory.set(showMode.isHistory());

        this.showMode = showMode;
        showBarcodeRegister.set(showMode.isNone() || showMode.isHistory());
        showManualRegister.set(showMode.isNone() || showMode.isHistory());
        showTutorial.set(showMode.isNone());
    }

    public SearchActivity.ShowMode getShowMode() {
        return showMode;
    }
}
