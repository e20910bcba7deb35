/*
 * Plain holder for an image URL and a web page URL.
 */
package jp.co.valvilio.readee.model;

public class PitariBean {
    /**
     * 画像のURL
     */
    public String imageURL;

    /**
     * WebページのURL
     */
    public String url;
}
