/*
 * Builds NewBookSettingRepository instances as a Dagger Factory. The factory holds one Provider
 * for each of the repository's eleven constructor dependencies. Each get() call asks every
 * provider for a value and passes the results, in constructor order, to newInstance, which calls
 * the constructor directly. create() only wraps the providers, so no client or DAO is obtained
 * until get() runs. get() itself constructs a new repository on every call.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.DeleteNewBookshelIdDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;

public final class NewBookSettingRepository_Factory implements Factory<NewBookSettingRepository> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get()
   * runs. Their order matches the repository constructor's parameters.
   */
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<BookDao> daoProvider;

  private final Provider<BookImageDao> bookImageDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<AuthorDao> authorDaoProvider;

  private final Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;

  private final Provider<PublisherDao> publisherDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  private final Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  private final Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory never
   * creates a client or DAO.
   */
  public NewBookSettingRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.bookImageDaoProvider = bookImageDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.authorDaoProvider = authorDaoProvider;
    this.authorsToBooksDaoProvider = authorsToBooksDaoProvider;
    this.publisherDaoProvider = publisherDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
    this.bookShelfsConditionDaoProvider = bookShelfsConditionDaoProvider;
    this.mDeleteNewBookshelIdDaoProvider = mDeleteNewBookshelIdDaoProvider;
  }

  @Override
  public NewBookSettingRepository get() {
    // Resolves all eleven providers left to right, then builds the repository. If any provider
    // throws, no repository is created. Each call resolves the providers afresh, so whether DAOs
    // are shared between repositories depends on how those providers are scoped.
    return newInstance(apiProvider.get(), daoProvider.get(), bookImageDaoProvider.get(), bookShelfDaoProvider.get(), authorDaoProvider.get(), authorsToBooksDaoProvider.get(), publisherDaoProvider.get(), tagDaoProvider.get(), newBookSettingDaoProvider.get(), bookShelfsConditionDaoProvider.get(), mDeleteNewBookshelIdDaoProvider.get());
  }

  public static NewBookSettingRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider,
      Provider<DeleteNewBookshelIdDao> mDeleteNewBookshelIdDaoProvider) {
    // Static equivalent of the constructor; like it, this resolves no provider.
    return new NewBookSettingRepository_Factory(apiProvider, daoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider, bookShelfsConditionDaoProvider, mDeleteNewBookshelIdDaoProvider);
  }

  public static NewBookSettingRepository newInstance(ReadeeClient api, BookDao dao, BookImageDao bookImageDao, BookShelfDao bookShelfDao, AuthorDao authorDao, AuthorsToBooksDao authorsToBooksDao, PublisherDao publisherDao, TagDao tagDao, NewBookSettingDao newBookSettingDao, BookShelfsConditionDao bookShelfsConditionDao, DeleteNewBookshelIdDao mDeleteNewBookshelIdDao) {
    // Builds the repository from values the caller already holds, with no providers involved. The
    // arguments reach the constructor unchanged and in the same order.
    return new NewBookSettingRepository(api, dao, bookImageDao, bookShelfDao, authorDao, authorsToBooksDao, publisherDao, tagDao, newBookSettingDao, bookShelfsConditionDao, mDeleteNewBookshelIdDao);
  }
}
