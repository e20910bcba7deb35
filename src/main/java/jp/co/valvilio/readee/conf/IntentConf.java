/*
 * Defines the string names of Intent extras, the integer codes that tell a result callback which
 * screen answered, and integer payload values placed in some extras. Every member is a
 * compile-time constant, so javac copies the value into each class that reads it, and a change
 * needs those classes rebuilt. Sender and receiver must use the same key string, and keys compare
 * case-sensitively. Several small integers repeat across the groups below, so each group is
 * distinct only within its own use.
 */
package jp.co.valvilio.readee.conf;

/**
 * インテントに関する設定
 * キー（KEY）・値（VALUE）・リクエストコード（CODE）
 */
public class IntentConf {
    /**
     * KEY_X, KEY_Y, KEY_WIDTH and KEY_HEIGHT are four separate extras, so a rectangle passed this
     * way needs all four put and all four read back.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_TYPE = "type";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_IMAGE_PATH = "imagePath";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_EDIT_BOOK_SHELF_ID = "editBookShelfId";
    public static final String KEY_TARGET = "target";
    /**
     * Values 1 and 2 here are also held by CODE_BOOK_SHELF_SELECT, CODE_READ_STATUS and
     * CODE_BOOK_FILTER_GENRE, so one switch cannot list two of these same-valued names, as Java
     * rejects duplicate case labels.
     */
    public static final int CODE_IS_FACEBOOK_LOGIN = 1;
    public static final int CODE_IS_TWITTER_LOGIN = 2;
    /**
     * IS_TWITTER_WEB and IS_SECOND_ACTIVITY name extras even without the KEY_ prefix.
     */
    public static final String IS_TWITTER_WEB = "isTwitterWeb";
    public static final String IS_SECOND_ACTIVITY = "isSecondActivity";
    /**
     * Equals the Java package of these classes, but as a literal it does not follow the build's
     * application id; Context.getPackageName() gives the value at run time.
     */
    public static final String PACKAGE_READEE = "jp.co.valvilio.readee";
    /**
     * A notification id, not a request code; NotificationManager.notify with an id already showing
     * replaces that notification instead of adding a second one.
     */
    public static final int PUSH_NOTIFICATION_ID = 1;

