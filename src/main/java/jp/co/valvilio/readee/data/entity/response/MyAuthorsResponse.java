/*
 * Pairs an author list with a total count; total is a boxed Integer, so it can be null.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MyAuthor;

public class MyAuthorsResponse extends CommonEntity {
    public Integer total;

    public List<MyAuthor> authors;
}
