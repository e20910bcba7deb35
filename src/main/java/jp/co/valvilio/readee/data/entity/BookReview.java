/*
 * Holds one user review of a book with the reviewer's profile details. Gson fills it by field
 * name, except icon, which names its key explicitly, and boxed fields stay null when their key is
 * absent.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

public class BookReview {
    public Integer id;
    public String readeeUserId;
    public String twitterName;
    public String nickname;
    public String profileName;
    public String readeeUserIdForAllReview;
    public String title;
    public String comment;
    public Float  rating;
    public Boolean   spoiler;
    public Integer isStaff;
    public Integer likes;
    public String updateAt;
    public String storeName;
    public String storeUrl;
    public String status;
    public Boolean liked;
    @SerializedName("icon")
    public String icon;
    public String headImage;
    public String facebookLink;
    public Integer isMypagePublic;
    public Boolean isMine;
    public Boolean isMyFollow;

    //Other use
    public boolean isClickUser;

}
