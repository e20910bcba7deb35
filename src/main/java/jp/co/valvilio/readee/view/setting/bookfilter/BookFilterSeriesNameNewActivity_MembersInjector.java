/*
 * Fills the injectable fields of BookFilterSeriesNameNewActivity from ten Providers that the
 * constructor or create stores. injectMembers resolves each provider with get() and passes the
 * value on in a fixed order: first to the static setters of BaseActivity_MembersInjector, then to
 * BookFilterBaseActivity_MembersInjector, and last to this class's setters for the activity's own
 * bookRepository and bookShelvesRepository fields. Argument position matters because several
 * providers share a type.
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

public final class BookFilterSeriesNameNewActivity_MembersInjector
        implements MembersInjector<BookFilterSeriesNameNewActivity> {
    /**
     * The first seven providers go to setters of BaseActivity_MembersInjector;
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
     * This second CompositeSubscription provider feeds the setter of
     * BookFilterBaseActivity_MembersInjector, while subscriptionsProvider feeds the one of
     * BaseActivity_MembersInjector.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;
    private final Provider<BookRepository> bookRepositoryProvider;
    /**
     * Feeds the bookShelvesRepository field declared on the activity.
     * bookShelvesRepositoryProvider, with the same type, goes to the base-class setter instead.
     */
    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

    /**
     * The constructor only keeps the references, so any failure in a provider's get() shows up
     * during injectMembers.
     */
    public BookFilterSeriesNameNewActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider2) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    }

    /**
     * The parameters are in the same order as the constructor's. Two same-typed arguments passed
     * in swapped order would compile but fill the wrong fields.
     */
    public static MembersInjector<BookFilterSeriesNameNewActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookRepository> bookRepositoryProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider2) {
        return new BookFilterSeriesNameNewActivity_MembersInjector(
                authenticationRepositoryProvider, subscriptionsProvider,
                bookShelvesRepositoryProvider, gcmHelperProvider,
                deviceTokenRepositoryProvider, mBookRepositoryProvider,
                twitterApiRepositoryProvider, subscriptionsProvider2,
                bookRepositoryProvider, bookShelvesRepositoryProvider2);
    }

    /**
     * The base-class fields are filled first and the activity's own two fields last. Each provider
     * is queried once per call.
     */
    @Override
    public void injectMembers(BookFilterSeriesNameNewActivity instance) {
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        // The activity's loading code reads its own declared bookShelvesRepository, which is the
        // field set here from bookShelvesRepositoryProvider2.
        injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    }

    public static void injectBookRepository(BookFilterSeriesNameNewActivity instance,
                                            BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    /**
     * The parameter has the activity's static type, so instance.bookShelvesRepository resolves to
     * the field declared in BookFilterSeriesNameNewActivity.
     */
    public static void injectBookShelvesRepository(BookFilterSeriesNameNewActivity instance,
                                                   BookShelvesRepository bookShelvesRepository) {
        instance.bookShelvesRepository = bookShelvesRepository;
    }
}
