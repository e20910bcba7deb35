/*
 * Builds PublisherRepository objects for dependency injection, taking a PublisherDao and a BookDao
 * from their providers. create() only wraps the providers, and newInstance() builds a repository
 * directly from DAO objects already in hand.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;

public final class PublisherRepository_Factory implements Factory<PublisherRepository> {
  private final Provider<PublisherDao> daoProvider;

  private final Provider<BookDao> bookDaoProvider;

  public PublisherRepository_Factory(Provider<PublisherDao> daoProvider,
      Provider<BookDao> bookDaoProvider) {
    this.daoProvider = daoProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public PublisherRepository get() {
    // Nothing is cached here, so every call asks both providers for a DAO and constructs a new
    // repository.
    return newInstance(daoProvider.get(), bookDaoProvider.get());
  }

  public static PublisherRepository_Factory create(Provider<PublisherDao> daoProvider,
      Provider<BookDao> bookDaoProvider) {
    return new PublisherRepository_Factory(daoProvider, bookDaoProvider);
  }

  public static PublisherRepository newInstance(PublisherDao dao, BookDao bookDao) {
    return new PublisherRepository(dao, bookDao);
  }
}
