/*
 * Response carrying a single ShelfAdd record in its shelf field.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.ShelfAdd;

public class BookShelvesAddResponse extends CommonEntity {

    public ShelfAdd shelf;
}
