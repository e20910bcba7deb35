/*
 * Serializable record with a numeric id and two string fields.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class DeleteBookId implements Serializable {

    public long id;

    public String bookId;

    public String localUpdateAt;

}
