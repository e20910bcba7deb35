/*
 * Holds one image record as public mutable fields with a reference to its Book; equality and
 * hashing use only id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class BookImage implements Serializable {
    public long id;

    public String imageUrl;

    public String comment;

    public Double width;

    public Double height;

    public Boolean isUserImage;

    public String bitmapString;

    public String awss3key;

    public Timestamp registerDate;

    public Timestamp updateDate;

    public Boolean isCover;

    public Integer colorStart;

    public Book book;

    /**
     * Images with equal ids are equal whatever their URL or book, and unsaved images with id 0 all
     * match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookImage)) {
            return false;
        }
        BookImage objBookImage = (BookImage) obj;
        if (id != objBookImage.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the id's upper and lower 32 bits, consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
