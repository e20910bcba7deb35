/*
 * Dagger members injector for BookShelfLongSelectActivity, built from nine providers.
 * injectMembers passes the first seven values to BaseActivity_MembersInjector for the inherited
 * fields. It then sets the activity's own bookShelfsRepository and subscriptions from the last two
 * providers. Values are fetched with get on each injection call, not when the injector is created.
 * The constructor and create take the providers in one fixed order that callers must follow.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("All")
public final class BookShelfLongSelectActivity_MembersInjector implements MembersInjector<BookShelfLongSelectActivity> {


    /**
     * Supplies the activity's own bookShelfsRepository field. It is separate from
     * bookShelvesRepositoryProvider, which serves the base injector.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;
    /**
     * Supplies the activity's own subscriptions field. subscriptionsProvider serves the base
     * injector.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    /**
     * There are two providers each of BookShelvesRepository and CompositeSubscription. Swapping
     * same-typed arguments would still compile but wire the wrong field.
     */
    public BookShelfLongSelectActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
    }

    public static MembersInjector<BookShelfLongSelectActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
        // Forwards all nine arguments unchanged, in constructor order.
        return new BookShelfLongSelectActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider,bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelfsRepositoryProvider, subscriptionsProvider2);
    }

    @Override
    public void injectMembers(BookShelfLongSelectActivity instance) {
        // Inherited fields are set first and the activity's own fields last. Both sets are in
        // place when injectMembers returns.
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, this.authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, this.subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, this.bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, this.gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, this.deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, this.mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, this.twitterApiRepositoryProvider.get());
        // Only these two fields belong to the activity itself, and initData reads both.
        injectBookShelfsRepository(instance, this.bookShelfsRepositoryProvider.get());
        injectSubscriptions(instance, this.subscriptionsProvider2.get());
    }

    /**
     * Plain assignment to a package-visible field, with no null check.
     */
    public static void injectBookShelfsRepository(BookShelfLongSelectActivity instance, BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }

    public static void injectSubscriptions(BookShelfLongSelectActivity instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    /**
     * Providers for the inherited fields. They are declared at the end but assigned in the
     * constructor with the others.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private final Provider<GcmHelper> gcmHelperProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<BookRepository> mBookRepositoryProvider;
    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
}
