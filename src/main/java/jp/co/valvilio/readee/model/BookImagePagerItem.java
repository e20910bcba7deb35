/*
 * Serializable holder that pairs a book image with its pager position, so both travel together as
 * one object.
 */
package jp.co.valvilio.readee.model;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.BookImage;

public class BookImagePagerItem implements Serializable {

    public BookImage bookImage;
    public Integer position;

    public BookImagePagerItem(BookImage mBookImage, Integer position) {
        this.bookImage = mBookImage;
        this.position = position;
    }
}
