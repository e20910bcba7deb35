/*
 * Holds three bindable visibility flags for a bookshelf page. Each setter stores its value and
 * then calls notifyPropertyChanged with a fixed numeric field id, so data-bound views re-read the
 * matching getter.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MyBookShelfPageViewModel extends BaseObservable {
	private boolean shouldShowBookShelfEmptyView = false;
	private boolean shouldShowBookEmptyView = false;
	/**
	 * Has no initializer, but it starts false like the other two by Java's default for boolean
	 * fields.
	 */
	private boolean shouldShowShelfCreateButton;

	@Bindable
	public boolean isShouldShowBookShelfEmptyView() {
		return shouldShowBookShelfEmptyView;
	}

	public void setShouldShowBookShelfEmptyView(boolean shouldShowBookShelfEmptyView) {
		this.shouldShowBookShelfEmptyView = shouldShowBookShelfEmptyView;
		// The id must match the one data binding registered for this getter; a different id would
		// refresh another binding instead of this one.
		notifyPropertyChanged(5);
	}

	@Bindable
	public boolean isShouldShowBookEmptyView() {
		return shouldShowBookEmptyView;
	}

	public void setShouldShowBookEmptyView(boolean shouldShowBookEmptyView) {
		this.shouldShowBookEmptyView = shouldShowBookEmptyView;
		notifyPropertyChanged(4);
	}

	@Bindable
	public boolean isShouldShowShelfCreateButton() {
		return shouldShowShelfCreateButton;
	}

	public void setShouldShowShelfCreateButton(boolean shouldShowShelfCreateButton) {
		this.shouldShowShelfCreateButton = shouldShowShelfCreateButton;
		notifyPropertyChanged(10);
	}
}
