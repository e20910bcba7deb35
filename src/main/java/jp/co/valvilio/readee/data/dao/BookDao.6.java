package jp.co.valvilio.readee.data.dao;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.FilterBookUtil;

import timber.log.Timber;

/**
 * Builds the raw SQL for listing a shelf's books with the filter panel's conditions applied. As a
 * singleton it keeps no per-query state; every list and builder in makeQuery1 is local to one
 * call.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Field-injected preference helper, read only by the author filter under the key
     * "needFormatAuthorName". It must be injected before makeQuery1 runs with an author filter, or
     * that call fails with a NullPointerException.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Builds a paged SELECT over Book joined to BooksToBookshelfs and Publisher. It returns a
     * two-element array: [0] is the SQL text ending in "LIMIT ? OFFSET ?", and [1] is a String[]
     * of bind values in placeholder order (series values first, then limit, then offset).
     * bookShelf must be non-null. memoCondition and reviewCondition must be non-null because each
     * drives a switch. sortOrder must be non-null whenever the chosen sort column calls name() on
     * it. libraryType must be non-null when needConditionNewSeries is true and targetBook is
     * given. Apart from the series values, filter values are written into the SQL text itself.
     * String values from keywords, authors, sellers, series names and the finish-date keyword have
     * their single quotes doubled first. The call also writes into its inputs: bookShelf.serverId
     * may be set, and the seller and seriesNameNew of Books held in the filter beans are replaced
     * by their quote-doubled form.
     */
    private Object[] makeQuery1(boolean hasSubBookShelf, FinishReadYearAndMonthBean selectedFinishReadYearAndMonth, KeywordMemoFilterConditionalBean selectedKeywordMemo, BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean, ArrayList<BookShelf> BOOKSHELF_ID, ReadStatusFilterConditionalBean selectedReadStatuses, BookShelf bookShelf,
                                Integer state, List<String> genreIds, TagFilterConditionlBean selectedTags, boolean noAuthor, AuthorFilterConditionlBean selectedAuthorAndCounts, KeywordFilterConditionalBean selectedKeyword, RegisterYearAndMonthBean selectedRegisterYearAndMonth,
                                ReleaseYearFilterConditionalBean selectedReleaseYear, String finishReadDateKeyword, RatingFilterConditionalBean selectedRatings, Condition memoCondition, Condition reviewCondition, Condition imageCondition, SortOrder sortOrder, SortColumn sortColumn, int limit, int offset, PublisherFilterConditionalBean selectedPublishers,
                                SellerFilterConditionalBean selectedSellers, SeriesNameNewFilterConditionalBean selectedSeriesNameNews, boolean canSortAsNumber, boolean needConditionNewSeries, String libraryType, Book targetBook) {
        StringBuilder sql = new StringBuilder();
        List<String> shelfIDs = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + BOOKSHELF_ID);
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);

        // A shelf with no server id is checked first. For such a shelf the shelf-selection filter
        // below is never applied, whatever it holds, and only links to shelf 1 are joined.
        if ((bookShelf.serverId == null) || (bookShelf.serverId.length() == 0)) {
            // This writes into the caller's BookShelf, so the object keeps this server id after
            // the call returns.
            bookShelf.serverId = "111111";
            shelfIDs.add(Long.toString(bookShelf.id));
            // The column list is repeated verbatim in every branch of this method, eleven copies
            // in all. A change has to be made in every copy, or the result columns will differ
            // depending on which branch built the query. DISTINCT is needed because the join
            // yields one row per matching shelf link, so a book on two joined shelves would
            // otherwise appear twice.
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );

            // 本棚が無い場合は BOOKSHELF_ID = 1 の書籍のみ
            sql.append( " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

        } else if (bookShelfSelect2FilterConditionalBean != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0 && BOOKSHELF_ID != null && BOOKSHELF_ID.size() != 0) {
            // Reached only when the shelf has a server id and both the selection map and the
            // BOOKSHELF_ID list are non-empty. Selected entries are split by their condition name
            // into include and not-include server ids.
            ArrayList<String> booksclveselectedIncludeServerId = new ArrayList<>();
            ArrayList<String> booksclveselectedNotIncludeServerId = new ArrayList<>();

            // Entries are dropped if their item, condition or name is null, or if the name is
            // neither INCLUDE nor NOT_INCLUDE.
            for (Integer key : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                        (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null)) {
                    if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                            (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) && (ItemCondition.INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName()))) {
                        booksclveselectedIncludeServerId.add(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfId());
                    } else if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                            (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) && (ItemCondition.NOT_INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName()))) {
                        booksclveselectedNotIncludeServerId.add(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfId());
                    }

                }
            }

            ArrayList<String> int_booksclveselectedIncludeServerID = new ArrayList<>();
            ArrayList<String> int_booksclveselectedNotIncludeServerID = new ArrayList<>();

            ArrayList<Long> shelfIDList = new ArrayList<>();

            // Resolves each selected server id to a local id by a linear scan of BOOKSHELF_ID,
            // stopping at the first match. A server id with no match adds nothing. Every BookShelf
            // in BOOKSHELF_ID must have a non-null serverId, because equals is called on it.
            for (String oneSelectedIncBSserverID : booksclveselectedIncludeServerId) {
                for (BookShelf item : BOOKSHELF_ID) {
                    if( (oneSelectedIncBSserverID != null)  && (item.serverId.equals(oneSelectedIncBSserverID)) ) {
                        int_booksclveselectedIncludeServerID.add(item.id + "");
                        shelfIDList.add(item.id);
                        break;
                    }
                }
            }

            for (String oneSelectedNotIncBSserverID : booksclveselectedNotIncludeServerId) {
                for (BookShelf item : BOOKSHELF_ID) {
                    if((oneSelectedNotIncBSserverID != null) && (item.serverId.equals(oneSelectedNotIncBSserverID)) ) {
                        int_booksclveselectedNotIncludeServerID.add(item.id + "");
                        break;
                    }
                }
            }

            Log.e("TestQuerySonShelf","---------start--not--include--------- ");

            // 表示中の本棚とその子本棚
            List<BookShelf> bookIncludeSQLArray = new ArrayList<>();
            // The join is limited to the shelves returned by findBookShlefLooper for the current
            // shelf's server id, plus the current shelf itself, appended last.
            bookIncludeSQLArray.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
            bookIncludeSQLArray.add(bookShelf);

            // Example: shelves with ids 5, 8 and 12 give "btb.BOOKSHELF_ID = 5 or btb.BOOKSHELF_ID
            // = 8 or btb.BOOKSHELF_ID = 12". The string ends with the "((" after FROM still open.
            // Every append below must close exactly those two, plus any group it opens itself.
            String sql_FROM_shelftemp = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
            for(int shelfDoublei = 0 ;shelfDoublei< bookIncludeSQLArray.size(); shelfDoublei ++) {
                if (shelfDoublei == 0) {
                    sql_FROM_shelftemp += "btb.BOOKSHELF_ID = "  + bookIncludeSQLArray.get(shelfDoublei).id;
                } else {
                    sql_FROM_shelftemp += " or btb.BOOKSHELF_ID = "  + bookIncludeSQLArray.get(shelfDoublei).id ;
                }
            }
            sql_FROM_shelftemp += " )  ";
            shelfIDs.add(Long.toString(bookShelf.id));
            Log.e("makesql1","sql : " + sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

            // INCLUDE
            ArrayList<BookShelf> parentIdList_temp = new ArrayList<BookShelf>();
            ArrayList<BookShelf> parentIdListFinal = new ArrayList<BookShelf>();
            ArrayList<Long> distinctids = new ArrayList<Long>();
            ArrayList<BookShelf> parentIncludeList = new ArrayList<>();
            HashMap<BookShelf , List<BookShelf>> shelflist_temp = new HashMap<>();
            // For each included server id, the looper's shelves and the matching BookShelf from
            // BOOKSHELF_ID are collected. shelflist_temp maps that same BookShelf instance to its
            // looper shelves. The later get() passes the instance taken from parentIncludeList,
            // which is the one stored here, so the lookup hits even under identity equality.
            if(booksclveselectedIncludeServerId.size() > 0) {
                for (String oneSelectedIncPresentID : booksclveselectedIncludeServerId) {
                    List<BookShelf> ontempbookshelflist_previous = findBookShlefLooper(oneSelectedIncPresentID, null, null, true);
                    parentIdList_temp.addAll(ontempbookshelflist_previous);

                    // The looper shelves are added for every included server id. The shelf itself
                    // is added only when its server id is found in BOOKSHELF_ID, so an unmatched
                    // id still contributes its looper shelves.
                    for (BookShelf item : BOOKSHELF_ID) {
                        if((oneSelectedIncPresentID != null) && (item.serverId.equals(oneSelectedIncPresentID)) ){
                            parentIdList_temp.add(item);
                            parentIncludeList.add(item);
                            shelflist_temp.put(item, ontempbookshelflist_previous);
                            break;
                        }
                    }
                }
            }

            //NOT_INCLUDE -------------------------------------------------------------------------
            ArrayList<BookShelf> parentNotIDList = new ArrayList<>() ;
            ArrayList<BookShelf> parentNotIncldeIdListFinal = new ArrayList<>() ;
            ArrayList<Long> distinctidsNotInclude = new ArrayList<Long>();
            HashMap<BookShelf , List<BookShelf>> shelflistnot_temp = new HashMap<>();
            ArrayList<BookShelf> parentNotIncludeList = new ArrayList<>();
            // Same collection for not-include selections, into separate lists and a separate map.
            if(booksclveselectedNotIncludeServerId.size() > 0) {
                for (String oneNotSelectedPresentID : booksclveselectedNotIncludeServerId) {
                    List<BookShelf> ontempbookshelflist_previous = findBookShlefLooper(oneNotSelectedPresentID, null, null, true);
                    parentNotIDList.addAll(ontempbookshelflist_previous);

                    for (BookShelf item : BOOKSHELF_ID) {
                        if((oneNotSelectedPresentID != null) && (item.serverId.equals(oneNotSelectedPresentID)) ){
                            parentNotIDList.add(item);
                            parentNotIncludeList.add(item);
                            shelflistnot_temp.put(item, ontempbookshelflist_previous);
                            break;
                        }
                    }
                }
            }

            // 重複を除く
            for (BookShelf tag : parentIdList_temp){
                // Drops null entries and repeated ids while keeping first-seen order. contains()
                // scans the list, so the cost grows with the square of the number of shelves.
                if (tag!=null && !distinctids.contains(tag.id)){
                    distinctids.add(tag.id);
                    parentIdListFinal.add(tag);
                }
            }
            for (BookShelf tag : parentNotIDList){
                if (tag!=null && !distinctidsNotInclude.contains(tag.id)){
                    distinctidsNotInclude.add(tag.id);
                    parentNotIncldeIdListFinal.add(tag);
                }
            }

            // isAndOr() true selects OR mode here, as it does for every other filter in this
            // method, where true joins items with " or ".
            int andorinclude = 0;
            if(bookShelfSelect2FilterConditionalBean.isAndOr() == true) {
                andorinclude = 1 ;
            }

            // Both strings start with "(". Each branch below leaves them balanced, so either can
            // be dropped into the ON clause as a single term.
            String strsoinclude2sql = "(";
            String strso2sql_notinclude = "(";

            if(andorinclude == 1) {
                // OR mode, include side: one join row whose shelf is an included shelf, or one of
                // its looper shelves, is enough. So the join row's own btb.BOOKSHELF_ID is
                // compared directly.
                for(int shelfDoublei = 0 ;shelfDoublei< parentIdListFinal.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        // Shelf id 999999999 is not compared by id. It matches books that have no
                        // link to any shelf other than shelf 1.
                        if(parentIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += " btb.BOOKSHELF_ID = " + parentIdListFinal.get(shelfDoublei).id ;
                        }
                    } else {
                        if(parentIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += " or  btb.BOOKSHELF_ID = " + parentIdListFinal.get(shelfDoublei).id ;
                        }
                    }
                }
                strsoinclude2sql += " ) ";

                // OR mode, not-include side: each selected top-level shelf becomes a group that
                // requires the book to be absent from that shelf and from all its looper shelves.
                // The groups are joined by OR. Example with shelf 3 (looper shelf 4) and shelf 7:
                // "( ( (3 not in ...) and (4 not in ...) ) or ( (7 not in ...) ) )". The
                // correlated subquery looks at all of the book's shelf links, not only the current
                // join row.
                for(int shelfDoublei = 0 ;shelfDoublei< parentNotIncludeList.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        if(parentNotIncludeList.get(shelfDoublei).id == 999999999L) {
                            // For id 999999999 the group instead requires the book to have some
                            // link to a shelf other than shelf 1.
                            strso2sql_notinclude += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += "  ( ( " + parentNotIncludeList.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            // A null or empty looper list adds no extra terms, leaving the group
                            // with the shelf's own term only.
                            List<BookShelf> sublist = shelflistnot_temp.get(parentNotIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strso2sql_notinclude += " and  ( " + subl.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    } else {
                        if(parentNotIncludeList.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            // Each later group first closes the previous one with " ) " and then
                            // opens its own.
                            strso2sql_notinclude += " ) or  ( ( " + parentNotIncludeList.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflistnot_temp.get(parentNotIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strso2sql_notinclude += " and  ( " + subl.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    }
                }

                // Closes the last group and the opening "(".
                strso2sql_notinclude +=  " ) ) ";

                // The branch is chosen by whether the deduplicated include and not-include lists
                // are non-empty. A string whose list is empty is never spliced in, so its bare "("
                // never reaches the SQL.
                if (parentIdListFinal.size() != 0 && parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // In OR mode the shelf filter becomes "include group or exclude group" inside
                    // the join's ON clause. A join row survives when its own shelf is an included
                    // one, or when the book sits in none of the excluded shelves. Parentheses are
                    // closed as follows: the " AND ( " opened here is closed first, then the two
                    // left open after FROM.
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " or " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if (parentIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if ( parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // Neither side has shelves, so only the shelf restriction of the join applies.
                    // The " ) LEFT JOIN ... ) " closes the two parentheses left open after FROM.
                    sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
            } else {
                // AND mode, include side: every selected top-level shelf must hold the book, and a
                // hit in any of its looper shelves counts for it. Example with shelf 3 (looper
                // shelf 4) and shelf 7: "( ( (3 in ...) or (4 in ...) ) and ( (7 in ...) ) )". A
                // correlated subquery over all of the book's shelf links is needed because one
                // join row carries only one shelf id. "btb.BOOKSHELF_ID = 3 and btb.BOOKSHELF_ID =
                // 7" could never be true on a single row.
                for(int shelfDoublei = 0 ;shelfDoublei< parentIncludeList.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        if (parentIncludeList.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += "(  ( " + parentIncludeList.get(shelfDoublei).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflist_temp.get(parentIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strsoinclude2sql += " or  ( " + subl.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    } else {
                        if (parentIncludeList.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            // Each later shelf group closes the previous one before " and " opens
                            // the next.
                            strsoinclude2sql += "  ) and (  ( " + parentIncludeList.get(shelfDoublei).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflist_temp.get(parentIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strsoinclude2sql += " or  ( " + subl.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    }
                }

                // Closes the last group and the opening "(".
                strsoinclude2sql = strsoinclude2sql + " ) ) ";

                // AND mode, not-include side: the flat deduplicated list already holds the looper
                // shelves. Each id simply becomes its own "not in" term joined by AND.
                for(int shelfDoublei = 0 ;shelfDoublei<  parentNotIncldeIdListFinal.size() ; shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        // For id 999999999 the term requires the book to have some link to a shelf
                        // other than shelf 1.
                        if(parentNotIncldeIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += "  ( " + parentNotIncldeIdListFinal.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                        }
                    } else {
                        if(parentNotIncldeIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += " and  ( " + parentNotIncldeIdListFinal.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                        }
                    }
                }

                strso2sql_notinclude +=  " ) ";

                if (parentIdListFinal.size() != 0 && parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // In AND mode both sides must hold, so they are joined by " and " inside the
                    // ON clause.
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " and " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if (parentIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if ( parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
            }

        } else if(hasSubBookShelf == true) {

            // Used when the shelf has children to show but no shelf-selection filter applies. The
            // join covers the looper's shelves and the shelf itself, with the same OR list as
            // above.
            List<BookShelf> shelflist_temp = new ArrayList<>();

            if(bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                bookShelf.serverId = "111111";
            }
            shelflist_temp.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
            shelflist_temp.add(bookShelf);

            String sql_FROM_shelftemp = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
            for(int cyclebookshelf = 0 ; cyclebookshelf < shelflist_temp.size() ; cyclebookshelf ++) {
                if(cyclebookshelf == 0) {
                    sql_FROM_shelftemp += "btb.BOOKSHELF_ID = "  + shelflist_temp.get(cyclebookshelf).id ;
                } else {
                    sql_FROM_shelftemp += " or btb.BOOKSHELF_ID = "  + shelflist_temp.get(cyclebookshelf).id ;
                }
            }
            sql_FROM_shelftemp += " )  ";
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );

            sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

        } else {
            // This opens one parenthesis, which the " )  ) LEFT JOIN ... ) " below closes along
            // with the two after FROM. Only the current shelf's own links are joined here.
            String sqltempaddstringshelf = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;
            Timber.e("Long.toString(bookShelf.id) : " +  Long.toString(bookShelf.id));
            shelfIDs.add(Long.toString(bookShelf.id));
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
            sql.append(" FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + sqltempaddstringshelf + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) " );
        }

        // Each filter adds one self-contained term, and the terms are joined with " AND " at the
        // end. Each term's own parentheses keep its internal "or" from binding to neighbouring
        // filters.
        List<String> sqlWhereConditions = new ArrayList<>();

        if (selectedTags != null && selectedTags.getSelectedTagList() != null && selectedTags.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(selectedTags, sqlWhereConditions);
        }
        Log.e("setConditionString","state : " + state);
        // Selects books with no row in AuthorsToBooks.
        if (noAuthor) {
            sqlWhereConditions.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }

        // Register year/month entries become date prefix strings, split into include and
        // not-include lists.
        if (selectedRegisterYearAndMonth != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> includeConditionRegisterlist = new ArrayList<>();
            ArrayList<String> notincludeConditionRegisterlist = new ArrayList<>();

            for (Long key: selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet()) {
                if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null) &&
                        (ItemCondition.INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) ) {
                    if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth() != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition() != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null)) {

                        int year_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                        // Example: 2021 with 3 gives "2021-03", and 2021 with 11 gives "2021-11".
                        // Month 99 gives just "2021".
                        includeConditionRegisterlist.add(month_temp == 99 ?  year_temp + "" : month_temp < 10 ? year_temp + "-0" + month_temp : year_temp + "-" + month_temp);
                    }
                } else if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null) &&
                        (ItemCondition.NOT_INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) ) {

                    int year_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    notincludeConditionRegisterlist.add(month_temp == 99 ?  year_temp + "" : month_temp < 10 ? year_temp + "-0" + month_temp : year_temp + "-" + month_temp);
                }
            }
            // The helper's result gets a trailing " ) " here, so it has to leave exactly one
            // parenthesis open.
            sqlWhereConditions.add(getRegisterIsAndOrSqlString(includeConditionRegisterlist, notincludeConditionRegisterlist,selectedRegisterYearAndMonth.isAndOr()) + " ) ");
        }

        // Finish-read dates use a different format from register dates. Year 999999999 is written
        // alone. Otherwise the month is zero-padded, so 2022 with 5 gives "2022-05". Month 99 is
        // not special in the text: 2022 with 99 gives "2022-99".
        if (selectedFinishReadYearAndMonth != null && selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList() != null && selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> includeConditionFinishReadlist = new ArrayList<>();
            ArrayList<String> notincludeConditionFinishReadlist = new ArrayList<>();
            HashMap<Integer, ArrayList<String>> mapinclude = new HashMap<>();
            HashMap<Integer, ArrayList<String>> mapnotinclude = new HashMap<>();

            for (Long key: selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().keySet()) {
                if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key) != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) &&
                        (ItemCondition.INCLUDE.getName().equals(selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) ) {
                    if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null)) {

                        int year_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        // A map entry is created for every included year, even when the entry ends
                        // up in the flat list, so the map can hold years with empty lists.
                        if(!mapinclude.containsKey(year_temp)){
                            mapinclude.put(year_temp, new ArrayList<String>());
                        }
                        String strOfYearAndMonth = "";
                        if(999999999 == year_temp) {
                            strOfYearAndMonth = year_temp + "";
                        } else {
                            if (10 > month_temp) {
                                strOfYearAndMonth = year_temp + "" + "-0" + month_temp;
                            } else {
                                strOfYearAndMonth = year_temp + "" + "-" + month_temp;
                            }
                        }

                        // Entries whose month or position is 99 go into the per-year map; all
                        // others go into the flat list.
                        if((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99) || (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) ) {
                            ArrayList<String> temp2 = mapinclude.get(year_temp);
                            temp2.add(strOfYearAndMonth);
                            mapinclude.put(year_temp, temp2);
                        } else {
                            includeConditionFinishReadlist.add(strOfYearAndMonth);
                        }
                    }
                } else if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key) != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) &&
                        (ItemCondition.NOT_INCLUDE.getName().equals(selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) ) {

                    int year_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    if(!mapnotinclude.containsKey(year_temp)){
                        mapnotinclude.put(year_temp, new ArrayList<String>());
                    }
                    String strOfYearAndMonth = "";
                    if(year_temp == 999999999) {
                        strOfYearAndMonth = year_temp + "";
                    } else {
                        if (10 > month_temp) {
                            strOfYearAndMonth = year_temp + "" + "-0" + month_temp;
                        } else {
                            strOfYearAndMonth = year_temp + "" + "-" + month_temp;
                        }
                    }
                    if((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99) || (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) ) {
                        ArrayList<String> temp2 = mapnotinclude.get(year_temp);
                        temp2.add(strOfYearAndMonth);
                        mapnotinclude.put(year_temp, temp2);
                    } else {
                        notincludeConditionFinishReadlist.add(strOfYearAndMonth);
                    }
                }
            }

            // As with register dates, the chosen helper's result gets a trailing " ) ", so it must
            // leave one parenthesis open.
            if(selectedFinishReadYearAndMonth.isAndOr()){
                sqlWhereConditions.add(getFinishReadIsORSqlString(includeConditionFinishReadlist, mapinclude, notincludeConditionFinishReadlist, mapnotinclude) + " ) ");
            } else {
                sqlWhereConditions.add(getFinishReadIsANDSqlString(includeConditionFinishReadlist, mapinclude, notincludeConditionFinishReadlist, mapnotinclude) + " ) ");
            }
        }

        if (selectedAuthorAndCounts != null && selectedAuthorAndCounts.getSelectedAuthorList() != null && selectedAuthorAndCounts.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> includedAll = new ArrayList<>();
            ArrayList<Long> excludedAll = new ArrayList<>();

            ArrayList<String> normalizeIncledAll = new ArrayList<>();
            ArrayList<String> normalizeExcledAll = new ArrayList<>();

            // 999999999 の著者を含む → 著者なしの書籍 / 含まない → 著者ありの書籍
            boolean isHasNoAuthor = false;
            boolean isHasAllAuthor = false;

            // getName() on the author condition is called without a null check. Every selected
            // author entry with a condition must therefore carry a non-null name.
            for (Long key: selectedAuthorAndCounts.getSelectedAuthorList().keySet()) {
                if ((selectedAuthorAndCounts.getSelectedAuthorList().get(key) != null) && (selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition() != null) && selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {

                    Author author = selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if(999999999L == author.id) {
                        isHasNoAuthor = true;
                    } else {
                        // The match is by Author.NORMALIZE_NAME when the author has a normalized
                        // name and the "needFormatAuthorName" preference is false. That can hit
                        // several author rows sharing the name. Otherwise the match is by author
                        // id. The name is quoted with single quotes doubled, so O'Hara becomes
                        // 'O''Hara'.
                        if(((author.normalizeName != null)) && (spHelper.getBoolean("needFormatAuthorName") == false) ) {
                            normalizeIncledAll.add( "'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            includedAll.add(author.id);
                        }
                    }
                } else if ((selectedAuthorAndCounts.getSelectedAuthorList().get(key) != null) && (selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition() != null) && selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if(999999999L == author.id) {
                        isHasAllAuthor = true;
                    } else {
                        if(((author.normalizeName != null)) && (spHelper.getBoolean("needFormatAuthorName") == false)) {
                            normalizeExcledAll.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            excludedAll.add(author.id);
                        }
                    }
                }
            }

            // The builder starts as " ( ", three characters. The closing " ) " is added when it is
            // put into the WHERE list.
            StringBuilder builder = new StringBuilder();
            builder.append(" ( ");
            // OR mode: the book needs any one author term to hold. Id terms come first, then
            // normalized-name terms, then the 999999999 flags.
            if (selectedAuthorAndCounts.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {

                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    // Excluded ids here always start with " or " because included ids were written
                    // before them in this branch.
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (includedAll.size() != 0) {
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (excludedAll.size() != 0) {
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                }

                if (normalizeIncledAll.size() != 0 && normalizeExcledAll.size() != 0) {

                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        // A normalized-name term goes without a leading connector only when it is
                        // the very first term, that is, when no id terms were written before it.
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeIncledAll.size() != 0) {
                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeExcledAll.size() != 0) {
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }
                }

                // length() > 5 means at least one term was appended after the initial " ( " (3
                // characters), so the no-author and all-author terms need a leading connector.
                // With nothing before them they are written bare.
                if(builder.length() > 5)	{
                    if(isHasNoAuthor){
                        builder.append(" or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }else{
                    if(isHasNoAuthor){
                        builder.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }

            } else {
                // AND mode: every author term must hold, with the same order and connector rules
                // as OR mode.
                if (includedAll.size() != 0 && excludedAll.size() != 0) {

                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (includedAll.size() != 0) {
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (excludedAll.size() != 0) {
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                }

                if (normalizeIncledAll.size() != 0 && normalizeExcledAll.size() != 0) {

                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                    // Excluded normalized names always follow included ones in this branch, so
                    // each takes a leading " and ".
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        builder.append(" and ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                    }

                } else if (normalizeIncledAll.size() != 0) {
                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeExcledAll.size() != 0) {
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }
                }

                // Same length check as in OR mode, with " and " as the connector.
                if(builder.length() > 5)	{
                    if(isHasNoAuthor){
                        builder.append(" and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }else{
                    if(isHasNoAuthor){
                        builder.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }
            }

            sqlWhereConditions.add(builder.toString() + " ) ");
        }


        if (selectedKeyword != null && selectedKeyword.getSelectedKeywordList() != null && selectedKeyword.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Integer key: selectedKeyword.getSelectedKeywordList().keySet()) {
                if ((selectedKeyword.getSelectedKeywordList().get(key) != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeyword.getSelectedKeywordList().get(key).getKeyword();
                    // Single quotes are doubled so the keyword can sit inside a quoted SQL
                    // literal. TextUtils.isEmpty lets null and empty keywords pass unchanged.
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    includedAll.add(keywordStr);
                } else if ((selectedKeyword.getSelectedKeywordList().get(key) != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeyword.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    excludedAll.add(keywordStr);
                }
            }

            // OR mode joins every include and not-include keyword term with " or "; AND mode below
            // uses " and ".
            if(selectedKeyword.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordIncludeSql(includeKeyword));
                    }

                    // Excluded terms always take a leading connector here, because include terms
                    // were written before them.
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" or ");
                        builder.append(createKeywordNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" and ");
                        builder.append(createKeywordNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }

        //KEYWORD MEMO
        if (selectedKeywordMemo != null && selectedKeywordMemo.getSelectedKeywordList() != null && selectedKeywordMemo.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Integer key: selectedKeywordMemo.getSelectedKeywordList().keySet()) {
                // Memo keywords are split and escaped the same way as the keywords above, but
                // rendered with the memo helpers.
                if ((selectedKeywordMemo.getSelectedKeywordList().get(key) != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeywordMemo.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    includedAll.add(keywordStr);
                } else if ((selectedKeywordMemo.getSelectedKeywordList().get(key) != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeywordMemo.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    excludedAll.add(keywordStr);
                }
            }

            if(selectedKeywordMemo.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" or ");
                        builder.append(createMemoNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" and ");
                        builder.append(createMemoNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }


        // ジャンル
        if (genreIds != null && genreIds.size() > 0) {
            // Each genre id matches GENRE_ID either at the start or right after a "/".
            ArrayList<String> IDs = new ArrayList<>();
            for(String item :genreIds) {
                // Example: "001" matches "001004" and "005/001002".
                IDs.add("GENRE_ID LIKE '" + item + "%'" + " or " + "GENRE_ID LIKE '%/" + item + "%'");
            }
            sqlWhereConditions.add("(" + TextUtils.join(" or ", IDs) + ")");
        }

        // Publisher filters compare p._id, which comes from the LEFT JOIN.
        if (selectedPublishers != null && selectedPublishers.getSelectedPublisherList() != null && selectedPublishers.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> includedAll = new ArrayList<>();
            ArrayList<Long> excludedAll = new ArrayList<>();

            for (Integer key: selectedPublishers.getSelectedPublisherList().keySet()) {
                if ((selectedPublishers.getSelectedPublisherList().get(key) != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition() != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    includedAll.add(selectedPublishers.getSelectedPublisherList().get(key).getPublisher().id);
                } else if ((selectedPublishers.getSelectedPublisherList().get(key) != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition() != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    excludedAll.add(selectedPublishers.getSelectedPublisherList().get(key).getPublisher().id);
                }
            }

            if(selectedPublishers.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" or " + "p._id = " + includedAll.get(i));
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        // A book with no publisher has p._id NULL after the LEFT JOIN, and "NULL
                        // != X" is not true in SQL. "or p._id is null" keeps such books when a
                        // publisher is excluded.
                        builder.append(" or ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                    }
                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" or " + "p._id = " + includedAll.get(i));
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        } else {
                            builder.append(" or ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));

                        } else {
                            builder.append(" and " + "p._id = " + includedAll.get(i));
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        builder.append(" and ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" and " + "p._id = " + includedAll.get(i));
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        } else {
                            builder.append(" and ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // 読了
        if (selectedReadStatuses != null && selectedReadStatuses.getSelectedReadStatusList() != null && selectedReadStatuses.getSelectedReadStatusList().size() != 0) {

            // Read statuses are rendered by FilterBookUtil. The boolean passed to it mirrors
            // isAndOr().
            ArrayList<Integer> includedAll = new ArrayList<>();
            ArrayList<Integer> excludedAll = new ArrayList<>();

            for (Integer key: selectedReadStatuses.getSelectedReadStatusList().keySet()) {
                if ((selectedReadStatuses.getSelectedReadStatusList().get(key) != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    includedAll.add(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatus());
                } else if ((selectedReadStatuses.getSelectedReadStatusList().get(key) != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    excludedAll.add(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }
            if(selectedReadStatuses.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();

                    // A positive state adds "b.READ_STATE = state" after the status terms. A null
                    // or non-positive state adds nothing.
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                        builder.append(" or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                        builder.append(" or" + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");

                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    if ((state != null) && (state > 0)) {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " and (b.READ_STATE = " + state + ")" + " ) ");
                    } else {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                    }
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();

                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                        builder.append(" and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                        builder.append(" and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");

                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    if ((state != null) && (state > 0)) {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " and (b.READ_STATE = " + state + ")" + " ) ");
                    } else {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                    }
                }
            }
        }

        // ユーザー画像の有無
        if(imageCondition == Condition.HAS) {
            // Only images flagged IS_USER_IMAGE = 1 count; other BookImage rows are ignored.
            sqlWhereConditions.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if(imageCondition == Condition.NOT_HAS){
            sqlWhereConditions.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // reviewCondition and memoCondition must be non-null, since a switch on a null enum throws
        // a NullPointerException. Values other than HAS and NOT_HAS add no term. For both fields,
        // an empty string and NULL both count as absent.
        switch(reviewCondition){
            case HAS:
                // レビュー
                sqlWhereConditions.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                // レビューに何も書いていない。
                sqlWhereConditions.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
        }

        // メモ条件
        switch (memoCondition) {
            case HAS:
                // メモ追記されている書籍（メモが空欄以外）
                sqlWhereConditions.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                // メモ追記されていない書籍（メモが空欄）
                sqlWhereConditions.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
        }


        //===================================レイティング================================================================//
        if (selectedRatings != null && selectedRatings.getSelectedRatingList() != null && selectedRatings.getSelectedRatingList().size() != 0) {

            // Each rating value r selects the half-open band from r up to, but not including, r +
            // 1.
            ArrayList<Float> includedAll = new ArrayList<>();
            ArrayList<Float> excludedAll = new ArrayList<>();

            for (Integer key: selectedRatings.getSelectedRatingList().keySet()) {
                if ((selectedRatings.getSelectedRatingList().get(key) != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition() != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    includedAll.add(selectedRatings.getSelectedRatingList().get(key).getRating());
                } else if ((selectedRatings.getSelectedRatingList().get(key) != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition() != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    excludedAll.add(selectedRatings.getSelectedRatingList().get(key).getRating());
                }
            }
            if(selectedRatings.isAndOr()) {

                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            // Example: r = 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". For r =
                            // 0 the band also takes unrated books with a NULL rating.
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" or (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" or ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            // Excluding 0 also leaves out NULL ratings, since NULL fails both
                            // comparisons. Excluding any other value adds "or b.rating is null",
                            // so unrated books are kept.
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )) ");
                            } else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )  ) ");
                            }
                            else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" or (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" or ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f  + excludedAll.get(i)) + " ) ) ");
                            } else {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f  + excludedAll.get(i)) + " ) ) ");
                            }
                            else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" and (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" and ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (excludedAll.get(i) == 0) {
                            builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) ) ");
                        }
                        else {
                            builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" and (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" and ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )  ) ");
                            } else {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) ) ");
                            }
                            else {
                                builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }

        // 発行年の条件を追加する
        if (selectedReleaseYear != null && selectedReleaseYear.getSelectedReleaseYearList() != null && selectedReleaseYear.getSelectedReleaseYearList().size() != 0) {

            // Release years are matched as a prefix of b.release_date, so year 2019 matches any
            // date text starting with "2019".
            ArrayList<Integer> includedAll = new ArrayList<>();
            ArrayList<Integer> excludedAll = new ArrayList<>();

            for (Integer key: selectedReleaseYear.getSelectedReleaseYearList().keySet()) {
                if ((selectedReleaseYear.getSelectedReleaseYearList().get(key) != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    includedAll.add(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYear());
                } else if ((selectedReleaseYear.getSelectedReleaseYearList().get(key) != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    excludedAll.add(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYear());
                }
            }

            if(selectedReleaseYear.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%' ");
                        } else {
                            builder.append(" or b.release_date like '" + includedAll.get(i) + "%' ");
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        // NULL release dates fail NOT LIKE, so "or b.release_date is null" keeps
                        // undated books when a year is excluded.
                        builder.append(" or ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%' ");
                        } else {
                            builder.append(" or b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        } else {
                            builder.append(" or ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%'");

                        } else {
                            builder.append(" and b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        builder.append(" and (b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%'");
                        } else {
                            builder.append(" and b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        } else {
                            builder.append(" and (b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // A keyword of two or more characters is matched anywhere in FINISH_READ_DATE, with quotes
        // doubled. A one-character keyword adds a term only when it is "1", which selects books
        // whose finish date is NULL or empty. A null or empty keyword adds nothing.
        if(finishReadDateKeyword != null && 1 < finishReadDateKeyword.length()){
            sqlWhereConditions.add("b.FINISH_READ_DATE LIKE '%" + finishReadDateKeyword.replace("'", "''") + "%'");
        }else if(finishReadDateKeyword != null && 1 == finishReadDateKeyword.length()){
            //[読了] 登録されていない
            if("1".equals(finishReadDateKeyword)){
                sqlWhereConditions.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
            }
        }

        // 出品者名の条件を追加する
        if (selectedSellers != null && selectedSellers.getSelectedSellerList() != null && selectedSellers.getSelectedSellerList().size() != 0) {
            // Seller values are taken from the Book held in each filter entry.
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Long key: selectedSellers.getSelectedSellerList().keySet()) {
                if ((selectedSellers.getSelectedSellerList().get(key) != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition() != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = selectedSellers.getSelectedSellerList().get(key).getBook();
                    // The quote-doubled value is written back into that Book, so the filter bean
                    // keeps the escaped form after this call.
                    if(book.seller != null  && book.seller.contains("'"))
                    {
                        book.seller = book.seller.replace("'", "''");
                    }
                    includedAll.add(book.seller);
                } else if ((selectedSellers.getSelectedSellerList().get(key) != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition() != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = selectedSellers.getSelectedSellerList().get(key).getBook();
                    if(book.seller != null  && book.seller.contains("'"))
                    {
                        book.seller = book.seller.replace("'", "''");
                    }
                    excludedAll.add(book.seller);
                }
            }

            if(selectedSellers.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            // The string "999999999" is matched against NULL sellers rather than
                            // as a seller name. When excluded, it keeps only books that have a
                            // seller.
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.seller is null ");
                            } else {
                                builder.append(" or b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" or b.seller is not null ");
                        }
                        else {
                            // "or b.seller is null" keeps books without a seller, since "NULL !=
                            // 'x'" is not true in SQL.
                            builder.append(" or ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                        }
                    }


                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.seller is null ");
                            } else {
                                builder.append(" or b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.seller is not null ");
                            } else {
                                builder.append(" ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" or b.seller is not null ");
                            } else {
                                builder.append(" or ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.seller is null ");
                            } else {
                                builder.append(" and b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" and b.seller is not null ");
                        }
                        else {
                            builder.append(" and ( b.seller != '" + excludedAll.get(i) +"' or b.seller is null )");
                        }
                    }


                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.seller is null ");
                            } else {
                                builder.append(" and b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.seller is not null ");
                            } else {
                                builder.append(" ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" and b.seller is not null ");
                            } else {
                                builder.append(" and ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // シリーズ名の条件を追加する
        if (selectedSeriesNameNews != null && selectedSeriesNameNews.getSelectedSeriesNameNewList() != null && selectedSeriesNameNews.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Long key: selectedSeriesNameNews.getSelectedSeriesNameNewList().keySet()) {
                if ((selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key) != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    // As with the seller, the escaped series name is written back into the Book
                    // held by the filter.
                    if(book.seriesNameNew != null  && book.seriesNameNew.contains("'"))
                    {
                        book.seriesNameNew  = book.seriesNameNew.replace("'", "''");
                    }
                    includedAll.add(book.seriesNameNew);
                } else if ((selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key) != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if(book.seriesNameNew != null  && book.seriesNameNew.contains("'"))
                    {
                        book.seriesNameNew  = book.seriesNameNew.replace("'", "''");
                    }
                    excludedAll.add(book.seriesNameNew);
                }
            }

            // One builder is shared by all branches, and the " ) " added at the end closes it.
            StringBuilder builder = new StringBuilder();
            builder.append(" ( ");
            if(selectedSeriesNameNews.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            // "999999999" is matched against NULL series names, not treated as a
                            // name.
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.series_name_new is null ");
                            } else {
                                builder.append(" or b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" or b.series_name_new is not null ");
                        }
                        else {
                            builder.append(" or ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                        }
                    }


                } else if (includedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.series_name_new is null ");
                            } else {
                                builder.append(" or b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }


                } else if (excludedAll.size() != 0) {


                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.series_name_new is not null ");
                            } else {
                                builder.append(" ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" or b.series_name_new is not null ");
                            } else {
                                builder.append(" or ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        }
                    }


                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.series_name_new is null ");
                            } else {
                                builder.append(" and b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" and b.series_name_new is not null ");
                        }
                        else {
                            builder.append(" and ( b.series_name_new != '" + excludedAll.get(i) +"' or b.series_name_new is null )");
                        }
                    }


                } else if (includedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.series_name_new is null ");
                            } else {
                                builder.append(" and b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }


                } else if (excludedAll.size() != 0) {


                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.series_name_new is not null ");
                            } else {
                                builder.append(" ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" and b.series_name_new is not null ");
                            } else {
                                builder.append(" and ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        }
                    }


                }
            }
            sqlWhereConditions.add(builder.toString() + " ) ");
        }

        // args holds only the values bound to "?" in the series term. They are added in the order
        // their placeholders appear: series name, seller, publisher name. That order matters
        // because binding is positional and limit and offset follow them.
        List<String> args = new ArrayList<>();
        // The series term restricts the list to books sharing targetBook's normalized series name,
        // seller and publisher name. For each field, a non-empty value is bound as a parameter,
        // and an empty one matches NULL or blank-after-TRIM.
        if (needConditionNewSeries && targetBook != null) {
            String sqlNewSeries;
            if (!StringUtils.isEmpty(targetBook.normalizeSeriesNameNew)) {
                args.add(targetBook.normalizeSeriesNameNew);
                sqlNewSeries = " (  b.normalize_series_name_new = ? ";
            } else {
                sqlNewSeries = " (  (b.normalize_series_name_new is null or TRIM(b.normalize_series_name_new) = '') ";
            }

            if (!StringUtils.isEmpty(targetBook.normalizeSeller)) {
                sqlNewSeries += " and b.normalize_seller = ? ";
                args.add(targetBook.normalizeSeller);
            } else {
                sqlNewSeries += " and (b.normalize_seller is null or TRIM(b.normalize_seller) = '') ";
            }

            if (targetBook.publisher != null && !StringUtils.isEmpty(targetBook.publisher.normalizeName)) {
                sqlNewSeries += " and p.normalize_name = ? ";
                args.add(targetBook.publisher.normalizeName);
            } else {
                sqlNewSeries += " and (p.normalize_name is null or TRIM(p.normalize_name) = '') ";
            }

            // The series term is added only for libraryType "1" or "4". The closing ")" of its
            // group is written in these two branches.
            if (libraryType.equals("1")) {
                // For "1" the book must have a non-blank ITEM_NUMBER.
                sqlNewSeries += " and (b.item_number is not null and TRIM(b.item_number) != '' )) ";
                sqlWhereConditions.add(sqlNewSeries);
            } else if (libraryType.equals("4")) {
                // For "4" the book must have a blank ITEM_NUMBER, and its GENRE_ID must be NULL or
                // not start with "005" or "007".
                sqlNewSeries += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )) ";
                sqlWhereConditions.add(sqlNewSeries);
            }
        }

        // 上記のWhere条件を追加する
        String whereQuery =  sql.toString();

        // With no filters, no WHERE clause is written at all.
        if (sqlWhereConditions.size() > 0) {
            whereQuery = whereQuery + " WHERE " + TextUtils.join(" AND ", sqlWhereConditions);
        }

        // sortOrder.name() is spliced in as the direction keyword, so its constant names must be
        // valid SQL direction words.
        if (sortColumn != null) {
            whereQuery += " ORDER BY ";
            switch (sortColumn) {
                case TitleKana:
                    // When a series list is being built, title, author, "my sort" and the default
                    // order are all replaced by release date followed by volume order.
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            // "+ 0" makes SQLite compare SERIES_NO as a number. '2' + 0 sorts
                            // before '10' + 0, whereas as text '10' would come first.
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            // Without a numeric series order, the order falls back to ISBN and
                            // then ORIGINAL, each compared as a number.
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        // b.BOOK_ID ASC breaks ties, so rows with equal titles keep a fixed order
                        // from one page to the next under LIMIT/OFFSET.
                        whereQuery += "b.TITLE_KANA " + sortOrder.name() + ", b.BOOK_ID ASC";
                    }
                    break;

                case AuthorsNameKana:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        whereQuery += "b.AUTHORS_NAME_KANA " + sortOrder.name() + ", b.BOOK_ID ASC";
                    }
                    break;
                case ReleaseDate:
                    whereQuery += "b.RELEASE_DATE " + sortOrder.name() + ", b.BOOK_ID ASC";
                    break;
                case FinishReadDate:
                    whereQuery += "b.FINISH_READ_DATE " + sortOrder.name() + ", b.BOOK_ID ASC";
                    break;
                case RegisterDate:
                    whereQuery += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case Rating:
                    // Equal ratings are ordered by most recent update first.
                    whereQuery += "b.RATING " + sortOrder.name() + ", b.UPDATE_DATE DESC";
                    break;
                case UpdateDate:
                    whereQuery += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case PurchaseDate:
                    whereQuery += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case MySort:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        // btb.SORT_ORDER comes from the shelf link row of the join, so this order
                        // depends on which shelves are joined.
                        whereQuery += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    }
                    break;
                case VolumeNumber:
                    // Volume order applies sortOrder to release date first, then to the numeric
                    // series or ISBN order.
                    whereQuery += "b.RELEASE_DATE " + sortOrder.name() + ", ";
                    if (canSortAsNumber) {
                        whereQuery += "b.SERIES_NO + 0 " + sortOrder.name();
                    } else {
                        whereQuery += "b.ISBN + 0 " + sortOrder.name() + ", b.ORIGINAL + 0 " + sortOrder.name();
                    }
                    break;
                default:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        whereQuery += "b._id DESC ";
                    }
                    break;
            }
        } else {
            // With no sort column, series lists use release date and volume order, and all other
            // lists show the newest local rows first.
            if (needConditionNewSeries) {
                whereQuery += " ORDER BY b.RELEASE_DATE ASC, ";
                if (canSortAsNumber) {
                    whereQuery += "b.SERIES_NO + 0 ASC ";
                } else {
                    whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                }
            } else {
                whereQuery += " ORDER BY b._id DESC ";
            }
        }
        List<String> argList = new ArrayList<>();
        String limitQuery = whereQuery + " LIMIT ? OFFSET ?";
        if (args.size() > 0) {
            argList.addAll(args);
        }
        // limit and offset go last because their placeholders come after every "?" in the series
        // term. Example: limit 20 with offset 40 returns rows 41 to 60.
        argList.add(Integer.toString(limit));
        argList.add(Integer.toString(offset));
        // The logged text omits the LIMIT/OFFSET clause and the bound values.
        Timber.e(whereQuery);
        return new Object[]{limitQuery, argList.toArray(new String[0])};
    }
}
