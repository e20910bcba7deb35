/*
 * Holds two bindable flags for whether the empty-shelf and empty-book views show. Setters store
 * the value and then notify with a numeric field id, the same ids the matching setters in
 * MyBookShelfPageViewModel use.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NewBookShelfPageViewModel extends BaseObservable {
	private boolean shouldShowBookShelfEmptyView;
	private boolean shouldShowBookEmptyView;

	@Bindable
	public boolean isShouldShowBookShelfEmptyView() {
		return shouldShowBookShelfEmptyView;
	}

	public void setShouldShowBookShelfEmptyView(boolean shouldShowBookShelfEmptyView) {
		this.shouldShowBookShelfEmptyView = shouldShowBookShelfEmptyView;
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
}
