/*
 * Fills the dependency fields of a BookFilterReleaseYearActivity under Dagger's MembersInjector
 * contract. The constructor, or the static create, stores eleven Provider objects, and nothing is
 * fetched until injectMembers runs. That method calls get() on each provider once and passes each
 * result to a setter. Seven values go through BaseActivity_MembersInjector, one through
 * BookFilterBaseActivity_MembersInjector and the last three through this class's own static
 * setters. Those setters can also be called alone to set a single field without any provider.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterReleaseYearActivity_MembersInjector
        implements MembersInjector<BookFilterReleaseYearActivity> {
    /**
     * Each provider field is final and set once in the constructor, and the injector keeps no
     * other state, so one instance can fill any number of activities.
     */
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * Feeds only the subscriptions setter of BaseActivity_MembersInjector, while
     * subscriptionsProvider2 feeds the BookFilterBaseActivity one.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    private final Provider<GcmHelper> gcmHelperProvider;

    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

    private final Provider<BookRepository> mBookRepositoryProvider;

    private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

    /**
     * Second CompositeSubscription source, read only for the
     * BookFilterBaseActivity_MembersInjector setter. Swapping it with subscriptionsProvider would
     * hand each field the other's object without any compile error.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider2;

    private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

    private final Provider<BookCountRepository> bookCountRepositoryProvider;

    /**
     * A second BookShelvesRepository source, separate from bookShelvesRepositoryProvider: this one
     * feeds the activity's own bookShelfsRepository field, and the other feeds the BaseActivity
     * setter.
     */
    private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

    /**
     * Stores the providers exactly as given with no null checks, so a null provider only fails
     * later, when injectMembers calls get() on it.
     */
    public BookFilterReleaseYearActivity_MembersInjector(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookCountRepository> bookCountRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
        this.gcmHelperProvider = gcmHelperProvider;
        this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
        this.mBookRepositoryProvider = mBookRepositoryProvider;
        this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
        this.subscriptionsProvider2 = subscriptionsProvider2;
        this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
        this.bookCountRepositoryProvider = bookCountRepositoryProvider;
        this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    }

    /**
     * Static factory that returns the same injector the constructor builds. Both take the
     * providers in the same order. Two pairs share a type (CompositeSubscription and
     * BookShelvesRepository), so passing arguments in the wrong order would still compile.
     */
    public static MembersInjector<BookFilterReleaseYearActivity> create(
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
            Provider<GcmHelper> gcmHelperProvider,
            Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
            Provider<BookRepository> mBookRepositoryProvider,
            Provider<TwitterApiRepository> twitterApiRepositoryProvider,
            Provider<CompositeSubscription> subscriptionsProvider2,
            Provider<BookFilterRepository> bookFilterRepositoryProvider,
            Provider<BookCountRepository> bookCountRepositoryProvider,
            Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
        return new BookFilterReleaseYearActivity_MembersInjector(
                authenticationRepositoryProvider,
                subscriptionsProvider,
                bookShelvesRepositoryProvider,
                gcmHelperProvider,
                deviceTokenRepositoryProvider,
                mBookRepositoryProvider,
                twitterApiRepositoryProvider,
                subscriptionsProvider2,
                bookFilterRepositoryProvider,
                bookCountRepositoryProvider,
                bookShelfsRepositoryProvider);
    }

    /**
     * Calls get() on each provider once per call and passes the value straight to the matching
     * setter. Whatever a provider returns, null included, is stored unchanged.
     */
    @Override
    public void injectMembers(BookFilterReleaseYearActivity instance) {
        // Fields reached through BaseActivity_MembersInjector are set first, then the
        // BookFilterBaseActivity one, then this class's own three.
        BaseActivity_MembersInjector.injectAuthenticationRepository(
                instance, authenticationRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
        BaseActivity_MembersInjector.injectBookShelvesRepository(
                instance, bookShelvesRepositoryProvider.get());
        BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
        BaseActivity_MembersInjector.injectDeviceTokenRepository(
                instance, deviceTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTwitterApiRepository(
                instance, twitterApiRepositoryProvider.get());
        // Uses subscriptionsProvider2, not subscriptionsProvider, so this setter gets its own
        // get() result rather than the value just given to the BaseActivity field.
        BookFilterBaseActivity_MembersInjector.injectSubscriptions(
                instance, subscriptionsProvider2.get());
        // These last three setters are declared below and write fields of
        // BookFilterReleaseYearActivity directly.
        injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
        injectBookCountRepository(instance, bookCountRepositoryProvider.get());
        injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    }

    /**
     * A plain field write, so the target field must be visible from this package. A second call
     * simply overwrites the earlier value.
     */
    public static void injectBookFilterRepository(
            BookFilterReleaseYearActivity instance, BookFilterRepository bookFilterRepository) {
        instance.bookFilterRepository = bookFilterRepository;
    }

    public static void injectBookCountRepository(
            BookFilterReleaseYearActivity instance, BookCountRepository bookCountRepository) {
        instance.bookCountRepository = bookCountRepository;
    }

    public static void injectBookShelfsRepository(
            BookFilterReleaseYearActivity instance, BookShelvesRepository bookShelfsRepository) {
        instance.bookShelfsRepository = bookShelfsRepository;
    }
}
