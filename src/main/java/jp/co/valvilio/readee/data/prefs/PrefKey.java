/*
 * Holds the key strings under which app settings and sync state are saved in SharedPreferences,
 * grouped by feature in comments. The quoted value, not the constant name, identifies stored data,
 * so a value must not change once data is saved under it and must be unique within a file.
 * SpHelper reads and writes through these keys. A key must always be read with the type it was
 * written with, since SharedPreferences throws ClassCastException on a mismatch.
 */
package jp.co.valvilio.readee.data.prefs;

/**
 * SharedPreferencesのkey一覧
 */

public class PrefKey {

    //レビュー
    public static final String APP_START_COUNT = "appStartCount";
    /**
     * Absent review keys read back through SpHelper as false, 0 or an empty string, so a fresh
     * install needs no initial writes for them.
     */
    public static final String REVIEW_IGNORE = "reviewIgnore";
    public static final String SHOULD_REVIEW = "shouldReview";
    public static final String CAPTURE = "capture";
    public static final String READ = "read";
    public static final String SCAN_GOON = "scanGoOn";
    public static final String REVIEW = "review";
    public static final String REVIEW_SIZE = "reviewSize";

    public static final String NEED_STOP_FORMAT = "needStopFormat";
    /**
     * Values mix camelCase and snake_case; lookups are exact and case-sensitive, so this key is
     * found only as "all_no_public".
     */
    public static final String ALL_NO_PUBLIC = "all_no_public";

    //---------------- Facebook ---------------
    public static final String HAS_FACEBOOK = "hasFacebook";
    /**
     * Each Facebook field is its own entry, so clearing a sign-in means removing every key;
     * SpHelper.remove drops one key per call.
     */
    public static final String FACEBOOK_ID = "facebookId";
    public static final String FACEBOOK_NAME = "facebookName";
    public static final String FACEBOOK_TOKEN = "facebookToken";
    public static final String FACEBOOK_HEAD_IMAGE = "facebookHeadImage";
    public static final String FACEBOOK_LINK = "facebookLink";
    public static final String FACEBOOK_LOGIN_TIME = "facebookLoginTime";


    //---------------- Twitter ---------------
    public static final String TWITTER_ID = "twitterId";
    public static final String HAS_TWITTER = "hasTwitter";
    /**
     * Section headings have no effect on storage: all keys in one preferences file share a single
     * flat namespace.
     */
    public static final String HAS_STAFF = "hasStaff";
    public static final String TWITTER_NAME = "twitterName";
    public static final String TWITTER_TOKEN = "twitterToken";
    /**
     * Separate from TWITTER_TOKEN; writing one never changes the other.
     */
    public static final String TWITTER_REFRESH_TOKEN = "twitterRefreshToken";
    public static final String TWITTER_HEAD_IMAGE = "twitterHeadImage";
    public static final String TWITTER_LOGIN_TIME = "twitterLoginTime";
    /**
     * A different entry from TWITTER_LOGIN_TIME, read and written independently.
     */
    public static final String TWITTER_LOGIN_TIME_SAVE = "twitterLoginTimeSave";
    public static final String STAFF_MESSAGE = "staffMessage";


    //---------------- Rakuten ---------------
    public static final String USER_TOKEN = "userToken";
    public static final String TOKEN_DATE = "tokenDate";
    public static final String RAKUTEN_ID = "rakutenId";
    public static final String RAKUTEN_NAME = "rakutenName";
    public static final String AGREEMENT = "agreement";
    /**
     * Distinct from USER_TOKEN and TWITTER_TOKEN; each of the three is its own entry.
     */
    public static final String ACCESS_TOKEN = "accessToken";


    //---------------- Readee ---------------
    public static final String READEE_USER_ID = "readeeUserId";
    public static final String MAIN_ACCOUNT = "mainAccount";


    public static final String IS_MYSHELF_SORT = "isMyShelfSort";
    public static final String DELETED_BOOK_ID = "deleted_book_id";
    /**
     * Constant name and stored string differ in form ("delete_flg"); the string is what
     * SharedPreferences matches.
     */
    public static final String DELETEFLG = "delete_flg";
    public static final String DATA_TYPE = "dataType";
    public static final String SYNCED_BOOK_ID = "synced_book_id";
    public static final String UNIQUE_IDENTIFIERS = "unique_identifiers";
    public static final String SORT_ID = "sortId";
    public static final String VIBRATION = "vibration";
    /**
     * The persisted key is the quoted string exactly as written; changing its spelling would
     * orphan values already saved under it.
     */
    public static final String BOOK_SHELF_SHOWMODE = "bookShelfShoeMode";
    /**
     * Its own entry, independent of BOOK_SHELF_SHOWMODE.
     */
    public static final String NEW_BOOK_SHELF_SHOWMODE = "newbookShelfShoeMode";

    public static final String SHOW_ORDER_MULTI_DIALOG = "showOrderMultiDialog";

