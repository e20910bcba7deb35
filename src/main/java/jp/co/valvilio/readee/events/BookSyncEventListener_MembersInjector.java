/*
 * Fills the three dependency fields of a BookSyncEventListener from providers. injectMembers asks
 * each provider for a value at call time and writes rHelper, subscriptions and
 * twitterApiRepository, in that order, by direct field assignment. Those fields therefore must be
 * visible within this package. The static inject methods let one field be set on its own, and
 * create is a shortcut for the constructor.
 */
package jp.co.valvilio.readee.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;

import rx.subscriptions.CompositeSubscription;

public final class BookSyncEventListener_MembersInjector implements MembersInjector<BookSyncEventListener> {
    private final Provider<RHelper> rHelperProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    public BookSyncEventListener_MembersInjector(Provider<RHelper> rHelperProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider) {
        this.rHelperProvider = rHelperProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    }

    @Override
    public void injectMembers(BookSyncEventListener instance) {
        // Each call fetches values from the providers again; whether they are new objects depends
        // on how each provider is scoped.
        injectRHelper(instance, rHelperProvider.get());
        injectSubscriptions(instance, subscriptionsProvider.get());
        injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    }

    public static MembersInjector<BookSyncEventListener> create(Provider<RHelper> rHelperProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider) {
        return new BookSyncEventListener_MembersInjector(rHelperProvider, subscriptionsProvider, twitterApiRepositoryProvider);
    }

    /**
     * Assigns with no null check, so passing null leaves the listener's field null.
     */
    public static void injectRHelper(BookSyncEventListener instance, RHelper rHelper) {
        instance.rHelper = rHelper;
    }

    public static void injectSubscriptions(BookSyncEventListener instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectTwitterApiRepository(BookSyncEventListener instance, TwitterApiRepository twitterApiRepository) {
        instance.twitterApiRepository = twitterApiRepository;
    }
}
