/*
 * Response returning shelves as data.model.BookShelf, not the entity BookShelf that
 * BookShelvesResponse uses.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.model.BookShelf;

public class BookShelfSortResponse extends CommonEntity {
    public List<BookShelf> shelves;
}
