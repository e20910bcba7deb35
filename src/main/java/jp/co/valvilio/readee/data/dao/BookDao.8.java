package jp.co.valvilio.readee.data.dao;
import android.text.TextUtils;
import android.util.Log;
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
 * Singleton DAO for Book rows. The query builder below turns the filter beans into one SQL string
 * plus positional arguments. Names and ids are written into the SQL text. Genre, release year and
 * finish-read date go through "?" placeholders.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {
    /**
     * Field-injected. The author filter reads it, so injection must happen before
     * makeQuery1toAutoRegister runs with a non-empty author selection.
     */
    @Inject
    SpHelper spHelper;
    /**
     * Builds a SELECT distinct b._id query over Book, joined to BooksToBookshelfs and left-joined
     * to Publisher. targetBookShelf must not be null. A filter bean that is null or has an empty
     * selection adds nothing. All clauses go into one list that is joined with AND, so each block
     * wraps its own or/and chain in parentheses to keep that chain from mixing with the others.
     */
    private Object[] makeQuery1toAutoRegister(boolean lookDB, FinishReadYearAndMonthBean mFinishRead, KeywordMemoFilterConditionalBean mKeywordMemo,
                                              BookShelfSelect2FilterConditionalBean mBookShelfSelect2, ArrayList<BookShelf> mBookShelfList,
                                              ReadStatusFilterConditionalBean mReadStatus, BookShelf targetBookShelf, Integer state, List<String> GeenTittleID,
                                              TagFilterConditionlBean mTag, boolean noAuthor, AuthorFilterConditionlBean mAuthor, KeywordFilterConditionalBean mKeyword,
                                              RegisterYearAndMonthBean mRegisterYearAndMonth, ReleaseYearFilterConditionalBean mReleaseYear, String mFinish_Read_Date,
                                              RatingFilterConditionalBean mRating, Condition FILTER_MEMO_CONDITION, Condition FILTER_REVIEW_CONDITION, Condition FILTER_IMAGE_CONDITION,
                                              SortOrder mSortOrder, SortColumn mSortColumn, int TITLE_CONDITION, int login, PublisherFilterConditionalBean mPublisher, SellerFilterConditionalBean mSeller, SeriesNameNewFilterConditionalBean mSeriesNameNew) {
        // Holds the FROM fragment first. The SELECT prefix is added once the shelf branch has
        // chosen its conditions.
        String sql = "";
        List<String> bookshelfsLists = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + mBookShelfList);
        // Reads targetBookShelf.id, so a null shelf fails here before any SQL is built.
        Log.e("conditionRead", "bookShelf.id : " + targetBookShelf.id);
        // --- 書棚での絞込 ---
        if (targetBookShelf.serverId != null && targetBookShelf.serverId.length() != 0) {
            // The shelf selection applies only when both the selection map and the full shelf list
            // are non-empty. The list is needed to map each selected serverId to a local id.
            if (mBookShelfSelect2 != null && mBookShelfSelect2.getSelectedBookShelfList() != null && mBookShelfSelect2.getSelectedBookShelfList().size() != 0 && mBookShelfList != null && mBookShelfList.size() != 0) {
                ArrayList<String> bookShelfListInclude = new ArrayList<>();
                ArrayList<String> bookShelfListNotInclude = new ArrayList<>();
                // Splits the selected shelves by condition name into INCLUDE and NOT_INCLUDE
                // serverIds. An entry whose condition or name is null, or whose name is anything
                // else, is dropped.
                for (int index : mBookShelfSelect2.getSelectedBookShelfList().keySet()) {
                    if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null) {
                        if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName())) {
                            bookShelfListInclude.add(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfId());
                        } else if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName())) {
                            bookShelfListNotInclude.add(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfId());
                        }
                    }
                }
                ArrayList<String> TestArrayListInclude = new ArrayList<>();
                ArrayList<String> TestArrayListNotInclude = new ArrayList<>();
                for (String specificBookID : bookShelfListInclude) {
                    for (BookShelf bookShelf : mBookShelfList) {
                        // equals is called on each shelf's serverId, so every shelf in
                        // mBookShelfList needs a non-null serverId. Only the first shelf with a
                        // matching serverId is used.
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestArrayListInclude.add("" + bookShelf.id);
                            break;
                        }
                    }
                }
                for (String specificBookID : bookShelfListNotInclude) {
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestArrayListNotInclude.add("" + bookShelf.id);
                            break;
                        }
                    }
                }
                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");
                ArrayList<BookShelf> TestBookList = new ArrayList<>();
                TestBookList.add(targetBookShelf);
                // The INNER JOIN pins btb to the target shelf's rows, so a book outside that shelf
                // never comes back. The shelf conditions built below are spliced into this ON
                // clause, before its closing parenthesis, and not into WHERE. The string starts at
                // FROM; "SELECT distinct  b._id" is put in front of it only once the shelf
                // conditions are settled.
                sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
                for (int i = 0; i < TestBookList.size(); i++) {
                    if (i == 0) {
                        sql += "btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                    } else {
                        sql += " or btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                    }
                }
                sql += " )  ";
                bookshelfsLists.add(Long.toString(targetBookShelf.id));
                Log.e("makesql1", "sql : " + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                ArrayList<BookShelf> TestBookfsNotInclude = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsNotIncludeNorepeat = new ArrayList<>();
                ArrayList<Long> TestBookfsNotIncludeNorepeatID = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsNotIncludeABC = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> TestBookfsNotIncludeABCHashMap = new HashMap<>();
                // Despite the variable names, this loop gathers the INCLUDE shelves. For each one
                // it adds every shelf that findBookShlefLooper returns, then the matched shelf
                // itself. The returned list is recorded against that shelf.
                for (String specificBookID : bookShelfListInclude) {
                    List<BookShelf> testL = findBookShlefLooper(specificBookID, null, null, true);
                    TestBookfsNotInclude.addAll(testL);
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestBookfsNotInclude.add(bookShelf);
                            TestBookfsNotIncludeABC.add(bookShelf);
                            // The map is keyed by the BookShelf instance taken from
                            // mBookShelfList. The lookups below pass those same instances, so they
                            // hit whether or not BookShelf overrides equals and hashCode.
                            TestBookfsNotIncludeABCHashMap.put(bookShelf, testL);
                            break;
                        }
                    }
                }
                ArrayList<BookShelf> TestBookfsInclude = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsIncludeNorepeat = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsIncludeNorepeatABC = new ArrayList<>();
                ArrayList<Long> TestBookfsIncludeNorepeatABCID = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> TestBookfsIncludeABCHashMap = new HashMap<>();
                // Same gathering for the NOT_INCLUDE shelves. The *Include* variables here hold
                // the shelves to exclude.
                for (String specificBookID : bookShelfListNotInclude) {
                    List<BookShelf> testL = findBookShlefLooper(specificBookID, null, null, true);
                    TestBookfsInclude.addAll(testL);
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestBookfsInclude.add(bookShelf);
                            TestBookfsIncludeNorepeatABC.add(bookShelf);
                            TestBookfsIncludeABCHashMap.put(bookShelf, testL);
                            break;
                        }
                    }
                }
                // Deduplicates by local id, keeping the first occurrence and skipping null
                // entries, so a shelf reached twice adds only one clause. Example: ids [5, 7, 5]
                // give [5, 7].
                for (BookShelf ObTd : TestBookfsNotInclude) {
                    if (ObTd != null) {
                        if (!TestBookfsNotIncludeNorepeatID.contains(ObTd.id)) {
                            TestBookfsNotIncludeNorepeatID.add(ObTd.id);
                            TestBookfsNotIncludeNorepeat.add(ObTd);
                        }
                    }
                }
                for (BookShelf ObTd : TestBookfsInclude) {
                    if (ObTd != null) {
                        if (!TestBookfsIncludeNorepeatABCID.contains(ObTd.id)) {
                            TestBookfsIncludeNorepeatABCID.add(ObTd.id);
                            TestBookfsIncludeNorepeat.add(ObTd);
                        }
                    }
                }
                // shelf id 999999999 stands for books that are in no shelf other than shelf 1
                if (mBookShelfSelect2.isAndOr()) {
                    // OR mode, include side. The deduplicated shelves become btb.BOOKSHELF_ID
                    // tests joined by or, each tested against the single joined btb row. Example
                    // for ids 5 and 7: "( btb.BOOKSHELF_ID = 5 or  btb.BOOKSHELF_ID = 7 ) ".
                    String sql1 = "(";
                    String sqlStr = "";
                    for (int i = 0; i < TestBookfsNotIncludeNorepeat.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsNotIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += " btb.BOOKSHELF_ID = " + TestBookfsNotIncludeNorepeat.get(i).id;
                            }
                        } else {
                            if (TestBookfsNotIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += " or  btb.BOOKSHELF_ID = " + TestBookfsNotIncludeNorepeat.get(i).id;
                            }
                        }
                    }
                    sql1 += sqlStr;
                    sql1 += " ) ";
                    // OR mode, exclude side. There is one group per NOT_INCLUDE shelf, and it
                    // requires the book to be in neither that shelf nor any shelf in its
                    // findBookShlefLooper list. The subqueries read all of the book's shelf rows,
                    // not only the joined one. Groups are joined by ") or (".
                    String sql21 = "(";
                    String sqlStr1 = "";
                    for (int i = 0; i < TestBookfsIncludeNorepeatABC.size(); i++) {
                        if (i == 0) {
                            // For the 999999999 entry the test is reversed: the book must be in
                            // some shelf other than 1.
                            if (TestBookfsIncludeNorepeatABC.get(i).id == 999999999) {
                                sqlStr1 += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += "  ( ( " + TestBookfsIncludeNorepeatABC.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)) != null) {
                                    if (!TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)).isEmpty()) {
                                        for (BookShelf bookShelf : TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i))) {
                                            sqlStr1 += " and  ( " + bookShelf.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                        }
                                    }
                                }
                            }
                        } else {
                            if (TestBookfsIncludeNorepeatABC.get(i).id == 999999999) {
                                sqlStr1 += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // Closes the previous group before opening the next one. The final
                                // " ) ) " below closes the last group and the outer parenthesis.
                                sqlStr1 += " ) or  ( ( " + TestBookfsIncludeNorepeatABC.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)) != null) {
                                    if (!TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)).isEmpty()) {
                                        for (BookShelf bookShelf : TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i))) {
                                            sqlStr1 += " and  ( " + bookShelf.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    sql21 += sqlStr1;
                    sql21 += " ) ) ";
                    // The sizes come from the deduplicated lists. With neither side, only the join
                    // on the target shelf remains. With one side, only that side is added. With
                    // both, the two sides are joined by or here and by and in the other mode.
                    if (TestBookfsNotIncludeNorepeat.size() == 0 || TestBookfsIncludeNorepeat.size() == 0) {
                        if (TestBookfsNotIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else if (TestBookfsIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            sql = "SELECT distinct  b._id" + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    } else {
                        sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " or " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                } else {
                    // AND mode, include side. Each INCLUDE shelf forms a group that matches when
                    // the book is in that shelf or in any shelf of its findBookShlefLooper list.
                    // Groups are joined by and, so the book must satisfy every selected shelf.
                    String sql1 = "(";
                    String sqlStr = "";
                    for (int i = 0; i < TestBookfsNotIncludeABC.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsNotIncludeABC.get(i).id == 999999999) {
                                sqlStr += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += "(  ( " + TestBookfsNotIncludeABC.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)) != null && !TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf : TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i))) {
                                        sqlStr += " or  ( " + bookShelf.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (TestBookfsNotIncludeABC.get(i).id == 999999999) {
                                sqlStr += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += "  ) and (  ( " + TestBookfsNotIncludeABC.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)) != null && !TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf : TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i))) {
                                        sqlStr += " or  ( " + bookShelf.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }
                    sql1 += sqlStr;
                    sql1 += " ) ) ";
                    // AND mode, exclude side. Every deduplicated NOT_INCLUDE shelf, including the
                    // shelves gathered for each one, must be absent from the book's shelves. The
                    // 999999999 entry instead requires some shelf other than 1.
                    String sql21 = "(";
                    String sqlStr1 = "";
                    for (int i = 0; i < TestBookfsIncludeNorepeat.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr1 += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += "  ( " + TestBookfsIncludeNorepeat.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        } else {
                            if (TestBookfsIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr1 += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += " and   ( " + TestBookfsIncludeNorepeat.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        }
                    }
                    sql21 += sqlStr1;
                    sql21 += " ) ";
                    if (TestBookfsNotIncludeNorepeat.size() == 0 || TestBookfsIncludeNorepeat.size() == 0) {
                        if (TestBookfsNotIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else if (TestBookfsIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            sql = "SELECT distinct  b._id" + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    } else {
                        sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " and " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                }
            } else {
                // No usable shelf selection, so the query is only the join on the target shelf's
                // local id.
                if (lookDB) {
                    ArrayList<BookShelf> TestBookList = new ArrayList<>();
                    if (targetBookShelf.serverId == null || targetBookShelf.serverId.length() == 0) {
                        targetBookShelf.serverId = "111111";
                    }
                    TestBookList.add(targetBookShelf);
                    sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
                    for (int i = 0; i < TestBookList.size(); i++) {
                        if (i == 0) {
                            sql += "btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                        } else {
                            sql += " or btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                        }
                    }
                    sql += " )  ";
                    sql = "SELECT distinct  b._id" + sql;
                    sql += " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                } else {
                    String btb_BOOKSHELF_ID = " ( btb.BOOKSHELF_ID =  " + targetBookShelf.id;
                    Timber.e("Long.toString(bookShelf.id) : " + Long.toString(targetBookShelf.id));
                    bookshelfsLists.add(Long.toString(targetBookShelf.id));
                    sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + btb_BOOKSHELF_ID + " )  ";
                    sql += ") LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    sql = "SELECT distinct  b._id" + sql;
                }
            }
        } else {
            // Without a serverId the join always uses shelf 1, whatever targetBookShelf.id is. The
            // caller's BookShelf keeps serverId "111111" after this call.
            targetBookShelf.serverId = "111111";
            bookshelfsLists.add(Long.toString(targetBookShelf.id));
            sql = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
        }
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        // createSqlForfilterByTag receives no args list, so the tag clause adds no placeholders
        // and cannot shift the positional args.
        if (mTag != null && mTag.getSelectedTagList() != null && mTag.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(mTag, where);               //-- タグ絞込
        }
        Log.e("setConditionString", "state : " + state);
        // Independent of mAuthor: the book must have no AuthorsToBooks row at all.
        if (noAuthor) {
            where.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");        //-- 著者なし
        }
        // The helper's fragment gets " ) " appended when it is added to where, so the helper's
        // bracketing must match that closing parenthesis.
        if (mRegisterYearAndMonth != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> registerYearAndMonthListInclude = new ArrayList<>();
            ArrayList<String> registerYearAndMonthListNotInclude = new ArrayList<>();
            for (long index : mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet()) {
                // Register entries become "year-MM" strings, with month 99 giving the bare year.
                // Example: 2021 and 3 give "2021-03", 2021 and 11 give "2021-11", and 2021 and 99
                // give "2021".
                if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index) != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition().getName())) {
                    if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        int year = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        if (month == 99) {
                            registerYearAndMonthListInclude.add(year + "");
                        } else {
                            if (10 > month) {
                                registerYearAndMonthListInclude.add(year + "-0" + month);
                            } else {
                                registerYearAndMonthListInclude.add(year + "-" + month);
                            }
                        }
                    }
                } else if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index) != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition().getName())) {
                    // NOT_INCLUDE entries skip the null checks that INCLUDE entries get, so they
                    // must carry both a year object and a month object.
                    int year = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    if (month == 99) {
                        registerYearAndMonthListNotInclude.add(year + "");
                    } else {
                        if (10 > month) {
                            registerYearAndMonthListNotInclude.add(year + "-0" + month);
                        } else {
                            registerYearAndMonthListNotInclude.add(year + "-" + month);
                        }
                    }
                }
            }

            where.add(getRegisterIsAndOrSqlString(registerYearAndMonthListInclude, registerYearAndMonthListNotInclude, mRegisterYearAndMonth.isAndOr()) + " ) ");

        }
        if (mFinishRead != null && mFinishRead.getSelectedFinishReadYearAndMonthList() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> finishReadYearAndMonthListInclude = new ArrayList<>();
            ArrayList<String> finishReadYearAndMonthListNotInclude = new ArrayList<>();
            // The per-year maps collect entries whose month or position is 99. The plain lists
            // collect exact months. A year key is created for every entry, so a year can map to an
            // empty list when all of its entries were exact months.
            HashMap<Integer, ArrayList<String>> finishReadYearAndMonthListIncludeHP = new HashMap<Integer, ArrayList<String>>();
            HashMap<Integer, ArrayList<String>> finishReadYearAndMonthListNotIncludeHP = new HashMap<Integer, ArrayList<String>>();
            for (long index : mFinishRead.getSelectedFinishReadYearAndMonthList().keySet()) {
                if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index) != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition() != null) {
                        int year = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition().getYear();
                        int month = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth();
                        if (!finishReadYearAndMonthListIncludeHP.containsKey(year)) {
                            finishReadYearAndMonthListIncludeHP.put(year, new ArrayList<>());
                        }
                        // Year 999999999 goes in as the literal string "999999999", with no month
                        // part, in whichever collection it lands.
                        if (999999999 == year) {
                            if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                finishReadYearAndMonthListInclude.add("999999999");
                            } else {
                                ArrayList<String> list = finishReadYearAndMonthListIncludeHP.get(year);
                                list.add("999999999");
                                finishReadYearAndMonthListIncludeHP.put(year, list);
                            }
                        } else {
                            // An exact "year-MM" value needs both position and month to differ
                            // from 99. If either one is 99, the entry goes to the per-year map
                            // instead. Example: 2020 with month 7 and position 3 gives "2020-07"
                            // in the plain list.
                            if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                if (10 > month) {
                                    finishReadYearAndMonthListInclude.add(year + "-0" + month);
                                } else {
                                    finishReadYearAndMonthListInclude.add(year + "-" + month);
                                }
                            } else {
                                ArrayList<String> list = finishReadYearAndMonthListIncludeHP.get(year);
                                if (10 > month) {
                                    list.add(year + "-0" + month);
                                } else {
                                    list.add(year + "-" + month);
                                }
                                finishReadYearAndMonthListIncludeHP.put(year, list);
                            }
                        }
                    }
                } else if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index) != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition().getName())) {
                    // As in the register filter, NOT_INCLUDE entries are read without null checks.
                    int year = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition().getYear();
                    int month = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth();
                    if (!finishReadYearAndMonthListNotIncludeHP.containsKey(year)) {
                        finishReadYearAndMonthListNotIncludeHP.put(year, new ArrayList<>());
                    }
                    if (year == 999999999) {
                        if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            finishReadYearAndMonthListNotInclude.add("999999999");
                        } else {
                            ArrayList<String> list = finishReadYearAndMonthListNotIncludeHP.get(year);
                            list.add("999999999");
                            finishReadYearAndMonthListNotIncludeHP.put(year, list);
                        }
                    } else {
                        if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            if (10 > month) {
                                finishReadYearAndMonthListNotInclude.add(year + "-0" + month);
                            } else {
                                finishReadYearAndMonthListNotInclude.add(year + "-" + month);
                            }
                        } else {
                            ArrayList<String> list = finishReadYearAndMonthListNotIncludeHP.get(year);
                            if (10 > month) {
                                list.add(year + "-0" + month);
                            } else {
                                list.add(year + "-" + month);
                            }
                            finishReadYearAndMonthListNotIncludeHP.put(year, list);
                        }
                    }
                }
            }
            // Both helpers' fragments get " ) " appended here, so their bracketing must match that
            // closing parenthesis.
            if (mFinishRead.isAndOr()) {
                where.add(getFinishReadIsORSqlString(finishReadYearAndMonthListInclude, finishReadYearAndMonthListIncludeHP, finishReadYearAndMonthListNotInclude, finishReadYearAndMonthListNotIncludeHP) + " ) ");
            } else {
                where.add(getFinishReadIsANDSqlString(finishReadYearAndMonthListInclude, finishReadYearAndMonthListIncludeHP, finishReadYearAndMonthListNotInclude, finishReadYearAndMonthListNotIncludeHP) + " ) ");
            }
        }
        // Starts as " ( ", three characters long. Further down, a length above 5 means at least
        // one author clause has been written. That test decides whether the no-author clauses need
        // a leading connector.
        String authorsNameCJK1 = " ( ";
        if (mAuthor != null && mAuthor.getSelectedAuthorList() != null && mAuthor.getSelectedAuthorList().size() != 0) {
            ArrayList<Long> authorlistInclude = new ArrayList<>();
            ArrayList<Long> authorlistNotInclude = new ArrayList<>();
            ArrayList<String> authorPhoneticlistInclude = new ArrayList<>();
            ArrayList<String> authorPhoneticlistNotInclude = new ArrayList<>();
            boolean noAuthorInclude = false;
            boolean noAuthorNotInclude = false;
            for (long index : mAuthor.getSelectedAuthorList().keySet()) {
                // getName() is called without a null check here, unlike the other filters, so
                // every author entry needs a condition that has a name.
                if (mAuthor.getSelectedAuthorList().get(index) != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition() != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = mAuthor.getSelectedAuthorList().get(index).getAuthorAndCount().author;
                    // Author id 999999999 is not compared as an id. With INCLUDE it sets
                    // noAuthorNotInclude, which later adds "b._id not in authorsToBooks" (books
                    // with no author). With NOT_INCLUDE it sets noAuthorInclude, which later adds
                    // "b._id in authorsToBooks" (books with at least one author).
                    if (999999999 == author.id) {
                        noAuthorNotInclude = true;
                    } else {
                        // When normalizeName is present and the needFormatAuthorName preference is
                        // false, the author is matched by NORMALIZE_NAME, so every author sharing
                        // that name counts. Otherwise the author is matched by id. Quotes are
                        // doubled because the name becomes a SQL literal: O'Neil is written as
                        // 'O''Neil'.
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            authorPhoneticlistInclude.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            authorlistInclude.add(author.id);
                        }
                    }
                } else if (mAuthor.getSelectedAuthorList().get(index) != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition() != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = mAuthor.getSelectedAuthorList().get(index).getAuthorAndCount().author;
                    if (999999999 == author.id) {
                        noAuthorInclude = true;
                    } else {
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            authorPhoneticlistNotInclude.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            authorlistNotInclude.add(author.id);
                        }
                    }
                }
            }
            // OR mode. Id clauses come first, then name clauses, then the no-author clauses, all
            // joined by or. A book matches if any one of them holds.
            if (mAuthor.isAndOr()) {
                if (authorlistInclude.size() != 0 && authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    // Exclude clauses take " or " even at i == 0, because in this branch the
                    // include clauses always come first.
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                if (authorPhoneticlistInclude.size() != 0 && authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        // The first name clause goes without a connector only when no id clause
                        // was written before it.
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    // In this branch at least one include name clause always comes first, so even
                    // the first exclude clause takes " or ".
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {

                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                // More than " ( " is present, so the no-author tests join the chain with or.
                // Otherwise they are written with no connector.
                if (authorsNameCJK1.length() > 5) {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {
                //-- 著者で絞込
                if (authorlistInclude.size() != 0 && authorlistNotInclude.size() != 0) {
                    // AND mode mirrors the OR branch with and as the connector. Every INCLUDE
                    // author must be present and every NOT_INCLUDE author must be absent.
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                if (authorPhoneticlistInclude.size() != 0 && authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    // As in the OR branch, the first exclude name clause still takes " and ",
                    // because include name clauses come first here.
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                // Same length test as in the OR branch, with and as the connector.
                if (authorsNameCJK1.length() > 5) {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }

            where.add(authorsNameCJK1 + " ) ");
        }

        //-- タイトル等で絞込
        if (mKeyword != null && mKeyword.getSelectedKeywordList() != null && mKeyword.getSelectedKeywordList().size() != 0) {
            // Single quotes in the keyword are doubled before createKeywordIncludeSql or
            // createKeywordNotIncludeSql sees it. A null or empty keyword is added unchanged.
            ArrayList<String> keyWordList_Include = new ArrayList<>();
            ArrayList<String> keyWordList_NotInclude = new ArrayList<>();
            for (int index : mKeyword.getSelectedKeywordList().keySet()) {
                if (mKeyword.getSelectedKeywordList().get(index) != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeyword.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_Include.add(str);
                } else if (mKeyword.getSelectedKeywordList().get(index) != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeyword.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_NotInclude.add(str);
                }
            }
            // OR mode: include clauses are joined by or, then each exclude clause is added with "
            // or ". With both lists present, the first exclude clause still takes a connector
            // because the include clauses come first.
            if (mKeyword.isAndOr()) {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " or " + createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            } else {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " and " + createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            }
        }
        //-- メモで絞込
        if (mKeywordMemo != null && mKeywordMemo.getSelectedKeywordList() != null && mKeywordMemo.getSelectedKeywordList().size() != 0) {
            // Memo keywords follow the keyword filter exactly, including the quote doubling, but
            // go through the createMemo helpers.
            ArrayList<String> keyWordList_Include = new ArrayList<>();
            ArrayList<String> keyWordList_NotInclude = new ArrayList<>();
            for (int index : mKeywordMemo.getSelectedKeywordList().keySet()) {

                if (mKeywordMemo.getSelectedKeywordList().get(index) != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeywordMemo.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_Include.add(str);
                } else if (mKeywordMemo.getSelectedKeywordList().get(index) != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeywordMemo.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_NotInclude.add(str);
                }
            }
            if (mKeywordMemo.isAndOr()) {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " or " + createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            } else {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " and " + createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            }
        }
        //-- ジャンルで絞込
        if (GeenTittleID != null && GeenTittleID.size() > 0) {
            // Each genre id adds two placeholders: a prefix match and a match after a slash.
            // Example: "12" gives the args "12%" and "%/12%", which match GENRE_ID values that
            // start with 12 or that contain "/12" further on. Genre ids are joined with or.
            List<String> items = new ArrayList<>();
            for (String str : GeenTittleID) {
                String tt3 = "GENRE_ID LIKE ?";
                String tt4 = "GENRE_ID LIKE ?";
                args.add(str + "%");
                args.add("%/" + str + "%");
                items.add(tt3 + " or " + tt4);
            }
            where.add("(" + TextUtils.join(" or ", items) + ")");
        }
        //-- 出版社絞込
        if (mPublisher != null && mPublisher.getSelectedPublisherList() != null && mPublisher.getSelectedPublisherList().size() != 0) {
            // getPublisher() is used without a null check, so every selected entry needs a
            // publisher.
            ArrayList<Long> publisherListInclude = new ArrayList<>();
            ArrayList<Long> publisherListNotInclude = new ArrayList<>();
            for (int index : mPublisher.getSelectedPublisherList().keySet()) {
                if (mPublisher.getSelectedPublisherList().get(index) != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition() != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName())) {
                    publisherListInclude.add(mPublisher.getSelectedPublisherList().get(index).getPublisher().id);
                } else if (mPublisher.getSelectedPublisherList().get(index) != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition() != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName())) {
                    publisherListNotInclude.add(mPublisher.getSelectedPublisherList().get(index).getPublisher().id);
                }
            }
            // Publisher is LEFT JOINed, so p._id is null for a book without a publisher. Exclusion
            // tests add "or p._id is null" so those books are kept.
            String sql1 = " ( ";
            if (mPublisher.isAndOr()) {
                if (publisherListInclude.size() != 0 && publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " or p._id = " + publisherListInclude.get(i);
                        }
                    }
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (publisherListInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " or p._id = " + publisherListInclude.get(i);
                        }
                    }
                } else if (publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                }
            } else {
                if (publisherListInclude.size() != 0 && publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " and p._id = " + publisherListInclude.get(i);
                        }
                    }
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (publisherListInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {

                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " and p._id = " + publisherListInclude.get(i);
                        }
                    }
                } else if (publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }


        //-- 読書ステータスで絞込

        if (mReadStatus != null && mReadStatus.getSelectedReadStatusList() != null && mReadStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList<String> readStatusListInclude = new ArrayList<>();
            ArrayList<String> readStatusListNotInclude = new ArrayList<>();
            for (int index : mReadStatus.getSelectedReadStatusList().keySet()) {
                if (mReadStatus.getSelectedReadStatusList().get(index) != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition() != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName())) {
                    readStatusListInclude.add(mReadStatus.getSelectedReadStatusList().get(index).getReadStatus());
                } else if (mReadStatus.getSelectedReadStatusList().get(index) != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition() != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName())) {
                    readStatusListNotInclude.add(mReadStatus.getSelectedReadStatusList().get(index).getReadStatus());
                }
            }
            if (mReadStatus.isAndOr()) {
                if (readStatusListInclude.size() != 0 && readStatusListNotInclude.size() != 0) {
                    // The READ_STATE clause is appended only when state is positive. A null or
                    // zero state leaves it out.
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        // The boolean is true in OR mode and false in AND mode. Each helper gets "
                        // ( " as a prefix, and its output is always followed by one " ) ", so that
                        // parenthesis is left for this code to close.
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " or ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " or";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        // No outer " ( " here: the trailing " ) " added to wer closes the " ( "
                        // passed to the helper as its prefix.
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        where.add(wer + " ) ");
                    }
                }
            } else {
                if (readStatusListInclude.size() != 0 && readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " and (b.READ_STATE = state)";
                        where.add(wer + " ) ");
                    } else {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        where.add(wer + " ) ");
                    }
                }
            }
        }

        //-- 画像があるかどうかで絞込
        if (FILTER_IMAGE_CONDITION == Condition.HAS) {
            where.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (FILTER_IMAGE_CONDITION == Condition.NOT_HAS) {
            where.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }
        //-- 感想があるかどうかで絞込
        switch (FILTER_REVIEW_CONDITION) {
            // A null FILTER_REVIEW_CONDITION makes this switch throw NullPointerException. Any
            // constant other than HAS or NOT_HAS adds nothing. An empty review counts as no
            // review, the same as null.
            case HAS:
                where.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                where.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
        }
        switch (FILTER_MEMO_CONDITION) {
            // The same rules apply to FILTER_MEMO_CONDITION: it must not be null, and an empty
            // memo counts as no memo.
            case HAS:
                where.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                where.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
        }

        if (mRating != null && mRating.getSelectedRatingList() != null && mRating.getSelectedRatingList().size() != 0) {
            ArrayList<Float> ratinglistInclude = new ArrayList<>();
            ArrayList<Float> ratinglistNotInclude = new ArrayList<>();
            for (int index : mRating.getSelectedRatingList().keySet()) {
                if (mRating.getSelectedRatingList().get(index) != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition() != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName())) {
                    ratinglistInclude.add(mRating.getSelectedRatingList().get(index).getRating());
                } else if (mRating.getSelectedRatingList().get(index) != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition() != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName())) {
                    ratinglistNotInclude.add(mRating.getSelectedRatingList().get(index).getRating());
                }
            }
            // a rating of 0 also matches books without a rating
            if (mRating.isAndOr()) {
                if (ratinglistInclude.size() != 0 && ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            // Each rating is a half-open range [r, r + 1), so 3.5 counts as 3.
                            // Example: 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". The Float
                            // prints with its decimal part, and r + 1 is computed as a float
                            // before it is written into the string.
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " or (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " or ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            // Excluding 0 leaves unrated books out, because the include side
                            // treats 0 as matching a null rating. Excluding any other value keeps
                            // unrated books in through "or b.rating is null". Example: excluding
                            // 0.0 gives "b.rating < 0.0 or b.rating >= 1.0". A null rating makes
                            // both tests null, so that book is dropped.
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )  ) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            // Even at i == 0 an exclude clause takes " or ", because include
                            // clauses come first in this branch.
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " or (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " or ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                }
            } else {
                if (ratinglistInclude.size() != 0 && ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " and (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " and ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    // No i == 0 case is needed here, because include clauses always come first in
                    // this branch.
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0.0f == ratinglistNotInclude.get(i)) {
                            wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                        } else {
                            wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " and (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " and ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )  ) ";
                            } else {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                }
            }
        }

        //-- 初版年で絞込
        if (mReleaseYear != null && mReleaseYear.getSelectedReleaseYearList() != null && mReleaseYear.getSelectedReleaseYearList().size() != 0) {
            // Release years are prefix matches through placeholders. Example: "2019" gives the arg
            // "2019%". Exclusion also keeps books whose release_date is null.
            ArrayList<String> releaseYearListInclude = new ArrayList<>();
            ArrayList<String> releaseYearListNotInclude = new ArrayList<>();
            for (int index : mReleaseYear.getSelectedReleaseYearList().keySet()) {
                if (mReleaseYear.getSelectedReleaseYearList().get(index) != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition() != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName())) {
                    releaseYearListInclude.add(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYear());
                } else if (mReleaseYear.getSelectedReleaseYearList().get(index) != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition() != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName())) {
                    releaseYearListNotInclude.add(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYear());
                }
            }
            String sql1 = " ( ";
            if (mReleaseYear.isAndOr()) {
                if (releaseYearListInclude.size() != 0 && releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ? ";
                        } else {
                            sql1 += " or b.release_date like ? ";
                        }
                        // One arg is added per "?", in the same order. Keep each append to sql1
                        // paired with its args.add.
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        sql1 += " or ( b.release_date not like ? or b.release_date is null )";
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                } else if (releaseYearListInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ? ";
                        } else {
                            sql1 += " or b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                } else if (releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( b.release_date not like ? or b.release_date is null )";
                        } else {
                            sql1 += " or ( b.release_date not like ? or b.release_date is null )";
                        }
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                }
            } else {
                if (releaseYearListInclude.size() != 0 && releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ?";
                        } else {
                            sql1 += " and b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        sql1 += " and (b.release_date not like ? or b.release_date is null )";
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                } else if (releaseYearListInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ?";
                        } else {
                            sql1 += " and b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                } else if (releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( b.release_date not like ? or b.release_date is null )";
                        } else {
                            sql1 += " and (b.release_date not like ? or b.release_date is null )";
                        }
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }
        //-- 指定年の読書で絞込
        if (mFinish_Read_Date != null && 1 < mFinish_Read_Date.length()) {
            where.add("b.FINISH_READ_DATE LIKE ?");
            // A value longer than one character matches anywhere in FINISH_READ_DATE. Example:
            // "2020" gives the arg "%2020%".
            args.add("%" + mFinish_Read_Date + "%");
        } else if (mFinish_Read_Date != null && 1 == mFinish_Read_Date.length()) {
            // A one-character value adds a clause only when it is "1", which selects books with no
            // finish date. Any other single character, and the empty string, add nothing.
            if ("1".equals(mFinish_Read_Date)) {
                where.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
            }
        }
        //-- レーベルで絞込
        if (mSeller != null && mSeller.getSelectedSellerList() != null && mSeller.getSelectedSellerList().size() != 0) {
            ArrayList<String> sellerListInclude = new ArrayList<>();
            ArrayList<String> sellerListNotInclude = new ArrayList<>();
            // Seller names are written into the SQL as quoted literals, so single quotes are
            // doubled first. The doubled value is written back into the Book held by the filter
            // bean, and that object keeps it after the call. getBook() is used without a null
            // check, so every selected entry needs a Book.
            for (long index : mSeller.getSelectedSellerList().keySet()) {
                if (mSeller.getSelectedSellerList().get(index) != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition() != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName())) {
                    Book book = mSeller.getSelectedSellerList().get(index).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    sellerListInclude.add(book.seller);
                } else if (mSeller.getSelectedSellerList().get(index) != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition() != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName())) {
                    Book book = mSeller.getSelectedSellerList().get(index).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    sellerListNotInclude.add(book.seller);
                }
            }
            String sql1 = " ( ";
            if (mSeller.isAndOr()) {
                if (sellerListInclude.size() != 0 && sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            // The seller value "999999999" is not compared as text. On the include
                            // side it selects a null seller, and on the exclude side a non-null
                            // seller.
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " or b.seller is null ";
                            } else {
                                sql1 += " or b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if ("999999999".equals(sellerListNotInclude.get(i))) {
                            sql1 += " or b.seller is not null ";
                        } else {
                            // Excluding a seller by name still keeps books whose seller is null.
                            sql1 += " or ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (sellerListInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " or b.seller is null ";
                            } else {
                                sql1 += " or b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " b.seller is not null ";
                            } else {
                                sql1 += " ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " or b.seller is not null ";
                            } else {
                                sql1 += " or ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                }
            } else {
                if (sellerListInclude.size() != 0 && sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " and b.seller is null ";
                            } else {
                                sql1 += " and b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if ("999999999".equals(sellerListNotInclude.get(i))) {
                            sql1 += " and b.seller is not null ";
                        } else {
                            sql1 += " and ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (sellerListInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " and b.seller is null ";
                            } else {
                                sql1 += " and b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " b.seller is not null ";
                            } else {
                                sql1 += " ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " and b.seller is not null ";
                            } else {
                                sql1 += " and ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }

        //-- シリーズ名で絞込
        if (mSeriesNameNew != null && mSeriesNameNew.getSelectedSeriesNameNewList() != null && mSeriesNameNew.getSelectedSeriesNameNewList().size() != 0) {
            // Same handling as the seller filter. Quotes are doubled and written back into the
            // bean's Book, "999999999" maps to is null or is not null, and exclusion by name keeps
            // null series names.
            ArrayList<String> seriesNameNewListInclude = new ArrayList<>();
            ArrayList<String> seriesNameNewListNotInclude = new ArrayList<>();
            for (long index : mSeriesNameNew.getSelectedSeriesNameNewList().keySet()) {
                if (mSeriesNameNew.getSelectedSeriesNameNewList().get(index) != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition() != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName())) {
                    Book book = mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    seriesNameNewListInclude.add(book.seriesNameNew);
                } else if (mSeriesNameNew.getSelectedSeriesNameNewList().get(index) != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition() != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName())) {
                    Book book = mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    seriesNameNewListNotInclude.add(book.seriesNameNew);
                }
            }
            String sql1 = " ( ";
            if (mSeriesNameNew.isAndOr()) {
                if (seriesNameNewListInclude.size() != 0 && seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " or b.series_name_new is null ";
                            } else {
                                sql1 += " or b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                            sql1 += " or b.series_name_new is not null ";
                        } else {
                            sql1 += " or ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (seriesNameNewListInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " or b.series_name_new is null ";
                            } else {
                                sql1 += " or b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " b.series_name_new is not null ";
                            } else {
                                sql1 += " ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " or b.series_name_new is not null ";
                            } else {
                                sql1 += " or ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            } else {
                if (seriesNameNewListInclude.size() != 0 && seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " and b.series_name_new is null ";
                            } else {
                                sql1 += " and b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                            sql1 += " and b.series_name_new is not null ";
                        } else {
                            sql1 += " and ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                        }
                    }

                } else if (seriesNameNewListInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " and b.series_name_new is null ";
                            } else {
                                sql1 += " and b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " b.series_name_new is not null ";
                            } else {
                                sql1 += " ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " and b.series_name_new is not null ";
                            } else {
                                sql1 += " and ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }
        // All collected clauses are joined with AND. With no clauses, no WHERE is emitted.
        if (where.size() > 0) {
            sql += " WHERE " + TextUtils.join(" " + "AND" + " ", where);
        }
        // mSortOrder.name() is written straight into the SQL, so SortOrder constant names must be
        // valid direction keywords. mSortOrder must be non-null for every column except MySort and
        // the default.
        if (mSortColumn != null) {
            sql += " ORDER BY ";
            switch (mSortColumn) {
                case RegisterDate:
                    sql += "b.REGISTER_DATE " + mSortOrder.name();
                    break;
                case UpdateDate:
                    sql += "b.UPDATE_DATE " + mSortOrder.name();
                    break;
                case ReleaseDate:
                    sql += "b.RELEASE_DATE " + mSortOrder.name();
                    break;
                case MySort:
                    // MySort orders by SORT_ORDER on the joined shelf row, then by newest
                    // UPDATE_DATE, then by BOOK_ID to break ties. mSortOrder is ignored here.
                    sql += "btb.SORT_ORDER ASC, " +
                            "b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case Rating:
                    sql += "b.RATING " + mSortOrder.name();
                    break;
                case FinishReadDate:
                    sql += "b.FINISH_READ_DATE " + mSortOrder.name();
                    break;
                case PurchaseDate:
                    sql += "b.PURCHASE_DATE " + mSortOrder.name();
                    break;
                case TitleKana:
                    sql += "b.TITLE_KANA " + mSortOrder.name();
                    break;
                case AuthorsNameKana:
                    sql += "b.AUTHORS_NAME_KANA " + mSortOrder.name();
                    break;
                default:
                    sql += "b._id DESC ";               //-- 登録順
                    break;
            }
        } else {
            sql += " ORDER BY b._id DESC ";
        }
        Timber.e(sql);
        // Returns {String sql, String[] args}. The args line up with the "?" marks in the order
        // they appear in the SQL: genre pairs first, then release years, then the finish-read
        // date. This holds because the where clauses are appended in that same order. Moving a
        // block that adds placeholders means moving its args with it.
        return new Object[]{sql, args.toArray(new String[0])};
    }
}
