/*
 * Logs errors from API, network, cloud SDK and image loading calls through Timber, then reports
 * whether each was one of the recognised types. The two overloads that take a Context first show a
 * Toast with a string resource or text for the given duration, then defer to the single-argument
 * handle. AmazonClientException, AmazonServiceException and SocketTimeoutException are also posted
 * on the default EventBus as a HandleErrorEvent carrying the exception message, so subscribers
 * elsewhere can react.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.widget.Toast;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.bumptech.glide.load.HttpException;

import java.io.EOFException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import jp.co.valvilio.readee.data.exception.ApiAuthErrorException;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.exception.ApiMalformedRequest;
import jp.co.valvilio.readee.data.exception.ApiServiceUnAvailableException;
import jp.co.valvilio.readee.data.exception.MissingTokenException;
import jp.co.valvilio.readee.data.exception.RakutenSDKException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ApiErrorHandler {

    public static boolean handle(Throwable e, Context context, int res, int duration) {
        // The Toast is shown before classification, even when handle then returns false.
        Toast.makeText(context, res, duration).show();
        return handle(e);
    }

    public static boolean handle(Throwable e, Context context, CharSequence texts, int duration) {
        Toast.makeText(context, texts, duration).show();
        return handle(e);
    }

    public static boolean handle(Throwable e) {
        // Every throwable is logged first. The result is true for any listed type or its
        // subclasses and false otherwise; a plain RuntimeException, for example, returns false.
        Timber.e(e);

        if (e instanceof ApiAuthErrorException) {
            return true;
        }
        if (e instanceof ApiServiceUnAvailableException) {
            return true;
        }
        if (e instanceof ApiMalformedRequest) {
            return true;
        }
        if (e instanceof ApiException) {
            return true;
        }
        if (e instanceof MissingTokenException) {
            return true;
        }
        if (e instanceof UnknownHostException) {
            return true;
        }

        if (e instanceof SocketException) {
            return true;
        }
        if (e instanceof ConnectException) {
            return true;
        }

        if (e instanceof AmazonClientException) {
            // Only the message is carried, and it may be null; the exception itself is not posted.
            EventBus.getDefault().post(new HandleErrorEvent(e.getMessage()));
            return true;
        }

        // SocketTimeoutException is an InterruptedIOException, not a SocketException, so the
        // earlier socket checks do not match it and it reaches this branch.
        if (e instanceof SocketTimeoutException) {
            EventBus.getDefault().post(new HandleErrorEvent(e.getMessage()));
            return true;
        }


        if (e instanceof EOFException) {
            return true;
        }

        if (e instanceof BindException) {
            return true;
        }

        if (e instanceof AmazonServiceException) {
            EventBus.getDefault().post(new HandleErrorEvent(e.getMessage()));
            return true;
        }


        if (e instanceof HttpException) {
            return true;
        }

        // The fully qualified name tells Retrofit's RxJava HttpException apart from Glide's class
        // of the same simple name imported above.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            return true;
        }

        if (e instanceof RakutenSDKException) {
            return true;
        }

        // These general runtime types also count as handled, so a NullPointerException or
        // IllegalArgumentException from any caller gets true.
        if (e instanceof IllegalStateException) {
            return true;
        }

        if (e instanceof NullPointerException) {
            return true;
        }

        if (e instanceof IllegalArgumentException) {
            return true;
        }

        return false;
    }

    /**
     * The event type for the EventBus posts above. Its package-private constructor limits creation
     * to this package, while subscribers read the public message field.
     */
    public static class HandleErrorEvent {
        public String message;

        HandleErrorEvent(String message) {
            this.message = message;
        }
    }
}
