// Part of the stand-ins for the outside services: starts them and points the app at them.
package jp.co.valvilio.readee.stub.services;

import android.content.Context;

import java.io.IOException;

import jp.co.valvilio.readee.conf.ServiceHosts;

/**
 * Starts the stand-ins for the outside services (AWS S3 with Cognito and the upload hosts, Dropbox,
 * X, Facebook), once per class loader, and points the app at them: the ServiceHosts settings, and
 * HostRedirect for the hosts that the SDKs and image loaders name themselves. Tests and the start
 * command call start() before the app first loads an image.
 */
public final class StandIns {

    /** The hosts that serve the uploaded images by key. */
    private static final String[] UPLOAD_HOSTS = {
            "uploaded-images.example", "uploaded-images-prod.example", "uploaded-images-stage.example",
            "uploaded-images-prod.storage.example", "user-images.example", "images-prod.example",
            "images-stage.example", "uploads-prod.example", "uploads-stage.example",
            "pictures-live.example", "pictures-test.example", "readee-uploaded-images-prod.s3.amazonaws.com"};

    private static AwsStandIn aws;
    private static DropboxStandIn dropbox;
    private static TwitterStandIn twitter;
    private static FacebookStandIn facebook;

    private StandIns() {
    }

    public static synchronized void start(Context context) throws IOException {
        if (aws == null) {
            aws = new AwsStandIn();
            String awsBase = aws.start();
            System.setProperty(ServiceHosts.AWS, awsBase);
            for (String host : UPLOAD_HOSTS) {
                HostRedirect.add(host, awsBase);
            }
            dropbox = new DropboxStandIn();
            System.setProperty(ServiceHosts.DROPBOX, dropbox.start());
            twitter = new TwitterStandIn();
            System.setProperty(ServiceHosts.TWITTER, twitter.start());
            facebook = new FacebookStandIn();
            String facebookBase = facebook.start();
            HostRedirect.add("graph.facebook.com", facebookBase);
            HostRedirect.add("m.facebook.com", facebookBase);
        }
        HostRedirect.picasso(context);
    }

    public static AwsStandIn aws() {
        return aws;
    }

    public static DropboxStandIn dropbox() {
        return dropbox;
    }

    public static TwitterStandIn twitter() {
        return twitter;
    }

    public static FacebookStandIn facebook() {
        return facebook;
    }
}
