package jp.co.valvilio.readee.data.repository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowUserListResponse;
import jp.co.valvilio.readee.data.entity.response.FollowerListResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.RakutenLoginResponse;
import jp.co.valvilio.readee.data.entity.response.RankListResponse;
import jp.co.valvilio.readee.data.entity.response.RecommendTimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.ReviewRankListResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLoginResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.entity.response.TimeLineListResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendListResponse;
import jp.co.valvilio.readee.data.events.GetPitariEvent;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

/**
 * データの取得を行うクラス
 *
 */
@Singleton
public class AuthenticationRepository {

    /**
     * Injected after the constructor returns, so it is still null while the constructor runs. It
     * must stay package-visible because the members injector assigns it directly.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Every remote call below only delegates to this client. No retry, caching or scheduling is
     * added here, so threading is left to the caller.
     */
    private ReadeeClient api;

    private RHelper rHelper;

    private BookDao bookDao;

    /**
     * アカウント情報
     *
     */
    public static class AccountInfo {
        // アカウントのID
        public String id;

        // アカウントのトークン
        public String token;

        /**
         * コンストラクタ
         * @param id
         * @param token
         */
        public AccountInfo(String id, String token) {
            // Both values are stored as given; null is not rejected.
            this.id = id;
            this.token = token;
        }
    }

    /**
     * コンストラクタ
     * @param api API定義
     * @param rHelper 独自開発メソッドのまとまり
     */
    @Inject
    public AuthenticationRepository(ReadeeClient api, RHelper rHelper, BookDao bookDao) {
        this.api = api;
        this.rHelper = rHelper;
        this.bookDao = bookDao;
    }

    /**
     * 同期トリガー設定
     */
    public void setSync() {
        // Takes no arguments, so it always flags every book through the DAO, never a single shelf
        // or title.
        bookDao.setNeedSyncAllbooks();
    }

    /**
     * SNS 新規ログイン
     *
     * @param id ユーザID
     * @param token アクセストークン
     * @param secret シークレット
     * @param snsType SNSタイプ
     * @param nickname ニックネーム
     * @param img_profile プロフィールイメージ
     * @param mail_address メールアドレス
     * @return 処理結果
     */
    public Observable<SnsLoginResponse> facebookOrTwitterLogin(
        String id, String token, String secret, String snsType, String nickname, String img_profile, String mail_address
    ) {
        // One call serves both networks: snsType selects which one, and secret is forwarded
        // unchanged.
        return api.facebookOrTwitterLogin(id, token, secret, snsType, nickname, img_profile, mail_address);
    }

    /**
     * SNS でユーザのプロフィールを更新するもの
     *
     * @param id ユーザID
     * @param token アクセストークン
     * @param secret シークレット
     * @param snsType SNSタイプ
     * @param nickname ニックネーム
     * @param imgProfile プロフィールイメージ
     * @param profile プロフィール
     * @param birth_day 誕生日
     * @param gender 性別
     * @param area 地域
     * @param hobby 趣味
     * @param website ウエブサイト
     * @param mail_address メールアドレス
     * @return 処理結果
     */
    public Observable<CommonEntity> myProfileSns(
        String id, String token, String secret, String snsType, String nickname,
        String imgProfile, String profile, String birth_day, String gender,
        String area, String hobby, String website, String mail_address
    ) {
        // Thirteen String arguments are forwarded by position, so swapping two would still
        // compile. Keep this order matched to ReadeeClient.myProfileSns.
        return api.myProfileSns(id, token, secret, snsType, nickname, imgProfile, profile,
            birth_day, gender, area, hobby,
            website, mail_address
            );
    }

    /**
     * SNS での公開設定
     *
     * @param id ユーザID
     * @param token アクセストークン
     * @param secret シークレット
     * @param snsType SNSタイプ
     * @return 処理結果
     */
    public Observable<CommonEntity> authPublicSns(String id, String token, String secret, String snsType) {
        return api.authPublicSns(id, token, secret, snsType);
    }

    /**
     * ユーザのプロフィールを取得
     *
     * @param id ユーザID
     * @return ユーザのプロフィール情報（SNSをリンクを含む）
     */
    public Observable<MyProfileResponse> getMyProfile(String id) {
        return api.getMyProfile(id);
    }

    /**
     * SNS 認証解除
     *
     * @param id ユーザID
     * @param snsType SNSタイプ
     * @return 処理結果
     */
    public Observable<SnsLogoutResponse> logoutSns(String id, String snsType) {
        return api.logoutSns(id, snsType);
    }

    /**
     * ユーザフォロー
     *
     * @param list
     * @return 処理結果
     */
    public Observable<CommonEntity> userFollow(FollowList list) {
        return api.userFollow(list);
    }

