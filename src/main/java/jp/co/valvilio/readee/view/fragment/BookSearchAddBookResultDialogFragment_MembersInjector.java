/*
 * Sets the four @Inject fields of BookSearchAddBookResultDialogFragment from Dagger Providers.
 * create and the constructor take the providers in the order book repository, image repository,
 * author repository, vibration helper, and injectMembers assigns them in that same order. Each
 * injection calls get() once per provider and writes the value through a static setter. The
 * setters assign the package-visible fields directly, so this class depends on sharing the
 * fragment's package. The fragment calls injection at the start of onCreateDialog, so all four
 * fields are set before makeViews runs.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.util.VibrationHelper;

public final class BookSearchAddBookResultDialogFragment_MembersInjector implements MembersInjector<BookSearchAddBookResultDialogFragment> {
    private final Provider<AuthorRepository> authorRepositoryProvider;
    private final Provider<BookImageRepository> bookImageRepositoryProvider;
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<VibrationHelper> vibrationHelperProvider;

    /**
     * Only the providers are stored here. No instance is requested until injectMembers runs, so
     * construction does not resolve any dependency.
     */
    public BookSearchAddBookResultDialogFragment_MembersInjector(Provider<BookRepository> bookRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<VibrationHelper> vibrationHelperProvider) {
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookImageRepositoryProvider = bookImageRepositoryProvider;
        this.authorRepositoryProvider = authorRepositoryProvider;
        this.vibrationHelperProvider = vibrationHelperProvider;
    }

    public static MembersInjector<BookSearchAddBookResultDialogFragment> create(Provider<BookRepository> bookRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<AuthorRepository> authorRepositoryProvider, Provider<VibrationHelper> vibrationHelperProvider) {
        return new BookSearchAddBookResultDialogFragment_MembersInjector(bookRepositoryProvider, bookImageRepositoryProvider, authorRepositoryProvider, vibrationHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BookSearchAddBookResultDialogFragment bookSearchAddBookResultDialogFragment) {
        // A new get() happens on every injection, so a recreated dialog receives whatever each
        // binding's scope yields, whether that is a shared instance or a fresh one.
        injectBookRepository(bookSearchAddBookResultDialogFragment, this.bookRepositoryProvider.get());
        injectBookImageRepository(bookSearchAddBookResultDialogFragment, this.bookImageRepositoryProvider.get());
        injectAuthorRepository(bookSearchAddBookResultDialogFragment, this.authorRepositoryProvider.get());
        injectVibrationHelper(bookSearchAddBookResultDialogFragment, this.vibrationHelperProvider.get());
    }

    /**
     * The static setters let each field be assigned on its own, which is why the fragment's fields
     * are package-visible rather than private.
     */
    public static void injectBookRepository(BookSearchAddBookResultDialogFragment bookSearchAddBookResultDialogFragment, BookRepository bookRepository) {
        bookSearchAddBookResultDialogFragment.bookRepository = bookRepository;
    }

    public static void injectBookImageRepository(BookSearchAddBookResultDialogFragment bookSearchAddBookResultDialogFragment, BookImageRepository bookImageRepository) {
        bookSearchAddBookResultDialogFragment.bookImageRepository = bookImageRepository;
    }

    public static void injectAuthorRepository(BookSearchAddBookResultDialogFragment bookSearchAddBookResultDialogFragment, AuthorRepository authorRepository) {
        bookSearchAddBookResultDialogFragment.authorRepository = authorRepository;
    }

    /**
     * The vibration helper is assigned last. makeViews uses it only for the BARCODE_ADD and
     * SEARCH_ADD results.
     */
    public static void injectVibrationHelper(BookSearchAddBookResultDialogFragment bookSearchAddBookResultDialogFragment, VibrationHelper vibrationHelper) {
        bookSearchAddBookResultDialogFragment.vibrationHelper = vibrationHelper;
    }
}
