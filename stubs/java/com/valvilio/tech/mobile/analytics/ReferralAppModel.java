// Stand-in for the maker's referral deep-link model (com.valvilio.tech.mobile.analytics), which cannot
// be had: it builds the deep link into another app from the target scheme and path, the referring
// app's identity and the custom parameters.
package com.valvilio.tech.mobile.analytics;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class ReferralAppModel {

    private final String mPackageName;
    private final int mAccountId;
    private final int mApplicationId;
    private final String mLink;
    private final String mComponent;
    private final Map<String, String> mCustomParameters;

    public ReferralAppModel(String packageName, int accountId, int applicationId, String link,
                            String component, Map<String, String> customParameters) {
        mPackageName = packageName;
        mAccountId = accountId;
        mApplicationId = applicationId;
        mLink = link;
        mComponent = component;
        mCustomParameters = customParameters;
    }

    /**
     * Custom parameter values are put into the query as given (callers pass them encoded).
     */
    public Uri getReferralUri(String scheme, String path) {
        StringBuilder query = new StringBuilder("ref=").append(Uri.encode(mPackageName))
                .append("&ref_acc=").append(mAccountId)
                .append("&ref_aid=").append(mApplicationId);
        if (!TextUtils.isEmpty(mLink)) {
            query.append("&ref_link=").append(Uri.encode(mLink));
        }
        if (!TextUtils.isEmpty(mComponent)) {
            query.append("&ref_comp=").append(Uri.encode(mComponent));
        }
        for (Map.Entry<String, String> entry : mCustomParameters.entrySet()) {
            query.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Uri.parse(scheme + "://" + path + "?" + query);
    }
}