    public static final String KEY_DATE = "date";
    public static final String IS_KEY_KEYWORD_MEMO = "isKeywordMemo";
    /**
     * KEY_FROM holds keyFrom, while FROM further down holds from; the two name different extras.
     */
    public static final String KEY_FROM = "keyFrom";
    /**
     * Codes 100 to 148 are each used once: this run fills them all except 114, which
     * CODE_BOOK_FILTER_NG_KEYWORD takes below, so a new code here keeps that only from 149 upward.
     * Every code in this class stays below 65536, the lower 16 bits that the androidx fragment
     * result path allows.
     */
    public static final int CODE_RAKUTEN_LOGIN = 100;
    /**
     * Differs from CODE_BOOKSHELF_SELECT (101) only by an underscore; the values differ, so taking
     * the wrong name sends a result to the wrong branch.
     */
    public static final int CODE_BOOK_SHELF_SELECT = 1;
    public static final int CODE_BOOKSHELF_SELECT = 101;
    public static final int CODE_BOOK_SEARCH_SELECT_STATUS = 102;
    public static final int CODE_INQUIRY_STATUS = 103;
    public static final int CODE_BOOK_FILTER = 104;
    public static final int CODE_AUTHOR_SELECT = 105;
    public static final int CODE_BOOK_MY_SORT_EDIT = 106;
    public static final int CODE_EXPORT_DROPBOX_LOGOUT_SELECT = 107;
    public static final int CODE_RELEASE_DATE_UPDATE = 108;
    public static final int CODE_REGISTER_DATE_UPDATE = 109;
    public static final int CODE_PURCHASE_DATE_UPDATE = 110;
    public static final int CODE_READ_START_DATE_UPDATE = 111;
    public static final int CODE_FINISH_READ_DATE_UPDATE = 112;
    public static final int CODE_INPUT_DATE = 113;
    public static final int CODE_BOOK_IMAGE_SELECT_TARGET = 115;
    public static final int CODE_BOOK_IMAGE_FROM_CAMERA = 116;
    public static final int CODE_BOOK_IMAGE_FROM_CAMERA_ROLL = 117;
    /**
     * Payload values for an extra, not request codes: camera is 1 and camera roll 2, the same
     * order as request codes 116 and 117.
     */
    public static final int VALUE_BOOK_IMAGE_FROM_CAMERA = 1;
    public static final int VALUE_BOOK_IMAGE_FROM_CAMERA_ROLL = 2;
    public static final int CODE_SEARCH_BOOK_CONFIRM = 118;
    public static final int CODE_BOOK_IMAGE_MENU = 119;
    public static final int CODE_RAKUTEN_LOGOUT = 120;
    public static final int CODE_SEND_INQUIRY = 121;
    public static final int CODE_BOOK_SIMPLE_EDIT = 122;
    public static final int CODE_BACK_SELECT = 123;
    public static final int CODE_BOOK_IMAGE_EDIT = 124;
    public static final int CODE_BOOK_IMAGE_COMMENT = 125;
    public static final int CODE_RAKUTEN_SDK_LOGIN = 126;
    public static final int CODE_RAKUTEN_SDK_LOGOUT = 127;
    public static final int CODE_CREATE_BOOKSHELF = 128;
    public static final int CODE_SETTING_MY_AUTHOR = 129;
    public static final int CODE_PROPERTY_UPDATE = 130;
    public static final int CODE_MEMO_UPDATE = 131;
    public static final int CODE_TITLE_UPDATE = 132;
    public static final int CODE_TITLE_KANA_UPDATE = 133;
    public static final int CODE_SUBTITLE_UPDATE = 134;
    public static final int CODE_SELLER_UPDATE = 135;
    public static final int CODE_AUTHOR_UPDATE = 136;
    public static final int CODE_AUTHOR_KANA_UPDATE = 137;
    public static final int CODE_ITEM_CAPTION_UPDATE = 138;
    public static final int CODE_PUBLISHER_UPDATE = 139;
    public static final int CODE_PRICE_UPDATE = 140;
    /**
     * Differs from CODE_BOOK_SHELF_QUICK_SELECT (18) only by an underscore, and the two values are
     * unequal.
     */
    public static final int CODE_BOOKSHELF_QUICK_SELECT = 141;
    public static final int CODE_EDIT_BOOK_RATING = 142;
    public static final int CODE_EDIT_BOOK_TAG = 143;
    public static final int CODE_EDIT_BOOK_MOMO = 144;
    public static final int CODE_EDIT_BOOK_PIC = 145;
    public static final int CODE_EDIT_BOOK_MOMO_BOOK = 146;
    public static final int CODE_EDIT_BOOK_SHOP = 147;
    public static final int CODE_SERIES_NAME_NEW_UPDATE = 148;
    /**
     * Edit codes from 30 to 45 leave 33 and 40 to 42 unused here; 42 is
     * REQUEST_CODE_FOR_SINGLE_FILE, and 43 is BOOK_SHOP_NAME, which sits in this run of values
     * without the CODE_EDIT_BOOK_ prefix.
     */
    public static final int CODE_EDIT_BOOK_TITLE = 30;
    public static final int CODE_EDIT_BOOK_TITLE_KANA = 31;
    public static final int CODE_EDIT_BOOK_SUBTITLE = 32;
    public static final int CODE_EDIT_BOOK_AUTHOR_KANA = 34;
    public static final int CODE_EDIT_BOOK_AUTHOR = 35;
    public static final int CODE_EDIT_BOOK_PUBLISHER = 36;
    public static final int CODE_EDIT_BOOK_PRICE = 37;
    public static final int CODE_EDIT_BOOK_ITEM_CAPTION = 38;
    public static final int CODE_EDIT_BOOK_ISBN = 39;
    public static final int BOOK_SHOP_NAME = 43;
    public static final int CODE_EDIT_BOOK_NEW_SERIES = 44;
    public static final int CODE_EDIT_BOOK_SELLER = 45;
    /**
     * 1001 lies outside every other run of values in this class.
     */
    public static final int CODE_READ_NOTES = 1001;
    /**
     * Filter codes fill 2 to 23 with no gaps; 18 is CODE_BOOK_SHELF_QUICK_SELECT, and 2 is also
     * CODE_IS_TWITTER_LOGIN.
     */
    public final static int CODE_BOOK_FILTER_GENRE = 2;
    public final static int CODE_BOOK_FILTER_GENRE_2 = 3;
    public final static int CODE_BOOK_FILTER_GENRE_3 = 4;
    public final static int CODE_BOOK_FILTER_TAG = 5;
    public final static int CODE_BOOK_FILTER_AUTHOR = 6;
    public final static int CODE_BOOK_FILTER_KEYWORD = 7;
    public final static int CODE_BOOK_FILTER_REGISTER_YEAR = 8;
    public final static int CODE_BOOK_FILTER_FINISH_READ_YEAR_MONTH = 9;
    public final static int CODE_BOOK_FILTER_RATING = 10;
    public final static int CODE_BOOK_FILTER_MEMO = 11;
    public final static int CODE_BOOK_FILTER_REVIEW = 12;
    public final static int CODE_BOOK_FILTER_REGISTER_IMAGE = 13;
    public final static int CODE_BOOK_FILTER_MY_AUTHOR = 14;
    public final static int CODE_BOOK_FILTER_RELEASE_YEAR = 15;
    public final static int CODE_BOOK_FILTER_PUBLISHER = 16;
    public final static int CODE_BOOK_FILTER_READ_STATUS = 17;
    public final static int CODE_BOOK_SHELF_QUICK_SELECT = 18;
    public final static int CODE_BOOK_FILTER_SELLER = 19;
    public final static int CODE_BOOK_FILTER_BOOK_SHELF = 20;
    public final static int CODE_BOOK_FILTER_KEYWORD_MEMO = 21;
    public final static int CODE_BOOK_FILTER_SERIES_NAME_NEW = 22;
    public final static int CODE_BOOK_FILTER_REGISTER_READ_YEAR_MONTH = 23;
    /**
     * CODE_READ_STATUS is 1, the same as CODE_BOOK_SHELF_SELECT and CODE_IS_FACEBOOK_LOGIN.
     */
    public final static int CODE_READ_STATUS = 1;
    /**
     * 1104 and 1105 equal 1000 plus CODE_BOOK_FILTER (104) and CODE_AUTHOR_SELECT (105), so they
     * keep the last digits and differ in value.
     */
    public final static int CODE_NEWBOOK_FILTER = 1104;
    public final static int CODE_NEWBOOK_AUTHOR_SELECT = 1105;


