/*
 * Request listing the ids of the shelves to delete, in a list that starts empty rather than null.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class BookShelvesDelete extends CommonRequestEntity {
    public List<String> ids = new ArrayList<>();
}
