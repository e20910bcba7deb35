/*
 * Response describing a child shelf: its int id, its name, a count of child shelves and its
 * BookDetailList entries.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ChildBookShelfList extends CommonEntity {

    public List<BookDetailList> bookDetailList;
    public int child_shelf_count;
    public String name;
    public int id;
}
