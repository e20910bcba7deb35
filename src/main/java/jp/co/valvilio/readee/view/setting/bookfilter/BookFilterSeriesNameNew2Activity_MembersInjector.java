/*
 * Fills the injectable fields of BookFilterSeriesNameNew2Activity from ten Providers. The
 * constructor or the create factory stores the providers, and nothing is resolved until
 * injectMembers runs. That method calls get() on each provider and passes the value on in a fixed
 * order: first to the static setters of BaseActivity_MembersInjector, then to
 * BookFilterBaseActivity_MembersInjector, and last to this class's own two setters. Several
 * providers share a type, so their position in the argument list decides which field each one
 * feeds.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterSeriesNameNew2Activity_MembersInjector
        implements MembersInjector<BookFilterSeriesNameNew2Activity> {
    /**
     * The first seven providers feed fields set through BaseActivity_MembersInjector;
     * mBookRepositoryProvider and bookRepositoryProvider both supply BookRepository but reach
     * different fields.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
    private final Provider<GcmHelper> gcmHelperProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<BookRepository> mBookRepositoryProvider;
    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
    /**
     * This second CompositeSubscription provider goes to the setter of
     * BookFilterBaseActivity_MembersInjector, while subscriptionsProvider goes to the one of
     * BaseActivity_MembersInjector.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;
    private final Provider<BookRepository> bookRepositoryProvider;
    /**
     * Feeds the activity's own bookShelfsRepository field, apart from
     * bookShelvesRepositoryProvider, which goes to the base-class setter.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    /**
     * The constructor only keeps references, so a provider that fails at get() fails during
     * injectMembers and not here.
     */
    public BookFilterSeriesNameNew2Activity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    }

    /**
     * The parameters are in the same order as the constructor's. Swapping two arguments of the
     * same type still compiles but sends each value to the other field.
     */
    public static MembersInjector<BookFilterSeriesNameNew2Activity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        return new BookFilterSeriesNameNew2Activity_MembersInjector(
                authenticationRepositoryProvider, subscriptionsProvider,
                bookShelvesRepositoryProvider, gcmHelperProvider,
                deviceTokenRepositoryProvider, mBookRepositoryProvider,
                twitterApiRepositoryProvider, subscriptionsProvider2,
                bookRepositoryProvider, bookShelfsRepositoryProvider);
    }

    /**
     * Each provider is queried once per call. The base-class fields are filled before the subclass
     * fields, so the activity's fields are complete only after the last line.
     */
    @Override
    public void injectMembers(BookFilterSeriesNameNew2Activity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
        // The activity's own fields come last. They are written through this class's static
        // setters, not through the base-class injectors.
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    }

    /**
     * The setter assigns the field directly with no null check, so the field must be reachable
     * from this package.
     */
    public static void injectBookRepository(BookFilterSeriesNameNew2Activity instance,
                                            BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    /**
     * The field name bookShelfsRepository is used as declared on the activity. The setter assigns
     * it directly, like injectBookRepository.
     */
    public static void injectBookShelfsRepository(BookFilterSeriesNameNew2Activity instance,
                                                  BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }
}
