package jp.co.valvilio.readee.data.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.valvilio.readee.data.events.ImportOnNextEvent;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.util.DateUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookBulkLoadManagerTest {

    private DataLayer source;
    private DataLayer target;

    @Before
    public void setUp() {
        source = new DataLayer(RuntimeEnvironment.getApplication(), "source.db");
        target = new DataLayer(RuntimeEnvironment.getApplication(), "target.db");
    }

    @After
    public void tearDown() {
        source.close();
        target.close();
    }

    private BookShelf shelf(String serverId, String name, int level, String parent, int conditionsCheck) {
        BookShelf shelf = new BookShelf();
        shelf.serverId = serverId;
        shelf.shelfId = Integer.valueOf(serverId.substring(0, serverId.length() - 4));
        shelf.shelfId2 = Integer.valueOf(serverId.substring(serverId.length() - 4));
        shelf.name = name;
        shelf.shelfLevel = level;
        shelf.shelfParent = parent;
        shelf.sortOrder = level;
        shelf.conditionsCheck = conditionsCheck;
        shelf.shareFlag = 0;
        shelf.bookshelfMemo = "memo " + name;
        shelf.isDefault = false;
        shelf.registerDate = DateUtil.dateToApiDateSync();
        shelf.updateDate = shelf.registerDate;
        return source.bookShelvesRepository.insertBookShelf(shelf).sync();
    }

    private Book book(String bookId, String title, String author, String tag, BookShelf... shelves) {
        Book book = source.bookRepository.fetchByBookIdOrNewBook(bookId, 0).toBlocking().value();
        book.title = title;
        book.subTitle = "副題 \"" + title + "\", 第1巻";
        book.isbn = bookId.substring(0, 13);
        book.readState = 4;
        book.rating = 4d;
        book.memo = "一行目\n二行目";
        book.registerDate = Timestamp.valueOf("2023-05-06 07:08:09");
        book.finishReadDate = Timestamp.valueOf("2024-02-03 00:00:00");
        book.publisher = source.publisherRepository.findOrCreate("出版社" + title, true).sync();
        source.bookRepository.update(book).toBlocking().value();
        Author a = source.authorRepository.findOrCreate(author).sync();
        source.authorRepository.insertAuthorsToBooks(a, book.id).sync();
        source.tagRepository.insertBooksToTags(book, tag).sync();
        source.bookShelvesRepository.insertIntoDefaultShelf(book, null, 0);
        for (BookShelf shelf : shelves) {
            source.bookShelvesRepository.insertBooksToBookShelf(book, shelf).toBlocking().value();
        }
        return book;
    }

    /** Books, their data and their shelves, in a form that does not depend on local ids. */
    private List<String> describeBooks(DataLayer data) {
        List<String> lines = new ArrayList<>();
        for (Book book : data.bookRepository.findAllBooks().sync()) {
            List<String> authors = new ArrayList<>();
            for (Author author : data.bookRepository.getAuthors(book)) {
                authors.add(author.name);
            }
            List<String> tags = new ArrayList<>();
            for (Tag tag : data.bookRepository.getBookTags(book)) {
                tags.add(tag.name);
            }
            List<String> shelves = new ArrayList<>();
            for (BookShelf shelf : data.bookRepository.getBookShelfs(book)) {
                shelves.add(shelf.name);
            }
            Collections.sort(shelves);
            lines.add(book.bookId + "|" + book.title + "|" + book.subTitle + "|" + book.isbn + "|" + book.readState
                    + "|" + book.rating + "|" + book.memo + "|" + book.registerDate + "|" + book.finishReadDate
                    + "|" + book.publisher.name + "|" + authors + "|" + tags + "|" + shelves);
        }
        Collections.sort(lines);
        return lines;
    }

    /** Shelves with their place in the tree and their conditions. */
    private List<String> describeShelves(DataLayer data) {
        List<String> lines = new ArrayList<>();
        for (BookShelf shelf : data.bookShelvesRepository.findAllBookShelfs().sync()) {
            List<String> conditions = new ArrayList<>();
            for (BookShelfCondition c : data.bookShelvesRepository.findBookShelfConditions(shelf).toBlocking().first()) {
                conditions.add(c.type + ":" + c.value + ":" + c.isAnd + ":" + c.isNotIncluded);
            }
            lines.add(shelf.name + "|" + shelf.serverId + "|" + shelf.shelfLevel + "|" + shelf.shelfParent + "|"
                    + shelf.conditionsCheck + "|" + shelf.bookshelfMemo + "|" + shelf.isDefault + "|" + conditions);
        }
        Collections.sort(lines);
        return lines;
    }

    @Test
    public void exportThenImportGivesBackTheSameBooksAndShelves() throws Exception {
        BookShelf comics = shelf("100001", "漫画", 1, null, 1);
        source.bookshelfConditionRepository.insertBookshelfCondition(comics, 1, "漫画", null, null,
                "2024-01-01 10:00:00", false, false).sync();
        BookShelf shonen = shelf("200002", "少年漫画", 2, "100001", 0);
        shelf("300003", "空の本棚", 1, null, 0);
        book("9784000000001::null", "A", "著者一", "漫画", comics, shonen);
        book("9784000000002::null", "B", "著者二", "小説");

        InputStream csv = source.bulkLoadManager.exportReadeeBook();
        ImportOnNextEvent result = target.bulkLoadManager
                .importBook(RuntimeEnvironment.getApplication(), new InputStreamReader(csv, StandardCharsets.UTF_8))
                .toBlocking().single();

        assertEquals(2, result.getCounts());
        assertEquals(describeShelves(source), describeShelves(target));
        assertEquals(describeBooks(source), describeBooks(target));
        assertEquals("2", target.spHelper.getString("exportVersion"));
    }

    @Test
    public void simpleExportKeepsBooksAndShelfNames() throws Exception {
        BookShelf novels = shelf("100001", "小説", 1, null, 0);
        book("9784000000001::null", "A", "著者一", "文庫", novels);

        InputStream csv = source.bulkLoadManager.exportBook();
        target.bulkLoadManager
                .importBook(RuntimeEnvironment.getApplication(), new InputStreamReader(csv, StandardCharsets.UTF_8))
                .toBlocking().single();

        assertEquals(describeBooks(source), describeBooks(target));
        assertEquals(Arrays.asList("A"), titles(target));
    }

    private List<String> titles(DataLayer data) {
        List<String> titles = new ArrayList<>();
        for (Book book : data.bookRepository.findAllBooks().sync()) {
            titles.add(book.title);
        }
        return titles;
    }
}
