/*
 * Moves images between the app and one fixed S3 bucket through the AWS transfer utility, and also
 * answers two lookups on that bucket. Each upload method compresses the bitmap, writes it as a
 * JPEG into the app cache directory under its S3 key, then starts a TransferUtility upload of that
 * same file and reports the outcome through the transfer listener's callbacks on an RxJava
 * Observable. The uploads build a fresh S3 client per call through AWSConnection, download and
 * generatePreSignedUrl share the client built in the constructor, and getS3Resource builds its
 * own. The Observable-returning methods start their work only when subscribed, and their results
 * arrive from the transfer listener rather than from the subscribing call.
 */
package jp.co.valvilio.readee.data.aws;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.inject.Singleton;

import jp.co.valvilio.readee.conf.ServiceHosts;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.ImageUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;

import timber.log.Timber;

@Singleton
public class AWSImageLoader {

    /**
     * Read only in upload, for the "userToken" preference that prefixes generated keys.
     */
    private SpHelper spHelper;
    /**
     * Supplies the cache directory, the package name for the download path, the Cognito provider
     * and each TransferUtility.
     */
    private Context context;
    private AWSConnection awsConnection;
    /**
     * Built once per instance in the constructor and shared by download and generatePreSignedUrl;
     * the upload methods do not use it.
     */
    private AmazonS3Client s3Client;

    public AWSImageLoader(Context context, SpHelper spHelper) {
        this.spHelper = spHelper;
        this.context = context;
        this.awsConnection = new AWSConnection(spHelper);
        this.s3Client = ServiceHosts.s3(new AmazonS3Client(awsConnection.createCredentialsProvider(context)));
    }

