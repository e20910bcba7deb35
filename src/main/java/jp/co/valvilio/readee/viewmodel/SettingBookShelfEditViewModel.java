/*
 * Exposes a single observable flag that bound views read and watch directly.
 */
package jp.co.valvilio.readee.viewmodel;

import androidx.databinding.ObservableBoolean;

public class SettingBookShelfEditViewModel {
	public ObservableBoolean showCondition = new ObservableBoolean();
}