    /**
     * MEMO_BOOKSHELFSHELF starts with the whole MEMO_BOOKSHELF string, so a
     * startsWith(MEMO_BOOKSHELF) check is true for both and only equals tells them apart.
     */
    public final static String MEMO_BOOKSHELF = "memo_bookshelf";
    public final static String MEMO_BOOKSHELFSHELF = "memo_bookshelfshelf";

    /**
     * Uses snake case, unlike the camel-case keys around it.
     */
    public final static String EDIT_BOOK_LIST = "book_list";

    /**
     * Payload values 1 and 2, so a reader calling getIntExtra needs a default outside both, such
     * as 0, to tell a missing extra from either choice.
     */
    public final static int VALUE_WEB_TYPE_BACK = 1;
    public final static int VALUE_WEB_TYPE_DELETE = 2;

    /**
     * KEY_BOOK (book) and WEB_KEY_BOOK (webKeyBook) are separate extras; a value put under one
     * cannot be read under the other.
     */
    public final static String KEY_BOOK = "book";
    public final static String WEB_KEY_BOOK = "webKeyBook";
    public static final String KEY_KEYWORD_TITLE_NAME = "keywordTitleName";
    public static final String KEY_KEYWORD_POSITION = "keywordPosition";
    /**
     * keywordMemo differs from IS_KEY_KEYWORD_MEMO, which holds isKeywordMemo.
     */
    public static final String KEY_KEYWORD_MEMO = "keywordMemo";

