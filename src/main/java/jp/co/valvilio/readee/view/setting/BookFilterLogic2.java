/*
 * Loads, stores, describes and rebuilds the filter and sort settings behind several book list
 * screens. Static loaders read a ConditionHolder2 from SpHelper under a fixed key, or build an
 * empty one, and save() writes it back under its own saveKey. A holder is filled either directly
 * by screens or by prepareConditionHolder, which turns stored BookShelfCondition rows into
 * per-kind condition beans. The get...String, ...AndOr, hasCondition and appendStringForShow
 * methods read those beans and Android string resources to build the text shown to the user.
 * readStatus is rebuilt from the int statusValue, so save() runs willSave before writing and each
 * loader runs didLoad after reading. A few static helpers split keyword strings and map
 * availability codes to labels.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.entity.MonthAndPosition;
import jp.co.valvilio.readee.data.entity.YearAndMonth;
import jp.co.valvilio.readee.data.entity.YearAndPosition;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FilterType;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.util.Strings;

import timber.log.Timber;

/**
 * Groups the storage keys, the loaders that fetch a ConditionHolder2 from SpHelper, two
 * keyword-splitting helpers and the availability-code helpers; the nested ConditionHolder2 holds
 * the filter state itself.
 */
public class BookFilterLogic2 {

    /**
     * Fixed storage keys for the five book selection filters. Each ends in a digit after the
     * shared prefix, so getBookShelfConditionHolderByKey with suffix "1" to "5" builds exactly the
     * same string as the matching getBookShelfConditionHolderN loader, and both read and write one
     * slot.
     */
    public static final String CONDITION_BOOK_KEY_1 = "KEY_BookFilterLogic2_BOOK_1";
    public static final String CONDITION_BOOK_KEY_2 = "KEY_BookFilterLogic2_BOOK_2";
    public static final String CONDITION_BOOK_KEY_3 = "KEY_BookFilterLogic2_BOOK_3";
    public static final String CONDITION_BOOK_KEY_4 = "KEY_BookFilterLogic2_BOOK_4";
    public static final String CONDITION_BOOK_KEY_5 = "KEY_BookFilterLogic2_BOOK_5";
    /**
     * Storage key for the new-release list filter; getNewBookShelfConditionHolder passes it as
     * saveKey, so a later save() writes back to the slot it was read from.
     */
    public static final String CONDITION_NEWBOOK_KEY = "KEY_BookFilterLogic2_NewBOOK";
    /**
     * Storage key for the series display filter. It holds the same ConditionHolder2 type as the
     * other keys, so every slot carries the full set of condition fields even if a screen uses
     * only some of them.
     */
    public static final String CONDITION_SERIES_DISPLAY =
            "KEY_BookFilterLogic2_SeriesDisplay";


    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     * @param key
     */
    public static ConditionHolder2 getBookShelfConditionHolderByKey(SpHelper spHelper, String key) {
        // The key is the shared prefix plus the caller's suffix; for example suffix "3" gives
        // "KEY_BookFilterLogic2_BOOK_3", the same string as CONDITION_BOOK_KEY_3, so this loader
        // and getBookShelfConditionHolder3 share one stored holder.
        ConditionHolder2 ret;
        try {
            // Reading and restoring both sit inside the try, so an exception from getObject or
            // from didLoad is swallowed and replaced by an empty holder under the same key;
            // callers of this loader never receive null.
            ret = spHelper.getObject("KEY_BookFilterLogic2_BOOK_" + key, ConditionHolder2.class);
            // Nothing stored yet: the new holder starts with read status ALL, memo, review and
            // image UNSPECIFIED, an empty exclusion word and an empty read-status bean, and it
            // keeps the key so a later save() creates the entry.
            if (ret == null) {
                ret = new ConditionHolder2("KEY_BookFilterLogic2_BOOK_" + key);
            } else {
                // Rebuilds readStatus from statusValue, the int that willSave copied from
                // readStatus just before the holder was written.
                ret.didLoad();
            }
        } catch (Exception e) {
            ret = new ConditionHolder2("KEY_BookFilterLogic2_BOOK_" + key);
        }
        return ret;
    }

