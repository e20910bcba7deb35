/*
 * Wraps Twitter API v2 HTTP calls as RxJava Observables for the OAuth 2.0 token exchange, refresh
 * and revoke, the signed-in user's profile, and posting tweets. The constructor builds one
 * Retrofit proxy that every method shares. Each public method fills a map of form or query values,
 * adds an Authorization header (Basic client credentials for token endpoints, Bearer user token
 * otherwise), lifts the Twitter error operator and subscribes on the IO scheduler.
 */
package jp.co.valvilio.readee.data.net;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.conf.ServiceHosts;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.TwitterTokenResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterUserMeResponse;
import jp.co.valvilio.readee.data.rx.Operators;
import jp.co.valvilio.readee.data.rx.TwitterErrorOperator;
import jp.co.valvilio.readee.util.TwitterTokenUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TwitterV2Client {

	/**
	 * Joined as id:secret, then Base64-encoded by getAuth into the Basic header.
	 */
	private static final String CLIENT_ID_AND_SECRET = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
	/**
	 * Grant types that pick between exchanging an authorization code and refreshing an existing
	 * token.
	 */
	private static final String GRANT_TYPE_NEW_TOKEN = "authorization_code";
	private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
	/**
	 * Sent with the code exchange; OAuth requires it to match the redirect used when authorizing.
	 */
	private static final String REDIRECT_URI = "twittersdk://";

	private static final String TOKEN_HINT_ACCESS_TOKEN = "access_token";

	private TwitterV2Api twitterApi;
	/**
	 * Requested user field, so the user response carries the profile image URL.
	 */
	private final String PROFILE_IMAGE_URL = "profile_image_url";

	@Inject
	public TwitterV2Client() {
		// The X stand-in's setting is read at each request: the client is built at app start.
		OkHttpClient okHttpClient = ServiceHosts.client(ServiceHosts.TWITTER, new OkHttpClient());
		// Retrofit requires the base URL to end with a slash for relative endpoint paths to
		// resolve.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://api.twitter.com/")
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(createGson()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		twitterApi = retrofit.create(TwitterV2Api.class);
	}

	public Observable<TwitterTokenResponse> getTwitterToken(String code) {
		Map<String, String> body = new HashMap<>();
		body.put("code", code);
		body.put("grant_type", GRANT_TYPE_NEW_TOKEN);
		body.put("redirect_uri", REDIRECT_URI);
		// PKCE verifier; it must pair with the challenge sent in the authorization request.
		body.put("code_verifier", TwitterTokenUtil.getCodeVerifier());
		// The error operator is lifted before subscribeOn, so Twitter error mapping applies to the
		// response stream; subscribeOn moves the network call off the calling thread.
		return twitterApi.getTwitterToken(getAuth(), body)
				.lift(apiErrorOperator())
				.subscribeOn(Schedulers.io());
	}

	public Observable<TwitterUserMeResponse> getTwitterUserData(String accessToken) {
		Map<String, String> map = new HashMap<>();
		map.put("user.fields", PROFILE_IMAGE_URL);
		return twitterApi.getTwitterUserData("Bearer " + accessToken, map)
				.lift(apiErrorOperator())
				.subscribeOn(Schedulers.io());
	}

	public Observable<CommonEntity> sendTweets(String accessToken, String text) {
		Map<String, String> body = new HashMap<>();
		body.put("text", text);
		return twitterApi.sendTweets("Bearer " + accessToken, body)
				.lift(apiErrorOperator())
				.subscribeOn(Schedulers.io());
	}

	public Observable<TwitterTokenResponse> refreshTwitterToken(String refreshToken) {
		Map<String, String> body = new HashMap<>();
		body.put("refresh_token", refreshToken);
		body.put("grant_type", GRANT_TYPE_REFRESH_TOKEN);
		return twitterApi.refreshTwitterToken(getAuth(), body)
				.lift(apiErrorOperator())
				.subscribeOn(Schedulers.io());
	}

	public Observable<CommonEntity> revokeTwitterToken(String token) {
		Map<String, String> body = new HashMap<>();
		body.put("token", token);
		// The hint always says access token, even if a refresh token is passed.
		body.put("token_type_hint", TOKEN_HINT_ACCESS_TOKEN);
		return twitterApi.revokeTwitterToken(getAuth(), body)
				.lift(apiErrorOperator())
				.subscribeOn(Schedulers.io());
	}

	/**
	 * Lenient parsing tolerates loosely formed JSON; the date pattern affects only Date fields.
	 */
	public Gson createGson() {
		return new GsonBuilder()
				.setLenient()
				.setDateFormat("yyyy-MM-dd")
				.create();
	}

	private <T extends CommonEntity> TwitterErrorOperator<T> apiErrorOperator() {
		return Operators.twitterApiError(this);
	}

	private String getAuth() {
		String authValue;

		// NO_WRAP keeps the encoded value on one line, since a newline would break the header.
		authValue = Base64.encodeToString(CLIENT_ID_AND_SECRET.getBytes(), Base64.NO_WRAP);
		return "Basic " + authValue;
	}
}
