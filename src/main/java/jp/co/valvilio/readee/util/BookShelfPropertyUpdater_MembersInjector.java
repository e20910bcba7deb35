/*
 * Sets the three @Inject fields of a BookShelfPropertyUpdater; execute triggers this through the
 * application component on each call. injectMembers takes one instance from each provider and
 * assigns the fields in declaration order. The static methods each perform a single assignment and
 * can be used on their own. Direct field writes work because the injector and the fields share a
 * package.
 */
package jp.co.valvilio.readee.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookShelfPropertyUpdater_MembersInjector implements MembersInjector<BookShelfPropertyUpdater> {
  /**
   * Providers are stored instead of instances, so each injectMembers call fetches objects anew.
   */
  private final Provider<BookRepository> bookRepositoryProvider;
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  public BookShelfPropertyUpdater_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {  
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory that wraps the constructor.
   */
  public static MembersInjector<BookShelfPropertyUpdater> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {  
      return new BookShelfPropertyUpdater_MembersInjector(
      bookRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider);
  }

  /**
   * All three fields are overwritten on every call, including when execute runs repeatedly on one
   * updater.
   */
  @Override
  public void injectMembers(BookShelfPropertyUpdater instance) {  
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  public static void injectBookRepository(BookShelfPropertyUpdater instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BookShelfPropertyUpdater instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Assigns the shelf repository field that conditionsCheck reads.
   */
  public static void injectBookShelfsRepository(BookShelfPropertyUpdater instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
