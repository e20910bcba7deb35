/*
 * Holds eight boolean settings as a bindable view model. Each setting is read through a @Bindable
 * getter and written through a setter that stores the value, and most setters then call
 * notifyPropertyChanged with a fixed numeric id so bound controls refresh. The fields sit below
 * the accessors and read false until a setter runs.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SettingViewModel extends BaseObservable {

    /**
     * Getters only return the stored field; data binding calls them again after a change
     * notification for the matching id.
     */
    @Bindable
    public boolean isShouldSyncRakutenHistory() {
        return shouldSyncRakutenHistory;
    }

    @Bindable
    public boolean isShouldSyncRakutenFavorites() {
        return shouldSyncRakutenFavorites;
    }

    @Bindable
    public boolean isShouldShowKoboInSearchResult() {
        return shouldShowKoboInSearchResult;
    }

    @Bindable
    public boolean isShouldShowBookstoreHistory() {
        return shouldShowBookstoreHistory;
    }

    @Bindable
    public boolean isShouldShowMagazineInSearchResult() {
        return shouldShowMagazineInSearchResult;
    }

    @Bindable
    public boolean isShouldShowForeignBookInSearchResult() {
        return shouldShowForeignBookInSearchResult;
    }

    @Bindable
    public boolean isShouldVibrateOnBookAdded() {
        return shouldVibrateOnBookAdded;
    }

    @Bindable
    public boolean isShouldDisplaySeries() {
        return shouldDisplaySeries;
    }

    public void setShouldSyncRakutenHistory(boolean shouldSyncRakutenHistory) {
        this.shouldSyncRakutenHistory = shouldSyncRakutenHistory;
    }

    /**
     * Each notifying setter passes its own distinct id, and reusing another property's id would
     * refresh the wrong binding.
     */
    public void setShouldSyncRakutenFavorites(boolean shouldSyncRakutenFavorites) {
        this.shouldSyncRakutenFavorites = shouldSyncRakutenFavorites;
        notifyPropertyChanged(11);
    }

    public void setShouldShowKoboInSearchResult(boolean shouldShowKoboInSearchResult) {
        this.shouldShowKoboInSearchResult = shouldShowKoboInSearchResult;
        notifyPropertyChanged(8);
    }

    public void setShouldShowBookstoreHistory(boolean shouldShowBookstoreHistory) {
        this.shouldShowBookstoreHistory = shouldShowBookstoreHistory;
        notifyPropertyChanged(6);
    }

    public void setShouldShowMagazineInSearchResult(boolean shouldShowMagazineInSearchResult) {
        this.shouldShowMagazineInSearchResult = shouldShowMagazineInSearchResult;
        notifyPropertyChanged(9);
    }

    public void setShouldShowForeignBookInSearchResult(boolean shouldShowForeignBookInSearchResult) {
        this.shouldShowForeignBookInSearchResult = shouldShowForeignBookInSearchResult;
        notifyPropertyChanged(7);
    }

    /**
     * A change here notifies only the bindings for this property and leaves views of the other
     * settings untouched.
     */
    public void setShouldVibrateOnBookAdded(boolean shouldVibrateOnBookAdded) {
        this.shouldVibrateOnBookAdded = shouldVibrateOnBookAdded;
        notifyPropertyChanged(13);
    }

    public void setShouldDisplaySeries(boolean shouldDisplaySeries) {
        this.shouldDisplaySeries = shouldDisplaySeries;
        notifyPropertyChanged(3);
    }

    /**
     * These fields have no initializer, so every setting reads false until its setter is called,
     * and this class stores them only in memory.
     */
    private boolean shouldSyncRakutenHistory;
    private boolean shouldSyncRakutenFavorites;
    private boolean shouldShowKoboInSearchResult;
    private boolean shouldShowBookstoreHistory;
    private boolean shouldShowMagazineInSearchResult;
    private boolean shouldShowForeignBookInSearchResult;
    private boolean shouldVibrateOnBookAdded;
    private boolean shouldDisplaySeries;
}
