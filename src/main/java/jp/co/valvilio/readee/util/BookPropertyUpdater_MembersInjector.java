/*
 * Fills the three @Inject fields of a BookPropertyUpdater from providers; this is how the
 * component's inject call in execute sets the repositories and the auto-register manager. Each
 * injectMembers call asks every provider for an instance again, so whether objects are reused
 * depends on the providers' scoping. Each static inject method writes one field and can be used on
 * its own.
 */
package jp.co.valvilio.readee.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookPropertyUpdater_MembersInjector implements MembersInjector<BookPropertyUpdater> {
  /**
   * Providers are held instead of instances, so each injection calls get() anew.
   */
  private final Provider<BookRepository> bookRepositoryProvider;
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  public BookPropertyUpdater_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {  
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Factory form of the constructor; it adds no checks on the providers.
   */
  public static MembersInjector<BookPropertyUpdater> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {  
      return new BookPropertyUpdater_MembersInjector(
      bookRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Assigns the fields in declaration order. Direct writes work because the fields are
   * package-private and this class is in the same package.
   */
  @Override
  public void injectMembers(BookPropertyUpdater instance) {  
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Overwrites any earlier value, so every execute call on an updater replaces its repository.
   */
  public static void injectBookRepository(BookPropertyUpdater instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BookPropertyUpdater instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(BookPropertyUpdater instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
