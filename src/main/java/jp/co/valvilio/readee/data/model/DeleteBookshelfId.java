/*
 * Table row: auto-assigned primary key id and a required text dataId.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class DeleteBookshelfId implements Serializable {

    public long id;

    public String dataId;
}
