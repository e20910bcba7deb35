/*
 * Request body carrying magazine cover records, written under the "magazineCovers" key; the list
 * starts empty so callers can add covers directly.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.request.CommonRequestEntity;

public class MagazineUpload extends CommonRequestEntity {

    @SerializedName("magazineCovers")
    public List<MagazineCover> magazineCovers = new ArrayList<>();

    public static class MagazineCover {

        public String imageUrl;
        public String bookId;
        public String salesDate;
        public String awsS3Key;
        public int hasCache;

        /**
         * Argument order differs from field order: the S3 key comes first and bookInfoId fills
         * bookId; hasCache is held as an int, not as a boolean.
         */
        public MagazineCover(String awsS3, String imageUrl, String bookInfoId, String salesDate, int hasCache){
            this.awsS3Key = awsS3;
            this.imageUrl = imageUrl;
            this.bookId = bookInfoId;
            this.salesDate = salesDate;
            this.hasCache = hasCache;
        }

        public MagazineCover(){}
    }

}
