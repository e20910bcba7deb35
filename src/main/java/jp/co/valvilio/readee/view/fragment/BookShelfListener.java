/*
 * Callback contract for asking that a bookshelf pager item be refreshed.
 */
package jp.co.valvilio.readee.view.fragment;

import jp.co.valvilio.readee.model.BookShelfPagerItem;

public interface BookShelfListener {
    void onRefresh(BookShelfPagerItem book);
}
