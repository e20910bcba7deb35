/*
 * Pairs a Publisher with a count for filter lists; the no-argument constructor starts with an
 * empty-named Publisher and a zero count, so the name starts non-null.
 */
package jp.co.valvilio.readee.view.setting.widdget;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.Publisher;

/**
 * 絞り込み用出版社アイテム
 */
public class BookFilterItemForPublisher implements Serializable {
    public Publisher publisher;
    public int count;

    public BookFilterItemForPublisher() {
        publisher = new Publisher();
        publisher.name = "";
        count = 0;
    }
}
