/*
 * Holds the caller's bitmap list by reference, so later changes to that list remain visible.
 */
package jp.co.valvilio.readee.events;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class UpdateImageEvent {
    public ArrayList<Bitmap> bitmapList;

    public UpdateImageEvent(ArrayList<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }
}
