package jp.co.valvilio.readee.data.dao;
import android.text.TextUtils;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.FilterBookUtil;

import timber.log.Timber;

@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Field-injected, so it stays null until injection has run. makeQuery3 reads the
     * "needFormatAuthorName" flag from it whenever an author filter is set.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Builds the book-list query for one shelf, combining the shelf join with every filter that is
     * set. Each filter bean is used only when non-null and non-empty, and within a bean isAndOr()
     * true joins its terms with "or" while false joins them with "and". Returns { SQL string,
     * String[] bind values }.
     */
    private Object[] makeQuery3(
            FinishReadYearAndMonthBean finishReads, KeywordMemoFilterConditionalBean memo, BookShelfSelect2FilterConditionalBean booksToBookshelfFilters
            , ArrayList<BookShelf> bookShelfs, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelf
            , Integer state, List<String> selectedGenres, TagFilterConditionlBean tags, boolean noAuthor,
                                        AuthorFilterConditionlBean author, KeywordFilterConditionalBean keywordsFilters, RegisterYearAndMonthBean registerYearAndMonth,
                                        ReleaseYearFilterConditionalBean releaseYearBeans, String keywordFinishRead,
                                        RatingFilterConditionalBean ratingBeans
            , Condition hasMemo, Condition hasReview, Condition hasImage, SortOrder sortOrder, SortColumn sortColumn, int offset, int pageSize
            , PublisherFilterConditionalBean publisherFilters, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNameNews) {

        String depSqlAllShelf;
        String strSql;
        List<Object> args = new ArrayList<Object>();

        // A shelf with a non-empty server id is listed together with its subtree. A shelf with a
        // null or empty server id falls to the branch that lists shelf 1 only.
        if (null != bookShelf
                && null != bookShelf.serverId
                && bookShelf.serverId.length() != 0) {
            // The filter branch needs both a non-empty selection and a non-empty bookShelfs list.
            // With either empty, the query falls back to the plain shelf-subtree join below.
            if (null != booksToBookshelfFilters && null != booksToBookshelfFilters.getSelectedBookShelfList() && booksToBookshelfFilters.getSelectedBookShelfList().size() != 0
                    && null != bookShelfs && bookShelfs.size() != 0) {
                ArrayList<String> andBookshelfFilterIDs = new ArrayList<>();
                ArrayList<String> notAndBookshelfFilterIDs = new ArrayList<>();


                // Only entries whose condition name equals INCLUDE or NOT_INCLUDE and that carry a
                // non-empty bookshelf id are collected. Entries with a null item, null condition
                // or null name are ignored, not rejected.
                for (Integer key : booksToBookshelfFilters.getSelectedBookShelfList().keySet()) {

                    if (booksToBookshelfFilters.getSelectedBookShelfList().get(key) != null && booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) {

                        if (ItemCondition.INCLUDE.getName().equals(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {
                            if (!TextUtils.isEmpty(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId())) {
                                String bookShelfId = booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId();
                                if (!TextUtils.isEmpty(bookShelfId)) {
                                    andBookshelfFilterIDs.add(bookShelfId);
                                }
                            }
                        } else {
                            if (ItemCondition.NOT_INCLUDE.getName().equals(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {
                                if (!TextUtils.isEmpty(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId())) {
                                    String bookShelfId = booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId();
                                    if (!TextUtils.isEmpty(bookShelfId)) {
                                        notAndBookshelfFilterIDs.add(bookShelfId);
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayList<String> andBookshelfIds = new ArrayList<>();
                ArrayList<String> notAndBookshelfIds = new ArrayList<>();
                for (String shelfId : andBookshelfFilterIDs) {
                    for (BookShelf shelf : bookShelfs) {
                        if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                            andBookshelfIds.add(shelf.id + "");
                            break;
                        }
                    }
                }

                for (String shelfId : notAndBookshelfFilterIDs) {
                    for (BookShelf shelf : bookShelfs) {
                        if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                            notAndBookshelfIds.add(shelf.id + "");
                            break;
                        }
                    }
                }


                String andQuerySqlString;
                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");
                ArrayList<BookShelf> chilren = new ArrayList<>();
                // The join is limited to the current shelf and every shelf findBookShlefLooper
                // returns for its server id. Example: shelf id 5 whose looper result holds ids 7
                // and 8 gives "btb.BOOKSHELF_ID = 7 or btb.BOOKSHELF_ID = 8 or btb.BOOKSHELF_ID =
                // 5". The current shelf is added last, so it is never the first term.
                chilren.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                chilren.add(bookShelf);
                if (chilren.size() != 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < chilren.size(); i++) {
                        if (i == 0) {
                            if (null != chilren.get(i)) {
                                buffer.append("btb.BOOKSHELF_ID = " + chilren.get(i).id);
                            }
                        } else {
                            if (null != chilren.get(i)) {
                                buffer.append(" or btb.BOOKSHELF_ID = " + chilren.get(i).id);
                            }
                        }
                    }
                    if (buffer.toString().length() != 0) {
                        // depSqlAllShelf deliberately leaves two parentheses from "FROM ((" open.
                        // Every query built from it must close exactly two: one after the shelf
                        // filter and one after the Publisher LEFT JOIN. The shelf list is ANDed
                        // into the INNER JOIN's ON clause rather than the WHERE, which keeps the
                        // WHERE free for the sqls fragments appended later.
                        depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( " + buffer.toString() + " )  ";
                    } else {
                        depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID ";
                    }
                } else {
                    depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID ";
                }

                ArrayList<BookShelf> shelfs = new ArrayList<>();
                ArrayList<BookShelf> shelfs2 = new ArrayList<>();

                // Each selected shelf is expanded into its findBookShlefLooper results followed by
                // the shelf itself, looked up in bookShelfs by server id. A filter server id with
                // no match in bookShelfs still contributes its looper results but not itself.
                for (String shelfId : andBookshelfFilterIDs) {
                    if (null != shelfId) {
                        shelfs.addAll(findBookShlefLooper(shelfId, null, null, true));
                        for (BookShelf shelf : bookShelfs) {
                            if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                                shelfs.add(shelf);
                                break;
                            }
                        }
                    }
                }

                for (String shelfId : notAndBookshelfFilterIDs) {
                    if (null != shelfId) {
                        shelfs2.addAll(findBookShlefLooper(shelfId, null, null, true));
                        for (BookShelf shelf : bookShelfs) {
                            if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                                shelfs2.add(shelf);
                                break;
                            }
                        }
                    }
                }
                ArrayList<BookShelf> andShelf = new ArrayList<>();
                ArrayList<BookShelf> andShelf2 = new ArrayList<>();
                ArrayList<Long> andshelfId = new ArrayList();
                ArrayList<Long> notAndShelfId = new ArrayList();
                // Deduplication goes by local id and keeps the first occurrence. A shelf selected
                // directly and also returned as a descendant of another selected shelf would
                // otherwise appear twice in the chain. Null entries are dropped, so andShelf and
                // andShelf2 never hold null.
                for (BookShelf shelf : shelfs) {
                    if (shelf != null && !andshelfId.contains(shelf.id)) {
                        andshelfId.add(shelf.id);
                        andShelf.add(shelf);
                    }
                }

                for (BookShelf shelf : shelfs2) {
                    if (shelf != null && !notAndShelfId.contains(shelf.id)) {
                        notAndShelfId.add(shelf.id);
                        andShelf2.add(shelf);
                    }
                }
                // Shelf id 999999999 stands for books that are in no shelf other than shelf 1.
                StringBuffer strBuffer = new StringBuffer();
                StringBuffer strBuffer2 = new StringBuffer();
                // When isAndOr() is true, include shelves are joined with "or", while exclude
                // shelves are still joined with "and" inside their own group. Example: include 3
                // and 999999999, exclude 4 gives "( btb.BOOKSHELF_ID = 3 or ( b._id not in (...) )
                // ) or ( btb.BOOKSHELF_ID != 4 )".
                if (booksToBookshelfFilters.isAndOr()) {
                    strBuffer.append(" ( ");
                    for (int i = 0; i < andShelf.size(); i++) {
                        if (i == 0) {
                            if (999999999 == andShelf.get(i).id) {
                                strBuffer.append("  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        } else {
                            if (999999999 == andShelf.get(i).id) {
                                strBuffer.append(" or   ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" or  btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        }
                    }
                    strBuffer.append(" ) ");

                    strBuffer2.append("(");
                    for (int i = 0; i < andShelf2.size(); i++) {
                        if (i == 0) {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append("  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        } else {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" and   ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" and  btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        }
                    }
                    strBuffer2.append(" ) ");
                    if (andShelf.size() != 0 && andShelf2.size() != 0) {
                        // The include and exclude groups are joined with "or" here. That branch
                        // runs when isAndOr() is true, and only when both groups hold at least one
                        // shelf. Otherwise the empty "( ) " buffer is left out, because an empty
                        // parenthesised group is not valid SQL.
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " or " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (andShelf.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        if (andShelf2.size() != 0) {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    }
                } else {
                    // When isAndOr() is false, both the include terms and the combined groups are
                    // joined with "and". The 999999999 marker keeps the same meaning in both
                    // modes: "not in" the other-shelf set when included, and "in" it when
                    // excluded.
                    strBuffer.append("(");
                    for (int i = 0; i < andShelf.size(); i++) {
                        if (i == 0) {
                            if (andShelf.get(i).id == 999999999) {
                                strBuffer.append("  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        } else {
                            if (andShelf.get(i).id == 999999999) {
                                strBuffer.append(" and   ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" and  btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        }
                    }
                    strBuffer.append(" ) ");
                    strBuffer2.append("(");
                    for (int i = 0; i < andShelf2.size(); i++) {
                        if (i == 0) {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        } else {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" and   ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" and  btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        }
                    }
                    strBuffer2.append(" ) ");
                    if (andShelf.size() != 0 && andShelf2.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " and " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (andShelf.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        if (andShelf2.size() != 0) {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    }
                }
                strSql = andQuerySqlString;
            } else {
                // Without shelf filters the join is limited to the current shelf and its
                // findBookShlefLooper results, in the same order as above. The string closes both
                // "FROM ((" parentheses itself.
                StringBuffer buffer = new StringBuffer("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ");
                ArrayList<BookShelf> chilren = new ArrayList<>();
                chilren.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                chilren.add(bookShelf);
                for (int i = 0; i < chilren.size(); i++) {
                    if (i == 0) {
                        buffer.append("btb.BOOKSHELF_ID = " + chilren.get(i).id);
                    } else {
                        buffer.append(" or btb.BOOKSHELF_ID = " + chilren.get(i).id);
                    }
                }
                strSql = buffer.append(" )   ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ").toString();
            }

        } else {
            Log.e("conditionRead", "BOOKSHELF_ID : " + bookShelfs);
            Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
            bookShelf.serverId = "111111";
            StringBuffer buffer2 = new StringBuffer();
            // Without a server id the listing is fixed to links on shelf 1, whatever shelf was
            // passed in.
            buffer2.append("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( btb.BOOKSHELF_ID = 1 ) ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

            strSql = buffer2.toString();

        }

        // Each entry is one self-contained condition, and all entries are ANDed into the WHERE
        // clause at the end.
        ArrayList<String> sqls = new ArrayList<>();
        if (tags != null && tags.getSelectedTagList() != null && tags.getSelectedTagList().size() != 0) {
            // The tag helper appends its fragments to the same list, so they are ANDed with the
            // rest. It gets no access to args, so its fragments cannot use "?" placeholders.
            FilterBookUtil.createSqlForfilterByTag(tags, sqls);
        }

        Log.e("setConditionString", "state : " + state);
        if (noAuthor) {
            // This clause matches books with no AuthorsToBooks row at all.
            sqls.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }
        if (finishReads != null && finishReads.getSelectedFinishReadYearAndMonthList() != null && finishReads.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> andFinishedReadList = new ArrayList<>();
            ArrayList<String> notAndFinishedReadList = new ArrayList<>();
            HashMap<Integer, ArrayList<String>> andFinishedMap = new HashMap<>();
            HashMap<Integer, ArrayList<String>> notAndFinishedMap = new HashMap();
            // Keys are cast to Long, so the finish-read map must be keyed by Long. Any other key
            // type throws ClassCastException here. The seller and series sections rely on the same
            // precondition.
            Set set = finishReads.getSelectedFinishReadYearAndMonthList().keySet();
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long itemKey = (Long) iter.next();

                if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey) != null && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition() != null
                        && ItemCondition.INCLUDE.getName().equals(finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth()
                            && null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition()
                            && null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition()) {
                        int key = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition().getYear();
                        int fin = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth();

                        // Every included year gets a map entry before the month is classified, so
                        // a year that has only single-month selections still maps to an empty
                        // list. Example: 2020-03 and a whole-year 2021 give the flat list
                        // ["2020-03"] and the map {2020: [], 2021: ["2021-99"]}.
                        if (!andFinishedMap.containsKey(key)) {
                            andFinishedMap.put(key, new ArrayList<>());
                        }
                        String mon;
                        // Year 999999999 is passed through as the bare string "999999999" instead
                        // of a year-month. Its month value is ignored for building the string,
                        // though it still decides between the flat list and the map.
                        if (999999999 == key) {
                            mon = "999999999";
                        } else {
                            // Months below 10 get a leading zero so the string matches a "yyyy-MM"
                            // date prefix. Example: year 2020, month 3 gives "2020-03", and month
                            // 11 gives "2020-11".
                            if (10 > fin) {
                                mon = key + "-" + "0" + fin;
                            } else {
                                mon = key + "-" + fin;
                            }
                        }

                        // Position or month 99 marks a whole-year selection.
                        if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            // Single months go to the flat list as "yyyy-MM". The year-keyed map
                            // only receives whole-year strings, which keep the 99 as their month
                            // part, for example "2021-99".
                            andFinishedReadList.add(mon);
                        } else {
                            ArrayList<String> mons = andFinishedMap.get(key);
                            mons.add(mon);
                            andFinishedMap.put(key, mons);
                        }
                    }
                } else {
                    if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey) != null
                            && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition().getName())) {
                        if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth() != null
                                && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition() != null
                                && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition() != null) {
                            int key = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition().getYear();
                            int fin = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth();
                            if (!notAndFinishedMap.containsKey(key)) {
                                notAndFinishedMap.put(key, new ArrayList<>());
                            }
                            String mon;
                            if (key == 999999999) {
                                mon = "999999999";
                            } else {
                                if (10 > fin) {
                                    mon = key + "-" + "0" + fin;
                                } else {
                                    mon = key + "-" + fin;
                                }
                            }

                            if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                notAndFinishedReadList.add(mon);
                            } else {
                                ArrayList<String> mons = notAndFinishedMap.get(key);
                                mons.add(mon);
                                notAndFinishedMap.put(key, mons);
                            }
                        }
                    }
                }
            }
            // The fragment's closing parenthesis is appended here, so the helper's string must
            // leave exactly one parenthesis open. The helpers receive no args list, so whatever
            // they return cannot use "?" placeholders.
            if (finishReads.isAndOr()) {
                sqls.add(getFinishReadIsORSqlString(andFinishedReadList, andFinishedMap, notAndFinishedReadList, notAndFinishedMap) + " ) ");
            } else {
                sqls.add(getFinishReadIsANDSqlString(andFinishedReadList, andFinishedMap, notAndFinishedReadList, notAndFinishedMap) + " ) ");
            }

        }

        if (registerYearAndMonth != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList() != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> andRegister = new ArrayList<>();
            ArrayList<String> notAndRegister = new ArrayList<>();
            Set set = registerYearAndMonth.getSelectedRegisterYearAndMonthList().keySet();
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long itemKey = (Long) iter.next();

                if (registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey) != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition() != null
                        && ItemCondition.INCLUDE.getName().equals(registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition().getName())) {
                    if (null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth()
                            && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition()
                            && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition()) {
                        String mon;
                        int key = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int fin = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        // Month 99 selects the whole year, giving a bare year string such as
                        // "2021" that matches any month. Other months are zero-padded as in the
                        // finish-read section, for example "2021-04".
                        if (fin == 99) {
                            mon = key + "";
                        } else {
                            if (10 > fin) {
                                mon = key + "-" + "0" + fin;
                            } else {
                                mon = key + "-" + fin;
                            }
                        }
                        andRegister.add(mon);
                    }
                } else {
                    if (registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey) != null
                            && registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition().getName())) {
                        if (null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth()
                                && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition()
                                && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition()) {
                            String mon;
                            int key = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition().getYear();
                            int fin = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                            if (fin == 99) {
                                mon = key + "";
                            } else {
                                if (10 > fin) {
                                    mon = key + "-" + "0" + fin;
                                } else {
                                    mon = key + "-" + fin;
                                }
                            }
                            notAndRegister.add(mon);
                        }
                    }
                }


            }
            // The closing parenthesis is added here, and the helper must leave one open. isAndOr()
            // is passed through, so the helper alone decides how the two lists are joined.
            sqls.add(getRegisterIsAndOrSqlString(andRegister, notAndRegister, registerYearAndMonth.isAndOr()) + " ) ");
        }

        if (author != null && author.getSelectedAuthorList() != null && author.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> sqlListAuthorInclude = new ArrayList<>();
            ArrayList<Long> sqlListAuthorNotInclude = new ArrayList<>();
            ArrayList<String> sqlListAuthorIncludeName = new ArrayList<>();
            ArrayList<String> sqlListAuthorNotIncludeName = new ArrayList<>();


            Set set = author.getSelectedAuthorList().keySet();
            boolean andAuthor2 = false;
            boolean notandAuthor2 = false;
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long key = (Long) iter.next();
                if (author.getSelectedAuthorList().get(key) != null && author.getSelectedAuthorList().get(key).getAuthorItemCondition() != null
                        && author.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author au = author.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (null != au) {
                        // Author id 999999999 stands for books without any author.
                        if (999999999 == au.id) {
                            andAuthor2 = true;
                        } else {

                            // An author is matched by NORMALIZE_NAME only when a normalized name
                            // exists and the "needFormatAuthorName" preference is false. Otherwise
                            // the author id is used. Name matching finds the book under any Author
                            // row sharing that normalized name, not only the selected one.
                            if (au.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                                // Single quotes are doubled because the name is embedded between
                                // single quotes as an SQL literal, not bound through "?". Example:
                                // O'Hara becomes 'O''Hara'.
                                sqlListAuthorIncludeName.add("'" + au.normalizeName.replaceAll("%", "%%").replaceAll("'", "''") + "'");
                            } else {
                                sqlListAuthorInclude.add(au.id);
                            }

                        }
                    }
                } else if (author.getSelectedAuthorList().get(key) != null && author.getSelectedAuthorList().get(key).getAuthorItemCondition() != null
                        && author.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author au = author.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (null != au) {
                        if (999999999 == au.id) {
                            notandAuthor2 = true;
                        } else {
                            if (au.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                                sqlListAuthorNotIncludeName.add("'" + au.normalizeName.replaceAll("%", "%%").replaceAll("'", "''") + "'");
                            } else {
                                sqlListAuthorNotInclude.add(au.id);
                            }
                        }

                    }
                }
            }
            boolean andAuthorAll = false;
            boolean notandAuthorAll = false;
            StringBuffer buffer = new StringBuffer();
            if (andAuthor2) {
                andAuthorAll = true;
            }
            if (notandAuthor2) {
                notandAuthorAll = true;
            }
            // When isAndOr() is true, every author term is joined with "or". A book passes if it
            // has any included author, lacks any excluded author, or matches a no-author marker.
            if (author.isAndOr()) {
                StringBuffer sqlIncllude = new StringBuffer();
                StringBuffer sqlNotIncllude = new StringBuffer();
                StringBuffer sqlNotIncllude2 = new StringBuffer();
                if (sqlListAuthorInclude.size() != 0 && sqlListAuthorNotInclude.size() != 0) {
                    sqlIncllude.append(" ( ");
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            sqlIncllude.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            sqlIncllude.append(" or ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            // The first not-include term also starts with " or ", because in this
                            // branch the include id terms always come before it.
                            sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                    sqlIncllude.append(sqlNotIncllude);

                } else {
                    sqlIncllude.append(" ( ");
                    if (sqlListAuthorInclude.size() != 0) {
                        for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                            if (i == 0) {
                                sqlIncllude.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            } else {
                                sqlIncllude.append(" or ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            }
                        }

                    } else if (sqlListAuthorNotInclude.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                            if (i == 0) {
                                sqlNotIncllude.append(" ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            } else {
                                sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            }
                        }
                        sqlIncllude.append(sqlNotIncllude);
                    }
                }
                if (sqlListAuthorIncludeName.size() != 0 && sqlListAuthorNotIncludeName.size() != 0) {
                    for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                        // The first name term goes without a leading conjunction only when no id
                        // term was written before it. If any id list is non-empty, the id terms
                        // already opened the chain and every name term must start with "or" ("and"
                        // in the AND branch).
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            sqlIncllude.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        } else {
                            sqlIncllude.append(" or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            sqlNotIncllude2.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        } else {
                            sqlNotIncllude2.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        }
                    }
                    sqlIncllude.append(sqlNotIncllude2);
                } else {
                    if (sqlListAuthorIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                sqlIncllude.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            } else {
                                sqlIncllude.append(" or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            }
                        }
                    } else if (sqlListAuthorNotIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                sqlIncllude.append(" ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            } else {
                                sqlIncllude.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            }
                        }
                    }
                }
                // The buffer opens with " ( ", which is 3 characters. A length above 5 therefore
                // means at least one id or name term was written, and the marker clauses need a
                // leading conjunction. At 5 or below they are written bare.
                if (sqlIncllude.length() > 5) {
                    if (andAuthorAll) {
                        sqlIncllude.append(" or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        sqlIncllude.append(" or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                } else {
                    if (andAuthorAll) {
                        sqlIncllude.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        sqlIncllude.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");

                    }
                }

                buffer = sqlIncllude;

            } else {
                // When isAndOr() is false, every author term is joined with "and". This buffer and
                // the OR-mode buffer both start with " ( ", and the shared " ) " below closes it.
                buffer.append(" ( ");
                if (sqlListAuthorInclude.size() != 0 && sqlListAuthorNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (sqlListAuthorInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");

                        }
                    }
                } else if (sqlListAuthorNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }

                    }
                }
                if (sqlListAuthorIncludeName.size() != 0 && sqlListAuthorNotIncludeName.size() != 0) {
                    for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            buffer.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        } else {
                            buffer.append(" and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        } else {
                            buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        }
                    }

                } else {
                    if (sqlListAuthorIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                buffer.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            } else {
                                buffer.append(" and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            }
                        }
                    } else if (sqlListAuthorNotIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                buffer.append(" ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            } else {
                                buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            }
                        }
                    }
                }

                if (buffer.length() > 5) {
                    if (andAuthorAll) {
                        buffer.append(" and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        buffer.append(" and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                } else {
                    if (andAuthorAll) {
                        buffer.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        buffer.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }
            }
            // This single closing parenthesis balances the " ( " opened at the start of whichever
            // branch built the buffer.
            buffer.append(" ) ");
            sqls.add(buffer.toString());
        }

        // Quotes in keywords are doubled because they end up inside quoted literals. A null or
        // empty keyword skips the escaping but is still added to its list.
        if (keywordsFilters != null && keywordsFilters.getSelectedKeywordList() != null && keywordsFilters.getSelectedKeywordList().size() != 0) {

            ArrayList<String> sqlListKeywordInclude = new ArrayList<>();
            ArrayList<String> sqlListKeywordNotInclude = new ArrayList<>();

            List<Integer> set1 = new ArrayList();
            set1.addAll(keywordsFilters.getSelectedKeywordList().keySet());
            for (Integer key : set1) {

                if (null != keywordsFilters.getSelectedKeywordList() && keywordsFilters.getSelectedKeywordList().get(key) != null && keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.INCLUDE.getName().equals(keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = keywordsFilters.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordInclude.add(keywordFilter);
                } else if (null != keywordsFilters.getSelectedKeywordList() && keywordsFilters.getSelectedKeywordList().get(key) != null && keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.NOT_INCLUDE.getName().equals(keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = keywordsFilters.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordNotInclude.add(keywordFilter);
                }
            }
            // When isAndOr() is true, all keyword terms are joined with "or"; otherwise they are
            // joined with "and". The SQL for each term comes from createKeywordIncludeQuerySql or
            // createKeywordNotIncludeQuerySql.
            if (keywordsFilters.isAndOr()) {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + "or" + createKeywordNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            } else {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + "and" + createKeywordNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            }
        }


        if (memo != null && memo.getSelectedKeywordList() != null && memo.getSelectedKeywordList().size() != 0) {

            ArrayList<String> sqlListKeywordInclude = new ArrayList<>();
            ArrayList<String> sqlListKeywordNotInclude = new ArrayList<>();

            List<Integer> set2 = new ArrayList();
            set2.addAll(memo.getSelectedKeywordList().keySet());
            for (Integer key : set2) {

                if (null != memo.getSelectedKeywordList() && memo.getSelectedKeywordList().get(key) != null && memo.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.INCLUDE.getName().equals(memo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {

                    String keywordFilter = memo.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordInclude.add(keywordFilter);
                } else if (null != memo.getSelectedKeywordList() && memo.getSelectedKeywordList().get(key) != null && memo.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.NOT_INCLUDE.getName().equals(memo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = memo.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordNotInclude.add(keywordFilter);
                }
            }
            // The memo filter follows the same structure as the keyword filter, with
            // createMemoIncludeQuerySql and createMemoNotIncludeQuerySql building each term.
            if (memo.isAndOr()) {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + " or " + createMemoNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            } else {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + " and " + createMemoNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            }
        }


        // This is one of the few sections that binds values through "?". It must stay in the same
        // relative order to the release-year and finish-read-keyword sections, because args is
        // filled in code order and the fragments are joined in the same order.
        if (selectedGenres != null && selectedGenres.size() > 0) {
            List<String> genreConditions = new ArrayList<>();
            for (String genre : selectedGenres) {
                genreConditions.add("GENRE_ID LIKE ? or GENRE_ID LIKE ?");
                // The two values must be pushed in the same order as the two "?" in the condition
                // just added, and in step with sqls. Example: genre "101" binds "101%" (GENRE_ID
                // starts with 101) and "%/101%" (101 appears after a slash anywhere in GENRE_ID).
                args.add(genre + "%");
                args.add("%/" + genre + "%");
            }
            sqls.add("(" + TextUtils.join(" or ", genreConditions) + ")");
        }

        if (publisherFilters != null && publisherFilters.getSelectedPublisherList() != null && publisherFilters.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> sqlListPublisherInclude = new ArrayList<>();
            ArrayList<Long> sqlListPublisherNotInclude = new ArrayList<>();

            for (Integer key : publisherFilters.getSelectedPublisherList().keySet()) {
                if (publisherFilters.getSelectedPublisherList().get(key) != null
                        && publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && ItemCondition.INCLUDE.getName().equals(publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    Publisher publisher = publisherFilters.getSelectedPublisherList().get(key).getPublisher();
                    if (publisher != null) {
                        sqlListPublisherInclude.add(publisher.id);
                    }
                } else if (publisherFilters.getSelectedPublisherList().get(key) != null
                        && publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    Publisher publisher = publisherFilters.getSelectedPublisherList().get(key).getPublisher();
                    if (publisher != null) {
                        sqlListPublisherNotInclude.add(publisher.id);
                    }
                }
            }
            // Publisher comes from a LEFT JOIN, so a book without a publisher has p._id NULL. It
            // then matches neither "p._id =" nor "p._id !=".
            String buffer = " ( ";
            if (publisherFilters.isAndOr()) {
                if (sqlListPublisherInclude.size() != 0 && sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        buffer = buffer + " or p._id != " + sqlListPublisherNotInclude.get(i);
                    }
                } else if (sqlListPublisherInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                } else if (sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id != " + sqlListPublisherNotInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id != " + sqlListPublisherNotInclude.get(i);
                        }
                    }
                }
            } else {
                if (sqlListPublisherInclude.size() != 0 && sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        buffer = buffer + " and p._id != " + sqlListPublisherNotInclude.get(i);
                    }
                } else if (sqlListPublisherInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                } else if (sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id != " + sqlListPublisherNotInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id != " + sqlListPublisherNotInclude.get(i);
                        }
                    }
                }
            }
            sqls.add(buffer + " ) ");
        }

        if (readStatus != null && readStatus.getSelectedReadStatusList() != null && readStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList sqlListReadStatusInclude = new ArrayList<>();
            ArrayList sqlListReadStatusNotInclude = new ArrayList<>();

            // Entries with a null item or null condition are ignored.
            for (Integer key : readStatus.getSelectedReadStatusList().keySet()) {
                if (readStatus.getSelectedReadStatusList().get(key) != null
                        && readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && ItemCondition.INCLUDE.getName().equals(readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    sqlListReadStatusInclude.add(readStatus.getSelectedReadStatusList().get(key).getReadStatus());
                } else if (readStatus.getSelectedReadStatusList().get(key) != null
                        && readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    sqlListReadStatusNotInclude.add(readStatus.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }
            boolean hasState = state != null && state > 0;
            if (readStatus.isAndOr()) {
                if (sqlListReadStatusInclude.size() != 0 && sqlListReadStatusNotInclude.size() != 0) {
                    // Each FilterBookUtil call is given " ( " as its opening and leaves it open.
                    // The caller closes it, and the final " ) " closes the outer group. The
                    // boolean passed tells the helper whether to join with "or" (true) or "and"
                    // (false).
                    String buffer = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, true, " ( ") + " ) ";
                    buffer = buffer + " or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, true, " ( ") + " ) ";
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, true, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, true, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                }
            } else {
                if (sqlListReadStatusInclude.size() != 0 && sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, false, " ( ") + " ) ";
                    buffer = buffer + " and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, false, " ( ") + " ) ";
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, false, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, false, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = state)";
                    }
                    sqls.add(buffer + " ) ");
                }
            }
        }

        if (hasImage == Condition.HAS) {
            // Only user-supplied images count: rows with IS_USER_IMAGE = 1. A null hasImage adds
            // no condition.
            sqls.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            sqls.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }
        if (hasReview != null) {
            switch (hasReview) {
                case HAS:
                    // An empty string counts as no review, the same as NULL. Condition values
                    // other than HAS and NOT_HAS add nothing.
                    sqls.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                    break;
                case NOT_HAS:
                    sqls.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                    break;
                default:
                    break;
            }
        }
        if (hasMemo != null) {
            switch (hasMemo) {
                case HAS:
                    // As with reviews, an empty memo counts as no memo.
                    sqls.add("b.MEMO IS NOT NULL AND b.MEMO <> ''");
                    break;
                case NOT_HAS:
                    sqls.add("b.MEMO IS NULL OR b.MEMO = ''");
                    break;
                default:
                    break;
            }
        }

        if (ratingBeans != null && ratingBeans.getSelectedRatingList() != null && ratingBeans.getSelectedRatingList().size() != 0) {
            ArrayList<Float> sqlListRatingInclude = new ArrayList<>();
            ArrayList<Float> sqlListRatingNotInclude = new ArrayList<>();

            // Entries whose condition is neither INCLUDE nor NOT_INCLUDE are ignored. If both
            // lists end up empty, no rating fragment is added.
            for (Integer key : ratingBeans.getSelectedRatingList().keySet()) {
                if (ratingBeans.getSelectedRatingList().get(key) != null
                        && ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition() != null && ItemCondition.INCLUDE.getName().equals(ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    sqlListRatingInclude.add(ratingBeans.getSelectedRatingList().get(key).getRating());
                } else if (ratingBeans.getSelectedRatingList().get(key) != null
                        && ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    sqlListRatingNotInclude.add(ratingBeans.getSelectedRatingList().get(key).getRating());
                }
            }
            // A rating of 0 also matches books that have no rating.
            if (ratingBeans.isAndOr()) {
                // Each included rating matches the half-open band from the rating up to one more.
                // Example: 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". Float concatenation
                // writes the decimal form, for example "3.0", into the SQL.
                if (sqlListRatingInclude.size() != 0 || sqlListRatingNotInclude.size() != 0) {
                    String buffer = " ( ";
                    for (int i = 0; i < sqlListRatingInclude.size(); i++) {
                        Float rating = sqlListRatingInclude.get(i);
                        if (i != 0) {
                            if (0.0F == rating) {
                                buffer = buffer + " or (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + " or ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        } else {
                            if (0.0F == rating) {
                                buffer = buffer + "  (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + "  ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < sqlListRatingNotInclude.size(); i++) {
                        Float rating = sqlListRatingNotInclude.get(i);
                        if (i == 0 && sqlListRatingInclude.size() == 0) {
                            // An excluded rating keeps books below the value or above value plus
                            // one. Example: 2.0 gives "b.rating < 2.0 or b.rating > 3.0". Unrated
                            // books compare as NULL, so this clause never matches them.
                            buffer = buffer + " ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        } else {
                            buffer = buffer + " or ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        }
                    }
                    sqls.add(buffer + " ) ");
                }
            } else {
                if (sqlListRatingInclude.size() != 0 || sqlListRatingNotInclude.size() != 0) {
                    String buffer = " ( ";
                    for (int i = 0; i < sqlListRatingInclude.size(); i++) {
                        Float rating = sqlListRatingInclude.get(i);
                        if (i != 0) {
                            if (0.0F == rating) {
                                buffer = buffer + " and (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + " and ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        } else {
                            if (0.0F == rating) {
                                buffer = buffer + "  (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + "  ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < sqlListRatingNotInclude.size(); i++) {
                        Float rating = sqlListRatingNotInclude.get(i);
                        if (i == 0 && sqlListRatingInclude.size() == 0) {
                            buffer = buffer + " ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        } else if (i != 0 && sqlListRatingInclude.size() != 0) {
                            buffer = buffer + " and ( b.rating < " + rating + " or b.rating > " + (rating + 1.0F) + " ) ";
                        } else {
                            buffer = buffer + " and ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        }
                    }
                    sqls.add(buffer + " ) ");
                }
            }
        }

        if (releaseYearBeans != null && releaseYearBeans.getSelectedReleaseYearList() != null && releaseYearBeans.getSelectedReleaseYearList().size() != 0) {
            ArrayList<String> sqlListReleaseYearInclude = new ArrayList<>();
            ArrayList<String> sqlListReleaseYearNotInclude = new ArrayList<>();

            List<Integer> set2 = new ArrayList();
            set2.addAll(releaseYearBeans.getSelectedReleaseYearList().keySet());
            for (Integer key : set2) {
                // Release years are kept as strings, and only INCLUDE and NOT_INCLUDE entries are
                // collected.
                if (releaseYearBeans.getSelectedReleaseYearList().get(key) != null
                        && releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && ItemCondition.INCLUDE.getName().equals(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    sqlListReleaseYearInclude.add(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYear());
                } else if (releaseYearBeans.getSelectedReleaseYearList().get(key) != null
                        && releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    sqlListReleaseYearNotInclude.add(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYear());
                }
            }
            if (releaseYearBeans.isAndOr()) {
                String buffer = "";
                if (sqlListReleaseYearInclude.size() != 0 && sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        // Each year binds a "year%" prefix, for example "2019" binds "2019%",
                        // which matches any release date starting with 2019. The value is pushed
                        // in the same loop pass that writes its "?", so placeholder order and args
                        // order stay aligned.
                        args.add(year + "%");
                        if (i == 0) {
                            buffer = buffer + " b.release_date like ? ";
                        } else {
                            buffer = buffer + " or b.release_date like ? ";
                        }
                    }


                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");
                        buffer = buffer + " or b.release_date not like ? ";
                    }


                } else if (sqlListReleaseYearInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date like ? ";
                        } else {
                            buffer = buffer + " or b.release_date like ?";
                        }
                    }
                } else if (sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date not like ?";
                        } else {
                            buffer = buffer + " or b.release_date not like ?";
                        }
                    }
                } else {
                    buffer = buffer + " ( ";
                }
                sqls.add(buffer + " ) ");
            } else {
                String buffer = "";
                if (sqlListReleaseYearInclude.size() != 0 && sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");
                        if (i == 0) {
                            buffer = buffer + " b.release_date like ?";
                        } else {
                            buffer = buffer + " and b.release_date like ?";
                        }
                    }


                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");
                        buffer = buffer + " and b.release_date not like ?";
                    }


                } else if (sqlListReleaseYearInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date like ?";
                        } else {
                            buffer = buffer + " and b.release_date like ?";
                        }
                    }
                } else if (sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date not like ?";
                        } else {
                            buffer = buffer + " and b.release_date not like ?";
                        }
                    }
                } else {
                    buffer = buffer + " ( ";
                }
                sqls.add(buffer + " ) ");
            }
        }

        // A keyword longer than one character matches anywhere in FINISH_READ_DATE through a bound
        // "%keyword%". The single character "1" selects books with no finish date, and any other
        // single character adds no condition.
        if (!TextUtils.isEmpty(keywordFinishRead) && keywordFinishRead.length() > 1) {
            sqls.add("b.FINISH_READ_DATE LIKE ?");
            args.add("%" + keywordFinishRead + "%");
        } else if (!TextUtils.isEmpty(keywordFinishRead) && keywordFinishRead.length() == 1 && "1".equals(keywordFinishRead)) {
            sqls.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        if (sellers != null && sellers.getSelectedSellerList() != null && sellers.getSelectedSellerList().size() != 0) {
            ArrayList<String> sqlListSellerInclude = new ArrayList<>();
            ArrayList<String> sqlListSellerNotInclude = new ArrayList<>();


            Set set2 = sellers.getSelectedSellerList().keySet();
            for (Iterator iter2 = set2.iterator(); iter2.hasNext(); ) {
                long key = (Long) iter2.next();

                if (null != sellers.getSelectedSellerList() && sellers.getSelectedSellerList().get(key) != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = sellers.getSelectedSellerList().get(key).getBook();
                    if (null != book.seller) {
                        // Quotes are doubled because seller names are embedded as quoted SQL
                        // literals. A selected item whose book has a null seller contributes
                        // nothing.
                        sqlListSellerInclude.add(book.seller.replaceAll("'", "''"));
                    }
                } else if (null != sellers.getSelectedSellerList() && sellers.getSelectedSellerList().get(key) != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Book book = sellers.getSelectedSellerList().get(key).getBook();
                    if (null != book.seller) {
                        sqlListSellerNotInclude.add(book.seller.replaceAll("'", "''"));
                    }
                }
            }
            // Seller "999999999" stands for books without a seller.
            StringBuffer buffer = new StringBuffer();
            // When isAndOr() is true, seller terms are joined with "or". The AND branch opens its
            // parenthesis before branching, while each OR sub-branch opens its own.
            if (sellers.isAndOr()) {
                if (sqlListSellerInclude.size() != 0 && sqlListSellerNotInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append( " b.seller is null ");
                            } else {
                                buffer.append( " b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is null ");
                            } else {
                                buffer.append( " or b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if ("999999999".equals(sellerId)) {
                            buffer.append(" or b.seller is not null ");
                        } else {
                            // A NULL seller never satisfies "!=", so excluding a named seller also
                            // drops books that have no seller. Only the 999999999 marker tests for
                            // NULL.
                            buffer.append(" or b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSellerInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append(" b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is null ");
                            } else {
                                buffer.append(" or b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSellerNotInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is not null ");
                            } else {
                                buffer.append(" b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is not null ");
                            } else {
                                buffer.append(" or b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }
                        }
                    }
                } else {
                    buffer.append(" ( ");
                }
                sqls.add(buffer.append(" ) ").toString());
            } else {
                buffer.append(" ( ");
                if (sqlListSellerInclude.size() != 0 && sqlListSellerNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append( " b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is null ");
                            } else {
                                buffer.append( " and b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if ("999999999".equals(sellerId)) {
                            buffer.append(" and b.seller is not null ");
                        } else {
                            buffer.append(" and b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSellerInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append(" b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is null ");
                            } else {
                                buffer.append(" and b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSellerNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is not null ");
                            } else {
                                buffer.append(" b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is not null ");
                            } else {
                                buffer.append(" and b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            }
        }

        if (seriesNameNews != null && seriesNameNews.getSelectedSeriesNameNewList() != null && seriesNameNews.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> sqlListSeriesNameNewInclude = new ArrayList<>();
            ArrayList<String> sqlListSeriesNameNewNotInclude = new ArrayList<>();


            Set set2 = seriesNameNews.getSelectedSeriesNameNewList().keySet();
            for (Iterator iter2 = set2.iterator(); iter2.hasNext(); ) {
                long key = (Long) iter2.next();

                if (null != seriesNameNews.getSelectedSeriesNameNewList() && seriesNameNews.getSelectedSeriesNameNewList().get(key) != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = seriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if (null != book.seriesNameNew) {
                        // Quotes are doubled because series names are embedded as quoted SQL
                        // literals. A selected book with a null series name is skipped.
                        sqlListSeriesNameNewInclude.add(book.seriesNameNew.replaceAll("'", "''"));
                    }
                } else if (null != seriesNameNews.getSelectedSeriesNameNewList() && seriesNameNews.getSelectedSeriesNameNewList().get(key) != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Book book = seriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if (null != book.seriesNameNew) {
                        sqlListSeriesNameNewNotInclude.add(book.seriesNameNew.replaceAll("'", "''"));
                    }
                }
            }
            StringBuffer buffer = new StringBuffer(" ( ");
            // When isAndOr() is true, all series terms are joined with "or"; otherwise they are
            // joined with "and". The buffer already starts with " ( ", and the closing " ) " is
            // added when the fragment is stored.
            if (seriesNameNews.isAndOr()) {
                if (sqlListSeriesNameNewInclude.size() != 0 && sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            // Series name "999999999" stands for books without a series name and
                            // becomes an IS NULL test. As an excluded value it becomes IS NOT
                            // NULL.
                            if ("999999999".equals(gslId)) {
                                buffer.append( " b.series_name_new is null ");
                            } else {
                                buffer.append( " b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is null ");
                            } else {
                                buffer.append( " or b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if ("999999999".equals(gslId)) {
                            buffer.append(" or b.series_name_new is not null ");
                        } else {
                            buffer.append(" or b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSeriesNameNewInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append(" b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is null ");
                            } else {
                                buffer.append(" or b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is not null ");
                            } else {
                                buffer.append(" b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is not null ");
                            } else {
                                buffer.append(" or b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            } else {
                if (sqlListSeriesNameNewInclude.size() != 0 && sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append( " b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is null ");
                            } else {
                                buffer.append( " and b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if ("999999999".equals(gslId)) {
                            buffer.append(" and b.series_name_new is not null ");
                        } else {
                            buffer.append(" and b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSeriesNameNewInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append(" b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is null ");
                            } else {
                                buffer.append(" and b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is not null ");
                            } else {
                                buffer.append(" b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is not null ");
                            } else {
                                buffer.append(" and b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            }
        }

        // Every fragment in sqls is joined with " AND ", so a fragment whose terms are joined by a
        // top-level "or" must carry its own outer parentheses. Without them the "or" would bind
        // looser than the surrounding AND and widen the whole result. With no fragments at all, no
        // WHERE is written and every book reached by the join is returned.
        if (sqls.size() > 0)
            strSql += " WHERE " + TextUtils.join(" AND ", sqls);


        if (sortColumn != null) {
            strSql += " ORDER BY ";
            switch (sortColumn) {
                case ReleaseDate:
                    // sortOrder's enum name is written straight into the SQL. Its constants must
                    // therefore be valid SQL direction keywords, and sortOrder must be non-null
                    // for every column except MySort and the default.
                    strSql += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case Rating:
                    strSql += "b.RATING " + sortOrder.name();
                    break;
                case RegisterDate:
                    strSql += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    strSql += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    strSql += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case TitleKana:
                    strSql += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    strSql += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                case MySort:
                    // MySort ignores sortOrder. It orders by the link table's SORT_ORDER, then by
                    // newest update, then by BOOK_ID, so ties break the same way on every run. It
                    // relies on btb being joined, which every branch above does.
                    strSql += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case PurchaseDate:
                    strSql += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                default:
                    strSql += "b._id DESC ";
                    break;
            }
        } else {
            // Without a sort column the newest local rows come first.
            strSql += " ORDER BY b._id DESC ";
        }

        // The SQL is logged before LIMIT and OFFSET are appended, and without its bind values.
        Timber.e(strSql);

        // LIMIT and OFFSET are the last two placeholders in the string, so their values must be
        // the last two entries in args. Any placeholder added to the SQL later has to push its
        // value before these two.
        strSql += " LIMIT ? OFFSET ?";
        // The values are passed as strings because args is turned into a String[].
        args.add(Integer.toString(100000));
        args.add(Integer.toString(0));

        // Element 0 is the finished SQL string and element 1 holds the bind values in the order
        // their "?" appear. args is copied into a String[], so anything other than a String added
        // to it throws ArrayStoreException here. Fragments that embed their values as literals add
        // nothing to args.
        Object[] query = new Object[]{strSql, args.toArray(new String[0])};
        return query;
    }

}
