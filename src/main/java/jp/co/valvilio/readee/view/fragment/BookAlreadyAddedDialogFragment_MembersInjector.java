/*
 * Dagger members injector for BookAlreadyAddedDialogFragment. It holds one provider per injected
 * repository, and injectMembers asks each provider for an instance and writes it straight into the
 * matching fragment field. The static inject methods assign the fields directly, so those fields
 * must stay non-private and the fragment must stay in this package. Whether a call receives a
 * fresh or a shared repository depends on how the providers were bound.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

public final class BookAlreadyAddedDialogFragment_MembersInjector implements MembersInjector<BookAlreadyAddedDialogFragment> {
  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public BookAlreadyAddedDialogFragment_MembersInjector(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BookAlreadyAddedDialogFragment> create(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookAlreadyAddedDialogFragment_MembersInjector(bookImageRepositoryProvider, authorRepositoryProvider, bookRepositoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same fragment twice replaces
   * all three references.
   */
  @Override
  public void injectMembers(BookAlreadyAddedDialogFragment instance) {
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Each setter assigns one field, so a single dependency can be injected without going through
   * the providers.
   */
  public static void injectBookImageRepository(BookAlreadyAddedDialogFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAuthorRepository(BookAlreadyAddedDialogFragment instance,
      AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectBookRepository(BookAlreadyAddedDialogFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
