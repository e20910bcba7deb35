/*
 * Supplies BookMySortRepository to Dagger from five providers. The constructor and create only
 * store the providers. get asks each provider for a value and passes the values to newInstance,
 * which calls the repository constructor. BookDao is required twice, through daoProvider and
 * bookDaoProvider, and fills the constructor's second and fifth parameters.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;

public final class BookMySortRepository_Factory implements Factory<BookMySortRepository> {
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<BookDao> daoProvider;

  private final Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<BookDao> bookDaoProvider;

  public BookMySortRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<BookDao> bookDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.booksToBookShelfDaoProvider = booksToBookShelfDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public BookMySortRepository get() {
    // The argument order must match the constructor. The second and fifth arguments share the type
    // BookDao, so swapping them still compiles; keep daoProvider second and bookDaoProvider fifth.
    return newInstance(
        apiProvider.get(),
        daoProvider.get(),
        booksToBookShelfDaoProvider.get(),
        bookShelfDaoProvider.get(),
        bookDaoProvider.get());
  }

  public static BookMySortRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<BookDao> bookDaoProvider) {
    return new BookMySortRepository_Factory(
        apiProvider,
        daoProvider,
        booksToBookShelfDaoProvider,
        bookShelfDaoProvider,
        bookDaoProvider);
  }

  public static BookMySortRepository newInstance(ReadeeClient api, BookDao dao,
      BooksToBookShelfDao booksToBookShelfDao, BookShelfDao bookShelfDao, BookDao bookDao) {
    return new BookMySortRepository(api, dao, booksToBookShelfDao, bookShelfDao, bookDao);
  }
}
