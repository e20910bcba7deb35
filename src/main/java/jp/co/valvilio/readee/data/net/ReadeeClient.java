/*
 * Wraps the app's HTTP backend behind RxJava streams. The constructor builds three Retrofit
 * services over copies of the injected OkHttpClient: one for search suggestions with a JSON
 * interceptor, and two for the main API whose builder carries a header interceptor. Nearly every
 * public method starts from getDefaultParams, or stamps version and deviceType onto a request
 * body, and calls one ReadeeApi endpoint. It then lifts the result through apiErrorOperator and
 * subscribes on the IO scheduler. Login and most other responses pass through saveTokenIfNeeded,
 * which may replace the "userToken" value in SpHelper. The interceptor reads that value on every
 * later request, so a token saved by one call is sent with the next one without rebuilding any
 * client.
 */
package jp.co.valvilio.readee.data.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.readee.conf.BackendConf;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.BookShelfSeriesType;
import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.entity.BookShelvesImportShare;
import jp.co.valvilio.readee.data.entity.BooksImportShare;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MagazineUpload;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.entity.PurchaseHistoryTemp;
import jp.co.valvilio.readee.data.entity.ShelfAdd;
import jp.co.valvilio.readee.data.entity.ShelfEdit;
import jp.co.valvilio.readee.data.entity.request.BookShelvesBackup;
import jp.co.valvilio.readee.data.entity.request.BookShelvesDelete;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSetting;
import jp.co.valvilio.readee.data.entity.request.BookShelvesSort;
import jp.co.valvilio.readee.data.entity.request.BookSync;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.request.MyAuthors;
import jp.co.valvilio.readee.data.entity.request.NewBookShelfServerKeyCreate;
import jp.co.valvilio.readee.data.entity.request.NewShelvesBackup;
import jp.co.valvilio.readee.data.entity.request.SupplementBookList;
import jp.co.valvilio.readee.data.entity.response.BookGenresResponse;
import jp.co.valvilio.readee.data.entity.response.BookImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookReviewResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelfImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesBackupResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesChildren;
import jp.co.valvilio.readee.data.entity.response.BookShelvesImportResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesResponseNew;
import jp.co.valvilio.readee.data.entity.response.BookSyncResponse;
import jp.co.valvilio.readee.data.entity.response.BookUnSyncCountResponse;
import jp.co.valvilio.readee.data.entity.response.BooksKanaGenreResponse;
import jp.co.valvilio.readee.data.entity.response.BooksKanaResponse;
import jp.co.valvilio.readee.data.entity.response.DeviceCountResponse;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowUserListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowerListResponse;
import jp.co.valvilio.readee.data.entity.response.GenreResponse;
import jp.co.valvilio.readee.data.entity.response.GetIsRunJobResponse;
import jp.co.valvilio.readee.data.entity.response.GetSeriesRemappingJobResponse;
import jp.co.valvilio.readee.data.entity.response.IncOrAllBookResponse;
import jp.co.valvilio.readee.data.entity.response.MyAuthorsResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.NewBookResponse;
import jp.co.valvilio.readee.data.entity.response.NewShelvesRestoreResponse;
import jp.co.valvilio.readee.data.entity.response.NotificationResponse;
import jp.co.valvilio.readee.data.entity.response.OtherSharedChildShelfListResponse;
import jp.co.valvilio.readee.data.entity.response.PagingShelvesResponse;
import jp.co.valvilio.readee.data.entity.response.PostShelfResponse;
import jp.co.valvilio.readee.data.entity.response.PostUserBookShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.PurchaseHistoryResponse;
import jp.co.valvilio.readee.data.entity.response.RakutenLoginResponse;
import jp.co.valvilio.readee.data.entity.response.RankListResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.entity.response.RecommendTimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.ReviewRankListResponse;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.entity.response.ShelfInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SnsBookReviewResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLoginResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.entity.response.SortPostResponse;
import jp.co.valvilio.readee.data.entity.response.SortSyncResponse;
import jp.co.valvilio.readee.data.entity.response.SupplementResponse;
import jp.co.valvilio.readee.data.entity.response.TimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendListResponse;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;
import jp.co.valvilio.readee.data.entity.utils.Sort;
import jp.co.valvilio.readee.data.interceptor.SearchSuggestsJsonInterceptor;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.rx.ApiErrorOperator;
import jp.co.valvilio.readee.data.rx.Operators;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.RHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * サーバーとの通信を行うためのクラス
 *
 */
public class ReadeeClient {

    public static final String ENCODING = "UTF-8";
    /**
     * Public request keys and values shared with callers. postInquiry, for example, uses
     * REQUEST_KEY_TYPE and REQUEST_KEY_BODY for the inquiry category and text.
     */
    public final static String REQUEST_KEY_VERSION = "version";
    public final static String REQUEST_KEY_DEVICE_TYPE = "deviceType";
    public final static String REQUEST_KEY_DEVICE_INFO = "deviceInfo";
    public final static String REQUEST_KEY_OS_INFO = "osInfo";
    public final static String REQUEST_KEY_TYPE = "type";
    public final static String REQUEST_KEY_BODY = "body";
    public final static String REQUEST_VALUE_ANDROID = "android";
    public final static String REQUEST_VALUE_OTHER = "other";
    public final static String REQUEST_VALUE_BUG = "bug";
    public final static String REQUEST_VALUE_WISH = "wish";
    public final static String REQUEST_KEY_BOOKS_GENRE_ID = "booksGenreId";
    /**
     * The private "app..." and permission keys below are used only by postInquiry, to attach
     * device and local database diagnostics to an inquiry.
     */
    private final static String LAST_SYNC_DATE = "appLastSyncDate";
    private final static String LOCAL_BOOK_COUNT = "appLocalBookCount";
    private final static String SYNC_BOOK_COUNT = "appSyncBookCount";
    private final static String LOCAl_DB_VERSION = "appLocalDbVersion";
    private final static String DELETE_COUNT = "appLocalDeleteCount";
    private final static String BOOKSHELFCOUNT = "appLocalShelfCount";
    private final static String CAMERA_PERMISSION_STATUS = "cameraPermissionStatus";
    private final static String GALLERY_PERMISSION_STATUS = "galleryPermissionStatus";
    private final static String SYSTEM_FONT_SIZE = "systemFontSize";
    private final static String DISPLAY_PIXELS = "displayPixels";
    private final static String TWITTER_USER_ID = "twitterUserId";
    private final static String FACEBOOK_USER_ID = "facebookUserId";
    private final static String APPLE_USER_ID = "appleUserId";
    /**
     * Default page size sent as "hits" by the search methods. getSeriesSearchResults sends it only
     * when neither forceOneHit nor isDownLoad is set.
     */
    private static final Integer BOOK_SEARCH_LIMIT = 20;
    /**
     * The injected client. Every Retrofit service here is built from a newBuilder() copy of it, so
     * interceptors added for one service do not leak into the others.
     */
    private OkHttpClient okHttpClient;
    private SpHelper spHelper;
    /**
     * Main API service whose client carries the interceptor from addCommonHeader.
     */
    private ReadeeApi api;
    /**
     * Second main API service. login and loginNew choose it instead of api when the caller reports
     * the user as logged out.
     */
    private ReadeeApi apiNoAuth;
    /**
     * Service for keyword suggestions. Its client has the JSON interceptor but not the header
     * interceptor, and getSearchSuggests does not pass its results through apiErrorOperator.
     */
    private SearchSuggestsApi searchSuggestsApi;
    private AWSImageLoader awsImageLoader;
    private Context context;
    private RHelper rHelper;
    /**
     * Cached value for getRid. It stays null until the first call and is then reused for the life
     * of this instance.
     */
    private String rid = null;

