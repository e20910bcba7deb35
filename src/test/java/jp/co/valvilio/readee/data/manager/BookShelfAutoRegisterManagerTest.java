package jp.co.valvilio.readee.data.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.util.DateUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookShelfAutoRegisterManagerTest {

    private DataLayer data;

    @Before
    public void setUp() {
        data = new DataLayer(RuntimeEnvironment.getApplication(), "readee.db");
    }

    @After
    public void tearDown() {
        data.close();
    }

    private BookShelf shelf(String serverId, String name, int conditionsCheck) {
        BookShelf shelf = new BookShelf();
        shelf.serverId = serverId;
        shelf.shelfId = Integer.valueOf(serverId.substring(0, serverId.length() - 4));
        shelf.shelfId2 = Integer.valueOf(serverId.substring(serverId.length() - 4));
        shelf.name = name;
        shelf.shelfLevel = 1;
        shelf.sortOrder = 1;
        shelf.conditionsCheck = conditionsCheck;
        shelf.isDefault = false;
        shelf.registerDate = DateUtil.dateToApiDateSync();
        shelf.updateDate = shelf.registerDate;
        return data.bookShelvesRepository.insertBookShelf(shelf).sync();
    }

    private Book book(String bookId, String title) {
        Book book = data.bookRepository.fetchByBookIdOrNewBook(bookId, 0).toBlocking().value();
        book.title = title;
        book.readState = 2;
        data.bookRepository.update(book).toBlocking().value();
        return book;
    }

    private boolean isOn(Book book, BookShelf shelf) {
        return data.bookShelvesRepository.hasBookBookShelf(book, shelf);
    }

    /** What the book edit screens run after saving a book (BookPropertyUpdater.conditionsCheck). */
    private void afterEdit(Book book) {
        List<String> shelfIds = data.bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (String shelfId : shelfIds) {
            if (data.bookShelvesRepository.selectBookshelfConditionsCheck(Long.parseLong(shelfId)) == 1) {
                BookShelf shelf = data.bookShelvesRepository.selectBookShelfById(Long.parseLong(shelfId));
                data.autoRegisterManager.factoryBookShelfConditionMatcherElseDelete(shelf).exec(book)
                        .toBlocking().subscribe(b -> { }, e -> { throw new AssertionError(e); });
            }
        }
        data.autoRegisterManager.factoryBookShelfConditionMatcher().exec(book)
                .subscribe(b -> { }, e -> { throw new AssertionError(e); });
    }

    @Test
    public void editedBookJoinsTheShelfItNowMatchesAndLeavesAnAutoDeleteShelf() {
        // 漫画: books tagged 漫画, and books that lose the tag are taken off (auto delete).
        BookShelf comics = shelf("100001", "漫画", 1);
        data.bookshelfConditionRepository.insertBookshelfCondition(comics, 1, "漫画", null, null,
                "2024-01-01 10:00:00", false, false).sync();
        // 既読: books whose read state is 4; books stay when they change.
        BookShelf read = shelf("200001", "既読", 0);
        data.bookshelfConditionRepository.insertBookshelfCondition(read, 16, "4", null, null,
                "2024-01-01 10:00:00", false, false).sync();
        BookShelf plain = shelf("300001", "手動", 0);

        Book book = book("9784000000001::null", "テスト");
        afterEdit(book);
        assertFalse(isOn(book, comics));
        assertFalse(isOn(book, read));

        data.tagRepository.insertBooksToTags(book, "漫画").sync();
        book.readState = 4;
        data.bookRepository.update(book).toBlocking().value();
        afterEdit(book);
        assertTrue(isOn(book, comics));
        assertTrue(isOn(book, read));
        assertFalse(isOn(book, plain));

        data.tagRepository.deleteBooksToTags(book).sync();
        book.readState = 3;
        data.bookRepository.update(book).toBlocking().value();
        afterEdit(book);
        assertFalse(isOn(book, comics));
        assertTrue(isOn(book, read));
    }

    @Test
    public void shelfExecutorsTellMatchingBooks() {
        BookShelf comics = shelf("100001", "漫画", 1);
        data.bookshelfConditionRepository.insertBookshelfCondition(comics, 1, "漫画", null, null,
                "2024-01-01 10:00:00", false, false).sync();
        Book tagged = book("9784000000001::null", "A");
        data.tagRepository.insertBooksToTags(tagged, "漫画").sync();
        Book untagged = book("9784000000002::null", "B");

        assertEquals(1, data.autoRegisterManager.factoryBookShelfConditionMatcherIf(comics).exec(tagged)
                .toList().toBlocking().single().size());
        assertEquals(0, data.autoRegisterManager.factoryBookShelfConditionMatcherIf(comics).exec(untagged)
                .toList().toBlocking().single().size());
        assertFalse(isOn(tagged, comics));

        data.autoRegisterManager.factoryBookShelfConditionMatcher(comics).exec(tagged).toBlocking().single();
        assertTrue(isOn(tagged, comics));
        assertEquals(0, data.autoRegisterManager.factoryBookShelfConditionMatcher(comics).exec(untagged)
                .toList().toBlocking().single().size());
    }

    /** A whole-year finish-read condition saved without its year matches no book, and does not fail. */
    @Test
    public void aWholeYearConditionWithoutItsYearMatchesNoBook() {
        BookShelf read = shelf("100001", "読了", 0);
        data.bookshelfConditionRepository.insertBookshelfCondition(read, 6, null, "99", null,
                "2024-01-01 10:00:00", true, false).sync();
        Book book = book("9784000000001::null", "A");
        afterEdit(book);
        assertFalse(isOn(book, read));
    }
}
