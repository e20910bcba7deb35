/*
 * Maps errors from a Twitter v2 request stream. An HTTP error becomes a TwitterV2ApiException
 * holding the status code and the raw error body text, and any other throwable is passed
 * downstream unchanged. Items are forwarded as they are, and each item is followed by onCompleted,
 * so one response ends the stream.
 */
package jp.co.valvilio.readee.data.rx;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.exception.TwitterV2ApiException;
import jp.co.valvilio.readee.data.net.TwitterV2Client;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

public class TwitterErrorOperator<T extends CommonEntity> implements Observable.Operator<T, T> {
  public TwitterErrorOperator(TwitterV2Client client) {
    this.client = client;
  }

  @Inject TwitterV2Client client;

  /**
   * Returns null when the response is absent or reading the body throws. ResponseBody.string()
   * consumes the body, so it can be read only once.
   */
  public static TwitterV2ApiException parseError(HttpException ex) {
    try {
      Response response = ex.response();
      if (response != null) {
        int statusCode = response.code();
        String errorString = "";
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) errorString = errorBody.string();
        return new TwitterV2ApiException(statusCode, errorString);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public rx.Subscriber<? super T> call(final rx.Subscriber<? super T> tSubscriber) {
    return new rx.Subscriber<T>() {
      @Override
      public void onCompleted() {
        if (!tSubscriber.isUnsubscribed()) {
          tSubscriber.onCompleted();
        }
      }

      @Override
      public void onError(Throwable e) {
        TwitterV2ApiException apiException;
        try {
          if (!tSubscriber.isUnsubscribed()) {
            if (e instanceof HttpException) {
              HttpException httpException = (HttpException) e;
              apiException = parseError(httpException);
              // When parseError returned null, the stream is completed instead of failed, so
              // subscribers see an empty result rather than an error.
              if (apiException != null) tSubscriber.onError(apiException);
              else {
                try {
                  tSubscriber.onCompleted();
                } catch (Exception ex) {
                  ex.printStackTrace();
                }
              }
            } else {
              // Failures other than HTTP errors, such as network exceptions, keep their original
              // type.
              tSubscriber.onError(e);
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      @Override
      public void onNext(T commonEntity) {
        if (tSubscriber.isUnsubscribed()) return;
        tSubscriber.onNext(commonEntity);
        tSubscriber.onCompleted();
      }
    };
  }
}
