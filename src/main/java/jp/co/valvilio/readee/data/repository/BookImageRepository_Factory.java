/*
 * Supplies BookImageRepository to Dagger in two steps. First the constructor receives the DAO and
 * the S3 image loader, then the bookRepository field is filled through
 * BookImageRepository_MembersInjector. get does both on every call, so each returned instance has
 * the field set, while newInstance alone leaves it null.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.BookImageDao;

public final class BookImageRepository_Factory implements Factory<BookImageRepository> {
  private final Provider<BookImageDao> daoProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public BookImageRepository_Factory(
      Provider<BookImageDao> daoProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.daoProvider = daoProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public BookImageRepository get() {
    // Field injection has to follow construction because bookRepository is not a constructor
    // parameter.
    BookImageRepository instance = newInstance(daoProvider.get(), awsImageLoaderProvider.get());
    BookImageRepository_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    return instance;
  }

  public static BookImageRepository_Factory create(
      Provider<BookImageDao> daoProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookImageRepository_Factory(
        daoProvider, awsImageLoaderProvider, bookRepositoryProvider);
  }

  public static BookImageRepository newInstance(BookImageDao dao,
      AWSImageLoader awsImageLoader) {
    return new BookImageRepository(dao, awsImageLoader);
  }
}
