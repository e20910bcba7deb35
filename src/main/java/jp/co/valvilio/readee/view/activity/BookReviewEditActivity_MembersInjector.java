/*
 * Fills every injected field of BookReviewEditActivity from thirteen providers, calling each
 * provider's get() once per injectMembers call. Seven feed the fields handled by
 * BaseActivity_MembersInjector, and this class's static helpers assign the other six directly on
 * the activity. Three types appear twice: CompositeSubscription, BookRepository and
 * BookShelvesRepository. In each pair one provider goes to the base helper and the other to this
 * class's helper.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Like BookReadNotesEditActivity_MembersInjector, it keeps providers and asks them again on each
 * injection.
 */
public final class BookReviewEditActivity_MembersInjector implements MembersInjector<BookReviewEditActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Goes to the activity's own bookRepository field, separate from mBookRepositoryProvider,
     * which feeds BaseActivity's helper.
     */
    private final Provider<BookRepository> bookRepositoryProvider;

    /**
     * Feeds this class's injectSubscriptions; subscriptionsProvider feeds the BaseActivity helper.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    /**
     * Same type as bookShelvesRepositoryProvider, but assigned to the activity's
     * bookShelfsRepository field rather than through the BaseActivity helper.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    private final Provider<SpHelper> spHelperProvider;

    private final Provider<RHelper> rHelperProvider;

    /**
     * Takes thirteen providers in a fixed order. A swap inside any of the three same-typed pairs
     * still compiles, so this order must stay in step with create and the field assignments.
     */
    public BookReviewEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
        this.spHelperProvider = spHelperProvider;
        this.rHelperProvider = rHelperProvider;
    }

    /**
     * Static factory forwarding to the constructor in the same order.
     */
    public static MembersInjector<BookReviewEditActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider) {
        return new BookReviewEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider, spHelperProvider, rHelperProvider);
    }

    @Override
    public void injectMembers(BookReviewEditActivity instance) {
        // Base-class fields are set first, then the six subclass fields from bookRepository
        // through rHelper.
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
        injectSubscriptions(instance, subscriptionsProvider2.get());
        injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
        injectSpHelper(instance, spHelperProvider.get());
        injectRHelper(instance, rHelperProvider.get());
    }

    /**
     * Writes fields directly: bookRepository, subscriptions, bookShelfAutoRegisterManager,
     * bookShelfsRepository, spHelper and rHelper on BookReviewEditActivity must be reachable from
     * this package, so none can be private.
     */
    public static void injectBookRepository(BookReviewEditActivity instance,
            BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }

    public static void injectSubscriptions(BookReviewEditActivity instance,
            CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectBookShelfAutoRegisterManager(BookReviewEditActivity instance,
            BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
        instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
    }

    public static void injectBookShelfsRepository(BookReviewEditActivity instance,
            BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }

    /**
     * Being public and static, each helper can set its single field without the rest of
     * injectMembers running.
     */
    public static void injectSpHelper(BookReviewEditActivity instance, SpHelper spHelper) {
        instance.spHelper = spHelper;
    }

    public static void injectRHelper(BookReviewEditActivity instance, RHelper rHelper) {
        instance.rHelper = rHelper;
    }
}
