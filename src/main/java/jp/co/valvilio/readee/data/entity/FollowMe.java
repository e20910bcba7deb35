package jp.co.valvilio.readee.data.entity;

/**
 * Store Data from API
 */
public class FollowMe {

    /**
     * Unlike Follow, there is no location field, and the image field is named followMeImage.
     */
    public String followMeImage;
    public String name;
    public String introduction;
    public String status;

}
