/*
 * Holds one followed user's image, name, location, introduction and status from the API.
 */
package jp.co.valvilio.readee.data.entity;

/**
 * Store Data from API
 */
public class Follow {

    public String followImage;
    public String name;
    public String location;
    public String introduction;
    public String status;

}
