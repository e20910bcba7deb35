package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class Tag implements Serializable {

    public long id;

    public String name;

    public Timestamp registerDate;

    public Timestamp updateDate;

    public Integer sortOrder;

    public boolean isRed;

    /**
     * has many books (via BooksToTags)
     *
     * @return a relation of the BooksToTags rows that point to this tag
     */
    public BooksToTags_Relation getBooksToTags(OrmaDatabase database) {
        // The database is passed in rather than stored, so a Tag holds no connection and stays
        // Serializable.
        return database.relationOfBooksToTags().tagEq(this);
    }

}
