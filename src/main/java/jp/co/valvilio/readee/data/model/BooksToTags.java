/*
 * Serializable link between a book id and a Tag, with a registration timestamp and a row id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class BooksToTags implements Serializable {
    public Long bookId;

    public Tag tag;

    public Timestamp registerDate;

    public long id;
}