    /**
     * フォロー中一覧
     *
     * @param token アクセストークン
     * @param page ページ番号
     * @param limit １回の表示リーミット
     * @return フォロー中のデータ
     */
    public Observable<FollowUserListResponse> getFollowUserList(String token, String page, String limit) {
        // page and limit stay Strings and are passed on unparsed, so no number or range check
        // happens here.
        return api.getFollowUserList(token, page, limit);
    }

    /**
     * フォロワー一覧
     *
     * @param token アクセストークン
     * @param page ページ番号
     * @param limit １回の表示リーミット
     * @return フォロワーデータ
     */
    public Observable<FollowerListResponse> followerList(String token, String page, String limit) {
        return api.followerList(token, page, limit);
    }

    /**
     * FaceBookで友達一覧を取得
     *
     * @param token ユーザのアクセストークン
     * @param secret シークレット
     * @return 処理結果
     */
    public Observable<FacebookFriendListResponse> getFacebookFriendList(String token, String secret) {
        return api.getFacebookFriendList(token, secret);
    }

    /**
     * FaceBookFriendListページに表示するFaceBookで友達のカウントを取得
     *
     * @return FaceBook友達数
     */
    public Observable<FacebookFriendCountResponse> getFacebookFriendCount() {
        return api.getFacebookFriendCount();
    }

    /**
     * FaceBookで友達をリーインソールにフォロー
     *
     * @return 処理結果
     */
    public Observable<CommonEntity> followFacebookFriendList() {
        return api.followFacebookFriendList();
    }

    /**
     * twitterで知人一覧を取得
     *
     * @param token ユーザのアクセストークン
     * @param secret シークレット
     * @return 処理結果
     */
    public Observable<TwitterFriendListResponse> getTwitterFriendList(String token, String secret) {
        return api.getTwitterFriendList(token, secret);
    }

    /**
     * twitterFriendListページに表示するTwitterで知人のカウントを取得
     *
     * @return 友達数
     */
    public Observable<TwitterFriendCountResponse> getTwitterFriendCount() {
        return api.getTwitterFriendCount();
    }

    /**
     * twitterで知人をリーインソールにフォロー
     *
     * @return 処理結果
     */
    public Observable<CommonEntity> followTwitterFriendList() {
        return api.followTwitterFriendList();
    }

    /**
     * タイムラインを取得
     *
     * @param userId ユーザID
     * @param page ページ番号
     * @return タイムラインデータ
     */
    public Observable<TimeLineListResponse> getTimeLineList(String userId, String page) {
        return api.getTimeLineList(userId, page);
    }

    /**
     * ランキングデータを取得
     *
     * @param input
     * @return
     */
    public Observable<RankListResponse> rankList(String input) {
        return api.rankList(input);
    }

    /**
     * ランキング　レギューデータを取得
     *
     * @return
     */
    public Observable<ReviewRankListResponse> reviewRankList() {
        return api.reviewRankList();
    }

    /**
     * リーインソールの登録で退会
     *
     * @return
     */
    public Observable<CommonEntity> withDraw() {
        return api.withDraw();
    }

    /**
     * リーインソールのおすすめタイムラインを取得
     *
     * @return
     */
    public Observable<RecommendTimeLineListResponse> getRecommendedTimelineList() {
        return api.getRecommendedTimelineList();
    }

    /**
     * ログデータを送信
     *
     * @return
     */
    public Observable<CommonEntity> uploadLogData(Map<String, String> req) {
        // The map goes to the client as-is; the keys sent are whatever the caller put in.
        return api.uploadLogData(req);
    }

    /**
     * 楽天　ＩＤで新規ログイン
     */
    public Observable<RakutenLoginResponse> loginNew(String
                                               rakutenId,
                                               String password,
                                               String is_app,
                                               Boolean remember,
                                               String app_version,
                                               String os_version) {
        // Wraps the login stream so that each response raises a GetPitariEvent before the caller
        // receives it.
        return api.loginNew(rakutenId, password, is_app, remember, app_version, os_version)
                .lift(new Observable.Operator<RakutenLoginResponse, RakutenLoginResponse>() {
                    @Override
                    public Subscriber<? super RakutenLoginResponse> call(Subscriber<? super RakutenLoginResponse> subscriber) {
                        // Passing the downstream subscriber to the constructor shares its
                        // subscription, so unsubscribing downstream also unsubscribes from the
                        // login request.
                        return new Subscriber<RakutenLoginResponse>(subscriber) {

                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(RakutenLoginResponse t) {
                                // Posted for every response, before onNext and regardless of what
                                // the response body says. Listeners can therefore run before the
                                // caller has handled the result.
                                EventBus.getDefault().post(new GetPitariEvent());
                                try {
                                    // An exception thrown by the downstream onNext is routed to
                                    // onError instead of propagating up through this operator.
                                    subscriber.onNext(t);
                                } catch (Throwable e) {
                                    subscriber.onError(e);
                                }
                            }
                        };
                    }
        });
    }
}