    //--------публичная страница профайла---------------
    public static final String MYPAGE_PUBLIC = "myPagePublic";
    public static final String MYPAGE_HEAD_IMAGE = "myPageHeadImage";
    public static final String MYPAGE_USER_NAME = "myPageUserName";
    public static final String MYPAGE_FACEBOOK_LINK = "myPageFacebookLink";
    public static final String MYPAGE_TWITTER_LINK = "myPageTwitterLink";
    public static final String MYPAGE_INTRODUCTION = "myPageIntroduction";
    /**
     * The stored string lacks the myPage prefix that the constant name has, so searching saved
     * data for "myPage" misses this entry.
     */
    public static final String MYPAGE_TIMELINE_PUBLIC_SET = "timeLinePublicSet";
    public static final String MYPAGE_AUTO_FOLLOW_SET = "myPageAutoFollowSet";

    public static final String BOOK_SHARE_FLAG = "book_share_flag";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_URL = "share_url";
    public static final String SHARE_FLAG = "share_flag";
    public static final String FACEBOOKSHARE = "facebookShare";
    public static final String TWITTERSHARE = "twitterShare";
    public static final String PUSH_NOTIFICATION_REGISTRATION_ID = "pushNotificationRegistrationId";

    public static final String KOBO_SEARCH = "koboSearch";
    public static final String MAGAZINE_SEARCH = "magazineSearch";
    public static final String BOOKSTORE_HIS_SHOW = "bookStoreShow";
    public static final String TWITTER_INTENT = "twitterIntent";
    public static final String FAILED_IMAGE_TIME = "failedImageTime";
    public static final String IGNORE_UPDATE_AT = "ignoreUpdateAt";

    public static final String MY_PAGE_FLAG = "my_page_flag";
    public static final String AFFILIATE_URL = "affiliateUrl";

    public static final String LAST_STARTED_VERSION = "lastStartedVersion";

    /**
     * Saved under "syncDoing", not a string derived from the constant name; trace stored data by
     * that value.
     */
    public static final String SYNC_STATE = "syncDoing";

    // 同期中のuuid
    public static final String SYNCING_UUID = "syncingUUID";

    /**
     * Each list position is paired with an offset under a separate key; writing only one leaves
     * the other from an earlier save.
     */
    public static final String LAST_LIST_POSITION_SERIES = "lastListPositionSeries";
    public static final String LAST_LIST_OFFSET_SERIES = "lastListOffsetSeries";
    public static final String LAST_LIST_POSITION = "lastListPosition";
    public static final String LAST_LIST_OFFSET = "lastListOffset";
    public static final String CONTINUITY_SCAN_MODE = "continuityScanMode";

    public static final String SETTINGACTIVITY = "SettingActivity";
    /**
     * The key string must stay exactly "didShowMySotDialog" for flags already saved to be found.
     */
    public static final String DID_SHOW_MY_SORT_DIALOG = "didShowMySotDialog";
    public static final String IS_MYPAGE_SETTED = "isMyPageSetted";
    public static final String ALL_SERIES_NAME_NEW = "allSeriesNameNew";
    public static final String SERIES_NAME_NEW = "seriesNameNew";
    public static final String SERIES_BOOK_LIST = "seriesbooklist";
    public static final String IS_BOOK_DETAIL = "isBookDetail";
    public static final String IS_SERIES_DETAIL = "isSeriesDetail";
    public static final String AUTHOR_TITLE = "authortitle";
    /**
     * A third position and offset pair, separate from the plain and series pairs above.
     */
    public static final String LAST_LIST_POSITION_CHANGE = "lastListPositionChange";
    public static final String LAST_LIST_OFFSET_CHANGE = "lastListOffsetChange";

    /**
     * The plural and singular forms below are four distinct keys; "books_move" and "book_move"
     * never alias.
     */
    public static final String BOOKS_MOVE = "books_move";
    public static final String BOOKS_DELETE = "books_delete";
    public static final String BOOK_MOVE = "book_move";
    public static final String BOOK_DELETE = "book_delete";

    public static final String CAN_USE_KANA_DOWNLOAD = "canUseKanaDownload";
    public static final String GENRE_DOWNLOAD_DATE = "genreDownloadDate";


    public static final String TWITTER_SETTING = "twitter_setting";

    public static final String FOREIGN_BOOK_SEARCH = "foreignBookSearch";

    /**
     * DB_VERSION, VERSION and LAST_STARTED_VERSION are three separate entries.
     */
    public static final String DB_VERSION = "dbVersion";
    public static final String IS_SEARCH_FIRST_TIME = "isSearchFirstTime";

    public static final String USER_LOGOUT = "userLogout";
    public static final String NEED_LOGIN_IDSDK = "needLoginIdsdk";

    public static final String APP_LAUNCH_COUNT = "appLaunchCount";
    public static final String UPDATE_REGISTER = "updateRegister";


    public static final String SERIES_DISPLAY = "seriesDisplay";

