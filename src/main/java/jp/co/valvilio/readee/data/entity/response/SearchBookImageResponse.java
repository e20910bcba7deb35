/*
 * Returns a book id with four image URL strings: small, medium, large and unsized.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class SearchBookImageResponse extends CommonEntity {
    public String book_id;
    public String smallImageUrl;
    public String mediumImageUrl;
    public String largeImageUrl;
    public String imageUrl;
}
