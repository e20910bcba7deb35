/*
 * Callbacks a pager page receives when its item's image or comment changes.
 */
package jp.co.valvilio.readee.view.fragment;

import jp.co.valvilio.readee.model.BookImagePagerItem;

public interface BookImagePagerListener {
    void onUpdateImage(BookImagePagerItem pagerItem);

    void onUpdateComment(BookImagePagerItem pagerItem);
}
