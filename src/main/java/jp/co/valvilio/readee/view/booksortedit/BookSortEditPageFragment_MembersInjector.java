/*
 * Fills the fragment's injected fields from six providers. injectMembers takes one object from
 * each provider with get() and assigns it to the fragment's package-access field through the
 * matching static inject method. The fragment triggers this through getComponent().inject(this) at
 * the start of onCreateView, before any of those fields is read. The static create method and each
 * inject method can also be called on their own.
 */
package jp.co.valvilio.readee.view.booksortedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

public final class BookSortEditPageFragment_MembersInjector implements MembersInjector<BookSortEditPageFragment> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookMySortRepository> bookMySortRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs. Whether each call gets
   * a new or a shared object depends on how each provider is bound.
   */
  public BookSortEditPageFragment_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookMySortRepositoryProvider = bookMySortRepositoryProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<BookSortEditPageFragment> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookMySortRepository> bookMySortRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookSortEditPageFragment_MembersInjector(
        bookRepositoryProvider,
        bookImageRepositoryProvider,
        authorRepositoryProvider,
        bookMySortRepositoryProvider,
        bookShelvesRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(BookSortEditPageFragment instance) {
    // The fields are set in this fixed order. None of the setters reads another field, so the
    // order does not change the result.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookMySortRepository(instance, bookMySortRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * A plain assignment to the field, which lets a single dependency be set without the others.
   */
  public static void injectBookRepository(BookSortEditPageFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookImageRepository(BookSortEditPageFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAuthorRepository(BookSortEditPageFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectBookMySortRepository(BookSortEditPageFragment instance,
      BookMySortRepository bookMySortRepository) {
    instance.bookMySortRepository = bookMySortRepository;
  }

  public static void injectBookShelvesRepository(BookSortEditPageFragment instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectSpHelper(BookSortEditPageFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
