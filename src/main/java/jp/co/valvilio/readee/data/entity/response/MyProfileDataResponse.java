/*
 * Profile payload nested under MyProfileResponse.data; it does not extend CommonEntity, and its
 * flags and counts, such as isMypagePublic or followerCount, are held as Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

public class MyProfileDataResponse {
    public String profileName;
    public String profileDesc;
    public String facebookLink;
    public String twitterLink;
    public String isMypagePublic;
    public String isTimelinePublic;
    public String isFacebookPublic;
    public String isTwitterPublic;
    public String followerCount;
    public String followUserCount;
    public String userBookCount;
    public String staffAffiliateId;
    public String isStaff;
    public String headImg;
    /**
     * isMine, index and isUserFollow are primitives, so they read false or 0 until set.
     */
    public boolean isMine;
    public int index;
    public boolean isUserFollow;
    public String facebookId;
    public String facebookEmail;
    public String rakutenId;
    public String twitterName;
    public String twitterId;
    public String twitterEmail;
}
