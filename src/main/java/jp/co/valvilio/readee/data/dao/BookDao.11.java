package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.github.gfx.android.orma.Inserter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Deleter;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Selector;
import jp.co.valvilio.readee.data.model.Book_Updater;
import jp.co.valvilio.readee.data.model.BooksToGenres;
import jp.co.valvilio.readee.data.model.BooksToGenres_Deleter;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.FilterBookUtil;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Builds the raw listing query for one shelf and returns it as {sql, String[] args}. Every "?"
     * appended here must have its argument pushed onto the list in the same order, because binding
     * is purely positional. Shelf ids, author ids and the date numbers are written into the SQL
     * text rather than bound.
     */
    private Object[] makeQuery(final String keywords,
                               final ArrayList<BookShelf> arrBookShelf,
                               final ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
                               final BookShelf bookShelf,
                               final Integer maxCountInLoading,
                               final List<String> genreIds,
                               final TagFilterConditionlBean filterTagConditionalBean,
                               final boolean unlink,
                               final AuthorFilterConditionlBean filterAuthorConditionalBean,
                               final String authorKeyword,
                               final List<Integer> purchaseDate,
                               final List<Integer> listReleasedDate,
                               final String finishReadDateCondition,
                               final int ratingValue,
                               final Condition conditionMemo,
                               final Condition conditionReview,
                               final Condition conditionPhoto,
                               final SortOrder sortOrder,
                               final SortColumn sortColumn,
                               final int limit,
                               final int skip,
                               final List<String> publisherName,
                               final List<Book> selectedBooks) {

        List<String> arguments = new ArrayList<>();

        String sqlQuery = "";
        // bookShelf is dereferenced unconditionally, so it must be non-null.
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
        if (arrBookShelf != null && arrBookShelf.size() != 0) {
            Log.e("conditionRead", "BOOKSHELF_ID : " + (arrBookShelf));
            Log.e("conditionRead", "BOOKSHELF_ID : " + (arrBookShelf.size()));
            arguments.add(Long.toString(bookShelf.id));
            String extraJointwoTWoTable = "";
            for (int i = 0; i < arrBookShelf.size(); i++) {

                if (i != 0) {
                    extraJointwoTWoTable = extraJointwoTWoTable + " or ";
                }
                extraJointwoTWoTable = extraJointwoTWoTable + " btbb.BOOKSHELF_ID = " + arrBookShelf.get
                        (i).id;

            }
            extraJointwoTWoTable = extraJointwoTWoTable + " ) ";
            // DISTINCT is needed because the second join on btbb yields one row per matching
            // selected shelf. A book on two selected shelves would otherwise be listed twice.
            sqlQuery = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b" +
                    ".FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b" +
                    ".PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE" +
                    ", b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER," +
                    " b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b" +
                    ".REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b" +
                    ".AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS " +
                    "P_NAME, p" +
                    ".REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b" +
                    ".NEW_BOOK_FASTEST, b.BOOKMEMO FROM "
                    + "((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID " +
                                "AND btb.BOOKSHELF_ID = ?) LEFT JOIN Publisher AS p ON p._id = b" +
                    ".PUBLISHER_ID) inner join "
                    + "BooksToBookshelfs AS btbb ON b._id = btbb.BOOK_ID AND ( "
                    + extraJointwoTWoTable;
            sqlQuery = sqlQuery
                    + " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID " +
                                "AND btb.BOOKSHELF_ID = ?) LEFT JOIN Publisher AS p ON p._id = b" +
                    ".PUBLISHER_ID) inner join "
                    + "BooksToBookshelfs AS btbb ON b._id = btbb.BOOK_ID AND ( ";
            if (0L != bookShelf.id) {
                arguments.add(Long.toString(bookShelf.id));
            }
            for (int i = 0; i < arrBookShelf.size(); i++) {

                if (i != 0) {
                    extraJointwoTWoTable = extraJointwoTWoTable + " or ";
                }
                extraJointwoTWoTable = extraJointwoTWoTable + " btbb.BOOKSHELF_ID = " + arrBookShelf.get
                        (i).id;

            }
            extraJointwoTWoTable = extraJointwoTWoTable + " ) ";
            sqlQuery = sqlQuery + extraJointwoTWoTable;
        } else {
            if (0L != bookShelf.id) {
                arguments.add(Long.toString(bookShelf.id));
            }
            sqlQuery = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b" +
                    ".FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b" +
                    ".PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE" +
                    ", b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER," +
                    " b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b" +
                    ".REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b" +
                    ".AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS " +
                    "P_NAME, p" +
                    ".REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b" +
                    ".NEW_BOOK_FASTEST, b.BOOKMEMO FROM "
                    + "((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID " +
                                "AND btb.BOOKSHELF_ID = ?) LEFT JOIN Publisher AS p ON p._id = b" +
                    ".PUBLISHER_ID) ";
        }

        // Keyword Search
        String authorKeywordPattern = null;
        // A null or empty keyword adds no search condition. Otherwise it is wrapped in "%" for
        // substring LIKE matching.
        if (!TextUtils.isEmpty(authorKeyword)) {
            authorKeywordPattern = "%" + authorKeyword + "%";
        }

        // Each entry becomes one operand of the AND chain built before ORDER BY.
        List<String> allConditions = new ArrayList<>();
        // The tag filter runs only when a non-null, non-empty tag list is present.
        if (filterTagConditionalBean != null && filterTagConditionalBean.getSelectedTagList()!=null) {

            if (filterTagConditionalBean.getSelectedTagList().size() != 0) {
                FilterBookUtil.createSqlForfilterByTag(filterTagConditionalBean, allConditions);
            }
        }

        // Selects books that have no row at all in AuthorsToBooks.
        if (unlink) {
            allConditions.add(
                    "NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }


        if (filterAuthorConditionalBean != null
                && filterAuthorConditionalBean.getSelectedAuthorList() != null
                && filterAuthorConditionalBean.getSelectedAuthorList().size() != 0) {

            List<Long> authorSelectedArray = new ArrayList<>();
            List<Long> authorSelectedExceptArray = new ArrayList<>();
            Set<Long> keys = filterAuthorConditionalBean.getSelectedAuthorList().keySet();
            // Each selected author is sorted into the include or exclude list by the name of its
            // item condition. Entries with a null value, a null condition or a null name are
            // skipped, as are names matching neither INCLUDE nor NOT_INCLUDE.
            for (Long key : keys) {
                if (filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key) != null && ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean.getSelectedAuthorList()
                                .get(key)).getAuthorItemCondition() != null
                        && ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key)).getAuthorItemCondition().getName() != null
                        &&  ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key)).getAuthorItemCondition().getName().equals
                                (ItemCondition.INCLUDE.getName())) {

                    authorSelectedArray.add(((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                            filterAuthorConditionalBean
                            .getSelectedAuthorList().get(key)).getAuthorAndCount().author.id);
                }else  if (filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key) != null && ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key)).getAuthorItemCondition() != null
                        && ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key)).getAuthorItemCondition().getName() != null
                        && ((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                        filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key)
                ).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {

                    authorSelectedExceptArray.add(((AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition)
                            filterAuthorConditionalBean
                                    .getSelectedAuthorList()
                                    .get(key)
                    ).getAuthorAndCount().author.id);
                }

            }

            // Include and exclude lists produce EXISTS subqueries only when isAndOr() is true and
            // both lists are non-empty. The ids are joined as text, so ids 3 and 7 give "IN (3,7
            // )".
            String allconditionAURHOR = " ( ";
            if (filterAuthorConditionalBean.isAndOr()) {
                if (authorSelectedArray.size() != 0 && authorSelectedExceptArray.size() != 0) {
                    allconditionAURHOR = ""
                            + " (  "
                            + "( EXISTS(  SELECT * FROM AuthorsToBooks as atb  INNER JOIN Author as " +
                            "a ON b._id = atb.BOOK_ID AND atb.AUTHOR_ID = a._id  WHERE atb.AUTHOR_ID IN (" + TextUtils.join(",", authorSelectedArray) + " ))"
                            + "  or  "
                            + "( EXISTS(  SELECT * FROM AuthorsToBooks as atb  INNER JOIN Author as a ON b._id = atb.BOOK_ID AND atb.AUTHOR_ID = a._id  WHERE atb.AUTHOR_ID NOT IN (" + TextUtils.join(",", authorSelectedExceptArray) + " )) ";
                }
            }

            allConditions.add(allconditionAURHOR + " ) ");
        }

        String keywordPattern = null;
        if (!TextUtils.isEmpty(keywords)) {
            keywordPattern = "%" + keywords + "%";
        }

        // Both keyword patterns are bound by position. With both present, the third placeholder
        // (MEMO) takes the plain keyword pattern, and TITLE, SUB_TITLE, SERIES_NAME and the tag
        // name take the author keyword pattern. Five "?" marks need exactly five arguments, in
        // this order.
        if (keywordPattern != null && authorKeywordPattern != null) {

            String availableCondition = "(TITLE LIKE ? OR SUB_TITLE LIKE ? OR MEMO LIKE ? OR " +
                    "SERIES_NAME LIKE ? or " +
                    "( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t " +
                            "where t.name like ? " +
                            "and btt.tag_id = t" +
                    "._id )))" + " ";
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(keywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);

            allConditions.add(availableCondition);
        } else if (authorKeywordPattern != null) {
            allConditions
                    .add("(TITLE LIKE ? OR SUB_TITLE LIKE ? OR " +
                            "SERIES_NAME LIKE ? or " +
                            "( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t " +
                                    "where t.name like ? " +
                                    "and btt.tag_id = t" +
                            "._id )))" + " ");
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
        } else if (keywordPattern != null) {
            allConditions
                    .add("( MEMO LIKE ? )");
            arguments.add(keywordPattern);
        }

        if (genreIds != null && genreIds.size() > 0) {
            List<String> subGenreCondition = new ArrayList<>();
            // Each genre adds two patterns: a prefix match and a match after a "/". For genreId
            // "101" these are "101%" and "%/101%", so the id matches at the start of GENRE_ID or
            // after any slash.
            for (String genreId : genreIds) {
                subGenreCondition.add(
                        "GENRE_ID LIKE ? or GENRE_ID LIKE ?");
                arguments.add(genreId + "%");
                arguments.add("%/" + genreId + "%");
            }

            allConditions.add("(" + TextUtils.join(" or ", subGenreCondition) + ")");
        }

        // Each publisher name is bound as a parameter and resolved to its id by subquery, and the
        // names are OR-ed together. Only the last term omits the trailing "or". With one name the
        // single-term form is used.
        if (publisherName != null && publisherName.size() != 0) {
            String and = "";
            if ((1) == publisherName.size()){
                and =
                        "" + " b"
                                + ".publisher_id = (select pub._id from publisher as pub where pub" +
                                        ".name = ?) ";
                arguments.add(String.valueOf(publisherName.get(0)));
            } else {
                and = "";

                for (int i = 0; i < publisherName.size(); i++) {
                    arguments.add(String.valueOf(publisherName.get(i)));
                    if (i == 0) {
                        and = and + "" + " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) or ";

                    }else if(i==publisherName.size()-1){
                        and = and +
                                " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) ";
                    }else {
                        and = and +
                                " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) or ";
                    }
                }

            }
            allConditions.add(and);
        }

        // Photo condition
        if (conditionPhoto == Condition.HAS) {
            allConditions.add(
                    "EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE"
                            + " =" + " 1)");
        } else if (conditionPhoto == Condition.NOT_HAS) {
            allConditions.add(
                    "NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i" +
                            ".IS_USER_IMAGE = 1)");
        }

        // Review condition
        switch (conditionReview) {
            case HAS:
                allConditions.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                allConditions.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                // Nothing to do
                break;
        }

        // Memo condition
        switch (conditionMemo) {
            case HAS:
                allConditions.add("b.MEMO IS NOT NULL AND b.MEMO <> ''");
                break;
            case NOT_HAS:
                allConditions.add("b.MEMO IS NULL OR b.MEMO = ''");
                break;
            default:
                // Nothing to do
                break;
        }

        // A value of -1 disables the rating filter. A value N selects ratings in [N, N+1), so 3
        // matches 3 up to but excluding 4. A value of 0 also includes books with no rating.
        if (ratingValue != -1) {
            String subConditions = "";

            if (ratingValue == 0) {
                subConditions = "b.RATING IS NULL";
            }

            if (ratingValue >= 0) {
                if (!subConditions.isEmpty()) subConditions += " OR ";
                subConditions += "b.RATING >= ? AND b.RATING < ?";
                arguments.add(Integer.toString(ratingValue));
                arguments.add(Integer.toString(ratingValue + 1));
            }

            allConditions.add(subConditions);
        }

        // Each number is matched as a substring of REGISTER_DATE and written into the SQL text.
        // Item 5 gives "b.REGISTER_DATE LIKE '%5%'". Several numbers are OR-ed.
        if (purchaseDate != null && purchaseDate.size() > 0) {
            String purchaseDateCondition = "";
            for (int item : purchaseDate) {
                if (!purchaseDateCondition.isEmpty()) {
                    purchaseDateCondition += " OR ";
                }
                purchaseDateCondition += "b.REGISTER_DATE LIKE '%" + Integer.toString(item) + "%'";
            }
            allConditions.add(purchaseDateCondition);
        }

        // Same substring matching as above, applied to RELEASE_DATE.
        if (listReleasedDate != null && listReleasedDate.size() > 0) {
            String releasedDateCondition = "";
            for (int item : listReleasedDate) {
                if (!releasedDateCondition.isEmpty()) {
                    releasedDateCondition += " OR ";
                }
                releasedDateCondition += "b.RELEASE_DATE LIKE '%" + Integer.toString(item) + "%'";
            }
            allConditions.add(releasedDateCondition);
        }

        // A string longer than one character is a substring filter on FINISH_READ_DATE. Exactly
        // "1" selects books with no finish date (null or empty). Null, empty or any other single
        // character adds no condition.
        if (finishReadDateCondition != null && finishReadDateCondition.length() > 1) {
            allConditions.add("b.FINISH_READ_DATE LIKE ?");
            arguments.add("%" + finishReadDateCondition + "%");
        } else if (finishReadDateCondition != null && finishReadDateCondition.length() == 1
                && finishReadDateCondition.equals("1")) {
            allConditions
                    .add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        if (selectedBooks != null && selectedBooks.size() != 0) {
            String selectedBookConditions="(";

            for (int i = 0; i < selectedBooks.size(); i++) {
                // String.valueOf turns a null series name into the text "null". That text is then
                // bound and compared like any other name.
                String seriesName = String.valueOf(selectedBooks.get(i).seriesName);
                arguments.add(seriesName);
                if (i == selectedBooks.size() - 1) {

                    selectedBookConditions =
                            selectedBookConditions + "b.SERIES_NAME = ?";
                } else {
                    selectedBookConditions =
                            selectedBookConditions + "b.SERIES_NAME = ? or ";
                }
            }
            selectedBookConditions =
                    selectedBookConditions + ")";

            allConditions.add(selectedBookConditions);


            Timber.e(selectedBookConditions);
        }

        // Construct sql
        if (allConditions.size() > 0) {
            sqlQuery += " WHERE " + TextUtils.join(" AND ", allConditions);
        }

        // sortOrder.name() is appended for the plain columns, so sortOrder must be non-null
        // whenever one of those columns is chosen. MySort relies on btb.SORT_ORDER from the shelf
        // join and then newest registration. A null or unlisted column falls back to b._id DESC.
        if (sortColumn != null) {
            sqlQuery += " ORDER BY ";
            switch (sortColumn) {
                case UpdateDate:
                    sqlQuery += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case Rating:
                    sqlQuery += "b.RATING " + sortOrder.name();
                    break;
                case RegisterDate:
                    sqlQuery += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case ReleaseDate:
                    sqlQuery += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    sqlQuery += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    sqlQuery += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                case TitleKana:
                    sqlQuery += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case PurchaseDate:
                    sqlQuery += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case MySort:
                    sqlQuery += "btb.SORT_ORDER ASC, b.REGISTER_DATE DESC ";
                    break;
                default:
                    sqlQuery += "b._id DESC ";

                    break;
            }
        } else {
            sqlQuery += " ORDER BY b._id DESC ";
        }

        // Page
        arguments.add(Integer.toString(limit));
        // Limit and skip are bound by the trailing "LIMIT ? OFFSET ?", so they must stay the last
        // two arguments. Any condition that adds arguments has to run before this point.
        arguments.add(Integer.toString(skip));
        Timber.e(sqlQuery);

        return new Object[]{
                sqlQuery + " LIMIT ? OFFSET ?",
                arguments.toArray(new String[0])
        };
    }

    /**
     * Treats the value as epoch milliseconds, and returns null for null input.
     */
    private Timestamp convertDate(Long registerDate) {
        if (registerDate != null) {
            return new Timestamp(registerDate);
        }
        return null;
    }

    /**
     * Flags every book for sync without touching UPDATE_DATE. Returns the number of rows changed.
     */
    public int setNeedSyncAllbooks() {
        return orma.updateBook().didSync(0).execute();
    }

    /**
     * Matches on the BOOK_ID string column, not the row _id, and also refreshes UPDATE_DATE.
     */
    public int setNeedSyncbooks(String bookId) {
        return orma.updateBook().didSync(0).bookIdEq(bookId).updateDate(DateUtil.dateToApiDateSync
                ()).execute();
    }

    /**
     * Matches on the row _id and refreshes UPDATE_DATE.
     */
    public int setNeedSyncbook(long bookId) {
        return orma.updateBook().didSync(0).updateDate(DateUtil.dateToApiDateSync()).idEq(bookId).execute();
    }

    /**
     * Collects the ids of all books on the shelf, then flags each one for sync. An empty shelf
     * goes straight to emitting 1. The result is always 1, whatever the number of books.
     */
    public Single<Integer> setNeedSyncAllbooks(BookShelf bookShelf) {
        return orma.selectFromBooksToBookshelfs()
                .bookShelfEq(bookShelf)
                .executeAsObservable()
                .map(bookshelfs -> {
                    return bookshelfs.bookId;
                })
                .toList()
                .toSingle()
                .flatMap(booklongs -> {
                    for (Long booklong:booklongs
                         ) {
                        orma.updateBook()
                                .idEq(booklong)
                                .didSync(0).updateDate(DateUtil.dateToApiDateSync())
                                .executeAsObservable();
                        // Sleeps 200 ms per book on the thread running flatMap, so 10 books block
                        // it for at least 2 seconds. An interruption is swallowed and the loop
                        // continues.
                        try {
                            Thread.sleep(200);
                        }catch (Exception e){

                        }
                    }

                    return
                            Single.just(1);
                });
    }

    /**
     * Fire-and-forget: updates run on the io scheduler and this returns at once. Failures reach
     * MySubscriber.onError and are not reported to the caller.
     */
    public void setBooksSync(List<Long> bookIds) {

        Observable.from(bookIds).map(new Func1<Long, Object>() {
            @Override public Object call(Long object) {

                orma.updateBook().idEq(object).didSync(0).updateDate(DateUtil.dateToApiDateSync
                        ()).execute();
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                    MySubscriber());

    }

    /**
     * Returns an unexecuted selector over unsynced rows, capped at limit.
     */
    public Book_Selector findUnSyncBooks(int limit) {
        return orma.selectFromBook().didSyncEq(0).limit(limit);
    }

    public Book_Selector findByBookId(String bookId) {
        return orma.selectFromBook().bookIdEq(bookId);
    }

    /**
     * Substring match on RAKUTEN_URL. Returns an empty list when nothing matches, and null when
     * any exception occurs, including a null itemUrl.
     */
    public List<String> findByBookItemUrl(String itemUrl) {

        try {
            String pattern = "%" + itemUrl.toString() + "%";

            String query = "SELECT BOOK_ID from book where book.RAKUTEN_URL like ?";
            List<String> itemsList = new ArrayList<>();
            Cursor cursorItems = orma.getConnection().rawQuery(query, pattern);
            while (cursorItems.moveToNext()) {
                itemsList.add(cursorItems.getString(0));
            }
            cursorItems.close();

            return itemsList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Book_Selector findByIsbn(String isbn) {
        return orma.selectFromBook().isbnEq(isbn);
    }

    public Book_Selector findById(Long id) {
        return orma.selectFromBook().idEq(id);
    }

    /**
     * single() errors unless exactly one book has this item number.
     */
    public Observable<Book> findByItemNumber(String id) {
        Observable<Book> find = orma.selectFromBook().itemNumberEq(id).executeAsObservable()
                .single();
        return find;
    }

    public Inserter<BooksToGenres> addBooksToGenres() {
        return orma.relationOfBooksToGenres().inserter();
    }

    /**
     * Returns a deleter scoped to this book's genre links; nothing is removed until the caller
     * executes it.
     */
    public BooksToGenres_Deleter deleteGenred(Book book) {
        return book.getBooksToGenres(orma).bookIdEq(book.id).deleter();
    }

    public Book_Deleter delete(Book book) {
        return orma.deleteFromBook().idEq(book.id);
    }

    /**
     * Returns an unexecuted updater keyed by BOOK_ID that writes the author names, their kana and
     * normalizeName together.
     */
    public Book_Updater updateAuhor(Book book) {


        return getRelation().updater().bookIdEq(book.bookId)
                .authorsName(
                        (book.authorsName))
                .authorsNameKana(
                        (book.authorsNameKana))
                .normalizeName((book.normalizeName));
    }

    /**
     * Returns an unexecuted updater keyed by BOOK_ID that writes only normalizeName.
     */
    public Book_Updater updateNormalizeName(Book book) {

        return getRelation().updater()
                .bookIdEq(book.bookId)
                .normalizeName(
                        (book.normalizeName));
    }

    /**
     * Pulls one item at a time: one request at start, then one after each item delivered.
     */
    class MySubscriber extends Subscriber {
        @Override public void onStart() {

            request(1);
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {

        }

        @Override public void onNext(Object num) {

            Log.e("insertBookToLocalDb", "onNext threadName : " + Thread.currentThread()
                    .getName());

            request(1);
        }
    }

}
