/*
 * Dagger member injector for BookSortEditItemAdapter: it holds one provider for each of the
 * adapter's four @Inject fields and, in injectMembers, takes one value from each provider and
 * writes it straight into the adapter's package-private field. The static inject methods let each
 * field be set on its own, for example with a test double.
 */
package jp.co.valvilio.readee.view.booksortedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;

import rx.subscriptions.CompositeSubscription;

public final class BookSortEditItemAdapter_MembersInjector implements MembersInjector<BookSortEditItemAdapter> {
    private final Provider<BookImageRepository> bookImageRepositoryProvider;

    private final Provider<BookRepository> bookRepositoryProvider;

    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<SpHelper> spHelperProvider;

    public BookSortEditItemAdapter_MembersInjector(Provider<BookImageRepository> bookImageRepositoryProvider,
                                                   Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SpHelper> spHelperProvider) {
        this.bookImageRepositoryProvider = bookImageRepositoryProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Static factory that only stores the four providers; no provider is called until
     * injectMembers runs.
     */
    public static MembersInjector<BookSortEditItemAdapter> create(Provider<BookImageRepository> bookImageRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SpHelper> spHelperProvider) {
        return new BookSortEditItemAdapter_MembersInjector(bookImageRepositoryProvider, bookRepositoryProvider, compositeSubscriptionProvider, spHelperProvider);
    }

    /**
     * Fields are filled in a fixed order: image repository, book repository, composite, then
     * preferences, with each provider called once per injection.
     */
    @Override
    public void injectMembers(BookSortEditItemAdapter instance) {
        injectBookImageRepository(instance, bookImageRepositoryProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
    }

    public static void injectBookImageRepository(BookSortEditItemAdapter instance, BookImageRepository bookImageRepository) {
        instance.bookImageRepository = bookImageRepository;
    }

    public static void injectBookRepository(BookSortEditItemAdapter instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectCompositeSubscription(BookSortEditItemAdapter instance, CompositeSubscription compositeSubscription) {
        instance.compositeSubscription = compositeSubscription;
    }

    public static void injectSpHelper(BookSortEditItemAdapter instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }
}
