package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.SeriesDisplayInfo;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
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

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Counts the series matching the filters, always sorted descending with no sort column or
     * type. Returns the count column of the last row read, or 0 when the query yields no rows or
     * throws.
     */
    public int getCountForSeries(boolean isParam, FinishReadYearAndMonthBean finishReadYearAndMonth,
                                 KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean,
                                 BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean, ArrayList<BookShelf> selectBookShelfList,
                                 ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
                                 BookShelf bookShelf, Integer mode,
                                 List<String> tagNameList,
                                 TagFilterConditionlBean tagFilterConditionlBean, boolean filterForBookShelfNumerCountIsSearch,
                                 AuthorFilterConditionlBean authorFilterConditionlBean,
                                 KeywordFilterConditionalBean keywordFilterConditionalBean, RegisterYearAndMonthBean registerYearAndMonth,
                                 ReleaseYearFilterConditionalBean yearFilterConditionlBean, String bookShelfName, RatingFilterConditionalBean ratingFilterConditionalBean, Condition sortCondition,
                                 Condition existsImageCondition, Condition bookShelfCondition,
                                 PublisherFilterConditionalBean publisherFilterConditionalBean, SellerFilterConditionalBean sellerFilterConditionalBean,
                                 SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean, SeriesDisplayBean seriesDisplayBean) {
        Object[] params = makeQueryForSeries(isParam, finishReadYearAndMonth, keywordMemoFilterConditionalBean,
                bookShelfSelect2FilterConditionalBean, selectBookShelfList, readStatusFilterConditionalBean, bookShelf,
                mode, tagNameList,
                tagFilterConditionlBean, filterForBookShelfNumerCountIsSearch, authorFilterConditionlBean,
                keywordFilterConditionalBean, registerYearAndMonth, yearFilterConditionlBean, bookShelfName, ratingFilterConditionalBean, sortCondition,
                existsImageCondition, bookShelfCondition, SortOrder.DESC, null, publisherFilterConditionalBean, sellerFilterConditionalBean, seriesNameNewFilterConditionalBean, null, seriesDisplayBean);
        Cursor c = null;
        int count = 0;

        try {
            // The measured time covers both running the query and reading every row.
            long startTime = System.currentTimeMillis();
            String sql = "" + params[0];
            // params[0] is the SQL text and params[1] its bind arguments, which must be a String[]
            // or the cast fails and 0 is returned.
            c = orma.getConnection().getReadableDatabase().rawQuery(sql, (String[]) params[1]);

            while (c.moveToNext()) {
                // Only the last row's value survives, so this relies on the query yielding at most
                // one meaningful row.
                count = c.getInt(3);
            }
            c.close();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            // report queries that took longer than five seconds
            if (executeTime > 5000) {
                String executeStr = String.valueOf(executeTime);
                SqlTimeOutEvent sqlTimeOutEvent = new SqlTimeOutEvent(sql, executeStr + "ms");
                EventBus.getDefault().post(sqlTimeOutEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }


    /**
     * Builds one entry per series row, keyed by a bean carrying the given type. Bind arguments
     * from params[1] are not passed here. Any exception is swallowed and the map built so far is
     * returned.
     */
    public HashMap<SeriesDisplayBean, SeriesDisplayInfo> getCountForSeries(
            boolean isParam,
            FinishReadYearAndMonthBean finishReadYearAndMonth,
            KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean,
            BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean,
            ArrayList<BookShelf> selectBookShelfList,
            ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
            BookShelf bookShelf, Integer mode,
            List<String> tagNameList,
            TagFilterConditionlBean tagFilterConditionlBean,
            boolean filterForBookShelfNumerCountIsSearch,
            AuthorFilterConditionlBean authorFilterConditionlBean,
            KeywordFilterConditionalBean keywordFilterConditionalBean,
            RegisterYearAndMonthBean registerYearAndMonth,
            ReleaseYearFilterConditionalBean yearFilterConditionlBean,
            String bookShelfName,
            RatingFilterConditionalBean ratingFilterConditionalBean,
            Condition sortCondition,
            Condition existsImageCondition,
            Condition bookShelfCondition,
            SortOrder sortOrder, SortColumn sortColumn,
            PublisherFilterConditionalBean publisherFilterConditionalBean,
            SellerFilterConditionalBean sellerFilterConditionalBean,
            SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean,
            String type) {

        Object[] params = makeQueryForSeries(isParam, finishReadYearAndMonth,
                keywordMemoFilterConditionalBean,
                bookShelfSelect2FilterConditionalBean, selectBookShelfList,
                readStatusFilterConditionalBean, bookShelf, mode, tagNameList,
                tagFilterConditionlBean, filterForBookShelfNumerCountIsSearch,
                authorFilterConditionlBean, keywordFilterConditionalBean,
                registerYearAndMonth, yearFilterConditionlBean, bookShelfName,
                ratingFilterConditionalBean, sortCondition,
                existsImageCondition, bookShelfCondition, sortOrder, sortColumn,
                publisherFilterConditionalBean,
                sellerFilterConditionalBean,
                seriesNameNewFilterConditionalBean,
                type,null);
        HashMap<SeriesDisplayBean, SeriesDisplayInfo> result = new HashMap<SeriesDisplayBean, SeriesDisplayInfo>();
        Cursor c = null;
        try {
            long startTime = System.currentTimeMillis();
            String sql = "" + params[0];
            c = orma.getConnection().rawQuery(sql);
            while (c.moveToNext()) {
                SeriesDisplayBean seriesBean = new SeriesDisplayBean();
                seriesBean.type = type;
                String seriesNameNew = c.getString(0);
                String sellerName = c.getString(1);
                String publisherName = c.getString(2);
                // Null and empty names are both stored as "", so the key fields never hold null.
                if(StringUtils.isEmpty(seriesNameNew)){
                    seriesBean.seriesNameNew = "";
                } else {
                    seriesBean.seriesNameNew = seriesNameNew;
                }
                if(StringUtils.isEmpty(sellerName)){
                    seriesBean.seller = "";
                } else {
                    seriesBean.seller = sellerName;
                }
                if(StringUtils.isEmpty(publisherName)) {
                    seriesBean.publisherName = "";
                } else {
                    seriesBean.publisherName = publisherName;
                }
                int count = c.getInt(3);
                String bookIdList = c.getString(4);
                String idList = c.getString(5);
                // both columns hold comma-separated lists; ids drive the loop
                String[] bookIds = bookIdList.split(",");
                String[] ids = idList.split(",");
                String bookId = "";
                String id = "";
                List<Book> books = new ArrayList<Book>();
                // ids decides how many books are built. When bookIds is shorter, the surplus books
                // get an empty bookId. For example, ids "7,8,9" with bookIds "a,b" gives a third
                // book with bookId "". String.split also drops trailing empty items, so "a,b,"
                // yields only two ids.
                for (int i = 0; i < ids.length; i++) {
                    Book book = new Book();
                    if (i < bookIds.length) {
                        bookId = bookIds[i];
                        book.bookId = bookId;
                    } else {
                        book.bookId = "";
                    }

                    id = ids[i];
                    // A non-numeric or empty id throws NumberFormatException, which ends the whole
                    // loop and returns a partial map. A null idList does the same through a
                    // NullPointerException.
                    book.id = Long.parseLong(id);
                    books.add(book);
                }
                SeriesDisplayInfo displayInfo = new SeriesDisplayInfo(Integer.valueOf(count), books);
                // A later row whose bean equals an earlier key replaces that entry.
                result.put(seriesBean, displayInfo);
            }
            c.close();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;

            // report queries that took longer than five seconds
            if (executeTime > 5000) {
                String executeStr = String.valueOf(executeTime);
                SqlTimeOutEvent sqlTimeOutEvent = new SqlTimeOutEvent(sql, executeStr + "ms");
                EventBus.getDefault().post(sqlTimeOutEvent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lists book ids with READ_STATE '4' that have neither a finish date nor a set finish date.
     * Null or empty ids are skipped.
     */
    public List<String> getNeedSupplementBook() {
        Cursor cursor = orma.getConnection().rawQuery("select book_id from book where READ_STATE = '4' and finish_read_date is null and finish_read_set_date is null");
        List<String> result = new ArrayList<String>();
        while (cursor.moveToNext()) {
            String bookId = cursor.getString(0);
            if (bookId != null && !bookId.isEmpty()) {
                result.add(bookId);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Writes the set date only while finishReadDate is still null, so a book that already has a
     * finish date is left unchanged.
     */
    public void saveFinishReadSetDate(String bookId, Timestamp finishReadSetDate) {
        Book_Relation bookRelation = getRelation();
        bookRelation.updater().bookIdEq(bookId).finishReadDateIsNull().finishReadSetDate(finishReadSetDate).execute();
    }

    /**
     * Returns "" when no book matches. If several rows match, the last one wins, and a NULL column
     * yields null.
     */
    public String getBookIsbn(String bookId) {
        Cursor cursor = orma.getConnection().rawQuery("SELECT isbn FROM book WHERE book_id = ?", bookId);
        String isbn = "";
        while (cursor.moveToNext()) {
            isbn = cursor.getString(0);
        }
        cursor.close();
        return isbn;
    }

    /**
     * Same rules as getBookIsbn: "" for no match, last row wins, null for a NULL column.
     */
    public String getJan(String bookId) {
        Cursor cursor = orma.getConnection().rawQuery("SELECT jan FROM book WHERE book_id = ?", bookId);
        String jan = "";
        while (cursor.moveToNext()) {
            jan = cursor.getString(0);
        }
        cursor.close();
        return jan;
    }

    /**
     * Pulls items one at a time: one is requested at start and another after each item arrives.
     * Completion and errors are ignored.
     */
    class MySubscriber extends Subscriber {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onStart() {
            // Without this initial request no item would be delivered under backpressure.
            request(1L);
        }

        @Override
        public void onNext(Object o) {
            Log.e("insertBookToLocalDb", "onNext threadName : " + Thread.currentThread().getName());
            // Asking for the next item only after handling this one keeps at most one item in
            // flight.
            request(1L);
        }
    }
}