    /**
     * Loads the series display filter. Unlike the suffix-based loader it has no try/catch, so an
     * exception thrown while reading or restoring the stored holder reaches the caller.
     */
    public static ConditionHolder2 getSeriesDisplayConditionHolder(SpHelper spHelper) {
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_SERIES_DISPLAY, ConditionHolder2.class);
        // A missing entry yields a fresh holder whose saveKey is CONDITION_SERIES_DISPLAY, so
        // saving it later creates the stored entry under this same key.
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_SERIES_DISPLAY);
        } else {
            // The stored holder's readStatus is rebuilt from its statusValue before it is
            // returned.
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     */
    public static ConditionHolder2 getBookShelfConditionHolder1(SpHelper spHelper) {
        // Same read, fall back or restore pattern as the other fixed-key loaders, here for
        // CONDITION_BOOK_KEY_1; an exception from SpHelper is not caught here.
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_BOOK_KEY_1, ConditionHolder2.class);
        if (ret == null) {
            // The fallback holder is keyed by CONDITION_BOOK_KEY_1, so a save() on it writes the
            // first slot.
            ret = new ConditionHolder2(CONDITION_BOOK_KEY_1);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     */
    public static ConditionHolder2 getBookShelfConditionHolder2(SpHelper spHelper) {
        // Loader for the second book selection slot; a stored holder has readStatus rebuilt by
        // didLoad, a missing one is replaced by a new holder with default conditions.
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_BOOK_KEY_2, ConditionHolder2.class);
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_BOOK_KEY_2);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     */
    public static ConditionHolder2 getBookShelfConditionHolder3(SpHelper spHelper) {
        // Loader for the third book selection slot; it reads the same string that
        // getBookShelfConditionHolderByKey builds from suffix "3".
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_BOOK_KEY_3, ConditionHolder2.class);
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_BOOK_KEY_3);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     */
    public static ConditionHolder2 getBookShelfConditionHolder4(SpHelper spHelper) {
        // Loader for the fourth book selection slot, following the same null check and didLoad
        // restore as the other slots.
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_BOOK_KEY_4, ConditionHolder2.class);
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_BOOK_KEY_4);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 本選択画面の呼び出しを識別するキーから、本選択画面のフィルターを取得します。
     *
     * @return 本選択画面のフィルター
     */
    public static ConditionHolder2 getBookShelfConditionHolder5(SpHelper spHelper) {
        // Loader for the fifth book selection slot; the new holder on a miss carries
        // CONDITION_BOOK_KEY_5 as its saveKey.
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_BOOK_KEY_5, ConditionHolder2.class);
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_BOOK_KEY_5);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * 新刊選択画面の呼び出しを識別するキーから、新刊選択画面のフィルターを取得します。
     *
     * @return 新刊選択画面のフィルター
     */
    public static ConditionHolder2 getNewBookShelfConditionHolder(SpHelper spHelper) {
        // Loader for the new-release filter slot; on a miss the holder starts empty with read
        // status ALL, and on a hit didLoad restores readStatus from statusValue.
        ConditionHolder2 ret;
        ret = spHelper.getObject(CONDITION_NEWBOOK_KEY, ConditionHolder2.class);
        if (ret == null) {
            ret = new ConditionHolder2(CONDITION_NEWBOOK_KEY);
        } else {
            ret.didLoad();
        }
        return ret;
    }

    /**
     * キーワード検索・キーワードメモ検索用のキーワードを配列型に変更
     *
     * @param keywoadList
     * @return 配列型キーワード
     */
    public static List<String> getTitleArrayForWord(String keywoadList) {

        // A new list is returned on every call; null or empty input gives an empty list, never
        // null.
        List<String> listConditionArray = new ArrayList<>();

        if (Strings.isNullOrEmpty(keywoadList)) {
            return listConditionArray;
        }

        // Splits only on the ASCII space character, and limit 0 drops trailing empty strings.
        // Example: " a  b a " splits to "", "a", "", "b", "a"; the empty pieces are skipped and
        // the second "a" is a duplicate, so the result is ["a", "b"].
        String[] str = keywoadList.split(" ", 0);
        for (String aStr : str) {
            if (!Strings.isNotEmpty(aStr)) continue;
            // De-duplication uses a linear contains on the result list, which keeps words in the
            // order they first appear.
            if (listConditionArray.contains(aStr)) continue;
            listConditionArray.add(aStr);
        }
        return listConditionArray;
    }

    /**
     * Applies the same splitting, empty-piece skipping and de-duplication as getTitleArrayForWord;
     * for example "x x y" gives ["x", "y"] and null gives an empty list.
     */
    public static List<String> getKeywordArrayForWord(String keywoadList) {

        List<String> listConditionArray = new ArrayList<>();

        if (Strings.isNullOrEmpty(keywoadList)) {
            return listConditionArray;
        }

        // Limit 0 removes trailing empty strings; empty pieces from repeated spaces are dropped by
        // the Strings.isNotEmpty check below.
        String[] str = keywoadList.split(" ", 0);
        for (String aStr : str) {
            if (!Strings.isNotEmpty(aStr)) continue;
            if (listConditionArray.contains(aStr)) continue;
            listConditionArray.add(aStr);
        }
        return listConditionArray;
    }

    /**
     * Filter用のクラス
     */
    public static class ConditionHolder2 implements Serializable {

        /**
         * Fixed serialVersionUID for Java serialization of the holder; if instances pass through
         * ObjectInputStream, changing it makes holders written under the old value fail to
         * deserialize.
         */
        private static final long serialVersionUID = 2739371780136045119L;
        /**
         * The three has/has-not filters for memo, review and image. UNSPECIFIED means inactive;
         * hasCondition, appendStringForShow, getConditionStringAfterRating and the has...Condition
         * methods all test against it.
         */
        public Condition conditionMemo;
        public Condition conditionReview;
        public Condition conditionImage;
        /**
         * Shelves used to turn a selected shelf's server id into a display name in the shelf text
         * methods; hasCondition counts any non-empty list as an active condition.
         */
        public ArrayList<BookShelf> selectedBookshelfList;//本棚選択条件
        /**
         * Single read-status value, restored from statusValue after loading; any value other than
         * ALL makes hasCondition return true.
         */
        public BookReadStatus.Status readStatus;
        /**
         * 読書状態のフィルター条件
         */
        public ReadStatusFilterConditionalBean readStatusFilterConditionalBean;
        /**
         * ジャンルの1・2・3
         */
        public Genre genre;
        /**
         * Second and third genre levels. The display code shows genre2 only when genre is also
         * named, and genre3 only when both genre and genre2 are named.
         */
        public Genre genre2;
        public Genre genre3;
        /**
         * タグ
         */
        public TagFilterConditionlBean tagList;
        /**
         * 評価値
         */
        public RatingFilterConditionalBean rating;
        /**
         * 著者
         */
        public AuthorFilterConditionlBean authorList;
        /**
         * 著者名なし、条件
         */
        public boolean withNoNameAuthor;
        /**
         * シリーズ名
         */
        public SeriesNameNewFilterConditionalBean seriesNameNewList;
        /**
         * シリーズ名一覧
         */
        public SeriesFilterConditionalBean seriesBookNameList;
        /**
         * 販売者
         */
        public SellerFilterConditionalBean sellerList;
        /**
         * 発行元
         */
        public PublisherFilterConditionalBean publisherList;
        /**
         * 新刊著者
         */
        public ArrayList<NewBookAuthor> newBookAuthorList;
        /**
         * キーワード
         */
        public KeywordFilterConditionalBean keyword;
        /**
         * メモキーワード
         */
        public KeywordMemoFilterConditionalBean keywordMemo;
        /**
         * 除外ワード
         */
        public String ngWord;
        /**
         * 登録年
         */
        public RegisterYearAndMonthBean registerYearAndMonthBean;
        /**
         * 読了年月
         */
        public FinishReadYearAndMonthBean finishReadYearAndMonthBean;
        /**
         * 登録年(新)
         */
        public RegisterYearFilterConditionalBean registerYearList;
        /**
         * 発売年
         */
        public ReleaseYearFilterConditionalBean releaseYearList;
        /**
         * ソートに使う列名
         */
        private SortColumn sortColumn;
        /**
         * Storage slot this holder writes to; null, as set by the no-argument constructor, turns
         * save() into a no-op.
         */
        public String saveKey;
        /**
         * Integer form of readStatus: willSave fills it before storing and didLoad reads it back
         * after loading.
         */
        public int statusValue;
        /**
         * 本棚選択画面をListViewにするか
         */
        public boolean isListView;

        /**
         * Shelf selection with a per-shelf include or exclude condition keyed by Integer; its
         * shelf ids are matched against selectedBookshelfList to get display names.
         */
        public BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean;
        /**
         * showSort is set false by the constructor and is not touched by clearCondition or
         * clearSort.
         */
        public boolean showSort;
        /**
         * Paired with sortColumn; clearSort resets both to null together, and null means no
         * explicit order was chosen.
         */
        public SortOrder sortOrder;
        /**
         * isEBook and isSeriesCondition start false in the constructor and are reset to false by
         * clearCondition.
         */
        public boolean isEBook;
        public boolean isSeriesCondition;

        public Condition getConditionMemo() {
            return conditionMemo;
        }

        public Condition getConditionReview() {
            return conditionReview;
        }

        public Condition getConditionImage() {
            return conditionImage;
        }

        /**
         * Sets the defaults a loader returns when nothing is stored: ALL read status, no rating,
         * UNSPECIFIED memo, review and image, no sort, no keywords, an empty ngWord and an empty
         * read-status bean. Other condition beans stay null until filled.
         */
        public ConditionHolder2(final String key) {
            saveKey = key;
            readStatus = BookReadStatus.Status.ALL;
            rating = null;
            conditionMemo = Condition.UNSPECIFIED;
            conditionReview = Condition.UNSPECIFIED;
            conditionImage = Condition.UNSPECIFIED;
            showSort = false;
            withNoNameAuthor = false;
            sortColumn = null;
            sortOrder = null;
            keyword = null;
            keywordMemo = null;
            ngWord = "";
            // Created here as an empty bean, whereas clearCondition sets it to null, so code
            // reading this field must accept both an empty bean and null.
            readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
            isEBook = false;
            isSeriesCondition = false;
        }

        /**
         * A holder built this way has a null saveKey, so save() does nothing for it.
         */
        public ConditionHolder2() {
            this(null);
        }

        /**
         * Returns without writing when saveKey is null. Otherwise willSave first copies readStatus
         * into statusValue, so the stored object carries the current status for didLoad to rebuild
         * on the next load.
         */
        public void save(SpHelper spHelper) {
            if (saveKey == null) return;
            willSave();
            spHelper.putObject(saveKey, this);
        }

        /**
         * Folds year selections from registerYearList into registerYearAndMonthBean as whole-year
         * entries, then replaces registerYearList with a new empty bean so the same years are not
         * merged a second time on a later call.
         */
        public void updateRegister() {
            // Does nothing unless registerYearList exists and has at least one selected year; in
            // that case registerYearList is also left as it was.
            if (registerYearList != null && registerYearList.getSelectedRegisterYearList() != null && registerYearList.getSelectedRegisterYearList().size() != 0) {
                // The month bean is created only when missing; existing month entries are kept and
                // the merged years are added next to them.
                if (registerYearAndMonthBean == null) {
                    registerYearAndMonthBean = new RegisterYearAndMonthBean();
                }
                // The year list's and/or flag overwrites whatever the month bean held, so after
                // the merge every register entry shares one join mode.
                registerYearAndMonthBean.setAndOr(registerYearList.isAndOr());
                for (int key : registerYearList.getSelectedRegisterYearList().keySet()) {
                    RegisterYearFilterConditionalBean.ItemDataAndRegisterYearItemCondition idatric = registerYearList.getSelectedRegisterYearList().get(key);
                    // Entries without an item condition are skipped rather than stored with a null
                    // condition.
                    if (idatric == null || idatric.getRegisterYearItemCondition() == null) {
                        continue;
                    }
                    ItemCondition e = idatric.getRegisterYearItemCondition();
                    int year = idatric.getRegisterYear();
                    YearAndMonth month = new YearAndMonth();
                    YearAndPosition yp = new YearAndPosition();
                    yp.setYear(year);
                    month.setYearAndPosition(yp);
                    MonthAndPosition mp = new MonthAndPosition();
                    // Month 99 marks a whole-year entry; getRegisterYearConditionAndOrString
                    // renders month 99 as the year plus the year_round label instead of a month
                    // number.
                    mp.setMonth(99);//年単位
                    month.setMonthAndPosition(mp);
                    // The key is year × 300000000 + 99, the same formula prepareConditionHolder
                    // uses for year-only rows, so a year from either source lands on the same key.
                    // Example: 2020 gives 606000000000 + 99 = 606000000099; the (long) cast comes
                    // before the multiply because the product exceeds the int range.
                    registerYearAndMonthBean.addSelectedRegisterYearAndMonth((long) year * 300000000 + 99, month, e);
                }
                // A new empty bean, not null, is left behind, so hasCondition and the display
                // methods see a selection of size zero for register years.
                registerYearList = new RegisterYearFilterConditionalBean();
            }
        }

        /**
         * A null readStatus is stored as ALL's db value, so didLoad always has a real status code
         * to map back.
         */
        private void willSave() {
            if (readStatus != null) {
                statusValue = readStatus.getDbValue();
            } else {
                statusValue = BookReadStatus.Status.ALL.getDbValue();
            }
        }

        /**
         * Overwrites readStatus from statusValue; each loader in the outer class calls it on a
         * holder read from storage.
         */
        private void didLoad() {
            readStatus = BookReadStatus.getReadStatus(statusValue);
        }

        /**
         * Resets every filter field to its inactive state. sortColumn, sortOrder, readStatus,
         * showSort, isListView and saveKey are left as they are; clear() also resets the sort.
         */
        public void clearCondition() {
            genre = null;
            genre2 = null;
            genre3 = null;
            tagList = null;
            // The list is emptied before the field is dropped, so any other holder of the same
            // list reference also sees it empty.
            if (selectedBookshelfList != null) {
                selectedBookshelfList.clear();
                selectedBookshelfList = null;
            }
            bookShelfSelect2FilterConditionalBean = null;
            sellerList = null;
            seriesBookNameList = null;
            seriesNameNewList = null;
            authorList = null;
            publisherList = null;
            newBookAuthorList = null;
            withNoNameAuthor = false;
            keyword = null;
            keywordMemo = null;
            ngWord = "";
            registerYearList = null;
            finishReadYearAndMonthBean = null;
            releaseYearList = null;
            rating = null;
            registerYearAndMonthBean = null;
            // Memo, review and image go back to UNSPECIFIED rather than null, the state the
            // display methods and hasCondition treat as inactive.
            conditionMemo = Condition.UNSPECIFIED;
            conditionReview = Condition.UNSPECIFIED;
            conditionImage = Condition.UNSPECIFIED;
            // Set to null here, unlike the constructor which creates an empty bean; every reader
            // in this class null-checks it before use.
            readStatusFilterConditionalBean = null;
            isEBook = false;
            isSeriesCondition = false;
        }

        /**
         * Resets only the sort choice; conditions are untouched, so a screen can drop the sort
         * while keeping the filter.
         */
        public void clearSort() {
            sortColumn = null;
            sortOrder = null;
        }

        /**
         * The two calls touch disjoint fields, so their order has no effect on the result.
         */
        public void clear() {
            clearCondition();
            clearSort();
        }

        /**
         * Label for an inactive condition; several methods compare generated text with it to
         * decide whether a condition is shown at all.
         */
        public static String getUnspecifiedString(Context context) {
            return context.getResources().getString(R.string.message_unspecified);
        }

        /**
         * Appends each selected rating value to the caller's list in the HashMap's iteration
         * order, keeping existing list contents. rating and its selected map must be non-null, as
         * neither is checked here.
         */
        public void getRatingList(ArrayList<Float> ratingList) {
            for (int i : rating.getSelectedRatingList().keySet()) {
                RatingFilterConditionalBean.ItemDataAndRatingItemCondition itdo = rating.getSelectedRatingList().get(i);
                ratingList.add(itdo.getRating());
            }
        }

        public RatingFilterConditionalBean getRating() {
            return rating;
        }

        public FinishReadYearAndMonthBean getFinishReadYearAndMonthBean() {
            return finishReadYearAndMonthBean;
        }

        /**
         * Fills three parallel output lists describing the active conditions: display text, a join
         * word and the FilterType. For every condition except the genre group, an active condition
         * adds exactly one entry to each list, in the fixed order of the blocks below.
         */
        public void appendStringForShow(Context context,
                                        ArrayList<String> stringList,
                                        ArrayList<String> andOrList,
                                        ArrayList<FilterType> filterTypeList,
                                        SpHelper spHelper) {
            // When hasCondition finds nothing active, the three lists are returned unchanged.
            if (!hasCondition(context)) {
                return;
            }
            // Enters the genre block when any of the three levels has a non-empty name.
            if (genre != null && genre.name != null && genre.name.length() != 0
                    || genre2 != null && genre2.name != null && genre2.name.length() != 0
                    || genre3 != null && genre3.name != null && genre3.name.length() != 0
            ) {
                // genre3's name is added only when genre and genre2 are also named and genre3's
                // name differs from the unspecified label. Names go in deepest-first order:
                // genre3, then genre2, then genre.
                if (genre != null && genre.name != null && genre.name.length() != 0
                        && genre2 != null && genre2.name != null && genre2.name.length() != 0
                        && genre3 != null && genre3.name != null && genre3.name.length() != 0
                        && !context.getResources().getString(R.string.message_unspecified).equals(getGenreConditionString3(context))
                ) {
                    stringList.add(genre3.name);
                }
                if (genre != null && genre.name != null && genre.name.length() != 0
                        && genre2 != null && genre2.name != null && genre2.name.length() != 0
                        && !context.getResources().getString(R.string.message_unspecified).equals(getGenreConditionString2(context))
                ) {
                    stringList.add(genre2.name);
                }
                if (genre != null && genre.name != null && genre.name.length() != 0
                        && !context.getResources().getString(R.string.message_unspecified).equals(getGenreConditionString(context))
                ) {
                    stringList.add(genre.name);
                }
                String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
                // The genre group contributes one empty join word and one GENRE type however many
                // names were added above; for example three named levels add three texts but one
                // type.
                andOrList.add("");
                filterTypeList.add(FilterType.GENRE);
            }

            // Memo, review and image conditions are single-valued, so their join word is always
            // empty.
            if (conditionMemo != null && !conditionMemo.equals(Condition.UNSPECIFIED)) {
                stringList.add(getMemoConditionString(context));
                String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
                andOrList.add("");
                filterTypeList.add(FilterType.MEMO);
            }
            if (conditionReview != null && !conditionReview.equals(Condition.UNSPECIFIED)) {
                stringList.add(getReviewConditionString(context));
                String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
                andOrList.add("");
                filterTypeList.add(FilterType.REVIEW);
            }
            if (conditionImage != null && !conditionImage.equals(Condition.UNSPECIFIED)) {
                stringList.add(getRegisterImageConditionString(context));
                String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
                andOrList.add("");
                filterTypeList.add(FilterType.IMAGE);
            }

            // The tag entry is left out when its text equals the unspecified label, which
            // getTagConditionString returns only for an empty selection.
            if (tagList != null && tagList.getSelectedTagList() != null && tagList.getSelectedTagList().size() != 0
                    && !context.getResources().getString(R.string.message_unspecified).equals(getTagConditionString(context))
            ) {
                stringList.add(getTagConditionString(context));
                // getTagAndOr gives an empty join word for a single tag, so a join word appears
                // only when two or more tags are selected.
                String andOr = getTagAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.Tag);
            }
            if (authorList != null && authorList.getSelectedAuthorList() != null && authorList.getSelectedAuthorList().size() != 0) {
                // Author text honours the needFormatAuthorName preference read through spHelper,
                // choosing normalized names when that preference is false.
                stringList.add(getAuthorConditionString(context, spHelper));
                String andOr = getAuthorAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.Author);
            }
            if (sellerList != null && sellerList.getSelectedSellerList() != null && sellerList.getSelectedSellerList().size() != 0) {
                stringList.add(getSellerConditionString(context));
                String andOr = getSellerAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.Seller);
            }
            if (seriesNameNewList != null && seriesNameNewList.getSelectedSeriesNameNewList() != null && seriesNameNewList.getSelectedSeriesNameNewList().size() != 0) {
                // The series text uses the comma-joined form, while its join word comes separately
                // from getSeriesNameNewAndOr.
                stringList.add(getSeriesNameNewConditionString(context));
                String andOr = getSeriesNameNewAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.SeriesNameNew);
            }

            if (releaseYearList != null && releaseYearList.getSelectedReleaseYearList() != null && releaseYearList.getSelectedReleaseYearList().size() != 0) {
                stringList.add(getReleaseYearConditionString(context));
                String andOr = getReleaseYearAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.ReleaseYear);
            }

            if (publisherList != null && publisherList.getSelectedPublisherList() != null && publisherList.getSelectedPublisherList().size() != 0) {
                stringList.add(getPublisherConditionString(context));
                String andOr = getPublisherAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.Publisher);
            }
            if (readStatusFilterConditionalBean != null && readStatusFilterConditionalBean.getSelectedReadStatusList() != null && readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0) {
                // Read-status text comes from BookReadStatus names, with the unset marker shown as
                // the read_status_none label.
                stringList.add(getConditionReadStatusString(context));
                String andOr = getReadeStatusAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.ReadStatus);
            }

            if (finishReadYearAndMonthBean != null
                    && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null
                    && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0
            ) {
                // Finish-read text uses the AND/OR-joined form, while getFinishReadYearMonthAndOr
                // may return an empty join word for a thirteen-entry whole-year selection.
                stringList.add(getFinishReadYearMonthConditionAndOrString(context));
                String andOr = getFinishReadYearMonthAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.FinishReadYearAndMonth);
            }
            if (registerYearAndMonthBean != null
                    && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null
                    && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() != 0
            ) {
                // Register text is also the AND/OR-joined form, rendering whole-year entries with
                // the year_round label.
                stringList.add(getRegisterYearConditionAndOrString(context));
                String andOr = getRegisterYearAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.RegisterYear);
            }
            if (bookShelfSelect2FilterConditionalBean != null
                    && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null
                    && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0
            ) {
                // Shelf names are resolved through selectedBookshelfList, so a selected shelf with
                // no match there contributes nothing to this text.
                stringList.add(getBookShelfNameConditionString(context));
                String andOr = getBookShelfAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.BookShelf);
            }
            if (keyword != null && keyword.getSelectedKeywordList() != null && keyword.getSelectedKeywordList().size() != 0) {
                // Keywords and memo keywords come last, each with its own join word.
                stringList.add(getKeywordConditionString(context));
                String andOr = getKeyWordAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.KeyWord);
            }
            if (keywordMemo != null && keywordMemo.getSelectedKeywordList() != null && keywordMemo.getSelectedKeywordList().size() != 0) {
                stringList.add(getKeywordMemoConditionString(context));
                String andOr = getKeyWordMemoAndOr(context);
                andOrList.add(andOr);
                filterTypeList.add(FilterType.KeyWordMemo);
            }
        }

        /**
         * Returns true at the first active condition found. A genre counts as soon as the object
         * is set, even with an empty name, and the tag check is skipped when context is null
         * because its text needs resources. ngWord, rating, newBookAuthorList and a non-ALL
         * readStatus count here but have no entry in appendStringForShow.
         */
        public boolean hasCondition(Context context) {
            if (genre != null) {
                return true;
            }
            if (genre2 != null) {
                return true;
            }
            if (genre3 != null) {
                return true;
            }
            // The tag condition counts only when its text differs from the unspecified label.
            if (tagList != null && tagList.getSelectedTagList() != null && tagList.getSelectedTagList().size() != 0
                    && context != null && !context.getResources().getString(R.string.message_unspecified).equals(getTagConditionString(context))) {
                return true;
            }
            // Any non-empty shelf list counts, even before its shelves are matched to selected
            // ids.
            if (CollectionUtil.isNotEmpty(selectedBookshelfList)) {
                return true;
            }
            if (sellerList != null && sellerList.getSelectedSellerList() != null && sellerList.getSelectedSellerList().size() != 0) {
                return true;
            }
            if (seriesNameNewList != null && seriesNameNewList.getSelectedSeriesNameNewList() != null && seriesNameNewList.getSelectedSeriesNameNewList().size() != 0) {
                return true;
            }
            //本棚
            if (bookShelfSelect2FilterConditionalBean != null
                    && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null
                    && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0
            ) {
                return true;
            }
            if (authorList != null && authorList.getSelectedAuthorList() != null && authorList.getSelectedAuthorList().size() != 0) {
                return true;
            }
            if (publisherList != null && publisherList.getSelectedPublisherList() != null && publisherList.getSelectedPublisherList().size() != 0) {
                return true;
            }
            if (CollectionUtil.isNotEmpty(newBookAuthorList)) {
                return true;
            }
            if (keyword != null && keyword.getSelectedKeywordList() != null && keyword.getSelectedKeywordList().size() != 0) {
                return true;
            }
            if (keywordMemo != null && keywordMemo.getSelectedKeywordList() != null && keywordMemo.getSelectedKeywordList().size() != 0) {
                return true;
            }
            // ngWord counts when non-null and non-empty according to Strings.isNotEmpty.
            if (ngWord != null && Strings.isNotEmpty(ngWord)) {
                return true;
            }
            if (registerYearAndMonthBean != null
                    && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null
                    && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() != 0
            ) {
                return true;
            }
            if (releaseYearList != null && releaseYearList.getSelectedReleaseYearList() != null && releaseYearList.getSelectedReleaseYearList().size() != 0) {
                return true;
            }
            if (finishReadYearAndMonthBean != null
                    && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null
                    && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0
            ) {
                return true;
            }
            // Any selected rating counts, whatever its include or exclude condition.
            if (rating != null && rating.getSelectedRatingList() != null && rating.getSelectedRatingList().size() != 0) {
                return true;
            }
            if (conditionMemo != null && !conditionMemo.equals(Condition.UNSPECIFIED)) {
                return true;
            }
            if (conditionReview != null && !conditionReview.equals(Condition.UNSPECIFIED)) {
                return true;
            }
            if (conditionImage != null && !conditionImage.equals(Condition.UNSPECIFIED)) {
                return true;
            }
            if (readStatusFilterConditionalBean != null && readStatusFilterConditionalBean.getSelectedReadStatusList() != null && readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0) {
                return true;
            }

            // readStatus is checked last; the constructor's ALL value counts as no condition, and
            // a null readStatus also counts as none.
            if (readStatus != null && BookReadStatus.Status.ALL != readStatus) {
                return true;
            }
            return false;
        }

        /**
         * ジャンル1の名前を取得します。
         *
         * @return ジャンル1の名前。未選択の場合は「指定なし」の文字列。
         */
        public String getGenreConditionString(Context context) {
            // A set genre returns its name as is, which may itself be null or empty; only a null
            // genre yields the unspecified label.
            if (genre != null) {
                return genre.name;
            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getGenreConditionId() {

            // Returns null rather than a label when no genre is set, so callers can tell no filter
            // apart from a real id.
            if (genre != null) {
                return genre.genreId;
            } else {
                return null;
            }
        }

        public String getGenreConditionString2(Context context) {
            // Same rule as getGenreConditionString for the second level.
            if (genre2 != null) {
                return genre2.name;
            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getGenreConditionId2() {

            // Id of the second genre level, or null when none is set.
            if (genre2 != null) {
                return genre2.genreId;
            } else {
                return null;
            }
        }

        public String getGenreConditionString3(Context context) {
            // Same rule as getGenreConditionString for the third level.
            if (genre3 != null) {
                return genre3.name;
            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getGenreConditionId3() {

            // Id of the third genre level, or null when none is set.
            if (genre3 != null) {
                return genre3.genreId;
            } else {
                return null;
            }
        }

        public String getTagAndOr(Context context) {
            // Returns an empty string for zero or one selected tag, since a join word only matters
            // between two or more.
            if (tagList == null || tagList.getSelectedTagList() == null || tagList.getSelectedTagList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            // Picks the first entry of the andor array when isAndOr() is true and the second
            // otherwise; the same true flag is rendered as " OR " by getTagConditionAndOrString.
            if (tagList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getAuthorAndOr(Context context) {
            // Same rule as getTagAndOr for the author selection: empty for fewer than two authors,
            // otherwise andor entry 0 or 1 by the flag.
            if (authorList == null || authorList.getSelectedAuthorList() == null || authorList.getSelectedAuthorList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (authorList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getSellerAndOr(Context context) {
            // Same rule as getTagAndOr for the seller selection.
            if (sellerList == null || sellerList.getSelectedSellerList() == null || sellerList.getSelectedSellerList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (sellerList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getSeriesNameNewAndOr(Context context) {
            // Same rule as getTagAndOr for the series-name selection.
            if (seriesNameNewList == null || seriesNameNewList.getSelectedSeriesNameNewList() == null || seriesNameNewList.getSelectedSeriesNameNewList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (seriesNameNewList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getReleaseYearAndOr(Context context) {
            // Same rule as getTagAndOr for the release-year selection.
            if (releaseYearList == null || releaseYearList.getSelectedReleaseYearList() == null || releaseYearList.getSelectedReleaseYearList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (releaseYearList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getPublisherAndOr(Context context) {
            // Same rule as getTagAndOr for the publisher selection.
            if (publisherList == null || publisherList.getSelectedPublisherList() == null || publisherList.getSelectedPublisherList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (publisherList.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getRegisterYearAndOr(Context context) {
            // Counts register year-month entries, so a single whole-year entry gives no join word.
            if (registerYearAndMonthBean == null
                    || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() == null
                    || registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (registerYearAndMonthBean.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getReadeStatusAndOr(Context context) {
            // Same rule as getTagAndOr for the read-status selection.
            if (readStatusFilterConditionalBean == null
                    || readStatusFilterConditionalBean.getSelectedReadStatusList() == null
                    || readStatusFilterConditionalBean.getSelectedReadStatusList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (readStatusFilterConditionalBean.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getRatingAndOr(Context context) {
            // Unlike the other join-word methods this one has no size check and reads rating
            // directly, so rating must be non-null; it returns a join word even for a single
            // rating.
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (rating.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        // 本棚選択のオンオア抜き
        public String getBookShelfAndOr(Context context) {
            // Same rule as getTagAndOr for the shelf selection.
            if (bookShelfSelect2FilterConditionalBean == null
                    || bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() == null
                    || bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (bookShelfSelect2FilterConditionalBean.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getKeyWordAndOr(Context context) {
            // Same rule as getTagAndOr for keywords, so one keyword gives an empty join word.
            if (keyword == null || keyword.getSelectedKeywordList() == null || keyword.getSelectedKeywordList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (keyword.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getKeyWordMemoAndOr(Context context) {
            // Same rule as getTagAndOr for memo keywords.
            if (keywordMemo == null || keywordMemo.getSelectedKeywordList() == null || keywordMemo.getSelectedKeywordList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);
            if (keywordMemo.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }
            return andOr;
        }

        public String getFinishReadYearMonthAndOr(Context context) {
            // Same fewer-than-two rule as the other join-word methods, plus the thirteen-entry
            // case below.
            if (finishReadYearAndMonthBean == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() <= 1) {
                return "";
            }
            String andOr = "";
            String[] andOrStrings = context.getResources().getStringArray(R.array.andor);

            // 13件選択されていて、その中に年単位の選択肢がある場合は「AND/OR」を空欄にする
            boolean yearRound = false;
            // The scan stops at the first entry whose month or position is 99, the markers used
            // for a whole-year choice.
            Iterator<Long> longIterator = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet().iterator();
            while (longIterator.hasNext()) {
                Long key = longIterator.next();
                if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().monthAndPosition.month == 99) {
                    yearRound = true;
                    break;
                } else if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().monthAndPosition.position == 99) {
                    yearRound = true;
                    break;
                }
            }
            // For example, any 13 entries of which one has month 99 return "" here even though the
            // bean has a join mode set.
            if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() == 13
                    && yearRound) {
                return "";
            }

            if (finishReadYearAndMonthBean.isAndOr() == true) {
                andOr += andOrStrings[0];
            } else {
                andOr += andOrStrings[1];
            }

            return andOr;
        }

        public String getAuthorConditionString(Context context, SpHelper spHelper) {
            // Builds comma-joined "name(label)" pieces, where label is entry 0, 1 or 2 of the
            // filterCondition array for NOT_SETTING, INCLUDE or NOT_INCLUDE. With no selection it
            // returns the unspecified label; entries without an AuthorAndCount are skipped.
            if (authorList != null && authorList.getSelectedAuthorList() != null && authorList.getSelectedAuthorList().size() != 0) {
                HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> authorList2 = authorList.getSelectedAuthorList();
                ArrayList<String> authorArray = new ArrayList<String>();
                boolean isfirst = true;

                // Iteration follows the HashMap's order, not the order the authors were added.
                Iterator<Long> longIterator = authorList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition item = authorList2.get(key);
                    if (item.getAuthorAndCount() == null) {
                        continue;
                    }
                    Author author = item.getAuthorAndCount().author;
                    ItemCondition itc = item.getAuthorItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    String authorStr = author.name;
                    // 正規化名の表示対応
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if (author.normalizeName != null) {
                            authorStr = author.normalizeName;
                        }
                    }

                    // Any other ItemCondition value adds nothing for that author. Example: "A"
                    // INCLUDE and "B" NOT_INCLUDE give "A(x),B(y)", where x and y are entries 1
                    // and 2 of filterCondition.
                    switch (itc) {
                        case NOT_SETTING:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : authorArray) {
                    // isfirst suppresses the separator before the first piece, so one author
                    // yields its piece with no comma.
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getAuthorConditionAndOrString(Context context, SpHelper spHelper) {
            // Builds the same pieces as getAuthorConditionString but joins them with " OR " when
            // isAndOr() is true and " AND " otherwise; for example two INCLUDE authors with the
            // flag set give "A(x) OR B(x)".
            if (authorList != null && authorList.getSelectedAuthorList() != null && authorList.getSelectedAuthorList().size() != 0) {
                HashMap<Long, AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition> authorList2 = authorList.getSelectedAuthorList();
                ArrayList<String> authorArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Long> longIterator = authorList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition item = authorList2.get(key);
                    if (item.getAuthorAndCount() == null) {
                        continue;
                    }
                    Author author = item.getAuthorAndCount().author;
                    ItemCondition itc = item.getAuthorItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);


                    String authorStr = author.name;
                    // 正規化名の表示対応
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if (author.normalizeName != null) {
                            authorStr = author.normalizeName;
                        }
                    }

                    switch (itc) {
                        case NOT_SETTING:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            authorArray.add(authorStr
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                // The flag is true when the source rows had isAnd false, as set by
                // prepareConditionHolder, so " OR " here mirrors that row setting.
                if (authorList.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                //配列/リストを AND/OR 区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : authorArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }
                return buf.toString();
            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getTagConditionString(Context context) {
            // Joins pieces with a comma and a space, unlike most other condition strings in this
            // class which use a bare comma.
            if (tagList != null && tagList.getSelectedTagList() != null && tagList.getSelectedTagList().size() != 0) {
                HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> tagList2 = tagList.getSelectedTagList();
                ArrayList<String> tagArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = tagList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    TagFilterConditionlBean.ItemDataAndItemCondition item = tagList2.get(key);
                    Tag tag = item.getTag();
                    ItemCondition itc = item.getTagItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String tagname;
                    //タグ無しの場合
                    if (tag != null && tag.id == 999999999 && "999999999".equals(tag.name) && tag.sortOrder == 999999999) {
                        tagname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        tagname = tag.name;
                    }
                    // Index 0, 1 and 2 of filterCondition correspond to NOT_SETTING, INCLUDE and
                    // NOT_INCLUDE; other values add nothing.
                    switch (itc) {
                        case NOT_SETTING:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : tagArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(", ");
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getTagConditionAndOrString(Context context) {
            // Same tag pieces as getTagConditionString, joined with " OR " or " AND " from
            // isAndOr() instead of commas.
            if (tagList != null && tagList.getSelectedTagList() != null && tagList.getSelectedTagList().size() != 0) {
                HashMap<Integer, TagFilterConditionlBean.ItemDataAndItemCondition> tagList2 = tagList.getSelectedTagList();
                ArrayList<String> tagArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = tagList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    TagFilterConditionlBean.ItemDataAndItemCondition item = tagList2.get(key);
                    Tag tag = item.getTag();
                    ItemCondition itc = item.getTagItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    String tagname;
                    //タグ無しの場合
                    if (tag != null && tag.id == 999999999 && "999999999".equals(tag.name) && tag.sortOrder == 999999999) {
                        tagname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        tagname = tag.name;
                    }
                    switch (itc) {
                        case NOT_SETTING:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            tagArray.add(tagname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                // A true flag joins pieces with " OR "; for example tags "p" and "q" both INCLUDE
                // give "p(x) OR q(x)".
                if (tagList.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }


                //配列/リストを AND/OR 区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : tagArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }
                return buf.toString();

            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getSeriesNameNewConditionString(Context context) {
            // Comma-joined series pieces. Entries without a book are skipped; a book whose id is
            // 999999999 is shown with the unsetting label, any other book by its seriesNameNew.
            if (seriesNameNewList != null && seriesNameNewList.getSelectedSeriesNameNewList() != null && seriesNameNewList.getSelectedSeriesNameNewList().size() != 0) {
                HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> seriesNameNewList2 = seriesNameNewList.getSelectedSeriesNameNewList();
                ArrayList<String> seriesNameArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Long> longIterator = seriesNameNewList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition item = seriesNameNewList2.get(key);
                    // Skipped entries leave no trace, so the text can hold fewer pieces than the
                    // selection has entries.
                    if (item.getBook() == null) {
                        continue;
                    }
                    String sname;
                    if (999999999 == item.getBook().id) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getBook().seriesNameNew;
                    }
                    ItemCondition itc = item.getSeriesNameNewItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    switch (itc) {
                        case NOT_SETTING:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : seriesNameArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }


        public String getSeriesNameNewAndOrConditionString(Context context) {
            // Same series pieces as getSeriesNameNewConditionString, joined with " OR " or " AND "
            // according to the bean's flag.
            if (seriesNameNewList != null && seriesNameNewList.getSelectedSeriesNameNewList() != null && seriesNameNewList.getSelectedSeriesNameNewList().size() != 0) {

                HashMap<Long, SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition> seriesNameNewList2 = seriesNameNewList.getSelectedSeriesNameNewList();
                ArrayList<String> seriesNameArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Long> longIterator = seriesNameNewList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    SeriesNameNewFilterConditionalBean.ItemDataAndSeriesNameNewItemCondition item = seriesNameNewList2.get(key);
                    if (item.getBook() == null) {
                        continue;
                    }
                    String sname;
                    if (999999999 == item.getBook().id) {

                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getBook().seriesNameNew;
                    }

                    ItemCondition itc = item.getSeriesNameNewItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                if (seriesNameNewList.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                //配列/リストを AND/OR 区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : seriesNameArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getSellerAndOrConditionString(Context context) {
            // Seller names come from the Book stored with each entry; prepareConditionHolder
            // writes the row's text into book.seller when the looked-up book has none.
            if (sellerList != null && sellerList.getSelectedSellerList() != null && sellerList.getSelectedSellerList().size() != 0) {
                HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> sellerList2 = sellerList.getSelectedSellerList();
                ArrayList<String> seriesNameArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Long> longIterator = sellerList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    SellerFilterConditionalBean.ItemDataAndSellerItemCondition item = sellerList2.get(key);
                    if (item.getBook() == null) {
                        continue;
                    }
                    String sname;
                    // Book id 999999999 marks the unset seller and is shown with the unsetting
                    // label instead of a name.
                    if (999999999 == item.getBook().id) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getBook().seller;
                    }
                    ItemCondition itc = item.getSellerItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                // " OR " for a true flag, " AND " otherwise, matching the inversion of isAnd done
                // when rows are loaded.
                if (sellerList.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                //配列/リストを AND/OR 区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : seriesNameArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }
                return buf.toString();

            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getSellerConditionString(Context context) {
            // Same seller pieces as getSellerAndOrConditionString, joined with bare commas instead
            // of the bean's join word.
            if (sellerList != null && sellerList.getSelectedSellerList() != null && sellerList.getSelectedSellerList().size() != 0) {
                HashMap<Long, SellerFilterConditionalBean.ItemDataAndSellerItemCondition> sellerList2 = sellerList.getSelectedSellerList();
                ArrayList<String> seriesNameArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Long> longIterator = sellerList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Long key = longIterator.next();
                    SellerFilterConditionalBean.ItemDataAndSellerItemCondition item = sellerList2.get(key);
                    if (item.getBook() == null) {
                        continue;
                    }
                    String sname;
                    if (999999999 == item.getBook().id) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getBook().seller;
                    }
                    ItemCondition itc = item.getSellerItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            seriesNameArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : seriesNameArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public String getBookShelfNameConditionString(Context context) {
            // Resolves each selected shelf id to a name through selectedBookshelfList. Ids with no
            // matching shelf, or a null list, give an empty name and the entry is dropped from the
            // text.
            if (bookShelfSelect2FilterConditionalBean != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
                HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> bookShelfList2 = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                ArrayList<String> bookShelfArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = bookShelfList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition item = bookShelfList2.get(key);
                    if (item.getBookShelfId() == null) {
                        continue;
                    }
                    String sname = null;
                    // The id text "999999999" marks the unset shelf and is shown with
                    // message_unsetting_un without any lookup.
                    if ("999999999".equals(item.getBookShelfId())) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting_un);
                    } else {        //BOOKShelfからid一致するものを探す

                        if (selectedBookshelfList != null) {
                            sname = "";

                            for (BookShelf shelf : selectedBookshelfList) {
                                // serverId is compared with equals, so every shelf in
                                // selectedBookshelfList must have a non-null serverId.
                                if (shelf.serverId.equals(item.getBookShelfId())) {
                                    sname = shelf.name;
                                    break;
                                }
                            }
                        } else {
                            sname = "";
                        }
                    }
                    // Because unmatched ids are dropped, the result can be "" while the selection
                    // itself is not empty; the unspecified label is returned only for an empty
                    // selection.
                    if (sname == null || sname.length() == 0) {
                        continue;
                    }
                    ItemCondition itc = item.getBookShelfItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : bookShelfArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getBookShelfNameAndOrConditionString(Context context) {
            // Same resolution as getBookShelfNameConditionString, but sname starts null and is set
            // only on a match; both null and empty names skip the entry, and pieces are joined
            // with " OR " or " AND ".
            if (bookShelfSelect2FilterConditionalBean != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
                HashMap<Integer, BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition> bookShelfList2 = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList();
                ArrayList<String> bookShelfArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = bookShelfList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition item = bookShelfList2.get(key);
                    if (item.getBookShelfId() == null) {
                        continue;
                    }
                    String sname = null;
                    if ("999999999".equals(item.getBookShelfId())) {//未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting_un);
                    } else {  //BOOKShelfからid一致するものを探す
                        if (selectedBookshelfList != null) {
                            for (BookShelf shelf : selectedBookshelfList) {
                                if (shelf.serverId.equals(item.getBookShelfId())) {
                                    sname = shelf.name;
                                    break;
                                }
                            }
                        }
                    }

                    if (sname == null || sname.length() == 0) {
                        continue;
                    }
                    ItemCondition itc = item.getBookShelfItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            bookShelfArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                // The join word comes from the shelf bean's own flag.
                if (bookShelfSelect2FilterConditionalBean.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                StringBuilder buf = new StringBuilder();
                for (String result : bookShelfArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        public TagFilterConditionlBean getTagCondition() {
            return tagList;
        }

        public String getPublisherConditionString(Context context) {
            // Comma-joined publisher pieces; entries without a Publisher are skipped.
            if (publisherList != null && publisherList.getSelectedPublisherList() != null && publisherList.getSelectedPublisherList().size() != 0) {
                HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> publisherList2 = publisherList.getSelectedPublisherList();
                ArrayList<String> publisherArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = publisherList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition item = publisherList2.get(key);
                    if (item.getPublisher() == null) {
                        continue;
                    }
                    String sname;
                    // Publisher id 888888888 marks the unset publisher and is shown with
                    // message_unsetting instead of a name.
                    if (888888888L == item.getPublisher().id) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getPublisher().name;
                    }
                    ItemCondition itc = item.getPublisherItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : publisherArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        // 発行元
        public String getPublisherConditionAndOrString(Context context) {
            // Same publisher pieces as getPublisherConditionString, joined with " OR " or " AND "
            // from the bean's flag.
            if (publisherList != null && publisherList.getSelectedPublisherList() != null && publisherList.getSelectedPublisherList().size() != 0) {
                HashMap<Integer, PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition> publisherList2 = publisherList.getSelectedPublisherList();
                ArrayList<String> publisherArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = publisherList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    PublisherFilterConditionalBean.ItemDataAndPublisherItemCondition item = publisherList2.get(key);
                    if (item.getPublisher() == null) {
                        continue;
                    }
                    String sname;
                    if (888888888L == item.getPublisher().id) {
                        //未設定の場合
                        sname = context.getResources().getString(R.string.message_unsetting);
                    } else {
                        sname = item.getPublisher().name;
                    }
                    ItemCondition itc = item.getPublisherItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                    switch (itc) {
                        case NOT_SETTING:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            publisherArray.add(sname
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                if (publisherList.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                StringBuilder buf = new StringBuilder();
                for (String result : publisherArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        public AuthorFilterConditionlBean getAuthorCondition() {
            return authorList;
        }

        public KeywordFilterConditionalBean getKeywordCondition() {
            return keyword;
        }

        public List<NewBookAuthor> getNewBookAuthorCondition() {
            return newBookAuthorList;
        }

        public SellerFilterConditionalBean getSellerList() {
            return sellerList;
        }

        public SeriesFilterConditionalBean getSeriesBookNameList() {
            return seriesBookNameList;
        }

        public SeriesNameNewFilterConditionalBean getSeriesNameNewList() {
            return seriesNameNewList;
        }

        public String getKeywordConditionString(Context context) {
            // Comma-joined keyword pieces; the keyword text and its condition both come from the
            // same map entry.
            if (keyword != null && keyword.getSelectedKeywordList() != null && keyword.getSelectedKeywordList().size() != 0) {
                ArrayList<String> keywordArray = new ArrayList<String>();
                boolean isfirst = true;
                HashMap<Integer, KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition> hiddenkeywordlist = keyword.getSelectedKeywordList();
                // Entries come in the HashMap's key order; prepareConditionHolder uses keys 0, 1,
                // 2 and so on for keywords.
                Iterator<Integer> k = hiddenkeywordlist.keySet().iterator();
                while (k.hasNext()) {
                    Integer key = k.next();

                    ItemCondition itc = hiddenkeywordlist.get(key).getKeywordItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String data = keyword.getSelectedKeywordList().get(key).getKeyword();

                    switch (itc) {
                        case NOT_SETTING:
                            keywordArray.add(data
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : keywordArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getKeywordConditionAndOrString(Context context) {
            // Same keyword pieces as getKeywordConditionString, joined with " OR " or " AND ".
            if (keyword != null && keyword.getSelectedKeywordList() != null && keyword.getSelectedKeywordList().size() != 0) {
                ArrayList<String> keywordArray = new ArrayList<String>();
                boolean isfirst = true;
                HashMap<Integer, KeywordFilterConditionalBean.ItemDataAndKeywordItemCondition> hiddenkeywordlist = keyword.getSelectedKeywordList();
                Iterator<Integer> k = hiddenkeywordlist.keySet().iterator();
                while (k.hasNext()) {
                    Integer key = k.next();

                    ItemCondition itc = hiddenkeywordlist.get(key).getKeywordItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String data = keyword.getSelectedKeywordList().get(key).getKeyword();

                    switch (itc) {
                        case NOT_SETTING:
                            keywordArray.add(data
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                if (keyword.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                StringBuilder buf = new StringBuilder();
                for (String result : keywordArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return getUnspecifiedString(context);
            }
        }

        public KeywordMemoFilterConditionalBean getKeywordMemoCondition() {
            return keywordMemo;
        }

        public String getKeywordMemoConditionString(Context context) {
            // Comma-joined memo-keyword pieces built the same way as for title keywords.
            if (keywordMemo != null && keywordMemo.getSelectedKeywordList() != null && keywordMemo.getSelectedKeywordList().size() != 0) {
                ArrayList<String> keywordMemoArray = new ArrayList<String>();
                boolean isfirst = true;
                HashMap<Integer, KeywordMemoFilterConditionalBean.ItemDataAndKeywordMemoItemCondition> hiddenkeywordlist = keywordMemo.getSelectedKeywordList();
                Iterator<Integer> k = hiddenkeywordlist.keySet().iterator();
                while (k.hasNext()) {
                    Integer key = k.next();

                    ItemCondition itc = hiddenkeywordlist.get(key).getKeywordItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String data = keywordMemo.getSelectedKeywordList().get(key).getKeyword();

                    switch (itc) {
                        case NOT_SETTING:
                            keywordMemoArray.add(data
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            keywordMemoArray.add(data
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            keywordMemoArray.add(data
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : keywordMemoArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();
            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getKeywordMemoConditionAndOrString(Context context) {
            // Same memo-keyword pieces, joined with the bean's " OR " or " AND ".
            if (keywordMemo != null && keywordMemo.getSelectedKeywordList() != null && keywordMemo.getSelectedKeywordList().size() != 0) {
                ArrayList<String> keywordArray = new ArrayList<String>();
                boolean isfirst = true;
                HashMap<Integer, KeywordMemoFilterConditionalBean.ItemDataAndKeywordMemoItemCondition> hiddenkeywordlist = keywordMemo.getSelectedKeywordList();
                Iterator<Integer> k = hiddenkeywordlist.keySet().iterator();
                while (k.hasNext()) {
                    Integer key = k.next();

                    ItemCondition itc = hiddenkeywordlist.get(key).getKeywordItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String data = keywordMemo.getSelectedKeywordList().get(key).getKeyword();

                    switch (itc) {
                        case NOT_SETTING:
                            keywordArray.add(data
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            keywordArray.add(data
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                if (keywordMemo.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                StringBuilder buf = new StringBuilder();
                for (String result : keywordArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }
                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        public String getNgWordConditionString(Context context) {
            // Returns ngWord unchanged when set, or the unspecified label when null or empty.
            if (Strings.isNullOrEmpty(ngWord)) {
                return getUnspecifiedString(context);
            } else {
                return ngWord;
            }
        }

        //登録年
        public String getRegisterYearConditionAndOrString(Context context) {
            // Renders register selections as "YYYY年M月(label)", or the year plus the year_round
            // label for month 99, joined by the bean's operand. With nothing selected it returns
            // the literal "指定なし" rather than the resource label.
            if (registerYearAndMonthBean != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() != 0) {
                String operand;
                if (registerYearAndMonthBean.isAndOr()) {
                    operand = " OR ";
                } else {
                    operand = " AND ";
                }

                //配列/リストを AND/OR 区切り文字列に変換
                String ret = "";
                int count = 0;
                String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

                Iterator<Long> it = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().keySet().iterator();
                while (it.hasNext()) {
                    Long key = it.next();
                    // Null map values are skipped without being counted.
                    if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null) {
                        // Conditions are compared by name; only INCLUDE, labelled with
                        // filterCondition entry 1, and NOT_INCLUDE, with entry 2, are rendered,
                        // and any other condition is skipped by the final else.
                        if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                            int year = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                            int month = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                            int position = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getPosition();
                            String s;
                            // Example: year 2021, month 4, position 0 gives "2021年4月"; month 99
                            // gives "2021年" plus the year_round text; a month entry with a
                            // non-zero position is skipped.
                            if (month == 99) {
                                s = "" + year + "年" + context.getResources().getString(R.string.year_round);
                            } else if (position == 0) {
                                s = "" + year + "年" + month + "月";
                            } else {
                                continue;
                            }
                            // count tracks pieces written, not map entries, so the operand appears
                            // only between pieces actually written.
                            if (count == 0) {
                                ret += s + "(" + andOrStrings[1] + ")";
                            } else {
                                ret += operand + s + "(" + andOrStrings[1] + ")";
                            }

                        } else if (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                            int year = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                            int month = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                            int position = registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getPosition();

                            String s;
                            if (month == 99) {
                                s = "" + year + "年" + context.getResources().getString(R.string.year_round);
                            } else if (position == 0) {
                                s = "" + year + "年" + month + "月";
                            } else {
                                continue;
                            }
                            if (count == 0) {
                                ret += s + "(" + andOrStrings[2] + ")";
                            } else {
                                ret += operand + s + "(" + andOrStrings[2] + ")";
                            }
                        } else {
                            continue;
                        }
                        // Reached only after a piece was appended; every skip path leaves through
                        // continue before this line.
                        count++;
                    }
                }
                return ret;
            } else {
                return "指定なし";
            }
        }


        //発売年
        public String getReleaseYearConditionAndOrString(Context context) {
            // Returns the unspecified label early when nothing is selected, then joins the
            // remaining pieces with the bean's operand.
            if (releaseYearList == null
                    || releaseYearList.getSelectedReleaseYearList() == null
                    || releaseYearList.getSelectedReleaseYearList().size() == 0) {
                return getUnspecifiedString(context);
            }
            HashMap<Integer, ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition> releaseYearList2 = releaseYearList.getSelectedReleaseYearList();
            ArrayList<String> releaseYearArray = new ArrayList<String>();
            boolean isfirst = true;
            Iterator<Integer> k = releaseYearList2.keySet().iterator();
            while (k.hasNext()) {
                Integer key = k.next();
                ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition item = releaseYearList2.get(key);
                // Entries with a null year or the year 888888888 are left out of the text
                // entirely.
                if (item.getReleaseYear() != null && 888888888 != item.getReleaseYear()) {
                    Integer releaseYear;
                    releaseYear = item.getReleaseYear();

                    ItemCondition itc = item.getReleaseYearItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    switch (itc) {
                        case NOT_SETTING:
                            releaseYearArray.add(releaseYear
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            releaseYearArray.add(releaseYear
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            releaseYearArray.add(releaseYear
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }
            }

            String andOr = "";
            // " OR " for a true flag, " AND " otherwise, as in the other AND/OR methods.
            if (releaseYearList.isAndOr()) {
                andOr = " OR ";
            } else {
                andOr = " AND ";
            }

            //配列/リストを AND/OR 区切り文字列に変換
            StringBuilder buf = new StringBuilder();
            for (String result : releaseYearArray) {
                if (isfirst) {
                    isfirst = false;
                } else {
                    buf.append(andOr);
                }
                buf.append(result);
            }

            return buf.toString();
        }

        //発売年
        public String getReleaseYearConditionString(Context context) {
            // Same release-year pieces as getReleaseYearConditionAndOrString, joined with bare
            // commas.
            if (releaseYearList != null && releaseYearList.getSelectedReleaseYearList() != null && releaseYearList.getSelectedReleaseYearList().size() != 0) {
                HashMap<Integer, ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition> releaseYearList2 = releaseYearList.getSelectedReleaseYearList();
                ArrayList<String> releaseYearArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> k = releaseYearList2.keySet().iterator();
                while (k.hasNext()) {
                    Integer key = k.next();
                    ReleaseYearFilterConditionalBean.ItemDataAndReleaseYearItemCondition item = releaseYearList2.get(key);
                    if (item.getReleaseYear() != null && 888888888 != item.getReleaseYear()) {
                        Integer releaseYear;
                        releaseYear = item.getReleaseYear();

                        ItemCondition itc = item.getReleaseYearItemCondition();
                        String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                        switch (itc) {
                            case NOT_SETTING:
                                releaseYearArray.add(releaseYear
                                        + "(" + andOrStrings[0] + ")");
                                break;
                            case INCLUDE:
                                releaseYearArray.add(releaseYear
                                        + "(" + andOrStrings[1] + ")");
                                break;
                            case NOT_INCLUDE:
                                releaseYearArray.add(releaseYear
                                        + "(" + andOrStrings[2] + ")");
                                break;
                            default:
                        }
                    }
                }
                //配列/リストをカンマ区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : releaseYearArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(",");
                    }
                    buf.append(result);
                }

                return buf.toString();

            } else {
                return getUnspecifiedString(context);
            }
        }

        public RegisterYearAndMonthBean getRegisterYearAndMonthCondition() {
            return registerYearAndMonthBean;
        }

        //発売年
        public ReleaseYearFilterConditionalBean getReleaseYearCondition() {
            return releaseYearList;
        }

        public int getRatingConditionString(Context context) {
            // Returns the rating of whichever entry the HashMap iterator yields first, cast to int
            // so 3.5 becomes 3, or -1 with no selection; other selected ratings are ignored and
            // context is not read.
            int hiddenrating = -1;
            if (rating != null && rating.getSelectedRatingList() != null && rating.getSelectedRatingList().size() != 0) {
                HashMap<Integer, RatingFilterConditionalBean.ItemDataAndRatingItemCondition> hiddenratinglist = rating.getSelectedRatingList();
                Iterator<Integer> k = hiddenratinglist.keySet().iterator();
                if (k.hasNext()) {
                    Integer key = k.next();
                    hiddenrating = (int) rating.getSelectedRatingList().get(key).getRating();
                }
            }
            return hiddenrating;
        }

        //読了年
        public String getFinishReadYearMonthConditionString(Context context) {
            // Describes only the entry stored under key 0; when that entry or its year data is
            // missing, the "指定なし" default is returned.
            String conditionString = "指定なし";
            if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0 && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getYearAndPosition() != null) {

                int year = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getYearAndPosition().getYear();
                // Year 0 reads as unspecified and year 1 as unset; any other year is followed by
                // the year label and, for a month other than 0, the month and month label.
                if (year == 0) {
                    conditionString = "指定なし";
                } else if (year == 1) {
                    conditionString = "未設定";
                } else {
                    conditionString = "" + year;
                    String month = "0";
                    // If reading the month throws, the month stays "0" and only the year label is
                    // appended.
                    try {
                        month = "" + finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getMonthAndPosition().getMonth();
                    } catch (Exception e) {
                    }
                    if ("0".equals(month)) {
                        conditionString += context.getResources().getString(R.string.year);
                    } else {
                        conditionString += context.getResources().getString(R.string.year) + month + context.getResources().getString(R.string.month);
                    }

                    // Appends the label for the entry's condition using the same filterCondition
                    // index order as the other methods.
                    ItemCondition itc = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getFinishReadYearAndMonthItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    switch (itc) {
                        case NOT_SETTING:
                            conditionString += "(" + andOrStrings[0] + ")";
                            break;
                        case INCLUDE:
                            conditionString += "(" + andOrStrings[1] + ")";
                            break;
                        case NOT_INCLUDE:
                            conditionString += "(" + andOrStrings[2] + ")";
                            break;
                        default:
                    }
                }
            }
            return conditionString;
        }

        //読了年
        public String getFinishReadYearMonthConditionAndOrString(Context context) {
            // Returns the literal "指定なし" with no selection; otherwise joins the entries with the
            // bean's operand.
            if (finishReadYearAndMonthBean == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() == null || finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() == 0) {
                return "指定なし";
            }

            String operand;
            if (finishReadYearAndMonthBean.isAndOr()) {
                operand = " OR ";
            } else {
                operand = " AND ";
            }

            //配列/リストを AND/OR 区切り文字列に変換
            String ret = "";
            int count = 0;
            String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);

            Iterator<Long> it = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().keySet().iterator();
            while (it.hasNext()) {
                Long key = it.next();
                // Only INCLUDE and NOT_INCLUDE entries are rendered; other conditions fall to the
                // final continue.
                if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    int year = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    int position = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition();
                    String s;
                    // Year 999999999 is the marker that prepareConditionHolder stores for a row
                    // value of "未設定" or "1", and is shown as "未設定".
                    if (year == 999999999) {
                        s = "未設定";
                    } else if (month == 99) {
                        s = "" + year + "年" + context.getResources().getString(R.string.year_round);
                    } else if (position == 0) {
                        s = "" + year + "年" + month + "月";
                    } else {
                        continue;
                    }
                    // The first written piece has no operand; each later one is prefixed with " OR
                    // " or " AND ".
                    if (count == 0) {
                        ret += s + "(" + andOrStrings[1] + ")";
                    } else {
                        ret += operand + s + "(" + andOrStrings[1] + ")";
                    }

                } else if (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    int year = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    int position = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition();

                    String s;
                    if (year == 999999999) {
                        s = "未設定";
                    } else if (month == 99) {
                        s = "" + year + "年" + context.getResources().getString(R.string.year_round);
                    } else if (position == 0) {
                        s = "" + year + "年" + month + "月";
                    } else {
                        continue;
                    }
                    if (count == 0) {
                        ret += s + "(" + andOrStrings[2] + ")";
                    } else {
                        ret += operand + s + "(" + andOrStrings[2] + ")";
                    }
                } else {
                    continue;
                }
                // count is incremented only after a piece was written, as in the register-year
                // method.
                count++;
            }
            return ret;
        }

        //読了年
        public Integer getFinishReadYearCondition() {
            // Returns the year of the entry under key 0, or 0 when any step of the lookup chain is
            // missing.
            Integer i = 0;
            if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0 && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getYearAndPosition() != null) {
                i = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getYearAndPosition().getYear();
            }
            return i;
        }

        //読了月
        public Integer getFinishReadMonthCondition() {
            Integer i = 0;
            // Returns the month of the entry under key 0, or 0 when the selection or that entry is
            // missing.
            if (finishReadYearAndMonthBean != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0 && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0) != null && finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getMonthAndPosition() != null) {
                i = finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().get(0).getYearAndMonth().getMonthAndPosition().getMonth();
            }
            return i;
        }

        public boolean hasRatingCondition() {
            boolean b = false;
            // True when at least one rating is selected, whatever its condition.
            if (rating != null && rating.getSelectedRatingList() != null && rating.getSelectedRatingList().size() != 0) {
                b = true;
            }
            return b;
        }

        public int ratingCondition() {
            // Same first-entry rule as getRatingConditionString, but returns 0 for an empty map
            // and needs rating to be non-null.
            int i = 0;
            HashMap<Integer, RatingFilterConditionalBean.ItemDataAndRatingItemCondition> hiddenratinglist = rating.getSelectedRatingList();
            Iterator<Integer> k = hiddenratinglist.keySet().iterator();
            if (k.hasNext()) {
                Integer key = k.next();
                i = (int) rating.getSelectedRatingList().get(key).getRating();
            }
            return i;
        }

        public String getMemoConditionString(Context context) {
            // Maps null and UNSPECIFIED to the unspecified label, and HAS and NOT_HAS to the memo
            // labels; any other Condition value returns null.
            String ret;
            if (conditionMemo == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionMemo) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_memo);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_memo);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public static String getMemoConditionString(Context context, Condition conditionMemo) {
            // Static form for callers that hold only a Condition; same mapping as the instance
            // method.
            String ret;
            if (conditionMemo == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionMemo) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_memo);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_memo);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public boolean hasMemoCondition() {
            // True for HAS or NOT_HAS, false for null or UNSPECIFIED.
            return (conditionMemo != null && !conditionMemo.equals(Condition.UNSPECIFIED));
        }

        public boolean getMemoCondition() {
            // True only for HAS; NOT_HAS and UNSPECIFIED both give false, so hasMemoCondition is
            // needed to tell them apart. conditionMemo must be non-null.
            return conditionMemo.equals(Condition.HAS);
        }

        public String getReviewConditionString(Context context) {
            // Same mapping as getMemoConditionString, with the review labels.
            String ret;
            if (conditionReview == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionReview) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_review);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_review);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public static String getReviewConditionString(Context context, Condition conditionReview) {
            // Static form of getReviewConditionString for a bare Condition.
            String ret;
            if (conditionReview == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionReview) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_review);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_review);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public boolean hasReviewCondition() {
            // True for HAS or NOT_HAS review conditions.
            return (conditionReview != null && !conditionReview.equals(Condition.UNSPECIFIED));
        }

        public boolean getReviewCondition() {
            // True only for HAS; conditionReview must be non-null.
            return conditionReview.equals(Condition.HAS);
        }

        public String getRegisterImageConditionString(Context context) {
            // Same mapping as getMemoConditionString, with the image labels.
            String ret;
            if (conditionImage == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionImage) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_image);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_image);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public static String getRegisterImageConditionString(Context context, Condition conditionImage) {
            // Static form of getRegisterImageConditionString for a bare Condition.
            String ret;
            if (conditionImage == null) {
                ret = getUnspecifiedString(context);
            } else {
                switch (conditionImage) {
                    case UNSPECIFIED:
                        ret = getUnspecifiedString(context);
                        break;
                    case HAS:
                        ret = context.getResources().getString(R.string.message_has_image);
                        break;
                    case NOT_HAS:
                        ret = context.getResources().getString(R.string.message_not_has_image);
                        break;
                    default:
                        ret = null;
                }
            }
            return ret;
        }

        public boolean hasImageCondition() {
            // True for HAS or NOT_HAS image conditions.
            return (conditionImage != null && !conditionImage.equals(Condition.UNSPECIFIED));
        }

        public boolean getImageCondition() {
            // True only for HAS; conditionImage must be non-null.
            return conditionImage.equals(Condition.HAS);
        }

        public String getConditionReadStatusString() {
            // Uses the application context, for callers that have no Context of their own.
            return getConditionReadStatusString(ReadeeApplication.getInstance().getApplicationContext());
        }

        public String getConditionReadStatusString(Context context) {
            // Comma-joined "status(label)" pieces; "999999999" is shown with read_status_none, and
            // other codes are named by BookReadStatus.getStatusName.
            if (readStatusFilterConditionalBean == null
                    || readStatusFilterConditionalBean.getSelectedReadStatusList() == null
                    || readStatusFilterConditionalBean.getSelectedReadStatusList().size() == 0) {
                return context.getResources().getString(R.string.message_unspecified);
            }

            HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> selectReadStatusList =
                    readStatusFilterConditionalBean.getSelectedReadStatusList();
            ArrayList<String> tagArray = new ArrayList<String>();
            boolean isFirst = true;
            Iterator<Integer> iterator = selectReadStatusList.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition item = selectReadStatusList.get(key);
                String readStatusId = item.getReadStatus();
                ItemCondition itc = item.getReadStatuItemCondition();
                String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                String tagName = null;
                if ("999999999".equals(readStatusId)) {
                    tagName = context.getResources().getString(R.string.read_status_none);
                } else {
                    tagName = BookReadStatus.getStatusName(context, readStatusId);
                }
                Log.e("ReadStatusString", "tagName : " + tagName);
                switch (itc) {
                    case NOT_SETTING:
                        tagArray.add(tagName
                                + "(" + andOrStrings[0] + ")");
                        break;
                    case INCLUDE:
                        tagArray.add(tagName
                                + "(" + andOrStrings[1] + ")");
                        break;
                    case NOT_INCLUDE:
                        tagArray.add(tagName
                                + "(" + andOrStrings[2] + ")");
                        break;
                    default:
                }
            }

            StringBuilder buf = new StringBuilder();
            for (String result : tagArray) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append(",");
                }
                buf.append(result);
            }
            return buf.toString();
        }

        public String getConditionReadStatusAndOrString(Context context) {
            // Same read-status pieces, joined with " OR " or " AND " from the bean's flag.
            if (readStatusFilterConditionalBean != null && readStatusFilterConditionalBean.getSelectedReadStatusList() != null && readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0) {
                HashMap<Integer, ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition> tagList2 = readStatusFilterConditionalBean.getSelectedReadStatusList();
                ArrayList<String> tagArray = new ArrayList<String>();
                boolean isfirst = true;
                Iterator<Integer> longIterator = tagList2.keySet().iterator();
                while (longIterator.hasNext()) {
                    Integer key = longIterator.next();
                    ReadStatusFilterConditionalBean.ItemDataAndReadStatusItemCondition item = tagList2.get(key);
                    String tag = item.getReadStatus();
                    ItemCondition itc = item.getReadStatuItemCondition();
                    String[] andOrStrings = context.getResources().getStringArray(R.array.filterCondition);
                    String tagName = null;
                    if ("999999999".equals(tag)) {
                        tagName = context.getResources().getString(R.string.read_status_none);
                    } else {
                        tagName = BookReadStatus.getStatusName(context, tag);
                    }
                    Log.e("ReadStatusString", "tagName : " + tagName);

                    switch (itc) {
                        case NOT_SETTING:
                            tagArray.add(tagName
                                    + "(" + andOrStrings[0] + ")");
                            break;
                        case INCLUDE:
                            tagArray.add(tagName
                                    + "(" + andOrStrings[1] + ")");
                            break;
                        case NOT_INCLUDE:
                            tagArray.add(tagName
                                    + "(" + andOrStrings[2] + ")");
                            break;
                        default:
                    }
                }

                String andOr = "";
                if (readStatusFilterConditionalBean.isAndOr()) {
                    andOr = " OR ";
                } else {
                    andOr = " AND ";
                }

                //配列/リストを AND/OR 区切り文字列に変換
                StringBuilder buf = new StringBuilder();
                for (String result : tagArray) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        buf.append(andOr);
                    }
                    buf.append(result);
                }
                return buf.toString();

            } else {
                return context.getResources().getString(R.string.message_unspecified);
            }
        }

        public static void addSeparatorString(StringBuilder builder) {
            // Appends ", " only when the builder already has text, so the first piece has no
            // leading separator: adding "A" then "B" this way gives "A, B".
            if (builder.length() > 0) {
                builder.append(", ");
            }
        }

        public String getConditionStringBeforeRating(
                HashMap<String, Integer> bookShelfList,
                ArrayList<Integer> authorFilterList,
                SpHelper spHelper
        ) {
            // Builds one summary of the conditions shown before rating, using the application
            // context for resources. Pieces come in this order: read status, genres 1 to 3, tags,
            // shelves, seller, series, authors, the no-author flag, new-release authors,
            // publisher, keywords, memo keywords, register year, release year and finish-read
            // year.
            ReadeeApplication context = ReadeeApplication.getInstance();
            Resources resources = context.getResources();
            StringBuilder buf = new StringBuilder();
            if ((readStatusFilterConditionalBean != null) && (readStatusFilterConditionalBean.getSelectedReadStatusList() != null) && (readStatusFilterConditionalBean.getSelectedReadStatusList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getConditionReadStatusAndOrString(context));
            }
            if (genre != null) {
                addSeparatorString(buf);
                buf.append(genre.name);
            }
            if (genre2 != null) {
                addSeparatorString(buf);
                buf.append(genre2.name);
            }
            if (genre3 != null) {
                addSeparatorString(buf);
                buf.append(genre3.name);
            }

            // Tag text is added only when it is non-empty and not the unspecified label; each of
            // these calls rebuilds the string.
            if ((getTagConditionAndOrString(context) != null) && (0 != getTagConditionAndOrString(context).length())) {
                if (!context.getResources().getString(R.string.message_unspecified).equals(getTagConditionAndOrString(context))) {
                    addSeparatorString(buf);
                    buf.append(getTagConditionAndOrString(context));
                }
            }
            if (CollectionUtil.isNotEmpty(selectedBookshelfList)) {
                // Without a count map each selected shelf's name is appended; with one, the map's
                // entries are rendered as "name(count)", e.g. key "Novels" with value 12 gives
                // "Novels(12)", in the HashMap's order.
                if (bookShelfList == null) {
                    for (BookShelf shelf : selectedBookshelfList) {
                        addSeparatorString(buf);
                        buf.append(shelf.name);
                    }
                } else {
                    int count = 0;

                    for (Map.Entry<String, Integer> hashMap : bookShelfList.entrySet()) {


                        Log.e("ObservableTest", "getKey 11111: Key = " + hashMap.getKey() + ", Value = " + hashMap.getValue());

                        if (count > 0) {
                            addSeparatorString(buf);
                            buf.append(", ");
                        }

                        addSeparatorString(buf);
                        buf.append(hashMap.getKey() + "(" + hashMap.getValue() + ")");
                        count++;
                    }
                }
            }

            if (CollectionUtil.isNullOrEmpty(authorFilterList)) {
                if ((sellerList != null) && (sellerList.getSelectedSellerList() != null) && (sellerList.getSelectedSellerList().size() != 0)) {
                    addSeparatorString(buf);
                    buf.append(getSellerAndOrConditionString(context));
                }
            } else {
                if ((sellerList != null) && (sellerList.getSelectedSellerList() != null) && (sellerList.getSelectedSellerList().size() != 0)) {
                    addSeparatorString(buf);
                    buf.append(getSellerAndOrConditionString(context));
                }
            }
            if ((seriesNameNewList != null) && (seriesNameNewList.getSelectedSeriesNameNewList() != null) && (seriesNameNewList.getSelectedSeriesNameNewList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getSeriesNameNewAndOrConditionString(context));
            }
            // Author text is skipped when it contains the unspecified label anywhere, not only
            // when it equals it.
            if ((getAuthorConditionAndOrString(context, spHelper) != null) && (0 != getAuthorConditionAndOrString(context, spHelper).length())) {
                if (!getAuthorConditionAndOrString(context, spHelper).contains(context.getResources().getString(R.string.message_unspecified))) {
                    addSeparatorString(buf);
                    buf.append(getAuthorConditionAndOrString(context, spHelper));
                }
            }


            // withNoNameAuthor adds the title_no_author_name label as a piece of its own.
            if (withNoNameAuthor) {
                addSeparatorString(buf);
                buf.append(resources.getString(R.string.title_no_author_name));

            }

            if (CollectionUtil.isNotEmpty(newBookAuthorList)) {
                for (NewBookAuthor author : newBookAuthorList) {
                    addSeparatorString(buf);

                    // New-release authors follow the same naming rule as getAuthorConditionString:
                    // the normalized name is used when the preference is false and one exists.
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if (author.normalizeName != null) {
                            buf.append(author.normalizeName);
                        } else {
                            buf.append(author.name);
                        }
                    } else {
                        buf.append(author.name);
                    }
                }
            }
            if ((publisherList != null) && (publisherList.getSelectedPublisherList() != null) && (publisherList.getSelectedPublisherList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getPublisherConditionAndOrString(context));
            }

            if ((keyword != null) && (keyword.getSelectedKeywordList() != null) && (keyword.getSelectedKeywordList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getKeywordConditionAndOrString(context));
            }

            if ((keywordMemo != null) && (keywordMemo.getSelectedKeywordList() != null) && (keywordMemo.getSelectedKeywordList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getKeywordMemoConditionAndOrString(context));
            }

            if ((registerYearAndMonthBean != null) && (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList() != null) && (registerYearAndMonthBean.getSelectedRegisterYearAndMonthList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getRegisterYearConditionAndOrString(context));
            }

            if ((releaseYearList != null) && (releaseYearList.getSelectedReleaseYearList() != null) && (releaseYearList.getSelectedReleaseYearList().size() != 0)) {
                buf.append(getReleaseYearConditionAndOrString(context));
            }

            // The finish-read piece uses the AND/OR-joined text with literal Japanese labels.
            if ((finishReadYearAndMonthBean != null) && (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList() != null) && (finishReadYearAndMonthBean.getSelectedFinishReadYearAndMonthList().size() != 0)) {
                addSeparatorString(buf);
                buf.append(getFinishReadYearMonthConditionAndOrString(context));
            }

            return buf.toString();
        }

        public String getConditionStringAfterRating() {
            // Joins the memo, review and image texts with ", "; all three conditions must be
            // non-null because equals is called on them directly.
            ReadeeApplication context = ReadeeApplication.getInstance();
            StringBuilder buf = new StringBuilder();

            // Memo comes first, so it needs no separator call.
            if (!conditionMemo.equals(Condition.UNSPECIFIED)) {
                buf.append(getMemoConditionString(context));
            }
            if (!conditionReview.equals(Condition.UNSPECIFIED)) {
                addSeparatorString(buf);
                buf.append(getReviewConditionString(context));
            }
            if (!conditionImage.equals(Condition.UNSPECIFIED)) {
                addSeparatorString(buf);
                buf.append(getRegisterImageConditionString(context));
            }
            return buf.toString();
        }

        public void setSortColumn(SortColumn sortColumn) {
            // Stores the given column; null clears it, as clearSort does.
            if (sortColumn == null) {
                this.sortColumn = null;
            } else {
                this.sortColumn = sortColumn;
            }
        }

        //ソート列を取得します。
        public SortColumn getSortColumn() {
            return sortColumn;
        }

        public PublisherFilterConditionalBean getPublisherList() {
            return publisherList;
        }

        public SortColumn getSortColumnForNewBook() {
            // Falls back to ReleaseDate when no column is set, without storing the fallback, so
            // getSortColumn still returns null afterwards.
            Timber.e("sortColumn" + sortColumn);
            Timber.e("sortColumn" + (sortColumn == null ? SortColumn.ReleaseDate : sortColumn));

            return sortColumn == null ? SortColumn.ReleaseDate : sortColumn;
        }

        public Result<Boolean> prepareConditionHolder(List<BookShelfCondition> filters,
                                                      GenreRepository genreRepository,
                                                      TagRepository tagRepository,
                                                      AuthorRepository authorRepository,
                                                      BookRepository bookRepository,
                                                      PublisherRepository publisherRepository,
                                                      SpHelper spHelper) {
            // Translates stored BookShelfCondition rows into the holder's condition beans inside
            // Result.create. Each row's integer type selects a case; the row index i is the entry
            // key for most kinds, and rows add to existing beans, so entries already present are
            // kept.
            return Result.create(() -> {
                // Keyword and memo-keyword entries use their own counters from 0 instead of i; for
                // example rows [tag, keyword, keyword] give keyword keys 0 and 1, not 1 and 2.
                int keywordCount = 0;
                int keywordMemoCount = 0;
                for (int i = 0; i < filters.size(); i++) {
                    int type = filters.get(i).type;
                    String value = filters.get(i).value;

                    // Types with no case here fall to default and are ignored.
                    switch (type) {
                        // ジャンル1
                        case 0 -> genre = BookshelfConditionProperty.getGenre(filters.get(i), genreRepository);
                        // タグ
                        case 1 -> {
                            if (tagList == null) tagList = new TagFilterConditionlBean();
                            // isAnd true stores andOr false, matching the display methods that
                            // render a true flag as " OR ". Each row of a kind writes the flag, so
                            // the last row of that kind decides the mode.
                            if (filters.get(i).isAnd == true) {
                                tagList.setAndOr(false);
                            } else {
                                tagList.setAndOr(true);
                            }
                            // The text "999999999" builds the same no-tag marker that
                            // getTagConditionString recognises by its id, name and sortOrder.
                            if ("999999999".equals(filters.get(i).value)) {//タグ無しの場合
                                Tag tag = new Tag();
                                tag.id = 999999999;
                                tag.name = "999999999";
                                tag.sortOrder = 999999999;
                                if (filters.get(i).isNotIncluded) {
                                    tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                } else {
                                    tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                }
                            } else {
                                //タグを名前から検索
                                Tag tag = tagRepository.findTagByName(filters.get(i).value).sync();
                                // A name not found in the repository still gets an entry: a new
                                // Tag that carries only that name, shown by name.
                                if (tag != null) {
                                    if (filters.get(i).isNotIncluded) {
                                        tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                    } else {
                                        tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                    }
                                } else {
                                    //見つからなかった場合
                                    tag = new Tag();
                                    tag.name = filters.get(i).value;
                                    if (filters.get(i).isNotIncluded) {
                                        tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                    } else {

                                        tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                    }
                                }
                            }
                        }
                        // 著者
                        case 2 -> {
                            if (authorList == null) authorList = new AuthorFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                authorList.setAndOr(false);
                            } else {
                                authorList.setAndOr(true);
                            }

                            AuthorAndCount authorAndCount = new AuthorAndCount();
                            try {
                                // 正規化の設定があれば正規化値で取得
                                if (!spHelper.getBoolean("needFormatAuthorName") && filters.get(i).normalizeValue != null) {
                                    authorAndCount.author = authorRepository.getAuthorByNormalize(filters.get(i).normalizeValue)
                                            .toBlocking()
                                            .value();
                                } else {
                                    authorAndCount.author = authorRepository.getAuthor(filters.get(i).value).toBlocking().value();
                                    // 正規化名なし
                                    authorAndCount.author.normalizeName = null;
                                }
                            } catch (Exception e) {
                                /*
                                 * 見つからなかった場合処理
                                 */
                            }
                            // If a lookup threw, or returned null so that clearing normalizeName
                            // threw, the author is still null here and the branch below builds one
                            // from the row's text.
                            if (authorAndCount.author != null) {
                                if (filters.get(i).isNotIncluded) {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                                } else {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                                }
                            } else {
                                /*
                                 * 見つからなかった場合処理
                                 */
                                Author author = new Author();
                                // The fallback keeps the normalized value only under the same
                                // preference rule as the lookup.
                                if (!spHelper.getBoolean("needFormatAuthorName") && filters.get(i).normalizeValue != null) {
                                    author.normalizeName = filters.get(i).normalizeValue;
                                }
                                author.name = filters.get(i).value;
                                authorAndCount.author = author;
                                if (filters.get(i).isNotIncluded) {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                                } else {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                                }
                            }
                        }

                        // 著者名なし
                        case 3 -> {
                            if (authorList == null)
                                authorList = new AuthorFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                authorList.setAndOr(false);
                            } else {
                                authorList.setAndOr(true);
                            }
                            AuthorAndCount authorAndCount = new AuthorAndCount();
                            Author author = new Author();
                            // No-author rows add an Author with id 999999999 and a fixed name into
                            // the same author bean, sharing its and/or flag with named authors.
                            author.id = 999999999;
                            author.name = "著者名なし";
                            authorAndCount.author = author;
                            if (filters.get(i).isNotIncluded) {
                                authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                            } else {
                                authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                            }
                        }
                        // キーワード
                        case 4 -> {
                            if (keyword == null)
                                keyword = new KeywordFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                keyword.setAndOr(false);
                            } else {
                                keyword.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // Keyword entries use keywordCount as their key, so keys stay
                                // consecutive across the keyword rows.
                                keyword.addselectedKeyWordList(keywordCount, filters.get(i).value, ItemCondition.NOT_INCLUDE);
                            } else {
                                keyword.addselectedKeyWordList(keywordCount, filters.get(i).value, ItemCondition.INCLUDE);
                            }
                            keywordCount++;
                        }
                        // 登録年月
                        case 5 -> {
                            if (registerYearAndMonthBean == null)
                                registerYearAndMonthBean = new RegisterYearAndMonthBean();
                            // Same inversion of isAnd as the other kinds, written as a ternary.
                            boolean b = filters.get(i).isAnd ? false : true;
                            registerYearAndMonthBean.setAndOr(b);
                            YearAndMonth month = new YearAndMonth();
                            // value must parse as an integer year; otherwise Integer.valueOf
                            // throws and the lambda ends, with changes from earlier rows already
                            // applied to this holder.
                            int year = Integer.valueOf(filters.get(i).value);
                            if (filters.get(i).subValue != null) {
                                int m = Integer.valueOf(filters.get(i).subValue);
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(m);
                                // yearRound, when present, becomes the month's position; the
                                // display code writes month entries only for position 0 and
                                // whole-year entries for month 99.
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    mp.setPosition(Integer.valueOf(filters.get(i).yearRound));//年通
                                }
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);
                                // Key example: 2022 with month 3 gives 2022 × 300000000 + 3 =
                                // 606600000003; the (long) cast is needed because the product
                                // exceeds the int range.
                                registerYearAndMonthBean.addSelectedRegisterYearAndMonth((long) year * 300000000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                            } else {//年のみ
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                month.setYearAndPosition(yp);
                                MonthAndPosition mp = new MonthAndPosition();
                                // Without subValue the row is a whole year: month 99 and key year
                                // × 300000000 + 99, the same layout updateRegister produces.
                                mp.setMonth(99);//年単位
                                month.setMonthAndPosition(mp);
                                registerYearAndMonthBean.addSelectedRegisterYearAndMonth((long) year * 300000000 + 99, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);

                            }
                        }

                        // 読了年月
                        case 6 -> {
                            if (finishReadYearAndMonthBean == null)
                                finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                            if (filters.get(i).isAnd == true) {
                                finishReadYearAndMonthBean.setAndOr(false);
                            } else {
                                finishReadYearAndMonthBean.setAndOr(true);
                            }
                            YearAndMonth month = new YearAndMonth();
                            //未設定または1の場合
                            if ("未設定".equals(filters.get(i).value) || "1".equals(filters.get(i).value)) {
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(Integer.valueOf("999999999"));
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(Integer.valueOf("999999999"));
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);

                                if (filters.get(i).isNotIncluded) {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999, month, ItemCondition.NOT_INCLUDE);
                                } else {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999, month, ItemCondition.INCLUDE);
                                }
                            } else {
                                // Other rows need both value and subValue as integers; a null or
                                // non-numeric subValue makes Integer.valueOf throw.
                                int year = Integer.valueOf(filters.get(i).value);
                                int m = Integer.valueOf(filters.get(i).subValue);
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(m);
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    mp.setPosition(Integer.valueOf(filters.get(i).yearRound));//年通
                                }
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);
                                //年通
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    // A yearRound of "99" uses key year × 1000 + m, so 2022 with
                                    // month 12 gives 2022012; every other row uses year ×
                                    // 300000000 + m, so the same date gives 606600000012.
                                    if (filters.get(i).yearRound.equals("99")) {
                                        finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 1000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                    } else {
                                        finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 300000000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                    }
                                } else {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 300000000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                }
                            }
                        }


                        // 評価
                        case 7 -> {
                            if (rating == null) rating = new RatingFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                rating.setAndOr(false);
                            } else {
                                rating.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // The value is parsed twice, as the Integer key and the Float
                                // rating, so it must be an integer string such as "4"; "3.5" makes
                                // Integer.valueOf throw.
                                rating.addSelectedRating(Integer.valueOf(filters.get(i).value), Float.valueOf(filters.get(i).value), ItemCondition.NOT_INCLUDE);
                            } else {
                                rating.addSelectedRating(Integer.valueOf(filters.get(i).value), Float.valueOf(filters.get(i).value), ItemCondition.INCLUDE);
                            }
                        }

                        // メモ
                        case 8 -> {
                            // Boolean.valueOf is true only for "true" in any letter case; any
                            // other text, null included, sets NOT_HAS, so a memo row always makes
                            // the condition active.
                            if (Boolean.valueOf(value)) {
                                conditionMemo = Condition.HAS;
                            } else {
                                conditionMemo = Condition.NOT_HAS;
                            }
                        }
                        // レビュー
                        case 9 -> {
                            // Same parsing as the memo row, applied to the review condition.
                            if (Boolean.valueOf(value)) {
                                conditionReview = Condition.HAS;
                            } else {
                                conditionReview = Condition.NOT_HAS;
                            }
                        }

                        // 画像
                        case 10 -> {
                            // Same parsing as the memo row, applied to the image condition.
                            if (Boolean.valueOf(value)) {
                                conditionImage = Condition.HAS;
                            } else {
                                conditionImage = Condition.NOT_HAS;
                            }
                        }

                        // ジャンル2・3
                        case 12 -> genre2 = BookshelfConditionProperty.getGenre2(filters.get(i), genreRepository);
                        case 13 -> genre3 = BookshelfConditionProperty.getGenre3(filters.get(i), genreRepository);

                        // 発行元
                        case 14 -> {
                            if (publisherList == null)
                                publisherList = new PublisherFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                publisherList.setAndOr(false);
                            } else {
                                publisherList.setAndOr(true);
                            }
                            Publisher publisher = new Publisher();
                            // The blank Publisher created first is replaced by the lookup result;
                            // a missing publisher, or one without a name, becomes a new Publisher
                            // holding just the row's text.
                            publisher = publisherRepository.findPublisherByName(filters.get(i).value);
                            if (publisher == null || publisher.name == null) {
                                publisher = new Publisher();
                                publisher.name = filters.get(i).value;
                            }

                            if (filters.get(i).isNotIncluded) {
                                publisherList.addSelectedPublisher(i, publisher, ItemCondition.NOT_INCLUDE);
                            } else {
                                publisherList.addSelectedPublisher(i, publisher, ItemCondition.INCLUDE);
                            }
                        }
                        // 発売年
                        case 15 -> {
                            if (releaseYearList == null)
                                releaseYearList = new ReleaseYearFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                releaseYearList.setAndOr(false);
                            } else {
                                releaseYearList.setAndOr(true);
                            }
                            if (filters.get(i).isNotIncluded) {
                                // The year is parsed from value; the display methods later leave
                                // out year 888888888.
                                releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(filters.get(i).value), ItemCondition.NOT_INCLUDE);
                            } else {
                                releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(filters.get(i).value), ItemCondition.INCLUDE);
                            }
                        }
                        // 読書状態
                        case 16 -> {
                            if (readStatusFilterConditionalBean == null)
                                readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                readStatusFilterConditionalBean.setAndOr(false);
                            } else {
                                readStatusFilterConditionalBean.setAndOr(true);
                            }

                            String readStatus = filters.get(i).value;
                            // The marker "999999999" is stored as the code of
                            // ReadState.UNSPECIFIED rather than as the marker text.
                            if ("999999999".equals(readStatus)) {
                                readStatus = "" + ReadState.UNSPECIFIED.getCode();
                            }
                            if (filters.get(i).isNotIncluded) {
                                readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatus, ItemCondition.NOT_INCLUDE);
                            } else {
                                readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatus, ItemCondition.INCLUDE);
                            }
                        }

                        // 本棚
                        case 17 -> {
                            // フィルタの設定ありで本棚選択が未設定か本棚選択クラスが存在しない場合の初期化
                            if (selectedBookshelfList == null) {
                                selectedBookshelfList = new ArrayList<BookShelf>();
                            }
                        }
                        // メモキーワード
                        case 18 -> {
                            if (keywordMemo == null)
                                keywordMemo = new KeywordMemoFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                keywordMemo.setAndOr(false);
                            } else {
                                keywordMemo.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // Memo keywords use keywordMemoCount as key, separate from the
                                // title keyword counter.
                                keywordMemo.addselectedKeyWordMemoList(keywordMemoCount, filters.get(i).value, ItemCondition.NOT_INCLUDE);
                            } else {
                                keywordMemo.addselectedKeyWordMemoList(keywordMemoCount, filters.get(i).value, ItemCondition.INCLUDE);
                            }
                            keywordMemoCount++;
                        }
                        // タグ無し
                        case 20 -> {
                            if (tagList == null) tagList = new TagFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                tagList.setAndOr(false);
                            } else {
                                tagList.setAndOr(true);
                            }
                            Tag tag = new Tag();
                            // Only the exact text "TRUE" adds the no-tag marker; any other value
                            // still updates the and/or flag but adds no entry.
                            if ("TRUE".equals(filters.get(i).value)) {
                                tag.id = 999999999;
                                tag.name = "999999999";
                                tag.sortOrder = 999999999;
                                if (filters.get(i).isNotIncluded) {
                                    tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                } else {
                                    tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                }
                            }
                        }
                        // 販売者
                        case 21 -> {
                            if (sellerList == null)
                                sellerList = new SellerFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                sellerList.setAndOr(false);
                            } else {
                                sellerList.setAndOr(true);
                            }

                            // findBookBySeller must return a Book, since its field is read at
                            // once; when its seller is null the row's text is written into it so
                            // the display methods have a name. The entry key is i widened to long.
                            Book book = bookRepository.findBookBySeller(filters.get(i).value);
                            if (book.seller == null) {
                                book.seller = filters.get(i).value;
                            }
                            if (filters.get(i).isNotIncluded) {
                                sellerList.addSelectedAuthor((long) i, book, ItemCondition.NOT_INCLUDE);
                            } else {
                                sellerList.addSelectedAuthor((long) i, book, ItemCondition.INCLUDE);
                            }
                        }

                        // シリーズ名
                        case 22 -> {
                            if (seriesNameNewList == null)
                                seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                seriesNameNewList.setAndOr(false);
                            } else {
                                seriesNameNewList.setAndOr(true);
                            }

                            // Same pattern as the seller row: the found book's seriesNameNew is
                            // filled from the row's text when missing.
                            Book book = bookRepository.findBookBySeriesNameNew(filters.get(i).value);
                            if (book.seriesNameNew == null) {
                                book.seriesNameNew = filters.get(i).value;
                            }
                            if (filters.get(i).isNotIncluded) {
                                seriesNameNewList.addSelectedAuthor((long) i, book, ItemCondition.NOT_INCLUDE);
                            } else {
                                seriesNameNewList.addSelectedAuthor((long) i, book, ItemCondition.INCLUDE);
                            }
                        }
                        default -> {
                        }
                    }
                }
                // Reaching the end yields true; an exception thrown above leaves the lambda, and
                // how it is reported is decided by Result.create.
                return true;
            });
        }

        //フィルタ画面の条件を更新
        public Result<Boolean> prepareConditionHolderSettingView(List<BookShelfCondition> filters,
                                                                 GenreRepository genreRepository,
                                                                 TagRepository tagRepository,
                                                                 AuthorRepository authorRepository,
                                                                 BookRepository bookRepository,
                                                                 PublisherRepository publisherRepository,
                                                                 SpHelper spHelper) {
            // Applies the same type-by-type mapping as prepareConditionHolder: the isAnd
            // inversion, index keys, separate keyword counters and the same year key formulas.
            return Result.create(() -> {
                int keywordCount = 0;
                int keywordMemoCount = 0;
                // Rows are read in list order, so for each kind the last row's isAnd value decides
                // the bean's join mode.
                for (int i = 0; i < filters.size(); i++) {
                    int type = filters.get(i).type;
                    String value = filters.get(i).value;

                    switch (type) {
                        // ジャンル1
                        case 0 -> genre = BookshelfConditionProperty.getGenre(filters.get(i), genreRepository);
                        // タグ
                        case 1 -> {
                            if (tagList == null) tagList = new TagFilterConditionlBean();
                            // isAnd true stores andOr false, as in prepareConditionHolder.
                            if (filters.get(i).isAnd == true) {
                                tagList.setAndOr(false);
                            } else {
                                tagList.setAndOr(true);
                            }
                            if ("999999999".equals(filters.get(i).value)) {//タグ無しの場合
                                Tag tag = new Tag();
                                tag.id = 999999999;
                                tag.name = "999999999";
                                tag.sortOrder = 999999999;
                                if (filters.get(i).isNotIncluded) {
                                    tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                } else {
                                    tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                }
                            } else {
                                //タグを名前から検索
                                Tag tag = tagRepository.findTagByName(filters.get(i).value).sync();
                                if (tag != null) {
                                    if (filters.get(i).isNotIncluded) {
                                        tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                    } else {
                                        tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                    }
                                } else {
                                    //見つからなかった場合
                                    tag = new Tag();
                                    tag.name = filters.get(i).value;
                                    if (filters.get(i).isNotIncluded) {
                                        tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                    } else {

                                        tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                    }
                                }
                            }
                        }
                        // 著者
                        case 2 -> {
                            if (authorList == null) authorList = new AuthorFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                authorList.setAndOr(false);
                            } else {
                                authorList.setAndOr(true);
                            }

                            AuthorAndCount authorAndCount = new AuthorAndCount();
                            try {
                                // 正規化の設定があれば正規化値で取得
                                if (!spHelper.getBoolean("needFormatAuthorName") && filters.get(i).normalizeValue != null) {
                                    authorAndCount.author = authorRepository.getAuthorByNormalize(filters.get(i).normalizeValue)
                                            .toBlocking()
                                            .value();
                                } else {
                                    // The fetched author goes into a local first, so a null result
                                    // throws before anything is assigned and authorAndCount.author
                                    // stays null for the fallback below.
                                    Author author = authorRepository.getAuthor(filters.get(i).value).toBlocking().value();
                                    // 正規化名なし
                                    author.normalizeName = null;
                                    authorAndCount.author = author;
                                }
                            } catch (Exception e) {
                                /*
                                 * 見つからなかった場合処理
                                 */
                            }
                            if (authorAndCount.author != null) {
                                if (filters.get(i).isNotIncluded) {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                                } else {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                                }
                            } else {
                                /*
                                 * 見つからなかった場合処理
                                 */
                                Author author = new Author();
                                if (!spHelper.getBoolean("needFormatAuthorName") && filters.get(i).normalizeValue != null) {
                                    author.normalizeName = filters.get(i).normalizeValue;
                                }
                                author.name = filters.get(i).value;
                                authorAndCount.author = author;
                                if (filters.get(i).isNotIncluded) {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                                } else {
                                    authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                                }
                            }
                        }
                        // 著者名なし
                        case 3 -> {
                            if (authorList == null)
                                authorList = new AuthorFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                authorList.setAndOr(false);
                            } else {
                                authorList.setAndOr(true);
                            }
                            AuthorAndCount authorAndCount = new AuthorAndCount();
                            Author author = new Author();
                            // The no-author entry uses the same id 999999999 and fixed name as in
                            // prepareConditionHolder.
                            author.id = 999999999;
                            author.name = "著者名なし";
                            authorAndCount.author = author;
                            if (filters.get(i).isNotIncluded) {
                                authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.NOT_INCLUDE);
                            } else {
                                authorList.addSelectedAuthor(i, authorAndCount, ItemCondition.INCLUDE);
                            }
                        }
                        // キーワード
                        case 4 -> {
                            if (keyword == null)
                                keyword = new KeywordFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                keyword.setAndOr(false);
                            } else {
                                keyword.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // keywordCount starts at 0 for each call of this method,
                                // independent of row positions.
                                keyword.addselectedKeyWordList(keywordCount, filters.get(i).value, ItemCondition.NOT_INCLUDE);
                            } else {
                                keyword.addselectedKeyWordList(keywordCount, filters.get(i).value, ItemCondition.INCLUDE);
                            }
                            keywordCount++;
                        }
                        // 登録年月
                        case 5 -> {
                            if (registerYearAndMonthBean == null)
                                registerYearAndMonthBean = new RegisterYearAndMonthBean();
                            boolean b = filters.get(i).isAnd ? false : true;
                            registerYearAndMonthBean.setAndOr(b);
                            YearAndMonth month = new YearAndMonth();
                            // A non-numeric year makes Integer.valueOf throw, leaving earlier rows
                            // already applied.
                            int year = Integer.valueOf(filters.get(i).value);
                            if (filters.get(i).subValue != null) {
                                int m = Integer.valueOf(filters.get(i).subValue);
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(m);
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    mp.setPosition(Integer.valueOf(filters.get(i).yearRound));//年通
                                }
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);
                                // The key is computed into a local here with the same formula,
                                // e.g. 1999 and month 7 give 599700000007.
                                long key = (long) year * 300000000 + m;
                                registerYearAndMonthBean.addSelectedRegisterYearAndMonth(key, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                            } else {//年のみ
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                month.setYearAndPosition(yp);
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(99);//年単位
                                month.setMonthAndPosition(mp);
                                // Whole-year rows get month 99 and key year × 300000000 + 99.
                                registerYearAndMonthBean.addSelectedRegisterYearAndMonth((long) year * 300000000 + 99, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);

                            }
                        }

                        // 読了年月
                        case 6 -> {
                            if (finishReadYearAndMonthBean == null)
                                finishReadYearAndMonthBean = new FinishReadYearAndMonthBean();
                            if (filters.get(i).isAnd == true) {
                                finishReadYearAndMonthBean.setAndOr(false);
                            } else {
                                finishReadYearAndMonthBean.setAndOr(true);
                            }
                            YearAndMonth month = new YearAndMonth();
                            //未設定または1の場合
                            if ("未設定".equals(filters.get(i).value) || "1".equals(filters.get(i).value)) {
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(Integer.valueOf("999999999"));
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(Integer.valueOf("999999999"));
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);

                                if (filters.get(i).isNotIncluded) {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999, month, ItemCondition.NOT_INCLUDE);
                                } else {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth(999999999, month, ItemCondition.INCLUDE);
                                }
                            } else {
                                int year = Integer.valueOf(filters.get(i).value);
                                int m = Integer.valueOf(filters.get(i).subValue);
                                YearAndPosition yp = new YearAndPosition();
                                yp.setYear(year);
                                MonthAndPosition mp = new MonthAndPosition();
                                mp.setMonth(m);
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    mp.setPosition(Integer.valueOf(filters.get(i).yearRound));//年通
                                }
                                month.setYearAndPosition(yp);
                                month.setMonthAndPosition(mp);
                                //年通
                                if (!StringUtil.isEmpty(filters.get(i).yearRound)) {
                                    // "99" selects the year × 1000 + m key; any other yearRound,
                                    // or none, uses year × 300000000 + m.
                                    if (filters.get(i).yearRound.equals("99")) {
                                        finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 1000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                    } else {
                                        finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 300000000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                    }
                                } else {
                                    finishReadYearAndMonthBean.addSelectedFinishReadYearAndMonth((long) year * 300000000 + m, month, filters.get(i).isNotIncluded ? ItemCondition.NOT_INCLUDE : ItemCondition.INCLUDE);
                                }
                            }
                        }


                        // 評価
                        case 7 -> {
                            if (rating == null) rating = new RatingFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                rating.setAndOr(false);
                            } else {
                                rating.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // The rating value must be an integer string, since it is parsed
                                // both as the Integer key and as the Float rating.
                                rating.addSelectedRating(Integer.valueOf(filters.get(i).value), Float.valueOf(filters.get(i).value), ItemCondition.NOT_INCLUDE);
                            } else {
                                rating.addSelectedRating(Integer.valueOf(filters.get(i).value), Float.valueOf(filters.get(i).value), ItemCondition.INCLUDE);
                            }
                        }

                        // メモ
                        case 8 -> {
                            // Any value other than "true" in any letter case sets NOT_HAS.
                            if (Boolean.valueOf(value)) {
                                conditionMemo = Condition.HAS;
                            } else {
                                conditionMemo = Condition.NOT_HAS;
                            }
                        }
                        // レビュー
                        case 9 -> {
                            if (Boolean.valueOf(value)) {
                                conditionReview = Condition.HAS;
                            } else {
                                conditionReview = Condition.NOT_HAS;
                            }
                        }

                        // 画像
                        case 10 -> {
                            if (Boolean.valueOf(value)) {
                                conditionImage = Condition.HAS;
                            } else {
                                conditionImage = Condition.NOT_HAS;
                            }
                        }

                        // ジャンル2・3
                        case 12 -> genre2 = BookshelfConditionProperty.getGenre2(filters.get(i), genreRepository);
                        case 13 -> genre3 = BookshelfConditionProperty.getGenre3(filters.get(i), genreRepository);

                        // 発行元
                        case 14 -> {
                            if (publisherList == null)
                                publisherList = new PublisherFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                publisherList.setAndOr(false);
                            } else {
                                publisherList.setAndOr(true);
                            }
                            Publisher publisher = new Publisher();
                            // The lookup replaces the blank Publisher; a miss falls back to a
                            // name-only Publisher.
                            publisher = publisherRepository.findPublisherByName(filters.get(i).value);
                            if (publisher == null || publisher.name == null) {
                                publisher = new Publisher();
                                publisher.name = filters.get(i).value;
                            }

                            if (filters.get(i).isNotIncluded) {
                                publisherList.addSelectedPublisher(i, publisher, ItemCondition.NOT_INCLUDE);
                            } else {
                                publisherList.addSelectedPublisher(i, publisher, ItemCondition.INCLUDE);
                            }
                        }
                        // 発売年
                        case 15 -> {
                            if (releaseYearList == null)
                                releaseYearList = new ReleaseYearFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                releaseYearList.setAndOr(false);
                            } else {
                                releaseYearList.setAndOr(true);
                            }
                            if (filters.get(i).isNotIncluded) {
                                // Release years are keyed by row index i.
                                releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(filters.get(i).value), ItemCondition.NOT_INCLUDE);
                            } else {
                                releaseYearList.addSelectedReleaseYear(i, Integer.valueOf(filters.get(i).value), ItemCondition.INCLUDE);
                            }
                        }
                        // 読書状態
                        case 16 -> {
                            if (readStatusFilterConditionalBean == null)
                                readStatusFilterConditionalBean = new ReadStatusFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                readStatusFilterConditionalBean.setAndOr(false);
                            } else {
                                readStatusFilterConditionalBean.setAndOr(true);
                            }

                            String readStatus = filters.get(i).value;
                            // The marker is converted to ReadState.UNSPECIFIED's code before
                            // storing.
                            if ("999999999".equals(readStatus)) {
                                readStatus = "" + ReadState.UNSPECIFIED.getCode();
                            }
                            if (filters.get(i).isNotIncluded) {
                                readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatus, ItemCondition.NOT_INCLUDE);
                            } else {
                                readStatusFilterConditionalBean.addSelectedReadStatus(i, readStatus, ItemCondition.INCLUDE);
                            }
                        }

                        // 本棚
                        case 17 -> {
                            // フィルタの設定ありで本棚選択が未設定か本棚選択クラスが存在しない場合の初期化
                            if (selectedBookshelfList == null) {
                                selectedBookshelfList = new ArrayList<BookShelf>();
                            }
                        }
                        // メモキーワード
                        case 18 -> {
                            if (keywordMemo == null)
                                keywordMemo = new KeywordMemoFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                keywordMemo.setAndOr(false);
                            } else {
                                keywordMemo.setAndOr(true);
                            }

                            if (filters.get(i).isNotIncluded) {
                                // Memo keywords are keyed by their own counter.
                                keywordMemo.addselectedKeyWordMemoList(keywordMemoCount, filters.get(i).value, ItemCondition.NOT_INCLUDE);
                            } else {
                                keywordMemo.addselectedKeyWordMemoList(keywordMemoCount, filters.get(i).value, ItemCondition.INCLUDE);
                            }
                            keywordMemoCount++;
                        }
                        // タグ無し
                        case 20 -> {
                            if (tagList == null) tagList = new TagFilterConditionlBean();
                            if (filters.get(i).isAnd == true) {
                                tagList.setAndOr(false);
                            } else {
                                tagList.setAndOr(true);
                            }
                            Tag tag = new Tag();
                            // Only "TRUE" adds the no-tag entry.
                            if ("TRUE".equals(filters.get(i).value)) {
                                tag.id = 999999999;
                                tag.name = "999999999";
                                tag.sortOrder = 999999999;
                                if (filters.get(i).isNotIncluded) {
                                    tagList.addSelectedTag(i, tag, ItemCondition.NOT_INCLUDE);
                                } else {
                                    tagList.addSelectedTag(i, tag, ItemCondition.INCLUDE);
                                }
                            }
                        }
                        // 販売者
                        case 21 -> {
                            if (sellerList == null)
                                sellerList = new SellerFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                sellerList.setAndOr(false);
                            } else {
                                sellerList.setAndOr(true);
                            }

                            // The looked-up Book must be non-null; a missing seller name is filled
                            // from the row.
                            Book book = bookRepository.findBookBySeller(filters.get(i).value);
                            if (book.seller == null) {
                                book.seller = filters.get(i).value;
                            }
                            if (filters.get(i).isNotIncluded) {
                                sellerList.addSelectedAuthor((long) i, book, ItemCondition.NOT_INCLUDE);
                            } else {
                                sellerList.addSelectedAuthor((long) i, book, ItemCondition.INCLUDE);
                            }
                        }

                        // シリーズ名
                        case 22 -> {
                            if (seriesNameNewList == null)
                                seriesNameNewList = new SeriesNameNewFilterConditionalBean();
                            if (filters.get(i).isAnd == true) {
                                seriesNameNewList.setAndOr(false);
                            } else {
                                seriesNameNewList.setAndOr(true);
                            }

                            // The looked-up Book must be non-null; a missing series name is filled
                            // from the row.
                            Book book = bookRepository.findBookBySeriesNameNew(filters.get(i).value);
                            if (book.seriesNameNew == null) {
                                book.seriesNameNew = filters.get(i).value;
                            }
                            if (filters.get(i).isNotIncluded) {
                                seriesNameNewList.addSelectedAuthor((long) i, book, ItemCondition.NOT_INCLUDE);
                            } else {
                                seriesNameNewList.addSelectedAuthor((long) i, book, ItemCondition.INCLUDE);
                            }
                        }
                        default -> {
                        }
                    }
                }
                // Returns true once every row has been processed.
                return true;
            });
        }
    }

    /**
     * Availability codes compared as strings: "1" maps to the sales label and "5" to the reserve
     * label in getDisplayAvailability.
     */
    public static final String BOOK_AVAILABILITY_SALES = "1";//購入する
    public static final String BOOK_AVAILABILITY_RESERVE = "5";//予約する

    public static String getDisplayAvailability(String availability) {
        // Returns the sales or reserve label from resources, or null for any other code, including
        // null or empty input.
        if (isSalesAvailability(availability)) {
            return ReadeeApplication.getInstance().getResources().getString(R.string.availability_sales);
        }
        if (isReserveAvailability(availability)) {
            return ReadeeApplication.getInstance().getResources().getString(R.string.availability_reserve);
        }
        return null;
    }

    public static boolean isSalesAvailability(String availability) {
        // True only for a non-empty string equal to "1".
        return (Strings.isNotEmpty(availability) && BOOK_AVAILABILITY_SALES.equals(availability));
    }

    public static boolean isReserveAvailability(String availability) {
        // True only for a non-empty string equal to "5".
        return (Strings.isNotEmpty(availability) && BOOK_AVAILABILITY_RESERVE.equals(availability));
    }

}
