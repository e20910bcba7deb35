/*
 * Dagger members injector that fills the three @Inject repository fields of
 * BookAlreadyRegisteredSearchDialogFragment from providers; the fragment triggers it through
 * getComponent().inject(this) in onCreateDialog.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

public final class BookAlreadyRegisteredSearchDialogFragment_MembersInjector implements MembersInjector<BookAlreadyRegisteredSearchDialogFragment> {
  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  /**
   * Only stores the providers; no instance is requested until injectMembers runs.
   */
  public BookAlreadyRegisteredSearchDialogFragment_MembersInjector(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider) {
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<BookAlreadyRegisteredSearchDialogFragment> create(
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider) {
    return new BookAlreadyRegisteredSearchDialogFragment_MembersInjector(bookImageRepositoryProvider, authorRepositoryProvider, mBookRepositoryProvider);
  }

  /**
   * Calls get() on each provider in turn, image repository first, then author, then book. Whether
   * repeated injections share instances depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(BookAlreadyRegisteredSearchDialogFragment instance) {
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectMBookRepository(instance, mBookRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the fragment's injected fields cannot
   * be private.
   */
  public static void injectBookImageRepository(
      BookAlreadyRegisteredSearchDialogFragment instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAuthorRepository(
      BookAlreadyRegisteredSearchDialogFragment instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectMBookRepository(
      BookAlreadyRegisteredSearchDialogFragment instance, BookRepository mBookRepository) {
    instance.mBookRepository = mBookRepository;
  }
}
