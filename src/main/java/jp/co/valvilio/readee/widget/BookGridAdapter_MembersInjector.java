/*
 * Fills the three dependency fields of a BookGridAdapter from providers. injectMembers asks each
 * provider for a value at the moment of injection, in a fixed order, and hands it to a static
 * setter. Each static setter writes one field directly, so those fields must be reachable from
 * this package.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

public final class BookGridAdapter_MembersInjector implements MembersInjector<BookGridAdapter> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookGridAdapter_MembersInjector(Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider, Provider<SpHelper> spHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<BookGridAdapter> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    // Only stores the providers; no provider is called until injectMembers runs.
    return new BookGridAdapter_MembersInjector(bookRepositoryProvider, bookImageRepositoryProvider, spHelperProvider);
  }

  @Override
  public void injectMembers(BookGridAdapter instance) {
    // Each get() runs on every injection, so whether adapters share an instance depends on how the
    // provider is bound.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectBookRepository(BookGridAdapter instance,
      BookRepository bookRepository) {
    // Plain field write with no null check; a null value from a provider is stored as is.
    instance.bookRepository = bookRepository;
  }

  public static void injectBookImageRepository(BookGridAdapter instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectSpHelper(BookGridAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
