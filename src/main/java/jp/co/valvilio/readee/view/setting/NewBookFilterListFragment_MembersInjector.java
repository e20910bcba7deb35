/*
 * Fills four dependency fields of a NewBookFilterListFragment from Dagger providers. The injector
 * holds one Provider per field. Each injectMembers call takes a value from every provider and
 * hands it to a matching public static setter, which writes it straight into the fragment. Because
 * the setters are static and public, code in this package can set a single field without going
 * through the providers.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;

public final class NewBookFilterListFragment_MembersInjector
        implements MembersInjector<NewBookFilterListFragment> {
    /**
     * The injector keeps providers rather than values, so each injection asks again. In Dagger, an
     * unscoped binding gives a new object per get, while a scoped one returns the shared instance.
     */
    private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

    private final Provider<GenreRepository> genreRepositoryProvider;

    private final Provider<AuthorRepository> authorRepositoryProvider;

    private final Provider<SpHelper> spHelperProvider;

    public NewBookFilterListFragment_MembersInjector(
            Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
            Provider<GenreRepository> genreRepositoryProvider,
            Provider<AuthorRepository> authorRepositoryProvider,
            Provider<SpHelper> spHelperProvider) {
        this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
        this.genreRepositoryProvider = genreRepositoryProvider;
        this.authorRepositoryProvider = authorRepositoryProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Static factory that takes the providers in constructor order. The four provider types all
     * differ, so a misordered call fails to compile instead of routing an object to the wrong
     * field.
     */
    public static MembersInjector<NewBookFilterListFragment> create(
            Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
            Provider<GenreRepository> genreRepositoryProvider,
            Provider<AuthorRepository> authorRepositoryProvider,
            Provider<SpHelper> spHelperProvider) {
        return new NewBookFilterListFragment_MembersInjector(
                bookshelfConditionRepositoryProvider,
                genreRepositoryProvider,
                authorRepositoryProvider,
                spHelperProvider);
    }

    @Override
    public void injectMembers(NewBookFilterListFragment instance) {
        // Fields are set in the order listed. If a provider throws, the fields before it are
        // already assigned and the rest are left untouched.
        injectBookshelfConditionRepository(instance, bookshelfConditionRepositoryProvider.get());
        injectGenreRepository(instance, genreRepositoryProvider.get());
        injectAuthorRepository(instance, authorRepositoryProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
    }

    public static void injectBookshelfConditionRepository(NewBookFilterListFragment instance,
            BookshelfConditionRepository bookshelfConditionRepository) {
        // Plain field write with no null check. The fragment field must be non-private and visible
        // from this package, and a null returned by the provider is stored as is.
        instance.bookshelfConditionRepository = bookshelfConditionRepository;
    }

    public static void injectGenreRepository(NewBookFilterListFragment instance,
            GenreRepository genreRepository) {
        instance.genreRepository = genreRepository;
    }

    public static void injectAuthorRepository(NewBookFilterListFragment instance,
            AuthorRepository authorRepository) {
        instance.authorRepository = authorRepository;
    }

    public static void injectSpHelper(NewBookFilterListFragment instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }
}