    public static final String SERIES_SEARCH_TYPE = "seriesSearchType";

    //フォローブックマークフォロー解除ポップアップが出力されたかどうか
    public static final String FOLLOW_REMOVE_POPUP_FLG = "followRemovePopupFlg";

    public static final String MYSHELF_LAYOUT_TYPE = "myshelfLayoutType";
    public static final String LAST_SHOW_MENU = "lastShowMenu";


    //サービス同期終了日付
    public static final String SYNC_FINFISH_DATE = "syncFinishDate";
    /**
     * A second, independent entry beside SYNC_FINFISH_DATE.
     */
    public static final String SYNC_FINFISH_DATE2 = "syncFinishDate2";

    public static final String IS_NEED_NEW_BOOK_REMINDER = "isNeedNewBookReminder";

    public static final String DROP_BOX_CREDENTIAL = "drop_box_credential";
    public static final String DROP_BOX_TOKEN_SECRET = "drop_box_access_token_secret";

    public static final String STOP_CHECK_SESSION = "stopCheckSession";

    public static final String LAST_SYNC_DATETIME = "serverLastSyncDatetime";    // 最終同期を終わった時間
    public static final String SHOULD_SYNC_SERVER = "shouldSyncServer"; // 同期必要？

    public static final String END_THIS_SYNC = "endThisSync";
    public static final String IMPORT_BOOK_START_TIME = "importBookStartTime";
    public static final String RAKUTEN_LOGIN_TIME = "rakutenLoginTime";

    /**
     * Held apart from LAST_SYNC_DATETIME; nothing in this class copies one into the other.
     */
    public static final String LAST_SYNC_DATETIME_OLD = "serverLastSyncDatetimeOld";

    public static final String BSN_PURCHASE_LAST_SYNC_DATETIME = "bsn_purchase_serverLastSyncDatetime";
    /**
     * The bsn_purchase keys repeat the sync date and synced-id entries under their own strings, so
     * they never share values with the plain ones.
     */
    public static final String BSN_PURCHASE_LAST_SYNC_DATETIME_OLD = "bsn_purchase_serverLastSyncDatetime_old";
    public static final String VERSION = "VERSION";
    public static final String BEGIN_UPLOAD_SORT_ORDER = "beginUploadSortOrder";

    public static final String SHOULD_SYNC_FAVORITE_SERVER = "shouldSyncFavoriteServer"; // お気に入り同期必要？

    public static final String SHOULD_TWITTER_AUTH = "shouldTwitterAuth"; //  twitter認証必要？
    /**
     * Stored as "BEGIN_UPLOAD_MAGAZINE_IMAGE"; the constant name does not match the persisted
     * string.
     */
    public static final String UPLOADING_MAGAZINE_IMAGE_LOCAL = "BEGIN_UPLOAD_MAGAZINE_IMAGE";
    public static final String LAST_DELETE_DATETIME = "last_delete_datetime";

    public static final String UPLOADING_MAGAZINE_IMAGE_SERVER = "UPLOADING_MAGAZINE_IMAGE_SERVER";

    public static final String PAGING_DELETE_TIME = "pagingDeleteTime";
    public static final String BEGIN_SERIES = "BEGIN_SERIES";


    public static final String SYNCED_BOOK_ID_OLD = "synced_book_id_Old";
    public static final String BSN_PURCHASE_SYNCED_BOOK_ID = "bsn_purchase_synced_book_id";
    public static final String BSN_PURCHASE_SYNCED_BOOK_ID_OLD = "bsn_purchase_synced_book_id_old";
    /**
     * Persisted as "get_page_info", without the BEGIN prefix.
     */
    public static final String BEGIN_GET_PAGE_INFO = "get_page_info";
    public static final String SYNCED_BOOKID_LIST = "syncedBookIdList";
    public static final String READED_COUNT = "readed_count";

    public static final String READ_STATUS_MODIFY = "readStatusModify";
    public static final String BEGIN_SERIES_NEED_ALL = "BEGIN_SERIES_NEED_ALL";

//---------------------- sepcial character json -----------------
    public static final String NEED_FORMAT_SERIES = "needFormatSeries";
    /**
     * SpHelper.createGson reads this from the same file with a default of false: absent or false
     * selects NewBookAuthorDeserializer, true selects NewBookAuthorDeserializerNoNormalize for
     * every later object read or write.
     */
    public static final String NEED_FORMAT_AUTHOR_NAME = "needFormatAuthorName";


    public static final String SYNC_TIMEOUT_OVER = "syncTimeoutOver";

    public static final String IS_ALL_SYNC = "is_all_sync";
    public static final String OSAKAYA_ALERTDIALOG_SHOWN = "osakayaAlertDialogShown";
    public static final String FORBID_MULTI_DEVICES_DIALOG = "forbid_multi_devices_dialog";

    /**
     * No two constants share a value; a new key needs an unused string, or two features would
     * overwrite one entry.
     */
    public static final String PRIVATE_FLAG = "private_flag";
}
