/*
 * Request listing book ids in bookIdList, which starts empty rather than null.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class SupplementBookList extends CommonRequestEntity {
    public List<String> bookIdList = new ArrayList<>();
}
