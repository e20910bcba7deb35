/*
 * Serializable link row pairing one author with a nullable book id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class NewBookAuthorsToNewBooks implements Serializable {

    public long id;

    /**
     * Queries match this column by the author's id.
     */
    public NewBookAuthor newBookAuthor;

    public Long newBookId;
}
