/*
 * Maps each InquiryStatus to text in two ways: getStatusName returns the localized label from
 * string resources, and getStatusParam returns a fixed lowercase code, such as "bug" for BUG.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;

public class InquiryStatusString {

    public static String getStatusName(Context context, InquiryStatus statusType) {
        String statusString = null;

        // Switching on a null statusType throws NullPointerException, and a constant with no case
        // here leaves the result null.
        switch (statusType) {
            case BUG:
                statusString = context.getResources().getString(R.string.setting_inquiry_bug);
                break;

            case WISH:
                statusString = context.getResources().getString(R.string.setting_inquiry_wish);
                break;

            case REVIEW:
                statusString = context.getResources().getString(R.string.setting_inquiry_review);
                break;

            case OTHER:
                statusString = context.getResources().getString(R.string.setting_inquiry_other);
                break;

        }
        return  statusString;
    }

    public static String getStatusParam(InquiryStatus statusType) {
        String paramString = null;

        // These codes are fixed literals that do not depend on locale, unlike getStatusName; for
        // example, REVIEW always gives "review".
        switch (statusType) {
            case BUG:
                paramString = "bug";
                break;

            case WISH:
                paramString = "wish";
                break;

            case REVIEW:
                paramString = "review";
                break;

            case OTHER:
                paramString = "other";
                break;
        }

        return paramString;
    }
}
