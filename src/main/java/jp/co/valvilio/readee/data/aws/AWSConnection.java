/*
 * Builds the Cognito credentials provider used by the S3 clients that AWSImageLoader creates for
 * uploads. It passes the Android context, a fixed identity pool id and the ap-northeast-1 region
 * to ServiceHosts.cognito.
 */
package jp.co.valvilio.readee.data.aws;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;

import jp.co.valvilio.readee.conf.ServiceHosts;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public class AWSConnection {

    private SpHelper spHelper;

    public AWSConnection(SpHelper spHelper) {
        this.spHelper = spHelper;
    }

    public CognitoCredentialsProvider createCredentialsProvider(Context context) {
        // Regions.fromName resolves the region code string to the SDK enum.
        Regions regions = Regions.fromName("ap-northeast-1");
        return ServiceHosts.cognito(
                context,
                "ap-northeast-1:00000000-0000-0000-0000-000000000000",
                regions);
    }
}