    @Inject
    public ReadeeClient(Context context, SpHelper spHelper, OkHttpClient okHttpClient, RHelper rHelper) {
        this.context = context;
        this.spHelper = spHelper;
        this.rHelper = rHelper;
        this.okHttpClient = okHttpClient;
        // The image loader shares the same SpHelper. Callers reach it through getAwsImageLoader
        // rather than creating their own.
        awsImageLoader = new AWSImageLoader(context, spHelper);

        // newBuilder shares the injected client's connection pool and settings, but interceptors
        // are added only to this copy. Suggestion requests therefore get the JSON interceptor and
        // do not get the common headers.
        final OkHttpClient.Builder okHttpClientBuilderForSearchSuggests = okHttpClient.newBuilder();
        okHttpClientBuilderForSearchSuggests.addInterceptor(new SearchSuggestsJsonInterceptor());

        final OkHttpClient okHttpClientForSearchSuggests = okHttpClientBuilderForSearchSuggests.build();

        // The base address passes through BackendConf.url, which may rewrite it per build
        // configuration. Retrofit requires a base URL ending in "/", as this one does.
        searchSuggestsApi = new Retrofit.Builder().baseUrl(BackendConf.url("https://suggest-gateway.example/")).client(okHttpClientForSearchSuggests)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(SearchSuggestsApi.class);

        // A separate builder copy for the main API. addCommonHeader mutates this builder, and that
        // is why the suggestion builder above was copied first.
        final OkHttpClient.Builder okHttpClientBuilder = okHttpClient.newBuilder();
        addCommonHeader(okHttpClientBuilder, context);
        final OkHttpClient okHttpClientWithHeader = okHttpClientBuilder.build();

        api = new Retrofit.Builder().baseUrl(BackendConf.url("https://api.bookshelf.example/v2/")).client(okHttpClientWithHeader)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ReadeeApi.class);
        // Built from the same builder as okHttpClientWithHeader after the header interceptor was
        // added, so it has the same interceptor chain as the client behind api.
        final OkHttpClient okHttpClientNoAuth = okHttpClientBuilder.build();
        apiNoAuth = new Retrofit.Builder().baseUrl(BackendConf.url("https://api.bookshelf.example/v2/")).client(okHttpClientNoAuth)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ReadeeApi.class);
    }

    private String getToken() {
        // Read on every request by the header interceptor, so a token written by saveTokenIfNeeded
        // applies to the next request with no client rebuild.
        return spHelper.getString("userToken");
    }

    private String getRakutenId() {
        // Read alongside getToken in the interceptor. It is only sent when a token is also
        // present.
        return spHelper.getString("rakutenId");
    }

    public static String getOsInfo() {
        // No separator is inserted: a RELEASE value of "13" yields "Android13".
        return "Android" + android.os.Build.VERSION.RELEASE;
    }

    public Observable<RakutenLoginResponse> login(String username, String password, String token) {
        // Short login variant. It has no logout or SNS flags, always uses api, and saves the token
        // through the two-argument saveTokenIfNeeded with isWithdraw false.
        Map<String, String> param = this.getDefaultParams();

        // Empty or null credentials are left out of the map rather than sent as blank values, so a
        // token-only login sends just "token" plus the defaults.
        if (!TextUtils.isEmpty(username)) {
            param.put("username", username);
        }

        if (!TextUtils.isEmpty(password)) {
            param.put("password", password);
        }

        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }

        // doOnNext runs before the subscriber sees the response, so the token and id are already
        // stored when the caller reacts to a successful login.
        return api.login(param).lift(apiErrorOperator())
                .doOnNext(response -> {
                    saveTokenIfNeeded(response, false);
                    // saveRakutenId ignores an empty value, so a response without an id keeps the
                    // previously stored one.
                    saveRakutenId(response.rakutenId);
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * ログインを実施
     * 楽天IDログインを基本とした実装になっているので、FB・Twitterアカウントでログインした場合は、
     * facebookOrTwitterLoginを利用するべき。
     *
     * @param username
     * @param password
     * @param token
     * @param isLoggedOut
     * @param allLogoutFlg
     * @return
     */
    public Observable<RakutenLoginResponse> login(String username, String password, String token, boolean isLoggedOut, String allLogoutFlg) {

        // Full login: it builds the same optional credentials as the short form and adds the
        // logout and SNS flags, with auth_flg "1". loginNew sends auth_flg "4" instead.
        Map<String, String> param = this.getDefaultParams();

        if (!TextUtils.isEmpty(username)) {
            param.put("username", username);
        }

        if (!TextUtils.isEmpty(password)) {
            param.put("password", password);
        }

        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }

        // all_logout_flg is forwarded only when the caller passes a non-empty string. Null or ""
        // leaves it out entirely.
        if (!TextUtils.isEmpty(allLogoutFlg)) {
            param.put("all_logout_flg", allLogoutFlg);
        }

        // This is a lexicographic String comparison of two literals. "5.0.1" sorts after "3.0.0",
        // so sns_flg is always added with these values.
        if ("5.0.1".compareTo("3.0.0") >= 0) {
            param.put("sns_flg", "1"); //Sns対応済みフラグ
        }

        param.put("auth_flg", "1");

        ReadeeApi useApi;
        // isLoggedOut chooses the service. Both share the same interceptor chain, so this choice
        // only decides which Retrofit instance handles the call.
        if (isLoggedOut) {
            useApi = apiNoAuth;
        } else {
            useApi = api;
        }

        return useApi.login(param).lift(apiErrorOperator())
                .doOnNext(response -> {
                    // The one-argument overload delegates with isWithdraw false. A new userId
                    // replaces the stored token only when the login type matches, as described at
                    // saveTokenIfNeeded.
                    saveTokenIfNeeded(response);
                    saveRakutenId(response.rakutenId);
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * ログイン実施
     * F・Tアカウントのログインを楽天IDでのログインの処理内で実施。
     *
     * @param username
     * @param password
     * @param token
     * @param isLoggedOut
     * @param allLogoutFlg
     * @param easyId
     * @return
     */
    public Observable<RakutenLoginResponse> loginNew(String username, String password, String token, boolean isLoggedOut, String allLogoutFlg, String easyId) {

        // Like the full login, but it posts to the loginNew endpoint with auth_flg "4" and can
        // carry easy_id. The result handling is identical: the token and id are saved in doOnNext.
        Map<String, String> param = this.getDefaultParams();

        if (!TextUtils.isEmpty(username)) {
            param.put("username", username);
        }

        if (!TextUtils.isEmpty(password)) {
            param.put("password", password);
        }

        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }

        if (!TextUtils.isEmpty(allLogoutFlg)) {
            param.put("all_logout_flg", allLogoutFlg);
        }

        // easy_id is omitted when empty, so a caller without one sends the same shape as the full
        // login apart from auth_flg.
        if (!TextUtils.isEmpty(easyId)) {
            param.put("easy_id", easyId);
        }

        if ("5.0.1".compareTo("3.0.0") >= 0) {
            param.put("sns_flg", "1"); //Sns対応済みフラグ
        }

        param.put("auth_flg", "4");

        ReadeeApi useApi;
        if (isLoggedOut) {
            useApi = apiNoAuth;
        } else {
            useApi = api;
        }

        return useApi.loginNew(param).lift(apiErrorOperator())
                .doOnNext(response -> {
                    saveTokenIfNeeded(response);
                    saveRakutenId(response.rakutenId);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * FacebookLogin Or TwitterLoginを実施。
     *
     * @param accountId
     * @param loginType
     * @param token
     * @param isLoggedOut
     * @param username
     * @param profileImageUrl
     * @param tokenSecret
     * @return
     */
    public Observable<SnsLoginResponse> facebookOrTwitterLogin(String accountId, String loginType, String token, String isLoggedOut, String username, String profileImageUrl, String tokenSecret) {
        // SNS login. Unlike the other logins it always uses api and stores nothing, since its
        // doOnNext is empty. Any token handling is up to the caller.
        Map<String, String> param = this.getDefaultParams();

        if (!TextUtils.isEmpty(accountId)) {
            param.put("accountId", accountId);
        }

        if (!TextUtils.isEmpty(loginType)) {
            param.put("loginType", loginType);
        }

        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }

        // The parameter names differ from the request keys: username is sent as "twitterName" and
        // profileImageUrl as "facebookLink".
        if (!TextUtils.isEmpty(username)) {
            param.put("twitterName", username);
        }

        if (!TextUtils.isEmpty(profileImageUrl)) {
            param.put("facebookLink", profileImageUrl);
        }

        // The String parameter isLoggedOut is forwarded as all_logout_flg, not used to choose a
        // service as in login.
        if (!TextUtils.isEmpty(isLoggedOut)) {
            param.put("all_logout_flg", isLoggedOut);
        }

        if (!TextUtils.isEmpty(tokenSecret)) {
            param.put("twitterTokenSecret", tokenSecret);
        }


        return api.facebookOrTwitterLogin(param).lift(apiErrorOperator())
                .doOnNext(response -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * ログアウト処理を実施
     *
     * @param logoutType
     * @param deleteFlg
     * @return
     */
    public Observable<SnsLogoutResponse> logoutSns(String logoutType, String deleteFlg) {
        // Both values are put unconditionally, so a null argument ends up as a null map value. No
        // token is saved from the logout response.
        Map<String, String> param = this.getDefaultParams();
        param.put("logoutType", logoutType);
        param.put("deleteFlg", deleteFlg);

        return api.logoutSns(param).lift(apiErrorOperator())
                .subscribeOn(Schedulers.io());
    }

    /**
     * SNS（外部・楽天）マイページ設定
     *
     * @param profileName
     * @param profileDesc
     * @param headImg
     * @param facebookLink
     * @param twitterLink
     * @param facebookEmail
     * @param twitterEmail
     * @param isMypagePublic
     * @param isFacebookPublic
     * @param isTwitterPublic
     * @param isTimelinePublic
     * @param staffAffiliateId
     * @param isStaff
     * @return
     */
    public Observable<CommonEntity> myProfileSns(String profileName, String profileDesc, String headImg,
                                                 String facebookLink, String twitterLink, String facebookEmail,
                                                 String twitterEmail, String isMypagePublic, String isFacebookPublic,
                                                 String isTwitterPublic, String isTimelinePublic, String staffAffiliateId,
                                                 String isStaff) {

        // Every profile field is put unconditionally, unlike most methods here, which skip empty
        // values. A null argument becomes a null map entry rather than a missing key.
        Map<String, String> param = this.getDefaultParams();

        param.put("profileName", profileName);
        param.put("profileDesc", profileDesc);
        param.put("headImg", headImg);
        param.put("facebookLink", facebookLink);
        param.put("twitterLink", twitterLink);
        param.put("facebookEmail", facebookEmail);
        param.put("twitterEmail", twitterEmail);
        param.put("isMypagePublic", isMypagePublic);
        param.put("isFacebookPublic", isFacebookPublic);
        param.put("isTwitterPublic", isTwitterPublic);
        param.put("isTimelinePublic", isTimelinePublic);
        param.put("staffAffiliateId", staffAffiliateId);
        param.put("isStaff", isStaff);


        return api.myProfileSns(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());

    }

    /**
     * 本人のマイページ情報を取得
     *
     * @param id
     * @return
     */
    public Observable<MyProfileResponse> getMyProfile(String id) {
        // id is optional: when empty the request carries only the defaults. The response may
        // refresh the stored token.
        Map<String, String> param = this.getDefaultParams();

        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }

        return api.getMyProfile(param).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Paged review list: hits, page and id are each added only when non-empty, so omitted ones
     * fall to whatever the server uses by default.
     */
    public Observable<SnsBookReviewResponse> myProfileReviews(String hits, String page, String id) {

        Map<String, String> param = this.getDefaultParams();

        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }

        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }

        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }

        return api.myProfileReviews(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * SNS（外部・楽天）公開・非公開設定
     *
     * @param isMypagePublic
     * @param isFacebookPublic
     * @param isTwitterPublic
     * @param isTimelinePublic
     * @return
     */
    public Observable<CommonEntity> authPublicSns(String isMypagePublic, String isFacebookPublic, String isTwitterPublic, String isTimelinePublic) {

        // Each visibility flag is sent only when non-empty, so a call can carry any subset of the
        // four flags.
        Map<String, String> param = this.getDefaultParams();

        if (!StringUtils.isEmpty(isMypagePublic)) {
            param.put("isMypagePublic", isMypagePublic);
        }

        if (!StringUtils.isEmpty(isFacebookPublic)) {
            param.put("isFacebookPublic", isFacebookPublic);
        }

        if (!StringUtils.isEmpty(isTwitterPublic)) {
            param.put("isTwitterPublic", isTwitterPublic);
        }

        if (!StringUtils.isEmpty(isTimelinePublic)) {
            param.put("isTimelinePublic", isTimelinePublic);
        }

        return api.authPublicSns(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * SNSユーザーフォロー
     *
     * @param followList
     * @return
     */
    public Observable<CommonEntity> userFollow(FollowList followList) {
        // Body-based endpoints do not go through getDefaultParams, so version and deviceType are
        // written straight onto the caller's FollowList object. That object is modified.
        followList.version = "5.0.1";
        followList.deviceType = "android";

        return api.userFollow(followList).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * ユーザーのフォロー一覧を取得。
     *
     * @param hits
     * @param page
     * @param id   ユーザーID
     * @return
     */
    public Observable<FollowUserListResponse> getFollowUserList(String hits, String page, String id) {

        // Paging pattern shared by the list methods below: hits and page arrive as strings, and
        // are sent only when non-empty, alongside an optional user id.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }
        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }
        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }

        return api.getFollowUserList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * フォロワー一覧を取得
     *
     * @param hits
     * @param page
     * @param id   ユーザーID
     * @return
     */
    public Observable<FollowerListResponse> followerList(String hits, String page, String id) {

        // Same optional hits/page/id handling as getFollowUserList, but against the follower
        // endpoint.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }

        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }

        if (!StringUtils.isEmpty(id)) {
            param.put("id", id);
        }

        return api.followerList(param).lift(apiErrorOperator())
                .doOnNext(work -> {

                })
                .subscribeOn(Schedulers.io());

    }

    /**
     * Facebookフレンド一覧取得
     *
     * @param hits
     * @param page
     * @return
     */
    public Observable<FacebookFriendListResponse> getFacebookFriendList(String hits, String page) {
        // Paged friend list: only hits and page are optional. The user is identified through the
        // headers added by the interceptor, not by a parameter.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }

        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }

        return api.getFacebookFriendList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Facebook Friendカウント取得
     *
     * @return
     */
    public Observable<FacebookFriendCountResponse> getFacebookFriendCount() {
        // Carries only the default parameters. The user comes from the request headers.
        Map<String, String> param = this.getDefaultParams();

        return api.getFacebookFriendCount(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Facebook Friendフォロー
     *
     * @return
     */
    public Observable<CommonEntity> followFacebookFriendList() {
        // A parameterless action call: only version and deviceType are sent, and the response is
        // returned unchanged.
        Map<String, String> param = this.getDefaultParams();

        return api.followFacebookFriendList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Twitterフレンド一覧取得
     *
     * @param hits
     * @param page
     * @return
     */
    public Observable<TwitterFriendListResponse> getTwitterFriendList(String hits, String page) {
        // Same optional hits/page handling as getFacebookFriendList.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }

        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }

        return api.getTwitterFriendList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Twitter Friendカウント取得
     *
     * @return
     */
    public Observable<TwitterFriendCountResponse> getTwitterFriendCount() {
        // Defaults-only request, mirroring getFacebookFriendCount.
        Map<String, String> param = this.getDefaultParams();

        return api.getTwitterFriendCount(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Twitter Friendフォロー
     *
     * @return
     */
    public Observable<CommonEntity> followTwitterFriendList() {
        // Defaults-only action, mirroring followFacebookFriendList.
        Map<String, String> param = this.getDefaultParams();

        return api.followTwitterFriendList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * タイムライン取得
     *
     * @param hits
     * @param page
     * @return
     */
    public Observable<TimeLineListResponse> getTimeLineList(String hits, String page) {
        // Timeline paging: hits and page are optional strings, sent only when non-empty.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(hits)) {
            param.put("hits", hits);
        }
        if (!StringUtils.isEmpty(page)) {
            param.put("page", page);
        }

        return api.getTimeLineList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * ランキング取得
     *
     * @param timeFlg 期間フラグ
     * @return
     */
    public Observable<RankListResponse> rankList(String timeFlg) {
        // timeFlg is omitted when empty, so the request then carries only the defaults.
        Map<String, String> param = this.getDefaultParams();
        if (!StringUtils.isEmpty(timeFlg)) {
            param.put("timeFlg", timeFlg);
        }

        return api.getRankList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * レビューランキング取得
     *
     * @return
     */
    public Observable<ReviewRankListResponse> reviewRankList() {
        // Defaults-only request. The response is passed through without token handling.
        Map<String, String> param = this.getDefaultParams();

        return api.getUserReviewRankList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 退会（楽天）
     *
     * @return CommonEntity
     */
    public Observable<CommonEntity> withDraw() {
        // Uses isWithdraw true. The userId in the response is saved only when no token is stored
        // and the login type matches, so a withdrawal never overwrites an existing token.
        return api.withDraw(this.getDefaultParams()).lift(apiErrorOperator())
                .doOnNext(entity -> {
                    saveTokenIfNeeded(entity, true);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postDeviceToken(String deviceToken) {
        // The token is sent as "deviceToken". It is stored locally under
        // "pushNotificationRegistrationId" only once the response reaches doOnNext, so an error
        // stops the save.
        Map<String, String> param = this.getDefaultParams();
        param.put("deviceToken", deviceToken);

        return api.postDeviceToken(param).lift(apiErrorOperator())
                .doOnNext(commonEntity -> {
                    spHelper.putString("pushNotificationRegistrationId", deviceToken);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<NotificationResponse> getNotifications() {
        // Defaults-only request whose response may refresh the stored token.
        return api.getNotifications(this.getDefaultParams()).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postInquiry(InquiryStatus status, String body, String appLocalDbVersion,
                                                String appLastSyncDate, int appSyncBookCount, int appLocalBookCount,
                                                int appLocalDeleteCount, int appLocalShelfCount,
                                                String cameraPermissionStatus, String galleryPermissionStatus,
                                                String systemFontSize, String displayPixels,
                                                String twitterUserId, String facebookUserId, String appleUserId) {
        // Builds a diagnostic inquiry. The status supplies the type parameter and the device model
        // comes from Build.MODEL. The int counters are stringified: an appLocalBookCount of 0 is
        // sent as "0".
        Map<String, String> param = this.getDefaultParams();
        param.put(REQUEST_KEY_TYPE, status.getStatusParam());
        param.put(REQUEST_KEY_BODY, body);
        param.put(REQUEST_KEY_OS_INFO, getOsInfo());
        param.put(REQUEST_KEY_DEVICE_INFO, android.os.Build.MODEL);
        param.put(SYNC_BOOK_COUNT, String.valueOf(appSyncBookCount));
        param.put(LOCAL_BOOK_COUNT, String.valueOf(appLocalBookCount));
        param.put(LAST_SYNC_DATE, appLastSyncDate);
        param.put(LOCAl_DB_VERSION, appLocalDbVersion);
        param.put(DELETE_COUNT, String.valueOf(appLocalDeleteCount));
        param.put(BOOKSHELFCOUNT, String.valueOf(appLocalShelfCount));
        // The string diagnostics are put as given, so a null argument becomes a null map value
        // rather than a missing key.
        param.put(CAMERA_PERMISSION_STATUS, cameraPermissionStatus);
        param.put(GALLERY_PERMISSION_STATUS, galleryPermissionStatus);
        param.put(SYSTEM_FONT_SIZE, systemFontSize);
        param.put(DISPLAY_PIXELS, displayPixels);
        param.put(TWITTER_USER_ID, twitterUserId);
        param.put(FACEBOOK_USER_ID, facebookUserId);
        param.put(APPLE_USER_ID, appleUserId);
        return api.postInquiry(param).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookGenresResponse> getBookGenres() {
        // The genre lists are fetched from absolute addresses that BackendConf.url resolves,
        // instead of paths under the service's base URL, but they still go through the shared
        // client and its interceptor.
        return api.getBookGenres(BackendConf.url("https://genres.example/booksAllGenre.json"))
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<GenreResponse> getForeignBookGenres() {
        // Same absolute-address pattern as getBookGenres, typed as GenreResponse.
        return api.getForeignBookGenres(BackendConf.url("https://genres.example/foreignAllGenre"))
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<GenreResponse> getKoboGenres() {
        // Same absolute-address pattern, for another genre list.
        return api.getKoboGenres(BackendConf.url("https://genres.example/koboAllGenre.json"))
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<GenreResponse> getMagazineGenres() {
        // Same absolute-address pattern, for the magazine genre list.
        return api.getMagazineGenres(BackendConf.url("https://genres.example/magazineAllGenre"))
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<NewBookResponse> getNewBooksIsMyAuthor(Integer page, Integer hits) {
        // page and hits are boxed Integers. String.valueOf on a null Integer produces the text
        // "null", which would then be sent as the value.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(hits));
        String url = BackendConf.url("https://api.bookshelf.example/v2/shelves/authors/20230310");
        // getNewBooks takes the full address, so this method and getNewBooksNotMyAuthor share one
        // endpoint declaration and differ only in the address and parameters.
        return api.getNewBooks(url, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<NewBookResponse> getNewBooksNotMyAuthor(String key) {
        // Passes key through unchecked and reuses getNewBooks with a different address.
        Map<String, String> params = this.getDefaultParams();
        params.put("key", key);
        String url = BackendConf.url("https://api.bookshelf.example/v2/shelves/searchable/20230310");
        return api.getNewBooks(url, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<PostShelfResponse> postShelf(NewBookShelfServerKeyCreate ShelfCreate) {
        // Stamps version and deviceType onto the caller's object before posting it, modifying it
        // in place.
        ShelfCreate.version = "5.0.1";
        ShelfCreate.deviceType = "android";
        return api.postShelf(ShelfCreate)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<NewShelvesRestoreResponse> getRestoredNewShelves() {
        // Defaults-only request for the server's restored shelves.
        Map<String, String> params = this.getDefaultParams();
        return api.getRestoredNewShelves(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postNewShelvesBackup(NewShelvesBackup backup) {
        // Mutates the caller's backup object with the client version and device type.
        backup.version = "5.0.1";
        backup.deviceType = "android";

        return api.postNewShelvesBackup(backup)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<String>> getSearchSuggests(String keyword) {
        // Builds its own map instead of getDefaultParams, so version and deviceType are not sent
        // to the suggestion service.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("format", "json");
        queryMap.put("sid", "jp_books_ac_item_008");
        queryMap.put("q", keyword);

        // There is no apiErrorOperator here, so HTTP and parse errors reach the subscriber
        // unchanged.
        return searchSuggestsApi.getSuggests(queryMap)
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchSuggestsResponse -> {
                    // Collects each suggestion's terms in order. An empty suggestions list yields
                    // an empty result list rather than an error.
                    List<String> result = new ArrayList<>();
                    for (int i = 0; i < searchSuggestsResponse.getSuggestions().size(); i++) {
                        result.add(searchSuggestsResponse.getSuggestions().get(i).getTerms());
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSearchResult> getSearchResults(int page, String keyword, String key, Sort sort, Genre genre, String availability) {
        // Page size is fixed at BOOK_SEARCH_LIMIT, so page 3 asks for results 41 to 60 if the
        // server counts pages from 1.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(BOOK_SEARCH_LIMIT));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (sort != null) {
            params.put("sort", sort.toString());
        }
        // The extra catalogue flags come from stored preferences, so toggling a setting changes
        // the next search without any change to this call.
        if (spHelper.getBoolean("koboSearch")) {
            params.put("withKobo", "true");
        }
        if (spHelper.getBoolean("magazineSearch")) {
            params.put("withMagazine", "true");
        }
        if (spHelper.getBoolean("foreignBookSearch")) {
            params.put("withForeignBook", "true");
        }
        // The genre parameter name is derived from the genre itself: if getGenreIdName returned
        // "x", the key would be "xId", with genreId as its value.
        if (genre != null) {
            params.put(genre.getGenreIdName() + "Id", genre.genreId);
        }
        if (availability != null) {
            params.put("availability", availability);
        }

        // Logs the full parameter map at debug level through Timber.
        Timber.d(params.toString());

        return api.getSearchResults(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchResultsResponse -> new BookSearchResult(searchResultsResponse, context))
                .onErrorReturn(throwable -> {
                    BookSearchResult.ResultStatus resultStatus = BookSearchResult.ResultStatus.FAILED;
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 408) {
                        resultStatus = BookSearchResult.ResultStatus.TIME_OUT;
                    }
                    return new BookSearchResult(resultStatus, context);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSearchResult> getSearchResultsReloadImage(int page, String keyword, String key, Sort sort, Genre genre, String availability, boolean includeMagazine, boolean includeForeignBook) {
        // Same query as getSearchResults, but the magazine and foreign-book flags come from the
        // arguments instead of preferences, and no withKobo parameter is ever sent.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(BOOK_SEARCH_LIMIT));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (sort != null) {
            params.put("sort", sort.toString());
        }
        if (includeMagazine) {
            params.put("withMagazine", "true");
        }
        if (includeForeignBook) {
            params.put("withForeignBook", "true");
        }
        if (genre != null) {
            params.put(genre.getGenreIdName() + "Id", genre.genreId);
        }
        if (availability != null) {
            params.put("availability", availability);
        }

        Timber.d(params.toString());

        return api.getSearchResults(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchResultsResponse -> new BookSearchResult(searchResultsResponse, context))
                .onErrorReturn(throwable -> {
                    BookSearchResult.ResultStatus resultStatus = BookSearchResult.ResultStatus.FAILED;
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 408) {
                        resultStatus = BookSearchResult.ResultStatus.TIME_OUT;
                    }
                    return new BookSearchResult(resultStatus, context);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSearchResult> getSearchIsbn(int page, String isbn) {
        // ISBN lookup shares the paging and error folding of the keyword search. The code is sent
        // as "isbnjan", and an empty isbn leaves it out.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(BOOK_SEARCH_LIMIT));
        if (!TextUtils.isEmpty(isbn)) {
            params.put("isbnjan", isbn);
        }
        return api.getSearchIsbn(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchResultsResponse -> new BookSearchResult(searchResultsResponse, context))
                .onErrorReturn(throwable -> {
                    BookSearchResult.ResultStatus resultStatus = BookSearchResult.ResultStatus.FAILED;
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 408) {
                        resultStatus = BookSearchResult.ResultStatus.TIME_OUT;
                    }
                    return new BookSearchResult(resultStatus, context);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSearchResult> getSearchImportResults(int page, String keyword, String key, Sort sort, Genre genre, String availability) {
        // Variant used for imports: the three catalogue flags are always "true", whatever the
        // stored preferences say.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(BOOK_SEARCH_LIMIT));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (sort != null) {
            params.put("sort", sort.toString());
        }
        params.put("withKobo", "true");
        params.put("withMagazine", "true");
        params.put("withForeignBook", "true");
        if (genre != null) {
            params.put(genre.getGenreIdName() + "Id", genre.genreId);
        }
        if (availability != null) {
            params.put("availability", availability);
        }

        Timber.d(params.toString());

        return api.getSearchResults(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchResultsResponse -> new BookSearchResult(searchResultsResponse, context))
                .onErrorReturn(throwable -> {
                    BookSearchResult.ResultStatus resultStatus = BookSearchResult.ResultStatus.FAILED;
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 408) {
                        resultStatus = BookSearchResult.ResultStatus.TIME_OUT;
                    }
                    return new BookSearchResult(resultStatus, context);
                })
                .subscribeOn(Schedulers.io());
    }

    public Single<MyAuthorsResponse> getMyAuthors() {
        // toSingle makes the Single fail if the stream completes with no item, or emits more than
        // one.
        return api.getMyAuthors(this.getDefaultParams())
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .toSingle().subscribeOn(Schedulers.io());
    }

    public Single<CommonEntity> putMyAuthors(List<MyAuthor> authors) {
        // Builds the body here, so the caller's author list is the only input. The server receives
        // version, deviceType and authors together.
        MyAuthors body = new MyAuthors();
        body.deviceType = "android";
        body.version = "5.0.1";
        body.authors = authors;
        return api.putMyAuthors(body)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .toSingle().subscribeOn(Schedulers.io());
    }

    public Observable<IncOrAllBookResponse> incOrAllPutBook(BookSync body) {
        // Mutates the caller's BookSync before posting it to the incremental-or-full endpoint.
        body.version = "5.0.1";
        body.deviceType = "android";
        return api.incOrAllPutBook(body)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSyncResponse> putBook(BookSync body) {
        // The same BookSync body as incOrAllPutBook, posted to a different endpoint with a
        // different response type.
        body.version = "5.0.1";
        body.deviceType = "android";
        return api.putBook20180521(body)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesResponse> getBookShelves() {
        // Responses with a null or empty shelves list are dropped by the filter, so the stream
        // completes without emitting. Subscribers must treat completion without items as "no
        // shelves".
        return api.getBookShelves(this.getDefaultParams())
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .filter(bookShelvesResponse -> bookShelvesResponse.shelves != null && !bookShelvesResponse.shelves.isEmpty())
                .map(bookShelvesResponse -> bookShelvesResponse.sort())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesResponseNew> getBookShelves20190516() {
        // No empty filter here, unlike getBookShelves: every response is sorted and emitted, even
        // an empty one.
        return api.getBookShelves20190516(this.getDefaultParams())
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(bookShelvesResponseNew -> bookShelvesResponseNew.sort())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesChildren> getBookShelvesChildren(String id) {
        // id is put unconditionally, so a null id becomes a null map value.
        Map<String, String> params = this.getDefaultParams();
        params.put("id", id);
        return api.getBookShelvesChildren(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 本棚作成時にこのAPIをCall
     *
     * @param bookShelvesNew
     * @return
     */
    public Observable<ShelfAdd> postBookShelvesNew(BookShelvesNew bookShelvesNew) {
        // Mutates the caller's request before posting it. The same pattern repeats in the shelf
        // sort, setting, delete, import and backup posts below.
        bookShelvesNew.deviceType = "android";
        bookShelvesNew.version = "5.0.1";
        return api.postBookShelvesNew(bookShelvesNew)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postBookShelvesSort(BookShelvesSort bookShelvesSort) {
        // Stamps version and deviceType onto the caller's sort request.
        bookShelvesSort.deviceType = "android";
        bookShelvesSort.version = "5.0.1";
        return api.postBookShelvesSort(bookShelvesSort)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ShelfEdit> postBookShelvesSetting(BookShelvesSetting bookShelvesSetting) {
        // Stamps the client fields onto the caller's settings request.
        bookShelvesSetting.deviceType = "android";
        bookShelvesSetting.version = "5.0.1";
        return api.postBookShelvesSetting(bookShelvesSetting)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> deleteBookShelves(BookShelvesDelete bookShelvesDelete) {
        // Stamps the client fields onto the caller's delete request.
        bookShelvesDelete.deviceType = "android";
        bookShelvesDelete.version = "5.0.1";
        return api.deleteBookShelves(bookShelvesDelete)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesImportResponse> postBookShelvesImport(BookShelvesImport bookShelvesImport) {
        // Stamps the client fields onto the caller's import request.
        bookShelvesImport.deviceType = "android";
        bookShelvesImport.version = "5.0.1";
        return api.postBookShelvesImport(bookShelvesImport)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesBackupResponse> postBookShelvesBackup(BookShelvesBackup bookShelvesBackup) {
        // Stamps the client fields onto the caller's backup request.
        bookShelvesBackup.deviceType = "android";
        bookShelvesBackup.version = "5.0.1";
        return api.postBookShelvesBackup(bookShelvesBackup)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Book> getBookDetail(String itemId, boolean foreignBookFlag) {
        // foreignBook is sent only when the flag is true. False leaves the key out rather than
        // sending "false".
        Map<String, String> params = this.getDefaultParams();
        if (foreignBookFlag) {
            params.put("foreignBook", "true");
        }
        return api.getBookDetail(itemId, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io())
                .map(book -> {
                    // For titles that BookUtil.isEBook accepts, a bracketed marker is prefixed to
                    // the title on the returned object. Each call prefixes once.
                    if (BookUtil.isEBook(book)) {
                        book.title = "[\u96fb\u5b50]" + book.title;
                    }
                    return book;
                });
    }

    public Observable<Book> getOtherBookDetail(String itemId, String readeeUserId, String bookshelfId, boolean foreignBookFlag) {
        // readee_user_id is always sent. bookshelf_id is dropped when null or empty, so both ""
        // and null give the same request.
        Map<String, String> params = this.getDefaultParams();
        params.put("readee_user_id", readeeUserId);
        if (bookshelfId != null && !bookshelfId.equals("")) {
            params.put("bookshelf_id", bookshelfId);
        }
        return api.getOtherBookDetail(itemId, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io())
                .map(book -> {
                    // Applies the same e-book title prefix as getBookDetail.
                    if (BookUtil.isEBook(book)) {
                        book.title = "[\u96fb\u5b50]" + book.title;
                    }
                    return book;
                });
    }

    public Observable<Book> getOriginalWithoutBookshelf(String itemId, String readeeUserId, String bookshelfId, boolean foreignBookFlag) {
        // Sends only the defaults and readee_user_id with the item id.
        Map<String, String> params = this.getDefaultParams();
        params.put("readee_user_id", readeeUserId);

        return api.getOriginalWithoutBookshelfBookDetail(itemId, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io()).map(book -> {
                    // Applies the same e-book title prefix as getBookDetail.
                    if (BookUtil.isEBook(book)) {
                        book.title = "[\u96fb\u5b50]" + book.title;
                    }
                    return book;
                });
    }

    public Observable<BookReviewResponse> getReviews(String itemId, String sort) {
        // sort is put as given. It is not checked for empty, unlike the optional parameters
        // elsewhere.
        Map<String, String> params = this.getDefaultParams();
        params.put("sort", sort);
        return api.getReviews(itemId, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookReviewResponse> getReviewsOrder(String itemId, String sort, String readeeUserId) {
        // Like getReviews, but also identifies a user through "user_id".
        Map<String, String> params = this.getDefaultParams();
        params.put("sort", sort);
        params.put("user_id", readeeUserId);
        return api.getReviewsOrder(itemId, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookUnSyncCountResponse> refreshUnSyncCount(String includeBookStoreBooks) {
        // The flag string is forwarded as includeBookStoreBooks without validation.
        Map<String, String> params = this.getDefaultParams();
        params.put("includeBookStoreBooks", includeBookStoreBooks);
        return api.refreshUnSyncNumber(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookUnSyncCountResponse> refreshUnSyncCountNew(String includeBookStore_books, String last_sync_datetime, String synced_book_id, String last_delete_datetime, String deleted_book_id, String bsnPurchase_lastSync_datetime, String bsnPurchase_synced_book_id) {
        // Incremental variant: each cursor argument becomes a snake-case key, and
        // bsnPurchase_lastSync_datetime, for example, is sent as bsn_purchase_last_sync_datetime.
        // All are put even when null.
        Map<String, String> params = this.getDefaultParams();
        params.put("includeBookStoreBooks", includeBookStore_books);
        params.put("last_sync_datetime", last_sync_datetime);
        params.put("synced_book_id", synced_book_id);
        params.put("last_delete_datetime", last_delete_datetime);
        params.put("deleted_book_id", deleted_book_id);
        params.put("bsn_purchase_last_sync_datetime", bsnPurchase_lastSync_datetime);
        params.put("bsn_purchase_synced_book_id", bsnPurchase_synced_book_id);

        return api.refreshUnSyncNumberNew(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> postReviewLike(String id, int isLike) {
        // id and isLike go to the endpoint as separate arguments, and only version and deviceType
        // travel in the map.
        return api.postReviewLike(id, isLike, this.getDefaultParams())
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Gson createGson() {
        // Lenient parsing accepts slightly malformed JSON. Dates use a year-month-day pattern with
        // no time part, so any time of day in a date field is not represented.
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    private void addLoggingInterceptor(OkHttpClient.Builder okHttpClientBuilder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClientBuilder.addInterceptor(logging);
    }

    /**
     * Installs an interceptor that reads the stored token, id and unique identifier on every
     * request, not once at build time, so values changed by login or withdrawal apply to the next
     * call.
     */
    private void addCommonHeader(OkHttpClient.Builder okHttpClientBuilder, Context context) {
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String token = getToken();
                String rakutenId = getRakutenId();
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // x-ruser-auth is added only inside the token check, so an id without a token
                // sends neither header.
                if (!TextUtils.isEmpty(token)) {
                    // header replaces any existing value with the same name, so an endpoint-level
                    // header of that name would be overwritten.
                    requestBuilder.header("x-user-token", token);
                    if (!TextUtils.isEmpty(rakutenId)) {
                        requestBuilder.header("x-ruser-auth", rakutenId);
                    }
                }
                String uniqueIdentifierString = spHelper.getString("unique_identifiers");

                // mobileUniqueNo is set on every request, with no empty check, unlike the token
                // headers.
                requestBuilder.header("mobileUniqueNo", uniqueIdentifierString);


                // Keeps the original method and body on the rebuilt request, so POST bodies pass
                // through unchanged.
                requestBuilder.method(request.method(), request.body());
                Request requestNew = requestBuilder.build();
                return chain.proceed(requestNew);
            }
        });
    }

    public Map<String, String> getDefaultParams() {
        // A new HashMap each call, so callers may add keys freely without affecting other
        // requests.
        Map<String, String> param = new HashMap<>();
        param.put(REQUEST_KEY_VERSION, "5.0.1");
        param.put(REQUEST_KEY_DEVICE_TYPE, "android");
        return param;
    }

    public Map<String, Object> getDefaultParams1() {
        // Object-valued copy of the defaults for requests that nest maps, lists or booleans, such
        // as postBooksKana and getSeriesNameType.
        Map<String, Object> param = new HashMap<>();
        param.put(REQUEST_KEY_VERSION, "5.0.1");
        param.put(REQUEST_KEY_DEVICE_TYPE, "android");
        return param;
    }

    public String loggedinType() {
        // Checked in order: an RHelper login wins, then a stored mainAccount of "facebook" or
        // "twitter". Anything else, including no stored value, gives "master".
        if (rHelper.isLoggedIn()) {
            return "rakuten";
        } else if ("facebook".equals(spHelper.getString("mainAccount"))) {
            return "facebook";
        } else if ("twitter".equals(spHelper.getString("mainAccount"))) {
            return "twitter";
        } else {
            return "master";
        }
    }

    public boolean shouldSyncServer() {
        // Preference flags that default to false when never written.
        return spHelper.getBoolean("shouldSyncServer", false);
    }

    public boolean shouldSyncFavoriteServer() {
        // Defaults to false when the flag has never been written.
        return spHelper.getBoolean("shouldSyncFavoriteServer", false);
    }

    private void saveTokenIfNeeded(CommonEntity commonEntity) {
        // Default path for ordinary responses: the token is replaced when new and the login type
        // matches.
        saveTokenIfNeeded(commonEntity, false);
    }

    /**
     * 新しくトークンを取得したときは新しいものに差し替える
     * ただし、別アカウントでこっそりログインして取得してきたトークンなど
     * 違うアカウントで取得したものは破棄する
     *
     * @param commonEntity
     * @param isWithdraw   ここからWithdrawした場合はtrueを渡してくれないと古いトークンを保存してしまう
     */
    private void saveTokenIfNeeded(CommonEntity commonEntity, boolean isWithdraw) {
        String token = spHelper.getString("userToken");
        String newToken = commonEntity.userId;
        String loginType = commonEntity.isLoggedInOnRequest;
        String loggedInType = loggedinType();
        // An empty or null userId never touches storage, so responses without a token leave the
        // current one in place.
        if (!TextUtils.isEmpty(newToken)) {
            //withdrawによるトークン確認の場合は別ロジック
            if (isWithdraw) {
                //なおかつトークン取得状態
                if (TextUtils.isEmpty(token) && loggedInType.equals(loginType)) {
                    //トークンを置き換え
                    spHelper.putString("userToken", newToken);
                }
            } else {
                //トークンがない または新しくトークンを取得したとき
                if ((TextUtils.isEmpty(token) || !newToken.equals(token)) && loggedInType.equals(loginType)) {
                    //トークンを置き換え
                    spHelper.putString("userToken", newToken);
                }
            }
        }
    }

    /**
     * RakutenIDを置き換える
     * 空の場合は何もしない
     *
     * @param value
     */
    public void saveRakutenId(String value) {
        // Null or empty values return early, so a previously stored id survives responses that
        // lack one.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        spHelper.putString("rakutenId", value);
    }

    /**
     * 現在のエポック秒から生成したIDを保持して使い回す
     *
     * @return
     */
    private String getRid() {
        // Computed once per instance from the current epoch second. substring(0, 10) keeps the
        // first ten characters of that number.
        if (TextUtils.isEmpty(rid)) {
            String epochSecond = String.valueOf(ZonedDateTime.now().toEpochSecond());
            rid = epochSecond.substring(0, 10);
        }

        return rid;
    }


    private <T extends CommonEntity> ApiErrorOperator<T> apiErrorOperator() {
        // Passes this client to Operators.apiError. The type parameter lets the same operator work
        // for any CommonEntity response.
        return Operators.apiError(this);
    }

    public Context getContext() {
        // Exposes the injected context, which is also used to build BookSearchResult objects.
        return context;
    }

    public AWSImageLoader getAwsImageLoader() {
        // The loader created in the constructor. It shares this client's SpHelper.
        return awsImageLoader;
    }

    //おすすめタイムライン
    public Observable<RecommendTimeLineListResponse> getRecommendedTimelineList() {


        // Defaults-only request, returned without token handling.
        Map<String, String> param = this.getDefaultParams();

        return api.getRecommendedTimelineList(param).lift(apiErrorOperator())
                .doOnNext(work -> {
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> uploadLogData(Map<String, String> uploadLogRequestKeys) {

        // The default version and deviceType are copied into the caller's map. This modifies the
        // caller's map and overwrites any keys of the same name it already had.
        Map<String, String> param = this.getDefaultParams();
        for (String key : param.keySet()) {
            uploadLogRequestKeys.put(key, param.get(key));
        }
        return api.uploadLogData(uploadLogRequestKeys)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<CommonEntity> postPurchaseHistoryList() {

        // Defaults-only post. The response may refresh the stored token.
        Map<String, String> param = this.getDefaultParams();

        return api.postPurchaseHistoryList(param)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<PurchaseHistoryResponse> getFetchPurchaseHistoryStatus(String fetchPurchaseHistoryDate) {

        Map<String, String> param = this.getDefaultParams();

        // The date string is forwarded as given, even when null.
        param.put("fetchPurchaseHistoryDate", fetchPurchaseHistoryDate);

        return api.getFetchPurchaseHistoryStatus(param)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<DeviceCountResponse> getDeviceCount() {

        // Defaults-only request. getDevicesCount below calls a different endpoint with the same
        // response type.
        Map<String, String> param = this.getDefaultParams();

        return api.getDeviceCount(param)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<BooksKanaResponse> postBooksKana(Map<String, String> kanaRequest) {

        // The caller's map is nested under "bookInfoList" beside the string defaults, which is why
        // the Object-valued defaults are used.
        Map<String, Object> defaultParam = this.getDefaultParams1();
        defaultParam.put("bookInfoList", kanaRequest);

        return api.postBookKanaInfoList(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<BooksKanaGenreResponse> postBooksKanaGenre(Map<String, Boolean> kanaGenreRequest) {

        // Same nesting as postBooksKana, with Boolean values in the inner map.
        Map<String, Object> defaultParam = this.getDefaultParams1();
        defaultParam.put("bookInfoList", kanaGenreRequest);

        return api.postBookKanaGenreList(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    //SORT INFOのアップロード
    public Observable<SortPostResponse> postSortOrder(String user_bookshelf_id, String update_date, String book_sort_info) {

        // The parameter names become snake-case keys: user_bookshelf_id is sent as "bookshelf_id".
        // All three are put even when null.
        Map<String, String> defaultParam = this.getDefaultParams();
        defaultParam.put("bookshelf_id", user_bookshelf_id);
        defaultParam.put("book_sort_info", book_sort_info);
        defaultParam.put("update_date", update_date);

        return api.postSortOrder(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    //Readeeシェアフラグの更新
    public Observable<ReadeeUserShareInfoResponse> postReadeeUserShareInfo(String bookshelf_share_flag, String bookshelf_privacy_flag) {
        // Both flags are sent under "book_shelf_..." keys, not the parameter names.
        Map<String, String> defaultParam = this.getDefaultParams();
        defaultParam.put("book_shelf_share_flag", bookshelf_share_flag);
        defaultParam.put("book_shelf_privacy_flag", bookshelf_privacy_flag);
        return api.postReadeeUserShareInfo(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    //SORT INFOの取得
    public Observable<SortSyncResponse> getSortOrder(String user_bookshelf_id, String update_date) {

        // Reads sort information for one shelf. It is the counterpart of postSortOrder, without
        // the sort info.
        Map<String, String> defaultParam = this.getDefaultParams();
        defaultParam.put("bookshelf_id", user_bookshelf_id);
        defaultParam.put("update_date", update_date);

        return api.getSortOrder(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    //Readeeシェアーフラグの取得
    public Observable<ReadeeUserShareInfoResponse> getReadeeUserShareInfo() {
        // Defaults-only read of the flags that postReadeeUserShareInfo writes.
        Map<String, String> defaultParam = this.getDefaultParams();
        return api.getReadeeUserShareInfo(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    //本のシェアフラグとメモの更新
    public Observable<PostUserBookShareInfoResponse> postUserBookShareInfo(String bookId, String shareFlag, String memo) {
        // memo is sent as "book_memo". All three values are put unconditionally.
        Map<String, String> defaultParam = this.getDefaultParams();
        defaultParam.put("book_id", bookId);
        defaultParam.put("share_flag", shareFlag);
        defaultParam.put("book_memo", memo);
        return api.postUserBookShareInfo(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    //全体シェアーフラグの取得
    public Observable<GetUserBookShareInfoResponse> getUserBookShareInfo() {
        // Defaults-only read of the share information.
        Map<String, String> defaultParam = this.getDefaultParams();
        return api.getUserBookShareInfo(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    //マガジンのカバー更新
    public Observable<CommonEntity> postSaveMagazineCover(MagazineUpload uploadMagazineCoverRequest) {
        // Mutates the caller's upload request before posting it.
        uploadMagazineCoverRequest.deviceType = "android";
        uploadMagazineCoverRequest.version = "5.0.1";

        return api.postSaveMagazineCover(uploadMagazineCoverRequest).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    //書棚のシェアーフラグの更新
    public Observable<BookShelfShareInfoResponse> postBookShelfShareInfo(String parentBookshelfId, String shareFlag) {
        // parentBookshelfId is sent as "user_bookshelf_id" together with the share flag.
        Map<String, String> defaultParam = this.getDefaultParams();
        defaultParam.put("user_bookshelf_id", parentBookshelfId);
        defaultParam.put("share_flag", shareFlag);
        return api.postBookShelfShareInfo(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<PurchaseHistoryTemp> fetchUserPurchaseHistoryTemp(String token, String easy_id) {

        // token here is sent as "exchange_token". It is a caller-supplied value and is distinct
        // from the stored user token that the interceptor sends as a header. Both it and easy_id
        // are optional.
        Map<String, String> param = this.getDefaultParams();
        if (!TextUtils.isEmpty(token)) {
            param.put("exchange_token", token);
        }
        if (!TextUtils.isEmpty(easy_id)) {
            param.put("easy_id", easy_id);
        }

        return api.fetchUserPurchaseHistoryTemp(param).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }


    public Observable<OtherSharedChildShelfListResponse> getOtherSharedChildShelfList() {

        // Defaults-only request. The user comes from the headers.
        Map<String, String> param = this.getDefaultParams();

        return api.getOtherSharedChildShelfList(param).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelvesResponseNew> getBookShelves20200806() {
        // Unlike getBookShelves20190516, no sort is applied, so shelves arrive in server order.
        Map<String, String> params = this.getDefaultParams();
        return api.getBookShelves20200806(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<SupplementResponse> finishReadSetDateList(SupplementBookList supplementBookList) {

        // Mutates the caller's list object with the client version and device type.
        supplementBookList.version = "5.0.1";

        supplementBookList.deviceType = "android";

        return api.finishReadSetDateList(supplementBookList)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());

    }

    public Observable<ReadeeUserSyncInfoResponse> getReadeeUserSyncInfo() {
        // Defaults-only read of the sync options that postReadeeUserSyncInfo writes.
        Map<String, String> params = this.getDefaultParams();
        return api.getReadeeUserSyncInfo(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ReadeeUserSyncInfoResponse> postReadeeUserSyncInfo(int purchase_history_flag, int favorite_flag, int bookstore_flag) {
        // The int flags are stringified: passing 1, 0, 1 sends "1", "0", "1" for the purchase
        // history, favorite and book store keys.
        Map<String, String> params = this.getDefaultParams();
        params.put("include_purchase_history_flag", String.valueOf(purchase_history_flag));
        params.put("include_favorite_flag", String.valueOf(favorite_flag));
        params.put("include_book_store_flag", String.valueOf(bookstore_flag));
        return api.postReadeeUserSyncInfo(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookShelfImportPublicResponse> postImportPublicStatus(BookShelvesImportShare bookShelvesImportShare) {
        // Mutates the caller's share-import request before posting it.
        bookShelvesImportShare.deviceType = "android";
        bookShelvesImportShare.version = "5.0.1";
        return api.postImportPublicStatus(bookShelvesImportShare)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<PagingShelvesResponse> getPagingShelves(int page, int hits) {
        // Unlike the search methods, page and hits are both supplied by the caller.
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(hits));
        return api.getPagingShelves(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookImportPublicResponse> postImportUserBookPublicStatus(BooksImportShare booksImportShare) {
        // Mutates the caller's book share-import request before posting it.
        booksImportShare.deviceType = "android";
        booksImportShare.version = "5.0.1";
        return api.postImportUserBookPublicStatus(booksImportShare)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<PagingShelvesResponse> getDeletePagingShelves(int page, int hits, String deletedAt) {
        Map<String, String> params = this.getDefaultParams();
        params.put("page", String.valueOf(page));
        params.put("hits", String.valueOf(hits));
        // deleted_at is skipped when null or empty. Otherwise the caller's string is forwarded as
        // is.
        if (deletedAt != null && !deletedAt.isEmpty()) {
            params.put("deleted_at", deletedAt);
        }
        return api.getDeletePagingShelves(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<SearchBookImageResponse> searchBookImage(String itemId, boolean foreignBookFlag) {
        // foreignBook is always sent here, as "1" or "0", unlike getBookDetail, which sends "true"
        // only when set.
        String foreignBookValue = foreignBookFlag ? "1" : "0";
        Map<String, String> params = this.getDefaultParams();
        params.put("foreignBook", foreignBookValue);
        // The item id is appended to the resolved base: an itemId of "123" gives the base followed
        // by "123/image". The id is inserted without URL encoding.
        String url = BackendConf.url("https://api.bookshelf.example/v2/books/") + itemId + "/image";

        return api.searchBookImage(url, params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<GetSeriesRemappingJobResponse> getSeriesRemappingStatus() {
        // Defaults-only status request.
        Map<String, String> params = this.getDefaultParams();

        return api.getSeriesRemappingStatus(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<GetIsRunJobResponse> supplementSeriesInfo() {
        // Defaults-only request. The response type reports whether a job is running.
        Map<String, String> params = this.getDefaultParams();

        return api.supplementSeriesInfo(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<DeviceCountResponse> getDevicesCount() {
        // Defaults-only request to a different endpoint from getDeviceCount, with the same
        // response type.
        Map<String, String> params = this.getDefaultParams();

        return api.getDevicesCount(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> resetLastUpdateDevice() {
        // Defaults-only action. The response may refresh the stored token.
        Map<String, String> params = this.getDefaultParams();

        return api.resetLastUpdateDevice(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ShelfInfoResponse> getSeriesNameType(BookShelfSeriesType bookShelfSeriesType) {
        // Only the request's shelfInfo field is sent, nested as an object under "shelfInfo".
        Map<String, Object> params1 = this.getDefaultParams1();
        params1.put("shelfInfo", bookShelfSeriesType.shelfInfo);
        return api.getSeriesNameType(params1)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BookSearchResult> getSeriesSearchResults(int page, String bookType, String makers, String seriesId, String genresNoSub, String genres, String mediamixSeriesIds, String mediamixSeriesName, Sort sort, String availability, boolean forceOneHit, boolean isDownLoad) {
        // Each filter string is added only when non-empty, and seriesId travels as "series".
        // availability is checked only for null, so an empty string is still sent.
        Map<String, String> params = this.getDefaultParams();
        if (!TextUtils.isEmpty(bookType)) {
            params.put("bookType", bookType);
        }
        if (!TextUtils.isEmpty(makers)) {
            params.put("makers", makers);
        }
        if (!TextUtils.isEmpty(seriesId)) {
            params.put("series", seriesId);
        }
        if (!TextUtils.isEmpty(genresNoSub)) {
            params.put("genresNoSub", genresNoSub);
        }
        if (!TextUtils.isEmpty(genres)) {
            params.put("genres", genres);
        }
        if (!TextUtils.isEmpty(mediamixSeriesIds)) {
            params.put("mediamixSeriesIds", mediamixSeriesIds);
        }
        if (!TextUtils.isEmpty(mediamixSeriesName)) {
            params.put("mediamixSeriesName", mediamixSeriesName);
        }
        if (availability != null) {
            params.put("availability", availability);
        }

        params.put("page", String.valueOf(page));

        // forceOneHit takes precedence: (true, true) sends hits "1", (false, true) sends "100",
        // and (false, false) falls back to BOOK_SEARCH_LIMIT, giving "20".
        if (forceOneHit) {
            params.put("hits", "1");
        } else {
            if (isDownLoad) {
                params.put("hits", "100");
            } else {
                params.put("hits", String.valueOf(BOOK_SEARCH_LIMIT));
            }
        }
        if (sort != null) {
            params.put("sort", sort.toString());
        }

        Timber.d(params.toString());

        return api.getSeriesSearchResults(params)
                .lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .map(searchResultsResponse -> new BookSearchResult(searchResultsResponse, context))
                .onErrorReturn(throwable -> {
                    BookSearchResult.ResultStatus resultStatus = BookSearchResult.ResultStatus.FAILED;
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 408) {
                        resultStatus = BookSearchResult.ResultStatus.TIME_OUT;
                    }
                    return new BookSearchResult(resultStatus, context);
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonEntity> setOsakayaFlag(boolean osakaya_on) {
        // The boolean is stored as a Boolean object rather than a string, which is why the
        // Object-valued defaults are used.
        Map<String, Object> defaultParam = this.getDefaultParams1();
        defaultParam.put("osakaya_status", osakaya_on);
        return api.setOsakayaFlag(defaultParam).lift(apiErrorOperator())
                .doOnNext(this::saveTokenIfNeeded)
                .subscribeOn(Schedulers.io());
    }

}
