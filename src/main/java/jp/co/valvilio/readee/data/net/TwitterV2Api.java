/*
 * Retrofit declarations for the Twitter API v2 OAuth 2.0 token lifecycle (obtain, refresh,
 * revoke), the signed-in user lookup and posting a tweet. Token calls send form-encoded fields
 * with a Basic credential header supplied by the caller, while user and tweet calls take a Bearer
 * header. Each method returns an Observable that issues its request on subscription.
 */
package jp.co.valvilio.readee.data.net;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.TwitterTokenResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterUserMeResponse;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TwitterV2Api {
    /**
     * Twitterトークン取得
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("2/oauth2/token")
    Observable<TwitterTokenResponse> getTwitterToken(@Header("Authorization") String base64Key,
                                                     @FieldMap Map<String, String> body);

    /**
     * ユーザー取得
     */
    @Headers("Accept: application/json")
    @GET("2/users/me")
    Observable<TwitterUserMeResponse> getTwitterUserData(@Header("Authorization") String authValue, @QueryMap Map<String, String> map);

    /**
     * Tweetをツイートする
     */
    @Headers("Accept: application/json")
    @POST("2/tweets")
    Observable<CommonEntity> sendTweets(@Header("Authorization") String authValue,
                                        @Body Map<String, String> body);

    /**
     * 更新Twitterトークン取得
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("2/oauth2/token")
    Observable<TwitterTokenResponse> refreshTwitterToken(@Header("Authorization") String base64Key,
                                                         @FieldMap Map<String, String> body);

    /**
     * Twitterトークン破棄
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("2/oauth2/revoke")
    Observable<CommonEntity> revokeTwitterToken(@Header("Authorization") String base64Key,
                                                @FieldMap Map<String, String> body);
}
