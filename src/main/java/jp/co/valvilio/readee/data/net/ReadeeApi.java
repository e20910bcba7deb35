/*
 * Declares the HTTP endpoints the app uses to reach its backend: shelf listing, paging, editing
 * and cloud backup and restore, book sync and unsynced counts, purchase history, SNS and Rakuten
 * login and logout, book detail and search, reviews, genres, share settings, timelines, rankings,
 * follows, series jobs, sort order and account withdrawal. Retrofit turns each method into a
 * request, so the Retrofit instance that creates it must have an RxJava 1 call adapter for the
 * rx.Observable return types. Each returned Observable is cold: no request is sent until it is
 * subscribed, and each subscription sends the request again.
 */
package jp.co.valvilio.readee.data.net;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.entity.BookShelvesImportShare;
import jp.co.valvilio.readee.data.entity.BooksImportShare;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MagazineUpload;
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
import jp.co.valvilio.readee.data.entity.response.SearchResultsResponse;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ReadeeApi {

    //本棚カウント
    @GET("deviceCount")
    @Headers("Accept: application/json")
    Observable<DeviceCountResponse> getDeviceCount(@QueryMap Map<String, String> queryMap);

    //本棚カウント-取得 20230423
    @GET("deviceCount/20230423")
    @Headers("Accept: application/json")
    Observable<DeviceCountResponse> getDevicesCount(@QueryMap Map<String, String> queryMap);

    //本棚一覧 20180521
    @GET("shelves/20180521")
    @Headers("Accept: application/json")
    Observable<BookShelvesResponseNew> getBookShelves20180521(@QueryMap Map<String, String> queryMap);

    //本棚一覧 ver2 20190516
    @GET("shelves/20190516")
    @Headers("Accept: application/json")
    Observable<BookShelvesResponseNew> getBookShelves20190516(@QueryMap Map<String, String> queryMap);

    //本棚一覧（ページング）
    @GET("shelves/paging/20210407")
    @Headers("Accept: application/json")
    Observable<BookShelvesResponseNew> getBookShelves20200806(@QueryMap Map<String, String> queryMap);

    //本棚一覧
    @GET("shelves")
    @Headers("Accept: application/json")
    Observable<BookShelvesResponse> getBookShelves(@QueryMap Map<String, String> queryMap);

    //削除後の本棚一覧
    @GET("shelves/deleted/paging")
    @Headers("Accept: application/json")
    Observable<PagingShelvesResponse> getDeletePagingShelves(@QueryMap Map<String, String> queryMap);

    //子本棚一覧
    @GET("shelves/children/20180521")
    @Headers("Accept: application/json")
    Observable<BookShelvesChildren> getBookShelvesChildren(@QueryMap Map<String, String> queryMap);

    //本棚編集
    @Headers("Accept: application/json")
    @POST("shelves/setting/20210407")
    Observable<ShelfEdit> postBookShelvesSetting(@Body BookShelvesSetting body);

    //本棚編集
    @Headers("Accept: application/json")
    @POST("shelves/searchable/20220816")
    Observable<PostShelfResponse> postShelf(@Body NewBookShelfServerKeyCreate body);

    //本棚一覧（ページング）
    @GET("shelves/paging/20210407")
    @Headers("Accept: application/json")
    Observable<PagingShelvesResponse> getPagingShelves(@QueryMap Map<String, String> queryMap);

    //本棚移動
    @Headers("Accept: application/json")
    @POST("shelves/sort/20180521")
    Observable<CommonEntity> postBookShelvesSort(@Body BookShelvesSort body);

    //本棚削除
    @Headers("Accept: application/json")
    @POST("shelves/delete/20180521")
    Observable<CommonEntity> deleteBookShelves(@Body BookShelvesDelete body);

    //本棚追加
    @Headers("Accept: application/json")
    @POST("shelves/new/20210407")
    Observable<ShelfAdd> postBookShelvesNew(@Body BookShelvesNew body);

    //シリーズ名読みがな最新化
    @Headers("Accept: application/json")
    @POST("getSeriesNameType")
    Observable<ShelfInfoResponse> getSeriesNameType(@Body Map body);

    //書籍カウント
    @GET("newsync/unSyncCount")
    @Headers("Accept: application/json")
    Observable<BookUnSyncCountResponse> refreshUnSyncNumber(@QueryMap Map<String, String> queryMap);

    //書籍カウント-取得 20201020
    @GET("newsync/newUnSyncCount/20201020")
    @Headers("Accept: application/json")
    Observable<BookUnSyncCountResponse> refreshUnSyncNumberNew(@QueryMap Map<String, String> queryMap);

    //商品情報購入チェック
    @Headers("Accept: application/json")
    @POST("fetchUserPurchaseHistoryTemp/20250529")
    Observable<PurchaseHistoryTemp> fetchUserPurchaseHistoryTemp(@QueryMap Map<String, String> queryMap);

    //商品情報購入逐次取得
    @GET("fetchPurchaseHistoryStatus")
    @Headers("Accept: application/json")
    Observable<PurchaseHistoryResponse> getFetchPurchaseHistoryStatus(@QueryMap Map<String, String> queryMap);

    //商品情報購入
    @Headers("Accept: application/json")
    @POST("purchaseHistoryList/20201124")
    Observable<CommonEntity> postPurchaseHistoryList(@QueryMap Map<String, String> queryMap);

    //逐次取得リセットフラグ
    @Headers("Accept: application/json")
    @POST("resetLastUpdateDevice")
    Observable<CommonEntity> resetLastUpdateDevice(@Body Map map);

    //本情報同期
    @Headers("Accept: application/json")
    @PUT("sync")
    Observable<BookSyncResponse> putBook(@Body BookSync bookSetting);

    //本情報同期20180521
    @Headers("Accept: application/json")
    @PUT("sync/20180521")
    Observable<BookSyncResponse> putBook20180521(@Body BookSync bookSetting);

    //本情報同期20180730
    @Headers("Accept: application/json")
    @PUT("sync/20180730")
    Observable<BookSyncResponse> putBook20180730(@Body BookSync bookSetting);

    //本情報同期(逐次or全件)
    @Headers("Accept: application/json")
    @PUT("newsync/sync/20241112")
    Observable<IncOrAllBookResponse> incOrAllPutBook(@Body BookSync bookSetting);

    //マイプロフィール（SNS）
    @Headers("Accept: application/json")
    @POST("myProfile/sns/20200826")
    Observable<CommonEntity> myProfileSns(@Body Map<String, String> map);

    //SNS認証公開
    @Headers("Accept: application/json")
    @POST("authPublic/sns/20200826")
    Observable<CommonEntity> authPublicSns(@Body Map<String, String> map);

    //アクセストークン確認
    @GET("checkAccessToken")
    @Headers("Accept: application/json")
    Observable<CommonEntity> checkAccessToken(@QueryMap Map<String, String> queryMap);

    //ログイン
    @Headers("Accept: application/json")
    @POST("login/sns/20210407 ")
    Observable<SnsLoginResponse> facebookOrTwitterLogin(@Body Map<String, String> map);

    //楽天ログイン
    @Headers("Accept: application/json")
    @POST("login/rakuten/20210407")
    Observable<RakutenLoginResponse> login(@Body Map<String, String> map);

    //楽天ログイン new版のメソッド
    @Headers("Accept: application/json")
    @POST("login/rakuten/20240409")
    Observable<RakutenLoginResponse> loginNew(@Body Map<String, String> map);

    //SNSログアウト 20241111
    @Headers("Accept: application/json")
    @POST("logout/sns/20241111")
    Observable<SnsLogoutResponse> logoutSns(@Body Map<String, String> map);

    //書籍詳細取得
    @GET("books/20230316/{serverBookId}")
    @Headers("Accept: application/json")
    Observable<Book> getBookDetail(@Path("serverBookId") String serverBookId, @QueryMap Map<String, String> queryMap);

    //〃__原作本(棚無)の場合
    @GET("books/originalWithoutBookshelf/{book_id}")
    @Headers("Accept: application/json")
    Observable<Book> getOriginalWithoutBookshelfBookDetail(@Path("book_id") String book_id, @QueryMap Map<String, String> queryMap);

    //〃__他人の本の場合 20230316
    @GET("books/original/20230316/{book_id}")
    @Headers("Accept: application/json")
    Observable<Book> getOtherBookDetail(@Path("book_id") String book_id, @QueryMap Map<String, String> queryMap);

    //書籍検索
    @GET("search/20230310")
    @Headers("Accept: application/json")
    Observable<SearchResultsResponse> getSearchResults(@QueryMap Map<String, String> queryMap);

    //書籍ISBN検索
    @GET("searchIsbn/20230310")
    @Headers("Accept: application/json")
    Observable<SearchResultsResponse> getSearchIsbn(@QueryMap Map<String, String> queryMap);

    //シリーズ検索
    @GET("searchSeries")
    @Headers("Accept: application/json")
    Observable<SearchResultsResponse> getSeriesSearchResults(@QueryMap Map<String, String> queryMap);

    //ユーザーのレビュー取得
    @GET("books/{serverBookId}/reviews/20191125")
    @Headers("Accept: application/json")
    Observable<BookReviewResponse> getReviews(@Path("serverBookId") String serverBookId, @QueryMap Map<String, String> queryMap);

    //ユーザーのレビュー取得_並び順あり
    @GET("books/{serverBookId}/reviews/20191125")
    @Headers("Accept: application/json")
    Observable<BookReviewResponse> getReviewsOrder(@Path("serverBookId") String serverBookId, @QueryMap Map<String, String> queryMap);

    //ジャンル取得
    @GET
    @Headers("Accept: application/json")
    Observable<BookGenresResponse> getBookGenres(@Url String url);

    //雑誌ジャンル取得
    @GET
    @Headers("Accept: application/json")
    Observable<GenreResponse> getMagazineGenres(@Url String url);

    //洋書ジャンル取得
    @GET
    @Headers("Accept: application/json")
    Observable<GenreResponse> getForeignBookGenres(@Url String url);

    //Kobo書籍ジャンル取得
    @GET
    @Headers("Accept: application/json")
    Observable<GenreResponse> getKoboGenres(@Url String url);

    //画像検索取得
    @GET
    @Headers("Accept: application/json")
    Observable<SearchBookImageResponse> searchBookImage(@Url String url, @QueryMap Map<String, String> queryMap);

    //新刊取得
    @GET
    @Headers("Accept: application/json")
    Observable<NewBookResponse> getNewBooks(@Url String url, @QueryMap Map<String, String> queryMap);

    //クラウド待避：本棚新規
    @Headers("Accept: application/json")
    @POST("shelves/backup")
    Observable<BookShelvesBackupResponse> postBookShelvesBackup(@Body BookShelvesBackup backup);

    //クラウド復元：本棚新規
    @GET("shelves/searchable/restore")
    @Headers("Accept: application/json")
    Observable<NewShelvesRestoreResponse> getRestoredNewShelves(@QueryMap Map<String, String> queryMap);


    //本棚バックアップ
    @Headers("Accept: application/json")
    @POST("shelves/searchable/backup")
    Observable<CommonEntity> postNewShelvesBackup(@Body NewShelvesBackup backup);


    //お知らせ
    @GET("notifications")
    @Headers("Accept: application/json")
    Observable<NotificationResponse> getNotifications(@QueryMap Map<String, String> queryMap);

    //作家登録
    @Headers("Accept: application/json")
    @PUT("myauthors")
    Observable<CommonEntity> putMyAuthors(@Body MyAuthors myAuthors);

    //作家取得
    @GET("myauthors")
    @Headers("Accept: application/json")
    Observable<MyAuthorsResponse> getMyAuthors(@QueryMap Map<String, String> queryMap);

    //本棚インポート
    @Headers("Accept: application/json")
    @POST("shelves/import/20210407")
    Observable<BookShelvesImportResponse> postBookShelvesImport(@Body BookShelvesImport bookShelvesImport);


    //ピックアップレビュー取得API
    @GET("readeeplus/pickupReviewInfo")
    @Headers("Accept: application/json")
    Observable<PickupReviewInfoResponse> getPickupReviewInfo(@QueryMap Map<String, String> queryMap);

    //公開範囲の取得_単一版
    @GET("shareInfo/userBookShareInfo")
    @Headers("Accept: application/json")
    Observable<GetUserBookShareInfoResponse> getUserBookShareInfo(@QueryMap Map<String, String> queryMap);

    //書籍の公開範囲
    @Headers("Accept: application/json")
    @POST("shareInfo/userBookShareInfo/20210407")
    Observable<PostUserBookShareInfoResponse> postUserBookShareInfo(@Body Map map);

    //公開範囲の設定_単一版
    @Headers("Accept: application/json")
    @POST("shareInfo/importUserBookPublicStatus")
    Observable<BookImportPublicResponse> postImportUserBookPublicStatus(@Body BooksImportShare bookImportShare);

    //公開範囲の設定_複数版
    @Headers("Accept: application/json")
    @POST("shelves/importPublicStatus")
    Observable<BookShelfImportPublicResponse> postImportPublicStatus(@Body BookShelvesImportShare bookImportShare);

    //本棚の公開範囲_取得
    @Headers("Accept: application/json")
    @POST("shareInfo/bookShelfShareInfo")
    Observable<BookShelfShareInfoResponse> postBookShelfShareInfo(@Body Map map);

    //デバイストークン設定
    @Headers("Accept: application/json")
    @POST("deviceToken")
    Observable<CommonEntity> postDeviceToken(@Body Map<String, String> body);

    //問い合わせ
    @Headers("Accept: application/json")
    @POST("inquiry")
    Observable<CommonEntity> postInquiry(@Body Map<String, String> body);

    //端末と連携するユーザ情報
    @GET("userSyncInfo/readeeUserSyncInfo/20250425")
    @Headers("Accept: application/json")
    Observable<ReadeeUserSyncInfoResponse> getReadeeUserSyncInfo(@QueryMap Map<String, String> queryMap);

    //アプリでの公開設定
    @GET("shareInfo/readeeUserShareInfo")
    @Headers("Accept: application/json")
    Observable<ReadeeUserShareInfoResponse> getReadeeUserShareInfo(@QueryMap Map<String, String> queryMap);

    //アプリでの公開設定_新
    @Headers("Accept: application/json")
    @POST("shareInfo/readeeUserShareInfo")
    Observable<ReadeeUserShareInfoResponse> postReadeeUserShareInfo(@Body Map map);

    //端末と同期
    @Headers("Accept: application/json")
    @POST("userSyncInfo/readeeUserSyncInfo")
    Observable<ReadeeUserSyncInfoResponse> postReadeeUserSyncInfo(@Body Map map);

    //レビュー投票
    @Headers("Accept: application/json")
    @POST("books/{serverBookId}/reviews/{reviewId}/like")
    Observable<CommonEntity> postReviewLike(@Path("serverBookId") String serverBookId, @Path("reviewId") Integer reviewId, @QueryMap Map<String, String> queryMap);

    //タイトル一覧を取得する API
    @Headers("Accept: application/json")
    @POST("bookKanaInfoList")
    Observable<BooksKanaResponse> postBookKanaInfoList(@Body Map map);

    //ジャンル一覧を取得する API
    @Headers("Accept: application/json")
    @POST("bookKanaGenreList")
    Observable<BooksKanaGenreResponse> postBookKanaGenreList(@Body Map map);


    //フォロワー一覧
    @Headers("Accept: application/json")
    @GET("followerList")
    Observable<FollowerListResponse> followerList(@QueryMap Map<String, String> queryMap);


    //ユーザーレビューランキング
    @GET("userReviewRankingList")
    @Headers("Accept: application/json")
    Observable<ReviewRankListResponse> getUserReviewRankList(@QueryMap Map<String, String> queryMap);

    //ユーザーランキング
    @GET("userRankingList/20200730")
    @Headers("Accept: application/json")
    Observable<RankListResponse> getRankList(@QueryMap Map<String, String> queryMap);

    //雑誌の書影保存
    @POST("saveMagazineCover")
    Observable<CommonEntity> postSaveMagazineCover(@Body MagazineUpload body);


    //タイムライン一覧
    @GET("timelineList/20211203")
    @Headers("Accept: application/json")
    Observable<TimeLineListResponse> getTimeLineList(@QueryMap Map<String, String> queryMap);

    //おすすめタイムライン一覧
    @GET("recommendedTimelineList/20211203")
    @Headers("Accept: application/json")
    Observable<RecommendTimeLineListResponse> getRecommendedTimelineList(@QueryMap Map<String, String> queryMap);

    //ユーザの棚連携一覧
    @GET("shareInfo/otherSharedChildShelfList")
    @Headers("Accept: application/json")
    Observable<OtherSharedChildShelfListResponse> getOtherSharedChildShelfList(@QueryMap Map<String, String> queryMap);

    //マイプロフィールレビュー
    @GET("readeeplus/myProfileReviews/20211203")
    @Headers("Accept: application/json")
    Observable<SnsBookReviewResponse> myProfileReviews(@QueryMap Map<String, String> queryMap);

    //マイプロフィール
    @GET("readeeplus/myProfile/sns")
    @Headers("Accept: application/json")
    Observable<MyProfileResponse> getMyProfile(@QueryMap Map<String, String> queryMap);


    //Twitterフレンド数
    @GET("twitterFollowCount")
    @Headers("Accept: application/json")
    Observable<TwitterFriendCountResponse> getTwitterFriendCount(@QueryMap Map<String, String> queryMap);

    //Facebookフレンド数
    @GET("facebookFriendCount")
    @Headers("Accept: application/json")
    Observable<FacebookFriendCountResponse> getFacebookFriendCount(@QueryMap Map<String, String> queryMap);

    //Twitterフレンド一覧
    @GET("twitterFollowList")
    @Headers("Accept: application/json")
    Observable<TwitterFriendListResponse> getTwitterFriendList(@QueryMap Map<String, String> queryMap);

    //Facebookフレンド一覧
    @GET("facebookFriendList")
    @Headers("Accept: application/json")
    Observable<FacebookFriendListResponse> getFacebookFriendList(@QueryMap Map<String, String> queryMap);

    //フォロー一覧
    @GET("followUserList")
    @Headers("Accept: application/json")
    Observable<FollowUserListResponse> getFollowUserList(@QueryMap Map<String, String> queryMap);


    //Twitterフォロー
    @POST("followTwitterFollowList")
    @Headers("Accept: application/json")
    Observable<CommonEntity> followTwitterFriendList(@QueryMap Map<String, String> queryMap);

    //Facebookフォロー
    @POST("followFacebookFriendList")
    @Headers("Accept: application/json")
    Observable<CommonEntity> followFacebookFriendList(@QueryMap Map<String, String> queryMap);


    //大阪屋フラグ設定
    @POST("setOsakayaFlag")
    @Headers("Accept: application/json")
    Observable<CommonEntity> setOsakayaFlag(@Body Map map);

    //シリーズ情報補完API
    @POST("supplementSeriesInfo")
    @Headers("Accept: application/json")
    Observable<GetIsRunJobResponse> supplementSeriesInfo(@Body Map map);

    //シリーズ再マッピング状況取得API
    @GET("getSeriesRemappingStatus")
    @Headers("Accept: application/json")
    Observable<GetSeriesRemappingJobResponse> getSeriesRemappingStatus(@QueryMap Map<String, String> queryMap);

    //読了日設定API
    @POST("finishReadSetDateList")
    @Headers("Accept: application/json")
    Observable<SupplementResponse> finishReadSetDateList(@Body SupplementBookList supplementBookList);

    //ログ送信API
    @POST("appLog")
    @Headers("Accept: application/json")
    Observable<CommonEntity> uploadLogData(@Body Map<String, String> body);


    //ユーザーフォローAPI
    @POST("userFollow")
    @Headers("Accept: application/json")
    Observable<CommonEntity> userFollow(@Body FollowList followList);

    //退会処理実行API
    @DELETE("withdraw")
    @Headers("Accept: application/json")
    Observable<CommonEntity> withDraw(@QueryMap Map<String, String> queryMap);

    //並び順取得
    @GET("myBookSort")
    @Headers("Accept: application/json")
    Observable<SortSyncResponse> getSortOrder(@QueryMap Map<String, String> queryMap);

    //並び順設定
    @POST("myBookSort")
    @Headers("Accept: application/json")
    Observable<SortPostResponse> postSortOrder(@Body Map map);

}
