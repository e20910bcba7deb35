package jp.co.valvilio.readee.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.exception.NoValueException;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.valvilio.readee.data.DBMigrationStep;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrmaDatabaseTest {

    private Context context;

    private OrmaDatabase orma;

    /** Built as AppModule.provideOrmaDatabase builds it. */
    private OrmaDatabase build() {
        return new OrmaDatabase.Builder(context)
                .trace(false)
                .name("readee.db")
                .migrationEngine(new DBMigrationStep(context, "readee.db"))
                .readOnMainThread(AccessThreadConstraint.WARNING)
                .writeOnMainThread(AccessThreadConstraint.WARNING)
                .build();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        orma = build();
    }

    @After
    public void tearDown() {
        orma.getConnection().getWritableDatabase().close();
    }

    private Book book(String bookId, int readState, String register) {
        Book book = new Book();
        book.bookId = bookId;
        book.title = "title " + bookId;
        book.readState = readState;
        book.registerDate = Timestamp.valueOf(register);
        book.id = orma.insertIntoBook(book);
        return book;
    }

    private BooksToBookshelfs link(Book book, BookShelf shelf) {
        BooksToBookshelfs link = new BooksToBookshelfs();
        link.bookId = book.id;
        link.bookShelf = shelf;
        link.id = orma.insertIntoBooksToBookshelfs(link);
        return link;
    }

    @Test
    public void booksComeBackByConditionOrderAndLimit() {
        book("a", 1, "2020-01-01 10:00:00");
        book("b", 2, "2020-01-02 10:00:00");
        book("c", 1, "2020-01-03 10:00:00");
        book("d", 1, "2020-01-04 10:00:00");

        List<Book> books = orma.selectFromBook().readStateEq(1).orderByRegisterDateDesc().limit(2).toList();
        assertEquals(Arrays.asList("d", "c"), Arrays.asList(books.get(0).bookId, books.get(1).bookId));
        assertEquals(Timestamp.valueOf("2020-01-04 10:00:00"), books.get(0).registerDate);
        assertEquals("b", orma.selectFromBook().readStateEq(1).or().bookIdEq("b")
                .orderByRegisterDateAsc().offset(1).value().bookId);
        assertEquals(3, orma.relationOfBook().selector().readStateIn(1, 3).count());
        assertTrue(orma.selectFromBook().bookIdEq(null).isEmpty());
    }

    @Test
    public void shelfLinksReadBackWithTheirShelf() {
        BookShelf shelf = new BookShelf();
        shelf.name = "漫画";
        shelf.id = orma.insertIntoBookShelf(shelf);
        BookShelf other = new BookShelf();
        other.name = "小説";
        other.id = orma.insertIntoBookShelf(other);
        Book a = book("a", 1, "2020-01-01 10:00:00");
        Book b = book("b", 1, "2020-01-02 10:00:00");
        link(b, shelf);
        link(a, shelf);
        link(a, other);

        List<BooksToBookshelfs> links = orma.selectFromBooksToBookshelfs().bookShelfEq(shelf)
                .orderByBookIdAsc().toList();
        assertEquals(2, links.size());
        assertEquals(Long.valueOf(a.id), links.get(0).bookId);
        assertEquals("漫画", links.get(1).bookShelf.name);
        assertEquals(1, orma.selectFromBooksToBookshelfs().bookIdEq(a.id).and().bookShelfEq(other).count());
    }

    @Test
    public void updaterChangesOnlyTheMatchedBook() {
        Book a = book("a", 1, "2020-01-01 10:00:00");
        Book b = book("b", 1, "2020-01-02 10:00:00");

        assertEquals(1, orma.updateBook().idEq(a.id).title("new").readState(3).execute());
        assertEquals("new", orma.selectFromBook().idEq(a.id).value().title);
        assertEquals(Integer.valueOf(3), orma.selectFromBook().idEq(a.id).value().readState);
        assertEquals("title b", orma.selectFromBook().idEq(b.id).value().title);
    }

    @Test(expected = NoValueException.class)
    public void deleterRemovesOnlyTheMatchedBook() {
        Book a = book("a", 1, "2020-01-01 10:00:00");
        book("b", 1, "2020-01-02 10:00:00");

        assertEquals(1, orma.deleteFromBook().bookIdEq("a").execute());
        assertEquals(1, orma.selectFromBook().count());
        assertNull(orma.selectFromBook().idEq(a.id).getOrNull(0));
        orma.selectFromBook().idEq(a.id).value();
    }

    @Test
    public void transactionRollsBackOnFailure() {
        try {
            orma.transactionSync(() -> {
                book("a", 1, "2020-01-01 10:00:00");
                throw new IllegalStateException();
            });
        } catch (IllegalStateException expected) {
            // the insert above must be undone
        }
        assertEquals(0, orma.selectFromBook().count());
    }

    @Test
    public void migrationAddsMissingColumnsToAnOldTable() {
        SQLiteDatabase db = context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE `SearchHistory` (`KEYWORD` TEXT, `_id` INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO `SearchHistory` (`KEYWORD`) VALUES ('kept')");
        db.close();

        orma = new OrmaDatabase.Builder(context).name("old.db")
                .migrationEngine(new DBMigrationStep(context, "old.db")).build();
        SearchHistory history = orma.selectFromSearchHistory().value();
        assertEquals("kept", history.keyword);
        assertNull(history.registerDate);
        assertEquals(DBMigrationStep.getSqLiteVersion(), orma.getConnection().getReadableDatabase().getVersion());
    }
}
