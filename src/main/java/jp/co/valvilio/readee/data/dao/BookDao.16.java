package jp.co.valvilio.readee.data.dao;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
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
 * This is a singleton DAO for Book rows. makeQueryForSeries builds the grouped series query with
 * all filters as one SQL string plus its bind arguments.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * The injector sets this field, so makeQueryForSeries must not run before injection. Only the
     * "needFormatAuthorName" flag is read here.
     */
    @Inject
    SpHelper spHelper;

    /**
     * makeQueryForSeries
     *
     * @param finishReadFilter                   finish read filter condition
     * @param memoKeywordData                    memo keyword filter condition
     * @param bookShlefData                      bookshelf filter condition
     * @param bookShelfList                      bookshelf data list
     * @param readStatusData                     read status filter condition
     * @param keywordData                        keyword filter condition
     * @param sortOrder                          sort order type
     * @param sortColumn                         sort column type
     * @param seriesDisplayBean                  if not null, restricts the result to this series and skips grouping
     * @param seriesNameNewFilterConditionalBean series name filter condition
     * @param seriesType                         series type, "1" and "4" add a series condition
     * @return the SQL string and its bind arguments
     */
    private Object[] makeQueryForSeries(boolean isBookShelfFilter, FinishReadYearAndMonthBean finishReadFilter, KeywordMemoFilterConditionalBean memoKeywordData, BookShelfSelect2FilterConditionalBean bookShlefData, ArrayList<BookShelf> bookShelfList, ReadStatusFilterConditionalBean readStatusData, BookShelf bookShelf, Integer state, List<String> genreList, TagFilterConditionlBean tagData, boolean isAuthorDataEmpty, AuthorFilterConditionlBean authorData, KeywordFilterConditionalBean keywordData, RegisterYearAndMonthBean registerYearAndMonthBeans, ReleaseYearFilterConditionalBean releaseYearData, String finishReadSearchStr, RatingFilterConditionalBean ratingData, Condition memoCondition, Condition reviewCondition, Condition hasImage, SortOrder sortOrder, SortColumn sortColumn, PublisherFilterConditionalBean publisherData, SellerFilterConditionalBean sellerData, SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean, String seriesType, SeriesDisplayBean seriesDisplayBean) {
        // The statement has three layers. The inner SELECT distinct reads BOOK joined to
        // BooksToBookshelfs and is sorted by orderStr. That result is aliased b and left-joined to
        // Publisher as p. The outer SELECT returns the three group keys, count(distinct b._id) and
        // two group_concat lists. Shelf conditions are spliced into the inner join and may use
        // book and btb. Every entry in where goes to the outer WHERE, so it may only use b and p.
        List<String> shelfIds = new ArrayList<String>();

        String sql;
        // The only ORDER BY sits inside the subquery. The grouped outer result has none of its
        // own, so any order of the group_concat lists follows this inner order.
        String orderStr = "";

        if (sortColumn != null) {
            switch (sortColumn) {
                case ReleaseDate:
                    // sortOrder must be non-null whenever sortColumn is, and its name is spliced
                    // into SQL as the sort direction. BOOK_ID ASC gives a fixed order among books
                    // with the same date.
                    orderStr = " ORDER BY book.RELEASE_DATE " + sortOrder.name() + ", book.BOOK_ID ASC";
                    break;
                case Rating:
                    // Books with equal ratings are ordered by the latest update first.
                    orderStr = " ORDER BY book.RATING " + sortOrder.name() + ", book.UPDATE_DATE DESC";
                    break;
                case RegisterDate:
                    orderStr = " ORDER BY book.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    orderStr = " ORDER BY book.UPDATE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    orderStr = " ORDER BY book.FINISH_READ_DATE " + sortOrder.name() + ", book.BOOK_ID ASC";
                    break;
                case PurchaseDate:
                    orderStr = " ORDER BY book.PURCHASE_DATE " + sortOrder.name();
                    break;
                default:
                    // Other sort columns fall to this default. "+ 0" makes SQLite compare the text
                    // numerically, so SERIES_NO "10" sorts after "9". As plain text "10" would
                    // sort before "9".
                    if (seriesType != null && seriesType.equals("1")) {
                        orderStr = " ORDER BY book.RELEASE_DATE ASC, book.SERIES_NO + 0 ASC ";
                    } else {
                        // Without series type "1", books with the same release date are ordered
                        // numerically by ISBN, then by ORIGINAL.
                        orderStr = " ORDER BY book.RELEASE_DATE ASC, book.ISBN + 0 ASC, book.ORIGINAL + 0 ASC ";
                    }
                    break;
            }
        } else {
            // With no sort column, the most recently inserted rows come first.
            orderStr = " ORDER BY book._id DESC ";
        }


        // bookShelf must not be null, because it is read in every branch. A non-empty serverId
        // selects the select-2 path or the single-shelf path. An empty or null one falls to shelf
        // 1 at the end.
        if (bookShelf.serverId != null && bookShelf.serverId.length() != 0) {
            // The select-2 path runs only if shelves are selected and bookShelfList is non-empty.
            // The list is needed to turn selected server ids into local ids.
            if (bookShlefData != null && bookShlefData.getSelectedBookShelfList() != null && bookShlefData.getSelectedBookShelfList().size() != 0 && bookShelfList != null && bookShelfList.size() != 0) {
                ArrayList<String> includeBookShelfList = new ArrayList<String>();
                ArrayList<String> excludeBookShelfList = new ArrayList<String>();
                // Keys here are only map keys. The shelf identity comes from getBookShelfId(), a
                // server id. Entries whose condition is neither INCLUDE nor NOT_INCLUDE are
                // ignored.
                for (Integer key : bookShlefData.getSelectedBookShelfList().keySet()) {

                    if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) {

                        if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {

                            includeBookShelfList.add(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfId());

                        } else if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {

                            excludeBookShelfList.add(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfId());
                        }

                    }
                }

                ArrayList<String> includeBookShelfIdList = new ArrayList<String>();
                ArrayList<String> excludeBookShelfIdList = new ArrayList<String>();

                // A selected server id with no match in bookShelfList adds nothing. equals is
                // called on bookShelfItem.serverId, so every entry of bookShelfList needs a
                // non-null serverId. The break keeps only the first match.
                for (String includeBookShlefServerId : includeBookShelfList) {
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (includeBookShlefServerId != null && bookShelfItem.serverId.equals(includeBookShlefServerId)) {
                            includeBookShelfIdList.add(String.valueOf(bookShelfItem.id));
                            break;
                        }
                    }
                }

                for (String excludeBookShlefServerId : excludeBookShelfList) {
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (excludeBookShlefServerId != null && bookShelfItem.serverId.equals(excludeBookShlefServerId)) {
                            excludeBookShelfIdList.add(String.valueOf(bookShelfItem.id));
                            break;
                        }
                    }
                }

                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");


                // The base set is what findBookShlefLooper returns for the current shelf's server
                // id, used as its child shelves, plus the current shelf itself.
                ArrayList<BookShelf> bookShelfs = new ArrayList<BookShelf>();
                bookShelfs.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                bookShelfs.add(bookShelf);

                String sql1 = " FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND ( ";
                // The list always holds at least the current shelf, so the parenthesised OR is
                // never empty. The ids are longs, so only digits are spliced into the SQL.
                for (int i = 0; i < bookShelfs.size(); i++) {
                    if (i == 0) {
                        sql1 += "btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                    } else {
                        sql1 += " or btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                    }
                }
                sql1 += " )  ";

                // Select-2 conditions are placed between sql1 and sqlJoin, so they become extra
                // ANDed terms of the INNER JOIN ON clause. sqlJoin then closes the subquery after
                // its ORDER BY and adds the Publisher join.
                String sqlJoin = orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

                shelfIds.add(Long.toString(bookShelf.id));
                Log.e("makesql1", "sql : " + sql1 + sqlJoin);


                // bookshelf select 2

                ArrayList<BookShelf> includeTempBookShelfList = new ArrayList<BookShelf>();
                ArrayList<BookShelf> includeDistinctShelf = new ArrayList<BookShelf>();
                ArrayList<BookShelf> includeSelectedShelf = new ArrayList<BookShelf>();
                ArrayList<Long> sqlIncludeSelectedShelfIds = new ArrayList<Long>();
                HashMap<BookShelf, List<BookShelf>> includeMap = new HashMap<>();
                for (String includeBookShlefServerId : includeBookShelfList) {
                    List<BookShelf> bookShelfChildLists = findBookShlefLooper(includeBookShlefServerId, null, null, true);
                    // Children are added before the parent lookup. A server id missing from
                    // bookShelfList still adds its children to the include set, but it gets no
                    // includeMap entry and no group in the AND mode.
                    includeTempBookShelfList.addAll(bookShelfChildLists);
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (includeBookShlefServerId != null && bookShelfItem.serverId.equals(includeBookShlefServerId)) {
                            includeTempBookShelfList.add(bookShelfItem);
                            includeSelectedShelf.add(bookShelfItem);
                            includeMap.put(bookShelfItem, bookShelfChildLists);
                            break;
                        }
                    }

                }


                ArrayList<BookShelf> excludeTempBookShelfList = new ArrayList<BookShelf>();
                ArrayList<BookShelf> excludeDistinctShelf = new ArrayList<BookShelf>();
                ArrayList<Long> sqlExcludeSelectedShelfIds = new ArrayList<Long>();
                HashMap<BookShelf, List<BookShelf>> excludeMap = new HashMap<>();
                ArrayList<BookShelf> excludeSelectedShelf = new ArrayList<BookShelf>();
                for (String excludeBookShlefServerId : excludeBookShelfList) {
                    List<BookShelf> bookShelfChildLists = findBookShlefLooper(excludeBookShlefServerId, null, null, true);
                    excludeTempBookShelfList.addAll(bookShelfChildLists);
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (excludeBookShlefServerId != null && bookShelfItem.serverId.equals(excludeBookShlefServerId)) {
                            excludeTempBookShelfList.add(bookShelfItem);
                            excludeSelectedShelf.add(bookShelfItem);
                            excludeMap.put(bookShelfItem, bookShelfChildLists);
                            break;
                        }
                    }

                }


                // remove duplicated bookshelves
                for (BookShelf bookShelf1 : includeTempBookShelfList) {
                    if (bookShelf1 != null && !sqlIncludeSelectedShelfIds.contains(bookShelf1.id)) {
                        sqlIncludeSelectedShelfIds.add(bookShelf1.id);
                        includeDistinctShelf.add(bookShelf1);
                    }
                }

                for (BookShelf bookShelf1 : excludeTempBookShelfList) {
                    if (bookShelf1 != null && !sqlExcludeSelectedShelfIds.contains(bookShelf1.id)) {
                        sqlExcludeSelectedShelfIds.add(bookShelf1.id);
                        excludeDistinctShelf.add(bookShelf1);
                    }
                }


                // isAndOr true is the OR mode. Included shelves and their children match if
                // btb.BOOKSHELF_ID equals any of them. Excludes form one group per selected shelf,
                // and the include and exclude parts are ORed together. False is the AND mode. Each
                // selected include shelf becomes a group of itself or any child, and the groups
                // are ANDed. Excludes are ANDed over the deduplicated list.
                if (bookShlefData.isAndOr()) {
                    String sqlAndOr;

                    sqlAndOr = "(";
                    for (int i = 0; i < includeDistinctShelf.size(); i++) {
                        if (i == 0) {
                            // An id of 999999999L is never compared as a shelf id. It matches
                            // books that have no BooksToBookshelfs row with a shelf id other than
                            // 1.
                            if (includeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndOr += "  ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // This tests the same btb row the join has already limited to the
                                // base shelf set. An include shelf outside that set therefore
                                // cannot match here.
                                sqlAndOr += " btb.BOOKSHELF_ID = " + includeDistinctShelf.get(i).id;
                            }
                        } else {
                            if (includeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndOr += " or  ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndOr += " or  btb.BOOKSHELF_ID = " + includeDistinctShelf.get(i).id;
                            }
                        }
                    }
                    sqlAndOr += " ) ";

                    String sqlAndOrExclud;

                    sqlAndOrExclud = "(";
                    for (int i = 0; i < excludeSelectedShelf.size(); i++) {
                        if (i == 0) {
                            if (excludeSelectedShelf.get(i).id == 999999999L) {
                                sqlAndOrExclud += "  ( ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // Each non-special selected exclude shelf opens a group with "(
                                // (". The " ) or" that starts the next group, or the final " ) )
                                // ", closes it. Inside the group the shelf and each of its
                                // children must all be absent from the book.
                                sqlAndOrExclud += "  ( ( " + excludeSelectedShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (excludeMap.get(excludeSelectedShelf.get(i)) != null && !excludeMap.get(excludeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : excludeMap.get(excludeSelectedShelf.get(i))) {
                                        sqlAndOrExclud += " and  ( " + bookShelf1.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (excludeSelectedShelf.get(i).id == 999999999L) {
                                sqlAndOrExclud += " and  ( ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndOrExclud += " ) or  ( ( " + excludeSelectedShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (excludeMap.get(excludeSelectedShelf.get(i)) != null && !excludeMap.get(excludeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : excludeMap.get(excludeSelectedShelf.get(i))) {
                                        sqlAndOrExclud += " and  ( " + bookShelf1.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }

                        }
                    }
                    sqlAndOrExclud += " ) ) ";
                    // When both include and exclude sets are empty, only the base shelf
                    // restriction in sql1 applies.
                    if (includeDistinctShelf.size() != 0 && excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOr + " or " + sqlAndOrExclud + " ) " + sqlJoin;
                    } else if (includeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOr + " ) " + sqlJoin;
                    } else if (excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOrExclud + " ) " + sqlJoin;
                    } else {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + sqlJoin;
                    }
                } else {
                    String sqlAnd;

                    sqlAnd = "(";
                    for (int i = 0; i < includeSelectedShelf.size(); i++) {
                        if (i == 0) {
                            if (includeSelectedShelf.get(i).id == 999999999L) {
                                sqlAnd += " ( ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // The subquery reuses the alias btb, which hides the joined btb
                                // inside it. The test therefore looks at every shelf link of the
                                // book, not only the joined row.
                                sqlAnd += "(  ( " + includeSelectedShelf.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (includeMap.get(includeSelectedShelf.get(i)) != null && !includeMap.get(includeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : includeMap.get(includeSelectedShelf.get(i))) {
                                        sqlAnd += " or  ( " + bookShelf1.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (includeSelectedShelf.get(i).id == 999999999L) {
                                sqlAnd += " ) and   ( ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAnd += "  ) and (  ( " + includeSelectedShelf.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (includeMap.get(includeSelectedShelf.get(i)) != null && !includeMap.get(includeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : includeMap.get(includeSelectedShelf.get(i))) {
                                        sqlAnd += " or  ( " + bookShelf1.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }

                        }
                    }
                    sqlAnd += " ) ) ";


                    String sqlAndExclud;

                    sqlAndExclud = "(";
                    for (int i = 0; i < excludeDistinctShelf.size(); i++) {
                        if (i == 0) {
                            if (excludeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndExclud += " ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndExclud += "  ( " + excludeDistinctShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                            }
                        } else {
                            if (excludeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndExclud += " and  ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndExclud += " and  ( " + excludeDistinctShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                            }

                        }
                    }
                    sqlAndExclud += " ) ";

                    if (includeDistinctShelf.size() != 0 && excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAnd + " and " + sqlAndExclud + " ) " + sqlJoin;
                    } else if (includeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAnd + " ) " + sqlJoin;
                    } else if (excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndExclud + " ) " + sqlJoin;
                    } else {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + sqlJoin;
                    }
                }


            } else {

                if (isBookShelfFilter) {


                    ArrayList<BookShelf> bookShelfs = new ArrayList<BookShelf>();
                    if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                        bookShelf.serverId = "111111";
                    }
                    // Children and the shelf itself are used as in the select-2 path, but no
                    // include or exclude terms are added.
                    bookShelfs.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                    bookShelfs.add(bookShelf);

                    String sql1 = " FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND (";

                    for (int i = 0; i < bookShelfs.size(); i++) {
                        if (i == 0) {
                            sql1 += "btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                        } else {
                            sql1 += " or btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                        }
                    }
                    sql1 += " )  ";

                    // In this branch orderStr and the subquery close are appended straight to
                    // sql1, with no separate sqlJoin.
                    sql1 += orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

                    sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1;

                } else {

                    // Without isBookShelfFilter only the shelf itself is joined, without its
                    // children.
                    String sql1 = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;

                    String sqlJoin = orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";
                    Timber.e("Long.toString(bookShelf.id) : " + Long.toString(bookShelf.id));
                    shelfIds.add(Long.toString(bookShelf.id));
                    sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id)  FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND " + sql1 + " ) " + sqlJoin;
                }
            }
        } else {
            // This writes into the caller's BookShelf, so the caller sees serverId changed after
            // the call returns.
            bookShelf.serverId = "111111";

            // Without a server id the inner join is always limited to shelf id 1, whatever
            // bookShelf.id holds.
            String sql1 = " ( btb.BOOKSHELF_ID =  " + 1 + "  ) ";

            sql1 += orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

            shelfIds.add(Long.toString(bookShelf.id));
            sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id)  FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND " + sql1;

        }

        // Placeholders are filled in order. The shelf SQL before WHERE contains none, so the first
        // ? comes from the first where entry that has one. Any clause added to where must push its
        // bind args at the same moment, or later values shift onto the wrong placeholders.
        List<String> where = new ArrayList<String>();
        List<String> bindArgs = new ArrayList<>();

        // FilterBookUtil gets only where and never bindArgs, so whatever it adds must be literal
        // SQL with no ? placeholder.
        if (tagData != null && tagData.getSelectedTagList() != null && tagData.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(tagData, where);

        }

        Log.e("setConditionString","state : " + state);

        // This does not depend on authorData. If both are given, the no-author test and the author
        // filter are ANDed together.
        if (isAuthorDataEmpty) {
            where.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }


        // Register year-month filter. Month 99 gives the year alone, for example "2021". Months
        // below 10 are zero-padded: year 2021, month 3 gives "2021-03", and month 11 gives
        // "2021-11".
        if (registerYearAndMonthBeans != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> includeRegList = new ArrayList<String>();
            ArrayList<String> excludeRegList = new ArrayList<String>();
            for (long key : registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().keySet()) {

                if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {

                    // An INCLUDE entry that lacks a year or month object is skipped.
                    if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null) {

                        int year = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                        // month 99 selects the whole year
                        String yearAndMonth = "";
                        if (month == 99) {
                            yearAndMonth = year + "";
                        } else {
                            if (10 > month) {
                                yearAndMonth += year + "-0" + month;
                            } else {
                                yearAndMonth += year + "-" + month;
                            }
                        }

                        includeRegList.add(yearAndMonth);
                    }

                } else if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {

                    // This branch has no null checks, so a NOT_INCLUDE entry must carry both the
                    // year and the month objects.
                    int year = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                    String yearAndMonth = "";
                    if (month == 99) {
                        yearAndMonth = year + "";
                    } else {
                        if (10 > month) {
                            yearAndMonth += year + "-0" + month;
                        } else {
                            yearAndMonth += year + "-" + month;
                        }
                    }

                    excludeRegList.add(yearAndMonth);
                }
            }

            // The " ) " added with the helper's string pairs with a parenthesis it leaves open.
            // Keep both sides in step if either changes.
            String sqlRegister = getRegisterIsAndOrSqlString(includeRegList, excludeRegList, registerYearAndMonthBeans.isAndOr());

            where.add(sqlRegister + " ) ");
        }

        // finish read
        if (finishReadFilter != null && finishReadFilter.getSelectedFinishReadYearAndMonthList() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().size() != 0) {

            ArrayList<String> includeFinishReadlList = new ArrayList<String>();
            ArrayList<String> excludeFinishReadlList = new ArrayList<String>();

            HashMap<Integer, ArrayList<String>> finishReadByYearMap = new HashMap<>();
            HashMap<Integer, ArrayList<String>> excludeFinishReadByYearMap = new HashMap<>();
            // Finish-read filter. Entries with month 99 or position 99 are collected per year in
            // the maps. All other entries go into the flat lists.
            for (long key : finishReadFilter.getSelectedFinishReadYearAndMonthList().keySet()) {

                if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key) != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) {
                    if (ItemCondition.INCLUDE.getName().equals(finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {

                        int year = 0;
                        int month = 0;

                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null) {
                            year = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                            month = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        } else {
                            // INCLUDE entries without a year or month are skipped. The NOT_INCLUDE
                            // branch below reads them without checks.
                            continue;
                        }


                        if (!finishReadByYearMap.containsKey(year)) {

                            finishReadByYearMap.put(year, new ArrayList<String>());
                        }


                        String yearAndMonth = "";
                        // Year 999999999 becomes that number alone, with no month part, and is
                        // bucketed under that year.
                        if (999999999 == year) {
                            yearAndMonth += "999999999";
                        } else {
                            if (10 > month) {
                                yearAndMonth = year + "" + "-0" + month;
                            } else {
                                yearAndMonth = year + "" + "-" + month;
                            }
                        }


                        // A month of 99 is not turned into a year-only string. Year 2020 with
                        // month 99 gives "2020-99" and is stored in finishReadByYearMap under
                        // 2020.
                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99 || finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) {
                            ArrayList<String> finishReadList = finishReadByYearMap.get(year);
                            finishReadList.add(yearAndMonth);
                            finishReadByYearMap.put(year, finishReadList);
                        } else {
                            includeFinishReadlList.add(yearAndMonth);
                        }


                    } else if (ItemCondition.NOT_INCLUDE.getName().equals(finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {
                        int year = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();


                        if (!excludeFinishReadByYearMap.containsKey(year)) {

                            excludeFinishReadByYearMap.put(year, new ArrayList<String>());
                        }


                        String yearAndMonth = "";
                        if (year == 999999999) {
                            yearAndMonth += "999999999";
                        } else {
                            if (10 > month) {
                                yearAndMonth = year + "" + "-0" + month;
                            } else {
                                yearAndMonth = year + "" + "-" + month;
                            }
                        }


                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99 || finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) {
                            ArrayList<String> finishReadList = excludeFinishReadByYearMap.get(year);
                            finishReadList.add(yearAndMonth);
                            excludeFinishReadByYearMap.put(year, finishReadList);
                        } else {
                            excludeFinishReadlList.add(yearAndMonth);
                        }
                    }
                }


            }

            // isAndOr picks the OR helper, otherwise the AND helper. The " ) " added below pairs
            // with a parenthesis the helper leaves open.
            if (finishReadFilter.isAndOr()) {
                String sqlAndOr = getFinishReadIsORSqlString(includeFinishReadlList, finishReadByYearMap, excludeFinishReadlList, excludeFinishReadByYearMap);
                where.add(sqlAndOr + " ) ");
            } else {
                String sqlAndOr = getFinishReadIsANDSqlString(includeFinishReadlList, finishReadByYearMap, excludeFinishReadlList, excludeFinishReadByYearMap);
                where.add(sqlAndOr + " ) ");
            }


        }


        // author
        if (authorData != null && authorData.getSelectedAuthorList() != null && authorData.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> includeAuthorlList = new ArrayList<Long>();
            ArrayList<Long> excludeAuthorlList = new ArrayList<Long>();

            ArrayList<String> includeNameLists = new ArrayList<String>();
            ArrayList<String> excludeNameLists = new ArrayList<String>();

            boolean isIncludeEmpty = false;
            boolean isExclusEmpty = false;
            for (Long key : authorData.getSelectedAuthorList().keySet()) {

                // getName() is called with no null check here, so author conditions must have a
                // non-null name.
                if (authorData.getSelectedAuthorList().get(key) != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition() != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = authorData.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    // An id of 999999999L adds no author term. It only sets a flag that later adds
                    // a "book has no AuthorsToBooks row" clause.
                    if (999999999L == author.id) {
                        isIncludeEmpty = true;
                    } else {
                        // With a normalized name present and needFormatAuthorName false, authors
                        // are matched by name. The name becomes a quoted literal with single
                        // quotes doubled, so ab'c becomes 'ab''c'. Otherwise the author id is
                        // used.
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            includeNameLists.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            includeAuthorlList.add(author.id);
                        }
                    }

                } else if (authorData.getSelectedAuthorList().get(key) != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition() != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = authorData.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (999999999L == author.id) {
                        isExclusEmpty = true;
                    } else {
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            excludeNameLists.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            excludeAuthorlList.add(author.id);
                        }
                    }

                }
            }

            String sqlAuthor;

            // In the OR mode every author term is joined with or. Each id list is wrapped with a
            // leading " ( ", which the " ) " at where.add closes.
            if (authorData.isAndOr()) {
                if (includeAuthorlList.size() != 0 && excludeAuthorlList.size() != 0) {

                    sqlAuthor = "";

                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            // The id is a long, so it is spliced as digits. "in" means the book is
                            // linked to that author.
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    sqlAuthor = " ( " + sqlAuthor;
                } else if (includeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    sqlAuthor = " ( " + sqlAuthor;
                } else if (excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else {
                    // With no id terms sqlAuthor is just " ( ". The name loops then leave the
                    // connector off the first name clause only in that case.
                    sqlAuthor = " ( ";
                }


                if (includeNameLists.size() != 0 && excludeNameLists.size() != 0) {

                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            // "0 < count" means the book has an author with this normalized name.
                            // The exclude form "0 = count" means it has none.
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (includeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (excludeNameLists.size() != 0) {
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                }


                // " ( " is 3 characters long. Anything longer than 5 means at least one clause is
                // already written, so the empty-author clause needs a leading connector.
                if (sqlAuthor.length() > 5) {// not empty
                    if (isIncludeEmpty) {
                        sqlAuthor += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeEmpty) {
                        sqlAuthor += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {

                // The AND mode mirrors the OR mode above, with every connector being "and".
                if (includeAuthorlList.size() != 0 && excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";

                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else if (includeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else if (excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else {
                    sqlAuthor = " ( ";
                }

                if (includeNameLists.size() != 0 && excludeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (includeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (excludeNameLists.size() != 0) {
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                }

                // The same length test as in the OR mode decides whether the empty-author clause
                // needs "and".
                if (sqlAuthor.length() > 5) {// not empty
                    if (isIncludeEmpty) {
                        sqlAuthor += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeEmpty) {
                        sqlAuthor += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }
            where.add(sqlAuthor + " ) ");
        }

        // keyword
        if (keywordData != null && keywordData.getSelectedKeywordList() != null && keywordData.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includeKeywordlList = new ArrayList<String>();
            ArrayList<String> excludeKeywordlList = new ArrayList<String>();
            for (Integer key : keywordData.getSelectedKeywordList().keySet()) {
                if (keywordData.getSelectedKeywordList().get(key) != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = keywordData.getSelectedKeywordList().get(key).getKeyword();
                    // Single quotes are doubled here, before the text reaches
                    // createKeywordIncludeSql. Null or empty keywords are added unchanged.
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    includeKeywordlList.add(tempKeyword);
                } else if (keywordData.getSelectedKeywordList().get(key) != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = keywordData.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    excludeKeywordlList.add(tempKeyword);
                }
            }

            String sqlKeyword;

            // In the OR mode with both lists, exclude terms always start with " or ", because an
            // include term always comes first.
            if (keywordData.isAndOr()) {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " or " + createKeywordNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            } else {
                // In the AND mode every term is joined with " and ". The outer " ( " is closed
                // where the clause is added to where.
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " and " + createKeywordNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            }
            where.add(sqlKeyword + " ) ");
        }

        // keyword Memo
        if (memoKeywordData != null && memoKeywordData.getSelectedKeywordList() != null && memoKeywordData.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includeKeywordlList = new ArrayList<String>();
            ArrayList<String> excludeKeywordlList = new ArrayList<String>();
            for (Integer key : memoKeywordData.getSelectedKeywordList().keySet()) {
                if (memoKeywordData.getSelectedKeywordList().get(key) != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = memoKeywordData.getSelectedKeywordList().get(key).getKeyword();
                    // Memo keywords are quote-doubled in the same way as title keywords before the
                    // memo helpers use them.
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    includeKeywordlList.add(tempKeyword);
                } else if (memoKeywordData.getSelectedKeywordList().get(key) != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = memoKeywordData.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    excludeKeywordlList.add(tempKeyword);
                }
            }

            String sqlKeyword;

            if (memoKeywordData.isAndOr()) {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " or " + createMemoNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            } else {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " and " + createMemoNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            }
            where.add(sqlKeyword + " ) ");
        }

        // genre
        if (genreList != null && genreList.size() > 0) {
            ArrayList<String> genreQueryList = new ArrayList<>();
            for (String genreId : genreList) {
                // Each genre id binds two placeholders, and their order must match the bindArgs
                // pushes below. The id matches at the start of GENRE_ID or right after a "/". For
                // example, "001" matches "001004" and "005/001". As a prefix match it also matches
                // "0012".
                genreQueryList.add("GENRE_ID LIKE ? || '%' or GENRE_ID LIKE '%/' || ? || '%'");
                bindArgs.add(genreId);
                bindArgs.add(genreId);
            }
            where.add("(" + TextUtils.join(" or ", genreQueryList) + ")");
        }

        // publisher
        if (publisherData != null && publisherData.getSelectedPublisherList() != null && publisherData.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> includePublisherList = new ArrayList<Long>();
            ArrayList<Long> excludePublisherList = new ArrayList<Long>();
            // Publishers are compared by id. getPublisher() must be non-null for every INCLUDE or
            // NOT_INCLUDE entry.
            for (Integer key : publisherData.getSelectedPublisherList().keySet()) {
                if (publisherData.getSelectedPublisherList().get(key) != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    includePublisherList.add(publisherData.getSelectedPublisherList().get(key).getPublisher().id);
                } else if (publisherData.getSelectedPublisherList().get(key) != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    excludePublisherList.add(publisherData.getSelectedPublisherList().get(key).getPublisher().id);
                }
            }

            String sqlPublisher;

            if (publisherData.isAndOr()) {
                if (includePublisherList.size() != 0 && excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " or p._id = " + includePublisherList.get(i);
                        }
                    }
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            // A book with no publisher gets NULL from the left join, and "p._id !=
                            // 5" is then NULL, not true. The "is null" term keeps such books for
                            // an exclude.
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " or p._id = " + includePublisherList.get(i);
                        }
                    }
                } else if (excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    sqlPublisher = " ( ";
                }

            } else {
                // In the AND mode several include ids are ANDed against the single p._id of each
                // row.
                if (includePublisherList.size() != 0 && excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " and p._id = " + includePublisherList.get(i);
                        }
                    }
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " and p._id = " + includePublisherList.get(i);
                        }
                    }
                } else if (excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    sqlPublisher = " ( ";
                }
            }
            where.add(sqlPublisher + " ) ");
        }


        // read-status
        if (readStatusData != null && readStatusData.getSelectedReadStatusList() != null && readStatusData.getSelectedReadStatusList().size() != 0) {
            // Read states are passed as strings to the FilterBookUtil builders.
            ArrayList<String> includeReadStatusList = new ArrayList<String>();
            ArrayList<String> excludeReadStatusList = new ArrayList<String>();
            for (Integer key : readStatusData.getSelectedReadStatusList().keySet()) {
                if (readStatusData.getSelectedReadStatusList().get(key) != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    includeReadStatusList.add(readStatusData.getSelectedReadStatusList().get(key).getReadStatus());
                } else if (readStatusData.getSelectedReadStatusList().get(key) != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    excludeReadStatusList.add(readStatusData.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }

            if (readStatusData.isAndOr()) {
                if (includeReadStatusList.size() != 0 && excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;

                    // With state null or not positive, no extra READ_STATE term is added.
                    if (state != null && state > 0) {

                        sqlReadStatus = " ( ";
                        // The boolean is true in the OR mode and false in the AND mode. " ( " is
                        // the prefix the helper starts with.
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " or ";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " or";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");
                } else if (includeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");

                } else if (excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        // This branch opens no " ( " of its own. The " ) " added at where.add
                        // pairs with the " ( " prefix passed to the helper.
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                    }

                    where.add(sqlReadStatus + " ) ");
                }
            } else {
                if (includeReadStatusList.size() != 0 && excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and ";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");
                } else if (includeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");

                } else if (excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " and (b.READ_STATE = " + "state" + ")";
                    } else {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                    }

                    where.add(sqlReadStatus + " ) ");
                }
            }

        }

        // Only user images (IS_USER_IMAGE = 1) count. A null hasImage adds no clause.
        if (hasImage == Condition.HAS) {
            where.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            where.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // reviewCondition must not be null, because a switch on a null enum throws. An empty
        // review counts the same as none.
        switch (reviewCondition) {
            case HAS:
                where.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                where.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                break;
        }

        // memoCondition must not be null for the same reason. A memo of '' counts as no memo.
        switch (memoCondition) {
            case HAS:
                where.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                where.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
            default:
                break;
        }

        if (ratingData != null && ratingData.getSelectedRatingList() != null && ratingData.getSelectedRatingList().size() != 0) {
            // Rating entries must be non-null, because each value is unboxed when compared with 0.
            ArrayList<Float> includeRatingList = new ArrayList<Float>();
            ArrayList<Float> excludeRatingList = new ArrayList<Float>();
            for (Integer key : ratingData.getSelectedRatingList().keySet()) {
                if (ratingData.getSelectedRatingList().get(key) != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition() != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    includeRatingList.add(ratingData.getSelectedRatingList().get(key).getRating());
                } else if (ratingData.getSelectedRatingList().get(key) != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition() != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    excludeRatingList.add(ratingData.getSelectedRatingList().get(key).getRating());
                }
            }

            String sqlRating;

            if (ratingData.isAndOr()) {
                if (includeRatingList.size() != 0 && excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                // Including r covers the range [r, r + 1). Including 3.0 gives
                                // "b.rating >= 3.0 and b.rating < 4.0". Including 0 also matches
                                // books whose rating is NULL.
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " or (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " or ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }

                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {

                            if (excludeRatingList.get(i) == 0) {
                                // Excluding r keeps ratings outside [r, r + 1). NULL ratings are
                                // kept except when r is 0. Excluding 0 drops unrated books, while
                                // excluding 3 keeps them.
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }


                        } else {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )  ) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (includeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " or (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " or ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }
                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        } else {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                }
            } else {
                // In the AND mode rating ranges are ANDed. Two different include ranges cannot
                // hold for one value.
                if (includeRatingList.size() != 0 && excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " and (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " and ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }

                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (excludeRatingList.get(i) == 0) {
                            sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                        } else {
                            sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (includeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " and (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " and ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == excludeRatingList.get(i)) {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )  ) ";
                            } else {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        } else {
                            if (0 == excludeRatingList.get(i)) {
                                sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    where.add(sqlRating + " ) ");
                }
            }
        }

        // release year
        if (releaseYearData != null && releaseYearData.getSelectedReleaseYearList() != null && releaseYearData.getSelectedReleaseYearList().size() != 0) {
            ArrayList<String> includeReleaseDateList = new ArrayList<String>();
            ArrayList<String> excludeReleaseDateList = new ArrayList<String>();
            // Release years are bound as placeholders, one per value and in the order the terms
            // are written.
            for (Integer key : releaseYearData.getSelectedReleaseYearList().keySet()) {
                if (releaseYearData.getSelectedReleaseYearList().get(key) != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    includeReleaseDateList.add(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYear());
                } else if (releaseYearData.getSelectedReleaseYearList().get(key) != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    excludeReleaseDateList.add(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYear());
                }
            }

            String sqlRelease;

            if (releaseYearData.isAndOr()) {
                if (includeReleaseDateList.size() != 0 && excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            // Prefix match: "2019" matches any release_date text that starts with
                            // 2019.
                            sqlRelease += " b.release_date like ? || '%' ";
                        } else {
                            sqlRelease += " or b.release_date like ? || '%' ";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {

                        // Excluded years also keep books whose release date is NULL, since NOT
                        // LIKE on NULL is not true.
                        sqlRelease += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        bindArgs.add(excludeReleaseDateList.get(i));

                    }
                } else if (includeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%' ";
                        } else {
                            sqlRelease += " or b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }
                } else if (excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            sqlRelease += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else {
                    sqlRelease = " ( ";
                }
            } else {
                if (includeReleaseDateList.size() != 0 && excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%'";
                        } else {
                            sqlRelease += " and b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        sqlRelease += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else if (includeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%'";
                        } else {
                            sqlRelease += " and b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                } else if (excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            sqlRelease += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else {
                    sqlRelease = " ( ";
                }
            }
            where.add(sqlRelease + " ) ");
        }


        // finish_read_date
        if (finishReadSearchStr != null && 1 < finishReadSearchStr.length()) {
            where.add("b.FINISH_READ_DATE LIKE '%' || ? || '%'");
            bindArgs.add(finishReadSearchStr);
        } else if (finishReadSearchStr != null && 1 == finishReadSearchStr.length() && "1".equals(finishReadSearchStr)) {
            where.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        // seller
        if (sellerData != null && sellerData.getSelectedSellerList() != null && sellerData.getSelectedSellerList().size() != 0) {
            ArrayList<String> includeSellerList = new ArrayList<String>();
            ArrayList<String> excludeSellerList = new ArrayList<String>();
            for (Long key : sellerData.getSelectedSellerList().keySet()) {
                if (sellerData.getSelectedSellerList().get(key) != null && sellerData.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    // getBook() must be non-null. Single quotes are doubled here because the
                    // seller is spliced inside a quoted literal below.
                    String seller = sellerData.getSelectedSellerList().get(key).getBook().seller;
                    if (seller != null && seller.contains("'")) {
                        seller = seller.replace("'", "''");
                    }
                    includeSellerList.add(seller);
                } else if (sellerData.getSelectedSellerList().get(key) != null &&
                        sellerData.getSelectedSellerList().get(key).getSellerItemCondition() != null &&
                        sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null &&
                        ItemCondition.NOT_INCLUDE.getName().equals(sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    String seller = sellerData.getSelectedSellerList().get(key).getBook().seller;
                    if (seller != null && seller.contains("'")) {
                        seller = seller.replace("'", "''");
                    }
                    excludeSellerList.add(seller);
                }
            }

            String sqlseller;

            if (sellerData.isAndOr()) {
                if (includeSellerList.size() != 0 && excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            // The string "999999999" is not compared as a seller name. It becomes
                            // an is null test, and is not null when excluded.
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " or b.seller is null ";
                            } else {
                                sqlseller += " or b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if ("999999999".equals(excludeSellerList.get(i))) {
                            sqlseller += " or b.seller is not null ";
                        } else {
                            // An excluded seller keeps books with a NULL seller, since != on NULL
                            // is not true.
                            sqlseller += " or ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " or b.seller is null ";
                            } else {
                                sqlseller += " or b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " b.seller is not null ";
                            } else {
                                sqlseller += " ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " or b.seller is not null ";
                            } else {
                                sqlseller += " or ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sqlseller = " ( ";
                }
            } else {
                // In the AND mode include sellers are ANDed against the one seller value of each
                // row.
                if (includeSellerList.size() != 0 && excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " and b.seller is null ";
                            } else {
                                sqlseller += " and b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if ("999999999".equals(excludeSellerList.get(i))) {
                            sqlseller += " and b.seller is not null ";
                        } else {
                            sqlseller += " and ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " and b.seller is null ";
                            } else {
                                sqlseller += " and b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " b.seller is not null ";
                            } else {
                                sqlseller += " ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " and b.seller is not null ";
                            } else {
                                sqlseller += " and ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sqlseller = " ( ";
                }

            }
            where.add(sqlseller + " ) ");
        }

        // seriesNameNew
        if (seriesNameNewFilterConditionalBean != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includeSeriesNameNewList = new ArrayList<String>();

            ArrayList<String> excludeSeriesNameNewList = new ArrayList<String>();

            for (Long key : seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().keySet()) {
                if (seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key) != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    // The series name is quote-doubled for splicing in the same way as the seller.
                    String seriesNameNew = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getBook().seriesNameNew;
                    if (seriesNameNew != null && seriesNameNew.contains("'")) {
                        seriesNameNew = seriesNameNew.replace("'", "''");
                    }
                    includeSeriesNameNewList.add(seriesNameNew);
                } else if (seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key) != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    String seriesNameNew = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getBook().seriesNameNew;
                    if (seriesNameNew != null && seriesNameNew.contains("'")) {
                        seriesNameNew = seriesNameNew.replace("'", "''");
                    }
                    excludeSeriesNameNewList.add(seriesNameNew);
                }
            }

            String sqlSeriesNameNew;

            if (seriesNameNewFilterConditionalBean.isAndOr()) {
                if (includeSeriesNameNewList.size() != 0 && excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";

                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            // "999999999" works as for sellers: is null when included and is not
                            // null when excluded.
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " or b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                            sqlSeriesNameNew += " or b.series_name_new is not null ";
                        } else {
                            // Excluding a name keeps books whose series_name_new is NULL.
                            sqlSeriesNameNew += " or ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " or b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " or ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                } else {
                    sqlSeriesNameNew = " ( ";
                }
            } else {
                if (includeSeriesNameNewList.size() != 0 && excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " and b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                            sqlSeriesNameNew += " and b.series_name_new is not null ";
                        } else {
                            sqlSeriesNameNew += " and ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " and b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " and ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                } else {
                    sqlSeriesNameNew = " ( ";
                }
            }
            where.add(sqlSeriesNameNew + " ) ");
        }

        String temp = "";

        // seriesDisplayBean applies only when seriesType is null. It narrows the result to one
        // group by its three normalized keys, and each non-empty key adds one bind arg.
        if (seriesDisplayBean != null && seriesType == null) {
            if (!StringUtils.isEmpty(seriesDisplayBean.seriesNameNew)) {
                // not null
                temp += " (  b.normalize_series_name_new = ? ";
                bindArgs.add(seriesDisplayBean.seriesNameNew);
            } else {
                // null or ''
                temp += " (  (b.normalize_series_name_new is null or TRIM(b.normalize_series_name_new) = '') ";
            }

            if (!StringUtils.isEmpty(seriesDisplayBean.seller)) {
                // not null
                temp += " and b.normalize_seller = ? ";
                bindArgs.add(seriesDisplayBean.seller);
            } else {
                // null or ''
                temp += " and (b.normalize_seller is null or TRIM(b.normalize_seller) = '') ";
            }

            if (!StringUtils.isEmpty(seriesDisplayBean.publisherName)) {
                // not null
                temp += " and p.normalize_name = ? ";
                bindArgs.add(seriesDisplayBean.publisherName);
            } else {
                // null or ''
                temp += " and (p.normalize_name is null or TRIM(p.normalize_name) = '') ";
            }

            // type must be non-null. "1" requires a non-blank item_number. "4" requires a blank
            // item_number and a genre_id that is null or does not start with 005 or 007.
            if (seriesDisplayBean.type.equals("1")) {

                temp += " and (b.item_number is not null and TRIM(b.item_number) != '' )";

                temp += ") ";
                where.add(temp);
            } else if (seriesDisplayBean.type.equals("4")) {

                temp += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )";

                temp += ") ";
                where.add(temp);

            }
        } else if (seriesType != null) {
            // With seriesType "1" or "4" a non-blank normalized series name is also required. Any
            // other seriesType adds no clause.
            if (seriesType.equals("1")) {
                temp += " (  b.normalize_series_name_new is not null and TRIM(b.normalize_series_name_new) != '' ";
                temp += " and (b.item_number is not null and TRIM(b.item_number) != '' )";

                temp += ") ";
                where.add(temp);
            } else if (seriesType.equals("4")) {
                temp += " (  b.normalize_series_name_new is not null and TRIM(b.normalize_series_name_new) != '' ";

                temp += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )";

                temp += ") ";
                where.add(temp);

            }
        }

        // Clauses are joined with AND. Each clause carries its own parentheses, so the or terms
        // inside them do not leak out.
        if (where.size() > 0) {
            sql += " WHERE " + TextUtils.join(" AND ", where);
        }


        // With a seriesDisplayBean there is no GROUP BY, so count and group_concat run over the
        // whole filtered set. The result is then a single row for the chosen series, not one row
        // per series.
        if (seriesDisplayBean == null) {
            // Grouping uses TRIM(IFNULL(x, '')), so a NULL, an empty string and a blank string all
            // fall into one group. For example, three books with seller NULL, '' and '  ' and
            // otherwise equal keys form one row, with count 3. The seriesDisplayBean branch above
            // matches the same way, so both places must change together.
            sql += " " + "group by" + " " + "TRIM(IFNULL(b.normalize_series_name_new, '')), TRIM(IFNULL(b.normalize_seller, '')), TRIM(IFNULL(p.normalize_name, '')) ";
        }

        Timber.e(sql);

        // The result is the SQL String at index 0 and a String[] of bind args at index 1. The
        // array is empty when no placeholder was written.
        return new Object[]{sql, bindArgs.toArray(new String[]{})};
    }

}
