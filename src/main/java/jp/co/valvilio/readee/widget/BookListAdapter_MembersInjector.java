/*
 * Fills the four dependency fields of a BookListAdapter from providers. injectMembers pulls one
 * value from each provider per call, in a fixed order, and passes it to a static setter that
 * writes the field directly. The static setters can also be called alone to set a single
 * dependency, and they need the fields to be reachable from this package.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookListAdapter_MembersInjector implements MembersInjector<BookListAdapter> {
  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookListAdapter_MembersInjector(Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<BookListAdapter> create(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // Only captures the providers; no provider is called until injectMembers runs.
    return new BookListAdapter_MembersInjector(bookImageRepositoryProvider, bookRepositoryProvider, bookShelvesRepositoryProvider, spHelperProvider);
  }

  @Override
  public void injectMembers(BookListAdapter instance) {
    // Values are fetched at injection time, so whether two adapters share the same instance
    // depends on the provider's binding.
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectBookImageRepository(BookListAdapter instance,
      BookImageRepository bookImageRepository) {
    // Direct assignment with no null check; a provider that yields null leaves the field null.
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(BookListAdapter instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(BookListAdapter instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectSpHelper(BookListAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
