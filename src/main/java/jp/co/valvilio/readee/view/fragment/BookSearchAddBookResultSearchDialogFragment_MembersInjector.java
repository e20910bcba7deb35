/*
 * Sets the four @Inject fields of BookSearchAddBookResultSearchDialogFragment from Dagger
 * Providers. The constructor and create only hold the providers; injectMembers pulls one value
 * from each provider per call and assigns it through the static setters, which write the
 * package-private fields directly and therefore sit in the same package as the fragment.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.util.VibrationHelper;

public final class BookSearchAddBookResultSearchDialogFragment_MembersInjector implements MembersInjector<BookSearchAddBookResultSearchDialogFragment> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  /**
   * Providers are kept rather than resolved, so each injectMembers call asks them for values
   * again; whether those are new objects depends on the providers.
   */
  public BookSearchAddBookResultSearchDialogFragment_MembersInjector(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<VibrationHelper> vibrationHelperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<BookSearchAddBookResultSearchDialogFragment> create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<VibrationHelper> vibrationHelperProvider) {
    return new BookSearchAddBookResultSearchDialogFragment_MembersInjector(bookRepositoryProvider, bookImageRepositoryProvider, authorRepositoryProvider, vibrationHelperProvider);
  }

  @Override
  public void injectMembers(BookSearchAddBookResultSearchDialogFragment instance) {
    // Fields are set in this order; if a provider throws, the fields after it stay unset.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, usable to set one field
   * without any provider.
   */
  public static void injectBookRepository(
      BookSearchAddBookResultSearchDialogFragment instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookImageRepository(
      BookSearchAddBookResultSearchDialogFragment instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAuthorRepository(
      BookSearchAddBookResultSearchDialogFragment instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectVibrationHelper(
      BookSearchAddBookResultSearchDialogFragment instance, VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }
}
