package jp.co.valvilio.readee.data.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.valvilio.readee.data.events.SyncCountEvent;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.stub.server.BackendServer;

/**
 * Two devices of one account sync their books through the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookSyncManagerTest {

    private DataLayer deviceA;
    private DataLayer deviceB;
    private final List<SyncCountEvent> counts = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        deviceA = new DataLayer(app, "a.db", "device-a", true);
        deviceB = new DataLayer(app, "b.db", "device-b", true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        deviceA.close();
        deviceB.close();
    }

    @Subscribe
    public void onCount(SyncCountEvent event) {
        counts.add(event);
    }

    private boolean sync(DataLayer device) {
        return device.syncManager.incOrAllSyncBooks(RuntimeEnvironment.getApplication(), false, true, false, "",
                "push", "run").toBlocking().single();
    }

    private Book find(DataLayer device, String bookId) {
        return device.bookRepository.fetchByBookId(bookId).toBlocking().value();
    }

    @Test
    public void booksAndTheirChangesReachTheOtherDevice() throws Exception {
        Book book = deviceA.bookRepository.fetchByBookIdOrNewBook("9784000000001::null", 0).toBlocking().value();
        book.title = "航路";
        book.readState = 3;
        book.registerDate = Timestamp.valueOf("2024-01-02 03:04:05");
        book.didSync = 0;
        deviceA.bookRepository.update(book).toBlocking().value();
        Author author = deviceA.authorRepository.findOrCreate("著者一").sync();
        deviceA.authorRepository.insertAuthorsToBooks(author, book.id).sync();
        deviceA.tagRepository.insertBooksToTags(book, "SF").sync();

        assertFalse(sync(deviceA));
        assertEquals(Integer.valueOf(1), find(deviceA, book.bookId).didSync);
        assertEquals(Integer.valueOf(1), counts.get(0).getStatusCount().get("localCount"));

        // Device B signs in to the same account.
        deviceB.spHelper.putString("userToken", deviceA.spHelper.getString("userToken"));
        assertTrue(sync(deviceB));
        Book copy = find(deviceB, book.bookId);
        assertEquals("航路", copy.title);
        assertEquals(Integer.valueOf(3), copy.readState);
        assertEquals(Timestamp.valueOf("2024-01-02 03:04:05"), copy.registerDate);
        List<String> authors = new ArrayList<>();
        for (Author a : deviceB.bookRepository.getAuthors(copy)) {
            authors.add(a.name);
        }
        assertEquals("[著者一]", authors.toString());
        List<String> tags = new ArrayList<>();
        for (Tag tag : deviceB.bookRepository.getBookTags(copy)) {
            tags.add(tag.name);
        }
        assertEquals("[SF]", tags.toString());

        // B finishes the book; A learns it. Times are kept to the second, so the edit comes a
        // second later.
        Thread.sleep(1100);
        copy.readState = 4;
        copy.didSync = 0;
        deviceB.bookRepository.update(copy).toBlocking().value();
        assertFalse(sync(deviceB));
        assertTrue(sync(deviceA));
        assertEquals(Integer.valueOf(4), find(deviceA, book.bookId).readState);
        assertFalse(sync(deviceA));
    }

    @Test
    public void booksKeepTheirShelvesOnTheOtherDevice() throws Exception {
        Book first = deviceA.bookRepository.fetchByBookIdOrNewBook("9784000000002::null", 0).toBlocking().value();
        Book second = deviceA.bookRepository.fetchByBookIdOrNewBook("9784000000003::null", 0).toBlocking().value();
        deviceA.bookShelvesRepository.insertBooksToBookShelf(first, "棚一").toBlocking().value();
        deviceA.bookShelvesRepository.insertBooksToBookShelf(second, "棚二").toBlocking().value();
        for (Book book : new Book[]{first, second}) {
            book.title = "本";
            book.didSync = 0;
            deviceA.bookRepository.update(book).toBlocking().value();
        }
        assertFalse(sync(deviceA));

        deviceB.spHelper.putString("userToken", deviceA.spHelper.getString("userToken"));
        assertTrue(sync(deviceB));
        // Each book is in its own shelf on B too, whatever ids B gave the shelves and the links.
        for (String[] bookAndShelf : new String[][]{{first.bookId, "棚一"}, {second.bookId, "棚二"}}) {
            List<String> names = new ArrayList<>();
            for (jp.co.valvilio.readee.data.model.BookShelf shelf : deviceB.bookRepository.getBookShelfs(find(deviceB, bookAndShelf[0]))) {
                names.add(shelf.name);
            }
            assertTrue(bookAndShelf[0] + " " + names, names.contains(bookAndShelf[1]));
        }
    }
}
