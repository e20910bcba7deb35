/*
 * Response listing child shelves as strings in childShelves.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShelvesChildren extends CommonEntity {
    public List<String> childShelves;
}
