/*
 * Fills the three @Inject fields of BookOpenDialogFragment from Dagger Providers. create wraps the
 * providers, and injectMembers calls get() on each one once per injection and assigns the result
 * through the static inject methods. Those methods write the fields directly, so the fields must
 * not be private and this class must stay in the fragment's package. Both constructor and create
 * take the subscriptions provider second and the preferences provider third, not in field
 * declaration order.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;

import rx.subscriptions.CompositeSubscription;

public final class BookOpenDialogFragment_MembersInjector implements MembersInjector<BookOpenDialogFragment> {
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<SpHelper> spHelperProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;

    public BookOpenDialogFragment_MembersInjector(Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SpHelper> spHelperProvider) {
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.spHelperProvider = spHelperProvider;
    }

    public static MembersInjector<BookOpenDialogFragment> create(Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SpHelper> spHelperProvider) {
        return new BookOpenDialogFragment_MembersInjector(bookRepositoryProvider, subscriptionsProvider, spHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BookOpenDialogFragment bookOpenDialogFragment) {
        // A fresh get() is made on every injection, so whether a new or a shared instance arrives
        // depends on how each binding is scoped.
        injectBookRepository(bookOpenDialogFragment, this.bookRepositoryProvider.get());
        injectSubscriptions(bookOpenDialogFragment, this.subscriptionsProvider.get());
        injectSpHelper(bookOpenDialogFragment, this.spHelperProvider.get());
    }

    /**
     * The static setters let each field be assigned on its own, which is why the targets are
     * package-visible.
     */
    public static void injectBookRepository(BookOpenDialogFragment bookOpenDialogFragment, BookRepository bookRepository) {
        bookOpenDialogFragment.bookRepository = bookRepository;
    }

    public static void injectSubscriptions(BookOpenDialogFragment bookOpenDialogFragment, CompositeSubscription compositeSubscription) {
        bookOpenDialogFragment.subscriptions = compositeSubscription;
    }

    public static void injectSpHelper(BookOpenDialogFragment bookOpenDialogFragment, SpHelper spHelper) {
        bookOpenDialogFragment.spHelper = spHelper;
    }
}
