/*
 * Callbacks a shelf page implements: refresh from a setting item, or reload its books.
 */
package jp.co.valvilio.readee.view.newbook;

import jp.co.valvilio.readee.model.NewBookSettingPagerItem;

public interface NewBookSettingListener {
    void onRefresh(NewBookSettingPagerItem item);
    void onReloadBookList();
}
