/*
 * Callbacks a timeline page fragment implements to receive its item or reload.
 */
package jp.co.valvilio.readee.view.fragment;

import jp.co.valvilio.readee.model.TimeLinePagerItem;

public interface TimeLineSettingListener {

    void onRefresh(final TimeLinePagerItem item);

    void onReloadTimeLineList();
}
