package jp.co.valvilio.readee.data.dao;
import android.text.TextUtils;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Singleton DAO for Book rows. These methods build raw SQLite text and its bound values; none of
 * them runs a query.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Field-injected. Used only to choose between id and name matching for authors.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Builds the id query for one shelf's book list with every filter applied. It returns a
     * two-element array: [0] is the SQL text, which selects only distinct b._id, and [1] is a
     * String[] of values for its ? markers, in marker order. bookShelf, inIds, hasReview and
     * hasMemo must not be null. Any other filter bean may be null or empty and its section is then
     * skipped.
     */
    private Object[] makeQuery1toAutoRegisterPlusIn(boolean serverFlg, FinishReadYearAndMonthBean selectedFinishReadYearAndMonthBook,
                                                    KeywordMemoFilterConditionalBean selectedKeywordMemo, BookShelfSelect2FilterConditionalBean selectedBookshelf,
                                                    ArrayList<BookShelf> BOOKSHELF_IDS, ReadStatusFilterConditionalBean selectedReadStatus,
                                                    BookShelf bookShelf, Integer state,
                                                    List<String> selectGenreIds,
                                                    TagFilterConditionlBean selectedTag,
                                                    boolean isficationPhase,
                                                    AuthorFilterConditionlBean selectedAuthor,
                                                    KeywordFilterConditionalBean selectedKeyword,
                                                    RegisterYearAndMonthBean selectedRegisterYearAndMonth,
                                                    ReleaseYearFilterConditionalBean selectedReleaseYear,
                                                    String finishReadDate,
                                                    RatingFilterConditionalBean selectedRating,
                                                    Condition hasMemo,
                                                    Condition hasReview,
                                                    Condition hasImage,
                                                    SortOrder sortOrder,
                                                    SortColumn sortColumn,
                                                    int offset,
                                                    int limit,
                                                    PublisherFilterConditionalBean selectedPublisher,
                                                    SellerFilterConditionalBean selectedSeller,
                                                    SeriesNameNewFilterConditionalBean selectedSeriesNameNew,
                                                    List<Long> inIds) {
        // Values collected here must line up with the ? markers in the final WHERE text. The
        // markers appear in the order the sections are added to tagSubQueries: genre first (two
        // per id), then release year (one per entry), then the finish read date (one). Moving a
        // section, or writing a ? without adding its value at the same point, shifts every later
        // binding.
        List<String> args = new ArrayList<>();

        String SQL;
        ArrayList<String> bookShelfbookIds = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + BOOKSHELF_IDS);
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
        // When the shelf has no serverId, the whole shelf-selection logic is skipped, and the join
        // is fixed to BOOKSHELF_ID 1 rather than to bookShelf.id. The passed object's serverId is
        // overwritten, so the caller sees the new value.
        if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
            bookShelf.serverId = "111111";
            bookShelfbookIds.add(Long.toString(bookShelf.id));
            SQL = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
        } else {
            // The selection branch runs only when both the selection map and BOOKSHELF_IDS are
            // non-empty. Otherwise one of the two branches below limits the query to bookShelf
            // alone.
            if (selectedBookshelf != null && selectedBookshelf.getSelectedBookShelfList() != null && selectedBookshelf.getSelectedBookShelfList().size() != 0 && (BOOKSHELF_IDS != null && BOOKSHELF_IDS.size() != 0)) {
                ArrayList<String> includeSelectBookShelfResults = new ArrayList<>();
                ArrayList<String> notIncludeSelectBookShelfResults = new ArrayList<>();

                // Each selected entry goes into exactly one of two lists according to its
                // condition name. Entries whose condition is missing, or is neither INCLUDE nor
                // NOT_INCLUDE, are dropped. The lists hold server ids, not local row ids.
                Iterator<Integer> iteratorBookShelf = selectedBookshelf.getSelectedBookShelfList().keySet().iterator();
                while (iteratorBookShelf.hasNext()) {
                    Integer keyBookSelf = iteratorBookShelf.next();
                    BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition item = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                    if (item != null && item.getBookShelfItemCondition() != null && item.getBookShelfItemCondition().getName() != null) {
                        BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition selectItem = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                        if (selectItem != null && selectItem.getBookShelfItemCondition() != null && selectItem.getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfItemCondition().getName())) {
                            includeSelectBookShelfResults.add(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfId());
                        } else {
                            BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition selectItem2 = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                            if (selectItem2 != null && selectItem2.getBookShelfItemCondition() != null && selectItem2.getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfItemCondition().getName())) {
                                notIncludeSelectBookShelfResults.add(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfId());
                            }
                        }
                    }
                }

                //includeCondition
                ArrayList<String> includeDirectbookIds = new ArrayList<>();
                ArrayList<String> notIncludeDirectbookIds = new ArrayList<>();
                // Server ids are mapped to local shelf ids through BOOKSHELF_IDS. The first shelf
                // with a matching serverId wins, and ids without a match are left out. Every shelf
                // in BOOKSHELF_IDS needs a non-null serverId, because equals is called on it.
                Iterator<String> iterator = includeSelectBookShelfResults.iterator();
                while (iterator.hasNext()) {
                    String shelf_id = iterator.next();
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf item = bookShelfIterator.next();
                        if (shelf_id != null && item.serverId.equals(shelf_id)) {
                            includeDirectbookIds.add(item.id + "");
                            break;
                        }
                    }
                }
                //notIncludeCondition
                Iterator<String> notIncludeIterator = notIncludeSelectBookShelfResults.iterator();
                while (notIncludeIterator.hasNext()) {
                    String shelf_id = notIncludeIterator.next();
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf item = bookShelfIterator.next();
                        if (shelf_id != null && item.serverId.equals(shelf_id)) {
                            notIncludeDirectbookIds.add(item.id + "");
                            break;
                        }
                    }
                }

                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");

                // Only the current shelf goes into this list, so the join keeps just bookShelf's
                // btb rows and every filter below works on that shelf's books.
                ArrayList<BookShelf> BOOKSHELF_IDS_DB = new ArrayList<>();
                BOOKSHELF_IDS_DB.add(bookShelf);

                // SQL2 leaves both parentheses of "((" open and the ON clause unfinished. Every
                // query built from it has to close them. With no extra condition it ends in " )
                // LEFT JOIN Publisher ... ) ". With a condition it ends in " AND ( cond )  ) LEFT
                // JOIN ... ) ". For shelf id 5 the text so far reads " FROM ((Book AS b INNER JOIN
                // BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( btb.BOOKSHELF_ID = 5 )  ".
                String SQL2 = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";

                for (int i = 0; i < BOOKSHELF_IDS_DB.size(); i++) {
                    if (i == 0) {
                        SQL2 += "btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    } else {
                        SQL2 += " or btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    }
                }
                SQL2 += " )  ";

                bookShelfbookIds.add(Long.toString(bookShelf.id));

                Log.e("makesql1", "sql : " + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

                // Include side: the flat list gathers selected shelves plus their looper results,
                // the id list and the unique list deduplicate it, and the map ties each selected
                // shelf to its own looper results for the grouped AND form.
                ArrayList<BookShelf> find_BOOKSHELF_IDS = new ArrayList<>();
                ArrayList<BookShelf> uniqueIncludeBookShelfList = new ArrayList<>();
                ArrayList<Long> findBOOKSHELF_ID_addIds = new ArrayList<>();
                ArrayList<BookShelf> includeBookShelfList = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> includeBookShelfIdsMap = new HashMap<>();

                // selected shelves to include, together with their child shelves
                Iterator<String> includeConditionIterator = includeSelectBookShelfResults.iterator();
                while (includeConditionIterator.hasNext()) {
                    String item = includeConditionIterator.next();

                    // The looper result is added whether or not the server id is found in
                    // BOOKSHELF_IDS. A selected shelf that is unknown locally still adds its
                    // looper results to the flat list, but it never enters includeBookShelfList or
                    // the map.
                    List<BookShelf> registeredBookShelfListResult = findBookShlefLooper(item, null, null, true);
                    find_BOOKSHELF_IDS.addAll(registeredBookShelfListResult);

                    //find BookShelf
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf bookShelfItem = bookShelfIterator.next();
                        if (item != null && bookShelfItem.serverId.equals(item)) {
                            find_BOOKSHELF_IDS.add(bookShelfItem);
                            includeBookShelfList.add(bookShelfItem);
                            // The map keys are the same BookShelf instances that are later read
                            // back from includeBookShelfList, so lookups hit even under identity
                            // equality.
                            includeBookShelfIdsMap.put(bookShelfItem, registeredBookShelfListResult);
                            break;
                        }
                    }
                }

                ArrayList<BookShelf> find_NOT_INCLUDE_BOOKSHELF_IDS = new ArrayList<>();
                ArrayList<BookShelf> uniqueNotIncludeBookShelfList = new ArrayList<>();
                ArrayList<Long> notIncludeBookShelfIDs_DB_addIDs = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> excludeBookShelfIdsMap = new HashMap<>();
                ArrayList<BookShelf> notIncludeBookShelfList = new ArrayList<>();

                // selected shelves to exclude, together with their child shelves
                Iterator<String> excludeConditionIterator = notIncludeSelectBookShelfResults.iterator();
                while (excludeConditionIterator.hasNext()) {
                    String item = excludeConditionIterator.next();

                    // Same lookup as on the include side. Here the map feeds the per-shelf
                    // exclusion groups of the OR form.
                    List<BookShelf> registeredBookShelfListResult = findBookShlefLooper(item, null, null, true);
                    find_NOT_INCLUDE_BOOKSHELF_IDS.addAll(registeredBookShelfListResult);

                    //find BookShelf
                    Iterator<BookShelf> bookShelfIterator2 = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator2.hasNext()) {
                        BookShelf bookShelfItem = bookShelfIterator2.next();
                        if (item != null && bookShelfItem.serverId.equals(item)) {
                            find_NOT_INCLUDE_BOOKSHELF_IDS.add(bookShelfItem);
                            notIncludeBookShelfList.add(bookShelfItem);
                            excludeBookShelfIdsMap.put(bookShelfItem, registeredBookShelfListResult);
                            break;
                        }
                    }
                }

                // Deduplicates by local id in first-seen order. A shelf that is both selected and
                // a looper result of another selected shelf then gives only one clause. Null
                // entries are skipped.
                Iterator<BookShelf> uniqueSelectConditionIterator = find_BOOKSHELF_IDS.iterator();
                while (uniqueSelectConditionIterator.hasNext()) {
                    BookShelf item = uniqueSelectConditionIterator.next();
                    if (item != null && !findBOOKSHELF_ID_addIds.contains(item.id)) {
                        findBOOKSHELF_ID_addIds.add(item.id);
                        uniqueIncludeBookShelfList.add(item);
                    }
                }
                Iterator<BookShelf> uniqueNotIncludeBookShelfListIterator = find_NOT_INCLUDE_BOOKSHELF_IDS.iterator();
                // Same deduplication for the excluded side. The AND form reads this list, while
                // the OR form reads notIncludeBookShelfList together with the map.
                while (uniqueNotIncludeBookShelfListIterator.hasNext()) {
                    BookShelf item = uniqueNotIncludeBookShelfListIterator.next();
                    if (item != null && !notIncludeBookShelfIDs_DB_addIDs.contains(item.id)) {
                        notIncludeBookShelfIDs_DB_addIDs.add(item.id);
                        uniqueNotIncludeBookShelfList.add(item);
                    }
                }

                // shelf id 999999999 stands for books that are in no shelf other than shelf 1
                if (selectedBookshelf.isAndOr()) {
                    // OR form include part: one flat OR over every unique shelf id, looper shelves
                    // included. For ids 4 and 7 the text is "( btb.BOOKSHELF_ID = 4 or
                    // btb.BOOKSHELF_ID = 7 ) ".
                    String sqlString2 = "(";
                    for (int i = 0; i < uniqueIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            // The no-shelf entry is tested with a subquery over all links, not
                            // against the joined btb row. It keeps books that have no link outside
                            // shelf 1.
                            if (uniqueIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += " btb.BOOKSHELF_ID = " + uniqueIncludeBookShelfList.get(i).id;
                            }
                        } else {
                            if (uniqueIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += " or  btb.BOOKSHELF_ID = " + uniqueIncludeBookShelfList.get(i).id;
                            }
                        }
                    }
                    sqlString2 += " ) ";

                    // OR form exclude part. Each selected excluded shelf becomes one group, and
                    // the book must lack that shelf and all of its looper shelves. Groups are
                    // joined with or. For shelf A with looper shelf C, and shelf B, the text is "(
                    // ( (A not in ...) and (C not in ...) ) or ( (B not in ...) ) )". Each group
                    // leaves one "(" open, and the next " ) or" or the final " ) ) " closes it.
                    String sqlString = "(";

                    for (int i = 0; i < notIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (notIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // "X not in (select ... where b._id = btb.BOOK_ID)" is a
                                // correlated subquery over all of the book's shelf links. Inside
                                // it, the alias btb names the subquery's own table, so it does not
                                // depend on the outer btb row, which the join limits to the
                                // current shelf.
                                sqlString += "  ( ( " + notIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";

                                // The looper shelves of an excluded shelf are ANDed into its
                                // group, so the book must lack every one of them.
                                if (excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)) != null && !excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator = excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).iterator();
                                    while (hashListIterator.hasNext()) {
                                        BookShelf item = hashListIterator.next();
                                        sqlString += " and  ( " + item.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (notIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += " ) or  ( ( " + notIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)) != null && !excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator2 = excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).iterator();
                                    while (hashListIterator2.hasNext()) {
                                        BookShelf item = hashListIterator2.next();
                                        sqlString += " and  ( " + item.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }

                    sqlString += " ) ) ";

                    // These four cases keep the text valid when one side is empty. Both sides are
                    // joined with or, a single side stands alone, and with neither side the join
                    // closes with no extra condition.
                    if (uniqueIncludeBookShelfList.size() != 0 && uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2 + " or " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        // Nothing resolved on either side, so the query lists the current shelf
                        // only.
                        SQL = "SELECT distinct  b._id" + SQL2
                                + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                } else {
                    // AND form include part. Each selected shelf becomes one group that is true if
                    // the book is in that shelf or in any of its looper shelves. Groups are joined
                    // with and. For shelf A with looper shelf C, and shelf B, the text is "( ( (A
                    // in ...) or (C in ...) ) and ( (B in ...) ) )". As in the OR form, each group
                    // leaves one "(" open for the next " ) and" or the final " ) ) ".
                    String sqlString2 = "(";

                    for (int i = 0; i < includeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (includeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += "(  ( " + includeBookShelfList.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";

                                // The looper shelves are ORed into the group, so being in any one
                                // of them satisfies the selected shelf.
                                if (includeBookShelfIdsMap.get(includeBookShelfList.get(i)) != null && !includeBookShelfIdsMap.get(includeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator = includeBookShelfIdsMap.get(includeBookShelfList.get(i)).iterator();
                                    while (hashListIterator.hasNext()) {
                                        BookShelf item = hashListIterator.next();
                                        sqlString2 += " or  ( " + item.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (includeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += "  ) and (  ( " + includeBookShelfList.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (includeBookShelfIdsMap.get(includeBookShelfList.get(i)) != null && !includeBookShelfIdsMap.get(includeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashList2Iterator = includeBookShelfIdsMap.get(includeBookShelfList.get(i)).iterator();
                                    while (hashList2Iterator.hasNext()) {
                                        BookShelf item = hashList2Iterator.next();
                                        sqlString2 += " or  ( " + item.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }

                    // " ) ) " closes the last group and the outer "(".
                    sqlString2 += " ) ) ";
                    String sqlString = "(";

                    // AND form exclude part. This part is flat: every unique excluded id, looper
                    // shelves included, must be absent from the book's shelves. For ids 4 and 7
                    // the text is "(  ( 4 not in (...)) and   ( 7 not in (...)) ) ".
                    for (int i = 0; i < uniqueNotIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (uniqueNotIncludeBookShelfList.get(i).id == 999999999L) {
                                // Excluding the no-shelf entry keeps the books that do have a
                                // shelf other than 1.
                                sqlString += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += "  ( " + uniqueNotIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        } else {
                            if (uniqueNotIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += " and   ( " + uniqueNotIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        }
                    }
                    sqlString += " ) ";

                    // The AND form joins the two sides with and.
                    if (uniqueIncludeBookShelfList.size() != 0 && uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2 + " and " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        SQL = "SELECT distinct  b._id" + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                }
            } else if (serverFlg) {
                ArrayList<BookShelf> BOOKSHELF_IDS_DB = new ArrayList<>();
                if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                    bookShelf.serverId = "111111";
                }
                BOOKSHELF_IDS_DB.add(bookShelf);

                String SQL2 = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";

                for (int i = 0; i < BOOKSHELF_IDS_DB.size(); i++) {
                    if (i == 0) {
                        SQL2 += "btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    } else {
                        SQL2 += " or btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    }
                }
                SQL2 += " )  ";

                // Same join as in the selection branch, with no extra condition. " ) LEFT JOIN ...
                // ) " closes the two open parentheses.
                SQL = "SELECT distinct  b._id" + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
            } else {
                // Here the "(" opened in listString is closed by the first ")" after it. For id 5
                // the text reads "AND   ( btb.BOOKSHELF_ID =  5 )  ) LEFT JOIN Publisher ... ) ".
                String listString = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;
                Timber.e("Long.toString(bookShelf.id) : " + Long.toString(bookShelf.id));

                bookShelfbookIds.add(Long.toString(bookShelf.id));

                SQL = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + listString + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
            }
        }

        // Tag filters
        final List<String> tagSubQueries = new ArrayList<>();

        if (selectedTag != null && selectedTag.getSelectedTagList() != null && selectedTag.getSelectedTagList().size() != 0) {
            // The helper receives only the condition list, not args. Whatever it adds must contain
            // no ? markers, or every later binding would shift.
            FilterBookUtil.createSqlForfilterByTag(selectedTag, tagSubQueries);
        }

        Log.e("setConditionString", "state : " + state);

        // Keeps only books that have no author link at all.
        if (isficationPhase) {
            tagSubQueries.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }

        if (selectedRegisterYearAndMonth != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && !selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().isEmpty()) {
            ArrayList<String> includeRegisterYearAndMonthListResults = new ArrayList<String>();
            ArrayList<String> notIncludeRegisterYearAndMonthListResults = new ArrayList<String>();
            // Select INCLUDE
            Iterator<Long> iterator = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet().iterator();
            while (iterator.hasNext()) {
                long key = iterator.next();
                RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition item = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key);
                if (item != null && item.getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {
                    RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition registerYearAndMonthItem = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key);
                    // INCLUDE entries with a missing year or month are skipped without a
                    // condition.
                    if (registerYearAndMonthItem.getRegisterYearAndMonth() != null &&
                            registerYearAndMonthItem.getRegisterYearAndMonth().getYearAndPosition() != null &&
                            registerYearAndMonthItem.getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        int year = registerYearAndMonthItem.getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = registerYearAndMonthItem.getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        String registerYearMonth;
                        // month 99 selects the whole year
                        if (month == 99) {
                            registerYearMonth = year + "";
                        } else {
                            // Year 2021 with month 3 gives "2021-03", with month 11 gives
                            // "2021-11", and with month 99 just "2021".
                            registerYearMonth = month < 10 ? year + "-0" + month : year + "-" + month;
                        }
                        includeRegisterYearAndMonthListResults.add(registerYearMonth);
                    }
                    // Select NOT INCLUDE
                } else if (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {
                    // Unlike INCLUDE entries, NOT_INCLUDE entries are read without null checks.
                    // They must carry year and month objects, or a NullPointerException is thrown.
                    int year = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    String registerYearMonth = null;
                    if (month == 99) {
                        registerYearMonth = year + "";
                    } else {
                        registerYearMonth = month < 10 ? year + "-0" + month : year + "-" + month;
                    }
                    notIncludeRegisterYearAndMonthListResults.add(registerYearMonth);
                }
            }
            // The " ) " added here has to close a parenthesis the helper's text leaves open.
            // Change the two together.
            tagSubQueries.add(getRegisterIsAndOrSqlString(includeRegisterYearAndMonthListResults, notIncludeRegisterYearAndMonthListResults, selectedRegisterYearAndMonth.isAndOr()) + " ) ");
        }

        // Finish read entries are split two ways. Single months go into the flat lists, and
        // whole-year entries go into a per-year map. Each map also gets an empty list for every
        // selected year, even when that year has no whole-year entry.
        if (selectedFinishReadYearAndMonthBook != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList() != null && !selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().isEmpty()) {
            ArrayList<String> includefinishReadYearAndMonthListResults = new ArrayList<String>();
            ArrayList<String> notincludeFinishReadYearAndMonthListResults = new ArrayList<String>();
            HashMap<Integer, ArrayList<String>> includeMap = new HashMap<Integer, ArrayList<String>>();
            HashMap<Integer, ArrayList<String>> notincludeMap = new HashMap<Integer, ArrayList<String>>();
            // Select All Condition
            Iterator<Long> iterator2 = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().keySet().iterator();
            while (iterator2.hasNext()) {
                long key = iterator2.next();

                if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key) != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null &&
                            selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null &&
                            selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null) {
                        int year = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        //Init HashMap
                        if (!includeMap.containsKey(year)) {
                            includeMap.put(year, new ArrayList<String>());
                        }

                        String yearMonth;

                        // Year 999999999 is kept as the bare string "999999999", with no month
                        // part.
                        if (999999999 == year) {
                            yearMonth = "999999999";
                        } else {
                            // Month is zero-padded to two digits: year 2021 month 3 gives
                            // "2021-03", month 11 gives "2021-11". A whole-year entry with month
                            // 99 gives "2021-99", and that string is what goes into the per-year
                            // map.
                            yearMonth = 10 > month ? year + "-0" + month : year + "-" + month;
                        }

                        // entries with month 99 are grouped by year
                        if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            // An entry counts as a single month only when neither its position nor
                            // its month is 99. Otherwise its string goes into the map under its
                            // year.
                            includefinishReadYearAndMonthListResults.add(yearMonth);
                        } else {
                            ArrayList<String> hashMapData = includeMap.get(year);
                            hashMapData.add(yearMonth);
                            includeMap.put(year, hashMapData);
                        }
                    }
                } else if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key) != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {

                    // As for register dates, NOT_INCLUDE entries here must carry year and month
                    // objects, since they are read without null checks.
                    int year = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    //Init HashMap
                    if (!notincludeMap.containsKey(year)) {
                        notincludeMap.put(year, new ArrayList<String>());
                    }
                    String yearMonth = null;

                    if (year == 999999999) {
                        yearMonth = "999999999";
                    } else {
                        yearMonth = 10 > month ? year + "-0" + month : year + "-" + month;
                    }

                    if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                        notincludeFinishReadYearAndMonthListResults.add(yearMonth);
                    } else {
                        ArrayList<String> hashMapData = notincludeMap.get(year);
                        hashMapData.add(yearMonth);

                        notincludeMap.put(year, hashMapData);
                    }
                }
            }

            // The OR helper is used when isAndOr is true. Both helpers get " ) " appended, so each
            // must leave one "(" open.
            if (selectedFinishReadYearAndMonthBook.isAndOr()) {
                tagSubQueries.add(getFinishReadIsORSqlString(includefinishReadYearAndMonthListResults, includeMap, notincludeFinishReadYearAndMonthListResults, notincludeMap) + " ) ");
            } else {
                tagSubQueries.add(getFinishReadIsANDSqlString(includefinishReadYearAndMonthListResults, includeMap, notincludeFinishReadYearAndMonthListResults, notincludeMap) + " ) ");
            }
        }

        // author
        if (selectedAuthor != null && selectedAuthor.getSelectedAuthorList() != null && selectedAuthor.getSelectedAuthorList().size() != 0) {
            // These flags record the no-author entry, which is matched by the absence of link rows
            // instead of by an id.
            boolean isIncludeAuthorIdNull = false;
            boolean isExcludeAuthorIdNull = false;
            ArrayList<Long> includeSelectAuthorIds = new ArrayList<>();
            ArrayList<Long> notIncludeSelectAuthorIds = new ArrayList<>();
            ArrayList<String> includeSelectAuthorNames = new ArrayList<>();
            ArrayList<String> notIncludeSelectAuthorNames = new ArrayList<>();

            Iterator<Long> iteratorAuthor = selectedAuthor.getSelectedAuthorList().keySet().iterator();
            while (iteratorAuthor.hasNext()) {
                Long keyAuthorSelf = iteratorAuthor.next();
                if (selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf) != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition() != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorAndCount().author;
                    // author id 999999999 stands for books without an author
                    if (999999999L == author.id) {
                        isIncludeAuthorIdNull = true;
                    } else {
                        // Authors are matched by id when they have no normalized name, or when the
                        // "needFormatAuthorName" preference is true. Otherwise they are matched by
                        // normalized name, so every author row with that name counts. The
                        // preference is read through the injected spHelper, which must be set by
                        // the time this runs.
                        if (author.normalizeName == null || spHelper.getBoolean("needFormatAuthorName")) {
                            includeSelectAuthorIds.add(author.id);
                        } else {
                            // Single quotes are doubled so the name stays inside the SQL literal:
                            // a'b becomes 'a''b'.
                            includeSelectAuthorNames.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        }
                    }
                } else if (selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf) != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition() != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorAndCount().author;
                    if (999999999L == author.id) {
                        isExcludeAuthorIdNull = true;
                    } else {
                        if (author.normalizeName == null || spHelper.getBoolean("needFormatAuthorName")) {
                            notIncludeSelectAuthorIds.add(author.id);
                        } else {
                            notIncludeSelectAuthorNames.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        }
                    }
                }
            }

            // authorSql is just " ( " when no id clause was written. The name clauses and the
            // no-author clauses look at this to decide whether they need a leading connector.
            String authorSql = "";
            if (selectedAuthor.isAndOr()) {
                if (includeSelectAuthorIds.size() != 0 && notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    // In the OR form each excluded author adds a clause that is true for any book
                    // lacking that author.
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else {
                    authorSql = " ( ";
                }

                if (includeSelectAuthorNames.size() != 0 && notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {
                        // The first name clause gets no leading or only when no id clause came
                        // before it.
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            // "0 <" keeps books linked to at least one author with this normalized
                            // name. "0 =" in the exclude clauses keeps books linked to none.
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {

                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                }
                // " ( " is 3 characters long, so length > 5 means an id or name clause already
                // follows it. In that case the no-author clauses need a leading or. Otherwise they
                // start the group themselves.
                if (authorSql.length() > 5) {
                    if (isIncludeAuthorIdNull) {
                        // Selecting the no-author entry keeps books with no authorsToBooks row.
                        // Excluding it keeps books that have one.
                        authorSql += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {
                // AND form: the same structure with and in place of or, so a book must meet every
                // author condition.
                if (includeSelectAuthorIds.size() != 0 && notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {

                        if (i == 0) {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {

                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else {
                    authorSql = " ( ";
                }

                if (includeSelectAuthorNames.size() != 0 && notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {

                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                }
                // Same 3-character test as in the OR form.
                if (authorSql.length() > 5) {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }
            // This " ) " closes the " ( " that authorSql starts with.
            tagSubQueries.add(authorSql + " ) ");
        }

        // keyword
        if (selectedKeyword != null && selectedKeyword.getSelectedKeywordList() != null && selectedKeyword.getSelectedKeywordList().size() != 0) {
            // Quotes are doubled only for non-empty keywords. A null or empty keyword goes to
            // createKeywordIncludeSql or createKeywordNotIncludeSql unchanged.
            ArrayList<String> includeSearchKeywordResults = new ArrayList<>();
            ArrayList<String> notIncludeSearchKeywordResults = new ArrayList<>();

            Iterator<Integer> iteratorKeyword = selectedKeyword.getSelectedKeywordList().keySet().iterator();
            while (iteratorKeyword.hasNext()) {
                Integer keyKeywordSelf = iteratorKeyword.next();
                if (selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSearchKeywordSelf = selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSearchKeywordSelf)) {
                        authorSearchKeywordSelf = authorSearchKeywordSelf.replaceAll("'", "''");
                    }
                    includeSearchKeywordResults.add(authorSearchKeywordSelf);
                } else if (selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSearchKeywordSelf = selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSearchKeywordSelf)) {
                        authorSearchKeywordSelf = authorSearchKeywordSelf.replaceAll("'", "''");
                    }
                    notIncludeSearchKeywordResults.add(authorSearchKeywordSelf);
                }
            }

            // The OR form joins every include and exclude clause with or, and the AND form below
            // uses and. Either way the result is wrapped in " ( ... ) " and becomes one AND term.
            if (selectedKeyword.isAndOr()) {
                String resultQuery = "";
                if (includeSearchKeywordResults.size() != 0 && notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        resultQuery += " or " + createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else if (includeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }
                } else if (notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includeSearchKeywordResults.size() != 0 && notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        resultQuery += " and " + createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else if (includeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }
                } else if (notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }


        // memo keyword
        if (selectedKeywordMemo != null && selectedKeywordMemo.getSelectedKeywordList() != null && selectedKeywordMemo.getSelectedKeywordList().size() != 0) {
            // Same classification and joining as the keyword section, built with
            // createMemoIncludeSql and createMemoNotIncludeSql.
            ArrayList<String> includeSearchKeywordMemoResults = new ArrayList<>();
            ArrayList<String> notIncludeSearchKeywordMemoResults = new ArrayList<>();

            Iterator<Integer> iteratorKeyword = selectedKeywordMemo.getSelectedKeywordList().keySet().iterator();
            while (iteratorKeyword.hasNext()) {
                Integer keyKeywordSelf = iteratorKeyword.next();
                if (selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSelectedKeywordMemoSelf = selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSelectedKeywordMemoSelf)) {
                        authorSelectedKeywordMemoSelf = authorSelectedKeywordMemoSelf.replaceAll("'", "''");
                    }
                    includeSearchKeywordMemoResults.add(authorSelectedKeywordMemoSelf);
                } else if (selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSelectedKeywordMemoSelf = selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSelectedKeywordMemoSelf)) {
                        authorSelectedKeywordMemoSelf = authorSelectedKeywordMemoSelf.replaceAll("'", "''");
                    }
                    notIncludeSearchKeywordMemoResults.add(authorSelectedKeywordMemoSelf);
                }
            }

            if (selectedKeywordMemo.isAndOr()) {
                String resultQuery = "";
                if (includeSearchKeywordMemoResults.size() != 0 && notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        resultQuery += " or " + createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else if (includeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }
                } else if (notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }

                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includeSearchKeywordMemoResults.size() != 0 && notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        resultQuery += " and " + createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else if (includeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }
                } else if (notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }

        // GenreId filter
        if (selectGenreIds != null && selectGenreIds.size() > 0) {
            List<String> queries = new ArrayList<>();
            for (String genreId : selectGenreIds) {
                queries.add(
                        "GENRE_ID LIKE ? || '%' or " +
                                "GENRE_ID LIKE '%/' || ? || '%'");
                args.add(String.valueOf(genreId));
                args.add(String.valueOf(genreId));
            }
            // Genre ids are ORed together, and the whole group is a single AND term.
            tagSubQueries.add("(" + TextUtils.join(" or ", queries) + ")");
        }

        // publisher
        if (selectedPublisher != null && selectedPublisher.getSelectedPublisherList() != null && selectedPublisher.getSelectedPublisherList().size() != 0) {
            // Publisher ids are compared with p._id from the LEFT JOIN, which is NULL for books
            // without a publisher.
            ArrayList<Long> includePublisherIds = new ArrayList<>();
            ArrayList<Long> notIncludePublisherIds = new ArrayList<>();
            Iterator<Integer> publisherIterator = selectedPublisher.getSelectedPublisherList().keySet().iterator();
            while (publisherIterator.hasNext()) {
                Integer keyPublisherSelf = publisherIterator.next();
                if (selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf) != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition() != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName())) {
                    includePublisherIds.add(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisher().id);
                } else if (selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf) != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition() != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName())) {
                    notIncludePublisherIds.add(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisher().id);
                }
            }

            if (selectedPublisher.isAndOr()) {
                String resultQuery = "";
                if (includePublisherIds.size() != 0 && notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " or p._id" + " = " + includePublisherIds.get(i);
                        }
                    }

                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {

                        if (i == 0) {
                            // For a book without a publisher, p._id comes from the LEFT JOIN as
                            // NULL, and "p._id != x" is then NULL rather than true. The "or p._id
                            // is null" keeps such books when a publisher is excluded.
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " or p._id" + " = " + includePublisherIds.get(i);
                        }
                    }
                } else if (notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includePublisherIds.size() != 0 && notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " and p._id" + " = " + includePublisherIds.get(i);
                        }
                    }

                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " and p._id" + " = " + includePublisherIds.get(i);
                        }
                    }
                } else if (notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }

        // read status
        if (selectedReadStatus != null && selectedReadStatus.getSelectedReadStatusList() != null && selectedReadStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList<Integer> includeSelectReadStatusResults = new ArrayList<>();
            ArrayList<Integer> notIncludeSelectReadStatusResults = new ArrayList<>();
            Iterator<Integer> iteratorReadStatue = selectedReadStatus.getSelectedReadStatusList().keySet().iterator();
            while (iteratorReadStatue.hasNext()) {
                Integer keyReadStatuSelf = iteratorReadStatue.next();
                if (selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf) != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition() != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName())) {
                    includeSelectReadStatusResults.add(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatus());
                } else if (selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf) != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition() != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName())) {
                    notIncludeSelectReadStatusResults.add(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatus());
                }
            }

            // The third argument " ( " passed to each FilterBookUtil helper goes together with the
            // " ) " added after its result. Change both or neither. The boolean is true in the OR
            // form and false in the AND form.
            if (selectedReadStatus.isAndOr()) {
                String tagresultQuery = "";
                if (includeSelectReadStatusResults.size() != 0 && notIncludeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, true, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " ) ";
                        tagresultQuery += " and (b.READ_STATE = state)";
                    } else {
                        tagresultQuery += " or" + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " ) ";
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (includeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, true, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = state)";
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (notIncludeSelectReadStatusResults.size() != 0) {
                    if (state != null && state > 0) {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " and (b.READ_STATE = state)";
                    } else {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ");
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                }
            } else {
                String tagresultQuery = "";
                if (includeSelectReadStatusResults.size() != 0 && notIncludeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, false, " ( ") + " ) ";
                    tagresultQuery += " and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = state)";
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (includeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, false, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = state)";
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (notIncludeSelectReadStatusResults.size() != 0) {
                    if (state != null && state > 0) {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ") + " and (b.READ_STATE = state)";
                    } else {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ");
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                }
            }
        }

        if (hasImage == Condition.HAS) {
            // Only images with IS_USER_IMAGE = 1 count. hasImage is compared with ==, so null or
            // any other value adds no condition.
            tagSubQueries.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            tagSubQueries.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // A switch on an enum throws NullPointerException for null, so hasReview and hasMemo must
        // not be null. Condition values other than HAS and NOT_HAS add nothing.
        switch (hasReview) {
            case HAS:
                // NULL and '' both count as no review, so HAS and NOT_HAS together cover every
                // row.
                tagSubQueries.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                tagSubQueries.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                break;
        }

        switch (hasMemo) {
            case HAS:
                // As with review, NULL and '' both count as no memo.
                tagSubQueries.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                tagSubQueries.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
            default:
                break;
        }

        // rating
        if (selectedRating != null && selectedRating.getSelectedRatingList() != null && selectedRating.getSelectedRatingList().size() != 0) {
            // The == 0.0f tests below unbox these Float values, so a null rating in a selected
            // entry throws a NullPointerException.
            ArrayList<Float> includeRatingResults = new ArrayList<>();
            ArrayList<Float> notIncludeRatingResults = new ArrayList<>();

            Iterator<Integer> iteratorRating = selectedRating.getSelectedRatingList().keySet().iterator();
            while (iteratorRating.hasNext()) {
                Integer keyRatingSelf = iteratorRating.next();
                if (selectedRating.getSelectedRatingList().get(keyRatingSelf) != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition() != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName())) {
                    Float authorRatingSelf = selectedRating.getSelectedRatingList().get(keyRatingSelf).getRating();
                    includeRatingResults.add(authorRatingSelf);
                } else if (selectedRating.getSelectedRatingList().get(keyRatingSelf) != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition() != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName())) {
                    Float authorRatingSelf = selectedRating.getSelectedRatingList().get(keyRatingSelf).getRating();
                    notIncludeRatingResults.add(authorRatingSelf);
                }
            }
            if (selectedRating.isAndOr()) {
                String authorSql = "";
                // Each rating r selects the half-open range [r, r+1). For r = 3.0 the text is
                // "b.rating >= 3.0 and b.rating < 4.0", with both numbers written by
                // Float.toString.
                if (includeRatingResults.size() != 0 && notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            // A rating of 0 also matches books with no rating, so unrated books
                            // count as 0 on the include side.
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " or (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " or ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {
                        if (i != 0) {
                            // Excluding 0 leaves out "or b.rating is null". With a NULL rating
                            // both comparisons are unknown, so unrated books are dropped as well,
                            // matching the rule that 0 includes them. Excluding any other rating
                            // adds "or b.rating is null" so unrated books are kept.
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )  ) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                } else if (includeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " or (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " or ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }

                        }
                    }

                    tagSubQueries.add(authorSql + " ) ");
                } else if (notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                }
            } else {
                String authorSql = "";
                if (includeRatingResults.size() != 0 && notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " and (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " and ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }

                        } else {

                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                } else if (includeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " and (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " and ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {

                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    tagSubQueries.add(authorSql + " ) ");
                } else if (notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )  ) ";
                            } else {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                }
            }
        }

        // release year
        if (selectedReleaseYear != null && selectedReleaseYear.getSelectedReleaseYearList() != null && selectedReleaseYear.getSelectedReleaseYearList().size() != 0) {
            // Release years are bound and matched as a prefix of release_date: "2020" becomes the
            // pattern "2020%".
            ArrayList<String> includeReleaseYearResults = new ArrayList<>();
            ArrayList<String> notIncludeReleaseYearResults = new ArrayList<>();

            Iterator<Integer> iteratorReleaseYear = selectedReleaseYear.getSelectedReleaseYearList().keySet().iterator();
            while (iteratorReleaseYear.hasNext()) {
                Integer keyReleaseYearSelf = iteratorReleaseYear.next();
                if (selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf) != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition() != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName())) {
                    String authorReleaseYearSelf = selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYear();
                    includeReleaseYearResults.add(authorReleaseYearSelf);
                } else if (selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf) != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition() != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName())) {
                    String authorReleaseYearSelf = selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYear();
                    notIncludeReleaseYearResults.add(authorReleaseYearSelf);
                }
            }
            String authorSql = "";
            if (selectedReleaseYear.isAndOr()) {
                if (includeReleaseYearResults.size() != 0 && notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {

                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%' ";
                        } else {
                            authorSql += " or b.release_date like ? || '%' ";
                        }
                        // Each year adds its value to args right after its ? is written, which
                        // keeps the binding order.
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }

                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {

                        // "not like" is NULL for a NULL release_date, so "or b.release_date is
                        // null" keeps undated books when a year is excluded.
                        authorSql += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else if (includeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {

                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%' ";
                        } else {
                            authorSql += " or b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }
                } else if (notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            authorSql += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else {
                    authorSql = " ( ";
                }
            } else {
                if (includeReleaseYearResults.size() != 0 && notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%'";
                        } else {
                            authorSql += " and b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }

                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        authorSql += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else if (includeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%'";
                        } else {
                            authorSql += " and b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }
                } else if (notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            authorSql += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else {
                    authorSql = " ( ";
                }
            }
            tagSubQueries.add(authorSql + " ) ");
        }

        // finish read date; "1" selects books without one
        if (finishReadDate != null && 1 < finishReadDate.length()) {
            tagSubQueries.add("b.FINISH_READ_DATE LIKE '%' || ? || '%'");
            args.add(finishReadDate);
        } else if (finishReadDate != null && 1 == finishReadDate.length() && "1".equals(finishReadDate)) {
            tagSubQueries.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        // seller; "999999999" stands for no seller
        if (selectedSeller != null && selectedSeller.getSelectedSellerList() != null && selectedSeller.getSelectedSellerList().size() != 0) {
            ArrayList<String> includeSellerResults = new ArrayList<>();
            ArrayList<String> notIncludeSellerResults = new ArrayList<>();

            Iterator<Long> iteratorSeller = selectedSeller.getSelectedSellerList().keySet().iterator();
            // Map keys serve only to fetch each entry. The seller text comes from the Book
            // attached to the entry.
            while (iteratorSeller.hasNext()) {
                Long keySellerSelf = iteratorSeller.next();
                if (selectedSeller.getSelectedSellerList().get(keySellerSelf) != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition() != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName())) {
                    Book book = selectedSeller.getSelectedSellerList().get(keySellerSelf).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    includeSellerResults.add(book.seller);
                } else if (selectedSeller.getSelectedSellerList().get(keySellerSelf) != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition() != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName())) {
                    Book book = selectedSeller.getSelectedSellerList().get(keySellerSelf).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    notIncludeSellerResults.add(book.seller);
                }
            }
            String sellerSql = "";
            if (selectedSeller.isAndOr()) {
                if (includeSellerResults.size() != 0 && notIncludeSellerResults.size() != 0) {

                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " or b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                            // Excluding the no-seller entry keeps books that do have a seller.
                            sellerSql += " or b.seller is not null ";
                        } else {//ショップあり
                            // "b.seller != x" is NULL for a NULL seller, so "or b.seller is null"
                            // keeps books without a seller when one seller is excluded.
                            sellerSql += " or ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " or b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " or ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sellerSql = " ( ";
                }
            } else {
                if (includeSellerResults.size() != 0 && notIncludeSellerResults.size() != 0) {

                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                // Seller names are written as quoted literals, not bound, so the
                                // quote doubling done when the entries were read is what keeps
                                // them well formed.
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " and b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                            sellerSql += " and b.seller is not null ";
                        } else {//ショップあり
                            sellerSql += " and ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " and b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " and ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sellerSql = " ( ";
                }
            }
            tagSubQueries.add(sellerSql + " ) ");
        }

        // series name; "999999999" stands for no series
        if (selectedSeriesNameNew != null && selectedSeriesNameNew.getSelectedSeriesNameNewList() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includeSeriesNameResults = new ArrayList<>();
            ArrayList<String> notIncludeSeriesNameResults = new ArrayList<>();

            Iterator<Long> iteratorSeriesName = selectedSeriesNameNew.getSelectedSeriesNameNewList().keySet().iterator();
            // As for seller, the series text comes from the Book attached to each entry.
            while (iteratorSeriesName.hasNext()) {
                Long keySeriesNameNewSelf = iteratorSeriesName.next();
                if (selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf) != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    includeSeriesNameResults.add(book.seriesNameNew);
                } else if (selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf) != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    notIncludeSeriesNameResults.add(book.seriesNameNew);
                }
            }
            // This section starts its group here. The " ) " at its end closes it.
            String seriesNameNewSql = " ( ";
            if (selectedSeriesNameNew.isAndOr()) {
                if (includeSeriesNameResults.size() != 0 && notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                // Series names are written as quoted literals, so the quote
                                // doubling done when the entries were read is what keeps them well
                                // formed.
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " or b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                            // Excluding the no-series entry keeps books that have a series.
                            seriesNameNewSql += " or b.series_name_new is not null ";
                        } else {
                            // Same NULL handling as for seller: "or b.series_name_new is null"
                            // keeps books without a series when one series is excluded.
                            seriesNameNewSql += " or ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " or b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " or ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            } else {
                if (includeSeriesNameResults.size() != 0 && notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " and b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                            seriesNameNewSql += " and b.series_name_new is not null ";
                        } else {
                            seriesNameNewSql += " and ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " and b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " and ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            }
            tagSubQueries.add(seriesNameNewSql + " ) ");
        }

        // inIds is always applied, so the result never goes beyond these ids, whatever else is
        // selected. Ids are written as text, not bound: [3, 8] gives "b._id IN ( 3 , 8 )". An
        // empty list gives "b._id IN (  )", which SQLite accepts and which matches no row. inIds
        // must not be null.
        String joinStr = "";
        for (int i = 0; i < inIds.size(); i++) {
            if (i == 0) {
                joinStr += String.valueOf(inIds.get(i));
            } else {
                joinStr += " , " + String.valueOf(inIds.get(i));
            }
        }
        tagSubQueries.add("b._id IN ( " + joinStr + " )");

        // Always true, because the inIds clause was just added, so the query always has a WHERE
        // clause. The sections are joined with AND, so each entry must carry its own parentheses.
        if (tagSubQueries.size() > 0) {
            SQL += " WHERE " + TextUtils.join(" AND ", tagSubQueries);
        }

        // sortOrder.name() is written into the SQL as is. sortOrder must therefore be non-null for
        // every column that uses it, and its constant names must be valid SQL sort directions.
        // MySort and the default ignore it.
        if (sortColumn != null) {
            SQL += " ORDER BY ";
            switch (sortColumn) {
                case RegisterDate:
                    SQL += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    SQL += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case ReleaseDate:
                    SQL += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case PurchaseDate:
                    SQL += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    SQL += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case Rating:
                    SQL += "b.RATING " + sortOrder.name();
                    break;
                case MySort:
                    // Sorts by the per-shelf SORT_ORDER of the joined btb row, then newest update,
                    // then BOOK_ID to break ties. This relies on every branch above joining
                    // BooksToBookshelfs as btb.
                    SQL += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case TitleKana:
                    SQL += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    SQL += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                default:
                    // Unlisted sort columns fall back to the newest row id first.
                    SQL += "b._id DESC ";
                    break;
            }
        } else {
            // With no sort column, the newest row id comes first.
            SQL += " ORDER BY b._id DESC ";
        }

        // [0] holds the SQL and [1] the String[] for its ? markers. Both have to be passed on
        // together, because the values only make sense in marker order.
        Object[] result = new Object[2];
        result[0] = SQL;

        Timber.e(SQL);
        result[1] = args.toArray(new String[0]);
        return result;
    }

    /**
     * Lists every book of one shelf with no filters. It selects the full book row plus publisher
     * fields, in the same MySort order as the filtered query.
     */
    private Object[] makeQuery4ForNoConditional(BookShelf bookShelf) {
        Object[] result = new Object[2];
        List<String> args = new ArrayList<>();

        StringBuffer sb = new StringBuffer("SELECT distinct ");
        sb.append(" b._id");
        sb.append(", b.BOOK_ID as B_BOOK_ID");
        sb.append(", b.CONTENTS");
        sb.append(", b.DID_SYNC");
        sb.append(", b.RATING");
        sb.append(", b.FINISH_READ_DATE");
        sb.append(", b.GENRE_ID");
        sb.append(", b.ISBN");
        sb.append(", b.ITEM_NUMBER");
        sb.append(", b.MEMO");
        sb.append(", b.PRICE");
        sb.append(", b.PURCHASE_DATE");
        sb.append(", b.RAKUTEN_URL");
        sb.append(", b.READ_STATE");
        sb.append(", b.REGISTER_DATE");
        sb.append(", b.RELEASE_DATE");
        sb.append(", b.REVIEW");
        sb.append(", b.SERIES_NAME");
        sb.append(", b.SHOULD_LOAD_DETAIL_VALUE");
        sb.append(", b.SIZE");
        sb.append(", b.SPOILER");
        sb.append(", b.SUB_TITLE");
        sb.append(", b.TITLE");
        sb.append(", b.UPDATE_DATE");
        sb.append(", b.EVALUATION");
        sb.append(", b.EVALUATION_POINT");
        sb.append(", b.REVIEW_TITLE");
        sb.append(", b.READ_START_DATE");
        sb.append(",b.ITEM_CAPTION");
        sb.append(",b.AUTHORS_NAME");
        sb.append(",b.AUTHORS_NAME_KANA");
        sb.append(",b.TITLE_KANA");
        sb.append(",b.PUBLISHER_ID");
        // Publisher columns that also exist in Book (REGISTER_DATE, UPDATE_DATE, NORMALIZE_NAME)
        // are aliased so that every column name in the cursor is distinct.
        sb.append(", p.NAME AS P_NAME");
        sb.append(", p.REGISTER_DATE AS P_REGISTER_DATE");
        sb.append(", p.UPDATE_DATE AS P_UPDATE_DATE");
        sb.append(", b.NEW_BOOK_FASTEST");
        sb.append(", b.SHARE_FLAG");
        sb.append(", b.BOOKMEMO");
        sb.append(", b.NORMALIZE_NAME");
        sb.append(", b.SHOP_NAME");
        sb.append(", b.SERIES_NAME_NEW");
        sb.append(", b.SELLER");
        sb.append(", b.SERIES_NO");
        sb.append(", b.SERIES_ID");
        sb.append(", b.NORMALIZE_SERIES_NAME_NEW");
        sb.append(", b.NORMALIZE_SELLER");
        sb.append(", p.NORMALIZE_NAME AS NORMALIZE_PUBLISHER_NAME");
        // Same parenthesis layout as the filtered query: "FROM ((Book ... AND ( btb.BOOKSHELF_ID =
        // id )  ) LEFT JOIN Publisher ... ) ".
        sb.append("  FROM (");
        sb.append("(");
        sb.append("Book AS b");
        sb.append(" INNER JOIN ");
        sb.append("BooksToBookshelfs AS btb");
        sb.append(" ON ");
        sb.append("b._id = btb.BOOK_ID");
        sb.append(" AND ");
        sb.append("( ");
        // The shelf id is written into the text, not bound, so it adds nothing to args.
        sb.append("btb.BOOKSHELF_ID = " + bookShelf.id);
        sb.append(" ) ");
        sb.append("  ");
        sb.append(")");
        sb.append(" LEFT JOIN ");
        sb.append("Publisher AS p ON p._id = b.PUBLISHER_ID");
        sb.append(" ) ");
        String SQL = sb.toString();
        SQL += " ORDER BY ";
        SQL += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
        // LIMIT and OFFSET are bound from args in that order, 100000 and 0: at most 100000 rows,
        // starting from the first.
        result[0] = SQL + " LIMIT ? OFFSET ?";

        args.add(Integer.toString(100000));
        args.add(Integer.toString(0));

        // The logged text leaves out the LIMIT and OFFSET part.
        Timber.e(SQL);
        result[1] = args.toArray(new String[0]);
        return result;
    }
}