    /**
     * Uploads a user image under a newly generated key and emits one UploadedImage with that key
     * once the transfer reports COMPLETED. A missing or empty "userToken" preference ends the
     * stream with an error before any file is written.
     */
    public Observable<UploadedImage> upload(Bitmap image) {

        return Observable.create(subscriber -> {

            // Start time in milliseconds, used only to log the elapsed upload time when the
            // transfer completes.
            final double begainTime = System.currentTimeMillis();

            String token = spHelper.getString("userToken");
            if (TextUtils.isEmpty(token)) {
                subscriber.onError(new Exception("User Token is not set"));
                return;
            }

            // The key joins the user token, a random UUID and ".jpg", e.g. token "abc" gives
            // "abc_<uuid>.jpg", so repeated uploads by one user get distinct keys.
            String awsKey = token + "_" + UUID.randomUUID().toString() + ".jpg";
            String cacheDir = getUploadCacheDir();
            // The cache file is named after the S3 key, and the upload below opens a File at the
            // same path, so the two must stay in step.
            File file = new File(cacheDir + "/" + awsKey);

            Timber.d("AwsKey:" + awsKey);

            try {
                final FileOutputStream fos = new FileOutputStream(file);
                // The JPEG bytes are written into fos here, synchronously, before the transfer is
                // started below.
                Bitmap compressedBitmap = ImageUtil.compressBitmap(image);
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                //上传
                AmazonS3Client s3 = ServiceHosts.s3(new AmazonS3Client(awsConnection.createCredentialsProvider(context)));
                // TransferUtility runs on a new S3 client created for this call, not on the shared
                // s3Client field.
                TransferUtility transferUtility = new TransferUtility(s3, context);
                TransferObserver observer = transferUtility
                        .upload("readee-uploaded-images-prod", awsKey,
                                new File(cacheDir + "/" + awsKey));
                // Only COMPLETED is acted on in onStateChanged; every other state is ignored, so
                // failures reach the subscriber only through the listener's onError.
                observer.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int i, TransferState transferState) {

                        switch (transferState) {
                            case COMPLETED:
                                Log.e("uploadImageTime", "" + (System.currentTimeMillis() - begainTime));
                                try {
                                    // The output stream stays open for the whole transfer and is
                                    // flushed and closed here, after the upload has finished.
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    subscriber.onError(e);
                                }
                                // The emitted UploadedImage carries the caller's original bitmap,
                                // not the compressed copy that was uploaded.
                                subscriber.onNext(new UploadedImage(image, awsKey));
                                subscriber.onCompleted();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {

                        // Multiplying by 100 before the long division keeps the percentage from
                        // truncating to zero, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25%.
                        Timber.d("Upload" + (int) (bytesCurrent * 100L / bytesTotal) + "%");
                    }

                    @Override
                    public void onError(int i, Exception e) {

                        Timber.e(e);
                        subscriber.onError(e);
                    }
                });

            } catch (FileNotFoundException e) {
                // Reached when the cache file cannot be opened for writing; no transfer is
                // started.
                Timber.e(e);
                subscriber.onError(e);
            }


        });


    }

    /**
     * Uploads a magazine cover under the key already stored in uploadedMagazineCovers.awss3key
     * instead of generating one, and does not check the user token. The UploadedImage it emits
     * also carries the covers object.
     */
    public Observable<UploadedImage> uploadMagazine(Bitmap image, UploadedMagazineCovers uploadedMagazineCovers) {
        return Observable.create(subscriber -> {

            final double begainTime = System.currentTimeMillis();
            // Either validation failure, a null releaseDate or the domain check on imageUrl
            // through StringUtil.extractDomain, sends onError and skips the upload entirely.
            if (uploadedMagazineCovers.releaseDate == null) {
                subscriber.onError(new Exception("The book‘s releaseDate is null"));
            } else if (StringUtil.extractDomain(uploadedMagazineCovers.imageUrl) == "") {
                subscriber.onError(new Exception("The book‘s url is denied"));
            } else {
                String awsKey = uploadedMagazineCovers.awss3key;
                String cacheDir = getUploadCacheDir();
                File file = new File(cacheDir + "/" + awsKey);
                Timber.d("AwsKey:" + awsKey);
                Log.e("findMagazine", "AwsKey:" + awsKey);
                try {
                    final FileOutputStream fos = new FileOutputStream(file);
                    Bitmap compressedBitmap = ImageUtil.compressBitmap(image);
                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    //上传
                    AmazonS3Client s3 = ServiceHosts.s3(new AmazonS3Client(awsConnection.createCredentialsProvider(context)));
                    // file.length() is logged after the compress call, so it reports the size of
                    // the JPEG that is about to be uploaded.
                    Log.e("AWSUploadFileLength", String.valueOf(file.length()) + " url: " + uploadedMagazineCovers.imageUrl + " key: " + awsKey);
                    TransferUtility transferUtility = new TransferUtility(s3, context);
                    TransferObserver observer = transferUtility
                            .upload("readee-uploaded-images-prod", awsKey,
                                    new File(cacheDir + "/" + awsKey));

                    observer.setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int i, TransferState transferState) {
                            switch (transferState) {
                                case COMPLETED:
                                    Log.e("findMagazine", "" + (System.currentTimeMillis() - begainTime));
                                    try {
                                        fos.flush();
                                        fos.close();
                                    } catch (IOException e) {
                                        subscriber.onError(e);
                                    }
                                    subscriber.onNext(new UploadedImage(image, awsKey, uploadedMagazineCovers));
                                    subscriber.onCompleted();
                                    break;
                                // A FAILED state only logs the book id; the subscriber hears about
                                // errors only through the listener's onError.
                                case FAILED:
                                    Log.e("findMagazine", "Failed：" + uploadedMagazineCovers.bookId);
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {

                            long progress = bytesCurrent / bytesTotal;
                        }

                        @Override
                        public void onError(int i, Exception e) {

                            Timber.e(e);
                            subscriber.onError(e);
                        }
                    });

                } catch (FileNotFoundException e) {
                    Timber.e(e);
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same flow as uploadMagazine, same key source and same validation, but more transfer states
     * are reported to the subscriber as errors. As a result the stream ends when the transfer
     * stops or pauses, instead of staying open.
     */
    public Observable<UploadedImage> uploadMagazineForGetImageAgain(Bitmap image, UploadedMagazineCovers uploadedMagazineCovers) {
        return Observable.create(subscriber -> {

            final double begainTime = System.currentTimeMillis();
            if (uploadedMagazineCovers.releaseDate == null) {
                subscriber.onError(new Exception("The book‘s releaseDate is null"));
            } else if (StringUtil.extractDomain(uploadedMagazineCovers.imageUrl) == "") {
                subscriber.onError(new Exception("The book‘s url is denied"));
            } else {
                String awsKey = uploadedMagazineCovers.awss3key;
                String cacheDir = getUploadCacheDir();
                File file = new File(cacheDir + "/" + awsKey);
                Timber.d("AwsKey:" + awsKey);
                Log.e("findMagazine", "AwsKey:" + awsKey);
                try {
                    final FileOutputStream fos = new FileOutputStream(file);
                    Bitmap compressedBitmap = ImageUtil.compressBitmap(image);
                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    //上传
                    AmazonS3Client s3 = ServiceHosts.s3(new AmazonS3Client(awsConnection.createCredentialsProvider(context)));
                    Log.e("AWSUploadFileLength", String.valueOf(file.length()) + " url: " + uploadedMagazineCovers.imageUrl + " key: " + awsKey);
                    TransferUtility transferUtility = new TransferUtility(s3, context);
                    TransferObserver observer = transferUtility
                            .upload("readee-uploaded-images-prod", awsKey,
                                    new File(cacheDir + "/" + awsKey));

                    observer.setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int i, TransferState transferState) {
                            switch (transferState) {
                                case COMPLETED:
                                    Log.e("findMagazine", "" + (System.currentTimeMillis() - begainTime));
                                    try {
                                        fos.flush();
                                        fos.close();
                                    } catch (IOException e) {
                                        subscriber.onError(e);
                                    }
                                    subscriber.onNext(new UploadedImage(image, awsKey, uploadedMagazineCovers));
                                    subscriber.onCompleted();
                                    break;
                                case FAILED:
                                    subscriber.onError(new Exception("upload error"));
                                    Log.e("findMagazine", "Failed：" + uploadedMagazineCovers.bookId);
                                case CANCELED:
                                    subscriber.onError(new Exception("upload error"));
                                    break;
                                // Waiting for network is treated as an error here, ending the
                                // stream rather than waiting for the transfer utility to resume
                                // the upload.
                                case WAITING_FOR_NETWORK:
                                    subscriber.onError(new Exception("upload error"));
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {

                            long progress = bytesCurrent / bytesTotal;
                        }

                        @Override
                        public void onError(int i, Exception e) {

                            Timber.e(e);
                            subscriber.onError(e);
                        }
                    });

                } catch (FileNotFoundException e) {
                    Timber.e(e);
                    subscriber.onError(e);
                }
            }
        });

    }

    /**
     * Checks synchronously, on the calling thread, whether filePath exists in the bucket and maps
     * the answer to a string. It returns "updateDB" when the object is fetched, "upload" when the
     * result is null or S3 answers 403 AccessDenied, and "bothNothing" for any other failure.
     */
    public String getS3Resource(String filePath) {
        Log.e("magazineTime", "getS3ResourceStart:" + filePath);
        Regions regions = Regions.fromName("ap-northeast-1");
        // Builds its own client from ServiceHosts.cognito directly, with the same region and pool
        // id that AWSConnection uses.
        AmazonS3Client s3media =
                ServiceHosts.s3(new AmazonS3Client(ServiceHosts.cognito(
                        context,
                        "ap-northeast-1:00000000-0000-0000-0000-000000000000",
                        regions)));
        try {
            S3Object s3Object = s3media.getObject(new GetObjectRequest("readee-uploaded-images-prod", filePath));
            if (s3Object == null) {
                return "upload";
            } else {
                return "updateDB";
            }
        } catch (AmazonS3Exception e) {
            // S3 answers 403 AccessDenied rather than 404 for an absent key when the caller may
            // not list the bucket, so this case is mapped to "upload" like a missing object.
            if (e.getStatusCode() == 403) {
                if (e.getErrorCode().equals("AccessDenied")) {
                    return "upload";
                }
            }
        } catch (Exception e) {

        }
        // Reached for any other status or error code and for any non-S3 exception, since those are
        // swallowed above.
        return "bothNothing";
    }

    /**
     * Returns the app's cache directory, creating it first if it does not exist; the upload
     * methods stage their JPEG files here.
     */
    public String getUploadCacheDir() {
        String path = context.getCacheDir().getPath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    private String getUploadDir() {
        String dir = "/data/data/" + context.getPackageName() + "/upload/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir;
    }

    /**
     * The returned path ends with a slash, so download can append the key directly to form the
     * file name.
     */
    private String getDownloadDir() {
        String dir = "/data/data/" + context.getPackageName() + "/download/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir;
    }

    /**
     * Downloads the object at key into the app's download directory, then decodes the file and
     * emits the bitmap once the transfer reports COMPLETED. It uses the shared s3Client.
     */
    public Observable<Bitmap> download(String key) {

        return Observable.create(subscriber -> {

            // The local file name is the S3 key itself, so downloading the same key again targets
            // the same file.
            File file = new File(getDownloadDir() + key);

            TransferUtility transferUtility = new TransferUtility(s3Client, context);
            TransferObserver observer = transferUtility
                    .download("readee-uploaded-images-prod", key, file);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {

                    switch (transferState) {
                        case COMPLETED:

                            try {
                                FileInputStream inputStream = new FileInputStream(file);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                subscriber.onNext(bitmap);
                            } catch (FileNotFoundException e) {
                                subscriber.onError(e);

                            }

                            subscriber.onCompleted();
                            break;
                        // FAILED and CANCELED both end the stream with an exception whose message
                        // is the state name, e.g. "CANCELED".
                        case FAILED:
                        case CANCELED:

                            subscriber.onError(new Exception(transferState.name()));
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {

                    // Same integer percentage arithmetic as in upload, e.g. 300 of 1200 bytes
                    // gives 25%.
                    Timber.d("Download" + (int) (bytesCurrent * 100L / bytesTotal) + "%");

                }

                @Override
                public void onError(int i, Exception e) {

                    subscriber.onError(e);
                }
            });

        });
    }

    /**
     * Produces a GET URL for awsKey in the bucket that stays valid for one hour, wrapped by
     * Result.create. If the SDK throws AmazonClientException, the wrapped value is null.
     */
    public Result<String> generatePreSignedUrl(String awsKey) {

        return Result.create(() -> {

            String presignedUrl = null;

            try {
                // Set the presigned URL to expire after one hour.
                java.util.Date expiration = new java.util.Date();
                // The expiry is now plus 1000 * 60 * 60 = 3,600,000 ms, computed in int, which
                // fits without overflow.
                long msec = expiration.getTime();
                msec += 1000 * 60 * 60; // 1 hour.
                expiration.setTime(msec);

                GeneratePresignedUrlRequest generatePresignedUrlRequest =
                        new GeneratePresignedUrlRequest("readee-uploaded-images-prod", awsKey);
                generatePresignedUrlRequest.setMethod(HttpMethod.GET);
                generatePresignedUrlRequest.setExpiration(expiration);

                // The URL is signed with the shared s3Client's credentials, and the expiration set
                // above is embedded in it.
                presignedUrl = s3Client.generatePresignedUrl(generatePresignedUrlRequest).toString();

            } catch (AmazonClientException clientException) {

            }

            return presignedUrl;
        });
    }

    /**
     * An inner, non-static class, so each instance also holds a reference to the enclosing loader.
     * awsKey is the S3 key the image was stored under.
     */
    public class UploadedImage {
        public final Bitmap image;
        public final String awsKey;
        /**
         * Left null for results of upload; set by the two magazine upload methods to the covers
         * object they were given.
         */
        public UploadedMagazineCovers uploadedMagazineCovers;

        UploadedImage(Bitmap image, String awsKey) {
            this.image = image;
            this.awsKey = awsKey;
        }

        UploadedImage(Bitmap image, String awsKey, UploadedMagazineCovers uploadedMagazineCovers) {
            this.image = image;
            this.awsKey = awsKey;
            this.uploadedMagazineCovers = uploadedMagazineCovers;
        }

    }
}
