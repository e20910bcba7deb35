/*
 * Fills the four @Inject fields of a BookReadNotesUpdater from providers when the component
 * injects it. Two providers share the type BookShelvesRepository, one for each of the fields
 * bookShelfsRepository and bookShelvesRepository. Those two fields get separate get() results,
 * which may or may not be the same object, depending on provider scoping. injectMembers sets all
 * four fields in a fixed order, and each static method sets one field, overwriting any earlier
 * value.
 */
package jp.co.valvilio.readee.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookReadNotesUpdater_MembersInjector implements MembersInjector<BookReadNotesUpdater> {
  private final Provider<BookRepository> bookRepositoryProvider;
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;
  /**
   * Supplies bookShelfsRepository, the field conditionsCheck reads.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
  /**
   * Supplies bookShelvesRepository. Its constructor parameter comes right after the
   * bookShelfsRepository provider, and because both have the same type, swapping them would still
   * compile.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  public BookReadNotesUpdater_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {  
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
  }

  /**
   * Same parameter order as the constructor; only position tells the two BookShelvesRepository
   * providers apart.
   */
  public static MembersInjector<BookReadNotesUpdater> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider) {  
      return new BookReadNotesUpdater_MembersInjector(
      bookRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider, bookShelvesRepositoryProvider);
  }

  @Override
  public void injectMembers(BookReadNotesUpdater instance) {  
    // Each get() happens at injection time, not when the providers were stored.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
  }

  public static void injectBookRepository(BookReadNotesUpdater instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BookReadNotesUpdater instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(BookReadNotesUpdater instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Plain field write; repeated injection replaces the previous instance.
   */
  public static void injectBookShelvesRepository(BookReadNotesUpdater instance, BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }
}
