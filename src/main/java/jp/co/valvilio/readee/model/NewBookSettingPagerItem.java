/*
 * Serializable pair of a new-book genre setting and its pager position. Writing it out fails at
 * runtime if a non-null NewBookSetting is not itself serializable.
 */
package jp.co.valvilio.readee.model;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.NewBookSetting;

/**
 * 新刊ジャンル設定ページャー用オブジェクト
 *
 */

public class NewBookSettingPagerItem implements Serializable {

    public NewBookSetting newBookSetting;
    public Integer position;

    /**
     * Constructor
     *
     * @param newBookSetting 新刊ジャンル設定
     * @param position        ポジション
     */
    public NewBookSettingPagerItem(NewBookSetting newBookSetting, Integer position) {
        this.newBookSetting = newBookSetting;
        this.position = position;
    }
}
