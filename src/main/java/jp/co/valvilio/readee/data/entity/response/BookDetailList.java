/*
 * Package-private entry of ChildBookShelfList, holding a book id, an image URL and a foreign flag.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

class BookDetailList extends CommonEntity {
    public String bookId;
    public String imageUrl;
    public boolean foreign;
}
