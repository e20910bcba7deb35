/*
 * Dagger members injector that fills BookShelfEditActivity's injected fields from ten providers.
 * injectMembers first passes seven values to BaseActivity_MembersInjector for the inherited
 * fields. It then sets the activity's own bookShelvesRepository, bookRepository and subscriptions
 * from the last three providers. Each provider's get is called on every injectMembers call, so
 * values are obtained at injection time, not at construction. The constructor and create take the
 * providers in the same fixed order.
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
public final class BookShelfEditActivity_MembersInjector implements MembersInjector<BookShelfEditActivity> {
    /**
     * Supplies the activity's own bookShelvesRepository field. It is separate from
     * bookShelvesRepositoryProvider, which serves the base injector.
     */
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;
    private final Provider<BookRepository> bookRepositoryProvider;
    /**
     * Supplies the activity's own subscriptions field. subscriptionsProvider serves the base
     * injector instead.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    /**
     * Argument order must match create and its caller. Swapping the two BookShelvesRepository or
     * the two CompositeSubscription providers would still compile but wire the wrong field.
     */
    public BookShelfEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
    }

    /**
     * Static factory that forwards its arguments, in order, to the constructor.
     */
    public static MembersInjector<BookShelfEditActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
        return new BookShelfEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelvesRepositoryProvider2, bookRepositoryProvider, subscriptionsProvider2);
    }

    @Override
    public void injectMembers(BookShelfEditActivity instance) {
        // Inherited fields are set first, and the activity's own three fields after them.
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, this.authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, this.subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, this.bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, this.gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, this.deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, this.mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, this.twitterApiRepositoryProvider.get());
        // These static setters write package-visible fields directly, so the activity's @Inject
        // fields cannot be private.
        injectBookShelvesRepository(instance, this.bookShelvesRepositoryProvider2.get());
        injectBookRepository(instance, this.bookRepositoryProvider.get());
        injectSubscriptions(instance, this.subscriptionsProvider2.get());
    }

    /**
     * Plain field assignment with no null check, so whatever the provider returns is stored.
     */
    public static void injectBookShelvesRepository(BookShelfEditActivity instance, BookShelvesRepository bookShelvesRepository) {
        instance.bookShelvesRepository = bookShelvesRepository;
    }

    public static void injectBookRepository(BookShelfEditActivity instance, BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectSubscriptions(BookShelfEditActivity instance, CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    /**
     * Providers for the inherited fields. They are declared after the methods but assigned in the
     * constructor like the ones above.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private final Provider<GcmHelper> gcmHelperProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<BookRepository> mBookRepositoryProvider;
    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
}