    public static final String KEY_INDEX = "index";


    /**
     * The SYNC pair and the BACK pair both use 1 and 2 and stay apart only through their keys,
     * KEY_RAKUTEN_LOGIN_SYNC and KEY_RAKUTEN_LOGIN_BACK, so a value must be read with the key it
     * was put under.
     */
    public final static int VALUE_RAKUTEN_LOGIN_SYNC_SERVER = 1;
    public final static int VALUE_RAKUTEN_LOGIN_SYNC_FAVORITE = 2;
    public final static int VALUE_RAKUTEN_LOGIN_BACK_SETTING = 1;
    public final static int VALUE_RAKUTEN_LOGIN_BACK_BOOKSHELF = 2;
    public final static String KEY_RAKUTEN_LOGIN_SYNC = "rakutenLoginSync";
    public final static String KEY_RAKUTEN_LOGIN_BACK = "rakutenLoginBack";

    public final static String KEY_IMAGE_COUNT = "imageCount";

    public final static String KEY_IS_NEWBOOK = "isNewbook";


    public final static String KEY_SERIES_BOOK_NAME_LIST = "seriesBookNameList";
    public final static String KEY_IS_REGISTER_COVER = "isRegisterCover";


    public final static String KEY_NG_KEYWORD = "ngKeyword";

    /**
     * 114 fills the gap between CODE_INPUT_DATE (113) and CODE_BOOK_IMAGE_SELECT_TARGET (115).
     */
    public final static int CODE_BOOK_FILTER_NG_KEYWORD = 114;


    /**
     * 42 lies among the unused values 40 to 42 of the CODE_EDIT_BOOK_ run.
     */
    public static final int REQUEST_CODE_FOR_SINGLE_FILE = 42;

    public static final String KEY_INQUIRY_TYPE = "inquiryType";
    public static final String KEY_INQUIRY_BODY = "inquiryBody";
    /**
     * inquiryStatus is an extra name; CODE_INQUIRY_STATUS (103) is the separate integer code.
     */
    public static final String KEY_INQUIRY_STATUS = "inquiryStatus";

    /**
     * The KEY_IS_ names suggest booleans, but a key fixes no type: getBooleanExtra on a key put
     * with another type returns its default.
     */
    public final static String KEY_IS_UPDATE_IMAGE = "isUpdateImage";
    public final static String KEY_IS_BOOK_IMAGE_UPDATE = "isBookImageUpdate";
    public final static String KEY_IS_DELETE = "isDelete";


    /**
     * SERIES_DISPLAY_COVER_BOOK names an extra without the KEY_ prefix.
     */
    public static final String SERIES_DISPLAY_COVER_BOOK = "seriesDisplayCoverBook";
    public static final String KEY_IS_USER_IMAGE = "isUserImage";
    public static final String KEY_IS_MULTIPLE_IMAGE_PICKUP = "isMultipleImagePickup";
    public static final String KEY_IMAGE_CONDITION = "imageCondition";

