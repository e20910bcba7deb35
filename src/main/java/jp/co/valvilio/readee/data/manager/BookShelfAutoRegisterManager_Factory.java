/*
 * Dagger-style factory that builds a BookShelfAutoRegisterManager from four providers: SpHelper
 * and three repositories. create and the constructor only store the providers. get resolves each
 * one and passes the results to newInstance, which calls the manager's constructor directly.
 */
package jp.co.valvilio.readee.data.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookShelfAutoRegisterManager_Factory implements Factory<BookShelfAutoRegisterManager> {
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  public BookShelfAutoRegisterManager_Factory(Provider<SpHelper> spHelperProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {
    this.spHelperProvider = spHelperProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
  }

  @Override
  public BookShelfAutoRegisterManager get() {
    // Providers are read in constructor order, SpHelper first; an exception from any of them
    // aborts the build and reaches the caller.
    return newInstance(spHelperProvider.get(), bookRepositoryProvider.get(), bookImageRepositoryProvider.get(), bookShelvesRepositoryProvider.get());
  }

  public static BookShelfAutoRegisterManager_Factory create(
      Provider<SpHelper> spHelperProvider, Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {
    return new BookShelfAutoRegisterManager_Factory(spHelperProvider, bookRepositoryProvider, bookImageRepositoryProvider, bookShelvesRepositoryProvider);
  }

  /**
   * All four parameter types are distinct, so passing them in the wrong order would not compile.
   */
  public static BookShelfAutoRegisterManager newInstance(SpHelper spHelper,
      BookRepository bookRepository, BookImageRepository bookImageRepository,
      BookShelvesRepository bookShelvesRepository) {
    return new BookShelfAutoRegisterManager(spHelper, bookRepository, bookImageRepository, bookShelvesRepository);
  }
}
