/*
 * Exposes a single observable flag, showBookList, which bound views watch directly.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.ObservableBoolean;

public class SettingBookShelfListViewModel {

	public ObservableBoolean showBookList = new ObservableBoolean();

}
