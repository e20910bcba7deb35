/*
 * Wraps an RxJava 1 stream of CommonEntity responses so that server-side failures reach
 * subscribers as ApiException subtypes. parseError turns HTTP errors into typed exceptions,
 * network failures become a connection message, and every other throwable becomes a generic system
 * error. Successful items are stamped with the login type read from the ReadeeClient when the
 * operator was built. They are then forwarded, followed at once by onCompleted, so each upstream
 * item ends the downstream stream. Items whose success flag is false become errors, with rules per
 * response type for when that applies.
 */
package jp.co.valvilio.readee.data.rx;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.events.InvalidUserEvent;
import jp.co.valvilio.readee.data.exception.ApiAuthErrorException;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.exception.ApiMalformedRequest;
import jp.co.valvilio.readee.data.exception.ApiServiceUnAvailableException;
import jp.co.valvilio.readee.data.exception.GatWayException;
import jp.co.valvilio.readee.data.net.ReadeeClient;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

/**
 * As an Observable.Operator<T, T> used with lift, it returns a subscriber that sits between
 * upstream and tSubscriber and rewrites signals without changing the item type.
 */
public class ApiErrorOperator<T extends CommonEntity> implements Observable.Operator<T, T> {
  public ApiErrorOperator(ReadeeClient apiClient) {
    this.apiClient = apiClient;
    // Read once here, so every response passing through this instance is stamped with the login
    // type in effect when the operator was created, not when the response arrives.
    isLoggedIn = apiClient.loggedinType();
  }

  @Inject ReadeeClient apiClient;
  String isLoggedIn;

