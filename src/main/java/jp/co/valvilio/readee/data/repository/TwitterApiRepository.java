/*
 * Forwards token, user-profile, posting, token-refresh and token-revoke requests to
 * TwitterV2Client with the arguments unchanged, and returns the client's Observables as they are.
 * No scheduler, retry or token storage is added here, so callers keep the tokens and choose the
 * threads.
 */
package jp.co.valvilio.readee.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.TwitterTokenResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterUserMeResponse;
import jp.co.valvilio.readee.data.net.TwitterV2Client;

import rx.Observable;

@Singleton
public class TwitterApiRepository {

    private TwitterV2Client mApi;

    @Inject
    public TwitterApiRepository(TwitterV2Client api) {
        mApi = api;
    }

    public Observable<TwitterTokenResponse> getTwitterToken(String code) {
        return mApi.getTwitterToken(code);
    }

    public Observable<TwitterUserMeResponse> getTwitterUserData(String twitterToken) {
        return mApi.getTwitterUserData(twitterToken);
    }

    public Observable<CommonEntity> sendTweets(String twitterToken, String twitterText) {
        return mApi.sendTweets(twitterToken, twitterText);
    }

    /**
     * Takes the refresh token, not the access token, and yields a new token response.
     */
    public Observable<TwitterTokenResponse> refreshTwitterToken(String refreshToken) {
        return mApi.refreshTwitterToken(refreshToken);
    }

    public Observable<CommonEntity> revokeTwitterToken(String twitterToken) {
        return mApi.revokeTwitterToken(twitterToken);
    }
}
