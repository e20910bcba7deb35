/*
 * Builds BookFilterRepository instances for Dagger from nine providers, one for the network client
 * and eight for data-access objects. The constructor and create only store the providers, and
 * nothing is resolved until get runs. get asks each provider for a value and hands the nine values
 * to newInstance, the single place that calls the repository constructor. newInstance can also be
 * called directly with dependencies that already exist, skipping the providers.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.net.ReadeeClient;

/**
 * Each get call builds a new repository, and this class keeps no cached instance of its own.
 */
public final class BookFilterRepository_Factory implements Factory<BookFilterRepository> {
  private final Provider<ReadeeClient> apiProvider;

  private final Provider<BookDao> daoProvider;

  private final Provider<BookImageDao> bookImageDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<AuthorDao> authorDaoProvider;

  private final Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;

  private final Provider<PublisherDao> publisherDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  /**
   * Only stores the providers, so building the factory triggers no dependency lookups. Lookups
   * happen on each get call.
   */
  public BookFilterRepository_Factory(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.bookImageDaoProvider = bookImageDaoProvider;
    this.bookShelfDaoProvider = bookShelfDaoProvider;
    this.authorDaoProvider = authorDaoProvider;
    this.authorsToBooksDaoProvider = authorsToBooksDaoProvider;
    this.publisherDaoProvider = publisherDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.newBookSettingDaoProvider = newBookSettingDaoProvider;
  }

  @Override
  public BookFilterRepository get() {
    // The provider values are passed in the exact order of the repository constructor's
    // parameters. Adding, removing or reordering a dependency means changing this call, create,
    // newInstance and the constructor together.
    return newInstance(
        apiProvider.get(),
        daoProvider.get(),
        bookImageDaoProvider.get(),
        bookShelfDaoProvider.get(),
        authorDaoProvider.get(),
        authorsToBooksDaoProvider.get(),
        publisherDaoProvider.get(),
        tagDaoProvider.get(),
        newBookSettingDaoProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static BookFilterRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider) {
    return new BookFilterRepository_Factory(
        apiProvider,
        daoProvider,
        bookImageDaoProvider,
        bookShelfDaoProvider,
        authorDaoProvider,
        authorsToBooksDaoProvider,
        publisherDaoProvider,
        tagDaoProvider,
        newBookSettingDaoProvider);
  }

  /**
   * Plain constructor call with no provider involved, for callers that already hold every
   * dependency.
   */
  public static BookFilterRepository newInstance(
      ReadeeClient api,
      BookDao dao,
      BookImageDao bookImageDao,
      BookShelfDao bookShelfDao,
      AuthorDao authorDao,
      AuthorsToBooksDao authorsToBooksDao,
      PublisherDao publisherDao,
      TagDao tagDao,
      NewBookSettingDao newBookSettingDao) {
    return new BookFilterRepository(
        api,
        dao,
        bookImageDao,
        bookShelfDao,
        authorDao,
        authorsToBooksDao,
        publisherDao,
        tagDao,
        newBookSettingDao);
  }
}
