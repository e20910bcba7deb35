/*
 * Fills every injected field of BookReadNotesEditActivity from ten providers, calling each
 * provider's get() once per injection. The first seven go through BaseActivity_MembersInjector's
 * static helpers to set the fields the activity inherits. The last three are set by this class's
 * own static helpers on the activity's own fields. Two providers share the type
 * CompositeSubscription and two share BookRepository; the providers supplied decide whether each
 * pair yields one object or two.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds providers rather than instances, so each injectMembers call asks them again for the
 * objects it assigns.
 */
public final class BookReadNotesEditActivity_MembersInjector implements MembersInjector<BookReadNotesEditActivity> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Feeds the activity's own subscriptions field through injectSubscriptions below;
     * subscriptionsProvider goes to the BaseActivity helper of the same name.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

    /**
     * Feeds the activity's bookRepository field; mBookRepositoryProvider instead goes to
     * BaseActivity's injectMBookRepository.
     */
    private final Provider<BookRepository> bookRepositoryProvider;

    /**
     * Parameter order must match the field assignments. Because some types repeat, swapping two
     * same-typed providers still compiles but sends each object to the other field.
     */
    public BookReadNotesEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider, Provider<BookRepository> bookRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookReadNotesRepositoryProvider = bookReadNotesRepositoryProvider;
        this.bookRepositoryProvider = bookRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<BookReadNotesEditActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider, Provider<BookRepository> bookRepositoryProvider) {
        return new BookReadNotesEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookReadNotesRepositoryProvider, bookRepositoryProvider);
    }

    @Override
    public void injectMembers(BookReadNotesEditActivity instance) {
        // Inherited fields are assigned first and the subclass's own fields last.
        BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
        injectSubscriptions(instance, subscriptionsProvider2.get());
        injectBookReadNotesRepository(instance, bookReadNotesRepositoryProvider.get());
        injectBookRepository(instance, bookRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's subscriptions, bookReadNotesRepository and
     * bookRepository fields must stay non-private and in this package.
     */
    public static void injectSubscriptions(BookReadNotesEditActivity instance,
            CompositeSubscription subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectBookReadNotesRepository(BookReadNotesEditActivity instance,
            BookReadNotesRepository bookReadNotesRepository) {
        instance.bookReadNotesRepository = bookReadNotesRepository;
    }

    public static void injectBookRepository(BookReadNotesEditActivity instance,
            BookRepository bookRepository) {
        instance.bookRepository = bookRepository;
    }
}
