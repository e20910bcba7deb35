package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;

import rx.subscriptions.CompositeSubscription;

/**
 * Fills the four injected fields of a SeriesDisplayFragment, namely SpHelper, the book shelves
 * repository, a CompositeSubscription and the book repository, from their providers. The
 * constructor and create only store the providers. Each injectMembers call takes one fresh
 * instance from every provider and passes it to a static inject method that assigns the
 * package-visible field directly, so the class has to stay in the fragment's package.
 */
public final class SeriesDisplayFragment_MembersInjector implements MembersInjector<SeriesDisplayFragment> {
    private final Provider<SpHelper> spHelperProvider;

    private final Provider<BookShelvesRepository> repositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookRepository> bookRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is created until injectMembers runs.
     */
    public SeriesDisplayFragment_MembersInjector(
            Provider<SpHelper> spHelperProvider,
            Provider<BookShelvesRepository> repositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookRepository> bookRepositoryProvider) {
        this.spHelperProvider = spHelperProvider;
        this.repositoryProvider = repositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    public static MembersInjector<SeriesDisplayFragment> create(
            Provider<SpHelper> spHelperProvider,
            Provider<BookShelvesRepository> repositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookRepository> bookRepositoryProvider) {
        return new SeriesDisplayFragment_MembersInjector(
                spHelperProvider,
                repositoryProvider,
                subscriptionsProvider,
                bookRepositoryProvider);
    }

    /**
     * Each provider is asked once per call, in this order, so sharing between fragments depends
     * only on what each provider returns.
     */
    @Override
    public void injectMembers(SeriesDisplayFragment instance) {
        injectSpHelper(instance, spHelperProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectSubscriptions(instance, subscriptionsProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
    }

    /**
     * Static and usable on its own to set this single field; assigns the value as given, with no
     * null check.
     */
    public static void injectSpHelper(
            SeriesDisplayFragment instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }

    public static void injectRepository(
            SeriesDisplayFragment instance, BookShelvesRepository repository) {
        instance.repository = repository;
    }

    public static void injectSubscriptions(
            SeriesDisplayFragment instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectBookRepository(
            SeriesDisplayFragment instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }
}
