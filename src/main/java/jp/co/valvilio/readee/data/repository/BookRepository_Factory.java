/*
 * Supplies BookRepository instances through Dagger's Factory interface. The constructor, or the
 * static create, stores eleven providers, one for each repository dependency. Each get() asks
 * every provider for a value in constructor-parameter order and passes the values to newInstance,
 * which calls the BookRepository constructor. Only the providers are kept as state, so every get()
 * constructs a new repository, while whether the client, daos and SpHelper it receives are shared
 * depends on their own bindings.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookRepository_Factory implements Factory<BookRepository> {
  /**
   * Supplies the ReadeeClient, the first constructor argument.
   */
  private final Provider<ReadeeClient> apiProvider;

  /**
   * Supplies the BookDao that the repository receives as its dao parameter, the second argument.
   */
  private final Provider<BookDao> daoProvider;

  private final Provider<BookImageDao> bookImageDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<AuthorDao> authorDaoProvider;

  private final Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;

  private final Provider<PublisherDao> publisherDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.bookImageDaoProvider = bookImageDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.authorDaoProvider = authorDaoProvider;
    this.authorsToBooksDaoProvider = authorsToBooksDaoProvider;
    this.publisherDaoProvider = publisherDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.booksToBookShelfDaoProvider = booksToBookShelfDaoProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public BookRepository get() {
    // Each provider is read once per call, left to right, in the order the constructor expects.
    // Since all eleven parameter types differ, an argument placed in the wrong position would not
    // compile.
    return newInstance(apiProvider.get(), daoProvider.get(), bookImageDaoProvider.get(), bookShelfDaoProvider.get(), authorDaoProvider.get(), authorsToBooksDaoProvider.get(), publisherDaoProvider.get(), tagDaoProvider.get(), newBookSettingDaoProvider.get(), booksToBookShelfDaoProvider.get(), spHelperProvider.get());
  }

  /**
   * Static form of the constructor with the same parameter order, and it does no further work.
   */
  public static BookRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BooksToBookShelfDao> booksToBookShelfDaoProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookRepository_Factory(apiProvider, daoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider, booksToBookShelfDaoProvider, spHelperProvider);
  }

  /**
   * Builds the repository straight from ready values without touching any provider. get() always
   * ends here, and a caller already holding the dependencies can call it directly.
   */
  public static BookRepository newInstance(ReadeeClient api, BookDao dao, BookImageDao bookImageDao,
      BookShelfDao bookShelfDao, AuthorDao authorDao, AuthorsToBooksDao authorsToBooksDao,
      PublisherDao publisherDao, TagDao tagDao, NewBookSettingDao newBookSettingDao,
      BooksToBookShelfDao booksToBookShelfDao, SpHelper spHelper) {
    return new BookRepository(api, dao, bookImageDao, bookShelfDao, authorDao, authorsToBooksDao, publisherDao, tagDao, newBookSettingDao, booksToBookShelfDao, spHelper);
  }
}
