/*
 * Supplies BookShelvesRepository instances through Dagger's Factory interface. Seven providers are
 * stored, and each get() reads them in constructor order and passes the values to newInstance,
 * which calls the BookShelvesRepository constructor. Two providers, daoProvider and
 * bookShelfDaoProvider, have the same type, Provider<BookShelfDao>, so only their positions tell
 * them apart.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookShelvesRepository_Factory implements Factory<BookShelvesRepository> {
  private final Provider<ReadeeClient> apiProvider;

  /**
   * Fills the constructor's dao parameter, the second argument. It has the same type as
   * bookShelfDaoProvider, so swapping the two in any argument list would still compile.
   */
  private final Provider<BookShelfDao> daoProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  private final Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookShelvesRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<BookShelfDao> daoProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.bookShelfsConditionDaoProvider = bookShelfsConditionDaoProvider;
    this.booksToBookShelfDaoProvider = booksToBookShelfDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public BookShelvesRepository get() {
    // The values go in the order api, dao, bookDao, bookShelfDao, condition dao, book-to-shelf dao
    // and SpHelper, which must match the BookShelvesRepository constructor.
    return newInstance(apiProvider.get(), daoProvider.get(), bookDaoProvider.get(), bookShelfDaoProvider.get(), bookShelfsConditionDaoProvider.get(), booksToBookShelfDaoProvider.get(), spHelperProvider.get());
  }

  public static BookShelvesRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookShelfDao> daoProvider,
      Provider<BookDao> bookDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookShelvesRepository_Factory(apiProvider, daoProvider, bookDaoProvider, bookShelfDaoProvider, bookShelfsConditionDaoProvider, booksToBookShelfDaoProvider, spHelperProvider);
  }

  /**
   * Constructs the repository directly from ready values. It is the single construction path for
   * both get() and outside callers.
   */
  public static BookShelvesRepository newInstance(ReadeeClient api, BookShelfDao dao,
      BookDao bookDao, BookShelfDao bookShelfDao, BookShelfsConditionDao bookShelfsConditionDao,
      BooksToBookShelfDao booksToBookShelfDao, SpHelper spHelper) {
    return new BookShelvesRepository(api, dao, bookDao, bookShelfDao, bookShelfsConditionDao, booksToBookShelfDao, spHelper);
  }
}
