/*
 * Holds an Author reference, a nullable Long bookId and a long id; Serializable.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class AuthorsToBooks implements Serializable {

    public Author author;

    public Long bookId;

    public long id;
}
