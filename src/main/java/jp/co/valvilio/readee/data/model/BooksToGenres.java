/*
 * Serializable row that links one book id to one genre and has its own id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class BooksToGenres implements Serializable{

    public long id;

    public Long bookId;

    public Genre genre;

}
