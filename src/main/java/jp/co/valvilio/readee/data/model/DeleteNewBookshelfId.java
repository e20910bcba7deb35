/*
 * Serializable record that holds a DATA_ID text value and its row id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class DeleteNewBookshelfId implements Serializable {

    public String dataId;

    public long id;

}
