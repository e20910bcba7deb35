/*
 * Mutable bundle of a position, one image URL, a list of book image strings, a list of integer
 * resources and a boolean flag. The constructor sets all five, so the default empty list and empty
 * string are replaced by whatever the caller passes, null included.
 */
package jp.co.valvilio.readee.model;

import java.util.ArrayList;

public class ImageResourceForAdapter {
    public int position = 0;
    public String imageUrl = "";
    public ArrayList<String> bookImageList = new ArrayList<String>();
    public ArrayList<Integer> imageResource;
    public boolean bookFlag;

    public ImageResourceForAdapter(int position, String imageUrl, ArrayList<String> bookImageList, ArrayList<Integer> imageResource, boolean bookFlag) {
        this.position = position;
        this.imageUrl = imageUrl;
        this.bookImageList = bookImageList;
        this.imageResource = imageResource;
        this.bookFlag = bookFlag;
    }
}
