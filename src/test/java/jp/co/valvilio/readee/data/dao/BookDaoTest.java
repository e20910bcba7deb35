package jp.co.valvilio.readee.data.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.github.gfx.android.orma.AccessThreadConstraint;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.valvilio.readee.data.DBMigrationStep;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.SeriesDisplayInfo;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.BookReadStatus;

/**
 * BookDao's own queries over one database, built as AppModule builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookDaoTest {

    private Context context;
    private OrmaDatabase orma;
    private BookDao dao;
    private BookShelf shelf;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        orma = new OrmaDatabase.Builder(context)
                .trace(false)
                .name("readee.db")
                .migrationEngine(new DBMigrationStep(context, "readee.db"))
                .readOnMainThread(AccessThreadConstraint.NONE)
                .writeOnMainThread(AccessThreadConstraint.NONE)
                .build();
        dao = new BookDao(orma);
        BookDao_MembersInjector.injectSpHelper(dao, new SpHelper(context, "readee.pref"));
        shelf = new BookShelf();
        shelf.serverId = "100010001";
        shelf.name = "小説";
        shelf.id = orma.insertIntoBookShelf(shelf);
    }

    @After
    public void tearDown() {
        orma.getConnection().getWritableDatabase().close();
    }

    private Book bookOnShelf(String bookId, String bookMemo) {
        Book book = new Book();
        book.bookId = bookId;
        book.title = "title " + bookId;
        book.readState = 1;
        book.registerDate = Timestamp.valueOf("2020-01-01 10:00:00");
        book.bookMemo = bookMemo;
        book.didSync = 1;
        book.id = orma.insertIntoBook(book);
        BooksToBookshelfs link = new BooksToBookshelfs();
        link.bookId = book.id;
        link.bookShelf = shelf;
        orma.insertIntoBooksToBookshelfs(link);
        return book;
    }

    @Test
    public void theShelfListQueryReadsEachBooksMemo() {
        bookOnShelf("a", "二巻から読む");

        // As MyBookShelfPageFragment lists a shelf under its (empty) filter.
        BookFilterLogic2.ConditionHolder2 condition = new BookFilterLogic2.ConditionHolder2("KEY_BookFilterLogic2_BOOK_1");
        List<Book> books = dao.findBooksByFilterCondition(condition.hasCondition(context), condition.finishReadYearAndMonthBean, condition.keywordMemo, new BookShelfSelect2FilterConditionalBean(), condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, shelf, condition.readStatus.getDbValue(), new ArrayList<>(), condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), "", condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), 100000, 0, condition.publisherList, condition.sellerList, condition.seriesNameNewList, condition.isEBook, false, null, null);

        assertEquals(1, books.size());
        assertEquals("二巻から読む", books.get(0).bookMemo);
    }

    @Test
    public void flaggingAShelfForSyncFlagsEachOfItsBooks() {
        Book a = bookOnShelf("a", null);
        Book b = bookOnShelf("b", null);

        assertEquals(Integer.valueOf(1), dao.setNeedSyncAllbooks(shelf).toBlocking().value());
        assertEquals(Integer.valueOf(0), orma.selectFromBook().idEq(a.id).value().didSync);
        assertEquals(Integer.valueOf(0), orma.selectFromBook().idEq(b.id).value().didSync);
    }

    @Test
    public void theSeriesMapKeepsASeriesThatMatchesTheGenreAndFinishDateFilters() {
        Book book = bookOnShelf("a", null);
        orma.updateBook().idEq(book.id).seriesNameNew("旅").normalizeSeriesNameNew("旅").itemNumber("1")
                .genreId("001004").finishReadDate(Timestamp.valueOf("2020-05-01 10:00:00")).execute();

        // As MyBookShelfPageFragment counts the series of a shelf, with a genre and a finish year set.
        BookFilterLogic2.ConditionHolder2 condition = new BookFilterLogic2.ConditionHolder2("KEY_BookFilterLogic2_BOOK_1");
        HashMap<SeriesDisplayBean, SeriesDisplayInfo> series = dao.getCountForSeries(condition.hasCondition(context), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, shelf, condition.readStatus.getDbValue(), Collections.singletonList("001"), condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), "2020", condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), condition.publisherList, condition.sellerList, condition.seriesNameNewList, "1");

        assertEquals(1, series.size());
    }

    /** Two books with an empty memo, only the first with a review. */
    private void twoBooksWithoutMemo() {
        Book a = bookOnShelf("a", null);
        Book b = bookOnShelf("b", null);
        orma.updateBook().idEq(a.id).memo("").review("良い").execute();
        orma.updateBook().idEq(b.id).memo("").execute();
    }

    @Test
    public void theFilterListKeepsTheReviewFilterUnderNoMemo() {
        twoBooksWithoutMemo();

        List<Book> books = dao.findBooksForFilter(null, null, null, null, null, shelf, 0, null, null, false, null, null, null, null, null, null,
                Condition.NOT_HAS, Condition.HAS, null, null, null, 10000, 0, null, null, null).toList().toBlocking().single();

        assertEquals(1, books.size());
        assertEquals("a", books.get(0).bookId);
    }

    @Test
    public void theBookCountOfAShelfListKeepsTheReviewFilterUnderNoMemo() {
        twoBooksWithoutMemo();

        List<Integer> counts = dao.getBookCountAndAuthorCount(null, new ArrayList<>(Arrays.asList(shelf)), null, shelf, null, null, null, false, null, null, null, null, null, -1,
                Condition.NOT_HAS, Condition.HAS, Condition.UNSPECIFIED, SortOrder.DESC, null, 100000, 0, null, null).toList().toBlocking().single();

        assertEquals(Integer.valueOf(1), counts.get(0));
    }

    @Test
    public void theBookCountOfAShelfListKeepsTheReviewFilterUnderRatingZero() {
        Book a = bookOnShelf("a", null);
        Book b = bookOnShelf("b", null);
        orma.updateBook().idEq(a.id).review("良い").execute();
        orma.updateBook().idEq(b.id).rating(0.5).execute();

        List<Integer> counts = dao.getBookCountAndAuthorCount(null, new ArrayList<>(Arrays.asList(shelf)), null, shelf, null, null, null, false, null, null, null, null, null, 0,
                Condition.UNSPECIFIED, Condition.HAS, Condition.UNSPECIFIED, SortOrder.DESC, null, 100000, 0, null, null).toList().toBlocking().single();

        assertEquals(Integer.valueOf(1), counts.get(0));
    }

    @Test
    public void theAutoRegisterCheckWithAReadStatusFilterKeepsTheBooksInTheHoldersReadState() {
        Book a = bookOnShelf("a", null);
        Book b = bookOnShelf("b", null);
        orma.updateBook().idEq(b.id).readState(2).execute();

        // As BookSyncEventListener checks synced books against a shelf's conditions: the read-status
        // filter takes states 1 and 2, and the holder's own read status is 1.
        BookFilterLogic2.ConditionHolder2 condition = new BookFilterLogic2.ConditionHolder2("KEY_BookFilterLogic2_BOOK_1");
        condition.readStatusFilterConditionalBean.addSelectedReadStatus(0, "1", ItemCondition.INCLUDE);
        condition.readStatusFilterConditionalBean.addSelectedReadStatus(1, "2", ItemCondition.INCLUDE);
        condition.readStatus = BookReadStatus.Status.WANT_READ;
        List<Long> ids = dao.findBooksIdToAutoRegisterPlusIn(condition.hasCondition(context), condition.finishReadYearAndMonthBean, condition.keywordMemo, condition.bookShelfSelect2FilterConditionalBean, condition.selectedBookshelfList, condition.readStatusFilterConditionalBean, shelf, condition.readStatus.getDbValue(), new ArrayList<>(), condition.getTagCondition(), condition.withNoNameAuthor, condition.getAuthorCondition(), condition.getKeywordCondition(), condition.getRegisterYearAndMonthCondition(), condition.getReleaseYearCondition(), "", condition.rating, condition.conditionMemo, condition.conditionReview, condition.conditionImage, condition.sortOrder, condition.getSortColumn(), 0, 0, condition.publisherList, condition.sellerList, condition.seriesNameNewList, Arrays.asList(a.id, b.id)).toList().toBlocking().single();

        assertEquals(Collections.singletonList(a.id), ids);
    }
}
