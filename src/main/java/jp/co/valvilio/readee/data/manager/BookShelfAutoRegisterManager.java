package jp.co.valvilio.readee.data.manager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.manager.book.BookShelfConditionMatcher;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

import rx.Observable;

/**
 * Files books into the shelves whose conditions they meet (自動振り分け本棚). A shelf's conditions
 * are read when an executor runs, and BookShelfConditionMatcher decides; a shelf without
 * conditions never matches. Every executor does its work when its Observable is subscribed to.
 */
@Singleton
public class BookShelfAutoRegisterManager {

    private final SpHelper spHelper;
    private final BookRepository bookRepository;
    private final BookImageRepository bookImageRepository;
    private final BookShelvesRepository bookShelvesRepository;

    /**
     * Runs the manager's work for one book.
     */
    public interface ExecutorBook {
        Observable<Book> exec(Book book);
    }

    @Inject
    public BookShelfAutoRegisterManager(SpHelper spHelper, BookRepository bookRepository,
                                        BookImageRepository bookImageRepository,
                                        BookShelvesRepository bookShelvesRepository) {
        this.spHelper = spHelper;
        this.bookRepository = bookRepository;
        this.bookImageRepository = bookImageRepository;
        this.bookShelvesRepository = bookShelvesRepository;
    }

    /**
     * Adds the book to every shelf whose conditions it meets and emits it once per such shelf.
     */
    public ExecutorBook factoryBookShelfConditionMatcher() {
        return book -> Observable.defer(() -> Observable.from(bookShelvesRepository.findAllBookShelfs().sync()))
                .concatMap(bookShelf -> factoryBookShelfConditionMatcher(bookShelf).exec(book));
    }

    /**
     * Adds the book to the shelf when it meets the shelf's conditions, and then emits it. A book
     * already on the shelf stays there once.
     */
    public ExecutorBook factoryBookShelfConditionMatcher(BookShelf bookShelf) {
        return book -> Observable.defer(() -> {
            if (!matches(bookShelf, book)) {
                return Observable.empty();
            }
            bookShelvesRepository.insertBooksToBookShelf(book, bookShelf).toBlocking().value();
            return Observable.just(book);
        });
    }

    /**
     * For an import: adds the book with the given sort order when it meets the shelf's
     * conditions. A condition that lacks a value the matcher needs (a NullPointerException)
     * means no match rather than an error.
     */
    public ExecutorBook factoryBookShelfConditionMatcherCatchNull(BookShelf bookShelf, Long sortOrder) {
        return book -> Observable.defer(() -> {
            boolean matched;
            try {
                matched = matches(bookShelf, book);
            } catch (NullPointerException e) {
                matched = false;
            }
            if (!matched) {
                return Observable.empty();
            }
            bookShelvesRepository.insertOrUpdateBooksToBookShelf(book.id, bookShelf, sortOrder).toBlocking().value();
            return Observable.just(book);
        });
    }

    /**
     * For a shelf that drops books no longer meeting its conditions: removes the book from the
     * shelf when it does not meet them, and then emits it.
     */
    public ExecutorBook factoryBookShelfConditionMatcherElseDelete(BookShelf bookShelf) {
        return book -> Observable.defer(() -> {
            if (matches(bookShelf, book)) {
                return Observable.empty();
            }
            bookRepository.deleteBooksToBookshelfExist(String.valueOf(book.id), String.valueOf(bookShelf.id));
            return Observable.just(book);
        });
    }

    /**
     * Emits the book when it meets the shelf's conditions, and changes nothing.
     */
    public ExecutorBook factoryBookShelfConditionMatcherIf(BookShelf bookShelf) {
        return book -> Observable.defer(() ->
                matches(bookShelf, book) ? Observable.just(book) : Observable.<Book>empty());
    }

    /**
     * Conditions are grouped by their type; BookShelfConditionMatcher ANDs the groups.
     */
    private boolean matches(BookShelf bookShelf, Book book) {
        List<BookShelfCondition> conditions = bookShelvesRepository.findBookShelfConditions(bookShelf)
                .toBlocking().first();
        Map<BookShelfConditionMatcher.Type, List<BookShelfCondition>> groups = new LinkedHashMap<>();
        for (BookShelfCondition condition : conditions) {
            BookShelfConditionMatcher.Type type = BookShelfConditionMatcher.Companion.getType(condition.type);
            if (!groups.containsKey(type)) {
                groups.put(type, new ArrayList<>());
            }
            groups.get(type).add(condition);
        }
        return new BookShelfConditionMatcher(bookRepository, bookImageRepository, groups, spHelper).match(book);
    }
}