    public final static String KEY_IS_DETAIL = "isDetail";
    public final static String KEY_IS_AUTHOR_KANA_UPDATE = "isAuthorKanaUpdate";
    public final static String KEY_IS_AUTHOR_UPDATE = "isAuthorUpdate";
    public final static String KEY_IS_TITLE_KANA_UPDATE = "isTitleKanaUpdate";
    public final static String KEY_IS_MEMO_UPDATE = "isMemoUpdate";
    public final static String KEY_IS_ITEM_CAPTION_UPDATE = "isItemCaptionUpdate";

    /**
     * KEY_READ_STATUS holds readStatusCode, while KEY_BOOK_READ_STATUS is bookReadStatus and
     * KEY_READ_STATUS_LIST is readStatusList; each names its own extra.
     */
    public final static String KEY_READ_STATUS = "readStatusCode";

    public final static String KEY_IS_FINISH_READ_UPDATE = "isFinishReadUpdate";
    public final static String KEY_BEAN_BOOK = "beanBook";


    /**
     * Distinct from KEY_CONDITION_HOLDER, which holds conditionHolder.
     */
    public final static String KEY_TAG_FILTER_CONDITIONAL_HOLDER = "keyTagFilterConditionalHolder";
    /**
     * The capital ID in bookImageID must match exactly, as keys are case-sensitive.
     */
    public static final String KEY_BOOK_IMAGE_ID = "bookImageID";
    public static final String KEY_IS_MEMO_BOOK_UPDATE = "isMemoBookUpdate";
    public static final String KEY_IS_MEMO_BOOKSHELF_UPDATE = "isMemoBookShelfUpdate";
    public static final String KEY_BOOK_READ_STATUS = "bookReadStatus";
    public final static String FROM = "from";
    public final static String KEY_IS_NOT_SET_DATE = "isNotSetDate";
    public final static String KEY_BOOK_DOMAIN = "book_domain";

    public static final String KEY_PROPERTY_UPDATER = "propertyUpdater";
    /**
     * Holds the same string as KEY_PROPERTY_UPDATER, so both names address one extra, and putting
     * both into one Intent keeps only the later value.
     */
    public static final String KEY_PROPERTY_UPDATER_DATE_LIST = "propertyUpdater";
    public static final String KEY_SEARCH_KEY = "searchKey";
    public static final String KEY_BOOK_FILTER_CONDITION = "bookFilterCondition";
    public static final String KEY_OPEN_MENU_TAB_ID = "openMenuTabId";
    /**
     * Holds serverBookId; a receiver must match this string, not the constant name.
     */
    public static final String KEY_BOOK_ID = "serverBookId";
    public final static String KEY_IS_FROM_NEW_BOOKSHELF = "isFromNewBookshelf";

