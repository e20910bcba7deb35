/*
 * Pairs a Book with a BookImage in one serializable object that has no logic of its own.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class BookImageToBook implements Serializable {

    public Book book;

    public BookImage bookImage;
}
