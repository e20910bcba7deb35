/*
 * Plain serializable holder for one image record; every field, including the flag-like is_cover
 * and is_user_image, is kept as a String rather than a boolean.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;

public class ImageInfoResponse implements Serializable {
    public String image_url;
    public String is_cover;
    public String id;
    public String user_book_id;
    public String updated_at;
    public String created_at;
    public String readee_user_id;
    public String comment;
    public String is_user_image;

}