    /**
     * bookSelectShelf, bookSelect and keyselectbookshelf are three different extras despite
     * similar constant names.
     */
    public static final String KEY_SELECT_BOOK_SHELF = "bookSelectShelf";
    public static final String KEY_SELECT_BOOK_SHELF_BEAN = "bookSelect";
    public static final String KEY_SELECT_BOOKSHELF = "keyselectbookshelf";
    public static final String KEY_BEAN_BOOK_DETAIL = "beanBookDetail";
    public static final String KEY_SHOW_AVAILABILITY = "showAvailability";
    public static final String KEY_NEED_ADD_BOOK_FRAGMENT = "needAddBookFragment";
    public static final String KEY_CURRENT_SELECTED_AVAILABILITY = "currentSelectedAvailability";
    public static final String KEY_RATING = "rating";
    public static final String KEY_EDIT_TAG = "editTag";
    public static final String KEY_MEMO_CONDITION = "memoCondition";
    public static final String KEY_REVIEW_CONDITION = "reviewCondition";
    public static final String KEY_SUGGEST_LIST = "suggestList";
    public static final String KEY_BOOK_CURRENT_ACTIVITY_START_TIME = "currentActivityStartTime";
    public static final String KEY_TAG_LIST = "tagList";
    public static final String KEY_BOOKSHELF = "bookshelf";
    public static final String KEY_CONDITION_HOLDER = "conditionHolder";
    public static final String KEY_READ_STATUS_LIST = "readStatusList";
    public static final String KEY_SELLER_LIST = "sellerList";
    public static final String KEY_PUBLISHER_LIST = "publisherList";
    public static final String KEY_AUTHOR_LIST = "authorList";
    public static final String KEY_MY_AUTHOR_LIST = "myAuthorList";
    public static final String KEY_MERGE_AUTHOR_LIST = "mergeAuthorList";
    public static final String KEY_MERGE_MY_AUTHOR_LIST = "mergeMyAuthorList";
    public static final String KEY_MY_AUTHOR_EDIT = "myAuthorEdit";
    public static final String KEY_LOAD_MY_AUTHOR = "loadMyAuthorKey";
    /**
     * The trailing YEAR here is upper case, while KEY_REGISTER_YEAR_AND_MONTH_YEAR ends in Year;
     * each must be spelt exactly.
     */
    public static final String KEY_FINISH_READ_YEAR_AND_MONTH = "finishReadYearAndMonth";
    public static final String KEY_FINISH_READ_YEAR_AND_MONTH_YEAR = "finishReadYearAndMonthYEAR";
    public static final String KEY_FINISH_READ_MONTH = "finishReadMonth";
    public static final String KEY_FINISH_READ_YEAR = "finishReadYear";
    public static final String KEY_REGISTER_YEAR_AND_MONTH = "registerYearAndMonth";
    public static final String KEY_REGISTER_YEAR_AND_MONTH_YEAR = "registerYearAndMonthYear";
    /**
     * book_title is separate from KEY_TITLE, which holds title.
     */
    public static final String KEY_BOOK_TITLE = "book_title";
    public static final String KEY_UPDATE_STRING = "updateString";
    /**
     * READS names an extra without the KEY_ prefix.
     */
    public final static String READS = "reads";
    public static final String KEY_FINISH_READ_STRING = "finishReadString";
    public static final String KEY_REGISTER_YEAR_LIST = "registerYearList";
    public static final String KEY_NEW_BOOK_SETTING = "newBookSetting";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_READNOTES_UPDATER = "notesUpdater";
    public static final String KEY_PROPERTY_UPDATER_MULTI_LINE = "propertyUpdaterMultiLine";
    public static final String KEY_SELLER_CURRENT_BOOK_SHELF = "sellerCurrentBookShelf";
    public final static String KEY_RELEASE_YEAR_LIST = "releaseYearList";
    public static final String KEY_PUBLISHER = "publisher";
    public static final String KEY_SERIES_NAME_NEW_CURRENT_BOOK_SHELF = "seriesNameNewCurrentBookShelf";
    public static final String KEY_SERIES_NAME_NEW_LIST = "seriesNameNewList";
    public static final String KEY_ONLY_BOOK_GENRE = "onlyBookGenre";
    public static final String KEY_NEED_COVER_ANIMATION = "needCoverAnimation";
    public static final String KEY_IS_ISBN_UPDATE = "isIsbnUpdate";
    public static final String KEY_IS_PRICE_UPDATE = "isPriceUpdate";
    public static final String KEY_WITH_NO_NAME_AUTHOR = "withNoNameAuthor";
    public static final String KEY_NEXT_SELECT_GENRE = "nextSelectGenre";
    public static final String KEY_CURRENT_SELECTED_GENRE = "currentSelectedGenre";
    public static final String KEY_SEND_DEVICE_TOKEN_RECEIVER = "sendDeviceTokenReceiver";
    /**
     * seriesBookNameCurrentBookShelf differs from KEY_SERIES_NAME_NEW_CURRENT_BOOK_SHELF and from
     * KEY_SERIES_BOOK_NAME_LIST.
     */
    public static final String KEY_SERIES_BOOK_NAME_CURRENT_BOOK_SHELF = "seriesBookNameCurrentBookShelf";
}
