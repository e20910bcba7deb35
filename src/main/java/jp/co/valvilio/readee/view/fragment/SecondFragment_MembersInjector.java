/*
 * Fills the five injected fields of a SecondFragment, namely two repositories, a
 * CompositeSubscription, a SpHelper and an ActivityNavigator, from their providers. create and the
 * constructor only store the providers. Each injectMembers call then takes one instance from every
 * provider, in the order the fields are listed, and hands it to a static inject method. These
 * methods assign the package-visible fields directly, so this class has to stay in the fragment's
 * package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

public final class SecondFragment_MembersInjector implements MembersInjector<SecondFragment> {
    private final Provider<BookShelvesRepository> repositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<SpHelper> spHelperProvider;

    private final Provider<ActivityNavigator> navigaterProvider;

    private final Provider<BookRepository> bookRepositoryProvider;

    /**
     * Holding the providers rather than instances puts off object creation until injection time.
     */
    public SecondFragment_MembersInjector(
            Provider<BookShelvesRepository> repositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<SpHelper> spHelperProvider,
            Provider<ActivityNavigator> navigaterProvider,
            Provider<BookRepository> bookRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.spHelperProvider = spHelperProvider;
        this.navigaterProvider = navigaterProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    public static MembersInjector<SecondFragment> create(
            Provider<BookShelvesRepository> repositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<SpHelper> spHelperProvider,
            Provider<ActivityNavigator> navigaterProvider,
            Provider<BookRepository> bookRepositoryProvider) {
        return new SecondFragment_MembersInjector(
                repositoryProvider,
                subscriptionsProvider,
                spHelperProvider,
                navigaterProvider,
                bookRepositoryProvider);
    }

    /**
     * Each provider is asked once per call, in this order, so any provider that builds a new
     * object does so for each fragment injected.
     */
    @Override
    public void injectMembers(SecondFragment instance) {
        injectRepository(instance, repositoryProvider.get());
        injectSubscriptions(instance, subscriptionsProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
        injectNavigater(instance, navigaterProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
    }

    /**
     * Static and usable on its own to set this single field; assigns the value as given, with no
     * null check.
     */
    public static void injectRepository(
            SecondFragment instance, BookShelvesRepository repository) {
        instance.repository = repository;
    }

    public static void injectSubscriptions(
            SecondFragment instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectSpHelper(
            SecondFragment instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }

    /**
     * Writes the fragment's navigater field, the only navigation dependency this injector
     * supplies.
     */
    public static void injectNavigater(
            SecondFragment instance, ActivityNavigator navigater) {
        instance.navigater = navigater;
    }

    public static void injectBookRepository(
            SecondFragment instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }
}