  /**
   * Returns null when the error body cannot be read or converted. onError treats null as a generic
   * system error.
   */
  public static jp.co.valvilio.readee.data.exception.ApiException parseError(HttpException ex) {
    // Builds the exception from the status code. If a body is present, a fresh Gson converter
    // turns it into a CommonEntity only to pull out the message and type. Any failure while
    // reading or converting falls to the catch and yields null.
    try {
      ResponseBody errorBody = ex.response().errorBody();
      CommonEntity errmsg = null;
      String errmsgStr = null, type = null;
      if (errorBody != null) {
        errmsg =
            (CommonEntity)
                GsonConverterFactory.create()
                    .responseBodyConverter(CommonEntity.class, new Annotation[0], null)
                    .convert(errorBody);
        if (errmsg != null && !TextUtils.isEmpty(errmsg.errmsg)) errmsgStr = errmsg.errmsg;
        // Checked after errmsg, so a non-empty title wins when both are set. With both empty,
        // errmsgStr stays null.
        if (errmsg != null && !TextUtils.isEmpty(errmsg.title)) errmsgStr = errmsg.title;
        if (errmsg != null && !TextUtils.isEmpty(errmsg.type)) type = errmsg.type;
      }
      switch (ex.code()) {
        case 500:
          return new ApiException("システムエラーが発生しました。しばらくたってからやり直してください。", errmsgStr, type);
        case 401:
          // Only a 401 whose body type is invalidUser broadcasts InvalidUserEvent on the default
          // EventBus. Other 401s just return the auth exception.
          if ("invalidUser".equals(type)) {
            EventBus.getDefault().post(new InvalidUserEvent());
          }
          return new ApiAuthErrorException("システムエラーが発生しました（認証401）");

        case 404:
          // A 404 also produces ApiAuthErrorException, with a message of its own. Unlike 500, 421
          // and the default, it carries no server message or type.
          return new ApiAuthErrorException("システムエラーが発生しました（リソースが見つからない404）");

        case 421:
          return new ApiMalformedRequest("システムエラーが発生しました", errmsgStr, type);

        case 503:
          return new ApiServiceUnAvailableException("一時的にサービスがご利用できません、しばらくてたってからやり直してください。");

        case 504:
          return new GatWayException("504GatWay");

        default:
          // Every other status, including 4xx codes not listed above, yields a plain ApiException
          // carrying the server message and type when they were parsed.
          return new ApiException("システムエラーが発生しました", errmsgStr, type);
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
        // Terminal events are not delivered once the downstream subscriber has unsubscribed.
        if (!tSubscriber.isUnsubscribed()) {
          tSubscriber.onCompleted();
        }
      }

      @Override
      public void onError(Throwable e) {
        ApiException apiException;
        try {
          // Once downstream has unsubscribed, the error is dropped without being reported.
          if (tSubscriber.isUnsubscribed()) return;
          if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiException = parseError(httpException);
            // A null result means the error body could not be parsed. The stream then fails with a
            // generic system error.
            if (apiException == null)
              apiException = new ApiException("システムエラーが発生しました", "", "");
            if (apiException != null) tSubscriber.onError(apiException);
            else
              try {
                tSubscriber.onCompleted();
              } catch (Exception ex) {
                try {
                  tSubscriber.onError(apiException);
                } catch (Exception ignored) {
                }
              }

          } else if (e instanceof UnknownHostException) {
            // A host lookup failure and a socket timeout (next branch) both give the same
            // connection message, with empty detail and type.
            tSubscriber.onError(new ApiException("ネットワークに接続できません", "", ""));
          } else if (e instanceof SocketTimeoutException) {
            tSubscriber.onError(new ApiException("ネットワークに接続できません", "", ""));
          } else tSubscriber.onError(new ApiException("システムエラーが発生しました", "", ""));

        } catch (Exception ex) {
          // Anything thrown by the downstream onError is caught here and only printed, so it never
          // propagates back upstream.
          ex.printStackTrace();
        }
      }

      @Override
      public void onNext(T commonEntity) {
        // Each path below ends in onError, or in onNext followed at once by onCompleted, so one
        // response item finishes the downstream stream.
        if (tSubscriber.isUnsubscribed()) return;
        if (commonEntity instanceof ReadeeUserShareInfoResponse) {
          if (!commonEntity.success) {
            // For share info, a failure with a non-empty type becomes an ApiException built from
            // title and type. A failure without a type is still passed on as a normal item, but
            // without the login-type stamp.
            if (commonEntity.type != null && !commonEntity.type.isEmpty()) {
              tSubscriber.onError(
                  new ApiException(
                      ((ReadeeUserShareInfoResponse) commonEntity).title,
                      ((ReadeeUserShareInfoResponse) commonEntity).title,
                      ((ReadeeUserShareInfoResponse) commonEntity).type));
            } else {
              tSubscriber.onNext(commonEntity);
              tSubscriber.onCompleted();
            }
          } else {
            ReadeeUserShareInfoResponse entity = (ReadeeUserShareInfoResponse) commonEntity;
            entity.isLoggedInOnRequest = isLoggedIn;
            tSubscriber.onNext(commonEntity);
            tSubscriber.onCompleted();
          }
          return;
        }
        if (commonEntity instanceof MyProfileResponse) {
          if (!commonEntity.success) {
            // Profile responses follow the same rule, except that a failure without a type is
            // stamped with the login type like a success.
            if (commonEntity.type != null && !commonEntity.type.isEmpty()) {
              tSubscriber.onError(
                  new ApiException(
                      ((MyProfileResponse) commonEntity).title,
                      ((MyProfileResponse) commonEntity).title,
                      ((MyProfileResponse) commonEntity).type));
            } else {
              MyProfileResponse entity = (MyProfileResponse) commonEntity;
              entity.isLoggedInOnRequest = isLoggedIn;
              tSubscriber.onNext(commonEntity);
              tSubscriber.onCompleted();
            }
          } else {
            MyProfileResponse entity = (MyProfileResponse) commonEntity;
            entity.isLoggedInOnRequest = isLoggedIn;
            tSubscriber.onNext(commonEntity);
            tSubscriber.onCompleted();
          }
          return;
        }
        if (commonEntity instanceof ReadeeUserSyncInfoResponse) {
          // Sync info responses are handled exactly like profile responses.
          if (!commonEntity.success) {

            if (commonEntity.type != null && !commonEntity.type.isEmpty()) {
              tSubscriber.onError(
                  new ApiException(
                      ((ReadeeUserSyncInfoResponse) commonEntity).title,
                      ((ReadeeUserSyncInfoResponse) commonEntity).title,
                      ((ReadeeUserSyncInfoResponse) commonEntity).type));
            } else {
              ReadeeUserSyncInfoResponse entity = (ReadeeUserSyncInfoResponse) commonEntity;
              entity.isLoggedInOnRequest = isLoggedIn;
              tSubscriber.onNext(commonEntity);
              tSubscriber.onCompleted();
            }
          } else {
            ReadeeUserSyncInfoResponse entity = (ReadeeUserSyncInfoResponse) commonEntity;
            entity.isLoggedInOnRequest = isLoggedIn;
            tSubscriber.onNext(commonEntity);
            tSubscriber.onCompleted();
          }
          return;
        }

        // Any other CommonEntity subtype has no exemption based on type: success false always
        // becomes an error, with title used as both message and detail. Example: success false
        // with title set and type empty still reaches tSubscriber as onError.
        if (commonEntity.success) {
          commonEntity.isLoggedInOnRequest = isLoggedIn;
          tSubscriber.onNext(commonEntity);
          tSubscriber.onCompleted();
        } else
          tSubscriber.onError(
              new ApiException(commonEntity.title, commonEntity.title, commonEntity.type));
      }
    };
  }
}
