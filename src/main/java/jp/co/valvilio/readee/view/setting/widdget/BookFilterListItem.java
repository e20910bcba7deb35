/*
 * Name and count shown in one filter list row; both start empty or zero.
 */
package jp.co.valvilio.readee.view.setting.widdget;

import java.io.Serializable;

/**
 * 絞り込み表示リスト項目アイテム
 */
public class BookFilterListItem implements Serializable {
    public String name = "";
    public int count = 0;
}
