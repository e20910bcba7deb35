/*
 * A Dagger Factory that builds BookCountRepository from nine providers, one per constructor
 * dependency. The constructor and create() only store the providers, so nothing is resolved at
 * that point. Each get() pulls a value from every provider and hands them to newInstance, which
 * calls the repository constructor positionally.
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

public final class BookCountRepository_Factory implements Factory<BookCountRepository> {
  private final Provider<ReadeeClient> apiProvider;

  /**
   * Supplies the BookDao argument, the second constructor parameter.
   */
  private final Provider<BookDao> daoProvider;

  private final Provider<BookImageDao> bookImageDaoProvider;

  private final Provider<BookShelfDao> bookShelfDaoProvider;

  private final Provider<AuthorDao> authorDaoProvider;

  private final Provider<AuthorsToBooksDao> authorsToBooksDaoProvider;

  private final Provider<PublisherDao> publisherDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<NewBookSettingDao> newBookSettingDaoProvider;

  /**
   * Stores the providers without calling any of them; dependencies are resolved only when get()
   * runs.
   */
  public BookCountRepository_Factory(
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

  /**
   * Every call resolves all nine providers and constructs a new repository. Any reuse of a single
   * instance has to come from whatever holds this factory, not from this method.
   */
  @Override
  public BookCountRepository get() {
    return newInstance(apiProvider.get(),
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
   * Static entry point equivalent to the constructor, taking providers in the same order.
   */
  public static BookCountRepository_Factory create(
      Provider<ReadeeClient> apiProvider,
      Provider<BookDao> daoProvider,
      Provider<BookImageDao> bookImageDaoProvider,
      Provider<BookShelfDao> bookShelfDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<AuthorsToBooksDao> authorsToBooksDaoProvider,
      Provider<PublisherDao> publisherDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<NewBookSettingDao> newBookSettingDaoProvider) {
    return new BookCountRepository_Factory(apiProvider, daoProvider, bookImageDaoProvider, bookShelfDaoProvider, authorDaoProvider, authorsToBooksDaoProvider, publisherDaoProvider, tagDaoProvider, newBookSettingDaoProvider);
  }

  /**
   * The argument order must match BookCountRepository's constructor exactly, where bookShelfDao is
   * fourth and newBookSettingDao is last. Since every parameter has a distinct type, a mismatch
   * fails to compile rather than silently swapping DAOs.
   */
  public static BookCountRepository newInstance(
      ReadeeClient api,
      BookDao bookDao,
      BookImageDao bookImageDao,
      BookShelfDao bookShelfDao,
      AuthorDao authorDao,
      AuthorsToBooksDao authorsToBooksDao,
      PublisherDao publisherDao,
      TagDao tagDao,
      NewBookSettingDao newBookSettingDao) {
    return new BookCountRepository(api, bookDao, bookImageDao, bookShelfDao, authorDao, authorsToBooksDao, publisherDao, tagDao, newBookSettingDao);
  }
}
