/*
 * Immutable holder for an image URL, S3 key, book id and user-image flag. isUserImage is a boxed
 * Boolean, so it may be null.
 */
package jp.co.valvilio.readee.view.fragment.detail;

public class ImageCoverRefreshEvent {

    public final String imageUrl;
    public final String s3key;
    public final Boolean isUserImage;
    public final String bookId;

    public ImageCoverRefreshEvent(String imageUrl, String s3key, Boolean isUserImage,String bookId) {
        this.imageUrl = imageUrl;
        this.s3key = s3key;
        this.isUserImage = isUserImage;
        this.bookId = bookId;
    }
}
