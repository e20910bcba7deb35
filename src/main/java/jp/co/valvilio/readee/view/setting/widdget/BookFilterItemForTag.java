/*
 * Pairs a Tag with a count for filter lists; the no-argument constructor starts with an
 * empty-named Tag and zero count.
 */
package jp.co.valvilio.readee.view.setting.widdget;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.Tag;

/**
 * 絞り込み用タグアイテム
 */
public class BookFilterItemForTag implements Serializable {
    public Tag tag;
    public int count;

    public BookFilterItemForTag() {
        tag = new Tag();
        tag.name = "";
        count = 0;
    }

    /**
     * Keeps the given Tag reference as passed, without copying or checking it.
     */
    public BookFilterItemForTag(Tag tag, int count) {
        this.tag = tag;
        this.count = count;
    }
}
