/*
 * Assigns BookImageRepository's injected bookRepository field on an existing instance.
 * injectMembers pulls the value from the stored provider, while the static injectBookRepository
 * takes it directly. BookImageRepository_Factory uses the static form right after construction.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookImageRepository_MembersInjector implements MembersInjector<BookImageRepository> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public BookImageRepository_MembersInjector(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<BookImageRepository> create(
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookImageRepository_MembersInjector(bookRepositoryProvider);
  }

  @Override
  public void injectMembers(BookImageRepository instance) {
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  public static void injectBookRepository(
      BookImageRepository instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
